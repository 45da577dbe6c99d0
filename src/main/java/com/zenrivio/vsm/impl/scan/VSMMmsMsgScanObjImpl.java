/*
 * Presents a core MMS message scan object as the SDK's MMS scan object, forwarding data, display
 * name, ID and URI to the wrapped object without change.
 */
package com.zenrivio.vsm.impl.scan;

import com.zenrivio.dsf.scan.impl.MmsMessageScanObj;
import com.zenrivio.sdk.vsm.scan.VSMMmsMsgScanObj;

public class VSMMmsMsgScanObjImpl extends VSMMmsMsgScanObj {
	
	private final MmsMessageScanObj scanObj;

	public VSMMmsMsgScanObjImpl(MmsMessageScanObj scanObj) {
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
