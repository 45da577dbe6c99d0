/*
 * Base for enumerators that walk messages under one content URI and hand them to the scanner. A
 * subclass supplies findNext; hasNext calls it once and keeps the result as a lookahead, and next
 * returns that object, or searches if none is held, tagging it with the current progress and
 * urgency before clearing the lookahead. Weight defaults to 0.5 and urgency to 0 until the setters
 * change them.
 */
package com.zenrivio.dsf.scan.impl;

import android.content.Context;
import android.net.Uri;

import com.zenrivio.android.debug.LeakTracer;
import com.zenrivio.dsf.scan.core.ContentEnumerator;
import com.zenrivio.dsf.scan.core.ScanObj;

import java.util.List;

public abstract class MessageBaseEnumerator implements ContentEnumerator {


    public static final long DESC_DATE = -1000;

    protected Context mContext = null;
    protected Uri mUri = null;
    protected ScanObj mNextScanObj = null;
    protected float mCurrentProgress = 0.0f;

    protected int mScanObjIndex = 0;
    protected List<String> mSpecifiedIDs = null;

    protected List<Integer> mSpecifiedMsgBoxes = null;
    protected long mBaseTimeStamp = -1;
    protected int mBaseMessageID = -1;

    private int urgency;
    private float weight = 0.5f;

    public MessageBaseEnumerator(Context context, String uri) {
        if (context != null) {
            this.mContext = context.getApplicationContext();
        }

        this.mUri = Uri.parse(uri);
        LeakTracer.m(this, "MessageBaseEnumerator");
    }

    @Override
    public abstract String getSupportedContentType();

    @Override
    public float getWeight() {
        return weight;
    }

    @Override
    public boolean hasNext() {
        // findNext is called only when nothing is held, so repeated hasNext calls do not skip
        // messages.
        if (mNextScanObj == null) {
            mNextScanObj = findNext();
        }
        return mNextScanObj != null;
    }

    @Override
    public ScanObj next() {
        // When next is called without a prior hasNext, it searches directly; a null result is
        // returned untagged.
        ScanObj scanObj = mNextScanObj;
        if (scanObj == null) {
            scanObj = findNext();
        }
        if (scanObj != null) {
            scanObj.attachToken("DeviceContentEnumerator.Progress",
                                mCurrentProgress);
            scanObj.setUrgency(urgency);
        }
        mNextScanObj = null;

        return scanObj;
    }

    /**
     * Subclasses return the next message object, or null when no messages are left; they are
     * expected to update mCurrentProgress, which next reads.
     */
    protected abstract ScanObj findNext();

    public final void setUrgency(int urgency) {
        this.urgency = urgency;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
