/*
 * Loads every file in an asset folder into the JVM preferences store, one file at a time.
 * load(Context) points at the attributes folder in the app's own assets. The protected overload
 * lists that folder, builds each relative path, and chooses the plain or the encrypted import
 * inherited from AttributesImporter according to the isencrypted flag. A failure on one file is
 * logged and the loop moves on to the next. A failure listing the folder ends the pass.
 */
package com.zenrivio.android.attributes;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;

import java.io.File;

public class AssetAttributesLoader extends AttributesImporter implements AttributesLoader {
    protected static final String ATTRIBUTES_KEY = "key";

    protected static final String ATTRIBUTES_IS_ENCRYPTED = "isencrypted";

    protected static final String ATTRIBUTES_FOLDER = "attributes";

    private final String encryptionKey;

    private final boolean isEncrypted;

    public AssetAttributesLoader(Context context){
        // Built without an AttributeSet, the loader imports in plain form and carries no key.
        encryptionKey = null;
        isEncrypted = false;
    }

    public AssetAttributesLoader(Context context, AttributeSet set) {
        // Both values come from unnamespaced XML attributes: a missing key yields null, and a
        // missing isencrypted yields false.
        encryptionKey = set.getAttributeValue(null, ATTRIBUTES_KEY);
        isEncrypted = set.getAttributeBooleanValue(null, ATTRIBUTES_IS_ENCRYPTED, false);
    }

    @Override
    public void load(Context context) {
        load(context.getResources(), ATTRIBUTES_FOLDER);
    }

    /**
     * packageName is used as an asset-relative folder; for the folder attributes and a file a.xml,
     * the path becomes attributes/a.xml.
     */
    protected void load(Resources resources, String packageName) {
        try {
            for (String file : resources.getAssets().list(packageName)) {
                String path = packageName + File.separator + file;
                try {
                    if (Tracer.isLoggable(TAG, Log.DEBUG)) {
                        Tracer.d(TAG, "Loading: " + path);
                    }
                    if (isEncrypted) {
                        importPreferencesFromEncryptedAssetFile(resources, path, encryptionKey);
                    } else {
                        importPreferences(resources, path);
                    }
                } catch (Exception e) {
                    if (Tracer.isLoggable(TAG, Log.WARN)) {
                        Tracer.w(TAG, "load(" + path + ")", e);
                    }
                }
            }
        } catch (Exception e) {
            Tracer.w(TAG, "load()", e);
        }
    }

    private static final String TAG = "AssetAttributesLoader";
}
