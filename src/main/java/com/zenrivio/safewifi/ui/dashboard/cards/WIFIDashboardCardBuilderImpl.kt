/*
 * Builds the dashboard cards for the Wi-Fi scan feature and keeps them in step with stored app
 * state. buildChangedFeatureCard first copies the scan flags from AppStateManager into fields,
 * then fills a ChangedFeatureCardBuilder. It adds four feature cards (scan recommended, location
 * permission, unsafe and open Wi-Fi alerts) plus the protection menu, update-protection and
 * discover-more cards. initialize registers this object as an OnDataChangeListener on the local
 * state manager and the Wi-Fi state manager, and cleanUp removes both registrations. Between those
 * calls, onDataChanged and onKeyStateChanged update the cached flags, move cards to COMPLETED and
 * call refresh so the dashboard rebuilds.
 */
package com.zenrivio.safewifi.ui.dashboard.cards

import android.app.Activity
import android.net.Uri

import androidx.navigation.NavController

import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardBuilder
import com.android.mcafee.dashboard.interfaces.DashboardFeatureCardCreator
import com.android.mcafee.dashboard.interfaces.FeatureActionDetail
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
import com.android.mcafee.dashboard.model.DiscoverMoreCard
import com.android.mcafee.dashboard.model.FeatureCard
import com.android.mcafee.dashboard.model.FeatureCardActionState
import com.android.mcafee.dashboard.model.ProtectionCardType
import com.android.mcafee.dashboard.model.ProtectionMenuCard
import com.android.mcafee.dashboard.model.UpdateProtectionCard
import com.android.mcafee.dashboard.model.helper.CardActionHandlerExpanded
import com.android.mcafee.dashboard.storage.DashboardCardStateStorage
import com.android.mcafee.dashboard.utils.DashboardCardBuilderHelper
import com.android.mcafee.dashboard.utils.DashboardCardUtils
import com.android.mcafee.dashboard.utils.DashboardCreateCardListener
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.OnDataChangeListener
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.dagger.WiFiUiComponentProvider
import com.zenrivio.safewifi.ui.storage.WifiStateManagerImpl
import com.zenrivio.safewifi.ui.utils.WifiUtils

import javax.inject.Inject

/**
 * Instances come from CREATOR, one per DashboardContext. Construction casts the application
 * context to WiFiUiComponentProvider, so any other application class makes the constructor throw
 * ClassCastException.
 */
class WIFIDashboardCardBuilderImpl(dashboardContext: DashboardContext) :
    DashboardFeatureCardBuilder(dashboardContext), OnDataChangeListener {

    /**
     * Cached copy of AppStateManager.isFirstTimeWifiScanDone. It stays false until
     * buildChangedFeatureCard or onKeyStateChanged reads the stored value. It can be written only
     * inside this class, and the scan-recommended listener, the protection menu card and
     * getProtectionMenuUri all read it.
     */
    internal var isFirstTimeWifiScanDone: Boolean = false
        private set
    /**
     * Cached copy of the auto-scan switch, refreshed at the same points as
     * isFirstTimeWifiScanDone. onKeyStateChanged compares against it to detect real changes.
     */
    private var autoWifiScanStatus: Boolean = false
    /**
     * Last results of updateWifiRiskyState and updateWifiUnsafeState, written only when
     * onDataChanged calls them with setLocal true.
     */
    private var wifiRiskyState: Boolean = false
    private var wifiUnsafeState: Boolean = false

    /**
     * mDashboardContext is set by the superclass constructor, which runs before these
     * initializers, so all three managers are ready when the init block runs.
     */
    private val appStateManager: AppStateManager = mDashboardContext.appStateManager
    private val appLocalStateManager: AppLocalStateManager = mDashboardContext.appLocalStateManager
    private val cardStateStorage: DashboardCardStateStorage = mDashboardContext.dashboardStateStorage

    /**
     * Filled by the inject call in init; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPermissionUtils: PermissionUtils
    /**
     * Supplies the last scan time and scan type, and is the second data source this builder
     * registers with in initialize.
     */
    private var wifiStateManager: WifiStateManagerImpl

    /**
     * Initializers run in textual order, so the managers above exist here but cardActionHandler,
     * declared below, is not yet assigned. Injection must come first because later card logic
     * reads mPermissionUtils.
     */
    init {
        (context.applicationContext as WiFiUiComponentProvider).wifiUIComponent.inject(this)
        wifiStateManager = WifiStateManagerImpl(context)
        // Publishes the feature's unlocked state under the WIFI_SCAN feature name;
        // onFeatureDataChanged repeats this whenever feature data changes.
        updateNotificationCardStatus()
    }

    /**
     * Click handler used only by the update-protection card. A click routes through
     * handleActionCTA to the Wi-Fi landing screen with the "wifi_scan" value, and returning true
     * marks the click as handled.
     */
    private val cardActionHandler: CardActionHandler =
        object : CardActionHandlerExpanded {
            override fun onCardClicked(
                activity: Activity,
                navController: NavController,
                arguments: CardActionData?
            ): Boolean {
                val cardId: CardContext =
                    WIFIDashboardCardContext.WIFI_UPDATE_PROTECTION_MENU_CARD.toCardContext(this)
                handleActionCTA(cardId, NavigationUri.WIFI_LANDING_SCREEN.uri, navController,
                    false, "wifi_scan")
                return true
            }
        }

    /**
     * Identifies the feature; updateNotificationCardStatus also uses its name as the key for the
     * notification card status.
     */
    override fun getFeature(): Feature {
        return Feature.WIFI_SCAN
    }

    /**
     * The builder itself handles no clicks and returns false; each card carries its own
     * CardAction.
     */
    override fun onCardClicked(
        activity: Activity,
        navController: NavController,
        arguments: CardActionData?
    ): Boolean {
        return false
    }

    /**
     * Yields null when the feature is not visible, otherwise a freshly built set of cards.
     */
    override fun getLatestChangedFeatureCard(): ChangedFeatureCard? {
        return buildChangedFeatureCard()
    }

    /**
     * Registers the same card slots as buildChangedFeatureCard but with no card content, giving
     * the dashboard a complete but empty set. Only the scan-recommended slot passes an explicit
     * null; the others rely on the builder's single-argument overloads.
     */
    override fun getEmptyChangedFeatureCard(): ChangedFeatureCard {
        return DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)
            .addFeatureCard(WIFIDashboardCardContext.WIFI_SCAN_RECOMMENDED, null)
            .addFeatureCard(WIFIDashboardCardContext.UNSAFE_WIFI_ALERT)
            .addFeatureCard(WIFIDashboardCardContext.OPEN_WIFI_ALERT)
            .addFeatureCard(WIFIDashboardCardContext.WIFI_LOCATION_PERMISSION)
            .setProtectionMenuCard(WIFIDashboardCardContext.WIFI_PROTECTION_MENU_CARD)
            .setUpdateProtectionMenuCard(WIFIDashboardCardContext.WIFI_UPDATE_PROTECTION_MENU_CARD)
            .setDiscoverMoreCard(WIFIDashboardCardContext.WIFI_DISCOVER_MORE_CARD)
            .build()
    }

    /**
     * The order matters: the flags are copied before any card is built, because the
     * scan-recommended listener and buildProtectionMenuCard read the cached fields rather than
     * AppStateManager.
     */
    private fun buildChangedFeatureCard(): ChangedFeatureCard? {
        // An invisible feature yields no card set at all, so callers must handle null.
        if (!isFeatureVisible()) {
            McLog.d(logTag, "Wifi not enabled")
            return null
        }
        val builder = DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)
        isFirstTimeWifiScanDone = appStateManager.isFirstTimeWifiScanDone
        autoWifiScanStatus = appStateManager.autoWifiScanStatus
        builder.addFeatureCard(WIFIDashboardCardContext.WIFI_SCAN_RECOMMENDED, buildScanRecommendedCard())
        builder.addFeatureCard(WIFIDashboardCardContext.WIFI_LOCATION_PERMISSION, buildLocationPermissionCard())
        builder.addFeatureCard(WIFIDashboardCardContext.UNSAFE_WIFI_ALERT, buildUnsafeWifiAlertCard())
        builder.addFeatureCard(WIFIDashboardCardContext.OPEN_WIFI_ALERT, buildOpenWifiAlertCard())
        val protectionMenuCard = buildProtectionMenuCard()
        McLog.d(logTag, "Protection menu Card:$protectionMenuCard")
        builder.setProtectionMenuCard(WIFIDashboardCardContext.WIFI_PROTECTION_MENU_CARD, protectionMenuCard)
        val updateProtectionCard = buildUpdateProtectionCard()
        McLog.d(logTag, "Update protection menu Card:$updateProtectionCard")
        builder.setUpdateProtectionMenuCard(
            WIFIDashboardCardContext.WIFI_UPDATE_PROTECTION_MENU_CARD, updateProtectionCard)
        builder.setDiscoverMoreCard(WIFIDashboardCardContext.WIFI_DISCOVER_MORE_CARD, buildDiscoverMoreCard())
        return builder.build()
    }

    /**
     * Each call creates a new CardContext for the scan-recommended slot. The card and its action
     * handler each get their own instance.
     */
    private fun getScanRecommendedContext(): CardContext {
        return WIFIDashboardCardContext.WIFI_SCAN_RECOMMENDED.toCardContext(this)
    }

    /**
     * Whether a card is produced is left to DashboardCardUtils.buildFeatureCard, which consults
     * the listener. Example: feature unlocked and first scan not yet done gives
     * cardRequiredToCreate true. Once the first scan is recorded it gives false, and
     * onKeyStateChanged also moves the existing card to COMPLETED.
     */
    private fun buildScanRecommendedCard(): FeatureCard? {
        val cardContext: CardContext = getScanRecommendedContext()
        return DashboardCardUtils.buildFeatureCard(
            mDashboardContext,
            cardContext, object : DashboardCreateCardListener {
                override fun cardRequiredToCreate(): Boolean {
                    // Reads the cached flag, so the result reflects the last snapshot, not the
                    // live stored value.
                    return isFeatureUnlocked() && !isFirstTimeWifiScanDone
                }

                override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {
                    return FeatureCard(
                        cardContext,
                        CardDetail(
                            getString(R.string.scan_recommended_title),
                            ""
                        ),
                        CardIllustrationDetail(R.drawable.ic_today_blue_bg_cta),
                        CardCategory.RECOMMENDED,
                        CardUICTAIndicator(
                            getCardColor(WIFIDashboardCardContext.WIFI_SCAN_RECOMMENDED),
                            CardDrawable(
                                R.drawable.ic_scan, getDrawable(R.drawable.ic_scan)
                            )
                        ),
                        cardActionState,
                        CardAction(
                            DashboardCardUriActionHandler(
                                NavigationUri.WIFI_LANDING_SCREEN.uri,
                                this@WIFIDashboardCardBuilderImpl,
                                getScanRecommendedContext(), true
                            )
                        )
                    )
                }

                override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder {
                    return this@WIFIDashboardCardBuilderImpl
                }
            })
    }

    /**
     * Target of the discover-more card's click.
     */
    private fun getScanHowToScanInfoUri(): Uri {
        return NavigationUri.WIFI_SCAN_HOW_TO_SCAN_INFO.uri
    }

    /**
     * Before the first scan the protection card opens the landing screen; after it, the card opens
     * the scan start screen directly.
     */
    private fun getProtectionMenuUri(): Uri {
        return if (isFirstTimeWifiScanDone) {
            NavigationUri.WIFI_SCAN_START_SCREEN.uri
        } else {
            NavigationUri.WIFI_LANDING_SCREEN.uri
        }
    }

    private fun getProtectionMenuContext(): CardContext {
        return WIFIDashboardCardContext.WIFI_PROTECTION_MENU_CARD.toCardContext(this)
    }

    /**
     * Returns null while the feature is locked, so exactly one of this card and the
     * update-protection card is non-null. Example: auto scan off, no first scan and a last scan
     * time of 0 gives a SETUP card with the scan prompt, an empty caption and no report. If any of
     * those three differs, it gives an ACTIVE card captioned with the last scan time and a status
     * report.
     */
    private fun buildProtectionMenuCard(): ProtectionMenuCard? {
        var isScanCTARequired = false
        if (!isFeatureUnlocked()) {
            return null
        }
        var caption = ""
        var report: CardReport? = null
        var cardDetail: CardActionDetailWithCaption? = null
        // All three conditions must hold; a recorded scan time alone is enough to switch to the
        // ACTIVE layout even if the first-scan flag is still false.
        if (!autoWifiScanStatus && !isFirstTimeWifiScanDone && wifiStateManager.getLastScanTime() == 0L) {
            isScanCTARequired = true
            cardDetail = CardActionDetailWithCaption(getString(R.string.wifi_scan_text))

        } else {
            caption = getLastScannedText()
            // This reads the live auto-scan value, not the cached field. With auto scan on, the
            // status comes from the current Wi-Fi state; with it off, it comes from the last
            // stored scan type, read through a newly created WifiStateManagerImpl.
            val statusText: String = if (appStateManager.autoWifiScanStatus) {
                getWifiStatusText(appLocalStateManager.wifiState)
            } else {
                getWifiStatusText(WifiStateManagerImpl(context).getLastScanType())
            }
            report = CardReport("", statusText)
        }
        val cardContext: CardContext = getProtectionMenuContext()
        return ProtectionMenuCard(
            cardContext,
            CardDetail(getString(R.string.dashboard_wifi_card_title), caption),
            null,
            CardUICTAIndicator(
                getCardColor(WIFIDashboardCardContext.WIFI_PROTECTION_MENU_CARD),
                null
            ),
            if (isScanCTARequired) ProtectionCardType.SETUP else ProtectionCardType.ACTIVE,
            report,
            cardDetail,
            null,
            CardAction(
                DashboardCardUriActionHandler(
                    getProtectionMenuUri(),
                    this, cardContext, false,
                    isFirstTimeWifiScanDone
                )
            )
        )
    }

    private fun getUpdateProtectionContext(): CardContext {
        return WIFIDashboardCardContext.WIFI_UPDATE_PROTECTION_MENU_CARD.toCardContext(this)
    }

    /**
     * The inverse of buildProtectionMenuCard: this card exists only while the feature is locked,
     * and its click goes through cardActionHandler.
     */
    private fun buildUpdateProtectionCard(): UpdateProtectionCard? {
        if (isFeatureUnlocked()) {
            return null
        }

        return UpdateProtectionCard(getUpdateProtectionContext(),
            CardDetail(getString(R.string.dashboard_wifi_card_title), ""),
            CardActionDetailWithCaption(getUpdateProtectionCaption()),
            CardUICTAIndicator(
                getCardColor(WIFIDashboardCardContext.WIFI_UPDATE_PROTECTION_MENU_CARD),
                null
            ),
            CardAction(cardActionHandler)
        )
    }

    /**
     * Inserts the time text that WifiUtils derives from the stored last scan time into the
     * scanned_with_extra format string.
     */
    private fun getLastScannedText(): String {
        val lastScanTime = wifiStateManager.getLastScanTime()
        val format = resources.getString(R.string.scanned_with_extra)
        return "${
            String.format(format,
                WifiUtils.getLastScanTime(context, lastScanTime))
        }"
    }

    private fun getLocationPermissionContext(): CardContext {
        return WIFIDashboardCardContext.WIFI_LOCATION_PERMISSION.toCardContext(this)
    }

    /**
     * The card is built only when isLocationCardRequired holds. Its click target depends on the
     * rationale flag: when it is set, the user is sent to the device settings setup route,
     * otherwise to the in-app permission request screen, both with the same two "false" arguments.
     */
    private fun buildLocationPermissionCard(): FeatureCard? {
        val cardContext: CardContext = getLocationPermissionContext()
        return DashboardCardUtils.buildFeatureCard(
            mDashboardContext,
            cardContext, object : DashboardCreateCardListener {
                override fun cardRequiredToCreate(): Boolean {
                    return isLocationCardRequired(cardContext)
                }

                override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {
                    return FeatureCard(cardContext,
                        CardDetail(
                            getString(R.string.vpn_learn_more_turn_on_loc),
                            ""),
                        CardIllustrationDetail(R.drawable.ic_today_blue_bg_cta),
                        CardCategory.URGENT_NEED_ATTENTION,
                        CardUICTAIndicator(
                            getCardColor(WIFIDashboardCardContext.WIFI_LOCATION_PERMISSION),
                            CardDrawable(
                                R.drawable.ic_illo0015_1,
                                getDrawable(R.drawable.ic_illo0015_1)
                            )
                        ),
                        cardActionState,
                        CardAction(
                            DashboardCardGetUriActionHandler(
                                this@WIFIDashboardCardBuilderImpl, cardContext,
                                object : DashboardCardGetUriActionHandler.DashboardGetNavUriListener {
                                    override fun handleOnActionClickAndGetNavUri(): Uri {
                                        return if (appStateManager.isLocationPermissionRationalEnabled) {
                                            NavigationUri.URI_LOCATION_PERMISSION_DEVICE_SETTINGS_SETUP.getUri(
                                                "false", "false")
                                        } else {
                                            NavigationUri.LOCATION_PERMISSION_REQUEST_SCREEN.getUri(
                                                "false", "false")
                                        }
                                    }
                                }, true, { eventId: Int ->
                                    if (CardEventId.ON_RESUME.eventId == eventId) {
                                        completeTriggeredAction(cardContext)
                                        refresh()
                                    }
                                }
                            )
                        )
                    )
                }

                override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder {
                    return this@WIFIDashboardCardBuilderImpl
                }
            })
    }
    /**
     * All four conditions must hold: feature unlocked, location permission off, VPN setup
     * complete, and the card id not in the locally removed list. Granting permission or dismissing
     * the card makes this false, which completeTriggeredAction relies on.
     */
    private fun isLocationCardRequired(cardContext: CardContext):Boolean{
        return isFeatureUnlocked() && !mPermissionUtils.isLocationPermissionEnabled() && appStateManager.vpnSetupComplete && !appLocalStateManager.getRemoveCards().contains(
            cardContext.cardId)
    }
    private fun getUnsafeWifiAlertContext(): CardContext {
        return WIFIDashboardCardContext.UNSAFE_WIFI_ALERT.toCardContext(this)
    }

    /**
     * The listener always answers false to cardRequiredToCreate; if DashboardCardUtils still
     * builds the card, a click opens the suggest-disconnect screen.
     */
    private fun buildUnsafeWifiAlertCard(): FeatureCard? {
        val cardContext: CardContext = getUnsafeWifiAlertContext()
        return DashboardCardUtils.buildFeatureCard(
            mDashboardContext, cardContext,
            object : DashboardCreateCardListener {
                override fun cardRequiredToCreate(): Boolean {
                    return false
                }

                override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {
                    return FeatureCard(
                        cardContext,
                        CardDetail(getString(R.string.unsafe_wifi_title), ""),
                        CardIllustrationDetail(R.drawable.ic_today_blue_bg_cta),
                        CardCategory.URGENT_NEED_ATTENTION,
                        CardUICTAIndicator(
                            getCardColor(WIFIDashboardCardContext.UNSAFE_WIFI_ALERT),
                            CardDrawable(
                                R.drawable.ic_illo0010,
                                getDrawable(R.drawable.ic_illo0010)
                            )
                        ),
                        cardActionState,
                        CardAction(
                            DashboardCardUriActionHandler(
                                NavigationUri.WIFI_SUGGEST_DISCONNECT.uri,
                                this@WIFIDashboardCardBuilderImpl, getUnsafeWifiAlertContext(), true
                            )
                        )
                    )
                }

                override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder {
                    return this@WIFIDashboardCardBuilderImpl
                }
            })
    }

    private fun getOpenWifiAlertContext(): CardContext {
        return WIFIDashboardCardContext.OPEN_WIFI_ALERT.toCardContext(this)
    }

    /**
     * As with the unsafe alert, the listener always answers false to cardRequiredToCreate. The
     * click target is worked out when the card is tapped.
     */
    private fun buildOpenWifiAlertCard(): FeatureCard? {
        val cardContext: CardContext = getOpenWifiAlertContext()
        return DashboardCardUtils.buildFeatureCard(
            mDashboardContext, cardContext,
            object : DashboardCreateCardListener {
                override fun cardRequiredToCreate(): Boolean {
                    return false
                }

                override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {
                    return FeatureCard(
                        cardContext,
                        CardDetail(getString(R.string.open_wifi_title), ""),
                        CardIllustrationDetail(R.drawable.ic_today_blue_bg_cta),
                        CardCategory.RECOMMENDED,
                        CardUICTAIndicator(
                            getCardColor(WIFIDashboardCardContext.OPEN_WIFI_ALERT),
                            CardDrawable(
                                R.drawable.ic_open_wifi,
                                getDrawable(R.drawable.ic_open_wifi)
                            )
                        ),
                        cardActionState,
                        CardAction(
                            DashboardCardGetUriActionHandler(
                                this@WIFIDashboardCardBuilderImpl,
                                getOpenWifiAlertContext(),
                                object : DashboardCardGetUriActionHandler.DashboardGetNavUriListener {
                                    override fun handleOnActionClickAndGetNavUri(): Uri {
                                        // The trigger channel is stored before routing, so every
                                        // tap from this card tags it as "open_wifi_alert"
                                        // whichever route follows.
                                        appStateManager.triggerChannel = "open_wifi_alert"
                                        // Routing: with VPN hidden, the user is offered a
                                        // disconnect. With VPN visible but locked, the
                                        // no-subscription intro opens. With VPN unlocked, the
                                        // condition check opens if the data disclosure was
                                        // accepted, and the open-Wi-Fi setup screen opens
                                        // otherwise.
                                        if (mDashboardContext.featureManager.isFeatureVisible(Feature.VPN)) {
                                            if (isFeatureUnlockedInternal(Feature.VPN)) {
                                                return if (appStateManager.vpnDataDisclosureAccepted) {
                                                    NavigationUri.VPN_CONDITION_CHECK.uri
                                                } else {
                                                    NavigationUri.VPN_OPEN_WIFI_SETUP_SCREEN.uri
                                                }
                                            } else {
                                                return NavigationUri.URI_VPN_NO_SUBSCRIPTION_INTRO_FRAGMENT.uri
                                            }
                                        } else {
                                            return NavigationUri.WIFI_SUGGEST_DISCONNECT.uri
                                        }
                                    }
                                },
                                true)))
                }

                override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder {
                    return this@WIFIDashboardCardBuilderImpl
                }
            })
    }

    /**
     * Shown only while the feature is unlocked; null otherwise.
     */
    private fun buildDiscoverMoreCard(): DiscoverMoreCard? {
        val cardContext = getDiscoverMoreContext()
        if (isFeatureUnlocked()) {
            return DiscoverMoreCard(
                cardContext,
                getString(R.string.discover_more_wifi_card_title),
                CardDetail(
                    getString(R.string.discover_more_wifi_card_sub_title),
                    getString(R.string.discover_more_wifi_card_desc)
                ),
                CardActionDetailWithCaption(getString(R.string.is_my_network_safe)),
                CardAction(DashboardCardGetUriActionHandler(
                    this, cardContext,
                    object : DashboardCardGetUriActionHandler.DashboardGetNavUriListener {
                        override fun handleOnActionClickAndGetNavUri(): Uri {
                            // The click time is recorded in card state storage before navigation,
                            // keyed by this card's id.
                            cardStateStorage.setCardClickedTime(cardContext.cardId)
                            return getScanHowToScanInfoUri()
                        }
                    }, false)))
        } else {
            return null
        }
    }

    private fun getDiscoverMoreContext(): CardContext {
        return WIFIDashboardCardContext.WIFI_DISCOVER_MORE_CARD.toCardContext(this)
    }

    /**
     * Listeners are registered only when the superclass initialization succeeds, so a failed
     * initialize leaves no registrations for cleanUp to undo.
     */
    override fun initialize(): Boolean {
        val result = super.initialize()
        if (!result) {
            return false
        }
        appLocalStateManager.register(this)
        wifiStateManager.register(this)
        return isInitialized
    }

    /**
     * Unregistering is guarded by isInitialized to mirror initialize; the superclass cleanup runs
     * last, after both listeners are removed.
     */
    override fun cleanUp() {
        if (isInitialized) {
            appLocalStateManager.unregister(this)
            wifiStateManager.unregister(this)
        }
        super.cleanUp()
    }

    /**
     * Reports to the local state manager, under the feature name, whether the feature is unlocked.
     */
    private fun updateNotificationCardStatus() {
        DashboardCardUtils.updateNotificationCardDisplayStatus(appLocalStateManager,
            getFeature().name, isFeatureUnlocked())
    }

    // Wi-Fi state 3 is risky, 2 is unsafe
    private fun updateWifiRiskyState(setLocal: Boolean): Boolean {
        // An active VPN connection cancels the risky state, so state 3 with VPN connected counts
        // as not risky.
        val isRisky = appLocalStateManager.wifiState == 3 && !appLocalStateManager.isVPNConnected()
        // With setLocal false, the check leaves the cached field untouched and only returns the
        // result.
        if (setLocal) {
            wifiRiskyState = isRisky
        }
        return isRisky
    }

    /**
     * Only state 2 counts as unsafe; the VPN connection is not considered here.
     */
    private fun updateWifiUnsafeState(setLocal: Boolean): Boolean {
        val isUnSafe = appLocalStateManager.wifiState == 2
        if (setLocal) {
            wifiUnsafeState = isUnSafe
        }
        return isUnSafe
    }

    /**
     * Maps a card slot to its normal and pressed colors. The protection and update-protection
     * cards share one pair, and the two alerts share another. Every other slot, such as scan
     * recommended or location permission, keeps the recommended-card pair set as the default.
     */
    private fun getCardColor(cardContext: WIFIDashboardCardContext): CardColor {
        var bgColor = R.color.dashboard_wifi_recommended_card_color_normal
        var fgColor = R.color.dashboard_wifi_recommended_card_color_pressed
        when (cardContext) {
            WIFIDashboardCardContext.WIFI_PROTECTION_MENU_CARD,
            WIFIDashboardCardContext.WIFI_UPDATE_PROTECTION_MENU_CARD -> {
                bgColor = R.color.dashboard_wifi_protection_card_color_normal
                fgColor = R.color.dashboard_wifi_protection_card_color_pressed
            }
            WIFIDashboardCardContext.OPEN_WIFI_ALERT,
            WIFIDashboardCardContext.UNSAFE_WIFI_ALERT -> {
                bgColor = R.color.dashboard_open_wifi_card_color_normal
                fgColor = R.color.dashboard_open_wifi_card_color_pressed
            }
            else -> {}
        }
        // Color resource ids are resolved to color values here, each time a card is built.
        return CardColor(getColor(bgColor), getColor(fgColor))
    }

    /**
     * A null map is ignored entirely. Any listed key sets a pending refresh. Whenever Wi-Fi is no
     * longer risky or unsafe, the matching alert is moved to COMPLETED. Example: a map with
     * "isVpnConnected" while the state is 3 and the VPN is now up gives not-risky, so the open
     * alert is moved; if that move returns true, the pending refresh is cleared.
     */
    override fun onDataChanged(dataMap: Map<String, Any>?) {
        dataMap?.let {
            var refresh = false
            if (dataMap.containsKey("addLocalCard") ||
                dataMap.containsKey("removeLocalCard") ||
                dataMap.containsKey("addRemovedCard") ||
                dataMap.containsKey("isVpnConnected") ||
                dataMap.containsKey("key_last_scan_ssid") ||
                dataMap.containsKey("key_last_scan_type") ||
                dataMap.containsKey("key_last_scan_time")) {
                refresh = true
            }
            // This check runs on every data change, including ones that carry none of the listed
            // keys.
            if (!updateWifiRiskyState(true)) {
                if (DashboardCardBuilderHelper.moveFeatureCardActionState(
                        getOpenWifiAlertContext(), this, FeatureCardActionState.COMPLETED)) {
                    refresh = false
                }
            }
            if (!updateWifiUnsafeState(true)) {
                if (DashboardCardBuilderHelper.moveFeatureCardActionState(
                        getUnsafeWifiAlertContext(), this, FeatureCardActionState.COMPLETED)) {
                    refresh = false
                }
            }
            // This runs after the alert checks, so a completed location action forces a refresh
            // that the alert moves cannot clear.
            if (completeTriggeredAction(getLocationPermissionContext())) {
                refresh = true
            }
            if (refresh) {
                refresh()
            }
        }
    }

    /**
     * Returns true only when the card has a stored action detail in the TRIGGERED state and the
     * location card is no longer required. In that case the detail is rewritten as COMPLETED. The
     * requirement check is always the location card's, whatever context is passed.
     */
    private fun completeTriggeredAction(cardContext: CardContext): Boolean {
        var isTriggeredCompleted = false
        val actionDetail: FeatureActionDetail? = getActionDetail(cardContext)
        if (actionDetail != null && !isLocationCardRequired(cardContext) && FeatureCardActionState.TRIGGERED === actionDetail.featureCardActionState) {
            addActionDetail(cardContext, FeatureCardActionState.COMPLETED)
            isTriggeredCompleted = true
        }
        return isTriggeredCompleted
    }

    /**
     * The superclass watches these keys and calls onKeyStateChanged when one of them changes.
     */
    override fun getKeyListToMonitor(): List<String> {
        return monitoredKeys
    }

    /**
     * Each branch acts only on a real change of the cached value. A flag turning true tries to
     * move the scan-recommended card to COMPLETED, and refreshes only if that move returns false.
     * A flag turning false always refreshes so the card can reappear.
     */
    override fun onKeyStateChanged(key: String) {
        var needRefresh = false
        when (key) {
            AppStateManager.Config.IS_FIRST_TIME_WIFI_SCAN_DONE.key -> {
                val state = appStateManager.isFirstTimeWifiScanDone
                if (isFirstTimeWifiScanDone != state) {
                    isFirstTimeWifiScanDone = state
                    if (isFirstTimeWifiScanDone) {
                        if (!DashboardCardBuilderHelper.moveFeatureCardActionState(
                                getScanRecommendedContext(), this, FeatureCardActionState.COMPLETED)) {
                            needRefresh = true
                        }
                    } else {
                        needRefresh = true
                    }
                    if (needRefresh) {
                        refresh()
                    }
                }
            }
            AppStateManager.Config.WIFI_AUTO_SCAN_SWITCH_STATUS.key -> {
                val state = appStateManager.autoWifiScanStatus
                if (autoWifiScanStatus != state) {
                    autoWifiScanStatus = state
                    if (autoWifiScanStatus) {
                        if (!DashboardCardBuilderHelper.moveFeatureCardActionState(
                                getScanRecommendedContext(), this, FeatureCardActionState.COMPLETED)) {
                            needRefresh = true
                        }
                    } else {
                        needRefresh = true
                    }
                    if (needRefresh) {
                        refresh()
                    }
                }
            }
            // A VPN connection change can complete the location permission action, which then
            // requires a refresh.
            AppStateManager.Config.VPN_CONNECTED.key -> {
                if (completeTriggeredAction(getLocationPermissionContext())) {
                    needRefresh = true
                }
                if (needRefresh) {
                    refresh()
                }
            }
        }
    }

    /**
     * The notification status is updated before the superclass handles the new feature data, so
     * the status reflects the current unlock state.
     */
    override fun onFeatureDataChanged(dataMap: Map<String, *>?) {
        updateNotificationCardStatus()
        super.onFeatureDataChanged(dataMap)
    }

    companion object {
        /**
         * The three AppStateManager keys that drive onKeyStateChanged; other keys reach no branch
         * there.
         */
        private val monitoredKeys: List<String> = listOf(
            AppStateManager.Config.IS_FIRST_TIME_WIFI_SCAN_DONE.key,
            AppStateManager.Config.WIFI_AUTO_SCAN_SWITCH_STATUS.key,
            AppStateManager.Config.VPN_CONNECTED.key
        )
        /**
         * Factory through which the dashboard obtains a new builder for a given DashboardContext.
         */
        val CREATOR: DashboardFeatureCardCreator = object : DashboardFeatureCardCreator {
            override fun createFeatureCardBuilder(dashboardContext: DashboardContext): DashboardFeatureCardBuilder {
                return WIFIDashboardCardBuilderImpl(dashboardContext)
            }
        }
    }

    // Wi-Fi state 2 is unsafe, 3 is risky unless VPN is connected
    private fun getWifiStatusText(wifiStatus: Int): String {
        // Any other value, including 3 while the VPN is connected, falls through to the safe text.
        // Example: state 3 with VPN connected gives scan_status_safe.
        var statusTextResId: Int = R.string.scan_status_safe
        if (wifiStatus == 2) {
            statusTextResId = R.string.scan_status_unsafe
        } else if (wifiStatus == 3 &&
            !appLocalStateManager.isVPNConnected()) {
            statusTextResId = R.string.scan_status_risky
        }
        return getString(statusTextResId)
    }

    /**
     * Suffix this builder supplies for its log tag.
     */
    override fun getLogPostFix(): String {
        return "wifi"
    }

}
