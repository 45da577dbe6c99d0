package com.android.mcafee.ngm.msging

import androidx.lifecycle.LiveData

interface NGMRepository {
    /**
     * Get card detail list data
     * @return [String] card detail list data.
     */
    fun getGetCardDetailListData(): String

    /**
     * Get last synced time
     * @return [Long] last synced time.
     */
    fun getLastSyncedTime(): Long

    /**
     * True, if synced at-least once.
     * @return [Boolean] false, if never synced
     */
    fun isSyncedAtLeastOneTime(): Boolean

    /**
     * Syncs the card detail list from server.
     * @return [LiveData] State change callback
     */
    fun syncGetCardDetailList(): LiveData<GetCardDetailListSyncState>

    /**
     * A sync goes from IDLE to PROGRESS, then to DONE or ERROR.
     */
    enum class GetCardDetailListSyncState {
        IDLE,
        PROGRESS,
        DONE,
        ERROR
    }
}
