/*
 * Exposes a core app scan object through the SDK's app scan object type, forwarding data, display
 * name, ID, package name and URI to the wrapped object unchanged.
 */
package com.zenrivio.vsm.impl.scan;

import com.zenrivio.dsf.scan.impl.AppScanObj;
import com.zenrivio.sdk.vsm.scan.VSMAppScanObj;

public class VSMAppScanObjImpl extends VSMAppScanObj {
	
	/**
	 * Set once in the constructor; every getter reads from it.
	 */
	private final AppScanObj scanObj;

	public VSMAppScanObjImpl(AppScanObj scanObj) {
		this.scanObj = scanObj;
	}

	@Override
	public byte[] getData() {
		return scanObj.getData();
	}
	
	@Override
	public String getDisplayName() {
		return scanObj.getDisplayName();
	}
	
	@Override
	public String getID() {
		return scanObj.getID();
	}

	@Override
	public String getPkgName() {
		return scanObj.getPkgName();
	}
	
	@Override
	public String getURI() {
		return scanObj.getURI();
	}

}
