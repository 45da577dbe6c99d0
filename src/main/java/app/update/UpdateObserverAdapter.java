/*
 * Turns the library's update-task callbacks into VSMUpdateObserver calls, converting library task,
 * status and result objects into SDK types on the way. If the observer is null, every callback
 * only logs. Finishing reports onCompleted with an UpdateStateAdapter over the live task plus the
 * converted result. Starting reports onProgress with the task's current progress. Status changes
 * report a VSMUpdateScannerStatus built from the library Status.
 */
package app.update;

import android.util.Log;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.mcs.McsUpdate.Result;
import com.zenrivio.mcs.McsUpdate.ScannerResult;
import com.zenrivio.mcs.McsUpdate.Status;
import com.zenrivio.sdk.vsm.manager.VSMUpdateManager.VSMUpdateObserver;
import com.zenrivio.sdk.vsm.manager.VSMUpdateManager.VSMUpdateResult;
import com.zenrivio.sdk.vsm.manager.VSMUpdateManager.VSMUpdateScannerResult;
import com.zenrivio.sdk.vsm.manager.VSMUpdateManager.VSMUpdateScannerStatus;
import com.zenrivio.sdk.vsm.manager.VSMUpdateManager.VSMUpdateScannerStatus.UPDATE_STATUS;
import com.zenrivio.sdk.vsm.manager.VSMUpdateManager.VSMUpdateState;

import org.json.JSONException;

import virusscan.McsUpdateManager.UpdateListener;
import virusscan.McsUpdateManager.UpdateTask2;

public class UpdateObserverAdapter implements UpdateListener {
    private final VSMUpdateObserver observer;

    public UpdateObserverAdapter(VSMUpdateObserver vks) {
        observer = vks;
    }

    @Override
    public void onUpdateCancelled(UpdateTask2 task) {
        // 3 is the value of Android's Log.DEBUG, so this is the same debug-level check used
        // elsewhere in the class.
        if(Tracer.isLoggable(UPDATE_OBSVR_ADAPTER_TAG,
                3)){
            Tracer.d(UPDATE_OBSVR_ADAPTER_TAG, "onStart called for:"+observer);
        }

        if (observer != null) {
            observer.onStart();
        }
    }

    @Override
    public void onUpdateFinished(UpdateTask2 task, Result res) {
        if(Tracer.isLoggable(UPDATE_OBSVR_ADAPTER_TAG,
                3)){
            Tracer.d(UPDATE_OBSVR_ADAPTER_TAG, "onFinish called for:"+observer);
        }
        if (observer != null) {
            // The state wraps the task rather than copying it, so the observer sees later changes
            // to the task.
            VSMUpdateState state = toVSMState(task);
            // The result may be null when the library result is missing or has no scanner results.
            observer.onCompleted(state, toVSMResult(res));
        }
    }

    @Override
    public void onUpdateStarted(UpdateTask2 task) {
        if(Tracer.isLoggable(UPDATE_OBSVR_ADAPTER_TAG,
                3)){
            Tracer.d(UPDATE_OBSVR_ADAPTER_TAG, "onProgress called for:"+observer);
        }

        if (observer != null) {
            // Progress is read from the task at the moment the start callback fires.
            observer.onProgress(task.getProgress());
        }
    }

    @Override
    public void onStatusChanged(Status status) throws JSONException {
        if (observer != null) {
            observer.reportUpdateStatus(toVSMStatus(status));
        }
    }

    private VSMUpdateState toVSMState(UpdateTask2 task){
        return new UpdateStateAdapter(task);
    }
    
    /**
     * Builds a new status object on each call. The library's current size goes into
     * mDownloadedSize, and the integer update code is translated by toUpdateStatus.
     */
    private VSMUpdateScannerStatus toVSMStatus(Status status){
        VSMUpdateScannerStatus scanStatus = new VSMUpdateScannerStatus();
        scanStatus.mDownloadedSize = status.getCurrentSize();
        scanStatus.mScannerID = status.getScannerID();
        scanStatus.mTotalSize = status.getTotalSize();
        scanStatus.mUpdateStatus = toUpdateStatus(status.getUpdateStatus());
        return scanStatus;
    }
    
    /**
     * Maps the library's integer update codes to UPDATE_STATUS. The values 1 to 6 are
     * not-performed, skipped and the four phases, 0 is completed, and -1 to -4 are failures in the
     * matching phase. For example, -3 gives FAILED_IN_DATDL. Any other code, such as 7 or -5,
     * falls to the default and reads as COMPLETED.
     */
    private UPDATE_STATUS toUpdateStatus(int downloadStatus) {
        UPDATE_STATUS aUpdateStatus = UPDATE_STATUS.COMPLETED;
        switch (downloadStatus) {
        case 1:
            aUpdateStatus = UPDATE_STATUS.NOTPERFORMED;
            break;
        case 2:
            aUpdateStatus = UPDATE_STATUS.SKIPPED;
            break;
        case 3:
            aUpdateStatus = UPDATE_STATUS.PHASE_CATALOGDL;
            break;
        case 4:
            aUpdateStatus = UPDATE_STATUS.PHASE_PARSE;
            break;
        case 5:
            aUpdateStatus = UPDATE_STATUS.PHASE_DATDL;
            break;
        case 6:
            aUpdateStatus = UPDATE_STATUS.PHASE_APPLY;
            break;
        case 0:
            aUpdateStatus = UPDATE_STATUS.COMPLETED;
            break;
        case -1:
            aUpdateStatus = UPDATE_STATUS.FAILED_IN_CATALOGDL;
            break;
        case -2:
            aUpdateStatus = UPDATE_STATUS.FAILED_IN_PARSE;
            break;
        case -3:
            aUpdateStatus = UPDATE_STATUS.FAILED_IN_DATDL;
            break;
        case -4:
            aUpdateStatus = UPDATE_STATUS.FAILED_IN_APPLY;
            break;
        default:
            aUpdateStatus = UPDATE_STATUS.COMPLETED;
            break;
        }
        
        // Logs every translation, including each scanner entry converted by toVSMResult.
        if(Tracer.isLoggable(UPDATE_OBSVR_ADAPTER_TAG,Log.DEBUG)){
            Tracer.d(UPDATE_OBSVR_ADAPTER_TAG, "getVSMUpdateStatus for:"+observer+", from up status:"+downloadStatus+", to:"+aUpdateStatus);
        }
        
        return aUpdateStatus;
    }
    
    private VSMUpdateResult toVSMResult(Result res){
        // A missing result, a null scanner array or an empty scanner array all return null instead
        // of a result with no entries.
        if(res == null ||
            res.getScannerResults() == null ||
            res.getScannerResults().length == 0){
            if(Tracer.isLoggable(UPDATE_OBSVR_ADAPTER_TAG, Log.INFO)){
                Tracer.i(UPDATE_OBSVR_ADAPTER_TAG, "getVSMUpdateResult aResult null or empty for:"+observer);
            }
            return null;
        }
        ScannerResult[] srs = res.getScannerResults();
        // The output array has exactly one slot per library scanner result, filled in the same
        // order through the index i.
        VSMUpdateScannerResult[] scanres = new VSMUpdateScannerResult[res.getScannerResults().length];
        
        int i = 0;
        for(ScannerResult r : srs){
            VSMUpdateScannerResult scanr = new VSMUpdateScannerResult();
            scanr.mDownloadedSize = r.getDownloadedSize();
            scanr.mError = r.getError();
            scanr.mNewVer = r.getNewVer();
            scanr.mOldVer = r.getOldVer();
            scanr.mRetryCount = r.getRetryCount();
            scanr.mScannerID = r.getScannerID();
            scanr.mStartSize = r.getStartSize();
            scanr.mTime = r.getTime();
            scanr.mTotalSize = r.getTotalSize();
            // Per-scanner status codes go through the same mapping as live status updates, so
            // unknown codes also become COMPLETED here.
            scanr.mUpdateStatus =  toUpdateStatus(r.getUpdateStatus());
            scanres[i++] = scanr;
        }
        VSMUpdateResult retObj = new VSMUpdateResult(scanres);
        return retObj;
    }

    private static final String UPDATE_OBSVR_ADAPTER_TAG="McsUpObserverAdapter";

}
