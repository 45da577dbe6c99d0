/*
 * Reads the two DAT update flags from a ScanOption through the wrapper's getBoolean. A missing
 * update flag means no update is required. A missing update-if-not-updated flag defaults to true.
 */
package com.zenrivio.scan.scanners.vsm

import com.zenrivio.scan.utils.ScanOptionWrapper
import com.zenrivio.sdk.scan.ScanOption

class VSMDATUpdateOption(scanOption: ScanOption) : ScanOptionWrapper(scanOption) {
    fun datUpdateRequired(): Boolean {
        return getBoolean(IS_DAT_UPDATE_REQUIRED) ?: false
    }

    fun updateDatIfNotUpdated(): Boolean {
        return getBoolean(UPDATE_DAT_IF_NOT_UPDATED) ?: true
    }

    companion object {
        const val IS_DAT_UPDATE_REQUIRED = "update_dat"
        const val UPDATE_DAT_IF_NOT_UPDATED = "update_dat_if_not_updated"
    }
}
