/*
 * Static helpers that read single values out of a response header map of the shape
 * HttpURLConnection.getHeaderFields returns. Each public method first builds a copy with
 * lower-cased keys through normalizeHeaders, so lookups ignore the case the server used. From that
 * copy it takes the first content-type or etag value, joins every csp- header, or parses max-age
 * out of cache-control. A null or missing header gives an empty string, an empty map or -1 instead
 * of null.
 */
package com.zenrivio.csp.internal.base.network;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * HTTP Response Handler.
 *
 */
public class CspHttpResponseHandler {

    private static final String TAG = CspHttpResponseHandler.class.getSimpleName();

    /**
     * Normalize and return response headers
     *
     * @param headers
     *            HTTP Response
     * @return response headers HashMap
     */
    private static HashMap normalizeHeaders (Map<String, List<String>> headers) {
        // Raw HashMap keyed by lower-cased name; callers cast values back to List<String>.
        HashMap normalizedHeaders = new HashMap<String, List<String>>();

        if (headers == null || headers.size() == 0)
            return normalizedHeaders;

        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            // A null key, such as the status-line entry in HttpURLConnection header maps, would
            // fail toLowerCase, so it is skipped.
            if (entry == null || entry.getKey() == null)
                continue;

            // Keys that differ only in case collapse into one, and the one iterated last
            // overwrites the others' lists without merging.
            String key = entry.getKey().toLowerCase();
            List<String> value = entry.getValue();

            normalizedHeaders.put(key, value);
        }

        return normalizedHeaders;
    }

    /**
     * Extract "Content-Type" from the response headers.
     *
     * @param headers
     *            HTTP Response
     * @return content-type
     */
    public static String getContentType (Map<String, List<String>> headers) {
        String contentType = "";

        if (headers == null)
            return contentType;

        HashMap normalizedHeaders = normalizeHeaders(headers);
        String key = "content-type";
        if (normalizedHeaders.containsKey(key)) {
            List<String> values = (List<String>)normalizedHeaders.get(key);

            // Only the first value is used and trimmed, so "application/json; charset=utf-8" comes
            // back whole, parameters included.
            if (values != null && values.size() >= 1) {
                String value = values.get(0);
                contentType = value.trim();
            }
        }

        return contentType;
    }

    /**
     * Extract custom headers (starting with csp-) from the response headers.
     *
     * @param headers
     *            HTTP Response
     * @return custom headers
     */
    public static HashMap<String, String> getCustomHeaders (Map<String, List<String>> headers) {

        HashMap<String, String> cspCustomHeaders = new HashMap<>();

        if (headers == null)
            return cspCustomHeaders;

        HashMap normalizedHeaders = normalizeHeaders(headers);
        String prefix = "csp-";
        // Returned keys stay lower-cased, so a server header "CSP-Token" is stored as "csp-token".
        for (String key : (Set<String>)normalizedHeaders.keySet()) {
            if (key == null || !key.startsWith(prefix))
                continue;

            // A header with several values becomes one string joined by commas.
            String value = StringUtils.ListToString((List<String>) normalizedHeaders.get(key), ",");

            cspCustomHeaders.put(key, value);
        }

        return cspCustomHeaders;
    }

    /**
     * Extract "ETag" value from the response headers.
     *
     * @param headers
     *            HTTP Response
     * @return etag value
     */
    public static String getEtag (Map<String, List<String>> headers) {
        String eTagValue = "";

        if (headers == null)
            return eTagValue;

        HashMap normalizedHeaders = normalizeHeaders(headers);
        String key = "etag";
        if (normalizedHeaders.containsKey(key)) {
            List<String> values = (List<String>)normalizedHeaders.get(key);

            // The first value is returned trimmed but otherwise as sent, quotes included.
            if (values != null && values.size() >= 1){
                String value = values.get(0);
                eTagValue = value.trim();
            }
        }

        return eTagValue;
    }

    /**
     * Extract "max-age" value from the response headers.
     *
     * @param headers
     *            HTTP Response
     * @return "max-age" value
     */
    public static long getMaxAge(Map<String, List<String>> headers) {
        // -1 marks that no usable max-age was found.
        long maxAgeValue = -1;

        if (headers == null)
            return maxAgeValue;

        HashMap normalizedHeaders = normalizeHeaders(headers);
        String key = "cache-control";
        if (normalizedHeaders.containsKey(key)) {
            List<String> values = (List<String>)normalizedHeaders.get(key);

            for (String value : values) {
                // Lower-casing lets "Max-Age=60" match the lower-case pattern.
                value = value.toLowerCase();
                String matchValue = "max-age=";

                if (value.contains(matchValue)) {
                    String[] ttlFromHeader = null;
                    for (String directive : value.split(",")) {
                        directive = directive.trim();
                        if (directive.startsWith(matchValue)) {
                            // "max-age=60" splits into two parts and passes the length check;
                            // "max-age=" splits into one part because trailing empty strings are
                            // dropped, so it is ignored.
                            ttlFromHeader = directive.split("=");
                            break;
                        }
                    }
                    // Each comma-separated directive is checked on its own, so "max-age=60" gives 60
                    // whatever other directives come before or after it.
                    if (ttlFromHeader != null && ttlFromHeader.length == 2) {
                        try {
                            maxAgeValue = Long.valueOf(ttlFromHeader[1].trim());
                            // Stops at the first header value that yields a number; a value like
                            // "max-age=abc" is logged below and the next cache-control value is
                            // tried.
                            break;
                        }catch(Exception e) {
                            Tracer.d(TAG, "extractTTLFromResponseHeader - NumberFormatException occurred.");
                        }

                    }
                }
            }
        }

        return maxAgeValue;
    }
}
