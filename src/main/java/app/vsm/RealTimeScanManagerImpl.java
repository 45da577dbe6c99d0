package app.vsm;

import android.content.Context;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.scan.core.InfectedObj;
import com.zenrivio.dsf.scan.core.ScanObj;
import com.zenrivio.sdk.vsm.manager.VSMRealTimeScanManager;
import com.zenrivio.vsm.impl.VsmPropertiesStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.oas.OasLauncher;
import app.realtime.ScanPolicyProvider;
import app.scan.adapter.InfectedObjWrapper;
import app.scan.adapter.ScanObjConverter;
import scan.device.ScanUtils;
import virusscan.RealtimeScanManager;
import virusscan.VirusScanManager;

/**
 * SDK real-time scan manager over the library's realtime scan manager. Which on-access scans run is
 * kept in the VSM properties under the scan type strings ("oas_file_scan", ...), where the
 * on-access launcher reads it.
 */
public class RealTimeScanManagerImpl implements VSMRealTimeScanManager {

    private static final String LOG_TAG = "RealTimeScanMgrImpl";

    private final Context context;
    private final ScanPolicyProvider policyProvider;
    private final Map<VSMRealTimeScanObserver, RealtimeScanManager.RealtimeObserver> observerMap;

    public RealTimeScanManagerImpl(Context context) {
        this.context = context.getApplicationContext();
        this.policyProvider = new ScanPolicyProvider(this.context);
        this.observerMap = new HashMap<VSMRealTimeScanObserver, RealtimeScanManager.RealtimeObserver>();
    }

    private RealtimeScanManager getRealtimeMgr() {
        VirusScanManager mgr = VirusScanManager.getInstance(context);
        RealtimeScanManager realtimeMgr = null;
        if (mgr != null) {
            realtimeMgr = (RealtimeScanManager) mgr.getManager("sdk:RealtimeScanMgr");
        }
        if (realtimeMgr == null && Tracer.isLoggable(LOG_TAG, Log.ERROR)) {
            Tracer.e(LOG_TAG, "VSM Realtime Scan Mgr is null");
        }
        return realtimeMgr;
    }

    /**
     * Maps the on-access scanner names ("OasScanApp", ...) to the scan types; unknown names give null.
     */
    private static RTS_TYPE toRtsType(String oasScannerType) {
        if (oasScannerType == null) {
            return null;
        }
        switch (oasScannerType) {
            case "OasScanFile":
                return RTS_TYPE.FILE;
            case "OasScanApp":
                return RTS_TYPE.PACKAGE;
            case "OasScanMsg":
                return RTS_TYPE.MESSAGE;
            case "OasScanAppPreInstall":
                return RTS_TYPE.APP_PRE_INSTALL;
            default:
                return null;
        }
    }

    private void applyScannerProvider() {
        RealtimeScanManager mgr = getRealtimeMgr();
        if (mgr != null) {
            mgr.setScannerProvider(policyProvider);
        }
    }

    private void refreshLauncher() {
        OasLauncher launcher = OasLauncher.getInstance(context);
        if (launcher != null) {
            launcher.refresh(false);
        }
    }

    /**
     * Drops any strategy set through setStrategy, so the default scan policies apply again.
     */
    public void restoreDefaults() {
        policyProvider.setRealTimeStrategy(null);
        applyScannerProvider();
    }

    /**
     * Sets the scan policies on the realtime manager once it exists and brings the running
     * on-access scans in line with the settings.
     */
    public void refreshAndSet() {
        applyScannerProvider();
        refreshLauncher();
    }

    @Override
    public void setStrategy(RealTimeScanStrategy strategy) {
        policyProvider.setRealTimeStrategy(strategy);
        applyScannerProvider();
    }

    @Override
    public void registerRealTimeScanObserver(final VSMRealTimeScanObserver observer) {
        RealtimeScanManager mgr = getRealtimeMgr();
        if (mgr == null || observer == null || observerMap.containsKey(observer)) {
            return;
        }
        RealtimeScanManager.RealtimeObserver adapter = new RealtimeScanManager.RealtimeObserver() {
            @Override
            public void onStatus(String command, String status) {
                RTS_TYPE type = toRtsType(command);
                if (type != null) {
                    observer.onStart(type);
                }
            }

            @Override
            public void onObjectScanned(ScanObj obj, int result) {
                observer.onClean(ScanObjConverter.toVsmScanObj(obj), result);
            }

            @Override
            public void onThreatsFound(String requestType, String source, List<InfectedObj> infections) {
                RTS_TYPE type = toRtsType(requestType);
                if (type != null) {
                    observer.onCompleted(type, source, ScanUtils.toVsmInfectedList(infections));
                }
            }

            @Override
            public void onInfected(InfectedObj infection) {
                observer.onThreatDetected(new InfectedObjWrapper(infection));
            }
        };
        observerMap.put(observer, adapter);
        mgr.addObserver(adapter);
    }

    @Override
    public void unregisterRealTimeScanObserver(VSMRealTimeScanObserver observer) {
        RealtimeScanManager mgr = getRealtimeMgr();
        if (mgr == null) {
            return;
        }
        RealtimeScanManager.RealtimeObserver adapter = observerMap.remove(observer);
        if (adapter != null) {
            mgr.removeObserver(adapter);
        }
    }

    @Override
    public void enable(RTS_TYPE scanType) {
        VsmPropertiesStore.getInstance(context).setBoolean(scanType.getTypeString(), true);
        refreshLauncher();
    }

    @Override
    public void disable(RTS_TYPE scanType) {
        VsmPropertiesStore.getInstance(context).setBoolean(scanType.getTypeString(), false);
        refreshLauncher();
    }

    @Override
    public boolean isEnabled(RTS_TYPE scanType) {
        return VsmPropertiesStore.getInstance(context).getBoolean(scanType.getTypeString(), false);
    }
}
