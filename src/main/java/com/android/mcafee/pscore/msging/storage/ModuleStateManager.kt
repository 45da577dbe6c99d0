/*
 * Declares the persisted state for protection score messaging: the score and recommendation
 * payload strings, plus a last-sync time and a synced-once flag for each of three syncs.
 */
package com.android.mcafee.pscore.msging.storage

interface ModuleStateManager {
    var pScoreData: String
    var recommendationsData: String

    var lastSyncedTimeInMillis: Long
    var isSyncedAtleastOnce: Boolean

    var lastUserActionSyncedTimeInMillis: Long
    var isUserActionSyncedAtleastOnce: Boolean

    var lastRecommendationSyncedTimeInMillis: Long
    var isRecommendationSyncedAtleastOnce: Boolean
}
