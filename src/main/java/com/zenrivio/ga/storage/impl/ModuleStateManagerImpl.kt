/*
 * Persists the GA install referrer in encrypted settings as a string, together with the second at
 * which it was saved, and mirrors each save into AppStateManager. Reads go through the inherited
 * StateManagerImpl getters. An empty stored string counts as nothing saved and yields null.
 */
package com.zenrivio.ga.storage.impl

import com.android.fw.storage.state.impl.StateManagerImpl
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import com.zenrivio.ga.fw.GAReferrerDetail
import com.zenrivio.ga.storage.ModuleStateManager

class ModuleStateManagerImpl(mSettingsStorage : EncryptedPreferencesSettings,
                             private val mAppStateManager: AppStateManager) :
    StateManagerImpl(mSettingsStorage), ModuleStateManager {

    companion object {
        const val KEY_GA_REF = "ga_referrer"
        const val KEY_GA_REF_TIMESTAMP = "ga_referrer_time_seconds"
    }

    override fun getGAReferrerDetails(): GAReferrerDetail? {

        val gaReferrerStr = getString(KEY_GA_REF, "")
        gaReferrerStr.apply {
            if (gaReferrerStr.isNotEmpty()) {
                return GAReferrerDetail.getGAReferrerDetail(gaReferrerStr)
            }
        }
        return null
    }

    override fun getGAReferrerFetchedTimeInSeconds(): Long {
        // Returns 0 when no referrer has ever been saved, so callers can treat 0 as never fetched.
        return getLong(KEY_GA_REF_TIMESTAMP, 0)
    }

    override fun saveGAReferrerDetails(gaReferrerDetails: GAReferrerDetail) {
        val gaReferrerStr = gaReferrerDetails.toString()
        setString(KEY_GA_REF, gaReferrerStr)
        // Integer division drops the milliseconds; for example, 5,999 ms becomes 5 s.
        setLong(KEY_GA_REF_TIMESTAMP,(System.currentTimeMillis()/1000))

        // The same string is parsed a second time, into AppStateManager's own GAReferrerDetail
        // type, so both stores are filled from one serialized value.
        mAppStateManager.gaInstallReferrer =
            AppStateManager.GAReferrerDetail.getGAReferrerDetail(
                gaReferrerStr
            )
        
    }
}
