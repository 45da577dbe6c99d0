package com.zenrivio.sdk.vsm.content;

/**
 * A ScanInboxTextMessages is a VSM of message item defining all SMSs
 * in the INBOX.
 * 
 *
 */
public class ScanInboxTextMessages implements ScanMessageBase {

}
