package com.zenrivio.android.provider;

/**
 * A named source of typed values; each getter returns the given default for a key it cannot
 * answer.
 */
public interface Provider {
    String getName();

    boolean getBoolean(String key, boolean defaultValue);

    float getFloat(String key, float defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);
}
