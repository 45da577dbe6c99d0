/*
 * Static helpers that read and write messaging settings in Android SharedPreferences. General
 * values such as the push token, app status and encryption flag live in the "bp_messaging" file
 * under fixed keys. The reinstall flag and the SDK version each use their own file. Writes use
 * commit, which stores the value synchronously before returning. Getters return the supplied
 * default when a key is absent.
 */
package com.zenrivio.bp.messaging.internal.persistance;

import android.content.Context;

import com.zenrivio.bp.messaging.internal.logging.Tracer;

public class SharedPrefUtil {
    /**
     * Name of the preferences file shared by the generic get and set helpers and the named
     * wrappers built on them.
     */
    private static final String APPEND_BP_MSG = "bp_messaging";
    private static final String TAG = SharedPrefUtil.class.getSimpleName();
    /**
     * The same string serves as both the file name here and the key name in SDK_MSG_VERSION.
     */
    private static final String MSG_SHARED_PREF = "MsgSdkVersion";
    private static final String SDK_MSG_VERSION = "MsgSdkVersion";
    private static final String BP_MSG_USE_ENCRYPTION = "bp.enc.status";
    private static final String REINSTALL_PREF = "AppReInstall";
    private static final String REINSTALL = "re_install";

    public static String getAppStatusFromPref(Context context) {
        // Returns null when the context is null or no status has been stored.
        return getValue(context, "app_status", (String) null);
    }

    /**
     * A null context returns the default without touching storage. The other bp_messaging helpers
     * guard the same way, so calls made before a context exists do nothing. A key stored with a
     * different type makes SharedPreferences throw ClassCastException, which is not caught here.
     */
    public static boolean getBoolean(Context context, String key, boolean defVal) {
        if (context == null) {
            return defVal;
        }

        return context.getSharedPreferences(APPEND_BP_MSG, Context.MODE_PRIVATE).getBoolean(key, defVal);
    }

    public static int getIntValue(Context context, String key, int defVal) {
        if (context == null) {
            return defVal;
        }

        return context.getSharedPreferences(APPEND_BP_MSG, Context.MODE_PRIVATE).getInt(key, defVal);
    }

    public static boolean getIsAppStatusUpdated(Context context) {
        return getBoolean(context, "is_app_status_updated", false);
    }

    public static String getPushToken(Context context) {
        return getValue(context, "push_token", (String) null);
    }

    public static boolean getReInstall(Context context, boolean defaultValue) {
        // Reads from the separate AppReInstall file. Any exception is logged and the default
        // returned, including a type mismatch or a NullPointerException from a null context, since
        // both arise inside the try.
        try {
            return context.getSharedPreferences(REINSTALL_PREF, Context.MODE_PRIVATE).getBoolean(REINSTALL, defaultValue);
        } catch (Exception e) {
            Tracer.e(TAG, "Exception thrown: The Value may not be an integer, so returning the default value");
            return defaultValue;
        }
    }

    public static int getSDKVersion(Context context, int defaultValue) {
        // Follows the same pattern as getReInstall, but reads an int under the SDK version key in
        // its own file.
        try {
            return context.getSharedPreferences(MSG_SHARED_PREF, Context.MODE_PRIVATE).getInt(SDK_MSG_VERSION, defaultValue);
        } catch (Exception e) {
            Tracer.e(TAG, "Exception thrown: The Value may not be an integer, so returning the default value");
            return defaultValue;
        }
    }

    public static String getValue(Context context, String key, String defVal) {
        if (context == null) {
            return defVal;
        }
        return context.getSharedPreferences(APPEND_BP_MSG, Context.MODE_PRIVATE).getString(key, defVal);
    }

    public static boolean isEncryptionEnabled(Context context, boolean defVal) {
        return getBoolean(context, BP_MSG_USE_ENCRYPTION, defVal);
    }

    public static boolean isTokenUpdated(Context context) {
        return getBoolean(context, "token_updated_status", false);
    }

    public static void setAppStatusToPref(Context context, String status) {
        setStringValue(context, "app_status", status);
    }

    public static void setBooleanValue(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }

        // The boolean returned by commit, which reports whether the write succeeded, is discarded.
        context.getSharedPreferences(APPEND_BP_MSG, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static void setIntegerValue(Context context, String key, int value) {
        if (context == null) {
            return;
        }

        context.getSharedPreferences(APPEND_BP_MSG, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public static void setIsAppStatusUpdated(Context context, boolean value) {
        setBooleanValue(context, "is_app_status_updated", value);
    }

    public static void setIsEncryptionEnabled(Context context, boolean value) {
        setBooleanValue(context, BP_MSG_USE_ENCRYPTION, value);
    }

    public static void setIsTokenUpdated(Context context, boolean value) {
        setBooleanValue(context, "token_updated_status", value);
    }

    public static void setPushToken(Context context, String token) {
        setStringValue(context, "push_token", token);
    }

    public static void setReInstall(Context context, boolean value) {
        // Unlike the bp_messaging setters, this has no null-context guard, so a null context
        // throws NullPointerException to the caller.
        context.getSharedPreferences(REINSTALL_PREF, Context.MODE_PRIVATE).edit().putBoolean(REINSTALL, value).commit();
    }

    public static void setSDKVersion(Context context, int value) {
        context.getSharedPreferences(MSG_SHARED_PREF, Context.MODE_PRIVATE).edit().putInt(SDK_MSG_VERSION, value).commit();
    }

    public static void setStringValue(Context context, String key, String value) {
        if (context == null) {
            return;
        }

        // Putting a null value makes SharedPreferences remove the key, so a later getValue returns
        // the default.
        context.getSharedPreferences(APPEND_BP_MSG, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
