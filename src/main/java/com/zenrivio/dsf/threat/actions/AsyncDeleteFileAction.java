/*
 * Inherits all file-deletion behavior and overrides only the reported action type, which becomes
 * AsyncDelete.
 */
package com.zenrivio.dsf.threat.actions;

import android.content.Context;

import com.zenrivio.dsf.common.ActionType;

public class AsyncDeleteFileAction  extends DeleteFileAction {

	public AsyncDeleteFileAction(Context context) {
		super(context);
	}
	
	@Override
	public String getActionType() {
		return ActionType.AsyncDelete.getTypeString();
	}
}
