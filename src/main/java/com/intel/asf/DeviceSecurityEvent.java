package com.intel.asf;

import android.content.pm.UserInfo;
import android.os.IBinder;
import android.os.IUserManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.UserHandle;
import android.util.Log;

/**
 * A SecurityEvent about device access; the superclass fields go into the parcel first, then this
 * class's fields.
 */
public class DeviceSecurityEvent extends SecurityEvent {
	/**
	 * Used to identify which device on the system the security event pertains
	 * to. To listen to all devices, use Device.ALL as the
	 * DeviceWatch's device.
	 */
	public enum Device {
		CAMERA, MICROPHONE, SCREEN_CAPTURE, LOCATION, BLUETOOTH, ALL
	}

	/**
	 * Used to identify the type of a Device Security Event for consumption by
	 * Device Security (sub-)Clients.
	 */
	public enum Type {
		DEVICE_ACCESS, SERVICE_TERMINATED
	}

	private AsfUserInfo asfUserInfo;
	private Device device;
	private int direction;
	private String mimeType;
	private int pid;
	private String packageName;
	private Type type;
	private int uid;

	/**
	 * Creates a DeviceSecurityEvent to advise the user that an application has
	 * started processing directly from a device.
	 * 
	 * @param type the type of the event
	 * @param device the device being accessed
	 * @param pid the process ID for the process accessing the device 
	 * @param uid the uid of the process accessing the device
	 * @param packageName the calling App for which a device is being accessed
	 */
	public DeviceSecurityEvent(Type type, Device device, int pid, int uid, String packageName) {

		this.type = type;
		this.device = device;
		this.pid = pid;
		this.uid = uid;
		this.packageName = packageName;
		// uid must be assigned before this call, since lookupAsfUserInfo() reads this.uid.
		this.asfUserInfo = lookupAsfUserInfo();
		super.setContainerId(Container.getContainerIdFromUid(uid));
	}

	/**
	 * Creates a DeviceSecurityEvent to advise the user that an application has
	 * started processing directly from a device. This constructor adds direction
	 * and mimeType information.
	 * 
	 * @param type the type of the event
	 * @param device the device being accessed
	 * @param pid the process ID for the process accessing the device 
	 * @param uid the uid of the process accessing the device
	 * @param packageName the calling App for which a device is being accessed
	 * @param direction the direction of the access
	 * @param mimeType the type of data being run through the device
	 */
	public DeviceSecurityEvent(Type type, Device device, int pid, int uid, String packageName, int direction, String mimeType) {
		this.type = type;
		this.device = device;
		this.pid = pid;
		this.uid = uid;
		this.packageName = packageName;
		this.direction = direction;
		this.mimeType = mimeType;
		this.asfUserInfo = lookupAsfUserInfo();
		super.setContainerId(Container.getContainerIdFromUid(uid));
		
	}
	
	/**
	 * Creates a DeviceSecurityEvent with only the type set.
	 *
	 * @param type the type of the event
	 */
	public DeviceSecurityEvent(Type type) {
		// Only type is set; device stays null, so writeToParcel() would throw on device.ordinal()
		// for such an event.
		this.type = type;
	}

	// Implement Parcelable
	public static final Creator<DeviceSecurityEvent> CREATOR = new Creator<DeviceSecurityEvent>() {
		public DeviceSecurityEvent createFromParcel(Parcel source) {
			return (DeviceSecurityEvent) SecurityEvent.CREATOR.createFromParcel(source);
		}

		public DeviceSecurityEvent[] newArray(int size) {
			return new DeviceSecurityEvent[size];
		}
	};

	/**
	 * Reads the fields in writeToParcel()'s order; superclass fields are not read here:
	 * SecurityEvent.CREATOR reads them first, then calls this.
	 */
	DeviceSecurityEvent(Parcel source) {
		if (source != null) {
			// The ordinals index values() directly; an out-of-range value throws
			// ArrayIndexOutOfBoundsException.
			this.type = Type.values()[source.readInt()];
			this.device = Device.values()[source.readInt()];
			this.pid = source.readInt();
			this.uid = source.readInt();
			this.packageName = source.readString();
			this.direction = source.readInt();
			this.mimeType = source.readString();
			this.asfUserInfo = source.readParcelable(AsfUserInfo.class.getClassLoader());
			if (this.asfUserInfo == null) {
				// make sure we at least have an AsfUserInfo
				this.asfUserInfo = lookupAsfUserInfo();
			}
			super.setContainerId(Container.getContainerIdFromUid(uid));
		}
	}

	/**
	 * Returns null when the user service is missing, the user is unknown, or the call fails with a
	 * RemoteException or SecurityException.
	 */
	private AsfUserInfo lookupAsfUserInfo() {
		AsfUserInfo asfUserInfo = null;

		try {
			IBinder binder = ServiceManager.getService("user");
			if (binder != null) {
				IUserManager userManager = IUserManager.Stub.asInterface(binder);
				if (userManager != null) {
					int uid = this.uid;
					// Android uids encode the user, so for example uid 1010045 maps to user 10
					// with the default range of 100000 per user.
					int android_user_id = UserHandle.getUserId(uid);
					UserInfo userInfo = userManager.getUserInfo(android_user_id);
					if (userInfo != null) {
						asfUserInfo = new AsfUserInfo(userInfo.id, userInfo.name, userInfo.flags);
					}
				}
			}
		} catch (RemoteException e) {
			Log.e("DeviceSecurityEvent", "Caught RemoteException");
		} catch (SecurityException se) {
			Log.e("DeviceSecurityEvent", "Caught SecurityException");
		}

		return asfUserInfo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Retrieves the user information of the device security event.
	 * 
	 * @return user information of the device security event
	 * @see AsfUserInfo
	 */
	public AsfUserInfo getAsfUserInfo() {
		return asfUserInfo;
	}

	/**
	 * Retrieves the Device from the provided security event.
	 * 
	 * @return The enum of Device.CAMERA, Device.MICROPHONE, etc.
	 */
	public Device getDevice() {
		return this.device;
	}

	/**
	 * Retrieves the direction information from the provided security event.
	 * 
	 * @return the direction of the access
	 */
	public int getDirection() {
		return this.direction;
	}

	/**
	 * Retrieves the mimeType from the provided security event.
	 * 
	 * @return String mime type such as text/html or video/mp4
	 */
	public String getMimeType() {
		return this.mimeType;
	}

	/**
	 * Retrieves the package name from the provided security event.
	 * 
	 * @return The package name of the calling App for which a device is
	 *         being accessed.
	 */
	public String getPackageName() {
		return this.packageName;
	}

	/**
	 * Retrieves the PID from the provided security event.
	 * 
	 * @return int of the PID of the process attempting to access the device
	 * 
	 */
	public int getPid() {
		return this.pid;
	}

	/**
	 * Retrieves the type from the provided security event.
	 * 
	 * @return A constant from Type.DEVICE_ACCESS or Type.SERVICE_TERMINATED.
	 */
	public Type getType() {
		return this.type;
	}

	/**
	 * Retrieves the UID from the provided security event.
	 * 
	 * @return the UID belonging to the calling process that has
	 *         attempted to access the device.
	 * 
	 */
	public int getUid() {
		return this.uid;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		sb.append(type);
		sb.append("/");
		sb.append(device);
		sb.append("/");
		sb.append(packageName);
		sb.append("/");
		sb.append(asfUserInfo);
		sb.append("]");
		return sb.toString();
	}

	/**
	 * The superclass writes first; the field order after it must match the Parcel constructor.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		if (dest != null) {
			dest.writeInt(type.ordinal());
			dest.writeInt(device.ordinal());
			dest.writeInt(pid);
			dest.writeInt(uid);
			dest.writeString(packageName);
			dest.writeInt(direction);
			dest.writeString(mimeType);

			// Lazily fills in asfUserInfo while writing, so the event is changed as a side effect
			// of parcelling.
			if (this.asfUserInfo == null) {
				// make sure we at least have an AsfUserInfo
				this.asfUserInfo = lookupAsfUserInfo();
			}
			// A null AsfUserInfo is still written and read back as null, which triggers a new
			// lookup on the receiving side.
			dest.writeParcelable(this.asfUserInfo, 0);
		}
	}

}
