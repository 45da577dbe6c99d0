/*
 * Pairs a numeric parameter ID with one value that is a boolean, an int or an arbitrary object. It
 * records which kind was given so getValue can return the value boxed. The constructor overload
 * chosen at the call site fixes the kind, and there are no setters, so the ID and value stay as
 * built. Two nested enums map network-requirement and retry-backoff choices to fixed int codes
 * through getValue.
 */
package com.zenrivio.mcs;

public class McsParameter {
    /**
     * getValue returns the explicit code given to each constant; it equals the ordinal here only
     * because the constants are listed in order from 0 to 4.
     */
    public enum REQUIRED_NETWORK_TYPE {
        NOT_REQUIRED(0),
        CONNECTED(1),
        UNMETERED(2),
        NOT_ROAMING(3),
        METERED(4);

        private final int mValue;

        REQUIRED_NETWORK_TYPE(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Maps the two backoff policies to the int codes 0 and 1 through getValue.
     */
    public enum RETRY_BACKOFF_POLICY {
        EXPONENTIAL(0),
        LINEAR(1);

        private final int mValue;

        RETRY_BACKOFF_POLICY(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }
    // ==== Parameters value type ====
    private int valueType;
    /**
     * These are the tags stored in valueType; getValue switches on them to pick which of the three
     * value fields holds the real value.
     */
    private static final int BOOLEAN = 1;
    private static final int INTEGER = 2;
    private static final int OBJECT = 3;

    // ==== Parameter constants ====
    public static final int DATABASE = 1;
    /**
     * These IDs are passed as paramId, and their numbering is not contiguous: 16, 17, 23, 24 and
     * 32 are skipped.
     */
    public static final int NONVOLATILE_CACHE = 2;
    public static final int NONVOLATILE_CACHE_MAX = 3;
    public static final int CACHE = 4;
    public static final int CACHE_MAX = 5;
    public static final int MEMCACHE_MAX = 6;
    public static final int UPDATEFILE = 7;
    public static final int UPDATEURL_MCSENGINE = 8;
    public static final int UPDATEURL_UVIRTRAN = 9;
    public static final int UPDATEURL_MACHINELEARNING = 10;
    public static final int UPDATEURL_UVML = 11;  // For UVML update URL
    public static final int EXTRA_URLQUERY = 12;
    public static final int ALLOW_DOWNGRADE = 13;
    public static final int UPDATERETRYCOUNT = 14;
    public static final int UVIRTRAN_SWI = 15;
    public static final int DATATYPE = 18;  // Data type of the scanning context
    public static final int SCANACTION = 19;  // Scan action option
    public static final int NEED_PROFILE = 20;  // need profile flag
    public static final int PRIORITY = 21;  // priority flag
    public static final int SCANNER = 22;  // scanner flag
    public static final int HASH_SHA256 = 25;
    public static final int FILEMODIFICATION = 26;
    public static final int SCANTYPE = 27;  // Type of the scan
    public static final int SCANPURPOSE = 28;
    public static final int DISABLE_AUTOURL = 29;  // Disable auto URL scan call back
    public static final int DISABLE_AUTOTELEMETRY = 30;  // Disable auto telemetry
    public static final int TELEMETRY_LIST_SIZE = 31;  // Telemetry list size
    public static final int CAVE_BOUNTY_IS_BOUNTY_WORK = 33;  // Is this bounty worker or not?
    public static final int CAVE_BOUNTY_DISABLE_AUTO_UPLOAD = 34;  // Allows to disable Auto upload
    public static final int CAVE_BOUNTY_LIST_SIZE = 35;  // Bounty list size
    public static final int CAVE_BOUNTY_CONDITION_REQUIRED_NETWORK_TYPE = 36; // Network requirement
    public static final int CAVE_BOUNTY_CONDITION_REQUIRES_BATTERY_NOT_LOW = 37; // Battery requirement
    public static final int CAVE_BOUNTY_CONDITION_REQUIRES_CHARGING = 38; // charging requirement
    public static final int CAVE_BOUNTY_RETRY_BACKOFF_POLICY = 39; // backoff policy
    public static final int CAVE_BOUNTY_RETRY_BACKOFF_TIME_IN_MSEC = 40; // backoff time
    public static final int UPDATE_TYPE = 41;  // Update type
    public static final int CAVE_BOUNTY_ENABLE_LOG_OF_AUTO_UPLOAD = 42;  // Enables logging of auto upload

    /**
     * Only one of intValue, booleanValue and objectValue is set per instance; the others keep
     * their Java defaults and getValue ignores them.
     */
    private int paramId;
    private int intValue;
    private boolean booleanValue;
    private Object objectValue;

    /**
     * Stores objValue as given; a null objValue is accepted, and getValue then returns null.
     */
    public McsParameter(int paramId, Object objValue) {
        this.paramId = paramId;
        objectValue = objValue;
        valueType = OBJECT;
    }

    public McsParameter(int paramId, boolean intValue) {
        this.paramId = paramId;
        this.booleanValue = intValue;
        valueType = BOOLEAN;
    }

    /**
     * An int literal such as 5 selects this overload and is stored as INTEGER, because it needs no
     * boxing. An Integer object selects the Object overload through reference widening and is
     * stored as OBJECT; getValue returns an Integer either way.
     */
    public McsParameter(int paramId, int intValue) {
        this.paramId = paramId;
        this.intValue = intValue;
        valueType = INTEGER;
    }

    /**
     * Boxes the stored primitive, so an INTEGER parameter built with 14 returns Integer 14 and a
     * BOOLEAN one returns a Boolean; callers cast the result to the type they expect for that ID.
     */
    public Object getValue() {
        Object value = null;

        switch (valueType) {
            case BOOLEAN:
                value = this.booleanValue;
                break;
            case INTEGER:
                value = this.intValue;
                break;
            case OBJECT:
                value = this.objectValue;
                break;
            default:
                break;
        }

        return value;
    }

    /**
     * Returns the ID exactly as passed to the constructor; the constructors do not check it
     * against the constants above.
     */
    public int getID() {
        return paramId;
    }
}
