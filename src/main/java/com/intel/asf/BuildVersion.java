/*
 * Reports fixed ASF version information: two version constants, a platform version that code can
 * change at runtime, a constant build number and two name strings.
 */
package com.intel.asf;

public class BuildVersion {
    public static final int ASF_VERSION_1 = 1;
    public static final int ASF_VERSION_2 = 2;

    public static int PLATFORM_ASF_VERSION = ASF_VERSION_2;

    public long getBuildVersion() {
        return 9029223949226249L;
    }

    public String getVersionString() {
        return "Android Security Framework v" + 1 + ".0";
    }

    public String toString() {
        return "Android Security Framework v1.0";
    }
}
