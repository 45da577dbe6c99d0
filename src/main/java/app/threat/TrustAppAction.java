/*
 * Marks a flagged app as trusted by adding a TrustedApp, made from the threat's infected object ID
 * and name, to the TrustedAppManager in app.scan.manager. TrustedApp itself is the class nested in
 * the TrustedAppManager from virusscan, a different type with the same simple name. APP, SMS and
 * MMS are listed as supported content types, but preAction passes only APP threats of type
 * Suspicious, PUP_ADWARE, PUP_SPYWARE or PUP. postAction has nothing further to do and returns
 * true.
 */
package app.threat;

import android.content.Context;

import com.zenrivio.dsf.common.ActionType;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.dsf.threat.Action;

import java.util.ArrayList;
import java.util.List;

import app.scan.manager.TrustedAppManager;
import virusscan.TrustedAppManager.TrustedApp;

public class TrustAppAction extends Action {

    private List<String> supportedTypes = null;

    public TrustAppAction(Context context) {
        super(context);
    }

    @Override
    protected boolean doAction(Threat threat) {
        // Returns whatever addTrustedApp reports for the new entry.
        return TrustedAppManager.getInstance(getContext())
                .addTrustedApp(new TrustedApp(threat.getInfectedObjID(), threat.getName()));
    }

    @Override
    public String getActionType() {
        return ActionType.Trust.getTypeString();
    }

    @Override
    public String getDependedActionType(Threat threat) {
        return null;
    }

    @Override
    public String getDescription() {
        return "Trust App";
    }

    @Override
    public List<String> getSupportedContentTypes() {
        if (supportedTypes == null) {
            // Capacity 3 matches the three content types added below.
            supportedTypes = new ArrayList<String>(3);
            supportedTypes.add(ContentType.APP.getTypeString());
            supportedTypes.add(ContentType.SMS.getTypeString());
            supportedTypes.add(ContentType.MMS.getTypeString());
        }
        return supportedTypes;
    }

    @Override
    public boolean isDestructive() {
        // Returns true, like IgnoreFileAction, even though trusting only adds an entry.
        return true;
    }

    @Override
    protected boolean postAction(Threat threat) {
        return true;
    }

    @Override
    protected boolean preAction(Threat threat) {
        // Only suspicious apps and potentially unwanted programs can be trusted
        return (threat != null
                && ContentType.APP.getTypeString().equals(threat.getInfectedObjType())
                && (threat.getType() == Threat.Type.Suspicious || threat.getType() == Threat.Type.PUP_ADWARE
                || threat.getType() == Threat.Type.PUP_SPYWARE || threat.getType() == Threat.Type.PUP));
    }
}
