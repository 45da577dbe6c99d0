package com.zenrivio.android.storage;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Common part of the {@link SettingsStorage} implementations: the name, the change listeners,
 * reset, and backup/restore of the whole map of values.
 */
public abstract class BaseSettings implements SettingsStorage {

    private final Context context;
    private final String name;
    private final CopyOnWriteArrayList<OnStorageChangeListener> listeners = new CopyOnWriteArrayList<>();

    protected BaseSettings(Context context, String name) {
        this.context = context.getApplicationContext();
        this.name = name;
    }

    protected final Context getContext() {
        return context;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isBackupable() {
        return true;
    }

    @Override
    public boolean isSelfManaged() {
        return false;
    }

    @Override
    public void registerOnStorageChangeListener(OnStorageChangeListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    @Override
    public void unregisterOnStorageChangeListener(OnStorageChangeListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    protected void notifyListeners(String keyModified) {
        for (OnStorageChangeListener listener : listeners) {
            listener.onStorageChanged(this, keyModified);
        }
    }

    @Override
    public void reset() {
        transaction().clear().commit();
        onResetCompleted();
    }

    /**
     * Called after {@link #reset()} has cleared the storage; subclasses refill what must survive.
     */
    protected void onResetCompleted() {
    }

    @Override
    public void upgrade(int oldVersion, int newVersion) {
    }

    @Override
    public void backup(ObjectOutputStream out) throws IOException {
        out.writeObject(new java.util.HashMap<String, Object>(getAll()));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void restore(ObjectInputStream in, int version) throws Exception {
        final Map<String, ?> map = (Map<String, ?>) in.readObject();
        final Transaction trans = transaction();
        trans.clear();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            final Object value = entry.getValue();
            final String key = entry.getKey();
            if (value instanceof String) {
                trans.putString(key, (String) value);
            } else if (value instanceof Integer) {
                trans.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                trans.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                trans.putFloat(key, (Float) value);
            } else if (value instanceof Boolean) {
                trans.putBoolean(key, (Boolean) value);
            } else if (value instanceof Set) {
                trans.putStringSet(key, (Set<String>) value);
            }
        }
        trans.commit();
    }
}
