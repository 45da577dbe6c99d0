// Stand-in for the WireGuard tunnel library's Interface (the local end of a tunnel): the registry
// does not serve the library. It checks and keeps the settings the app hands it: the private key,
// the tunnel addresses, the applications left outside the tunnel and the VPN token.
package com.wireguard.config;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Interface {
    private final String mPrivateKey;
    private final List<String> mAddresses;
    private final Set<String> mExcludedApplications;
    private final String mVpnToken;

    private Interface(Builder builder) {
        mPrivateKey = builder.mPrivateKey;
        mAddresses = Collections.unmodifiableList(new ArrayList<>(builder.mAddresses));
        mExcludedApplications = Collections.unmodifiableSet(new LinkedHashSet<>(builder.mExcludedApplications));
        mVpnToken = builder.mVpnToken;
    }

    /** The private key, Base64 of its 32 bytes. */
    @NonNull
    public String getPrivateKey() {
        return mPrivateKey;
    }

    /** The tunnel addresses, each as address/prefix length. */
    @NonNull
    public List<String> getAddresses() {
        return mAddresses;
    }

    @NonNull
    public Set<String> getExcludedApplications() {
        return mExcludedApplications;
    }

    @NonNull
    public String getVpnToken() {
        return mVpnToken;
    }

    public static final class Builder {
        private String mPrivateKey;
        private final List<String> mAddresses = new ArrayList<>();
        private final Set<String> mExcludedApplications = new LinkedHashSet<>();
        private String mVpnToken = "";

        /** Takes a Base64 key of 32 bytes. */
        @NonNull
        public Builder parsePrivateKey(@NonNull String privateKey) throws BadConfigException {
            mPrivateKey = Keys.checkKey(privateKey, "private key");
            return this;
        }

        /** Takes a comma-separated list of address/prefix length entries. */
        @NonNull
        public Builder parseAddresses(@NonNull CharSequence addresses) throws BadConfigException {
            for (String address : Keys.splitList(addresses)) {
                mAddresses.add(Keys.checkNetwork(address));
            }
            return this;
        }

        @NonNull
        public Builder excludeApplications(@NonNull Collection<String> applications) {
            mExcludedApplications.addAll(applications);
            return this;
        }

        @NonNull
        public Builder setVpnToken(@NonNull String vpnToken) {
            mVpnToken = vpnToken;
            return this;
        }

        @NonNull
        public Interface build() throws BadConfigException {
            if (mPrivateKey == null) {
                throw new BadConfigException("An interface must have a private key");
            }
            return new Interface(this);
        }
    }
}
