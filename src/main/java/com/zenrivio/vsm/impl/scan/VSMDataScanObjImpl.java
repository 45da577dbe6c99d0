/*
 * Presents a core data scan object as the SDK's data scan object, forwarding data, display name,
 * ID and URI to the wrapped object without change.
 */
package com.zenrivio.vsm.impl.scan;

import com.zenrivio.dsf.scan.impl.DataScanObj;
import com.zenrivio.sdk.vsm.scan.VSMDataScanObj;

public class VSMDataScanObjImpl extends VSMDataScanObj {
	
	private final DataScanObj scanObj;

	public VSMDataScanObjImpl(DataScanObj scanObj) {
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
	public String getURI() {
		return scanObj.getURI();
	}

}
