/*
 * Holds a private table that pairs system user names with uids in ascending uid order, and offers
 * a query for running app processes. getRunningAppProcesses returns the empty immutable list for
 * any Context, so callers receive no entries.
 */
package com.zenrivio.runningappinfo;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * Declares no constructor, so the default public one applies even though every member shown is
 * static.
 */
public final class RunningProcessReader {

    /**
     * A system user name together with its uid.
     */
    private static class UserEntry {
        /**
         * Each name appears once in the table.
         */
        public final String name;
        /**
         * Table uids run from 0 to 9999 in ascending order with gaps: 1021 is followed by 1023,
         * and 1024 by 1026. Code must not assume consecutive values.
         */
        public final int uid;

        /**
         * Stores both values as given, with no check on either.
         */
        public UserEntry(String name, int uid) {
            this.name = name;
            this.uid = uid;
        }
    }

    /**
     * Well-known users.
     */
    private static final UserEntry[] knownUsers = {
            new UserEntry("root", 0),
            new UserEntry("system", 1000),
            new UserEntry("radio", 1001),
            new UserEntry("bluetooth", 1002),
            new UserEntry("graphics", 1003),
            new UserEntry("input", 1004),
            new UserEntry("audio", 1005),
            new UserEntry("camera", 1006),
            new UserEntry("log", 1007),
            new UserEntry("compass", 1008),
            new UserEntry("mount", 1009),
            new UserEntry("wifi", 1010),
            new UserEntry("adb", 1011),
            new UserEntry("install", 1012),
            new UserEntry("media", 1013),
            new UserEntry("dhcp", 1014),
            new UserEntry("sdcard_rw", 1015),
            new UserEntry("vpn", 1016),
            new UserEntry("keystore", 1017),
            new UserEntry("usb", 1018),
            new UserEntry("drm", 1019),
            new UserEntry("mdnsr", 1020),
            new UserEntry("gps", 1021),
            new UserEntry("media_rw", 1023),
            new UserEntry("mtp", 1024),
            new UserEntry("drmrpc", 1026),
            new UserEntry("nfc", 1027),
            new UserEntry("sdcard_r", 1028),
            new UserEntry("clat", 1029),
            new UserEntry("loop_radio", 1030),
            new UserEntry("mediadrm", 1031),
            new UserEntry("package_info", 1032),
            new UserEntry("sdcard_pics", 1033),
            new UserEntry("sdcard_av", 1034),
            new UserEntry("sdcard_all", 1035),
            new UserEntry("logd", 1036),
            new UserEntry("shared_relro", 1037),
            new UserEntry("dbus", 1038),
            new UserEntry("theme_man", 1300),
            new UserEntry("shell", 2000),
            new UserEntry("cache", 2001),
            new UserEntry("diag", 2002),
            new UserEntry("net_bt_admin", 3001),
            new UserEntry("net_bt", 3002),
            new UserEntry("inet", 3003),
            new UserEntry("net_raw", 3004),
            new UserEntry("net_admin", 3005),
            new UserEntry("net_bw_stats", 3006),
            new UserEntry("net_bw_acct", 3007),
            new UserEntry("net_bt_stack", 3008),
            new UserEntry("everybody", 9997),
            new UserEntry("misc", 9998),
            new UserEntry("nobody", 9999),
    };

    /**
     * The context parameter is never read, so any value, null included, gives the same result.
     */
    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(Context context) {
        // Collections.emptyList() is immutable, so adding to the returned list throws
        // UnsupportedOperationException.
        return Collections.emptyList();
    }

}
