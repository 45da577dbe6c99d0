/*
 * Serves a phone-number monitoring screen by turning UI requests into events published on the
 * Command bus. Each request hands back a MutableLiveData<Bundle> that the event's handler fills in
 * later, so callers observe it for the result. Other methods read and write shared flags on
 * AppStateManager (trigger channel, privacy disclosure acceptance, dashboard sync flag) and ask
 * FeatureManager about visibility and limits. The trigger channel stored by setTriggerChannel is
 * read back when building the OTP analytics event, so it should be set before otpGeneratedEvent
 * runs. parseAssetsResponse turns a fetched JSON string into a list filtered by asset type.
 */
package com.android.mcafee.identity.ui.viewmodel

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.identity.event.EventDeleteAsset
import com.android.mcafee.identity.event.EventGetAsset
import com.android.mcafee.identity.event.EventGetAssetLimit
import com.android.mcafee.identity.event.EventRequestOTPForAsset
import com.android.mcafee.identity.utils.AnalyticsTriggerConstants
import com.android.mcafee.identity.utils.DWSDateUtility
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.debug.McLog
import com.zenrivio.dws.einstein.data.Asset
import com.zenrivio.dws.einstein.data.AssetResponse
import com.zenrivio.dws.einstein.data.AssetType

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

class DWSPhoneNumberViewModel  @Inject constructor(application: Application,
                                                   var mStateManager: AppStateManager,
                                                   private val mFeatureManager: FeatureManager) : AndroidViewModel(
        application
) {
    /**
     * Field-injected, so it holds a value only after injection; otpGeneratedEvent reads culture
     * from it, and reading a lateinit property before it is set throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userInfoProvider : UserInfoProvider

    companion object {
        const val TAG = "DWSPhoneNumberViewModel"
    }

    /**
     * Sends the analytics event for an OTP generation attempt.
     */
    fun otpGeneratedEvent(
            eventId: String,
            emailId: String,
            otpCode: String,
            sendOtpError: String,
            transactionId: String
    ) {
        // This is the value last stored in AppStateManager, normally through setTriggerChannel.
        val triggerChannel: String = getTriggerChannel()
        val eventMap: MutableMap<String, Any?> = HashMap()
        eventMap["hit_action"] = eventId
        eventMap["hit_category_0"] = "authentication"
        eventMap["hit_engagement_interactive"] = 1
        eventMap["hit_creation_time"] = DWSDateUtility.getCurrentDateTime()
        eventMap["hit_event_id"] = eventId
        eventMap["hit_feature"] = "authentication"
        eventMap["hit_hash_1"] = emailId
        // An empty error string means success; any other text is sent as hit_label_1 and turns
        // hit_label_0 into "failure", e.g. "timeout" gives hit_label_0 "failure" and hit_label_1
        // "timeout".
        if (sendOtpError.isNotEmpty()) {
            eventMap["hit_label_1"] = sendOtpError
            eventMap["hit_label_0"] = "failure"
        } else {
            eventMap["hit_label_0"] = "success"
        }
        eventMap["hit_label_2"] = userInfoProvider.culture
        eventMap["hit_label_3"] = ""
        eventMap["hit_label_4"] = "v1"
        eventMap["hit_label_15"] = transactionId
        eventMap["hit_trigger"] = triggerChannel
        eventMap["event"] = eventId
        eventMap["hit_screen"] = AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME
        val event = SendAnalyticsEvent(eventMap)
        // Publishing is fire-and-forget, so the caller gets no result back.
        Command.publish(event)
    }

    /**
     * Function is helpful to parse the json response.
     */
    fun parseAssetsResponse(response: String?, assetType: String): List<Asset> {
        McLog.d(TAG, "fetchAssets response :- $response")
        val assetsList = ArrayList<Asset>()
        // A null or empty response skips parsing and returns an empty list.
        if (!response.isNullOrEmpty()) {
            try {
                // If an exception is thrown partway through the loop, the catch below keeps the
                // assets matched so far, so a partial list can be returned.
                val assetResponse = Gson().fromJson(response, AssetResponse::class.java)
                val assets = assetResponse?.assets ?: emptyList()
                for (asset in assets) {
                    // Exact, case-sensitive string equality on meta.type; for example, asking for
                    // "phone" drops every asset whose type differs even in case.
                    if (asset.meta.type == assetType) {
                        assetsList.add(asset)
                    }
                }
            } catch (ex: Exception) {
                // Only the message and the response length are logged here, not the response body.
                McLog.w(TAG, "Exception in parsing:${ex.message}, len:${response.length}")
            }
        }
        return assetsList
    }

    /**
     * Function is helpful to Check whether feature is enabled or disabled.
     */
    fun isFeatureEnabled(feature: Feature): Boolean {
        return mFeatureManager.isFeatureVisible(feature)
    }

    /**
     * Function is helpful to get the trigger channel.
     */
    private fun getTriggerChannel(): String {
        return mStateManager.triggerChannel
    }

    /**
     * Function is helpful to set the trigger channel.
     */
    fun setTriggerChannel(triggerChannel: String) {
        mStateManager.triggerChannel = triggerChannel
    }

    /**
     * Clears the is_dashboard_api_sync flag so account breaches get synced again.
     */
    fun enableToSyncDWMAccountBreach() {
        mStateManager.setBoolean("is_dashboard_api_sync", false)
    }

    /**
     * Fetch the asset limits (max limit for addAsset)
     */
    fun fetchAssetLimit(): String? {
        return mFeatureManager.getLimit(Feature.PHONE_MONITORING)
    }

    /**
     * Requests the asset limit data.
     */
    fun fetchAssetLimitData() {
        val result = MutableLiveData<Bundle>()
        Command.publish(EventGetAssetLimit(result))
    }

    /**
     * Fetch the particular asset details
     */
    fun fetchAssets(type: AssetType): MutableLiveData<Bundle> {
        // The LiveData is still empty when returned; the handler of EventGetAsset posts the Bundle
        // to it later.
        val result = MutableLiveData<Bundle>()
        Command.publish(EventGetAsset(type = type, eventWithLiveData = result))
        return result
    }

    /**
     * Request OTP for Asset
     */
    fun requestOTPForAsset(assetType: AssetType, value: String, label: String = ""): MutableLiveData<Bundle> {
        // The caller observes this LiveData to learn the outcome of the OTP request once the event
        // handler posts it.
        val result = MutableLiveData<Bundle>()
        Command.publish(
                EventRequestOTPForAsset(
                        assetType,
                        value,
                        result,
                        label
                )
        )
        return result
    }

    /**
     * set privacy disclosure details
     */
    fun setUserAcceptedPrivacyDisclosure(isAccepted:Boolean){
        mStateManager.isUserAcceptedPrivacyDisclosure = isAccepted
    }

    /**
     * check whether user already accepted the privacy disclosure
     */
    fun isUserAcceptedPrivacyDisclosure() : Boolean {
        return mStateManager.isUserAcceptedPrivacyDisclosure
    }

    /**
     * Delete the particular asset from dashboard.
     */
    fun removeAsset(assetsItem: Asset): MutableLiveData<Bundle> {
        val result = MutableLiveData<Bundle>()
        // Only the asset's publicId goes into the delete event; the other fields of the Asset are
        // not used.
        Command.publish(EventDeleteAsset(assetsItem.publicId, result))
        return result
    }
}
