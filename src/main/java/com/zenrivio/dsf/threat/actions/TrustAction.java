/*
 * Marks a threat as trusted without touching the infected object: the pre, main and post steps all
 * return true, and no dependent action is required. Supported content types start as every type
 * string from ContentType and can be extended at runtime. The list itself is returned, so callers
 * see later additions.
 */
package com.zenrivio.dsf.threat.actions;

import com.zenrivio.dsf.common.ActionType;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.dsf.threat.Action;

import java.util.LinkedList;
import java.util.List;

public class TrustAction extends Action{
	
	private final List<String> supportedContentTypes = new LinkedList<String>();
	
	public TrustAction() {
		// No context is passed to Action, and none of the methods here use one.
		super(null);
		supportedContentTypes.addAll(ContentType.getAllTypeStrings());
	}
	
	/**
	 * Allows another client to add an additional supported content-type.
	 * 
	 * @param contentType The content-type to add to the supported content-types.
	 */
	public void addSupportedContentType(String contentType) {
		// The contains check keeps each type at most once, so adding the same string twice leaves
		// one entry.
		if (!supportedContentTypes.contains(contentType)) {
			supportedContentTypes.add(contentType);
		}
	}	
	
	@Override
	protected boolean doAction(Threat threat) {
		return true;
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
		return "Trust Threat";
	}

	@Override
	public List<String> getSupportedContentTypes() {
		// The live list is returned, not a copy.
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
		return true;
	}

}
