/*
 * Holds one VPN server's host, port, protocol, certificate and iat_mode, and carries it across
 * processes as a Parcelable inside startVpn's server list. writeToParcel writes the five fields in
 * a fixed order, and CREATOR reads them back in that same order.
 */
package com.lanrinor.pub.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class VpnServerItem implements Parcelable, Serializable {
    private String host;
    private String port;
    private String protocol;
    private String cert;
    private int iat_mode;

    public VpnServerItem(String host, String port, String protocol, String cert, int iat_mode) {
        this.host = host;
        this.port = port;
        this.protocol = protocol;
        this.cert = cert;
        this.iat_mode = iat_mode;
    }

    public String getCert() {
        return cert;
    }

    public String getHost() {
        return host;
    }

    public int getIatMode() {
        return iat_mode;
    }

    public String getPort() {
        return port;
    }

    public String getProtocol() {
        return protocol;
    }

    /**
     * The match is case-sensitive, and a null protocol yields false, because the literal is the
     * receiver of equals.
     */
    public boolean isObfuscation() {
        return "obfs4".equals(protocol);
    }

    public boolean isUdp() {
        return "udp".equals(protocol);
    }

    /**
     * Only port and protocol can change after construction; host, cert and iat_mode stay as given.
     */
    public void setPort(String port) {
        this.port = port;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    @Override
    public String toString() {
        return "VpnServerItem{" +
                "host='" + host + '\'' +
                ", port='" + port + '\'' +
                ", protocol='" + protocol + '\'' +
                ", cert='" + cert + '\'' +
                ", iat_mode=" + iat_mode +
                '}';
    }

    /* Parcelable */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This order must match the argument order in createFromParcel. Since host and port are
        // both strings, swapping their writes would silently swap their values.
        out.writeString(host);
        out.writeString(port);
        out.writeString(protocol);
        out.writeString(cert);
        out.writeInt(iat_mode);
    }

    public static final Parcelable.Creator<VpnServerItem> CREATOR
            = new Parcelable.Creator<VpnServerItem>() {
        public VpnServerItem createFromParcel(Parcel in) {
            return new VpnServerItem(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt());
        }

        public VpnServerItem[] newArray(int size) {
            return new VpnServerItem[size];
        }
    };
}
