/*
 * Inherits all message-deletion behavior and overrides only the reported action type, which
 * becomes AsyncDelete.
 */
package com.zenrivio.dsf.threat.actions;

import android.content.Context;

import com.zenrivio.dsf.common.ActionType;

public class AsyncDeleteMessageAction extends DeleteMessageAction {

	public AsyncDeleteMessageAction(Context context) {
		super(context);
	}
	
	@Override
	public String getActionType() {
		return ActionType.AsyncDelete.getTypeString();
	}
}
