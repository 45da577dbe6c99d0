package com.zenrivio.safebrowsing.ui.dashboard

import android.app.Activity
import android.os.Bundle
import androidx.navigation.NavController
import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardCreator
import com.android.mcafee.dashboard.model.CardAction
import com.android.mcafee.dashboard.model.CardActionData
import com.android.mcafee.dashboard.model.CardActionDetailWithCaption
import com.android.mcafee.dashboard.model.CardActionHandler
import com.android.mcafee.dashboard.model.CardCategory
import com.android.mcafee.dashboard.model.CardColor
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardDetail
import com.android.mcafee.dashboard.model.CardIllustrationDetail
import com.android.mcafee.dashboard.model.CardReport
import com.android.mcafee.dashboard.model.CardUICTAIndicator
import com.android.mcafee.dashboard.model.ChangedFeatureCard
import com.android.mcafee.dashboard.model.FeatureCard
import com.android.mcafee.dashboard.model.FeatureCardActionState
import com.android.mcafee.dashboard.model.ProtectionCardType
import com.android.mcafee.dashboard.model.ProtectionMenuCard
import com.android.mcafee.dashboard.model.UpdateProtectionCard
import com.android.mcafee.dashboard.model.helper.CardActionHandlerExpanded
import com.android.mcafee.dashboard.utils.DashboardCardBuilderHelper
import com.android.mcafee.dashboard.utils.DashboardCardUtils
import com.android.mcafee.dashboard.utils.DashboardCreateCardListener
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.SubscriptionUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.safebrowsing.analytics.SBDashboardCardAnalytics
import com.zenrivio.safebrowsing.ui.R

/**
 * The safe browsing cards of the consumer dashboard: the set-up card until safe browsing is set up,
 * the protection menu card (set-up call to action, then on/off) while the feature is unlocked, and
 * the upgrade card while it is locked.
 */
class SBDashboardCardBuilderImpl(dashboardContext: DashboardContext) :
    DashboardFeatureCardBuilder(dashboardContext) {

    private val appStateManager: AppStateManager = mDashboardContext.appStateManager

    override fun getFeature() = Feature.SAFE_BROWSING

    override fun getLogPostFix(): String = "sbCard"

    override fun getKeyListToMonitor(): List<String> = listOf(
        AppStateManager.Config.SAFE_BROWSING_SETUP_COMPLETED.key,
        AppStateManager.Config.SAFE_BROWSING_CONNECTION_STATUS.key,
        AppStateManager.Config.SB_CONNECTED_MANUALLY.key
    )

    override fun onKeyStateChanged(key: String) {
        McLog.d(logTag, "onKeyStateChanged :$key")
        refresh()
    }

    override fun getEmptyChangedFeatureCard(): ChangedFeatureCard {
        return DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)
            .addFeatureCard(SBDashboardCardContexts.SB_SETUP_CARD)
            .setProtectionMenuCard(SBDashboardCardContexts.SB_PROTECTION_MENU)
            .setUpdateProtectionMenuCard(SBDashboardCardContexts.SB_UPDATE_PROTECTION_MENU).build()
    }

    override fun getLatestChangedFeatureCard(): ChangedFeatureCard? {
        if (!isFeatureVisible()) {
            McLog.d(logTag, "SB not enabled")
            return null
        }
        return DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)
            .addFeatureCard(SBDashboardCardContexts.SB_SETUP_CARD, buildSetupCard())
            .setProtectionMenuCard(SBDashboardCardContexts.SB_PROTECTION_MENU, buildProtectionMenuCard())
            .setUpdateProtectionMenuCard(SBDashboardCardContexts.SB_UPDATE_PROTECTION_MENU, buildUpdateProtectionCard())
            .build()
    }

    private fun isSetupCompleted() = appStateManager.isSafeBrowsingSetupCompleted

    private fun isSbConnected() = appStateManager.isSafeBrowsingConnected || appStateManager.isSBConnectedManually

    private fun buildCardColor() = CardColor(getColor(R.color.sb_card_normal), getColor(R.color.sb_card_pressed))

    /**
     * Opens the set-up while it is not done, else the overview; a locked feature opens the
     * no-subscription intro.
     */
    override fun onCardClicked(activity: Activity, navController: NavController, arguments: CardActionData?): Boolean {
        val cardContext = SBDashboardCardContexts.SB_PROTECTION_MENU.toCardContext(this)
        if (!isSetupCompleted()) {
            SBDashboardCardAnalytics.postActionSbSetUpCardAnalytics()
            navigateToLanding(cardContext, navController)
        } else {
            if (isSbConnected()) {
                SBDashboardCardAnalytics.postActionSBOnCardAnalytics()
            } else {
                SBDashboardCardAnalytics.postActionSBOffCardAnalytics()
            }
            handleActionCTA(cardContext, NavigationUri.SB_OVERVIEW_SCREEN.getUri(), navController, false, "safe_browsing")
        }
        return true
    }

    override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
        if (!isSetupCompleted()) {
            SBDashboardCardAnalytics.postSbSetUpCardAnalytics()
        } else if (isSbConnected()) {
            SBDashboardCardAnalytics.postSBOnCardAnalytics()
        } else {
            SBDashboardCardAnalytics.postSBOffCardAnalytics()
        }
        return true
    }

    private fun navigateToLanding(cardContext: CardContext, navController: NavController) {
        if (isFeatureUnlocked()) {
            handleActionCTA(cardContext, NavigationUri.SB_LANDING_SCREEN.getUri(true), navController, false, "safe_browsing")
        } else {
            navController.navigate(NavigationUri.URI_SB_NO_SUBSCRIPTION_INTRO_FRAGMENT.getUri())
        }
    }

    private val setupCardActionHandler: CardActionHandler = object : CardActionHandlerExpanded {
        override fun onCardClicked(activity: Activity, navController: NavController, arguments: CardActionData?): Boolean {
            SBDashboardCardAnalytics.postActionSafeBrowsingCardAnalytics()
            navigateToLanding(SBDashboardCardContexts.SB_SETUP_CARD.toCardContext(this), navController)
            return true
        }

        override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
            SBDashboardCardAnalytics.postSafeBrowsingCardAnalytics()
            return true
        }
    }

    private fun buildSetupCard(): FeatureCard? {
        val cardContext = SBDashboardCardContexts.SB_SETUP_CARD.toCardContext(this)
        return DashboardCardUtils.buildFeatureCard(mDashboardContext, cardContext, object : DashboardCreateCardListener {
            override fun cardRequiredToCreate(): Boolean = isFeatureUnlocked() && !isSetupCompleted()

            override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {
                return FeatureCard(
                    cardContext,
                    CardDetail(getString(R.string.sb_setup_card_title), getString(R.string.sb_setup_card_desc)),
                    CardIllustrationDetail(R.drawable.ic_today_blue_bg_cta),
                    CardCategory.RECOMMENDED,
                    CardUICTAIndicator(buildCardColor(), null),
                    cardActionState,
                    CardAction(setupCardActionHandler)
                )
            }

            override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder = this@SBDashboardCardBuilderImpl
        })
    }

    private fun buildProtectionMenuCard(): ProtectionMenuCard? {
        if (!isFeatureUnlocked()) {
            return null
        }
        val cardContext = SBDashboardCardContexts.SB_PROTECTION_MENU.toCardContext(this)
        var cta: CardActionDetailWithCaption? = null
        var report: CardReport? = null
        val subTitle: String
        if (!isSetupCompleted()) {
            cta = CardActionDetailWithCaption(getString(R.string.turn_on))
            subTitle = ""
        } else if (isSbConnected()) {
            subTitle = getString(R.string.on)
            report = CardReport("", "on")
        } else {
            subTitle = getString(R.string.off)
            report = CardReport("", "off")
        }
        return ProtectionMenuCard(
            cardContext,
            CardDetail(getString(R.string.sb_safe_browsing), subTitle),
            null,
            CardUICTAIndicator(buildCardColor(), null),
            if (cta != null) ProtectionCardType.SETUP else ProtectionCardType.ACTIVE,
            report,
            cta,
            null,
            CardAction(this)
        )
    }

    private val updateMenuActionHandler: CardActionHandler = object : CardActionHandlerExpanded {
        override fun onCardClicked(activity: Activity, navController: NavController, arguments: CardActionData?): Boolean {
            if (SubscriptionUtils.getSubscriptionState(mDashboardContext.subscription, mDashboardContext.productSettings)
                == SubscriptionUtils.SubscriptionState.NEW) {
                SBDashboardCardAnalytics.postActionSBNewCardAnalytics()
            } else {
                SBDashboardCardAnalytics.postActionSBUpgradeCardAnalytics()
            }
            navigateToLanding(SBDashboardCardContexts.SB_UPDATE_PROTECTION_MENU.toCardContext(this), navController)
            return true
        }

        override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
            if (SubscriptionUtils.getSubscriptionState(mDashboardContext.subscription, mDashboardContext.productSettings)
                == SubscriptionUtils.SubscriptionState.NEW) {
                SBDashboardCardAnalytics.postSBNewCardAnalytics()
            } else {
                SBDashboardCardAnalytics.postSBUpgradeCardAnalytics()
            }
            return true
        }
    }

    private fun buildUpdateProtectionCard(): UpdateProtectionCard? {
        if (isFeatureUnlocked()) {
            return null
        }
        return UpdateProtectionCard(
            SBDashboardCardContexts.SB_UPDATE_PROTECTION_MENU.toCardContext(this),
            CardDetail(getString(R.string.sb_safe_browsing), ""),
            CardActionDetailWithCaption(getUpdateProtectionCaption()),
            CardUICTAIndicator(buildCardColor(), null),
            CardAction(updateMenuActionHandler)
        )
    }

    companion object {
        private val creator = object : DashboardFeatureCardCreator {
            override fun createFeatureCardBuilder(dashboardContext: DashboardContext): DashboardFeatureCardBuilder {
                return SBDashboardCardBuilderImpl(dashboardContext)
            }
        }

        val CREATOR: DashboardFeatureCardCreator
            get() = creator
    }
}
