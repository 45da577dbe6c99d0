/*
 * Builds the VPN part of a small-business dashboard. It makes a protection menu card showing
 * on/off state and location, an upgrade card when the feature is locked, a setup or weak-Wi-Fi
 * feature card shown while a server-sent VPN command differs from local settings, and a
 * discover-more card. initialize caches setup and connection state and registers a broadcast
 * receiver and a local-state listener, which cleanUp removes. Changes arrive through
 * onKeyStateChanged, onDataChanged and the VPN status broadcast; each compares fresh values with
 * the cached flags or card states and calls refresh to rebuild cards through
 * getLatestChangedFeatureCard. Taps either publish start/stop VPN events or navigate to setup,
 * settings, overview or subscription screens.
 */
package com.zenrivio.vpn.ui.dashbord

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import com.android.mcafee.common.event.DeleteNotificationAnyEvent
import com.android.mcafee.common.event.StartVPNEvent
import com.android.mcafee.common.event.StopVPNEvent
import com.android.mcafee.common.utils.VectorName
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
import com.android.mcafee.dashboard.utils.DashboardCardBuilderHelper
import com.android.mcafee.dashboard.utils.DashboardCardBuilderHelper.ChangedFeatureCardBuilder
import com.android.mcafee.dashboard.utils.DashboardCardUtils
import com.android.mcafee.dashboard.utils.DashboardCreateCardListener
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.OnDataChangeListener
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.util.ResponseModelConverterUtil
import com.android.mcafee.util.SubscriptionUtils
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.analytics.VPNDashboardCardAnalytics
import com.zenrivio.vpn.ui.dagger.VpnUIComponentProvider
import com.zenrivio.vpn.ui.utils.CountryFlagUtils
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the card builder for Feature.VPN and as the local-state listener registered in
 * initialize; instances are made only through CREATOR.
 */
class SMBVPNDashboardCardBuilderImpl(dashboardContext: DashboardContext) :
    DashboardFeatureCardBuilder(dashboardContext), OnDataChangeListener {

    companion object {
        /**
         * Returned by getKeyListToMonitor; onKeyStateChanged has one branch for each of these
         * three keys, and any other key causes no refresh.
         */
        private val monitoredKeys = listOf(
            AppStateManager.Config.VPN_CONNECTED.key,
            AppStateManager.Config.VPN_PROTECT_SETTING_SELECTED_OPTION.key,
            AppStateManager.Config.SMB_CARD_IDS.key,
        )
        /**
         * Stored values of vpnProtectSettingSelectedOption; getVpnProtectionMode maps them to
         * "manual", "all" and "weak_wifi" for comparison with server command payloads.
         */
        const val turn_On_When_Vpn_Need = "Turn_On_When_Vpn_Need"
        const val all_The_Time_VPN = "All_The_Time_VPN"
        const val weak_Wifi_Security = "Weak_Wifi_Security"

        /**
         * Creates a new builder bound to whichever DashboardContext the dashboard passes in, so
         * each call yields a separate instance with its own cached state.
         */
        private val featureCardCreator: DashboardFeatureCardCreator =
            object : DashboardFeatureCardCreator {

                override fun createFeatureCardBuilder(dashboardContext: DashboardContext): DashboardFeatureCardBuilder {
                    return SMBVPNDashboardCardBuilderImpl(dashboardContext)
                }
            }

        val CREATOR: DashboardFeatureCardCreator
            get() = featureCardCreator
    }

    /**
     * Loaded in initialize from dashboardStateStorage using the discover-more card id.
     */
    private var cardShownCount = 0
    /**
     * Cached setup flag used as the "old" value by onKeyStateChanged and the broadcast receiver to
     * decide whether a refresh is needed; volatile because the receiver's background task writes
     * it.
     */
    @Volatile
    private var vpnSetupComplete: Boolean = false
    /**
     * Cached connection flag, written by onReceive, by fetchVpnConnected with update=true, and by
     * onKeyStateChanged; compared against fresh local state to detect changes.
     */
    @Volatile
    private var vpnConnected: Boolean = false
    /**
     * True only while toggleVpnState is publishing a start or stop event; onCardClicked drops
     * toggle requests while it is set.
     */
    private var operationInProgress = false
    /**
     * True when the first pending VPN command in the stored SMB command list differs from current
     * settings; it gates creation of the SMB feature card and decides whether that card counts as
     * removed or completed.
     */
    private var pendingVpnCommand = false

    private val appStateManager = mDashboardContext.appStateManager
    private val appLocalStateManager = mDashboardContext.appLocalStateManager

    private val dashboardStateStorage = mDashboardContext.dashboardStateStorage

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    /**
     * Injects mPermissionUtils; the application context must implement VpnUIComponentProvider,
     * otherwise the cast throws during construction.
     */
    init {
        (context.applicationContext as VpnUIComponentProvider).getVpnUIComponent().inject(this)
    }

    /**
     * Registered in initialize for the VPN start action and unregistered in cleanUp only when
     * initialization succeeded.
     */
    private var vpnStatusReceiver: BroadcastReceiver = VpnStatusBroadcastReceiver()

    /**
     * Handler for the SMB feature card, bound to the SMB_VPN_CARD context of this builder.
     */
    private val smbCardActionHandler = object : CardActionHandlerForFeatureCard(
        this@SMBVPNDashboardCardBuilderImpl,
        VPNDashboardCardContexts.SMB_VPN_CARD.toCardContext(this@SMBVPNDashboardCardBuilderImpl)
    ) {
        // Always answers true to the base handler's forced-refresh check for a removed card.
        override fun forceRefreshOnCardRemoved(): Boolean {
            return true
        }

        override fun onCardClicked(
            activity: Activity,
            navController: NavController,
            arguments: CardActionData?
        ): Boolean {
            // Goes to VPN settings when setup is complete, otherwise to the Wi-Fi setup screen;
            // see getVPNRedirectUri.
            navController.navigate(getVPNRedirectUri())
            return true
        }

        override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
            VPNDashboardCardAnalytics.postLocationPermissionCardAnalytics()
            return true
        }

        // Re-reads the command JSON on every call, so the card counts as removed as soon as no
        // pending VPN command differs from local settings.
        override fun isCardRemoved(): Boolean {
            refreshPendingVpnCommand()
            return !pendingVpnCommand
        }
    }

    /**
     * Any exception while parsing or comparing the command JSON is swallowed and treated as no
     * pending command, so a bad payload hides the SMB card instead of failing the dashboard.
     */
    private fun refreshPendingVpnCommand() {
        var pendingVpnCommandValue = false
        try {
            pendingVpnCommandValue = hasPendingVpnCommand()
        } catch (_: Exception) {
        }
        pendingVpnCommand = pendingVpnCommandValue
    }

    /**
     * Handler for the upgrade card, which createUpdateProtectionCard attaches only while the
     * feature is locked.
     */
    private val updateProtectionActionHandler = object : CardActionHandlerExpanded {
        override fun onCardClicked(
            activity: Activity,
            navController: NavController,
            arguments: CardActionData?
        ): Boolean {
            val cardContext =
                VPNDashboardCardContexts.UPDATE_PROTECTION_MENU_CARD.toCardContext(this)
            // New subscriptions and every other subscription state post different click analytics.
            when (SubscriptionUtils.getSubscriptionState(
                mDashboardContext.subscription,
                mDashboardContext.productSettings
            )) {
                SubscriptionUtils.SubscriptionState.NEW -> {
                    VPNDashboardCardAnalytics.postActionVPNNewCardAnalytics()
                }
                else -> {
                    VPNDashboardCardAnalytics.postActionVPNUpgradeCardAnalytics()
                }
            }
            // The destination passed to handleActionCTA depends on data disclosure: accepted goes
            // to the condition check, otherwise to the Wi-Fi setup screen.
            val navUri: Uri = when (isDataDisclosureAccepted()) {
                true -> {
                    NavigationUri.VPN_CONDITION_CHECK.getUri()
                }
                else -> {
                    NavigationUri.VPN_OPEN_WIFI_SETUP_SCREEN.getUri()
                }
            }
            // Redirect to Subscription
            if (isFeatureUnlocked()) {
                // Unlock is re-checked at click time, so a feature unlocked after the card was
                // built still takes the normal CTA path with event name "secure_vpn".
                handleActionCTA(cardContext, navUri, navController, false, "secure_vpn")
            } else {
                navController.navigate(NavigationUri.URI_VPN_NO_SUBSCRIPTION_INTRO_FRAGMENT.getUri())
            }
            return true
        }

        override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
            when (SubscriptionUtils.getSubscriptionState(
                mDashboardContext.subscription,
                mDashboardContext.productSettings
            )) {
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

    /**
     * Handler for the discover-more card; navigation is shared with the protection menu card
     * through launchCtaNavigation.
     */
    private val discoverMoreActionHandler = object : CardActionHandlerExpanded {
        override fun onCardClicked(
            activity: Activity,
            navController: NavController,
            arguments: CardActionData?
        ): Boolean {
            McLog.d(logTag, "onCardClicked: discover more card")
            val cardContext = VPNDashboardCardContexts.DISCOVER_MORE_CARD.toCardContext(this@SMBVPNDashboardCardBuilderImpl)
            VPNDashboardCardAnalytics.postActionLearnVPNCardAnalytics()
            launchCtaNavigation(cardContext, navController)
            return true
        }

        override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
            VPNDashboardCardAnalytics.postLearnVPNCardAnalytics()
            return true
        }

    }

    /**
     * Normal and pressed colour pair reused by the menu, upgrade and SMB cards.
     */
    private fun createPrivacyCardColor(): CardColor {
        val normalColor = getColor(R.color.dashboard_card_privacy_normal)
        val pressedColor = getColor(R.color.dashboard_card_privacy_pressed)

        return CardColor(normalColor, pressedColor)
    }

    /**
     * Synchronized on the builder, the same monitor used in onKeyStateChanged and the broadcast
     * receiver. A null or blank feature limit drops the request. Because && short-circuits, toInt
     * runs only when remaining bandwidth is 0, and then the toggle is blocked unless the limit
     * parses to -1.
     */
    @Synchronized
    private fun toggleVpnState() {
        val vpnBandWidthLimit = mDashboardContext.featureManager.getLimit(getFeature())
        if (vpnBandWidthLimit.isNullOrBlank()) {
            McLog.d(logTag, "Feature limit is null or blank so discarding CTA")
            return
        }
        if (appStateManager.vpnBandWidthRemaining == 0 && vpnBandWidthLimit.toInt() != -1) {
            McLog.d(logTag, "Feature limit remaining is 0 so discarding CTA")
            return
        }
        operationInProgress = true
        // Clears auto-connect in app state before every manual start or stop.
        setAutoConnect(false)
        // fetchVpnConnected with its default argument also refreshes the cached vpnConnected
        // before choosing stop or start.
        if (fetchVpnConnected()) {
            disableVpn()
        } else {
            enableVpn()
        }
        operationInProgress = false
    }


    /**
     * Returns null while the feature is locked, which leaves the discover-more slot empty in the
     * built card set.
     */
    private fun createDiscoverMoreCard(): DiscoverMoreCard? {
        return if (!isVpnFeatureAvailable()) {
            return null
        } else {
            val cardContext = VPNDashboardCardContexts.DISCOVER_MORE_CARD.toCardContext(this)
            val cardDetail = CardDetail(
                title = getString(R.string.dashboard_vpn_discover_card_title),
                description = getString(R.string.dashboard_vpn_discover_card_desc)
            )
            val ctaButton = CardActionDetailWithCaption(ctaCaption = getString(R.string.turn_on_vpn))
            val discoverMoreCard = DiscoverMoreCard(
                cardContext = cardContext,
                featureTitle = getString(R.string.secure_vpn),
                cardDetail = cardDetail,
                cardActionDetailWithCaption = ctaButton,
                cardAction = CardAction(actionHandler = this.discoverMoreActionHandler),
            )
            return discoverMoreCard
        }
    }

    /**
     * Returns null when the feature is not visible. Otherwise it fills every slot on each call:
     * the menu card is built only when unlocked and the upgrade card only when locked, so normally
     * one of them is null; the SMB card and discover-more card may also be null.
     */
    private fun buildChangedFeatureCard(): ChangedFeatureCard? {
        if (isFeatureVisible()) {
            val updatedChangedFeatureCardBuilder = ChangedFeatureCardBuilder(this)
            val protectionMenuCard = createProtectionMenuCard()
            McLog.d(logTag, "Protection menu Card:" + protectionMenuCard)
            updatedChangedFeatureCardBuilder.setProtectionMenuCard(
                VPNDashboardCardContexts.PROTECTION_MENU_CARD,
                protectionMenuCard
            )
            val updateProtectionCard = createUpdateProtectionCard()
            McLog.d(logTag, "Update Protection menu Card:" + updateProtectionCard)
            updatedChangedFeatureCardBuilder.setUpdateProtectionMenuCard(
                VPNDashboardCardContexts.UPDATE_PROTECTION_MENU_CARD,
                updateProtectionCard
            )
            // Null unless DashboardCardUtils decides to create it, which requires
            // cardRequiredToCreate to return true.
            val recommendedCard = createSmbFeatureCard()
            updatedChangedFeatureCardBuilder.addFeatureCard(
                VPNDashboardCardContexts.SMB_VPN_CARD,
                recommendedCard
            )
            val discoverMoreCard = createDiscoverMoreCard()
            updatedChangedFeatureCardBuilder.setDiscoverMoreCard(
                VPNDashboardCardContexts.DISCOVER_MORE_CARD,
                discoverMoreCard
            )
            return updatedChangedFeatureCardBuilder.build()
        } else {
            McLog.d(logTag, "VPN not enabled")
            return null
        }
    }

    /**
     * Declares the card slots without content: the SMB and ADD_VPN_RECOMMENDED feature contexts
     * plus the menu and upgrade slots; ADD_VPN_RECOMMENDED is filled only here and moved to
     * COMPLETED in onKeyStateChanged.
     */
    override fun getEmptyChangedFeatureCard(): ChangedFeatureCard {
        return ChangedFeatureCardBuilder(this)
            .addFeatureCard(VPNDashboardCardContexts.SMB_VPN_CARD)
            .addFeatureCard(VPNDashboardCardContexts.ADD_VPN_RECOMMENDED)
            .setProtectionMenuCard(VPNDashboardCardContexts.PROTECTION_MENU_CARD)
            .setUpdateProtectionMenuCard(
                VPNDashboardCardContexts.UPDATE_PROTECTION_MENU_CARD
            )
            .build()
    }

    /**
     * Only for an unlocked feature. Before setup, the card gets a turn-on CTA, an empty state text
     * and no report. After setup, it gets no CTA and a report whose result is "on" or "off" with
     * the matching localized text.
     */
    private fun createProtectionMenuCard(): ProtectionMenuCard? {
        return if (!isFeatureUnlocked()) {
            return null
        } else {
            val cardContext = VPNDashboardCardContexts.PROTECTION_MENU_CARD.toCardContext(this)
            var menuReport: CardReport? = null
            var menuActionDetail: CardActionDetailWithCaption? = null
            val vpnState: String
            if (!fetchVpnSetupComplete()) {
                menuActionDetail = CardActionDetailWithCaption(ctaCaption = getString(R.string.turn_on))
                vpnState = ""
            } else {
                vpnState = if (fetchVpnConnected()) {
                    menuReport = CardReport(status = "", result = "on")
                    getString(R.string.on)
                } else {
                    menuReport = CardReport(status = "", result = "off")
                    getString(R.string.off)
                }
            }
            // The location subtitle appears only while connected. For example, mPreviousCountry
            // "fas" gives the location label plus the fastest label. Any other code is looked up
            // in countryMap and uses the pair's second element, and an unknown code gives an empty
            // name after the label.
            val subTitle = if (fetchVpnConnected()) {
                val locationName =
                    if (appStateManager.mPreviousCountry
                            .contentEquals("fas")
                    ) {
                        getString(R.string.fastest)
                    } else {
                        CountryFlagUtils.countryMap
                            .get(appStateManager.mPreviousCountry)?.second?.toString().orEmpty()
                    }
                "${getString(R.string.location_country)} ${locationName}"
            } else {
                ""
            }
            val menuCard = ProtectionMenuCard(
                cardContext = cardContext,
                cardDetail = CardDetail(
                    title = getString(R.string.secure_vpn),
                    description = vpnState
                ),
                indicatorIcon = null,
                uiCTAIndicator = CardUICTAIndicator(createPrivacyCardColor(), ctaIndicatorIcon = null),
                protectionCardType = when (menuActionDetail) {
                    null -> {
                        ProtectionCardType.ACTIVE
                    }
                    else -> {
                        ProtectionCardType.SETUP
                    }
                },
                cardReport = menuReport,
                cardActionDetailWithCaption = menuActionDetail,
                cardAction = CardAction(this),
                connectionStatus = subTitle
            )
            return menuCard
        }
    }

    /**
     * The SMB card's content reads vpnSetupComplete straight from appStateManager rather than the
     * cached field.
     */
    private fun createSmbFeatureCard(): FeatureCard? {
        val cardContext = VPNDashboardCardContexts.SMB_VPN_CARD.toCardContext(this)
        val component = this
        return DashboardCardUtils.buildFeatureCard(mDashboardContext,
            cardContext,
            object : DashboardCreateCardListener {

                override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder {
                    return component
                }

                // Uses the cached pendingVpnCommand without recomputing it, so callers refresh it
                // first through refreshPendingVpnCommand.
                override fun cardRequiredToCreate(): Boolean {
                    return isFeatureVisible() && pendingVpnCommand
                }

                // Before setup completes, the title and icons use the setup text and drawable;
                // afterwards they use the weak-Wi-Fi ones. The description is always empty.
                override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {
                    return FeatureCard(
                        cardContext = cardContext,
                        cardDetail = CardDetail(
                            title = if (!appStateManager.vpnSetupComplete) getString(R.string.smb_vpn_card_desc) else getString(
                                R.string.smb_vpn_card_weak_wifi
                            ),
                            description = ""
                        ),
                        cardIllustrationDetail = CardIllustrationDetail(
                            indicatorIcon = R.drawable.ic_today_blue_bg_cta
                        ),
                        category = CardCategory.SMALL_BUSINESS,
                        uiCTAIndicator = CardUICTAIndicator(
                            createPrivacyCardColor(),
                            CardDrawable(
                                if (!appStateManager.vpnSetupComplete)
                                    R.drawable.ic_smb_vpn_setup
                                else
                                    R.drawable.ic_smb_vpn_weak_wifi,
                                getDrawable(if (!appStateManager.vpnSetupComplete) R.drawable.ic_smb_vpn_setup else R.drawable.ic_smb_vpn_weak_wifi)
                            )
                        ),
                        featureCardActionState = cardActionState,
                        cardAction = CardAction(actionHandler = smbCardActionHandler)
                    )
                }
            })
    }

    /**
     * Built only while the feature is locked; the CTA caption comes from
     * getUpdateProtectionCaption.
     */
    private fun createUpdateProtectionCard(): UpdateProtectionCard? {
        return if (!isFeatureUnlocked()) {
            val cardContext =
                VPNDashboardCardContexts.UPDATE_PROTECTION_MENU_CARD.toCardContext(this)
            val caption: String = getUpdateProtectionCaption()
            val protectionMenuCard = UpdateProtectionCard(
                cardContext = cardContext,
                cardDetail = CardDetail(title = getString(R.string.secure_vpn), description = ""),
                cardActionDetailWithCaption = CardActionDetailWithCaption(ctaCaption = caption),
                uiCTAIndicator = CardUICTAIndicator(createPrivacyCardColor(), ctaIndicatorIcon = null),
                cardAction = CardAction(actionHandler = updateProtectionActionHandler)
            )
            return protectionMenuCard
        } else {
            null
        }

    }

    /**
     * With update=false the fresh value is returned without touching the cache, letting callers
     * compare it with the previously cached value.
     */
    private fun fetchVpnConnected(update: Boolean = true): Boolean {
        val vpnConnected: Boolean = appLocalStateManager.isVPNConnected()
        if (update) {
            this.vpnConnected = vpnConnected
        }
        return vpnConnected
    }

    private fun isDataDisclosureAccepted(): Boolean {
        return appStateManager.vpnDataDisclosureAccepted
    }

    /**
     * Same pattern as fetchVpnConnected, reading the setup flag from appStateManager.
     */
    private fun fetchVpnSetupComplete(update: Boolean = true): Boolean {
        val vpnSetupComplete: Boolean = appStateManager.vpnSetupComplete
        if (update) {
            this.vpnSetupComplete = vpnSetupComplete
        }
        return vpnSetupComplete
    }

    /**
     * Public helper; calling it also refreshes the cached setup flag.
     */
    fun getVPNRedirectUri(): Uri {
        return if (fetchVpnSetupComplete()) NavigationUri.VPN_SETTING_SCREEN.getUri(false)
        else NavigationUri.VPN_OPEN_WIFI_SETUP_SCREEN.getUri()
    }

    private fun enableVpn() {
        McLog.d(logTag, "Enabling VPN")
        Command.publish(StartVPNEvent())
    }

    private fun disableVpn() {
        McLog.d(logTag, "Disabling VPN")
        Command.publish(StopVPNEvent())
    }

    /**
     * Both branches use event name "secure_vpn". After setup, the trigger is overwritten to
     * "user_is_out_of_Data" and the overview screen opens with argument "na". Before setup, the
     * trigger stays "dashboard" and the Wi-Fi setup screen opens.
     */
    private fun launchCtaNavigation(cardContext: CardContext, navController: NavController) {
        AnalyticsUtil.trigger = "dashboard"
        val isVpnSetup = fetchVpnSetupComplete()
        var eventName: String
        val smartVpnUri = when (isVpnSetup) {
            true -> {
                AnalyticsUtil.trigger = "user_is_out_of_Data"
                eventName = "secure_vpn"
                NavigationUri.VPN_OVERVIEW_SCREEN.getUri("na")
            }
            else -> {
                eventName = "secure_vpn"
                NavigationUri.VPN_OPEN_WIFI_SETUP_SCREEN.getUri()
            }
        }
        handleActionCTA(cardContext, smartVpnUri, navController, false, eventName)
    }

    /**
     * A null map is ignored. Only the "isVpnConnected" and "addRemovedCard" keys cause a refresh,
     * and any other key is ignored.
     */
    override fun onDataChanged(dataMap: Map<String, Any>?) {
        if (dataMap == null) return
        val isCardRemoved = dataMap.containsKey("addRemovedCard")
        if (dataMap.containsKey("isVpnConnected") || isCardRemoved) {
            refresh()
        }
    }

    fun setAutoConnect(autoConnect: Boolean) {
        mDashboardContext.appStateManager.autoConnect = autoConnect
    }

    /**
     * The setting name is upper-cased and matched to enum names, so any name other than ENABLED or
     * CONNECTION_TYPE reports no change.
     */
    private fun isSettingChanged(
        settingName: String,
        payloadValue: String,
    ): Boolean {
        var settingChanged = false
        when (settingName.uppercase()) {
            ResponseModelConverterUtil.SettingNames.ENABLED.name -> {
                // String.toBoolean is true only for "true" in any case. For example, payload
                // "true" while setup is incomplete compares true with false and reports a change.
                val wifiProtectEnabled: Boolean = payloadValue.toBoolean()
                val isWifiProtectionEnabled = appStateManager.vpnSetupComplete
                if (wifiProtectEnabled != isWifiProtectionEnabled) {
                    settingChanged = true
                }
            }
            ResponseModelConverterUtil.SettingNames.CONNECTION_TYPE.name -> {
                val vpnMode = getVpnProtectionMode()
                // Case-insensitive comparison; for example, payload "ALL" with All_The_Time_VPN
                // stored maps to "all" and reports no change.
                if (vpnMode.lowercase(Locale.ROOT) != payloadValue.lowercase(Locale.ROOT)) {
                    settingChanged = true
                }
            }

        }
        return settingChanged
    }

    /**
     * An unset or unknown stored option maps to "NA", which matches only a payload of "na" in some
     * casing.
     */
    private fun getVpnProtectionMode(): String {
        return when (appStateManager.vpnProtectSettingSelectedOption) {
            turn_On_When_Vpn_Need -> {
                "manual"
            }

            all_The_Time_VPN -> {
                "all"
            }

            weak_Wifi_Security -> {
                "weak_wifi"
            }
            else -> {
                "NA"
            }
        }
    }

    /**
     * Receivers are removed only when initialization succeeded, because initialize returns before
     * registering when the base initialization fails; this runs before the base cleanup.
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
     * pendingVpnCommand is computed before super.initialize, so it is already set if the base
     * class builds cards during initialization.
     */
    override fun initialize(): Boolean {
        refreshPendingVpnCommand()
        if (!super.initialize()) return false
        fetchVpnSetupComplete()
        fetchVpnConnected()
        // Broadcasts with this action reach VpnStatusBroadcastReceiver, which reads its
        // "event_type" extra.
        val filter = IntentFilter("com.zenrivio.pps.vpn.start")
        context.registerReceiver(vpnStatusReceiver, filter)
        appLocalStateManager.register(this)
        cardShownCount =
            dashboardStateStorage.getCardShownCount(VPNDashboardCardContexts.DISCOVER_MORE_CARD.getCardId())
        McLog.d(
            logTag,
            "initialize completed Feature card size:" + mChangedFeatureCard?.featureCardsWithContext?.size
        )
        // Reports the base class's initialized state after registration.
        return isInitialized
    }

    /**
     * Equivalent to isFeatureUnlocked.
     */
    private fun isVpnFeatureAvailable(): Boolean {
        val isAvailable = when {
            !(isFeatureUnlocked()) -> false
            else -> true
        }
        return isAvailable
    }

    override fun onHandleOtherEvents(
        cardContext: CardContext,
        eventId: Int,
        extras: Bundle
    ): Boolean {
        // Reports handled only when the common handler returns 0.
        return onHandleCommonEvent(cardContext, eventId, extras) == 0
    }

    /**
     * Recomputes the pending command and moves the card to NONE while a command is pending, or to
     * COMPLETED otherwise. A refresh happens only when the helper returns false. It always returns
     * true.
     */
    override fun onResume(cardContext: CardContext, extras: Bundle): Boolean {
        refreshPendingVpnCommand()
        if (!DashboardCardBuilderHelper.moveFeatureCardActionState(
                cardContext, this, if (pendingVpnCommand) FeatureCardActionState.NONE
                else FeatureCardActionState.COMPLETED
            )
        ) {
            refresh()
        }
        return true
    }

    override fun getFeature(): Feature {
        return Feature.VPN
    }

    override fun getKeyListToMonitor(): List<String> {
        return monitoredKeys
    }

    /**
     * hasChanged collects the result of whichever branch runs, so at most one refresh follows.
     */
    override fun onKeyStateChanged(key: String) {
        var hasChanged = false
        when (key) {
            AppStateManager.Config.VPN_CONNECTED.key -> {
                // While connected, publishes an event to delete the notification with the
                // manually-disconnected title and content.
                if (appLocalStateManager.isVPNConnected()) {
                    val title = context.getString(com.zenrivio.vpn.R.string.vpn_disconnected_manually_notification_title)
                    val message = context.getString(com.zenrivio.vpn.R.string.vpn_disconnected_manually_notification_content_off)
                    val event = DeleteNotificationAnyEvent(title, message, event = "")
                    Command.publish(event)
                    McLog.d("DeleteNotificationAnyEvent", "invoked for VPN")
                }
                // Fresh values are read without updating the caches, so the comparison in the
                // synchronized block below still sees the old cached flags.
                val newIsConnected = fetchVpnConnected(false)
                val newIsSetupComplete = fetchVpnSetupComplete(false)
                val oldIsConnected = vpnConnected
                val oldIsSetupComplete = vpnSetupComplete
                McLog.d(logTag, "VPN Connected state received: old:" + oldIsConnected + ", new:" + newIsConnected)
                // Once setup is complete, the recommended card is marked COMPLETED. If no command
                // is pending, the SMB card is also moved; pendingVpnCommand is false there, so the
                // state passed is COMPLETED.
                if (newIsSetupComplete) {
                    DashboardCardBuilderHelper.moveFeatureCardActionState(
                        VPNDashboardCardContexts.ADD_VPN_RECOMMENDED.toCardContext(this),
                        this,
                        FeatureCardActionState.COMPLETED
                    )
                    refreshPendingVpnCommand()
                    if (!pendingVpnCommand) {
                        DashboardCardBuilderHelper.moveFeatureCardActionState(
                            VPNDashboardCardContexts.SMB_VPN_CARD.toCardContext(this),
                            this,
                            if (pendingVpnCommand) FeatureCardActionState.NONE else FeatureCardActionState.COMPLETED
                        )
                    }

                }
                // Same monitor as toggleVpnState and the receiver; caches are replaced and a
                // refresh requested only when either flag differs.
                synchronized(this) {
                    if (newIsConnected != vpnConnected || newIsSetupComplete != vpnSetupComplete) {
                        vpnSetupComplete = newIsSetupComplete
                        vpnConnected = newIsConnected
                        hasChanged = true
                    }
                }
            }

            // A protection-mode change completes the SMB card and refreshes only if it leaves no
            // pending command; otherwise nothing happens.
            AppStateManager.Config.VPN_PROTECT_SETTING_SELECTED_OPTION.key -> {
                refreshPendingVpnCommand()
                if (!pendingVpnCommand) {
                    DashboardCardBuilderHelper.moveFeatureCardActionState(
                        VPNDashboardCardContexts.SMB_VPN_CARD.toCardContext(this),
                        this,
                        if (pendingVpnCommand) FeatureCardActionState.NONE else FeatureCardActionState.COMPLETED
                    )
                    hasChanged = true
                }
            }

            // The SMB card state is moved whatever the pending value, and a refresh follows only
            // when the helper returns false.
            AppStateManager.Config.SMB_CARD_IDS.key -> {
                refreshPendingVpnCommand()
                if (!DashboardCardBuilderHelper.moveFeatureCardActionState(
                        VPNDashboardCardContexts.SMB_VPN_CARD.toCardContext(this),
                        this, if (pendingVpnCommand) FeatureCardActionState.NONE
                        else FeatureCardActionState.COMPLETED
                    )
                ) {
                    hasChanged = true
                }
            }
        }
        if (hasChanged) {
            refresh()
        }
    }

    /**
     * Rebuilds the whole card set on every request; nothing is cached between calls.
     */
    override fun getLatestChangedFeatureCard(): ChangedFeatureCard? {
        return buildChangedFeatureCard()
    }

    override fun getLogPostFix(): String {
        return "smbVpnCard"
    }

    /**
     * Handles taps on the protection menu card. Analytics are chosen in order: setup incomplete,
     * then connected, then off.
     */
    override fun onCardClicked(
        activity: Activity,
        navController: NavController,
        arguments: CardActionData?
    ): Boolean {
        McLog.d(logTag, "Protection card onCardClicked")
        val isVpnSetupComplete: Boolean = fetchVpnSetupComplete()
        when {
            !isVpnSetupComplete -> {
                VPNDashboardCardAnalytics.postActionVPNSetUpProtectionMenuCardAnalytics()
            }
            fetchVpnConnected(false) -> VPNDashboardCardAnalytics.postActionVPNOnCardAnalytics()
            else -> VPNDashboardCardAnalytics.postActionVPNOffCardAnalytics()
        }
        // A toggle needs completed setup plus a "req_status" of "on" or "off". toggleVpnState
        // chooses start or stop from the current connection, so either value toggles. Any other
        // case falls through to navigation.
        if (isVpnSetupComplete && arguments != null) {
            if (arguments.bundle.containsKey("req_status") == true) {
                // Returns early so a second tap cannot start another toggle while the first is
                // still publishing.
                if (operationInProgress) {
                    McLog.d(logTag, "Operation is already in progress")
                    return true
                }
                val newState = arguments.bundle.getString("req_status", "")
                if ((newState == "off") || (newState == "on")) {
                    toggleVpnState()
                    McLog.d(logTag, "Switched the feature state and will refresh after any change")
                    return true
                }
            }
        }
        val cardContext = VPNDashboardCardContexts.PROTECTION_MENU_CARD.toCardContext(this)
        launchCtaNavigation(cardContext, navController)
        return true
    }


    /**
     * Reads both flags without updating the caches, using the same setup, connected, off order as
     * onCardClicked.
     */
    override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
        when {
            !fetchVpnSetupComplete(false) -> VPNDashboardCardAnalytics.postVPNSetUpProtectionMenuCardAnalytics()
            fetchVpnConnected(false) -> VPNDashboardCardAnalytics.postVPNOnCardAnalytics()
            else -> VPNDashboardCardAnalytics.postVPNOffCardAnalytics()
        }
        return true
    }

    //Private

    // Compares the first pending VPN command of the SMB command list with the current VPN settings
    private fun hasPendingVpnCommand(): Boolean {
        // An empty stored JSON means no pending command.
        val jsonStr = mDashboardContext.appStateManager.smbCommandJson
        if (jsonStr.isNotEmpty()) {
            val model = ResponseModelConverterUtil.Util.getCommandDataModel(jsonStr)
            // Keeps only VPN-vector commands whose status is DEFAULT or FETCHED, comparing the
            // vector name case-insensitively.
            val smbSettingsList = model.commandList.filter { commandDataModel ->
                commandDataModel.vectorName.uppercase() == VectorName.VPN.name && (commandDataModel.status == ResponseModelConverterUtil.Status.DEFAULT.name || commandDataModel.status == ResponseModelConverterUtil.Status.FETCHED.name
                        )
            }
            // The return inside the lambda leaves hasPendingVpnCommand itself, so only the first
            // matching command is compared; with no matches it falls through to false.
            smbSettingsList.forEach { commandDataModel ->
                return isSettingChanged(
                    commandDataModel.settingName, commandDataModel.settingValue
                )
            }
        }
        return false
    }

    /**
     * Inner class, so it reads and writes the enclosing builder's cached flags directly.
     */
    inner class VpnStatusBroadcastReceiver : BroadcastReceiver() {

        /**
         * isConnected is the cached value onReceive held before overwriting it. Under the lock,
         * fetchVpnConnected replaces the cache with local state, then compares. For example, cache
         * false, a "CONNECTED" broadcast and local state connected give isConnected false against
         * true, so a refresh follows. The refresh runs outside the lock.
         */
        private fun applyVpnStatus(smbVpnDashboardCardBuilder: SMBVPNDashboardCardBuilderImpl, isConnected: Boolean){
            var changed = false
            synchronized(smbVpnDashboardCardBuilder) {
                val isSetupComplete = smbVpnDashboardCardBuilder.fetchVpnSetupComplete(false)
                val isVpnConnected = smbVpnDashboardCardBuilder.fetchVpnConnected()
                McLog.d(smbVpnDashboardCardBuilder.logTag, "isVpnSetup : $isSetupComplete, isVpnConnected : $isVpnConnected")

                if((isConnected != smbVpnDashboardCardBuilder.vpnConnected) || (isSetupComplete != smbVpnDashboardCardBuilder.vpnSetupComplete) ) {
                    smbVpnDashboardCardBuilder.vpnSetupComplete = isSetupComplete
                    changed = true
                }
            }
            if (changed) {
                smbVpnDashboardCardBuilder.refresh()
            }
        }

        override fun onReceive(context: Context?, intent: Intent?) {

            // A missing intent or extra counts as "DISCONNECTED", and any value other than
            // "CONNECTED" sets the cache to false.
            val eventType = intent?.getStringExtra("event_type") ?: "DISCONNECTED"
            // Swaps the cached flag under the builder's monitor and keeps the previous value for
            // applyVpnStatus.
            val oldState = synchronized(this@SMBVPNDashboardCardBuilderImpl) {
                val previous = vpnConnected
                vpnConnected = (eventType=="CONNECTED")
                previous
            }
            // The comparison and any refresh are handed to BackgroundWorker instead of running
            // inside onReceive.
            BackgroundWorker.submit {
                applyVpnStatus(this@SMBVPNDashboardCardBuilderImpl, oldState)
            }
        }
    }
}
