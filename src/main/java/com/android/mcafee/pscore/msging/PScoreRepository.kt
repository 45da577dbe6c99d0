/*
 * Contract for reading the stored protection score and its sync time and for starting a sync,
 * whose state is observed through the returned LiveData. The constants are keys shared by actions
 * and events.
 */
package com.android.mcafee.pscore.msging

import androidx.lifecycle.LiveData

interface PScoreRepository {

    companion object {
        const val ACTION = "com.zenrivio.pscore.sync.success"
        const val KEY_DATA = "data"
        const val KEY_LAST_SYNCED_TIME = "last_synced_time"
        const val KEY_IS_SUCCESS = "isSuccess"
    }

    fun getPScoreData(): String
    fun getLastSyncedTime(): Long
    fun isSyncedAtLeastOneTime(): Boolean
    fun syncGetPScore(): LiveData<ProtectionScoreSyncState>
}
