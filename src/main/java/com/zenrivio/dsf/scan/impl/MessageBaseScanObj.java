package com.zenrivio.dsf.scan.impl;

import android.content.Context;
import android.text.TextUtils;

import com.zenrivio.dsf.scan.core.ScanObj;

import java.io.UnsupportedEncodingException;

/**
 * An abstract class related to message scanning
 */
public abstract class MessageBaseScanObj extends ScanObj {

    /**
     * Sentinel stored in place of an empty field; the display-name fallback treats it the same as
     * an empty or null subject.
     */
    protected static final String STR_EMPTY_VALUE = "$(VSMEMTPYSTR)";

    protected String mStrAddress;
    protected String mStrBody;
    protected String mStrSubject;
    protected String mStrUri;
    protected String mAttachmentName;
    protected int mMsgBox = -1;
    protected int mAttachmentID = 0;
    protected int mMsgID;
    protected long mTimeStamp = 0;
    protected String mTransactionId;
    protected Context mContext;

    public MessageBaseScanObj(Context context, String name, String uri) {
        super(name);
        if (context != null) {
            mContext = context.getApplicationContext();
        }
        mStrUri = uri;
    }

    /**
     * Falls back from subject to body to attachment name, so the result is never null; an empty
     * string comes back when all three are empty or the sentinel.
     */
    private String resolveDisplaySubject() {
        String subject = mStrSubject;
        if (TextUtils.isEmpty(subject) || STR_EMPTY_VALUE.equals(subject)) {
            subject = TextUtils.isEmpty(mStrBody) ? "" : mStrBody;
        }

        if (TextUtils.isEmpty(subject) || STR_EMPTY_VALUE.equals(subject)) {
            subject = !TextUtils.isEmpty(mAttachmentName) ? mAttachmentName : "";
        }

        // Only a string whose chars all fit in ISO-8859-1 survives the round trip unchanged; such
        // a string is re-read as UTF-8 bytes when those bytes decode cleanly, while any string
        // holding a char above U+00FF is returned as is.
        try {
            if (subject.equals(new String(subject.getBytes("ISO-8859-1"), "ISO-8859-1"))) {
                String decoded = new String(subject.getBytes("ISO-8859-1"), "UTF-8");
                if (decoded.indexOf('\uFFFD') < 0) {
                    subject = decoded;
                }
            }

        } catch (UnsupportedEncodingException e) {
            // just ignore it
        }

        return subject;
    }

    /**
     * Equality rests on hashCode alone and needs the exact same runtime class, so two different
     * messages whose hashes collide compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (this == obj) {
            equal = true;
        } else if (obj != null) {
            if (obj.getClass() == getClass()) {
                equal = ((MessageBaseScanObj)obj).hashCode() == this.hashCode();
            }
        }

        return equal;
    }

    /**
     * Get the message sender/receiver
     * @return sender/receiver address
     */
    public String getAddress() {
        return mStrAddress;
    }

    /**
     * Get the body of current message, only for MMS/SMS message
     * @return SMS/MMS body
     */
    public String getBody() {
        return mStrBody;
    }

    @Override
    public byte[] getData() {
        // Uses the platform default charset, so the bytes for a non-ASCII body depend on the
        // device setting.
        return (mStrBody != null) ? mStrBody.getBytes() : null;
    }

    @Override
    public String getDisplayName() {
        return resolveDisplaySubject();
    }

    /**
     * Get hash code of current message
     * @return the hash code of current message
     */
    public abstract int getHashCode();

    @Override
    public String getID() {
        // For box 3 the timestamp and attachment id are left out of the ID, so it stays the same
        // if they change; e.g. id 12 in box 3 gives "12:0:0:3".
        return (3 == mMsgBox) ? String.valueOf(mMsgID) + ":0:0:" + mMsgBox
                              : String.valueOf(mMsgID) + ":" + String.valueOf(mTimeStamp) + ":" + mAttachmentID + ":" + mMsgBox;
    }

    /**
     * Get the message box id of current message
     * @return the message box
     */
    public int getMsgBox() {
        return mMsgBox;
    }

    /**
     * Get message id of current message, which is the database record id for system
     * database
     * @return
     */
    public int getMsgId() {
        return mMsgID;
    }

    @Override
    public DataType getObjType() {
        return DataType.DATA;
    }

    /**
     * Get the subject of current message, only for MMS/SMS message
     * @return the subject of current message
     */
    public String getSubject() {
        return mStrSubject;
    }

    /**
     * Get time stamp of current message
     * @return
     */
    public long getTimeStamp() {
        return mTimeStamp;
    }

    /**
     * Get the transaction id of message, only for MMS
     * @return
     */
    public String getTransactionId() {
        return mTransactionId;
    }

    @Override
    public String getURI() {
        return null;
    }

    /**
     * Get the uri string of message, such as content://mms/XXX
     * @return
     */
    public String getUri() {
        return mStrUri;
    }

    /**
     * Has attached part of current message or not
     * @return true if attached
     */
    public abstract boolean hasAttached();

    @Override
    public int hashCode() {
        // Null fields are joined as the text "null", so a null subject and the literal subject
        // "null" hash alike.
        return (String.valueOf(mMsgID) + mStrSubject + mStrBody + mStrAddress + mMsgBox
                + mAttachmentName).hashCode(); // check mAttachmentName to diff
                                               // MMS-message
    }

}
