/*
 * Supplies product properties for the app. A matching string resource takes priority. Otherwise
 * culture, name and version are read from the current configuration and the package manager, and
 * other keys get the caller's default.
 */
package com.zenrivio.android.provider;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.zenrivio.android.debug.Tracer;

public class DefaultProductProvider extends ContextualProvider {
    private static final String TAG = "DefaultProductProvider";

    public DefaultProductProvider(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return Product.NAME;
    }

    protected String getProductCulture() {
        // Get resources (so that we can get culture)
        Configuration config = mContext.getResources().getConfiguration();
        String l = config.locale.getLanguage();
        String c = config.locale.getCountry();

        // Culture is language-country when the locale has a country, so en and US give en-US.
        // Without a country it is just the language, such as fr.
        if (!TextUtils.isEmpty(c))
            return l + "-" + c;
        else
            return l;
    }

    protected String getProductName() {
        return mContext.getApplicationInfo().loadLabel(mContext.getPackageManager()).toString();
    }

    protected String getProductVersion() {
        try {
            PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            return pi.versionName;
        }
        catch (Exception ex) {
            // A failed package lookup is logged and turns into an empty version string, not the
            // caller's default.
            Tracer.w(TAG, "getProductVersion", ex);
            return "";
        }
    }

    @Override
    public String getString(String key, String defaultValue) {
        String s = super.getResourceString(key);

        if (s != null)
            return s;

        switch (key) {
            case Product.PROPERTY_PRODUCT_CULTURE:
                return getProductCulture();

            case Product.PROPERTY_PRODUCT_NAME:
                return getProductName();

            case Product.PROPERTY_PRODUCT_VERSION:
                return getProductVersion();
        }

        return defaultValue;
    }
}
