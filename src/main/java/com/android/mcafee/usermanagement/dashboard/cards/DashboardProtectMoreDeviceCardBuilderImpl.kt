/*
 * Builds and keeps up to date the dashboard's protect-more-devices card. Its description is chosen
 * from the subscription state, and the card is hidden when the app-state flag is off. Construction
 * injects the fields from the user-management subcomponent. initialize builds the first card and
 * subscribes to ledger data changes. Each change calls refresh, which rebuilds the card and tells
 * the base class about a change or a removal when the visible content differs.
 * getProtectMoreDeviceCard reads the stored card and also updates the shown flag that
 * handleCardChangedEvent relies on. Clicks post analytics chosen by subscription state, then open
 * either add-device or the purchase flow. cleanUp unregisters the listener.
 */
package com.android.mcafee.usermanagement.dashboard.cards

import android.app.Activity
import android.os.Bundle
import androidx.navigation.NavController
import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.cards.DashboardCardContexts
import com.android.mcafee.dashboard.interfaces.CardContextAdapter
import com.android.mcafee.dashboard.interfaces.DashboardProtectMoreDeviceCardBuilder
import com.android.mcafee.dashboard.model.CardAction
import com.android.mcafee.dashboard.model.CardActionData
import com.android.mcafee.dashboard.model.CardColor
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardDetail
import com.android.mcafee.dashboard.model.CardDrawable
import com.android.mcafee.dashboard.model.CardIllustrationDetail
import com.android.mcafee.dashboard.model.CardUICTAIndicator
import com.android.mcafee.dashboard.model.ChangedProtectMoreDeviceCard
import com.android.mcafee.dashboard.model.ProtectMoreDeviceCard
import com.android.mcafee.dashboard.utils.DashboardCardUtils
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.navigation.UpsellNavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.ui.DeepLinkEncoderUtil
import com.android.mcafee.usermanagement.R
import com.android.mcafee.usermanagement.analytics.ProtectMoreDevicesDashboardCardAnalytics
import com.android.mcafee.usermanagement.dagger.UserManagementProvider
import com.android.mcafee.util.DataChangeListenerHandler
import com.android.mcafee.util.OnDataChangeListener
import com.android.mcafee.util.SubscriptionUtils
import com.android.mcafee.util.SubscriptionUtils.getSubscriptionState
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class DashboardProtectMoreDeviceCardBuilderImpl constructor(dashboardContext: DashboardContext): DashboardProtectMoreDeviceCardBuilder(dashboardContext){

    /**
     * Holds the shown flag, which is read again on every getProtectMoreDeviceCard call.
     */
    @Inject
    lateinit var mAppStateManager: AppStateManager

    /**
     * Acts as the source of data-change events and is also passed to the upsell navigation.
     */
    @Inject
    lateinit var mLedgerManager: LedgerManager

    /**
     * Used only when building the purchase navigation in onCardClicked.
     */
    @Inject
    internal lateinit var mConfigManager: ConfigManager

    /**
     * Kept so cleanUp can unregister the same instance that initialize registered. It is null when
     * nothing is registered.
     */
    private var dataChangeListener: OnDataChangeListener? = null

    /**
     * The last card built. It is null before initialize and after a refresh that finds the card
     * hidden.
     */
    private var protectMoreDeviceCard: ProtectMoreDeviceCard? = null

    /**
     * Starts as true and is overwritten from mAppStateManager on every getProtectMoreDeviceCard
     * call.
     */
    private var protectMoreShown : Boolean = true

    init {
        // Injection runs during construction, so the lateinit fields are set before initialize or
        // any override uses them. An application context that does not implement
        // UserManagementProvider throws ClassCastException here.
        val applicationContext = context.applicationContext
        (applicationContext as UserManagementProvider).getUserManagementComponent().inject(this)
    }

    companion object {
        fun getDescriptionResId(subscription: Subscription, productSettings: ProductSettings) : Int {
            val protectMoreSubscriptionLevel = getProtectMoreSubscriptionLevel(subscription, productSettings)
            // This when is an expression with no else branch, so it must cover every
            // ProtectMoreState value. A new value will not compile until it gets a branch.
            return when (protectMoreSubscriptionLevel) {
                ProtectMoreState.TRY_FOR_FREE -> {
                    // Example: at the try-for-free level with an expired subscription, the card
                    // shows the upgrade text, the same as the UPGRADE level.
                    if (subscription.isSubscriptionExpired()) {
                        R.string.upgrade_your_plan
                    } else {
                        R.string.try_for_free
                    }
                }
                ProtectMoreState.UPGRADE -> {
                    R.string.upgrade_your_plan
                }
                ProtectMoreState.ACTIVE -> {
                    R.string.add_a_device
                }
            }
        }
    }

    /**
     * Rebuilt on every refresh, so the description follows the current subscription. The title,
     * illustration, colors and button drawable come from fixed resources.
     */
    private fun createProtectMoreDeviceCard(): ProtectMoreDeviceCard {
        val descriptionResId = getDescriptionResId()
        return ProtectMoreDeviceCard(
            cardContext = DashboardCardContexts.PROTECT_MORE_DEVICES.toCardContext(this),
            cardDetail = CardDetail(
                getString(
                    R.string.protect_new_device_card_title
                ), getString(
                    descriptionResId
                )
            ),
            cardIllustrationDetail = CardIllustrationDetail(
                R.drawable.ic_banner_protect_more_devices
            ),
            uiCTAIndicator = CardUICTAIndicator(
                createCardColor(),
                CardDrawable(
                    com.android.mcafee.usermanagement.R.drawable.ic_add_button,
                    getDrawable(com.android.mcafee.usermanagement.R.drawable.ic_add_button)
                )
            ),
            cardAction = CardAction(this)
        )
    }

    private fun handleCardChangedEvent() {
        McLog.d(logTag, "handleCardChangedEventInternal")
        // Updates protectMoreShown from the app state
        getProtectMoreDeviceCard()
        // Captured before the field is overwritten, so the comparisons and notifications below use
        // the previous card.
        val oldCard = protectMoreDeviceCard
        val cardLocal = createProtectMoreDeviceCard()
        // The card is stored only while shown. After it is hidden, the next refresh compares
        // against null.
        protectMoreDeviceCard = if (protectMoreShown) cardLocal else null
        // The screen event fires only when the card goes from absent to present while the UI is
        // visible. Through postScreenAnalytics this posts the banner screen event.
        if(isUIVisible && oldCard == null && cardLocal != null && protectMoreShown) {
            postScreenAnalytics(cardLocal.cardContext,null)
        }
        // When hidden, the target is null. With an old card this reports a removal that carries
        // the old card; with no old card, nothing is reported.
        if (!protectMoreShown) {
            val cardToBeShow : ProtectMoreDeviceCard? = null
            if (hasCardChanged(oldCard, cardToBeShow)) {
                val cardContext: CardContext = DashboardCardContexts.PROTECT_MORE_DEVICES.toCardContext(this)
                if (cardToBeShow != null) {
                    val changecard = ChangedProtectMoreDeviceCard(cardContext, cardToBeShow)
                    notifyCardChanged(
                        ChangedProtectMoreDeviceCard(cardContext, oldCard),
                        changecard,
                        changecard
                    )
                } else {
                    val changecard = ChangedProtectMoreDeviceCard(cardContext, oldCard)
                    notifyCardRemoved(changecard, changecard)
                }
            }
        } else {
            // Example: the stored card says try for free, the subscription expires, and refresh
            // builds an upgrade-your-plan card. The card details differ, so notifyCardChanged gets
            // the old card wrapped as the first argument and the new card wrapped in both later
            // slots. A card reappearing after a null old card also counts as changed.
            if (hasCardChanged(oldCard, cardLocal)) {
                val cardContext: CardContext = DashboardCardContexts.PROTECT_MORE_DEVICES.toCardContext(this)
                if (cardLocal != null) {
                    val changecard = ChangedProtectMoreDeviceCard(cardContext, cardLocal)
                    notifyCardChanged(
                        ChangedProtectMoreDeviceCard(cardContext, oldCard),
                        changecard,
                        changecard
                    )
                } else {
                    val changecard = ChangedProtectMoreDeviceCard(cardContext, oldCard)
                    notifyCardRemoved(changecard, changecard)
                }
            }
        }
    }

    /**
     * A null on exactly one side counts as a change; both being null does not.
     */
    private fun hasCardChanged(card1: ProtectMoreDeviceCard?, card2: ProtectMoreDeviceCard?): Boolean {
        val checkResult = DashboardCardUtils.compareNullCards(card1, card2)
        if (checkResult != DashboardCardUtils.NullableCheck.BOTH_ARE_NOT_NULL) {
            return card1 != null || card2 != null
        }
        // When both cards exist, they are equal only if the detail, illustration and CTA indicator
        // all match through isSame. The card context and action are not compared.
        return !(card1!!.cardDetail.isSame(card2!!.cardDetail)
                && card1.cardIllustrationDetail.isSame(card2.cardIllustrationDetail)
                && card1.uiCTAIndicator.isSame(card2.uiCTAIndicator)
                )
    }

    /**
     * NEW, BASIC and PREMIUM each post their own banner click event. Any other state posts
     * nothing.
     */
    private fun postActionBannerProtectDeviceAnalytics() {
        when (getSubscriptionState(mDashboardContext.subscription, mDashboardContext.productSettings)) {
            SubscriptionUtils.SubscriptionState.NEW -> {
                ProtectMoreDevicesDashboardCardAnalytics.postActionBannerProtectDeviceNew()
            }
            SubscriptionUtils.SubscriptionState.BASIC -> {
                ProtectMoreDevicesDashboardCardAnalytics.postActionBannerProtectDeviceBasic()
            }
            SubscriptionUtils.SubscriptionState.PREMIUM -> {
                ProtectMoreDevicesDashboardCardAnalytics.postActionBannerProtectDevicePremium()
            }
            else -> {
            }
        }
    }

    /**
     * Only NEW gets the new-card click event. Every other state, including those with no banner
     * event, posts the upgrade variant.
     */
    private fun postActionProtectDeviceCardAnalytics() {
        when (getSubscriptionState(mDashboardContext.subscription, mDashboardContext.productSettings)) {
            SubscriptionUtils.SubscriptionState.NEW ->
                ProtectMoreDevicesDashboardCardAnalytics.postActionProtectDeviceNewCardAnalytics()
            else -> {
                ProtectMoreDevicesDashboardCardAnalytics.postActionProtectDeviceUpgradeCardAnalytics()
            }
        }
    }

    /**
     * The screen-view counterpart of the banner click events, with the same three-state mapping
     * and no event for other states.
     */
    private fun postBannerProtectDeviceAnalytics() {
        when (getSubscriptionState(mDashboardContext.subscription, mDashboardContext.productSettings)) {
            SubscriptionUtils.SubscriptionState.NEW -> {
                ProtectMoreDevicesDashboardCardAnalytics.postBannerProtectDeviceNew()
            }
            SubscriptionUtils.SubscriptionState.BASIC -> {
                ProtectMoreDevicesDashboardCardAnalytics.postBannerProtectDeviceBasic()
            }
            SubscriptionUtils.SubscriptionState.PREMIUM -> {
                ProtectMoreDevicesDashboardCardAnalytics.postBannerProtectDevicePremium()
            }
            else -> {
            }
        }
    }

    /**
     * The screen-view counterpart of the card click events: NEW gets one event and every other
     * state gets the upgrade one.
     */
    private fun postProtectDeviceCardAnalytics() {
        when (getSubscriptionState(
            mDashboardContext.subscription,
            mDashboardContext.productSettings
        )) {
            SubscriptionUtils.SubscriptionState.NEW ->
                ProtectMoreDevicesDashboardCardAnalytics.postProtectDeviceNewCardAnalytics()
            else -> {
                ProtectMoreDevicesDashboardCardAnalytics.postProtectDeviceUpgradeCardAnalytics()
            }
        }
    }

    override fun initialize() : Boolean {
        // If base initialization fails, this returns before any card is built or any listener is
        // registered.
        if (!super.initialize()) {
            return false
        }
        val oldCard = protectMoreDeviceCard
        // Built without checking the shown flag. getProtectMoreDeviceCard hides it when it is
        // read.
        val cardLocal : ProtectMoreDeviceCard? = createProtectMoreDeviceCard()
        protectMoreDeviceCard = cardLocal
        // Unlike refresh, this posts the banner screen event directly, and only on first creation
        // while the UI is visible.
        if(isUIVisible  && oldCard == null && cardLocal != null) {
            postBannerProtectDeviceAnalytics()
        }
        // Registers only when the ledger manager implements DataChangeListenerHandler. Otherwise
        // the card changes only through explicit refresh calls.
        if (mLedgerManager is DataChangeListenerHandler) {
            dataChangeListener = object : OnDataChangeListener{
                // Any change triggers a full refresh. The map contents are only logged.
                override fun onDataChanged(data: Map<String, Any>?) {
                    McLog.d(logTag, "onDataChanged dataMap:${data}")
                    McLog.d(logTag, "onDataChanged user registered so refreshing the card")
                    refresh()
                }
            }
            (mLedgerManager as DataChangeListenerHandler).register(dataChangeListener!!)
        }
        // Returns the base class's isInitialized state, not a fixed true.
        return isInitialized
    }

    override fun cleanUp() {
        McLog.d(logTag, "cleanUp:${isInitialized}")
        // Unregisters the exact instance that was registered and then clears the field, so a
        // second cleanUp skips this block. The base cleanup runs last.
        dataChangeListener?.let {
            if (mLedgerManager is DataChangeListenerHandler) {
                (mLedgerManager as DataChangeListenerHandler).unregister(it)
            }
            dataChangeListener = null
        }
        super.cleanUp()
    }

    fun getDescriptionResId(): Int {
        // Uses the dashboard context's current subscription and product settings each time it is
        // called.
        return getDescriptionResId(mDashboardContext.subscription, mDashboardContext.productSettings)
    }

    override fun getLogPostFix(): String {
        return "protectmore"
    }

    override fun getProtectMoreDeviceCard(): ProtectMoreDeviceCard? {
        // Updates protectMoreShown as a side effect, and handleCardChangedEvent reads that value
        // right after calling this. Returns null when hidden, even if a card is stored.
        protectMoreShown = mAppStateManager.isProtectMoreDeviceTOShown
        if (protectMoreShown) {
            return protectMoreDeviceCard
        }
        return null
    }

    private fun createCardColor(): CardColor {
        // Two color resources, a gray and the card's pressed color, wrapped for the CTA indicator.
        return CardColor(
            getColor(R.color.gray_50),
            getColor(R.color.dashboard_protect_more_device_pressed)
        )
    }

    override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
        // Matches the context with isSameCard. The main card context posts the banner screen
        // event, and the protection-menu context posts the card screen event. Any other context
        // posts nothing, yet true is returned in every case.
        if (cardContext.isSameCard(DashboardCardContexts.PROTECT_MORE_DEVICES.toCardContext(this))) {
                postBannerProtectDeviceAnalytics()
        } else if (cardContext.isSameCard(DashboardCardContexts.PROTECT_MORE_DEVICES_PROTECTION_MENU.toCardContext(this))) {
                postProtectDeviceCardAnalytics()
        }
        return true
    }

    override fun onCardClicked(
        activity: Activity,
        navController: NavController,
        arguments: CardActionData?
    ): Boolean {
        McLog.d(logTag, "onCardClicked");
        // Both click events and the add-device event are posted before navigation, whatever the
        // unlock state.
        postActionBannerProtectDeviceAnalytics()
        postActionProtectDeviceCardAnalytics()
        // The cohort value is derived from the advance-plan split treatment and the existing-user
        // flag in app state.
        ProtectMoreDevicesDashboardCardAnalytics.postAddDeviceAnalyticsToMoE(
            AnalyticsUtils.getAdvancePlusPlanCohortValue(
                mDashboardContext.appStateManager.mcafeePlusAdvancePlanSplitTreatment,
                mDashboardContext.appStateManager.isExistingUser
            )
        )
        // When unlocked, this goes straight to the add-device screen. When locked, it opens the
        // purchase flow with three arguments: the source tag, the string "false", and the encoded
        // add-device URI used as the redirection target.
        if (isFeatureUnlocked()) {
            navController.navigate(NavigationUri.URI_ADD_DEVICE.getUri())
        } else {
            val redirectionUrl = NavigationUri.URI_ADD_DEVICE.getUri().toString()
            UpsellNavigationHelper.navigateToPurchaseWithPartnerCheck(
                navController,
                mLedgerManager,
                mConfigManager,
               arrayOf(
                    "protect_more_device",
                    false.toString(),
                    DeepLinkEncoderUtil.encode(redirectionUrl)
                )
            )
        }
        // The click is reported as handled on both navigation paths.
        return true
    }

    override fun refresh() {
        McLog.d(logTag, "refreshing...")
        // The ledger listener also calls refresh, so all change detection and notification for
        // both paths happens in handleCardChangedEvent.
        handleCardChangedEvent()
    }
}
