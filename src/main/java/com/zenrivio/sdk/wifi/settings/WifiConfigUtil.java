package com.zenrivio.sdk.wifi.settings;

import android.content.Context;

import com.zenrivio.android.storage.PreferencesSettings;

/**
 * Settings of the Wifi SDK: which detections run, their intervals (seconds) and the SSL strip
 * check's server. The values live in the "wifi.config" preferences storage, which
 * WifiFrameworkBuilder registers with the storage manager.
 */
public class WifiConfigUtil extends PreferencesSettings {
    public static final String STORAGE_NAME = "wifi.config";

    public static final String KEY_ARP_DETECTION_ENABLED = "arp_detection_enabled";
    public static final String KEY_NEIGHBOR_SPOOFING_DETECTION_ENABLED = "neighbor_spoofing_detection_enabled";
    public static final String KEY_SSL_STRIP_DETECTION_ENABLED = "ssl_strip_detection_enabled";
    public static final String KEY_KARMA_DETECTION_ENABLED = "karma_detection_enabled";
    public static final String KEY_ODS_ARP_INTERVAL = "ods_arp_interval";
    public static final String KEY_OAS_ARP_INTERVAL = "oas_arp_interval";
    public static final String KEY_OAS_NEIGHBOR_SPOOFING_INTERVAL = "oas_neighbor_spoofing_interval";
    public static final String KEY_SSL_STRIP_DETECTION_TIMEOUT = "ssl_strip_detection_timeout";
    public static final String KEY_SSL_STRIP_DETECTION_TTL = "ssl_strip_detection_ttl";
    public static final String KEY_SSL_AUTH_URL = "ssl_auth_url";
    public static final String KEY_SSL_AUTH_TOKEN = "ssl_auth_token";

    private static WifiConfigUtil sInstance;

    public WifiConfigUtil(Context context) {
        super(context, STORAGE_NAME);
    }

    public static synchronized WifiConfigUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WifiConfigUtil(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * A new storage object for the storage manager; it reads the same preferences as getInstance.
     */
    public static WifiConfigUtil getWifiStorageNewInstance(Context context) {
        return new WifiConfigUtil(context);
    }

    public boolean isARPDetectionEnabled() {
        return getBoolean(KEY_ARP_DETECTION_ENABLED, true);
    }

    public boolean isNeighborSpoofingDetectionEnabled() {
        return getBoolean(KEY_NEIGHBOR_SPOOFING_DETECTION_ENABLED, true);
    }

    public boolean isSSLStripDetectionEnabled() {
        return getBoolean(KEY_SSL_STRIP_DETECTION_ENABLED, true);
    }

    public boolean isKarmaDetectionEnabled() {
        return getBoolean(KEY_KARMA_DETECTION_ENABLED, true);
    }

    /** Seconds between checks of a manual ARP scan (ManualArpDetector runs 90 s). */
    public long getOdsArpInterval() {
        return getLong(KEY_ODS_ARP_INTERVAL, 5);
    }

    /** Seconds between checks of the ARP table while connected. */
    public long getOasArpInterval() {
        return getLong(KEY_OAS_ARP_INTERVAL, 5);
    }

    /** Seconds between neighbor spoofing checks while connected. */
    public long getOasNeighborSpoofingInterval() {
        return getLong(KEY_OAS_NEIGHBOR_SPOOFING_INTERVAL, 5);
    }

    /** Connect and read timeout of the SSL strip check, in seconds. */
    public long getWifiSSLStripDetectionTimeout() {
        return getLong(KEY_SSL_STRIP_DETECTION_TIMEOUT, 10);
    }

    /** Hours an SSL strip result of an access point is kept. */
    public long getSSLStripDetectionTTL() {
        return getLong(KEY_SSL_STRIP_DETECTION_TTL, 24);
    }

    /** Address the SSL strip check fetches; empty until configured. */
    public String getWifiSSLAuthURL() {
        return getString(KEY_SSL_AUTH_URL, "");
    }

    /** Text the server's answer must hold; empty until configured. */
    public String getWifiSSLAuthToken() {
        return getString(KEY_SSL_AUTH_TOKEN, "");
    }
}
