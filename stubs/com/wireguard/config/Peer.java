// Stand-in for the WireGuard tunnel library's Peer (a remote end of a tunnel): the registry does not
// serve the library. The stand-in backends never read it, so it carries no settings.
package com.wireguard.config;

import androidx.annotation.NonNull;

public final class Peer {
    private Peer() {
    }

    public static final class Builder {
        @NonNull
        public Peer build() {
            return new Peer();
        }
    }
}
