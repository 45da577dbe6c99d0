package com.zenrivio.android.storage;

import android.content.Context;

import com.zenrivio.android.debug.Tracer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * {@link PreferencesSettings} whose values are kept as text encrypted by a
 * {@link StorageEncryptor} (keys stay readable). Without an encryptor the values are kept as
 * they are. A value that cannot be decrypted reads as the default.
 */
public class EncryptedPreferencesSettings extends PreferencesSettings {
    private static final String TAG = "EncryptedPreferencesSettings";

    private final StorageEncryptor encryptor;

    public EncryptedPreferencesSettings(Context context, String name, StorageEncryptor encryptor) {
        super(context, name);
        this.encryptor = encryptor;
    }

    private String decodeValue(String value) {
        if (value == null) {
            return null;
        }
        try {
            return encryptor.decode(value);
        } catch (Exception e) {
            Tracer.w(TAG, "decode failed for a value of " + getName());
            return null;
        }
    }

    private String encodeValue(String value) {
        if (value == null) {
            return null;
        }
        try {
            return encryptor.encode(value);
        } catch (Exception e) {
            Tracer.w(TAG, "encode failed for a value of " + getName());
            return null;
        }
    }

    private String getDecoded(String key) {
        if (!contains(key)) {
            return null;
        }
        final Object raw = mSharedPreferences.getAll().get(key);
        return (raw instanceof String) ? decodeValue((String) raw) : null;
    }

    @Override
    public Map<String, ?> getAll() {
        if (encryptor == null) {
            return super.getAll();
        }
        final Map<String, Object> all = new HashMap<>();
        for (Map.Entry<String, ?> entry : super.getAll().entrySet()) {
            final Object value = entry.getValue();
            if (value instanceof String) {
                all.put(entry.getKey(), decodeValue((String) value));
            } else if (value instanceof Set) {
                all.put(entry.getKey(), getStringSet(entry.getKey(), null));
            } else {
                all.put(entry.getKey(), value);
            }
        }
        return all;
    }

    @Override
    public String getString(String key, String defValue) {
        if (encryptor == null) {
            return super.getString(key, defValue);
        }
        final String value = getDecoded(key);
        return (value != null) ? value : defValue;
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValues) {
        if (encryptor == null) {
            return super.getStringSet(key, defValues);
        }
        final Set<String> raw = super.getStringSet(key, null);
        if (raw == null) {
            return defValues;
        }
        final Set<String> values = new HashSet<>();
        for (String item : raw) {
            final String value = decodeValue(item);
            if (value != null) {
                values.add(value);
            }
        }
        return values;
    }

    @Override
    public int getInt(String key, int defValue) {
        if (encryptor == null) {
            return super.getInt(key, defValue);
        }
        try {
            final String value = getDecoded(key);
            return (value != null) ? Integer.parseInt(value) : defValue;
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    @Override
    public long getLong(String key, long defValue) {
        if (encryptor == null) {
            return super.getLong(key, defValue);
        }
        try {
            final String value = getDecoded(key);
            return (value != null) ? Long.parseLong(value) : defValue;
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    @Override
    public float getFloat(String key, float defValue) {
        if (encryptor == null) {
            return super.getFloat(key, defValue);
        }
        try {
            final String value = getDecoded(key);
            return (value != null) ? Float.parseFloat(value) : defValue;
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        if (encryptor == null) {
            return super.getBoolean(key, defValue);
        }
        final String value = getDecoded(key);
        return (value != null) ? Boolean.parseBoolean(value) : defValue;
    }

    @Override
    public Transaction transaction() {
        final Transaction plain = super.transaction();
        if (encryptor == null) {
            return plain;
        }
        return new EncryptedTransaction(plain);
    }

    /**
     * Writes every value as encrypted text through the plain transaction.
     */
    private class EncryptedTransaction implements Transaction {
        private final Transaction plain;

        EncryptedTransaction(Transaction plain) {
            this.plain = plain;
        }

        @Override
        public Transaction remove(String key) {
            plain.remove(key);
            return this;
        }

        @Override
        public Transaction putString(String key, String value) {
            plain.putString(key, encodeValue(value));
            return this;
        }

        @Override
        public Transaction putStringSet(String key, Set<String> values) {
            Set<String> encoded = null;
            if (values != null) {
                encoded = new HashSet<>();
                for (String value : values) {
                    encoded.add(encodeValue(value));
                }
            }
            plain.putStringSet(key, encoded);
            return this;
        }

        @Override
        public Transaction putFloat(String key, float value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public Transaction putBoolean(String key, boolean value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public Transaction putLong(String key, long value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public Transaction putInt(String key, int value) {
            return putString(key, String.valueOf(value));
        }

        @Override
        public Transaction clear() {
            plain.clear();
            return this;
        }

        @Override
        public boolean commit() {
            return plain.commit();
        }

        @Override
        public void apply() {
            plain.apply();
        }

        @Override
        public SettingsStorage owner() {
            return EncryptedPreferencesSettings.this;
        }
    }
}
