package com.intel.asf;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Specification of a filesystem.  This object can be used to create a watch on a file/directory
 * within that filesystem, to assess the filesystem for a read-only or removable status, to obtain
 * the mount point path of the filesystem, or other.
 * @see {@link FilesystemSecurityManager#addWatch(Filesystem)}
 */
public class Filesystem implements Parcelable {
	
	/**
	 * Rebuilds instances sent across Binder through the private Parcel constructor.
	 */
	public static final Parcelable.Creator<Filesystem> CREATOR = new Parcelable.Creator<Filesystem>() {
		@Override
		public Filesystem createFromParcel(Parcel in) {
			return new Filesystem(in);
		}

		@Override
		public Filesystem[] newArray(int size) {
			return new Filesystem[size];
		}
	};
	private String deviceName;
	
	private boolean emulated;
	private String options;
	private String path;
	private boolean primary;
	private boolean removable;
	private boolean readOnly;
	private String type;
	
	/**
	 * Construct an instance to represent a filesystem.
	 * @param deviceName the device name of the filesystem; e.g. /dev/sdc1
	 * @param path the path at which the filesystem is mounted; e.g. /mnt/usb
	 * @param type the type of the filesystem; e.g. vfat
	 * @param options a string describing the filesystem options string; e.g. "rw,relatime,..."
	 * @param readOnly <i>true</i> will give a {@link Filesystem} object, with a method {@link #isReadOnly()} which will return <i>true</i>.
	 */
	public Filesystem(String deviceName, String path, String type, String options, boolean readOnly) {
		// Only readOnly is set here. primary, removable and emulated start false and can only be
		// changed through their setters.
		super();
		this.deviceName = deviceName;
		this.path = path;
		this.type = type;
		this.options = options;
		this.readOnly = readOnly;
	}
	/**
	 * Construct a {@link Filesystem} object from a {@link Parcel}.
	 * @param in the {@link Parcel} from which to construct the {@link Filesystem}
	 */
	private Filesystem(Parcel in) {
		deviceName = in.readString();
		path = in.readString();
		type = in.readString();
		options = in.readString();
		// The four flags travel as one boolean array in the order readOnly, primary, removable,
		// emulated, matching writeToParcel. If the array is missing or not exactly four long,
		// every flag stays false.
		boolean bools[] = in.createBooleanArray();
		if (bools != null && bools.length == 4) {
			readOnly = bools[0];
			primary = bools[1];
			removable = bools[2];
			emulated = bools[3];
		}
	}
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * @return the device name represented by this {@link Filesystem}; e.g. "/dev/sdc1"
	 */
	public String getDeviceName() {
		return deviceName;
	}
	/**
	 * @return a {@link String} describing the options specified when the filesystem was mounted at {@link #getPath()}
	 */
	public String getOptions() {
		return options;
	}
	/**
	 * @return a {@link String} providing the mountpoint path for this {@link Filesystem}
	 */
	public String getPath() {
		return path;
	}
	/**
	 * @return a {@link String} describing the type of this {@link Filesystem}; e.g. "vfat".
	 */
	public String getType() {
		return type;
	}
	/**
	 * @return whether this {@link Filesystem} has been flagged as emulated by the system.
	 */
	public boolean isEmulated() {
		return emulated;
	}
	/**
	 * @return whether this {@link Filesystem} has been flagged as primary by the system.
	 */
	public boolean isPrimary() {
		return primary;
	}
	/**
	 * @return whether this {@link Filesystem} has been flagged as read-only.
	 */
	public boolean isReadOnly() {
		return readOnly;
	}
	/**
	 * @return whether this {@link Filesystem} has been flagged as removable by the system.
	 */
	public boolean isRemovable() {
		return removable;
	}
	
	/**
	 * Set whether this {@link Filesystem} is to be flagged as emulated or not.
	 * @param emulated pass <i>true</i> to flag this {@link Filesystem} as emulated.
	 */
	public void setEmulated(boolean emulated) {
		this.emulated = emulated;
	}
	/**
	 * Set whether this {@link Filesystem} is to be flagged as primary or not.
	 * @param primary pass <i>true</i> to flag this {@link Filesystem} as primary.
	 */
	public void setPrimary(boolean primary) {
		this.primary = primary;
	}
	/**
	 * Set whether this {@link Filesystem} is to be flagged as removable or not.
	 * @param removable <i>true</i> to flag this {@link Filesystem} as removable.
	 */
	public void setRemovable(boolean removable) {
		this.removable = removable;
	}
	@Override
	public String toString() {
		StringBuilder ret = new StringBuilder();
		// Produces e.g. "Filesystem[/mnt/usb]={dev=/dev/sdc1 type=vfat opts=rw readOnly}". Null
		// fields print as "null", and only the flags that are true are appended.
		ret.append("Filesystem[" + path + "]={");
		ret.append("dev=" + deviceName + " ");
		ret.append("type=" + type + " ");
		ret.append("opts=" + options);
		if (readOnly) {
			ret.append(" readOnly");
		}
		if (primary) {
			ret.append(" primary");
		}
		if (removable) {
			ret.append(" removable");
		}
		if (emulated) {
			ret.append(" emulated");
		}
		ret.append("}");
		return ret.toString();
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(deviceName);
		dest.writeString(path);
		dest.writeString(type);
		dest.writeString(options);
		// The order of writes must match the Parcel constructor exactly: four strings, then the
		// flag array in this order. Reordering either side silently swaps fields.
		dest.writeBooleanArray(new boolean[]{ readOnly, primary, removable, emulated });
	}
	
}
