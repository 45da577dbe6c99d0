/*
 * A single, lazily created access point that hands out the shared DeviceIdInjector and
 * SecurityKeyInjector instances, so callers need only one entry object.
 */
package com.zenrivio.android.provider;

public class FrameworkInjector {
    private static FrameworkInjector instance;

    public static synchronized FrameworkInjector getInstance() {
        if (instance == null) {
            instance = new FrameworkInjector();
        }
        return instance;
    }

    public DeviceIdInjector getDeviceIdInjector() {
        return DeviceIdInjector.getInstance();
    }

    public SecurityKeyInjector getSecurityKeyInjector() {
        return SecurityKeyInjector.getInstance();
    }
}
