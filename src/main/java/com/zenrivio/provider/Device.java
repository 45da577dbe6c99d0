/*
 * Reads device properties by name, first from a persisted settings store and otherwise from a
 * static method looked up by reflection. A static block maps each property key to a method name
 * and resolves those names to Method objects that take a Context. The typed getters check the
 * provider.device storage for a stored value and, if there is none, call readProperty, which
 * invokes the mapped method. Every getter catches exceptions and returns a type-specific fallback,
 * so callers see false, -1 or an empty string instead of a failure.
 */
package com.zenrivio.provider;

import android.content.Context;
import android.util.Log;

import com.zenrivio.android.annotation.FindBugsSuppressWarnings;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.storage.SettingsStorage;
import com.zenrivio.android.storage.StorageManagerDelegate;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Property methods are reached only through reflection by name, so static analysis sees no direct
 * calls to them.
 */
@FindBugsSuppressWarnings("UPM_UNCALLED_PRIVATE_METHOD")
public final class Device {

    /**
     * Storage name for overrides; a value saved under a property key here wins over the reflected
     * method.
     */
    public static final String PROVIDER_STORAGE = "provider.device";

    public static final String PROPERTY_CSP_ID = "csp_id";
    public static final String PROPERTY_DEVICE_ID = "device_id";
    public static final String PROPERTY_IS_TABLET = "is_tablet";
    public static final String PROPERTY_PHONE_TYPE = "phone_type";
    public static final String PROPERTY_PHONE_NUMBER = "phone_number";
    public static final String PROPERTY_PHONE_SUBSCRIBER = "phone_subscriber";
    public static final String PROPERTY_SIM_SERIAL = "sim_serial";
    public static final String PROPERTY_SIM_OP_ID = "sim_op_id";
    public static final String PROPERTY_SIM_OP_NAME = "sim_op_name";
    public static final String PROPERTY_SIM_OP_CONUNTRY = "sim_op_conuntry";
    public static final String PROPERTY_NET_OP_ID = "net_op_id";
    public static final String PROPERTY_NET_OP_NAME = "net_op_name";
    public static final String PROPERTY_NET_OP_CONUNTRY = "net_op_conuntry";
    public static final String PROPERTY_DEVICE_STATUS = "device_status";

    /**
     * Maps each property key to its resolved Method; it is filled once in the static block and
     * only read afterwards.
     */
    private static final Map<String, Method> propertyMethods = new HashMap<>();
    static {

        final Map<String, String> methodNames = new HashMap<>();

        // csp_id and device_status share one method name; each lookup runs separately, so both
        // keys map to the same Method if it is found.
        methodNames.put(PROPERTY_CSP_ID, "getEmptyString");

        methodNames.put(PROPERTY_DEVICE_ID, "getDeviceId");
        methodNames.put(PROPERTY_IS_TABLET, "isTabletDevice");
        methodNames.put(PROPERTY_PHONE_TYPE, "getPhoneType");
        methodNames.put(PROPERTY_PHONE_NUMBER, "getPhoneNumber");
        methodNames.put(PROPERTY_PHONE_SUBSCRIBER, "getPhoneSubscriberId");
        methodNames.put(PROPERTY_SIM_SERIAL, "getSimSerial");
        methodNames.put(PROPERTY_SIM_OP_ID, "getSimOperatorId");
        methodNames.put(PROPERTY_SIM_OP_NAME, "getSimOperatorName");
        methodNames.put(PROPERTY_SIM_OP_CONUNTRY, "getSimOperatorCountry");
        methodNames.put(PROPERTY_NET_OP_ID, "getNetworkOperatorId");
        methodNames.put(PROPERTY_NET_OP_NAME, "getNetworkOperatorName");
        methodNames.put(PROPERTY_NET_OP_CONUNTRY, "getNetworkOperatorCountry");

        methodNames.put(PROPERTY_DEVICE_STATUS,"getEmptyString");

        for (Map.Entry<String, String> entry: methodNames.entrySet()) {

            final String property = entry.getKey();
            final String methodName = entry.getValue();

            try {

                // Only a method taking exactly one Context parameter matches; invoke later passes
                // null as the target, so the method must be static.
                final Method method = Device.class.getDeclaredMethod(methodName, Context.class);
                propertyMethods.put(property, method);

            } catch (NoSuchMethodException ex) {

                // Properties without a matching method stay unmapped.
            }
        }
    }

    /** Returns the property value for the specified property name. */
    private static Object readProperty(final Context context, final String property) throws Exception {

        try {

            // For an unmapped property the method is null, so invoke throws NullPointerException,
            // which is not handled here and reaches the typed getter's catch.
            final Method method = propertyMethods.get(property);
            return method.invoke(null, context);

        } catch (InvocationTargetException ex) {

            // A missing permission is logged and yields null.
            if (ex.getCause() instanceof SecurityException) {

                Tracer.w("Device", "Insufficient permission to read property '" + property + "'.");
                return null;
            }

            // Let the caller process other exceptions.
            throw ex;
        }
    }

    /** Returns the property value as boolean. */
    public static final boolean getBoolean(final Context context, final String property) {

        try {

            final StorageManagerDelegate sm = new StorageManagerDelegate(context);
            final SettingsStorage storage = (SettingsStorage) sm.getStorage(PROVIDER_STORAGE);

            // contains is checked first because getBoolean with a default cannot tell a stored
            // false from an absent key.
            if (storage.contains(property)) {

                return storage.getBoolean(property, false);
            }

            // A null from readProperty, as in the permission case, fails unboxing with
            // NullPointerException, which the catch below turns into false.
            return (Boolean) readProperty(context, property);

        } catch (Exception ex) {

            if (Tracer.isLoggable("Device", Log.WARN)) {

                Tracer.w("Device", "getBoolean(" + property + ")", ex);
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

            // Example: with no stored phone_type, the Integer from the reflected method is
            // returned; a result of another type fails the cast and yields -1.
            return (Integer) readProperty(context, property);

        } catch (Exception ex) {

            if (Tracer.isLoggable("Device", Log.WARN)) {

                Tracer.w("Device", "getInt(" + property + ")", ex);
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

            // The cast is to Long, so a method that returns an Integer fails with
            // ClassCastException and yields -1 rather than being widened.
            return (Long) readProperty(context, property);

        } catch (Exception ex) {

            if (Tracer.isLoggable("Device", Log.WARN)) {

                Tracer.w("Device", "getLong(" + property + ")", ex);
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

            // Unlike the other getters, a null from readProperty passes through the cast, so this
            // getter can return null, while exceptions give an empty string.
            return (String) readProperty(context, property);

        } catch (Exception ex) {

            if (Tracer.isLoggable("Device", Log.WARN)) {

                Tracer.w("Device", "getString(" + property + ")", ex);
            }

            return "";
        }
    }
}
