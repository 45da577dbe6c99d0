/*
 * Presents a core SMS message scan object as the SDK's SMS scan object, forwarding data, display
 * name, ID and URI to the wrapped object without change.
 */
package com.zenrivio.vsm.impl.scan;

import com.zenrivio.dsf.scan.impl.SmsMessageScanObj;
import com.zenrivio.sdk.vsm.scan.VSMSmsMsgScanObj;

public class VSMSmsMsgScanObjImpl extends VSMSmsMsgScanObj {
	
	private final SmsMessageScanObj scanObj;

	public VSMSmsMsgScanObjImpl(SmsMessageScanObj scanObj) {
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
