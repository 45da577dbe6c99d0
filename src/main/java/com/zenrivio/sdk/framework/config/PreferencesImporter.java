package com.zenrivio.sdk.framework.config;

import android.content.res.Resources;

import java.io.InputStream;
import java.util.prefs.Preferences;

/**
 * Package-private base class; subclasses choose the source of the preferences document.
 */
class PreferencesImporter {
    /**
     * Imports preferences from an InputStream of an XML document.
     * @param inputStream The InputStream to read from.
     * @throws Exception
     */
    protected void importPreferences(InputStream inputStream) throws Exception {
        // Reads an XML preferences document through java.util.prefs; parse and format errors
        // propagate to the caller.
        Preferences.importPreferences(inputStream);
    }

    /**
     * import content preferences from the raw file
     * @param resources
     * @param rawResourceId
     * @throws Exception
     */
    protected void importPreferences(Resources resources, int rawResourceId) throws Exception {
        InputStream inputStream = resources.openRawResource(rawResourceId);
        try {
            // The stream is always closed, even when the import throws.
            importPreferences(inputStream);
        } finally {
            inputStream.close();
        }
    }

    /**
     * import content preferences from the asset file
     * @param resources
     * @param fileName
     * @throws Exception
     */
    protected void importPreferences(Resources resources, String fileName) throws Exception {
        InputStream inputStream = resources.getAssets().open(fileName);
        try {
            importPreferences(inputStream);
        } finally {
            inputStream.close();
        }
    }
}
