/*
 * Describes an application event: a Type plus optional package info, file path, open package
 * descriptor, user info and calling package name. openPackage opens the path read-only into the
 * descriptor and closePackage closes and clears it. The descriptor is written into the parcel
 * along with the other fields. writeToParcel writes the superclass data first, then the fields in
 * a fixed order that the package-private Parcel constructor reads back. CREATOR hands reading to
 * SecurityEvent.CREATOR and casts the result.
 */
package com.intel.asf;

import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class ApplicationSecurityEvent extends SecurityEvent {

    public static enum Type {
        INSTALL,
        UPDATE,
        DELETE,
        START,
        STOP,
        SERVICE_TERMINATED,
        SYSAPP_UPDATE,
        SYSAPP_DELETE
    }

    private Type type;
    private PackageInfo packageInfo;
    private String path;
    private ParcelFileDescriptor packageFileDescriptor;
    private AsfUserInfo asfUserInfo;
    private String callingPackageName;


    /**
     * Leaves every other field null, as in the SERVICE_TERMINATED event the manager builds when
     * its service dies.
     */
    public ApplicationSecurityEvent(Type type) {
	this.type = type;
    }

    public ApplicationSecurityEvent(Type type, PackageInfo packageInfo, String path) {
        this.type = type;
        this.packageInfo = packageInfo;
        this.path = path;
    }

    /**
     * containerId goes to the superclass setter rather than to a field of this class.
     */
    public ApplicationSecurityEvent(Type type, PackageInfo packageInfo, String path,
            AsfUserInfo asfUserInfo, String callingPackageName, int containerId) {
        this.type = type;
        this.packageInfo = packageInfo;
        this.path = path;
        this.asfUserInfo = asfUserInfo;
        this.callingPackageName = callingPackageName;
        setContainerId(containerId);
    }

    ApplicationSecurityEvent(Parcel in) {
	// The type travels as its ordinal, so reordering or inserting enum constants changes how
	// existing parcels decode.
	type = Type.values()[in.readInt()];
	packageInfo = in.readParcelable(null);
	path = in.readString();
	packageFileDescriptor = in.readParcelable(null);
	asfUserInfo = in.readParcelable(AsfUserInfo.class.getClassLoader());
	callingPackageName = in.readString();
    }

    public void closePackage() {
        // A close failure is only logged, and the field is cleared either way, so a second call
        // does nothing.
        if (packageFileDescriptor != null) {
            try {
                packageFileDescriptor.close();
            } catch (IOException e) {
	         Log.w("ApplicationSecurityEvent", "Unable to close \"" + path + "\": " + e);
	    }
	    packageFileDescriptor = null;
	}
    }

    @Override
    public int describeContents() {
	return 0;
    }

    public AsfUserInfo getAsfUserInfo() {
        return asfUserInfo;
    }

    public String getCallingPackageName() {
        return callingPackageName;
    }

    public ParcelFileDescriptor getPackageFileDescriptor() {
	return packageFileDescriptor;
    }

    public PackageInfo getPackageInfo() {
	return packageInfo;
    }

    public String getPath() {
	return path;
    }

    public Type getType() {
	return type;
    }


    public void openPackage() {
	// A null path leaves the descriptor as it was; an open failure is logged and leaves it null.
	if (path != null) {
            try {
                packageFileDescriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (IOException e) {
                packageFileDescriptor = null;
                Log.w("ApplicationSecurityEvent", "Unable to open \"" + path + "\" for reading: " + e);
            }
        }
    }

    public static final Parcelable.Creator<ApplicationSecurityEvent> CREATOR
	= new Parcelable.Creator<ApplicationSecurityEvent>() {
        @Override
	public ApplicationSecurityEvent createFromParcel(Parcel in) {
	    return (ApplicationSecurityEvent) SecurityEvent.CREATOR.createFromParcel(in);
	}

        @Override
	public ApplicationSecurityEvent[] newArray(int size){
	    return new ApplicationSecurityEvent[size];
	}
    };

    @Override
    public String toString() {
        // Missing parts print as "null", for example "App[START/null]" for an event built from a
        // type alone.
        return "App[" + (type != null ? type.name() : "null") + "/"
                + (packageInfo != null ? packageInfo.packageName : "null") + "]";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
	super.writeToParcel(out, flags);
	// type must not be null here, because its ordinal is written; reads use the same order as
	// these writes.
	out.writeInt(type.ordinal());
	out.writeParcelable(packageInfo, 0);
	out.writeString(path);
	out.writeParcelable(packageFileDescriptor, 0);
        out.writeParcelable(asfUserInfo, 0);
	out.writeString(callingPackageName);

    }

}
