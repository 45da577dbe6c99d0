/*
 * Process-wide singleton that caches per-app scan results. queueScannedApp buffers results in a
 * thread-safe queue, saveScannedApp drains that queue into ScannedAppDB, and getScannedAppInfo
 * looks up a stored record. The enable flag is read once at construction. When it is false,
 * nothing is queued and every lookup reports a miss.
 */
package com.zenrivio.dsf.deltaappscan;

import android.content.Context;

import com.zenrivio.android.attributes.AttributesManagerDelegate;

import java.util.concurrent.ConcurrentLinkedQueue;

public class DeltaAppScan {
    public static final String SCAN_TOKEN_IsDeltaScan = "DeltaAppScan.IsDeltaScan";

    private final Context context;
    private final boolean deltaScanEnabled;
    private final ScannedAppDB appDb;
    private final ConcurrentLinkedQueue<ScannedAppInfo> pendingApps = new ConcurrentLinkedQueue<ScannedAppInfo>();

    private static DeltaAppScan instance;

    private DeltaAppScan(Context context) {
        this.context = context.getApplicationContext();
        this.appDb = ScannedAppDB.getInstance(this.context);
        // Read only in this constructor, and the instance is never rebuilt, so a later change to
        // the attribute has no effect on the running instance.
        this.deltaScanEnabled = new AttributesManagerDelegate(this.context).getAttributes("com.zenrivio.vsm").getBoolean("enable_deltascan", true);
    }

    /**
     * If the context is null before the first creation, this returns null. After that, the context
     * argument is ignored.
     */
    public static synchronized DeltaAppScan getInstance(Context context) {
        if ((instance == null) && (context != null)) {
            instance = new DeltaAppScan(context);
        }

        return instance;
    }

    public void clearAppRecords() {
        pendingApps.clear();
        appDb.clearAppInfoRecords();
    }

    public boolean getScannedAppInfo(ScannedAppInfo appInfo) {
        // Short-circuits, so the database is not queried at all when delta scanning is off.
        return deltaScanEnabled && appDb.getScannedAppInfo(appInfo);
    }

    public boolean isQueueEmpty() {
        return pendingApps.isEmpty();
    }

    public void queueScannedApp(ScannedAppInfo appInfo) {
        // Null entries are dropped here, so poll returning null in saveScannedApp can only mean
        // the queue is empty.
        if (deltaScanEnabled && appInfo != null) pendingApps.add(appInfo);
    }

    public void removeScannedApp(String pkg) {
        appDb.remove(pkg);
    }

    /**
     * Runs until poll finds the queue empty. Items queued by other threads during the drain are
     * saved in the same call.
     */
    public void saveScannedApp() {
        while (true) {
            ScannedAppInfo appInfo = pendingApps.poll();
            if (appInfo == null) break;
            appDb.add(appInfo);
        }
    }
}
