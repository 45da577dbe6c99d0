/*
 * Maps text to a status ignoring case, so "failed" gives FAILED; unknown or empty text counts as
 * COMPLETED.
 */
package com.zenrivio.scan.scanners.vsm.scan.model

enum class CompletionStatus{
    FAILED,
    CANCEL,
    COMPLETED;

    companion object {
        fun getCompletionStatus(status: String): CompletionStatus {
            for (item in values()) {
                if (item.name.equals(status, ignoreCase = true)) {
                    return item
                }
            }
            return COMPLETED
        }
    }
}
