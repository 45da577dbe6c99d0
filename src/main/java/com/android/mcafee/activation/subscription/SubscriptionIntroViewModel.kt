/*
 * Supplies the subscription intro screen with its headline and button text, benefit strings,
 * feature cards and learn-more FAQ entries, and publishes the screen's analytics and ledger
 * events. Each choice rests on flags read from AppStateManager: whether the data migration flow is
 * active, whether the affiliate id marks a partner flow, and whether the migrated user is paid or
 * advanced. The two list getters start a coroutine on viewModelScope and return a LiveData at
 * once, so observers get the built array or list only once postValue runs. The FAQ getter first
 * writes the companion CUSTOMER_SUPPORT value, so every instance reads the replaced URL
 * afterwards.
 */
package com.android.mcafee.activation.subscription

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.mcafee.activation.R
import com.android.mcafee.activation.analytics.MigrationActionAnalytics
import com.android.mcafee.activation.analytics.OnBoardingScreenAnalytics
import com.android.mcafee.common.event.EventAddToLedger
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Dependencies arrive through injection; the init block copies the constructor parameters into the
 * public properties, so they are set before any getter below runs.
 */
class SubscriptionIntroViewModel @Inject constructor(
    application: Application,
    mStateManager: AppStateManager, subscription: Subscription,
    featureManager: FeatureManager, userInfoProvider: UserInfoProvider
) : AndroidViewModel(application) {

    /**
     * Backing LiveData for subsBenefitsList, written only through postValue from that getter's
     * coroutine with the deduplicated benefit strings.
     */
    private val benefitsList = MutableLiveData<Array<String>>()
    /**
     * Backing LiveData for subsFeatureInfoList, written only through postValue from that getter's
     * coroutine.
     */
    private val featureInfoList = MutableLiveData<List<SubscriptionFeatureInfo>>()

    var mStateManager: AppStateManager = mStateManager
    var subscription: Subscription

    var featureManager: FeatureManager
    var userInfoProvider: UserInfoProvider

    companion object {
        /**
         * Declared var so learnMoreFAQ can overwrite it with the support URL from
         * userInfoProvider; because it lives in the companion, the new value stays for all later
         * instances, and the clickable contact-support FAQ entries point at whatever value it
         * holds.
         */
        var CUSTOMER_SUPPORT = "https://support.vendor.example/?utm_source=inproduct_m1a&utm_medium=inproduct&utm_campaign=inproduct"

        //Lets Explore
        const val LETS_EXPLORE = "lets_explore_trial"
        const val LETS_EXPLORE_EXPANDED = "lets_explore_trial_expanded"
        const val LEARN_MORE = "learn_more"
        /**
         * Used as the eventId of the migration analytics event in updatedLedgerState, with
         * LETS_EXPLORE as its screen name.
         */
        const val PPS_MIGRATE_EXPLORE = "pps_migrate_explore"
    }

    init {
        this.subscription = subscription
        this.featureManager = featureManager
        this.userInfoProvider = userInfoProvider
    }

    private fun isAdvanceMigratedUser(): Boolean {
        return mStateManager.isMigratedAdvanceUser
    }

    private fun isPaidMigratedUser(): Boolean {
        return mStateManager.isMigratedPaidUser
    }

    fun isDataMigrationFlow(): Boolean {
        return mStateManager.isDataMigrationFlow
    }

    /**
     * A blank affiliate id or the id "0" counts as no partner, so "" and "0" give false while
     * "123" gives true.
     */
    fun isPartnerFlow(): Boolean {
        val affID = mStateManager.affId
        return !(affID.isBlank() || affID == "0")
    }

    /**
     * In the migration flow the caller's screenDetailsText is ignored and replaced by the migrated
     * subscription details, and the flow is reported as "migration"; otherwise the given text,
     * empty by default, is sent with flow "onboarding".
     */
    fun sendScreenEvents(screenName: String, screenDetailsText: String = "") {
        val screenFlow: String
        var screenDetails = screenDetailsText
        if (mStateManager.isDataMigrationFlow) {
            screenDetails = mStateManager.migratedUserSubscriptionDetailsForAnalytics
            screenFlow = "migration"
        } else {
            screenFlow =  "onboarding"
        }

        val event = OnBoardingScreenAnalytics(
            category = "onboarding",
            trigger = "manual",
            screenName = screenName,
            screenDetails = screenDetails,
            screenFlow = screenFlow,
            screenType = "details",

        )
        event.publish()
    }

    /**
     * The migration analytics event is published only in the data migration flow, before the
     * ledger entry; the ledger event is published in every case.
     */
    fun updatedLedgerState() {
        if(isDataMigrationFlow()){
            val event = MigrationActionAnalytics(
                eventId = PPS_MIGRATE_EXPLORE,
                screenName = LETS_EXPLORE,
                subssription = mStateManager.migratedUserSubscription,
                userType = mStateManager.userType
            )
            event.publish()
        }
        val event = EventAddToLedger("onboarding_subscription_intro_screen_viewed")
        Command.publish(event)
    }

    /**
     * Builds a new list on each read, so the entries always follow the current flow flags and
     * support URL.
     */
    val learnMoreFAQ: MutableList<SubLearnMoreFAQ>
        get() {
            // get custom support url
            var mcafeeSupportURL = userInfoProvider.mcafeeSupportURL
            // An empty provider URL leaves CUSTOMER_SUPPORT at its current value, so the
            // contact-support entry never gets an empty link.
            if(mcafeeSupportURL.isNotEmpty()){
                CUSTOMER_SUPPORT = mcafeeSupportURL
            }
            val list = mutableListOf<SubLearnMoreFAQ>()
            // Outside the migration flow the list has four entries: two new-user FAQs, contact
            // support and the data-use entry.
            if (!isDataMigrationFlow()) {
                list.add(
                    SubLearnMoreFAQ(
                        R.string.new_user_subs_learn_more_faq1_title,
                        R.string.new_user_subs_learn_more_faq1_desc
                    )
                )
                list.add(
                    SubLearnMoreFAQ(
                        R.string.new_user_subs_learn_more_faq2_title,
                        R.string.new_user_subs_learn_more_faq2_desc
                    )
                )
                // Contact Support
                list.add(
                    SubLearnMoreFAQ(
                        R.string.subs_learn_more_contact_support_title,
                        R.string.subs_learn_more_contact_support_desc,
                        isClickableSpan = true,
                        clickableURL = CUSTOMER_SUPPORT
                    )
                )
                // My Data Used
                list.add(
                    SubLearnMoreFAQ(
                        R.string.subs_learn_more_my_data_used_title,
                        R.string.subs_learn_more_my_data_used_desc
                    )
                )

            } else {
                // Migrated users who are neither partner nor paid get seven entries (five
                // free-user FAQs, contact support, data use); a partner flow or a paid migrated
                // user falls to the else branch, which has four entries.
                if (!isPartnerFlow() && !isPaidMigratedUser()) {
                    list.add(
                        SubLearnMoreFAQ(
                            R.string.free_user_subs_learn_more_faq1_title,
                            R.string.free_user_subs_learn_more_faq1_desc
                        )
                    )
                    list.add(
                        SubLearnMoreFAQ(
                            R.string.free_user_subs_learn_more_faq2_title,
                            R.string.free_user_subs_learn_more_faq2_desc
                        )
                    )
                    list.add(
                        SubLearnMoreFAQ(
                            R.string.free_user_subs_learn_more_faq3_title,
                            R.string.free_user_subs_learn_more_faq3_desc
                        )
                    )
                    list.add(
                        SubLearnMoreFAQ(
                            R.string.free_user_subs_learn_more_faq5_title,
                            R.string.free_user_subs_learn_more_faq5_desc
                        )
                    )
                    list.add(
                        SubLearnMoreFAQ(
                            R.string.free_user_subs_learn_more_faq6_title,
                            R.string.paid_user_subs_learn_more_faq3_desc
                        )
                    )
                    // Contact Support
                    list.add(
                        SubLearnMoreFAQ(
                            R.string.subs_learn_more_contact_support_title,
                            R.string.subs_learn_more_contact_support_desc,
                            isClickableSpan = true,
                            clickableURL = CUSTOMER_SUPPORT
                        )
                    )
                    // My Data Used
                    list.add(
                        SubLearnMoreFAQ(
                            R.string.subs_learn_more_my_data_used_title,
                            R.string.subs_learn_more_my_data_used_desc
                        )
                    )
                } else {// Paid User
                    list.add(
                        SubLearnMoreFAQ(
                            R.string.paid_user_subs_learn_more_faq1_title,
                            R.string.paid_user_subs_learn_more_faq1_desc
                        )
                    )
                    list.add(
                        SubLearnMoreFAQ(
                            R.string.paid_user_subs_learn_more_faq3_title,
                            R.string.paid_user_subs_learn_more_faq3_desc
                        )
                    )
                    // Contact Support
                    list.add(
                        SubLearnMoreFAQ(
                            R.string.subs_learn_more_contact_support_title,
                            R.string.subs_learn_more_contact_support_desc,
                            isClickableSpan = true,
                            clickableURL = CUSTOMER_SUPPORT
                        )
                    )
                    // My Data Used
                    list.add(
                        SubLearnMoreFAQ(
                            R.string.subs_learn_more_my_data_used_title,
                            R.string.subs_learn_more_my_data_used_desc
                        )
                    )
                }
            }
            return list
        }

    /**
     * Each read starts a new coroutine that rebuilds the strings and posts them, while the same
     * LiveData instance is returned at once.
     */
    val subsBenefitsList: MutableLiveData<Array<String>>
        get() {
            val context = getApplication<Application>()
            viewModelScope.launch {
                // The device count is 1 only for a migrated user who is neither from a partner nor
                // advanced; every other case, including plain onboarding, gets 5.
                val deviceCount = if (isDataMigrationFlow() && !isPartnerFlow() && !isAdvanceMigratedUser()) {
                    1
                } else {
                    5
                }
                // This local list shadows the benefitsList field, which is why the post below
                // qualifies the field with this@SubscriptionIntroViewModel.
                val benefitsList = mutableListOf<String>()
                benefitsList.add(context.resources.getString(R.string.subs_benefit_1))
                val rangeBenefitsList = arrayOf(
                    Feature.ANTIVIRUS, Feature.VPN, Feature.PHONE_MONITORING,
                    Feature.EMAIL_MONITORING, Feature.SAFE_BROWSING
                )
                // In a partner flow every listed feature passes the filter; otherwise only
                // features that featureManager reports as visible add a benefit line, in the order
                // of the array above.
                rangeBenefitsList.filter {
                    isPartnerFlow() || featureManager.isFeatureVisible(it)
                }
                    .forEach {
                        when (it) {
                            Feature.ANTIVIRUS -> {
                                benefitsList.add(context.resources.getString(R.string.subs_benefit_2))
                            }

                            Feature.VPN -> {
                                benefitsList.add(context.resources.getString(R.string.subs_benefit_secure_vpn))
                            }

                            // Both monitoring features map to the same string, so with both
                            // visible it is added twice here and removed by distinct() before
                            // posting.
                            Feature.PHONE_MONITORING, Feature.EMAIL_MONITORING -> {
                                benefitsList.add(context.resources.getString(R.string.subs_benefit_3))
                            }

                            Feature.SAFE_BROWSING -> {
                                benefitsList.add(context.resources.getString(R.string.subs_benefit_4))
                            }

                            else -> {
                            }
                        }
                    }
                // The count serves both as the plural quantity and as the format argument, so for
                // 1 the one form is used and for 5 the plural form with 5 filled in.
                benefitsList
                    .add(
                        context.resources
                            .getQuantityString(R.plurals.subs_benefit_5, deviceCount, deviceCount)
                    )
                // distinct() keeps the first of any equal strings in their order, and postValue
                // hands the array to the main thread for observers.
                this@SubscriptionIntroViewModel.benefitsList.postValue(benefitsList.distinct().toTypedArray())
            }
            return benefitsList
        }

    /**
     * Three cases: plain onboarding shows the 30-day headline with sign-up text; a migrated user
     * who is neither partner nor paid shows the 6-month headline with sign-up text; a partner flow
     * or paid migrated user gets the no-extra-cost headline with the explore button text and false
     * as the third argument.
     */
    val subsCommonUiData: SubscriptionIntroUiData
        get() {
            val introData = if (!isDataMigrationFlow()) {
                SubscriptionIntroUiData(
                    R.string.get_30_free_days_of_award_winning_protection,
                    R.string.sign_up_text
                )
            } else {
                if (!isPartnerFlow() && !isPaidMigratedUser()) {
                    SubscriptionIntroUiData(
                        R.string.get_6_free_months_of_award_winning_protection,
                        R.string.sign_up_text
                    )
                } else{
                    SubscriptionIntroUiData(
                        R.string.your_online_security_just_got_better_at_no_extra_cost,
                        R.string.let_s_explore, false
                    )
                }
            }
            return introData
        }

    /**
     * Like subsBenefitsList, each read launches a coroutine that posts a new list and returns the
     * shared LiveData at once.
     */
    val subsFeatureInfoList: MutableLiveData<List<SubscriptionFeatureInfo>>
        get() {
            viewModelScope.launch {
                val list = mutableListOf<SubscriptionFeatureInfo>()
                // Cards appear in the declaration order of Feature, filtered by the same
                // partner-or-visible rule as the benefits; features without a branch below add
                // nothing.
                val rangeFeatureList = Feature.values()
                rangeFeatureList.filter {
                    isPartnerFlow() || featureManager.isFeatureVisible(it)
                }
                    .forEach {
                        when (it) {
                            Feature.VPN -> {
                                list.add(
                                    SubscriptionFeatureInfo(
                                        R.string.subs_secure_vpn_title,
                                        R.string.subs_secure_vpn_desc, R.drawable.ic_feature_secure_vpn
                                    )
                                )
                            }
                            // Either monitoring feature produces the same identity protection
                            // card, so both being visible yields two equal-looking entries before
                            // distinct().
                            Feature.EMAIL_MONITORING, Feature.PHONE_MONITORING -> {
                                list.add(
                                    SubscriptionFeatureInfo(
                                        R.string.subs_identity_protection_title,
                                        R.string.subs_identity_protection_desc, R.drawable.ic_feature_identity_protection
                                    )
                                )
                            }
                            Feature.ANTIVIRUS -> {
                                list.add(
                                    SubscriptionFeatureInfo(
                                        R.string.subs_antivirus_title,
                                        R.string.subs_antivirus_desc, R.drawable.ic_feature_anti_virus
                                    )
                                )
                            }
                            Feature.SAFE_BROWSING -> {
                                list.add(
                                    SubscriptionFeatureInfo(
                                        R.string.subs_safe_browsing_title,
                                        R.string.subs_safe_browsing_desc, R.drawable.ic_feature_safe_browsing
                                    )
                                )
                            }
                            else -> {
                            }
                        }
                    }
                // distinct() compares entries through SubscriptionFeatureInfo's equality, keeping
                // the first of each and their order.
                featureInfoList.postValue(list.distinct())
            }
            return featureInfoList
        }

}
