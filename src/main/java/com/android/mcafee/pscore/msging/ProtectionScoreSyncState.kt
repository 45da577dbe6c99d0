/*
 * The states a sync moves through: IDLE, PROGRESS, then DONE or ERROR.
 */
package com.android.mcafee.pscore.msging

enum class ProtectionScoreSyncState {
    IDLE,
    PROGRESS,
    DONE,
    ERROR
}
