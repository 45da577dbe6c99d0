/*
 * Presents a running engine scan task as a VSM scan state. It wraps the task and reads from it on
 * each call rather than holding a snapshot.
 */
package scan.device;

import com.zenrivio.sdk.vsm.manager.VSMAVScanManager.VSMAVScanRequest;
import com.zenrivio.sdk.vsm.manager.VSMAVScanManager.VSMAVScanState;
import com.zenrivio.sdk.vsm.scan.VSMProgressReport;

import app.scan.adapter.ProgressReportAdapter;
import virusscan.ScanManager.ScanRequest2;
import virusscan.ScanManager.ScanTask2;

public class ScanStateAdapter implements VSMAVScanState {

    private final ScanTask2 scanState;

    public ScanStateAdapter(ScanTask2 scanState) {
        this.scanState = scanState;
    }

    @Override
    public VSMProgressReport getVSMProgressReport() {
        // Each call builds a new adapter over the task's current progress.
        return new ProgressReportAdapter(scanState.getProgress());
    }

    @Override
    public VSMAVScanRequest getVSMScanRequest() {
        VSMAVScanRequest ret = null;
        ScanRequest2 req = scanState.getRequest();
        // A task whose request was not built as an AvScanTask has no VSM request, so null is
        // returned.
        if (req instanceof AvScanTask) {
            ret = ((AvScanTask)req).getRequest();
        }
        return ret;
    }
}
