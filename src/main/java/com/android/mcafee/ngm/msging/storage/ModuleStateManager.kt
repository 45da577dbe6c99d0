/*
 * Declares stored sync time, a synced-once flag and card-list text with a default.
 */
package com.android.mcafee.ngm.msging.storage

interface ModuleStateManager {
    var lastSyncedTimeInMillis: Long
    var isSyncedAtleastOnce: Boolean
    var cardDetailListData: String
    fun getDefaultCardDetailListData(): String
}
