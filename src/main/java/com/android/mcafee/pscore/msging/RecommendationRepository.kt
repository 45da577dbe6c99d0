/*
 * Contract for reading stored recommendations and their sync details, and for starting a sync that
 * reports its ProtectionScoreSyncState.
 */
package com.android.mcafee.pscore.msging

import androidx.lifecycle.LiveData

interface RecommendationRepository {
    fun getRecommendationsData(): String
    fun getRecommendationLastSyncedTime(): Long
    fun isRecommendationSyncedAtLeastOneTime(): Boolean
    fun syncGetRecommendations(): LiveData<ProtectionScoreSyncState>
}
