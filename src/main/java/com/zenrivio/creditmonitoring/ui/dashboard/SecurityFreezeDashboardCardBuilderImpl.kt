/*
 * Builds the security freeze entries for the dashboard and answers their clicks with navigation
 * and analytics. buildChangedFeatureCard gates everything on two checks: isSecurityFreezeEnabled,
 * which combines a product setting, the user role and the subscription level, and
 * isAdvancePlusPlanAvailable. From those it fills up to three slots: protection menu, update
 * protection and discover more. Each slot's card gets one of the three action handler fields. On a
 * click a handler publishes analytics, and the discover handler also bumps a shown count, before
 * opening the credit freeze learn more destination. The fields read from mDashboardContext at
 * construction are shared by the builders and handlers.
 */
package com.zenrivio.creditmonitoring.ui.dashboard

import android.app.Activity
import android.os.Bundle

import androidx.navigation.NavController

import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardCreator
import com.android.mcafee.dashboard.model.CardAction
import com.android.mcafee.dashboard.model.CardActionData
import com.android.mcafee.dashboard.model.CardActionDetailWithCaption
import com.android.mcafee.dashboard.model.CardColor
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardDetail
import com.android.mcafee.dashboard.model.CardReport
import com.android.mcafee.dashboard.model.CardUICTAIndicator
import com.android.mcafee.dashboard.model.ChangedFeatureCard
import com.android.mcafee.dashboard.model.DiscoverMoreCard
import com.android.mcafee.dashboard.model.ProtectionCardType
import com.android.mcafee.dashboard.model.ProtectionMenuCard
import com.android.mcafee.dashboard.model.UpdateProtectionCard
import com.android.mcafee.dashboard.model.helper.CardActionHandlerExpanded
import com.android.mcafee.dashboard.model.helper.CardActionHandlerForFeatureCard
import com.android.mcafee.dashboard.utils.DashboardCardBuilderHelper
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.util.SubscriptionUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.analytics.SecurityFreezeCardPromptedAnalytics
import com.zenrivio.creditmonitoring.analytics.SecurityFreezeDashboardCardActionAnalytics
import com.zenrivio.creditmonitoring.analytics.SecurityFreezeDashboardScreenAnalytics
import com.zenrivio.creditmonitoring.ui.R

/**
 * Security freeze feature dashboard card builder
 */
class SecurityFreezeDashboardCardBuilderImpl(dashboardContext: DashboardContext) :
    DashboardFeatureCardBuilder(dashboardContext) {

    companion object {

        /**
         * One anonymous creator object is held for the whole process, but each
         * createFeatureCardBuilder call returns a new builder bound to the given dashboard
         * context.
         */
        private val creator = object : DashboardFeatureCardCreator {
            override fun createFeatureCardBuilder(dashboardContext: DashboardContext): DashboardFeatureCardBuilder {
                return SecurityFreezeDashboardCardBuilderImpl(dashboardContext)
            }
        }

        /**
         * Returns that same creator instance on every read.
         */
        val CREATOR: DashboardFeatureCardCreator
            get() = creator
    }

    /**
     * Read once at construction; supplies userRole for the child check in isSecurityFreezeEnabled.
     */
    private val appStateManager = mDashboardContext.appStateManager

    /**
     * Source of the ACCOUNT_FREEZE string setting that isSecurityFreezeEnabled compares against
     * "enabled".
     */
    private val productSettings = mDashboardContext.productSettings

    /**
     * Used only by the discover more click handler, to increment that card's shown count.
     */
    private val cardStateStorage = mDashboardContext.dashboardStateStorage

    /**
     * Handles actions related to the expanded Protection card in the Security Freeze feature.
     */
    private val expandedCardActionHandler = object : CardActionHandlerExpanded {
        // Used only by the update protection card. Rather than navigating itself, it hands
        // handleActionCTA the update protection context, the learn more URI, the nav controller,
        // false and the trigger "dashboard".
        override fun onCardClicked(
            activity: Activity,
            navController: NavController,
            arguments: CardActionData?
        ): Boolean {
            handleActionCTA(
                CreditMonitorDashboardCardContexts.SECURITY_FREEZE_UPDATE_PROTECTION_MENU_CARD.toCardContext(
                    this
                ),
                NavigationUri.URI_CREDIT_FREEZE_LEARN_MORE_FRAGMENT.uri,
                navController,
                false,
                "dashboard"
            )
            // Reports the click as handled whatever handleActionCTA did.
            return true
        }
    }

    /**
     * CardActionHandler for the Security Freeze Setup Card
     */
    private val protectionMenuCardActionHandler = object : CardActionHandlerForFeatureCard(
        this@SecurityFreezeDashboardCardBuilderImpl,
        CreditMonitorDashboardCardContexts.SECURITY_FREEZE_PROTECTION_MENU_CARD.toCardContext(
            CardActionHandlerForFeatureCard.Companion
        )
    ) {
        // The action analytics use the cardContext this handler was built with, which is the
        // protection menu context rather than the update protection one.
        override fun onCardClicked(
            activity: Activity,
            navController: NavController,
            arguments: CardActionData?
        ): Boolean {
            postSecurityFreezeCardActionAnalytics(this.cardContext) //card action analytics
            // Navigation comes after the analytics call, so the event is published before the
            // destination changes.
            navController.navigate(NavigationUri.URI_CREDIT_FREEZE_LEARN_MORE_FRAGMENT.uri)
            return true
        }

        // Posts two events in a fixed order, first the prompted event and then the screen event,
        // and always returns true.
        override fun postScreenAnalytics(
            cardContext: CardContext,
            extras: Bundle?
        ): Boolean {
            postSecurityFreezeFeatureCardPromptAnalytics(cardContext)
            postSecurityFreezeCardScreenAnalytics()
            return true
        }
    }

    /**
     * CardActionHandler for the Security Freeze Discover More Card
     */
    private val discoverMoreCardActionHandler = object : CardActionHandlerForFeatureCard(
        this@SecurityFreezeDashboardCardBuilderImpl,
        CreditMonitorDashboardCardContexts.SECURITY_FREEZE_DISCOVER_MORE_CARD.toCardContext(
            CardActionHandlerForFeatureCard.Companion
        )
    ) {
        override fun onCardClicked(
            activity: Activity,
            navController: NavController,
            arguments: CardActionData?
        ): Boolean {
            // This handler serves the discover more card, which is built only when security freeze
            // is enabled.
            McLog.d(logTag, "onCardClicked: discover more card")
            postSecurityFreezeLearnMoreCardActionAnalytics(this.cardContext) //card action analytics
            // A fresh discover more context is built with this handler as owner purely to read its
            // cardId for the shown count increment.
            val cardContext =
                CreditMonitorDashboardCardContexts.SECURITY_FREEZE_DISCOVER_MORE_CARD
                    .toCardContext(this)
            // Only this click updates the shown count; building or showing the card does not touch
            // cardStateStorage.
            cardStateStorage.incrementCardShownCount(cardContext.cardId)
            navController.navigate(NavigationUri.URI_CREDIT_FREEZE_LEARN_MORE_FRAGMENT.uri)
            return true
        }

        override fun postScreenAnalytics(
            cardContext: CardContext,
            extras: Bundle?
        ): Boolean {
            // Same two-step order as the protection menu handler, but with the learn more flow,
            // tag and "discover_more" screen type.
            postSecurityFreezeLearMoreCardPromptAnalytics(cardContext)
            postSecurityFreezeLearnMoreCardScreenAnalytics()
            return true
        }
    }

    /**
     * Stops at false if the superclass initialization fails; otherwise the result is whatever
     * isInitialized holds after it.
     */
    override fun initialize(): Boolean {
        if (!super.initialize()) {
            return false
        }

        return isInitialized
    }

    override fun onCardClicked(
        activity: Activity,
        navController: NavController,
        arguments: CardActionData?
    ): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Normal and pressed colors come from the credit monitoring resources, and the same pair is
     * given to both the protection menu card and the update protection card.
     */
    private fun getCardColor(): CardColor {
        return CardColor(
            getColor(R.color.cm_dashboard_card_color_normal),
            getColor(R.color.cm_dashboard_card_color_pressed)
        )
    }

    /**
     * The card carries a header, a title with description, a button caption and
     * discoverMoreCardActionHandler, so tapping it runs the analytics, count and navigation steps
     * above.
     */
    private fun getDiscoverMoreCard(): DiscoverMoreCard {
        val context =
            CreditMonitorDashboardCardContexts.SECURITY_FREEZE_DISCOVER_MORE_CARD.toCardContext(
                this
            )
        return DiscoverMoreCard(
            cardContext = context,
            featureTitle = getString(R.string.security_freeze_discovery_card_header),
            cardDetail = CardDetail(
                title = getString(R.string.security_freeze_discovery_card_title),
                description = getString(R.string.security_freeze_discovery_card_desc)
            ),
            cardActionDetailWithCaption = CardActionDetailWithCaption(
                ctaCaption = getString(R.string.security_freeze_discovery_card_btn_text)
            ),
            cardAction = CardAction(discoverMoreCardActionHandler)
        )
    }

    /**
     * Registers all three slot contexts without passing any card objects.
     */
    override fun getEmptyChangedFeatureCard(): ChangedFeatureCard {
        return DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)
            .setProtectionMenuCard(CreditMonitorDashboardCardContexts.SECURITY_FREEZE_PROTECTION_MENU_CARD)
            .setUpdateProtectionMenuCard(CreditMonitorDashboardCardContexts.SECURITY_FREEZE_UPDATE_PROTECTION_MENU_CARD)
            .setDiscoverMoreCard(CreditMonitorDashboardCardContexts.SECURITY_FREEZE_DISCOVER_MORE_CARD)
            .build()
    }

    override fun getFeature(): Feature {
        return Feature.APP_DEFAULT
    }

    override fun getLogPostFix(): String = "security_freeze"

    override fun getLatestChangedFeatureCard(): ChangedFeatureCard? {
        return buildChangedFeatureCard()
    }

    private fun buildChangedFeatureCard(): ChangedFeatureCard? {
        // Returns null only when both checks fail. If either passes, a ChangedFeatureCard is
        // built, even though some of its slots may hold null.
        if (!isSecurityFreezeEnabled() && !isAdvancePlusPlanAvailable()) {
            McLog.d(logTag, "Security Freeze not enabled")
            return null
        }
        // Worked cases: with freeze enabled, the protection menu card is non-null, the update card
        // is null and the discover card is built. With freeze off but the plan available, only the
        // update card is non-null and the discover slot gets just its context.
        val cardBuilder = DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)
        getProtectionMenuCard().let {
            McLog.d(logTag, "Protection menu Card:$it")
            // The argument may be null, since getProtectionMenuCard returns null whenever security
            // freeze is not enabled.
            cardBuilder.setProtectionMenuCard(
                CreditMonitorDashboardCardContexts.SECURITY_FREEZE_PROTECTION_MENU_CARD,
                it
            )
        }
        getUpdateProtectionCard().let {
            McLog.d(logTag, "Update protection menu Card:$it")
            // The argument may be null, since getUpdateProtectionCard requires freeze to be off
            // and the advance plus plan to be available.
            cardBuilder.setUpdateProtectionMenuCard(
                CreditMonitorDashboardCardContexts.SECURITY_FREEZE_UPDATE_PROTECTION_MENU_CARD,
                it
            )
        }
        // isSecurityFreezeEnabled is evaluated again here rather than reusing earlier results, so
        // each call rereads the setting, role and subscription level.
        if (isSecurityFreezeEnabled()) {
            getDiscoverMoreCard().let {
                cardBuilder.setDiscoverMoreCard(
                    CreditMonitorDashboardCardContexts.SECURITY_FREEZE_DISCOVER_MORE_CARD,
                    it
                )
            }
        } else {
            // Reached only when the advance plus plan is available but freeze is not enabled; the
            // slot is given its context without a card object.
            cardBuilder.setDiscoverMoreCard(CreditMonitorDashboardCardContexts.SECURITY_FREEZE_DISCOVER_MORE_CARD)
        }
        return cardBuilder.build()
    }

    /**
     * When enabled, builds an ACTIVE card with the setup title, an empty description and an empty
     * report, and clicks are routed to protectionMenuCardActionHandler.
     */
    private fun getProtectionMenuCard() = if (!isSecurityFreezeEnabled()) {
        McLog.d(logTag, "Security Freeze not enabled")
        null
    } else {
        val cardContext =
            CreditMonitorDashboardCardContexts.SECURITY_FREEZE_PROTECTION_MENU_CARD.toCardContext(
                this
            )
        ProtectionMenuCard(
            cardContext,
            CardDetail(
                title = getString(R.string.security_freeze_setup_card_title),
                description = ""
            ),
            null,
            CardUICTAIndicator(getCardColor(), null),
            ProtectionCardType.ACTIVE,
            CardReport("", ""),
            null,
            cardAction = CardAction(actionHandler = protectionMenuCardActionHandler)
        )
    }

    /**
     * Prepares the context for the update protection card of the Security Freeze feature.
     */
    private fun getUpdateProtectionCardContext(): CardContext {
        // The update protection card and expandedCardActionHandler both use the
        // SECURITY_FREEZE_UPDATE_PROTECTION_MENU_CARD context. The protection menu card's click
        // handler is built on the protection menu card context.
        return CreditMonitorDashboardCardContexts.SECURITY_FREEZE_UPDATE_PROTECTION_MENU_CARD.toCardContext(
            this
        )
    }

    /**
     * Creates an update protection card for the Security Freeze feature when security freeze is not enabled
     * and the advance plus plan is available.
     */
    private fun getUpdateProtectionCard() = if (!isSecurityFreezeEnabled() && isAdvancePlusPlanAvailable()) {
        // Shares its title and colors with the protection menu card but adds a CTA caption from
        // getUpdateProtectionCaption and uses expandedCardActionHandler.
        UpdateProtectionCard(
            getUpdateProtectionCardContext(),
            cardDetail = CardDetail(
                title = getString(R.string.security_freeze_setup_card_title),
                description = ""
            ),
            cardActionDetailWithCaption = CardActionDetailWithCaption(
                ctaCaption = getUpdateProtectionCaption()
            ),
            uiCTAIndicator = CardUICTAIndicator(getCardColor(), null),
            cardAction = CardAction(
                actionHandler = expandedCardActionHandler
            )
        )
    } else
        null

    /**
     * checks if security freeze is enabled
     */
    private fun isSecurityFreezeEnabled(): Boolean {
        // All three conditions must hold and are checked left to right: the setting must equal
        // "enabled" exactly (case sensitive), the role must not be "child", and the subscription
        // must pass isPaidSubscription.
        return productSettings.getStringProductSetting(
            ProductConfig.ACCOUNT_FREEZE
        ).equals("enabled") && appStateManager.userRole != "child" &&
                isPaidSubscription()
    }

    /**
     * Checks that the current subscription is neither a leave behind user nor a free trial.
     */
    private fun isPaidSubscription(): Boolean {
        // The level is fetched once and compared twice. Any level other than the two excluded ones
        // counts as paid.
        val level = getSubscriptionLevel()
        return level != SubscriptionUtils.SubscriptionLevel.LEAVE_BEHIND_USER &&
                level != SubscriptionUtils.SubscriptionLevel.TRY_FOR_FREE
    }

    /**
     * Posts card action analytics for the Security Freeze feature card.
     */
    fun postSecurityFreezeCardActionAnalytics(cardContext: CardContext) {
        // The card's priority is sent as label 2, and the trigger is the fixed "dashboard".
        SecurityFreezeDashboardCardActionAnalytics(
            eventId = "pps_card_action",
            hitScreenName = "security_freeze_card",
            result = "success",
            label2 = "${cardContext.priority}",
            hitTrigger = "dashboard",
            tagOfTheCard = "security_freeze_see_details",
            label3 = "needs_action",
            cardStatus = "unlocked"
        ).publish()
    }

    /**
     * Triggers screen analytics for the security freeze feature card.
     */
    fun postSecurityFreezeCardScreenAnalytics() {
        // Uses the same screen name and detail tag as the protection menu card's prompted and
        // action events.
        SecurityFreezeDashboardScreenAnalytics(
            screenName = "security_freeze_card",
            screenDetails = "security_freeze_see_details",
            screenOrCard = "card"
        ).publish()
    }

    /**
     *  Sends out analytics reflecting the display of the security freeze feature card.
     */
    fun postSecurityFreezeFeatureCardPromptAnalytics(cardContext: CardContext) {
        // As with the action event, the card sequence id carries the card priority and the screen
        // type marks it as a needs_action card.
        SecurityFreezeCardPromptedAnalytics(
            screenFlow = "security_freeze_card",
            trigger = "dashboard",
            tag = "security_freeze_see_details",
            screenName = "security_freeze",
            screenOrCard = "card",
            cardSeqId = "${cardContext.priority}",
            screenType = "needs_action"
        ).publish()
    }

    /**
     *  Sends out analytics representing the displaying of the security freeze learn more feature card.
     */
    fun postSecurityFreezeLearMoreCardPromptAnalytics(cardContext: CardContext) {
        // Same event type as the protection menu prompt, but with the learn more flow and tag and
        // the "discover_more" screen type; for example a priority of 3 is sent as cardSeqId "3".
        SecurityFreezeCardPromptedAnalytics(
            screenFlow = "security_freeze_learn_more",
            trigger = "dashboard",
            tag = "security_freeze_learn_more",
            screenName = "security_freeze",
            screenOrCard = "card",
            cardSeqId = "${cardContext.priority}",
            screenType = "discover_more"
        ).publish()
    }

    /**
     *  Sends out the security freeze feature card analytics related to the learn more user's actions.
     */
    fun postSecurityFreezeLearnMoreCardActionAnalytics(cardContext: CardContext) {
        // Mirrors postSecurityFreezeCardActionAnalytics with the learn more screen and tag, and
        // label3 is "discover_more" instead of "needs_action".
        SecurityFreezeDashboardCardActionAnalytics(
            eventId = "pps_card_action",
            hitScreenName = "security_freeze_learn_more",
            result = "success",
            label2 = "${cardContext.priority}",
            hitTrigger = "dashboard",
            tagOfTheCard = "security_freeze_learn_more",
            label3 = "discover_more",
            cardStatus = "unlocked"
        ).publish()
    }

    /**
     * Posts screen analytics for the security freeze learn more card.
     */
    fun postSecurityFreezeLearnMoreCardScreenAnalytics() {
        // The screen name and screen details are both the learn more value, matching the tag used
        // by the learn more prompted and action events.
        SecurityFreezeDashboardScreenAnalytics(
            screenName = "security_freeze_learn_more",
            screenDetails = "security_freeze_learn_more",
            screenOrCard = "card"
        ).publish()
    }

}
