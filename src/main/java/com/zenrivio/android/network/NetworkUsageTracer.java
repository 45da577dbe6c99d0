package com.zenrivio.android.network;

import android.util.Log;

import com.zenrivio.android.debug.Tracer;

import java.net.URL;

/**
 * Utility class for tracing network usage.
 */
public final class NetworkUsageTracer {
    /**
     * Check if info logging level for Network usage is enabled.
     *
     * @return true if info logging level for Network usage is enabled.
     */
    public static boolean isLoggable() {
        // A single log tag controls all usage logging, and also whether connections get wrapped
        // for tracing.
        return Tracer.isLoggable("NetworkUsageTracer", Log.INFO);
    }

    /**
     * Log the request with http payload length.
     *
     * @param host host where this happened.
     * @param payload payload for the request.
     */
    public static void onRequest(final URL host, long payload) {
        // The check avoids building the message when info logging is off.
        if (isLoggable()) {
            StringBuilder sb = new StringBuilder("Request[ok]: (").append(payload).append(") to (")
                    .append(host).append(").");
            Tracer.i("NetworkUsageTracer", sb.toString());
        }
    }

    /**
     * Log the response with http payload length.
     *
     * @param host host where this happened.
     * @param payload payload for the response.
     */
    public static void onResponse(final URL host, long payload) {
        if (isLoggable()) {
            // The label says "ok" for every response regardless of outcome.
            StringBuilder sb = new StringBuilder("Response[ok]: (").append(payload).append(") from (")
                    .append(host).append(").");
            Tracer.i("NetworkUsageTracer", sb.toString());
        }
    }

    /**
     * Log the response state code and http payload length.
     *
     * @param host host where this happened.
     * @param payload data sent over network.
     * @param code response state code.
     */
    public static void onResponse(final URL host, long payload, int code) {
        if (isLoggable()) {
            StringBuilder sb = new StringBuilder("Response[ok]: (").append(payload).append(", ").append(code)
                    .append(") from (").append(host).append(").");
            Tracer.i("NetworkUsageTracer", sb.toString());
        }
    }

    /**
     * Log the response message and http payload length.
     *
     * @param host host where this happened.
     * @param payload data sent over network.
     * @param message response message.
     */
    public static void onResponse(final URL host, long payload, String message) {
        if (isLoggable()) {
            StringBuilder sb = new StringBuilder("Response[ok]: (").append(payload).append(", ")
                    .append(message).append(") from (").append(host).append(").");
            Tracer.i("NetworkUsageTracer", sb.toString());
        }
    }
}
