package com.zenrivio.sdk.wifi.settings;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Remembers that the app asked for a Wi-Fi scan, so the next scan-results broadcast is taken as
 * its answer.
 */
public class WifiNetworkScanUtil {
    private static WifiNetworkScanUtil sInstance;

    private final AtomicBoolean scanTriggered = new AtomicBoolean(false);

    private WifiNetworkScanUtil() {
    }

    public static synchronized WifiNetworkScanUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WifiNetworkScanUtil();
        }
        return sInstance;
    }

    public void onScanTriggered() {
        scanTriggered.set(true);
    }

    /**
     * @return whether a scan was requested since the last call; clears the flag
     */
    public boolean getIsScanTriggeredAndClear() {
        return scanTriggered.getAndSet(false);
    }
}
