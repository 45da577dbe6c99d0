package com.zenrivio.android.attributes;

/**
 * A named, read-only set of configuration values, with nested sets reached by
 * {@link #child(String)}.
 */
public interface Attributes {
    Attributes child(String name);

    boolean getBoolean(String key, boolean def);

    byte[] getByteArray(String key, byte[] def);

    double getDouble(String key, double def);

    float getFloat(String key, float def);

    int getInt(String key, int def);

    long getLong(String key, long def);

    String getString(String key, String def);

    String[] keys();
}
