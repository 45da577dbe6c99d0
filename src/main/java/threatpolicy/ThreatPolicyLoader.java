package threatpolicy;

import android.content.Context;

import com.zenrivio.dsf.threat.Action;
import com.zenrivio.dsf.threat.ActionFactoryIF;
import com.zenrivio.dsf.threat.SingleInstanceActionFactory;
import com.zenrivio.dsf.threat.ThreatManager;
import com.zenrivio.dsf.threat.actions.AsyncDeleteAppAction;
import com.zenrivio.dsf.threat.actions.AsyncDeleteFileAction;
import com.zenrivio.dsf.threat.actions.AsyncDeleteMessageAction;
import com.zenrivio.dsf.threat.actions.CheckVanishedAppAction;
import com.zenrivio.dsf.threat.actions.CheckVanishedFileAction;
import com.zenrivio.dsf.threat.actions.CheckVanishedMessageAction;
import com.zenrivio.dsf.threat.actions.DeleteAppAction;
import com.zenrivio.dsf.threat.actions.DeleteFileAction;
import com.zenrivio.dsf.threat.actions.DeleteMessageAction;
import com.zenrivio.dsf.threat.actions.QuarantineAppAction;
import com.zenrivio.dsf.threat.actions.RemoveDeviceAdminAction;
import com.zenrivio.dsf.threat.actions.SysRemoveDeviceAdminAction;

import app.threat.IgnoreFileAction;
import app.threat.RestoreIgnoreFileAction;
import app.threat.TrustAppAction;

/**
 * Loads the threat handling policies into the core threat manager: for each policy (action type)
 * and content type, the built-in action that carries it out, registered with the manager's action
 * factory at the priority the VSM threat manager gives it (10; 5 for the system device admin
 * removal).
 */
public final class ThreatPolicyLoader {

    private ThreatPolicyLoader() {
    }

    public static void load(Context context) {
        ActionFactoryIF factory = ThreatManager.getInstance().getActionFactory();
        if (!(factory instanceof SingleInstanceActionFactory)) {
            return;
        }
        SingleInstanceActionFactory actions = (SingleInstanceActionFactory) factory;
        Action[] builtIn = {
                new CheckVanishedAppAction(context), new CheckVanishedFileAction(context),
                new CheckVanishedMessageAction(context), new DeleteAppAction(context),
                new AsyncDeleteAppAction(context), new DeleteFileAction(context),
                new AsyncDeleteFileAction(context), new DeleteMessageAction(context),
                new AsyncDeleteMessageAction(context), new RemoveDeviceAdminAction(context),
                new TrustAppAction(context), new QuarantineAppAction(context),
                new IgnoreFileAction(context), new RestoreIgnoreFileAction(context)
        };
        for (Action action : builtIn) {
            actions.registerAction(action, 10);
        }
        actions.registerAction(new SysRemoveDeviceAdminAction(context), 5);
    }
}
