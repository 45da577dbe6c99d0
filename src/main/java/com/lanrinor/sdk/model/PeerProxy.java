package com.lanrinor.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.wireguard.config.BadConfigException;
import com.wireguard.config.Peer;

/**
 * Editable form of one remote end of a tunnel (endpoint, public key, allowed IPs, keepalive),
 * bound to the {@link ConfigProxy} that holds it and resolved into the tunnel library's
 * {@link Peer}.
 */
public class PeerProxy implements Parcelable {
    public static final Parcelable.Creator<PeerProxy> CREATOR = new Parcelable.Creator<PeerProxy>() {
        @Override
        public PeerProxy createFromParcel(Parcel in) {
            return new PeerProxy(in);
        }

        @Override
        public PeerProxy[] newArray(int size) {
            return new PeerProxy[size];
        }
    };

    private String allowedIps = "";
    private String endpoint = "";
    private String persistentKeepalive = "";
    private String publicKey = "";
    private ConfigProxy owner;

    public PeerProxy() {
    }

    private PeerProxy(Parcel in) {
        allowedIps = in.readString();
        endpoint = in.readString();
        persistentKeepalive = in.readString();
        publicKey = in.readString();
    }

    public void bind(ConfigProxy owner) {
        this.owner = owner;
    }

    public void setAllowedIps(String allowedIps) {
        this.allowedIps = allowedIps;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setPersistentKeepalive(String persistentKeepalive) {
        this.persistentKeepalive = persistentKeepalive;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    /**
     * The tunnel library's peer with this proxy's public key and allowed IPs, and its endpoint and
     * keepalive when they are set.
     */
    public Peer resolve() throws BadConfigException {
        Peer.Builder builder = new Peer.Builder()
                .parsePublicKey(publicKey)
                .parseAllowedIPs(allowedIps);
        if (!endpoint.isEmpty()) {
            builder.parseEndpoint(endpoint);
        }
        if (!persistentKeepalive.isEmpty()) {
            builder.parsePersistentKeepalive(persistentKeepalive);
        }
        return builder.build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(allowedIps);
        dest.writeString(endpoint);
        dest.writeString(persistentKeepalive);
        dest.writeString(publicKey);
    }
}
