/*
 * Reports whether the app is flagged as installed on external storage, and always reports VPN
 * bypass as supported.
 */
package com.lanrinor.vpn.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class DeviceHelper {
    public static boolean isInstalledOnExternalMemory(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0;
    }

    public static boolean doesSupportVpnBypass() {
        return true;
    }
}
