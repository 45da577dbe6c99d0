/*
 * Adapts the Auth0 SDK's Storage interface to the app's settings storage in AppStateManager. Each
 * store or remove call opens its own transaction, changes one key and commits right away. Reads go
 * through AppStateManager getters with a default value. A null value is written as a default
 * (false, 0 or "") rather than removing the key.
 */
package com.zenrivio.oauth.auth0

import com.android.mcafee.storage.AppStateManager
import com.auth0.android.authentication.storage.Storage

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthOStorage
@Inject constructor(val appStateManager: AppStateManager) : Storage {

    // A null here is saved as false, so a later read gives false, the same as for a key that was
    // never stored.
    override fun store(name: String, value: Boolean?) {
        appStateManager.mSettingsStorage.transaction()
            .putBoolean(name, value ?: false)
            .commit()
    }

    override fun store(name: String, value: Int?) {
        appStateManager.mSettingsStorage.transaction()
            .putInt(name, value ?: 0)
            .commit()
    }

    override fun store(name: String, value: Long?) {
        appStateManager.mSettingsStorage.transaction()
            .putLong(name, value ?: 0)
            .commit()
    }

    override fun store(name: String, value: String?) {
        appStateManager.mSettingsStorage.transaction()
            .putString(name, value ?: "")
            .commit()
    }

    // Only this method deletes a key; storing null never does.
    override fun remove(name: String) {
        appStateManager.mSettingsStorage.transaction()
            .remove(name)
            .commit()
    }

    override fun retrieveBoolean(name: String): Boolean? {
        return appStateManager.getBoolean(name, false)
    }

    override fun retrieveInteger(name: String): Int? {
        return appStateManager.getInt(name, 0)
    }

    override fun retrieveLong(name: String): Long? {
        return appStateManager.getLong(name, 0)
    }

    override fun retrieveString(name: String): String? {
        return appStateManager.getString(name, "")
    }
}
