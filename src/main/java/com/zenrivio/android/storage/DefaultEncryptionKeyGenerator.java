package com.zenrivio.android.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.encryption.AES256KeyGenerator;
import com.zenrivio.android.encryption.AESEncryption;
import com.zenrivio.android.encryption.EncryptionManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Makes the encryption key of a key store: a random key made on first use and kept in the
 * preferences file named after the store, encrypted with a key derived from the key material and
 * the device.
 */
public class DefaultEncryptionKeyGenerator {
    private static final String TAG = "DefaultEncryptionKeyGenerator";
    private static final String KEY_NAME = "k";

    private final String keyMaterial;

    public DefaultEncryptionKeyGenerator(String keyMaterial) {
        this.keyMaterial = keyMaterial;
    }

    /**
     * Returns the key of the given store, making and storing it when the store has none (or
     * holds one that no longer decrypts).
     */
    public synchronized String generateKey(Context context, String storeName) {
        final SharedPreferences prefs = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
        final String wrappingKey = getWrappingKey(context);
        final String stored = prefs.getString(KEY_NAME, null);
        if (stored != null) {
            try {
                return AESEncryption.CBCBase64DecodeAndDecryptString(stored, wrappingKey);
            } catch (Exception e) {
                Tracer.w(TAG, "Stored key of " + storeName + " is not readable, making a new one");
            }
        }
        final String key = new AES256KeyGenerator().generate(AES256KeyGenerator.KeyLength.LONG);
        try {
            prefs.edit().putString(KEY_NAME, AESEncryption.CBCEncryptAndBase64EncodeString(key, wrappingKey)).commit();
        } catch (Exception e) {
            Tracer.w(TAG, "Key of " + storeName + " could not be stored");
        }
        return key;
    }

    private String getWrappingKey(Context context) {
        if (AES256KeyGenerator.isValidKey(keyMaterial)) {
            return keyMaterial;
        }
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        final String seed = (keyMaterial == null ? "" : keyMaterial) + ":" + androidId + ":" + context.getPackageName();
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return EncryptionManager.toHex(digest.digest(seed.getBytes(StandardCharsets.UTF_8))).toUpperCase();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
