/*
 * Bridges the realtime scan manager to the SDK's RealTimeScan interface. Enable, disable and
 * strategy calls go to the VSMRealTimeScanManager, while scan callbacks from the realtime manager
 * are routed to ScanObservers stored per settings key ("oas_file_scan", "oas_message_scan",
 * "oas_package_scan", "oas_app_preinstall"). The adapter registers itself with the realtime
 * manager only while at least one observer is stored. Callbacks find their observer through the
 * scanner tag or the scanned object's content type.
 */
package app.oas;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.InfectedObj;
import com.zenrivio.dsf.scan.core.ScanObj;
import com.zenrivio.sdk.vsm.RealTimeScan;
import com.zenrivio.sdk.vsm.ScanObserver;
import com.zenrivio.sdk.vsm.ScanResult;
import com.zenrivio.sdk.vsm.ScanStrategy;
import com.zenrivio.sdk.vsm.content.ScanApplication;
import com.zenrivio.sdk.vsm.content.ScanMessageBase;
import com.zenrivio.sdk.vsm.content.ScanPath;
import com.zenrivio.sdk.vsm.content.ScanSource;
import com.zenrivio.sdk.vsm.manager.VSMRealTimeScanManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.scan.oas.AppPreInstallScanner;
import app.realtime.ScanStrategyAdapter;
import app.vsm.RealTimeScanManagerImpl;
import virusscan.RealtimeScanManager;
import virusscan.VirusScanManager;

/**
 * The adapter from {@link virusscan.RealtimeScanManager} to {@link com.zenrivio.sdk.vsm.manager.VSMRealTimeScanManager}.
 */

public class RealTimeScanAdapter implements RealTimeScan, RealtimeScanManager.RealtimeObserver, AppPreInstallScanner.PreInstallListener {
    private static RealTimeScanAdapter instance;
    /**
     * Keyed by settings key, for example "oas_file_scan", not by scanner tag.
     */
    private final Map<String, ScanObserver> observers;
    private final ScanStrategy strategy = new SourceTechnologyStrategy();
    private final ScanStrategyAdapter strategyAdapter;
    private final VSMRealTimeScanManager rtsManager;
    /**
     * Null when VirusScanManager could not be obtained.
     */
    private RealtimeScanManager realtimeMgr;

    /**
     * initialize runs only on the first call, and the manager passed on later calls is ignored.
     */
    public static synchronized RealTimeScanAdapter getInstance(
            final Context context, final VSMRealTimeScanManager mgr) {
        if (instance == null) {
            instance = new RealTimeScanAdapter(context, mgr);
            instance.initialize();
        }
        return instance;
    }

    /**
     * The strategy adapter is applied here already; initialize applies it again after restoring
     * the manager's defaults.
     */
    private RealTimeScanAdapter(final Context context, final VSMRealTimeScanManager mgr) {
        Context appContext = context.getApplicationContext();
        VirusScanManager vsManager = VirusScanManager.getInstance(appContext);
        if (vsManager != null) {
            realtimeMgr = (RealtimeScanManager)vsManager.getManager("sdk:RealtimeScanMgr");
        }
        rtsManager = mgr;
        observers = new HashMap<>(3);
        strategyAdapter = new ScanStrategyAdapter(appContext, strategy);
        applyStrategy();
    }

    private void applyStrategy() {
        rtsManager.setStrategy(strategyAdapter);
    }

    private static class SourceTechnologyStrategy implements ScanStrategy {

        SourceTechnologyStrategy() {
        }

        /**
         * File paths and messages give 1, applications give -1, and null or any other source gives
         * 0.
         */
        @Override
        public int getTechnology(final ScanSource source) {
            int t = 0;
            if (source != null) {
                if (source instanceof ScanPath || source instanceof ScanMessageBase)
                    t = 1;
                else if (source instanceof ScanApplication)
                    t = -1;
            }

            return t;
        }
    }

    /**
     * Passing a null observer clears that type's entry instead of storing null.
     */
    private void putObserver(final ScanObserver observer, final String oasType) {
        if (observer == null) {
            observers.remove(oasType);
        }
        else {
            observers.put(oasType, observer);
        }
    }

    /**
     * A missing or null key gives null, which every caller treats as nothing to notify.
     */
    private synchronized ScanObserver getObserver(final String oasType) {
        if (observers.containsKey(oasType)) {
            return observers.get(oasType);
        }
        return null;
    }

    /**
     * Requires the manager to be a RealTimeScanManagerImpl; restoreDefaults runs before the
     * strategy is set, so the defaults do not replace it.
     */
    private void initialize() {
        ((RealTimeScanManagerImpl)rtsManager).restoreDefaults();
        setScanStrategy(strategy);
    }

    /**
     * Turns a scanner tag from a callback into the settings key used for observers; unknown tags
     * give null.
     */
    private String toRtsKey(final String aOasType) {
        switch (aOasType) {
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
     * Unknown keys give null, which enable, disable and isEnabled turn into a no-op or false.
     */
    private VSMRealTimeScanManager.RTS_TYPE toRtsType(final String aOasType) {
        switch (aOasType) {
            case "oas_message_scan":
                return VSMRealTimeScanManager.RTS_TYPE.MESSAGE;
            case "oas_file_scan":
                return VSMRealTimeScanManager.RTS_TYPE.FILE;
            case "oas_app_preinstall":
                return VSMRealTimeScanManager.RTS_TYPE.APP_PRE_INSTALL;
            case "oas_package_scan":
                return VSMRealTimeScanManager.RTS_TYPE.PACKAGE;
        }
        return null;
    }

    /**
     * Matching ignores case; MMS and SMS share the message key, and any other content type gives
     * null, so no observer is found.
     */
    private String toContentScanKey(final String contentType) {
        String rtsKey = null;
        if (ContentType.FILE.getTypeString().equalsIgnoreCase(contentType)) {
            rtsKey = "oas_file_scan";
        } else if (ContentType.MMS.getTypeString().equalsIgnoreCase(contentType)
                || ContentType.SMS.getTypeString().equalsIgnoreCase(contentType)) {
            rtsKey = "oas_message_scan";
        } else if (ContentType.APP.getTypeString().equalsIgnoreCase(contentType)) {
            rtsKey = "oas_package_scan";
        }
        return rtsKey;
    }

    @Override
    public synchronized void disable(final String scanType) {
        VSMRealTimeScanManager.RTS_TYPE type = toRtsType(scanType);
        if (type != null) {
            rtsManager.disable(type);
        }
    }

    @Override
    public synchronized void enable(final String scanType) {
        VSMRealTimeScanManager.RTS_TYPE type = toRtsType(scanType);
        if (type != null) {
            rtsManager.enable(type);
        }
        // The strategy is applied again even when the type is unknown.
        applyStrategy();
    }

    @Override
    public synchronized boolean isEnabled(final String scanType) {
        VSMRealTimeScanManager.RTS_TYPE type = toRtsType(scanType);
        return type != null && rtsManager.isEnabled(type);
    }

    @Override
    public synchronized void setScanObserver(
            final String scanType, final ScanObserver observer) {
        // An observer is stored or cleared only for an enabled type. For example, a call for
        // "oas_file_scan" while file scanning is disabled leaves the map unchanged, but
        // registration with the realtime manager is still brought in line with the map's size.
        if (isEnabled(scanType)) {
            putObserver(observer, scanType);
        }
        if (observers.size() > 0) {
            realtimeMgr.addObserver(this);
        }
        else {
            realtimeMgr.removeObserver(this);
        }
    }

    @Override
    public synchronized void setScanStrategy(ScanStrategy strategy) {
        strategyAdapter.setStrategy(strategy);
        applyStrategy();
    }

    /**
     * Pre-install infections always go to the "oas_app_preinstall" observer, whatever scanner type
     * is passed.
     */
    @Override
    public void onAppInfected(String aOasScannerType, InfectedObj infectedObj, ApplicationInfo appInfo) {
        if (infectedObj == null) {
            return;
        }
        ScanResultNotifier.notifyInfected(infectedObj,
                getObserver("oas_app_preinstall"));
    }

    /**
     * Any status message is reported to the observer as a start.
     */
    @Override
    public void onStatus(String aOasScannerType, String szStatusInfo) {
        if (TextUtils.isEmpty(aOasScannerType))
            return;

        ScanObserver observer = getObserver(toRtsKey(aOasScannerType));
        if (observer != null) {
            observer.onStarted();
        }
    }

    /**
     * Routes by the infected object's content type, so an app infection goes to the
     * "oas_package_scan" observer.
     */
    @Override
    public void onInfected(InfectedObj infectedObj) {
        ScanResultNotifier.notifyInfected(infectedObj, getObserver(toContentScanKey(infectedObj.getContentType())));
    }

    @Override
    public void onObjectScanned(ScanObj scanObj, int scanResult) {
        ScanResultNotifier.notifyScanned(scanObj, getObserver(toContentScanKey(scanObj.getContentType())));
    }

    @Override
    public void onThreatsFound(String aOasScannerType, String string, List<InfectedObj> listInfectedObjss) {
        if (Tracer.isLoggable("RealTimeScanImplAdapter", Log.DEBUG)) {
            Tracer.d("RealTimeScanImplAdapter", "onScanFinish aOasScannerType:"+aOasScannerType);
        }
        if (TextUtils.isEmpty(aOasScannerType))
            return;

        // The observer gets the completion code 6 first and then the result list, which is null
        // when no threats were given.
        ScanObserver observer = getObserver(toRtsKey(aOasScannerType));
        if (observer != null) {
            observer.onCompleted(6);
            List<ScanResult> aResults = ScanResultNotifier.toScanResults(listInfectedObjss);
            observer.onCompleted(aResults);
        }

    }
}
