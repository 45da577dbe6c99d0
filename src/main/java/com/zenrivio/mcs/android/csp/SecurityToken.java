/*
 * A key/value string pair that CspSecurityContext returns in arrays, and that can be written to an
 * Android Parcel and rebuilt from one through CREATOR. Both fields start as empty strings, and the
 * two-argument constructor or readParcel replaces them, null included.
 */
package com.zenrivio.mcs.android.csp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Key/value security token that can be passed in a Parcel
 */

public class SecurityToken implements Parcelable {

    public static final String KEY = "key";

    public static final String VALUE = "value";

    public static final Parcelable.Creator<SecurityToken> CREATOR = new Parcelable.Creator<SecurityToken>() {

        public SecurityToken createFromParcel(Parcel in) {

            return new SecurityToken(in);

        }

        public SecurityToken[] newArray(int size) {

            return new SecurityToken[size];
        }
    };

    private String key = "";

    private String value = "";


    public SecurityToken(Parcel in) {

        readParcel(in);
    }

    public SecurityToken() {

    }

    public SecurityToken(String key, String value) {

        this.key = key;
        this.value = value;
    }

    /**
     * Returns 0 because the token holds only two strings and no file descriptors.
     */
    @Override
    public int describeContents() {

        return 0;
    }

    public String getKey() {

        return key;
    }

    public String getValue() {

        return value;
    }

    /**
     * Reads the key first and then the value, matching the order writeToParcel writes them;
     * changing the order on one side only would swap the two fields.
     */
    public void readParcel(Parcel in) {

        String key = in.readString();
        String value = in.readString();

        setKey(key);
        setValue(value);

    }

    public void setKey(String key) {

        this.key = key;
    }

    public void setValue(String value) {

        this.value = value;
    }

    public String toString() {

        return "Token information -- Key = \"" + getKey() + "\" -- Value = \"" + getValue() + "\" --";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.getKey());
        dest.writeString(this.getValue());
    }
}
