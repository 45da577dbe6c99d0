package com.zenrivio.csp.internal.constants;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Token Object that use to send to application , encrypt/decrypt components
 */
public class SecurityToken implements Parcelable {

    /**
     * Key , Value and CREATOR constant
     */
    public static final String KEY = "key";
    /**
     * The CREATOR field must be public and static for Android to rebuild the object from a Parcel.
     */
    public static final String VALUE = "value";
    public static final Parcelable.Creator<SecurityToken>
            CREATOR = new Parcelable.Creator<SecurityToken>() {
        public SecurityToken createFromParcel(Parcel in) {
            return new SecurityToken(in);
        }

        public SecurityToken[] newArray(int size) {
            return new SecurityToken[size];
        }
    };
    /**
     * Key of token that can be any key Eg: oauth_token
     */
    private String key;
    /**
     * Value of the token
     */
    private String value;

    /**
     * Constructor
     */
    public SecurityToken() {
        // Starts with empty strings, not null, so toString and writeToParcel print and write ""
        // until set.
        key = "";
        value = "";
    }

    /**
     * Constructor
     * @param tempkey Key of the token set
     * @param tempvalue value of the token
     */
    public SecurityToken(String tempkey, String tempvalue) {
        this.key = tempkey;
        this.value = tempvalue;
    }

    /**
     * Constructor
     * @param in Security Token object
     */
    public SecurityToken(Parcel in) {
        // The Parcel is read in place; its cursor must be at this token's first string.
        readParcel(in);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * get the key of token it can be oauth_token or any other
     * @return Key of token
     */
    public String getKey() {
        return key;
    }

    /**
     * get Value of token
     * @return Value of token
     */
    public String getValue() {
        return value;
    }

    /**
     * Extract Token object  from Parcel
     * @param in Parcel
     */
    public void readParcel(Parcel in) {
        // Reads key then value, the same order writeToParcel writes them; swapping either side
        // swaps the two fields.
        String tempkey = in.readString();
        String tempvalue = in.readString();

        setKey(tempkey);
        setValue(tempvalue);
    }

    /**
     * Set the token key
     * @param tempkey Key of the token
     */
    public void setKey(String tempkey) {
        this.key = tempkey;
    }

    /**
     * Set the token value
     * @param tempvalue - value of the token
     */
    public void setValue(String tempvalue) {
        this.value = tempvalue;
    }

    /**
     * Convert this object to string
     * @return String object of this token
     */
    public String toString() {
        // The value is printed in full, so anything that logs this string also logs the token
        // value.
        StringBuilder myBuff = new StringBuilder();
        myBuff.append("Token information");
        myBuff.append(" -- ").append("Key = ").append("\"");
        myBuff.append(getKey()).append("\"");
        myBuff.append(" -- ").append("Value = ").append("\"");
        myBuff.append(getValue()).append("\"");
        myBuff.append(" --");
        return myBuff.toString();
    }

    /**
     * Wirte this object to parcel for communication
     * @param dest Parcel
     * @param flags int
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getKey());
        dest.writeString(getValue());
    }
}
