/*
 * Checks whether a file threat is gone by testing whether its path, the infected object ID, still
 * exists. Only non-null FILE-type threats pass the precheck; there is no dependent action, and the
 * post-check always succeeds.
 */
package com.zenrivio.dsf.threat.actions;

import android.content.Context;

import com.zenrivio.dsf.common.ActionType;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.dsf.threat.Action;
import com.zenrivio.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckVanishedFileAction extends Action { 
	private List<String> supportedContentTypes = null;

	public CheckVanishedFileAction(Context context) {
		super(context);
		
	}

	@Override
	protected boolean doAction(Threat threat) {
		
		// An existing file or any exception gives false, so the file counts as vanished only when
		// the existence check completes and reports it absent.
		try
		{
			FileUtils file = new FileUtils(threat.getInfectedObjID());
			if (file.exists()) return false;
		}
		catch(Exception e)
		{
			return false;
		}
		return true;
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
		return "CheckVanishedFileAction";
	}

	@Override
	public List<String> getSupportedContentTypes() {
		// Created once, on the first call, holding only the FILE type.
		if (supportedContentTypes == null) {
			supportedContentTypes =  new ArrayList<String>(1);
			supportedContentTypes.add(ContentType.FILE.getTypeString());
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
		if (threat == null) return false;
		return getSupportedContentTypes().contains(threat.getInfectedObjType()); 
	}

}
