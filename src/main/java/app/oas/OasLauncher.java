/*
 * Singleton that runs the on-access scanners for packages, messages, file changes and app
 * pre-install. start builds the four scanners and starts or stops each one according to a boolean
 * setting keyed by its scan type, then registers a package broadcast receiver. stop stops every
 * scanner, empties the list and unregisters the receiver. Capabilities are registered once in the
 * constructor, and pre-install infection callbacks from the scanner are passed on to a single
 * outside listener.
 */
package app.oas;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.scan.core.InfectedObj;
import com.zenrivio.vsm.sdk.receiver.PackageBroadcastReceiver;
import com.zenrivio.vsm.impl.VsmPropertiesStore;

import java.util.LinkedList;
import java.util.List;

import app.scan.oas.AppPreInstallScanner;
import app.scan.oas.FileChangeScanner;
import app.scan.oas.MessageScanner;
import app.scan.oas.OasScanner;
import app.scan.oas.PackageScanner;
import app.scan.oas.ScanSchedule;
import app.scan.watch.WatchPathParser;
import virusscan.RealtimeScanManager;
import virusscan.VirusScanManager;

public class OasLauncher implements AppPreInstallScanner.PreInstallListener {

    private final List<OasScanner> oasScanners = new LinkedList<>();
    private final VsmPropertiesStore settings;
    private final Context context;

    private PackageBroadcastReceiver packageReceiver;
    private AppPreInstallScanner.PreInstallListener listener;

    private static OasLauncher instance;
    private static final Object lock = new Object();
    private boolean started = false;

    /**
     * The first call must pass a context or it gets null. After the instance exists, any context,
     * even null, returns the same object.
     */
    public static OasLauncher getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                if (context == null)
                    return null;
                instance = new OasLauncher(context);
            }
            return instance;
        }
    }

    private OasLauncher(Context context) {
        this.context = context.getApplicationContext();
        settings = VsmPropertiesStore.getInstance(this.context);
        initCapabilities();
    }

    private void initCapabilities() {
        new CapabilityInitializer(context).init();
    }

    /**
     * Maps a settings key to a scanner tag. toScanTypeKey is its exact inverse, and unknown values
     * return null in both.
     */
    private String toOasScanName(final String type) {
        switch (type) {
            case "oas_message_scan":
                return "OasScanMsg";
            case "oas_file_scan":
                return "OasScanFile";
            case "oas_app_preinstall":
                return "OasScanAppPreInstall";
            case "oas_package_scan":
                return "OasScanApp";
        }
        return null;
    }

    private String toScanTypeKey(String type) {
        switch (type) {
            case "OasScanFile":
                return "oas_file_scan";
            case "OasScanApp":
                return "oas_package_scan";
            case "OasScanMsg":
                return "oas_message_scan";
            case "OasScanAppPreInstall":
                return "oas_app_preinstall";
        }
        return null;
    }

    /**
     * The realtime manager can be null when VirusScanManager is unavailable; the scanners are
     * still built and receive null. The list is cleared first, so a second load does not leave
     * duplicate scanners.
     */
    private void loadOasScanners() {
        VirusScanManager vsManager = VirusScanManager.getInstance(context);
        RealtimeScanManager realtimeMgr = null;
        if (vsManager != null) {
            realtimeMgr = (RealtimeScanManager)vsManager.getManager("sdk:RealtimeScanMgr");
        }
        Tracer.d("SDKVSMOasLauncher", "loadOasScan.hasMgr:" + (realtimeMgr != null));
        oasScanners.clear();
        ScanSchedule policy = new ScanSchedule();
        oasScanners.add(new PackageScanner(context, realtimeMgr));
        oasScanners.add(new MessageScanner(context, realtimeMgr));
        // With nothing stored, the file scanner watches one path, "/sdcard", uses an interval of 3
        // * 1000 and a threshold of 300.
        final String watch = settings.getString("oas_file_scan_watch_path",
                    "{\"values\":[{\"path\":\"/sdcard\",\"isWatched\":true}]}");
        final int interval = settings.getInt("oas_file_scan_ss_interval", 3 * 1000);
        final int limit = settings.getInt("oas_file_scan_ss_threshold", 300);
        oasScanners.add(new FileChangeScanner(context, realtimeMgr,
                WatchPathParser.parse(watch), interval, limit));
        // Passing this as the listener routes pre-install infections through onAppInfected below
        // to whatever listener was set.
        oasScanners.add(new AppPreInstallScanner(context, realtimeMgr, this, policy));
    }

    /**
     * The scanner tag is turned back into its settings key. For example, "OasScanFile" reads
     * "oas_file_scan", and a missing setting counts as false, so that scanner is stopped.
     */
    private boolean isPrefEnabled(String type) {
        String key = toScanTypeKey(type);

        return settings.getBoolean(key, false);
    }

    /**
     * Every scanner gets exactly one start or stop per pass. Before start has loaded the list, the
     * loop does nothing.
     */
    public void checkAndEnable() {
        Tracer.d("SDKVSMOasLauncher", "checkAndEnable.");
        for (OasScanner oasScanner : oasScanners) {
            if (isPrefEnabled(oasScanner.getTag())) {
                oasScanner.start();
            } else {
                oasScanner.stop();
            }
        }
    }

    public boolean isTypeEnabled(String type) {
        return isPrefEnabled(toOasScanName(type));
    }

    private void disableAllOasScans() {
        Tracer.d("SDKVSMOasLauncher", "disableAllOasScan.");
        for (OasScanner oasScanner : oasScanners) {
            oasScanner.stop();
        }
    }

    /**
     * With enforced set, every scanner is stopped first, so the enabled ones are started afresh by
     * checkAndEnable rather than left running.
     */
    public void refresh(boolean enforced) {
        synchronized(oasScanners) {
            for (OasScanner oasScanner : oasScanners) {
                if(enforced)
                    oasScanner.stop();
            }
            checkAndEnable();
        }
    }

    @Override
    public void onAppInfected(String type, InfectedObj infection, ApplicationInfo info) {
        // Reading the field once into a local keeps the null check and the call on the same
        // listener even if setListener runs in between.
        AppPreInstallScanner.PreInstallListener listener = this.listener;
        if(listener != null)
            listener.onAppInfected(type, infection, info);
    }

    public void setListener(AppPreInstallScanner.PreInstallListener listener) {
        this.listener = listener;
    }

    /**
     * The started flag makes repeat calls no-ops. The receiver is created once and the same object
     * is registered again after a stop.
     */
    public void start() {
        if (!started) {
            Tracer.d("SDKVSMOasLauncher", "start.");
            // Load all oas scanners
            loadOasScanners();
            // Enable the oas scans that are enabled in the settings
            checkAndEnable();
            if (packageReceiver == null) {
                packageReceiver = new PackageBroadcastReceiver();
            }
            ReceiverRegistry.register(packageReceiver);
            started = true;
        }
    }

    /**
     * Scanners are stopped before the list is cleared, so none keeps running unreferenced. A later
     * start rebuilds them with current settings.
     */
    public void stop() {
        if (started) {
            Tracer.d("SDKVSMOasLauncher", "stop.");
            disableAllOasScans();
            oasScanners.clear();
            ReceiverRegistry.unregister(packageReceiver);
            started = false;
        }
    }
}
