/*
 * Builds the data behind the subscription intro screen: the benefit rows, the headline and button
 * text, and the analytics and ledger events the screen sends. The benefit list is built in a
 * coroutine and delivered through a LiveData that callers observe. The text and the events read
 * flow flags from the injected AppStateManager at the moment they are called. Whether the app is
 * in the data migration flow, a partner flow or serving a migrated paid user decides which text
 * and which event fields are used.
 */
package com.android.mcafee.activation.subscription

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.mcafee.activation.R
import com.android.mcafee.activation.analytics.MigrationActionAnalytics
import com.android.mcafee.activation.analytics.OnBoardingScreenAnalytics
import com.android.mcafee.activation.onboarding.utils.NavigationStateHelper
import com.android.mcafee.common.event.EventAddToLedger
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.util.SubscriptionUtils
import com.zenrivio.android.debug.McLog
import javax.inject.Inject
import kotlinx.coroutines.launch

class SubscriptionIntroViewModelEx1 @Inject constructor(
    application: Application,
    var mStateManager: AppStateManager,
    subscription: Subscription,
    featureManager: FeatureManager,
    userInfoProvider: UserInfoProvider,
    mConfigManager: ConfigManager
) : AndroidViewModel(application) {

    /**
     * Holds the latest benefit array and is written only by getSubsBenefitsList, so observers see
     * a value once that coroutine posts it.
     */
    private val subsBenefitsList: MutableLiveData<Array<SubsFeaturesInfo>> = MutableLiveData()

    private fun isMigratedPaidUser(): Boolean {
        return mStateManager.isMigratedPaidUser
    }

    var subscription: Subscription = subscription
    var featureManager: FeatureManager = featureManager
    var userInfoProvider: UserInfoProvider = userInfoProvider
    private val configManager: ConfigManager = mConfigManager

    /**
     * Each call starts a new coroutine that rebuilds and posts the list, and returns the same
     * LiveData before the value arrives, so callers must observe it rather than read its value.
     */
    fun getSubsBenefitsList(): MutableLiveData<Array<SubsFeaturesInfo>> {
        val context = getApplication<Application>()
        viewModelScope.launch {
            val subsFeaturesList = ArrayList<SubsFeaturesInfo>()
            val features = arrayOf(Feature.ANTIVIRUS, Feature.VPN, Feature.PHONE_MONITORING,
                Feature.EMAIL_MONITORING, Feature.SAFE_BROWSING)
            val filteredFeatures = ArrayList<Feature>()
            // Keeps the fixed order of the array and drops features the FeatureManager reports
            // hidden: with VPN hidden, the rows come out as antivirus, identity, browsing, then
            // devices.
            for(feature in features){
                if(featureManager.isFeatureVisible(feature)) {
                    filteredFeatures.add(feature)
                }
            }
            for(feature in filteredFeatures){
                when(feature){
                    Feature.ANTIVIRUS -> {
                        subsFeaturesList.add(SubsFeaturesInfo(context.getString(R.string.scan_for_virus_and_malware), R.drawable.ic_scan_virus_icon))
                    }
                    Feature.VPN -> {
                        subsFeaturesList.add(SubsFeaturesInfo(context.getString(R.string.subs_vpn_feature_title), R.drawable.ic_sub_vpn_icon))
                    }
                    Feature.PHONE_MONITORING -> {

                    }
                    Feature.EMAIL_MONITORING -> {
                        subsFeaturesList.add(SubsFeaturesInfo(context.getString(R.string.subs_identity_feature_title), R.drawable.ic_identity_breaches_icon))
                    }
                    Feature.SAFE_BROWSING -> {
                        subsFeaturesList.add(SubsFeaturesInfo(context.getString(R.string.subs_av_scan_feature_title), R.drawable.ic_risky_sites_icon))
                    }
                    else -> { /* ignore */ }
                }
            }
            // The device row is always added last, whatever features are visible, with the count
            // from SubscriptionUtils formatted into its string.
            subsFeaturesList.add(SubsFeaturesInfo(context.getString(R.string.subs_add_devices_feature_title, SubscriptionUtils.getDeviceEntitleCount(mStateManager, configManager)), R.drawable.ic_add_devices_icon))
            // distinct removes entries that SubsFeaturesInfo's equality treats as repeats.
            subsBenefitsList.postValue(subsFeaturesList.distinct().toTypedArray())
        }
        return subsBenefitsList
    }

     /**
      * Outside migration this gives the 30-day offer. In migration, partner or migrated paid users
      * get the no-extra-cost text with the extra false argument, and everyone else gets the
      * 6-month offer.
      */
     fun getSubsCommonUiData(): SubscriptionIntroUiData {
        return if(!isDataMigrationFlow()) {
            SubscriptionIntroUiData(R.string.get_30_free_days_of_award_winning_protection, R.string.sign_up_text)
        } else {
            if(isPartnerFlow() || isMigratedPaidUser()) {
                SubscriptionIntroUiData(R.string.your_online_security_just_got_better_at_no_extra_cost, R.string.let_s_explore, false)
            } else {
                SubscriptionIntroUiData(R.string.get_6_free_months_of_award_winning_protection, R.string.sign_up_text)
            }
        }
    }

    fun isDataMigrationFlow(): Boolean {
        return mStateManager.isDataMigrationFlow
    }

    fun isItKeyCardFlow() : Boolean {
        val flow : Boolean = NavigationStateHelper.isKeyGuardFlow(mStateManager)
        McLog.d("SubscriptionIntroViewModelEx1", "isItKeyCardFlow : $flow")
        return flow
    }

    /**
     * Partner means affId is present and not "0": both "" and "0" give false, and any other
     * non-blank id gives true.
     */
    private fun isPartnerFlow(): Boolean {
        val affId = mStateManager.affId
        return !affId.isBlank() && affId != "0"
    }

    /**
     * In the migration flow, the stored migrated subscription details replace the caller's text
     * and the flow is labelled migration. Otherwise the passed text, empty by default, goes out
     * labelled onboarding.
     */
    fun sendScreenEvents(screenName: String, screenDetailsText: String = "") {
        var appFlow = "onboarding"
        var screenDetailsText = screenDetailsText
        if (mStateManager.isDataMigrationFlow) {
            screenDetailsText = mStateManager.migratedUserSubscriptionDetailsForAnalytics
            appFlow = "migration"
        }
        val onBoardingScreenAnalytics =
            OnBoardingScreenAnalytics(
                category = "onboarding",
                trigger = "manual",
                screenName = screenName,
                screenType = "details",
                screenDetails = screenDetailsText,
                screenFlow = appFlow,
            )
        onBoardingScreenAnalytics.publish()
    }

    /**
     * The migration explore event is published only in the migration flow and before the ledger
     * entry, while the ledger event is published on every call.
     */
    fun updatedLedgerState() {
        if(isDataMigrationFlow()) {
            val migrationActionAnalytics = MigrationActionAnalytics(
                eventId = "pps_migrate_explore",
                screenName = "lets_explore_trial",
                subssription = mStateManager.migratedUserSubscription,
                userType = mStateManager.userType
            )
            migrationActionAnalytics.publish()
        }
        EventAddToLedger(
            "onboarding_subscription_intro_screen_viewed"
        ).publish()
    }

    /**
     * LETS_EXPLORE and PPS_MIGRATE_EXPLORE hold the same strings used as literals in
     * updatedLedgerState, and LEARN_MORE is the screen name the learn-more fragment reports.
     */
    companion object {
        const val LETS_EXPLORE = "lets_explore_trial"
        const val LEARN_MORE = "learn_more"
        const val PPS_MIGRATE_EXPLORE = "pps_migrate_explore"
    }
}
