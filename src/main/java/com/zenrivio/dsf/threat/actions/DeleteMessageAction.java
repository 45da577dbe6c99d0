/*
 * Deletes an SMS or MMS threat from the device's message store through the content resolver. The
 * infected object ID is split on colons into an id, a date and a type field, which select the
 * where clause and arguments for the delete; when nothing is deleted, a query with the same clause
 * confirms whether the message is already gone. doAction wraps the private deleteMessage with a
 * null check and debug logging.
 */
package com.zenrivio.dsf.threat.actions;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.common.ActionType;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.dsf.threat.Action;

import java.util.ArrayList;
import java.util.List;

public class DeleteMessageAction extends Action {

	private List<String> supportedContentTypes = null;
	private Context appContext3 = null;

	public DeleteMessageAction(Context context) {
		super(context);
		if( context != null )
			appContext3 = context.getApplicationContext();
	}

	/**
	 * Returns false for a null context or threat, a null resolver, or a type other than SMS or
	 * MMS; exceptions thrown by the delete call itself are not caught here.
	 */
	private boolean deleteMessage(Threat threat) {

		boolean result = false;
		int numDelete = 0;

		if( appContext3 == null || threat == null )
			return result;

		ContentResolver conResolver = appContext3.getContentResolver();

		if( conResolver == null )
			return result;

		// Example: "42:1000" becomes args {"42","1000"} for "_id=? and date=?"; "42:1000:x:3"
		// becomes args {"42"} for the draft clause; "42" keeps the split array as the args for
		// "_id=?".
		String[] params = TextUtils.split(threat.getInfectedObjID(), ":");

		Uri message = null;
		String whereCondition = null; 

		if( params.length >=2 ) {

			if( ContentType.SMS.getTypeString().equals( threat.getInfectedObjType() ) ) {

				message = Uri.parse("content://sms/");

				// type 3 marks a draft message
				if (params.length >= 4 && params[3].equals(String.valueOf(3))) {
					params = new String[] {params[0]};
					whereCondition = "_id=? and type=3"; 
				}
				else {
					params = new String[] {params[0], params[1]};
					whereCondition = "_id=? and date=?";
				}
			}
			else if( ContentType.MMS.getTypeString().equals( threat.getInfectedObjType() ) ) {

				message = Uri.parse("content://mms/");

				// MMS drafts are matched on msg_box rather than type.
				if (params.length >= 4 && params[3].equals(String.valueOf(3))) {
					params = new String[] {params[0]};
					whereCondition = "_id=? and msg_box=3";
				}
				else {
					params = new String[] {params[0], params[1]};
					whereCondition = "_id=? and date=?";
				}
			}
		}
		else {
			if( ContentType.SMS.getTypeString().equals( threat.getInfectedObjType() ) ) {
				message = Uri.parse("content://sms/");
				whereCondition = "_id=?";
			}
			else if( ContentType.MMS.getTypeString().equals( threat.getInfectedObjType() ) ) {
				message = Uri.parse("content://mms/");
				whereCondition = "_id=?";
			}
		}

		if( message == null || whereCondition == null )
			return result;

		numDelete = conResolver.delete(message, whereCondition, params);

		if( Tracer.isLoggable("DeleteMessageAction", Log.DEBUG))
			Tracer.d("DeleteMessageAction", "Number of message deleted is " + numDelete);

		// Zero rows deleted still counts as success if the follow-up query finds no row, so an
		// already-removed message reads as deleted; a query error leaves the result false.
		if (numDelete > 0) {
			result = true;
		} 
		else if (numDelete == 0) {	
			Cursor cur = null;

			try {
				cur = conResolver.query(message, null, whereCondition, params, null);
				if( cur.getCount() == 0 )
					result = true;
			}
			catch(Exception e) {
			}
			finally {
				if ( cur != null )
					cur.close();
			}
		}

		return result;
	}

	@Override
	protected boolean doAction(Threat threat) {

		if (threat == null) return false;

		boolean res = deleteMessage(threat);

		if( Tracer.isLoggable( "DeleteMessageAction", Log.DEBUG))
			Tracer.d("DeleteMessageAction","Result of delete message (id : " + threat.getInfectedObjID() + 
					")  : " + (res ? "successful" : "failed"));  

		return res;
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
		return "DeleteMessageAction";
	}

	@Override
	public List<String> getSupportedContentTypes() {
		if (supportedContentTypes == null) {
			supportedContentTypes =  new ArrayList<String>(2);
			supportedContentTypes.add(ContentType.SMS.getTypeString());
			supportedContentTypes.add(ContentType.MMS.getTypeString());
		}
		// Logs the list on every call when debug logging is enabled, not only when it is first
		// created.
		if( Tracer.isLoggable("DeleteMessageAction", Log.DEBUG))
			Tracer.d("DeleteMessageAction", "supported content types : " + supportedContentTypes);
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
