/*
 * Quarantines an application threat by wrapping it in a QuarantineManager.QuarantinedThreat and
 * handing it to the instance that QuarantineManager.getInstance returns for the context. preAction
 * needs an APP-type threat and an available manager, and postAction confirms that the package is
 * now reported as quarantined. getDependedActionType returns "remove da", the action type of
 * RemoveDeviceAdminAction, when the package owns an active device admin.
 */
package com.zenrivio.dsf.threat.actions;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import com.zenrivio.dsf.common.ActionType;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.dsf.threat.Action;
import com.zenrivio.dsf.threat.quarantine.QuarantineManager;

import java.util.ArrayList;
import java.util.List;

public class QuarantineAppAction extends Action {

	private QuarantineManager quarantineManager = null;
	private List<String> supportedContentTypes = null;

	public QuarantineAppAction(Context context) {
		super(context);
		quarantineManager = QuarantineManager.getInstance(context);
	}

	@Override
	protected boolean doAction(Threat threat) {
		return quarantineManager.quarantineApplication(new QuarantineManager.QuarantinedThreat(threat));
	}

	@Override
	public String getActionType() {
		return ActionType.Quarantine.getTypeString();
	}
	
	@Override
	public String getDependedActionType(Threat threat) {
		
		String packageName = threat.getInfectedObjID();
		 
		// Returns on the first admin component whose package name matches; no admins, no match, or
		// any exception, such as a null policy service, gives null.
		try {
			DevicePolicyManager policyMgr = (DevicePolicyManager) getContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
			String action = null; 
			List<ComponentName> lstCompName = policyMgr.getActiveAdmins();
			 
			if( lstCompName != null ) {
				for(ComponentName compName:lstCompName) {
					if ( packageName.equals(compName.getPackageName()) ) {
						action = "remove da";
						break;
					}
				}
			}
			return action;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public String getDescription() {
		return "Quarantine Application";
	}

	@Override
	public List<String> getSupportedContentTypes() {
		if (supportedContentTypes == null) {
			supportedContentTypes =  new ArrayList<String>(1);
			supportedContentTypes.add(ContentType.APP.getTypeString());
		}
		return supportedContentTypes;
	}

	@Override
	public boolean isDestructive() {
		return true;
	}

	@Override
	protected boolean postAction(Threat threat) {
		// Success is judged by the manager's own record, keyed by the infected object ID, not by
		// doAction's return value.
		return quarantineManager.isQuarantined(threat.getInfectedObjID());
	}

	@Override
	protected boolean preAction(Threat threat) {
		return getSupportedContentTypes().contains(threat.getInfectedObjType()) && quarantineManager.isAvailable();
	}
}
