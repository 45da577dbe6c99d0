/*
 * Declares the native entry points for key generation, encryption, signing, verification, file
 * stat, environment, symlink and hashing calls. The native library is loaded once, when the class
 * initializes. The methods are package-private, so callers go through wrapper methods in this
 * package.
 */
package com.zenrivio.utils;

import android.util.Log;
import com.zenrivio.android.debug.Tracer;

public class JniHelper {
    static {
        // The mfe.lib.jnihelper system property can override the library name; otherwise jnihelper
        // is loaded.
        final String file_lib = System.getProperty("mfe.lib.jnihelper", "jnihelper");

        try {
            System.loadLibrary(file_lib);
        } catch (Throwable t) {
            if (Tracer.isLoggable("JniHelper", Log.ERROR)) {
                Tracer.e("JniHelper", "load " + file_lib, t);
            }
        }
    }

    static native byte[] encryptData(final byte[] pub_key, final byte[] data);

    static native byte[] decryptData(final byte[] priv_key, final byte[] data);

    static native byte[] signData(final byte[] priv_key, final byte[] data);

    static native int verifyData(final byte[] signature, final byte[] pub_key, final byte[] data);

    static native int verifyFile(final String file, final byte[] signature, final byte[] pub_key);

    static native FileStat getFileStat(String path);

    static native MalKeyPair generateKey();

    static native int setEnv(final String name, final String value);

    static native String resolveSymLink(final String path);

    static native byte[] hashData(final byte[] data);
}
