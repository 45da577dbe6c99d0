/*
 * Collects device, OS, network and app properties into a string map once, at construction, and
 * hands that same map to every caller. Values come from the DeviceUtils singleton and its static
 * helpers. Entries that need an Android context are added only when one was given. A null context
 * therefore gives a map without the locale, country, app version, network, device type and device
 * id keys.
 */
package com.elmetor.analytics.framework.deviceinfo;

import android.content.Context;

import com.elmetor.analytics.framework.utility.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores the device information
 */
public class DeviceInformationStore {
    /**
     * Filled once in the constructor and returned by reference from getDeviceInformation, so a
     * change made through the returned map is seen by every later caller.
     */
    private Map<String, String> deviceInformation = new HashMap<String, String>();
    private Context context;

    public DeviceInformationStore(Context context) {
        this.context = context;
        populateDeviceInformation();
    }

    private void populateDeviceInformation() {
        DeviceUtils deviceUtils = DeviceUtils.getInstance();

        deviceInformation.put("device_useragent", deviceUtils.getUserAgent());
        deviceInformation.put("device_manufacturer_model", deviceUtils.getDeviceModel());
        deviceInformation.put("device_os_timezone_name", deviceUtils.getTimeZone());
        deviceInformation.put("device_screen_resolution", deviceUtils.getResolution(context));
        deviceInformation.put("device_platform", "android");
        deviceInformation.put("device_platform_version", deviceUtils.osVersion());
        deviceInformation.put("device_manufacturer_name", DeviceUtils.deviceManufacturer());
        deviceInformation.put("device_city", DeviceUtils.deviceCity());
        deviceInformation.put("device_geo_id", DeviceUtils.deviceGEOID());
        deviceInformation.put("analytics_governance_version", DeviceUtils.getAnalyticsGovernanceVersion());

        // These keys depend on the context, so with a null context they are absent from the map
        // rather than present with null values.
        if (context != null) {
            deviceInformation.put("device_os_locale", deviceUtils.getDeviceLocale());
            deviceInformation.put("device_country_code", deviceUtils.getDeviceCountryCode());
            deviceInformation.put("product_version", deviceUtils.getApplicationVersion(context));
            deviceInformation.put("device_network_type", deviceUtils.getNetworkType(context));
            deviceInformation.put("device_network_operator_name", deviceUtils.networkOperatorName(context));
            deviceInformation.put("device_network_mccmnc", deviceUtils.networkMCCMNC(context));
            deviceInformation.put("device_type", DeviceUtils.isTablet(context));

            deviceInformation.put("device_id", deviceUtils.getDeviceId(context));
        }
    }

    public Map<String, String> getDeviceInformation() {
        return deviceInformation;
    }

}
