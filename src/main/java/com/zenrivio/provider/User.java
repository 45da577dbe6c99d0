/*
 * Looks up user-related properties by name, such as EULA acceptance, registration, country, email
 * and the afid and gaid keys. Values stored in the provider.user settings storage override the
 * result of a static method resolved by reflection from a name table built in the static block.
 * The four typed getters share one flow: check storage, make the reflective call and cast the
 * result. On any exception they log a warning and return false, -1 or an empty string.
 */
package com.zenrivio.provider;

import android.content.Context;
import android.util.Log;

import com.zenrivio.android.annotation.FindBugsSuppressWarnings;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.storage.SettingsStorage;
import com.zenrivio.android.storage.StorageManagerDelegate;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Property methods are reached only through reflection by name, so static analysis sees no direct
 * calls to them.
 */
@FindBugsSuppressWarnings("UPM_UNCALLED_PRIVATE_METHOD")
public final class User {

    /**
     * Storage name for overrides; when a key is present there, the reflected method is not called
     * at all.
     */
    public static final String PROVIDER_STORAGE = "provider.user";

    public static final String PROPERTY_USER_ACCEPTED_EULA = "user_accepted_eula";
    public static final String PROPERTY_USER_REGISTERED = "user_registered";
    public static final String PROPERTY_USER_REGISTRATION_TIME = "user_reg_time";
    public static final String PROPERTY_USER_ID = "user_id";
    public static final String PROPERTY_USER_COUNTRY = "user_country";
    public static final String PROPERTY_USER_EMAIL = "user_email";
    public static final String PROPERTY_USER_FLEX = "user_flex";
    public static final String PROPERTY_AFID = "afid";
    public static final String PROPERTY_GAID = "gaid";

    /**
     * Built once during class initialisation; keys whose method name cannot be resolved are
     * absent.
     */
    private static final Map<String, Method> propertyMethods = new HashMap<>();
    static {

        final Map<String, String> methodNames = new HashMap<>();

        methodNames.put(PROPERTY_USER_ACCEPTED_EULA, "getFalse");

        // User registration related method names
        methodNames.put(PROPERTY_USER_REGISTERED, "getFalse");
        // user_reg_time maps to getZero; the boxed type of the result must match the cast in
        // getInt or getLong, or that getter returns -1.
        methodNames.put(PROPERTY_USER_REGISTRATION_TIME, "getZero");

        // user_id and user_email resolve to the same method, so without a stored override both
        // return the same value.
        methodNames.put(PROPERTY_USER_ID, "getUserEmail");
        methodNames.put(PROPERTY_USER_COUNTRY, "getUserCountry");
        methodNames.put(PROPERTY_USER_EMAIL, "getUserEmail");

        methodNames.put(PROPERTY_USER_FLEX, "getFalse");
        methodNames.put(PROPERTY_AFID, "getAfid");
        methodNames.put(PROPERTY_GAID, "getGaid");

        // Load the list of methods
        for (Map.Entry<String, String> entry: methodNames.entrySet()) {

            final String property = entry.getKey();
            final String methodName = entry.getValue();

            try {

                // Requires a method declared in User with exactly one Context parameter; invoke
                // later uses a null target, so the method must be static.
                final Method method = User.class.getDeclaredMethod(methodName, Context.class);
                propertyMethods.put(property, method);

            } catch (NoSuchMethodException ex) {

                // Properties without a matching method stay unmapped.
            }
        }
    }

    /** Returns the property value for the specified property name. */
    private static Object readProperty(final Context context, final String property) throws Exception {

        // An unmapped key gives a null Method and a NullPointerException, and exceptions from the
        // method arrive wrapped in InvocationTargetException; both propagate to the getter's
        // catch.
        final Method method = propertyMethods.get(property);
        return method.invoke(null, context);
    }

    /** Returns the property value as boolean. */
    public static final boolean getBoolean(final Context context, final String property) {

        try {

            final StorageManagerDelegate sm = new StorageManagerDelegate(context);
            final SettingsStorage storage = (SettingsStorage) sm.getStorage(PROVIDER_STORAGE);

            if (storage.contains(property)) {

                // Checking contains first means a stored false takes precedence over whatever the
                // reflected method returns.
                return storage.getBoolean(property, false);
            }

            // A null result fails unboxing and becomes false through the catch.
            return (Boolean) readProperty(context, property);

        } catch (Exception ex) {

            if (Tracer.isLoggable("User", Log.WARN)) {

                Tracer.w("User", "getBoolean(" + property + ")", ex);
            }

            return false;
        }
    }

    /** Returns the property value as integer. */
    public static final int getInt(final Context context, final String property) {

        try {

            final StorageManagerDelegate sm = new StorageManagerDelegate(context);
            final SettingsStorage storage = (SettingsStorage) sm.getStorage(PROVIDER_STORAGE);

            if (storage.contains(property)) {

                return storage.getInt(property, -1);
            }

            return (Integer) readProperty(context, property);

        } catch (Exception ex) {

            if (Tracer.isLoggable("User", Log.WARN)) {

                Tracer.w("User", "getInt(" + property + ")", ex);
            }

            return -1;
        }
    }

    /** Returns the property value as long. */
    public static final long getLong(final Context context, final String property) {

        try {

            final StorageManagerDelegate sm = new StorageManagerDelegate(context);
            final SettingsStorage storage = (SettingsStorage) sm.getStorage(PROVIDER_STORAGE);

            if (storage.contains(property)) {

                return storage.getLong(property, -1);
            }

            return (Long) readProperty(context, property);

        } catch (Exception ex) {

            if (Tracer.isLoggable("User", Log.WARN)) {

                Tracer.w("User", "getLong(" + property + ")", ex);
            }

            return -1;
        }
    }

    /** Returns the property value as string. */
    public static final String getString(final Context context, final String property) {

        try {

            final StorageManagerDelegate sm = new StorageManagerDelegate(context);
            final SettingsStorage storage = (SettingsStorage) sm.getStorage(PROVIDER_STORAGE);

            if (storage.contains(property)) {

                return storage.getString(property, null);
            }

            // A null result is returned as is, whereas any exception yields an empty string.
            return (String) readProperty(context, property);

        } catch (Exception ex) {

            if (Tracer.isLoggable("User", Log.WARN)) {

                Tracer.w("User", "getString(" + property + ")", ex);
            }

            return "";
        }
    }
}
