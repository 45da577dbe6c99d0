/*
 * Decides once per process whether the package's own ".permission.privileged" permission is
 * declared with signature protection, and caches that answer for every later caller.
 */
package com.zenrivio.debug;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.PermissionInfo;

/**
 * Helper class for checking whether the package's privileged permission
 * has the required protection level.
 */
final class PrivilegedPermissionCheck {
    
    // Result is computed once and cached.
    private static volatile Boolean privilegedCache = null;
    
    private static boolean hasPermissionLevel(Context context, String permName, int level) {
        boolean result = false;
        // If the permission is not declared, getPermissionInfo throws NameNotFoundException and
        // the result stays false.
        try {
            PackageManager manager = context.getPackageManager();
            PermissionInfo info = manager.getPermissionInfo(
                    context.getPackageName() + ".permission.privileged", 0);
            // Every bit of level must be set in protectionLevel. With level PROTECTION_SIGNATURE
            // (2), a protectionLevel of 2 or 0x12 passes, while 0 (normal) fails.
            if (level == (info.protectionLevel & level)) {
                result = true;
            }
        } catch (NameNotFoundException e) {
        }
        
        return result;
    }
    
    public static boolean isPrivileged(Context context) {
        if (privilegedCache == null) {
            synchronized (PrivilegedPermissionCheck.class) {
                // Double-checked locking on a volatile field: the first caller computes the value
                // under the class lock. A false answer is cached too, and later calls return it
                // without using their context.
                if (privilegedCache == null) {
                    privilegedCache = hasPermissionLevel(context,
                            context.getPackageName() + ".permission.privileged", PermissionInfo.PROTECTION_SIGNATURE);
                }
            }
        }
        
        return privilegedCache;
    }
    
}
