/*
 * Checks whether an SMS or MMS threat has disappeared from the device's message store. The
 * infected object ID is split on colons into a row id, a date and a type field, and these select
 * the where clause for a content-resolver query; zero matching rows means the message is gone.
 * Only SMS and MMS threats pass the precheck, and the post-check always succeeds.
 */
package com.zenrivio.dsf.threat.actions;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.common.ActionType;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.Threat;
import com.zenrivio.dsf.threat.Action;

import java.util.ArrayList;
import java.util.List;

public class CheckVanishedMessageAction extends Action {

	private List<String> supportedContentTypes = null;
	private Context appContext4 = null;
	
	public CheckVanishedMessageAction(Context context) {
		super(context);
		if( context != null )
			appContext4 = context.getApplicationContext();
	}

	@Override
	protected boolean doAction(Threat threat) {
		
		Cursor cur = null;
		boolean result = true;

		try {

			// appContext4 stays null if the constructor got a null context; the resulting
			// exception is caught and false is returned.
			ContentResolver conResolver = appContext4.getContentResolver();

			if( conResolver == null )
				return false;

			Uri message = null;
			String whereCondition = null; 

			// Example: "42:1000:x:3" splits into four parts with params[3] equal to "3", giving
			// "_id=? and type=3" for SMS with args {"42"}; "42:1000" gives "_id=? and date=?" with
			// args {"42","1000"}.
			String[] params = TextUtils.split(threat.getInfectedObjID(), ":");
			
			// With fewer than two parts, the split array itself becomes the selection arguments
			// for the single "_id=?" placeholder.
			if( params.length >=2 )
			{
				if( ContentType.SMS.getTypeString().equals( threat.getInfectedObjType() ) )
				{
					message = Uri.parse("content://sms/");
	
					// type 3 marks a draft message
					if (params.length >= 4 && params[3].equals(String.valueOf(3))) 
					{
						whereCondition = "_id=? and type=3"; 
						params = new String[] {params[0]};
					}
					else
					{	
						whereCondition = "_id=? and date=?";
						params = new String[] {params[0], params[1]};
					}
				}
				else if( ContentType.MMS.getTypeString().equals( threat.getInfectedObjType() ) )
				{
					message = Uri.parse("content://mms/");
	
					// For MMS the draft marker is matched against the msg_box column instead of
					// type.
					if (params.length >= 4 && params[3].equals(String.valueOf(3))) 
					{
						whereCondition = "_id=? and msg_box=3";
						params = new String[] {params[0]};
					}
					else
					{
						whereCondition = "_id=? and date=?";
						params = new String[] {params[0], params[1]};
					}
				}
			}
			else
			{
				if( ContentType.SMS.getTypeString().equals( threat.getInfectedObjType() ) )
				{
					message = Uri.parse("content://sms/");
					whereCondition = "_id=?";
				}
				else if( ContentType.MMS.getTypeString().equals( threat.getInfectedObjType() ) )
				{
					message = Uri.parse("content://mms/");
					whereCondition = "_id=?";
				}
			}

			// A type other than SMS or MMS leaves message null and is reported as vanished without
			// any query.
			if( message == null )
				return true;

			// The argument count must match the placeholders: one for the draft or id-only clause,
			// two for the id-and-date clause.
			cur = conResolver.query(message, null, whereCondition, params, null);
			if( cur.getCount() == 0 )
				result = true;
			else
				result = false;
		}
		catch(Exception e) {
			// Errors set result false, so a failed query does not report the message as vanished.
			result = false;
			Tracer.d("CheckVanishedMessageAction", "doAction", e);
		}
		finally
		{
			// The cursor is closed on every path, including after a caught exception.
			if ( cur != null )
				cur.close();
		}
		return result;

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
		return "CheckVanishedMessageAction";
	}

	@Override
	public List<String> getSupportedContentTypes() {
		if (supportedContentTypes == null) {
			supportedContentTypes =  new ArrayList<String>(2);
			supportedContentTypes.add(ContentType.SMS.getTypeString());
			supportedContentTypes.add(ContentType.MMS.getTypeString());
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
