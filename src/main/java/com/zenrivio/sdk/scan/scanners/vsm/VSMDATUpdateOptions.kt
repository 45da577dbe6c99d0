package com.zenrivio.sdk.scan.scanners.vsm

/**
 * List of update options supported by VSM
 */
object VSMDATUpdateOptions {
    /**
     * Keys are plain strings; callers must use these constants so spelling matches.
     */
    const val IS_DAT_UPDATE_REQUIRED = "update_dat"
    const val UPDATE_DAT_IF_NOT_UPDATED = "update_dat_if_not_updated"
}
