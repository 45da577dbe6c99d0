/*
 * Reads a Base64-encoded license stream into a string map and turns that map into either a
 * VpnServerConfig or a PartnerHostInfo. Both parse methods go through extractKeyValues, which
 * decodes the stream, pulls key-value pairs with CipherAttributes and then closes the stream.
 * splitPipeValues is a separate helper that breaks a pipe-delimited value into its parts.
 */
package com.zenrivio.vpn_sdk.config.parser;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Base64InputStream;
import android.util.Log;

import com.google.gson.Gson;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.security.CipherAttributes;
import com.zenrivio.vpn_sdk.config.PartnerHostInfo;
import com.zenrivio.vpn_sdk.config.VpnServerConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class LicenseFileParser {
    private static final String TAG = "a";

    /**
     * On any exception this returns the empty map it started with; null comes back only if the
     * extract call itself returns null. A non-null stream is closed in every case, so callers must
     * not reuse it.
     */
    private static Map<String, String> extractKeyValues(Context context, final InputStream inputStream) {
        Map<String, String> extract = new HashMap<>();

        try {
            Base64InputStream base64InputStream = new Base64InputStream(inputStream, Base64.DEFAULT);
            extract = new CipherAttributes().extract(base64InputStream, null, false);
            if (Tracer.isLoggable(TAG, Log.DEBUG)) {
                // Only the keys are logged, the values hold auth secrets
                Tracer.d(TAG, "TB, KEY Value pair from Licence file : " + (extract != null ? extract.keySet() : null));
            }
        } catch (Exception exp) {
            if (Tracer.isLoggable(TAG, Log.WARN)) {
                Tracer.w(TAG, "TB, Exception while reading licence file. Exception: " + extract, exp);
            }
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    if (Tracer.isLoggable(TAG, Log.DEBUG)) {
                        Tracer.d(TAG, "TB, Exception while closing licence stream file. Exception: " + e.getMessage());
                    }
                }
            }
        }
        return extract;
    }

    public static String[] splitPipeValues(String value) {
        if(value == null || TextUtils.isEmpty(value)) {
            return new String[]{};
        }
        // The pipe is escaped because split takes a regex; "a|b|" gives [a, b] because trailing
        // empty strings are dropped.
        return value.split("\\|");
    }


    public static VpnServerConfig parseServerConfig(Context context, InputStream inputStream) {
        final Map<String, String> keyValues = extractKeyValues(context, inputStream);

        Gson gson = new Gson();
        // The map is turned into a JSON tree and bound to VpnServerConfig, so only tb_url,
        // mms_url, mms_auth_token and tb_auth_secret are kept, and keys such as host_name are
        // ignored.
        return gson.fromJson(gson.toJsonTree(keyValues), VpnServerConfig.class);
    }

    public static PartnerHostInfo parsePartnerHostInfo(Context context, InputStream serverConfig) {
        final Map<String, String> licenseFileKeyValuePair = extractKeyValues(context, serverConfig);
        // After a failed read the map is empty rather than null, so the result is a
        // PartnerHostInfo whose three fields are all null.
        if (licenseFileKeyValuePair != null) {
            return new PartnerHostInfo(licenseFileKeyValuePair.get("host_name"),
                    licenseFileKeyValuePair.get("partner_name"),
                    licenseFileKeyValuePair.get("spki"));
        }
        return null;
    }
}
