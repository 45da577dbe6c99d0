// Stand-in for the WireGuard tunnel library's Peer (a remote end of a tunnel): the registry does not
// serve the library. It checks and keeps the settings the app hands it: the peer's public key, its
// endpoint, the networks routed to it and the keepalive interval.
package com.wireguard.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Peer {
    private final String mPublicKey;
    private final String mEndpointHost;
    private final int mEndpointPort;
    private final List<String> mAllowedIps;
    private final int mPersistentKeepalive;

    private Peer(Builder builder) {
        mPublicKey = builder.mPublicKey;
        mEndpointHost = builder.mEndpointHost;
        mEndpointPort = builder.mEndpointPort;
        mAllowedIps = Collections.unmodifiableList(new ArrayList<>(builder.mAllowedIps));
        mPersistentKeepalive = builder.mPersistentKeepalive;
    }

    @NonNull
    public String getPublicKey() {
        return mPublicKey;
    }

    /** The endpoint's host, or null when the peer has no endpoint. */
    @Nullable
    public String getEndpointHost() {
        return mEndpointHost;
    }

    public int getEndpointPort() {
        return mEndpointPort;
    }

    @NonNull
    public List<String> getAllowedIps() {
        return mAllowedIps;
    }

    /** Seconds between keepalive packets; 0 sends none. */
    public int getPersistentKeepalive() {
        return mPersistentKeepalive;
    }

    public static final class Builder {
        private String mPublicKey;
        private String mEndpointHost;
        private int mEndpointPort;
        private final List<String> mAllowedIps = new ArrayList<>();
        private int mPersistentKeepalive;

        @NonNull
        public Builder parsePublicKey(@NonNull String publicKey) throws BadConfigException {
            mPublicKey = Keys.checkKey(publicKey, "public key");
            return this;
        }

        /** Takes host:port, or [IPv6 address]:port. */
        @NonNull
        public Builder parseEndpoint(@NonNull String endpoint) throws BadConfigException {
            int colon = endpoint.lastIndexOf(':');
            if (colon <= 0) {
                throw new BadConfigException("Invalid endpoint, no port: " + endpoint);
            }
            String host = endpoint.substring(0, colon).trim();
            if (host.startsWith("[") && host.endsWith("]")) {
                host = host.substring(1, host.length() - 1);
            }
            if (host.isEmpty()) {
                throw new BadConfigException("Invalid endpoint, no host: " + endpoint);
            }
            mEndpointPort = Keys.parseNumber(endpoint.substring(colon + 1), 1, 65535, "endpoint port");
            mEndpointHost = host;
            return this;
        }

        /** Takes a comma-separated list of address/prefix length entries. */
        @NonNull
        public Builder parseAllowedIPs(@NonNull CharSequence allowedIps) throws BadConfigException {
            for (String network : Keys.splitList(allowedIps)) {
                mAllowedIps.add(Keys.checkNetwork(network));
            }
            return this;
        }

        @NonNull
        public Builder parsePersistentKeepalive(@NonNull String seconds) throws BadConfigException {
            mPersistentKeepalive = Keys.parseNumber(seconds, 0, 65535, "persistent keepalive");
            return this;
        }

        @NonNull
        public Peer build() throws BadConfigException {
            if (mPublicKey == null) {
                throw new BadConfigException("A peer must have a public key");
            }
            return new Peer(this);
        }
    }
}
