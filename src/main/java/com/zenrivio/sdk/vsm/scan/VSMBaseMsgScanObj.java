package com.zenrivio.sdk.vsm.scan;

/**
 * VSMBaseMsgScanObj is the base class of the message scan objects.
 */
public abstract class VSMBaseMsgScanObj extends VSMScanObj {
    protected VSMBaseMsgScanObj(VSMContentType type) {
        super(type);
    }

}
