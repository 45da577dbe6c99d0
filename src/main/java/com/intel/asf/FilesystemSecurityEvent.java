package com.intel.asf;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Specialization of {@link SecurityEvent} used to describe filesystem security events.
 * <br><br>Such events are delivered to the {@link OnSecurityEventListener} registered
 * through {@link FilesystemSecurityManager#setOnSecurityEventListener(OnSecurityEventListener)}.
 */
public class FilesystemSecurityEvent extends SecurityEvent {
	
	public static enum Type {
		MODIFY,  // the file represented by the DirectoryEntry was modified
		CLOSE_WRITE, // the file represented by the DirectoryEntry was closed
		DELETE, // the file represented by the DirectoryEntry was deleted
		QUEUE_OVERFLOW, // notification there was a queue overflow
		SERVICE_TERMINATED, // notification that the remote service has terminated
		MOUNT, // notification directory was mounted
		UNMOUNT, // notification that directory tree was unmounted
		MOVED_TO,  // the file was moved to the path specified in the DirectoryEntry
		MOVED_FROM, // the file that was represented by the DirectoryEntry was moved from that path
		ATTRIB_CHANGE,  // the attributes of the file represented by the DirectoryEntry were changed
		EXCEPTION		// delivered when some sort of exception has occurred related to a previously-deployed security-event filesystem watch
	}
	
	public static final Parcelable.Creator<FilesystemSecurityEvent> CREATOR = new Parcelable.Creator<FilesystemSecurityEvent>() {
		@Override
		public FilesystemSecurityEvent createFromParcel(Parcel in) {
			// The base creator is expected to build this subclass from the parcel. If it produces
			// some other SecurityEvent, the cast throws ClassCastException.
			return (FilesystemSecurityEvent) SecurityEvent.CREATOR.createFromParcel(in);
		}
		
		@Override
		public FilesystemSecurityEvent[] newArray(int size) {
			return new FilesystemSecurityEvent[size];
		}
	};
	
	private DirectoryEntry directoryEntry;
	
	private Type eventType;
	
	private FilesystemException exception;
	
	private String mountPoint;
	
	public FilesystemSecurityEvent() {
		super();
	}
	public FilesystemSecurityEvent(Type eventType) {
		super();
		this.eventType = eventType;
	}
	public FilesystemSecurityEvent(Type eventType, String mountPoint) {
		super();
		this.mountPoint = mountPoint;
		this.eventType = eventType;
	}
	FilesystemSecurityEvent(Parcel in) {
		super();
		
		// Reads the ordinal written by writeToParcel, so reordering Type constants breaks events
		// exchanged with a peer built from a different order. An out-of-range ordinal throws
		// ArrayIndexOutOfBoundsException.
		eventType = Type.values()[in.readInt()];
		// MOUNT and UNMOUNT carry a mount point. Every other type carries a directory entry and an
		// exception.
		if (getType() != Type.MOUNT && getType() != Type.UNMOUNT) {
			directoryEntry = (DirectoryEntry)in.readParcelable(DirectoryEntry.class.getClassLoader());
			exception = (FilesystemException)in.readParcelable(FilesystemException.class.getClassLoader());
		} else {
			mountPoint = (in.readString());
			exception = (FilesystemException)in.readParcelable(FilesystemException.class.getClassLoader());
		}
	}
	@Override
	public int describeContents() {
		return 0;
	}
	public DirectoryEntry getDirectoryEntry() {
		return directoryEntry;
	}
	public FilesystemException getException() {
		return exception;
	}
	public String getMountPoint() {
		return mountPoint;
	}
	public FilesystemSecurityEvent.Type getType() {
		return eventType;
	}
	public void setDirectoryEntry(DirectoryEntry directoryEntry) {
		this.directoryEntry = directoryEntry;
	}
	public void setException(FilesystemException exception) {
		this.exception = exception;
	}
	public void setType(Type t) {
		eventType = t;
	}

	@Override
	public String toString() {
		// Mount events print their mount point. Other events print the entry name, or "null" when
		// there is no entry.
		if (eventType == Type.MOUNT || eventType == Type.UNMOUNT) {
			return new StringBuilder().append("FS[")
				.append(eventType.name()).append("|")
				.append(mountPoint).append("]").toString();
		} else {
			return new StringBuilder().append("FS[")
				.append(eventType.name()).append("|")
				.append(directoryEntry == null ? "null" : "name=" + directoryEntry.getName()).append("]")
				.toString();
		}
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// For MOUNT and UNMOUNT an exception is also written after the mount point, and the Parcel
		// constructor reads it back after the mount point.
		dest.writeInt(eventType.ordinal());
		if (getType() != Type.MOUNT && getType() != Type.UNMOUNT) {
			dest.writeParcelable(directoryEntry, 0);
			dest.writeParcelable(exception, 0);
		} else {
			dest.writeString(mountPoint);
			dest.writeParcelable(exception, 0);
		}
	}
	
}
