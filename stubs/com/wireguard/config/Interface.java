// Stand-in for the WireGuard tunnel library's Interface (the local end of a tunnel): the registry
// does not serve the library. The stand-in backends never read it, so it carries no settings.
package com.wireguard.config;

import androidx.annotation.NonNull;

public final class Interface {
    private Interface() {
    }

    public static final class Builder {
        @NonNull
        public Interface build() {
            return new Interface();
        }
    }
}
