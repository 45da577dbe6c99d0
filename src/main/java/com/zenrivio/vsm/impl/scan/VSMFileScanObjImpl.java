/*
 * Presents a core file scan object as the SDK's file scan object, forwarding data, display name,
 * ID and URI to the wrapped object without change.
 */
package com.zenrivio.vsm.impl.scan;

import com.zenrivio.dsf.scan.impl.FileScanObj;
import com.zenrivio.sdk.vsm.scan.VSMFileScanObj;

public class VSMFileScanObjImpl extends VSMFileScanObj {
	
	private final FileScanObj scanObj;

	public VSMFileScanObjImpl(FileScanObj scanObj) {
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
