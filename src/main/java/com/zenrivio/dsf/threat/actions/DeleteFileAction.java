/*
 * Deletes a file threat, using the infected object ID as its path, and reports success when the
 * file no longer exists afterward. When the file is gone, its MediaStore row is also removed. Only
 * non-null FILE-type threats pass the precheck.
 */
package com.zenrivio.dsf.threat.actions;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.common.ActionType;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.dsf.threat.Action;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DeleteFileAction extends Action {

	private List<String> supportedContentTypes = null;
	private Context appContext2 = null;

	public DeleteFileAction(Context context) {
		super(context);
		appContext2 = context.getApplicationContext();
	}

	@Override
	protected boolean doAction(Threat threat) {

		if (threat == null)  return false;

		new File(threat.getInfectedObjID()).delete();

		// Success is judged by a fresh existence check rather than by delete's return value; res
		// is true when the file is still present.
		boolean res = new File(threat.getInfectedObjID()).exists();

		if (res == false) {

			// Removes the row in the external files collection whose _data column equals the path,
			// so the media index no longer lists the deleted file.
			Uri uri = MediaStore.Files.getContentUri("external");

			String[] arrPath = {
					threat.getInfectedObjID()
			};

			appContext2.getContentResolver().delete(uri, 
					"_data=?",
					arrPath);
		}

		if ((Tracer.isLoggable("DeleteFileAction", Log.DEBUG))) {
			Tracer.d("DeleteFileAction","Result of delete file " + threat.getInfectedObjID() + " : " + 
					(res ? "failed" : "successful"));
		}  

		// Inverted: true when the file is gone.
		return !res;
	}

	@Override
	public String getActionType() {
		return ActionType.Delete.getTypeString();
	}

	@Override
	public String getDependedActionType(Threat threat) {
		return null;
	}

	@Override 
	public String getDescription() {
		return "DeleteFileAction";
	}

	@Override
	public List<String> getSupportedContentTypes() {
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
