/*
 * Shared import routines that read a preferences XML stream into java.util.prefs.Preferences, from
 * either a raw resource id or an asset path. The plain variants open the stream and import it
 * directly. The encrypted variants first pass the stream and a key through CipherUtil, and import
 * only if a stream comes back. Each opener closes its stream in a finally block, even when the
 * import throws.
 */
package com.zenrivio.android.attributes;

import android.content.res.Resources;

import com.zenrivio.android.encryption.CipherUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.prefs.Preferences;

class AttributesImporter {
    protected void importPreferences(InputStream in) throws Exception {
        Preferences.importPreferences(in);
    }

    protected void importPreferences(Resources resources, int resourceId) throws Exception {
        InputStream in = resources.openRawResource(resourceId);
        try {
            importPreferences(in);
        } finally {
            in.close();
        }
    }

    protected void importPreferences(Resources resources, String packageName) throws Exception {
        InputStream in = resources.getAssets().open(packageName);
        try {
            importPreferences(in);
        } finally {
            in.close();
        }
    }

    private void importEncryptedPreferences(String key, InputStream in) throws Exception {
        ByteArrayInputStream assetStream = CipherUtil.getEncryptedFileInputStream(in, key);
        // A null result from CipherUtil is skipped without error, so that file adds no
        // preferences.
        if (assetStream != null) {
            importPreferences(assetStream);
        }
    }

    protected void importPreferencesFromEncryptedAssetFile(Resources resources, String packageName, String key) throws Exception {
        InputStream in = resources.getAssets().open(packageName);
        try {
            importEncryptedPreferences(key, in);
        } finally {
            in.close();
        }
    }

    protected void importPreferencesFromEncryptedRawFile(Resources resources, int resourceId, String key) throws Exception {
        InputStream in = resources.openRawResource(resourceId);
        try {
            importEncryptedPreferences(key, in);
        } finally {
            in.close();
        }
    }
}
