package com.zenrivio.sdk.vsm.scan;

/**
 * This class represent MMS message object which needs to be scanned.
 *
 */
public abstract class VSMMmsMsgScanObj extends VSMBaseMsgScanObj {
    /**
     * Construct with VSMContentType.MMS.
     *
     */
    public VSMMmsMsgScanObj() {
        super(VSMContentType.MMS);
    }

}
