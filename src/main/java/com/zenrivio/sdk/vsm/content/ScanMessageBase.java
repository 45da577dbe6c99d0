package com.zenrivio.sdk.vsm.content;

/**
 * A ScanMessageBase is the base level of messages which can be scanned.
 *
 */
public interface ScanMessageBase extends ScanSource {
}
