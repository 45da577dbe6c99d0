/*
 * Runs one Wi-Fi security scan over a set of ScanObjects. Each object that the ScanStrategy maps
 * to technology 1 goes to every configured Scanner, and each Scanner reports back through the
 * shared ScanCallback. scannerNmaes maps each object ID to the scanner names whose result is still
 * owed, and reputations collects the risks reported for that ID. When an object's list empties,
 * the observer gets its reputation and the object leaves mScanObjects; when mScanObjects empties,
 * status becomes 0 and onComplete fires. stopScan sets status 4, and both run and the callback
 * read that under the mState lock to stop early.
 */
package com.zenrivio.sdk.wifi.impl;

import android.content.Context;
import android.util.Log;

import com.zenrivio.android.concurrent.SnapshotArrayList;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.sdk.wifi.ScanObserver;
import com.zenrivio.sdk.wifi.ScanStrategy;
import com.zenrivio.sdk.wifi.WifiScanState;
import com.zenrivio.sdk.wifi.WifiScanTask;
import com.zenrivio.sdk.wifi.content.ScanObject;
import com.zenrivio.sdk.wifi.impl.result.WifiReputationImpl;
import com.zenrivio.sdk.wifi.impl.scanner.ArpScanner;
import com.zenrivio.sdk.wifi.impl.scanner.KarmaScanner;
import com.zenrivio.sdk.wifi.impl.scanner.NeighborSpoofingScanner;
import com.zenrivio.sdk.wifi.impl.scanner.OpenWifiScanner;
import com.zenrivio.sdk.wifi.impl.scanner.SSLStripScanner;
import com.zenrivio.sdk.wifi.impl.scanner.Scanner;
import com.zenrivio.sdk.wifi.result.WifiRisk;
import com.zenrivio.sdk.wifi.settings.WifiConfigUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class WifiScanTaskImpl implements Runnable, WifiScanTask {
    private List<Scanner> scanners = new LinkedList<>();
    private ScanStrategy mStrategy = null;
    private TaskCancelListener cancelListener;
    private Context mContext = null;
    private ScanObserver mObserver = null;
    private SnapshotArrayList<ScanObject> mScanObjects = null;
    /**
     * Status starts at 1 from initState, becomes 2 when run starts, 4 after stopScan and 0 once
     * every object is done; stopScan also leaves status 5 untouched.
     */
    private WifiScanStateImpl mState = new WifiScanStateImpl();
    /** Guarded by mState; set once onComplete has been sent after a stop. */
    private boolean completeSent = false;
    private ScanCallback mScanCallback = new ScanCallback();
    /**
     * Maps an object ID to the names of scanners whose finished callback is still pending for that
     * object; it is read and changed only under scannerLock.
     */
    private HashMap<String, ArrayList<String>> scannerNmaes = new HashMap<>();
    private Object scannerLock = new Object();
    /**
     * Maps an object ID to the reputation that gathers every risk reported for it; guarded by
     * reputationLock.
     */
    private HashMap<String, WifiReputationImpl> reputations = new HashMap<>();
    private Object reputationLock = new Object();

    /**
     * Always adds OpenWifiScanner, then adds the ARP, neighbor spoofing, SSL strip and Karma
     * scanners only when WifiConfigUtil enables each one; list order is the order in which run
     * calls them for each object. Every scanner gets mScanCallback so that its results reach
     * finished.
     */
    public WifiScanTaskImpl(Context context, Collection<ScanObject> scanObjects, ScanStrategy strategy, ScanObserver observer) {
        this.init(context, scanObjects, strategy, observer);
        List<Scanner> list = new LinkedList<>();
        OpenWifiScanner openWifiScanner = new OpenWifiScanner(mContext);
        openWifiScanner.setScanCB(mScanCallback);
        list.add(openWifiScanner);
        if (WifiConfigUtil.getInstance(mContext).isARPDetectionEnabled()) {
            ArpScanner arpScanner = new ArpScanner(mContext);
            arpScanner.setScanCB(mScanCallback);
            list.add(arpScanner);
        }
        if (WifiConfigUtil.getInstance(mContext).isNeighborSpoofingDetectionEnabled()) {
            NeighborSpoofingScanner neighborSpoofingScanner = new NeighborSpoofingScanner(mContext);
            neighborSpoofingScanner.setScanCB(mScanCallback);
            list.add(neighborSpoofingScanner);
        }
        if (WifiConfigUtil.getInstance(mContext).isSSLStripDetectionEnabled()) {
            SSLStripScanner sslStripScanner = new SSLStripScanner(mContext);
            sslStripScanner.setScanCB(mScanCallback);
            list.add(sslStripScanner);
        }
        if (WifiConfigUtil.getInstance(mContext).isKarmaDetectionEnabled()) {
            KarmaScanner karmaScanner = new KarmaScanner(mContext);
            karmaScanner.setScanCB(mScanCallback);
            list.add(karmaScanner);
        }
        this.scanners = list;
    }

    /**
     * Uses the caller's scanners instead of the configured ones; a null list leaves the task with
     * no scanners, and null entries are skipped.
     */
    public WifiScanTaskImpl(Context context, List<Scanner> list, Collection<ScanObject> scanObjects, ScanStrategy strategy, ScanObserver observer) {
        this.init(context, scanObjects, strategy, observer);
        if (list == null) {
            return;
        }

        for (Scanner scanner : list) {
            if (scanner != null) {
                scanners.add(scanner);
                scanner.setScanCB(mScanCallback);
            }
        }
    }

    /**
     * A null strategy is replaced by one returning 1 for every object, so all objects are scanned
     * by all scanners. The objects are added to a new SnapshotArrayList, which is empty when
     * scanObjects is null; buildScannerNames, stopScan and finished later shrink it.
     */
    private void init(Context context, Collection<ScanObject> scanObjects, ScanStrategy strategy, ScanObserver observer) {
        mContext = context;
        mObserver = observer;
        if (strategy == null) {
            mStrategy = new ScanStrategy() {
                @Override
                public int getTechnology(ScanObject object) {
                    return 1;
                }
            };
        } else {
            mStrategy = strategy;
        }

        if (scanObjects != null) {
            mScanObjects = new SnapshotArrayList<>();
            for (ScanObject object : scanObjects) {
                mScanObjects.add(object);
            }
        } else {
            mScanObjects = new SnapshotArrayList<>();
        }

        this.initState();
    }

    /**
     * Stamps the start time at construction, so getElapsedTime also counts the time the task waits
     * before run.
     */
    private void initState() {
        mState.setStatus(1);
        mState.setStartTime(System.currentTimeMillis());
    }

    /**
     * Technology 1 queues the object for every scanner. Technology 0, or any other value, drops
     * the object from the task, so no scanner runs on it.
     */
    private void buildScannerNames() {
        int stratergy = -1;
        // Loops over getSnapshot() rather than over mScanObjects itself, because objects are
        // removed from mScanObjects inside the loop.
        Collection<ScanObject> list = mScanObjects.getSnapshot();
        for (ScanObject object : list) {
            stratergy = mStrategy.getTechnology(object);
            if (stratergy != 1) {
                mScanObjects.remove(object);
                continue;
            }

            if (stratergy == 1) {
                synchronized (scannerLock) {
                    // A fresh list is built per object, since finished removes names from it one
                    // by one. Objects sharing an ID share one entry, because put replaces the
                    // earlier list.
                    ArrayList<String> names = new ArrayList<>();
                    for (Scanner scanner : scanners) {
                        names.add(scanner.getScannerName());
                    }
                    scannerNmaes.put(object.getID(), names);
                }
            }
        }
    }

    @Override
    public WifiScanState getState() {
        return mState;
    }

    @Override
    public void run() {
        if (mObserver != null) {
            mObserver.onStart();
        }
        int status = 2;
        boolean isCanceled = false;
        synchronized (mState) {
            if (mState.getStatus() == 4) {
                isCanceled = true;
            } else {
                status = 2;
                mState.setStatus(status);
            }
        }

        if (isCanceled) {
            if (mObserver != null) {
                mObserver.onComplete();
            }

            return;
        }

        // Builds the pending names before any scan so that finished can tell how many results each
        // object still awaits; if the strategy dropped every object, the task ends here with
        // status 0.
        this.buildScannerNames();
        if (mScanObjects.size() <= 0) {
            synchronized (mState) {
                mState.setStatus(0);
            }
            if (mObserver != null) {
                mObserver.onComplete();
            }

            return;
        }
        Collection<ScanObject> list = mScanObjects.getSnapshot();
        for (ScanObject object : list) {
            // Checked before each object, so a stop takes effect between objects; clearing the
            // names makes later finished callbacks return at their null check.
            synchronized (mState) {
                isCanceled = mState.getStatus() == 4;
            }

            if (isCanceled) {
                synchronized (scannerLock) {
                    scannerNmaes.clear();
                }

                return;
            }

            for (Scanner scanner : scanners) {
                ArrayList<String> names = null;
                boolean pending = false;
                synchronized (scannerLock) {
                    // Only scanners still listed for this object are called; a name already
                    // removed by an earlier finished is not scanned again.
                    names = scannerNmaes.get(object.getID());
                    pending = names != null && names.contains(scanner.getScannerName());
                }

                if (pending) {
                    scanner.scan(object);
                }
            }
        }
    }

    public void setOnTaskCancelListener(TaskCancelListener listener) {
        this.cancelListener = listener;
    }

    @Override
    public void stopScan() {
        // Does nothing once the task has reached status 0 or 5; otherwise it marks the task 4,
        // which run and finished read in order to stop.
        synchronized (mState) {
            if (mState.getStatus() == 0 ||
                    mState.getStatus() == 5) {
                return;
            }
            mState.setStatus(4);
        }

        // The listener is called outside the mState lock, after status is already 4.
        if (this.cancelListener != null) {
            this.cancelListener.onTaskCanceled(this);
        }

        // The object list is emptied after the listener runs; finished returns before reading
        // mScanObjects once status is 4.
        mScanObjects.clear();
    }

    private class ScanCallback implements Scanner.ScanCB {

        @Override
        public void scanning(Scanner scanner, ScanObject object) {
            Tracer.d("WifiScanTaskImpl","Scanning...");
        }

        @Override
        public void finished(Scanner scanner, ScanObject object, WifiRisk risk) {
            Tracer.d("WifiScanTaskImpl","finished");
            // Null arguments, or an object ID with no entry (never queued, or cleared by a stop),
            // are ignored before any risk is recorded.
            if (scanner == null || object == null) {
                return;
            }

            ArrayList<String> names = null;
            int leftSize = 0;
            synchronized (scannerLock) {
                names = scannerNmaes.get(object.getID());
                if (names == null) {
                    return;
                }
                // Runs under scannerLock because callbacks from several scanners may touch the
                // shared list at the same time.
                names.remove(scanner.getScannerName());
                leftSize = names.size();
            }

            if (Tracer.isLoggable("WifiScanTaskImpl", Log.DEBUG)) {
                Tracer.d("WifiScanTaskImpl", "left scanner result is " + leftSize + "\n" + object.getID() + "; "
                        + scanner.getScannerName());
            }
            WifiReputationImpl reputationImpl = null;
            // The reputation is created on the first result for an ID even when risk is null, so
            // onScanned always has a reputation to send.
            synchronized (reputationLock) {
                reputationImpl = reputations.get(object.getID());
                if (reputationImpl == null) {
                    reputationImpl = new WifiReputationImpl(object);
                }

                if (risk != null) {
                    reputationImpl.addRisk(risk);
                }
                reputations.put(object.getID(), reputationImpl);
            }

            boolean canceled = false;
            boolean notify = false;
            synchronized (mState) {
                canceled = mState.getStatus() == 4;
                if (canceled && !completeSent) {
                    completeSent = true;
                    notify = true;
                }
            }

            // After a stop, only the first late callback calls onComplete; later ones return.
            if (canceled) {
                if (notify && mObserver != null) {
                    mObserver.onComplete();
                }

                return;
            }

            // objectSize is read before any removal, so while this object still has pending
            // results it stays above zero unless the list is already empty.
            int objectSize = mScanObjects.size();
            if (leftSize <= 0) {
                if (mObserver != null) {
                    mObserver.onScanned(reputationImpl);
                }
                mScanObjects.remove(object);
                objectSize = mScanObjects.size();
                if (Tracer.isLoggable("WifiScanTaskImpl", Log.DEBUG)) {
                    Tracer.d("WifiScanTaskImpl", "leftObjects is " + objectSize);
                }
            }

            if (objectSize <= 0) {
                // Status 0 is set before onComplete, so a stopScan called from inside onComplete
                // returns without effect.
                synchronized (mState) {
                    mState.setStatus(0);
                }
                if (mObserver != null) {
                    mObserver.onComplete();
                }
            }
        }

        @Override
        public void report(Scanner scanner, ScanObject object) {
            // Nothing to do here
        }
    }

    /**
     * Notified by stopScan; the manager uses it to drop the task from its executor.
     */
    public static interface TaskCancelListener {
        void onTaskCanceled(WifiScanTaskImpl task);
    }
}
