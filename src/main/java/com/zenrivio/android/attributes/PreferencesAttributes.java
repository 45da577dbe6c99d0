/*
 * Attributes view over one node of the JVM user preferences tree, where the attribute loaders
 * import their data. The public constructor resolves a node by path from the user root and creates
 * it if absent. child, by contrast, wraps only an existing subnode and returns null otherwise.
 * Typed getters delegate to Preferences and return the caller's default when a key is missing or
 * cannot be parsed as that type.
 */
package com.zenrivio.android.attributes;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.utils.Empties;

import java.util.prefs.Preferences;

final class PreferencesAttributes implements Attributes {
    public PreferencesAttributes(String name) {
        preferences = Preferences.userRoot().node(name);
    }

    private PreferencesAttributes(Preferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public Attributes child(String name) {
        Attributes attr = null;
        try {
            // nodeExists can throw, for example on a removed node or a failing backing store; any
            // failure is logged and yields null, the same as a missing child.
            if (preferences.nodeExists(name)) {
                attr = new PreferencesAttributes(preferences.node(name));
            }
        } catch (Exception e) {
            Tracer.w(TAG, name, e);
        }
        return attr;
    }

    @Override
    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    @Override
    public byte[] getByteArray(String key, byte[] def) {
        return preferences.getByteArray(key, def);
    }

    @Override
    public double getDouble(String key, double def) {
        return preferences.getDouble(key, def);
    }

    @Override
    public float getFloat(String key, float def) {
        return preferences.getFloat(key, def);
    }

    @Override
    public int getInt(String key, int def) {
       return preferences.getInt(key, def);

    }

    @Override
    public long getLong(String key, long def) {
        return preferences.getLong(key, def);
    }

    @Override
    public String getString(String key, String def) {
        return preferences.get(key, def);
    }

    @Override
    public String[] keys() {
        try {
            // Reading keys can fail on a removed node or an unreadable store; that case is logged
            // and falls back to an empty array.
            return preferences.keys();
        } catch (Exception e) {
            Tracer.w(TAG, preferences.absolutePath(), e);
            return Empties.EMPTY_STRING_ARRAY;
        }
    }

    private final Preferences preferences;
    private static final String TAG = "AttributesImpl";
}
