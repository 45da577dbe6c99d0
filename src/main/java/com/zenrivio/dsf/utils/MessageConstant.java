/*
 * Gathers the column names and content URI strings used to query the platform SMS and MMS message
 * providers, plus a draft-box number and an id separator.
 */
package com.zenrivio.dsf.utils;

public class MessageConstant {
    public static final int MESSAGE_DRAFT_BOX = 3;
    public static final String STR_COLUMN_RECIPIENT_IDS = "recipient_ids";
    public static final String STR_CT_SMIL = "application/smil";
    public static final String STR_ID_SEPARATOR = ":";
    public static final String STR_MMS_COLUMN_ADDR = "address";
    public static final String STR_MMS_COLUMN_ATTACH = "_data";
    public static final String STR_MMS_COLUMN_ATTACH_NAME = "cl";
    public static final String STR_MMS_COLUMN_BODY = "text";
    /**
     * The box column differs by provider: MMS uses "msg_box", while SMS keeps the box in "type",
     * which is also the name of the MMS type column, so pick the constant by provider rather than
     * by value.
     */
    public static final String STR_MMS_COLUMN_BOX = "msg_box";
    public static final String STR_MMS_COLUMN_CT = "ct";
    public static final String STR_MMS_COLUMN_DATE = "date";
    public static final String STR_MMS_COLUMN_ID = "_id";
    public static final String STR_MMS_COLUMN_MID = "m_id";
    public static final String STR_MMS_COLUMN_SUBJECT = "sub";
    public static final String STR_MMS_COLUMN_TRID = "tr_id";
    public static final String STR_MMS_COLUMN_TYPE = "type";
    /**
     * These are path segments to append to an MMS URI, not full URIs; the part segment ends in a
     * slash and the address segment does not.
     */
    public static final String STR_MMS_URI_ADDR = "/addr";
    public static final String STR_MMS_URI_PART = "/part/";
    /**
     * SMS and MMS share "address", "date" and "_id", so either set of constants yields the same
     * strings for those columns.
     */
    public static final String STR_SMS_COLUMN_ADDR = "address";
    public static final String STR_SMS_COLUMN_BODY = "body";
    public static final String STR_SMS_COLUMN_BOX = "type";
    public static final String STR_SMS_COLUMN_DATE = "date";
    public static final String STR_SMS_COLUMN_ID = "_id";
    public static final String STR_SMS_COLUMN_SUBJECT = "subject";
    public static final String STR_SMS_COLUMN_THREADID = "thread_id";
    public static final String STR_URI_CANONICAL_ADDR = "canonical-address";
    public static final String STR_URI_MMS = "content://mms/";
    public static final String STR_URI_MMS_INBOX = "content://mms/inbox";
    public static final String STR_URI_MMS_SMS = "content://mms-sms/";
    public static final String STR_URI_SMS = "content://sms/";
    public static final String STR_URI_SMS_INBOX = "content://sms/inbox";
}
