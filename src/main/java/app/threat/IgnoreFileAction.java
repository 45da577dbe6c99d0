/*
 * Lets a detected file threat be ignored by adding it to the app's ignore list. preAction turns
 * away null threats and any file that FileUtils reports as writable in this context, so only
 * read-only files get through. doAction stores an IgnoredItem built from the threat in the
 * context's IgnoreListManager instance, and postAction has nothing to do, so it returns true.
 */
package app.threat;

import android.content.Context;

import com.zenrivio.dsf.common.ActionType;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.dsf.threat.Action;
import com.zenrivio.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

import virusscan.IgnoreList;
import virusscan.IgnoreListManager;

public class IgnoreFileAction extends Action {

    /**
     * Filled by getSupportedContentTypes on its first call and reused after that.
     */
    private List<String> supportedTypes = null;

    public IgnoreFileAction(Context context) {
        super(context);
    }

    @Override
    protected boolean doAction(Threat threat) {
        // Success is the boolean from addItem, passed back unchanged.
        return IgnoreListManager.getInstance(getContext()).addItem(
                new IgnoreList.IgnoredItem(threat));
    }

    @Override
    public String getActionType() {
        // Reported under the Trust action type, the same one TrustAppAction uses.
        return ActionType.Trust.getTypeString();
    }

    @Override
    public String getDependedActionType(Threat threat) {
        // Null here: this action names no other action it depends on.
        return null;
    }

    @Override
    public String getDescription() {
        return "Ignore File";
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
        return true;
    }

    @Override
    protected boolean postAction(Threat threat) {
        return true;
    }

    @Override
    protected boolean preAction(Threat threat) {
        // A null threat fails here, so the file check below never sees null.
        if (threat == null) {
            return false;
        } else {
            // Only files that cannot be written (and thus not cleaned) are ignored
            return !(new FileUtils(threat.getInfectedObjID()).isWritable(getContext()));
        }
    }
}
