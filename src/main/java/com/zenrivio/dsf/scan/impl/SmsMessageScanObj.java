/*
 * Copies one SMS row, at the cursor's current position, into the inherited message fields: id,
 * subject, body, address, date and box type. A missing address is resolved through two more
 * provider queries, first the thread's recipients and then the canonical address. A missing
 * subject falls back to the body. When either still has no value it becomes the placeholder
 * string. The hash combines id, body, address and box.
 */
package com.zenrivio.dsf.scan.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.common.ContentType;

public class SmsMessageScanObj extends MessageBaseScanObj {
	
	public SmsMessageScanObj(Context context, Cursor cursor) {
		super(context, ContentType.SMS.getTypeString(), "content://sms/");
		
		// With a null cursor or context the fields keep whatever the superclass constructor set.
		if (cursor == null || context == null) {
			return;
		}
		// getSubject2 runs before getBody2 and may already load mStrBody for its fallback;
		// getBody2 reads the column only while mStrBody is null, so the body is not read twice.
		mMsgID = getMsgId2(cursor);
		mStrSubject = getSubject2(cursor);
		mStrBody = getBody2(cursor);
		mStrAddress = getAddress2(cursor);
		mTimeStamp = getTimeStamp2(cursor);
		mMsgBox = getMsgBox2(cursor);
		// SMS rows carry no attachment, which matches hasAttached() returning false.
		mAttachmentName = "";
	}
	
	private String getAddress2(Cursor cursor) {
		String addr = cursor.getString(cursor.getColumnIndex("address"));
		if (!TextUtils.isEmpty(addr)) {
			return addr;
		}
		// No address on the message, look it up through its conversation.
		String recId = getRecipientId(cursor.getString(cursor.getColumnIndex("thread_id")));
		// The resolved address can still be the placeholder when the canonical lookup finds
		// nothing.
		if (!TextUtils.isEmpty(recId)) {
			return resolveAddress(recId);
		}
		return "$(VSMEMTPYSTR)";
	}
	
	/**
	 * Returns the address column of the first canonical-address row for recId; a null context, no
	 * row or a failed query gives the placeholder.
	 */
	private String resolveAddress(String recId) {
		String address = null;

		Uri uri = Uri.parse("content://mms-sms/canonical-address/"+recId);
	    Cursor c = null;
	    try {
	    	if(mContext != null) {
	    		c = mContext.getContentResolver().query(uri, null, null, null, null);
	    	}
	        if ((c != null) && (c.moveToNext())) {
	            address = c.getString(c.getColumnIndex("address"));
	        }
	    } 
	    catch (Exception ex) {
	        Tracer.d("SmsMessageScanObj", "getMessageAddr", ex);
	    }
	    finally {
	        // The cursor is closed on every path, including after an exception.
	        if (c != null) {
	        	c.close();
	        }
	    }
	    
        if(address == null){
        	address = "$(VSMEMTPYSTR)";
        }

	    return address;
	}
	
	/**
	 * Returns the recipient_ids column of the conversation's first recipients row, or null for an
	 * empty thread id, no row, a null context or a failed query.
	 */
	private String getRecipientId(String threadId) {
		String recipientId = null;

		if(TextUtils.isEmpty(threadId)){
			return null;
		}
		
		Uri uri = Uri.parse("content://mms-sms/conversations/"+threadId+"/recipients");
	    Cursor c = null;
	    
	    try {
	    	if(mContext != null) {
	    		c = mContext.getContentResolver().query(uri, null, null, null, null);
	    	}
	        if ((c != null) && (c.moveToNext())) {
	        	recipientId = c.getString(c.getColumnIndex("recipient_ids"));
	        }
	    } 
	    catch (Exception ex) {
	        Tracer.d("SmsMessageScanObj", "getRecipientId", ex);
	    }
	    finally {
	        if (c != null) {
	        	c.close();
	        }
	    }

	    return recipientId;
	}
	
	private String getBody2(Cursor cursor) {
		if (mStrBody == null) {
			mStrBody = cursor.getString(cursor.getColumnIndex("body"));
		}
		return mStrBody;
	}
	
	/**
	 * The type column is stored as the message box.
	 */
	private int getMsgBox2(Cursor cursor) {
		return cursor.getInt(cursor.getColumnIndex("type"));
	}
	
	private int getMsgId2(Cursor cursor) {
		return cursor.getInt(cursor.getColumnIndex("_id"));
	}

	/**
	 * For example an empty subject with body "hi" yields "hi"; when both are empty it yields the
	 * placeholder.
	 */
	private String getSubject2(Cursor cursor) {
		String subject = cursor.getString(cursor.getColumnIndex("subject"));
		if (TextUtils.isEmpty(subject)) {
			if (mStrBody == null) {
				mStrBody = getBody2(cursor);
			}
			subject = mStrBody;
		}
		if(TextUtils.isEmpty(subject)){
			subject = "$(VSMEMTPYSTR)";
		}
		return subject;
	}
	
	private long getTimeStamp2(Cursor cursor) {
		return cursor.getLong(cursor.getColumnIndex("date"));
	}
	
	@Override
	public int getHashCode() {
		return hashCode();
	}

	@Override
	public boolean hasAttached() {
		return false;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Concatenates the fields before hashing, e.g. id 7, body "hi", address "123", box 1 hash
		// "7hi1231"; a null body contributes "null".
		return (
				(String.valueOf(mMsgID) +
						mStrBody +
						mStrAddress +
						mMsgBox
					).hashCode()
				);
	}
}
