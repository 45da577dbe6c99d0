/*
 * Loads attribute files from another installed package's assets rather than from this app's own.
 * getExternalResources resolves the configured package and, optionally, requires it to be a system
 * or updated system app. It then checks the package with SignatureUtils.isCertificatedApplication
 * and only then returns that package's Resources. Any failed check or lookup yields null, and load
 * then does nothing. When resources are found, the inherited folder loader reads a folder named
 * after this app's package.
 */
package com.zenrivio.android.attributes;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.security.SignatureUtils;

import java.io.File;

public class ExternalAttributesLoader extends AssetAttributesLoader {
    protected String mAttributesPackageName;

    protected boolean mSystemPackageOnly;

    public ExternalAttributesLoader(Context context) {
        super(context);
        // Default target is this app's package name plus .plugin; for example, com.example.app
        // becomes com.example.app.plugin, with no system-only restriction.
        mAttributesPackageName = context.getPackageName() + ".plugin";
        mSystemPackageOnly = false;
    }

    public ExternalAttributesLoader(Context context, AttributeSet set) {
        super(context, set);
        // pkg and sys come from the XML. A missing pkg leaves the name null, which
        // getExternalResources treats as nothing to load.
        mAttributesPackageName = set.getAttributeValue(null, "pkg");
        mSystemPackageOnly = set.getAttributeBooleanValue(null, "sys", false);
    }

    @Override
    public void load(Context context) {
        Resources external = getExternalResources(context);
        if (external != null) {
            // The folder lives inside the other package's assets; for an app named
            // com.example.app, it reads com.example.app/attributes.
            load(external, context.getPackageName()
                    + File.separator + ATTRIBUTES_FOLDER);
        }
    }

    protected Resources getExternalResources(Context context) {
        if (!TextUtils.isEmpty(mAttributesPackageName)) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(mAttributesPackageName, 0);
                // With sys false, the system check is skipped; otherwise it passes when either
                // FLAG_SYSTEM or FLAG_UPDATED_SYSTEM_APP is set.
                if (!mSystemPackageOnly
                        || ((pi.applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0)) {
                    if (SignatureUtils.isCertificatedApplication(
                            context, mAttributesPackageName)) {
                        return pm.getResourcesForApplication(pi.applicationInfo);
                    } else if (Tracer.isLoggable(TAG, Log.WARN)) {
                        Tracer.d(TAG, "Application: " +
                                mAttributesPackageName +
                                " is not a certificated application.");
                    }

                } else if (Tracer.isLoggable(TAG, Log.WARN)) {
                    Tracer.d(TAG, "Application: " +
                            mAttributesPackageName +
                            " is not a system application.");
                }
            } catch (PackageManager.NameNotFoundException e) {
                if (Tracer.isLoggable(TAG, Log.DEBUG)) {
                    Tracer.d(TAG, "Application: " +
                            mAttributesPackageName +
                            " not found.");
                }
            } catch (Exception e) {
                Tracer.w(TAG, "getExternalResources()", e);
            }
        }
        return null;
    }

    private static final String TAG = "ExternalAttributesLoader";
}
