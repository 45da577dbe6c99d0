package app.adapter;

import android.content.Context;

import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.dsf.threat.Action;
import com.zenrivio.sdk.vsm.threat.VSMAction;
import com.zenrivio.sdk.vsm.threat.common.VSMActionType;
import com.zenrivio.vsm.impl.scan.EvraViaImpl;

import java.util.List;

/**
 * Runs an SDK action as an action of the core threat manager.
 */
public class CustomActionAdapter extends Action {

    private final VSMAction action;

    public CustomActionAdapter(Context context, VSMAction action) {
        super(context);
        this.action = action;
    }

    @Override
    protected boolean doAction(Threat threat) {
        return action.doAction(new EvraViaImpl(threat));
    }

    @Override
    public String getActionType() {
        VSMActionType type = action.getActionType();
        return type == null ? null : type.getTypeString();
    }

    @Override
    public String getDependedActionType(Threat threat) {
        VSMActionType type = action.getDependedActionType(new EvraViaImpl(threat));
        return type == null ? null : type.getTypeString();
    }

    @Override
    public String getDescription() {
        return action.getDescription();
    }

    @Override
    public List<String> getSupportedContentTypes() {
        return ContentTypeMapper.toContentTypes(action.getSupportedContentTypes());
    }

    @Override
    public boolean isDestructive() {
        return action.isDestructive();
    }

    @Override
    protected boolean postAction(Threat threat) {
        return action.postAction(new EvraViaImpl(threat));
    }

    @Override
    protected boolean preAction(Threat threat) {
        return action.preAction(new EvraViaImpl(threat));
    }
}
