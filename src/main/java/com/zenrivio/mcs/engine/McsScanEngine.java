/*
 * Runs content scans through a single shared engine instance that queues scan objects, batches
 * them into scanner tasks and reports progress and results to observers. scan() puts each object
 * in a priority queue (urgency above zero, scanned at once) or a normal queue (scanned once a
 * batch fills or on flush). scanBatch() turns queued objects into tasks, and scanCallback later
 * counts them down and notifies observers. Thread count follows the remaining work plus busyCount,
 * and the engine is closed after a delay once nothing is left. For app scans with the delta token
 * set, results recorded in DeltaAppScan can replace a full rescan, and new results are recorded
 * there. initEnv must run before getInstance, and scan() blocks until the first settings-change
 * callback arrives.
 */
package com.zenrivio.mcs.engine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.VisibleForTesting;

import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.concurrent.SnapshotArrayList;
import com.zenrivio.android.concurrent.SnapshotList;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.deltaappscan.DeltaAppScan;
import com.zenrivio.dsf.deltaappscan.ScannedAppInfo;
import com.zenrivio.dsf.scan.core.ScanObj;
import com.zenrivio.dsf.scan.impl.AppScanObj;
import com.zenrivio.dsf.scan.impl.McsObjectScanner;
import com.zenrivio.mcs.McsException;
import com.zenrivio.mcs.McsInfo;
import com.zenrivio.mcs.McsParameter;
import com.zenrivio.mcs.McsProperty;
import com.zenrivio.mcs.McsScanBase;
import com.zenrivio.mcs.McsScannerInfo;
import com.zenrivio.mcs.McsTracer;
import com.zenrivio.mcs.McsUpdate;
import com.zenrivio.mcs.android.Mcs;
import com.zenrivio.mcs.android.McsScan;
import com.zenrivio.mcs.logger.VSMLogger;
import com.zenrivio.utils.FileUtils;

import java.io.File;
import java.util.AbstractQueue;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Registered as the settings-change listener in the constructor. Instance state is guarded by the
 * instance monitor, while the two static fields set by initEnv are guarded by the class monitor.
 */
public final class McsScanEngine implements McsEnv.MCSettingChangeListener {

	/**
	 * Application context stored by initEnv. getInstance refuses to build the engine until it is
	 * set.
	 */
	@SuppressLint("StaticFieldLeak")
    private static Context appContext = null;

    /**
     * Keys for values attached to a ScanObj as tokens. Callers attach the parameters, properties,
     * per-object observer and delta flag, while the delta-info token is attached by scan() and
     * detached in the completion callback.
     */
    public static final String SCAN_TOKEN_Weight = "McsScanEngine.Weight";
    public static final String SCAN_TOKEN_McsParameters = "McsScanEngine.McsParameters";
    public static final String SCAN_TOKEN_McsProperties = "McsScanEngine.McsProperties";
    public static final String SCAN_TOKEN_ScanCB = "McsScanEngine.ScanCB";
    public static final String SCAN_TOKEN_EnableDeltaScan = "McsScanEngine.EnableDeltaScan";
    public static final String SCAN_TOKEN_DeltaScanInfo = "McsScanEngine.DeltaScanInfo";

    private static final String LTAG = "McsScanEngine";
    /**
     * Asset files copied to the data directory and applied by checkInitialUpdate when no scanner
     * reports a usable database version.
     */
    private static final String[] initDataFiles = new String[] {"vsm_init_uv_dru.dat", "vsm_init_ml_dru.dat"};

    /**
     * Turned into a thread count by setSysResPolicy. MIN and any unlisted value give one thread.
     */
    public enum SysResPolicy {
        MIN,
        CONSERV,
        COOP,
        MAX,
    }

    /**
     * Receives scan progress and results. A per-object observer from SCAN_TOKEN_ScanCB is called
     * first, then every registered observer. A null result means the object was never scanned.
     */
    public interface ScanObserver {
        void finished(ScanObj scanObj, McsScanBase.Result result, String debugData);
        void scanning(ScanObj scanObj, String dataOrUri, long processedItems);
    }

    /**
     * Runs the delayed ThreadLimitTask that lowers the thread count or closes the engine.
     */
    private static final Handler sharedHandler = BackgroundWorker.getSharedHandler();
    private static McsScanEngine instance = null;
    /**
     * Replaced by initEnv and updateEnv under the class lock. It is read only when initMcs builds
     * a new engine.
     */
    private static McsParameter[] engineParams = null;

    private final ConcurrentLinkedQueue<ScanObj> normalScanQueue = new ConcurrentLinkedQueue<ScanObj>();
    /**
     * Polls higher urgency first: with urgencies 5 and 2, compare returns 2 - 5 = -3, so the
     * urgency-5 object comes out first.
     */
    private final PriorityBlockingQueue<ScanObj> prioritizedScanQueue =
            new PriorityBlockingQueue<ScanObj>(20, new Comparator<ScanObj>() {
                @Override
                public int compare(ScanObj o1, ScanObj o2) {
                    return o2.getUrgency() - o1.getUrgency();
                }
            });
    /**
     * Iterated through getSnapshot() in notifyFinished and notifyScanning.
     */
    private final SnapshotList<ScanObserver> observers = new SnapshotArrayList<ScanObserver>();
    /**
     * Thread count used once remaining work exceeds singleThreadCap. setThreadCount keeps it at
     * least 1.
     */
    private int threadCount = 1;
    private Mcs mcsEngine = null;
    private McsTracer tracer = null;
    private McsScan mcsScanner = null;
    /**
     * Caps the number of tasks in one batch and is the normal-queue size that triggers a batch.
     * initMcs may raise it from property "7000" but never below 24.
     */
    private int maxBatchSize = 24;
    /**
     * Tasks handed to the scanner but not yet completed. scanBatch adds the batch size and each
     * completion subtracts one.
     */
    private int activeScans = 0;
    /**
     * Counts open updaters and running telemetry sends so adjustThreadCount keeps the engine alive
     * for them.
     */
    private int busyCount = 0;
    /**
     * Stays false until the first onMCSettingChanged. scan() waits on this object until then.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private String pegNumber = null;
    private int singleThreadCap = 20;
    /**
     * Milliseconds before ThreadLimitTask applies a lower thread limit or closes the engine.
     */
    private int engineDestructionDelay = 5000;
    /**
     * Volatile so the version getters can read it without the instance lock. It is replaced by
     * refreshMcsVersion.
     */
    private volatile McsInfo mcsInfo = null;
    private final ThreadLimitTask threadLimitTask = new ThreadLimitTask();
    /**
     * Called by the scanner for each task. getNote() returns the ScanTaskNote that fillBatch
     * attached, which links the task back to its ScanObj.
     */
    private final McsScanBase.Callback scanCallback = new McsScanBase.Callback() {
        @Override
        public int scanning(McsScanBase.Task task, int step, String dataOrUri) {
            ScanTaskNote note = (ScanTaskNote)task.getNote();
            long itemCount = 0L;
            // Only step 2 counts as a processed sub-item. Other steps report progress with a count
            // of 0.
            if (step == 2) {
                note.subItemCount.incrementAndGet();
                itemCount = 1L;
            }
            notifyScanning(note.scanObj, dataOrUri, itemCount);
            // Returning -1 stops an object that is no longer alive, which the log reports as
            // canceled. 0 lets the scan continue.
            if (!note.scanObj.isAlive()) {
                if (Tracer.isLoggable(LTAG, Log.INFO)) {
                    Tracer.i(LTAG, note.scanObj.getDisplayName() + " expired and canceled");
                }
                return -1;
            }
            return 0;
        }

        @Override
        public void completed(McsScanBase.Task task, McsScanBase.Result result) {
            ScanTaskNote note = (ScanTaskNote)task.getNote();
            ScanObj scanObj = note.scanObj;
            String extraInfo = null;
            // Extra info, taken from task property "430", is passed to observers only for app
            // objects or URIs that McsObjectScanner reports as APK files.
            if (ScanObj.DataType.URI == scanObj.getObjType()) {
                if ((scanObj instanceof AppScanObj) || McsObjectScanner.isFileAPK(scanObj.getURI())) {
                    try {
                        McsProperty prop = task.getProperty("430", 1);
                        extraInfo = prop == null ? null : prop.getString();
                    }
                    catch (McsException ignore) {
                    }
                }
            }

            McsScanBase.Detection detection = null;
            McsScanBase.Detection[] detections = result.getDetections();
            // Only the first detection is kept. A change in type from classifyDetectionType
            // rebuilds it with the same name, variant, scanner, element and purpose, and 0L in
            // place of the original fourth value.
            if (detections != null && detections.length > 0) {
                detection = detections[0];
                int type = classifyDetectionType(detection);
                if (type != detection.getType()) {
                    detection = new McsScanBase.Detection(detection.getName(), detection.getVariant(),
                            detection.getScannerID(), 0L, detection.getElementName(), type, detection.getPurpose());
                }

                // A detection whose purpose has bit 1 set is treated as no detection from here on,
                // so it is neither reported nor counted as a detection for recording.
                if ((detection.getPurpose() & 1) != 0) {
                    detection = null;
                }
            }

            String scannerName = "";

            // Debug logging only. Type 9 is printed as clean, and any other type is printed as a
            // detection name with its variant.
            if ((Tracer.isLoggable(LTAG, Log.DEBUG) || Tracer.isLoggable("McsScanEngine.DeltaAppScan", Log.DEBUG)) && detection != null) {
                String detectionName;
                if (detection.getType() != 9) {
                    detectionName = formatDetection(detection);
                }
                else {
                    detectionName = "clean";
                }

                scannerName = scannerLabel(detection.getScannerID());
                if (detection.getType() == 9) {
                    Tracer.d(LTAG, detectionName + " by " + scannerName + " in " + scanObj.getScanObjectUri());
                }
                else {
                    Tracer.d(LTAG, "Detected "  + detectionName + " by " + scannerName
                            + " in " + scanObj.getScanObjectUri());
                }

                if (scanObj.getObjType() == ScanObj.DataType.URI && scanObj instanceof AppScanObj
                        && detection.getType() == 9) {
                    Tracer.d("McsScanEngine.DeltaAppScan",
                            scanObj.getID() + ": " + detectionName + " by " + scannerName);
                }
                else {
                    Tracer.d("McsScanEngine.DeltaAppScan",
                            scanObj.getID() + ": Detected " + detectionName + " by " + scannerName);
                }
            }

            // Both tokens are read up front. The delta-info token is detached below so a later
            // scan of the same object starts without it.
            Boolean deltaScanToken = (Boolean) scanObj.getToken(SCAN_TOKEN_EnableDeltaScan);
            ScannedAppInfo deltaInfo = (ScannedAppInfo) scanObj.getToken(SCAN_TOKEN_DeltaScanInfo);
            // Captured before observers are notified. An object that expired during the scan has
            // its result reported but not recorded.
            boolean deltaTaskActiveTooLong = !scanObj.isAlive();

            // Delta info is present only when scan() found a recorded result and sent the app for
            // a narrower rescan. If that rescan finds nothing, the first recorded detection is
            // reported instead.
            if (deltaInfo != null) {
                scanObj.detachToken(SCAN_TOKEN_DeltaScanInfo);
                if (detection == null) {
                    if(deltaInfo.detection != null && deltaInfo.detection.length > 0) {
                        detection = deltaInfo.detection[0];
                    }

                    if(Tracer.isLoggable("McsScanEngine.DeltaAppScan", Log.DEBUG)) {
                        Tracer.d("McsScanEngine.DeltaAppScan", scanObj.getID() + ": Not detected by " +
                                scannerName + ", using recorded result: " + formatDetections(deltaInfo.detection));
                    }
                }
                else {
                    if(Tracer.isLoggable("McsScanEngine.DeltaAppScan", Log.DEBUG)) {
                        Tracer.d("McsScanEngine.DeltaAppScan", scanObj.getID() + ": Detected by " + scannerName
                                + ", using " + scannerName + " result: " + formatDetection(detection));
                    }
                }
            }

            McsScanBase.Detection[] theDetections = null;
            if (detection != null) {
                theDetections = new McsScanBase.Detection[] {detection};
            }

            // Rebuilds the result with at most the one chosen detection and the original scanner
            // profiles. If construction throws, the scanner's original result is passed on
            // unchanged.
            try {
                result = new McsScanBase.Result(task,
                        theDetections,
                        null,
                        result.getScannerProfiles(),
                        0);
            }
            catch (McsException ignore) {
            }

            notifyFinished(scanObj, result, extraInfo);

            String appHash = null;
            // The hash is read from the task before task.close() below, because it comes from a
            // task property.
            if (task instanceof McsScan.ApplicationTask) {
                appHash = getAppHashFromApplicationTask((McsScan.ApplicationTask) task);
            }

            try {
                task.close();
            }
            catch (McsException ignore) {
            }
            // activeScans is guarded by the instance lock. Decrementing and re-adjusting lets the
            // thread count drop, or the engine close, once the work runs out.
            synchronized (McsScanEngine.this) {
                --activeScans;
                adjustThreadCount();
            }

            // Records a new result only for a first-pass app scan (no delta info) with the delta
            // token true, and only when no detection came from scanner 4 or 5. The record holds
            // the result's detections, the sub-item count and the app hash.
            if (scanObj.getObjType() == ScanObj.DataType.URI
                    && scanObj instanceof AppScanObj
                    && deltaInfo == null
                    && (detection == null || (4 != detection.getScannerID() && 5 != detection.getScannerID()))
                    && deltaScanToken != null && deltaScanToken) {
                DeltaAppScan deltaScan = DeltaAppScan.getInstance(appContext);
                ScannedAppInfo tempDetectionScannedApp = constructAppInfo((AppScanObj) scanObj);
                if(tempDetectionScannedApp != null) {
                    tempDetectionScannedApp.detection = result.getDetections();
                    tempDetectionScannedApp.subItems = note.subItemCount.get();
                    tempDetectionScannedApp.appHash = appHash;
                    // An object that expired during the scan is not queued, so a cut-short result
                    // is never reused.
                    if(!deltaTaskActiveTooLong) {
                        deltaScan.queueScannedApp(tempDetectionScannedApp);
                        if(Tracer.isLoggable("McsScanEngine.DeltaAppScan", Log.DEBUG)) {
                            if(detection != null &&  detection.getType() == 9) {
                                Tracer.d("McsScanEngine.DeltaAppScan", scanObj.getID() + ": Recorded scan result: ");
                            } else {
                                Tracer.d("McsScanEngine.DeltaAppScan", scanObj.getID() + ": Recorded scan result: " + formatDetection(detection));
                            }
                        }
                    }
                }
            }

            // When the last active scan completes, any queued app records are written to storage
            // in a single save.
            if (activeScans == 0) {
                DeltaAppScan deltaScan = DeltaAppScan.getInstance(appContext);
                if (!deltaScan.isQueueEmpty()) {
                    deltaScan.saveScannedApp();
                    Tracer.d("McsScanEngine.DeltaAppScan", "Saved DB");
                }
            }
        }

        // Clean-data reports from the scanner are ignored.
        @Override
        public void reportCleanData(byte[] signature) {
        }
    };
    private int currentThreads = 0;
    /**
     * One more than the processor count. It is the ceiling for MAX policy and the bound checked in
     * scheduleThreadCount.
     */
    private final int maxThreads = availableProcessors() + 1;
    /**
     * Properties set while no engine exists. They are applied and cleared when initMcs builds the
     * next engine.
     */
    private HashMap<String, McsProperty> oneTimeProperties;

    public static int availableProcessors() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * Acts only the first time. Once a context is stored, later calls to this overload do nothing.
     */
    public static void initEnv(Context context) {
        if (appContext == null) {
            initEnv(context, McsEnv.getScanEngineParams(context));
        }
    }

    /**
     * Stores the context and parameters only when both are non-null. The DB directory is created
     * in either case.
     */
    public static void initEnv(Context context, McsParameter[] parameters) {
        FileUtils.createDir(McsEnv.getDBPath(context));
        if (context != null && parameters != null) {
            synchronized (McsScanEngine.class) {
                appContext = context.getApplicationContext();
                engineParams = parameters;
            }
        }
    }

    /**
     * New parameters take effect only when initMcs next builds an engine, for example after an
     * idle close.
     */
    public static void updateEnv(McsParameter[] parameters) {
        synchronized (McsScanEngine.class) {
            engineParams = parameters;
        }
    }

    /**
     * Lazily builds the singleton. It throws IllegalStateException until initEnv has stored both a
     * context and parameters.
     */
    public static synchronized McsScanEngine getInstance() {
        if (instance == null) {
            if (engineParams == null || appContext == null) {
                throw new IllegalStateException("Call initEnv first");
            }
            instance = new McsScanEngine();
        }

        return instance;
    }

    /**
     * Order matters: the policy sets threadCount before any adjustment, initMcs(1) creates the
     * engine, and refreshMcsVersion reads its info for checkInitialUpdate. The final
     * adjustThreadCount usually finds no work and schedules the delayed close.
     */
    private McsScanEngine() {
        setSysResPolicy(SysResPolicy.COOP);
        McsEnv.registerMCSettingChangeListener(this);
        initMcs(1);
        refreshMcsVersion();
        checkInitialUpdate();
        adjustThreadCount();
    }

    /**
     * Formats a byte count in powers of 1024. For example, 1536 gives exp = 1, unit "KB" and 1536
     * / 1024 = 1.50, so the result is "1.50 KB". Anything below 1024, including negatives, is
     * shown in bytes.
     */
    @SuppressLint("DefaultLocale")
    public static String humanReadableByteCount(long bytes) {
        String result;
        try {
            int unit = 1024;
            if (bytes < unit) {
                result = bytes + " B";
            }
            else
            {
                // exp is the integer base-1024 logarithm and picks the unit letter at index exp -
                // 1 of "KMGTPE".
                int exp = (int) (Math.log(bytes) / Math.log(unit));
                String pre = ("KMGTPE").charAt(exp - 1) + "B";
                double divisor = Math.pow(unit, exp);
                result = String.format("%.2f %s", bytes / divisor, pre);
            }
        }
        catch (Exception e)
        {
            result = Long.toString(bytes);
        }

        return result;
    }

    /**
     * Builds the lookup and record key for delta scanning from the package name, the file's size
     * and modification time, and the current unified version. It returns null when the object has
     * no URI.
     */
    public ScannedAppInfo constructAppInfo(AppScanObj appScanObj) {
        String appPath = appScanObj.getURI();
        ScannedAppInfo appInfo = null;
        if (appPath != null) {
            File appFile = new File(appPath);
            appInfo = new ScannedAppInfo(appScanObj.getPkgName(), appFile.length(), appFile.lastModified(), getUnifiedVersion());
        }
        return appInfo;
    }

    /**
     * Reads binary task property "5012" and returns it as lowercase hex, two characters per byte.
     * It returns null for a null task, a missing or empty property, or a failure.
     */
    public static String getAppHashFromApplicationTask(McsScan.ApplicationTask task) {
        String appHash = null;
        if (task != null) {
            try {
                McsProperty sha256Property = task.getProperty("5012", 0);
                if (sha256Property != null) {
                    byte[] hash = sha256Property.getBinary().array();
                    if (hash.length > 0) {
                        StringBuilder hashString = new StringBuilder();
                        for (byte b : hash) {
                            // The & 0xFF mask keeps negative bytes positive. A byte of -1 gives
                            // "ff", and a byte of 10 gives "a", which is padded to "0a".
                            String hex = Integer.toHexString(b & 0xFF);
                            if (hex.length() == 1) {
                                hashString.append('0');
                            }
                            hashString.append(hex);
                        }
                        appHash = hashString.toString();
                    }
                }
            }
            catch (McsException e) {
                e.printStackTrace();
            }
        }
        return appHash;
    }

    /**
     * Short names for scanner IDs, used only in log messages. Unknown IDs are shown as "scanner:"
     * followed by the number.
     */
    private static String scannerLabel(int scannerID) {
        String label;
        switch (scannerID) {
            case 1: label = "TR"; break;
            case 2: label = "UV"; break;
            case 3: label = "ML"; break;
            case 4: label = "MC"; break;
            case 5: label = "CAVE"; break;
            default: label = "scanner:" + scannerID; break;
        }
        return label;
    }

    /**
     * Overrides the type only for detections from scanner 4 or 5 whose name starts with
     * "Android/". For example, "Android/Adware.X" gives 11, Ransom gives 10 and Spyware gives 12.
     * Any other name keeps its type.
     */
    private static int classifyDetectionType(McsScanBase.Detection detection) {
        int type = detection.getType();
        if (detection.getScannerID() == 4 || detection.getScannerID() == 5) {
            String name = detection.getName();
            String clsName;
            if (name != null && name.startsWith(clsName = "Android/")) {
                name = name.substring(clsName.length());
                if (name.startsWith("Ransom")) {
                    type = 10;
                }
                else if (name.startsWith("Adware")) {
                    type = 11;
                }
                else if (name.startsWith("Spyware")) {
                    type = 12;
                }
            }
        }

        return type;
    }

    /**
     * Does nothing without engine info. It starts a one-off initial update when no scanner with a
     * non-zero ID reports a database version containing a non-zero digit.
     */
    private void checkInitialUpdate() {
        if (null == mcsInfo)
            return;
        McsScannerInfo[] scannerInfo = mcsInfo.getScannerInfo();
        boolean needUpdate = true;
        for (McsScannerInfo mcsScannerInfo : scannerInfo) {
            if (mcsScannerInfo != null && mcsScannerInfo.getScannerID() != 0) {
                String version = mcsScannerInfo.getDatabaseVersion();
                if (version != null) {
                    boolean hasVer = false;
                    int len = version.length();
                    for (int i = 0; i < len;i++) {
                        char ch = version.charAt(i);
                        // A version such as "0.0" has no digit other than '0' and does not count
                        // as a version, while "1.0" does and cancels the update.
                        if (Character.isDigit(ch) && ch != '0') {
                            hasVer = true;
                            break;
                        }
                    }
                    if (hasVer) {
                        needUpdate=false;
                        break;
                    }
                }
            }
        }
        if (needUpdate) {
            // Runs on its own thread so construction is not held up. createUpdater raises
            // busyCount, which keeps the engine open until destroyUpdater.
            new Thread() {
                @Override
                public void run() {
                    String dataDir = appContext.getApplicationInfo().dataDir + "/";
                    // Null when no engine exists, for example if initMcs failed. The thread then
                    // ends without applying any files.
                    McsUpdate updater = createUpdater(null, null);
                    if (null == updater) {
                        return;
                    }
                    for (String fileName : initDataFiles) {
                        // Each asset is copied into the data directory, passed to the updater as
                        // parameter 7 and removed in the finally block, even if the update throws.
                        String parameter = dataDir + fileName;
                        try {
                            FileUtils.dumpAssetFile(appContext, dataDir, fileName, fileName);
                            McsParameter[] params = new McsParameter[1];
                            params[0] = new McsParameter(7, parameter);
                            McsUpdate.Result updateResult = updater.update(params);
                            if (updateResult != null) {
                                McsUpdate.ScannerResult[] scannerResults;
                                scannerResults = updateResult.getScannerResults();
                                for (McsUpdate.ScannerResult scannerResult : scannerResults) {
                                    String oldVer = scannerResult.getOldVer();
                                    String newVer = scannerResult.getNewVer();
                                    // Any scanner whose reported version changed clears the
                                    // recorded app results, since those were built against the
                                    // earlier data.
                                    if (newVer != null && (oldVer == null || !oldVer.equals(newVer))) {
                                        clearAppRecords();
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Tracer.w(getName(), "Error initial update from " + fileName, e);
                        } finally {
                            FileUtils.removePath(parameter);
                        }
                    }
                    // Refreshes the version info after the update, then closes the updater, which
                    // releases its busyCount.
                    refreshMcsVersion();
                    destroyUpdater(updater);
                }
            }.start();
        }
    }

    /**
     * Called with a null result when an object is dropped or its task could not be created or
     * submitted.
     */
    private void notifyFinished(ScanObj scanObj, McsScanBase.Result result, String datOrUri) {
        ScanObserver observer = (ScanObserver)scanObj.getToken(SCAN_TOKEN_ScanCB);
        if (observer != null) {
            observer.finished(scanObj, result, datOrUri);
        }

        for (ScanObserver obs : observers.getSnapshot()) {
            obs.finished(scanObj, result, datOrUri);
        }
    }

    private void notifyScanning(ScanObj scanObj, String dataOrUri, long processedItems) {
        ScanObserver observer = (ScanObserver)scanObj.getToken(SCAN_TOKEN_ScanCB);
        if (observer != null) {
            observer.scanning(scanObj, dataOrUri, processedItems);
        }

        for (ScanObserver obs : observers.getSnapshot()) {
            obs.scanning(scanObj, dataOrUri, processedItems);
        }
    }

    /**
     * Closes the scanner before the engine it was built on. Resetting currentThreads to 0 makes
     * the next scheduled increase go through initMcs again.
     */
    private synchronized void closeMcs() {
        if (mcsScanner != null) {
            try {
                mcsScanner.close();
            }
            catch (McsException ignore) {
            }

            mcsScanner = null;

            try {
                mcsEngine.close();
            }
            catch (McsException ignore) {
            }

            mcsEngine = null;
        }

        currentThreads = 0;
    }

    /**
     * Starts the stored tracer on the current engine. initMcs calls it through startLogging so a
     * tracer set earlier also attaches to a rebuilt engine.
     */
    private void applyTracer() {
        if (tracer == null) {
            return;
        }
        if (mcsEngine != null) {
            try {
                mcsEngine.startTracer(tracer);
            }
            catch (McsException e) {
                if (Tracer.isLoggable(LTAG, Log.INFO)) {
                    Tracer.i(LTAG, "Failed to start trace:" + e);
                }
            }
        }
    }

    private static class ScanTaskNote {
        public ScanObj scanObj;
        public AtomicLong subItemCount;
        public ScanTaskNote(ScanObj scanObj) {
            this.scanObj = scanObj;
            subItemCount = new AtomicLong(0);
        }
    }

    /**
     * Posted with a delay to apply a lower limit. A limit of 0 closes the engine if no scans are
     * active and an engine exists, and otherwise re-posts itself. A non-zero limit is written to
     * scanner property "7".
     */
    private final class ThreadLimitTask implements Runnable {
        public int threadLimit;

        @Override
        public void run() {
            synchronized (McsScanEngine.this) {
                if (threadLimit == 0) {
                    if (activeScans == 0 && mcsEngine != null) {
                        closeMcs();
                    }
                    else {
                        sharedHandler.postDelayed(this, engineDestructionDelay);
                    }
                }
                else {
                    currentThreads = threadLimit;
                    if (mcsScanner != null) {
                        try {
                            mcsScanner.setProperty(
                                    "7",
                                    new McsProperty(threadLimit));
                        }
                        catch (McsException ignore) {
                        }
                    }
                }
            }
        }
    }

    public synchronized McsUpdate createUpdater(McsParameter[] params, McsUpdate.Callback cb) {
        return createUpdater(params, cb, null);
    }

    /**
     * busyCount is raised before creation so adjustThreadCount can start the engine if it was
     * closed. When no updater results, the count is released again, so only a non-null updater
     * needs destroyUpdater.
     */
    public synchronized McsUpdate createUpdater(McsParameter[] params, McsUpdate.Callback cb, McsEnv.McsProxy mcsProxy) {
        ++busyCount;
        adjustThreadCount();

        McsUpdate updater = null;
        if (mcsEngine != null) {
            try {
                McsProperty.Set mcsProperty = null;
                if(mcsProxy != null) {
                    mcsProperty = McsEnv.addMcProxy(mcsProperty, mcsProxy);
                }
                updater = new McsUpdate(mcsEngine, params, mcsProperty, cb);
            }
            catch (McsException ignore) {
                Tracer.d(LTAG, "Error creating updater");
            }
        }

        if (updater == null) {
            --busyCount;
            adjustThreadCount();
        }

        return updater;
    }

    /**
     * Drops queued priority objects without notifying observers, then clears the normal queue and
     * cancels running tasks.
     */
    public void abort() {
        prioritizedScanQueue.clear();
        abortNormalScan();
    }

    /**
     * Queued objects are discarded without notifying observers. Tasks already submitted are
     * canceled through the scanner.
     */
    public void abortNormalScan() {
        normalScanQueue.clear();

        // This takes the instance lock used elsewhere for mcsScanner.
        synchronized (this) {
            if (mcsScanner != null) {
                try {
                    mcsScanner.cancelAll();
                    adjustThreadCount();
                }
                catch (Exception e) {
                    Tracer.w(LTAG, e.toString());
                }
            }
        }
    }

    public void addObserver(ScanObserver obs) {
        observers.add(obs);
    }

    /**
     * Removes every recorded app result, so each app is fully scanned again the next time.
     */
    public void clearAppRecords() {
        DeltaAppScan deltaScan = DeltaAppScan.getInstance(appContext);
        deltaScan.clearAppRecords();
        Tracer.d("McsScanEngine.DeltaAppScan", "Cleared DB");
    }

    public void clearOneTimeProperties() {
        if (oneTimeProperties != null) {
            oneTimeProperties.clear();
        }
    }

    /**
     * Closes the updater and releases the busyCount taken by createUpdater. A null updater changes
     * nothing.
     */
    public synchronized void destroyUpdater(McsUpdate updater) {
        if (updater != null) {
            try {
                updater.close();
            }
            catch (McsException e) {
                Tracer.w(LTAG,"Error closing updater", e);
            }
            --busyCount;
            adjustThreadCount();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            super.finalize();
        }
        finally {
            closeMcs();
        }
    }

    /**
     * Runs batches until both queues are empty. It holds the instance lock, so scan() calls from
     * other threads wait until it is done.
     */
    public synchronized void flush() {
        while (prioritizedScanQueue.size() + normalScanQueue.size() > 0) {
            scanBatch();
        }
    }

    /**
     * Joins the database versions of scanner info entries 2 and 3 with a dot. Returns "" without
     * engine info.
     */
    public String getDATVersion() {
        McsInfo info = mcsInfo;
        String ver = "";
        if  (info != null)
        {
            McsScannerInfo[] scannerInfo = info.getScannerInfo();
            ver = scannerInfo[2].getDatabaseVersion()+"."+scannerInfo[3].getDatabaseVersion();
        }
        return ver;
    }

    public String getEngineVersion() {
        McsInfo info = mcsInfo;
        String ver = "";
        if ((info != null) && (info.getMcsVer() != null))
        {
            ver = info.getMcsVer();
        }
        return ver;
    }

    public String getDatabaseVersion() {
        return getUnifiedVersion();
    }

    /**
     * Returns "" when no engine info has been read. getDatabaseVersion and constructAppInfo both
     * use this value.
     */
    public String getUnifiedVersion() {
        McsInfo info = mcsInfo;
        String ver = "";
        if (info != null)
        {
            ver = info.getUnifiedVer();
        }
        return ver;
    }

    public Mcs getMcsEngine() {
        return mcsEngine;
    }

    /**
     * Forwards the settings to the engine when one exists. The first call also sets initialized
     * and wakes every thread blocked in scan().
     */
    @Override
    public void onMCSettingChanged(McsProperty.Set properties) {
        synchronized (this) {
            if (mcsEngine != null) {
                try {
                    mcsEngine.setProperty(properties);
                }
                catch (McsException e) {
                    Tracer.w(LTAG, "Error updating MC setting", e);
                }
            }
        }

        if (!initialized.get()) {
            synchronized (initialized) {
                initialized.set(true);
                initialized.notifyAll();
            }
        }
    }

    /**
     * Keeps the previous info when no engine exists, and clears it when reading fails.
     */
    public synchronized void refreshMcsVersion() {
        try {
            if (mcsEngine != null) {
                mcsInfo = mcsEngine.getMcsInfo();
            }
        }
        catch (McsException e) {
            mcsInfo = null;
        }
    }

    public void removeObserver(ScanObserver obs) {
        observers.remove(obs);
    }

    /**
     * Blocks until the first settings change, unless interrupted. For app objects with the delta
     * token true and a matching record, it either reports the recorded result without scanning or
     * rewrites the parameters for a narrower rescan.
     */
    public void scan(ScanObj scanObj) {
        if (!initialized.get()) {
            synchronized(initialized) {
                if (!initialized.get()) {
                    try {
                        initialized.wait();
                    }
                    catch (InterruptedException ignore) {
                    }
                }
            }
        }

        synchronized (this) {
            if (ScanObj.DataType.URI == scanObj.getObjType() && scanObj instanceof AppScanObj) {
                Boolean token = (Boolean) scanObj.getToken(SCAN_TOKEN_EnableDeltaScan);
                if (token != null && token) {
                    DeltaAppScan deltaScan = DeltaAppScan.getInstance(appContext);
                    ScannedAppInfo tempScannedAppInfo = constructAppInfo((AppScanObj) scanObj);
                    // A match reports progress at once with the recorded sub-item count.
                    if(deltaScan.getScannedAppInfo(tempScannedAppInfo)) {
                        notifyScanning(scanObj, scanObj.getURI(), tempScannedAppInfo.subItems);
                        McsParameter[] params = (McsParameter[])scanObj.getToken(SCAN_TOKEN_McsParameters);
                        if (params != null) {
                            int dscnt = 0;
                            boolean isCAVEScan = false;
                            boolean isMCScan= false;
                            // Counts parameters with ID 22 and notes whether any has value 4 or 5.
                            for (McsParameter param : params) {
                                if (22 == param.getID()) {
                                    int value = ((Number) param.getValue()).intValue();
                                    ++dscnt;
                                    if (4 == value) {
                                        isMCScan = true;
                                    }
                                    if (5 == value) {
                                        isCAVEScan = true;
                                    }
                                }
                            }
                            // With no ID-22 parameters, or one with value 4 or 5, every ID-22
                            // parameter is replaced by 22=1 plus 22=4 or 22=5 if present. For
                            // example, [22=4] becomes [22=1, 22=4]. The delta-info token then lets
                            // the callback fall back to the recorded result.
                            if (0 == dscnt || isMCScan || isCAVEScan) {
                                LinkedList<McsParameter> newParams = new LinkedList<McsParameter>();
                                for (McsParameter param : params) {
                                    if (22 != param.getID()) {
                                        newParams.add(param);
                                    }
                                }
                                newParams.add(
                                        new McsParameter(22, 1));
                                if (isMCScan) {
                                    newParams.add(new McsParameter(22, 4));
                                }
                                if (isCAVEScan) {
                                    newParams.add(new McsParameter(22, 5));
                                }
                                scanObj.changeToken(SCAN_TOKEN_McsParameters,
                                        newParams.toArray(new McsParameter[newParams.size()]));
                                scanObj.attachToken(SCAN_TOKEN_DeltaScanInfo, tempScannedAppInfo);
                                if(Tracer.isLoggable("McsScanEngine.DeltaAppScan", Log.DEBUG)) {
                                    Tracer.d("McsScanEngine.DeltaAppScan", scanObj.getID() + ": Recorded, scanning again only by MC");
                                }
                            }
                            else {
                                // Otherwise, for example with only [22=2], the recorded detections
                                // are reported as the result and nothing is queued.
                                scanObj.attachToken("DeltaAppScan.IsDeltaScan", Boolean.valueOf(true));
                                McsScanBase.Result tempResult = null;
                                try {
                                    tempResult = new McsScanBase.Result(null, tempScannedAppInfo.detection, null, null,0);
                                }
                                catch (McsException ignore) {}
                                // If the result cannot be built, the object falls through and is
                                // queued for a normal scan.
                                if(tempResult != null) {
                                    if(Tracer.isLoggable("McsScanEngine.DeltaAppScan", Log.DEBUG)) {
                                        Tracer.d("McsScanEngine.DeltaAppScan", scanObj.getID() + ": Recorded, using: " + formatDetections(tempScannedAppInfo.detection));
                                    }
                                    notifyFinished(scanObj, tempResult, null);
                                    return;
                                }
                            }
                        }
                    }
                    else {
                        Tracer.d("McsScanEngine.DeltaAppScan", scanObj.getID() + ": Not recorded");
                    }
                }
                else {
                    Tracer.d("McsScanEngine.DeltaAppScan",scanObj.getID() + ": Delta scan is disabled");
                }
            }

            // Urgent objects start a batch at once. Normal ones wait until the queue reaches
            // maxBatchSize or flush() is called.
            if (scanObj.getUrgency() > 0) {
                prioritizedScanQueue.add(scanObj);
                scanBatch();
            }
            else
            {
                normalScanQueue.add(scanObj);
                if (normalScanQueue.size() >= maxBatchSize) {
                    scanBatch();
                }
            }
        }
    }

    /**
     * Raises busyCount around the send so adjustThreadCount can start or keep the engine. Returns
     * false when no engine exists or the send throws.
     */
    public boolean sendTelemetry() {
        synchronized (this) {
            ++busyCount;
            adjustThreadCount();
        }

        boolean sent;
        if (mcsEngine == null) {
            sent = false;
        }
        else {
            try {
                mcsEngine.sendTelemetry();
                sent = true;
            }
            catch (McsException e) {
                sent = false;
            }
        }

        synchronized (this) {
            --busyCount;
            adjustThreadCount();
        }

        return sent;
    }

    public synchronized void setEngineDestructionDelay(int engineDestructionDelay) {
        this.engineDestructionDelay = engineDestructionDelay;
    }

    /**
     * With an engine, the property is set at once. Without one, it is stored, replacing any
     * earlier value for the same key, and applied when the next engine is built.
     */
    public synchronized void setOnetimeProperty(String property, McsProperty value) {
        if (mcsEngine != null) {
            try {
                if (Tracer.isLoggable(LTAG, Log.DEBUG))
                {
                    String str = "";
                    if (null != value)
                    {
                        str = value.getString()+", int:"+value.getInt();
                    }
                    Tracer.d(LTAG, "Setting property "+property+", value str:"+str);
                }
                mcsEngine.setProperty(property, value);
            }
            catch (McsException e){
                if (Tracer.isLoggable(LTAG, Log.DEBUG))
                {
                    Tracer.d(LTAG,"setPropertyException:"+e.getMessage());
                }
            }
        }
        else
        {
            if (oneTimeProperties == null) {
                oneTimeProperties = new HashMap<String, McsProperty>(1);
            }
            oneTimeProperties.put(property, value);
        }
    }

    @VisibleForTesting
    public HashMap<String, McsProperty> getOneTimePropertiesForTesting() {
        return oneTimeProperties;
    }

    public synchronized void setPEGNumber(String pegNumber) {
        this.pegNumber = pegNumber;
        if (mcsEngine != null) {
            try {
                mcsEngine.setProperty("2", new McsProperty(pegNumber));
            }
            catch (McsException e) {
                Tracer.w(LTAG, "Error updating PEG number", e);
            }
        }
    }

    /**
     * The same millisecond value is written to properties "2001", "2002" and "2003". With no
     * scanner, they are stored as one-time properties instead.
     */
    public synchronized void setScanHttpTimeout(int milliSeconds)
    {
        //if scanner not null we would use setProperty, otherwise we use onetimeproperty
        try {
            if (mcsScanner != null) {
                Tracer.i(LTAG, "setScanHttpTimeout :" + milliSeconds);
                McsProperty.Set newProperties = new McsProperty.Set();
                newProperties.set("2001", new McsProperty((long) milliSeconds));
                newProperties.set("2003", new McsProperty((long) milliSeconds));
                newProperties.set("2002", new McsProperty((long) milliSeconds));
                mcsScanner.setProperty(newProperties);
            } else {
                setOnetimeProperty("2001", new McsProperty((long) milliSeconds));
                setOnetimeProperty("2003", new McsProperty((long) milliSeconds));
                setOnetimeProperty("2002", new McsProperty((long) milliSeconds));
            }
        }catch (McsException e){
            if (Tracer.isLoggable(LTAG, android.util.Log.DEBUG))
            {
                Tracer.d(LTAG,"Error setScanHttpTimeout" + e);
            }
        }
    }

    /**
     * Values of zero or less are ignored.
     */
    public void setSingleThreadCap(int value) {
        if (value > 0) {
            singleThreadCap = value;
        }
    }

    /**
     * With 4 processors, maxThreads is 5: CONSERV gives (5 + 1) / 4 = 1, COOP gives 3 and MAX
     * gives 5. setThreadCount raises any 0 to 1.
     */
    public void setSysResPolicy(SysResPolicy policy) {
        int thCnt;
        switch (policy) {
            case CONSERV:
                thCnt = (maxThreads + 1) / 4;
                break;
            case COOP:
                thCnt = (maxThreads + 1) / 2;
                break;
            case MAX:
                thCnt = maxThreads;
                break;
            default:
                thCnt = 1;
                break;
        }

        setThreadCount(thCnt);
    }

    public void setThreadCount(int threadCount) {
        if (threadCount < 1) {
            threadCount = 1;
        }
        this.threadCount = threadCount;
    }

    public void startTracer(McsTracer trace) {
        tracer = trace;
        applyTracer();
    }

    /**
     * Clears the stored tracer first, so an engine built later does not start it again.
     */
    public void stopTracer() {
        McsTracer currentTracer = tracer;
        tracer = null;
        if (currentTracer != null && mcsEngine != null) {
            try {
                mcsEngine.stopTracer();
            }
            catch (McsException e) {
                if (Tracer.isLoggable(LTAG, Log.INFO)) {
                    Tracer.i(LTAG, "Failed to stop trace:" + e);
                }
            }
        }
    }

    /**
     * Copies every stored property into the engine's creation set, then clears the store so each
     * one is used only once.
     */
    private void applyOneTimeProperties(McsProperty.Set newProperties) {
        if (oneTimeProperties != null && oneTimeProperties.size() > 0) {
            for (Map.Entry<String, McsProperty> set : oneTimeProperties.entrySet()) {
                String key = set.getKey();
                McsProperty value = set.getValue();
                if (Tracer.isLoggable(LTAG, Log.DEBUG)) {
                    String str = null == value ? "" : (value.getString() + ", int:" + value.getInt());
                    Tracer.d(LTAG, "Setting property while creating MCS " + key
                            + ", value str:" + str);
                }
                newProperties.set(key, value);
            }
            oneTimeProperties.clear();
        }
    }

    /**
     * Ignores counts outside 0..maxThreads. An increase applies at once, either by building the
     * engine when currentThreads is 0 or by setting property "7", and cancels any pending
     * reduction. A decrease is delayed by engineDestructionDelay.
     */
    private synchronized void scheduleThreadCount(int nextThreads) {
        if (nextThreads < 0 || nextThreads > maxThreads) {
            return;
        }

        ThreadLimitTask ltt = threadLimitTask;
        ltt.threadLimit = nextThreads;
        if (nextThreads > currentThreads) {
            if (currentThreads == 0) {
                initMcs(nextThreads);
            }
            else {
                if (mcsScanner != null) {
                    try {
                        mcsScanner.setProperty("7",
                                new McsProperty(nextThreads));
                    }
                    catch (McsException ignore) {
                    }
                }

                currentThreads = nextThreads;
            }

            // Cancels a pending reduction so it cannot undo the increase just applied.
            sharedHandler.removeCallbacks(ltt);
        }
        else if (nextThreads < currentThreads) {
            sharedHandler.removeCallbacks(ltt);
            sharedHandler.postDelayed(ltt, engineDestructionDelay);
        }
    }

    /**
     * Remaining work is the queued, active and busy count. For example, with singleThreadCap 20,
     * 30 remaining gives threadCount, 5 gives 1 and 0 gives 0, which schedules a delayed close.
     */
    private synchronized void adjustThreadCount() {
        int remainCount = normalScanQueue.size() + prioritizedScanQueue.size() + activeScans + busyCount;
        int wantThreads = 0;
        if (remainCount > singleThreadCap) {
            wantThreads = threadCount;
        }
        else if (remainCount > 0) {
            wantThreads = 1;
        }

        // While work remains, a running count is not lowered below min(threadCount,
        // currentThreads). This avoids stepping down to one thread mid-run.
        if (wantThreads > 0 && wantThreads < currentThreads) {
            wantThreads = Math.min(threadCount, currentThreads);
        }

        // Adds one extra thread when priority objects wait behind normal or active work on a
        // running engine. If that pushes the count past maxThreads, scheduleThreadCount ignores
        // the request.
        if (prioritizedScanQueue.size() > 0 && (normalScanQueue.size() + activeScans) > 0
                && currentThreads > 0) {
            ++wantThreads;
            Tracer.i(LTAG, "Overload thread will start.");
        }

        scheduleThreadCount(wantThreads);
    }

    /**
     * Builds the engine and scanner only when no scanner exists. On an Exception, a half-built
     * engine is closed and cleared, and currentThreads keeps its value.
     */
    private synchronized void initMcs(int initThreads) {
        if (mcsScanner == null) {
            try {
                McsParameter[] initParams;
                synchronized (McsScanEngine.class) {
                    initParams = engineParams;
                }

                McsProperty.Set initProps = McsEnv.getScanEngineProp(appContext);
                applyOneTimeProperties(initProps);

                mcsEngine = new Mcs(appContext, initParams, initProps);

                // A type-0 value of property "7000" raises maxBatchSize. Values below 24 leave it
                // at 24.
                McsProperty prop = mcsEngine.getProperty("7000", 0);
                if (prop != null && prop.getType() == 0) {
                    int maxSessions = (int)prop.getInt();
                    maxBatchSize = maxSessions < 24 ? 24 : maxSessions;
                }

                // Reapplies a PEG number set while no engine existed.
                if (pegNumber != null) {
                    mcsEngine.setProperty(
                            "2", new McsProperty(pegNumber));
                }
                McsProperty.Set scanProps = new McsProperty.Set();
                scanProps.set("7", new McsProperty(initThreads));
                mcsScanner = new McsScan(mcsEngine, null, scanProps, scanCallback);
                currentThreads = initThreads;
                startLogging();
            }
            catch (Exception e) {
                if (mcsEngine != null) {
                    try {
                        mcsEngine.close();
                    }
                    catch (McsException ignore) {
                    }
                    mcsEngine = null;
                }
            }
            catch (LinkageError e) {
                Tracer.d(LTAG, "", e);
            }
        }
    }

    private void startLogging() {
        VSMLogger.start(appContext);
        applyTracer();
    }

    /**
     * adjustThreadCount runs first so a closed engine is rebuilt before tasks are created.
     * Priority objects are always batched ahead of normal ones.
     */
    private void scanBatch() {
        List<McsScanBase.Task> tasks = new LinkedList<McsScanBase.Task>();
        adjustThreadCount();
        if (prioritizedScanQueue.size() > 0) {
            fillBatch(tasks, prioritizedScanQueue);
        }
        else
        {
            fillBatch(tasks, normalScanQueue);
        }

        if (tasks.size() > 0) {
            try {
                mcsScanner.scan(tasks.toArray(new McsScanBase.Task[tasks.size()]));
                // activeScans is raised only after a successful submit. On failure, each task's
                // object is reported with a null result and the task is closed.
                activeScans += tasks.size();
            }
            catch (McsException e) {
                for (McsScanBase.Task task : tasks) {
                    ScanTaskNote note = (ScanTaskNote)task.getNote();
                    notifyFinished(note.scanObj, null, null);
                    try {
                        task.close();
                    }
                    catch (McsException ignore) {
                    }
                }
            }
        }
    }

    /**
     * Takes up to maxBatchSize objects. Objects that are no longer alive, arrive when there is no
     * scanner, or lack a usable package name or URI are reported with a null result and dropped.
     */
    private void fillBatch(List<McsScanBase.Task> tasks, AbstractQueue<ScanObj> scanQueue) {
        while (tasks.size() < maxBatchSize && scanQueue.size() > 0) {
            ScanObj scanObj = scanQueue.poll();
            if (scanObj == null) {
                break;
            }
            if (!scanObj.isAlive()) {
                notifyFinished(scanObj, null, null);
            }
            else if (mcsScanner == null) {
                notifyFinished(scanObj, null, null);
            }
            else {
                McsParameter[] params = (McsParameter[]) scanObj.getToken(SCAN_TOKEN_McsParameters);
                McsProperty.Set props = (McsProperty.Set) scanObj.getToken(SCAN_TOKEN_McsProperties);
                try {
                    McsScanBase.Task task;
                    if (scanObj.getObjType() == ScanObj.DataType.DATA) {
                        task = new McsScanBase.DataTask(mcsScanner, scanObj.getData(), params, props,
                                new ScanTaskNote(scanObj));
                    }
                    else if (scanObj.getObjType() == ScanObj.DataType.URI) {
                        if (scanObj instanceof AppScanObj) {
                            AppScanObj appScanObj = (AppScanObj) scanObj;
                            // The task for an app object is built from getID(), not getPkgName().
                            // A null ID fails the task.
                            String pkgName = appScanObj.getID();
                            if (pkgName == null) {
                                throw new McsException(0, 0);
                            }
                            task = new McsScan.ApplicationTask(mcsScanner, pkgName, params, props,
                                    new ScanTaskNote(scanObj));
                        }
                        else {
                            String fileName = scanObj.getURI();
                            if (fileName == null) {
                                throw new McsException(0, 0);
                            }

                            task = new McsScan.FileTask(mcsScanner, fileName, params, props,
                                    new ScanTaskNote(scanObj));
                        }
                    }
                    else
                    {
                        throw new McsException(0, 0);
                    }

                    tasks.add(task);
                }
                catch (McsException e) {
                    notifyFinished(scanObj, null, null);
                }
            }
        }
    }

    /**
     * Formats the name, with "." and the variant appended when present. A null detection gives
     * "not detected".
     */
    private String formatDetection(McsScanBase.Detection detection) {
        String s;
        if (detection != null) {
            s = detection.getName();
            String ver = detection.getVariant();
            if (ver != null && !ver.isEmpty()) {
                s += "." + ver;
            }
        }
        else {
            s = "not detected";
        }

        return s;
    }

    private String formatDetections(McsScanBase.Detection[] detections) {
        String s;
        if (detections == null || detections.length <= 0) {
            s = "not detected";
        }
        else {
            s = formatDetection(detections[0]);
        }

        return s;
    }
}
