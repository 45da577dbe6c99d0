package managers;

import android.content.Context;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.sdk.vsm.manager.VSMAVScanManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import scan.device.DeviceScanAdapter;
import scan.device.ScanStateAdapter;
import scan.device.ScanTaskFilterAdapter;
import scan.device.ScanUtils;
import virusscan.ScanManager;
import virusscan.VirusScanManager;

/**
 * SDK on-demand scan manager over the library's device scan manager.
 */
public class AVScanManagerImpl implements VSMAVScanManager {

    private static final String LOG_TAG = "AVScanMgrImpl";

    private final Context context;
    private final Map<VSMAVScanObserver, DeviceScanAdapter> observerMap;

    public AVScanManagerImpl(Context context) {
        this.context = context.getApplicationContext();
        this.observerMap = new HashMap<VSMAVScanObserver, DeviceScanAdapter>();
    }

    private ScanManager getScanMgr() {
        VirusScanManager mgr = VirusScanManager.getInstance(context);
        ScanManager scanMgr = null;
        if (mgr != null) {
            scanMgr = (ScanManager) mgr.getManager("sdk:DeviceScanMgr");
        }
        if (scanMgr == null && Tracer.isLoggable(LOG_TAG, Log.ERROR)) {
            Tracer.e(LOG_TAG, "VSM Device Scan Mgr is null");
        }
        return scanMgr;
    }

    private static VSMAVScanState toScanState(ScanManager.ScanTask2 task) {
        return task == null ? null : new ScanStateAdapter(task);
    }

    @Override
    public VSMAVScanState startScan(VSMAVScanRequest request, VSMAVScanObserver observer) {
        ScanManager mgr = getScanMgr();
        if (mgr == null) {
            return null;
        }
        return toScanState(mgr.startScan(ScanUtils.createScanTask(context, request), new DeviceScanAdapter(observer)));
    }

    /**
     * Hands the scan to the manager's background queue, which runs it after the scans before it.
     */
    @Override
    public VSMAVScanState queueScan(VSMAVScanRequest request, VSMAVScanObserver observer) {
        ScanManager mgr = getScanMgr();
        if (mgr == null) {
            return null;
        }
        return toScanState(mgr.startBackgroundScan(ScanUtils.createScanTask(context, request),
                new DeviceScanAdapter(observer)));
    }

    @Override
    public void registerScanMgrObserver(VSMAVScanObserver observer) {
        ScanManager mgr = getScanMgr();
        if (mgr == null || observer == null || observerMap.containsKey(observer)) {
            return;
        }
        DeviceScanAdapter adapter = new DeviceScanAdapter(observer);
        observerMap.put(observer, adapter);
        mgr.addScanListener(adapter);
    }

    @Override
    public void unregisterScanMgrObserver(VSMAVScanObserver observer) {
        ScanManager mgr = getScanMgr();
        if (mgr == null) {
            return;
        }
        DeviceScanAdapter adapter = observerMap.remove(observer);
        if (adapter != null) {
            mgr.removeScanListener(adapter);
        }
    }

    @Override
    public Collection<VSMAVScanState> getRunningScan(VSMAVScanTaskFilter filter) {
        ScanManager mgr = getScanMgr();
        if (mgr == null) {
            return null;
        }
        return ScanUtils.toScanStates(mgr.findScans(new ScanTaskFilterAdapter(filter)));
    }

    @Override
    public void cancelScan(VSMAVScanTaskFilter filter, boolean forceStop) {
        ScanManager mgr = getScanMgr();
        if (mgr != null) {
            mgr.cancelScans(new ScanTaskFilterAdapter(filter), forceStop);
        }
    }

    @Override
    public boolean isIdle() {
        ScanManager mgr = getScanMgr();
        return mgr == null || mgr.isIdle();
    }
}
