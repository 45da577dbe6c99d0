/*
 * Receives Wi-Fi and location actions forwarded as service intents and decides whether and when to
 * scan the connected access point for risks. onStartCommand posts each action to the worker
 * handler. handleWifiState filters the actions; on a COMPLETED supplicant state it schedules a
 * debounced connection check after scanDelayMs, and on any other state it stops the ARP and
 * neighbor spoofing monitors. checkWifiConnection runs only for the latest scheduled check and
 * re-checks once after maxExecDelayMs when Wi-Fi is not connected; otherwise doRealTimeScan2
 * starts the enabled monitors, skips repeat scans of the same access point, and runs a
 * WifiScanTaskImpl on the background executor. Observers and strategies live in a static registry
 * keyed by caller key and shared by every instance.
 */
package com.zenrivio.sdk.wifi.realtime;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.sdk.wifi.ScanObserver;
import com.zenrivio.sdk.wifi.ScanStrategy;
import com.zenrivio.sdk.wifi.content.AccessPoint;
import com.zenrivio.sdk.wifi.content.ScanObject;
import com.zenrivio.sdk.wifi.impl.Utils.WifiUtils;
import com.zenrivio.sdk.wifi.impl.WifiScanTaskImpl;
import com.zenrivio.sdk.wifi.impl.monitor.ArpTableMonitor;
import com.zenrivio.sdk.wifi.impl.monitor.NeighborSpoofingMonitor;
import com.zenrivio.sdk.wifi.impl.result.WifiReputationImpl;
import com.zenrivio.sdk.wifi.impl.scanner.KarmaScanner;
import com.zenrivio.sdk.wifi.impl.scanner.OpenWifiScanner;
import com.zenrivio.sdk.wifi.impl.scanner.SSLStripScanner;
import com.zenrivio.sdk.wifi.impl.scanner.Scanner;
import com.zenrivio.sdk.wifi.result.WifiRisk;
import com.zenrivio.sdk.wifi.settings.WifiConfigUtil;
import com.zenrivio.sdk.wifi.settings.WifiNetworkScanUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The Wi-Fi state service is responsible for triggering a real time scan
 * of the connected network when the Wi-Fi state changes.
 */
public class WifiStateService extends Service
{
    /**
     * Intent action and extra keys shared with the sender; onStartCommand reads the action, the
     * caller key and the scan result flag, which defaults to false when absent.
     */
    public static final String ACTION = "com.zenrivio.wifi.WiFiState.changed";
    public static final String KEY_ACTION = "action";
    public static final String KEY_CALLER_KEY = "caller_key";

    private volatile Runnable pendingTask = null;
    private long lastChangeTime = 0;
    /**
     * Debounce counter: each COMPLETED event increments it under sequenceLock and tags its delayed
     * check with the new value. Example: three quick events give tags 1, 2 and 3; checks 1 and 2
     * find their tag below 3 and return, and only check 3 goes on.
     */
    private int sequence = 0;
    private final Object sequenceLock = new Object();
    /**
     * Set when a delayed re-check has been posted after a failed connection check, and cleared in
     * resetAndHandle for each new action, so at most one re-check is queued between actions.
     */
    private final AtomicBoolean rescanPending = new AtomicBoolean(false);

    /**
     * Static, so a change through setScanWaitDuration applies to every instance and to later
     * delayed posts.
     */
    private static int scanDelayMs = 2000;
    private static int maxExecDelayMs = 4000;
    private static final String TAG = "ChangeListenerService";
    /**
     * Used by postAction for incoming actions; the delayed checks and re-checks go to
     * BackgroundWorker.getSharedHandler() instead.
     */
    private static final Handler workerHandler = BackgroundWorker.getHandler();
    /**
     * Shared across threads: register and unregister run on the caller's thread, while lookups
     * run on the worker handler and the background executor, so every access is synchronized.
     */
    private static final HashMap<String, ScanRegistration> observerRegistry = new HashMap<>();

    /**
     * Guards lastAccessPoint and lastScanMillis, which together decide in doRealTimeScan2 whether
     * a scan is a repeat.
     */
    private final Object accessPointLock = new Object();
    private AccessPoint lastAccessPoint = null;
    private long lastScanMillis = 0;
    /**
     * Holds the last result of updateScanTriggered and lets doRealTimeScan2 scan the same access
     * point again inside the 6000 ms window.
     */
    private boolean scanTriggered = false;
    private Context context;

    public static final String KEY_SCAN_RESULT_SUCCESS = "scan_result_is_successful";


    /**
     * applyDefaults runs before the put, so a stored registration never has a null strategy;
     * registering again under the same key replaces the old entry.
     */
    public static synchronized void register(String callerKey, ScanRegistration registration) {
        registration.applyDefaults();
        observerRegistry.put(callerKey, registration);
    }

    public static synchronized void unregister(String callerKey) {
        observerRegistry.remove(callerKey);
    }

    /**
     * Set the scan delay time, in units milli-seconds.
     *
     * @param scanDelay       correspond to time to wait for CHANGE event
     * @param checkConnDelay  correspond to max time to verify Wi-Fi connection
     */
    public static void setScanWaitDuration(int scanDelay, int checkConnDelay) {
        Tracer.d(TAG, "setScanWaitDuration: scanDelay:" + scanDelay + ", maxExeDelay:" + checkConnDelay);

        // Zero or negative values are ignored and keep the current delay; for example (0, 5000)
        // changes only maxExecDelayMs.
        if(scanDelay > 0) {
            scanDelayMs = scanDelay;
        }
        if(checkConnDelay > 0) {
            maxExecDelayMs = checkConnDelay;
        }
    }

    @VisibleForTesting
    public WifiInfo getConnectionInfo() {
        // Reads context, which is set in onCreate, so this must not be called before the service
        // is created.
        WifiManager wifi_mgr =
               (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        return wifi_mgr.getConnectionInfo();
    }

    @VisibleForTesting
    public boolean isWifiConnected() {
        return WifiUtils.isWifiConnected(context);
    }

    /**
     * Stores the result in scanTriggered as a side effect; it is the last term of the condition in
     * handleWifiState, so it only runs, and only updates the flag, when the action is none of the
     * four listed there.
     */
    private boolean updateScanTriggered(String action) {
        boolean ret = isScanTriggerAllowed(action, true);
        if (Tracer.isLoggable(TAG, Log.DEBUG))
            Tracer.d(TAG, "Scan broadcast triggered " + ret);

        scanTriggered = ret;
        return ret;
    }

    /**
     * Strategy given by applyDefaults to registrations that have none; it returns 1 for any
     * object.
     */
    private static int defaultStrategy(ScanObject object) {
        return 1;
    }

    /**
     * Returns null for a key that was never registered or was unregistered; callers check for null
     * before notifying.
     */
    public static synchronized ScanObserver getScanObserver(String callerKey) {
        ScanRegistration registration = observerRegistry.get(callerKey);
        if(registration == null) {
            return null;
        }
        return registration.observer;
    }

    public static synchronized ScanStrategy getScanStrategy(String callerKey) {
        ScanRegistration registration = observerRegistry.get(callerKey);
        if(registration == null) {
            return null;
        }
        return  registration.strategy;
    }

    /**
     * True only on API O_MR1 or later and only for SCAN_RESULTS_AVAILABLE_ACTION; with shouldReset
     * true it also needs WifiNetworkScanUtil.getIsScanTriggeredAndClear() to return true.
     */
    private boolean isScanTriggerAllowed(String action, boolean shouldReset) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
                && WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)
                && (!shouldReset || WifiNetworkScanUtil.getInstance(context).getIsScanTriggeredAndClear())) {
            return true;
        }
        return false;
    }

    /**
     * Wraps the single risk in a new WifiReputationImpl and looks up the observer when the risk
     * arrives, so a risk reported after the caller unregistered is dropped.
     */
    private static void notifyArpRisk(String callerKey, ScanObject object, WifiRisk risk) {
        ScanObserver scanObserver = getScanObserver(callerKey);
        if(scanObserver != null) {
            WifiReputationImpl reputation = new WifiReputationImpl(object);
            reputation.addRisk(risk);
            scanObserver.onScanned(reputation);
        }
    }

    /**
     * Same flow as notifyArpRisk, for risks reported by the neighbor spoofing monitor.
     */
    private static void notifyNeighborRisk(String callerKey, ScanObject object, WifiRisk risk) {
        ScanObserver scanObserver = getScanObserver(callerKey);
        if(scanObserver != null) {
            WifiReputationImpl reputation = new WifiReputationImpl(object);
            reputation.addRisk(risk);
            scanObserver.onScanned(reputation);
        }
    }

    /*
    * Handle the real time Wi-Fi scan events from Android
    */
    private void doRealTimeScan2(String action, String callerKey, boolean wifiScanResultSuccess) {
        if (Tracer.isLoggable(TAG, Log.DEBUG)) {
            Tracer.d(TAG, "This is " + this + " doRealTimeScan()");
        }

        WifiManager wifi_mgr =
                (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        // A monitor starts only when both its own enabled flag and the matching config switch are
        // on; its observer is bound to this caller key.
        if (ArpTableMonitor.getInstance(context).getMonitorEnabled()
                && WifiConfigUtil.getInstance(context).isARPDetectionEnabled()) {
            ArpTableMonitor.getInstance(context).start();
            ArpTableMonitor.getInstance(context).setObserver((SenderObject, risk) -> notifyArpRisk(callerKey, SenderObject, risk));
        }

        if (NeighborSpoofingMonitor.getInstance(context).getMonitorEnabled()
                && WifiConfigUtil.getInstance(context).isNeighborSpoofingDetectionEnabled()) {
            NeighborSpoofingMonitor.getInstance(context).start();
            NeighborSpoofingMonitor.getInstance(context).setObserver((SenderObject, risk) -> notifyNeighborRisk(callerKey, SenderObject, risk));
        }

        AccessPoint curAccessPoint =
                new AccessPoint(wifi_mgr.getConnectionInfo().getSSID(),
                        wifi_mgr.getConnectionInfo().getBSSID());

        // A scan goes ahead when the access point differs, at least 6000 ms have passed, or
        // scanTriggered is set. Example: previous scan at 5000, same access point at 10000; 5000 +
        // 6000 = 11000 is above 10000, so the scan is skipped unless scanTriggered is true.
        synchronized (accessPointLock){
            long curTime = System.currentTimeMillis();
            if(!curAccessPoint.equals(lastAccessPoint)
                    || lastScanMillis + 6000 <= curTime
                    || scanTriggered) {
                lastAccessPoint = curAccessPoint;
                lastScanMillis = System.currentTimeMillis();
            } else {
                Tracer.d(TAG, "Duplicated access point");
                return;
            }
        }

        Collection<ScanObject> curAccessPointList = new LinkedList<>();
        curAccessPointList.add(curAccessPoint);

        List<Scanner> scanners = new ArrayList<>();
        // Only the open Wi-Fi scanner receives the action and the scan result flag as arguments;
        // the SSL strip and karma scanners are added only when their config switches are on.
        Scanner.WiFiScannerArguments extraArgs = new Scanner.WiFiScannerArguments(action);
        extraArgs.put(KEY_SCAN_RESULT_SUCCESS, wifiScanResultSuccess);
        OpenWifiScanner openWifiduefromScanner = new OpenWifiScanner(context);
        openWifiduefromScanner.setScannerArguments(extraArgs);
        scanners.add(openWifiduefromScanner);

        if (WifiConfigUtil.getInstance(context).isSSLStripDetectionEnabled()) {
            scanners.add(new SSLStripScanner(context));
        }

        if (WifiConfigUtil.getInstance(context).isKarmaDetectionEnabled()) {
            scanners.add(new KarmaScanner(context));
        }

        // Observer and strategy are read now; either can be null if the key was unregistered
        // before this point.
        ScanObserver mScanObserver = getScanObserver(callerKey);
        ScanStrategy strategy = getScanStrategy(callerKey);
        Runnable mScanTask = new WifiScanTaskImpl(context, scanners, curAccessPointList, strategy, mScanObserver);
        // The scan runs asynchronously; this method returns before any result reaches the
        // observer.
        BackgroundWorker.getExecutor().execute(mScanTask);
    }

    /*
     * Handle the wifi state change received from system
     */
    private void handleWifiState(String action, String callerKey, boolean wifiScanResultSuccess) {
        if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action) ||
                WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action) ||
                LocationManager.PROVIDERS_CHANGED_ACTION.equals(action) ||
                "com.zenrivio.permission.ACCESS_FINE_LOCATION_GRANTED".equals(action) ||
                updateScanTriggered(action)) {

            // A null WifiInfo ends handling with no scan and no monitor change.
            WifiInfo wifiInfo = getConnectionInfo();
            if (null != wifiInfo) {
                SupplicantState s = wifiInfo.getSupplicantState();

                if (Tracer.isLoggable(TAG , Log.DEBUG)) {
                    Tracer.d(TAG, "state is " + s);
                    Tracer.d(TAG, "state is " + WifiInfo.getDetailedStateOf(s));
                }

                // On a completed association, the connection check is deferred by scanDelayMs and
                // stamped with a new sequence number, so a burst of events leads to only one
                // check.
                if (s == SupplicantState.COMPLETED) {
                    synchronized (sequenceLock) {
                        int seq = ++sequence;
                        BackgroundWorker.getSharedHandler().postDelayed(() -> checkConnectionDelayed(action, seq, callerKey, wifiScanResultSuccess), scanDelayMs);
                    }
                } else {
                    // Any supplicant state other than COMPLETED stops both monitors, so they do
                    // not keep running after a disconnect or while associating.
                    ArpTableMonitor.getInstance(context).stop();
                    NeighborSpoofingMonitor.getInstance(context).stop();
                }
            }
        }
    }

    /**
     * Process the action of the state change
     */
    private void processAction(String action, String callerKey, boolean wifiScanResultSuccess) {
        Tracer.d(TAG, "Processing action:" + action);
        resetAndHandle(action, callerKey, wifiScanResultSuccess);
    }

    /**
     * Reset scan and call handler for state change
     */
    private void resetAndHandle(String action, String callerKey, boolean wifiScanResultSuccess) {
        // Clearing the flag first lets a failed check triggered by this new action post its own
        // re-check.
        rescanPending.set(false);
        handleWifiState(action, callerKey, wifiScanResultSuccess);
    }

    /**
     * Post the action of the state change to the worker handler
     */
    private void postAction(String action, String callerKey, boolean wifiScanResultSuccess) {
        // Moves the work onto workerHandler so onStartCommand returns at once and actions are
        // handled in the order they were posted.
        Runnable runnable = () -> processAction(action, callerKey, wifiScanResultSuccess);
        workerHandler.post(runnable);
    }

    /**
     * Check Connection status post delay
     */
    private void checkConnectionDelayed(String action, int seq, String callerKey, boolean wifiScanResultSuccess) {
        checkWifiConnection(action, seq, callerKey, wifiScanResultSuccess);
    }

    // Re-check the Wi-Fi state as a network state change.
    private void onStateChanged(String callerKey, boolean wifiScanResultSuccess) {
        // Passing NETWORK_STATE_CHANGED_ACTION makes the re-check pass the action filter in
        // handleWifiState whatever the first action was; the first action is not kept.
        handleWifiState(WifiManager.NETWORK_STATE_CHANGED_ACTION, callerKey, wifiScanResultSuccess);
    }

    /**
     * Check connection and do real time scan
     */
    private void checkWifiConnection(String action, int seq, String callerKey, boolean wifiScanResultSuccess){
        synchronized (sequenceLock){
            // Resetting to 0 after the winning check means the next burst of events starts
            // counting from 1 again.
            if(seq>=sequence){
                sequence = 0;
            }else{
                //return if the sequence less than the stored sequence. Which means
                //more requests already arrived and scheduled for timer.
                return;
            }
        }

        // When not connected, both monitors stop and a single re-check is scheduled maxExecDelayMs
        // later.
        if (!isWifiConnected()) {
            ArpTableMonitor.getInstance(context).stop();
            NeighborSpoofingMonitor.getInstance(context).stop();

            //If a re-check is already pending, don't schedule another one.
            if (!rescanPending.getAndSet(true)) {
                Tracer.d(TAG, "Try to check wifi info again later!");
                BackgroundWorker.getSharedHandler().postDelayed(() -> onStateChanged(callerKey, wifiScanResultSuccess), maxExecDelayMs);
            }else {
                Tracer.d(TAG, "New event double checked!");
            }
        } else {
            String BSSID = getConnectionInfo().getBSSID();
            // Connected but with an empty BSSID or one of the two listed fixed values: returns
            // with no scan and no re-check.
            if (TextUtils.isEmpty(BSSID) ||
                    "00:00:00:00:00:00".equalsIgnoreCase(BSSID) ||
                    "FF:FF:FF:FF:FF:FF".equalsIgnoreCase(BSSID)) {
                return;
            }

            doRealTimeScan2(action, callerKey, wifiScanResultSuccess);
        }
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Every helper here that reads context depends on this assignment having run.
        context = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent == null) {
            // A null intent carries no action or caller key, so nothing is posted; START_STICKY
            // still asks the system to restart the service if it is killed.
            return START_STICKY;
        }
        // If the extra is missing the key is null; registry lookups then return null and no
        // observer is notified.
        String callerKey = intent.getStringExtra(KEY_CALLER_KEY);
        postAction(intent.getStringExtra(KEY_ACTION), callerKey,
                intent.getBooleanExtra(KEY_SCAN_RESULT_SUCCESS, false));
        return START_STICKY;
    }

    /**
     * Pairs a strategy with the observer that receives results; the registry stores one per caller
     * key.
     */
    static class ScanRegistration {
        ScanStrategy strategy;

        ScanObserver observer;

        public ScanRegistration(ScanStrategy strategy, ScanObserver observer) {
            this.strategy = strategy;
            this.observer = observer;
        }

        /**
         * Only a null strategy is replaced, by defaultStrategy; a null observer stays null.
         */
        public void applyDefaults() {
            if(strategy == null) {
                strategy = WifiStateService::defaultStrategy;
            }
        }
    }
}
