/*
 * Looks for Karma-style attacks by finding BSSIDs that appear under more than one network in the
 * device's latest Wi-Fi scan results. Results are grouped by BSSID. For an AccessPoint only the
 * group of its own BSSID is checked, while for a WifiNetwork every shared group is checked. A
 * shared group counts as a risk when one of its entries carries the target SSID, either bare or
 * quoted. The work runs on a BackgroundWorker thread, and finished is called with null when no
 * risk is reported.
 */
package com.zenrivio.sdk.wifi.impl.scanner;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;

import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.sdk.wifi.content.AccessPoint;
import com.zenrivio.sdk.wifi.content.ScanObject;
import com.zenrivio.sdk.wifi.content.WifiNetwork;
import com.zenrivio.sdk.wifi.impl.result.WifiRiskImplKarma;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KarmaScanner implements Scanner {
    private final Context context;
    private ScanCB scanCallback;

    public KarmaScanner(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void setScanCB(ScanCB scanCB) {
        this.scanCallback = scanCB;
    }

    @Override
    public void setScannerArguments(WiFiScannerArguments arguments) {

    }

    @Override
    public void cancel() {
    }

    /**
     * Builds a map from BSSID to scan results. For example, results (AA, Home), (AA, Free) and
     * (BB, Home) give {AA: [Home, Free], BB: [Home]}, and only AA counts as shared. With no
     * WifiManager the map is empty, so every check ends in a null report.
     */
    private Map<String, List<ScanResult>> groupScanResultsByBssid() {
        Map<String, List<ScanResult>> groupedScanResults = new HashMap<>();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return groupedScanResults;
        }
        for (ScanResult scanResult : wifiManager.getScanResults()) {
            List<ScanResult> scanResults = groupedScanResults.get(scanResult.BSSID);
            if (scanResults == null) {
                scanResults = new ArrayList<>(1);
                groupedScanResults.put(scanResult.BSSID, scanResults);
            }
            scanResults.add(scanResult);
        }
        return groupedScanResults;
    }

    @Override
    public void scan(final ScanObject scanObject) {
        // The callback is copied once, so the whole job reports to the callback that was present
        // when scan was called. With no callback set, scan returns without reporting scanning and
        // without starting any work.
        final ScanCB callback = scanCallback;
        if (callback == null) return;

        callback.scanning(this, scanObject);

        BackgroundWorker.submit(new Runnable() {
            @Override
            public void run() {
                final Map<String, List<ScanResult>> bssidScanResultMap = groupScanResultsByBssid();
                boolean susscessCallback = false;

                if (scanObject instanceof AccessPoint) {
                    AccessPoint accessPoint = (AccessPoint) scanObject;
                    List<ScanResult> scanResults = bssidScanResultMap.get(accessPoint.getBSSID());
                    if (scanResults != null && scanResults.size() > 1) {
                        // Karma attack, more than one network using this bssid
                        for (ScanResult scanResult : scanResults) {
                            // Scan results hold the SSID without quotes while the target may hold
                            // it quoted, so a target of Cafe or "Cafe" matches a scan entry Cafe.
                            // The first match reports the risk and ends the search.
                            if (scanResult.SSID.equals(accessPoint.getSSID())
                                    || ("\"" + scanResult.SSID + "\"").equals(accessPoint.getSSID())) {
                                callback.finished(KarmaScanner.this, scanObject, new WifiRiskImplKarma(context, accessPoint.getBSSID(), System.currentTimeMillis()));
                                susscessCallback = true;
                                break;
                            }
                        }
                    }
                } else if (scanObject instanceof WifiNetwork) {
                    // every bssid shared by several networks is checked and reported on its own
                    for (List<ScanResult> scanResults : bssidScanResultMap.values()) {
                        if (scanResults.size() > 1) {
                            for (ScanResult scanResult : scanResults) {
                                WifiNetwork WifiNetwork = (com.zenrivio.sdk.wifi.content.WifiNetwork) scanObject;
                                // This uses the same bare-or-quoted SSID test as the access-point
                                // branch. The risk names the BSSID of the matching entry, and
                                // break only ends the search within this group.
                                if (WifiNetwork.getSSID().equals(scanResult.SSID)
                                        || ("\"" + scanResult.SSID + "\"").equals(WifiNetwork.getSSID())) {
                                    callback.finished(KarmaScanner.this, scanObject,
                                            new WifiRiskImplKarma(context, scanResult.BSSID, System.currentTimeMillis()));
                                    susscessCallback = true;
                                    break;
                                }
                            }
                        }
                    }
                }

                // Karma attack won't be found or risk unclear
                if (!susscessCallback) {
                    // This is also reached when a shared BSSID exists but none of its entries
                    // carries the target SSID.
                    callback.finished(KarmaScanner.this, scanObject, null);
                }
            }
        });

    }

    @Override
    public String getScannerName() {
        return "KarmaScanner";
    }
}
