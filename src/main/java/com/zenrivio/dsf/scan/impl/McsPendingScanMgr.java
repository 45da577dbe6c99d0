/*
 * Collects apps that could not be scanned while the device was offline and scans them once a
 * network becomes available. start loads the persisted list into a memory map, reads the current
 * connectivity and registers a network observer; notifyMCScan then adds or updates entries only
 * while running and offline, marking them dirty. notifyScanFinished and stop write the dirty
 * entries to the database. When the network returns, a background thread empties the map and the
 * table, groups the items by scanner bits and scan type, and runs one scanner per group, passing
 * the first threat of each result to the threat manager.
 */
package com.zenrivio.dsf.scan.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Pair;

import androidx.annotation.VisibleForTesting;

import com.zenrivio.android.network.NetworkManager;
import com.zenrivio.android.network.NetworkManagerDelegate;
import com.zenrivio.dsf.scan.core.InfectedObj;
import com.zenrivio.dsf.scan.core.ObjectScanner;
import com.zenrivio.dsf.scan.core.ScanObj;
import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.dsf.threat.ThreatManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The pending scan manager monitors the network status
 * and schedules the pending scans whenever the network
 * is ready.
 *
 * The scanning results are forwarded to the threat manager.
 */
public class McsPendingScanMgr {
    private static McsPendingScanMgr instance;
    private final Context context;
    private final McsPendingScanDB db;
    /**
     * Shared by every scanner created in scanItems, so all pending scans report through the same
     * handler.
     */
    private final ObjectScanner.ScanCB scanCallback = new ScanResultCallback();
    private final NetworkStateObserver networkObserver = new NetworkStateObserver();
    /**
     * Keyed by package name; this map is also the lock that guards dirtyIds.
     */
    private final HashMap<String, McsPendingScanDB.ScanItem> pendingItems;

    /**
     * Package names of the pending items changed since they were last saved.
     */
    private final HashSet<String> dirtyIds = new HashSet<>();
    /**
     * Both flags are volatile because the network observer and the scanning thread read and write
     * them without the map lock.
     */
    private volatile boolean running = false;
    private volatile boolean connected;

    private static class ScanResultCallback implements ObjectScanner.ScanCB {
        @Override
        public void scanning(ObjectScanner os, ScanObj obj, String substr, long progress) {
        }

        @Override
        public void error(ObjectScanner os, ScanObj obj, String err) {
        }

        /**
         * Only a final result with a non-null infected object is handled, and only its first
         * threat is reported, unless the threat manager reports that threat as vanished.
         */
        @Override
        public void finished(ObjectScanner os, ScanObj obj, InfectedObj ret, boolean freeList) {
            if (freeList && ret != null) {
                Threat[] threats =  ret.getThreats();
                if (threats == null || threats.length == 0) {
                    return;
                }
                Threat threat = threats[0];
                ThreatManager manager = ThreatManager.getInstance();
                if (manager.checkVanished(threat)) {
                    return;
                }
                manager.reportThreat(threat);
            }
        }

        @Override
        public void report(ObjectScanner os, ScanObj obj) {
        }
    }

    private class NetworkStateObserver implements NetworkManager.NetworkObserver {
        @Override
        public void onNetworkAvailable() {
            connected = true;
            synchronized (pendingItems) {
                // Nothing is started when no items are pending, so a reconnect with an empty list
                // costs nothing.
                if (pendingItems.isEmpty() == false) {
                    // The rescan runs on a new thread so network callbacks do not wait for the
                    // scans.
                    new Thread() {
                        @Override
                        public void run() {
                            rescanPending();
                        }
                    }.start();
                }
            }
        }

        @Override
        public void onNetworkLost() {
            connected = false;
        }
    }

    private McsPendingScanMgr(Context context) {
        this.context = context;
        this.db = McsPendingScanDB.getInstance(context);
        this.pendingItems = new HashMap<>();
    }


    /**
     * The first context passed is kept; later calls return the same instance whatever context they
     * pass.
     */
    public static synchronized McsPendingScanMgr getInstance(Context context) {
        if (instance == null) {
            instance = new McsPendingScanMgr(context);
        }
        return instance;
    }

    @VisibleForTesting
    public HashMap<String, McsPendingScanDB.ScanItem> getPendingListForTesting() {
        // Returns a copy of the map, but the ScanItem objects inside it are the live ones.
        synchronized (pendingItems) {
            return new HashMap<>(pendingItems);
        }
    }

    /**
     * Called from the MCS cloud scanner to notify some
     * pending items to scan later.
     *
     * @param scanObj the AppScanObj for the pending scan
     * @param cloudScanEnabled true adds the scanner bits 2 and 4
     * @param localScanEnabled true adds the scanner bit 8
     */
    public void notifyMCScan(ScanObj scanObj, boolean cloudScanEnabled, boolean localScanEnabled, int scanType) {

        // Items are queued only after start and before stop, and only while offline; online scans
        // are not recorded.
        if (running == false || connected) {
            return;
        }

        // we only handle AppScanObj here
        if (!(scanObj.getObjType() == ScanObj.DataType.URI && scanObj instanceof AppScanObj)) {
            return;
        }

        final String scanId = scanObj.getID();
        // Bit 1 is always set, so local alone gives 9, cloud alone gives 7 and both give 15.
        int scanners = 1;
        if (localScanEnabled) {
            scanners |= 8;
        }

        if (cloudScanEnabled) {
            scanners |= 4;
            scanners |= 2;
        }

        /*
         * Only the memory cache is updated here; the dirty items are written
         * back to the database in notifyScanFinished() and stop().
         */
        synchronized (pendingItems) {
            McsPendingScanDB.ScanItem item = pendingItems.get(scanId);
            if (item != null) {
                final int oldScanners = item.scanners;
                // An item with identical bits is not marked dirty again, and an existing item
                // keeps its first scanType.
                if (scanners == oldScanners) {
                    // scanners stays unchanged, do nothing
                    return;
                }
                // otherwise, update the old scanners value
                item.scanners |= scanners;
            } else {
                // create an new item with the new scanId and scanners value
                item = new McsPendingScanDB.ScanItem();
                item.packageName = scanId;
                item.scanners = scanners;
                item.scanType = scanType;
            }

            pendingItems.put(scanId, item);
            /*
              save this added/modified item as dirty, the real Database record change will be
              performed at a special point
             */
            dirtyIds.add(scanId);
        }
    }

    /**
     * Each scanner is configured from the first item in the list, which is correct because
     * rescanPending groups items by the same scanner bits and scan type. For example, bits 9
     * enable the local and cave scanners, 7 enables local without cave, and 1 leaves only the
     * cloud scanner. An empty list creates no scanner.
     */
    private void scanItems(List<McsPendingScanDB.ScanItem> items) {
        McsObjectScanner scanner = null;
        for(McsPendingScanDB.ScanItem item : items) {
            if (scanner == null) {
                scanner = new McsObjectScanner(context);
                scanner.enableLocalScanners(item.scanners != 1);
                scanner.enableCloudScanner(true);
                scanner.enableCaveScanner((item.scanners & 8) == 8);
                scanner.setScanCB(scanCallback);
                scanner.setScanType(item.scanType);
                scanner.open();
            }

            scanner.scan(new AppScanObj(context, item.packageName));
        }

        if (scanner != null) {
            // Flushing before closing lets queued scans finish and report through the callback.
            scanner.flush();
            scanner.close();
        }
    }

    /**
     * The dirty set is cleared before the database write, so an item is written at most once per
     * change even if the save fails.
     */
    private void saveDirtyItems() {
        synchronized (pendingItems) {
            if (dirtyIds.isEmpty() == false) {

                ArrayList<McsPendingScanDB.ScanItem> items = new ArrayList<>();
                for (String scanId : dirtyIds) {
                    items.add(pendingItems.get(scanId));
                }

                dirtyIds.clear();

                db.saveItems(items);
            }
        }
    }

    private void rescanPending() {
        HashMap<Pair<Integer, Integer>, ArrayList<McsPendingScanDB.ScanItem>> pendingMap = new HashMap<>();

        // Grouping is done under the lock so notifyMCScan cannot change the map while it is being
        // read.
        synchronized (pendingItems) {
            for(McsPendingScanDB.ScanItem item : pendingItems.values()) {
                Pair<Integer, Integer> key = new Pair<Integer, Integer>(item.scanners, item.scanType);
                ArrayList<McsPendingScanDB.ScanItem> taskList = pendingMap.get(key);
                if (taskList == null) {
                    taskList = new ArrayList<>();
                    pendingMap.put(key, taskList);
                }
                taskList.add(item);
            }
            // Memory, the dirty set and the table are all emptied before scanning, so the database
            // is not left holding items that are now being scanned.
            pendingItems.clear();
            dirtyIds.clear();
            db.clearAll();
        }

        // The scans run outside the lock, so calls from other threads are not held up by long
        // scans.
        for(ArrayList<McsPendingScanDB.ScanItem> taskList : pendingMap.values()) {
            scanItems(taskList);
        }
    }

    public void notifyScanFinished() {
        saveDirtyItems();
    }

    /**
     * Replaces the memory list with the stored rows, so any unsaved in-memory changes from before
     * are discarded.
     */
    public synchronized void start() {
        running = true;
        synchronized (pendingItems) {
            pendingItems.clear();
            for (McsPendingScanDB.ScanItem item : db.loadAll()) {
                pendingItems.put(item.packageName, item);
            }
        }
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // The starting state comes from the active network, because the observer only reports
        // later changes.
        connected = ni != null && ni.isConnected();
        NetworkManagerDelegate delegate = new NetworkManagerDelegate(context);
        delegate.registerNetworkObserver(NetworkManager.Constraint.Any, networkObserver);
    }

    public synchronized void stop() {
        running = false;
        // Dirty items are written before the observer is unregistered, so pending work recorded
        // while running is kept across restarts.
        saveDirtyItems();
        NetworkManagerDelegate delegate = new NetworkManagerDelegate(context);
        delegate.unregisterNetworkObserver(networkObserver);
    }
}
