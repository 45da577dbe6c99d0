/*
 * Wraps a scan-manager session as a cancellable ScanTask and owns the ScanProgressState built for
 * that same session.
 */
package app.vsm.scan;

import com.zenrivio.sdk.vsm.ScanState;
import com.zenrivio.sdk.vsm.ScanTask;

import virusscan.ScanManager;

public class ScanTaskImpl implements ScanTask {

    private ScanManager.ScanTask2 session;
    private ScanProgressState state;

    /**
     * public c'tor
     *
     * @param session to initialize
     */
    public ScanTaskImpl(ScanManager.ScanTask2 session) {
        this.session = session;
        this.state = new ScanProgressState(session);
    }

    public ScanManager.ScanTask2 getSession() {
        return this.session;
    }

    @Override
    public void cancel() {
        // Cancelling is skipped once status is 5 or 6, or when there is no session; otherwise
        // status is set to 3 before the session's cancel runs.
        if (this.state.getStatus() != 5 && this.state.getStatus() != 6) {
            if (this.session != null) {
                this.state.setStatus(3);
                this.session.cancel();
            }
        }
    }

    @Override
    public ScanState getState() {
        return this.state;
    }
}
