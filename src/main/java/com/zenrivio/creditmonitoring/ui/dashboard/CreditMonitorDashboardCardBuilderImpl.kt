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
import com.android.mcafee.dashboard.model.ProtectionCardType
import com.android.mcafee.dashboard.model.ProtectionMenuCard
import com.android.mcafee.dashboard.model.UpdateProtectionCard
import com.android.mcafee.dashboard.model.helper.CardActionHandlerExpanded
import com.android.mcafee.dashboard.model.helper.CardActionHandlerForFeatureCard
import com.android.mcafee.dashboard.utils.DashboardCardBuilderHelper
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager.Config
import com.android.mcafee.util.SubscriptionUtils
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.analytics.CreditMonitoringDashboardCardAnalytics
import com.zenrivio.creditmonitoring.data.CreditMonitoringStatus
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.dashboard.CreditMonitorCardContexts.CREDIT_MONITOR_PROTECTION_MENU_CARD
import com.zenrivio.creditmonitoring.ui.dashboard.CreditMonitorCardContexts.CREDIT_MONITOR_UPDATE_PROTECTION_MENU_CARD

/**
 * Credit monitoring feature dashboard card builder: a set-up card until the user's identity is
 * verified for credit monitoring, then the credit score card; an upgrade card when the plan lacks
 * the feature and the Advance Plus plan can be bought.
 */
class CreditMonitorDashboardCardBuilderImpl(dashboardContext: DashboardContext) :
    DashboardFeatureCardBuilder(dashboardContext) {

    companion object {
        private val creator = object : DashboardFeatureCardCreator {
            override fun createFeatureCardBuilder(dashboardContext: DashboardContext): DashboardFeatureCardBuilder {
                return CreditMonitorDashboardCardBuilderImpl(dashboardContext)
            }
        }

        val CREATOR: DashboardFeatureCardCreator
            get() = creator
    }

    private val appStateManager = mDashboardContext.appStateManager

    private val protectionMenuCardActionHandler = object : CardActionHandlerForFeatureCard(
        this@CreditMonitorDashboardCardBuilderImpl,
        CREDIT_MONITOR_PROTECTION_MENU_CARD.toCardContext(CardActionHandlerForFeatureCard.Companion)
    ) {
        override fun onCardClicked(
            activity: Activity,
            navController: NavController,
            arguments: CardActionData?
        ): Boolean {
            postCreditMonitoringTapActionAnalyticsToMoE()
            if (isOnBoardingCompleted()) {
                CreditMonitoringDashboardCardAnalytics.postActionCardCreditMonitoringAnalytics(cardContext.cardId)
                navController.navigate(NavigationUri.CREDIT_SCORE_OVERVIEW.uri)
            } else {
                CreditMonitoringDashboardCardAnalytics.postActionCardSetupCMCardAnalytics(cardContext.cardId)
                navController.navigate(NavigationUri.CREDIT_MONITORING_SETUP_INFO.uri)
            }
            return true
        }

        override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
            if (isOnBoardingCompleted()) {
                CreditMonitoringDashboardCardAnalytics.postCardCreditMonitoringAnalytics(cardContext.cardId)
            } else {
                CreditMonitoringDashboardCardAnalytics.postCardSetupCMCardAnalytics(cardContext.cardId)
            }
            return true
        }
    }

    private val updateProtectionCardActionHandler = object : CardActionHandlerExpanded {
        override fun onCardClicked(
            activity: Activity,
            navController: NavController,
            arguments: CardActionData?
        ): Boolean {
            postCreditMonitoringTapActionAnalyticsToMoE()
            handleActionCTA(
                CREDIT_MONITOR_UPDATE_PROTECTION_MENU_CARD.toCardContext(this),
                NavigationUri.CREDIT_MONITORING_SETUP_INFO.uri,
                navController,
                false,
                "dashboard"
            )
            return true
        }
    }

    override fun getFeature(): Feature = Feature.ONE_B_SCORE

    override fun getLogPostFix(): String = "credit_monitoring"

    /**
     * The card shows when any of the one- or three-bureau credit features is visible.
     */
    override fun isFeatureVisible(): Boolean {
        return mDashboardContext.featureManager.isFeaturesVisible(
            listOf(
                Feature.ONE_B_REPORT,
                Feature.ONE_B_SCORE,
                Feature.ONE_B_LOCK,
                Feature.THREE_B_REPORT,
                Feature.THREE_B_SCORE,
                Feature.THREE_B_MONITORING
            )
        )
    }

    override fun getKeyListToMonitor(): List<String> {
        return listOf(Config.CREDIT_MONITORING_STATUS.key)
    }

    override fun onKeyStateChanged(key: String) {
        if (key == Config.CREDIT_MONITORING_STATUS.key) {
            handleCardChangedEvent(true)
        }
    }

    override fun onCardClicked(
        activity: Activity,
        navController: NavController,
        arguments: CardActionData?
    ): Boolean {
        return protectionMenuCardActionHandler.onCardClicked(activity, navController, arguments)
    }

    override fun getEmptyChangedFeatureCard(): ChangedFeatureCard {
        return DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)
            .setProtectionMenuCard(CREDIT_MONITOR_PROTECTION_MENU_CARD)
            .setUpdateProtectionMenuCard(CREDIT_MONITOR_UPDATE_PROTECTION_MENU_CARD)
            .build()
    }

    override fun getLatestChangedFeatureCard(): ChangedFeatureCard? {
        val protectionMenuCard = getProtectionMenuCard()
        val updateProtectionCard = getUpdateProtectionCard()
        if (protectionMenuCard == null && updateProtectionCard == null) {
            McLog.d(logTag, "Credit monitoring not available")
            return null
        }
        return DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)
            .setProtectionMenuCard(CREDIT_MONITOR_PROTECTION_MENU_CARD, protectionMenuCard)
            .setUpdateProtectionMenuCard(CREDIT_MONITOR_UPDATE_PROTECTION_MENU_CARD, updateProtectionCard)
            .build()
    }

    private fun getCardColor(): CardColor {
        return CardColor(
            getColor(R.color.cm_dashboard_card_color_normal),
            getColor(R.color.cm_dashboard_card_color_pressed)
        )
    }

    /**
     * The set-up card until the credit monitoring status reads verified; then the active card,
     * reporting the last credit score fetched, if any.
     */
    private fun getProtectionMenuCard(): ProtectionMenuCard? {
        if (!isFeatureVisible() || appStateManager.userRole == "child" || !isPaidSubscription()) {
            return null
        }
        val cardContext = CREDIT_MONITOR_PROTECTION_MENU_CARD.toCardContext(this)
        return if (isOnBoardingCompleted()) {
            val score = appStateManager.creditScore
            ProtectionMenuCard(
                cardContext,
                CardDetail(title = getString(R.string.credit_monitoring_title), description = ""),
                null,
                CardUICTAIndicator(getCardColor(), null),
                ProtectionCardType.ACTIVE,
                CardReport("", if (score >= 0) score.toString() else ""),
                null,
                cardAction = CardAction(actionHandler = protectionMenuCardActionHandler)
            )
        } else {
            ProtectionMenuCard(
                cardContext,
                CardDetail(title = getString(R.string.credit_monitoring_setup_card_title), description = ""),
                null,
                CardUICTAIndicator(getCardColor(), null),
                ProtectionCardType.SETUP,
                null,
                CardActionDetailWithCaption(getString(R.string.credit_monitoring_setup_card_desc)),
                cardAction = CardAction(actionHandler = protectionMenuCardActionHandler)
            )
        }
    }

    private fun getUpdateProtectionCard(): UpdateProtectionCard? {
        return if (!isFeatureVisible() && isAdvancePlusPlanAvailable()) {
            UpdateProtectionCard(
                CREDIT_MONITOR_UPDATE_PROTECTION_MENU_CARD.toCardContext(this),
                CardDetail(title = getString(R.string.credit_monitoring_title), description = ""),
                CardActionDetailWithCaption(getUpdateProtectionCaption()),
                CardUICTAIndicator(getCardColor(), null),
                CardAction(updateProtectionCardActionHandler)
            )
        } else {
            null
        }
    }

    private fun isOnBoardingCompleted(): Boolean {
        val status = try {
            Gson().fromJson(appStateManager.creditMonitoringStatus, CreditMonitoringStatus::class.java)
        } catch (ex: Exception) {
            null
        }
        return status?.authenticationStatus == "Verified"
    }

    private fun isPaidSubscription(): Boolean {
        val level = getSubscriptionLevel()
        return level != SubscriptionUtils.SubscriptionLevel.LEAVE_BEHIND_USER &&
                level != SubscriptionUtils.SubscriptionLevel.TRY_FOR_FREE
    }

    private fun postCreditMonitoringTapActionAnalyticsToMoE() {
        CreditMonitoringDashboardCardAnalytics.postCreditMonitoringTapActionAnalyticsToMoE(
            AnalyticsUtils.getAdvancePlusPlanCohortValue(
                appStateManager.mcafeePlusAdvancePlanSplitTreatment,
                appStateManager.isExistingUser
            )
        )
    }
}
