package com.intel.asf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Specialization of {@link SecurityEvent} describing an intent passed between components: an
 * activity start (one destination package) or a broadcast (a list of destination packages).
 * Such events are delivered to the {@link OnSecurityEventListener} registered through
 * {@link InterprocessSecurityManager#setOnSecurityEventListener(OnSecurityEventListener)}.
 */
public class InterprocessSecurityEvent extends SecurityEvent {

    public static enum Type {
        START_ACTIVITY,
        BROADCAST_INTENT,
        SERVICE_TERMINATED
    }

    private Type type;
    private ActivityInfo activityInfo;
    private String srcPackageName;
    private String destPackageName;
    private List<String> destPackageNames;
    private Intent intent;
    private AsfUserInfo asfUserInfo;

    public InterprocessSecurityEvent(Type type) {
        this.type = type;
    }

    public InterprocessSecurityEvent(Type type, ActivityInfo activityInfo, String srcPackageName,
            String destPackageName, Intent intent, AsfUserInfo asfUserInfo, int containerId) {
        this.type = type;
        this.activityInfo = activityInfo;
        this.srcPackageName = srcPackageName;
        this.destPackageName = destPackageName;
        this.intent = intent;
        this.asfUserInfo = asfUserInfo;
        setContainerId(containerId);
    }

    public InterprocessSecurityEvent(Type type, Intent intent, String srcPackageName,
            List<String> destPackageNames, AsfUserInfo asfUserInfo, int containerId) {
        this.type = type;
        this.intent = intent;
        this.srcPackageName = srcPackageName;
        this.destPackageNames = destPackageNames;
        this.asfUserInfo = asfUserInfo;
        setContainerId(containerId);
    }

    InterprocessSecurityEvent(Parcel in) {
        // Reads fields in the order writeToParcel writes them after the superclass part.
        type = Type.values()[in.readInt()];
        activityInfo = in.readParcelable(null);
        srcPackageName = in.readString();
        destPackageName = in.readString();
        destPackageNames = in.createStringArrayList();
        intent = in.readParcelable(null);
        asfUserInfo = in.readParcelable(AsfUserInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public AsfUserInfo getAsfUserInfo() {
        return asfUserInfo;
    }

    public String getDestPackageName() {
        return destPackageName;
    }

    public List<String> getDestPackageNames() {
        return destPackageNames;
    }

    public Intent getIntent() {
        return intent;
    }

    public String getSrcPackageName() {
        return srcPackageName;
    }

    public Type getType() {
        return type;
    }

    public static final Parcelable.Creator<InterprocessSecurityEvent> CREATOR
            = new Parcelable.Creator<InterprocessSecurityEvent>() {
        @Override
        public InterprocessSecurityEvent createFromParcel(Parcel in) {
            return (InterprocessSecurityEvent) SecurityEvent.CREATOR.createFromParcel(in);
        }

        @Override
        public InterprocessSecurityEvent[] newArray(int size) {
            return new InterprocessSecurityEvent[size];
        }
    };

    @Override
    public String toString() {
        return "IPC[" + (type != null ? type.name() : "null") + "/" + srcPackageName + "->"
                + (destPackageName != null ? destPackageName : destPackageNames) + "]";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(type.ordinal());
        out.writeParcelable(activityInfo, 0);
        out.writeString(srcPackageName);
        out.writeString(destPackageName);
        out.writeStringList(destPackageNames);
        out.writeParcelable(intent, 0);
        out.writeParcelable(asfUserInfo, 0);
    }
}
