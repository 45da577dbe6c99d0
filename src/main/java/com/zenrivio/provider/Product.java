/*
 * Resolves product properties by name. Values saved in the provider.product settings storage take
 * precedence over values computed by reflected methods. The static block turns a
 * key-to-method-name table into Method objects, and the typed getters consult storage first and
 * otherwise invoke the mapped static method with the Context. Many keys share the generic method
 * names getEmptyString or getFalse, while the version, name, alias, subscription and full-version
 * keys have their own names. Missing mappings, wrong types and exceptions from the invoked method
 * all end in the getter's fallback value.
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
public final class Product {

    /**
     * Storage name; any key written there overrides the reflected value for that property.
     */
    public static final String PROVIDER_STORAGE = "provider.product";

    public static final String PROPERTY_PRODUCT_VERSION_CODE = "product_verCode";
    public static final String PROPERTY_PRODUCT_VERSION_NAME = "product_verName";
    public static final String PROPERTY_PRODUCT_NAME = "product_name";
    public static final String PROPERTY_PRODUCT_ALIAS = "product_alias";
    public static final String PROPERTY_PRODUCT_ID = "product_id";
    public static final String PROPERTY_PRODUCT_AFFID = "product_affid";
    public static final String PROPERTY_PRODUCT_SKU = "product_sku";
    public static final String PROPERTY_PRODUCT_IS_FLEX = "is_flex";
    public static final String PROPERTY_PRODUCT_FORCE_REGISTRATION = "force_registration";
    public static final String PROPERTY_PRODUCT_FORCE_TABLET = "force_tablet";
    public static final String PROPERTY_PRODUCT_FORCE_PHONE = "force_phone";
    public static final String PROPERTY_PRODUCT_ACTIVATION_CODE = "activation_code";
    public static final String PROPERTY_PRODUCT_INSTALL_ID = "install_id";
    public static final String PROPERTY_PRODUCT_PROVISIONING_ID = "provisioning_id";
    public static final String PROPERTY_PRODUCT_ENCRYPTED_KEY = "product_encrypted_key";

    public static final String PROPERTY_PRODUCT_ACCOUNT_SUBSCRIPTION = "product_account_subscription";
    public static final String PROPERTY_PRODUCT_FULL_VERSION = "product_fullVersion";
    public static final String PROPERTY_PRODUCT_IS_FULLVERSION = "is_fullVersion";

    /**
     * Maps each key to its Method; it is built once in the static block and only read afterwards.
     */
    private static final Map<String, Method> propertyMethods = new HashMap<>();

    static {

        final Map<String, String> methodNames = new HashMap<>();
        methodNames.put(PROPERTY_PRODUCT_VERSION_CODE, "getProductVersionCode");
        methodNames.put(PROPERTY_PRODUCT_VERSION_NAME, "getProductVersionName");
        methodNames.put(PROPERTY_PRODUCT_NAME, "getProductName");
        methodNames.put(PROPERTY_PRODUCT_ALIAS, "getProductAlias");
        // Keys that share a method name each get their own lookup, so all of them map to the same
        // Method when it exists.
        methodNames.put(PROPERTY_PRODUCT_ID, "getEmptyString");
        methodNames.put(PROPERTY_PRODUCT_AFFID, "getEmptyString");
        methodNames.put(PROPERTY_PRODUCT_SKU, "getEmptyString");
        methodNames.put(PROPERTY_PRODUCT_IS_FLEX, "getFalse");
        methodNames.put(PROPERTY_PRODUCT_FORCE_REGISTRATION, "getFalse");
        methodNames.put(PROPERTY_PRODUCT_FORCE_TABLET, "getFalse");
        methodNames.put(PROPERTY_PRODUCT_FORCE_PHONE, "getFalse");
        methodNames.put(PROPERTY_PRODUCT_ACTIVATION_CODE, "getEmptyString");
        methodNames.put(PROPERTY_PRODUCT_INSTALL_ID, "getEmptyString");
        methodNames.put(PROPERTY_PRODUCT_PROVISIONING_ID, "getEmptyString");
        methodNames.put(PROPERTY_PRODUCT_ENCRYPTED_KEY, "getEmptyString");

        methodNames.put(PROPERTY_PRODUCT_ACCOUNT_SUBSCRIPTION, "getDefaultValueAccountSubscription");
        methodNames.put(PROPERTY_PRODUCT_FULL_VERSION, "getClientFullVersion");
        methodNames.put(PROPERTY_PRODUCT_IS_FULLVERSION, "isFullVersion");

        for (Map.Entry<String, String> entry: methodNames.entrySet()) {

            final String property = entry.getKey();
            final String methodName = entry.getValue();

            try {

                // getDeclaredMethod finds methods of any visibility declared in Product itself,
                // not inherited ones, and needs exactly one Context parameter.
                final Method method = Product.class.getDeclaredMethod(methodName, Context.class);
                propertyMethods.put(property, method);

            } catch (NoSuchMethodException ex) {

                // Properties without a matching method stay unmapped.
            }
        }
    }

    /** Returns the property value for the specified property name. */
    private static Object readProperty(final Context context, final String property) throws Exception {

        // Unlike Device, no exception is handled here: an unmapped key throws
        // NullPointerException, and exceptions from the invoked method arrive wrapped in
        // InvocationTargetException; the typed getters catch both.
        final Method method = propertyMethods.get(property);
        // The null target requires the mapped method to be static.
        return method.invoke(null, context);
    }

    /** Returns the property value as boolean. */
    public static final boolean getBoolean(final Context context, final String property) {

        try {

            final StorageManagerDelegate sm = new StorageManagerDelegate(context);
            final SettingsStorage storage = (SettingsStorage) sm.getStorage(PROVIDER_STORAGE);

            // Checking contains first lets a stored value, even false, take precedence over the
            // reflected method.
            if (storage.contains(property)) {

                return storage.getBoolean(property, false);
            }

            // Example: is_flex with nothing stored invokes the method mapped for it; a non-Boolean
            // or null result fails here and returns false through the catch.
            return (Boolean) readProperty(context, property);

        } catch (Exception ex) {

            if (Tracer.isLoggable("Product", Log.WARN)) {

                Tracer.w("Product", "getBoolean(" + property + ")", ex);
            }

            // Logging happens only when the Product tag is loggable at WARN, but false is returned
            // either way.
            return false;
        }
    }

    /** Returns the property value as integer. */
    public static final int getInt(final Context context, final String property) {

        try {

            final StorageManagerDelegate sm = new StorageManagerDelegate(context);
            final SettingsStorage storage = (SettingsStorage) sm.getStorage(PROVIDER_STORAGE);

            if (storage.contains(property)) {

                // Stored ints are read with -1 as the default, the same value the catch returns,
                // so -1 also marks a failed read.
                return storage.getInt(property, -1);
            }

            return (Integer) readProperty(context, property);

        } catch (Exception ex) {

            if (Tracer.isLoggable("Product", Log.WARN)) {

                Tracer.w("Product", "getInt(" + property + ")", ex);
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

            if (Tracer.isLoggable("Product", Log.WARN)) {

                Tracer.w("Product", "getLong(" + property + ")", ex);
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

            // A null method result passes through the cast unchanged, so this getter can return
            // null, while exceptions give an empty string.
            return (String) readProperty(context, property);

        } catch (Exception ex) {

            if (Tracer.isLoggable("Product", Log.WARN)) {

                Tracer.w("Product", "getString(" + property + ")", ex);
            }

            return "";
        }
    }
}
