/*
 * Contract for app and device identifiers, feature checks, and for reading and storing the
 * settings JSON.
 */
package com.zenrivio.pps.settings.providers

import com.android.mcafee.features.Feature
import org.json.JSONException
import org.json.JSONObject

interface ExternalDataProvider {

    /**
     * Fails with JSONException when the stored settings cannot be parsed.
     */
    @Throws(JSONException::class)
    fun getSettingsJSON() : JSONObject
    fun getAppID() : String
    fun getDeviceID(): String
    fun isFeatureEnabled(feature: Feature) : Boolean
    fun saveSettingsJSON(settingJSON: String)

}
