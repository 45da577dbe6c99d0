/*
 * Scans an application package before it is installed and reports an infection to a listener. On a
 * pre-install callback the package file is wrapped in a scan object and handed to a private
 * scanner, and the calling thread then blocks on a wait lock for up to 30 seconds. It is woken
 * either by the scanner's result callback, which records the infected result, or by the
 * end-of-installation callback, which expires the scan and clears the shared state. The current
 * scan and path are replaced and cleared under scanLock, and both callbacks compare against them.
 */
package app.scan.oas;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.Framework;
import com.zenrivio.capability.CapabilityManager;
import com.zenrivio.capability.applicationsecurity.AppPreInstallationMonitorCapability;
import com.zenrivio.dsf.scan.core.InfectedObj;
import com.zenrivio.dsf.scan.core.ScanObj;
import com.zenrivio.dsf.scan.impl.FileScanObj;
import com.zenrivio.dsf.scan.impl.McsObjectScanner;
import com.zenrivio.vsm.impl.DependencyInjectorHolder;

import virusscan.RealtimeScanManager;

public class AppPreInstallScanner extends OasScanner implements AppPreInstallationMonitorCapability.AppPreInstallationObserver {

    private final Context appContext;
    private final AppPreInstallationMonitorCapability capability;
    private final PreInstallListener listener;
    private final McsObjectScanner scanner;
    private final Object scanLock = new Object();
    private final Object waitLock = new Object();

    private ScanObj currentScan = null;
    private String currentPath = null;
    private InfectedObj infectedResult = null;

    /**
     * Looks up the pre-installation capability first from the injected capability manager, then
     * from the framework's capability manager service; if both fail the capability stays null and
     * start and stop return without doing anything.
     */
    public AppPreInstallScanner(Context context, RealtimeScanManager mgr,PreInstallListener listener,ScanSchedule sch) {
        super(context, mgr);
        appContext = context.getApplicationContext();
        CapabilityManager capMgr = DependencyInjectorHolder.getInstance().getInjector().getCapabilityManager();
        AppPreInstallationMonitorCapability cap = null;
        if (capMgr != null)
            cap = ((AppPreInstallationMonitorCapability) capMgr.getCapability("mfe:AppPreInstallationMonitorCapability"));
        if (cap == null) {
            capMgr = (CapabilityManager) Framework.getInstance(appContext).getService("mfe:CapabilityManager");
            if (capMgr != null) {
                cap = (AppPreInstallationMonitorCapability) capMgr.getCapability("mfe:AppPreInstallationMonitorCapability");
            }
        }
        capability = cap;
        this.listener = listener;

        scanner = new InstallScanner(0,0);
    }

    @Override
    public void stop() {
        synchronized (scanLock) {
            if(capability == null) return;
            if (!enabled) return;

            if (!capability.isSupported()) return;

            capability.unregisterObserver(this);
            enabled = false;
        }
    }

    @Override
    public void start() {
        // Holding scanLock keeps registration and the inherited enabled flag consistent with stop;
        // the observer is registered once, and only when the capability reports support.
        synchronized (scanLock) {
            if(capability == null) return;
            if (enabled) return;

            if (!capability.isSupported()) return;

            capability.registerObserver(this,0);
            enabled = true;
        }
    }

    @Override
    public String getTag() {
        return "OasScanAppPreInstall";
    }

    /**
     * Returns true unless an infected result is present once waiting ends; a NullPointerException
     * while setting up the scan makes it return true without waiting.
     */
    @Override
    public boolean onAppPreInstall(String path, ApplicationInfo applicationInfo) {
        boolean ret = true;
        // Locking on the scanner lets only one pre-install scan run at a time, so a second
        // callback blocks here until the first returns.
        synchronized (scanner){

            try {
                // The previous result is cleared and the new scan object and path are published
                // together, so onScanResult and onAppPreInstallEnd compare against this install.
                synchronized (scanLock) {
                    infectedResult = null;
                    currentScan = new FileScanObj(path);
                    currentPath = path;
                }
                currentScan.setUrgency(200);
                scanner.scan(currentScan);
                scanner.flush();
            }catch(NullPointerException npe){
                return ret;
            }
            if (Tracer.isLoggable("OasAppPreInstallScan", Log.DEBUG))
                Tracer.d("OasAppPreInstallScan", "onAppPreInstall: scan started for " + path);

            // Woken early by a scan result or by the end of the installation
            synchronized (waitLock) {
                    try {
                        // The wait is bounded, so if neither callback wakes it, the method carries
                        // on after 30 seconds with whatever result has been recorded by then.
                        waitLock.wait(30000 /* 30 sec */);
                    } catch (InterruptedException e) {
                    }
            }

            if (Tracer.isLoggable("OasAppPreInstallScan", Log.DEBUG))
                Tracer.d("OasAppPreInstallScan", "onAppPreInstall: scan ended for " + path);

            // The listener is told only when a result was recorded, and it runs on this thread
            // while the scanner lock is still held.
            if (listener != null) {
                InfectedObj result = infectedResult;
                if (result != null) {
                    listener.onAppInfected(path, result, applicationInfo);
                }
            }
            if (infectedResult != null) {
                ret = false;
            }

        }
        return ret;
    }

    @Override
    public void onAppPreInstallEnd(String path, ApplicationInfo applicationInfo) {
        Tracer.d("OasAppPreInstallScan", "onAppPreInstallEnd");
        // Callbacks for any path other than the one being scanned are ignored; the comparison
        // treats two null paths as a match.
        synchronized (scanLock) {
            if (!(path == null ? currentPath == null : path.equals(currentPath))) {
                return;
            }
            try {
                // The scan is expired and the shared state cleared before the waiter is woken, so
                // onAppPreInstall then finds no result and returns true.
                currentScan.expire();
            }catch(NullPointerException npe){}
            currentScan = null;
            currentPath = null;
            infectedResult = null;
        }

        synchronized (waitLock) {
            waitLock.notify();
        }
    }

    private class InstallScanner extends McsObjectScanner {
        public InstallScanner(int weight,int priority){
            super(getAppContext(AppPreInstallScanner.this), weight, 0, priority);

            setScanType(2);
        }

        @Override
        protected void onScanResult(ScanObj obj, InfectedObj result) {
            // Results are matched by object identity against the current scan; a result for an
            // earlier install, whose scan object has since been replaced or cleared, is logged and
            // dropped.
            if(obj!=getCurrentScan(AppPreInstallScanner.this)){
                if (Tracer.isLoggable("OasAppPreInstallScan", Log.DEBUG))
                    Tracer.d("OasAppPreInstallScan", "MCS: late onScanResult: " + obj.getDisplayName());
                return;
            }
            setInfectedResult(AppPreInstallScanner.this,result);
            try {
                Thread.sleep(100 /* Wait for 100 ms */);
            } catch (InterruptedException e) {
            }

            synchronized (getWaitLock(AppPreInstallScanner.this)) {
                    if (Tracer.isLoggable("OasAppPreInstallScan", Log.DEBUG))
                        Tracer.d("OasAppPreInstallScan", "MCS: onScanResult waked: " + obj.getDisplayName());
                    getWaitLock(AppPreInstallScanner.this).notify();

            }
        }
    }

    public interface PreInstallListener {
        void onAppInfected(String path, InfectedObj infectedObj, ApplicationInfo applicationInfo);
    }

    /**
     * Static accessors through which InstallScanner reads and writes the outer instance's fields.
     */
    static Context getAppContext(AppPreInstallScanner appPreInstallScanner) {
        return appPreInstallScanner.appContext;
    }

    static Object getWaitLock(AppPreInstallScanner appPreInstallScanner) {
        return appPreInstallScanner.waitLock;
    }

    static ScanObj getCurrentScan(AppPreInstallScanner appPreInstallScanner) {
        return appPreInstallScanner.currentScan;
    }

    static void setInfectedResult(AppPreInstallScanner appPreInstallScanner, InfectedObj results) {
        appPreInstallScanner.infectedResult = results;
    }
}
