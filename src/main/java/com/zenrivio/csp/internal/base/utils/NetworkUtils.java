package com.zenrivio.csp.internal.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Connectivity checks of the CSP SDK.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * True when the active network can reach the internet.
     */
    public static boolean isConnected(Context context) {
        final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        final NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * Same as {@link #isConnected(Context)}.
     */
    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }
}
