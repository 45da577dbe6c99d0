package com.zenrivio.sdk.vsm.scan;

/**
 * Policies to resolve infection.
 *
 * Threat policies resolver interface.
 */
public interface VSMScanPolicy {

    /**
     * Get the content type which is supported by the policy.
     *
     * @return the content type.
     *
     * @see VSMContentType
     */
    VSMContentType getSupportedContentType();

    /**
     * Compare two infection results and get your favorite.
     *
     * @param oldResult the old scan result.
     * @param newResult the new scan result.
     * @param selectedObject current selected infection instance, null by default.
     * @return the scan result you favor after comparison.
     *
     * @see VSMInfectedObj
     */
    VSMInfectedObj resolveInfection(VSMInfectedObj oldResult, VSMInfectedObj newResult, VSMInfectedObj selectedObject);

}
