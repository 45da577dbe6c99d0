/*
 * Holds a typed property value that is a long, a string, a byte buffer, a list of nested
 * properties or a keyed set of nested properties, so values can nest into trees. The constructor
 * used fixes type, and getType tells which getter returns the real value, while the other getters
 * return field defaults. Set is a string-keyed map of properties in which setting null removes the
 * key. String constants name the keys, and the int constants and enums give codes for cache modes,
 * value types, app types and APK kinds.
 */
package com.zenrivio.mcs;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class McsProperty {
    public final static int CACHEDEFAULT = 0;
    public final static int CACHEONLY = 1;
    public final static int NOCACHE = 2;

    /**
     * The keys are decimal strings grouped by range, such as the 1000s for device info and the
     * 2000s for network settings; ANALYZER_ANALYSIS is the one exception, being a word.
     */
    public static final String PRODUCTVERSION = "1";
    public static final String PARTNERNAME = "2";
    public static final String AFFID = "3";
    public static final String SERIALNUMBER = "4";
    public static final String CUSTOMERNUMBER = "5";
    public static final String DEFAULT_APPID = "6";
    public static final String THREADS_LOCALSCANNERS = "7";
    public static final String THREADS_REMOTESCANNERS = "8";

    public static final String DEVINFO_MCC = "1000";
    public static final String DEVINFO_MNC = "1001";
    public static final String DEVINFO_IMSI = "1002";
    public static final String DEVINFO_LOCALE = "1003";
    public static final String DEVINFO_COUNTRY_CODE = "1004";
    public static final String DEVINFO_OPTIMAL_THREADS = "1005";

    public static final String NETWORK_AVAILABLE = "2000";
    public static final String NETWORK_TIMEOUT_CONNECT = "2001";
    public static final String NETWORK_TIMEOUT_RECEIVE = "2002";
    public static final String NETWORK_TIMEOUT_SEND = "2003";

    public static final String NETWORK_HTTP_PROXY_ADDR = "2004";  // Proxy setting
    public static final String NETWORK_HTTP_PROXY_PORT = "2005";
    public static final String NETWORK_HTTP_PROXY_AUTHTYPE = "2006";
    public static final String NETWORK_HTTP_PROXY_USERNAME = "2007";
    public static final String NETWORK_HTTP_PROXY_PASSWORD = "2008";

    public static final String NETWORK_SOCKS_PROXY_ADDR = "2009";
    public static final String NETWORK_SOCKS_PROXY_PORT = "2010";
    public static final String NETWORK_SOCKS_PROXY_AUTHTYPE = "2011";
    public static final String NETWORK_SOCKS_PROXY_USERNAME = "2012";
    public static final String NETWORK_SOCKS_PROXY_PASSWORD = "2013";
    public static final String NETWORK_SOCKS_PROXY_RESOLVE_HOST_BY_CLIENT = "2014";
    public static final String NETWORK_WIFI_AVAILABLE = "2015";

    public static final String FILE_SIZE = "5000";
    public static final String FILE_PATH = "5001";

    public static final String HASH_SHA256 = "5012";
    public static final String ANALYZER_ANALYSIS = "analysis";

    public static final String APP_TYPE = "6000";
    public static final String APP_IDENTIFIER = "6001";
    public static final String APP_VERSION_CODE = "6002";

    public static final String ANDROID_SIGNATURES = "10000";
    public static final String ANDROID_VERSION_NAME = "10001";  // This is the version name (e.g. "1.0") of the package
    public static final String ANDROID_APK_TYPE = "10002";
    public static final String ANDROID_DEXHASHES = "10003";
    public static final String ANDROID_DEVELOPERID = "10004";
    public static final String ANDROID_INSTALLER_PACKAGE = "10005";
    public static final String ANDROID_APPLICATIONINFO_FLAGS = "10006";
    public static final String ANDROID_DISABLE_PREDEFINED_TRUSTED_INSTALLERS= "10007";

    public static final String ANDROID_EXPLOIT_JANUS_DEVICE = "10100";
    public static final String ANDROID_EXPLOIT_JANUS_APK = "10101";

    /**
     * These are the codes returned by getType; each constructor sets exactly one of them.
     */
    public final static int TYPE_INT = 0;
    public final static int TYPE_STRING = 1;
    public final static int TYPE_BINARY = 2;
    public final static int TYPE_LIST = 3;
    public final static int TYPE_SET = 4;
    /**
     * Only the field matching type holds the value; the rest stay null or 0.
     */
    private ByteBuffer binaryValue;
    private int type;
    private long longValue;
    private List<McsProperty> listValue;
    private Set setValue;
    private String stringValue;

    /**
     * Integer properties store a long, so getInt returns a 64-bit value even though the tag is
     * TYPE_INT.
     */
    public McsProperty(long value) {
        this.longValue = value;
        this.type = TYPE_INT;
    }

    public McsProperty(String value) {
        this.stringValue = value;
        this.type = TYPE_STRING;
    }

    /**
     * Keeps the caller's buffer reference rather than a copy, so later changes to its contents or
     * position show through getBinary.
     */
    public McsProperty(ByteBuffer value) {
        this.binaryValue = value;
        this.type = TYPE_BINARY;
    }

    /**
     * The list is kept by reference, and its elements are themselves properties, which lets values
     * nest to any depth.
     */
    public McsProperty(List<McsProperty> list) {
        this.listValue = list;
        this.type = TYPE_LIST;
    }

    public McsProperty(Set set) {
        this.setValue = set;
        this.type = TYPE_SET;
    }

    /**
     * Returns 0 when type is not TYPE_INT, since longValue keeps its default; check getType first.
     */
    public long getInt() {
        return this.longValue;
    }

    public String getString() {
        return this.stringValue;
    }

    public ByteBuffer getBinary() {
        return this.binaryValue;
    }

    public List<McsProperty> getList() {
        return this.listValue;
    }

    public Set getSet() {
        return this.setValue;
    }

    public int getType() {
        return this.type;
    }

    /**
     * A keyed collection of properties backed by a HashMap; keys are unique, so setting an
     * existing ID replaces its property.
     */
    public static class Set {

        private HashMap<String, McsProperty> entries;

        public Set() {
            this.entries = new HashMap<String, McsProperty>();
        }

        /**
         * Merges another set into this one; on a shared key the argument's property wins, and keys
         * found only in this set are kept.
         */
        public void set(Set set) {
            this.entries.putAll(set.entries);
        }

        /**
         * Copies the map, so adding or removing keys on either set leaves the other unchanged,
         * while the McsProperty values themselves are shared.
         */
        public Set(Set set) {
            this.entries = new HashMap<String, McsProperty>(set.entries);
        }

        /**
         * Passing null removes ID instead of storing null; for example, set("5000", null) on a set
         * holding "5000" drops that entry and getSize falls by one.
         */
        public void set(String ID, McsProperty property) {
            if (property == null) {
                this.entries.remove(ID);
            } else {
                this.entries.put(ID, property);
            }
        }

        /**
         * Builds a one-entry set through an anonymous HashMap subclass whose initializer puts the
         * pair; unlike set, a null property is stored here as an entry.
         */
        public Set(final String ID, final McsProperty property) {
            this.entries = new HashMap<String, McsProperty>(){{
                this.put(ID, property);
            }};
        }

        /**
         * Returns null for an absent ID, and also for an ID mapped to null by the single-entry
         * constructor.
         */
        public McsProperty get(String ID) {
            return this.entries.get(ID);
        }

        /**
         * Iterates the keys, not the properties, in HashMap order, which is unspecified; pass each
         * key to get to read its value.
         */
        public Iterator getIterator() {
            return this.entries.keySet().iterator();
        }

        public int getSize() { return this.entries.size(); }
    }

    /**
     * getValue gives the code for each app type; APK is 0.
     */
    public enum AppType {
        APK(0);

        private final int mValue;

        AppType(int value) {
            mValue = value;
        }


        public int getValue() {
            return mValue;
        }
    }

    /**
     * Codes start at 1, so SYSTEM is 1 and DOWNLOAD is 2, whereas the ordinals would be 0 and 1.
     */
    public enum AndroidApkType {
        SYSTEM(1), DOWNLOAD(2);
        private final int mValue;

        AndroidApkType(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }
}
