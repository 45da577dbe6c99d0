package com.zenrivio.csp.internal.constants;

/**
 * Kind of network the device is on, as kept with an enrolled network: a number for comparisons
 * and a string for the store's type column.
 */
public enum NetworkType {

    UNKNOWN(0, "unknown"),
    WIFI(1, "wifi"),
    LAN(2, "lan"),
    BLUETOOTH(3, "bluetooth"),
    DIRECT(4, "direct");

    private final int value;
    private final String stringValue;

    NetworkType(int value, String stringValue) {
        this.value = value;
        this.stringValue = stringValue;
    }

    public int getValue() {
        return value;
    }

    public String getStringValue() {
        return stringValue;
    }
}
