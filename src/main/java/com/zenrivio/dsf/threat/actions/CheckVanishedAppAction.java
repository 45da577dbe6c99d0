/*
 * Checks whether an application threat is gone by asking the package manager for its package, and
 * succeeds only when the package is not installed. It accepts only APP-type threats, has no
 * dependent action, and its post-check always succeeds.
 */
package com.zenrivio.dsf.threat.actions;

import android.content.Context;
import android.content.pm.PackageManager;

import com.zenrivio.dsf.common.ActionType;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.dsf.threat.Action;

import java.util.ArrayList;
import java.util.List;

public class CheckVanishedAppAction extends Action {

	private List<String> supportedContentTypes = null;

	public CheckVanishedAppAction(Context context) {
		super(context);
	}

	@Override
	protected boolean doAction(Threat threat) {

		// getPackageInfo throws NameNotFoundException for a package that is not installed, so
		// finding the package means it has not vanished; any other error also reports not
		// vanished.
		try {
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
	public String getActionType() {
		return ActionType.CheckVanished.getTypeString();
	}

	@Override
	public String getDependedActionType(Threat threat) {
		return null;
	}

	@Override 
	public String getDescription() {
		return "Check Vanished Application";
	}

	@Override
	public List<String> getSupportedContentTypes() {
		// Built on the first call and reused afterward.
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
		return true;
	}

	@Override
	protected boolean preAction(Threat threat) {
		return getSupportedContentTypes().contains(threat.getInfectedObjType()); 
	}

}
