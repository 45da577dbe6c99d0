// Stand-in for the maker's security library's BuiltInKey (not available): it holds no key, so
// every check that rests on the built-in key refuses.
package com.zenrivio.android.security;

import java.security.PublicKey;

public final class BuiltInKey {

    private BuiltInKey() {
    }

    public static PublicKey getPublicKey() {
        return null;
    }
}
