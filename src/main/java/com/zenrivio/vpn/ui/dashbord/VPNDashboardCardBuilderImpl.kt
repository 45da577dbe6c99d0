/*
 * Builds the VPN cards for the dashboard and keeps them in step with VPN state.
 * buildChangedFeatureCard puts together a protection menu card, an update card while the feature
 * is locked, two recommended feature cards and a discover-more card, and any of these may be null.
 * Clicks go to the anonymous handlers or to the builder's own onCardClicked, which either toggles
 * the VPN through start and stop events or navigates. The cached vpnConnected and vpnSetupComplete
 * flags are compared with fresh reads in onKeyStateChanged and in the broadcast receiver, and
 * refresh runs only when they differ.
 */
package com.zenrivio.vpn.ui.dashbord

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Bundle

import androidx.navigation.NavController

import com.android.mcafee.common.event.DeleteNotificationAnyEvent
import com.android.mcafee.common.event.StartVPNEvent
import com.android.mcafee.common.event.StopVPNEvent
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
import com.android.mcafee.dashboard.utils.DashboardCardBuilderHelper.ChangedFeatureCardBuilder
import com.android.mcafee.dashboard.utils.DashboardCardUtils
import com.android.mcafee.dashboard.utils.DashboardCreateCardListener
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.storage.AppStateManager.Config
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.OnDataChangeListener
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.util.SubscriptionUtils
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.analytics.VPNDashboardCardAnalytics
import com.zenrivio.vpn.ui.dagger.VpnUIComponentProvider
import com.zenrivio.vpn.ui.utils.CountryFlagUtils

import javax.inject.Inject

/**
 * Acts as the card builder and also as a data-change listener registered on AppLocalStateManager
 * in initialize. It is also the click handler of the protection menu card, which is built with
 * CardAction(this).
 */
class VPNDashboardCardBuilderImpl(dashboardContext: DashboardContext) :
    DashboardFeatureCardBuilder(
        dashboardContext
    ),
    OnDataChangeListener {

    /**
     * Set by the inject call at the end of init. shouldShowLocationPermissionCard reads it, so
     * that check must not run before injection, or the lateinit access throws.
     */
    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    /**
     * Holds the setup, data-disclosure, bandwidth, auto-connect and country values read throughout
     * this class. Connection state comes from appLocalStateManager instead.
     */
    private val appStateManager: AppStateManager = mDashboardContext.appStateManager
    private val appLocalStateManager: AppLocalStateManager = mDashboardContext.appLocalStateManager
    /**
     * Read once in initialize to load the shown count of the discover-more card.
     */
    private val cardStateStorage: DashboardCardStateStorage =
        mDashboardContext.dashboardStateStorage
    /**
     * Last known connection state. refreshVpnConnected() overwrites it with its default argument,
     * while reads with false leave it alone so they can be compared against it. The receiver and
     * onKeyStateChanged change it under the builder's monitor.
     */
    @Volatile
    private var vpnConnected: Boolean = false

    private var cardShownCount = 0
    /**
     * Last known setup state, kept like vpnConnected. Any call to refreshVpnSetupComplete() with
     * its default argument also overwrites it.
     */
    @Volatile
    private var vpnSetupComplete = false
    /**
     * Set only while toggleVpn runs. onCardClicked drops toggle requests while it is true.
     */
    private var operationInProgress = false

    /**
     * Registered in initialize for the VPN start action and unregistered in cleanUp.
     */
    private var vpnStatusReceiver: BroadcastReceiver = VpnStatusBroadcastReceiver()

    /**
     * Handles the location-permission feature card. It can report the card as removed once its
     * show conditions stop holding.
     */
    private val locationPermissionHandler: CardActionHandler

    private val recommendedCardHandler: CardActionHandler

    private val updateProtectionHandler: CardActionHandler

    private val discoverMoreHandler: CardActionHandler

    /**
     * The handlers are built before the inject call, but their methods only run later on click or
     * display. updateNotificationCardStatus runs last, after injection.
     */
    init {
        locationPermissionHandler = object : CardActionHandlerForFeatureCard(
            this@VPNDashboardCardBuilderImpl,
            VPNDashboardCardContexts.ADD_VPN_LOCATION_PERMISSION_CARD.toCardContext(this@VPNDashboardCardBuilderImpl)
        ) {
            // The card counts as removed as soon as any condition in
            // shouldShowLocationPermissionCard fails, for example when Wi-Fi is turned off or
            // setup completes.
            override fun isCardRemoved(): Boolean {
                return !shouldShowLocationPermissionCard()
            }

            // Always asks for a forced refresh when the card is removed, so the dashboard redraws
            // without it.
            override fun forceRefreshOnCardRemoved(): Boolean {
                return true
            }

            override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
                VPNDashboardCardAnalytics.postLocationPermissionCardAnalytics()
                return true
            }

            override fun onCardClicked(
                activity: Activity,
                navController: NavController,
                arguments: CardActionData?
            ): Boolean {
                // Uses the handler's own card context for the setup navigation.
                val cardContext = cardContext
                VPNDashboardCardAnalytics.postActionLocationPermissionCardAnalytics()
                handleVpnSetupCta(cardContext, navController)
                return true
            }
        }

        // Handles the recommended setup card, which createRecommendedCard only builds while the
        // feature is unlocked and setup is incomplete.
        recommendedCardHandler = object : CardActionHandlerForFeatureCard(
            this@VPNDashboardCardBuilderImpl,
            VPNDashboardCardContexts.ADD_VPN_RECOMMENDED.toCardContext(this@VPNDashboardCardBuilderImpl)
        ) {
            override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
                VPNDashboardCardAnalytics.postVPNSetUpCardAnalytics()
                return true
            }

            override fun onCardClicked(
                activity: Activity,
                navController: NavController,
                arguments: CardActionData?
            ): Boolean {
                val cardContext = cardContext
                VPNDashboardCardAnalytics.postActionVPNSetUpCardAnalytics()
                handleVpnSetupCta(cardContext, navController)
                return true
            }
        }

        // Handles the update card. createUpdateProtectionCard builds that card only while the
        // feature is locked, so the unlocked branch below runs only if the lock state changed
        // after the card was built.
        updateProtectionHandler = object : CardActionHandlerExpanded {

            override fun onCardClicked(
                activity: Activity,
                navController: NavController,
                arguments: CardActionData?
            ): Boolean {
                val menuCardContext =
                    VPNDashboardCardContexts.UPDATE_PROTECTION_MENU_CARD.toCardContext(this)
                // The subscription state only picks the analytics event: NEW gets the new-user
                // event, and every other state gets the upgrade event.
                val state = SubscriptionUtils.getSubscriptionState(
                    mDashboardContext.subscription,
                    mDashboardContext.productSettings
                )
                when (state) {
                    SubscriptionUtils.SubscriptionState.NEW -> {
                        VPNDashboardCardAnalytics.postActionVPNNewCardAnalytics()
                    }

                    else -> {
                        VPNDashboardCardAnalytics.postActionVPNUpgradeCardAnalytics()
                    }
                }
                // Goes to the condition check when the data disclosure was already accepted, and
                // to the Wi-Fi setup screen otherwise. This matches handleVpnSetupCta.
                val navUri =
                    if (isDataDisclosureAccepted()) NavigationUri.VPN_CONDITION_CHECK.getUri() else NavigationUri.VPN_OPEN_WIFI_SETUP_SCREEN.getUri()
                // A locked feature skips handleActionCTA and opens the no-subscription intro
                // screen directly.
                if (isFeatureUnlocked()) {
                    handleActionCTA(menuCardContext, navUri, navController, true, "secure_vpn")
                } else {
                    navController.navigate(NavigationUri.URI_VPN_NO_SUBSCRIPTION_INTRO_FRAGMENT.getUri())
                }
                return true
            }

            // Posts the same NEW versus other split as the click path, but with the display
            // events.
            override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
                val state = SubscriptionUtils.getSubscriptionState(
                    mDashboardContext.subscription,
                    mDashboardContext.productSettings
                )
                when (state) {
                    SubscriptionUtils.SubscriptionState.NEW -> {
                        VPNDashboardCardAnalytics.postVPNNewCardAnalytics()
                    }

                    else -> {
                        VPNDashboardCardAnalytics.postVPNUpgradeCardAnalytics()
                    }
                }
                return true
            }

        }

        // Handles the discover-more card, which createDiscoverMoreCard only builds while the
        // feature is unlocked.
        discoverMoreHandler = object : CardActionHandlerExpanded {
            override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
                VPNDashboardCardAnalytics.postLearnVPNCardAnalytics()
                return true
            }

            override fun onCardClicked(
                activity: Activity,
                navController: NavController,
                arguments: CardActionData?
            ): Boolean {
                McLog.d(logTag, "onCardClicked: discover more card")
                val cardContext = VPNDashboardCardContexts.DISCOVER_MORE_CARD.toCardContext(this@VPNDashboardCardBuilderImpl)
                VPNDashboardCardAnalytics.postActionLearnVPNCardAnalytics()
                handleLearnMoreCta(cardContext, navController)
                return true
            }
        }

        (context.applicationContext as VpnUIComponentProvider).getVpnUIComponent().inject(this)
        // Publishes the initial notification-card display status for the current lock state.
        updateNotificationCardStatus()
    }


    /**
     * Chooses where the protection card goes when no toggle is requested. A finished setup opens
     * the overview screen with "na" and sets the trigger to "user_is_out_of_Data". Otherwise the
     * Wi-Fi setup screen opens with the trigger left at "dashboard".
     */
    private fun navigateToVpnSetup(cardContext: CardContext, navController: NavController) {
        AnalyticsUtil.trigger ="dashboard"
        // This call also updates the cached vpnSetupComplete flag.
        val navUri = if (refreshVpnSetupComplete()) {
            AnalyticsUtil.trigger ="user_is_out_of_Data"
            NavigationUri.VPN_OVERVIEW_SCREEN.getUri("na")
        }
        else
            NavigationUri.VPN_OPEN_WIFI_SETUP_SCREEN.getUri()

        handleActionCTA(cardContext, navUri, navController,false, "secure_vpn")
    }

    private fun isVpnUnlocked(): Boolean {
        return isFeatureUnlocked()
    }

    /**
     * Shows the location card only when all five hold: the feature is unlocked, location
     * permission is missing, setup is not complete, Wi-Fi is on, and the card id is not in the
     * removed-cards list. Evaluation stops at the first false term. When it reaches
     * refreshVpnSetupComplete with its default, that call also overwrites the cached
     * vpnSetupComplete.
     */
    private fun shouldShowLocationPermissionCard(): Boolean {
        val isEnabled =
            isFeatureUnlocked() && !mPermissionUtils.isLocationPermissionEnabled() && !refreshVpnSetupComplete() && isWifiEnabled() && !appLocalStateManager.getRemoveCards().contains(
                VPNDashboardCardContexts.ADD_VPN_LOCATION_PERMISSION_CARD.getCardId()
            )
        return isEnabled
    }

    /**
     * Runs under the builder's monitor, the same lock used by the receiver and onKeyStateChanged.
     * The direction comes from the current connection state, not from what the click asked for.
     */
    @Synchronized
    private fun toggleVpn() {
        val limit = mDashboardContext.featureManager.getLimit(getFeature())
        // A missing or blank limit means no toggle and no flag change.
        if (limit.isNullOrBlank()) {
            McLog.d(logTag, "Feature limit is null or blank so discarding CTA")
            return
        }
        // The remaining bandwidth is checked first, so the limit is only parsed when nothing
        // remains. A limit of -1 lets the toggle go ahead even at zero remaining. Any other limit
        // blocks it.
        if (appStateManager.vpnBandWidthRemaining == 0 && limit.toInt() != -1) {
            McLog.d(logTag, "Feature limit remaining is 0 so discarding CTA")
            return
        }
        // Marks a toggle as running so further toggle requests are ignored
        operationInProgress = true
        // Auto-connect is switched off before every manual toggle, whichever way it goes.
        setAutoConnect(false)

        // The default argument also stores the fresh connection state in vpnConnected before the
        // event goes out.
        if (refreshVpnConnected()) {
            disableVpn()
        } else {

            enableVpn()
        }
        // Cleared right after the start or stop event is published.
        operationInProgress = false
    }

    /**
     * Called from init and onFeatureDataChanged, so the notification card's display status follows
     * the feature's lock state.
     */
    private fun updateNotificationCardStatus() {
        DashboardCardUtils.updateNotificationCardDisplayStatus(
            appLocalStateManager,
            getFeature().name,
            isFeatureUnlocked()
        )
    }

    private fun disableVpn() {
        McLog.d(logTag, "Disabling VPN")
        // Publishes the stop event. The cached flags change later, through the key listener or the
        // broadcast receiver.
        StopVPNEvent().publish()
    }

    private fun enableVpn() {
        McLog.d(logTag, "Enabling VPN")
        StartVPNEvent().publish()
    }

    /**
     * Every card here uses the same normal and pressed colours, built fresh on each call.
     */
    private fun getCardColor(): CardColor {
        val colorNormal =
            getColor(R.color.dashboard_card_privacy_normal)
        val colorPressed =
            getColor(R.color.dashboard_card_privacy_pressed)
        return CardColor(colorNormal, colorPressed)
    }

    /**
     * Returns null while the feature is locked, so the discover-more slot stays empty.
     */
    private fun createDiscoverMoreCard(): DiscoverMoreCard? {
        val isVpnUnlocked = isVpnUnlocked()
        if (isVpnUnlocked) {
            val cardContext =
                VPNDashboardCardContexts.DISCOVER_MORE_CARD.toCardContext(this)
            val title: String = getString(R.string.secure_vpn)
            val contentTitle: String = getString(R.string.dashboard_vpn_discover_card_title)
            val contentDescription: String =
                getString(R.string.dashboard_vpn_discover_card_desc)
            return DiscoverMoreCard(
                cardContext,
                title,
                CardDetail(contentTitle, contentDescription),
                CardActionDetailWithCaption(getString(R.string.vpn_how_can_vpn_help)),
                CardAction(
                    discoverMoreHandler
                )
            )
        }
        return null
    }

    /**
     * Returns null when the feature is not visible. Otherwise each create method decides for
     * itself whether its card exists, and the builder gets both the slot context and the card,
     * which may be null.
     */
    private fun buildChangedFeatureCard(): ChangedFeatureCard? {
        if (!isFeatureVisible()) {
            McLog.d(logTag, "VPN not enabled")
            return null
        }
        val builder =
            ChangedFeatureCardBuilder(this)

        // Protection card
        val pCard = createProtectionMenuCard()
        McLog.d(logTag, "Protection menu Card:$pCard")
        builder.setProtectionMenuCard(VPNDashboardCardContexts.PROTECTION_MENU_CARD, pCard)
        // Update Protection card
        val upCard = createUpdateProtectionCard()
        McLog.d(logTag, "Update Protection menu Card:$upCard")
        builder.setUpdateProtectionMenuCard(VPNDashboardCardContexts.UPDATE_PROTECTION_MENU_CARD, upCard)

        // Recommended feature cards
        val locCard = createLocationPermissionCard()
        builder.addFeatureCard(VPNDashboardCardContexts.ADD_VPN_LOCATION_PERMISSION_CARD, locCard)
        val recCard = createRecommendedCard()
        builder.addFeatureCard(VPNDashboardCardContexts.ADD_VPN_RECOMMENDED, recCard)

        //Discover More Card
        val discoverMoreCard = createDiscoverMoreCard()
        builder.setDiscoverMoreCard(VPNDashboardCardContexts.DISCOVER_MORE_CARD, discoverMoreCard)

        McLog.d(
            logTag,
            "Feature Card hasLocation:" + (locCard != null) + ", hasRecommended:" + (recCard != null)
        )
        // The builder combines the filled and empty slots into the result returned to
        // getLatestChangedFeatureCard.
        val featureCard: ChangedFeatureCard? = builder.build()
        return featureCard
    }

    /**
     * DashboardCardUtils decides from cardRequiredToCreate whether the card exists and passes the
     * action state to createCard.
     */
    private fun createLocationPermissionCard(): FeatureCard? {
        // Keeps a reference to the builder, because inside the listener object this refers to the
        // listener.
        val builder = this
        val cardContext = VPNDashboardCardContexts.ADD_VPN_LOCATION_PERMISSION_CARD.toCardContext(
            this
        )
        return DashboardCardUtils.buildFeatureCard(
            mDashboardContext,
            cardContext,
            object : DashboardCreateCardListener {
                override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder {
                    return builder
                }

                override fun cardRequiredToCreate(): Boolean {
                    return shouldShowLocationPermissionCard()
                }

                override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {
                    val iconResId: Int = R.drawable.ic_illo0015
                    return FeatureCard(
                        cardContext, CardDetail(
                            getString(R.string.vpn_learn_more_turn_on_loc),
                            ""
                        ),
                        CardIllustrationDetail(R.drawable.ic_today_blue_bg_cta),
                        CardCategory.RECOMMENDED,
                        CardUICTAIndicator(
                            getCardColor(),
                            CardDrawable(iconResId, getDrawable(iconResId))
                        ),
                        cardActionState,
                        CardAction(
                            locationPermissionHandler
                        )
                    )
                }
            })

    }

    /**
     * Returns null while the feature is locked. With setup incomplete the card is of type SETUP,
     * with a "turn on" caption, no report and an empty subtitle. With setup complete it is ACTIVE
     * and shows on or off.
     */
    private fun createProtectionMenuCard(): ProtectionMenuCard? {
        if (!isFeatureUnlocked()) return null

        val cardContext = VPNDashboardCardContexts.PROTECTION_MENU_CARD.toCardContext(this)
        val detailRes: CardReport?
        val subTitle: CardActionDetailWithCaption?
        val subTitleRes: String
        val subTitleId: String
        // This call and the refreshVpnConnected calls below also update the cached flags.
        if (!refreshVpnSetupComplete()) {
            subTitle = CardActionDetailWithCaption(getString(R.string.turn_on))
            detailRes = null
            subTitleRes = ""
        } else {
            if (refreshVpnConnected()) {
                subTitleRes = getString(R.string.on)
                subTitleId = "on"
            } else {
                subTitleRes = getString(R.string.off)
                subTitleId = "off"
            }
            // The report carries "on" or "off" as a fixed id, separate from the localised
            // subtitle.
            detailRes = CardReport("", subTitleId)
            subTitle = null
        }

        val pCard: ProtectionMenuCard
        // Only a connected VPN shows a location line. For example, an unknown country code gives
        // the location label followed by a single space.
        val location = if(refreshVpnConnected()) {
            var countryName = ""
            // "fas" stands for the fastest-server choice; other codes are looked up in the country
            // map, and an unknown code yields an empty name.
            if (appStateManager.mPreviousCountry.contentEquals("fas")) {
                countryName = getString(R.string.fastest)
            }
            else{
                // The map value is a pair whose second part supplies the shown name.
                val country = CountryFlagUtils.countryMap.get(appStateManager.mPreviousCountry)
                countryName = country?.second?.toString().orEmpty()
            }
            getString(R.string.location_country) + " " + countryName
        } else {
            ""
        }
        // The type follows the branch above: a non-null caption means SETUP. The builder itself is
        // the click handler.
        pCard =
            ProtectionMenuCard(
                cardContext,
                CardDetail(getString(R.string.secure_vpn), subTitleRes),
                null,
                CardUICTAIndicator(getCardColor(), null),
                if (subTitle != null) ProtectionCardType.SETUP else ProtectionCardType.ACTIVE,
                detailRes, subTitle, null, CardAction(this), location
            )
        return pCard
    }


    /**
     * Builds the card only while the feature is locked, and returns null once it is unlocked.
     */
    private fun createUpdateProtectionCard(): UpdateProtectionCard? {
        if (!isFeatureUnlocked()) {
            val cardContext =
                VPNDashboardCardContexts.UPDATE_PROTECTION_MENU_CARD.toCardContext(this)
            return (UpdateProtectionCard(
                cardContext,
                CardDetail(
                    getString(R.string.secure_vpn), ""
                ),
                CardActionDetailWithCaption(
                    getUpdateProtectionCaption()
                ),
                CardUICTAIndicator(getCardColor(), null),
                CardAction(
                    updateProtectionHandler
                )
            ))
        }
        return null
    }

    /**
     * Exists only while the feature is unlocked and setup has not finished. After setup,
     * onKeyStateChanged marks it COMPLETED.
     */
    private fun createRecommendedCard(): FeatureCard? {
        val builder = this
        val cardContext = VPNDashboardCardContexts.ADD_VPN_RECOMMENDED.toCardContext(this)
        return DashboardCardUtils.buildFeatureCard(
            mDashboardContext,
            cardContext,
            object : DashboardCreateCardListener {
                override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder {
                    return builder
                }

                override fun cardRequiredToCreate(): Boolean {
                    return isFeatureUnlocked() && !refreshVpnSetupComplete()
                }

                override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {
                    val iconResId: Int = R.drawable.ic_illo0045
                    return FeatureCard(
                        cardContext, CardDetail(
                            getString(R.string.dashboard_vpn_not_setup_card_title),
                            ""
                        ),
                        CardIllustrationDetail(R.drawable.ic_today_blue_bg_cta),
                        CardCategory.RECOMMENDED,
                        CardUICTAIndicator(
                            getCardColor(),
                            CardDrawable(iconResId, getDrawable(iconResId))
                        ),
                        cardActionState,
                        CardAction(
                            recommendedCardHandler
                        )
                    )
                }
            })
    }


    /**
     * Reads the connection state from appLocalStateManager. Pass false to read it without
     * overwriting vpnConnected, so the result can still be compared with the cached value.
     */
    private fun refreshVpnConnected(updateLocal: Boolean = true): Boolean {
        val isVpnConnected = appLocalStateManager.isVPNConnected()
        if (updateLocal) {
            vpnConnected = isVpnConnected
        }
        return isVpnConnected
    }

    /**
     * Chooses between the condition check and Wi-Fi setup screens for the setup CTAs.
     */
    private fun isDataDisclosureAccepted(): Boolean {
        return appStateManager.vpnDataDisclosureAccepted
    }
    /**
     * Same pattern as refreshVpnConnected, but the setup state comes from appStateManager.
     */
    private fun refreshVpnSetupComplete(updateLocal: Boolean = true): Boolean {
        val isVpnSetupComplete = appStateManager.vpnSetupComplete
        if (updateLocal) {
            vpnSetupComplete = isVpnSetupComplete
        }
        return isVpnSetupComplete
    }


    /**
     * Used only by the location-card check. With Wi-Fi off, that card is not offered.
     */
    private fun isWifiEnabled(): Boolean {
        val wifiMgr =
            context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiMgr.isWifiEnabled
    }

    /**
     * Shared by the location and recommended handlers, which pass true to handleActionCTA, unlike
     * navigateToVpnSetup.
     */
    private fun handleVpnSetupCta(cardContext: CardContext, navController: NavController) {
        var navUri =
            if (isDataDisclosureAccepted()) NavigationUri.VPN_CONDITION_CHECK.getUri() else NavigationUri.VPN_OPEN_WIFI_SETUP_SCREEN.getUri()
        handleActionCTA(cardContext, navUri, navController,  true, "secure_vpn")
    }

    /**
     * Sets the analytics trigger to "dashboard" before opening the learn-more screen.
     */
    private fun handleLearnMoreCta(cardContext: CardContext, navController: NavController) {
        AnalyticsUtil.trigger = "dashboard"
        var navUri = NavigationUri.VPN_LEARN_MORE_SCREEN.getUri()
        handleActionCTA(cardContext,navUri, navController, false, "secure_vpn")
    }

    /**
     * The receiver and listener are only registered in initialize. Android's unregisterReceiver
     * throws for a receiver that was never registered, hence the guard.
     */
    override fun cleanUp() {
        McLog.d(logTag, "CleanUp")
        if (isInitialized) {
            context.unregisterReceiver(vpnStatusReceiver)
            appLocalStateManager.unregister(this)
        }
        super.cleanUp()
    }

    /**
     * Returns the same slots as buildChangedFeatureCard but without cards or a discover-more slot.
     */
    override fun getEmptyChangedFeatureCard(): ChangedFeatureCard {
        return ChangedFeatureCardBuilder(this)
            .addFeatureCard(VPNDashboardCardContexts.ADD_VPN_LOCATION_PERMISSION_CARD)
            .addFeatureCard(VPNDashboardCardContexts.ADD_VPN_RECOMMENDED)
            .setProtectionMenuCard(VPNDashboardCardContexts.PROTECTION_MENU_CARD)
            .setUpdateProtectionMenuCard(VPNDashboardCardContexts.UPDATE_PROTECTION_MENU_CARD)
            .build()
    }

    override fun getFeature(): Feature {
        return Feature.VPN;
    }

    /**
     * Only the VPN connected key is watched, so onKeyStateChanged acts on that key alone.
     */
    override fun getKeyListToMonitor(): List<String> {
        return monitoredKeys
    }

    override fun getLatestChangedFeatureCard(): ChangedFeatureCard? {
        return buildChangedFeatureCard()
    }

    override fun getLogPostFix(): String {
        return "vpn"
    }

    /**
     * Stops early if the base class fails, and then registers nothing. The flags are refreshed
     * before the receiver and listener are attached, so later comparisons start from current
     * values.
     */
    override fun initialize(): Boolean {
        if (!super.initialize()) {
            return false
        }

        refreshVpnSetupComplete()
        refreshVpnConnected()

        // Listens for the VPN start action. Its event_type extra is read in
        // VpnStatusBroadcastReceiver.
        val filter = IntentFilter("com.zenrivio.pps.vpn.start")
        context.registerReceiver(vpnStatusReceiver, filter)

        // Attach myself as OnDataChangeListener to AppLocalStateManager
        appLocalStateManager.register(this)
        this.cardShownCount =
            cardStateStorage.getCardShownCount(VPNDashboardCardContexts.DISCOVER_MORE_CARD.getCardId())
        // Logs how many feature cards the current card holds. It may log null if no card exists
        // yet.
        McLog.d(logTag, "initialize completed Feature card size:"+mChangedFeatureCard?.featureCardsWithContext?.size)


        return isInitialized
    }

    /**
     * Click handler of the protection menu card. The analytics event depends on setup and
     * connection state. A finished setup with a req_status of "on" or "off" toggles the VPN. Every
     * other case navigates.
     */
    override fun onCardClicked(
        activity: Activity,
        navController: NavController,
        arguments: CardActionData?
    ): Boolean {
        McLog.d(logTag, "Protection card onCardClicked")
        // Decide which analytics event needs to be fired
        var isSetupComplete = refreshVpnSetupComplete()
        if (!isSetupComplete) {
            VPNDashboardCardAnalytics.postActionVPNSetUpProtectionMenuCardAnalytics()
            // An extra setup action event carries a cohort value built from the plan split
            // treatment and the existing-user flag.
            VPNDashboardCardAnalytics.postVPNSetUpActionAnalyticsToMoE(
                AnalyticsUtils.getAdvancePlusPlanCohortValue(
                    mDashboardContext.appStateManager.mcafeePlusAdvancePlanSplitTreatment,
                    mDashboardContext.appStateManager.isExistingUser
                )
            )

        } else if (refreshVpnConnected(false)) {
            VPNDashboardCardAnalytics.postActionVPNOnCardAnalytics()
        } else {
            VPNDashboardCardAnalytics.postActionVPNOffCardAnalytics()
        }
        // A req_status key only counts once setup is complete. Before that, the click always falls
        // through to navigation.
        if (isSetupComplete && arguments != null && arguments.bundle.containsKey("req_status")) {
            //User trying to toggle the VPN feature so change the state
            if (operationInProgress) {
                McLog.d(logTag, "Operation is already in progress")
                return true
            }
            val toggleRequested = arguments.bundle.getString("req_status", "")
            // Both values lead to the same toggle. Any other value, including the empty default,
            // falls through to navigation.
            if (toggleRequested == "off" || toggleRequested == "on") {
                toggleVpn()
                McLog.d(logTag, "Switched the feature state and will refresh after any change")
                return true
            }
        }
        navigateToVpnSetup(VPNDashboardCardContexts.PROTECTION_MENU_CARD.toCardContext(this), navController)
        return true
    }

    /**
     * A null map is ignored. Only the presence of either key matters, not its value.
     */
    override fun onDataChanged(dataMap: Map<String, Any>?) {
        if (dataMap == null) {
            return
        }
        val isRemovedCard = dataMap.containsKey("addRemovedCard")
        if (dataMap.containsKey("isVpnConnected") || isRemovedCard) {
            refresh()
        }
    }

    /**
     * The notification-card status is updated before the base class handles the change.
     */
    override fun onFeatureDataChanged(dataMap: Map<String, *>?) {
        updateNotificationCardStatus()
        super.onFeatureDataChanged(dataMap)
    }

    /**
     * Only the VPN connected key does anything. A refresh is requested only when the fresh
     * connection or setup value differs from the cached one.
     */
    override fun onKeyStateChanged(key: String) {
        var refreshCard = false
        when (key == Config.VPN_CONNECTED.key) {
        true -> {
            // Once the VPN is connected again, the notification about a manual disconnect is
            // removed by its title and content.
            if (appLocalStateManager.isVPNConnected()) {
                val title = context.getString(com.zenrivio.vpn.R.string.vpn_disconnected_manually_notification_title)
                val subTitle = context.getString(com.zenrivio.vpn.R.string.vpn_disconnected_manually_notification_content_off)
                DeleteNotificationAnyEvent(title, subTitle, event = "").publish()
                McLog.d("DeleteNotificationAnyEvent","invoked for VPN")
            }
            // Both reads pass false, so the caches still hold the old values for the comparison
            // below.
            var isConnected = refreshVpnConnected(false)
            var isVpnSetupComplete = refreshVpnSetupComplete(false)
            McLog.d(logTag, "VPN Connected state received: old:$vpnConnected, new:$isConnected")
            // A finished setup marks the recommended card COMPLETED. It marks the location card
            // COMPLETED only when that card should no longer show.
            if (isVpnSetupComplete) {
                DashboardCardBuilderHelper.moveFeatureCardActionState(VPNDashboardCardContexts.ADD_VPN_RECOMMENDED.toCardContext(this), this, FeatureCardActionState.COMPLETED)
                if (!shouldShowLocationPermissionCard()) {
                    DashboardCardBuilderHelper.moveFeatureCardActionState(VPNDashboardCardContexts.ADD_VPN_LOCATION_PERMISSION_CARD.toCardContext(this), this, FeatureCardActionState.COMPLETED)
                }
            }

            // The compare and update run under the builder's monitor, shared with toggleVpn and
            // the receiver. The refresh itself runs after the lock is released.
            synchronized(this) {
                if (isConnected != vpnConnected || isVpnSetupComplete != vpnSetupComplete) {
                    vpnSetupComplete = isVpnSetupComplete
                    vpnConnected = isConnected
                    refreshCard = true
                }
            }
        }
        false -> {}
    }
        if (refreshCard) {
            refresh()
        }

    }

    /**
     * Display analytics for the protection card. The reads pass false, so showing the card never
     * changes the cached flags.
     */
    override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
        val isVpnSetupComplete = refreshVpnSetupComplete(false)
        when (isVpnSetupComplete) {
            false -> {
                VPNDashboardCardAnalytics.postVPNSetUpProtectionMenuCardAnalytics()
            } else -> {
                if  (refreshVpnConnected(false)) {
                    VPNDashboardCardAnalytics.postVPNOnCardAnalytics()
                } else {
                    VPNDashboardCardAnalytics.postVPNOffCardAnalytics()
                }
            }
        }
        return true
    }

    /**
     * Writes the auto-connect preference. toggleVpn always passes false.
     */
    fun setAutoConnect(autoConnect: Boolean){
        mDashboardContext.appStateManager.autoConnect = autoConnect
    }

    companion object {
        /**
         * Read through getKeyListToMonitor.
         */
        private val monitoredKeys: List<String> =
            listOf(Config.VPN_CONNECTED.key)


        /**
         * A single creator is shared, and each call returns a new builder for the given dashboard
         * context.
         */
        private val cardCreator: DashboardFeatureCardCreator =
            object : DashboardFeatureCardCreator {
                override fun createFeatureCardBuilder(dashboardContext: DashboardContext): DashboardFeatureCardBuilder {
                    return VPNDashboardCardBuilderImpl(dashboardContext)
                }
            }

        val CREATOR: DashboardFeatureCardCreator
            get() {
                return cardCreator
            }
    }

    inner class VpnStatusBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing intent or extra counts as "DISCONNECTED". Only the exact value "CONNECTED"
            // sets the connected state.
            val vpnStatus = intent?.getStringExtra("event_type") ?: "DISCONNECTED"
            val isVpnConnected = "CONNECTED" == vpnStatus
            // The broadcast value is stored at once, and the previous value is kept for the
            // comparison on the worker.
            val prevConnected = synchronized(this@VPNDashboardCardBuilderImpl) {
                val previous = vpnConnected
                vpnConnected = isVpnConnected
                previous
            }
            BackgroundWorker.submit {
                var changed = false
                synchronized(this@VPNDashboardCardBuilderImpl) {
                    // Setup is read without updating the cache. Connection is re-read from the
                    // state manager and overwrites vpnConnected, so the stored value wins over the
                    // broadcast. For example, previous false, broadcast CONNECTED and stored true
                    // causes a refresh. If the stored value is still false, the cache falls back
                    // to false and nothing changes.
                    var isVpnSetupComplete = refreshVpnSetupComplete(false)
                    var postIsConnected = refreshVpnConnected()
                    McLog.d(
                        logTag,
                        "isVpnSetup : $isVpnSetupComplete, isVpnConnected : $postIsConnected"
                    )

                    // A refresh also follows when only the setup state changed since it was last
                    // cached.
                    if (prevConnected != vpnConnected || isVpnSetupComplete != vpnSetupComplete) {
                        vpnSetupComplete = isVpnSetupComplete
                        changed = true
                    }
                }
                if (changed) {
                    refresh()
                }
            }
        }
    }
}
