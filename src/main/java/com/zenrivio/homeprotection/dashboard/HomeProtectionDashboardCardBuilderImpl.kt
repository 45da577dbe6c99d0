/*
 * Builds the home-protection cards for the dashboard: a feature card for the Today page and a
 * protection-menu card, both gated on feature entitlement and the "user_authenticated" ledger
 * state. When the dashboard view is created, the builder publishes an SDK-initialize event and a
 * status request. It parses the status reply into AppStateManager flags (on/off, setup completed,
 * router id) and sends connection-status analytics. The builder registers with AppStateManager in
 * initialize and unregisters in cleanUp, and changes to its three monitored keys call refresh().
 * Construction injects dependencies through the application context, so that context must
 * implement SHPUIComponentProvider.
 */
package com.zenrivio.homeprotection.dashboard

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardCreator
import com.android.mcafee.dashboard.model.BuilderEventId
import com.android.mcafee.dashboard.model.CardAction
import com.android.mcafee.dashboard.model.CardActionData
import com.android.mcafee.dashboard.model.CardActionDetailWithCaption
import com.android.mcafee.dashboard.model.CardActionHandler
import com.android.mcafee.dashboard.model.CardCategory
import com.android.mcafee.dashboard.model.CardColor
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardDetail
import com.android.mcafee.dashboard.model.CardDrawable
import com.android.mcafee.dashboard.model.CardEventId
import com.android.mcafee.dashboard.model.CardIllustrationDetail
import com.android.mcafee.dashboard.model.CardReport
import com.android.mcafee.dashboard.model.CardUICTAIndicator
import com.android.mcafee.dashboard.model.ChangedFeatureCard
import com.android.mcafee.dashboard.model.FeatureCard
import com.android.mcafee.dashboard.model.FeatureCardActionState
import com.android.mcafee.dashboard.model.ProtectionCardType
import com.android.mcafee.dashboard.model.ProtectionMenuCard
import com.android.mcafee.dashboard.utils.DashboardCardBuilderHelper
import com.android.mcafee.dashboard.utils.DashboardCardUtils
import com.android.mcafee.dashboard.utils.DashboardCreateCardListener
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.OnDataChangeListener
import com.google.gson.GsonBuilder
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.debug.McLog
import com.zenrivio.homeprotection.analytics.HomeProtectionDashboardCardAnalytics
import com.zenrivio.homeprotection.dagger.SHPUIComponentProvider
import com.zenrivio.homeprotection.dashboard.HomeProtectionCardContext.HOME_PROTECTION_CARD_CONTEXT
import com.zenrivio.homeprotection.dashboard.HomeProtectionCardContext.HOME_PROTECTION_MENU_CARD
import com.zenrivio.homeprotection.event.InitializeHomeProtectionSdkEvent
import com.zenrivio.homeprotection.event.ShpStatusEvent
import com.zenrivio.homeprotection.model.FetchProfileResponse
import com.zenrivio.homeprotection.ui.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Builder class for ShpDashboardCard
 */
class HomeProtectionDashboardCardBuilderImpl constructor(dashboardContext: DashboardContext) :
    DashboardFeatureCardBuilder(dashboardContext), OnDataChangeListener {

    /**
     * Filled by the component injection in the init block rather than by a constructor parameter.
     */
    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    /**
     * Shared state store: its flags choose the menu-card variant, fetchShpStatus writes them, and
     * its key changes arrive in onKeyStateChanged.
     */
    val appStateManager = mDashboardContext.appStateManager
    /**
     * Read only through isUserAuthenticated, for the "user_authenticated" state.
     */
    private val ledgerManager = mDashboardContext.ledgerManager

    /**
     * Casts the application context to SHPUIComponentProvider; an application that does not
     * implement it makes construction throw ClassCastException.
     */
    init {
        (context.applicationContext as SHPUIComponentProvider).getSHPUIComponent()
            .inject(this)
    }

    /**
     * Handler attached to the Today-page feature card; it navigates to the home-protection screen
     * on tap and logs analytics when the card view is created.
     */
    private val actionHandler: CardActionHandler = object : CardActionHandler {
        override fun onHandleAction(
            activity: Activity,
            navController: NavController,
            arguments: CardActionData?
        ): Int {
            HomeProtectionDashboardCardAnalytics.homeProtectionCardActionAnalytics()
            // Qualified this is needed because a bare this here would be the anonymous handler,
            // not the builder.
            val cardContext = HOME_PROTECTION_CARD_CONTEXT.toCardContext(this@HomeProtectionDashboardCardBuilderImpl)
            val uri = NavigationUri.HOME_PROTECTION.getUri("null")
            handleActionCTA(cardContext, uri, navController, false, "home_protection")
            return 0
        }

        override fun onHandleEvent(
            cardContext: CardContext,
            eventId: Int,
            extras: Bundle
        ): Int {
            // Only ON_VIEW_CREATED sends analytics; every event id still returns 1.
            if (eventId == CardEventId.ON_VIEW_CREATED.eventId) {
                HomeProtectionDashboardCardAnalytics.homeProtectionCardAnalytics()
            }
            return 1
        }

        override fun onCardCancelled(
            activity: Activity,
            navController: NavController,
            arguments: CardActionData?
        ): Int {
            return 1
        }
    }

    /**
     * Ties this builder and all its cards to the HOME_PROTECTION feature.
     */
    override fun getFeature(): Feature {
        return Feature.HOME_PROTECTION
    }

    /**
     * Normal and pressed use the same color, so the description indicator shows no pressed-state
     * change.
     */
    private fun getDescCardColor(): CardColor {
        return CardColor(
            colorNormal = getColor(R.color.desc_color),
            colorPressed = getColor(R.color.desc_color)
        )
    }

    private fun getShpCardColor(): CardColor {
        return CardColor(
            colorNormal = getColor(R.color.shp_card_color),
            colorPressed = getColor(R.color.shp_card_pressed)
        )
    }

    /**
     * Each call builds new cards from the current flags instead of returning a cached result.
     */
    override fun getLatestChangedFeatureCard(): ChangedFeatureCard {
        return buildChangedFeatureCard()
    }

    override fun getEmptyChangedFeatureCard(): ChangedFeatureCard {
        TODO("Not yet implemented")
    }

    private fun buildChangedFeatureCard(): ChangedFeatureCard {
        // A non-entitled user gets a "not_entitled" status event on every build, but building
        // still goes on; the menu card below comes out null for such a user.
        if (!isFeatureUnlocked()) {
            sendStatusAnalytics("not_entitled")
        }
        val builder =
            DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)
        // Build the Feature's Home Card for Today Page
        val featureCard = buildFeatureCard()
        builder.addFeatureCard(HOME_PROTECTION_CARD_CONTEXT, featureCard)

        // Null when the user is not entitled or not authenticated; the null is still handed to the
        // builder.
        val protectionMenuCard = buildProtectionMenuCard();
        McLog.d(logTag, "Protection menu Card:" + protectionMenuCard)
        builder.setProtectionMenuCard(HOME_PROTECTION_MENU_CARD, protectionMenuCard)
        return builder.build()
    }

    private fun getCardContext(): CardContext {
        return HOME_PROTECTION_CARD_CONTEXT.toCardContext(this)
    }

    private fun buildFeatureCard(): FeatureCard? {
        var illustrationId: Int
        illustrationId = R.drawable.illo0357

        val cardContext = getCardContext()
        // Captured here because inside the object expression below, this would refer to the
        // listener.
        var builder = this
        val featureCard: FeatureCard? = DashboardCardUtils.buildFeatureCard(mDashboardContext, cardContext, object: DashboardCreateCardListener {
            override fun cardRequiredToCreate(): Boolean {
                // The card is wanted only for an entitled, authenticated user who has not clicked
                // it yet; SHP_CARD_CLICKED is a monitored key, so a click leads to refresh().
                return isFeatureUnlocked() && !mDashboardContext.appStateManager.isShpCardClicked && isUserAuthenticated()
            }

            // The action state comes from DashboardCardUtils; the card itself always uses the
            // fixed illustration and actionHandler.
            override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {
                return FeatureCard(
                    cardContext,
                    CardDetail(
                        getString(R.string.home_protection_ns_ui),
                        ""
                    ),
                    CardIllustrationDetail(R.drawable.ic_today_blue_bg_cta),
                    CardCategory.RECOMMENDED,
                    CardUICTAIndicator(
                        getDescCardColor(),
                        CardDrawable(
                            illustrationId,
                            getDrawable(illustrationId)
                        )
                    ), cardActionState, CardAction(actionHandler)
                )
            }

            override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder {
                return builder
            }

        })

        return featureCard
    }

    private fun getMenuCardContext(): CardContext {
        return HOME_PROTECTION_MENU_CARD.toCardContext(this)
    }

    private fun buildProtectionMenuCard(): ProtectionMenuCard? {
        var menuCard: ProtectionMenuCard? = null;
        // Same gate as the feature card, without the clicked check, so the menu card stays after
        // the Today card is clicked.
        if (isFeatureUnlocked() && isUserAuthenticated()) {
            var cardActionDetail: CardReport? = null
            var actionDetailText: CardActionDetailWithCaption? = null
            var cardType: ProtectionCardType
            // Example: setup not completed gives a SETUP card with the "set up" caption and no
            // report; setup completed with isHomeProtectionOn true gives an ACTIVE card whose
            // report text is "on".
            if (!appStateManager.isHomeProtectionSetUpCompleted) {
                actionDetailText =
                    CardActionDetailWithCaption(getString(R.string.set_up))
                cardType = ProtectionCardType.SETUP
            } else {
                cardType = ProtectionCardType.ACTIVE
                val statusText =
                    if (appStateManager.isHomeProtectionOn) {
                        getString(R.string.on)
                    } else {
                        getString(R.string.off)
                    }
                cardActionDetail =
                    CardReport("", statusText)
            }
            val menuCardContext = getMenuCardContext()
            menuCard =
                ProtectionMenuCard(
                    menuCardContext,
                    CardDetail(getString(R.string.secure_home_platform), ""),
                    null,
                    CardUICTAIndicator(getShpCardColor(), null),
                    cardType, cardActionDetail, actionDetailText, null,
                    CardAction(HomeProtectionCardActionHandler())
                )
        }

        return menuCard;
    }

    /**
     * The builder-level action does nothing and returns 1; taps are handled by the handlers
     * attached to each card.
     */
    override fun onHandleAction(
        activity: Activity,
        navController: NavController,
        arguments: CardActionData?
    ): Int {
        return 1
    }

    override fun onHandleEvent(eventId: Int, arguments: Bundle, eventSpecificObject: Any?): Int {
        if (BuilderEventId.ON_VIEW_CREATED.eventId == eventId) {
            // Users who are not entitled or not authenticated skip the SDK start and status fetch,
            // but the event still reaches the base class.
            if (isFeatureUnlocked() && isUserAuthenticated()) {
                Command.publish(InitializeHomeProtectionSdkEvent())
                // The fetch finishes later, so the refresh below uses the flags already stored;
                // the reply's flag writes touch monitored keys, which is how newer status can
                // reach the cards through onKeyStateChanged.
                fetchShpStatus()
                refresh()
            }
        }
        return super.onHandleEvent(eventId, arguments, eventSpecificObject)
    }

    private fun fetchShpStatus() {
        // A new LiveData per request carries the reply back from whoever handles ShpStatusEvent.
        val eventResponse: MutableLiveData<Bundle> = MutableLiveData<Bundle>()
        Command.publish(ShpStatusEvent(eventResponse))

        CoroutineScope(Dispatchers.Main).launch {
            // The observer is registered on the main thread because observeForever requires it. It
            // detaches itself after handling the first value posted to eventResponse.
            eventResponse.observeForever(object : Observer<Bundle?> {
                override fun onChanged(response: Bundle?) {
                // toString() on a null String gives the text "null", so a missing bundle or key
                // fails the check below and the reply is ignored.
                val responseData = response?.getString("data").toString()
                if (responseData.isNotEmpty() && responseData.contains("\"data\"")) {
                    val fetchProfileResponse = GsonBuilder()
                        .create()
                        .fromJson(responseData, FetchProfileResponse::class.java)
                    if (responseData.contains("\"shp_agent_status\"")){
                        // Any status other than exactly "OFF" counts as on: "ON" or "PAUSED" set
                        // the flag true, and so does a null status.
                        appStateManager.isHomeProtectionOn = fetchProfileResponse.fetchProfileData.shpAgentStatus != "OFF"
                        if (appStateManager.isHomeProtectionOn){
                            sendStatusAnalytics("enabled")
                        }else{
                            sendStatusAnalytics("disabled")
                        }
                    }
                    // Setup completion is taken only from the presence of the router_id key: a
                    // reply with data but no router_id sets it false and sends "not_paired".
                    appStateManager.isHomeProtectionSetUpCompleted = responseData.contains("\"router_id\"")
                    if (responseData.contains("\"router_id\"")){
                        appStateManager.shpRouterId = fetchProfileResponse.fetchProfileData.routerId
                    }
                    if (!appStateManager.isHomeProtectionSetUpCompleted){
                        sendStatusAnalytics("not_paired")
                    }
                }
                // Removed after the first value, even an ignored one, so each fetch handles
                // exactly one reply.
                eventResponse.removeObserver(this)
                }
            })

        }
    }

    private fun isUserAuthenticated(): Boolean {
        return ledgerManager.isStatePresent("user_authenticated")
    }

    override fun onCardClicked(
        activity: Activity,
        navController: NavController,
        arguments: CardActionData?
    ): Boolean {
        // Returning false leaves click handling to the per-card actions.
        return false
    }

    override fun onCardCancelled(
        activity: Activity,
        navController: NavController,
        arguments: CardActionData?
    ): Int {
        return 1
    }

    /**
     * Sends menu-card analytics for any card context passed in, and always reports true.
     */
    override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
        HomeProtectionDashboardCardAnalytics.homeProtectionMenuCardAnalytics()
        return true
    }

    /**
     * The listener is registered only when base initialization succeeds; the result is whatever
     * isInitialized the base left.
     */
    override fun initialize(): Boolean {
        if (!super.initialize()) {
            return false
        }

        appStateManager.registerOnStateChangeListener(this)

        return isInitialized
    }

    override fun cleanUp() {
        // Mirrors initialize: unregisters only if initialization had registered the listener.
        if (isInitialized) {
            appStateManager.unRegisterOnStateChangeListener(this)
        }
        super.cleanUp()
    }

    override fun onDataChanged(dataMap: Map<String, Any>?) {
        // No implementation is required to handle this event.
    }

    override fun onKeyStateChanged(key: String) {
        // Setup turning true moves the feature card to COMPLETED; setup turning false does not
        // move it back.
        if (key == AppStateManager.Config.HOME_PROTECTION_SETUP_COMPLETED.key) {
            if (appStateManager.isHomeProtectionSetUpCompleted){
                DashboardCardBuilderHelper.moveFeatureCardActionState(getCardContext(), this, FeatureCardActionState.COMPLETED)
            }
        }
        // All three monitored keys refresh, so a setup change both moves the state above and then
        // refreshes.
        if (key == AppStateManager.Config.HOME_PROTECTION_SETUP_COMPLETED.key
            || key == AppStateManager.Config.HOME_PROTECTION_ON.key
            || key == AppStateManager.Config.SHP_CARD_CLICKED.key
        ) {
            refresh()
        }
    }

    /**
     * Must list the same keys that onKeyStateChanged checks; a key missing here would never
     * trigger a refresh.
     */
    override fun getKeyListToMonitor(): List<String> {
        return listOf(
            AppStateManager.Config.HOME_PROTECTION_SETUP_COMPLETED.key,
            AppStateManager.Config.HOME_PROTECTION_ON.key,
            AppStateManager.Config.SHP_CARD_CLICKED.key
        )
    }

    override fun getLogPostFix(): String {
        return "HOME_PROTECTION"
    }

    /**
     * Status values sent from this class are "not_entitled", "enabled", "disabled" and
     * "not_paired", always with an empty userAttribute.
     */
    internal fun sendStatusAnalytics(status: String) {
        Command.publish(
            SendAnalyticsEvent(
                hashMapOf(
                    "userAttribute" to "",
                    "product_shp_connection_status" to status
                )
            )
        )
    }

    /**
     * CREATOR is the factory the dashboard uses; each call creates a new builder for the given
     * DashboardContext.
     */
    companion object {
        private val featureCardCreator = object : DashboardFeatureCardCreator {
            override fun createFeatureCardBuilder(dashboardContext: DashboardContext): DashboardFeatureCardBuilder {
                return HomeProtectionDashboardCardBuilderImpl(dashboardContext)
            }
        }

        val CREATOR: DashboardFeatureCardCreator
            get() = featureCardCreator
    }

}
