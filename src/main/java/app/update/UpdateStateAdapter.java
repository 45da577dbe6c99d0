/*
 * Presents a library UpdateTask2 as a VSMUpdateState. Every query is passed to the task when it is
 * called, so values reflect the task's current state rather than a snapshot taken at construction.
 */
package app.update;

import com.zenrivio.sdk.vsm.manager.VSMUpdateManager.VSMStatus;
import com.zenrivio.sdk.vsm.manager.VSMUpdateManager.VSMUpdateRequest;
import com.zenrivio.sdk.vsm.manager.VSMUpdateManager.VSMUpdateState;

import virusscan.McsUpdateManager.UpdateRequest;
import virusscan.McsUpdateManager.UpdateTask2;

public class UpdateStateAdapter implements VSMUpdateState {
    private UpdateTask2 update;

    public UpdateStateAdapter(UpdateTask2 t) {
        update = t;
    }

    @Override
    public float getProgress() {
        return update.getProgress();
    }

    @Override
    public VSMStatus getStatus() {
        // The library state is translated by UpdateStatusMapper, where unlisted states read as
        // READY.
        return UpdateStatusMapper.toVSMStatus(update.getState());
    }

    @Override
    public VSMUpdateRequest getUpdateRequest() {
        UpdateRequest req = update.getUpdateRequest();
        // Only requests built as ProxyAwareUpdateRequest carry the SDK request. Any other request
        // type, or a null request (where instanceof is false), returns null.
        if (req instanceof ProxyAwareUpdateRequest) {
            ProxyAwareUpdateRequest proxy = (ProxyAwareUpdateRequest) req;
        	return proxy.getUpdateRequest2();
        }
        return null;
    }

    @Override
    public boolean isUpdated() {
        return update.isUpdated();
    }
}
