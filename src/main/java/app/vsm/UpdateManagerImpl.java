/*
 * Adapts the SDK's VSMUpdateManager calls onto the McsUpdateManager that VirusScanManager holds
 * under "sdk:McsUpdateMgr". Every method fetches that manager afresh and returns null, false or
 * nothing when it is missing, and only update logs that case. update builds a
 * ProxyAwareUpdateRequest from the optional SDK request and values read from VsmPropertiesStore,
 * starts it, and wraps the returned task in UpdateStateAdapter; getRunningUpdateState wraps the
 * current task the same way. Observers registered through registerUpdateObserver are tracked in
 * observerMap so their adapters can be removed later, while the observer given to update is
 * wrapped separately.
 */
package app.vsm;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.sdk.vsm.manager.VSMUpdateManager;
import com.zenrivio.vsm.impl.VsmPropertiesStore;

import java.util.HashMap;
import java.util.Map;

import app.update.ProxyAwareUpdateRequest;
import app.update.UpdateObserverAdapter;
import app.update.UpdateStateAdapter;
import virusscan.McsUpdateManager;
import virusscan.VirusScanManager;

/**
 * This class implements VSMUpdateManager
 */
public class UpdateManagerImpl implements VSMUpdateManager {

    private Context context;
    /**
     * Holds adapters only for observers registered through registerUpdateObserver; the adapter
     * made inside update is not stored here.
     */
    private Map<VSMUpdateObserver, UpdateObserverAdapter> observerMap;
    private static final String LOG_TAG="VSMUpdateMgrImpl";

    public UpdateManagerImpl(Context context) {
        this.context = context.getApplicationContext();
        observerMap = new HashMap<VSMUpdateObserver, UpdateObserverAdapter>();
    }

    /**
     * Looked up on every call; null when VirusScanManager.getInstance or getManager returns null.
     */
    private McsUpdateManager getUpdateMgr() {
        VirusScanManager mgr = VirusScanManager.getInstance(context);
        McsUpdateManager updateMgr = null;
        if (mgr != null) {
            updateMgr = (McsUpdateManager)mgr.getManager(
                    "sdk:McsUpdateMgr");
        }
        return updateMgr;
    }

    //////////////////////////////////////////////////////////////////
    // VSMUpdateManager Implementation
    //////////////////////////////////////////////////////////////////
    @Override
    public void cancelUpdate() {
        McsUpdateManager mgr = getUpdateMgr();
        if(mgr == null) {
            return;
        }

        // The filter accepts every task whatever its flag, so all tasks are offered for
        // cancellation; the trailing true is forwarded to cancelUpdates as is.
        mgr.cancelUpdates(new McsUpdateManager.UpdateFilter(){
            @Override
            public boolean accept(McsUpdateManager.UpdateTask2 updateTask2, boolean b) {
                return true;
            }
        }, true);
    }

    @Override
    public String getDATVersion() {
        McsUpdateManager mgr = getUpdateMgr();
        if(mgr == null) {
            return null;
        }
        return mgr.getDATVersion();
    }

    @Override
    public String getEngineVersion() {
        McsUpdateManager mgr = getUpdateMgr();
        if(mgr == null) {
            return null;
        }
        return mgr.getEngineVersion();
    }

    @Override
    public VSMUpdateState getRunningUpdateState() {
        McsUpdateManager mgr = getUpdateMgr();
        if(mgr == null) {
            return null;
        }
        VSMUpdateState vsmUpdateState = null;
        // Null both when the manager is missing and when no task is current. Otherwise a new
        // UpdateStateAdapter wraps the current task on each call.
        McsUpdateManager.UpdateTask2 task = mgr.getCurrentTask();
        if(task==null) {
            return null;
        }
        vsmUpdateState = new UpdateStateAdapter(task);
        return vsmUpdateState;
    }

    @Override
    public String getUnifiedVersion() {
        McsUpdateManager mgr = getUpdateMgr();
        if(mgr == null) {
            return null;
        }
        return mgr.getUnifiedVersion();
    }

    @Override
    public boolean isProgress() {
        McsUpdateManager mgr = getUpdateMgr();
        if(mgr == null) {
            return false;
        }
        McsUpdateManager.UpdateTask2 task = mgr.getCurrentTask();
        // Progress means only that getCurrentTask returned a task; the task's own state is not
        // inspected.
        return task != null;
    }

    @Override
    public void registerUpdateObserver(VSMUpdateObserver vsmUpdateObserver) {
        McsUpdateManager mgr = getUpdateMgr();
        if(mgr == null) {
            return;
        }
        // Repeat registrations of the same observer are ignored, so the manager receives one
        // adapter per observer.
        if(!observerMap.containsKey(vsmUpdateObserver)) {
            UpdateObserverAdapter observerAdapter =
                    new UpdateObserverAdapter(vsmUpdateObserver);
            mgr.addListener(observerAdapter);
            observerMap.put(vsmUpdateObserver, observerAdapter);
        }
    }

    @Override
    public void unregisterUpdateObserver(VSMUpdateObserver vsmUpdateObserver) {
        McsUpdateManager mgr = getUpdateMgr();
        if(mgr == null) {
            return;
        }
        // Once the key is present its entry is removed, whether or not an adapter was found for
        // it.
        if(observerMap.containsKey(vsmUpdateObserver)) {
            UpdateObserverAdapter observer = observerMap.get(vsmUpdateObserver);
            if(observer != null) {
                mgr.removeListener(observer);
            }
            observerMap.remove(vsmUpdateObserver);
        }
    }

    @Override
    public VSMUpdateState update(@Nullable VSMUpdateRequest vsmUpdateRequest,
                                 VSMUpdateObserver vsmUpdateObserver) {

        McsUpdateManager mgr = getUpdateMgr();
        if(mgr == null) {
            if(Tracer.isLoggable(LOG_TAG, Log.ERROR)){
                Tracer.e(LOG_TAG,"Update Mgr is null");
            }
            return null;
        }

        VsmPropertiesStore vps = VsmPropertiesStore.getInstance(context);

        // Without a request, downgrade stays off and the connect timeout stays 0; the null request
        // itself is still passed to ProxyAwareUpdateRequest.
        boolean isDowngrade = false;
        int connectTimeout = 0;
        if(vsmUpdateRequest!= null) {
            isDowngrade = vsmUpdateRequest.isAllowDowngrade();
            connectTimeout = vsmUpdateRequest.getMcsUpdateConnectTimeOut();
        }

        // The URL and peg-number strings are read from VsmPropertiesStore on each update call. The
        // literal 2 and the two null arguments are passed through unchanged.
        ProxyAwareUpdateRequest request = new ProxyAwareUpdateRequest(vsmUpdateRequest, 2,
                vps.getInnerString("mcs.uv_dat_url"),
                vps.getInnerString("mcs.ml_dat_url"),
                null, vps.getInnerString("mcs.peg_number"),
                null, isDowngrade, connectTimeout);
        UpdateObserverAdapter observer = null;

        // A null observer reaches startUpdate as null. A non-null one gets a fresh adapter that
        // observerMap never records, so unregisterUpdateObserver cannot detach it.
        if (vsmUpdateObserver != null) {
            observer = new UpdateObserverAdapter (vsmUpdateObserver);
        }

        if(Tracer.isLoggable(LOG_TAG, Log.DEBUG)){
            Tracer.d(LOG_TAG, "Starting the Update Operation");
        }
        McsUpdateManager.UpdateTask2 task = mgr.startUpdate(request, observer);

        if(Tracer.isLoggable(LOG_TAG, Log.DEBUG)){
            Tracer.d(LOG_TAG, "Returning VSM Update task :" + task);
        }
        // A null task from startUpdate gives null; otherwise the caller gets a new adapter over
        // the started task.
        if(task == null) {
            return null;
        } else {
            return new UpdateStateAdapter(task);
        }
    }
}
