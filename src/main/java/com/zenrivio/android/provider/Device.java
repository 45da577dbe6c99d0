/*
 * Names the device provider and its property keys. get resolves that provider through a new
 * ProviderManagerDelegate on each call, and the delegate reuses a statically cached framework
 * service once one has been found.
 */
package com.zenrivio.android.provider;

import android.content.Context;

public class Device {
    public static final String NAME = "provider.device";

    public static final String PROPERTY_DEVICE_ID = "id";
    public static final String PROPERTY_DEVICE_OS_TYPE = "os_type";
    public static final String PROPERTY_DEVICE_OS_VERSION = "os_ver";
    public static final String PROPERTY_DEVICE_MAKER = "maker";
    public static final String PROPERTY_DEVICE_MODEL = "model";

    public static Provider get(Context context) {
        ProviderManagerDelegate providerManager = new ProviderManagerDelegate(context);
        return providerManager.getProvider(NAME);
    }
}
