/*
 * Watches configured directories for file changes and feeds the changed files to the realtime scan
 * manager in batches. Created and modified files go into a deduplicated pending list; the first
 * path added to an empty list starts a background task that keeps waiting while the list is still
 * growing and then hands a copy of the whole list to the scan manager as one enumerator. Removed
 * files bypass the list and go to the scan manager directly. start adds the watches and stop
 * removes them, both under watchLock, while the pending list is guarded by queueLock.
 */
package app.scan.oas;

import android.content.Context;
import android.util.Log;

import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.debug.TraceableRunnable;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.capability.CapabilityManager;
import com.zenrivio.capability.CapabilityManagerDelegate;
import com.zenrivio.capability.filesystemsecurity.FileChangeMonitorCapability;
import com.zenrivio.dsf.scan.impl.FileEnumerator;
import com.zenrivio.dsf.scan.impl.FileScanObj;
import com.zenrivio.vsm.impl.DependencyInjectorHolder;

import app.scan.watch.WatchPath;
import app.scan.watch.WatchPathParser;
import virusscan.RealtimeScanManager;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class FileChangeScanner extends OasScanner implements FileChangeMonitorCapability.FileChangeObserver {
    public static String logTag = "OasFileScan";

    private List<WatchPath> watchPaths;
    private int waitMillis;
    private int batchSize;

    private final FileChangeMonitorCapability fileCapability;

    private final Object scanLock = new Object();
    private final Object queueLock = new Object();
    private final List<String> pendingPaths = new ArrayList<>();

    private final Object watchLock = new Object();

    static int eventCounter = 0;

    /**
     * The capability comes from the injected capability manager, falling back to a
     * CapabilityManagerDelegate on this context; it may still end up null, which start checks for.
     */
    public FileChangeScanner(Context context, RealtimeScanManager scanManager){
        super(context,scanManager);

        CapabilityManager manager = DependencyInjectorHolder.getInstance().getInjector().getCapabilityManager();
        FileChangeMonitorCapability cap = null;
        if(manager!=null)
            cap = (FileChangeMonitorCapability) manager.getCapability("mfe:FileChangeMonitorCapability");
        if(cap == null)
            cap = (FileChangeMonitorCapability) (new CapabilityManagerDelegate(this.context)).getCapability("mfe:FileChangeMonitorCapability");
        fileCapability = cap;

        if(fileCapability != null)
            Tracer.d(logTag, "mFileCapability is not null.");
        else
            Tracer.d(logTag, "mFileCapability is null.");
        // Default watch list parsed from JSON, together with a 3000 ms settle interval and a batch
        // limit of 300 paths.
        watchPaths = WatchPathParser.parse("{\"values\":[{\"path\":\"/sdcard\",\"isWatched\":true}]}");
        waitMillis = 3000;
        batchSize = 300;
    }


    /**
     * Runs the default constructor first, then replaces its settings; a wait or batch value of 0
     * or below falls back to 3000 or 300, while the path list is taken as given, and a null list
     * makes start leave the scanner disabled.
     */
    public FileChangeScanner(Context context, RealtimeScanManager scanManager, List<WatchPath> paths, int wMs, int batch){
        this(context, scanManager);
        watchPaths = paths;
        waitMillis = wMs > 0 ? wMs : 3000;
        batchSize = batch > 0 ? batch : 300;
    }


    @Override
    public void stop() {
        Tracer.d(logTag,"disable");
        synchronized (watchLock){
            if (!enabled) return;
            if(fileCapability.isSupported()){
                Tracer.d(logTag,"remove all watches.");
                fileCapability.removeAllWatches();
            }
            enabled = false;
        }
    }


    @Override
    public void start(){
        synchronized (watchLock){
            if(enabled) return;
            // The scanner is marked enabled only when the capability exists and is supported and a
            // path list is present; otherwise it stays off, so a later start can try again.
            if(fileCapability != null && fileCapability.isSupported() && watchPaths != null){
                Tracer.d(logTag,"try to enable");
                for(WatchPath watchPath:watchPaths){
                    if(Tracer.isLoggable(logTag, Log.DEBUG)){
                        Tracer.d(logTag,"path: "+watchPath.getPath() + ", needMonitor: "+ watchPath.needsMonitor());
                    }
                    if(watchPath.needsMonitor()){
                        fileCapability.addWatch(watchPath.getPath(),this);
                    }
                }
                enabled = true;
            }else{
                Tracer.d(logTag,"can not enable");
            }
        }
    }

    @Override
    public String getTag() {
        return "OasScanFile";
    }

    @Override
    public void onFileCreated(String filePath) {
        if(Tracer.isLoggable(logTag,Log.DEBUG))
            Tracer.d(logTag, (eventCounter++) +" onFileCreated: " + filePath);
        queuePath(filePath);
    }


    @Override
    public void onFileModified(String filePath) {
        Tracer.d(logTag,"onFileModified.");
        flushFile(filePath);
        queuePath(filePath);
    }


    @Override
    public void onFileRemoved(String filePath) {
        Tracer.d(logTag,"onFileRemoved");
        // Deleted files skip the pending list and go to the scan manager at once.
        scanManager.scanObject(new FileScanObj(filePath), 0);
    }

    // Reads one byte of the file before it is queued for scanning
    private void flushFile(String filePath){
        File file = new File(filePath);
        // Missing files are skipped; an exception while opening or reading closes the stream and
        // returns early instead of reaching the caller.
        if(file.exists()){
            FileInputStream fis = null;
            try  {
                fis = new FileInputStream(file);
                fis.read();
            }catch (Exception e){
                if(fis != null){
                    try{
                        fis.close();
                    }catch (Exception e1){
                    }
                }
                Tracer.d(logTag,"makeSureFlushed.");
                return;
            }finally {
                if(fis != null){
                    try {
                        fis.close();
                    }catch (Exception e){
                    }
                }
            }
        }
        Tracer.d(logTag,"makeSureFlushed.");
    }

    private void queuePath(String filePath){
        if (shouldFilter(filePath)) {
            return;
        }
        boolean needNotify = false;
        synchronized (queueLock){
            // A task is started only on the change from empty to non-empty; while the list holds
            // paths, the task started for it is still waiting and will pick up later additions.
            needNotify = pendingPaths.size() == 0 ? true : false;
            // Keeps each path at most once per batch, so repeated events for the same file between
            // flushes add nothing.
            if(!pendingPaths.contains(filePath)){
                pendingPaths.add(filePath);
            }
            if(needNotify){
                startScanThread();
            }
        }
    }

    private boolean shouldFilter(String filePath){
        // Matches paths ending in mms, optional digits and .log in any letter case:
        // /sdcard/a/MMS12.log is filtered out, /sdcard/a/mms.log.txt is not.
        if (filePath.matches("^.*[Mm][Mm][Ss][0-9]*\\.[Ll][Oo][Gg]$")) {
            if (Tracer.isLoggable(logTag, Log.DEBUG)){
                Tracer.d(logTag, "filter out path: " + filePath);
            }
            return true;
        }
        return false;
    }

    private void startScanThread(){
        CachedScanTask scanTask = new CachedScanTask();
        scanTask.submit();
    }

    /**
     * Each instance drains the pending list once and then ends; queuePath submits a new one when
     * the list next becomes non-empty.
     */
    class CachedScanTask extends TraceableRunnable {
        private int waitRounds = 0;

        public CachedScanTask(){
            super("VSM","oas_cache_scan");
        }
        public void submit(){
            BackgroundWorker.submitPrior(this);
        }

        @Override
        public void run(){
            Tracer.d(logTag,"CachedScanThread launched.");

            while (true){
                waitRounds++;
                int prevCount = 0;
                synchronized (queueLock){
                    prevCount = pendingPaths.size();
                    if(Tracer.isLoggable(logTag, Log.DEBUG)){
                        Tracer.d(logTag,"wait 3 seconds. "+prevCount);
                    }
                }
                synchronized (scanLock){
                    try{
                        scanLock.wait(waitMillis);
                    }catch(Exception ex){
                        Tracer.d(logTag,"scan thread wait exception.");
                    }
                }

                // Keep waiting while paths are still arriving, unless the batch is full or the total wait is too long
                synchronized (queueLock){
                    int currentCount = pendingPaths.size();
                    // With the defaults the list is sent when no new path arrived during the last
                    // 3000 ms, when it holds 301 or more paths, or at round 21, since 21 × 3000 =
                    // 63000 exceeds 60000 while 20 × 3000 = 60000 does not.
                    if (currentCount == prevCount || currentCount > batchSize || waitRounds*waitMillis > 60000) {
                        if(Tracer.isLoggable(logTag, Log.DEBUG)){
                            Tracer.d(logTag, "send oas file scan request. size: "+currentCount);
                        }
                        // The enumerator gets a copy, and clearing under the same lock means any
                        // later path finds an empty list and starts a new task.
                        FileEnumerator cached = new FileEnumerator(context, new ArrayList(pendingPaths));
                        scanManager.addContentEnumerator(FileChangeScanner.this.getTag(),cached);
                        pendingPaths.clear();
                        return;
                    }
                }
            }
        }
    }
}
