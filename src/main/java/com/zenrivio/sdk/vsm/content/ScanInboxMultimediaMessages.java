package com.zenrivio.sdk.vsm.content;

/**
 * A ScanInboxMultimedia message is a VSM of message item defining all multimedia
 * messages in the INBOX.
 * 
 *
 */
public class ScanInboxMultimediaMessages implements ScanMessageBase {

}
