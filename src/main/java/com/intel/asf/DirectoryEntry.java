/*
 * Carries the metadata of one file or directory entry from a container between processes as a
 * Parcelable. The flags bitmask decides which sections are marshalled: stat fields, e2fs attribute
 * fields and extended attributes. writeToParcel() emits flags, path and security context first and
 * then each enabled section in a fixed order, and the private Parcel constructor reads them back
 * in exactly that order. A change to one side's order must therefore be made on the other side
 * too. Apart from setPath() and the live attribute map, the only way to fill the fields is
 * unmarshalling.
 */
package com.intel.asf;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a container directory entry.
 */
public class DirectoryEntry implements Parcelable {

    /**
     * Works out to 131072 bytes.
     */
    public static final int MAX_PARCEL_SIZE = 128 * 1024;

    /**
     * Bit flags that select parcel sections; they are ORed together into the flags field.
     */
    public static final int INCLUDE_STAT_FIELDS = 1;
    public static final int INCLUDE_E2FS_ATTRIBUTE_FIELDS = 2;
    public static final int INCLUDE_EXTENDED_ATTRIBUTE_FIELDS = 4;
    /**
     * The three bits combine as 1 | 4 | 2 = 7, so every section is selected.
     */
    public static final int INCLUDE_ALL_FIELDS = 
            INCLUDE_STAT_FIELDS |
            INCLUDE_EXTENDED_ATTRIBUTE_FIELDS |
            INCLUDE_E2FS_ATTRIBUTE_FIELDS;

    private long accessTime; // stat.atime
    private long blockSize; // stat.blksize
    private long blocks; // stat.blocks
    private long containerDeviceId; // stat.dev from the container
    private long deviceId; // stat.rdev if char or block device
    private long modificationTime;
    private long inodeNumber; // stat.ino
    private int e2fsFlags;
    private int e2fsFileVersion;
    /**
     * Starts with all sections selected, so an entry built with the public constructor writes
     * every section, even with zeroed stat fields.
     */
    private int flags = INCLUDE_ALL_FIELDS;
    private int gid; // stat.gid
    private long linkCount; // stat.nlink
    private int mode; // stat.mode
    private String path;
    private long size; // stat.size in bytes
    private String securityContext;
    private long statusChangeTime; // stat.ctime
    private String symlinkTarget;
    /**
     * The initializer also runs for unmarshalled entries, so when the stat bit is clear the type
     * stays REGULAR_FILE after reading.
     */
    private Type type = Type.REGULAR_FILE;
    private int uid;

    /**
     * Created up front so the reader can add attributes and getExtendedAttributes() does not
     * return null for an entry with no attributes.
     */
    private Map<String, byte[]> extendedAttributes = new HashMap<String, byte[]>();

    /**
     * Constants travel as ordinals, so reordering or inserting values changes how already
     * marshalled data is read.
     */
    public enum Type {
        UNKNOWN,
        REGULAR_FILE,
        DIRECTORY,
        CHARACTER_DEVICE,
        BLOCK_DEVICE,
        FIFO,
        SYMBOLIC_LINK,
        SOCKET
    }
    
    public DirectoryEntry(String path, Type type) {
        this.path = path;
        this.type = type;
    }

    /*
     * NOTE: this constructor must be private because package users are
     * discouraged from creating instances. Creator.createFromParcel()
     * creates instances on their behalf.
     */
    private DirectoryEntry(Parcel source) {
        // Must be read first, because its bits decide which of the following sections are present
        // in the parcel.
        this.flags = source.readInt();

        this.path = source.readString();
        this.securityContext = source.readString();

        if ((flags & INCLUDE_STAT_FIELDS) != 0) {
            this.containerDeviceId = source.readLong();
            this.inodeNumber = source.readLong();
            this.mode = source.readInt();
            // An ordinal outside 0 to 7 makes values()[...] throw ArrayIndexOutOfBoundsException.
            this.type = Type.values()[source.readInt()];
            this.linkCount = source.readLong();
            this.uid = source.readInt();
            this.gid = source.readInt();
            this.deviceId = source.readLong();
            this.size = source.readLong();
            this.blockSize = source.readLong();
            this.blocks = source.readLong();
            this.accessTime = source.readLong();
            this.modificationTime = source.readLong();
            this.statusChangeTime = source.readLong();

            // The target is present only for symbolic links; the writer uses the same condition,
            // so the two stay aligned.
            if (this.type == Type.SYMBOLIC_LINK) {
                this.symlinkTarget = source.readString();
            }
        }

        if ((flags & INCLUDE_E2FS_ATTRIBUTE_FIELDS) != 0) {
            this.e2fsFlags = source.readInt();
            this.e2fsFileVersion = source.readInt();
        }

        if ((INCLUDE_EXTENDED_ATTRIBUTE_FIELDS & flags) != 0) {
            // Each attribute is preceded by the int 1, and the writer ends the list with 0; any
            // value other than 1 ends the loop.
            boolean has_attribute = true;

            while (has_attribute) {
                has_attribute = (source.readInt() == 1);
                if (has_attribute) {
                    String name = source.readString();
                    byte[] value = source.createByteArray();

                    // A null array comes back when a null value was written, because
                    // writeByteArray(null) stores length -1; such an attribute is logged and
                    // dropped.
                    if (value == null) {
                        Log.e("DirectoryEntry", "error unmarshalling attribute value");
                    } else {
                        // If a name repeats, the later value replaces the earlier one.
                        extendedAttributes.put(name, value);
                    }
                }
            }
        }
    }
    
    /**
     * Replaces the path of this entry.
     *
     * @param path the new path for the object
     */
    void setPath(String path) {
        // Package-private, so only code in this package can rename an entry after it is created.
        this.path = path;
    }
    
    /**
     * @return descriptor
     */
    public int describeContents() {
        return 0;
    }

    /**
     * @return the accessTime
     */
    public long getAccessTime() {
        return accessTime;
    }

    /**
     * @return the blockSize
     */
    public long getBlockSize() {
        return blockSize;
    }

    /**
     * @return the blocks
     */
    public long getBlocks() {
        return blocks;
    }

    /**
     * @return the containerDeviceId
     */
    public long getContainerDeviceId() {
        return containerDeviceId;
    }

    /**
     * @return the deviceId
     */
    public long getDeviceId() {
        return deviceId;
    }

    /**
     * @return the e2fsFileVersion
     */
    public int getE2fsFileVersion() {
        return e2fsFileVersion;
    }

    /**
     * @return the e2fsFlags
     */
    public int getE2fsFlags() {
        return e2fsFlags;
    }

    /**
     * @return the extendedAttributes
     */
    public Map<String, byte[]> getExtendedAttributes() {
        // Returns the live map, so changes a caller makes are included the next time the entry is
        // marshalled.
        return extendedAttributes;
    }

    /**
     * @return the flags
     */
    public int getFlags() {
        return flags;
    }

    /**
     * @return the gid
     */
    public int getGid() {
        return gid;
    }

    /**
     * @return the inodeNumber
     */
    public long getInodeNumber() {
        return inodeNumber;
    }

    /**
     * @return the linkCount
     */
    public long getLinkCount() {
        return linkCount;
    }

    /**
     * @return the mode
     */
    public int getMode() {
        return mode;
    }

    /**
     * @return the modificationTime
     */
    public long getModificationTime() {
        return modificationTime;
    }

    /**
     * @return the file name (after the last separator)
     */
    public String getName() {
        // A null path gives a null name.
        String filename = null;

        if (path != null) {
            // For example, "/data/app/a.apk" gives "a.apk", a path with no separator is returned
            // whole, and "/data/" gives the empty string.
            int slash = path.lastIndexOf(File.separator);
            if (slash == -1) {
                filename = path;
            } else {
                filename = path.substring(slash + 1);
            }
        }

        return filename;
    }

    /**
     * @return the path
     */
    public String getPath() {
        return path;
    }

    /**
     * @return the size
     */
    public long getSize() {
        return size;
    }

    /**
     * @return the statusChangeTime
     */
    public long getStatusChangeTime() {
        return statusChangeTime;
    }

    /**
     * @return the type
     */
    public Type getType() {
        return type;
    }

    /**
     * @return the uid
     */
    public int getUid() {
        return uid;
    }

    public String toString() {
        return "DirectoryEntry[" + path + "]";
    }

    /**
     * Converts the entry into a Parcel.
     * @see Parcelable
     * @param source the Parcel to write the DirectoryEntry into
     */
    public void writeToParcel(Parcel source, int ignorableFlags) {
        // Written first so the reader knows which sections follow; the flags argument of this
        // method is not used.
        source.writeInt(flags);
        source.writeString(path);
        source.writeString(securityContext);

        // The field order here must match the private constructor field for field.
        if ((flags & INCLUDE_STAT_FIELDS) != 0) {
            source.writeLong(containerDeviceId);
            source.writeLong(inodeNumber);
            source.writeInt(mode);
            source.writeInt(type.ordinal());
            source.writeLong(linkCount);
            source.writeInt(uid);
            source.writeInt(gid);
            source.writeLong(deviceId);
            source.writeLong(size);
            source.writeLong(blockSize);
            source.writeLong(blocks);
            source.writeLong(accessTime);
            source.writeLong(modificationTime);
            source.writeLong(statusChangeTime);

            if (this.type == Type.SYMBOLIC_LINK) {
                source.writeString(symlinkTarget);
            }
        }

        if ((flags & INCLUDE_E2FS_ATTRIBUTE_FIELDS) != 0) {
            source.writeInt(e2fsFlags);
            source.writeInt(e2fsFileVersion);
        }

        if ((INCLUDE_EXTENDED_ATTRIBUTE_FIELDS & flags) != 0) {
            // HashMap iteration order is unspecified, which does not matter because the reader
            // keys each value by its name.
            for (Map.Entry<String, byte[]> attr : extendedAttributes.entrySet()) {
                source.writeInt(1);
                source.writeString(attr.getKey());
                source.writeByteArray(attr.getValue());
            }

            // Terminator the reader's loop waits for; without it the reader would read past the
            // attribute list.
            source.writeInt(0);
        }
    }

    /**
     * This is used internally by Parcelable to de-serialize instances of
     * DirectoryEntry from Parcels.
     * @see Parcelable
     */
    public static final Parcelable.Creator<DirectoryEntry> CREATOR = new Creator<DirectoryEntry>() {
            public DirectoryEntry createFromParcel(Parcel source) {
                // Delegates to the private constructor, which is the only way outside code obtains
                // unmarshalled instances.
                return new DirectoryEntry(source);
            }

            public DirectoryEntry[] newArray(int size) {
                return new DirectoryEntry[size];
            }
        };
}
