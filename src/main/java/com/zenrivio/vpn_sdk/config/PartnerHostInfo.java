/*
 * Holds a host name, a partner name and an spki string, and lets them pass between components as a
 * Parcelable. The values are set once, by the public constructor or by reading a Parcel, and are
 * only read after that.
 */
package com.zenrivio.vpn_sdk.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrivio.vpn_sdk.config.parser.LicenseFileParser;

import java.util.Arrays;

/**
 * public key pins of vpn server to verify it against the
 * Subject Public Key Info (SPKI) pin
 */
public class PartnerHostInfo implements Parcelable {
    private String hostName;
    private String partnerName;
    private String spki;


    public static final Creator<PartnerHostInfo> CREATOR = new Creator<PartnerHostInfo>() {
        @Override
        public PartnerHostInfo createFromParcel(Parcel in) {
            return new PartnerHostInfo(in);
        }

        @Override
        public PartnerHostInfo[] newArray(int size) {
            return new PartnerHostInfo[size];
        }
    };

    public PartnerHostInfo(String hostName, String partnerName, String spki) {
        this.hostName = hostName;
        this.partnerName = partnerName;
        this.spki = spki;
    }

    protected PartnerHostInfo(Parcel in) {
        hostName = in.readString();
        partnerName = in.readString();
        // Read order must mirror writeToParcel (host name, partner name, spki); changing the order
        // on one side only would put values into the wrong fields.
        spki = in.readString();
    }

    public String getHostName() {
        return hostName;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getSpki() {
        return spki;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // spki is printed split on pipes, so "p1|p2" shows as [p1, p2], and a null or empty spki
        // shows as [].
        return "{ \"host_name\":\"" + hostName + "\"," + "\"partner_name\":\"" + partnerName + "\"," + "\"spki\":\"" + Arrays.toString(LicenseFileParser.splitPipeValues(spki)) + "\"," + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hostName);
        dest.writeString(partnerName);
        dest.writeString(spki);
    }
}
