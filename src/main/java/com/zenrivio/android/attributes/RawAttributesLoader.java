/*
 * Loads one raw resource, identified by the file attribute, into the preferences store. It imports
 * the resource in plain form or decrypts it with the configured key, depending on isencrypted. Any
 * exception, including a missing resource, is caught and logged, so one bad file does not stop the
 * caller.
 */
package com.zenrivio.android.attributes;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;

public class RawAttributesLoader extends AttributesImporter implements AttributesLoader {
    protected static final String ATTRIBUTES_FILE = "file";

    protected static final String ATTRIBUTES_KEY = "key";

    protected static final String ATTRIBUTES_IS_ENCRYPTED = "isencrypted";

    protected int mAttributesFileId;

    private final String encryptionKey;

    private final boolean isEncrypted;

    public RawAttributesLoader(Context context) {
        // Without an AttributeSet, mAttributesFileId stays 0 unless a subclass sets the protected
        // field.
        encryptionKey = null;
        isEncrypted = false;
    }

    public RawAttributesLoader(Context context, AttributeSet set) {
        // 0 is the fallback when file is absent. 0 is not a valid resource id, so opening it fails
        // and load only logs the failure.
        mAttributesFileId = set.getAttributeResourceValue(null, ATTRIBUTES_FILE, 0);
        encryptionKey = set.getAttributeValue(null, ATTRIBUTES_KEY);
        isEncrypted = set.getAttributeBooleanValue(null, ATTRIBUTES_IS_ENCRYPTED, false);
    }

    @Override
    public void load(Context context) {
        try {
            if (Tracer.isLoggable(TAG, Log.DEBUG)) {
                Tracer.d(TAG, "Loading: " + mAttributesFileId);
            }
            if (isEncrypted) {
                importPreferencesFromEncryptedRawFile(context.getResources(), mAttributesFileId, encryptionKey);
            } else {
                importPreferences(context.getResources(), mAttributesFileId);
            }
        } catch (Exception e) {
            if (Tracer.isLoggable(TAG, Log.WARN)) {
                Tracer.w(TAG, "load(" + mAttributesFileId + ")", e);
            }
        }
    }

    private static final String TAG = "RawAttributesLoader";

}
