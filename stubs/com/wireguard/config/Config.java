// Stand-in for the WireGuard tunnel library's Config: the registry does not serve the library.
package com.wireguard.config;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** A tunnel's interface and peers. */
public final class Config {
    private final Interface mInterface;
    private final List<Peer> mPeers;

    private Config(Interface anInterface, List<Peer> peers) {
        mInterface = anInterface;
        mPeers = Collections.unmodifiableList(new ArrayList<>(peers));
    }

    @NonNull
    public Interface getInterface() {
        return mInterface;
    }

    @NonNull
    public List<Peer> getPeers() {
        return mPeers;
    }

    public static final class Builder {
        private Interface mInterface;
        private final List<Peer> mPeers = new ArrayList<>();

        @NonNull
        public Builder setInterface(@NonNull Interface anInterface) {
            mInterface = anInterface;
            return this;
        }

        @NonNull
        public Builder addPeers(@NonNull Collection<Peer> peers) {
            mPeers.addAll(peers);
            return this;
        }

        @NonNull
        public Config build() {
            if (mInterface == null) {
                throw new IllegalArgumentException("An [Interface] section is required");
            }
            return new Config(mInterface, mPeers);
        }
    }
}
