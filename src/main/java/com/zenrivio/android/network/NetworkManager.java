package com.zenrivio.android.network;

import androidx.annotation.RequiresPermission;
import androidx.annotation.WorkerThread;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Manages network connections and dispatches network events.
 */
public interface NetworkManager
{
    /**
     * The well-known name of this component.
     */
    String NAME = "mfe.network";

    /**
     * Connectivity constraints.
     * The constraints are valid for the currently active network only.
     */
    enum Constraint {
        /**
         * Currently active network must be an unmetered one.
         */
        UnMetered,

        /**
         * Currently active network must be connected to its provider.
         */
        NotRoaming,

        /**
         * Any connected network is suitable.
         */
        Any;
    }

    /**
     * Receives notifications about changes within connectivity charasteristics.
     */
    interface NetworkObserver
    {
        /**
         * Called off the main thread, so implementations must not touch UI directly.
         */
        @WorkerThread
        void onNetworkAvailable();

        /**
         * Called off the main thread when the network that met the registered constraint goes
         * away.
         */
        @WorkerThread
        void onNetworkLost();
    }

    /**
     * Opens an HTTP connection using the native connection strategy ignoring
     * any preferences for metered connections.
     *
     * @param url The destination address to connect to.
     * @return Connection object.
     * @throws IOException if the connection cannot be opened.
     */
    @RequiresPermission("android.permission.INTERNET")
    HttpURLConnection openConnection(URL url) throws IOException;

    /**
     * Opens an HTTP connection using the native connection strategy for secure connections ignoring
     * any preferences for metered connections.
     *
     * @param url The destination address to connect to.
     * @return Connection object.
     * @throws IOException if the connection cannot be opened.
     */
    @RequiresPermission("android.permission.INTERNET")
    HttpURLConnection openSecureConnection(URL url) throws IOException;

    /**
     * Opens an HTTP connection using the native connection strategy which respects
     * the preferences for metered connections.
     *
     * @param url The destination address to connect to.
     * @param constraint Use {@link Constraint#UnMetered} to disable cellular connectivity.
     *                   Use {@link Constraint#Any} to allow roaming and cellular connectivity.
     * @return Connection object.
     * @throws IOException if the connection cannot be opened.
     */
    @RequiresPermission(allOf = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE"})
    HttpURLConnection openConnection(URL url, Constraint constraint) throws IOException;

    /**
     * Opens an HTTP connection using the native connection strategy for secure connections which respects
     * the preferences for metered connections.
     *
     * @param url The destination address to connect to.
     * @param constraint Use {@link Constraint#UnMetered} to disable cellular connectivity.
     *                   Use {@link Constraint#Any} to allow roaming and cellular connectivity.
     * @return Connection object.
     * @throws IOException if the connection cannot be opened.
     */
    @RequiresPermission(allOf = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE"})
    HttpURLConnection openSecureConnection(URL url, Constraint constraint) throws IOException;

    /**
     * Check appropriate constraint on the currently active network.
     *
     * @param constraint Either {@link Constraint#UnMetered},
     *                   {@link Constraint#NotRoaming} or {@link Constraint#Any}
     * @return true if the currently active network satisfies the specified constraint, otherwise false
     */
    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    boolean isActiveNetworkSatisfied(Constraint constraint);

    /**
     * Check if the WiFi state is enabled.
     *
     * @return if the WiFi state is enabled.
     */
    @RequiresPermission("android.permission.ACCESS_WIFI_STATE")
    boolean isWifiEnabled();

    /**
     * Check if the Mobile Data state is enabled.
     *
     * @return if the Mobile Data state is enabled.
     */
    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    boolean isMobileDataEnabled();

    /**
     * Register a NetworkObserver for the given constrain.
     *
     * @param constraint Either {@link Constraint#UnMetered},
     *                   {@link Constraint#NotRoaming} or {@link Constraint#Any}
     * @param observer The network observer
     */
    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    void registerNetworkObserver(Constraint constraint, NetworkObserver observer);

    /**
     * UnRegister a NetworkObserver.
     *
     * @param observer The network observer
     */
    void unregisterNetworkObserver(NetworkObserver observer);
}
