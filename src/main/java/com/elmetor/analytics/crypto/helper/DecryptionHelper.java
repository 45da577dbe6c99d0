/*
 * Decodes a text value from three byte arrays in fixed stages: join the arrays in order, read them
 * as UTF-8 Base64 text, decode, XOR against a static key, read as UTF-8 again, then map each
 * character through a substitution alphabet. Only decyptedSecrets is public; the two private
 * helpers hold the XOR and substitution stages.
 */
package com.elmetor.analytics.crypto.helper;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class DecryptionHelper {
    // XOR key bytes (placeholder values)
    private static final byte[] xorKey =
            {
                    0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00
            };

    /**
     * XORs the first secretsLength bytes, moving the key index by 3 and resetting it to 0 once it
     * reaches the key length. With 32 key bytes only indices 0, 3, ..., 30 are used: byte 10 takes
     * index 30, and byte 11 takes index 0 because 33 resets to 0, not 1.
     */
    private static byte[] xorWithKey(final byte[] bSecrets, int secretsLength) {

        int keyLength = xorKey.length;
        byte[] bDecryptedSecrets = new byte[bSecrets.length];
        for (int iCryptedSecrets = 0, jKey = 0; iCryptedSecrets < secretsLength; iCryptedSecrets++, jKey += 3) {
            if (jKey >= keyLength) {
                jKey = 0;
            }
            bDecryptedSecrets[iCryptedSecrets] = (byte) (bSecrets[iCryptedSecrets] ^ xorKey[jKey]);
        }
        return bDecryptedSecrets;
    }

    /**
     * Replaces each character with the standardAlphabets character at the position it holds in
     * classicOrder; a character not in classicOrder gives index -1 and charAt throws
     * StringIndexOutOfBoundsException.
     */
    private static String translateAlphabet(String secrets) {
        if (secrets == null) {
            return null;
        }
        // Substitute each character from the shuffled alphabet back to the standard one
        String standardAlphabets = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefghijklmnopqrstuvwxyz.-";
        String classicOrder = "jQa9lAb8ZWmS7XcEnDoCy6RzdFpVqT5eGrBu.Y4fHsNtU3Jv2iMgI1KhO0kLxPw-";
        char[] decryptedSecrets = new char[secrets.length()];
        for (int i = 0; i < secrets.length(); i++) {
            char secret = secrets.charAt(i);
            int indexOf = classicOrder.indexOf(secret);
            decryptedSecrets[i] = standardAlphabets.charAt(indexOf);
        }
        return new String(decryptedSecrets);
    }

    public static String decyptedSecrets(
            byte[] key1,
            byte[] key2,
            byte[] key3
    )
            throws UnsupportedEncodingException {
        // Any null part yields null rather than a partial result.
        if (key1 == null || key2 == null || key3 == null) {
            return null;
        }
        boolean bExceptionThrown = false;
        byte[] bDecodedSecrets;

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            outputStream.write(key1);
            outputStream.write(key2);
            outputStream.write(key3);
        } catch (IOException e) {
            // Writing to an in-memory stream is not expected to fail
            bExceptionThrown = true;
        }

        if (bExceptionThrown) {
            return null;
        }

        // The joined bytes are Base64 text; naming the charset as a String is what makes this
        // method declare UnsupportedEncodingException.
        String base64EncodedSecrets = new String(outputStream.toByteArray(), "UTF-8");
        // Android's Base64.decode throws IllegalArgumentException on malformed input, and that
        // reaches the caller.
        bDecodedSecrets = Base64.decode(base64EncodedSecrets, Base64.NO_PADDING | Base64.NO_WRAP);
        String cryptedSecrets = new String(xorWithKey(bDecodedSecrets, bDecodedSecrets.length), "UTF-8");
        return translateAlphabet(cryptedSecrets);
    }
}
