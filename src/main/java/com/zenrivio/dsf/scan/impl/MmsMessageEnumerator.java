/*
 * Walks the MMS rows of a content provider one at a time as scan objects. open() builds a
 * selection from an ID filter, message boxes and a date floor, then queries sorted by date.
 * findNext() turns the row at the current index into an MmsMessageScanObj and moves the index and
 * progress forward. reset() rewinds the index over the same cursor, while close() also releases
 * it. findNext() returns null until open() has produced a cursor.
 */
package com.zenrivio.dsf.scan.impl;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.ScanObj;

import java.util.ArrayList;
import java.util.List;

/**
 * An implementation of enumerator to MMS message
 */
public class MmsMessageEnumerator extends MessageBaseEnumerator {
    private static final String LOG_TAG = "MmsMessageEnumerator";

    /**
     * Refreshed from the cursor on every read, so it tracks the current query's row count.
     */
    private int rowCount = 0;
    /**
     * Owned by this enumerator: set by open() and released by close().
     */
    private Cursor bodyCursor = null;

    /**
     * Constructor.
     * @param context
     */
    public MmsMessageEnumerator(Context context) {
        super(context, "content://mms/");
    }

    /**
     * Constructor.
     * @param context
     * @param baseMessageId
     */
    public MmsMessageEnumerator(Context context, int baseMessageId) {
        super(context, "content://mms/");
        mBaseMessageID = baseMessageId;
    }

    /**
     * Constructor.
     * @param context
     * @param msgBoxes
     */
    public MmsMessageEnumerator(Context context, List<Integer> msgBoxes) {
        super(context, "content://mms/");
        mSpecifiedMsgBoxes = msgBoxes;
    }

    /**
     * Constructor.
     * @param context
     * @param ids
     * @param msgBoxes
     */
    public MmsMessageEnumerator(Context context, List<Integer> msgBoxes, List<String> ids) {
        super(context, "content://mms/");
        mSpecifiedIDs = ids;
        mSpecifiedMsgBoxes = msgBoxes;
    }

    /**
     * Constructor.
     * @param context
     * @param uri
     * @param filterDate
     */
    public MmsMessageEnumerator(Context context, String uri, long filterDate) {
        super(context, uri);
        // A negative value turns off the date filter in open(), and -1000 also switches the sort
        // to newest first.
        mBaseTimeStamp = filterDate;
    }

    /**
     * Reads the row at mScanObjIndex and moves the index forward, so each call returns the next
     * row. Example: with 4 rows, index 0 yields progress 1/4 = 0.25 and the index becomes 1. Past
     * the last row, or when the cursor throws, the exception is logged and null is returned, which
     * ends the enumeration.
     */
    private ScanObj readNextMessage() {
        ScanObj scanObj = null;
        try {
            rowCount = bodyCursor.getCount();
            if (mScanObjIndex < rowCount && bodyCursor.moveToPosition(mScanObjIndex)) {
                scanObj = new MmsMessageScanObj(mContext, bodyCursor);
                mCurrentProgress = (float)(mScanObjIndex + 1) / rowCount;
                mScanObjIndex++;
            }
        } catch (Exception e) {
            Tracer.d(LOG_TAG, "doFindNextMessageBodyScanObj", e);
        }

        return scanObj;
    }

    @Override
    public void close() {
        // Clearing the index and the buffered item as well lets a later open() start again from
        // the first row.
        mScanObjIndex = 0;
        mCurrentProgress = 0f;
        mNextScanObj = null;
        if (bodyCursor != null) {
            bodyCursor.close();
            bodyCursor = null;
        }
    }

    @Override
    protected ScanObj findNext() {
        if (Tracer.isLoggable(LOG_TAG, Log.DEBUG)) {
            Tracer.d(LOG_TAG, "find next mBodyCursor = " + bodyCursor);
        }

        // There is no cursor to read when open() was never called.
        if (mContext == null || mUri == null || bodyCursor == null) {
            return null;
        }

        ScanObj currentBody = readNextMessage();
        if (currentBody != null) {
            final MessageBaseScanObj mmsBaseScanObj = (MessageBaseScanObj) currentBody;
            if (Tracer.isLoggable(LOG_TAG, Log.DEBUG)) {
                Tracer.d(LOG_TAG, "Msg Id = " + mmsBaseScanObj.getMsgId() + "\n" +
                        "Subject = " + mmsBaseScanObj.getSubject() + "\n" +
                        "Body = " + mmsBaseScanObj.getBody() + "\n" +
                        "Address = " + mmsBaseScanObj.getAddress() + "\n" +
                        "Box = " + mmsBaseScanObj.getMsgBox() + "\n" +
                        "Date = " + mmsBaseScanObj.getTimeStamp() + "\n" +
                        "Progress = " + mCurrentProgress);
            }
        }
        return currentBody;
    }

    @Override
    public String getEnumeratorName() {
        String subName = getClass().getName();
        return subName;
    }

    @Override
    public String getSupportedContentType() {
        String suppContentType = ContentType.MMS.getTypeString();
        return suppContentType;
    }

    @Override
    public void open() {
        // Re-opening releases the previous cursor before a new one is queried.
        if (bodyCursor != null) {
            bodyCursor.close();
        }
        mScanObjIndex = 0;
        mCurrentProgress = 0f;
        StringBuilder selection = new StringBuilder();
        ArrayList<String> selectionArgs = new ArrayList<String>();
        StringBuilder sort = new StringBuilder();

        // A base ID takes precedence, so an ID list is ignored whenever mBaseMessageID is
        // positive. With IDs ["5","9"] the clause is "(_id=? or _id=?)" with args ["5","9"].
        if (mBaseMessageID > 0) { // apply filter condition: mms messages with id > mBaseMessageID
            selection.append("_id" + ">? ");
            selectionArgs.add(String.valueOf(mBaseMessageID));
        } else if (mSpecifiedIDs != null && mSpecifiedIDs.size() > 0) { // apply the specified mms messages id
            selection.append("(");
            for (int i = 0; i < mSpecifiedIDs.size(); i++) {
                if (i != 0) {
                    selection.append(" or ");
                }
                selection.append("_id" + "=?");
                selectionArgs.add(mSpecifiedIDs.get(i));
            }
            selection.append(")");
        }

        // The box clause is ANDed onto any ID clause. Example: base ID 10 and boxes [1,2] give
        // "_id>?  and (msg_box=? or msg_box=?)" with args ["10","1","2"].
        if (mSpecifiedMsgBoxes != null && mSpecifiedMsgBoxes.size() > 0) { // apply the specified mms type of mmsBox, such as inbox, outbox, sent, etc.
            if (selection.length() > 0) {
                selection.append(" and ");
            }
            selection.append("(");

            for (int i = 0; i < mSpecifiedMsgBoxes.size(); i++) {
                if (i != 0) {
                    selection.append(" or ");
                }
                selection.append("msg_box" + "=?");
                selectionArgs.add(String.valueOf(mSpecifiedMsgBoxes.get(i)));
            }
            selection.append(")");
        }

        // Each placeholder gets one argument added in the same order, so clauses and arguments
        // stay aligned. A date floor of 0 appends " and date>?" with "0".
        if (mBaseTimeStamp >= 0) { // apply the mms messages filter condition:
                                   // messages with time_stamp > mBaseTimeStamp
            if (selection.length() > 0) {
                selection.append(" and ");
            }
            selection.append("date" + ">?");
            selectionArgs.add(String.valueOf(mBaseTimeStamp));
        }

        sort.append("date");
        // Only the exact value -1000 gives descending order; every other value sorts oldest first.
        if (mBaseTimeStamp == -1000L) {
            sort.append(" DESC");
        }

        // When the query throws, the error is logged and no new cursor is assigned.
        try {
            bodyCursor = mContext.getContentResolver().query(
                    mUri,
                    null,
                    selection.toString(),
                    selectionArgs.toArray(new String[0]),
                    sort.toString());
        } catch (SecurityException se) {
            // A SecurityException here means the app was not granted the permission needed to read
            // messages.
            Tracer.w(LOG_TAG, "[open]Permission Denial: android.permission.READ_SMS", se);
        } catch (Exception e) {
            Tracer.w(LOG_TAG, "ContentResolver query fail", e);
        }
    }

    @Override
    public void reset() {
        // The cursor stays open, so the next findNext() reads again from the first row without
        // querying again.
        mScanObjIndex = 0;
        mCurrentProgress = 0f;
        mNextScanObj = null;
    }
}
