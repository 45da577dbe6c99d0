/*
 * Backs each ModuleStateManager property with one key in the inherited StateManagerImpl, which
 * reads and writes through the EncryptedPreferencesSettings given to the constructor. Each getter
 * and setter touches only its own key, so no property depends on another and they can be set in
 * any order. Unset longs read as 0 and unset booleans as false. pScoreData passes no default, so
 * its unset value comes from getString's own default.
 */
package com.android.mcafee.pscore.msging.storage

import android.app.Application
import com.android.fw.storage.state.impl.StateManagerImpl
import com.zenrivio.android.storage.EncryptedPreferencesSettings

class ModuleStateManagerImpl(
    val application: Application,
    settingsStorage: EncryptedPreferencesSettings
) : StateManagerImpl(settingsStorage),
    ModuleStateManager {

    /**
     * These key strings must stay unchanged, because values already stored under the old names
     * would no longer be found.
     */
    companion object {
        const val RECOMMENDATIONS = "recommendations"

        const val RECOMMENDATIONS_LAST_SYNC_TIME = "recommendations_last_sync_time"
        const val RECOMMENDATIONS_IS_SYNCED_ONCE = "recommendations_is_synced_once"
        const val PROTECTION_SCORE = "protection_score"
        const val PSCORE_LAST_SYNC_TIME = "pscore_last_sync_time"
        const val PSCORE_IS_SYNCED_ONCE = "pscore_is_synced_once"
        /**
         * User-action sync has a time key and a flag key but no payload key in this class.
         */
        const val USER_ACTIONS_LAST_SYNC_TIME = "useractions_last_sync_time"
        const val USER_ACTIONS_IS_SYNCED_ONCE = "useractions_is_synced_once"
    }

    override var pScoreData: String
        get() = getString(key = PROTECTION_SCORE)
        set(value) {
            setString(key = PROTECTION_SCORE, value = value)
        }

    /**
     * Unlike pScoreData, this getter passes an explicit empty default.
     */
    override var recommendationsData: String
        get() = getString(key = RECOMMENDATIONS, "")
        set(value) {
            setString(key = RECOMMENDATIONS, value = value)
        }

    /**
     * The pscore time and flag keys go with PROTECTION_SCORE; a value of 0 means no sync time has
     * been stored yet.
     */
    override var lastSyncedTimeInMillis: Long
        get() = getLong(key = PSCORE_LAST_SYNC_TIME, 0)
        set(value) {
            setLong(key = PSCORE_LAST_SYNC_TIME, value = value)
        }

    /**
     * The flag is stored apart from the timestamp, so setting lastSyncedTimeInMillis leaves this
     * flag unchanged, and the reverse.
     */
    override var isSyncedAtleastOnce: Boolean
        get() = getBoolean(key = PSCORE_IS_SYNCED_ONCE, false)
        set(value) {
            setBoolean(key = PSCORE_IS_SYNCED_ONCE, value = value)
        }

    override var lastUserActionSyncedTimeInMillis: Long
        get() = getLong(key = USER_ACTIONS_LAST_SYNC_TIME, 0)
        set(value) {
            setLong(key = USER_ACTIONS_LAST_SYNC_TIME, value = value)
        }

    override var isUserActionSyncedAtleastOnce: Boolean
        get() = getBoolean(key = USER_ACTIONS_IS_SYNCED_ONCE, false)
        set(value) {
            setBoolean(key = USER_ACTIONS_IS_SYNCED_ONCE, value = value)
        }

    override var lastRecommendationSyncedTimeInMillis: Long
        get() = getLong(key = RECOMMENDATIONS_LAST_SYNC_TIME, 0)
        set(value) {
            setLong(key = RECOMMENDATIONS_LAST_SYNC_TIME, value = value)
        }

    override var isRecommendationSyncedAtleastOnce: Boolean
        get() = getBoolean(key = RECOMMENDATIONS_IS_SYNCED_ONCE, false)
        set(value) {
            setBoolean(key = RECOMMENDATIONS_IS_SYNCED_ONCE, value = value)
        }
}
