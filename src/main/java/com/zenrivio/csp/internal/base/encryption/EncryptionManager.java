/*
 * Wraps the AES256Encryptor library so that values are encrypted or decrypted only when the
 * shared-preference encryption flag is on; otherwise they pass through unchanged. encrypt can be
 * forced regardless of the flag, but decrypt cannot, so a value written with forced encryption
 * reads back decrypted only while the flag is on.
 */
package com.zenrivio.csp.internal.base.encryption;

import android.content.Context;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.utils.SharedPrefUtils;
import com.zenrivio.encryption.AES256Encryptor;

/**
 *
 * Class to handle encryption by interfacing with
 * the encryption library.
 *
 */

public class EncryptionManager {

    private static String TAG = EncryptionManager.class.getSimpleName();
    /***
     * Encrypt the data coming in
     *
     * @param context
     *          calling context
     * @param e_value
     *          unencrypted value
     */
    public static String encrypt(Context context, String e_value) throws Exception {

        // Delegates with forceEncrypt false, so the result depends on the stored flag alone.
        return encrypt(context, e_value, false);
    }

    public static String encrypt(Context context, String e_value, boolean forceEncrypt) throws Exception {

        Tracer.d(TAG, "encrypt shared flag : " + SharedPrefUtils.isEncryptionEnabled(context, false));
        // The flag is read with false as its second argument, and a true forceEncrypt overrides a
        // false flag. A new encryptor is built from the context on every call.
        if (SharedPrefUtils.isEncryptionEnabled(context, false) || forceEncrypt) {
            AES256Encryptor encrytor = new AES256Encryptor(context);
            String encrypted_value = encrytor.encrypt(e_value);
            Tracer.d(TAG + "encrypted value : ", encrypted_value);
            return encrypted_value;
        } else {
            Tracer.d(TAG + "plain e value : ", e_value);
            return e_value;
        }

    }

    /***
     * Decrypt the data coming in
     *
     * @param context
     *          calling context
     * @param d_value
     *          encrypted value
     */
    public static String decrypt(Context context, String d_value) throws Exception {

        Tracer.d(TAG, "decrypt shared flag : " + SharedPrefUtils.isEncryptionEnabled(context, false));
        // Unlike encrypt, there is no force option; whether the input is decrypted depends only on
        // the stored flag.
        if (SharedPrefUtils.isEncryptionEnabled(context, false)) {
            AES256Encryptor encrytor = new AES256Encryptor(context);
            String decrypted_value = encrytor.decrypt(d_value);
            Tracer.d(TAG, "decrypted value obtained");
            return decrypted_value;
        } else {
            Tracer.d(TAG + "plain d value : ", d_value);
            return d_value;
        }
    }

}
