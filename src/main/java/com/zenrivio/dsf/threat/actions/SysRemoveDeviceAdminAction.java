/*
 * Removes an active device administrator through the system DevicePolicyManager, as a variant of
 * RemoveDeviceAdminAction that runs only when this process holds BIND_DEVICE_ADMIN. preAction
 * checks that permission and then checks that the threat's object type is one of the parent's
 * supported content types; removeDeviceAdmin then asks the policy service to drop the given
 * component.
 */
package com.zenrivio.dsf.threat.actions;

import android.annotation.TargetApi;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import com.zenrivio.dsf.scan.core.Threat;

import java.util.List;

/**
 * Removes a device administrator through the DevicePolicyManager.
 * Only applicable when the application holds the BIND_DEVICE_ADMIN permission.
 */
@TargetApi(Build.VERSION_CODES.FROYO)
public class SysRemoveDeviceAdminAction extends RemoveDeviceAdminAction {

	public SysRemoveDeviceAdminAction(Context ctx){
		super(ctx);
	}
	
	@Override
	public String getDescription() {
		return "Sys Remove Device Admin";
	}

	@Override
	protected boolean preAction(Threat threat) {
		// Passing this process's own pid and uid makes the check apply to the app itself rather
		// than to a caller.
		int checkPermission = getContext().checkPermission("android.permission.BIND_DEVICE_ADMIN", 
				Process.myPid(), Process.myUid());
		
		if (PackageManager.PERMISSION_DENIED == checkPermission) {
			return false;
		}

		// The permission is checked first, so a denied app is rejected before the content type is
		// looked at.
		List<String> types = super.getSupportedContentTypes();
		return types.contains(threat.getInfectedObjType());
	}

	@Override
	protected boolean removeDeviceAdmin(ComponentName componentName) {
		try {
			DevicePolicyManager dpm = (DevicePolicyManager)getContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
			if (dpm != null) {
				dpm.removeActiveAdmin(componentName);
			}
			// A null policy service still counts as success; only a thrown exception makes the
			// method return false.
			return true;
		} catch(Exception e) {}
		return false;
	}

}
