package com.zenrivio.sdk.wifi;

import android.app.Notification;

import com.zenrivio.sdk.wifi.content.ScanObject;
import com.zenrivio.sdk.wifi.impl.network.okhttp.WiFiOkHttpConnections;

import java.util.Collection;

/**
 * The main class for the Wifi Service. Application can get instance of this
 * service or accessed from the Framework.
 */
public interface WifiSecurityManager {
  /**
   * The name to be used to get instance of this service from Framework.
   */
  public static final String NAME = "mfe.wifi";

  /**
   * Scans the specified Wifi network(s).
   *
   * @param networks the set of networks that this scan operation will attempt
   *        to scan
   * @param strategy the scan strategy
   * @param observer the Observer to notify
   * @return an Wifi scan task that can be used to track current scan state and
   *         to stop the the scan operation.
   * @see {@link WifiScanTask}
   * @see {@link ScanStrategy}
   * @see {@link ScanObserver}
   */
  WifiScanTask scan(Collection<ScanObject> networks, ScanStrategy strategy,
                    ScanObserver observer);

  /**
   * Scans the specified Wifi network.
   *
   * @param network the network that this scan operation will attempt to scan
   * @param strategy the scan strategy
   * @param observer the Observer to notify.
   * @return an Wifi scan task that can be used to track current scan state and
   *         to stop the the scan operation.
   * @see {@link WifiScanTask}
   * @see {@link ScanStrategy}
   * @see {@link ScanObserver}
   */
  WifiScanTask scan(ScanObject network, ScanStrategy strategy,
                    ScanObserver observer);

  /**
   * Enable the Real-time Wifi scan.
   *
   * @param strategy the scan strategy
   * @param observer the Observer to notify
   * @see {@link ScanStrategy}
   * @see {@link ScanObserver}
   */
  void enableRealTimeScan(ScanStrategy strategy, ScanObserver observer);

  /**
   * Disable the Real-time Wifi scan started using {@link #enableRealTimeScan}
   */
  void disableRealTimeScan();

  /**
   * Enable the Scan Service to periodically scan Wifi network based on the
   * specified scan interval.
   *
   * @param strategy the scan strategy
   * @param observer the Observer to notify
   * @param interval the scan interval period for the scan service
   * @param notification the notification for the scan service
   * @see {@link ScanStrategy}
   * @see {@link ScanObserver}
   */
  void enableRealTimeScanService(ScanStrategy strategy, ScanObserver observer,
                                 int interval, Notification notification);

  /**
   * Disable the background scan service enabled using {@link
   * #enableRealTimeScanService}
   */
  void disableRealTimeScanService();

  /**
   * Access Wi-Fi HTTP connections APIs
   */
  WiFiOkHttpConnections getOkHttpConnections();
}
