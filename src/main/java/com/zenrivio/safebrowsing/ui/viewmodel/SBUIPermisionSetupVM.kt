/*
 * Backs the SB permission and setup screens. It asks for EULA links over the event bus, reads and
 * writes setup flags in AppStateManager, and publishes SB start, SMB state and analytics events.
 * EULA data arrives as a Bundle in bundleLiveData, is turned into an Eula by postEula, and is
 * exposed through eula. The update methods write flags straight to AppStateManager, and two of
 * them also publish SMB state events when the subscription is SMB.
 */
package com.zenrivio.safebrowsing.ui.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.common.event.EventGetEulaDetailsData
import com.android.mcafee.common.event.StartSB
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.sdk.analytics.ScreenAnalytics
import com.zenrivio.safebrowsing.utils.SBConfigureSmbStateEvent
import com.zenrivio.safebrowsing.utils.SBConnectedSmbStateEvent
import javax.inject.Inject

class SBUIPermisionSetupVM @Inject constructor(
        context: Application,
        private var mStateManager: AppStateManager,
        private val mFeatureManager: FeatureManager)
        : AndroidViewModel(context) {

        /**
         * This is field-injected rather than passed to the constructor, so getPrivacyNoticeURL
         * throws if it is called before injection has run.
         */
        @Inject
        lateinit var userInfoProvider: UserInfoProvider

        /**
         * MediatorLiveData forwards source changes only while it has an active observer, so
         * postEula runs only once eula is observed.
         */
        private val eulaLiveData = MediatorLiveData<Eula>()
        private val bundleLiveData = MutableLiveData<Bundle>()

        init {
                // The source is registered before the request is published, so the Bundle that the
                // handler puts into bundleLiveData is routed to postEula.
                eulaLiveData.addSource(bundleLiveData, ::postEula)
                EventGetEulaDetailsData(bundleLiveData).publish()
        }

        data class Eula(
                val privacyUrl: String,
                val licenseUrl: String
        )

        /**
         * A null bundle posts nothing. A missing key still produces an Eula, because toString() on
         * a null String gives the text "null". postValue lets this run off the main thread.
         */
        private fun postEula(bundle: Bundle?) {
                print(bundle)
                bundle?.let {
                        val privacy = it.getString("Privacy_URL")
                        val license = it.getString("Licence_URL")
                        eulaLiveData.postValue(
                                Eula(
                                        privacy.toString(),
                                        license.toString()
                                )
                        )
                }
        }

        /**
         * Each call makes a new LiveData that is sent with StartSB, so the caller must observe the
         * returned object to see the reply Bundle for that request.
         */
        fun enableSafeBrowsing(): MutableLiveData<Bundle> {
                val liveData = MutableLiveData<Bundle>()
                StartSB(liveData, true).publish()
                return liveData
        }

        val eula: LiveData<Eula>
                get() = eulaLiveData

        fun getPrivacyNoticeURL() = userInfoProvider.privacyNoticeURL

        /**
         * This short-circuits: a hidden feature returns false without asking for its enabled
         * state. Only the first element of the returned pair is used.
         */
        fun isFeatureEnabled(feature: Feature) = isFeatureVisible(feature) &&
                        mFeatureManager.isFeatureEnabled(feature).first

        fun isFeatureVisible(feature: Feature) = mFeatureManager.isFeatureVisible(feature)

        fun isVpnDataDisclosureAccepted(): Boolean {
                return mStateManager.vpnDataDisclosureAccepted
        }

        /**
         * Reads only the visibility flag for Feature.VPN.
         */
        fun isVpnEnabled(): Boolean {
                return mFeatureManager.isFeatureVisible(Feature.VPN)
        }

        fun updateDisclosureAccepted(disclosureStatus : Boolean = false){
                mStateManager.vpnDataDisclosureAccepted = disclosureStatus
        }

        /**
         * The new value is stored before any event is published. Calling with no argument records
         * a disconnect.
         */
        fun updateSBConnectionStatus(sbStatus : Boolean = false){
                mStateManager.isSafeBrowsingConnected = sbStatus
                // SMB subscriptions are told about the SB connection status over the event bus
                if (mStateManager.isSmbSubscription) {
                        if (sbStatus) {
                                SBConnectedSmbStateEvent("SB_START_STATUS", true).publish()
                        } else {
                                SBConnectedSmbStateEvent("SB_START_STATUS", false).publish()
                        }
                }
        }

        fun updateSBManulConnectionStatus(sbStatus : Boolean = false){
                mStateManager.isSBConnectedManually = sbStatus
        }

        fun updateSBSetupStatus(sbStatus : Boolean = false){
                mStateManager.isSafeBrowsingSetupCompleted = sbStatus
                // This is stamped in epoch milliseconds on every call, whether setup succeeded or
                // failed.
                mStateManager.safeBrowsingSetupTime = System.currentTimeMillis()
                // SMB subscriptions are told about the SB setup result over the event bus
                if (mStateManager.isSmbSubscription) {
                        if (sbStatus) {
                                SBConfigureSmbStateEvent("SB_CONFIGURATION_SUCCESS", true).publish()
                        } else {
                                SBConfigureSmbStateEvent("SB_CONFIGURATION_SUCCESS", false).publish()
                        }
                }
        }

        /**
         * All fields are fixed, so each call sends the same screen event.
         */
        fun sendCelebrationAnalyticsEvent() {
                McLog.d("SBUIPermisionSetupVM", "Sending SB celebration analytics event")
                ScreenAnalytics(
                        screenName = "celebration",
                        feature = "safe_browsing",
                        category = "protection",
                        trigger = "manual",
                        screenType = "security",
                        screenCard = "card",
                        screenDetails = "celebration_after_setting_safe_browsing_protection_score",
                        screenFlow = "safe_browsing"
                ).publish()
        }

        companion object

}
