package com.zenrivio.sdk.wifi.builder;

import com.zenrivio.sdk.framework.config.SDKCommonConfig;

/** Config of the Wifi SDK component */
public class WifiConfig extends SDKCommonConfig {
	/**
	 * Whether the file is encrypted
	 */
	public boolean isFileEncrypted;
	
	/** Constructor of WifiConfig */
	public WifiConfig(
        boolean enabled, 
        int logLevel, 
        String storeLocation) {
		// isFileEncrypted is not a constructor argument, so it is false until set directly on the
		// instance.
		super(enabled, logLevel, storeLocation);
	}
}
