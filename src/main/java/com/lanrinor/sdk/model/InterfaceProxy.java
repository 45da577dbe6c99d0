package com.lanrinor.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.wireguard.config.BadConfigException;
import com.wireguard.config.Interface;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/**
 * Editable form of a tunnel's local interface (keys, addresses, excluded apps and the VPN token),
 * parcelled with its {@link ConfigProxy} and resolved into the tunnel library's {@link Interface}.
 */
public class InterfaceProxy implements Parcelable {
    public static final Parcelable.Creator<InterfaceProxy> CREATOR = new Parcelable.Creator<InterfaceProxy>() {
        @Override
        public InterfaceProxy createFromParcel(Parcel in) {
            return new InterfaceProxy(in);
        }

        @Override
        public InterfaceProxy[] newArray(int size) {
            return new InterfaceProxy[size];
        }
    };

    private String addresses = "";
    private List<String> excludedApplications = new ArrayList<>();
    private String privateKey = "";
    private String publicKey = "";
    private String vpnToken = "";

    public InterfaceProxy() {
    }

    private InterfaceProxy(Parcel in) {
        addresses = in.readString();
        in.readStringList(excludedApplications);
        privateKey = in.readString();
        publicKey = in.readString();
        vpnToken = in.readString();
    }

    /** A new Curve25519 key pair, each key as the Base64 of its 32 raw bytes. */
    public void generateKeyPair() {
        try {
            KeyPair keyPair = KeyPairGenerator.getInstance("X25519").generateKeyPair();
            privateKey = rawKeyBase64(keyPair.getPrivate().getEncoded());
            publicKey = rawKeyBase64(keyPair.getPublic().getEncoded());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("X25519 keys are not available", e);
        }
    }

    /** The raw key is the last 32 bytes of its PKCS#8 or X.509 encoding. */
    private static String rawKeyBase64(byte[] encoded) {
        return Base64.getEncoder().encodeToString(Arrays.copyOfRange(encoded, encoded.length - 32, encoded.length));
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setAddresses(String addresses) {
        this.addresses = addresses;
    }

    public void setExcludedApplications(List<String> excludedApplications) {
        this.excludedApplications = excludedApplications;
    }

    public void setVpnToken(String vpnToken) {
        this.vpnToken = vpnToken;
    }

    /** The tunnel library's interface with this proxy's key, addresses, excluded apps and token. */
    public Interface resolve() throws BadConfigException {
        return new Interface.Builder()
                .parsePrivateKey(privateKey)
                .parseAddresses(addresses)
                .excludeApplications(excludedApplications)
                .setVpnToken(vpnToken)
                .build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addresses);
        dest.writeStringList(excludedApplications);
        dest.writeString(privateKey);
        dest.writeString(publicKey);
        dest.writeString(vpnToken);
    }
}
