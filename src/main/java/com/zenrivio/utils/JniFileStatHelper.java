package com.zenrivio.utils;

/**
 * Utility file class for helping to stat files
 */
public class JniFileStatHelper {
    /**
     * Bit flags for access-mode masks, combinable with bitwise OR.
     */
    public final static int X_OK = 0x04;
    public final static int W_OK = 0x02;
    public final static int R_OK = 0x01;

    /**
     * @return the encrypted byte array
     */
    public static byte[] encryptData(final byte[] pub_key, final byte[] data) {
        // Every wrapper catches Throwable so a missing native library (UnsatisfiedLinkError) turns
        // into an empty or -1 result instead of a crash.
        try {
            return JniHelper.encryptData(pub_key, data);
        } catch (Throwable ex) {
            // An empty array signals failure; callers cannot tell it from an empty native result.
            return new byte[0];
        }
    }

    /**
     * @return the decrypted byte array
     */
    public static byte[] decryptData(final byte[] priv_key, final byte[] data) {
        try {
            return JniHelper.decryptData(priv_key, data);
        } catch (Throwable ex) {
            return new byte[0];
        }
    }

    /**
     * @return the signed byte array
     */
    public static byte[] signData(final byte[] priv_key, final byte[] data) {
        try {
            return JniHelper.signData(priv_key, data);
        } catch (Throwable ex) {
            return new byte[0];
        }
    }

    /**
     * @return result of the native verification, -1 if the native call failed
     */
    public static int verifyData(final byte[] signature, final byte[] pub_key, final byte[] data) {
        try {
            return JniHelper.verifyData(signature, pub_key, data);
        } catch (Throwable ex) {
            return -1;
        }
    }

    /**
     * @return result of the native verification, -1 if the native call failed
     */
    public static int verifyFile(final String file, final byte[] signature, final byte[] pub_key) {
        try {
            return JniHelper.verifyFile(file, signature, pub_key);
        } catch (Throwable ex) {
            return -1;
        }
    }

    /**
     * @return a "FileStat" POJO (Plain Old Java Object), i.e. a class containing os information
     * about a file or folder.
     */
    public static FileStat getFileStat(String path) {
        try {
            return JniHelper.getFileStat(path);
        } catch (Throwable ex) {
            // A default FileStat is returned on failure rather than null.
            return new FileStat();
        }
    }

    /**
     * @return a MalKeyPair POJO (Plain Old Java Object), i.e. the public and private keys
     */
    public static MalKeyPair generateKey() {
        try {
            return JniHelper.generateKey();
        } catch (Throwable ex) {
            // Empty keys signal failure.
            return new MalKeyPair(new byte[0], new byte[0]);
        }
    }

    /**
     * @return result of the native call, -1 if the native call failed
     */
    public static int setEnv(final String name, final String value) {
        try {
            return JniHelper.setEnv(name, value);
        } catch (Throwable ex) {
            return -1;
        }
    }

    /**
     * @return resolved target of the symlink, empty if the native call failed
     */
    public static String resolveSymLink(final String path) {
        try {
            return JniHelper.resolveSymLink(path);
        } catch (Throwable ex) {
            return "";
        }
    }

    /**
     * @return hashed digest of the data
     */
    public static byte[] hashData(final byte[] data) {
        try {
            return JniHelper.hashData(data);
        } catch (Throwable ex) {
            return new byte[0];
        }
    }
}
