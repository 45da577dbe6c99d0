/*
 * Exposes Wi-Fi security scanning. Each scan call wraps its objects in a WifiScanTaskImpl, submits
 * it to a private BackgroundWorker executor and returns the task so the caller can watch or stop
 * it. A shared cancel listener removes a stopped task from the executor, so a task that has not
 * started yet is dropped from the queue. Real-time scanning registers one WifiStateChangeListener
 * broadcast receiver and switches the ARP table and neighbor spoofing monitors on; disabling it
 * unregisters the receiver and switches them off. Both real-time methods synchronize on this
 * instance, which keeps stateChangeListener and the receiver registration in step.
 */
package com.zenrivio.sdk.wifi.impl;

import android.app.Notification;
import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.annotation.NonNull;

import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.framework.GenericDelegable;
import com.zenrivio.sdk.wifi.ScanObserver;
import com.zenrivio.sdk.wifi.ScanStrategy;
import com.zenrivio.sdk.wifi.WifiScanTask;
import com.zenrivio.sdk.wifi.WifiSecurityManager;
import com.zenrivio.sdk.wifi.content.ScanObject;
import com.zenrivio.sdk.wifi.impl.monitor.ArpTableMonitor;
import com.zenrivio.sdk.wifi.impl.monitor.NeighborSpoofingMonitor;
import com.zenrivio.sdk.wifi.impl.network.okhttp.WiFiOkHttpConnections;
import com.zenrivio.sdk.wifi.impl.network.okhttp.WiFiOkHttpConnectionsFactory;
import com.zenrivio.sdk.wifi.realtime.WifiStateChangeListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public final class WifiSecurityScanImpl extends GenericDelegable
        implements WifiSecurityManager {
    private final Context context;
    private final ThreadPoolExecutor executor;
    private WifiStateChangeListener stateChangeListener = null;
    /**
     * ThreadPoolExecutor.remove only takes tasks still waiting in the queue; a task already
     * running keeps going and ends through its own status checks.
     */
    private final WifiScanTaskImpl.TaskCancelListener cancelListener = new WifiScanTaskImpl.TaskCancelListener() {
        @Override
        public void onTaskCanceled(WifiScanTaskImpl task) {
            if (task != null) {
                executor.remove(task);
            }
        }
    };

    public WifiSecurityScanImpl(@NonNull Context context) {
        super(context);
        // Keeps the application context, which outlives the caller and is the context the
        // receivers are registered on.
        this.context = context.getApplicationContext();
        executor = BackgroundWorker.newPrivateExecutor(2, "WifiSecurityScanImpl");
    }

    @Override
    public String getName() {
        return "mfe.wifi";
    }

    @Override
    public WiFiOkHttpConnections getOkHttpConnections() {
        return WiFiOkHttpConnectionsFactory.getOkHttpConnections(context);
    }

    @Override
    public WifiScanTask scan(ScanObject object, ScanStrategy strategy,
                             ScanObserver observer) throws IllegalArgumentException {
        // A null object returns null rather than throwing, and a single object goes through the
        // collection overload as a one-item list.
        if (object == null) {
            return null;
        }

        List<ScanObject> inputs = new ArrayList<ScanObject>();
        inputs.add(object);
        return this.scan(inputs, strategy, observer);
    }

    @Override
    public WifiScanTask scan(Collection<ScanObject> objects, ScanStrategy strategy,
                             ScanObserver observer) throws IllegalArgumentException {
        // Null or empty input returns null, and no task is created.
        if (objects == null || objects.size() == 0) {
            return null;
        }

        WifiScanTaskImpl task = new WifiScanTaskImpl(context, objects, strategy, observer);
        // The listener is set before execute so that a stopScan on a task still in the queue can
        // pull it from the executor.
        task.setOnTaskCancelListener(cancelListener);
        executor.execute(task);
        return task;
    }

    @Override
    public void enableRealTimeScanService(ScanStrategy strategy, ScanObserver observer,
                                          int samplingInterval, Notification notification) {
        // Delegates to enableRealTimeScan.
        this.enableRealTimeScan(strategy, observer);
    }

    @Override
    public void disableRealTimeScanService() {
        this.disableRealTimeScan();
    }

    @Override
    public synchronized void enableRealTimeScan(ScanStrategy strategy, ScanObserver observer) {
        // Unregisters any earlier listener first, so calling this twice leaves a single registered
        // receiver that uses the newest strategy and observer.
        if (this.stateChangeListener != null) {
            this.stateChangeListener.unregister();
            context.unregisterReceiver(this.stateChangeListener);
        }

        this.stateChangeListener = new WifiStateChangeListener(strategy, observer);
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        // From API 27 (O_MR1) on, location provider changes and Wi-Fi scan results are also
        // listened for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
            filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        }
        filter.addAction("com.zenrivio.permission.ACCESS_FINE_LOCATION_GRANTED");
        context.registerReceiver(this.stateChangeListener, filter);

        ArpTableMonitor.getInstance(context).setMonitorEnabled(true);
        NeighborSpoofingMonitor.getInstance(context).setMonitorEnabled(true);
    }

    @Override
    public synchronized void disableRealTimeScan() {
        // With no listener registered, only the monitors are switched off.
        if (this.stateChangeListener != null) {
            this.stateChangeListener.unregister();
            context.unregisterReceiver(this.stateChangeListener);
        }

        ArpTableMonitor.getInstance(context).setMonitorEnabled(false);
        NeighborSpoofingMonitor.getInstance(context).setMonitorEnabled(false);
        // Cleared last so that a later enableRealTimeScan or disableRealTimeScan does not
        // unregister the same receiver again.
        this.stateChangeListener = null;
    }
}
