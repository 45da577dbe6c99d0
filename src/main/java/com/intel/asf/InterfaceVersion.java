package com.intel.asf;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Major and minor version of an ASF interface, passed between the app and the security service.
 */
public class InterfaceVersion implements Parcelable {
    private final int major;
    private final int minor;

    public static final Parcelable.Creator<InterfaceVersion> CREATOR = new Parcelable.Creator<InterfaceVersion>() {
        public InterfaceVersion createFromParcel(Parcel in) {
            return new InterfaceVersion(in.readInt(), in.readInt());
        }

        public InterfaceVersion[] newArray(int size) {
            return new InterfaceVersion[size];
        }
    };

    public InterfaceVersion(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(major);
        out.writeInt(minor);
    }

    public String toString() {
        return major + "." + minor;
    }
}
