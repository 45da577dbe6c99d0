/*
 * Pushes, pulls and deletes per-feature settings through Retrofit APIs for account and device
 * scopes, announces outcomes as events on the command bus, and reports REST failures to error
 * analytics. Writes meant to survive failure are kept in one JSON document held by the external
 * data provider, keyed by setting-type name, then feature key, then setting name. A successful
 * replay empties a feature's entry and a failed one rewrites it. Public methods flush that store
 * before fetching or after merging a new value, and fetched values go one by one to the settings
 * update manager. Every call is enqueued, so its events arrive after the public method returns.
 */
package com.zenrivio.pps.settings

import android.app.Application
import com.android.mcafee.common.utils.Utils
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.features.Feature
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import com.zenrivio.pps.settings.account.AccountSettingApi
import com.zenrivio.pps.settings.account.PrivateAccountSettingApi
import com.zenrivio.pps.settings.device.DeviceSettingApi
import com.zenrivio.pps.settings.events.ApplySettingsFailure
import com.zenrivio.pps.settings.events.ApplySettingsProgress
import com.zenrivio.pps.settings.events.ApplySettingsSuccess
import com.zenrivio.pps.settings.events.RemoveSettingFailure
import com.zenrivio.pps.settings.events.RemoveSettingSuccess
import com.zenrivio.pps.settings.providers.ExternalDataProvider
import java.net.HttpURLConnection
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds only collaborators and no mutable fields, so all persisted state lives in the provider's
 * settings JSON. Enqueued callbacks each read, modify and save that whole document.
 */
class SettingsManagerImpl (
    private val mApplication: Application,
    private val mAccountSettingApi: AccountSettingApi,
    private val mDeviceSettingApi: DeviceSettingApi,
    private val mPrivateAccountSettingApi: PrivateAccountSettingApi,
    private val mExternalDataProvider: ExternalDataProvider,
    private val mSettingsUpdateManager: SettingsUpdateManager)  : SettingsManager {

    /**
     * A null model, such as an empty successful body, is ignored. Otherwise settings are forwarded
     * in list order, so if a name appears twice, its later value is the last update sent.
     */
    private fun applyRequestModel(requestModel: RequestModel?) {
        requestModel?.let {
            for (setting in it.settings) {
                mSettingsUpdateManager.updateSetting(setting.name, setting.value)
            }
        }
    }

    /**
     * Deletes one account setting. settingName goes to the server, while settingValue is only
     * echoed back in the success event so listeners learn which value was removed.
     */
    private fun callDeleteAccountSettingApi(providerID: String, feature: String, settingName: String, settingValue: String) {
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            logDebug("callDeleteAccountSettingApi No network")

            // The offline case uses the code "-1" and sends no request, which separates it from
            // transport failures that publish empty strings.
            publishRemoveSettingFailure("-1", "No Internet")
            return
        }

        val response = mAccountSettingApi.deleteAccountSettings(providerID, feature, settingName)
        response.enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                logDebug("callDeleteAccountSettingApi onResponse : " + response.code())
                // Only 204 counts as success; any other status, including 200, takes the failure
                // branch.
                if(response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                    try {
                        publishRemoveSettingSuccess("" + HttpURLConnection.HTTP_NO_CONTENT, settingValue)
                    } catch (e: Exception) {
                        // If publishing the first success event throws, a second success event is
                        // sent with code "0" and an empty value.
                        publishRemoveSettingSuccess("0", "")
                    }
                } else {
                    // Send rest failure info
                    val errorBody = response.errorBody()
                    // When the body or its parsed error is null, the code and message below fall
                    // back to empty strings.
                    val errorString = errorBody?.string()
                    val errorResponse = Utils.getApiError(errorString)
                    val errorCode = errorResponse?.code ?: ""
                    val errorMessage = errorResponse?.message ?: ""
                    publishRemoveSettingFailure(errorCode, errorMessage)
                    // Analytics gets the HTTP status, while the event above carries the server's
                    // own error code. Gson serializes the feature string as a quoted JSON string,
                    // so email_monitoring is reported as "\"email_monitoring\"".
                    reportFailure(response.code().toString(), response.message(), Gson().toJson(feature), call.request().url.toString())
                    OkhttpUtils.closeErrorBody(response.errorBody())
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                logDebug("callDeleteAccountSettingApi onFailure : " + t.message)

                publishRemoveSettingFailure("", "")
                reportFailure("", t.message ?: "", Gson().toJson(feature), call.request().url.toString())
            }
        })
    }

    /**
     * removePending selects the mode. True replays a stored batch: success clears the feature's
     * stored entry and failure stores the batch again. False is a single live change, reported
     * through ApplySettingsSuccess or ApplySettingsFailure and keyed by pendingSetting's name.
     */
    private fun callPutAccountSettingApi(feature: String, settings: RequestModel,
                                             removePending: Boolean, pendingSetting: Setting?) {
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            logDebug("callPutAccountSettingApi No network")
            // In replay mode pendingSetting is null, so going offline still publishes a failure
            // with an empty key and leaves the stored batch as it was.
            publishApplySettingsFailure(pendingSetting?.name ?: "")
            return
        }
        // An empty feature returns with no event. After applySettings, the caller then sees a
        // progress event with no outcome.
        if (feature.isEmpty()) {
            return
        }
        val response = mAccountSettingApi.putAccountSettings(mExternalDataProvider.getAppID(), feature, settings)
        response.enqueue(object : Callback<Void> {

            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                if (response.isSuccessful) {
                    if (removePending) {
                        clearFeatureSettings(SettingType.Account, feature)
                    } else {
                        pendingSetting?.let { publishApplySettingsSuccess(it.name) }
                    }
                } else {
                    // Unlike the device variant, request params are reported as empty here.
                    reportFailure(response.code().toString(), response.message(), "", call.request().url.toString())
                    if (removePending) {
                        // The whole batch replaces whatever is stored under this feature. This
                        // keeps an unsent batch for the next flush.
                        storePendingSettings(SettingType.Account, feature, settings)
                    } else {
                        pendingSetting?.let { publishApplySettingsFailure(it.name) }
                    }
                    OkhttpUtils.closeErrorBody(response.errorBody())
                }
            }

            override fun onFailure(call: Call<Void?>, t: Throwable) {
                reportFailure("", t.message ?: "", "", call.request().url.toString())
                if (removePending) {
                    storePendingSettings(SettingType.Account, feature, settings)
                } else {
                    pendingSetting?.let { publishApplySettingsFailure(it.name) }
                }
            }
        })
    }

    /**
     * Uses the same flow as the account put, but the request is addressed by device ID plus app
     * ID, and a failed replay is stored under the Device type.
     */
    private fun callPutDeviceSettingApi(feature: String, settings: RequestModel,
                                            removePending: Boolean, pendingSetting: Setting?) {
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            logDebug("callPutDeviceSettingApi No network")
            publishApplySettingsFailure(pendingSetting?.name ?: "")
            return
        }
        if (feature.isEmpty()) {
            return
        }
        val response = mDeviceSettingApi.putDeviceSettings(mExternalDataProvider.getDeviceID(), mExternalDataProvider.getAppID(), feature, settings)
        response.enqueue(object : Callback<Void> {

            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                if (response.isSuccessful) {
                    if (removePending) {
                        clearFeatureSettings(SettingType.Device, feature)
                    } else {
                        pendingSetting?.let { publishApplySettingsSuccess(it.name) }
                    }
                } else {
                    reportFailure(response.code().toString(), response.message(), Gson().toJson(feature), call.request().url.toString())

                    if (removePending) {
                        storePendingSettings(SettingType.Device, feature, settings)
                    } else {
                        pendingSetting?.let { publishApplySettingsFailure(it.name) }
                    }

                    OkhttpUtils.closeErrorBody(response.errorBody())
                }
            }

            override fun onFailure(call: Call<Void?>, t: Throwable) {
                reportFailure("", t.message ?: "", Gson().toJson(feature), call.request().url.toString())

                if (removePending) {
                    storePendingSettings(SettingType.Device, feature, settings)
                } else {
                    pendingSetting?.let { publishApplySettingsFailure(it.name) }
                }
            }
        })
    }

    /**
     * Types other than the two listed fall through with no request and no event.
     */
    private fun putSettingsByType(type: SettingType, feature: String, settings: RequestModel,
                                  removePending: Boolean, setting: Setting?) {
        when (type) {
            SettingType.Account -> callPutAccountSettingApi(feature, settings, removePending, setting)
            SettingType.Device -> callPutAccountSettingApi(feature, settings, removePending, setting)
            else -> {}
        }
    }

    /**
     * Sets the feature's entry to an empty object instead of removing the key.
     * flushPendingSettings then parses it to an empty list and skips it. If the type key is
     * absent, nothing is written.
     */
    private fun clearFeatureSettings(type: SettingType, feature: String) {
        val settings = mExternalDataProvider.getSettingsJSON()
        if (settings.has(type.name)) {
            val accountSettings = settings.getJSONObject(type.name)
            accountSettings.put(feature, JSONObject())
            settings.put(type.name, accountSettings)
            val jsonString = settings.toString()
            mExternalDataProvider.saveSettingsJSON(jsonString)
        }
    }

    /**
     * Takes a raw feature key. Being offline or passing an empty key returns silently, because
     * fetch results only reach the update manager and analytics, never the event bus.
     */
    private fun getAllAccountSettingsForFeature(feature: String) {
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            logDebug("getAllAccountSettingsForFeature No network")
            return
        }
        if (feature.isEmpty()) {
            return
        }
        val response = mAccountSettingApi.getAccountSettings(mExternalDataProvider.getAppID(), feature)
        response.enqueue(object : Callback<RequestModel?> {
            override fun onFailure(call: Call<RequestModel?>, t: Throwable) {
                logDebug("Device settings get error")
                // Unlike the device fetch, the throwable's message is not forwarded to analytics
                // here.
                reportFailure("", "", Gson().toJson(feature), call.request().url.toString())
            }

            override fun onResponse(call: Call<RequestModel?>, response: Response<RequestModel?>) {
                if (response.isSuccessful) {
                    logDebug("Settings success = " + response.body())
                    applyRequestModel(response.body())
                } else {
                    logDebug("Device settings get error")
                    reportFailure(response.code().toString(), response.message(), Gson().toJson(feature), call.request().url.toString())
                    OkhttpUtils.closeErrorBody(response.errorBody())
                }
            }
        })
    }

    /**
     * Maps the Feature to its wire key first. Features without a mapping give "" and are skipped,
     * so only EMAIL_MONITORING and SUBSCRIPTION_STATUS reach the server.
     */
    private fun getAllDeviceSettingsForFeature(feature: Feature) {
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            logDebug("getAllDeviceSettingsForFeature No network")
            return
        }
        val featureKey = getFeatureKey(feature)
        if (featureKey.isEmpty()) {
            return
        }
        val response = mDeviceSettingApi.getDeviceSettings(mExternalDataProvider.getDeviceID(), mExternalDataProvider.getAppID(), featureKey)
        response.enqueue(object : Callback<RequestModel?> {
            override fun onFailure(call: Call<RequestModel?>, t: Throwable) {
                logDebug("Device settings get error")
                reportFailure("", t.message ?: "", Gson().toJson(featureKey), call.request().url.toString())
            }

            override fun onResponse(call: Call<RequestModel?>, response: Response<RequestModel?>) {
                if (response.isSuccessful) {
                    applyRequestModel(response.body())
                } else {
                    logDebug("Device settings get error")
                    reportFailure(response.code().toString(), response.message(), Gson().toJson(featureKey), call.request().url.toString())
                    OkhttpUtils.closeErrorBody(response.errorBody())
                }
            }
        })
    }

    /**
     * Walks every Feature value in declaration order and keeps those the provider reports enabled.
     * An empty result makes the sync fetches do nothing.
     */
    private fun getEnabledFeatures(): ArrayList<Feature> {
        val featureList = ArrayList<Feature>()
        for (feature in Feature.values()) {
            if (mExternalDataProvider.isFeatureEnabled(feature)) {
                featureList.add(feature)
            }
        }
        return featureList
    }

    /**
     * Each value that is a JSON object is decoded by Gson into a Setting, and non-object values
     * are skipped. The outer key is not used, so the name comes from the decoded object;
     * toSettingsJson writes both the same way. org.json does not promise key order, so the list
     * order can differ from insertion order.
     */
    private fun parseSettingsFromJson(json: JSONObject): ArrayList<Setting> {
        val settingsList = ArrayList<Setting>()

        for (key in json.keys()) {
            val value = json.get(key)

            if (value is JSONObject) {
                val setting = Gson().fromJson(value.toString(), Setting::class.java)
                settingsList.add(setting)
            }
        }

        return settingsList
    }

    /**
     * ERROR_CODE and ERROR_MESSAGE are the data keys of RemoveSettingFailure events.
     */
    companion object {
        const val RESPONSE = "response"
        const val ERROR_CODE = "error_code"
        const val ERROR_MESSAGE = "error_msg"
    }

    /**
     * Issues one enqueued GET per enabled feature without waiting between them. Features that map
     * to "" are dropped by the empty-key check downstream.
     */
    private fun fetchAllAccountSettings() {
        for (feature in getEnabledFeatures()) {
            val featureKey = getFeatureKey(feature)
            getAllAccountSettingsForFeature(featureKey)
        }
    }

    private fun fetchAllDeviceSettings() {
        for (feature in getEnabledFeatures()) {
            getAllDeviceSettingsForFeature(feature)
        }
    }

    /**
     * Types other than Account and Device fetch nothing.
     */
    private fun fetchAllSettingsForType(type: SettingType) {
        when (type) {
            SettingType.Account -> fetchAllAccountSettings()
            SettingType.Device -> fetchAllDeviceSettings()
            else -> {}
        }
    }

    /**
     * Returns "" for every feature not listed, and callers treat "" as the signal to skip.
     */
    private fun getFeatureKey(feature: Feature): String {
        return when (feature) {
            Feature.EMAIL_MONITORING -> "email_monitoring"
            Feature.SUBSCRIPTION_STATUS -> "subscription_status"
            else -> ""
        }
    }

    /**
     * Reads the stored Type → feature → name → setting entry. For example, if
     * Account/email_monitoring holds two setting objects, this returns two Settings; a missing
     * type or feature gives an empty list.
     */
    private fun getPendingSettings(type: SettingType, feature: String): ArrayList<Setting> {
        var pendingList = ArrayList<Setting>()
        val typeData = getPendingSettingsForType(type)
        if (typeData.has(feature)) {
            val featureData = typeData.getJSONObject(feature)
            pendingList = parseSettingsFromJson(featureData)
        }
        return pendingList
    }

    /**
     * A missing type returns a fresh object that is not attached to the stored document, so
     * changes to it persist only through saveSettingsForType. org.json's getJSONObject throws if
     * the stored entry is not an object.
     */
    private fun getPendingSettingsForType(type: SettingType): JSONObject {
        val existingData = mExternalDataProvider.getSettingsJSON()
        logDebug("Pending settings = $existingData")
        return if (existingData.has(type.name)) {
            existingData.getJSONObject(type.name)
        } else {
            JSONObject()
        }
    }

    /**
     * Builds a map from name to serialized Setting. If the list holds duplicate names, the last
     * one wins, because put overwrites.
     */
    private fun toSettingsJson(settings: RequestModel): JSONObject {
        val settingsJSON = JSONObject()
        for (setting in settings.settings) {
            val settingData = JSONObject(Gson().toJson(setting).toString())
            settingsJSON.put(setting.name, settingData)
        }
        return settingsJSON
    }

    private fun logDebug(text: String) {
        McLog.d("SettingsManagerImpl", text)
    }

    /**
     * code is the HTTP status as a string, or "" for transport failures. A null request param is
     * reported as "".
     */
    private fun reportFailure(code: String, msg: String?, reqParam: String?, apiUrl: String) {
        McLog.d("SettingsManagerImpl", "postFailure code:$code, msg:$msg, reqParam:$reqParam, apiUrl:$apiUrl")

        ErrorActionAnalytics(
            screenName = "SettingsManager",
            errorCode = code,
            apiUri = apiUrl,
            requestParams = (reqParam ?: ""),
            errorOriginType = ErrorActionAnalytics.ErrorOriginType.REST_API,
            errorMessage = msg).publish()
    }

    /**
     * "key" holds the setting name, which for device writes made by applySettings already carries
     * the device-ID prefix.
     */
    private fun publishApplySettingsFailure(message: String) {
        val event = ApplySettingsFailure()
        event.data["key"] = message
        Command.publish(event)
    }

    private fun publishApplySettingsProgress(message: String) {
        val event = ApplySettingsProgress()
        event.data["key"] = message
        Command.publish(event)
    }

    private fun publishRemoveSettingFailure(errorCode: String?, errorMsg: String?) {
        val event = RemoveSettingFailure()
        event.data[ERROR_CODE] = errorCode ?: ""
        event.data[ERROR_MESSAGE] = errorMsg ?: ""
        Command.publish(event)
    }
    private fun publishRemoveSettingSuccess(response: String, value: String?) {
        val removeSettingSuccess = RemoveSettingSuccess()
        removeSettingSuccess.data["success_code"] = response
        removeSettingSuccess.data["value"] = value ?: ""
        Command.publish(removeSettingSuccess)
    }

    private fun publishApplySettingsSuccess(message: String) {
        val event = ApplySettingsSuccess()
        event.data["key"] = message
        Command.publish(event)
    }

    /**
     * Replaces the whole entry for this type, leaves other types untouched, and saves the full
     * document as a string.
     */
    private fun saveSettingsForType(type: SettingType, settingsForType: JSONObject) {
        val settings = mExternalDataProvider.getSettingsJSON().put(type.name, settingsForType)
        mExternalDataProvider.saveSettingsJSON(settings.toString())
    }

    /**
     * Overwrites rather than merges: the feature's stored settings become exactly this batch, so
     * callers that want to keep older values merge first, as saveSettings does.
     */
    private fun storePendingSettings(type: SettingType, feature: String, settings: RequestModel) {
        val pendingSettings = getPendingSettingsForType(type)
        pendingSettings.put(feature, toSettingsJson(settings))
        saveSettingsForType(type, pendingSettings)
    }

    /**
     * Sends one replay PUT per feature with stored settings, passing no pending setting, so no
     * Apply events are emitted. Each success clears its feature and each failure rewrites it.
     * Replays are not awaited, so a fetch that follows may complete first.
     */
    private fun flushPendingSettings(type: SettingType) {
        val pendingSettings = getPendingSettingsForType(type)
        for (feature in pendingSettings.keys()) {
            val settingsJson = pendingSettings.getJSONObject(feature)
            val settings = parseSettingsFromJson(settingsJson)
            if (settings.isNotEmpty()) {
                putSettingsByType(type, feature, RequestModel(settings), true, null)
            }
        }
    }

    /**
     * Offline publishes a failure with no progress event. Online publishes progress, then exactly
     * one success or failure keyed by the raw key. otpCode goes with the request, and nothing is
     * stored for retry.
     */
    override fun applyAccountSettingsUsingToken(type: SettingType, feature: String, key: String, value: String, otpCode: String) {
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            logDebug("applyAccountSettingsUsingToken No network")

            publishApplySettingsFailure(key)
            return
        }

        publishApplySettingsProgress(key)
        val setting = Setting(key, value)
        val requestModel = RequestModel(mutableListOf(setting))
        val response = mPrivateAccountSettingApi.putAccountSettingsUsingToken(mExternalDataProvider.getAppID(), feature, requestModel, otpCode)
        response.enqueue(object : Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
                publishApplySettingsFailure(setting.name)
                reportFailure("", t.message ?: "", Gson().toJson(feature), call.request().url.toString())
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (response.isSuccessful) {
                    publishApplySettingsSuccess(setting.name)
                } else {
                    publishApplySettingsFailure(setting.name)
                    reportFailure(response.code().toString(), response.message(), Gson().toJson(feature), call.request().url.toString())
                    OkhttpUtils.closeErrorBody(response.errorBody())
                }
            }
        })
    }

    override fun applySettings(type: SettingType, feature: String, key: String, value: String) {
        publishApplySettingsProgress(key)
        // Device keys are wrapped with the device ID: device "abc" and key "theme" give
        // "_abc_theme". Account keys pass through unchanged.
        val newKey = if (type == SettingType.Device) "_" + mExternalDataProvider.getDeviceID() + "_" + key else key
        val setting = Setting(newKey, value)
        // Live mode, so a failure only publishes an event and nothing is stored for later replay.
        putSettingsByType(type, feature, RequestModel(mutableListOf(setting)), false, setting)
    }

    /**
     * Flushes pending writes for the given type. If the feature is enabled, it then fetches
     * through the account API with the fixed key comm_preference; the feature only gates the fetch
     * and does not choose the key.
     */
    override fun fetchSettings(type: SettingType, feature: Feature) {
        flushPendingSettings(type)
        if (mExternalDataProvider.isFeatureEnabled(feature)) {
            val featureKey = "comm_preference"
            getAllAccountSettingsForFeature(featureKey)
        }
    }

    override fun removeSettings(feature: String, key: String, value: String) {
        callDeleteAccountSettingApi(mExternalDataProvider.getAppID(), feature, key, value)
    }

    /**
     * Live device write using the raw key, with no device-ID prefix unlike saveSettings. It
     * publishes no progress event and stores nothing on failure.
     */
    override fun saveDeviceSettings(feature: String, key: String, value: String) {
        val setting = Setting(key, value)
        val settings = RequestModel(mutableListOf(setting))
        callPutDeviceSettingApi(feature, settings, false, settings.settings[0])
    }

    /**
     * Merge then replay. If the stored entries are a=1 and b=2, saving b=3 removes the first b and
     * appends the new one, giving a=1 and b=3. That batch is sent in replay mode: success empties
     * the stored entry, failure stores these two, and no Apply events are published.
     */
    override fun saveSettings(type: SettingType, feature: String, key: String, value: String) {
        logDebug("Saving Settings $key : $value")
        val newKey = if (type == SettingType.Device) "_" + mExternalDataProvider.getDeviceID() + "_" + key else key
        val pendingSettings = getPendingSettings(type, feature)
        val filteredSettings = pendingSettings.filter { it.name == newKey }
        if (filteredSettings.isNotEmpty()) {
            pendingSettings.remove(filteredSettings[0])
        }
        pendingSettings.add(Setting(newKey, value))
        putSettingsByType(type, feature, RequestModel(pendingSettings), true, null)
    }

    /**
     * Flush is started before the fetches, but both are enqueued, so their responses may come back
     * in any order.
     */
    override fun syncSettings(type: SettingType) {
        flushPendingSettings(type)
        fetchAllSettingsForType(type)
    }
}
