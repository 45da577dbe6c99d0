package com.zenrivio.sdk.vsm.scan;

/**
 * An infected object, holding the scanned object and its threats.
 */
public interface VSMInfectedObj {
    /**
     * getScanObj returns actual object being scanned, which can have corresponding threats listed under return object.
     *
     * @return obj
     */
    public VSMScanObj getScanObj();


    /**
     * Get the weight of this scan object.
     *
     * @return weight value.
     */
    public int getWeight();

    /**
     * Get the VSMContentType.
     *
     * @return VSMContentType.
     */
    public VSMContentType getContentType();

    /**
     * getThreats
     *
     * @return EvraVia[]
     */
    public EvraVia[] getThreats();
}
