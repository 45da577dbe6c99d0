/*
 * Lists WiFi authentication and security kinds as plain constants with no extra data.
 */
package com.zenrivio.sdk.wifi.impl.result;

public enum WifiAuthType {
    NONE,
    WPA_PSK,
    WPA2_PSK,
    WPA_EAP,
    IEEE8021X,
    CAPTIVE_PORTAL,
    WEP,
    RSN,
    PSK,
    OTHERS
}
