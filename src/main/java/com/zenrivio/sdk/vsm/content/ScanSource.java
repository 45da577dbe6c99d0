package com.zenrivio.sdk.vsm.content;

/**
 * A scan source represents any object which can be scanned.
 *
 */
public interface ScanSource {
}
