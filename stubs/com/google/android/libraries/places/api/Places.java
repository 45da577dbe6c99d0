// Stand-in for the Places SDK's Places entry point: the registry does not serve the library. Places
// search is not rebuilt; this only records the key and hands out a client that finds nothing.
package com.google.android.libraries.places.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String sApiKey;

    private Places() {
    }

    public static synchronized void initialize(@NonNull Context context, @NonNull String apiKey) {
        if (apiKey.isEmpty()) {
            throw new IllegalArgumentException("API key must not be empty");
        }
        sApiKey = apiKey;
    }

    public static synchronized boolean isInitialized() {
        return sApiKey != null;
    }

    @NonNull
    public static synchronized PlacesClient createClient(@NonNull Context context) {
        if (sApiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient() {
        };
    }
}
