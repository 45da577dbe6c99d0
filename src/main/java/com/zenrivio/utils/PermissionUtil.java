package com.zenrivio.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Permission checks of the app itself.
 */
public final class PermissionUtil {

    private PermissionUtil() {
    }

    /**
     * True when this app has been granted the permission.
     */
    public static boolean hasSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when this app has been granted every permission the checker names.
     */
    public static boolean hasSelfPermission(Context context, PermissionsChecker checker) {
        for (String permission : checker.getPermissions()) {
            if (!hasSelfPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }
}
