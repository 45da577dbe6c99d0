/*
 * Answers typed settings lookups from the app's Android resources, where each resource is named
 * after the provider's name joined to the key. Each public getter asks a nullable getResource*
 * helper, which resolves the id through getResourceId and returns null when no resource exists or
 * the lookup throws. The getter then falls back to the caller's default. Subclasses supply
 * getName, which sets the resource prefix, and may override getString to add computed values.
 */
package com.zenrivio.android.provider;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;

import com.zenrivio.android.debug.Tracer;

public abstract class ContextualProvider implements Provider {
    private static final String TAG = "ContextualProvider";
    protected final Context mContext;

    public ContextualProvider(Context context) {
        // Keeps the application context instead of the one passed in, so a provider does not hold
        // on to a shorter-lived context such as an Activity.
        mContext = context.getApplicationContext();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        Boolean b = getResourceBoolean(key);
        return b != null ? b : defaultValue;
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        Float f = getResourceFloat(key);
        return f != null ? f : defaultValue;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        Integer i = getResourceInt(key);
        return i != null ? i : defaultValue;
    }

    @Override
    public long getLong(String key, long defaultValue) {
        Long l = getResourceLong(key);
        return l != null ? l : defaultValue;
    }

    protected final Boolean getResourceBoolean(String key) {
        try {
            int id = getResourceId(key, "bool");

            // getIdentifier returns 0 when no resource matches, so 0 means not configured and the
            // method returns null.
            if (id != 0)
                return mContext.getResources().getBoolean(id);
        }
        catch (Exception ex) {
            // Failures are logged at warn level and not rethrown, so the public getter falls back
            // to its default.
            if (Tracer.isLoggable(TAG, Log.WARN)) Tracer.w(TAG, "getBoolean(" + key + ") - [" + getName() + "]", ex);
        }

        return null;
    }

    protected final Float getResourceFloat(String key) {
        try {
            // Floats are looked up among fraction resources, and getValue with resolveRefs true
            // follows references before the value is read.
            int id = getResourceId(key, "fraction");

            if (id != 0) {
                TypedValue val = new TypedValue();

                mContext.getResources().getValue(id, val, true);

                return val.getFloat();
            }
        }
        catch (Exception ex) {
            if (Tracer.isLoggable(TAG, Log.WARN)) Tracer.w(TAG, "getFloat(" + key + ") - [" + getName() + "]", ex);
        }

        return null;
    }

    protected int getResourceId(String key, String type) {
        String name = this.getName() + "_" + key;
        // Replaces every character other than a letter, digit or underscore with an underscore.
        // For example, name provider.device and key os_ver give the lookup name
        // provider_device_os_ver.
        name = name.replaceAll("[^\\w_]", "_");

        return mContext.getResources().getIdentifier(name, type, mContext.getPackageName());
    }

    protected final Integer getResourceInt(String key) {
        try {
            int id = getResourceId(key, "integer");

            if (id != 0)
                return mContext.getResources().getInteger(id);
        }
        catch (Exception ex) {
            if (Tracer.isLoggable(TAG, Log.WARN)) Tracer.w(TAG, "getInt(" + key + ") - [" + getName() + "]", ex);
        }

        return null;
    }

    protected final Long getResourceLong(String key) { // there is no getResources().getLong()
        try {
            int id = getResourceId(key, "integer");

            if (id != 0)
                return (long) mContext.getResources().getInteger(id);

        } catch (Exception ex) {
            if (Tracer.isLoggable(TAG, Log.WARN)) Tracer.w(TAG, "getLong(" + key + ") - [" + getName() + "]", ex);
        }

        return null;
    }

    protected final String getResourceString(String key) {
        try {
            int id = getResourceId(key, "string");

            if (id != 0)
                return mContext.getResources().getString(id);
        }
        catch (Exception ex) {
            if (Tracer.isLoggable(TAG, Log.WARN)) Tracer.w(TAG, "getString(" + key + ") - [" + getName() + "]", ex);
        }

        return null;
    }

    @Override
    public String getString(String key, String defaultValue) {
        String s = getResourceString(key);
        return s != null ? s : defaultValue;
    }
}
