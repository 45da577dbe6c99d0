/*
 * Builds the antivirus cards for a small-business dashboard: a protection menu card, an
 * update-protection card and a feature card, combined into one ChangedFeatureCard. initialize
 * works out showCard from pending AV commands in the stored command JSON, registers a scan-report
 * listener and a threat-count listener, and starts a threat-count request. Listener callbacks and
 * changes to the monitored app-state keys update the cached fields threatCount, firstTimeScanDone
 * and showCard, then move card action states or call refresh. getLatestChangedFeatureCard rebuilds
 * the cards from those fields. Click handlers choose the storage-permission, scan, landing or
 * settings screen from permission, SDK readiness, scan state and feature unlock.
 */
package com.zenrivio.vsm.ui.dashboard.cards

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
import com.android.mcafee.dashboard.model.FeatureCard
import com.android.mcafee.dashboard.model.FeatureCardActionState
import com.android.mcafee.dashboard.model.ProtectionCardType
import com.android.mcafee.dashboard.model.ProtectionMenuCard
import com.android.mcafee.dashboard.model.UpdateProtectionCard
import com.android.mcafee.dashboard.model.helper.CardActionHandlerExpanded
import com.android.mcafee.dashboard.model.helper.CardActionHandlerForFeatureCard
import com.android.mcafee.dashboard.utils.DashboardCardBuilderHelper
import com.android.mcafee.dashboard.utils.DashboardCardUtils
import com.android.mcafee.dashboard.utils.DashboardCreateCardListener
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.util.ResponseModelConverterUtil
import com.android.mcafee.util.SubscriptionUtils
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.scan.DeviceScanListener
import com.zenrivio.sdk.scan.DeviceScanManager
import com.zenrivio.sdk.scan.DeviceScanManagerFactory
import com.zenrivio.sdk.scan.DeviceScanReport
import com.zenrivio.sdk.scan.DeviceScanState
import com.zenrivio.sdk.scan.Scanner
import com.zenrivio.vsm.fw.scan.VSMSubscriptionHelper
import com.zenrivio.vsm.fw.scan.EvraViaCountEventResponseHandler
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.analytics.VSMDashboardCardAnalytics
import com.zenrivio.vsm.ui.dagger.VSMUIComponentProvider
import com.zenrivio.vsm.ui.model.VSMScanTriggerType
import com.zenrivio.vsm.ui.utils.Utils
import com.zenrivio.vsm.ui.vsm.VSMAppStates

import javax.inject.Inject

/**
 * The scan-manager and threat-count handler fields are lateinit and assigned only in initialize
 * after super.initialize succeeds. Code that reads them, such as launchScanScreen,
 * avScanRedirectUri and cleanUp, depends on that call having run (cleanUp checks isInitialized
 * first).
 */
public class SMBVSMDashboardCardBuilderImpl(dashboardContext: DashboardContext) :
        DashboardFeatureCardBuilder(dashboardContext) {

    companion object {
        /**
         * These are the three keys that onKeyStateChanged tells apart. A change to the
         * storage-permission key or the card-id key recomputes showCard, and a change to the
         * first-scan key updates firstTimeScanDone.
         */
        private val keysToMonitor = listOf(
                AppStateManager.ClientOnlyConfig.SMB_VSM_STORAGE_PERMISSION.key,
                AppStateManager.Config.IS_FIRST_TIME_VSM_SCAN_DONE.key,
                AppStateManager.Config.SMB_CARD_IDS.key
        )
        /**
         * Factory handed to the dashboard so it can build one of these builders from a
         * DashboardContext without calling the constructor itself.
         */
        public val CREATOR: DashboardFeatureCardCreator = object : DashboardFeatureCardCreator {
            override fun createFeatureCardBuilder(dashboardContext: DashboardContext):
                    DashboardFeatureCardBuilder {
                return SMBVSMDashboardCardBuilderImpl(dashboardContext)
            }
        }
    }

    /**
     * Cached copy of appStateManager.isFirstTimeVSMScanDone. It is refreshed in initialize, in
     * buildChangedFeatureCard and on a change to IS_FIRST_TIME_VSM_SCAN_DONE, and
     * buildProtectionMenuCard reads it to pick between the setup layout and the last-scan layout.
     */
    private var firstTimeScanDone = false
    private var storagePermission = false
    private val appStateManager: AppStateManager = mDashboardContext.appStateManager
    /**
     * Filled by the inject call at the end of init, so it can't be used during construction. The
     * feature-card click handler and matchesSettingChange read it later.
     */
    @Inject
    internal lateinit var mPermissionUtils : PermissionUtils
    /**
     * True only while a pending AV command asks for a setting that differs from the current local
     * state. updateCardVisibility sets it, and it gates whether buildFeatureCard produces the SMB
     * feature card.
     */
    private var showCard: Boolean = false
    /**
     * Written by both listeners and read when the protection menu card is built. For example, 0
     * threats selects the last-scanned text with a scan caption, and 2 threats selects the
     * threats-found text with no caption.
     */
    private var threatCount: Int = 0
    private lateinit var mDeviceScanManager: DeviceScanManager
    private lateinit var mThreatCountResponseHandler: EvraViaCountEventResponseHandler
    private val subscriptionHelper: VSMSubscriptionHelper
    private val avCardActionHandler: CardActionHandler
    private val deviceScanListener: DeviceScanListener
    private val threatCountListener: EvraViaCountEventResponseHandler.ThreatCountEventListener
    private val updateProtectionActionHandler: CardActionHandler
    /**
     * Kept as a single instance so that the retry posted by fetchThreatCount and the
     * removeCallbacks call in cleanUp refer to the same Runnable.
     */
    private val threatCountRunnable = Runnable { fetchThreatCount() }

    init {
        subscriptionHelper = VSMSubscriptionHelper(dashboardContext.context,
                dashboardContext.featureManager,
                dashboardContext.appStateManager)
        // Handler for the SMB feature card; it uses the AV_SMB_CARD context.
        avCardActionHandler = object : CardActionHandlerForFeatureCard(this@SMBVSMDashboardCardBuilderImpl, VSMDashboardCardContexts.AV_SMB_CARD.toCardContext()) {
            override fun onCardClicked(activity: Activity, navController: NavController, arguments: CardActionData?): Boolean {
                // Without storage permission, the click always goes to the permission setup
                // screen. With permission, it goes to avScanRedirectUri, which is Uri.EMPTY while
                // the SDK is not initialized, so the click then does nothing and still returns
                // true.
                if (!mPermissionUtils.isStoragePermissionGranted()) {
                    navController.navigate(NavigationUri.URI_STORAGE_PERMISSION_SETUP_FRAGMENT.getUri("DASHBOARD_FILE_SCAN_NOT_DONE"), null)
                } else if (avScanRedirectUri != Uri.EMPTY) navController.navigate(avScanRedirectUri)
                return true
            }
        }
        deviceScanListener = object : DeviceScanListener {
            override fun onDeviceScanReport(deviceScanReport: DeviceScanReport) {
                val scanReport = deviceScanReport.getScannerReport(Scanner.VSM)
                // Fills threatCount only while it is still 0 and the VSM report lists threats, so
                // a count already set by the threat-count listener is left alone. No refresh is
                // triggered here.
                if (scanReport != null && threatCount == 0) {
                    if (!scanReport.threats.isEmpty()) threatCount = scanReport.threats.size
                }
            }
        }
        threatCountListener = object : EvraViaCountEventResponseHandler.ThreatCountEventListener {
            // Uses the filtered count as the new threatCount, replacing any previous value, and
            // then calls refresh so the cards are rebuilt with it.
            fun notifyThreatCount(countObj: EvraViaCountEventResponseHandler.ThreatListCount) {
                val countFiltered = countObj.filtered
                McLog.d(logTag, "Threat Count Notified:$countFiltered")
                threatCount = countFiltered
                refresh()
            }

            // Hands the work to BackgroundWorker, so the update of threatCount and the refresh run
            // as submitted background work instead of inside this callback.
            override fun onFilteredThreatCountFetched(countObj: EvraViaCountEventResponseHandler.ThreatListCount) {
                BackgroundWorker.submit(Runnable { notifyThreatCount(countObj) })
            }
        }
        updateProtectionActionHandler = object : CardActionHandlerExpanded {
            override fun onCardClicked(activity: Activity, navController: NavController, arguments: CardActionData?): Boolean {
                var screenName = "av_auto_scan_new"
                // Maps the subscription level to an analytics screen name: TRY_FOR_FREE gives
                // av_auto_scan_new, and every other level gives av_auto_scan_upgrade.
                when (getSubscriptionLevel()) {
                    SubscriptionUtils.SubscriptionLevel.TRY_FOR_FREE -> screenName = "av_auto_scan_new"
                    else -> screenName = "av_auto_scan_upgrade"
                }
                VSMDashboardCardAnalytics.postActionAVScanUpdateProtectionCardScreenAnalytics(screenName)
                // Analytics are posted before this check, so a click is counted even when it is
                // discarded because the SDK is not ready.
                if (!VSMAppStates.instance.isVSMInitialized) {
                    McLog.d(logTag, "Update protection CTA action. VSM sdk not initialized so discarding")
                    return true
                }
                val context = VSMDashboardCardContexts.AV_UPDATE_PROTECTION_MENU_CARD.toCardContext()
                // An unlocked feature opens the scan settings screen through handleActionCTA,
                // tagged with AV_SCHEDULE_SCAN and avscan_auto. Otherwise launchScanScreen runs
                // with directLaunch false, which also goes through handleActionCTA but with
                // avscan_manual.
                if (isFeatureUnlocked()) {
                    McLog.d(logTag, "Launching Update protection auto scan setting screen")
                    handleActionCTA(context, NavigationUri.URI_VSM_SETTING_FRAGMENT.getUri(),
                            navController, false, Feature.AV_SCHEDULE_SCAN.name,
                            "avscan_auto")
                } else launchScanScreen(context, navController, false, false)
                return true
            }

            // Uses the same subscription-to-screen-name mapping as the click above, but posts the
            // screen-view event instead of the action event.
            override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
                var screenName = "av_auto_scan_new"
                when (getSubscriptionLevel()) {
                    SubscriptionUtils.SubscriptionLevel.TRY_FOR_FREE -> screenName = "av_auto_scan_new"
                    else -> screenName = "av_auto_scan_upgrade"
                }
                VSMDashboardCardAnalytics.postAVScanUpdateProtectionCardScreenAnalytics(screenName)
                return true
            }
        }
        (context.applicationContext as VSMUIComponentProvider)
                .getVSMUIComponent().inject(this)
    }

    /**
     * Reports whether a command's value differs from the matching local boolean. For example,
     * settingName enabled becomes ENABLED; with permission granted, value true gives false and
     * value false gives true. toBoolean treats anything other than a case-insensitive true as
     * false. Unknown setting names return false. SCHEDULED_SCAN and THREATS both compare against
     * isFirstTimeVSMScanDone.
     */
    private fun matchesSettingChange(settingName: String, settingValue: String): Boolean {
        val currentState: Boolean
        when (settingName.uppercase()) {
            ResponseModelConverterUtil.SettingNames.ENABLED.name -> {
                currentState = mPermissionUtils.isStoragePermissionGranted()
                val newState = settingValue.toBoolean()
                if (newState == currentState) return false
                else return true
            }
            ResponseModelConverterUtil.SettingNames.SCAN_COMPLETED.name -> {
                currentState = appStateManager.isOnboardWifiVsmScanCompleted
                val newState = settingValue.toBoolean()
                if (newState == currentState) return false
                else return true
            }
            ResponseModelConverterUtil.SettingNames.SCHEDULED_SCAN.name -> {
                currentState = appStateManager.isFirstTimeVSMScanDone
                val newState = settingValue.toBoolean()
                if (newState == currentState) return false
                else return true
            }
            ResponseModelConverterUtil.SettingNames.THREATS.name -> {
                currentState = appStateManager.isFirstTimeVSMScanDone
                val newState = settingValue.toBoolean()
                if (newState == currentState) return false
                else return true
            }
        }
        return false
    }

    /**
     * True when any one of manual scan, RTS scan or OSS scan is off. For example, manual on, RTS
     * on and OSS off gives true, so the update-protection card is built.
     */
    private fun isAutoScanNotEnabled(isManualScanEnabled: Boolean): Boolean {
        return !isManualScanEnabled || !subscriptionHelper.isRTSScanEnabled()
                || !subscriptionHelper.isOSSScanEnabled()
    }

    /**
     * Parse errors from the command JSON are not caught here. updateCardVisibility catches them
     * and sets showCard to false.
     */
    private fun hasPendingAvCommand(): Boolean {
        val commandListJson = mDashboardContext.appStateManager.smbCommandJson

        // An empty stored string skips parsing and yields false.
        if (commandListJson.length > 0) {
            val dataModel = ResponseModelConverterUtil.Util.getCommandDataModel(commandListJson)
            // Keeps only AV commands, matching the vector name case-insensitively, whose status is
            // exactly DEFAULT or FETCHED. Other statuses are treated as already handled.
            val appCommandModels = dataModel.commandList.filter {
                it.vectorName.uppercase() == VectorName.AV.name &&
                        (it.status == ResponseModelConverterUtil.Status.DEFAULT.name ||
                                it.status == ResponseModelConverterUtil.Status.FETCHED.name)
            }

            // The loop returns during its first pass, so only the first filtered AV command
            // decides the result and any later ones are not checked.
            for (commandModel in appCommandModels) {
                McLog.d(logTag, "av command are " + commandModel)
                return matchesSettingChange(settingName = commandModel.settingName,
                        settingValue = commandModel.settingValue)
            }
        }
        return false
    }

    /**
     * Any exception from reading or parsing the commands hides the SMB feature card rather than
     * propagating to callers such as initialize or onResume.
     */
    private fun updateCardVisibility() {
        try {
            showCard = hasPendingAvCommand();
        } catch (e: Exception) {
            showCard = false;
        }
    }

    /**
     * Resolves the normal and pressed colours again on every read, and all three card builders
     * share this pair.
     */
    private val cardColor: CardColor
        get() {
            val colorNormal = getColor(R.color.dashboard_vsm_get_started_card_color_normal)
            val colorPressed = getColor(R.color.dashboard_vsm_get_started_card_color_pressed)
            return CardColor(colorNormal, colorPressed)
        }

    /**
     * A NEW subscription state gives the manual string as the card title, and every other state
     * gives an empty title.
     */
    private val subscriptionText: String
        get() {
            var scanTypeText = ""
            val subscriptionState = SubscriptionUtils.getSubscriptionState(mDashboardContext.subscription, mDashboardContext.productSettings)
            when (subscriptionState) {
                SubscriptionUtils.SubscriptionState.NEW -> scanTypeText = getString(R.string.manual)
                else -> scanTypeText = ""
            }
            return scanTypeText
        }

    /**
     * Returns null when the feature is hidden, which means none of the three cards is built.
     */
    private fun buildChangedFeatureCard(): ChangedFeatureCard? {

        // Check whether VSM scan feature is enabled or not?
        if (!isFeatureVisible()) {
            McLog.d(logTag, "VSM not enabled")
            return null
        }

        // Re-reads both flags from app state before building, so the protection menu card sees the
        // current first-scan state even if no key-change callback arrived.
        firstTimeScanDone = checkFirstTimeScanDone()
        storagePermission = hasStoragePermission()

        // Each slot is set even when its builder returned null, which marks that card as absent
        // for this build.
        val builder = DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)

        // Add Protection menu card
        var protectionMenuCard: ProtectionMenuCard? = buildProtectionMenuCard()
        McLog.d(logTag, "Protection menu Card:$protectionMenuCard")
        builder.setProtectionMenuCard(VSMDashboardCardContexts.AV_PROTECTION_MENU_CARD,
                protectionMenuCard)

        // Add Update protection menu card
        val updateProtectionCard = buildUpdateProtectionCard()
        McLog.d(logTag, "Update protection menu Card:$updateProtectionCard")
        builder.setUpdateProtectionMenuCard(VSMDashboardCardContexts.AV_UPDATE_PROTECTION_MENU_CARD,
                updateProtectionCard)

        // Add Feature Card
        val featureCard = buildFeatureCard()
        McLog.d(logTag, "Feature Card Av :$featureCard")
        builder.addFeatureCard(VSMDashboardCardContexts.AV_SMB_CARD, featureCard)
        return builder.build()
    }

    private fun getLastScanTime2(): Long {
        return appStateManager.lastScanTime
    }

    private fun hasStoragePermission(): Boolean {
        return appStateManager.smbVsmStoragePermission
    }

    /**
     * Picks the format string from threatCount: 0 gives last_scanned_at, 1 gives threat_found_at,
     * and 2 or more gives threats_found_at. The last scan time, formatted by Utils, is then put
     * into it.
     */
    private val lastScanText: String
        get() {
            val descResId: Int
            if (threatCount == 0)
                descResId = R.string.last_scanned_at
            else
                descResId = if (threatCount == 1) R.string.threat_found_at else R.string.threats_found_at
            val date = Utils().getLastScanTime(context, getLastScanTime2())
            return resources.getString(descResId, date)
        }

    private val protectionMenuContext: CardContext
        get() = VSMDashboardCardContexts.AV_PROTECTION_MENU_CARD.toCardContext()

    /**
     * Returns null unless the feature is unlocked and manual scan is enabled.
     */
    private fun buildProtectionMenuCard(): ProtectionMenuCard? {
        if (!isManualScanAllowed) {
            McLog.d(logTag, "Feature manual scan not enabled")
            return null
        }

        McLog.d(logTag, "Feature manual scan enabled FirstTimeScanDone: $firstTimeScanDone")

        var title = ""
        var caption: CardActionDetailWithCaption? = null
        var report: CardReport? = null
        val threats = threatCount.toString()
        // Before the first scan the card shows the subscription text with a scan caption. After
        // it, the card shows lastScanText and a report with the threat count, and the caption
        // appears only when the count is 0.
        if (!firstTimeScanDone) {
            title = subscriptionText
            caption = CardActionDetailWithCaption(getString(R.string.vsm_scan_text))
        } else {
            title = lastScanText
            if (threatCount == 0)
                caption = CardActionDetailWithCaption(getString(R.string.vsm_scan_text))
            report = CardReport("", threats)
        }
        val cardContext = protectionMenuContext
        // The card type follows from the caption: a caption gives SETUP and no caption gives
        // ACTIVE. For example, a done first scan with 3 threats gives ACTIVE. CardAction(this)
        // sends clicks to this builder's onCardClicked.
        return ProtectionMenuCard(cardContext, CardDetail(getString(
                R.string.dashboard_vsm_card_title), title), null, CardUICTAIndicator
        (cardColor, null), if (caption != null) ProtectionCardType.SETUP else ProtectionCardType.ACTIVE, report, caption, null, CardAction(this), "")
    }

    private val smbCardContext: CardContext
        get() = VSMDashboardCardContexts.AV_SMB_CARD.toCardContext()

    /**
     * DashboardCardUtils decides through the listener whether to create the card, and passes the
     * action state it gets into createCard.
     */
    private fun buildFeatureCard(): FeatureCard? {
        val cardContext = smbCardContext
        return DashboardCardUtils.buildFeatureCard(mDashboardContext, cardContext,
                object : DashboardCreateCardListener {
                    override fun cardRequiredToCreate(): Boolean {
                        McLog.d(logTag, "av card to show $showCard")
                        // Both conditions must hold, so a visible feature with no pending AV
                        // command produces no SMB feature card.
                        return isFeatureVisible() && showCard
                    }
                    override fun createCard(cardActionState: FeatureCardActionState):
                            FeatureCard {

                        val protectionName = getString(R.string.smb_av_card_desc)
                        val icSmbAvCard = R.drawable.ic_smb_av_card
                        val UICtaIndicator = CardUICTAIndicator(cardColor,
                                CardDrawable(icSmbAvCard, getDrawable(icSmbAvCard)))
                        return FeatureCard(cardContext,
                                CardDetail(protectionName, ""), CardIllustrationDetail
                        (R.drawable.ic_today_blue_bg_cta),
                                CardCategory.SMALL_BUSINESS,
                                UICtaIndicator,  cardActionState,
                                CardAction(avCardActionHandler))
                    }

                    override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder {
                        return this@SMBVSMDashboardCardBuilderImpl
                    }

                })

    }

    /**
     * The card is built only when isAutoScanNotEnabled is true. Its description is filled only
     * when manual scan is allowed; otherwise it stays empty.
     */
    private fun buildUpdateProtectionCard(): UpdateProtectionCard? {
        val isManualScanEnabled = isManualScanAllowed
        if (!isAutoScanNotEnabled(isManualScanEnabled)) {
            return null
        }
        McLog.d(logTag, "Feature auto scan not enabled isManualScanEnabled:$isManualScanEnabled")
        var desc = ""
        if (isManualScanEnabled) desc = getString(R.string.auto_protection)
        val cardContext = VSMDashboardCardContexts.AV_UPDATE_PROTECTION_MENU_CARD.toCardContext()
        return UpdateProtectionCard(cardContext, CardDetail(getString(R.string.dashboard_vsm_card_title), desc),
                CardActionDetailWithCaption(getUpdateProtectionCaption()),
                CardUICTAIndicator(cardColor, null), CardAction(updateProtectionActionHandler))
    }

    /**
     * With updateLocal set to false the field is not touched, and onKeyStateChanged assigns the
     * returned value itself.
     */
    private fun checkFirstTimeScanDone(updateLocal: Boolean = true): Boolean {
        val firstTimeScanDone = appStateManager.isFirstTimeVSMScanDone
        if (updateLocal) this.firstTimeScanDone = firstTimeScanDone
        return firstTimeScanDone
    }

    private val isManualScanAllowed: Boolean
        get() = isFeatureUnlocked() && subscriptionHelper.isManualScanEnabled()

    /**
     * updateCardVisibility runs before super.initialize, so showCard already reflects pending
     * commands if the base class builds cards during initialize. If super.initialize fails, the
     * handlers and the scan manager stay unassigned.
     */
    override fun initialize(): Boolean {
        updateCardVisibility()
        if (!super.initialize())
            return false
        McLog.d(logTag, "initialize started")
        // The threat-count handler must exist and have its listener registered before
        // fetchThreatCount calls getCount on it.
        mThreatCountResponseHandler = EvraViaCountEventResponseHandler(context)
        mThreatCountResponseHandler.register(threatCountListener)
        mDeviceScanManager = DeviceScanManagerFactory.getDeviceScanManager(context)
        mDeviceScanManager.register(deviceScanListener)
        checkFirstTimeScanDone()
        storagePermission = hasStoragePermission()
        fetchThreatCount()
        // Read only for logging. It is null when no changed card has been built yet.
        val featureCardSize = mChangedFeatureCard?.featureCardsWithContext?.size
        McLog.d(logTag, "initialize completed Feature card size:$featureCardSize")
        return isInitialized
    }

    /**
     * Listeners are unregistered only when initialize got far enough to assign them. The retry
     * runnable is removed in every case, since a pending retry would otherwise call into this
     * builder later.
     */
    override fun cleanUp() {
        if (isInitialized) {
            mDeviceScanManager.unRegister(deviceScanListener)
            mThreatCountResponseHandler.unregister()
        }
        BackgroundWorker.getSharedHandler().removeCallbacks(threatCountRunnable)
        super.cleanUp()
    }

    /**
     * Does nothing but log while the SDK is uninitialized. When the scan state is PROGRESS it
     * opens the main scan screen with the DASHBOARD_FILE_SCAN_NOT_DONE trigger; in every other
     * state it opens the in-app landing screen.
     */
    private fun launchScanScreen(cardContext: CardContext, navController: NavController, isFromFeatureCard: Boolean, directLaunch: Boolean = true) {
        if (VSMAppStates.instance.isVSMInitialized) {
            val scanState = mDeviceScanManager.getScanState()
            McLog.d(logTag, "onHandleAction: Scan Not Done scanState:$scanState")
            val uri = if (DeviceScanState.PROGRESS != scanState) NavigationUri.URI_VSM_INAPP_LANDING_SCREEN.getUri() else NavigationUri.URI_VSM_MAIN_SCAN_SCREEN.getUri(VSMScanTriggerType.DASHBOARD_FILE_SCAN_NOT_DONE.toString())
            // A direct launch navigates at once, and the TRIGGERED state is recorded only for
            // feature-card launches. A non-direct launch leaves navigation and its tracking to
            // handleActionCTA with avscan_manual.
            if (directLaunch) {
                navController.navigate(uri, null)
                if (isFromFeatureCard) {
                    // add action state as TRIGGERED on direct launch
                    // of the screen from the feature card
                    McLog.d(logTag, "Adding action state to TRIGGERED on direct launch")
                    addActionDetail(cardContext, FeatureCardActionState.TRIGGERED)
                }
            } else {
                handleActionCTA(cardContext, uri, navController, isFromFeatureCard, "avscan_manual")
            }
        } else {
            McLog.d(logTag, "VSM SDK Not yet initialized so discarding the CTA event")
        }
    }

    override fun getFeature(): Feature {
        return Feature.ANTIVIRUS
    }

    override fun getKeyListToMonitor(): List<String> {
        return keysToMonitor
    }

    /**
     * The dashboard calls this to get freshly built cards, and it returns null when the feature is
     * hidden.
     */
    override fun getLatestChangedFeatureCard() = buildChangedFeatureCard()

    /**
     * Handles clicks on the protection menu card. The action analytics are posted only before the
     * first scan, and launchScanScreen runs with its default direct launch and no TRIGGERED state.
     */
    override fun onCardClicked(activity: Activity, navController: NavController, arguments: CardActionData?): Boolean {
        if (!appStateManager.isFirstTimeVSMScanDone) VSMDashboardCardAnalytics.postActionAVScanProtectionMenuAnalytics()
        launchScanScreen(protectionMenuContext, navController, false)
        return true
    }

    override fun getLogPostFix(): String = "smbVsmCard"

    /**
     * Lists every card context this builder can fill, including AV_THREAT_DETECTED_FEATURE_CARD,
     * which buildChangedFeatureCard never sets.
     */
    override fun getEmptyChangedFeatureCard(): ChangedFeatureCard = DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)
                .addFeatureCard(VSMDashboardCardContexts.AV_SMB_CARD)
                .addFeatureCard(VSMDashboardCardContexts.AV_THREAT_DETECTED_FEATURE_CARD)
                .setProtectionMenuCard(VSMDashboardCardContexts.AV_PROTECTION_MENU_CARD)
                .setUpdateProtectionMenuCard(VSMDashboardCardContexts.AV_UPDATE_PROTECTION_MENU_CARD).build()

    /**
     * Uri.EMPTY while the SDK is uninitialized. When the scan state is PROGRESS it gives the
     * in-app landing screen; otherwise it gives the main scan screen with the SERVICECARD trigger.
     */
    val avScanRedirectUri: Uri
        get() {
            var avCardActionUri: Uri
            if (VSMAppStates.instance.isVSMInitialized) {
                avCardActionUri = if (DeviceScanState.PROGRESS == mDeviceScanManager.getScanState()) {
                    NavigationUri.URI_VSM_INAPP_LANDING_SCREEN.getUri()
                } else {
                    NavigationUri.URI_VSM_MAIN_SCAN_SCREEN.getUri(VSMScanTriggerType.SERVICECARD.toString())
                }
            } else {
                avCardActionUri = Uri.EMPTY
            }
            return avCardActionUri
        }

    override fun onKeyStateChanged(key: String) {
        McLog.d(logTag, "onKeyStateChanged $key")
        if (AppStateManager.ClientOnlyConfig.SMB_VSM_STORAGE_PERMISSION.key == key) {
            updateCardVisibility()
            McLog.d(logTag, "storagePermission ${appStateManager.smbVsmStoragePermission} and showCard $showCard and key is $key")
            // With no pending AV command, the SMB card is moved to COMPLETED. A true result from
            // the helper ends handling without refresh, and a false result falls through to
            // refresh().
            if (!showCard) {
                McLog.d(logTag, "VSM permission granted")
                val cardContext = VSMDashboardCardContexts.AV_SMB_CARD.toCardContext()
                val result =
                        DashboardCardBuilderHelper.moveFeatureCardActionState(cardContext,
                                this, FeatureCardActionState.COMPLETED)
                if (result) {
                    McLog.d(logTag, "already refreshed $showCard")
                    return;
                } else {
                    refresh()
                }
            }
        } else if (AppStateManager.Config.IS_FIRST_TIME_VSM_SCAN_DONE.key == key) {
            firstTimeScanDone = checkFirstTimeScanDone(false)
        } else if (AppStateManager.Config.SMB_CARD_IDS.key == key) {
            updateCardVisibility()
            McLog.d(logTag, "new commands for vsm key is $key and showCard $showCard")

            // With a pending command, the SMB card is moved to NONE. As above, refresh runs only
            // when the helper returns false.
            if (showCard) {
                val cardContext = VSMDashboardCardContexts.AV_SMB_CARD.toCardContext()
                val stateChanged = DashboardCardBuilderHelper.moveFeatureCardActionState(cardContext,
                        this, if (showCard) FeatureCardActionState.NONE else FeatureCardActionState.COMPLETED)
                if (stateChanged) {
                    return;
                }
                refresh()
            }
        }
    }

    /**
     * Works on the card context passed in. No pending command moves it to COMPLETED and a pending
     * one moves it to NONE. It returns true in every case, and refresh runs only when the state
     * move reports false.
     */
    override fun onResume(cardContext: CardContext, extras: Bundle): Boolean {
        updateCardVisibility()
        val result = DashboardCardBuilderHelper.moveFeatureCardActionState(cardContext, this, if (!showCard) FeatureCardActionState.COMPLETED else FeatureCardActionState.NONE)
        if (result) return true
        else {
            refresh()
        }
        return true
    }

    /**
     * Screen analytics are posted only until the first scan is done.
     */
    override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
        if (!appStateManager.isFirstTimeVSMScanDone) {
            VSMDashboardCardAnalytics.postAVScanProtectionMenuAnalytics()
            VSMDashboardCardAnalytics.postAVScanManualProtectionMenuCardScreenAnalytics()
        }
        return true
    }

    // Requests the threat count once the VSM SDK is ready, retrying every 2 seconds until then
    private fun fetchThreatCount() {
        // Until the VSM SDK reports it is initialized, the request is re-posted every 2000 ms on
        // the shared background handler. The same runnable instance is reused, and cleanUp
        // removes it.
        if (VSMAppStates.instance.isVSMInitialized) {
            // The handler was registered with threatCountListener in initialize, so initialize
            // must run first or this lateinit access throws.
            mThreatCountResponseHandler.getCount()
            McLog.d(logTag, "Get Threat count")
        } else BackgroundWorker.getSharedHandler().postDelayed(threatCountRunnable, 2000)
    }
}
