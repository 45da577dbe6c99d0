/*
 * Encrypts or decrypts strings with AES256Encryptor only when the shared-preference encryption
 * flag is on, and otherwise returns the input unchanged. The force flag makes encrypt run
 * regardless of the preference, while decrypt follows the preference alone.
 */
package com.zenrivio.bp.messaging.internal;

import android.content.Context;

import com.zenrivio.bp.messaging.internal.persistance.SharedPrefUtil;
import com.zenrivio.encryption.AES256Encryptor;

public class EncryptionManager {
    public static String encrypt(Context context, String data) throws Exception {
        return encrypt(context, data, false);
    }

    public static String encrypt(Context context, String data, boolean force2EncryptData) throws Exception {
        if (!SharedPrefUtil.isEncryptionEnabled(context, false) && !force2EncryptData) {
            return data;
        } else {
            // A new encryptor is built from the given context on every call, so no cipher state is
            // kept between calls.
            return new AES256Encryptor(context).encrypt(data);
        }
    }

    public static String decrypt(Context context, String data) throws Exception {
        if (!SharedPrefUtil.isEncryptionEnabled(context, false)) {
            return data;
        } else {
            return new AES256Encryptor(context).decrypt(data);
        }
    }

}
