package com.zenrivio.sdk.vsm.scan;

/**
 * Scan strategy
 */
public interface VSMScanStrategy {
    enum TECHNOLOGY {
        /**
         * Never use any technology to scan any content.
         */
        NONE,
        /**
         * use signature based scan technology first, if it fails detect anything,
         * then leverage cloud-based scan next for the content.
         */
        SIGNATURE,
        /**
         * always use the cloud server for scanning the content.
         */
        CLOUD,
        /**
         * Use 3P AI solution for scanning.
         */
        CAVE,
        /**
         * use both signature-based and cloud-based scan technologies during one scanning process.
         */
        ALL
    }

    /**
     * Get the specified technology to apply to the scanning object.
     *
     * @param scanObj VSMScanObj
     * @return technology
     *
     * @see VSMScanObj
     * @see TECHNOLOGY
     */
    TECHNOLOGY getTechnology(VSMScanObj scanObj);
}
