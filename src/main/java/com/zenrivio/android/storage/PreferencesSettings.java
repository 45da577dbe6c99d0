package com.zenrivio.android.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import java.util.Map;
import java.util.Set;

/**
 * {@link SettingsStorage} kept in the {@link SharedPreferences} file of its name. A value stored
 * as text is still read by the typed getters.
 */
public class PreferencesSettings extends BaseSettings implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Transaction over a {@link SharedPreferences.Editor}.
     */
    public static class SharedPreferencesTransaction implements Transaction {
        private final SharedPreferences.Editor editor;
        private final SettingsStorage owner;

        public SharedPreferencesTransaction(SharedPreferences.Editor editor, SettingsStorage owner) {
            this.editor = editor;
            this.owner = owner;
        }

        @Override
        public Transaction remove(String key) {
            editor.remove(key);
            return this;
        }

        @Override
        public Transaction putString(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        @Override
        public Transaction putStringSet(String key, Set<String> values) {
            editor.putStringSet(key, values);
            return this;
        }

        @Override
        public Transaction putFloat(String key, float value) {
            editor.putFloat(key, value);
            return this;
        }

        @Override
        public Transaction putBoolean(String key, boolean value) {
            editor.putBoolean(key, value);
            return this;
        }

        @Override
        public Transaction putLong(String key, long value) {
            editor.putLong(key, value);
            return this;
        }

        @Override
        public Transaction putInt(String key, int value) {
            editor.putInt(key, value);
            return this;
        }

        @Override
        public Transaction clear() {
            editor.clear();
            return this;
        }

        @Override
        public boolean commit() {
            return editor.commit();
        }

        @Override
        public void apply() {
            editor.apply();
        }

        @Override
        public SettingsStorage owner() {
            return owner;
        }
    }

    protected final SharedPreferences mSharedPreferences;

    public PreferencesSettings(Context context, String name) {
        this(context, name, context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public PreferencesSettings(Context context, AttributeSet attrs) {
        this(context, attrs.getAttributeValue(null, "name"));
    }

    public PreferencesSettings(Context context, String name, SharedPreferences sharedPreferences) {
        super(context, name);
        mSharedPreferences = sharedPreferences;
        mSharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public Map<String, ?> getAll() {
        return mSharedPreferences.getAll();
    }

    @Override
    public boolean contains(String key) {
        return mSharedPreferences.contains(key);
    }

    @Override
    public String getString(String key, String defValue) {
        try {
            return mSharedPreferences.getString(key, defValue);
        } catch (ClassCastException e) {
            return String.valueOf(mSharedPreferences.getAll().get(key));
        }
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValues) {
        try {
            return mSharedPreferences.getStringSet(key, defValues);
        } catch (ClassCastException e) {
            return defValues;
        }
    }

    @Override
    public int getInt(String key, int defValue) {
        try {
            return mSharedPreferences.getInt(key, defValue);
        } catch (ClassCastException e) {
            try {
                return Integer.parseInt(mSharedPreferences.getString(key, String.valueOf(defValue)));
            } catch (Exception e1) {
                return defValue;
            }
        }
    }

    @Override
    public long getLong(String key, long defValue) {
        try {
            return mSharedPreferences.getLong(key, defValue);
        } catch (ClassCastException e) {
            try {
                return Long.parseLong(mSharedPreferences.getString(key, String.valueOf(defValue)));
            } catch (Exception e1) {
                return defValue;
            }
        }
    }

    @Override
    public float getFloat(String key, float defValue) {
        try {
            return mSharedPreferences.getFloat(key, defValue);
        } catch (ClassCastException e) {
            try {
                return Float.parseFloat(mSharedPreferences.getString(key, String.valueOf(defValue)));
            } catch (Exception e1) {
                return defValue;
            }
        }
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        try {
            return mSharedPreferences.getBoolean(key, defValue);
        } catch (ClassCastException e) {
            try {
                return Boolean.parseBoolean(mSharedPreferences.getString(key, String.valueOf(defValue)));
            } catch (Exception e1) {
                return defValue;
            }
        }
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public Transaction transaction() {
        return new SharedPreferencesTransaction(mSharedPreferences.edit(), this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        notifyListeners(key);
    }
}
