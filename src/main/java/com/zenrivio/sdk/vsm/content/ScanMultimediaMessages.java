package com.zenrivio.sdk.vsm.content;

/**
 * Scan source for multimedia messages.
 * @see ScanMultimediaMessage
 *
 */
public class ScanMultimediaMessages implements ScanMessageBase {
}
