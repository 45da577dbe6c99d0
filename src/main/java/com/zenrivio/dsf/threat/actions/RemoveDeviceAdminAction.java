/*
 * Removes device-admin rights from an application threat by opening the settings screen for each
 * of its active admin components, then verifies that none remain active. Its action type string
 * "remove da" is what the app delete and quarantine actions return as their dependent action type.
 * It is marked non-destructive and accepts only APP-type threats.
 */
package com.zenrivio.dsf.threat.actions;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.dsf.threat.Action;

import java.util.ArrayList;
import java.util.List;

@TargetApi(8)
public class RemoveDeviceAdminAction extends Action {

	private List<String> supportedContentTypes = null;

	public RemoveDeviceAdminAction(Context context) {
		super(context);
	}

	@SuppressLint("InlinedApi")
	@Override
	protected boolean doAction(Threat threat) {
		
		String packageName = threat.getInfectedObjID();
		 
		try {
			DevicePolicyManager policyMgr = (DevicePolicyManager) getContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
			boolean result = true;
			List<ComponentName> lstCompName = policyMgr.getActiveAdmins();
			 
			if( lstCompName != null )
			{
				for(ComponentName compName:lstCompName)
				{
					if ( packageName.equals(compName.getPackageName()) )
					{
						// The &= operator always evaluates removeDeviceAdmin, so each matching
						// component gets its screen even after an earlier launch failed; a package
						// with no active admin returns true.
						result &= removeDeviceAdmin(compName);

					}
				}
			}
			return result;
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public String getActionType() {
		return "remove da";
	}

	@Override
	public String getDependedActionType(Threat threat) {
		return null;
	}

	@Override 
	public String getDescription() {
		return "Remove Device Admin";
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
		return false;
	}

	@SuppressLint("InlinedApi")
	@Override
	protected boolean postAction(Threat threat) {
		String packageName = threat.getInfectedObjID();
		 
		try {
			DevicePolicyManager policyMgr = (DevicePolicyManager) getContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
			List<ComponentName> lstCompName = policyMgr.getActiveAdmins();
			 
			if( lstCompName != null )
			{
				for(ComponentName compName:lstCompName)
				{
					if ( packageName.equals(compName.getPackageName()) ) {
						// Any component of the package that is still active makes the post-check
						// fail; none left, or no admins at all, gives true, and errors give false.
						if (policyMgr.isAdminActive(compName))	
							return false;
					}
				}
			}
			return true;
		} catch (Exception e) {
			return false;
		} 
	}

	@Override
	protected boolean preAction(Threat threat) {
		return canStartActivity() && getSupportedContentTypes().contains(threat.getInfectedObjType()); 
	}
	
	@SuppressLint("InlinedApi")
	protected boolean removeDeviceAdmin(ComponentName componentName)
	{
		try {
			Intent i = new Intent();
			// Launches the settings component by its explicit class name, passing the admin
			// component in EXTRA_DEVICE_ADMIN; a launch failure is caught and returns false.
			i.setClassName("com.android.settings","com.android.settings.DeviceAdminAdd");
			i.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, componentName);
			return startActivityForResult(i);
		} 	
		catch(Exception e) {
			return false;
		}
	}
	
}
