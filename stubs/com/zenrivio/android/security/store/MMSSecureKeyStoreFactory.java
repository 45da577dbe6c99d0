// Stand-in for the maker's security library's key store factory (not available): it hands out one
// MMSSecureKeyStore for the process.
package com.zenrivio.android.security.store;

import android.content.Context;

public final class MMSSecureKeyStoreFactory {

    private static final MMSSecureKeyStore KEY_STORE = new MMSSecureKeyStore();

    private MMSSecureKeyStoreFactory() {
    }

    public static MMSSecureKeyStore getKeyStore(Context context) {
        return KEY_STORE;
    }
}
