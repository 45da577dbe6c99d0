/*
 * Forwards AttributesManager calls to the implementation registered with the Framework under
 * AttributesManager.NAME, which is looked up once in the constructor. If the lookup finds nothing,
 * the field stays null and a warning is logged. From then on, every getAttributes call returns a
 * new no-op Attributes whose getters return the caller's default. Callers thus get a usable object
 * even when no service is registered.
 */
package com.zenrivio.android.attributes;

import android.content.Context;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.Framework;
import com.zenrivio.android.utils.Empties;

/**
 *  <code>AttributesManagerDelegate</code> is a delegate to redirect calls to the actual
 *  implementation, typically an implementation of the {@link AttributesManager}.
 */
public final class AttributesManagerDelegate implements AttributesManager {
    private final AttributesManager delegate;

    public AttributesManagerDelegate(Context context) {
        Framework framework = Framework.getInstance(context);
        // The cast throws ClassCastException if the service registered under that name does not
        // implement AttributesManager.
        delegate = (AttributesManager)
                framework.getService(AttributesManager.NAME);
        if (delegate == null) {
            Tracer.w(TAG, "Implementation not found.");
        }
    }

    @Override
    public Attributes getAttributes(String name) {
        if (delegate != null) {
            return delegate.getAttributes(name);
        } else if (Tracer.isLoggable(TAG, Log.WARN)) {
            Tracer.w(TAG, "Retuning dummy attributes(" + name + ")");
        }
        return new NoOpAttributes();
    }

    private static class NoOpAttributes implements Attributes {
        @Override
        public Attributes child(String name) {
            return null;
        }

        @Override
        public boolean getBoolean(String key, boolean def) {
            return def;
        }

        @Override
        public byte[] getByteArray(String key, byte[] def) {
            return def;
        }

        @Override
        public double getDouble(String key, double def) {
            return def;
        }

        @Override
        public float getFloat(String key, float def) {
            return def;
        }

        @Override
        public int getInt(String key, int def) {
            return def;
        }

        @Override
        public long getLong(String key, long def) {
            return def;
        }

        @Override
        public String getString(String key, String def) {
            return def;
        }

        @Override
        public String[] keys() {
            return Empties.EMPTY_STRING_ARRAY;
        }
    }

    private static final String TAG = "AttributesManagerDelegate";
}
