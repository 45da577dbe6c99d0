/*
 * Checks a string-to-string configuration map and copies it into a VSMManager's property store,
 * and returns whether the map was accepted. applyConfig removes each key it reads from the
 * caller's map, so only keys it does not know are left behind. It checks the package first. It
 * then requires the app, infection, peg and unified server entries before writing any property, so
 * a rejected map leaves the store unchanged. Optional groups are written only when every member is
 * non-empty, and numeric options go through parseIntOrDefault and a range or membership check.
 */
package com.zenrivio.vsm.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenrivio.android.debug.SystemLogger;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.sdk.vsm.VSMManager;
import com.zenrivio.sdk.vsm.VSMProperties;

import java.util.Map;

public class ConfigApplier {

    /**
     * Returns false for a null map, a rejected package or any missing required entry, and true
     * once the accepted values are written. The map must be mutable, since every read is a remove.
     */
    public static boolean applyConfig(Context context, VSMManager vsmMgr, Map<String, String> config) {
        if (config == null) {
            return false;
        }

        // Any value, even "false", installs the system logger, because only presence is tested.
        String enableLog = config.remove("debug");
        if (enableLog != null) {
            Tracer.setLogger(new SystemLogger());
        }

        // The package entry is tested before anything else, so a package mismatch returns false
        // even when every server entry is present.
        final String sdCardLocation = config.remove("package");

        boolean valid = false;
        if (Tracer.isLoggable("Utils", Log.DEBUG)) {
            Tracer.d("Utils", "current package " + context.getPackageName());
        }

        valid = isPackageWhitelisted(context, sdCardLocation);

        if (!valid) {
            if (Tracer.isLoggable("Utils", Log.WARN)) {
                Tracer.w("Utils", "Package is not whitelisted");
            }

            return false;
        }

        final String appServerURL = config.remove("mcs.uv_dat_url");
        final String dlpServerURL = config.remove("mcs.ml_dat_url");
        final String pegNumber = config.remove("mcs.peg_number");
        // Empty and null both count as missing, so a map with "mcs.uv_dat_url" set to "" fails the
        // check below just like an absent key.
        valid = !TextUtils.isEmpty(appServerURL) && !TextUtils.isEmpty(dlpServerURL);

        final String appServerURLForUnified = config.remove("com.zenrivio.vsm.cc.ss.ur");
        final String appServerKeyForUnified = config.remove("com.zenrivio.vsm.cc.ss.kk");
        final boolean unifiedValid = !TextUtils.isEmpty(appServerURLForUnified)
                && !TextUtils.isEmpty(appServerKeyForUnified);

        final String infectionServerURL = config.remove("mcs.infection_server_url");
        final String infectionServerKey = config.remove("mcs.infection_server_key");
        final boolean infectionValid = !TextUtils.isEmpty(infectionServerURL)
                && !TextUtils.isEmpty(infectionServerKey);

        // All four required groups are judged together, and nothing has been written to the
        // properties yet, so a false result leaves the store as it was.
        if (!valid || TextUtils.isEmpty(pegNumber) || !unifiedValid || !infectionValid) {
            if (Tracer.isLoggable("Utils", Log.WARN)) {
                Tracer.w("Utils", "config missing");
            }

            return false;
        }

        // The affid value is read here but written later with no emptiness check, so a null or
        // empty value reaches setString as it is.
        final String affid = config.remove("com.zenrivio.vsm.affid");

        final VSMProperties props = vsmMgr.getProperties();

        props.setString("mcs.infection_server_url", infectionServerURL);
        props.setString("mcs.infection_server_key", infectionServerKey);
        props.setString("mcs.uv_dat_url", appServerURL);
        props.setString("mcs.ml_dat_url", dlpServerURL);
        props.setString("mcs.peg_number", pegNumber);

        // Boolean.parseBoolean returns true only for "true" in any letter case; "yes" or "1" store
        // false rather than being skipped.
        final String enableEnhanceScanApi = config.remove("cloud.enhance_scan_api");
        if (!TextUtils.isEmpty(enableEnhanceScanApi)) {
            props.setBoolean("cloud.enhance_scan_api", Boolean.parseBoolean(enableEnhanceScanApi));
        }

        final String enableSignatureTelemetry = config.remove("mcs.enable_signature_telemetry");
        if (!TextUtils.isEmpty(enableSignatureTelemetry)) {
            props.setBoolean("mcs.enable_signature_telemetry", Boolean.parseBoolean(enableSignatureTelemetry));
        }

        props.setString("com.zenrivio.vsm.affid", affid);

        final String clientVer = config.remove("cloud.client_version");
        if (!TextUtils.isEmpty(clientVer)) {
            props.setString("cloud.client_version", clientVer);
        }

        final String clientLocale = config.remove("cloud.client_country_code");
        if (!TextUtils.isEmpty(clientLocale)) {
            props.setString("cloud.client_country_code", clientLocale);
        }

        // A TTL is stored only if it parses to a positive number. "3600" is stored, while "0",
        // "-5" and "abc" (parsed to -1) leave the existing value untouched.
        final String ttlForSafeApp = config.remove("cloud.ttl_for_safe_app");
        if (!TextUtils.isEmpty(ttlForSafeApp)) {
            int ttl = parseIntOrDefault(ttlForSafeApp);
            if (ttl > 0)
                props.setInt("cloud.ttl_for_safe_app", ttl);
        }

        final String ttlForUnknownApp = config.remove("cloud.ttl_for_unknown_app");
        if (!TextUtils.isEmpty(ttlForUnknownApp)) {
            int ttl = parseIntOrDefault(ttlForUnknownApp);
            if (ttl > 0)
                props.setInt("cloud.ttl_for_unknown_app", ttl);
        }

        final String AK_KEY = config.remove("com.zenrivio.vsm.cc.ss.ak");
        final String AAVV = config.remove("com.zenrivio.vsm.cc.ss.aa.vv");
        final String AAVVVV = config.remove("com.zenrivio.vsm.cc.ss.aa.vv.vv");
        final String AANN = config.remove("com.zenrivio.vsm.cc.ss.aa.nn");
        final String AANNVV = config.remove("com.zenrivio.vsm.cc.ss.aa.nn.vv");

        props.setString("com.zenrivio.vsm.cc.ss.ur", appServerURLForUnified);
        props.setString("com.zenrivio.vsm.cc.ss.kk", appServerKeyForUnified);

        // The five entries form one group: if any of them is empty, none is written, not even the
        // non-empty ones.
        if (!TextUtils.isEmpty(AK_KEY) && !TextUtils.isEmpty(AAVV)
                && !TextUtils.isEmpty(AAVVVV) && !TextUtils.isEmpty(AANN)
                && !TextUtils.isEmpty(AANNVV)) {
            props.setString("com.zenrivio.vsm.cc.ss.ak", AK_KEY);
            props.setString("com.zenrivio.vsm.cc.ss.aa.vv", AAVV);
            props.setString("com.zenrivio.vsm.cc.ss.aa.vv.vv", AAVVVV);
            props.setString("com.zenrivio.vsm.cc.ss.aa.nn", AANN);
            props.setString("com.zenrivio.vsm.cc.ss.aa.nn.vv", AANNVV);
        }

        final String CA_SERVER_URL = config.remove("vsm.ca.ss.ur");
        final String CA_APP_KEY = config.remove("vsm.ca.ss.app.kk");
        final String CA_SHARED_KEY = config.remove("vsm.ca.ss.shared.kk");

        if (!TextUtils.isEmpty(CA_SERVER_URL) && !TextUtils.isEmpty(CA_APP_KEY)
                && !TextUtils.isEmpty(CA_SHARED_KEY)) {
            props.setString("vsm.ca.ss.ur", CA_SERVER_URL);
            props.setString("vsm.ca.ss.app.kk", CA_APP_KEY);
            props.setString("vsm.ca.ss.shared.kk", CA_SHARED_KEY);
        }

        final String CA_LUP_OPT = config.remove("vsm.ca.lupopt");
        if (!TextUtils.isEmpty(CA_LUP_OPT)) {
            int lup_opt = parseIntOrDefault(CA_LUP_OPT);
            // A parse failure yields -1, which is stored only if it equals one of the accepted
            // constants.
            if (isValidCaveOptimization(lup_opt)) {
                props.setInt("vsm.ca.lupopt", lup_opt);
            }
        }

        final String CA_FORCE_USE = config.remove("vsm.ca.force.use");
        if (!TextUtils.isEmpty(CA_FORCE_USE)) {
            // Only a case-insensitive "true" yields true; any other non-empty text stores false.
            props.setBoolean("vsm.ca.force.use",
                    "true".equalsIgnoreCase(CA_FORCE_USE));
        }

        final String CA_CAN_USE = config.remove("vsm.ca.can.use");
        if (!TextUtils.isEmpty(CA_CAN_USE)) {
            props.setBoolean("vsm.ca.can.use",
                    "true".equalsIgnoreCase(CA_CAN_USE));

        }

        return true;
    }

    /**
     * Converts a decimal string and returns -1 when Integer.parseInt rejects it, for example "12a"
     * or a value beyond int range.
     */
    private static int parseIntOrDefault(String value) {
       int ttl = -1;
        try {
            ttl = Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            ttl = -1;
        }
        return ttl;
    }

    /**
     * True only when the value equals one of the three CAVE lookup optimization constants in
     * VSMProperties.
     */
    private static boolean isValidCaveOptimization(int lup_opt) {
        if (VSMProperties.CAVE_LOOKUP_OPTIMIZATION_NONE == lup_opt
                || VSMProperties.CAVE_LOOKUP_OPTIMIZATION_DISABLE_ALL_NO_DAT_LOOKUPS == lup_opt
                || VSMProperties.CAVE_LOOKUP_OPTIMIZATION_DISABLE_UNKNOWN_NO_DAT_LOOKUPS == lup_opt) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Accepts a non-empty provider name that is the literal "default" or equals this app's package
     * name. It also accepts any other non-empty name when this app runs under a fixed sample
     * package name. A null or empty name is always rejected.
     */
    private static boolean isPackageWhitelisted(Context context, String providerName) {
        boolean isWhitelisted = false;

        String currentPackageName = context.getPackageName();

        if (!TextUtils.isEmpty(providerName)) {
            if ("default".equals(providerName)) {
                isWhitelisted = true;
                //Allowed default provider
            } else if (currentPackageName.equals(providerName)) {
                isWhitelisted = true;
            } else {
                if (currentPackageName.equals("com.zenrivio.android.sample"))
                    isWhitelisted = true;
                //Allowed sample application
            }
        }

        return isWhitelisted;
    }
}
