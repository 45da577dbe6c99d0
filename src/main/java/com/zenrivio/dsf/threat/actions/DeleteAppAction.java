/*
 * Uninstalls an application threat by launching the system uninstall screen for its package, then
 * checks that the package is gone. preAction registers a receiver for system-dialog closes and
 * postAction unregisters it, so postAction must follow a preAction that registered it.
 * getDependedActionType reports "remove da", the action type of RemoveDeviceAdminAction, when the
 * package owns an active device admin.
 */
package com.zenrivio.dsf.threat.actions;

import android.annotation.SuppressLint;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.zenrivio.dsf.common.ActionType;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.dsf.threat.Action;

import java.util.ArrayList;
import java.util.List;

public class DeleteAppAction extends Action {

    // Releases the waiting action when the user leaves the uninstall dialog with the home key
    private final BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a system-dialog close whose reason extra is "homekey" wakes a thread waiting on
            // the inherited mActivityLock; notify is called inside the synchronized block because
            // it requires the monitor.
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra("reason");
                if ("homekey".equalsIgnoreCase(reason)) {
                    synchronized (mActivityLock) {
                        mActivityLock.notify();
                    }
                }
            }
        }
    }; 

	private List<String> supportedContentTypes = null;

	public DeleteAppAction(Context context) {
		super(context);
	}

	@Override
	protected boolean doAction(Threat threat) {
		try {
			Uri packageURI = Uri.fromParts("package", threat.getInfectedObjID(), null);
		    Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
		    // NO_HISTORY drops the uninstall screen from the back stack once it is left;
		    // SINGLE_TOP reuses it if it is already on top.
		    uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		    return startActivityForResult(uninstallIntent);	
		}
		catch(Exception ex) {
			return false;
		}	
	}

	@Override
	public String getActionType() {
		return ActionType.Delete.getTypeString();
	}
	
	@SuppressLint({ "InlinedApi", "NewApi" })
	@Override
	public synchronized String getDependedActionType(Threat threat) {
		
		// Returns "remove da" on the first active admin component whose package matches; no
		// admins, no match, or any exception, such as a null policy service, gives null.
		String packageName = threat.getInfectedObjID();
		 
		try {
			DevicePolicyManager policyMgr = (DevicePolicyManager) getContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
			String action = null; 
			List<ComponentName> lstCompName = policyMgr.getActiveAdmins();
			 
			if( lstCompName != null )
			{
				for(ComponentName compName:lstCompName)
				{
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
		return "Delete Application";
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
		// Unregistering a receiver that is not registered throws IllegalArgumentException, so this
		// depends on preAction having run first.
		getContext().unregisterReceiver(homeKeyReceiver); 
		
		try {
			// Success means the lookup throws NameNotFoundException, that is, the uninstall
			// completed; a package still installed or any other error gives false.
			getContext().getPackageManager().getPackageInfo(threat.getInfectedObjID(), 0);
			return false;
		}
		catch (PackageManager.NameNotFoundException e) {
			return true;
		}
		catch(Exception e) {}
		return false;
	}

	@Override
	protected boolean preAction(Threat threat) {
		// The receiver is registered even when the checks below fail, so postAction is still
		// needed to unregister it.
		getContext().registerReceiver(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
		return canStartActivity() && getSupportedContentTypes().contains(threat.getInfectedObjType()); 
	}
}
