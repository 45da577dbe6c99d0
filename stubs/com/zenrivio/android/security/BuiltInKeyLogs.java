// Stand-in for the maker's security library's BuiltInKeyLogs (not available): it holds no key, so
// nothing can be sealed with the built-in log key.
package com.zenrivio.android.security;

import java.security.PublicKey;

public final class BuiltInKeyLogs {

    private BuiltInKeyLogs() {
    }

    public static PublicKey getPublicKey() {
        return null;
    }
}
