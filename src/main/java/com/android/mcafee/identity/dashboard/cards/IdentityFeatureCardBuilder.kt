/*
 * Assembles the identity-monitoring cards shown on the dashboard and keeps them current as app
 * state changes. After initialize seeds the cached fields and registers for state keys, data
 * changes and DWS broadcasts, getFeatureCardsInternal builds five feature cards plus a
 * protection-menu, update-protection and discover-more card into one ChangedFeatureCard, each
 * present only when its own condition holds. Click handlers created in init post analytics, set
 * hide flags and navigate. State notifications compare live values against the cached fields and
 * call cardBuilder.refresh only when something differs, and cleanUp reverses the registrations
 * made by initialize.
 */
package com.android.mcafee.identity.dashboard.cards

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavController
import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.model.CardAction
import com.android.mcafee.dashboard.model.CardActionData
import com.android.mcafee.dashboard.model.CardActionDetailWithCaption
import com.android.mcafee.dashboard.model.CardActionHandler
import com.android.mcafee.dashboard.model.CardCategory
import com.android.mcafee.dashboard.model.CardColor
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardDetail
import com.android.mcafee.dashboard.model.CardDrawable
import com.android.mcafee.dashboard.model.CardReport
import com.android.mcafee.dashboard.model.CardUICTAIndicator
import com.android.mcafee.dashboard.model.ChangedFeatureCard
import com.android.mcafee.dashboard.model.DashboardCloudCardModel
import com.android.mcafee.dashboard.model.DiscoverMoreCard
import com.android.mcafee.dashboard.model.FeatureCard
import com.android.mcafee.dashboard.model.FeatureCardActionState
import com.android.mcafee.dashboard.model.ProtectionCardType
import com.android.mcafee.dashboard.model.ProtectionMenuCard
import com.android.mcafee.dashboard.model.UpdateProtectionCard
import com.android.mcafee.dashboard.model.helper.CardActionHandlerExpanded
import com.android.mcafee.dashboard.model.helper.CardActionHandlerForFeatureCard
import com.android.mcafee.dashboard.storage.DashboardCardStateStorage
import com.android.mcafee.dashboard.utils.DashboardCardBuilderHelper
import com.android.mcafee.dashboard.utils.DashboardCardUtils
import com.android.mcafee.dashboard.utils.DashboardCreateCardListener
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.IdentityDashboardCardAnalytics
import com.android.mcafee.identity.utils.AnalyticsTriggerConstants
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.OnDataChangeListener
import com.android.mcafee.util.SubscriptionUtils
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog

/**
 * Listens both for single app-state keys through onKeyStateChanged and for data maps through
 * onDataChanged. The two constructor arguments are copied into fields in init and supply every
 * store, feature check and refresh call used below.
 */
class IdentityFeatureCardBuilder(
    mDashboardContext: DashboardContext,
    mBuilder: IdentityDashboardCardBuilderImpl
) : AppStateManager.OnAppStateChangeListener, OnDataChangeListener {

    companion object {
        /**
         * The keys that onKeyStateChanged is told about, handed out through getKeyListToMonitor.
         */
        private val keysToMonitor = listOf(
            AppStateManager.Config.DWS_THREAT_COUNT.key,
            AppStateManager.Config.IS_PRIMARY_EMAIL_OTP_VERIFIED_DONE.key,
            AppStateManager.Config.IS_INITIAL_SCAN_PERFORMED.key,
            AppStateManager.Config.ASSET_LIMIT.key,
            AppStateManager.Config.IS_USER_ENROLLED_DWS.key,
            AppStateManager.Config.BREACH_LEARN_MORE_CARD_SEEN.key,
            AppStateManager.Config.EMAIL_ASSET_LIMIT.key
        )
    }

    /**
     * Cached copy of the DWS threat count. It is set in initialize and otherwise changed only
     * through updateThreatCount, so hasUnresolvedBreaches and the protection menu card read this
     * value, not the live one.
     */
    private var dwsThreatCount = 0
    /**
     * Last seen OTP-verified state, which hasPrimaryEmailStateChanged compares the live value
     * against. Calling isPrimaryEmailOtpVerified with its default argument also overwrites it, so
     * such calls between notifications move the baseline that comparison uses.
     */
    private var primaryEmailOtpVerified = false
    private var initialScanPerformed = false
    /**
     * Guard for the receiver below; within this class it is only ever set to true.
     */
    private var scanNotDonePending = false
    /**
     * Last seen all-email-asset-limits state. Only the asset-limit branch of onKeyStateChanged
     * compares it, and canAddEmailAsset rewrites it when called with updateLocal true.
     */
    private var allEmailAssetLimitsReached = false
    /**
     * Last seen DWS enrolment. Both hasPrimaryEmailStateChanged and the asset-limit branch compare
     * and store it, so whichever path runs first takes up a change and the other then sees none.
     */
    private var userEnrolledForDws = false

    private val dashboardContext: DashboardContext
    private val cardBuilder: IdentityDashboardCardBuilderImpl

    /**
     * The first five handlers extend CardActionHandlerForFeatureCard and override isCardRemoved;
     * the last three are plain CardActionHandlerExpanded objects for the menu-style cards.
     */
    private val accountBreachedHandler: CardActionHandler
    private val emailBreachesFoundHandler: CardActionHandler
    private val emailNoBreachesFoundHandler: CardActionHandler
    private val onboardDwsSkippedHandler: CardActionHandler
    private val monitorNewEmailHandler: CardActionHandler
    private val protectionMenuHandler: CardActionHandler
    private val discoverMoreHandler: CardActionHandler
    private val updateProtectionHandler: CardActionHandler

    // Refreshes the cards once when the DWS events report that the scan was not done
    private val scanNotDoneReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // The extra is read with a null-safe default, so a null intent or a missing operation
            // extra matches nothing.
            val operation = intent?.getStringExtra("operation") ?: ""
            if ("scan_not_done" == operation){
                McLog.d(logTag, "Scan not done event received curr:$scanNotDonePending")
                if(!scanNotDonePending) {
                    scanNotDonePending = true
                    // The refresh is handed to BackgroundWorker rather than run on the thread that
                    // delivers the broadcast.
                    BackgroundWorker.submit {
                        cardBuilder.refresh()
                    }
                }
            }
        }
    }

    /**
     * These are assigned at the end of init, after all handlers are built. The handler objects
     * read them only inside their overridden methods, so those methods must not run before
     * construction finishes.
     */
    private val appStateManager: AppStateManager
    private val appLocalStateManager : AppLocalStateManager
    private val dashboardCardStateStorage: DashboardCardStateStorage

    init {
        dashboardContext = mDashboardContext
        cardBuilder = mBuilder

        // This local is reassigned before each handler. Each handler gets the value current at its
        // own constructor call, so later reassignments leave earlier handlers unchanged.
        var context = IdentityDashboardCardContexts.ACCOUNT_BREACHED.toCardContext(mBuilder)

        accountBreachedHandler = object : CardActionHandlerForFeatureCard(mBuilder, context) {
            override fun onCardClicked(activity: Activity, navController: NavController, arguments: CardActionData?): Boolean {
                McLog.d(logTag, "onCardClicked: Account breache detect")
                IdentityDashboardCardAnalytics.postActionCardAccountBreachedAnalytics()
                AnalyticsUtil.breachRemediationTriggerName = "dashboard"
                // Once this flag is set, isCardRemoved below returns true and
                // buildAccountBreachedCard's condition fails, so the card is neither kept nor
                // rebuilt.
                appStateManager.hideIdentityNewDataBreachQuickActionCard = true
                cardBuilder.handleActionCTA(this.cardContext, NavigationUri.URI_IDENTITY_BREACH.uri, navController, false, "identity_monitoring")
                return true
            }

            override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
                IdentityDashboardCardAnalytics.postCardAccountBreachedAnalytics()
                return true
            }

            // Goes through shouldShowNewBreachCard, which reads the cached threat count. The
            // breaches-found handler below checks the live count instead.
            override fun isCardRemoved(): Boolean {
                return appStateManager.hideIdentityNewDataBreachQuickActionCard || !shouldShowNewBreachCard()
            }
        }

        context = IdentityDashboardCardContexts.EMAIL_VERIFICATION_BREACHES_FOUND.toCardContext(mBuilder)

        emailBreachesFoundHandler = object : CardActionHandlerForFeatureCard(mBuilder, context) {
            override fun onCardClicked(activity: Activity, navController: NavController, arguments: CardActionData?): Boolean {
                McLog.d(logTag, "onCardClicked: Email verification done with breaches")
                IdentityDashboardCardAnalytics.postActionCardBreachFoundAnalytics()
                val mCardContext = cardContext
                appStateManager.hideIdentityBreachQuickActionCard = true
                // Both values are set before the CTA is handled. The no-breaches handler below
                // sets the same pair.
                appStateManager.triggerChannel = "monitor_new_email"
                AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME = "unverified_primary_email"
                val navUri = NavigationUri.URI_IDENTITY_BREACH.uri
                cardBuilder.handleActionCTA(cardContext, navUri, navController, false, "identity_monitoring")
                dashboardCardStateStorage.setCardClickedTime(mCardContext.cardId);
                return true
            }

            override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
                IdentityDashboardCardAnalytics.postCardBreachFoundAnalytics()
                return true
            }

            override fun isCardRemoved(): Boolean {
                // The live threat count is checked here, leaving the cached count for the key
                // notification to compare. Otherwise a stale count could keep the card alive.
                return appStateManager.hideIdentityBreachQuickActionCard || !(isPrimaryEmailVerifiedAndOnboarded
                        && appStateManager.dwsThreatCount > 0
                        && !isLeaveBehindUser)
            }
        }

        context = IdentityDashboardCardContexts.EMAIL_VERIFICATION_NO_BREACHES_FOUND.toCardContext(mBuilder)

        emailNoBreachesFoundHandler = object : CardActionHandlerForFeatureCard(mBuilder, context) {
            override fun onCardClicked(activity: Activity, navController: NavController, arguments: CardActionData?): Boolean {
                McLog.d(logTag, "onCardClicked: Email verification done with no breaches")
                IdentityDashboardCardAnalytics.postActionCardBreachInfoAnalytics()
                val mCardContext = cardContext
                appStateManager.hideOtherPersonalInfoBreachesQuickActionCard = true
                appStateManager.triggerChannel = "monitor_new_email"
                AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME = "unverified_primary_email"
                // Unlike the breaches-found card, this click goes straight to the add-asset screen
                // through the NavController rather than through handleActionCTA.
                navController!!.navigate(NavigationUri.URI_DWS_Add_ASSET.uri)
                dashboardCardStateStorage.setCardClickedTime(mCardContext.cardId);
                return true
            }

            override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
                IdentityDashboardCardAnalytics.postCardBreachInfoAnalytics()
                return true
            }

            override fun isCardRemoved(): Boolean {
                // Removed once hidden or once isNoBreachCardEligible fails, for example after the
                // plan becomes paid basic or the user_authenticated ledger state is gone.
                return appStateManager.hideOtherPersonalInfoBreachesQuickActionCard || !isNoBreachCardEligible
            }
        }

        context = IdentityDashboardCardContexts.ONBOARD_DWS_SKIPPED.toCardContext(mBuilder)

        onboardDwsSkippedHandler = object : CardActionHandlerForFeatureCard(mBuilder, context) {
            override fun onCardClicked(activity: Activity, navController: NavController, arguments: CardActionData?): Boolean {
                McLog.d(logTag, "onCardClicked: on-boarding dws skipped")
                appStateManager.hideYourInfoBreachedQuickActionCard = true
                IdentityDashboardCardAnalytics.postActionCardDarkWebAnalytics()
                var mCardContext = cardContext
                // The destination comes from dwsNavigationUri. An enrolled, authenticated,
                // paid-active user lands on the breach screen, and everyone else on the DWS
                // introduction.
                navController!!.navigate(dwsNavigationUri)
                dashboardCardStateStorage.setCardClickedTime(mCardContext.cardId);
                return true
            }

            override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
                IdentityDashboardCardAnalytics.postCardDarkWebAnalytics()
                return true
            }

            override fun isCardRemoved(): Boolean {
                // This is the exact negation of buildOnboardDwsSkippedCard's creation condition:
                // hidden, verified-and-enrolled, or email monitoring unavailable.
                return appStateManager.hideYourInfoBreachedQuickActionCard || isPrimaryEmailVerifiedAndEnrolled
                        || !isEmailMonitoringAvailable
            }
        }

        context = IdentityDashboardCardContexts.MONITOR_NEW_EMAIL.toCardContext(mBuilder)

        monitorNewEmailHandler = object : CardActionHandlerForFeatureCard(mBuilder, context) {
            override fun onCardClicked(activity: Activity, navController: NavController, arguments: CardActionData?): Boolean {
                McLog.d(logTag, "onCardClicked: monitor new email")
                IdentityDashboardCardAnalytics.postActionCardMonitorEmailAnalytics()
                appStateManager.hideSecondaryEmailBreachesQuickActionCard = true
                var mCardContext = cardContext
                navController!!.navigate(NavigationUri.IDENTITY_EMAIL_SETTINGS_SCREEN.uri)
                dashboardCardStateStorage.setCardClickedTime(mCardContext.cardId);
                return true
            }

            override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
                IdentityDashboardCardAnalytics.postCardMonitorEmailAnalytics()
                return true
            }

            // Only the hide flag is checked here, unlike the other feature handlers. The
            // showMonitorNewEmailCard test applies only when the card is built.
            override fun isCardRemoved(): Boolean? {
                return appStateManager.hideSecondaryEmailBreachesQuickActionCard
            }

            // Calls cardBuilder.fetchAssetLimit on every resume of this card, not only on click.
            override fun onResume(cardContext: CardContext, extras: Bundle): Boolean {
                cardBuilder.fetchAssetLimit()
                return true
            }
        }

        // These three handlers get no card context at construction; where one is needed, they
        // build it from IdentityDashboardCardContexts inside the click.
        protectionMenuHandler = object : CardActionHandlerExpanded {
            override fun onCardClicked(activity: Activity, navController: NavController, arguments: CardActionData?): Boolean {
                McLog.d(logTag, "onCardClicked: protection menu card")
                IdentityDashboardCardAnalytics.postActionIdentitySetUpProtectionMenuCardAnalytics()
                // The shown count is recorded under the protection menu card's own id.
                var mCardContext = IdentityDashboardCardContexts.IDENTITY_PROTECTION_CARD.toCardContext(cardBuilder)
                dashboardCardStateStorage.incrementCardShownCount(mCardContext.cardId)
                navController!!.navigate(dwsNavigationUri)
                IdentityDashboardCardAnalytics.postIdentityTapActionAnalyticsToMoE(AnalyticsUtils.getAdvancePlusPlanCohortValue(dashboardContext.appStateManager.mcafeePlusAdvancePlanSplitTreatment, dashboardContext.appStateManager.isExistingUser))
                // The protection menu click ends by requesting a card refresh; the discover-more
                // handler below does not.
                cardBuilder.refresh()
                return true
            }

            override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
                IdentityDashboardCardAnalytics.postIdentitySetUpProtectionMenuCardAnalytics()
                return true
            }
        }

        discoverMoreHandler = object : CardActionHandlerExpanded {
            override fun onCardClicked(activity: Activity, navController: NavController, arguments: CardActionData?): Boolean {
                McLog.d(logTag, "onCardClicked: discover more card")
                IdentityDashboardCardAnalytics.postActionLearnIdentityMonitoring()
                var mCardContext = IdentityDashboardCardContexts.IDENTITY_DISCOVER_MORE_CARD.toCardContext(cardBuilder)
                // As with the protection menu, the shown count is increased on click, here under
                // the discover-more card's id. The target is the know-more URI from
                // dwsKnowMoreUri.
                dashboardCardStateStorage.incrementCardShownCount(mCardContext.cardId)
                navController!!.navigate(dwsKnowMoreUri)
                return true
            }

            override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
                IdentityDashboardCardAnalytics.postLearnIdentityMonitoring()
                return true
            }
        }

        updateProtectionHandler = object : CardActionHandlerExpanded {
            override fun onCardClicked(activity: Activity, navController: NavController, arguments: CardActionData?): Boolean {
                McLog.d(logTag, "onCardClicked: update protection card")
                // Chooses the advanced or premium event from the subscription state; see
                // postActionProtectionMenuAnalytics.
                postActionProtectionMenuAnalytics()
                navController!!.navigate(NavigationUri.URI_NORTH_STAR_DWM_UNLOCK_INTRO_FRAGMENT.uri)
                return true
            }

            override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
                postProtectionMenuAnalytics()
                return true
            }
        }

        appStateManager = mDashboardContext.appStateManager
        appLocalStateManager = mDashboardContext.appLocalStateManager
        dashboardCardStateStorage = mDashboardContext.dashboardStateStorage
    }

    /**
     * Returns false whenever CURRENT_SUBS_PLAN is empty, whatever level SubscriptionUtils reports;
     * otherwise it is true only for PAID_BASIC. Example: level PAID_BASIC with an empty plan
     * setting gives false.
     */
    private fun isPaidBasicUser(): Boolean {
        val subscriptionUserType = SubscriptionUtils.getSubscriptionLevel(dashboardContext.subscription,
                dashboardContext.productSettings)
        val subsPlan = dashboardContext.productSettings
                .getStringProductSetting(ProductConfig.CURRENT_SUBS_PLAN)
        return if (subsPlan.isEmpty()) {
            false
        } else subscriptionUserType == SubscriptionUtils.SubscriptionLevel.PAID_BASIC
    }

    /**
     * Reads both flags live and writes no cached field, unlike isPrimaryEmailVerifiedAndOnboarded.
     */
    private val isPrimaryEmailVerifiedAndEnrolled: Boolean
        private get() {
            return (appStateManager.isPrimaryEmailOTPVerifiedDone
                    && appStateManager.isUserEnrolledForDWS)
        }

    /**
     * With updateLocal true, the default, the live value is also written to
     * primaryEmailOtpVerified. hasPrimaryEmailStateChanged passes false so its comparison still
     * sees the old cached value.
     */
    private fun isPrimaryEmailOtpVerified(updateLocal: Boolean = true): Boolean {
        val primaryEmailOTPVerifiedDone = appStateManager.isPrimaryEmailOTPVerifiedDone
        if(updateLocal) primaryEmailOtpVerified = primaryEmailOTPVerifiedDone
        return primaryEmailOTPVerifiedDone
    }

    /**
     * Same test as isPrimaryEmailVerifiedAndEnrolled, but through the caching helpers. Each read
     * rewrites the cached OTP flag and, only when that flag is true, the cached enrolment, because
     * && skips the second call for an unverified email.
     */
    private val isPrimaryEmailVerifiedAndOnboarded: Boolean
        private get() = (isPrimaryEmailOtpVerified()
                && isUserOnBoardedToIdentityFeature())

    /**
     * Moves cards whose conditions no longer hold to COMPLETED: the DWS-skipped card when email
     * monitoring is unavailable, the breaches-found card when no unresolved breaches remain, and
     * the no-breaches card when it is no longer eligible. onKeyStateChanged calls it just before
     * the refresh it requests.
     */
    private fun updateCardActionStates() {
        if (!isEmailMonitoringAvailable) {
            DashboardCardBuilderHelper.moveFeatureCardActionState(
                IdentityDashboardCardContexts.ONBOARD_DWS_SKIPPED.toCardContext(cardBuilder),
                    cardBuilder, FeatureCardActionState.COMPLETED
            )
        }

        cardBuilder.fetchAssetLimit()

        if (!hasUnresolvedBreaches()) {
            DashboardCardBuilderHelper.moveFeatureCardActionState(
                    IdentityDashboardCardContexts.EMAIL_VERIFICATION_BREACHES_FOUND.toCardContext(cardBuilder),
                    cardBuilder, FeatureCardActionState.COMPLETED
            )
        }

        if (!isNoBreachCardEligible) {
            DashboardCardBuilderHelper.moveFeatureCardActionState(
                    IdentityDashboardCardContexts.EMAIL_VERIFICATION_NO_BREACHES_FOUND.toCardContext(cardBuilder),
                    cardBuilder, FeatureCardActionState.COMPLETED
            )
        }
    }
    /**
     * Picks the analytics event by subscription state: NEW posts the advanced set-up event, any
     * other state the premium one. postProtectionMenuAnalytics below makes the same choice for the
     * screen event.
     */
    private fun postActionProtectionMenuAnalytics() {
        val subscriptionState =
            SubscriptionUtils.getSubscriptionState(
                cardBuilder.mDashboardContext.subscription,
                cardBuilder.mDashboardContext.productSettings
            )
        when (subscriptionState) {
            SubscriptionUtils.SubscriptionState.NEW -> IdentityDashboardCardAnalytics.postActionIdentityAdvancedSetUpProtectionMenuCardAnalytics()
            else -> IdentityDashboardCardAnalytics.postActionIdentityPremiumSetUpProtectionMenuCardAnalytics()
        }

    }

    private fun postProtectionMenuAnalytics() {
        val subscriptionState =
            SubscriptionUtils.getSubscriptionState(
                cardBuilder.mDashboardContext.subscription,
                cardBuilder.mDashboardContext.productSettings
            )
        when (subscriptionState) {
            SubscriptionUtils.SubscriptionState.NEW -> IdentityDashboardCardAnalytics.postIdentityAdvancedSetUpProtectionMenuCardAnalytics()
            else -> IdentityDashboardCardAnalytics.postIdentityPremiumSetUpProtectionMenuCardAnalytics()
        }
    }

    /**
     * Both parts read the same cached count, so the result equals hasUnresolvedBreaches().
     */
    private fun shouldShowNewBreachCard(): Boolean {
        return (dwsThreatCount > 0
                && hasUnresolvedBreaches())
    }

    /**
     * Because ?: binds tighter than ||, a null first value from either flag counts as false.
     * Example: EMAIL_MONITORING on, email verified and enrolled, not leave-behind gives true &&
     * (false || false) = false.
     */
    private val isEmailMonitoringAvailable: Boolean
        private get() = ((cardBuilder.mDashboardContext.featureManager.isFeatureEnabledExt(Feature.EMAIL_MONITORING_ONE_TIME).first
                ?: false
                || cardBuilder.mDashboardContext.featureManager.isFeatureEnabledExt(Feature.EMAIL_MONITORING).first?: false)
                && (!isPrimaryEmailVerifiedAndEnrolled || isLeaveBehindUser))

    /**
     * Unlike isEmailMonitoringAvailable, this uses isFeatureEnabled with !!, so a null first value
     * throws NullPointerException instead of reading as false.
     */
    internal val isFeatureEnabled: Boolean
        get() = dashboardContext.featureManager.isFeatureEnabled(Feature.EMAIL_MONITORING).first!!

    /**
     * True only for an OTP-verified, DWS-enrolled user who is not leave-behind and whose cached
     * threat count is above zero. Example: verified, enrolled, count 2, PAID_BASIC gives true; the
     * same user at count 0 gives false. Reading it also rewrites the cached OTP and enrolment
     * flags.
     */
    private fun hasUnresolvedBreaches(): Boolean {
        return (isPrimaryEmailVerifiedAndOnboarded
                && dwsThreatCount > 0
                && !isLeaveBehindUser)
    }

    /**
     * Requires a verified-and-enrolled email, an unlocked feature, the user_authenticated ledger
     * state and a plan other than paid basic, all read live. The no-breaches card uses it for
     * creation, removal and completion.
     */
    private val isNoBreachCardEligible: Boolean
        private get() = (isPrimaryEmailVerifiedAndEnrolled
                && cardBuilder.isFeatureUnlocked()
                && isUserAuthenticated
                && !isPaidBasicUser())

    /**
     * The colour comes from the category: URGENT_NEED_ATTENTION and NEED_ATTENTION use the shared
     * need-attention colour, and every other category uses the identity card colour. Only the
     * account-breached card here is urgent; the other four are RECOMMENDED. The illustration is
     * passed both as its resource id and as a drawable resolved with the context theme.
     */
    private fun buildFeatureCard(cardContext: CardContext, cardActionState: FeatureCardActionState, titleId: Int,
                                 actionCtaIndicatorDrawableResId: Int, illustrationIndicatorDrawableResId: Int, category: CardCategory,
                                 cardActionHandler: CardActionHandler): FeatureCard {
        val color = when (category) {
            CardCategory.URGENT_NEED_ATTENTION,
            CardCategory.NEED_ATTENTION -> DashboardCardUtils.getNeedAttentionCardColor(resources, dashboardContext.context)
            else -> cardColor
        }
        return DashboardCardUtils.createFeatureCard(
                cardContext, cardActionState, resources.getString(titleId), actionCtaIndicatorDrawableResId,
                    CardDrawable(illustrationIndicatorDrawableResId, ResourcesCompat.getDrawable(resources, illustrationIndicatorDrawableResId, dashboardContext.context.theme)),
                    category, color, cardActionHandler
        )
    }

    /**
     * Gives DashboardCardUtils a listener that holds the build condition and the card factory. The
     * condition needs the hide flag clear, the feature unlocked and unresolved breaches present.
     */
    private fun buildAccountBreachedCard(): FeatureCard? {
        val context = IdentityDashboardCardContexts.ACCOUNT_BREACHED.toCardContext(cardBuilder)

        return DashboardCardUtils.buildFeatureCard(dashboardContext, context, object : DashboardCreateCardListener {
            override fun cardRequiredToCreate(): Boolean {
                return (!appStateManager.hideIdentityNewDataBreachQuickActionCard && cardBuilder.isFeatureUnlocked()
                        && hasUnresolvedBreaches())
            }

            override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {
                return buildFeatureCard(
                    context, cardActionState, R.string.new_data_breach_found, R.drawable.ic_today_blue_bg_cta,
                        R.drawable.ic_illo0281, CardCategory.URGENT_NEED_ATTENTION, accountBreachedHandler
                )
            }

            override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder {
                return cardBuilder
            }
        })
    }

    /**
     * Returns the cached count, not appStateManager's live value.
     */
    private fun getDwsThreatCount(): Int {
        return dwsThreatCount
    }

    private fun buildDiscoverMoreCard(): DiscoverMoreCard? {
        // Returns null only when the feature is locked and the one-time email monitoring flag is
        // off; the !! makes a null flag value throw. Past this check the card is always built,
        // with no hide flag or state check.
        if (!cardBuilder.isFeatureUnlocked() && !cardBuilder.mDashboardContext.featureManager.isFeatureEnabledExt(Feature.EMAIL_MONITORING_ONE_TIME).first!!) {
            McLog.d(logTag, "Identity ONE TIME SCAN Disabled for discover more")
            return null
        }

        val context = IdentityDashboardCardContexts.IDENTITY_DISCOVER_MORE_CARD.toCardContext(cardBuilder)

        val title = resources.getString(R.string.identity_monitoring)

        val detail = CardDetail(resources.getString(R.string.dashboard_doscover_more_card_title),
                    resources.getString(R.string.dashboard_doscover_more_card_description))

        val caption = CardActionDetailWithCaption(resources.getString(R.string.learn_more))

        val action = CardAction(discoverMoreHandler)

        return DiscoverMoreCard(context, title, detail, caption, action)
    }

    /**
     * Same condition as the account-breached card apart from its own hide flag, so both appear
     * together while breaches are unresolved. It differs in category, RECOMMENDED, and handler.
     */
    private fun buildEmailBreachesFoundCard(): FeatureCard? {
        val context = IdentityDashboardCardContexts.EMAIL_VERIFICATION_BREACHES_FOUND.toCardContext(cardBuilder)

        return DashboardCardUtils.buildFeatureCard(dashboardContext, context, object : DashboardCreateCardListener {
            override fun cardRequiredToCreate(): Boolean {
                return (!appStateManager.hideIdentityBreachQuickActionCard && cardBuilder.isFeatureUnlocked()
                        && hasUnresolvedBreaches())
            }

            override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {
                return buildFeatureCard(
                    context, cardActionState, R.string.email_verification_breaches_found_card_title,
                        R.drawable.ic_today_blue_bg_cta, R.drawable.ic_illo0031,
                        CardCategory.RECOMMENDED, emailBreachesFoundHandler
                )
            }

            override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder {
                return cardBuilder
            }
        })
    }

    private fun buildEmailNoBreachesFoundCard(): FeatureCard? {
        val context = IdentityDashboardCardContexts.EMAIL_VERIFICATION_NO_BREACHES_FOUND.toCardContext(cardBuilder)

        return DashboardCardUtils.buildFeatureCard(dashboardContext, context, object : DashboardCreateCardListener {
            override fun cardRequiredToCreate(): Boolean {
                // The hide flag wins; otherwise the card follows isNoBreachCardEligible, which
                // already includes the unlocked check the other builders make here.
                return if (appStateManager.hideOtherPersonalInfoBreachesQuickActionCard) false else isNoBreachCardEligible
            }

            override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {
                return buildFeatureCard(
                        context, cardActionState, R.string.email_verification_no_breaches_found_card_title,
                        R.drawable.ic_today_blue_bg_cta, R.drawable.ic_illo0070,
                        CardCategory.RECOMMENDED, emailNoBreachesFoundHandler
                )
            }

            override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder {
                return cardBuilder
            }
        })
    }

    /**
     * A fresh normal and pressed colour pair is resolved on every read.
     */
    private val cardColor: CardColor
        private get() {
            val startColor = ResourcesCompat.getColor(resources, R.color.dashboard_identity_card_color_normal, dashboardContext.context.theme)
            val endColor = ResourcesCompat.getColor(resources, R.color.dashboard_identity_card_color_pressed, dashboardContext.context.theme)
            return CardColor(startColor, endColor)
        }

    /**
     * TRY_FOR_FREE and LEAVE_BEHIND_USER always get scan. Other levels get setup when the
     * user_authenticated ledger state is present and scan otherwise. The branches match
     * identityScanTitleResId, so a setup caption always goes with the identity_monitoring title.
     */
    private val cardCaption: CardActionDetailWithCaption
        private get() {
            val subscriptionLevel = SubscriptionUtils.getSubscriptionLevel(dashboardContext.subscription,
                    dashboardContext.productSettings)
            var caption: CardActionDetailWithCaption
            when (subscriptionLevel) {
                SubscriptionUtils.SubscriptionLevel.TRY_FOR_FREE, SubscriptionUtils.SubscriptionLevel.LEAVE_BEHIND_USER -> {
                    val scanTitle = resources.getString(R.string.scan)
                    caption = CardActionDetailWithCaption(scanTitle)
                }
                else -> {
                    if (isUserAuthenticated) {
                        val buttonTitle = resources.getString(R.string.setup)
                        caption = CardActionDetailWithCaption(buttonTitle)
                    } else {
                        val scanTitle = resources.getString(R.string.scan)
                        caption = CardActionDetailWithCaption(scanTitle)
                    }
                }
            }
            return caption
        }

    /**
     * Scan-level users and unauthenticated users get identity_scan; only authenticated users on
     * other levels get identity_monitoring.
     */
    private val identityScanTitleResId: Int
        private get() {
            val subscriptionLevel = SubscriptionUtils.getSubscriptionLevel(dashboardContext.subscription,
                    dashboardContext.productSettings)
            val titleId: Int = when (subscriptionLevel) {
                SubscriptionUtils.SubscriptionLevel.TRY_FOR_FREE, SubscriptionUtils.SubscriptionLevel.LEAVE_BEHIND_USER -> R.string.identity_scan
                else -> if (isUserAuthenticated) {
                    R.string.identity_monitoring
                } else {
                    R.string.identity_scan
                }
            }
            return titleId
        }
    /**
     * Know-more screen URI with from_dashboard_discover_more as its argument, used by the
     * discover-more handler.
     */
    private val dwsKnowMoreUri: Uri
        private get() {
            var bloomUrl = NavigationUri.DWS_KNOW_MORE_SCREEN.getUri("from_dashboard_discover_more")
            return bloomUrl
        }
    /**
     * Taken from cardBuilder, so logs from this class and the builder share one tag.
     */
    private val logTag: String
        private get() = cardBuilder.logTag

    private val resources: Resources
        private get() = dashboardContext.resources

    private fun buildMonitorNewEmailCard(): FeatureCard? {

        val context = IdentityDashboardCardContexts.MONITOR_NEW_EMAIL.toCardContext(cardBuilder)

        return DashboardCardUtils.buildFeatureCard(dashboardContext, context, object : DashboardCreateCardListener {
            override fun cardRequiredToCreate(): Boolean {
                // showMonitorNewEmailCard goes through canAddEmailAsset with its default argument,
                // so evaluating this condition also rewrites the cached enrolment and asset-limit
                // flags.
                return (!appStateManager.hideSecondaryEmailBreachesQuickActionCard && cardBuilder.isFeatureUnlocked()
                        && showMonitorNewEmailCard())
            }

            override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {
                return buildFeatureCard(
                    context, cardActionState, R.string.monitor_new_email_card_title, R.drawable.ic_today_blue_bg_cta,
                            R.drawable.ic_illo0257, CardCategory.RECOMMENDED, monitorNewEmailHandler
                )
            }

            override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder {
                return cardBuilder
            }
        })
    }

    /**
     * True for a verified, enrolled user who has not reached every email asset limit. Example:
     * verified and enrolled with isAllEmailAssetLimitsReached true gives false.
     */
    internal fun showMonitorNewEmailCard(): Boolean {
        return (isPrimaryEmailVerifiedAndEnrolled
                && canAddEmailAsset())
    }

    private fun buildOnboardDwsSkippedCard(): FeatureCard? {
        val context = IdentityDashboardCardContexts.ONBOARD_DWS_SKIPPED.toCardContext(cardBuilder)

        return DashboardCardUtils.buildFeatureCard(dashboardContext, context, object : DashboardCreateCardListener {
            override fun cardRequiredToCreate(): Boolean {
                // Because !isPrimaryEmailVerifiedAndEnrolled is already required, the leave-behind
                // branch of isEmailMonitoringAvailable has no effect here. The card then needs
                // only the hide flag clear, verification or enrolment unfinished, and one
                // email-monitoring flag on.
                return (!appStateManager.hideYourInfoBreachedQuickActionCard && !isPrimaryEmailVerifiedAndEnrolled
                        && isEmailMonitoringAvailable)
            }

            override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {
                return buildFeatureCard(
                    context, cardActionState, R.string.onboarding_dws_skipped_card_title,
                            R.drawable.ic_today_blue_bg_cta, R.drawable.ic_illo0043,
                            CardCategory.RECOMMENDED, onboardDwsSkippedHandler
                )
            }

            override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder {
                return cardBuilder
            }
        })
    }

    private val protectionCardColor: CardColor
        private get() {
            val startColor = ResourcesCompat.getColor(resources,
                    R.color.dashboard_identity_protection_card_color_normal, dashboardContext.context.theme)
            val endColor = ResourcesCompat.getColor(resources, R.color.dashboard_identity_protection_card_color_pressed,
                    dashboardContext.context.theme)
            return CardColor(startColor, endColor)
        }

    /**
     * Returns null when locked with the one-time flag off, as the discover-more card does.
     * Otherwise it switches on whether any scan has happened, meaning the initial scan is done or
     * the OTP is verified. Before that, it gets a caption from cardCaption and type SETUP. After
     * it, it gets the breaches-found text with the cached count as report value and type ACTIVE;
     * for example, count 3 gives "3".
     */
    private fun buildProtectionMenuCard(): ProtectionMenuCard? {
        val isUnlocked = cardBuilder.isFeatureUnlocked()
        if (!isUnlocked && !cardBuilder.mDashboardContext.featureManager.isFeatureEnabledExt(Feature.EMAIL_MONITORING_ONE_TIME).first!!) {
            McLog.d(logTag, "Identity ONE TIME SCAN Disabled")
            return null
        }
        val isScanDone = appStateManager.isInitialScanPerformed || appStateManager.isPrimaryEmailOTPVerifiedDone
        // This local shadows the field of the same name and holds the cached count.
        val dwsThreatCount = getDwsThreatCount()
        val titleResId = identityScanTitleResId
        var description = ""
        var caption: CardActionDetailWithCaption? = null
        var report: CardReport? = null
        if (!isScanDone) {
            caption = cardCaption
        } else {
            description = resources.getString(R.string.breaches_found)
            report = CardReport("", dwsThreatCount.toString())
        }
        val context = IdentityDashboardCardContexts.IDENTITY_PROTECTION_CARD.toCardContext(cardBuilder)
        val detail = CardDetail(resources.getString(titleResId), description)
        val indicator = CardUICTAIndicator(protectionCardColor, null)
        // The type follows the caption, which is non-null only in the not-scanned branch.
        val cardType = if (caption != null) ProtectionCardType.SETUP else ProtectionCardType.ACTIVE
        val action = CardAction(protectionMenuHandler)
        return ProtectionMenuCard(context, detail, null, indicator, cardType, report, caption, cardAction = action)
    }

    /**
     * Read live from cardBuilder's ledger on every access; nothing here caches it.
     */
    private val isUserAuthenticated: Boolean
        private get() = cardBuilder.mLedgerManager.isStatePresent("user_authenticated")

    private val dwsNavigationUri: Uri
        private get() {
            val dwsNavigationUri: Uri
            // The breach screen is chosen only for a verified, enrolled, authenticated user whose
            // plan type is PAID_ACTIVE. Any one failing sends the user to the DWS introduction
            // with dashboard and false as arguments. Both the DWS-skipped and protection-menu
            // handlers use it.
            dwsNavigationUri = if (isPrimaryEmailVerifiedAndEnrolled && isUserAuthenticated
                    && SubscriptionUtils.getSubscriptionPlanType(cardBuilder.mSubscription) == SubscriptionUtils.SubscriptionPlanType.PAID_ACTIVE) {
                NavigationUri.URI_IDENTITY_BREACH.uri
            } else {
                NavigationUri.NORTH_STAR_DWS_INTRODUCTION_FRAGMENT.getUri("dashboard", "false")
            }
            return dwsNavigationUri
        }

    /**
     * Returns null for an unlocked user who is not paid basic, so the card appears when the
     * feature is locked or the plan is paid basic. The status reads advanced only when exactly one
     * plan is eligible and it is Plan.ADVANCED. For example, one ADVANCED plan gives advanced,
     * while two plans or one other plan give an empty string.
     */
    private fun buildUpdateProtectionCard(): UpdateProtectionCard? {
        val isUnlocked = cardBuilder.isFeatureUnlocked()
        if (isUnlocked && !isPaidBasicUser()) {
            return null
        }
        val context = IdentityDashboardCardContexts.IDENTITY_UPDATE_PROTECTION_CARD.toCardContext(cardBuilder)
        val eligibleSubscriptionPlans = SubscriptionUtils.getEligibleSubscriptionPlans(dashboardContext.subscription,
                dashboardContext.productSettings.getStringProductSetting(ProductConfig.CURRENT_SUBS_PLAN))
        var plusStatus = ""
        if (eligibleSubscriptionPlans.size == 1) {
            val eligiblePlan = eligibleSubscriptionPlans[0]
            plusStatus = if (Plan.ADVANCED.planName == eligiblePlan) {
                resources.getString(R.string.advanced)
            } else {
                ""
            }
        }
        val caption = cardBuilder.getUpdateProtectionCaption()
        val detail = CardDetail(resources.getString(R.string.identity_monitoring), plusStatus)
        val actionCaption = CardActionDetailWithCaption(caption)
        val indicator = CardUICTAIndicator(protectionCardColor, null)
        val action = CardAction(updateProtectionHandler)
        return UpdateProtectionCard(context, detail, actionCaption, indicator, action)
    }

    /**
     * Returns whether the cached count changed, storing the new count if so. Example: cached 2 and
     * notified 2 gives false; cached 0 and notified 3 stores 3 and gives true.
     */
    private fun updateThreatCount(threatCount: Int): Boolean {
        val oldCount = dwsThreatCount
        McLog.d(logTag, "DWS Threat count notified old:$oldCount, new:$threatCount")
        if (threatCount != oldCount) {
            dwsThreatCount = threatCount
            return true
        }
        return false
    }

    private fun hasPrimaryEmailStateChanged(): Boolean {
        // The three live values are read with updateLocal false so the cache still holds the
        // previous state to compare against.
        val primaryEmailOTPVerified = isPrimaryEmailOtpVerified(false)
        val userOnBoardedToIdentityFeature: Boolean = isUserOnBoardedToIdentityFeature(false)
        val initialScanPerformed: Boolean = !isInitialScanPending(false)

        var stateChanged = false
        // Only one branch runs per call. When OTP or enrolment differ, those two are stored and
        // the scan flag is left for a later call; otherwise the scan flag alone is compared and
        // stored.
        if (primaryEmailOtpVerified != primaryEmailOTPVerified
                || userEnrolledForDws != userOnBoardedToIdentityFeature) {
            userEnrolledForDws = userOnBoardedToIdentityFeature
            primaryEmailOtpVerified = primaryEmailOTPVerified
            stateChanged = true
        } else if (this.initialScanPerformed != initialScanPerformed) {
            this.initialScanPerformed = initialScanPerformed
            stateChanged = true
        }

        return stateChanged
    }

    /**
     * Returns the inverse of isInitialScanPerformed; with updateLocal true it also stores the
     * performed value in initialScanPerformed.
     */
    private fun isInitialScanPending(updateLocal: Boolean = true): Boolean {
        val initialScanPerformed = appStateManager.isInitialScanPerformed
        if(updateLocal) { this.initialScanPerformed = initialScanPerformed }
        return !initialScanPerformed
    }

    /**
     * Public. With the default argument it also rewrites the cached userEnrolledForDws, so any
     * caller moves the baseline that hasPrimaryEmailStateChanged and the asset-limit branch
     * compare against.
     */
    fun isUserOnBoardedToIdentityFeature(updateLocal: Boolean = true): Boolean {
        val isEnrolled = appStateManager.isUserEnrolledForDWS
        if(updateLocal) {
            userEnrolledForDws = isEnrolled
        }
        return isEnrolled
    }

    /**
     * Read live from the subscription level on every access.
     */
    private val isLeaveBehindUser: Boolean
        private get() {
            val subscriptionUserType = SubscriptionUtils.getSubscriptionLevel(
                dashboardContext.subscription,
                dashboardContext.productSettings
            )
            return subscriptionUserType == SubscriptionUtils.SubscriptionLevel.LEAVE_BEHIND_USER
        }

    /**
     * With updateLocal true it stores both the asset-limit state and, through
     * isUserOnBoardedToIdentityFeature, the enrolment state. The result is enrolled and not all
     * limits reached.
     */
    private fun canAddEmailAsset(updateLocal: Boolean = true): Boolean {
        val assetLimitReached = appStateManager.isAllEmailAssetLimitsReached
        val isEnrolled = isUserOnBoardedToIdentityFeature(updateLocal)
        if(updateLocal) {
            allEmailAssetLimitsReached = assetLimitReached
        }
        return (isEnrolled
                && !assetLimitReached)
    }

    /**
     * Undoes initialize: clears the changed card on the builder and unregisters the broadcast
     * receiver and the local-state listener. Android's unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, so each call must follow a
     * matching initialize.
     */
    fun cleanUp() {
        cardBuilder.setChangedFeatureCard(null)
        dashboardContext.context.unregisterReceiver(scanNotDoneReceiver)
        appLocalStateManager.unregister(this)
    }

    /**
     * Names the same eight card slots as getFeatureCardsInternal without attaching any card
     * objects.
     */
    fun getEmptyChangedFeatureCard(): ChangedFeatureCard {
        return DashboardCardBuilderHelper.ChangedFeatureCardBuilder(cardBuilder)
            .addFeatureCard(IdentityDashboardCardContexts.ACCOUNT_BREACHED)
            .addFeatureCard(IdentityDashboardCardContexts.EMAIL_VERIFICATION_BREACHES_FOUND)
            .addFeatureCard(IdentityDashboardCardContexts.EMAIL_VERIFICATION_NO_BREACHES_FOUND)
            .addFeatureCard(IdentityDashboardCardContexts.ONBOARD_DWS_SKIPPED)
            .addFeatureCard(IdentityDashboardCardContexts.MONITOR_NEW_EMAIL)
            .setProtectionMenuCard(IdentityDashboardCardContexts.IDENTITY_PROTECTION_CARD)
            .setUpdateProtectionMenuCard(IdentityDashboardCardContexts.IDENTITY_UPDATE_PROTECTION_CARD)
            .setDiscoverMoreCard(IdentityDashboardCardContexts.IDENTITY_DISCOVER_MORE_CARD)
            .build()
    }

    /**
     * Returns null when the feature is not visible. Otherwise each builder runs in a fixed order
     * and its result, possibly null, is added under its context. The cached threat count these
     * builders read stays 0 until initialize runs.
     */
    fun getFeatureCardsInternal(): ChangedFeatureCard? {
        if (!dashboardContext.featureManager.isFeatureVisible(cardBuilder.getFeature())) {
            McLog.d(logTag, "Identity not enabled")
            return null
        }
        val changedFeatureCards = DashboardCardBuilderHelper.ChangedFeatureCardBuilder(cardBuilder)
        val accountBreachedCard = buildAccountBreachedCard()
        changedFeatureCards.addFeatureCard(IdentityDashboardCardContexts.ACCOUNT_BREACHED, accountBreachedCard)
        val emailBreachesFoundCard = buildEmailBreachesFoundCard()
        changedFeatureCards.addFeatureCard(IdentityDashboardCardContexts.EMAIL_VERIFICATION_BREACHES_FOUND, emailBreachesFoundCard)
        val emailNoBreachesFoundCard = buildEmailNoBreachesFoundCard()
        changedFeatureCards.addFeatureCard(IdentityDashboardCardContexts.EMAIL_VERIFICATION_NO_BREACHES_FOUND, emailNoBreachesFoundCard)
        val onboardDwsSkippedCard = buildOnboardDwsSkippedCard()
        changedFeatureCards.addFeatureCard(IdentityDashboardCardContexts.ONBOARD_DWS_SKIPPED, onboardDwsSkippedCard)
        val monitorNewEmailCard = buildMonitorNewEmailCard()
        changedFeatureCards.addFeatureCard(IdentityDashboardCardContexts.MONITOR_NEW_EMAIL, monitorNewEmailCard)

        val protectionMenuCard : ProtectionMenuCard? = buildProtectionMenuCard()
        changedFeatureCards.setProtectionMenuCard(IdentityDashboardCardContexts.IDENTITY_PROTECTION_CARD, protectionMenuCard)
        val updateProtectionMenuCard: UpdateProtectionCard? = buildUpdateProtectionCard()
        changedFeatureCards.setUpdateProtectionMenuCard(IdentityDashboardCardContexts.IDENTITY_UPDATE_PROTECTION_CARD, updateProtectionMenuCard)
        val discoverMoreCard: DiscoverMoreCard? = buildDiscoverMoreCard()
        changedFeatureCards.setDiscoverMoreCard(IdentityDashboardCardContexts.IDENTITY_DISCOVER_MORE_CARD, discoverMoreCard)
        return changedFeatureCards.build()
    }

    override fun getKeyListToMonitor(): List<String> {
        return keysToMonitor
    }

    /**
     * Any exception from the email getter, or a null email, yields an empty string.
     */
    fun getUserEmail():String{
        var email = ""
        try {
            email = appStateManager.email ?: ""
        } catch (ignored: Exception) {

        }
        return email
    }

    fun handleCloudCardDetailReceived(dashboardCloudCardModel: DashboardCloudCardModel) {
    }

    /**
     * Seeds every cached field from live state before registering, so the first notification
     * compares against current values. The helper calls are made for their caching side effect,
     * and userEnrolledForDws is then set a second time directly.
     */
    fun initialize() {
        dwsThreatCount = appStateManager.dwsThreatCount
        isPrimaryEmailOtpVerified()
        isUserOnBoardedToIdentityFeature()
        isInitialScanPending()
        allEmailAssetLimitsReached = appStateManager.isAllEmailAssetLimitsReached
        userEnrolledForDws = appStateManager.isUserEnrolledForDWS
        // Key notifications start only after the caches are filled; the receiver registered next
        // handles the DWS events action described at scanNotDoneReceiver.
        appLocalStateManager.register(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.zenrivio.dws.EVENTS")
        dashboardContext.context.registerReceiver(scanNotDoneReceiver, intentFilter)
    }

    /**
     * A null map is ignored. Any map holding the addRemovedCard key triggers a refresh, whatever
     * its value.
     */
    override fun onDataChanged(dataMap: Map<String, Any>?) {
        if (dataMap == null) {
            return
        }
        if (dataMap.containsKey("addRemovedCard")) {
            cardBuilder.refresh()
        }
    }

    override fun onKeyStateChanged(key: String) {
        // Each branch may set refresh, and one refresh is requested at the end if it is true.
        var refresh = false
        if (AppStateManager.Config.DWS_THREAT_COUNT.key == key) {
            val localDwsThreatCount = appStateManager.dwsThreatCount
            McLog.d(logTag, "AppState Notification. $key")
            // updateThreatCount runs first so hasUnresolvedBreaches sees the new cached count.
            // Example: cached 2 and live 0 set refresh to true, then no breaches remain; if moving
            // the breaches-found card to COMPLETED returns true, the final refresh is skipped.
            refresh = updateThreatCount(localDwsThreatCount)
            if (!hasUnresolvedBreaches()) {
                val cardCompleted = DashboardCardBuilderHelper.moveFeatureCardActionState(
                    IdentityDashboardCardContexts.EMAIL_VERIFICATION_BREACHES_FOUND.toCardContext(cardBuilder),
                        cardBuilder, FeatureCardActionState.COMPLETED
                )
                if (cardCompleted) {
                    refresh = false
                }
            }
        } else if ((AppStateManager.Config.IS_PRIMARY_EMAIL_OTP_VERIFIED_DONE.key == key
                        || AppStateManager.Config.IS_INITIAL_SCAN_PERFORMED.key == key)) {
            McLog.d(logTag, "AppState Notification. $key")
            // Either key re-runs the whole comparison in hasPrimaryEmailStateChanged, and card
            // action states are updated before the refresh at the end.
            if (hasPrimaryEmailStateChanged()) {
                refresh = true
                updateCardActionStates()
            }
        } else if (AppStateManager.Config.ASSET_LIMIT.key == key || AppStateManager.Config.IS_USER_ENROLLED_DWS.key == key
                || AppStateManager.Config.EMAIL_ASSET_LIMIT.key == key) {
            McLog.d(logTag, "AppState Notification. $key")
            val assetLimitReached = appStateManager.isAllEmailAssetLimitsReached
            val isEnrolled = appStateManager.isUserEnrolledForDWS
            // Live values are compared with the caches and stored when either differs. For
            // example, a cached limit flag of false with a live value of true triggers
            // updateCardActionStates and a refresh.
            if (allEmailAssetLimitsReached != assetLimitReached
                    || userEnrolledForDws != isEnrolled) {
                allEmailAssetLimitsReached = assetLimitReached
                userEnrolledForDws = isEnrolled
                refresh = true
                updateCardActionStates()
            }
        }
        if (refresh) {
            McLog.d(logTag, "AppState Notification. Refreshing as a result of $key")
            // Runs on the thread that delivered the notification, unlike the receiver's refresh,
            // which goes through BackgroundWorker.
            cardBuilder.refresh()
        }
    }
}
