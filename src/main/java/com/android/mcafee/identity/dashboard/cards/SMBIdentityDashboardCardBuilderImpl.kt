/*
 * Builds the identity cards of the small-business dashboard: a feature card, a protection menu
 * card, a discover-more card and an update-protection card. getLatestChangedFeatureCard combines
 * them into one ChangedFeatureCard. Card text, icons and types come from app state (threat count,
 * email OTP verification, initial scan, enrollment), the subscription level and whether the ledger
 * holds "user_authenticated". Each card has its own handler object that posts analytics and
 * navigates when the card is tapped. onKeyStateChanged and onResume move the feature card's action
 * state between NONE and COMPLETED according to isCardRequired, and onKeyStateChanged calls
 * refresh when that move returns false.
 */
package com.android.mcafee.identity.dashboard.cards

import android.app.Activity
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavController
import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardCreator
import com.android.mcafee.dashboard.model.CardAction
import com.android.mcafee.dashboard.model.CardActionData
import com.android.mcafee.dashboard.model.CardActionDetailWithCaption
import com.android.mcafee.dashboard.model.CardCategory
import com.android.mcafee.dashboard.model.CardColor
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardDetail
import com.android.mcafee.dashboard.model.CardDrawable
import com.android.mcafee.dashboard.model.CardIllustrationDetail
import com.android.mcafee.dashboard.model.CardReport
import com.android.mcafee.dashboard.model.CardUICTAIndicator
import com.android.mcafee.dashboard.model.ChangedFeatureCard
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
import com.android.mcafee.identity.dagger.IdentityComponentProvider
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.util.SubscriptionUtils
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

/**
 * Instances are created through the companion's CREATOR, one for each DashboardContext it is
 * given. All card content is recomputed each time a card is built.
 */
class SMBIdentityDashboardCardBuilderImpl(dashboardContext: DashboardContext) : DashboardFeatureCardBuilder(dashboardContext) {

    /**
     * State flags are read from here at every build and click, and this class does not store them,
     * so each card reflects the state at the moment it is built.
     */
    private val appStateManager = mDashboardContext.appStateManager

    /**
     * Injection sets mLedgerManager, which buildCaption, getTitleResourceId and
     * isUserAuthenticated read. applicationContext must implement IdentityComponentProvider, or
     * the cast throws and construction fails.
     */
    init {
        (context.applicationContext as IdentityComponentProvider).getIdentityComponent().inject(this)
    }

    /**
     * Read only by dwsNavigationUri for the PAID_ACTIVE plan-type check.
     */
    val mSubscription: Subscription = mDashboardContext.subscription

    /**
     * Click handler of the update-protection card. It posts action analytics that depend on the
     * subscription state, then always opens the unlock intro screen; both callbacks return true.
     */
    private val updateProtectionHandler =
        object : CardActionHandlerExpanded {
            override fun onCardClicked(
                activity: Activity, navController: NavController, arguments: CardActionData?
            ): Boolean {
                McLog.d(tag = logTag, message ="onCardClicked: update protection card")
                postSetUpProtectionMenuAnalytics()
                navController.navigate(NavigationUri.URI_NORTH_STAR_DWM_UNLOCK_INTRO_FRAGMENT.uri)
                return true
            }

            override fun postScreenAnalytics(cardContext: CardContext, arguments: Bundle?): Boolean {
                postSetUpProtectionMenuScreenAnalytics()
                return true
            }
        }

    /**
     * Click handler of the discover-more card. dwsNavigationUri is evaluated at click time, so the
     * destination follows the enrollment and plan state at that moment, not at build time.
     */
    private val discoverMoreHandler =
        object : CardActionHandlerExpanded {
            override fun onCardClicked(
                activity: Activity, navController: NavController, arguments: CardActionData?
            ): Boolean {
                McLog.d(tag = logTag, message = "onCardClicked: discover more card")
                IdentityDashboardCardAnalytics.postActionLearnIdentityMonitoring();
                cardStateStorage.incrementCardShownCount(
                    IdentityDashboardCardContexts.IDENTITY_DISCOVER_MORE_CARD
                        .toCardContext(this).cardId
                )
                navController.navigate(dwsNavigationUri)
                return true
            }
            override fun postScreenAnalytics(cardContext: CardContext, arguments: Bundle?): Boolean {
                IdentityDashboardCardAnalytics.postLearnIdentityMonitoring()
                return true
            }
        }

    /**
     * Declared after discoverMoreHandler but used only inside the click callbacks, which run after
     * construction, so the field is set by the time any click reads it.
     */
    private val cardStateStorage: DashboardCardStateStorage =
        mDashboardContext.dashboardStateStorage

    /**
     * Click handler of the protection menu card. Unlike the other handlers, it also calls
     * refresh() after navigating, so the dashboard rebuilds its cards following the click.
     */
    private val protectionMenuHandler =
        object : CardActionHandlerExpanded {
            override fun onCardClicked(
                activity: Activity, navController: NavController, arguments: CardActionData?
            ): Boolean {
                // This handler belongs to the protection menu card and bumps the shown count of
                // the protection menu card id.
                McLog.d(tag = logTag, message = "onCardClicked: protection menu card")
                IdentityDashboardCardAnalytics.postActionIdentitySetUpProtectionMenuCardAnalytics()
                cardStateStorage.incrementCardShownCount(
                    IdentityDashboardCardContexts.IDENTITY_PROTECTION_CARD
                        .toCardContext(this).cardId
                )
                // The destination is chosen by dwsNavigationUri, the same property the
                // discover-more handler uses, so both cards lead to the same screen for the same
                // state.
                navController.navigate(dwsNavigationUri)
                refresh()
                return true
            }
            override fun postScreenAnalytics(cardContext: CardContext, arguments: Bundle?): Boolean {
                IdentityDashboardCardAnalytics.postIdentitySetUpProtectionMenuCardAnalytics()
                return true
            }
        }

    /**
     * Set by the inject call in init; any read before construction finishes would throw because
     * the property is lateinit.
     */
    @Inject lateinit var mLedgerManager: LedgerManager

    /**
     * Feature card handler bound to the SMB_IDENTITY_PROTECTION context. A click goes to the
     * breach screen when the user is enrolled for DWS, and otherwise to the feature intro with the
     * "DEFAULT" argument.
     */
    private val featureCardHandler =
        object :
            CardActionHandlerForFeatureCard(
                this@SMBIdentityDashboardCardBuilderImpl,
                IdentityDashboardCardContexts.SMB_IDENTITY_PROTECTION.toCardContext(CardActionHandlerForFeatureCard.Companion)
            ) {
            override fun onCardClicked(
                activity: Activity, navController: NavController, arguments: CardActionData?
            ): Boolean {
                if (appStateManager.isUserEnrolledForDWS) {
                    navController.navigate(NavigationUri.URI_IDENTITY_BREACH.uri)
                } else {
                    navController.navigate(NavigationUri.URI_DWS_FEATURE_INTRO.getUri("DEFAULT"))
                }
                return true
            }
        }

    /**
     * Built from fixed string resources only; no app or subscription state affects this card's
     * content.
     */
    private fun buildDiscoverMoreCard(): DiscoverMoreCard {
        return DiscoverMoreCard(
            cardContext = IdentityDashboardCardContexts.IDENTITY_DISCOVER_MORE_CARD
                .toCardContext(this),
            featureTitle = resources.getString(R.string.identity_monitoring),
            cardDetail = CardDetail(
                title =
                    resources.getString(
                        R.string.dashboard_doscover_more_card_title),
                description =
                    resources.getString(
                        R.string.dashboard_doscover_more_card_description)),
            cardActionDetailWithCaption =
                CardActionDetailWithCaption(
                    resources.getString(
                        R.string.check_for_breaches)),
            cardAction = CardAction(discoverMoreHandler))
    }

    /**
     * Returns null when the feature is not visible, and then no card is built. Otherwise all four
     * cards are rebuilt on every call; buildFeatureCard and buildUpdateProtectionCard may yield
     * null, and those nulls are passed to the helper builder as they are.
     */
    private fun buildChangedFeatureCard(): ChangedFeatureCard? {
        if (!mDashboardContext.featureManager.isFeatureVisible(getFeature())) {
            McLog.d(tag = logTag, message = "Identity not enabled")
            return null
        }

        val builder = DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)
        builder.addFeatureCard(
            IdentityDashboardCardContexts.SMB_IDENTITY_PROTECTION, buildFeatureCard())
        builder.setProtectionMenuCard(
            IdentityDashboardCardContexts.IDENTITY_PROTECTION_CARD, buildProtectionMenuCard())
        builder.setDiscoverMoreCard(
            IdentityDashboardCardContexts.IDENTITY_DISCOVER_MORE_CARD, buildDiscoverMoreCard())
        builder.setUpdateProtectionMenuCard(
            IdentityDashboardCardContexts.IDENTITY_UPDATE_PROTECTION_CARD,
            buildUpdateProtectionCard())

        return builder.build()
    }
    /**
     * TRY_FOR_FREE and LEAVE_BEHIND_USER always get the "scan" caption. Any other level gets
     * "setup" when the ledger has "user_authenticated", and "scan" otherwise. Example: a paid user
     * without that ledger state sees "scan".
     */
    private fun buildCaption(): CardActionDetailWithCaption {

        var mCaption: CardActionDetailWithCaption

        when (SubscriptionUtils.getSubscriptionLevel(mDashboardContext.subscription, mDashboardContext.productSettings)) {
            SubscriptionUtils.SubscriptionLevel.TRY_FOR_FREE,
            SubscriptionUtils.SubscriptionLevel.LEAVE_BEHIND_USER -> {
                mCaption =
                    CardActionDetailWithCaption(
                        (resources.getString(R.string.scan)));
            }

            else -> {
                mCaption = if (mLedgerManager.isStatePresent("user_authenticated")) {
                    CardActionDetailWithCaption(resources.getString(R.string.setup))
                } else {
                    CardActionDetailWithCaption(resources.getString(R.string.scan))
                }
            }
        }
        return mCaption;
    }

    /**
     * Uses the same two conditions as buildCaption, so "identity_monitoring" pairs with the
     * "setup" caption and "identity_scan" pairs with "scan"; a change to one method's conditions
     * must be made in the other too.
     */
    private fun getTitleResourceId(): Int {
        var titleResourceId: Int;

        when (SubscriptionUtils.getSubscriptionLevel(mDashboardContext.subscription, mDashboardContext.productSettings)) {
            SubscriptionUtils.SubscriptionLevel.TRY_FOR_FREE,
            SubscriptionUtils.SubscriptionLevel.LEAVE_BEHIND_USER -> {
                titleResourceId = R.string.identity_scan;
            }

            else -> {
                titleResourceId = if (mLedgerManager.isStatePresent("user_authenticated")) {
                    R.string.identity_monitoring;
                } else {
                    R.string.identity_scan;
                }
            }
        }
        return titleResourceId;
    }

    /**
     * Colors are resolved against the context theme. The protection menu, feature and
     * update-protection cards all share this pair of normal and pressed colors.
     */
    private fun buildCardColor(): CardColor {
        val cardColorNormal =
            ResourcesCompat.getColor(
                mDashboardContext.resources,
                R.color.dashboard_identity_protection_card_color_normal,
                mDashboardContext.context.theme)

        val cardColorPressed =
            ResourcesCompat.getColor(
                mDashboardContext.resources,
                R.color.dashboard_identity_protection_card_color_pressed,
                mDashboardContext.context.theme)

        return CardColor(cardColorNormal, cardColorPressed)
    }
    /**
     * emailEnrolled is true once the initial scan has run or the primary email OTP is verified.
     * When it is false, the card gets a caption, an empty description and no report. When it is
     * true, it gets no caption, the "breaches found" description and a report of the threat count;
     * for example, a count of 3 gives a report value of "3" with an empty label.
     */
    private fun buildProtectionMenuCard(): ProtectionMenuCard {
        val threatCount = appStateManager.dwsThreatCount
        val emailEnrolled: Boolean =
            appStateManager.isInitialScanPerformed || appStateManager.isPrimaryEmailOTPVerifiedDone

        val titleResourceId = getTitleResourceId()

        var description = ""
        var report: CardReport? = null
        var caption: CardActionDetailWithCaption? = null

        if (!emailEnrolled) {
            caption = buildCaption()
        } else {
            description =
                mDashboardContext.resources.getString(
                    R.string.breaches_found)

            val reportValue = threatCount.toString()

            report = CardReport("", reportValue)
        }

        // protectionCardType is derived from whether a caption was set, so the card is SETUP
        // exactly when emailEnrolled is false and ACTIVE otherwise.
        return ProtectionMenuCard(
            cardContext =
            IdentityDashboardCardContexts.IDENTITY_PROTECTION_CARD
                .toCardContext(this),
            cardDetail =
            CardDetail(
                title = mDashboardContext.resources.getString(titleResourceId),
                description = description),
            indicatorIcon = null,
            uiCTAIndicator = CardUICTAIndicator(buildCardColor(), null),
            protectionCardType = if (caption != null) ProtectionCardType.SETUP else ProtectionCardType.ACTIVE,
            cardReport = report,
            cardActionDetailWithCaption = caption,
            cardAction = CardAction(protectionMenuHandler))
    }

    /**
     * Used by onKeyStateChanged and onResume so that state moves target the same card context that
     * buildFeatureCard builds.
     */
    private fun getSmbProtectionCardContext(): CardContext {
        return IdentityDashboardCardContexts.SMB_IDENTITY_PROTECTION.toCardContext(this)
    }

    /**
     * Hands creation to DashboardCardUtils.buildFeatureCard through a listener. The listener
     * reports whether the card is needed and builds it for the action state it is given. b holds
     * the builder because, inside the object expression, this refers to the listener.
     */
    private fun buildFeatureCard(): FeatureCard? {
        val c = IdentityDashboardCardContexts.SMB_IDENTITY_PROTECTION.toCardContext(this)
        val b = this
        val card =
            DashboardCardUtils.buildFeatureCard(
                mDashboardContext,
                c,
                object : DashboardCreateCardListener {
                    // Requires visibility in two ways: b.isFeatureVisible() directly, and again
                    // inside isCardRequired, which checks isFeatureVisible() too.
                    override fun cardRequiredToCreate(): Boolean {
                        return b.isFeatureVisible() && isCardRequired()
                    }

                    override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {

                        // A threat count above 0 selects desc_2 and the data-breach icon, while 0
                        // selects desc_1 and the identity-protection icon. Example: a count of 2
                        // gives desc_2 and ic_smb_data_breach for both the resource id and the
                        // drawable.
                        val card =
                            FeatureCard(
                                c,
                                CardDetail(
                                    if (b.appStateManager.dwsThreatCount > 0) b.getString(R.string.smb_identity_protection_card_desc_2)
                                    else b.getString(R.string.smb_identity_protection_card_desc_1),
                                    ""),
                                CardIllustrationDetail(
                                    R.drawable.ic_today_blue_bg_cta),

                                CardCategory.SMALL_BUSINESS,
                                CardUICTAIndicator(
                                    b.buildCardColor(),
                                    CardDrawable(
                                        if (appStateManager.dwsThreatCount > 0) R.drawable.ic_smb_data_breach
                                        else R.drawable.ic_smb_identity_protection,
                                        if (appStateManager.dwsThreatCount > 0) b.getDrawable(R.drawable.ic_smb_data_breach)
                                        else b.getDrawable(R.drawable.ic_smb_identity_protection))),
                                cardActionState,
                                CardAction(featureCardHandler))

                        return card
                    }

                    override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder {
                        return b
                    }
                })
        return card
    }

    /**
     * Computed on every access. The breach screen is chosen only when the email is verified and
     * enrolled, the user is authenticated and the plan type is PAID_ACTIVE; if any one of these
     * fails, the DWS introduction opens with the arguments "dashboard" and "false".
     */
    private val dwsNavigationUri: Uri
        get() {
            return if (isEmailVerifiedAndEnrolled && isUserAuthenticated && (SubscriptionUtils.getSubscriptionPlanType(mSubscription) == SubscriptionUtils.SubscriptionPlanType.PAID_ACTIVE)) {
                NavigationUri.URI_IDENTITY_BREACH.uri
            } else {
                NavigationUri.NORTH_STAR_DWS_INTRODUCTION_FRAGMENT.getUri(
                    "dashboard", "false")
            }
        }

    /**
     * True when the ledger holds the "user_authenticated" state; this is the same check that
     * buildCaption and getTitleResourceId make inline.
     */
    private val isUserAuthenticated: Boolean
        get() = mLedgerManager.isStatePresent("user_authenticated")

    /**
     * Returns null when the feature is unlocked and the plan is not paid basic, so the card
     * appears either while the feature is locked or on a paid basic plan. The category label is
     * "advanced" only when exactly one eligible plan exists and it equals Plan.ADVANCED.planName;
     * otherwise it stays empty.
     */
    private fun buildUpdateProtectionCard(): UpdateProtectionCard? {
        val isFeatureEnabled = isFeatureUnlocked()
        if (isFeatureEnabled && !isPaidBasicPlan) {
            return null
        }

        val context = IdentityDashboardCardContexts.IDENTITY_UPDATE_PROTECTION_CARD.toCardContext(this)
        var category = ""
        val planList =
            SubscriptionUtils.getEligibleSubscriptionPlans(
                mDashboardContext.subscription
                ,
                mDashboardContext.productSettings.getStringProductSetting(
                    ProductConfig.CURRENT_SUBS_PLAN))
        if (planList.size == 1) {
            // takeIf returns the builder itself when the only plan equals the ADVANCED plan name
            // and null otherwise, so let sets the category only on a match.
            takeIf { planList[0].equals(Plan.ADVANCED.planName) }
                ?.let { category = resources.getString(R.string.advanced) }
        }

        val caption = CardActionDetailWithCaption(getUpdateProtectionCaption())
        return UpdateProtectionCard(
            context,
            CardDetail(resources.getString(R.string.identity_monitoring), category),
            caption,
            CardUICTAIndicator(buildCardColor(), null),
            cardAction = CardAction(updateProtectionHandler))
    }

    /**
     * An empty CURRENT_SUBS_PLAN setting (length 0) gives false whatever the subscription level
     * is. Otherwise the result is true only for PAID_BASIC.
     */
    private val isPaidBasicPlan: Boolean
        get() {
            val subscriptionLevel =
                SubscriptionUtils.getSubscriptionLevel(mDashboardContext.subscription, mDashboardContext.productSettings)
            val subscriptionPlan =
                mDashboardContext.productSettings.getStringProductSetting(
                    ProductConfig.CURRENT_SUBS_PLAN).length
            if (subscriptionPlan == 0) {
                return false
            }

            return (subscriptionLevel == SubscriptionUtils.SubscriptionLevel.PAID_BASIC)
        }

    /**
     * Requires both a verified primary email OTP and DWS enrollment; either one alone gives false.
     */
    private val isEmailVerifiedAndEnrolled: Boolean
        get() {
            return appStateManager.let {
                it.isPrimaryEmailOTPVerifiedDone && it.isUserEnrolledForDWS
            }
        }


    /** Posts set up protection menu action analytics based on subscription state. */
    private fun postSetUpProtectionMenuAnalytics() {
        val subscriptionLevel = SubscriptionUtils.getSubscriptionState(mDashboardContext.subscription,
            mDashboardContext.productSettings)
        // The NEW state posts the advanced action event, and every other state posts the premium
        // one.
        when (subscriptionLevel) {
            SubscriptionUtils.SubscriptionState.NEW -> {
                IdentityDashboardCardAnalytics
                    .postActionIdentityAdvancedSetUpProtectionMenuCardAnalytics()
            }
            else -> {
                IdentityDashboardCardAnalytics
                    .postActionIdentityPremiumSetUpProtectionMenuCardAnalytics()
            }
        }
    }

    /** Posts set up protection menu screen analytics based on subscription state. */
    private fun postSetUpProtectionMenuScreenAnalytics() {
        val subscriptionLevel = SubscriptionUtils.getSubscriptionState(
            mDashboardContext.subscription,
            mDashboardContext.productSettings)
        // Same split as the action analytics: NEW posts the advanced screen event, and every other
        // state posts the premium one.
        when (subscriptionLevel) {
            SubscriptionUtils.SubscriptionState.NEW -> {
                IdentityDashboardCardAnalytics
                    .postIdentityAdvancedSetUpProtectionMenuCardAnalytics()
            }
            else -> {
                IdentityDashboardCardAnalytics
                    .postIdentityPremiumSetUpProtectionMenuCardAnalytics()
            }
        }
    }


    /**
     * Registers the same four card contexts as buildChangedFeatureCard but supplies no card
     * content.
     */
    override fun getEmptyChangedFeatureCard(): ChangedFeatureCard =
            DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)
                .addFeatureCard(IdentityDashboardCardContexts.SMB_IDENTITY_PROTECTION)
                .setProtectionMenuCard(IdentityDashboardCardContexts.IDENTITY_PROTECTION_CARD)
                .setUpdateProtectionMenuCard(
                    IdentityDashboardCardContexts.IDENTITY_UPDATE_PROTECTION_CARD)
                .setDiscoverMoreCard(
                    IdentityDashboardCardContexts.IDENTITY_DISCOVER_MORE_CARD)
                .build()

    /**
     * buildChangedFeatureCard checks visibility against this feature.
     */
    override fun getFeature(): Feature = Feature.EMAIL_MONITORING

    /**
     * onKeyStateChanged reacts to exactly these three keys and ignores every other key.
     */
    override fun getKeyListToMonitor(): List<String> = KEYS_LIST_TO_MONITOR

    override fun getLatestChangedFeatureCard(): ChangedFeatureCard? = buildChangedFeatureCard()

    override fun getLogPostFix(): String = "identity"



    /**
     * Example: with the OTP verified and a count of 0, the card is not required, so callers move
     * it to COMPLETED; with the OTP unverified, or any threats found, it stays NONE while the
     * feature is visible.
     */
    private fun isCardRequired(): Boolean {
        return isFeatureVisible() && (!appStateManager.isPrimaryEmailOTPVerifiedDone ||
                appStateManager.dwsThreatCount > 0)
    }

    /**
     * Returns false at builder level; clicks are handled by the handler object attached to each
     * card.
     */
    override fun onCardClicked(
        activity: Activity,
        navController: NavController,
        cardActionData: CardActionData?
    ): Boolean {
        return false
    }

    /**
     * Reports the event as handled only when onHandleCommonEvent returns 0.
     */
    override fun onHandleOtherEvents(
        cardContext: CardContext,
        eventId: Int,
        extras: Bundle
    ): Boolean {
        return onHandleCommonEvent(
            cardContext, eventId, extras) == 0
    }


    /**
     * The OTP key acts only once the OTP is verified, and the threat-count key acts only when the
     * count is 0; the card-status key always acts. Each case moves the feature card to COMPLETED
     * or NONE using isCardRequired, and calls refresh when the move returns false. For example, an
     * OTP that is verified while threats remain still moves the card to NONE.
     */
    override fun onKeyStateChanged(key: String) {
        if (key == AppStateManager.Config.IS_PRIMARY_EMAIL_OTP_VERIFIED_DONE.key) {
            if (appStateManager.isPrimaryEmailOTPVerifiedDone &&
                !DashboardCardBuilderHelper.moveFeatureCardActionState(
                    getSmbProtectionCardContext(),
                    this,
                    if (!isCardRequired()) FeatureCardActionState.COMPLETED
                    else FeatureCardActionState.NONE)) {
                refresh()
            }
        } else if (key == AppStateManager.Config.DWS_THREAT_COUNT.key) {
            if ((appStateManager.dwsThreatCount) == 0 &&
                !DashboardCardBuilderHelper.moveFeatureCardActionState(
                    getSmbProtectionCardContext(),
                    this,
                    if (!isCardRequired()) FeatureCardActionState.COMPLETED
                    else FeatureCardActionState.NONE)) {
                refresh()
            }
        }else if (key == AppStateManager.ClientOnlyConfig.SMB_IDENTITY_CARD_STATUS.key) {
            if (!DashboardCardBuilderHelper.moveFeatureCardActionState(
                    getSmbProtectionCardContext(),
                    this,
                    if (isCardRequired()) FeatureCardActionState.NONE
                    else FeatureCardActionState.COMPLETED)) {
                refresh()
            }
        }
    }

    /**
     * Re-evaluates the feature card state on every resume and returns the result of the move;
     * unlike onKeyStateChanged, it never calls refresh.
     */
    override fun onResume(cardContext: CardContext, extras: Bundle): Boolean {
        return DashboardCardBuilderHelper.moveFeatureCardActionState(
            getSmbProtectionCardContext(),
            this,
            if (!isCardRequired()) FeatureCardActionState.COMPLETED
            else FeatureCardActionState.NONE)
    }

    companion object {
        /**
         * Returned by getKeyListToMonitor; each key here has a matching branch in
         * onKeyStateChanged.
         */
        private val KEYS_LIST_TO_MONITOR: List<String> =
            listOf(
                AppStateManager.Config.IS_PRIMARY_EMAIL_OTP_VERIFIED_DONE.key,
                AppStateManager.Config.DWS_THREAT_COUNT.key,
                AppStateManager.ClientOnlyConfig.SMB_IDENTITY_CARD_STATUS.key)

        /**
         * Creates a new builder for each DashboardContext passed in; the creator is held in the
         * companion.
         */
        private val featureCardCreator: DashboardFeatureCardCreator =
            object : DashboardFeatureCardCreator {
                override fun createFeatureCardBuilder(
                    dashboardContext: DashboardContext
                ): DashboardFeatureCardBuilder {
                    return SMBIdentityDashboardCardBuilderImpl(dashboardContext)
                }
            }

        /**
         * The getter returns the same stored creator instance on every access.
         */
        val CREATOR: DashboardFeatureCardCreator get() = featureCardCreator
    }
}
