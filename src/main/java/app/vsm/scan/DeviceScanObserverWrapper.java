/*
 * Adapts scan-manager events to a ScanObserver while keeping a ScanProgressState in step.
 * setScanTask should run before events arrive so the state object is known; with no task, events
 * still reach the observer but no state is updated. Per-object callbacks move the state from 0 to
 * started. The two terminal callbacks set a final status, release the live session and send the
 * observer a status code followed by a result list.
 */
package app.vsm.scan;

import android.util.Log;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.scan.core.InfectedObj;
import com.zenrivio.dsf.scan.core.ScanObj;
import com.zenrivio.sdk.vsm.ScanObserver;

import app.oas.ScanResultNotifier;

import java.util.List;

import virusscan.ScanManager;

public class DeviceScanObserverWrapper implements ScanManager.ScanEvents {
    private final ScanObserver observer;
    private ScanTaskImpl scanTask;
    private ScanProgressState scanState;

    /**
     * Caches the task's state so each callback can update it without going through the task; a
     * null task leaves any earlier state in place.
     */
    public void setScanTask(ScanTaskImpl st) {
        this.scanTask = st;
        if (st != null) {
            this.scanState = (ScanProgressState)st.getState();
        }
    }

    public DeviceScanObserverWrapper(ScanObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onScanStarted(ScanManager.ScanTask2 ss) {
        if (Tracer.isLoggable("DeviceScanObsWrapper", Log.DEBUG)) {
            Tracer.d("DeviceScanObsWrapper", "Scan Started");
        }
        if (scanState != null) {
            scanState.setStatus(1);
        }

        if (observer != null) {
            observer.onStarted();
        }
    }

    @Override
    public void onScanFinished(ScanManager.ScanTask2 ss) {
        if (Tracer.isLoggable("DeviceScanObsWrapper", Log.DEBUG)) {
            Tracer.d("DeviceScanObsWrapper", "Scan Failed");
        }

        // Status 5 is set and the session dropped; no report snapshot is taken here, so the
        // state's progress getters fall back to whatever report was stored earlier, or zeros.
        if (scanState != null) {
            scanState.setStatus(5);
            scanState.releaseSession();
        }

        if (observer != null) {
            observer.onCompleted(5);
            observer.onCompleted(null);
        }
    }

    @Override
    public void onInfectionsFound(ScanManager.ScanTask2 ss, int reason, List<InfectedObj> threats) {
        // Any reason other than 4 or 6 ends as status 5; for example reason 4 yields 4, while
        // reason 2 or 9 yields 5.
        int finalRes = 5;

        switch (reason){
            case 2:
                finalRes = 5;
                break;
            case 4:
                finalRes = 4;
                break;
            case 6:
                finalRes = 6;
                break;
        }

        if (Tracer.isLoggable("DeviceScanObsWrapper", Log.DEBUG)) {
            Tracer.d("DeviceScanObsWrapper", "Scan Finished scanStatus:" + finalRes);
        }

        // The final progress is copied from the live session before releasing it, so the state
        // keeps answering with the last numbers after the session is gone.
        if (scanState != null) {
            scanState.setReport(scanTask.getSession().getProgress());
            scanState.setStatus(finalRes);
            scanState.releaseSession();
        }

        if (observer != null) {
            observer.onCompleted(finalRes);
            observer.onCompleted(ScanResultNotifier.toScanResults(threats));
        }
    }

    @Override
    public void onObjectProgress(ScanManager.ScanTask2 ss, ScanObj scanObj, int flags) {
        if (Tracer.isLoggable("DeviceScanObsWrapper", Log.DEBUG)) {
            Tracer.d("DeviceScanObsWrapper", "Scan clean :" + scanObj);
        }

        if (scanState != null) {
            scanState.markStarted();
        }

        if (observer != null) {
            ScanResultNotifier.notifyScanned(scanObj, observer);
        }
    }

    @Override
    public void onObjectScanned(ScanManager.ScanTask2 ss, ScanObj scanObj) {
        if (scanState != null) {
            scanState.markStarted();
        }
    }

    @Override
    public void onInfected(ScanManager.ScanTask2 ss, InfectedObj info) {
        if (scanState != null) {
            scanState.markStarted();
        }

        if (Tracer.isLoggable("DeviceScanObsWrapper", Log.DEBUG)) {
            Tracer.d("DeviceScanObsWrapper", "Scan threat detected");
        }

        if (observer != null) {
            ScanResultNotifier.notifyInfected(info, observer);
        }
    }
}
