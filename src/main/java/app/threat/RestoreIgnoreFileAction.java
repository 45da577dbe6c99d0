/*
 * Undoes an ignored file by removing its IgnoredItem from the context's IgnoreListManager.
 * preAction admits only non-null threats whose infected object type is FILE. After removal,
 * postAction hands the threat back to AppThreatManager with applyThreatAction(true, ...). The
 * action counts as a Restore and is marked non-destructive.
 */
package app.threat;

import android.content.Context;

import com.zenrivio.dsf.common.ActionType;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.dsf.threat.Action;

import java.util.ArrayList;
import java.util.List;

import app.scan.manager.AppThreatManager;
import virusscan.IgnoreList;
import virusscan.IgnoreListManager;

public class RestoreIgnoreFileAction extends Action {

    /**
     * Built on first request with the FILE type alone, then reused.
     */
    private List<String> supportedTypes = null;

    public RestoreIgnoreFileAction(Context context) {
        super(context);
    }

    @Override
    protected boolean doAction(Threat threat) {
        return IgnoreListManager.getInstance(getContext()).removeItem(
                new IgnoreList.IgnoredItem(threat));
    }

    @Override
    public String getActionType() {
        return ActionType.Restore.getTypeString();
    }

    @Override
    public String getDependedActionType(Threat threat) {
        return null;
    }

    @Override
    public String getDescription() {
        return "Restore Ignore File";
    }

    @Override
    public List<String> getSupportedContentTypes() {
        if (supportedTypes == null) {
            supportedTypes = new ArrayList<String>(1);
            supportedTypes.add(ContentType.FILE.getTypeString());
        }
        return supportedTypes;
    }

    @Override
    public boolean isDestructive() {
        return false;
    }

    @Override
    protected boolean postAction(Threat threat) {
        // Its result is not checked, so postAction reports success either way.
        AppThreatManager.getInstance(getContext()).applyThreatAction(true, threat);
        return true;
    }

    @Override
    protected boolean preAction(Threat threat) {
        // Calling equals on the FILE type string makes a null infected object type yield false
        // rather than throw.
        return (threat != null && ContentType.FILE.getTypeString().equals(threat.getInfectedObjType()));
    }
}
