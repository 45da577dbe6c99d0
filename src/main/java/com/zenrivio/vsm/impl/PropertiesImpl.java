/*
 * Property store for the scanner. Persistent values live in EncryptedPreferencesSettings, and a
 * few cloud-server and affiliate keys live only in the in-memory mSecurityData map. The
 * constructor runs initDefaultValue, which seeds or migrates persistent defaults when the stored
 * schema version differs from VERSION. It then resets the in-memory keys. Reads throw
 * IllegalArgumentException for keys found in neither store, and three engine-version keys are
 * answered live by McsScanEngine. Setters commit at once and then call every registered
 * PropertyObserver.
 */
package com.zenrivio.vsm.impl;

import android.content.Context;

import androidx.annotation.Keep;

import com.zenrivio.android.storage.EncryptedPreferencesSettings;
import com.zenrivio.android.storage.PreferencesSettings;
import com.zenrivio.android.storage.SettingsStorage;
import com.zenrivio.android.storage.StorageEncryptor;
import com.zenrivio.mcs.engine.McsScanEngine;
import com.zenrivio.sdk.vsm.VSMProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Keep
public class PropertiesImpl implements VSMProperties {


    /**
     * Compared with the value stored under KEY_VERSION. Any mismatch makes initDefaultValue
     * rewrite defaults and then store this number.
     */
    public static final int VERSION = 5;

    public static final String KEY_ORIGIN_COUNTRY = "origin_country";
    public static final String KEY_CLOUD_CLIENT_VERSION = "cloud.client_version";
    public static final String KEY_CLOUD_CLIENT_COUNTRY_CODE = "cloud.client_country_code";

    public static final String KEY_CLOUD_SERVER_URL = "com.zenrivio.vsm.cc.ss.ur";
    public static final String KEY_CLOUD_SERVER_KEY = "com.zenrivio.vsm.cc.ss.kk";
    public static final String KEY_CLOUD_SERVER_AUTH_KEY = "com.zenrivio.vsm.cc.ss.ak";
    public static final String KEY_CLOUD_SERVER_API_VERSION = "com.zenrivio.vsm.cc.ss.aa.vv";
    public static final String KEY_CLOUD_SERVER_API_VERSION_VALUE = "com.zenrivio.vsm.cc.ss.aa.vv.vv";
    public static final String KEY_CLOUD_SERVER_API_NAME = "com.zenrivio.vsm.cc.ss.aa.nn";
    public static final String KEY_CLOUD_SERVER_API_NAME_VALUE = "com.zenrivio.vsm.cc.ss.aa.nn.vv";
    public static final String KEY_AFFID = "com.zenrivio.vsm.affid";

    public static final String KEY_GAID = "gaid";
    public static final String KEY_GAID_OPT_OUT = "gaid_opt_out";
    public static final String KEY_MCS_PEG_NUMBER = "mcs.peg_number";
    public static final String KEY_MCS_UV_UPDATE_URL = "mcs.uv_dat_url";
    public static final String KEY_MCS_ML_UPDATE_URL = "mcs.ml_dat_url";
    public static final String KEY_MCS_ALLOW_DAT_DOWNGRADE = "mcs.allow_downgrade";

    public static final String KEY_MCS_INFECTION_SERVER_KEY = "mcs.infection_server_key";
    public static final String KEY_MCS_INFECTION_SERVER_URL = "mcs.infection_server_url";

    public static final String KEY_ENCRYPT_KEY = "ek";

    /**
     * Marker read from the legacy plain preferences during migration from version 0. It is also
     * removed from the encrypted store at that point.
     */
    static final String KEY_IS_INITIALIZED = "prop_initialized";

    public static final String KEY_REAL_TIME_SCAN_APP = "com.zenrivio.vsm.real.time.scan.app";
    public static final String KEY_REAL_TIME_SCAN_FILE = "com.zenrivio.vsm.real.time.scan.file";
    public static final String KEY_REAL_TIME_SCAN_MESSAGE = "com.zenrivio.vsm.real.time.scan.message";
    public static final String KEY_REAL_TIME_SCAN_APP_STRATEGY = "com.zenrivio.vsm.real.time.scan.app.strategy";
    public static final String KEY_REAL_TIME_SCAN_FILE_STRATEGY = "com.zenrivio.vsm.real.time.scan.file.strategy";
    public static final String KEY_REAL_TIME_SCAN_MESSAGE_STRATEGY = "com.zenrivio.vsm.real.time.scan.message.strategy";

    private static final String KEY_VERSION = "prop_version";
    /**
     * Held in memory only, so it is refilled on each construction. Values set through setString
     * are lost when a new instance is built.
     */
    private final HashMap<String, String> mSecurityData = new HashMap<>();
    public static final int DEFAULT_TTL_FOR_SAFE_APP = 168;
    public static final int DEFAULT_TTL_FOR_UNKNOWN_APP = 24;

    public static final boolean DEFAULT_ENABLE_SIGNATURE_TELEMETRY = true;


    @Override
    public boolean getBoolean(String key) throws IllegalArgumentException {
        // Defaults to false, but still throws for a key that exists in neither store.
        return getBoolean(key, false);
    }


    @Override
    public int getInt(String key) throws IllegalArgumentException {
        return getInt(key, 0);
    }


    @Override
    public long getLong(String key) throws IllegalArgumentException {
        return getLong(key, 0);
    }


    @Override
    public String getString(String key) throws IllegalArgumentException {
        // Defaults to null. The three engine-version keys are answered from McsScanEngine rather
        // than storage.
        return getString(key, null);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) throws IllegalArgumentException {
        checkContains(key);
        // The default only matters once the key has passed checkContains. For example,
        // getBoolean(KEY_AFFID, true) passes through mSecurityData but finds nothing in the
        // encrypted store, so it returns true.
        return mEncSettings.getBoolean(key, defaultValue);
    }


    @Override
    public int getInt(String key, int defaultValue) throws IllegalArgumentException {
        checkContains(key);
        return mEncSettings.getInt(key, defaultValue);
    }


    @Override
    public long getLong(String key, long defaultValue) throws IllegalArgumentException {
        checkContains(key);
        return mEncSettings.getLong(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) throws IllegalArgumentException {
        checkContains(key);
        // Matching is case-insensitive. These keys still have to pass checkContains, which works
        // because initDefaultValue stores them as empty strings.
        if ("com.zenrivio.vsm.unified_version".equalsIgnoreCase(key)) {
            return McsScanEngine.getInstance().getUnifiedVersion();
        } else if ("com.zenrivio.vsm.dat_version".equalsIgnoreCase(key)) {
            return McsScanEngine.getInstance().getDATVersion();
        } else if ("com.zenrivio.vsm.mcs_version".equalsIgnoreCase(key)) {
            return McsScanEngine.getInstance().getEngineVersion();
        }
        // Reads only the encrypted store. For a key held only in mSecurityData, such as KEY_AFFID,
        // this returns defaultValue; getInnerString returns the in-memory "0".
        return mEncSettings.getString(key, defaultValue);
    }

    /**
     * Assigned in the constructor before initDefaultValue runs, which needs it for reading and
     * writing.
     */
    private final EncryptedPreferencesSettings mEncSettings;


    public PropertiesImpl(Context context,
                          String namespace, StorageEncryptor cipher) {
        mEncSettings = new EncryptedPreferencesSettings(context, namespace, cipher);
        initDefaultValue(context, namespace);
    }


    private void checkContains(String key) throws IllegalArgumentException {
        // A key counts as present if either store has it, so in-memory keys pass even though the
        // typed getters read them from the encrypted store.
        if (!mEncSettings.contains(key) && !mSecurityData.containsKey(key)) {
            throw new IllegalArgumentException(String.
                    format("the given property %s doesn't exist", key));
        }
    }


    private void checkReadOnly(String key) throws IllegalArgumentException {
    }

    private void initDefaultValue(Context context, String namespace) {
        //check the version number, if it is empty or not the same as current number, default value needs to be set
        int version = mEncSettings.getInt(KEY_VERSION, 0);
        // A missing version reads as 0. When it already equals VERSION, nothing is persisted, but
        // the in-memory keys below are still reset.
        if (version != VERSION) {
            // Every default and the new version number go into this single transaction and are
            // committed together.
            SettingsStorage.Transaction transaction = mEncSettings.transaction();
            // For stored versions 1 to 3, tmpLegacy stays the encrypted store, so existing values
            // are kept and only missing keys receive the defaults below.
            if (version < 4) {
                PreferencesSettings tmpLegacy = mEncSettings;
                // On a first run, the plain, unencrypted preferences for the same namespace are
                // used as the source only when their KEY_IS_INITIALIZED flag is true. Otherwise
                // the defaults are read from the encrypted store.
                if (version <= 0) {
                    PreferencesSettings legacySettings = new PreferencesSettings(context, namespace);
                    if (legacySettings.getBoolean(KEY_IS_INITIALIZED, false)) {
                        tmpLegacy = legacySettings;
                    }
                }
                //initialized the default value
                putBoolean(transaction, KEY_REAL_TIME_SCAN_APP, false, tmpLegacy);
                putBoolean(transaction, KEY_REAL_TIME_SCAN_MESSAGE, false, tmpLegacy);
                putBoolean(transaction, KEY_REAL_TIME_SCAN_FILE, false, tmpLegacy);
                putString(transaction, "com.zenrivio.vsm.unified_version", "", tmpLegacy);
                putString(transaction, "com.zenrivio.vsm.mcs_version", "", tmpLegacy);
                putString(transaction, "com.zenrivio.vsm.dat_version", "", tmpLegacy);
                putString(transaction, KEY_MCS_PEG_NUMBER, "", tmpLegacy);
                putBoolean(transaction, KEY_MCS_ALLOW_DAT_DOWNGRADE, false, tmpLegacy);
                putString(transaction, KEY_MCS_INFECTION_SERVER_URL, null, tmpLegacy);
                putString(transaction, KEY_MCS_INFECTION_SERVER_KEY, null, tmpLegacy);
                putBoolean(transaction, "cloud.enhance_scan_api", true, tmpLegacy);
                putBoolean(transaction, "mcs.enable_signature_telemetry", DEFAULT_ENABLE_SIGNATURE_TELEMETRY, tmpLegacy);
                // The default is a JSON string holding a one-entry "values" list with a path and
                // an isWatched flag.
                putString(transaction, "oas_file_scan_watch_path", "{\"values\":[{\"path\":\"/sdcard\",\"isWatched\":true}]}", tmpLegacy);
                putString(transaction, "mcs.instance_id", "", tmpLegacy);
                putString(transaction, KEY_GAID, "", tmpLegacy);
                putString(transaction, KEY_ORIGIN_COUNTRY, "unknown", tmpLegacy);
                putString(transaction, KEY_CLOUD_CLIENT_VERSION, "", tmpLegacy);
                putString(transaction, KEY_CLOUD_CLIENT_COUNTRY_CODE, "", tmpLegacy);
                putBoolean(transaction, "mcs.disable_autotelemetry", false, tmpLegacy);
                putInt(transaction, "com.zenrivio.vsm.cloud.connect.timeout", 50, tmpLegacy);
                putInt(transaction, "com.zenrivio.vsm.mcs.update.connect.timeout", 60, tmpLegacy);
                putInt(transaction, "oas_file_scan_ss_interval", 3000, tmpLegacy);
                putInt(transaction, "oas_file_scan_ss_threshold", 300, tmpLegacy);
                putInt(transaction, KEY_GAID_OPT_OUT, 2, tmpLegacy);
                putInt(transaction, "cloud.ttl_for_safe_app", DEFAULT_TTL_FOR_SAFE_APP, tmpLegacy);
                putInt(transaction, "cloud.ttl_for_unknown_app", DEFAULT_TTL_FOR_UNKNOWN_APP, tmpLegacy);
                putBoolean(transaction, "oas_file_scan", true, tmpLegacy);
                putBoolean(transaction, "oas_app_preinstall", true, tmpLegacy);
                putBoolean(transaction, "oas_package_scan", true, tmpLegacy);
                putBoolean(transaction, "oas_message_scan", true, tmpLegacy);
                putInt(transaction, KEY_REAL_TIME_SCAN_APP_STRATEGY, -1, tmpLegacy);
                putInt(transaction, KEY_REAL_TIME_SCAN_MESSAGE_STRATEGY, 1, tmpLegacy);
                putInt(transaction, KEY_REAL_TIME_SCAN_FILE_STRATEGY, 1, tmpLegacy);
                // Staged in the encrypted store's transaction. The legacy plain preferences are
                // left unchanged.
                transaction.remove(KEY_IS_INITIALIZED);
                putInt(transaction, "vsm.ca.lupopt", -1, tmpLegacy);
                putBoolean(transaction, "vsm.ca.can.use", false, tmpLegacy);
                putBoolean(transaction, "vsm.ca.force.use", false, tmpLegacy);
                putString(transaction, "vsm.ca.ss.ur", "", tmpLegacy);
                putString(transaction, "vsm.ca.ss.app.kk", "", tmpLegacy);
                putString(transaction, "vsm.ca.ss.shared.kk", "", tmpLegacy);
            } else if (4 == version) {
                transaction.putInt("vsm.ca.lupopt", -1);
                transaction.putBoolean("vsm.ca.can.use", false);
                transaction.putBoolean("vsm.ca.force.use", false);
                transaction.putString("vsm.ca.ss.ur", "");
                transaction.putString("vsm.ca.ss.app.kk", "");
                transaction.putString("vsm.ca.ss.shared.kk", "");
            }
            transaction.putInt(KEY_VERSION, VERSION);
            transaction.commit();
        }
        //initialize the default non-persistent value
        mSecurityData.put(PropertiesImpl.KEY_AFFID, "0");
        mSecurityData.put(PropertiesImpl.KEY_CLOUD_SERVER_URL, "");
        mSecurityData.put(PropertiesImpl.KEY_CLOUD_SERVER_KEY, "");
        mSecurityData.put(PropertiesImpl.KEY_CLOUD_SERVER_AUTH_KEY, "");
        mSecurityData.put(PropertiesImpl.KEY_CLOUD_SERVER_API_VERSION, "");
        mSecurityData.put(PropertiesImpl.KEY_CLOUD_SERVER_API_VERSION_VALUE, "");
        mSecurityData.put(PropertiesImpl.KEY_CLOUD_SERVER_API_NAME, "");
        mSecurityData.put(PropertiesImpl.KEY_CLOUD_SERVER_API_NAME_VALUE, "");
    }

    private void notifyObserver(String name, Object value) {
        // Observers are called in registration order on the caller's thread. They must not
        // register or unregister from onPropertyChanged, because changing the ArrayList during
        // this loop throws ConcurrentModificationException.
        for (PropertyObserver observer: mObservers) {
            observer.onPropertyChanged(name, value);
        }
    }

    /*
     * helper method to copy the key's value from the given settings into the transaction,
     * falling back to the default value
     */
    private void putBoolean(SettingsStorage.Transaction transaction,
                            String key, boolean defaultValue, PreferencesSettings legacySettings) {
        // Takes the source's stored value if it has one, otherwise the default. The result is
        // always written into the transaction.
        boolean value = legacySettings.getBoolean(key, defaultValue);
        transaction.putBoolean(key, value);
    }


    private void putInt(SettingsStorage.Transaction transaction,
                        String key, int defaultValue, PreferencesSettings legacySettings) {
        int value = legacySettings.getInt(key, defaultValue);
        transaction.putInt(key, value);
    }


    private void putString(SettingsStorage.Transaction transaction,
                           String key, String defaultValue, PreferencesSettings legacySettings) {
        String value = legacySettings.getString(key, defaultValue);
        transaction.putString(key, value);
    }

    /**
     * Prefers the in-memory value and falls back to the encrypted store. Unlike getString, it does
     * not substitute engine versions.
     */
    public String getInnerString(String key) throws IllegalArgumentException {
        checkContains(key);
        if (mSecurityData.containsKey(key)) {
            return mSecurityData.get(key);
        }
        return mEncSettings.getString(key, null);
    }


    public void registerPropertyChangeListener(PropertyObserver listener) {
        // A listener equal to one already registered is ignored, so each is notified at most once
        // per change.
        if (!mObservers.contains(listener)) {
            mObservers.add(listener);
        }
    }


    @Override
    public void setBoolean(String key, boolean value) throws IllegalArgumentException {
        // Only setBoolean checks that the key exists. The other setters can create new keys; for
        // example, setInt("x", 1) makes a later getInt("x") succeed.
        checkContains(key);
        checkReadOnly(key);
        // Each setter opens and commits its own transaction. Observers are notified only after the
        // commit.
        mEncSettings.transaction().putBoolean(key, value).commit();
        notifyObserver(key, value);
    }


    @Override
    public void setInt(String key, int value) throws IllegalArgumentException {
        checkReadOnly(key);
        mEncSettings.transaction().putInt(key, value).commit();
        notifyObserver(key, value);
    }


    @Override
    public void setLong(String key, long value) throws IllegalArgumentException {
        checkReadOnly(key);
        mEncSettings.transaction().putLong(key, value).commit();
        notifyObserver(key, value);
    }


    @Override
    public void setString(String key, String value) throws IllegalArgumentException {
        checkReadOnly(key);
        // Keys held in memory are updated in place and never written to the encrypted store.
        if (mSecurityData.containsKey(key)) {
            mSecurityData.put(key, value);
        } else {
            mEncSettings.transaction().putString(key, value).commit();
        }
        notifyObserver(key, value);
    }


    public void unregisterPropertyChangeListener(PropertyObserver listener) {
        // Removing a listener that was never registered does nothing.
        mObservers.remove(listener);
    }

    private final List<PropertyObserver> mObservers = new ArrayList<>(1);

    /**
     * Callback for writes made through the setters. It is not called for changes made by
     * initDefaultValue.
     */
    public interface PropertyObserver {


        /**
         * The key is the name passed to the setter, and the value is that setter's argument boxed
         * as a Boolean, Integer, Long or String.
         */
        void onPropertyChanged(String key, Object value);



    }

}
