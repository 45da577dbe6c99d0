package com.zenrivio.android.storage;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import java.util.Map;
import java.util.Set;

/**
 * A key-value {@link Storage}: reads directly, writes through a {@link Transaction}.
 */
public interface SettingsStorage extends Storage {

    Map<String, ?> getAll();

    String getString(String key, String defValue);

    Set<String> getStringSet(String key, Set<String> defValues);

    int getInt(String key, int defValue);

    long getLong(String key, long defValue);

    float getFloat(String key, float defValue);

    boolean getBoolean(String key, boolean defValue);

    boolean contains(String key);

    void registerOnStorageChangeListener(OnStorageChangeListener listener);

    void unregisterOnStorageChangeListener(OnStorageChangeListener listener);

    Transaction transaction();

    /**
     * A batch of changes, written by {@link #commit()} or {@link #apply()}.
     */
    interface Transaction {

        Transaction remove(String key);

        Transaction putString(String key, String value);

        Transaction putStringSet(String key, Set<String> values);

        Transaction putFloat(String key, float value);

        Transaction putBoolean(String key, boolean value);

        Transaction putLong(String key, long value);

        Transaction putInt(String key, int value);

        Transaction clear();

        @WorkerThread
        boolean commit();

        void apply();

        SettingsStorage owner();
    }

    interface OnStorageChangeListener {
        @MainThread
        void onStorageChanged(SettingsStorage storage, String key);
    }
}
