package com.zenrivio.network;

import android.content.Context;

/**
 * A WIFI connection shared by the {@link WifiConnectivityGuard}s: turns WIFI on, looks for a
 * configured network and tells whether the device is connected, over {@link WifiConnectivity}.
 */
final class WifiConnection {
	private final WifiConnectivity connectivity;
	/**
	 * The time (elapsed realtime) from which the waiting for the connection is counted.
	 */
	private long baseTime;

	WifiConnection(Context context) {
		connectivity = new WifiConnectivity(context);
		baseTime = connectivity.getEnablingTimestamp();
	}

	/**
	 * Release the WIFI lock and turn WIFI off again if this connection turned it on.
	 */
	void release() {
		connectivity.close();
	}

	/**
	 * Turn WIFI on if needed and scan for a configured network.
	 */
	void startConnecting() {
		connectivity.enable();
		connectivity.startScan();
	}

	/**
	 * The waiting is counted from the time WIFI was last turned on.
	 */
	synchronized void beginWait() {
		baseTime = connectivity.getEnablingTimestamp();
	}

	synchronized long getBaseTime() {
		return baseTime;
	}

	boolean isConnected() {
		return connectivity.isConnectedViaWifi();
	}

	boolean isWifiEnabled() {
		return connectivity.isWifiOn();
	}

	/**
	 * A configured network is in range, so WIFI is expected to connect to it.
	 */
	boolean isWifiConnecting() {
		return connectivity.hasConfiguredNetworkInRange();
	}

	/**
	 * A scan is in progress, so a configured network may yet be found.
	 */
	boolean isWaitingForConnection() {
		return connectivity.isScanInProgress();
	}
}
