/*
 * Builds the identity monitoring card for the dashboard, handing key monitoring, card state and
 * card creation to an IdentityFeatureCardBuilder. When the dashboard view is created and the user
 * has verified the primary email and enrolled, the cached asset limit response is parsed on the
 * executor. From it the code derives whether all asset limits and all email limits are reached,
 * stores both flags and the added asset count in the app state manager, moves the
 * monitor-new-email card state and raises a card changed event. A card click routes to the
 * introduction screen or to the breach screen, depending on onboarding.
 */
package com.android.mcafee.identity.dashboard.cards

import android.app.Activity
import android.os.Bundle

import androidx.navigation.NavController

import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardCreator
import com.android.mcafee.dashboard.model.BuilderEventId
import com.android.mcafee.dashboard.model.CardActionData
import com.android.mcafee.dashboard.model.ChangedFeatureCard
import com.android.mcafee.dashboard.model.DashboardCloudCardModel
import com.android.mcafee.dashboard.model.FeatureCardActionState
import com.android.mcafee.dashboard.utils.DashboardCardBuilderHelper
import com.android.mcafee.dashboard.utils.DashboardCardUtils
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.identity.dagger.IdentityComponentProvider
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.PermissionUtils
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.dws.IdentityTrigger
import com.zenrivio.dws.einstein.data.AssetLimit
import com.zenrivio.dws.einstein.data.AssetLimitResponse
import com.zenrivio.dws.einstein.data.AssetType

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IdentityDashboardCardBuilderImpl(dashboardContext: DashboardContext) : DashboardFeatureCardBuilder(dashboardContext) {

    /**
     * Created last in init; most overrides forward to it, so they rely on init having finished.
     */
    private val featureCardBuilder: IdentityFeatureCardBuilder
    private val appLocalStateManager: AppLocalStateManager

    @Inject
    lateinit var mLedgerManager: LedgerManager

    @Inject
    lateinit var mPermissionUtils: PermissionUtils

    @Inject
    lateinit var mSubscription: Subscription

    companion object {
        /**
         * The only ledger key returned by getLedgerKeyListToMonitor.
         */
        private val ledgerKeyListToMonitor = listOf(
            "user_authenticated"
        )

        /**
         * Factory the dashboard uses to get one builder per DashboardContext.
         */
        val CREATOR: DashboardFeatureCardCreator= object: DashboardFeatureCardCreator{
            override fun createFeatureCardBuilder(dashboardContext: DashboardContext): DashboardFeatureCardBuilder {
                return IdentityDashboardCardBuilderImpl(dashboardContext)
            }
        }
    }

    /**
     * Injection runs first so the injected fields are set; appLocalStateManager must be assigned
     * before refreshNotificationCardStatus, which reads it.
     */
    init {
        (context.applicationContext as IdentityComponentProvider)
            .getIdentityComponent()
            .inject(this)

        appLocalStateManager = mDashboardContext.appLocalStateManager

        refreshNotificationCardStatus()

        featureCardBuilder = IdentityFeatureCardBuilder(mDashboardContext, this)
    }

    override fun getLogPostFix() = "identity"

    /**
     * Uses only the first element of the pair returned by the feature manager.
     */
    private fun isFeatureOn(feature: Feature): Boolean {
        return mDashboardContext.featureManager.isFeatureEnabled(feature).first
    }

    override fun getFeature(): Feature {
        return Feature.EMAIL_MONITORING
    }

    override fun getKeyListToMonitor(): List<String> {
        return featureCardBuilder.getKeyListToMonitor()
    }
    override fun getLedgerKeyListToMonitor() = ledgerKeyListToMonitor

    override fun onKeyStateChanged(key: String) {
        featureCardBuilder.onKeyStateChanged(key)
    }

    /**
     * Writes the inherited mChangedFeatureCard field directly.
     */
    fun setChangedFeatureCard(changedCard: ChangedFeatureCard?) {
        mChangedFeatureCard = changedCard
    }

    override fun getLatestChangedFeatureCard(): ChangedFeatureCard? {
        return featureCardBuilder.getFeatureCardsInternal()
    }

    override fun getEmptyChangedFeatureCard(): ChangedFeatureCard {
        return featureCardBuilder.getEmptyChangedFeatureCard()
    }

    /**
     * If the base initialization fails, the feature card builder is never initialized and false is
     * returned; otherwise the result is the inherited isInitialized flag.
     */
    override fun initialize(): Boolean {
        if (!super.initialize()) {
            return false
        }
        featureCardBuilder.initialize()

        return isInitialized
    }

    /**
     * Notification card status is refreshed before the base class handles the new data.
     */
    override fun onFeatureDataChanged(dataMap: Map<String, *>?) {
        refreshNotificationCardStatus()
        super.onFeatureDataChanged(dataMap)
    }

    private fun refreshNotificationCardStatus() {
        DashboardCardUtils.updateNotificationCardDisplayStatus(appLocalStateManager, getFeature().name, isFeatureUnlocked())
    }

    /**
     * Sums used and maximum over the list: email entries always count, other known types count
     * only when their monitoring feature is on, and unknown types are ignored. Example: email used
     * 1 of 1 and phone used 0 of 2 gives 1 against 3 when phone monitoring is on, so false; with
     * it off, 1 against 1, so true. An empty list gives 0 == 0, so true.
     */
    private fun areAllAssetLimitsReached(data: List<AssetLimit>): Boolean{
        var used = 0
        var limit = 0

        for (assetLimit in data) {
            if (assetLimit.type == AssetType.EMAIL.value) {
                used += assetLimit.used
                limit += assetLimit.maximum
            } else if (assetLimit.type == AssetType.PHONE.value) {
                if(isFeatureOn(Feature.PHONE_MONITORING)) {

                    used += assetLimit.used
                    limit += assetLimit.maximum
                }
            } else if (assetLimit.type == AssetType.PASSPORT.value) {
                if(isFeatureOn(Feature.PASSPORT_MONITORING)) {

                    used += assetLimit.used
                    limit += assetLimit.maximum
                }
            } else if (assetLimit.type == AssetType.TAX_ID.value) {
                if(isFeatureOn(Feature.TAXID_MONITORING)) {

                    used += assetLimit.used
                    limit += assetLimit.maximum
                }
            } else if (assetLimit.type == AssetType.DRIVER_LICENSE.value) {
                if(isFeatureOn(Feature.DL_MONITORING)) {

                    used += assetLimit.used
                    limit += assetLimit.maximum
                }
            } else if (assetLimit.type == AssetType.BANK_ACCOUNT.value) {
                if(isFeatureOn(Feature.BANKACCOUNT_MONITORING)) {

                    used += assetLimit.used
                    limit += assetLimit.maximum
                }
            } else if (assetLimit.type == AssetType.CREDIT_CARD.value) {
                if(isFeatureOn(Feature.CREDITCARD_MONITORING)) {

                    used += assetLimit.used
                    limit += assetLimit.maximum
                }
            } else if (assetLimit.type == AssetType.SSN.value) {
                if(isFeatureOn(Feature.SSN_MONITORING)) {

                    used += assetLimit.used
                    limit += assetLimit.maximum
                }
            } else if (assetLimit.type == AssetType.DATE_OF_BIRTH.value) {
                if(isFeatureOn(Feature.BIRTHDAY_MONITORING)) {

                    used += assetLimit.used
                    limit += assetLimit.maximum
                }
            } else if (assetLimit.type == AssetType.HEALTH_ID.value) {
                if(isFeatureOn(Feature.HEALTHID_MONITORING)) {

                    used += assetLimit.used
                    limit += assetLimit.maximum
                }
            } else if (assetLimit.type == AssetType.USER_NAME.value) {
                if(isFeatureOn(Feature.USER_NAME_MONITORING)) {

                    used += assetLimit.used
                    limit += assetLimit.maximum
                }
            } else if (assetLimit.type == AssetType.NATIONAL_ID.value) {
                if(isFeatureOn(Feature.NATIONL_ID_MONITORING)) {
                    used += assetLimit.used
                    limit += assetLimit.maximum
                }
            }
        }

        // Side effect: the stored count covers only the types that were counted above.
        mDashboardContext.appStateManager.noOfSuccessfullyAddedAssets = used

        // All asset limits reached if added asset limits is equal to maximum allowed asset limits
        return used == limit
    }

    /**
     * Only email entries count; a list with no email entries gives 0 == 0 and so returns true.
     */
    private fun areAllEmailAssetLimitsReached(data: List<AssetLimit>): Boolean{
        var used = 0
        var limit = 0

        for (assetLimit in data) {
            if (assetLimit.type == AssetType.EMAIL.value) {
                used += assetLimit.used
                limit += assetLimit.maximum
            }
        }
        // All email asset limits reached if added no. of email is equal to maximum allowed email limits
        return used == limit
    }

    /**
     * Runs on the executor thread; a null or empty response returns before any state is written.
     */
    private fun handleAssetLimitResponse(response: String?){
        McLog.d(logTag, "fetchAssets response :- $response")
        if (response.isNullOrEmpty()) return

        val assetLimitResponse: AssetLimitResponse = Gson().fromJson(response, AssetLimitResponse::class.java)
        val assetLimits = assetLimitResponse.assetLimits
        // When the parsed response has no asset limit list, no flags, card state or change event
        // are touched.
        if(null != assetLimits) {
            // Set asset limits reached status
            mDashboardContext.appStateManager.allAssetLimitsReached = areAllAssetLimitsReached(assetLimits)
            // Both flags are stored before showMonitorNewEmailCard is asked below.
            mDashboardContext.appStateManager.isAllEmailAssetLimitsReached = areAllEmailAssetLimitsReached(assetLimits)

            // COMPLETED when the monitor-new-email card is not to be shown, otherwise NONE.
            val targetState =
                if (!featureCardBuilder.showMonitorNewEmailCard()) FeatureCardActionState.COMPLETED else FeatureCardActionState.NONE
            McLog.d(logTag, "fetchAssets response: update state to:$targetState")
            DashboardCardBuilderHelper.moveFeatureCardActionState(
                IdentityDashboardCardContexts.MONITOR_NEW_EMAIL.toCardContext(this),
                this,
                targetState
            )
            // Raised only after the card state has moved, so the change event reflects the new
            // state.
            handleCardChangedEvent(true)
        }
    }

    /**
     * An uninitialized builder has nothing to release; the feature card builder is cleaned before
     * the base class.
     */
    override fun cleanUp() {
        if (!isInitialized) return
        featureCardBuilder.cleanUp()
        super.cleanUp()
    }

    /**
     * The cached response is read on the calling thread, and only its parsing and handling run on
     * the executor.
     */
    fun fetchAssetLimit(){
        val result = mDashboardContext.appStateManager.assetLimitResponse
        val executor = executor
        executor.execute { handleAssetLimitResponse(result) }
    }


    /**
     * For ON_VIEW_CREATED the check runs in a coroutine on the main dispatcher, so it can complete
     * after this method has returned; every event, including this one, is still passed to the base
     * class, whose result is returned.
     */
    override fun onHandleEvent(eventId: Int, arguments: Bundle, eventSpecificObject: Any?): Int {
        if(eventId == BuilderEventId.ON_VIEW_CREATED.eventId){
            CoroutineScope(Dispatchers.Main).launch {
                if(mDashboardContext.appStateManager.isPrimaryEmailOTPVerifiedDone &&
                    mDashboardContext.appStateManager.isUserEnrolledForDWS) {
                    fetchAssetLimit()
                }
            }
        }
        return super.onHandleEvent(eventId, arguments, eventSpecificObject)
    }

    /**
     * Always returns true after handing the target to handleActionCTA.
     */
    override fun onCardClicked(activity: Activity, navController: NavController, arguments: CardActionData?): Boolean {
        McLog.d(logTag, "Protection card onHandleAction")
        val context = IdentityDashboardCardContexts.IDENTITY_UPDATE_PROTECTION_CARD.toCardContext(this)

        val targetUrl = when {

            // A user who has not been onboarded goes to the introduction screen with the dashboard
            // card trigger and the argument "false".
            !featureCardBuilder.isUserOnBoardedToIdentityFeature() -> NavigationUri.NORTH_STAR_DWS_INTRODUCTION_FRAGMENT.getUri(
                IdentityTrigger.DASHBOARD_CARD.value,
                "false"
            )
            else -> {
                // The analytics trigger name is set before navigating to the breach screen.
                AnalyticsUtil.breachRemediationTriggerName = "dashboard"
                NavigationUri.URI_IDENTITY_BREACH.uri
            }
        }
        handleActionCTA(context, targetUrl, navController, false, "identity_monitoring")
        return true
    }

    /**
     * Forwards the cloud card to the feature card builder and always returns 0.
     */
    override fun onCloudCardDetailReceived(dashboardCloudCardModel: DashboardCloudCardModel): Int {
        featureCardBuilder.handleCloudCardDetailReceived(dashboardCloudCardModel)
        return 0
    }
}
