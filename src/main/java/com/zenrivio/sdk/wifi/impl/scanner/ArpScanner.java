/*
 * Runs an ARP-spoofing check for one scan object. scan reports scanning at once on the calling
 * thread, then a background job asks the shared ArpTableMonitor for the risk and passes the result
 * to the callback's finished. The callback is optional: without one the check still runs but
 * nothing is reported. The test-visible helpers forward to WifiUtils with the application context.
 */
package com.zenrivio.sdk.wifi.impl.scanner;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.sdk.wifi.content.AccessPoint;
import com.zenrivio.sdk.wifi.content.ScanObject;
import com.zenrivio.sdk.wifi.content.WifiNetwork;
import com.zenrivio.sdk.wifi.impl.Utils.WifiUtils;
import com.zenrivio.sdk.wifi.impl.monitor.ArpTableMonitor;
import com.zenrivio.sdk.wifi.impl.result.WifiRiskImplArpSpoofing;

public class ArpScanner implements Scanner{
    private final Context context;
    private ScanCB scanCallback;

    public ArpScanner(@NonNull Context context) {
        // The application context is kept so the scanner does not hold on to an Activity; the same
        // context goes to the monitor and to WifiUtils.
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

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public AccessPoint getCurrentAccessPoint() {
        return WifiUtils.getCurrentAccessPoint(this.context);
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public boolean isConnectedNetwork(WifiNetwork wifiNetwork) {
        return WifiUtils.isConnectedNetwork(this.context, wifiNetwork);
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public boolean isConnectedAP(AccessPoint wifiAccessPoint) {
        return WifiUtils.isConnectedAP(this.context, wifiAccessPoint);
    }

    @Override
    public void scan(final ScanObject scanObject) {
        if (scanCallback!=null){
            scanCallback.scanning(this, scanObject);
        }

        BackgroundWorker.submit(new Runnable() {
            @Override
            public void run() {
                // scanCallback is read again on the worker thread, so a callback set after scan
                // was called gets finished, and whatever getRisk returns, null included, is passed
                // on unchanged.
                final WifiRiskImplArpSpoofing wifiRiskImpl = ArpTableMonitor.getInstance(context).getRisk(scanObject);
                if (scanCallback!=null) scanCallback.finished(ArpScanner.this, scanObject, wifiRiskImpl);
            }
        });
    }

    @Override
    public String getScannerName() {
        return "ArpScanner";
    }

}
