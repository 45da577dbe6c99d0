package com.zenrivio.vsm.ui.vsm

/**
 * How a scan handles the DAT update before it runs.
 */
enum class ScanOption {
    /**
     * SDK will do nothing regarding DAT update.
     */
    DoNotUpdate,

    /**
     * SDK will check for DAT versions and update DAT if not already done.
     */
    UpdateDatIfNotUpdated,

    /**
     * Force update DAT.
     */
    ForceUpdateDat
}
