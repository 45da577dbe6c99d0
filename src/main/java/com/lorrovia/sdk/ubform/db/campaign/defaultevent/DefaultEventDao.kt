package com.lorrovia.sdk.ubform.db.campaign.defaultevent

import kotlinx.coroutines.flow.Flow

/**
 * Stored values of the default (system) event rules: targeting draws by key and the app launch
 * time.
 */
internal interface DefaultEventDao {
    fun getTracking(key: String): Flow<String?>

    fun updateTracking(key: String, value: String): Flow<Int>

    fun getAppLaunchTime(): Flow<Long>
}
