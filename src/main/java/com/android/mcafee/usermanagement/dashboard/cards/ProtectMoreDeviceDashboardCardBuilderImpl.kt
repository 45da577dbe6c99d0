/*
 * Builds the protect-more-devices dashboard entries: one feature card context plus either a
 * protection menu card or an update protection menu card, chosen from whether the feature is
 * unlocked and whether the protect-more-device TO has been shown. Feature state, actions, events
 * and refreshes are delegated to an inner DashboardProtectMoreDeviceCardBuilderImpl. This class
 * registers itself with that builder in initialize and unregisters in cleanUp, and the inner
 * builder's card changes come back through the three onFeatureCard callbacks. A cached
 * addMoreDeviceDone flag, seeded in initialize, is compared with stored app state whenever the
 * monitored ADD_MORE_DEVICE_DONE key changes, which moves the feature card's action state to
 * COMPLETED or NONE.
 */
package com.android.mcafee.usermanagement.dashboard.cards

import android.app.Activity
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.NavController
import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.cards.DashboardCardContexts
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardChangeListener
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardCreator
import com.android.mcafee.dashboard.interfaces.DashboardProtectMoreDeviceCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardProtectMoreDeviceCardBuilder.ProtectMoreState
import com.android.mcafee.dashboard.model.CardAction
import com.android.mcafee.dashboard.model.CardActionData
import com.android.mcafee.dashboard.model.CardActionDetailWithCaption
import com.android.mcafee.dashboard.model.CardActionHandler
import com.android.mcafee.dashboard.model.CardColor
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardDetail
import com.android.mcafee.dashboard.model.CardUICTAIndicator
import com.android.mcafee.dashboard.model.ChangedCardWithNoContext
import com.android.mcafee.dashboard.model.ChangedFeatureCard
import com.android.mcafee.dashboard.model.FeatureCardActionState
import com.android.mcafee.dashboard.model.ProtectionCardType
import com.android.mcafee.dashboard.model.ProtectionMenuCard
import com.android.mcafee.dashboard.model.UpdateProtectionCard
import com.android.mcafee.dashboard.model.helper.CardActionHandlerExpanded
import com.android.mcafee.dashboard.utils.DashboardCardBuilderHelper
import com.android.mcafee.dashboard.utils.DashboardCardBuilderHelper.ChangedFeatureCardBuilder
import com.android.mcafee.features.Feature
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.usermanagement.R
import com.android.mcafee.usermanagement.analytics.ProtectMoreDevicesDashboardCardAnalytics
import com.zenrivio.android.debug.McLog

/**
 * This is the implementation for protect more devices dashboard card
 *
 * @param dashboardContext
 */
class ProtectMoreDeviceDashboardCardBuilderImpl(dashboardContext: DashboardContext) :
    DashboardFeatureCardBuilder(dashboardContext),
    DashboardFeatureCardChangeListener {
    /**
     * Source of the TO-shown flag and the add-more-device-done flag read below.
     */
    private val appStateManager = dashboardContext.appStateManager
    /**
     * Inner builder that owns unlock state, the feature and action handling; it is created eagerly
     * but only registered as a listener in initialize.
     */
    private val protectMoreDeviceCardBuilder = DashboardProtectMoreDeviceCardBuilderImpl(dashboardContext)

    /**
     * This variable is true if add more device is done by the first time.
     */
    private var addMoreDeviceDone = false
    /**
     * Click handler used only by the update protection menu card; unlike this class's own
     * onCardClicked, it posts no analytics and records no TRIGGERED state.
     */
    private val cardActionHandler: CardActionHandler = object : CardActionHandlerExpanded {
        override fun onCardClicked(
            activity: Activity,
            navController: NavController,
            arguments: CardActionData?
        ): Boolean {
            val result = protectMoreDeviceCardBuilder.onHandleAction(activity, navController, arguments)
            // A zero result from the inner builder counts as handled, so this returns true.
            return 0 == result
        }
    }

    /**
     * Get card color for cta, caption etc
     */
    fun getCardColor(): CardColor {
        val primaryColor =
            getColor(R.color.dashboard_menu_protect_more_device_normal)
        val primaryAlternateColor =
            getColor(R.color.dashboard_menu_protect_more_device_pressed)
        return CardColor(primaryColor, primaryAlternateColor)
    }

    /**
     * Reads the TO flag and unlock state once, so both menu decisions below use the same values.
     */
    private fun buildChangedFeatureCard(): ChangedFeatureCard {
        val isMCafeeTOAccepted = appStateManager.isProtectMoreDeviceTOShown
        val builder = ChangedFeatureCardBuilder(this)
        val caption = protectMoreDeviceCardBuilder.getDescriptionResId()
        val featureUnlocked = isFeatureUnlocked()

        //for protect more device we give priority
        val updateProtectionPriority = when {
            // With the advance plan treatment on, the priority rises from 150 to 292.
            isAdvancePlanTreatmentOn() -> 292
            else -> 150
        }
        val updateProtectionContext = DashboardCardContexts.PROTECT_MORE_DEVICES_UPDATE_PROTECTION_MENU
        // This assigns priority on the shared context object, so it must run before
        // createUpdateProtectionCard calls toCardContext on that same context, which then picks up
        // the new value.
        updateProtectionContext.priority = updateProtectionPriority

        // Create update protection menu card
        val menuCard = if (featureUnlocked || !isMCafeeTOAccepted) {
            // The update card exists only while the feature is locked and the TO was shown. Locked
            // with the TO shown gives an update card and no protection card; unlocked with the TO
            // shown gives the reverse; with the TO not shown there is neither.
            null
        } else createUpdateProtectionCard()
        McLog.d(logTag, "Update protection menu Card:$menuCard")

        // The context is set on the builder whether or not a card was created.
        builder.setUpdateProtectionMenuCard(updateProtectionContext, menuCard)

        // only if feature is unlocked and the protect more device TO was shown
        val protectionMenuCard: ProtectionMenuCard? =
            if (featureUnlocked && isMCafeeTOAccepted) {
                createProtectionMenuCard(caption)
            } else {
                null
            }

        McLog.d(logTag, "Protection menu Card:$protectionMenuCard")
        builder.setProtectionMenuCard(
            DashboardCardContexts.PROTECT_MORE_DEVICES_PROTECTION_MENU,
            protectionMenuCard
        )
        return builder.build()
    }

    private fun createProtectionMenuCard(
        @StringRes desResId: Int
    ): ProtectionMenuCard {
        // Here card context already comes with priority and other details set.
        val cardContext = DashboardCardContexts.PROTECT_MORE_DEVICES_PROTECTION_MENU.toCardContext(this)
        // The caption text comes from the inner builder's description resource, which is passed in
        // as desResId.
        val caption = CardActionDetailWithCaption(getString(desResId))
        val title = getString(R.string.protect_new_device_card_title)
        // The subtitle is empty, and clicks go straight to the inner builder, bypassing both this
        // class's onCardClicked and cardActionHandler.
        return ProtectionMenuCard(
            cardContext, CardDetail(title, ""), null,
            CardUICTAIndicator(getCardColor(), null),
            ProtectionCardType.SETUP,
            null, caption, cardAction = CardAction(protectMoreDeviceCardBuilder)
        )
    }

    private fun createUpdateProtectionCard(): UpdateProtectionCard {
        // Here card context already comes with priority and other details set.
        val cardContext =
            DashboardCardContexts.PROTECT_MORE_DEVICES_UPDATE_PROTECTION_MENU.toCardContext(this)
        // The caption depends on the subscription level; see getUpdateProtectionCaption.
        val updateProtectionCaption = getUpdateProtectionCaption()
        val title = getString(R.string.protect_new_device_card_title)

        val primaryTextAction = CardActionDetailWithCaption(updateProtectionCaption)

        return UpdateProtectionCard(
            cardContext,
            CardDetail(title, ""),
            primaryTextAction,
            CardUICTAIndicator(getCardColor(), null),
            CardAction(cardActionHandler)
        )
    }

    /**
     * Checks if the advance plan split treatment is on
     */
    private fun isAdvancePlanTreatmentOn(): Boolean {
        // This is an exact string compare, so any other value, including a different case, counts
        // as off.
        return mDashboardContext.appStateManager.mcafeePlusAdvancePlanSplitTreatment == "on"
    }

    fun isFirstTimeAddMoreDeviceDone(
        updateLocal: Boolean = true
    ): Boolean {
        // The stored flag is read fresh on every call.
        val addMoreDeviceDone = appStateManager.isFirsttimeAddMoreDeviceDone
        // onKeyStateChanged passes false so it can compare the fresh value with the cached one
        // before overwriting it.
        if (updateLocal) {
            this.addMoreDeviceDone = addMoreDeviceDone
        }
        return addMoreDeviceDone
    }

    override fun cleanUp() {
        // The inner builder is unregistered and cleaned only when initialize got past the base
        // check and registered it; the base cleanUp always runs last.
        if (isInitialized) {
            protectMoreDeviceCardBuilder.unregister(this)
            protectMoreDeviceCardBuilder.cleanUp()
        }
        super.cleanUp()
    }

    /**
     * Initialize card builder. Return false if card is not enabled to
     * use.
     *
     * @return true if card is enabled to use.
     */
    override fun initialize(): Boolean {
        // If the base reports the card as disabled, the inner builder is never registered or
        // initialized.
        if (!super.initialize()) {
            return false
        }
        protectMoreDeviceCardBuilder.register(this)
        protectMoreDeviceCardBuilder.initialize()
        //Set already registered device
        isFirstTimeAddMoreDeviceDone()
        // The call above seeds the cached flag, so the first key change is compared against the
        // real stored value.
        return isInitialized
    }

    /**
     * Notify the card to refresh the card.
     */
    override fun refresh() {
        // The inner builder refreshes first, so its state is updated before the change event is
        // raised.
        protectMoreDeviceCardBuilder.refresh()
        handleCardChangedEvent()
    }

    /**
     * Check if card is enabled for use.
     */
    override fun isFeatureUnlocked(): Boolean {
        // Unlock state is decided entirely by the inner builder.
        return protectMoreDeviceCardBuilder.isFeatureUnlocked()
    }

    override fun getLogPostFix(): String {
        return "protectmore"
    }

    override fun getFeature(): Feature {
        return protectMoreDeviceCardBuilder.getFeature()
    }

    override fun removeFeatureCard(cardContext: CardContext) {

    }

    override fun getEmptyChangedFeatureCard(): ChangedFeatureCard {
        // Declares the feature card context and both menu contexts without building any menu card
        // content.
        return ChangedFeatureCardBuilder(this)
            .addFeatureCard(DashboardCardContexts.PROTECT_MORE_DEVICES_FEATURE_CARD)
            .setProtectionMenuCard(
                DashboardCardContexts.PROTECT_MORE_DEVICES_PROTECTION_MENU
            )
            .setUpdateProtectionMenuCard(
                DashboardCardContexts.PROTECT_MORE_DEVICES_UPDATE_PROTECTION_MENU
            )
            .build()
    }

    override fun getLatestChangedFeatureCard(): ChangedFeatureCard {
        // Rebuilt from current state on each call.
        return buildChangedFeatureCard()
    }

    override fun getKeyListToMonitor(): List<String> {
        // Only this key reaches onKeyStateChanged's logic.
        return listOf(
            AppStateManager.Config.ADD_MORE_DEVICE_DONE.key
        )
    }

    override fun onKeyStateChanged(key: String) {
        val isTriggered = AppStateManager.Config.ADD_MORE_DEVICE_DONE.key == key
        if (isTriggered) {
            val isAddMoreDeviceDone = isFirstTimeAddMoreDeviceDone(false)
            // Work happens only on a real change from the cached value. For example, a cached
            // false with a stored true moves the feature card to COMPLETED, and a stored false
            // moves it to NONE.
            if (isAddMoreDeviceDone != addMoreDeviceDone) {
                addMoreDeviceDone = isAddMoreDeviceDone
                val cardContext = DashboardCardContexts.PROTECT_MORE_DEVICES_FEATURE_CARD
                    .toCardContext(this)
                // Fetched only for the log line below.
                val actionDetail = getActionDetail(cardContext)
                McLog.d(
                    logTag,
                    "State Changed new:" + addMoreDeviceDone + ", action:" + actionDetail?.featureCardActionState
                )
                val newState = if (isAddMoreDeviceDone) FeatureCardActionState.COMPLETED
                else FeatureCardActionState.NONE
                // When moving the action state returns false, a full refresh is done instead.
                if (!DashboardCardBuilderHelper.moveFeatureCardActionState(cardContext, this, newState)) {
                    refresh()
                }
            }
        }
    }

    override fun getUpdateProtectionCaption(): String {
        val subscriptionLevel =
            DashboardProtectMoreDeviceCardBuilder.getProtectMoreSubscriptionLevel(
                mDashboardContext.subscription,
                mDashboardContext.productSettings
            )
        val captionRes =
            when (subscriptionLevel) {
                // TRY_FOR_FREE with an expired subscription gives upgrade, and without one gives
                // unlock. UPGRADE gives upgrade, and ACTIVE gives add a device.
                ProtectMoreState.TRY_FOR_FREE -> if (mDashboardContext.subscription.isSubscriptionExpired()) {
                    R.string.upgrade
                } else R.string.unlock
                ProtectMoreState.UPGRADE -> R.string.upgrade
                ProtectMoreState.ACTIVE -> R.string.add_a_device
            }
        return resources.getString(captionRes)
    }

    override fun onHandleEvent(cardContext: CardContext, eventId: Int, extras: Bundle): Int {
        // The base result is discarded; the inner builder's result is returned.
        super.onHandleEvent(cardContext, eventId, extras)
        return protectMoreDeviceCardBuilder.onHandleEvent(cardContext, eventId, extras)
    }

    override fun onHandleOtherEvents(
        cardContext: CardContext,
        eventId: Int,
        extras: Bundle
    ): Boolean {
        // True only when the common handler returns 0.
        return super.onHandleCommonEvent(cardContext, eventId, extras) == 0
    }

    override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
        ProtectMoreDevicesDashboardCardAnalytics.postProtectDevicesCardAnalytics()
        // Always reports the analytics as posted.
        return true
    }

    // Analytics event for protect more devices card action.
    override fun onCardClicked(
        activity: Activity,
        navController: NavController,
        arguments: CardActionData?
    ): Boolean {
        // Feature card clicks land here. The inner builder handles navigation, then analytics is
        // posted and the feature card is marked TRIGGERED whatever the result.
        val result = protectMoreDeviceCardBuilder.onHandleAction(activity, navController, arguments)
        ProtectMoreDevicesDashboardCardAnalytics.postActionProtectDevicesCardAnalytics()
        addActionDetail(
            DashboardCardContexts.PROTECT_MORE_DEVICES_FEATURE_CARD.toCardContext(this),
            FeatureCardActionState.TRIGGERED
        )
        return 0 == result
    }

    override fun onFeatureCardAdded(
        changedCard: ChangedCardWithNoContext,
        onlyUpdatedChangedCard: ChangedCardWithNoContext?
    ) { // no need to validate values. forward it to callback
        // Every kind of inner card change, whether add, change or removal, is reported the same
        // way through handleCardChangedEvent.
        handleCardChangedEvent()
    }

    override fun onFeatureCardChanged(
        old: ChangedCardWithNoContext?, new: ChangedCardWithNoContext,
        onlyUpdatedChangedCard: ChangedCardWithNoContext?
    ) { // no need to validate values. forward it to callback
        handleCardChangedEvent()
    }

    override fun onFeatureCardRemoved(
        removedCard: ChangedCardWithNoContext,
        onlyRemovedChangedCard: ChangedCardWithNoContext?
    ) { // no need to validate values. forward it to callback
        handleCardChangedEvent()
    }

    companion object {
        /**
         * Factory that creates a new builder for each dashboard context it is given.
         */
        val CREATOR: DashboardFeatureCardCreator = object : DashboardFeatureCardCreator {
            override fun createFeatureCardBuilder(
                dashboardContext: DashboardContext
            ): DashboardFeatureCardBuilder {
                return ProtectMoreDeviceDashboardCardBuilderImpl(dashboardContext)
            }
        }
    }
}
