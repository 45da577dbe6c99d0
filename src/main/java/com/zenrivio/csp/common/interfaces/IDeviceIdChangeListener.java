package com.zenrivio.csp.common.interfaces;

/**
 * Told when the CSP device id changes.
 */
public interface IDeviceIdChangeListener {
    void onDeviceIdChange(String deviceId);
}
