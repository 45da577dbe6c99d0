package com.zenrivio.bp.messaging.internal.utils;

import com.zenrivio.csp.internal.base.logging.Tracer;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The type Crypto utils.
 */
public class CryptoUtils {
    public static final String TAG = CryptoUtils.class.getSimpleName();
    public static final String ENCODING_TYPE = "UTF-8";

    /**
     * Gets digest.
     *
     * @param type  the type
     * @param text  the text
     * @param lower the lower
     * @return the digest
     */
    public static String getDigest(String type, String text, boolean lower) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance(type);
            md.update(text.getBytes(ENCODING_TYPE));
            // toHex already emits uppercase, so only the lowercase option changes the case.
            if (lower)
                return new String(toHex(md.digest())).toLowerCase();
            else
                return new String(toHex(md.digest()));
        } catch (NoSuchAlgorithmException e) {
            Tracer.e(TAG, "NoSuchAlgorithmException at getDigest :" + e.getMessage());
        } catch (UnsupportedEncodingException e) {
            Tracer.e(TAG, "UnsupportedEncodingException at getDigest :" + e.getMessage());
        } catch (Exception e) {
            Tracer.e(TAG, "Exception at getDigest :" + e.getMessage());
        }
        // Any failure, including null text, yields an empty string instead of a digest.
        return "";
    }

    /**
     * To hex string.
     *
     * @param bytes the bytes
     * @return the string
     */
    public static String toHex(byte[] bytes) {
        BigInteger bi = new BigInteger(1, bytes);
        // Pads to two hex digits per byte so leading zero bytes are kept; a 32-byte SHA-256 digest
        // gives 64 characters.
        return String.format("%0" + (bytes.length << 1) + "X", bi);
    }

    /**
     * Sha 256 digest string.
     *
     * @param text the text
     * @return the string
     */
    public static String sha256Digest(String text) {
        return getDigest("SHA-256", text, false);
    }

    /**
     * Gets hash.
     *
     * @param temp the temp
     * @return the hash
     */
    public static String getHash(String temp){
        return  sha256Digest(temp);
    }
}
