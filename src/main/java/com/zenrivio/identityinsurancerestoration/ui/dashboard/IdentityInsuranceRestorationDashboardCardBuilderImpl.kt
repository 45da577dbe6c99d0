/*
 * Supplies the dashboard's identity insurance and restoration card. Each call to
 * getLatestChangedFeatureCard rebuilds the card from current state: features metadata (JSON parsed
 * with Gson from appStateManager), feature visibility, subscription level, the shown flag and a
 * stored priority. It returns either an upsell update-protection card or the protection menu card,
 * or null when neither applies. A change to the features metadata key requests a rebuild. Both
 * kinds of card post the same analytics event when tapped and lead to the identity restoration
 * detail screen.
 */
package com.zenrivio.identityinsurancerestoration.ui.dashboard

import android.app.Activity
import androidx.navigation.NavController
import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardCreator
import com.android.mcafee.dashboard.model.CardAction
import com.android.mcafee.dashboard.model.CardActionData
import com.android.mcafee.dashboard.model.CardActionDetailWithCaption
import com.android.mcafee.dashboard.model.CardActionHandler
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
import com.android.mcafee.dashboard.storage.DashboardCardStateStorage
import com.android.mcafee.dashboard.utils.DashboardCardBuilderHelper
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.Subscriber
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.featuresmetadata.FeaturesPlanMetadata
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.storage.AppStateManager.Config
import com.android.mcafee.util.SubscriptionUtils
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.identityinsurancerestoration.R
import com.zenrivio.identityinsurancerestoration.analytics.IdentityInsuranceRestorationMoEActionAnalytics
import com.zenrivio.identityinsurancerestoration.ui.dashboard.IdentityInsuranceRestorationDashboardCardContexts.IDENTITY_INSURANCE_RESTORATION_PROTECTION_CARD
import com.zenrivio.identityinsurancerestoration.ui.dashboard.IdentityInsuranceRestorationDashboardCardContexts.IDENTITY_INSURANCE_RESTORATION_UPDATE_PROTECTION_CARD

/**
 * Created through CREATOR. It implements Subscriber, but onHandle ignores every event, so only
 * monitored key changes trigger rebuilds.
 */
class IdentityInsuranceRestorationDashboardCardBuilderImpl(dashboardContext: DashboardContext) :
    DashboardFeatureCardBuilder(dashboardContext), Subscriber {

    private val appStateManager: AppStateManager = mDashboardContext.appStateManager
    private val featureManager: FeatureManager = mDashboardContext.featureManager
    private val cardStateStorage: DashboardCardStateStorage = mDashboardContext.dashboardStateStorage

    /**
     * Used only by the update-protection card. A tap posts analytics, then calls handleActionCTA
     * with the update card's context, the detail-screen URI and cardSource, and always reports the
     * click as handled.
     */
    private val cardActionHandler: CardActionHandler = object : CardActionHandlerExpanded {
        override fun onCardClicked(
            activity: Activity,
            navController: NavController,
            arguments: CardActionData?
        ): Boolean {
            postIdentityRestorationTapActionAnalyticsToMoE()
            handleActionCTA(
                IDENTITY_INSURANCE_RESTORATION_UPDATE_PROTECTION_CARD.toCardContext(this),
                NavigationUri.IDENTITY_RESTORATION_DETAIL_SCREEN.getUri(false),
                navController,
                false,
                cardSource
            )
            return true
        }
    }

    companion object {
        /**
         * Each createFeatureCardBuilder call returns a new builder bound to the given context,
         * while CREATOR always returns this single creator instance.
         */
        private val creator: DashboardFeatureCardCreator = object : DashboardFeatureCardCreator {
            override fun createFeatureCardBuilder(dashboardContext: DashboardContext): DashboardFeatureCardBuilder {
                return IdentityInsuranceRestorationDashboardCardBuilderImpl(dashboardContext)
            }

        }

        val CREATOR: DashboardFeatureCardCreator
            get() = creator
    }

    /**
     * Both card kinds use this normal/pressed colour pair.
     */
    private fun createCardColor(): CardColor {
        val normalColor = getColor(R.color.identityir_dashboard_card_color_normal)
        val pressedColor = getColor(R.color.identityir_dashboard_card_color_pressed)
        return CardColor(normalColor, pressedColor)
    }

    private fun buildChangedFeatureCard(): ChangedFeatureCard? {
        // Upsell branch runs when the subscription is unpaid, or when no identity feature is
        // visible and metadata enables neither insurance nor restoration. For example, on a
        // TRY_FOR_FREE subscription it runs even if insurance is enabled; a paid user with
        // insurance enabled goes to the protection branch.
        return if (!(isAnyIdentityFeatureVisible() || isInsuranceRestorationEnabled()) || !isPaidSubscription()) {
            // Without the advance plus plan there is nothing to upsell, so no changed card is
            // produced.
            if (isAdvancePlusPlanAvailable()) {
                val builder = DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)
                builder.setProtectionMenuCard(IDENTITY_INSURANCE_RESTORATION_PROTECTION_CARD)

                // Can still be null when the feature is already unlocked, and that null is handed
                // to the builder.
                val updateProtectionMenuCard = createUpdateProtectionCard()
                McLog.d(logTag, "Update protection menu Card:$updateProtectionMenuCard")

                builder.setUpdateProtectionMenuCard(
                    IDENTITY_INSURANCE_RESTORATION_UPDATE_PROTECTION_CARD,
                    updateProtectionMenuCard
                )
                builder.build()
            } else {
                McLog.d(logTag, "Insurance Restoration not enabled")
                null
            }

        } else {
            val builder = DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)

            // read priority from storage if available
            val priority =
                cardStateStorage.getIntCardData(
                    IDENTITY_INSURANCE_RESTORATION_PROTECTION_CARD.cardId,
                    "priority"
                )
            // Only a positive stored value overrides the default, so a missing or zero entry keeps
            // it. The assignment mutates the shared IDENTITY_INSURANCE_RESTORATION_PROTECTION_CARD
            // value, so the override carries into later builds.
            if (priority > 0) {
                IDENTITY_INSURANCE_RESTORATION_PROTECTION_CARD.priority = priority
            }

            val protectionMenuCard = createProtectionMenuCard()
            McLog.d(logTag, "Protection menu Card:$protectionMenuCard")
            builder.setProtectionMenuCard(
                IDENTITY_INSURANCE_RESTORATION_PROTECTION_CARD,
                protectionMenuCard
            )
            // The update card id is registered with no content, so this branch shows only the
            // protection menu card.
            builder.setUpdateProtectionMenuCard(IDENTITY_INSURANCE_RESTORATION_UPDATE_PROTECTION_CARD)
            builder.build()
        }
    }

    /**
     * Any failure while reading or parsing yields null, which isInsuranceRestorationEnabled treats
     * as disabled.
     */
    private fun parseFeaturesMetadata(): FeaturesPlanMetadata? {
        return try {
            val featuresJson = appStateManager.featuresMetadata
            Gson().fromJson(featuresJson, FeaturesPlanMetadata::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private fun createProtectionMenuCard(): ProtectionMenuCard {
        val cardContext = IDENTITY_INSURANCE_RESTORATION_PROTECTION_CARD.toCardContext(this)

        // The shown flag selects the layout. When false, the card gets a description caption and
        // an empty CTA label. When true, it gets the call-for-help label and an empty report with
        // no caption.
        val isIRShown = isInsuranceRestorationShown()
        var ctaLabel = ""
        var caption: CardActionDetailWithCaption? = null
        var report: CardReport? = null

        if (!isIRShown) {
            caption =
                CardActionDetailWithCaption(getString(R.string.dashboard_ir_card_desc))
        } else {
            ctaLabel = getString(R.string.call_for_help_button)
            report = CardReport("", "")
        }

        val action = null
        val cardDetail = CardDetail(getString(R.string.dashboard_ir_card_title), ctaLabel)
        val cardUICTAIndicator =
            CardUICTAIndicator(createCardColor(), null)
        // The caption is non-null only when the shown flag is false, so not shown gives SETUP and
        // shown gives ACTIVE.
        val cardType =
            if (caption != null) ProtectionCardType.SETUP else ProtectionCardType.ACTIVE

        // This builder itself is the handler here. Its onCardClicked navigates directly to the
        // detail screen, unlike the update card's handler, which goes through handleActionCTA.
        val cardAction = CardAction(this)
        return ProtectionMenuCard(
            cardContext,
            cardDetail,
            null,
            cardUICTAIndicator,
            cardType,
            report,
            caption,
            action,
            cardAction
        )
    }

    /**
     * Passed to handleActionCTA as the source: "dashboard" when the advance plus plan is
     * available, otherwise an empty string.
     */
    private val cardSource: String
        get() = if (!isAdvancePlusPlanAvailable()) {
            ""
        } else {
            "dashboard"
        }

    private fun getUpdateProtectionCardContext(): CardContext {
        return IDENTITY_INSURANCE_RESTORATION_UPDATE_PROTECTION_CARD.toCardContext(this)
    }

    private fun createUpdateProtectionCard(): UpdateProtectionCard? {
        // All three must hold: not unlocked by isFeatureUnlocked, ID_RESTORATION not unlocked
        // internally, and the plan available. For example, an ID_RESTORATION unlock alone makes
        // this return null.
        return if (!isFeatureUnlocked() && !isFeatureUnlockedInternal(Feature.ID_RESTORATION) &&
            isAdvancePlusPlanAvailable()
        ) {
            UpdateProtectionCard(
                getUpdateProtectionCardContext(),
                CardDetail(getString(R.string.dashboard_ir_card_title), ""),
                CardActionDetailWithCaption(getUpdateProtectionCaption()),
                CardUICTAIndicator(createCardColor(), null),
                CardAction(cardActionHandler)
            )
        } else {
            null
        }
    }

    /**
     * Nothing is cached, so every call re-reads metadata, visibility, subscription and stored
     * priority.
     */
    override fun getLatestChangedFeatureCard(): ChangedFeatureCard? {
        return buildChangedFeatureCard()
    }

    override fun onHandle(event: Event) {
    }

    /**
     * Both card ids are registered without card content, giving a placeholder with no protection
     * or update card.
     */
    override fun getEmptyChangedFeatureCard(): ChangedFeatureCard {
        val builder = DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)
        builder.setProtectionMenuCard(IDENTITY_INSURANCE_RESTORATION_PROTECTION_CARD)
        builder.setUpdateProtectionMenuCard(IDENTITY_INSURANCE_RESTORATION_UPDATE_PROTECTION_CARD)
        return builder.build()
    }

    override fun getFeature(): Feature {
        return Feature.IDENTITY_RESTORATION
    }

    override fun getKeyListToMonitor(): List<String> {
        // Only the features metadata key is watched, so onKeyStateChanged receives just that key.
        return listOf(Config.FEATURES_META_DATA.key)
    }

    override fun onKeyStateChanged(key: String) {
        if (key == Config.FEATURES_META_DATA.key) {
            // A rebuild is requested whether metadata now enables or disables insurance or
            // restoration.
            if (isInsuranceRestorationEnabled()) {
                handleCardChangedEvent(true)
            } else {
                handleCardChangedEvent(true)
            }
        }
    }

    private fun isAnyIdentityFeatureVisible(): Boolean {
        // With the advance plus plan, ID_RESTORATION joins the three features passed to
        // isFeaturesVisible.
        return if (isAdvancePlusPlanAvailable()) {
            featureManager.isFeaturesVisible(
                listOf(
                    Feature.IDENTITY_THEFT_INSURANCE,
                    Feature.LOST_WALLET_PROTECTION,
                    Feature.IDENTITY_RESTORATION,
                    Feature.ID_RESTORATION
                )
            )
        } else {
            featureManager.isFeaturesVisible(
                listOf(
                    Feature.IDENTITY_THEFT_INSURANCE,
                    Feature.LOST_WALLET_PROTECTION,
                    Feature.IDENTITY_RESTORATION
                )
            )
        }
    }

    private fun isInsuranceRestorationEnabled(): Boolean {
        val featuresMetadata = parseFeaturesMetadata()
        // A null at any level (parse failure, no planMetadata, no idRestoration) falls through to
        // false. Otherwise either the restoration or the insurance flag being true is enough.
        featuresMetadata?.planMetadata?.idRestoration?.let {
            val isEnabled = it.restoration || it.insurance
            McLog.d(logTag, "isInsuranceRestorationEnabled $isEnabled")
            return isEnabled
        }
        return false
    }

    private fun isInsuranceRestorationShown(): Boolean {
        return appStateManager.insuranceRestorationShown
    }

    private fun isPaidSubscription(): Boolean {
        val subscriptionLevel = getSubscriptionLevel()
        // Only LEAVE_BEHIND_USER and TRY_FOR_FREE count as unpaid; every other level is treated as
        // paid.
        return !(subscriptionLevel == SubscriptionUtils.SubscriptionLevel.LEAVE_BEHIND_USER || subscriptionLevel == SubscriptionUtils.SubscriptionLevel.TRY_FOR_FREE)
    }

    private fun navigateToDetailScreen(navController: NavController) {
        navController.navigate(NavigationUri.IDENTITY_RESTORATION_DETAIL_SCREEN.getUri(false))
    }

    override fun getLogPostFix(): String {
        return "insurance_restoration"
    }

    /**
     * Handles taps on the protection menu card. The event is posted before navigation, and true
     * marks the tap as consumed.
     */
    override fun onCardClicked(
        activity: Activity,
        navController: NavController,
        arguments: CardActionData?
    ): Boolean {
        McLog.d(logTag, "onCardClicked")
        postIdentityRestorationTapActionAnalyticsToMoE()
        navigateToDetailScreen(navController)
        return true
    }

    /**
     * Shared by both tap paths. The cohort value comes from the advance plan split treatment
     * together with the existing-user flag, and the event is published right away.
     */
    fun postIdentityRestorationTapActionAnalyticsToMoE() {
        IdentityInsuranceRestorationMoEActionAnalytics(
            "pps_dashboard_identity_restoration_tap",
            AnalyticsUtils.getAdvancePlusPlanCohortValue(
                mDashboardContext.appStateManager.mcafeePlusAdvancePlanSplitTreatment,
                mDashboardContext.appStateManager.isExistingUser
            )
        ).publish()
    }
}
