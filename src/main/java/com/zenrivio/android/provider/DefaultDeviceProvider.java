/*
 * Supplies device properties. A string resource named for the key wins. Otherwise the known device
 * keys are filled from Build values or the stored device id, and any other key gets the caller's
 * default.
 */
package com.zenrivio.android.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import java.util.UUID;

public class DefaultDeviceProvider extends ContextualProvider {
    public DefaultDeviceProvider(Context context) {
        super(context);
    }

    @SuppressLint("HardwareIds")
    protected String getDeviceId() {

        String deviceId = DeviceIdInjector.getInstance().getDeviceId(mContext);
        if (deviceId != null && deviceId.length() > 0) {
            return deviceId;
        } else {
            // Reached only when the injector yields an empty id. This UUID is not stored, so each
            // such call returns a different id.
            return UUID.randomUUID().toString();
        }
    }

    @Override
    public String getName() {
        return Device.NAME;
    }

    @Override
    public String getString(String key, String defaultValue) {
        String s = super.getResourceString(key);

        if (s != null)
            return s;

        switch (key) {
            case Device.PROPERTY_DEVICE_ID:
                return getDeviceId();

            case Device.PROPERTY_DEVICE_MAKER:
                return Build.MANUFACTURER;

            case Device.PROPERTY_DEVICE_MODEL:
                return Build.MODEL;

            case Device.PROPERTY_DEVICE_OS_TYPE:
                return "android";

            case Device.PROPERTY_DEVICE_OS_VERSION:
                return Build.VERSION.SDK;
        }

        return defaultValue;
    }
}
