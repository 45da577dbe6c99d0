/*
 * Keeps EULA and privacy URLs and versions in encrypted preferences through the inherited
 * getString and setString helpers. It also supplies default versions and localized default URLs.
 * The default URLs pass through buildLocalizedUrl, which applies the user's culture from the
 * UserInfoProvider each time they are read.
 */
package com.android.mcafee.activation.storage

import com.android.fw.storage.state.impl.StateManagerImpl
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.url.URLBuilder
import com.zenrivio.android.storage.EncryptedPreferencesSettings

class ModuleStateManagerImpl(
    mSettingsStorage: EncryptedPreferencesSettings,
    val mUserInfoProvider: UserInfoProvider
) : StateManagerImpl(mSettingsStorage), ModuleStateManager {

    companion object {
        const val EVENT_ID_CSP_TOKEN = "csptoken"

        const val EULA_VERSION_DEFAULT = "v1.0"

        const val PRIVACY_VERSION_DEFAULT = "Default"

    }

    override var eulaLicenseURL: String
        get() = getString(AppStateManager.Config.EULA_LICENCE_URL.key, "")

        set(value) {
            setString(AppStateManager.Config.EULA_LICENCE_URL.key, value)
        }

    override var eulaPrivacyURL: String
        get() = getString(AppStateManager.Config.EULA_PRIVACY_URL.key, "")

        set(value) {
            setString(AppStateManager.Config.EULA_PRIVACY_URL.key, value)
        }

    /**
     * The fallback passed here is an empty string, not defaultEulaVersion, so an unset value reads
     * as empty rather than v1.0.
     */
    override var eulaVersion: String
        get() = getString("eula_version", "")

        set(value) {
            setString("eula_version", value)
        }

    /**
     * Unlike eulaVersion, the fallback here is defaultPrivacyVersion, so an unset value reads as
     * Default.
     */
    override var privacyVersion: String
        get() = getString("privacy_version", defaultPrivacyVersion)

        set(value) {
            setString("privacy_version", value)
        }

    override val defaultEulaVersion: String
        get() = EULA_VERSION_DEFAULT

    override val defaultPrivacyVersion: String
        get() = PRIVACY_VERSION_DEFAULT


    /**
     * Empty input is returned unchanged and never reaches URLBuilder. Any other input has its
     * locale set from mUserInfoProvider.culture, so the result can change whenever the user's
     * culture changes.
     */
    private fun buildLocalizedUrl(url: String): String {
        var modifiedUrl = url
        if (modifiedUrl.isNotEmpty()) {
            modifiedUrl = URLBuilder(url).setLocale(mUserInfoProvider.culture).build()
        }
        return modifiedUrl
    }

    /**
     * Rebuilt on every access rather than cached, so it follows the current culture.
     */
    override val defalutEulaLicenseUrl: String
        get() = buildLocalizedUrl("https://www.vendor.example/legal?tab=licence&culture=<locale>")

    override val defaultEulaPrivacyUrl: String
        get() = buildLocalizedUrl("https://www.vendor.example/legal?tab=licence&culture=<locale>")
}
