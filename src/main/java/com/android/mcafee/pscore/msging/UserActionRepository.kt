/*
 * Contract for uploading user actions, reporting whether and when an upload last succeeded, with
 * progress as ProtectionScoreSyncState.
 */
package com.android.mcafee.pscore.msging

import androidx.lifecycle.LiveData

interface UserActionRepository {
    fun getLastUserActionSyncedTime(): Long
    fun isUserActionSyncedAtLeastOneTime(): Boolean
    fun uploadUserActions(): LiveData<ProtectionScoreSyncState>
}
