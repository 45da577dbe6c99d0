/*
 * Keeps the device id in the settings storage named fm_device_id. An id injected under device_id
 * takes priority. Otherwise a random UUID is generated once and kept under default_device_id.
 * getInstance hands out one lazily created instance, and each method opens the storage anew.
 */
package com.zenrivio.android.provider;

import android.content.Context;
import android.text.TextUtils;

import com.zenrivio.android.storage.SettingsStorage;
import com.zenrivio.android.storage.StorageManagerDelegate;

import java.util.UUID;

public class DeviceIdInjector {

    private static DeviceIdInjector instance;

    public synchronized static DeviceIdInjector getInstance() {
        if (instance == null) {
            instance = new DeviceIdInjector();
        }
        return instance;
    }

    public void injectDeviceId(Context context, String deviceId) {
        SettingsStorage settingsStorage = (SettingsStorage) new StorageManagerDelegate(context).getStorage("fm_device_id");
        settingsStorage.transaction()
                .putString("device_id", deviceId)
                .apply();
    }

    public String getDeviceId(Context context) {
        return getDeviceId(context, true);
    }

    public String getDeviceId(Context context, boolean useDefault) {
        SettingsStorage settingsStorage = (SettingsStorage) new StorageManagerDelegate(context).getStorage("fm_device_id");
        String deviceId = settingsStorage.getString("device_id", null);
        // With useDefault false, the injected id is returned as stored, which may be null. With
        // true, a missing or empty id is replaced by the default id.
        return useDefault && TextUtils.isEmpty(deviceId) ? getDefaultDeviceId(context) : deviceId;
    }


    private String getDefaultDeviceId(Context context) {
        SettingsStorage settingsStorage = (SettingsStorage) new StorageManagerDelegate(context).getStorage("fm_device_id");
        String defaultDeviceId = settingsStorage.getString("default_device_id", null);
        // A UUID is generated only when no default is stored yet, so later calls return that same
        // stored value.
        if (TextUtils.isEmpty(defaultDeviceId)) {
            defaultDeviceId = UUID.randomUUID().toString();
            settingsStorage.transaction()
                    .putString("default_device_id", defaultDeviceId)
                    .apply();

        }
        return defaultDeviceId;
    }
}
