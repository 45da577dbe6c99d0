// Stand-in for the maker's security library's VerificationUtils (not available): digest computes
// the real digest; verify always answers false, as no built-in key is held.
package com.zenrivio.android.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class VerificationUtils {

    private VerificationUtils() {
    }

    public static byte[] digest(byte[] data, int offset, int length, String algorithm)
            throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        digest.update(data, offset, length);
        return digest.digest();
    }

    public static boolean verify(byte[] cert, int certOffset, int certLength, byte[] data, int dataOffset,
                                 int dataLength) {
        return false;
    }
}
