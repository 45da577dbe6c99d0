package com.zenrivio.sdk.vsm;

import com.zenrivio.sdk.vsm.content.ScanSource;

/**
 * Technologies are bit flags. Combine them with OR, for example SIGNATURES | CLOUD gives 0x3.
 */
public interface ScanStrategy {
	
	/**
	 * Technology none that just collects file/package info without calculating hash.
	 */
	public static final int TECHNOLOGY_NONE 	 = 0x00000000;
	   
	/**
	 * Technology for signatures
	 */
	public static final int TECHNOLOGY_SIGNATURES = 0x00000001;
	
	/**
	 * Technology for cloud
	 */
	public static final int TECHNOLOGY_CLOUD		 = 0x00000002;
	
	/**
	 * Technology all available
	 */
	public static final int TECHNOLOGY_ALL		 = 0xFFFFFFFF;
	
	/**
	 * Returns the corresponding technology to perform in scan.
	 * @param source the item passed by the engine for scan. You can choose one to apply it.
	 * @return the technologies to use in bit-wise unit. A caller can apply multiple 
	 *         technologies such as {@link #TECHNOLOGY_SIGNATURES} and {@link #TECHNOLOGY_CLOUD}
	 */
	public int getTechnology(ScanSource source);
}
