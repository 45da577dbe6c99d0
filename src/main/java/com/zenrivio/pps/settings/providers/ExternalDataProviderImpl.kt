/*
 * Backs ExternalDataProvider with AppStateManager for identifiers and settings, and with
 * FeatureManager for feature checks; settings are kept as text and parsed again on each read.
 */
package com.zenrivio.pps.settings.providers

import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import org.json.JSONException
import org.json.JSONObject

class ExternalDataProviderImpl(
        private val mAppStateManager: AppStateManager,
        private val featureManager: FeatureManager): ExternalDataProvider {

    override fun getAppID(): String {
       return mAppStateManager.cspAppId
    }

    override fun getDeviceID(): String {
        return mAppStateManager.cspClientId
    }

    /**
     * Builds a new JSONObject from the stored text on every call, so text that is not valid JSON
     * throws JSONException here rather than when it was saved.
     */
    @Throws(JSONException::class)
    override fun getSettingsJSON(): JSONObject {
        return JSONObject(mAppStateManager.settingsJSON)
    }

    override fun isFeatureEnabled(feature: Feature): Boolean {
        return featureManager.isFeatureVisible(feature)
    }

    override fun saveSettingsJSON(settingJSON: String) {
        mAppStateManager.settingsJSON = settingJSON
    }

}
