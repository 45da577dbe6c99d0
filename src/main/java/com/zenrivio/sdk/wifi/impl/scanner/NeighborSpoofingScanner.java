/*
 * Runs a neighbor-spoofing check. scan reports scanning immediately, then a background job asks
 * the shared NeighborSpoofingMonitor for the risk of the scan object and passes whatever it
 * returns to finished. Without a callback the monitor is still queried, but nothing is reported.
 */
package com.zenrivio.sdk.wifi.impl.scanner;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.sdk.wifi.content.ScanObject;
import com.zenrivio.sdk.wifi.impl.monitor.NeighborSpoofingMonitor;
import com.zenrivio.sdk.wifi.impl.result.WifiRiskImplNeighborSpoofing;

public class NeighborSpoofingScanner implements Scanner {

    private final Context context;
    private ScanCB scanCallback;

    public NeighborSpoofingScanner(@NonNull Context context) {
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

    @Override
    public void scan(final ScanObject scanObject) {
        if (scanCallback!=null){
            scanCallback.scanning(this, scanObject);
        }

        BackgroundWorker.submit(new Runnable() {
            @Override
            public void run() {
                final WifiRiskImplNeighborSpoofing wifiRiskImpl = NeighborSpoofingMonitor.getInstance(context).getRisk(scanObject);
                // scanCallback is read on the worker thread when the job runs, so a callback that
                // is set or cleared after scan takes effect here.
                if (scanCallback != null) scanCallback.finished(NeighborSpoofingScanner.this, scanObject, wifiRiskImpl);
            }
        });

    }

    @Override
    public String getScannerName() {
        return "NeighborSpoofingScanner";
    }


}
