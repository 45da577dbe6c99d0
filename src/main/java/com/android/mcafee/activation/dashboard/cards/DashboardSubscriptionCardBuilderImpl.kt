/*
 * Builds the dashboard's upsell subscription cards, a banner and a floating card, from the
 * ledger's authentication state, subscription expiry and the stored time a purchase submission
 * failed. buildCardContent decides whether the cards show and which captions they carry.
 * createBannerCard and createFloatingCard turn that decision into card models, which initialize
 * and refresh store in bannerCard and floatingCard. A ledger listener and one monitored app-state
 * key trigger refresh, which rebuilds the banner and notifies the dashboard only when it changed.
 * Clicks go through onHandleAction, which posts analytics and opens the purchase flow only while a
 * card is shown.
 */
package com.android.mcafee.activation.dashboard.cards

import android.app.Activity
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavController
import com.android.mcafee.activation.R
import com.android.mcafee.activation.analytics.SubscriptionDashboardCardAnalytics
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.cards.DashboardCardContexts
import com.android.mcafee.dashboard.interfaces.DashboardSubscriptionCardBuilder
import com.android.mcafee.dashboard.model.CardAction
import com.android.mcafee.dashboard.model.CardActionData
import com.android.mcafee.dashboard.model.CardColor
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardDetail
import com.android.mcafee.dashboard.model.CardIllustrationDetail
import com.android.mcafee.dashboard.model.CardUICTAIndicator
import com.android.mcafee.dashboard.model.ChangedSubscriptionCard
import com.android.mcafee.dashboard.model.SubscriptionBannerCard
import com.android.mcafee.dashboard.model.SubscriptionFloatingCard
import com.android.mcafee.dashboard.utils.DashboardCardUtils
import com.android.mcafee.features.Feature
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.navigation.UpsellNavigationHelper
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.util.DataChangeListenerHandler
import com.android.mcafee.util.OnDataChangeListener
import com.android.mcafee.util.SubscriptionUtils
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class DashboardSubscriptionCardBuilderImpl(
    dashboardContext: DashboardContext,
) : DashboardSubscriptionCardBuilder(dashboardContext) {

    /**
     * The last built cards, exposed through subscriptionBannerCard and subscriptionFloatingCard;
     * null means that card is not shown.
     */
    private var bannerCard: SubscriptionBannerCard? = null
    private var floatingCard: SubscriptionFloatingCard? = null

    /**
     * Last observed authentication state. The ledger listener compares it against a fresh read,
     * and each check method overwrites it unless updateState is false.
     */
    private var userAuthenticated = false
    /**
     * Kept so that cleanUp can unregister the same instance that initialize registered.
     */
    private var dataChangeListener: OnDataChangeListener? = null
    private var subscriptionExpired = false
    private val subscription: Subscription = mDashboardContext.subscription
    private val ledgerManager: LedgerManager = mDashboardContext.ledgerManager
    /**
     * Last seen purchase-submit failure time, which onKeyStateChanged compares against the new
     * value.
     */
    private var ispFailedTime = 0L
    private val appStateManager: AppStateManager = mDashboardContext.appStateManager

    /**
     * Set by the injection in init; buildCardContent and onHandleAction read it, so it must be
     * injected before either is called.
     */
    @Inject
    internal lateinit var mConfigManager: ConfigManager


    /**
     * Runs at construction, so the config manager is set before initialize builds any card. The
     * cast throws ClassCastException if the application does not implement
     * ActivationComponentProvider.
     */
    init {
        (context.applicationContext as ActivationComponentProvider)
            .activationComponent
            .inject(this)
    }

    /**
     * The title is always unlock_all_features; only the caption from buildCardContent varies. The
     * icon id is -1, whereas the floating card passes a drawable.
     */
    private fun createBannerCard(): SubscriptionBannerCard? {
        val (showCard, bannerCaption, floatingCardCaption) = buildCardContent()
        return if (showCard) {
            SubscriptionBannerCard(
                cardContext = DashboardCardContexts.SUBSCRIPTION_BANNER.toCardContext(this),
                cardDetail = CardDetail(
                    title = getString(R.string.unlock_all_features),
                    ""
                ),
                cardIllustrationDetail = CardIllustrationDetail(
                    indicatorIcon = -1,
                    indicatorText = bannerCaption
                ),
                cardAction = CardAction(this)
            )
        } else {
            null
        }
    }

    /**
     * The first matching check wins. If upsell is hidden, no card is shown. A user without the
     * user_authenticated ledger state always gets a card. An authenticated user gets one only when
     * the subscription has expired. As a side effect, the checks refresh userAuthenticated and
     * ispFailedTime, and also subscriptionExpired for authenticated users.
     */
    private fun buildCardContent(): CardContent {
        if(SubscriptionUtils.hideUpSellBanners(ledgerManager, mConfigManager)){
            return CardContent(showCard = false, "", "")
        }

        if(!checkUserAuthenticated()){
            // Example: a failure time of 0 gives a start_free_trial banner and an
            // unlock_all_features floating card. Any positive time gives restore_purchase on both.
            return CardContent(
                showCard = true,
                bannerCaption = getString(if (checkIspFailedTime()){ R.string.restore_purchase } else R.string.start_free_trial),
                floatingCardCaption = getString(if(checkIspFailedTime()){ R.string.restore_purchase  } else R.string.unlock_all_features)
            )
        }
        if(checkSubscriptionExpired()) {
            // Expired authenticated users see the same upgrade caption on both cards.
            val caption = R.string.upgrade
            return CardContent(
                showCard = true,
                bannerCaption = getString(caption),
                floatingCardCaption = getString(caption)
            )
        }
        // An authenticated user with a live subscription gets no card.
        return CardContent(false, "", "")
    }

    /**
     * Uses the same show decision as the banner, with a fixed icon, blue and white CTA colours and
     * the floating caption.
     */
    private fun createFloatingCard(): SubscriptionFloatingCard? {
        val (showCard, bannerCaption, floatingCardCaption) = buildCardContent()
        return if(showCard) {
            SubscriptionFloatingCard(
                cardContext = DashboardCardContexts.SUBSCRIPTION_FLOATING.toCardContext(this),
                cardIllustrationDetail = CardIllustrationDetail(
                    indicatorIcon = R.drawable.ic_today_white_cta,
                    indicatorText = floatingCardCaption
                ),
                uiCTAIndicator = CardUICTAIndicator(
                    CardColor(
                        getColor(R.color.blue_500),
                        getColor(R.color.white)
                    ),
                    null
                ),
                cardAction = CardAction(this),
            )
        }else {
            null
        }
    }

    /**
     * Only the banner is compared. The floating card is rebuilt only when the banner changed and
     * is non-null. On removal, the previous banner is reported together with the current
     * floatingCard.
     */
    private fun handleCardChangedEvent() {
        McLog.d(logTag, "handleCardChangedEventInternal")
        val prevBanner = bannerCard
        bannerCard = createBannerCard()
        // A change counts when exactly one side is null or the title or caption differs. Two nulls
        // do not count as changed.
        if (isCardChanged(prevBanner, bannerCard)) {
            val cardContext = DashboardCardContexts.SUBSCRIPTION_BANNER.toCardContext(this)
            val newBanner = bannerCard
            if (newBanner != null) {
                floatingCard = createFloatingCard()
                val changed = ChangedSubscriptionCard(cardContext, newBanner, floatingCard)
                // A new or changed banner is always reported with no old card, whether it replaces
                // an earlier one or appears for the first time.
                notifyCardChanged(
                    old = null,
                    new = changed,
                    onlyUpdatedChangedCard = changed
                )
            } else {
                val changed = ChangedSubscriptionCard(cardContext, prevBanner, floatingCard)
                notifyCardRemoved(changed, changed)
            }
        }
    }

    override fun getKeyListToMonitor(): List<String> = monitoredKeys

    private fun isCardChanged(prevCard: SubscriptionBannerCard?, updatedCard: SubscriptionBannerCard?) : Boolean {
        val check = DashboardCardUtils.compareNullCards(prevCard, updatedCard)
        if(check != DashboardCardUtils.NullableCheck.BOTH_ARE_NOT_NULL) {
            return prevCard != null || updatedCard != null
        }
        // When both cards exist, they count as changed unless both cardDetail and
        // cardIllustrationDetail match by isSame. The title is constant, so a caption switch such
        // as start_free_trial to restore_purchase is what counts.
        return !(prevCard!!.cardDetail.isSame(updatedCard!!.cardDetail) && prevCard.cardIllustrationDetail.isSame(updatedCard.cardIllustrationDetail))
    }

    /**
     * With updateState false, the value is read without touching the stored field, which lets the
     * ledger listener compare the new value against the old one.
     */
    private fun checkSubscriptionExpired(updateState: Boolean = true): Boolean {
        val expired = subscription.isSubscriptionExpired()
        if(updateState) {
            subscriptionExpired = expired
        }
        return expired
    }

    private fun checkIspFailedTime(updateState: Boolean = true): Boolean {
        val failedTime = appStateManager.purchaseSubmitToIspFailedTime
        if(updateState) {
            ispFailedTime = failedTime
        }
        // Any positive timestamp counts as a recorded failure; 0 means none.
        return failedTime > 0L
    }


    private fun checkUserAuthenticated(updateState: Boolean = true): Boolean {
        val authenticated = ledgerManager.isStatePresent("user_authenticated")
        if(updateState) {
            userAuthenticated = authenticated
        }
        return authenticated
    }

    /**
     * Banner click analytics: no subscription data or a free subscription posts the new-user
     * event, an expired paid subscription posts the leave-behind event, and an active paid
     * subscription posts nothing.
     */
    private fun postActionUpSellAnalytics() {
        val subscriptionData = subscription.getSubscriptionData()
        val isFreeSubscription = subscription.isSubscriptionFree()
        if (subscriptionData == null || isFreeSubscription) {
            SubscriptionDashboardCardAnalytics.postActionUpSellNewAnalytics()
        } else if (checkSubscriptionExpired()) {
            SubscriptionDashboardCardAnalytics.postActionUpSellLeaveBehind()
        }
    }

    /**
     * Same split as postActionUpSellAnalytics, for a floating card click.
     */
    private fun postActionUpSellFloatingAnalytics() {
        val subscriptionData = subscription.getSubscriptionData()
        val isFreeSubscription = subscription.isSubscriptionFree()
        if (subscriptionData == null || isFreeSubscription) {
            SubscriptionDashboardCardAnalytics.postActionUpSellNewFloatingAnalytics()
        } else if (checkSubscriptionExpired()) {
            SubscriptionDashboardCardAnalytics.postActionUpSellLeaveBehindFloating()
        }
    }

    /**
     * Same split, posting banner impression events instead of click events.
     */
    private fun postUpSellAnalytics() {
        val subscriptionData = subscription.getSubscriptionData()
        val isFreeSubscription = subscription.isSubscriptionFree()
        if (subscriptionData == null || isFreeSubscription) {
            SubscriptionDashboardCardAnalytics.postUpSellNewAnalytics()
        } else if (checkSubscriptionExpired()) {
            SubscriptionDashboardCardAnalytics.postUpSellLeaveBehind()
        }
    }

    /**
     * Same split, posting floating card impression events.
     */
    private fun postUpSellFloatingAnalytics() {
        val subscriptionData = subscription.getSubscriptionData()
        val isFreeSubscription = subscription.isSubscriptionFree()
        if (subscriptionData == null || isFreeSubscription) {
            SubscriptionDashboardCardAnalytics.postUpSellNewFloatingAnalytics()
        } else if (checkSubscriptionExpired()) {
            SubscriptionDashboardCardAnalytics.postUpSellLeaveBehindFloating()
        }
    }

    override val subscriptionBannerCard: SubscriptionBannerCard?
        get() = bannerCard

    override val subscriptionFloatingCard: SubscriptionFloatingCard?
        get() = floatingCard

    override fun getFeature(): Feature = Feature.SUBSCRIPTION_STATUS

    /**
     * Unregisters the listener from initialize before the base cleanup runs; the field is cleared
     * so that a second call does nothing.
     */
    override fun cleanUp() {
        McLog.d(logTag, "cleanUp:"+isInitialized)
        if(ledgerManager is DataChangeListenerHandler) {
            dataChangeListener?.let { ledgerManager.unregister(it) }
            dataChangeListener = null
        }
        super.cleanUp()

    }

    override fun initialize(): Boolean {
        // If base initialization fails, the method returns before any card is built or any
        // listener is registered.
        if(!super.initialize()) {
            return false
        }
        bannerCard = createBannerCard()
        // Impression analytics are posted only for cards that exist.
        bannerCard?.let {
            postUpSellAnalytics()
        }
        floatingCard = createFloatingCard()
        floatingCard?.let {
            postUpSellFloatingAnalytics()
        }
        // buildCardContent returns before these reads when upsell is hidden, so these calls make
        // sure the baseline for later comparisons is always set.
        checkUserAuthenticated()
        checkSubscriptionExpired()
        checkIspFailedTime()
        if(ledgerManager is DataChangeListenerHandler) {
            dataChangeListener = object : OnDataChangeListener {
                // Only a change in authentication triggers refresh. Other ledger changes are
                // ignored here, and refresh rebuilds the banner from fresh reads.
                override fun onDataChanged(data: Map<String, Any>?) {
                    val isUserAuthenticated = checkUserAuthenticated(updateState = false)
                    if(isUserAuthenticated != userAuthenticated) {
                        refresh()
                    }
                }
            }
            ledgerManager.register(dataChangeListener!!)
        }
        return isInitialized
    }

    override fun getLogPostFix(): String = "sub"

    override fun isFeatureUnlocked(): Boolean {
        // The feature counts as unlocked exactly when a card would be shown.
        return buildCardContent().showCard
    }

    override fun onCardClicked(
        activity: Activity,
        navController: NavController,
        arguments: CardActionData?
    ): Boolean {
        // Returns true only when onHandleAction navigated, that is, when it returned 0.
        return onHandleAction(activity, navController, arguments) == 0
    }

    override fun onHandleAction(
        activity: Activity,
        navController: NavController,
        arguments: CardActionData?
    ): Int {
        McLog.d(logTag, "onHandleAction")
        val (canTakeAction, bannerCaption, floatingCardCaption) = buildCardContent()
        // A missing arguments object, bundle or key counts as a floating card click.
        val data = arguments?.bundle?.getBoolean(SUBSCRIPTION_BANNER_KEY)
        if (data == true) postActionUpSellAnalytics() else postActionUpSellFloatingAnalytics()
        // Analytics are already posted above, even when no action follows; -2 signals that no card
        // applies.
        if(!canTakeAction) {
            McLog.d(logTag, "onHandleAction: Action not triggered, returning")
            return -2
        }
        // Passes dashboard as the entry point into the purchase flow.
        UpsellNavigationHelper.navigateToPurchaseWithPartnerCheck(
            navController, ledgerManager, mConfigManager, "dashboard")
        return 0
    }

    override fun onKeyStateChanged(key: String) {
        var notifyRefresh = false
        if(AppStateManager.ClientOnlyConfig.PURCHASE_SUBMIT_ISP_FAILED_TIME.key == key) {
                    val newIspFailedTime = appStateManager.purchaseSubmitToIspFailedTime
                    // A refresh is requested unless both the old and the new times are positive.
                    // Example: old 0 and new 5 refreshes, old 5 and new 7 does not, and old 5 and
                    // new 0 refreshes.
                    notifyRefresh = !(ispFailedTime > 0L && newIspFailedTime > 0L)
                    McLog.d(logTag, "App State Changed old:${ispFailedTime}, new:${newIspFailedTime} "
                                + "ReqRef:${notifyRefresh}")
                    ispFailedTime = newIspFailedTime
        }
        if(notifyRefresh) {
            refresh()
        }
    }

    override fun onViewCreated(cardContext: CardContext, extras: Bundle): Boolean {
        // Posts both impression events whenever a view is created, whatever the card context.
        postUpSellAnalytics()
        postUpSellFloatingAnalytics()
        return true
    }

    /**
     * Refresh the card builder if there are any changes
     */
    override fun refresh() {
        McLog.d(logTag, "refreshing...")
        handleCardChangedEvent()
    }



    /**
     * Destructured by position, so callers depend on the order showCard, bannerCaption,
     * floatingCardCaption.
     */
    private data class CardContent(
        val showCard : Boolean,
        val bannerCaption : String,
        val floatingCardCaption : String
    )
    companion object {
        /**
         * Boolean bundle key in CardActionData; when true, onHandleAction posts banner analytics
         * instead of floating card analytics.
         */
        const val SUBSCRIPTION_BANNER_KEY = "subscription_banner"
        /**
         * The only app-state key this builder asks to monitor, the one onKeyStateChanged reacts
         * to.
         */
        private val monitoredKeys: List<String>
        init {
            monitoredKeys = listOf(AppStateManager.ClientOnlyConfig.PURCHASE_SUBMIT_ISP_FAILED_TIME.key)
        }
    }

}
