/*
 * Enumerates update states and parses them by case-insensitive name match, so "succeeded" gives
 * SUCCEEDED.
 */
package com.zenrivio.vsm.ui.update.model

enum class VSMUpdateStatus {
    READY,
    CONNECTING,
    DOWNLOADING,
    INSTALLING,
    CANCELLING,
    CANCELED,
    FAILED,
    SUCCEEDED;

    companion object {
        fun getStatus(status: String): VSMUpdateStatus {
            for (vsmUpdateStatus in values()) {
                if (vsmUpdateStatus.name.equals(status, ignoreCase = true)) return vsmUpdateStatus
            }
            // Empty or unknown text falls back to READY.
            return READY
        }
    }
}
