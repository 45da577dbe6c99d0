/*
 * Walks the SMS rows of a content provider URI and yields one SmsMessageScanObj per row. open()
 * builds a selection from the inherited filters (base message ID or explicit ID list, message box
 * types, base timestamp), queries ordered by date, and keeps the cursor; findNext() then wraps the
 * row at mScanObjIndex and advances the progress fraction. reset() rewinds without re-querying,
 * and close() rewinds and releases the cursor. Until open() has stored a cursor, findNext()
 * returns null.
 */
package com.zenrivio.dsf.scan.impl;

import android.content.Context;
import android.database.Cursor;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.ScanObj;

import java.util.ArrayList;
import java.util.List;

/**
 * Message implementation of ScanObjEnumerator.
 */
public class SmsMessageEnumerator extends MessageBaseEnumerator {
	// Cursor of message history database
	private Cursor 	cursor = null;

	/**
	 * Constructor for message enumerator.
	 * @param context context to use.
	 */
	public SmsMessageEnumerator(Context context) {
		super(context, "content://sms/");
	}

	/**
	 * Constructor for message enumerator that only enumerates messages
	 * with an ID greater than the given one.
	 * @param context context to use.
	 * @param id base message ID.
	 */
	public SmsMessageEnumerator(Context context,int id){
		// Only messages whose _id is greater than id are selected; a positive id overrides any
		// explicit ID list in open().
		super(context,"content://sms/");
		mBaseMessageID = id;
	}
	
	/**
	 * Either list may be null or empty, which drops that clause from the selection.
	 */
	public SmsMessageEnumerator(Context context, List<Integer> msgBoxes, List<String> ids) {
		super(context, "content://sms/");
		mSpecifiedIDs = ids;
		mSpecifiedMsgBoxes = msgBoxes;
	}
	
	/**
	 * With time >= 0 only rows dated after it are read; the value -1000 selects no date filter and
	 * newest-first order.
	 */
	public SmsMessageEnumerator(Context context, String uri, long time) {
		super(context, uri);
		mBaseTimeStamp = time;
	}
	

	@Override
	public void close() {
		// Rewinds state before releasing the cursor, so findNext() returns null until open() runs
		// again.
		this.mScanObjIndex = 0;
		this.mCurrentProgress = 0;
		this.mNextScanObj = null;

		if (cursor != null) {
			cursor.close();
			cursor = null;
		}
	}

	@Override
	protected ScanObj findNext() {
		ScanObj scanObj = null;

		if (mContext == null || mUri == null || cursor == null) {
			return scanObj;
		}

		try {
			int count = cursor.getCount();
			// The do/while(false) is a block that the breaks can leave early.
			do {
				if (mScanObjIndex >= count) {
					// No more results.
					break;
				}
				// A row that cannot be reached ends the enumeration with null, like running past
				// count.
				if (!cursor.moveToPosition(mScanObjIndex)) {
					// Unexpected item.
					break;
				}
				scanObj = new SmsMessageScanObj(mContext, cursor);
				// Progress uses the incremented index, e.g. with 4 rows it is 0.25 after the first
				// row and 1.0 after the last.
				mCurrentProgress = (float)(++mScanObjIndex) / count;
			} while (false);
		} catch (Exception e) {
			// Failures are logged and the method returns whatever was built, which is null if
			// wrapping the row failed.
			Tracer.d("SmsMessageEnumerator", "findNext()", e);
		}

		return (scanObj);
	}

	@Override
	public String getEnumeratorName() {
		return (getClass().getName());
	}

	@Override
	public String getSupportedContentType() {
		return (ContentType.SMS.getTypeString());
	}

	@Override
	public void open() {
		if (mContext == null || mUri == null) {
			return;
		}
		
		// Releases the cursor from an earlier open() before it is replaced.
		if (cursor != null){
			cursor.close();
		}

					
		StringBuilder where = new StringBuilder();
		List<String> params = new ArrayList<String>();
		StringBuilder orderBy = new StringBuilder();
		
		// For example IDs ["5","9"] with boxes [1,2] give "(_id=? or _id=?) and (type=? or
		// type=?)" with params ["5","9","1","2"].
		if (mBaseMessageID>0){
			where.append("_id>? ");		
			params.add(String.valueOf(mBaseMessageID));
		}
		else if (mSpecifiedIDs != null && mSpecifiedIDs.size() > 0) {
			where.append("(");
			for(int i = 0 ; i < mSpecifiedIDs.size(); i++){
				if (i != 0) {
					where.append(" or ");
				}
				where.append("_id");
				where.append("=?");
				params.add(mSpecifiedIDs.get(i));
			}
			where.append(")");
		}
		
		// Box types are joined to any ID clause with "and".
		if (mSpecifiedMsgBoxes != null && mSpecifiedMsgBoxes.size() > 0) {
			if (where.length() > 0) {
				where.append(" and ");
			}
			where.append("(");
			for(int i = 0 ; i < mSpecifiedMsgBoxes.size(); i++){
				if (i != 0) {
					where.append(" or ");
				}
				where.append("type");
				where.append("=?");
				params.add(String.valueOf(mSpecifiedMsgBoxes.get(i)));
			}
			where.append(")");
		}
		
		if(mBaseTimeStamp>=0){
			if (where.length() > 0) {
				where.append(" and ");
			}
			where.append("date>?");
			params.add(String.valueOf(mBaseTimeStamp));
		}
		
		orderBy.append("date");
		
		// -1000 is below zero, so no date clause was added above; only the order changes.
		if(mBaseTimeStamp == -1000L) {
			// Make it last in first out. 
			orderBy.append(" DESC");
		}
		
		try {
			// If the query throws, the failure is only logged and findNext() yields nothing
			// useful.
			cursor = mContext.getContentResolver().query(
					mUri, 
					null, 
					where.toString(), 
					params.toArray(new String[0]),
					orderBy.toString()
			);
		} catch (Exception e) {
			Tracer.w("SmsMessageEnumerator", "open exception:", e);
		}
		// Each open() restarts the walk from the first row of the new cursor.
		mScanObjIndex = 0;
	}

	@Override
	public void reset() {
		// Only the position and progress are cleared; the cursor stays open and the next
		// findNext() reads its first row again.
		this.mScanObjIndex = 0;
		this.mCurrentProgress = 0;
		this.mNextScanObj = null;
	}
}
