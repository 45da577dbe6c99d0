package com.zenrivio.sdk.vsm.content;

/**
 * Scan source for SMS messages.
 * @see ScanTextMessage
 * 
 *
 */
public class ScanTextMessages implements ScanMessageBase {
}
