package com.zenrivio.csp.core;

/**
 * System events passed to {@link ICore#onReceive}.
 */
public enum EventType {
    INITIALIZE,
    DEVICE_REBOOT,
    LOCALE_CHANGE,
    NETWORK_AVAILABLE
}
