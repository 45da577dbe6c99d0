/*
 * Stores sync time, the synced-once flag and card-list text under fixed keys through the helpers
 * inherited from StateManagerImpl. The default card list comes from a bundled JSON asset that is
 * read once and then cached.
 */
package com.android.mcafee.ngm.msging.storage

import android.app.Application
import com.android.fw.storage.state.impl.StateManagerImpl
import com.zenrivio.android.storage.EncryptedPreferencesSettings

class ModuleStateManagerImpl(
    val application: Application,
    mSettingsStorage: EncryptedPreferencesSettings
) : StateManagerImpl(mSettingsStorage), ModuleStateManager {

    private var cardDetailListCache: String? = null

    override var lastSyncedTimeInMillis: Long
        get() = getLong("last_sync_time",0L)
        set(value) = setLong("last_sync_time", value)

    override var isSyncedAtleastOnce: Boolean
        get() = getBoolean("is_synced_once", false)
        set(value) = setBoolean("is_synced_once", value)

    override var cardDetailListData: String
        get() = getString("card_detail_list", getDefaultCardDetailListData())
        set(value) = setString("card_detail_list", value)

    override fun getDefaultCardDetailListData(): String {
        // An empty cached string counts as a miss, so an empty asset is read again on every call.
        if (!cardDetailListCache.isNullOrEmpty()) return cardDetailListCache!!

        return try {
            val inputStream = application.assets.open("dashboard_cards.json")
            cardDetailListCache = inputStream.bufferedReader().use { it.readText() }
            cardDetailListCache!!
        } catch (ex: Exception) { "" }
    }
}
