package com.zenrivio.dsf.scan.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrivio.utils.ThreatPrivacyIssue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.HashMap;

final public class Threat implements Parcelable, ThreatPrivacyIssue {

    public static final String THREAT_META_MC_REP_APP_HASH = "ThreatMeta.MCAppHash";
    private final String infectedObjType; // app type, device type, file type
    private final String infectedObjID; // app installFileUri, device category,
    // file path
    private final String infectedObjName;
    private final String infectedObjUri;
    private final Type type;
    private final String name;
    private final String variant;
    private final String elementName;
    private final int weight;
    /**
     * Computed once in the constructor, or read back from a Parcel, and never recomputed; equals
     * and hashCode rely on it alone.
     */
    private final int hash;

    /**
     * Created by the first putMeta or by a successful putMetaMapBytes. Null means no metadata, and
     * the accessors return null in that case.
     */
    private HashMap<String, String> metaMap = null;

    /**
     * Throws IllegalArgumentException for a null object type, object ID, threat type, name or
     * object name. A null variant or element becomes the empty string, so the hash input never
     * contains the text null.
     */
    private Threat(String objType, String objPath, Type type, String name,
            String variant, String element, int weight, String objName) {
        super();
        if (objType == null || objPath == null || type == null 
                || name == null || objName == null ) {
            throw new IllegalArgumentException();
        }
        this.infectedObjType = objType;
        this.infectedObjID = objPath;
        this.type = type;
        this.name = name;
        this.variant = (variant == null) ? "" : variant;
        this.elementName = (element == null) ? "" : element;
        this.weight = weight;
        this.infectedObjName = objName;
        this.infectedObjUri = objType + "://" + objPath;
        this.hash = (this.infectedObjUri + type.getTypeString() + name 
                + this.variant + this.elementName + objName).hashCode();
    }

    /**
     * Rebuilds a threat from another's identity fields, giving an equal hash, but leaves the
     * metadata map behind.
     */
    public static Threat create(Threat t) {
        return new Threat(
                t.getInfectedObjType(),
                t.getInfectedObjID(),
                t.getType(),
                t.getName(),
                t.getVariant(),
                t.getElementName(),
                t.getWeight(),
                t.getInfectedObjName());
    }

    public static Threat create(String objType, String objPath, Type type,
            String name, String variant, String element, int weight,
            String objName) {
        return new Threat(objType, objPath, type, name, variant, element,
                weight, objName);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The URI and hash are read back
     * rather than recomputed, and a leading metadata length of zero means no map follows.
     */
    private Threat(Parcel src) {
        this.infectedObjType = src.readString();
        this.infectedObjID = src.readString();
        this.type = Type.getType(src.readString());
        this.name = src.readString();
        this.variant = src.readString();
        this.elementName = src.readString();
        this.weight = src.readInt();
        this.infectedObjName = src.readString();
        this.infectedObjUri = src.readString();
        this.hash = src.readInt();

        final int mapSize = src.readInt();
        if (mapSize > 0) {
            final byte[] data = new byte[mapSize];
            src.readByteArray(data);
            putMetaMapBytes(data);
        }
    }

    public static String buildObjUri(String objType, String objID) {
        return objType + "://" + objID;
    }

    public static String getObjContentType(String objUri) {
        int pos = objUri.indexOf("://");
        if (-1 == pos) {
            return null;
        }
        return objUri.substring(0, pos);
    }

    public static String getObjID(String objUri) {
        int pos = objUri.indexOf("://");
        if (-1 == pos) {
            return null;
        }

        return objUri.substring(pos + 3); // 3 for "://"
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Equal only for the exact Threat class with the same stored hash; metadata plays no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || o.getClass() != Threat.class) {
            return false;
        }

        final Threat other = (Threat) o;
        return (this.hashCode() != other.hashCode()) ? false : true;
    }

    /**
     * Every Type constant has a case, so the default branch is not reached with the current enum.
     * Spam and Other count as Malware even though their severity sits below the PUP types.
     */
    public Category getCategory() {
        switch (this.getType()) {
            case Ransomware:
            case Exploit:
            case Malware:
            case Phishing:
            case Trojan:
            case Virus:
            case Spam:
            case Other:
                return Category.Malware;
            case PUP_SPYWARE:
            case PUP_ADWARE:
            case PUP:
            case Suspicious:
                return Category.PUP;
            default:
                return Category.Generic;
        }
    }

    public String getElementName() {
        return elementName;
    }

    public String getInfectedObjID() {
        return infectedObjID;
    }

    public String getInfectedObjName() {
        return infectedObjName;
    }

    public String getInfectedObjType() {
        return infectedObjType;
    }

    public String getInfectedObjUri() {
        return infectedObjUri;
    }

    public synchronized String getMeta(String key) {
        if (metaMap == null) {
            return null;
        }
        return metaMap.get(key);
    }

    /**
     * Serializes the map with Java object serialization. Returns null when there is no map, or
     * when writing throws before the bytes are taken.
     */
    public synchronized byte[] getMetaMapBytes() {
        if (metaMap == null) {
            return null;
        }

        byte[] out = null;
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream objOut = new ObjectOutputStream(byteOut);
            objOut.writeObject(metaMap);
            out = byteOut.toByteArray();
            objOut.close();
        } catch (Exception e) {
        }
        return out;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public String getVariant() {
        return variant;
    }

    public int getWeight() {
        return weight;
    }

    @Override
    public int hashCode() {
        return this.hash;
    }

    public synchronized void putMeta(String key, String value) {
        if (metaMap == null) {
            metaMap = new HashMap<String, String>();
        }
        metaMap.put(key, value);
    }

    /**
     * Replaces the whole map rather than merging into it. Any failure is swallowed and leaves the
     * previous map in place, including null bytes or a top-level String instead of a map.
     */
    public synchronized void putMetaMapBytes(byte[] bytes) {
        try {
            ByteArrayInputStream byteIn = new ByteArrayInputStream(bytes);
            ObjectInputStream objIn = new ObjectInputStream(byteIn) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc)
                        throws IOException, ClassNotFoundException {
                    // Only HashMap and String may be resolved while reading, and proxy classes are
                    // always refused, so a stream naming any other class fails before that class
                    // is loaded.
                    final String className = desc.getName();
                    if (!HashMap.class.getName().equals(className)
                            && !String.class.getName().equals(className)) {
                        throw new InvalidClassException(className, "Unexpected class");
                    }
                    return super.resolveClass(desc);
                }

                @Override
                protected Class<?> resolveProxyClass(String[] interfaces)
                        throws IOException, ClassNotFoundException {
                    throw new InvalidClassException("Unexpected proxy class");
                }
            };
            metaMap = (HashMap<String, String>) objIn.readObject();
            objIn.close();
        } catch (Exception e) {
        }
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. The map goes as a length
     * followed by the byte array, or a single zero when there is none; the constructor sizes its
     * buffer from that length.
     */
    @Override
    public synchronized void writeToParcel(Parcel dest, int flags) {
        dest.writeString(infectedObjType);
        dest.writeString(infectedObjID);
        dest.writeString(type.getTypeString());
        dest.writeString(name);
        dest.writeString(variant);
        dest.writeString(elementName);
        dest.writeInt(weight);
        dest.writeString(infectedObjName);
        dest.writeString(infectedObjUri);
        dest.writeInt(hash);

        final byte[] mapBytes = getMetaMapBytes();
        if (mapBytes == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(mapBytes.length);
            dest.writeByteArray(mapBytes);
        }
    }

    final public static Creator<Threat> CREATOR = new Creator<Threat>() {
        @Override
        public Threat createFromParcel(Parcel source) {
            return new Threat(source);
        }

        @Override
        public Threat[] newArray(int size) {
            return new Threat[size];
        }
    };

    public enum Category {
        Malware, PUP, Generic
    }

    /**
     * Each type carries a display string, used in parcels and in the hash, and a severity running
     * from 100 for Ransomware down to 10 for Other.
     */
    public enum Type {
        Ransomware("Ransom", 100),
        Exploit("Exploit", 90),
        Malware("Malware", 80),
        Phishing("Phishing", 70),
        Trojan("Trojan", 60),
        Virus("Virus", 50),
        PUP_SPYWARE("Spyware", 42),
        PUP_ADWARE("Adware", 41),
        PUP("PUP", 40),
        Spam("Spam", 30),
        Suspicious("Suspicious", 20),
        Other("Other", 10);

        /**
         * Cached because values() returns a new array on every call, and getType scans this array
         * on each lookup.
         */
        private final static Type[] ALL_TYPES = Type.values();
        private final String mTypeName;
        private final int mSeverity;

        Type(String typeName, int severity) {
            this.mTypeName = typeName;
            this.mSeverity = severity;
        }

        /**
         * Matches the display string exactly, not the constant name: "Ransom" gives Ransomware,
         * while "Ransomware" or any unknown string gives null.
         */
        public static Type getType(String typeName) {
            for (Type t : ALL_TYPES) {
                if (t.getTypeString().equals(typeName)) {
                    return t;
                }
            }
            return null;
        }

        public int getSeverity() {
            return mSeverity;
        }

        public String getTypeString() {
            return this.mTypeName;
        }
    }
}
