/*
 * Lists the states of an update; getStatus matches names ignoring case, so "failed" gives FAILED
 * and any unknown string gives READY.
 */
package com.zenrivio.scan.scanners.vsm.scan.model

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
            values().forEach { scanType ->
                if (scanType.name.equals(status, true)) {
                    return scanType
                }
            }
            return READY
        }
    }

}
