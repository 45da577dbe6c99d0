package com.zenrivio.sdk.vsm.scan;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.HashMap;

/**
 * VSMMetaData is the base class to store meta data.
 *
 */
public class VSMMetaData implements Parcelable {

    private HashMap<String, Object> metaMap;

    /**
     * VSMMetaData
     */
    public VSMMetaData() {
        this.metaMap = new HashMap<>(1);
    }

    /**
     * VSMMetaData
     */
    private VSMMetaData(Parcel source) {

        int length = source.readInt();

        if (length > 0) {
            byte[] bt = new byte[length];
            source.readByteArray(bt);
            this.putMetaMapBytes(bt);
        }
        if (this.metaMap == null) {
            this.metaMap = new HashMap<>(1);
        }

    }

    /**
     * Indicate whether this metadata has the requested key.
     *
     * @param key The requested key.
     * @return true if success,false for failure.
     */
    public boolean containsKey(String key) {
        return metaMap.containsKey(key);
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable instance's
     * marshaled representation. For example, if the object will include a
     * file descriptor in the output of {@link #writeToParcel(android.os.Parcel, int)},
     * the return value of this method must include the
     * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Return the value associated with the given key, or null.
     *
     * @param key The requested key.
     * @return the value associated with the given key, or null.
     */
    public Object getMeta(String key) {
        return metaMap.get(key);
    }

    /**
     * Get metadata map as byte array.
     *
     * @return Metadata as byte array.
     */
    synchronized public byte[] getMetaMapBytes() {
        byte[] bt = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(metaMap);

            bt = bos.toByteArray();
            oos.close();
        } catch (Exception e) {
            e.printStackTrace();

        }

        return bt;
    }

    /**
     * Add a value into the mapping of this meta data, will
     * replace any existing value for the given key.  Either key or value may be
     * null.
     *
     * @param key   the key name.
     * @param value the value.
     */
    public void putMeta(String key, Object value) {
        metaMap.put(key, value);
    }

    /**
     * Set metadata map bytes.
     *
     * @param btBuffer Metadata map bytes.
     */
    synchronized public void putMetaMapBytes(byte[] btBuffer) {
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(btBuffer);
            ObjectInputStream ois = new ObjectInputStream(bais) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc)
                        throws IOException, ClassNotFoundException {
                    if (!isAllowedMetaClass(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "Unsupported metadata class");
                    }
                    return super.resolveClass(desc);
                }
            };
            this.metaMap = (HashMap<String, Object>) ois.readObject();
            ois.close();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private static boolean isAllowedMetaClass(String name) {
        boolean array = name.startsWith("[");
        String n = name.replaceFirst("^\\[+", "");
        if (array) {
            if (n.length() == 1) {
                return true;
            }
            n = n.substring(1, n.length() - 1);
        }
        return n.startsWith("com.zenrivio.sdk.")
                || (n.startsWith("java.lang.") && n.indexOf('.', 10) < 0)
                || (n.startsWith("java.util.") && n.indexOf('.', 10) < 0);
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        byte[] bt = this.getMetaMapBytes();
        if (bt == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(bt.length);
            dest.writeByteArray(bt);
        }
    }

    public static final Creator<VSMMetaData> CREATOR
            = new Creator<VSMMetaData>() {
        @Override
        public VSMMetaData createFromParcel(final Parcel in) {
            return new VSMMetaData(in);
        }

        @Override
        public VSMMetaData[] newArray(final int size) {
            return new VSMMetaData[size];
        }
    };
}
