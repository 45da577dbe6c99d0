/*
 * Holds a WiFi lock and listens for network-state broadcasts for as long as an instance is open,
 * switches WiFi on when asked, and on close switches it off again only if this instance turned it
 * on and no off-state was seen since. enablingTimestamp records the elapsedRealtime value at which
 * WiFi was last seen going on; enable() and the state receiver both update it. startScan registers
 * a one-shot receiver whose broadcast reaches onScanFinished, which unregisters it, clears
 * scanInProgress and wakes threads waiting on this object. The constructor acquires resources that
 * only close() releases, so each instance is meant to be closed once.
 */
package com.zenrivio.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;

import java.util.List;

/**
 * Every method that reads or writes the flags or the timestamp is synchronized on this instance;
 * hasConfiguredNetworkInRange and isWifiOn are not, and touch no field but the context.
 */
final class WifiConnectivity {
  /** Application context */
  private final Context context;

  /** WiFi lock; prevents WiFi from going into sleep mode */
  private final WifiManager.WifiLock wifiLock;

  /**
   * Forwards each NETWORK_STATE_CHANGED_ACTION broadcast to onWifiStateChanged; null when no
   * WifiManager was available, in which case close skips unregistering it.
   */
  private final BroadcastReceiver stateReceiver;

  /** A flag which indicates whether a WiFi scan is in progress */
  private boolean scanInProgress;

  /** A flag which indicates whether we need to disable Wifi on close. */
  private boolean shutdownNeeded;
  
  /** A flag which indicate Wifi is enabled or not */
  private boolean wifiEnabled;
  
  /** The time when Wifi is enabling */
  private long enablingTimestamp;

  /**
   * Keeps the application context because the registered receiver lives until close.
   * enablingTimestamp starts at construction time even when WiFi was already on, so
   * getEnablingTimestamp never reports zero.
   */
  public WifiConnectivity(Context context) {
    this.context = context.getApplicationContext();
    enablingTimestamp = SystemClock.elapsedRealtime();
    WifiManager wifiManager
        = (WifiManager)this.context.getSystemService(Context.WIFI_SERVICE);
    if (null != wifiManager) {
      wifiLock = wifiManager.createWifiLock("WifiConnectivity");
      // Held from construction until close releases it.
      wifiLock.acquire();
      stateReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            onWifiStateChanged();
        }
      };
      this.context.registerReceiver(stateReceiver,
        new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
      // Seeding from the current state means an on-broadcast while WiFi is already on does not
      // reset enablingTimestamp.
      wifiEnabled = isWifiStateOn(wifiManager);
    } else {
      // Without a WifiManager neither resource exists and wifiEnabled stays false.
      wifiLock = null;
      stateReceiver = null;
    }
  }

  /**
   * ENABLING counts as on, so WiFi that is still starting is treated as on; DISABLING, DISABLED
   * and UNKNOWN all count as off.
   */
  private static boolean isWifiStateOn(WifiManager wifiManager) {
    int wifiState = wifiManager.getWifiState();
    return WifiManager.WIFI_STATE_ENABLED == wifiState
        || WifiManager.WIFI_STATE_ENABLING == wifiState;
  }

  public synchronized void close() {
    if (null != wifiLock) {
      wifiLock.release();
    }
    if (null != stateReceiver) {
      context.unregisterReceiver(stateReceiver);
    }

    // Turns WiFi off only when enable() switched it on and no off-state broadcast has since
    // cleared the flag, so WiFi that was already on stays on.
    if (shutdownNeeded) {
      WifiManager wifiManager
          = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
      if (null != wifiManager) {
        wifiManager.setWifiEnabled(false);
      }
    }
    if (Tracer.isLoggable(LOG_TAG, Log.DEBUG)) {      
      Tracer.d(LOG_TAG, "close() { mNeedShutdown = " + shutdownNeeded + " }");
    }
  }

  /**
   * Does nothing in airplane mode (setting non-zero) or when WiFi is already on or enabling;
   * otherwise requests WiFi on and, only if the request is accepted, stamps the time and marks
   * that close must switch it off.
   */
  public synchronized void enable() {
    if (0 !=
      Settings.System.getInt(context.getContentResolver(),
          Settings.System.AIRPLANE_MODE_ON, 0)) {
      // device is in airplane mode; abort
	  Tracer.d(LOG_TAG, "In airplane mode");      
      return;
    }

    WifiManager wifiManager
      = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
    if (null != wifiManager) {
      if (!isWifiStateOn(wifiManager)) {
        // Wi-Fi off; turn it on
        if (wifiManager.setWifiEnabled(true)) {
          enablingTimestamp = SystemClock.elapsedRealtime();
          shutdownNeeded = true;
        }
      }
    }
    if (Tracer.isLoggable(LOG_TAG, Log.DEBUG)) {      
      Tracer.d(LOG_TAG, "enable() { mNeedShutdown = " + shutdownNeeded
          + ", mEnablingTimestamp = " + enablingTimestamp + " }");
    }
  }
  
  /**
   * Gets the Wifi enabling time.
   * 
   * @return The value of {@link SystemClock#elapsedRealtime} when Wifi was
   * last enabling
   */
  public synchronized long getEnablingTimestamp() {
	return enablingTimestamp;
  }

  /**
    * Checks whether one of the configured, non-disabled Wifi networks appears
    * in the latest scan results.
    *
    * @return True, if a configured network is in range.
    */
  public boolean hasConfiguredNetworkInRange() {
    // Reads the cached scan results without starting a scan, so the answer is only as fresh as the
    // last completed scan.
    WifiManager wifiManager
      = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
    if (null == wifiManager) {
      return false;
    }
    List<ScanResult> scanResults;
    // Any exception from getScanResults is treated the same as an empty list: no network in range.
    try {
      scanResults = wifiManager.getScanResults();
      if (null == scanResults) {
        return false;
      }
      if (scanResults.isEmpty()) {
        return false;
      }
    } catch (Exception e) {
      return false;
    }

    List<WifiConfiguration> configuredNetworks
      = wifiManager.getConfiguredNetworks();
    if (null == configuredNetworks) {
      return false;
    }
    for (WifiConfiguration config : configuredNetworks) {
      // Only networks with status DISABLED are skipped; CURRENT and ENABLED both take part.
      if (WifiConfiguration.Status.DISABLED != config.status) {
        String ssid = config.SSID;
        // Configured SSIDs are stored in double quotes while scan results are not; e.g. "\"Home\""
        // becomes "Home" before the comparison, and an SSID without both quotes is compared as is.
        if ((null != ssid) && ssid.startsWith("\"") && ssid.endsWith("\"")) {
          ssid = ssid.substring(1, ssid.length() - 1);
        }
        for (ScanResult result : scanResults) {
          // Exact, case-sensitive match; the first hit across all configured networks ends the
          // search.
          if ((null != ssid) && ssid.equals(result.SSID)) {
            return true;
          }
        }
      }
    }
    
    return false;
  }

  /**
   * Gets whether the currently active data network is an Wi-Fi network.
   *
   * @return True if the active data connection is an Wi-Fi connection;
   * otherwise, false.
   */
  public synchronized boolean isConnectedViaWifi() {
    ConnectivityManager connectivityManager
      = (ConnectivityManager)context.getSystemService(
                                            Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    // WiFi that is on but not connected, or a mobile data connection, gives false.
    return (null != networkInfo)
           && networkInfo.isConnected()
           && (ConnectivityManager.TYPE_WIFI == networkInfo.getType());
  }

  /**
   * Gets whether WiFi is on.
   *
   * @return false if disabled
   */
  public boolean isWifiOn() {
    WifiManager wifiManager
      = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
    return (null != wifiManager) && isWifiStateOn(wifiManager);
  }

  public synchronized boolean isScanInProgress() {
    return scanInProgress;
  }

  /**
   * Receives the one-shot receiver created by startScan. A failed unregister is only logged so the
   * flag is still cleared, and notifyAll wakes any thread waiting on this instance for the scan to
   * end.
   */
  protected synchronized void onScanFinished(BroadcastReceiver broadcastReceiver) {
    try {
      context.unregisterReceiver(broadcastReceiver);
    } catch (Exception e) {
      Tracer.w(LOG_TAG, "onWifiScanFinished()", e);
    }
    scanInProgress = false;
    notifyAll();
  }

  /**
   * An off-state clears shutdownNeeded, so close will not switch WiFi off later; only the
   * off-to-on transition stamps enablingTimestamp, repeated on-broadcasts leave it unchanged.
   */
  protected synchronized void onWifiStateChanged() {
    WifiManager wifiManager
      = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
    if (null != wifiManager) {
      if (!isWifiStateOn(wifiManager)) {
        shutdownNeeded = false;
        wifiEnabled = false;
        Tracer.d(LOG_TAG, "onWifiStateChanged(off)");
      } else if (!wifiEnabled) {
        enablingTimestamp = SystemClock.elapsedRealtime();
        wifiEnabled = true;
        Tracer.d(LOG_TAG, "onWifiStateChanged(on)");
      }
    }
  }

  /**
   * Starts a scan only when WiFi is on, not already connected over WiFi and no scan is running;
   * otherwise returns without doing anything.
   */
  public synchronized void startScan() {
    WifiManager wifiManager
      = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
    if ((null != wifiManager) && isWifiStateOn(wifiManager)
        && !isConnectedViaWifi() && !scanInProgress) {
      BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
          onScanFinished(this);
        }
      };
      // Registered before the request so a result broadcast arriving right after startScan is not
      // missed.
      context.registerReceiver(broadcastReceiver,
        new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
      scanInProgress = wifiManager.startScan();
      // A rejected request leaves scanInProgress false and removes the receiver at once instead of
      // waiting for a broadcast.
      if (!scanInProgress) {
        context.unregisterReceiver(broadcastReceiver);
      }
    }
  }

  /**
   * Tag for every Tracer call here, including the isLoggable checks that guard the longer debug
   * messages.
   */
  protected final static String LOG_TAG = "WifiConnectivity";
}
