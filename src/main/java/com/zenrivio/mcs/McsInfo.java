package com.zenrivio.mcs;

/**
 * Information about the library: its version, the unified version of its data and the scanners
 * available. Built by the native library.
 */
public class McsInfo
{
	/** Version of the library. */
	private String mcsVer;

	/** Unified version of the data used by the scanners. */
	private String unifiedVer;

	/** Scanners available. */
	private McsScannerInfo[] scannerInfo;

	public McsInfo( String mcsVer, String unifiedVer, McsScannerInfo[] scannerInfo ) {
		this.mcsVer = mcsVer;
		this.unifiedVer = unifiedVer;
		this.scannerInfo = scannerInfo;
	}

	public String getMcsVer() {
		return mcsVer;
	}

	public String getUnifiedVer() {
		return unifiedVer;
	}

	public McsScannerInfo[] getScannerInfo() {
		return scannerInfo;
	}
}
