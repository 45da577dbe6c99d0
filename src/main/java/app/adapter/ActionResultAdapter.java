package app.adapter;

import com.zenrivio.sdk.vsm.manager.EvraViaManager.VSMActionResultListener;

import virusscan.ThreatRegistry;

/**
 * Passes the threat registry's action results on to an SDK action result listener.
 */
public class ActionResultAdapter implements ThreatRegistry.ActionResultObserver {

    private final VSMActionResultListener listener;

    public ActionResultAdapter(VSMActionResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActionFinished(String actionType, boolean succeed) {
        listener.onActionFinished(ContentTypeMapper.toVsmActionType(actionType), succeed);
    }
}
