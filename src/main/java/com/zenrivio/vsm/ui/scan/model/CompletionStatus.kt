/*
 * Maps a status string to a constant, ignoring case. Any unknown or empty string falls back to
 * COMPLETED, not FAILED.
 */
package com.zenrivio.vsm.ui.scan.model

enum class CompletionStatus {
    FAILED,
    CANCEL,
    COMPLETED;

    companion object {
        fun getCompletionStatus(status: String): CompletionStatus {
            values().forEach {
                if (it.name.equals(status, true)) {
                    return it
                }
            }
            return COMPLETED
        }
    }
}
