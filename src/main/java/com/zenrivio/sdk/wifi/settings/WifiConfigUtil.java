package com.zenrivio.sdk.wifi.settings;

import android.content.Context;

import com.zenrivio.android.storage.PreferencesSettings;

import java.util.prefs.Preferences;

/**
 * Settings of the Wifi SDK: which detections run, their intervals (seconds) and the SSL strip
 * check's server. The values are read from the SDK's configuration, the preferences node
 * "com.zenrivio.wifi" that WifiSdkBuilder imports from the file WifiConfig names; a value the
 * configuration lacks takes the default of the code that reads it. WifiFrameworkBuilder registers
 * this storage with the storage manager.
 */
public class WifiConfigUtil extends PreferencesSettings {
    public static final String STORAGE_NAME = "wifi.config";
    static final String CONFIG_NODE = "com.zenrivio.wifi";
    /** ManualArpDetector's interval: checks every 5 seconds over 90 seconds. */
    static final long DEFAULT_ARP_INTERVAL = 5;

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

    private static Preferences sdkConfig() {
        return Preferences.userRoot().node(CONFIG_NODE);
    }

    public boolean isARPDetectionEnabled() {
        return sdkConfig().getBoolean(KEY_ARP_DETECTION_ENABLED, true);
    }

    public boolean isNeighborSpoofingDetectionEnabled() {
        return sdkConfig().getBoolean(KEY_NEIGHBOR_SPOOFING_DETECTION_ENABLED, true);
    }

    public boolean isSSLStripDetectionEnabled() {
        return sdkConfig().getBoolean(KEY_SSL_STRIP_DETECTION_ENABLED, true);
    }

    public boolean isKarmaDetectionEnabled() {
        return sdkConfig().getBoolean(KEY_KARMA_DETECTION_ENABLED, true);
    }

    /** Seconds between checks of a manual ARP scan. */
    public long getOdsArpInterval() {
        return sdkConfig().getLong(KEY_ODS_ARP_INTERVAL, DEFAULT_ARP_INTERVAL);
    }

    /** Seconds between checks of the ARP table while connected, after the one-second checks. */
    public long getOasArpInterval() {
        return sdkConfig().getLong(KEY_OAS_ARP_INTERVAL, DEFAULT_ARP_INTERVAL);
    }

    /** Seconds between neighbor spoofing checks while connected, after the one-second checks. */
    public long getOasNeighborSpoofingInterval() {
        return sdkConfig().getLong(KEY_OAS_NEIGHBOR_SPOOFING_INTERVAL, DEFAULT_ARP_INTERVAL);
    }

    /** Timeout of the SSL strip check; 0 (no timeout) when not configured. */
    public long getWifiSSLStripDetectionTimeout() {
        return sdkConfig().getLong(KEY_SSL_STRIP_DETECTION_TIMEOUT, 0);
    }

    /** Hours an SSL strip result of an access point is kept; 0 (not kept) when not configured. */
    public long getSSLStripDetectionTTL() {
        return sdkConfig().getLong(KEY_SSL_STRIP_DETECTION_TTL, 0);
    }

    /** Address the SSL strip check fetches; empty when not configured, so the check finds nothing. */
    public String getWifiSSLAuthURL() {
        return sdkConfig().get(KEY_SSL_AUTH_URL, "");
    }

    /** Text the server's answer must hold; empty when not configured. */
    public String getWifiSSLAuthToken() {
        return sdkConfig().get(KEY_SSL_AUTH_TOKEN, "");
    }
}
