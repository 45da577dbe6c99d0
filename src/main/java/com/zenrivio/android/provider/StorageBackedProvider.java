/*
 * Serves typed settings for one provider name from the settings storage of the same name, with an
 * optional fallback provider. Each getter uses the stored value when the key is present. When the
 * key is absent, the fallback answers if there is one. Without a fallback, the storage returns the
 * caller's default.
 */
package com.zenrivio.android.provider;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zenrivio.android.storage.SettingsStorage;
import com.zenrivio.android.storage.StorageManagerDelegate;

final class StorageBackedProvider implements Provider {
    private final String name;
    private final SettingsStorage storage;
    private final Provider fallback;

    public StorageBackedProvider(Context context, String name, @Nullable Provider fallback) {
        this.name = name;
        // Storage is selected by provider name, so each name reads its own settings.
        this.storage = (SettingsStorage) new StorageManagerDelegate(context).getStorage(name);
        this.fallback = fallback;
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // contains is checked first so that a stored value overrides the fallback, even one equal
        // to the default. For example, a stored false beats a fallback resource of true.
        if (fallback != null && !storage.contains(key))
            return fallback.getBoolean(key, defaultValue);

        return storage.getBoolean(key, defaultValue);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        if (fallback != null && !storage.contains(key))
            return fallback.getFloat(key, defaultValue);

        return storage.getFloat(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        if (fallback != null && !storage.contains(key))
            return fallback.getInt(key, defaultValue);

        return storage.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        if (fallback != null && !storage.contains(key))
            return fallback.getLong(key, defaultValue);

        return storage.getLong(key, defaultValue);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getString(String key, String defaultValue) {
        if (fallback != null && !storage.contains(key))
            return fallback.getString(key, defaultValue);

        return storage.getString(key, defaultValue);
    }
}
