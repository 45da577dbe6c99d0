/*
 * Builds the small-business Wi-Fi section of the dashboard: a feature card, a protection menu
 * card, an update-protection card and a discover-more card, packed into one ChangedFeatureCard.
 * Whether the feature card exists depends on showCard. refreshShowCardState derives it from the
 * first WIFI_SCAN command in the stored SMB command JSON whose setting still differs from the
 * app's current state. Changes to the monitored app-state keys, data-change callbacks from the
 * registered managers, and onResume all recompute showCard. They then try to move the feature card
 * between NONE and COMPLETED, and fall back to a full refresh when that move fails. initialize
 * registers the listeners that cleanUp removes. The firstTimeScanDone and autoScanEnabled
 * snapshots are taken on initialize and on each rebuild.
 */
package com.zenrivio.safewifi.ui.dashboard.cards

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import com.android.mcafee.common.utils.VectorName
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
import com.android.mcafee.dashboard.utils.DashboardCardUtils
import com.android.mcafee.dashboard.utils.DashboardCreateCardListener
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.OnDataChangeListener
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.util.ResponseModelConverterUtil
import com.zenrivio.android.debug.McLog
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.analytics.WIFIDashboardAnalytics
import com.zenrivio.safewifi.ui.dagger.WiFiUiComponentProvider
import com.zenrivio.safewifi.ui.storage.WifiStateManagerImpl
import com.zenrivio.safewifi.ui.utils.WifiUtils
import javax.inject.Inject

/**
 * Serves as the card builder for Feature.WIFI_SCAN and also as the OnDataChangeListener that
 * initialize registers with the local and Wi-Fi state managers, so their changes come back through
 * onDataChanged.
 */
class SMBWIFIDashboardCardBuilderImpl(dashboardContext: DashboardContext) : DashboardFeatureCardBuilder(dashboardContext),
        OnDataChangeListener {

    companion object {
        /**
         * Factory exposed through CREATOR; each call makes a new builder bound to the given
         * dashboard context, so no builder state is shared between contexts.
         */
        private val creator = object : DashboardFeatureCardCreator {
            override fun createFeatureCardBuilder(dashboardContext: DashboardContext):
                    DashboardFeatureCardBuilder {
                return SMBWIFIDashboardCardBuilderImpl(dashboardContext)
            }
        }

        /**
         * App-state keys returned by getKeyListToMonitor; each one has its own branch in
         * onKeyStateChanged, and a key added here without a matching branch there is ignored.
         */
        private val keysToMonitor: List<String> =
            listOf<String>(AppStateManager.Config.IS_FIRST_TIME_WIFI_SCAN_DONE.key,
                    AppStateManager.Config.WIFI_AUTO_SCAN_SWITCH_STATUS.key,
                    AppStateManager.Config.SMB_CARD_IDS.key)

        val CREATOR: DashboardFeatureCardCreator
            get() = creator
    }

    /**
     * Filled by the injection in the first init block, before any card or handler runs; the
     * location-permission checks in createCard, wifiScanRedirectUri and isSettingChangeRelevant
     * all depend on it.
     */
    @Inject
    lateinit var mPermissionUtils: PermissionUtils

    /**
     * Snapshot of the first-scan flag taken in initialize and buildChangedFeatureCard;
     * getWifiScanTargetUri, the protection menu card and click analytics read this copy, not the
     * live app-state value.
     */
    private var firstTimeScanDone = false
    private var autoScanEnabled = false
    /**
     * True while a relevant WIFI_SCAN command is pending; only refreshShowCardState writes it, and
     * it must be refreshed before cardRequiredToCreate in buildFeatureCard reads it.
     */
    private var showCard = false
    private val appStateManager: AppStateManager

    /**
     * Runs before the property initializers that follow it, so mPermissionUtils is injected before
     * anything else is set up; the application context must implement WiFiUiComponentProvider or
     * the cast throws.
     */
    init {
         (context.applicationContext as WiFiUiComponentProvider).wifiUIComponent.inject(this)
    }

    /**
     * These four fields are assigned in the init block at the end of the class, which runs after
     * this injection block and after updateProtectionActionHandler is created.
     */
    private val dashboardStateStorage: DashboardCardStateStorage
    private val appLocalStateManager: AppLocalStateManager
    private var wifiStateManager: WifiStateManagerImpl
    /**
     * Click handler for the update-protection card: it routes the click through handleActionCTA
     * with the update-protection context and the landing-screen URI, and always returns true.
     */
    private val updateProtectionActionHandler: CardActionHandler = object :
            CardActionHandlerExpanded {
        override fun onCardClicked(
            activity: Activity,
            navController: NavController,
            arguments: CardActionData?
        ): Boolean {
            handleActionCTA(
                WIFIDashboardCardContext.WIFI_UPDATE_PROTECTION_MENU_CARD.toCardContext(this),
                NavigationUri.WIFI_LANDING_SCREEN.getUri(),
                navController,
                false,
                "wifi_scan"
            )
            return true
        }
    }
    /**
     * Assigned in the final init block because its handler needs the Wi-Fi scan card context built
     * from this builder.
     */
    private val featureCardActionHandler: CardActionHandler

    override fun getFeature(): Feature = Feature.WIFI_SCAN

    /**
     * Builds the small business changed feature card
     * @return ChangedFeatureCard|null return null if feature is not visible
     */
    private fun buildChangedFeatureCard(): ChangedFeatureCard? {
        // Without a visible feature, no sub-card is built and the dashboard receives null rather
        // than a container of empty slots.
        if (!isFeatureVisible()) {
            McLog.d(logTag, "Wifi not enabled")
            return null
        }
        val builder: DashboardCardBuilderHelper.ChangedFeatureCardBuilder =
                DashboardCardBuilderHelper
                        .ChangedFeatureCardBuilder(this)

        // The snapshots are refreshed before any sub-card is built, because the protection menu
        // card and getWifiScanTargetUri read these fields rather than the app state.
        firstTimeScanDone = appStateManager.isFirstTimeWifiScanDone
        autoScanEnabled = appStateManager.autoWifiScanStatus

        // Each sub-card may be null, yet it is still passed to the helper together with its
        // context; these are the same four contexts, in the same order, that
        // getEmptyChangedFeatureCard uses.
        var featureCard: FeatureCard? = buildFeatureCard()
        McLog.d(logTag, "Wifi card feature card $featureCard")
        builder.addFeatureCard(WIFIDashboardCardContext.WIFI_SCAN_SMB, featureCard)
        var protectionMenuCard: ProtectionMenuCard? = buildProtectionMenuCard()
        McLog.d(logTag, "Protection menu Card:$protectionMenuCard")
        builder.setProtectionMenuCard(
            WIFIDashboardCardContext.WIFI_PROTECTION_MENU_CARD, protectionMenuCard
        )
        var updateProtectionMenuCard: UpdateProtectionCard? = buildUpdateProtectionCard()
        McLog.d(logTag, "Update protection menu Card:$updateProtectionMenuCard")

        builder.setUpdateProtectionMenuCard(WIFIDashboardCardContext.WIFI_UPDATE_PROTECTION_MENU_CARD,updateProtectionMenuCard)

        var discoverMoreCard: DiscoverMoreCard? = buildDiscoverMoreCard()
        McLog.d(logTag, "Wifi card discoverMoreCard $discoverMoreCard")
        builder.setDiscoverMoreCard(WIFIDashboardCardContext.WIFI_DISCOVER_MORE_CARD, discoverMoreCard)


        McLog.d(
            logTag,
            "wifi getFeature card internal " + builder.build().featureCardsWithContext
        )
        return builder.build()
    }

    override fun getLogPostFix(): String = "smbWifiCard"

    override fun getKeyListToMonitor(): List<String> = keysToMonitor

    override fun getLatestChangedFeatureCard(): ChangedFeatureCard? {
        return buildChangedFeatureCard()
    }

    /**
     * Triggers a full refresh when the map carries any of the seven listed keys; a null map, or
     * one holding none of them, changes nothing.
     */
    override fun onDataChanged(dataMap: Map<String, Any>?) {
        if (dataMap != null
            && (dataMap.containsKey("addLocalCard")
                    || dataMap.containsKey("removeLocalCard")
                    || dataMap.containsKey("addRemovedCard")
                    || dataMap.containsKey("isVpnConnected")
                    || dataMap.containsKey("key_last_scan_ssid") ||
                    dataMap.containsKey("key_last_scan_type") ||
                    dataMap.containsKey("key_last_scan_time"))
        ) {
            refresh()
        }
    }

    override fun onKeyStateChanged(key: String) {
        // Each branch first recomputes showCard. The scan-done and auto-scan branches act only
        // when no relevant command remains, and they move the feature card to COMPLETED. The
        // SMB_CARD_IDS branch acts only when a command is pending, and it moves the card back to
        // NONE. Whenever moveFeatureCardActionState returns false, a full refresh rebuilds the
        // cards instead.
        when (key) {
            AppStateManager.Config.IS_FIRST_TIME_WIFI_SCAN_DONE.key -> {
                //First Time Scan Status changed to true from false
                //Change feature state from show to complete
                refreshShowCardState()
                McLog.d(logTag, "Wifi firstTimeScan completed showCard is $showCard")
                // Example: the pending command is ENABLED with value true, and the first scan has
                // just finished with location permission granted. isSettingChangeRelevant now
                // yields false, so showCard is false and the card moves to COMPLETED.
                if (!showCard) {
                    val cardContext: CardContext = getWifiScanCardContext()
                    val cardRefreshed: Boolean = DashboardCardBuilderHelper
                        .moveFeatureCardActionState(
                            cardContext,
                            this, FeatureCardActionState.COMPLETED
                        )
                    if (!cardRefreshed) {
                        McLog.d(
                            logTag,
                            " Wifi card refresh in firstTimeScan " + "completed method" + " $showCard"
                        )
                        refresh()
                    }
                }
            }

            AppStateManager.Config.WIFI_AUTO_SCAN_SWITCH_STATUS.key -> {
                refreshShowCardState()
                //Change feature state from show to complete
                McLog.d(logTag, "Wifi auto feature completed showCard is $showCard")
                if (!showCard) {
                    val cardContext: CardContext = getWifiScanCardContext()
                    val cardRefreshed: Boolean = DashboardCardBuilderHelper
                        .moveFeatureCardActionState(cardContext,
                            this, FeatureCardActionState.COMPLETED)
                    if (!cardRefreshed) {
                        McLog.d(
                            logTag,
                            " Wifi card refresh in autoFeature " + "completed method" + " $showCard"
                        )
                        refresh()
                    }
                }
            }

            AppStateManager.Config.SMB_CARD_IDS.key -> {
                run {
                    refreshShowCardState()
                    //new command has come
                    //Change feature state from complete to show
                    McLog.d(logTag, "new command for wifi $showCard")
                    if (showCard) {
                        var cardContext: CardContext = getWifiScanCardContext()
                        val cardRefreshed: Boolean = DashboardCardBuilderHelper
                            .moveFeatureCardActionState(cardContext, this, FeatureCardActionState.NONE)
                        if (!cardRefreshed) {
                            McLog.d(
                                logTag,
                                " Wifi card refresh in newCommand " + "added method" + " $showCard"
                            )
                            refresh()
                        }
                    }
                }
            }
        }
    }

    private fun refreshShowCardState() {
        // Any exception while reading or parsing the command JSON counts as no pending command, so
        // cardRequiredToCreate then returns false and the feature card is not created.
        showCard = try {
            hasPendingWifiScanCommand()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Picks a normal and pressed colour pair by context. The protection and update-protection
     * cards share one pair, and the open and unsafe alerts share another. Every other context,
     * WIFI_SCAN_SMB included, keeps the recommended-card pair.
     */
    private fun getCardColor(cardContext: WIFIDashboardCardContext): CardColor {
        var colorId = R.color.dashboard_wifi_recommended_card_color_normal
        var colorPress = R.color.dashboard_wifi_recommended_card_color_pressed
        when (cardContext) {
            WIFIDashboardCardContext.WIFI_PROTECTION_MENU_CARD, WIFIDashboardCardContext.WIFI_UPDATE_PROTECTION_MENU_CARD -> {
                colorId = R.color.dashboard_wifi_protection_card_color_normal
                colorPress = R.color.dashboard_wifi_protection_card_color_pressed
            }
            WIFIDashboardCardContext.OPEN_WIFI_ALERT, WIFIDashboardCardContext.UNSAFE_WIFI_ALERT -> {
                colorId = R.color.dashboard_open_wifi_card_color_normal
                colorPress = R.color.dashboard_open_wifi_card_color_pressed
            }
            else -> {}
        }
        return CardColor(getColor(colorId),getColor(colorPress) )
    }

    private fun getDiscoverMoreCardContext(): CardContext{
        return WIFIDashboardCardContext.WIFI_DISCOVER_MORE_CARD.toCardContext(this)
    }

    /**
     * Built only when the feature is unlocked, the same condition the protection menu card uses
     * and the opposite of the update-protection card's, so at most one of those two is built on a
     * rebuild.
     */
    private fun buildDiscoverMoreCard(): DiscoverMoreCard? {
        val wifiscanCardContext = getDiscoverMoreCardContext()
        if (!isFeatureUnlocked()) {
            return null
        }
        return DiscoverMoreCard(
            wifiscanCardContext,
            getString(R.string.discover_more_wifi_card_title),
            CardDetail(getString(R.string.discover_more_wifi_card_sub_title),
                getString(R.string.discover_more_wifi_card_desc)),
            CardActionDetailWithCaption(getString(R.string.discover_more_wifi_card_cta)),
            CardAction(DashboardCardGetUriActionHandler(this,
                wifiscanCardContext, object: DashboardCardGetUriActionHandler.
                DashboardGetNavUriListener{
                // Records the click time under this card's id before choosing the destination.
                // That destination is the scan start screen once the cached first scan flag is
                // set, and the landing screen otherwise.
                override fun handleOnActionClickAndGetNavUri(): Uri {
                    dashboardStateStorage.setCardClickedTime(wifiscanCardContext.cardId)
                    return getWifiScanTargetUri()
                }
            }, false))
        )
    }

    /**
     * Built only when the feature is unlocked; the local showCard shadows the field of the same
     * name, so the pending-command flag is left untouched here. Before the first scan, the card is
     * in SETUP state with a scan caption and an empty description. Afterwards it is ACTIVE, with
     * the last-scan text as description and a status line from getScanStatusText.
     */
    private fun buildProtectionMenuCard(): ProtectionMenuCard? {
        //create WiFi Protection Card
        var showCard = isFeatureUnlocked()

        if (!showCard) {
            return null
        }
        //Show protection card
        var captionCTA: CardActionDetailWithCaption? = null
        var statusIndicator: CardReport? = null
        //show different title,description,status for Card
        var protectionCardStateType = ProtectionCardType.ACTIVE
        var title = ""
        if (!firstTimeScanDone) {
            captionCTA = CardActionDetailWithCaption(
                ctaCaption = getString(R.string.wifi_scan_text)
            )
            protectionCardStateType = ProtectionCardType.SETUP
        } else {
            title = getLastScanText()
            statusIndicator = CardReport("", getScanStatusText())
        }
        // Uses the protection menu card context. getWifiScanTargetUri is evaluated here at build
        // time, so the click destination follows firstTimeScanDone as it was then and only changes
        // on the next rebuild.
        val wifiProtectionCardContext = defaultCardContext
        val c = ProtectionMenuCard(
            wifiProtectionCardContext,
            CardDetail(title = getString(R.string.dashboard_wifi_card_title),
                description = title),
            null,
            CardUICTAIndicator(cardColor = getCardColor(WIFIDashboardCardContext.WIFI_PROTECTION_MENU_CARD), null),
            protectionCardStateType,
            statusIndicator,
            captionCTA,
            null,
            CardAction(
                actionHandler = DashboardCardUriActionHandler(
                    navUri = getWifiScanTargetUri(), builder = this,
                    cardContext = wifiProtectionCardContext, actionDetail = false
                )
            ),
        )
        return c
    }

    /**
     * Built only when the feature is locked, the inverse of the protection menu card; its
     * description is empty and its caption comes from getUpdateProtectionCaption.
     */
    private fun buildUpdateProtectionCard(): UpdateProtectionCard? {
        var showCard: Boolean
        showCard = isFeatureUnlocked()
        if (showCard) {
            return null
        }

            val uCard: UpdateProtectionCard? = UpdateProtectionCard(
                cardContext = getUpdateProtectionCardContext(),
                cardDetail = (CardDetail(
                    getString(R.string.dashboard_wifi_card_title),
                    ""
                )),
                cardActionDetailWithCaption = (CardActionDetailWithCaption(getUpdateProtectionCaption())), uiCTAIndicator = (CardUICTAIndicator(
                    getCardColor(
                        WIFIDashboardCardContext.WIFI_UPDATE_PROTECTION_MENU_CARD
                    ), null
                )),
                cardAction = (CardAction(actionHandler = updateProtectionActionHandler))
            )
            return uCard

    }

    /**
     * Delegates to DashboardCardUtils with a listener. cardRequiredToCreate decides whether the
     * card exists, requiring both a visible feature and showCard. createCard then builds it for
     * whatever action state the utility passes in.
     */
    private fun buildFeatureCard(): FeatureCard? {
        val featureCardContext = getWifiScanCardContext()

        return DashboardCardUtils.buildFeatureCard(
            mDashboardContext,
            featureCardContext, object : DashboardCreateCardListener {
                override fun cardRequiredToCreate(): Boolean {
                    McLog.d(logTag, "Wifi card show condition $showCard")
                    return isFeatureVisible() && showCard
                }

                override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder {
                    return this@SMBWIFIDashboardCardBuilderImpl
                }

                override fun createCard(cardActionState: FeatureCardActionState):
                        FeatureCard {
                    //check if it is first scan
                    //for first time scan show normal text for stat
                    var locationPermissionAndfirstTimeScanDone: Boolean
                    var resource: Int

                    // Reads the live first-scan flag, not the snapshot. With location permission
                    // and a finished first scan, the title is smb_auto_wifi_card_desc; otherwise
                    // it is smb_wifi_card_desc. For example, permission granted but no scan yet
                    // gives smb_wifi_card_desc.
                    locationPermissionAndfirstTimeScanDone = mPermissionUtils.isLocationPermissionEnabled()
                            && appStateManager.isFirstTimeWifiScanDone

                    resource = if (locationPermissionAndfirstTimeScanDone) {
                        R.string.smb_auto_wifi_card_desc
                    } else {
                        R.string.smb_wifi_card_desc
                    }

                    return FeatureCard(
                        cardContext = featureCardContext,
                        cardDetail = CardDetail(
                            title = getString(resource),
                            description = ""
                        ),
                        cardIllustrationDetail = CardIllustrationDetail(
                            indicatorIcon = R.drawable.ic_today_blue_bg_cta
                        ), category = CardCategory.SMALL_BUSINESS,
                        uiCTAIndicator =
                        CardUICTAIndicator(cardColor=getCardColor(WIFIDashboardCardContext.WIFI_SCAN_SMB),
                            ctaIndicatorIcon = CardDrawable(
                                drawableResId = R.drawable.ic_scan,
                                getDrawable(R.drawable.ic_scan)
                            )), featureCardActionState = cardActionState,
                        cardAction = CardAction(actionHandler = featureCardActionHandler)
                    )
                }

            }
        )
    }

    /**
     * returns the last scan time text
     */
    private fun getLastScanText(): String {
        // Fills the scanned_with_extra template with the last-scan time that WifiUtils formats
        // from the value held by WifiStateManagerImpl.
        val contentOption = resources.getString(R.string.scanned_with_extra)
        return String.format(
            contentOption, WifiUtils.getLastScanTime(context, wifiStateManager.getLastScanTime())
        )
    }

    /**
     * returns text for scan status
     */
    private fun getScanStatusText(): String {
        // Starts from safe. wifiState 2 selects unsafe, while 3 selects risky only when no VPN is
        // connected, so state 3 with a VPN still shows safe. Any other state value also shows
        // safe.
        var statusResource = R.string.scan_status_safe
        when (appLocalStateManager.wifiState) {
            2 -> statusResource = R.string.scan_status_unsafe
            3 ->
                if (!appLocalStateManager.isVPNConnected()) {
                    statusResource = R.string.scan_status_risky
                }
        }
        return getString(statusResource)
    }

    private fun getUpdateProtectionCardContext(): CardContext {
        return WIFIDashboardCardContext.WIFI_UPDATE_PROTECTION_MENU_CARD.toCardContext(this)
    }

    private fun getWifiScanCardContext(): CardContext {
        return WIFIDashboardCardContext.WIFI_SCAN_SMB.toCardContext(this)
    }

    /**
     * Destination for feature-card clicks, read live from the app state rather than from the
     * firstTimeScanDone snapshot. It is the setting fragment when location permission is granted
     * and the first scan is done, and the landing screen otherwise.
     */
    val wifiScanRedirectUri: Uri
        get() = if (mPermissionUtils.isLocationPermissionEnabled() && appStateManager.isFirstTimeWifiScanDone
        ) {
            NavigationUri.URI_WIFI_SETTING_FRAGMENT.getUri()
        } else {
            NavigationUri.WIFI_LANDING_SCREEN.getUri()
        }

    /**
     * Return uri for Landing screen if first time scan not done else return uri for scan screen
     */
    private fun getWifiScanTargetUri(): Uri {
        return if(firstTimeScanDone)
            NavigationUri.WIFI_SCAN_START_SCREEN.getUri()
        else
            NavigationUri.WIFI_LANDING_SCREEN.getUri()
    }

    /**
     * handles analytics for click on different scan cards
     */
    private fun handleScanCardAnalytics(cardId: String) {
        // Only three card ids post analytics, and the protection menu card posts only while the
        // cached first-scan flag is false; any other id posts nothing.
        if (cardId == WIFIDashboardCardContext.UNSAFE_WIFI_ALERT.cardId) {
            WIFIDashboardAnalytics.postActionCardUnSafeWiFiAnalytics()
        } else if (cardId == WIFIDashboardCardContext.WIFI_SCAN_RECOMMENDED.cardId) {
            WIFIDashboardAnalytics.postActionCardScanWiFiAnalytics()
        } else if (cardId == WIFIDashboardCardContext.WIFI_PROTECTION_MENU_CARD.cardId
            && !isFirstTimeWifiScanDone()) {
            WIFIDashboardAnalytics.postActionWifiScanProtectionMenuAnalytics();
        }
    }


    /**
     * Check if provided values are not same as already saved in app state manager
     * @param settingId
     * @param settingValue value of the change WIFI setting based/enable auto/etc..
     */
    private fun isSettingChangeRelevant(settingId: String, settingValue: String): Boolean {
        // The id match ignores case. For ENABLED, the command value is compared with location
        // permission combined with first-scan-done; for AUTO, it is compared with the auto-scan
        // switch. A difference means the command is still relevant. Example: value "true" with
        // permission granted and no first scan gives true != false, which is relevant. Any value
        // other than "true", in any case, reads as false, and unknown ids return false.
        if (settingId.uppercase() == ResponseModelConverterUtil.SettingNames.ENABLED.name) {
            //get the enabled value from app state manager
            //enabled is supposed to be true when location permission is granted
            McLog.d(logTag, "server settingValue ${settingValue.toBoolean()} location Permissin ${mPermissionUtils.isLocationPermissionEnabled()} and firstScanCompleted ${appStateManager.isFirstTimeWifiScanDone}")
            return (settingValue.toBoolean()
                    != (mPermissionUtils.isLocationPermissionEnabled() && appStateManager.isFirstTimeWifiScanDone))
        } else if (settingId.uppercase() == ResponseModelConverterUtil.SettingNames.AUTO.name) {
            //get the auto value from app state manager
            return settingValue.toBoolean() != appStateManager.autoWifiScanStatus
        }
        return false
    }

    /**
     * Checks if the server has provided WIFI command with SMB flow and status either default or fetched
     */
    private fun hasPendingWifiScanCommand(): Boolean {
        // Only the first matching command counts: its vector name must equal WIFI_SCAN after
        // upper-casing, and its status must be DEFAULT or FETCHED. Later matches are ignored, and
        // when the JSON is empty or nothing matches, the result is false.
        val smbCommandJson = mDashboardContext.appStateManager.smbCommandJson
        if (smbCommandJson.isNotEmpty()) {
            //get list of commands and iterate
            val commandList =
                    ResponseModelConverterUtil.Util.getCommandDataModel(commandJSON = smbCommandJson).commandList
            val filterList: MutableList<ResponseModelConverterUtil.CommandDataModel> =
                    mutableListOf<ResponseModelConverterUtil.CommandDataModel>()
            for (commandDataModel in commandList) {
                if (commandDataModel.vectorName.uppercase() == VectorName.WIFI_SCAN.name
                        && (commandDataModel.status == ResponseModelConverterUtil.Status.DEFAULT.name
                        || commandDataModel.status == ResponseModelConverterUtil.Status.FETCHED.name)) {
                    filterList.add(commandDataModel)
                }
            }
            if(filterList.isNotEmpty()) {
                val model = filterList.iterator().next()
                McLog.d(logTag, "wifi command are $model")
                return isSettingChangeRelevant(model.settingName, model.settingValue)
            }
        }
        //return false by default if there is no command
        return false
    }

    /**
     * Initialize WiFi state Stat Manager
     * Initialize App & App Local State Manager registration
     */
    override fun initialize(): Boolean {
        // showCard is computed before super.initialize, so it is set even when the builder was
        // already initialised and this call returns false early.
        refreshShowCardState()
        if (!super.initialize()) {
            McLog.d(logTag, "Wifi card already initialised")
            return false
        }
        // Registers this builder on both managers, which feeds onDataChanged; cleanUp unregisters
        // from both, but only while isInitialized holds.
        appLocalStateManager.register(this)
        wifiStateManager.register(this@SMBWIFIDashboardCardBuilderImpl)
        firstTimeScanDone = appStateManager.isFirstTimeWifiScanDone
        autoScanEnabled = appStateManager.autoWifiScanStatus
        McLog.d(logTag, "Wifi card initialised $isInitialized")
        return isInitialized
    }

    override fun cleanUp() {
        if (isInitialized) {
            appLocalStateManager.unregister(this)
            wifiStateManager.unregister(this@SMBWIFIDashboardCardBuilderImpl)
            McLog.d(logTag, "Wifi card un-initialised")
        }
        super.cleanUp()
    }

    /**
     * Lists the same four contexts, in the same order, as buildChangedFeatureCard, but without any
     * card instances.
     */
    override fun getEmptyChangedFeatureCard(): ChangedFeatureCard = DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)
            .addFeatureCard(WIFIDashboardCardContext.WIFI_SCAN_SMB)
            .setProtectionMenuCard(WIFIDashboardCardContext.WIFI_PROTECTION_MENU_CARD)
            .setUpdateProtectionMenuCard(WIFIDashboardCardContext.WIFI_UPDATE_PROTECTION_MENU_CARD)
            .setDiscoverMoreCard(WIFIDashboardCardContext.WIFI_DISCOVER_MORE_CARD)
            .build()

    /**
     * Returns true if first scan is done
     */
    internal fun isFirstTimeWifiScanDone(): Boolean {
        return firstTimeScanDone
    }

    /**
     * Each card carries its own action handler; this builder-level handler always returns false.
     */
    override fun onCardClicked(
        activity: Activity,
        navController: NavController,
        arguments: CardActionData?
    ): Boolean {
        return false
    }

    /**
     * Recomputed on every read; the protection menu card uses it as its context.
     */
    private val defaultCardContext: CardContext
        get() = WIFIDashboardCardContext.WIFI_PROTECTION_MENU_CARD.toCardContext(this)

    /**
     * Moves the resumed card to COMPLETED when no relevant command is pending, and to NONE when
     * one is. If the move fails, everything is refreshed. The return value is always false.
     */
    override fun onResume(cardContext: CardContext, extras: Bundle): Boolean {
        refreshShowCardState()
        McLog.d(logTag, "Wifi onResume is $showCard")
        // Refresh the card if error occurred or moving  to show state caused error.
        val cardRefreshed: Boolean = DashboardCardBuilderHelper
            .moveFeatureCardActionState(
                cardContext, this, if (!showCard) FeatureCardActionState.COMPLETED
                else FeatureCardActionState.NONE
            )
        if (!cardRefreshed) {
            McLog.d(logTag, " Wifi card refresh in onResume method $showCard")
            refresh()
        }
        return false
    }

    /**
     * Assigns the managers from the dashboard context and creates a WifiStateManagerImpl for this
     * builder. This block runs last among the initializers, so nothing created earlier may read
     * these fields during construction.
     */
    init {
        appStateManager = mDashboardContext.appStateManager
        appLocalStateManager = mDashboardContext.appLocalStateManager
        dashboardStateStorage = mDashboardContext.dashboardStateStorage
        wifiStateManager = WifiStateManagerImpl(context)
        val cardContext = getWifiScanCardContext()
        featureCardActionHandler = object :
                CardActionHandlerForFeatureCard(this@SMBWIFIDashboardCardBuilderImpl, cardContext) {
            // The card counts as removed when no relevant command is pending; showCard is
            // recomputed first, so the answer reflects the current command JSON.
            override fun isCardRemoved(): Boolean {
                 refreshShowCardState()
                return !showCard
            }

            // Always asks for a refresh once the card is reported removed.
            override fun forceRefreshOnCardRemoved(): Boolean {
                return true
            }

            override fun onCardClicked(activity: Activity, navController: NavController,
                                       arguments: CardActionData?): Boolean {
                // wifiScanRedirectUri is evaluated at click time, so it uses the current
                // permission and first-scan state rather than the state at build time.
                navController.navigate(wifiScanRedirectUri)
                return true
            }

            override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?):
                    Boolean {
                // Routes analytics through handleScanCardAnalytics with the clicked card's id and
                // always returns true.
                handleScanCardAnalytics(cardContext.cardId)
                return true
            }

        }
    }
}
