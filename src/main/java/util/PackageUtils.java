package util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Package helpers of the on-access package scanner: where an installed package's APK lies, and
 * which package a package broadcast names.
 */
public final class PackageUtils {

    private static final String PACKAGE_SCHEME = "package:";

    private PackageUtils() {
    }

    /**
     * Path of the installed package's base APK, or null when the package is not installed.
     */
    public static String getPackagePath(Context context, String pkgName) {
        if (context == null || pkgName == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkgName, 0);
            return info.sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Package name of a package broadcast's data ("package:com.example" gives "com.example");
     * null when there is no data.
     */
    public static String getPackageName(String dataString) {
        if (dataString == null) {
            return null;
        }
        return dataString.startsWith(PACKAGE_SCHEME)
                ? dataString.substring(PACKAGE_SCHEME.length()) : dataString;
    }
}
