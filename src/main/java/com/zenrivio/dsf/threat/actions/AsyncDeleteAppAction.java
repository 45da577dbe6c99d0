/*
 * Launches the system uninstall screen for an application threat, as its parent does, but tags the
 * intent with the inherited EXTRACT_ASYNC extra instead of the no-history and single-top flags,
 * and reports the AsyncDelete action type; the pre- and post-checks are inherited unchanged.
 */
package com.zenrivio.dsf.threat.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenrivio.dsf.common.ActionType;
import com.zenrivio.dsf.scan.core.Threat;

public class AsyncDeleteAppAction extends DeleteAppAction {

	public AsyncDeleteAppAction(Context context) {
		super(context);
	}

	@Override
	protected boolean doAction(Threat threat) {
		// Any exception while building the package URI or launching the screen yields false rather
		// than propagating.
		try {
			Uri packageURI = Uri.fromParts("package", threat.getInfectedObjID(), null);
		    Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
		    uninstallIntent.putExtra(EXTRACT_ASYNC, true);
		    return startActivityForResult(uninstallIntent);	
		}
		catch(Exception ex) {
			return false;
		}	
	}

	@Override
	public String getActionType() {
		return ActionType.AsyncDelete.getTypeString();
	}

	@Override 
	public String getDescription() {
		return "Async Delete Application";
	}
}
