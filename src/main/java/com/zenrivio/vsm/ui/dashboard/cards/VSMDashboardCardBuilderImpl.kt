/*
 * Builds the antivirus dashboard cards: a protection menu card, an update-protection card, and two
 * feature cards for a pending first scan and for detected threats. Each card is derived from the
 * stored first-scan flag, the storage permission, subscription checks and a cached threat count.
 * initialize registers a device scan listener and a threat count handler; their callbacks update
 * threatCount and scanState and then call refresh(). getLatestChangedFeatureCard rebuilds all four
 * cards from that state on every call. Card taps go to action handlers created once in init, which
 * post analytics and navigate only after the VSM SDK reports itself initialized; cleanUp undoes
 * what initialize registered.
 */
package com.zenrivio.vsm.ui.dashboard.cards

import android.app.Activity
import android.net.Uri
import android.os.Bundle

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
import com.android.mcafee.util.SubscriptionUtils
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.scan.DeviceScanListener
import com.zenrivio.sdk.scan.DeviceScanManager
import com.zenrivio.sdk.scan.DeviceScanManagerFactory
import com.zenrivio.sdk.scan.DeviceScanReport
import com.zenrivio.sdk.scan.DeviceScanState
import com.zenrivio.sdk.scan.Scanner
import com.zenrivio.sdk.scan.ScannerReport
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
 * Dashboard cards for the antivirus (VSM) feature.
 */
class VSMDashboardCardBuilderImpl(dashboardContext: DashboardContext) : DashboardFeatureCardBuilder(dashboardContext) {
    /**
     * Injected at the start of init; isScanPending reads it for the storage permission check.
     */
    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    /**
     * Assigned and registered in initialize, queried by fetchThreatCount and unregistered in
     * cleanUp; as a lateinit it must not be read before initialize has run.
     */
    private lateinit var mThreatCountResponseHandler: EvraViaCountEventResponseHandler

    /**
     * Last known threat count. The threat count listener overwrites it with the filtered count,
     * while the scan listener sets it only while it is still 0. It selects the scan time text, the
     * protection menu report, and the visibility and title of the threat-detected card.
     */
    private var threatCount : Int = 0
    /**
     * Assigned in initialize; launchScanScreen reads its current scan state to choose the
     * destination screen.
     */
    private lateinit var mDeviceScanManager: DeviceScanManager
    /**
     * Local copy of the app state flag for the first VSM scan, re-read by refreshFirstTimeScanDone
     * before cards are built and when scan or key events arrive.
     */
    private var firstTimeScanDone: Boolean = false
    private val appStateManager: AppStateManager

    /**
     * The three handlers are created once in init and shared by every card instance built
     * afterwards, so each card's behavior lives in the handler and not in the card.
     */
    private val scanNotDoneActionHandler: CardActionHandler
    private val threatDetectedActionHandler: CardActionHandler
    private val updateProtectionActionHandler: CardActionHandler
    private val subscriptionHelper : VSMSubscriptionHelper

    /**
     * Last VSM scanner state seen. The scan listener compares each report against it so that
     * refresh() runs only when the state changes or the threat count is first set.
     */
    private var scanState : DeviceScanState = DeviceScanState.IDLE

    /**
     * Injection runs first so that mPermissionUtils is ready before any handler or card logic can
     * call isScanPending.
     */
    init {
        (context.applicationContext as VSMUIComponentProvider).getVSMUIComponent().inject(this)
        appStateManager = mDashboardContext.appStateManager
        subscriptionHelper = VSMSubscriptionHelper(dashboardContext.context, dashboardContext.featureManager,
            dashboardContext.appStateManager)
        // Reports the card as removed once the scan is no longer pending, that is, once the first
        // scan is done and storage permission is granted.
        scanNotDoneActionHandler = object: CardActionHandlerForFeatureCard(this@VSMDashboardCardBuilderImpl, getScanNotDoneCardContext()) {
            override fun isCardRemoved(): Boolean {
                return !isScanPending()
            }

            override fun onCardClicked(activity: Activity, navController: NavController, arguments: CardActionData?): Boolean {
                VSMDashboardCardAnalytics.postActionAVScanNotDoneFeatureCardAnalytics()
                // The call passes directLaunch true and isFromFeatureCard false, so it navigates
                // immediately and does not mark the card TRIGGERED.
                launchScanScreen(cardContext, navController, false, true)
                return true
            }

            override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
                VSMDashboardCardAnalytics.postAVScanNotDoneFeatureCardAnalytics()
                return true
            }

        }
        threatDetectedActionHandler = object: CardActionHandlerForFeatureCard(this@VSMDashboardCardBuilderImpl, getThreatDetectedCardContext()) {
            override fun onCardClicked(activity: Activity, navController: NavController, arguments: CardActionData?): Boolean {
                McLog.d(logTag, "onCardClicked: threat detect")
                VSMDashboardCardAnalytics.postActionCardCheckThreatsAnalytics()
                // Opens the threat list with the "DASHBOARD" argument through handleActionCTA,
                // tagged "avscan_manual".
                handleActionCTA(
                    cardContext, NavigationUri.URI_VSM_THREAT_LIST_FRAGMENT.getUri(
                        "DASHBOARD"
                    ),
                    navController, false, "avscan_manual"
                )
                return true
            }

            override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
                VSMDashboardCardAnalytics.postCardCheckThreatsAnalytics()
                return true
            }
        }

        updateProtectionActionHandler = object: CardActionHandlerExpanded {
            override fun onCardClicked(
                activity: Activity,
                navController: NavController,
                arguments: CardActionData?
            ): Boolean {
                // A TRY_FOR_FREE subscription maps to "av_auto_scan_new"; every other level maps
                // to "av_auto_scan_upgrade". postScreenAnalytics repeats the same mapping.
                val scanType = when(getSubscriptionLevel()) {
                    SubscriptionUtils.SubscriptionLevel.TRY_FOR_FREE -> {
                        "av_auto_scan_new"
                    }
                    else -> {
                        "av_auto_scan_upgrade"
                    }
                }
                // Analytics are posted before the SDK check, so the tap is counted even when the
                // action is then discarded.
                VSMDashboardCardAnalytics.postActionAVScanUpdateProtectionCardScreenAnalytics(scanType)
                if(!VSMAppStates.instance.isVSMInitialized) {
                    McLog.d(logTag, "Update protection CTA action. VSM sdk not initialized so discarding")
                    return true
                }
                val cardContext = VSMDashboardCardContexts.AV_UPDATE_PROTECTION_MENU_CARD.toCardContext(this)
                // With the feature unlocked, the tap opens the settings screen for the
                // AV_SCHEDULE_SCAN feature. Otherwise it falls back to the manual scan flow
                // through handleActionCTA, because directLaunch is false.
                if (isFeatureUnlocked()) {
                    McLog.d( logTag, "Launching Update protection auto scan setting screen")
                    handleActionCTA(
                        cardContext, NavigationUri.URI_VSM_SETTING_FRAGMENT.getUri(),
                        navController, false,
                        Feature.AV_SCHEDULE_SCAN.name, "avscan_auto")
                }
                else {
                    launchScanScreen(cardContext, navController, false, false)
                }
                return true
            }

            override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
                val scanType = when(getSubscriptionLevel()) {
                    SubscriptionUtils.SubscriptionLevel.TRY_FOR_FREE -> {
                        "av_auto_scan_new"
                    }
                    else -> {
                        "av_auto_scan_upgrade"
                    }
                }
                VSMDashboardCardAnalytics.postAVScanUpdateProtectionCardScreenAnalytics(scanType)
                return true
            }
        }
        // Runs after all handlers exist, so the stored notification-card status matches the unlock
        // state at construction.
        updateNotificationCardStatus()
    }

    /**
     * Stores, under this feature's name, whether the feature is unlocked. It runs at construction
     * and again on every feature data change.
     */
    private fun updateNotificationCardStatus() {
        DashboardCardUtils.updateNotificationCardDisplayStatus(mDashboardContext.appLocalStateManager,
            getFeature().name, isFeatureUnlocked())
    }

    private val deviceScanListener: DeviceScanListener = object : DeviceScanListener {
        override fun onDeviceScanReport(scanReport: DeviceScanReport) {
            // Reports without a VSM scanner entry are ignored entirely.
            val scannerReport: ScannerReport? = scanReport.getScannerReport(Scanner.VSM)
            if (scannerReport != null) {
                val state :  DeviceScanState= scannerReport.state
                var threatsCountChanged = false
                // The count is taken from the scan only while it is 0. For example, a count of 0
                // and a report with 3 threats sets the count to 3 and flags a change, but a count
                // of 2 with 5 reported threats stays at 2.
                if(threatCount == 0 && scannerReport.threats.isNotEmpty()) {
                    threatCount = scannerReport.threats.size
                    threatsCountChanged = true
                }
                // A repeat of the same state with no new count produces no log and no refresh.
                if (state != scanState || threatsCountChanged) {
                    McLog.d(logTag, "Scan Progress: scanState:$state, prevState:$scanState, " +
                            "threatsCountChanged:$threatsCountChanged")
                    scanState = state
                    if(DeviceScanState.COMPLETED == state) {
                        // On completion the flag is re-read into the field. If manual scan is
                        // available and the scan is no longer pending, the scan-not-done card's
                        // action state moves to COMPLETED before the refresh.
                        firstTimeScanDone = refreshFirstTimeScanDone(true)
                        if (isManualScanAvailable() && !isScanPending()) {
                            McLog.d(logTag, "File scan completed move the state to completed")
                            val scanNotDoneCardContext: CardContext = VSMDashboardCardContexts.AV_SCAN_NOT_DONE_FEATURE_CARD.toCardContext(
                                this@VSMDashboardCardBuilderImpl
                            )
                            DashboardCardBuilderHelper.moveFeatureCardActionState(scanNotDoneCardContext,
                                this@VSMDashboardCardBuilderImpl, FeatureCardActionState.COMPLETED)
                        }
                    }
                    refresh()
                }
            }
        }
    }

    private val threatCountListener : EvraViaCountEventResponseHandler.ThreatCountEventListener =
        object: EvraViaCountEventResponseHandler.ThreatCountEventListener {
            override fun onFilteredThreatCountFetched(threatListCount: EvraViaCountEventResponseHandler.ThreatListCount) {
                // The work is moved to a background thread, so the count update and refresh run
                // off the caller's thread.
                BackgroundWorker.submit{
                    notifyThreatCount(threatListCount)
                }
            }

            private fun notifyThreatCount(threatListCount: EvraViaCountEventResponseHandler.ThreatListCount) {
                // This local shadows the field, which is why the assignment below qualifies the
                // field with this@. handleThreatCountChange runs first, while the field still
                // holds the old count.
                val threatCount = threatListCount.filtered
                McLog.d(logTag, "Threat Count Notified:$threatCount")
                handleThreatCountChange(threatCount)
                this@VSMDashboardCardBuilderImpl.threatCount = threatCount
                refresh()
            }

        }

    /**
     * If the SDK is not initialized yet, the fetch is retried through the shared handler after
     * 2000 ms. It keeps retrying until the SDK is ready or cleanUp removes the pending task.
     */
    private fun fetchThreatCount() {
        if(VSMAppStates.instance.isVSMInitialized) {
            McLog.d(logTag, "Get Threat count")
            mThreatCountResponseHandler.getCount()
        }
        else {
            BackgroundWorker.getSharedHandler().postDelayed(threatCountRetryTask, 2000)
        }
    }

    /**
     * A single Runnable instance is kept so that removeCallbacks in cleanUp can match and cancel
     * the pending retry.
     */
    private val threatCountRetryTask = Runnable {
        fetchThreatCount()
    }

    override fun getLogPostFix(): String {
        return "vsm"
    }

    override fun getFeature(): Feature {
        return Feature.ANTIVIRUS
    }

    override fun getEmptyChangedFeatureCard(): ChangedFeatureCard {
        // Lists the same four card contexts that buildChangedFeatureCard fills, but without card
        // content.
        return DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)
            .addFeatureCard(VSMDashboardCardContexts.AV_SCAN_NOT_DONE_FEATURE_CARD)
            .addFeatureCard(VSMDashboardCardContexts.AV_THREAT_DETECTED_FEATURE_CARD)
            .setProtectionMenuCard(VSMDashboardCardContexts.AV_PROTECTION_MENU_CARD)
            .setUpdateProtectionMenuCard(VSMDashboardCardContexts.AV_UPDATE_PROTECTION_MENU_CARD)
            .build()
    }

    override fun initialize(): Boolean {
        // If the base initialization fails, the method returns false before any listener is
        // registered; cleanUp relies on isInitialized to skip unregistering in that case.
        if(!super.initialize()) return false
        McLog.d(logTag, "initialize started")
        mThreatCountResponseHandler = EvraViaCountEventResponseHandler(context)
        mThreatCountResponseHandler.register(threatCountListener)
        // Add device scan manager listener to update the data
        mDeviceScanManager = DeviceScanManagerFactory.getDeviceScanManager(context)
        mDeviceScanManager.register(deviceScanListener)
        // The flag is synced before the first threat count fetch, so cards built afterwards use
        // the stored value.
        firstTimeScanDone = refreshFirstTimeScanDone(true)
        fetchThreatCount()
        McLog.d(logTag, "initialize completed Feature card size:" +
                mChangedFeatureCard?.featureCardsWithContext?.size)
        return isInitialized
    }


    override fun getLatestChangedFeatureCard(): ChangedFeatureCard? {
        // No caching: every call rebuilds all cards from the current fields.
        return buildChangedFeatureCard()
    }

    /**
     * Only the first-scan flag is monitored, so onKeyStateChanged reacts to no other key.
     */
    private val keyListToMonitor = listOf(AppStateManager.Config.IS_FIRST_TIME_VSM_SCAN_DONE.key)

    /**
     * Return the keys to monitor related to this Card. This is used to refresh the card
     * when there is any state change for the keys.
     */
    override fun getKeyListToMonitor(): List<String> {
        return keyListToMonitor
    }

    /**
     * Handle the state of key that is listened
     */
    override fun onKeyStateChanged(key: String) {
        if(AppStateManager.Config.IS_FIRST_TIME_VSM_SCAN_DONE.key == key)
        {
            // Despite its name, this holds the previous value of firstTimeScanDone, used below to
            // detect a change.
            val oldScanPendingState = firstTimeScanDone
            firstTimeScanDone = refreshFirstTimeScanDone(false)
            // If the scan is no longer pending and the scan-not-done card moves to COMPLETED, the
            // method returns without refreshing itself. Otherwise it refreshes only when the flag
            // actually changed.
            if (!isScanPending() && DashboardCardBuilderHelper.moveFeatureCardActionState(
                    VSMDashboardCardContexts.AV_SCAN_NOT_DONE_FEATURE_CARD.toCardContext(this),
                    this, FeatureCardActionState.COMPLETED)) {
                return
            }
            else if(oldScanPendingState != firstTimeScanDone) {
                refresh()
            }
        }
    }

    /**
     * Pending when the first scan is not done or storage permission is missing. For example, a
     * completed scan with the permission revoked still counts as pending, so the scan-not-done
     * card can return.
     */
    private fun isScanPending() = (!firstTimeScanDone || !mPermissionUtils.isStoragePermissionGranted())

    /**
     * True when manual scan is off, or when either the RTS or the OSS scan is disabled; only then
     * is an update-protection card built.
     */
    private fun isAutoScanUnavailable(isManualScanEnabled: Boolean) =
        (!isManualScanEnabled || !subscriptionHelper.isRTSScanEnabled()
                || !subscriptionHelper.isOSSScanEnabled())

    /**
     * Normal and pressed colors shared by the protection menu, scan-not-done and update-protection
     * cards.
     */
    private fun buildCardColor(): CardColor {
        val normalColor: Int = getColor(R.color.dashboard_vsm_get_started_card_color_normal)
        val pressedColor: Int = getColor(R.color.dashboard_vsm_get_started_card_color_pressed)
        return CardColor(normalColor, pressedColor)
    }


    /**
     * The builder itself is the action for the protection menu card. A tap posts first-scan
     * analytics only before the first scan, launches the scan screen directly, then posts a tap
     * event carrying the plan cohort value derived from the split treatment and the existing-user
     * flag.
     */
    override fun onCardClicked(
        activity: Activity,
        navController: NavController,
        arguments: CardActionData?,
    ): Boolean {
        if(!appStateManager.isFirstTimeVSMScanDone) {
            VSMDashboardCardAnalytics.postActionAVScanProtectionMenuAnalytics()
        }
        launchScanScreen(getProtectionMenuCardContext(), navController, false, true)
        val planCohortValue: String = AnalyticsUtils.getAdvancePlusPlanCohortValue(
            mDashboardContext.appStateManager.mcafeePlusAdvancePlanSplitTreatment,
            mDashboardContext.appStateManager.isExistingUser)
        VSMDashboardCardAnalytics.postVSMTapActionAnalyticsToMoE(planCohortValue)
        return true
    }

    override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
        // Screen analytics for the protection menu are posted only while the first scan is still
        // not done.
        if(!appStateManager.isFirstTimeVSMScanDone) {
            VSMDashboardCardAnalytics.postAVScanProtectionMenuAnalytics()
            VSMDashboardCardAnalytics.postAVScanManualProtectionMenuCardScreenAnalytics()
        }
        return true
    }

    /**
     * Updates the notification card display status when the feature data changes.
     */
    override fun onFeatureDataChanged(dataMap: Map<String, Any?>?) {
        // The notification-card status is updated before the base class handles the change.
        updateNotificationCardStatus()
        super.onFeatureDataChanged(dataMap)
    }

    private fun buildChangedFeatureCard(): ChangedFeatureCard? {
        // When the feature is not visible, no changed card is returned at all. Otherwise the
        // result always has all four slots, and each card may be null.
        if(!isFeatureVisible()) {
            McLog.d(logTag, "VSM not enabled")
            return null
        }
        // The flag is refreshed once here so that every card builder below sees the same value.
        firstTimeScanDone = refreshFirstTimeScanDone(true)
        val changedFeatureCardBuilder = DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)
        val protectionMenuCard = buildProtectionMenuCard()
        McLog.d( logTag, "Protection menu Card:$protectionMenuCard")
        changedFeatureCardBuilder.setProtectionMenuCard(VSMDashboardCardContexts.AV_PROTECTION_MENU_CARD, protectionMenuCard)
        val updateProtectionCard = buildUpdateProtectionCard()
        McLog.d( logTag, "Update protection menu Card:$updateProtectionCard")
        changedFeatureCardBuilder.setUpdateProtectionMenuCard(VSMDashboardCardContexts.AV_UPDATE_PROTECTION_MENU_CARD,
            updateProtectionCard)
        val featureCard: FeatureCard? = buildScanNotDoneCard()
        McLog.d( logTag, "ScanNotDone Card:$featureCard")
        changedFeatureCardBuilder.addFeatureCard(VSMDashboardCardContexts.AV_SCAN_NOT_DONE_FEATURE_CARD, featureCard)
        val threatDetectedCard: FeatureCard? = buildThreatDetectedCard()
        McLog.d( logTag, "ThreatDetectedCard Card:$threatDetectedCard")
        changedFeatureCardBuilder.addFeatureCard(VSMDashboardCardContexts.AV_THREAT_DETECTED_FEATURE_CARD,
            threatDetectedCard)
        return changedFeatureCardBuilder.build()
    }

    private val lastScanTime: Long
        get() = appStateManager.lastScanTime

    private val scanTimeDescription: String
        get() {
            // A count of 0 selects the "last scanned" text and 1 selects the singular threat text;
            // any other value, including negatives, selects the plural. The chosen string is
            // formatted with the last scan time.
            val resourceId: Int = when (threatCount) {
                0 -> R.string.last_scanned_at
                1 -> R.string.threat_found_at
                else -> R.string.threats_found_at
            }
            val time = Utils().getLastScanTime(context, lastScanTime)
            val description = resources.getString(resourceId, time)

            return description
        }

    private val scanNowCaption: String
        get() = getString(R.string.vsm_scan_text)

    private fun getProtectionMenuCardContext(): CardContext {
        return VSMDashboardCardContexts.AV_PROTECTION_MENU_CARD.toCardContext(this)
    }

    /**
     * Build Protection Menu card
     */
    private fun buildProtectionMenuCard(): ProtectionMenuCard? {
        // The card is omitted when the feature is locked or manual scan is disabled.
        val isEnabled = isManualScanAvailable()
        if(!isEnabled) {
            McLog.d(logTag, "Feature manual scan not enabled" )
            return null
        }
        McLog.d(logTag, "Feature manual scan enabled FirstTimeScanDone: $firstTimeScanDone")
        var reportCaption = ""
        val report: CardReport?
        val threatCount = threatCount.toString()
        val caption: CardActionDetailWithCaption?
        if(!firstTimeScanDone) {
            caption = CardActionDetailWithCaption(scanNowCaption)
            report = null
        } else {
            caption = if(threatCount == "0") {
                CardActionDetailWithCaption(scanNowCaption)
            } else null
            report = CardReport("", threatCount)
            reportCaption = scanTimeDescription
        }
        // A caption makes the card SETUP. For example, threatCount 2 after the first scan gives
        // report "2", no caption, the type ACTIVE and the plural "threats found" description.
        val protectionCardType = if (caption != null) ProtectionCardType.SETUP else
            ProtectionCardType.ACTIVE
        val cardContext: CardContext = getProtectionMenuCardContext()
        val cardDetail: CardDetail = CardDetail(
            getString(R.string.dashboard_vsm_card_title),
            reportCaption
        )
        val cardUIC:CardUICTAIndicator = CardUICTAIndicator(buildCardColor(), null)
        return ProtectionMenuCard(cardContext, cardDetail, null, cardUIC, protectionCardType,
            report, caption,
            null, CardAction(this))
    }

    private fun getScanNotDoneCardContext(): CardContext {
        return VSMDashboardCardContexts.AV_SCAN_NOT_DONE_FEATURE_CARD.toCardContext(this)
    }

    /**
     * Built through DashboardCardUtils, which supplies the action state to createCard;
     * cardRequiredToCreate decides whether a card exists at all.
     */
    private fun buildScanNotDoneCard(): FeatureCard? {
        val cardContext: CardContext = getScanNotDoneCardContext()
        return DashboardCardUtils.buildFeatureCard(mDashboardContext, cardContext, object: DashboardCreateCardListener {
            /**
             * Whether the card for [cardContext] has to be created.
             */
            override fun cardRequiredToCreate(): Boolean {
                // Shown only when manual scan is available and the scan is still pending.
                return isManualScanAvailable() && isScanPending()
            }

            /**
             * Create the card for the [CardContext] using the [FeatureCardActionState].
             * @param cardActionState
             */
            override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {
                val title = getString(R.string.run_antivirus_scan)
                val description = ""
                val heroIllustrationId: Int = R.drawable.ic_today_blue_bg_cta
                val cardCategory: CardCategory = CardCategory.RECOMMENDED
                val carousalIllustrationId: Int = R.drawable.ic_illo0283
                val carousalIllustrationDrawable = getDrawable(carousalIllustrationId)
                val cardColor = buildCardColor()
                val cardAction = CardAction(scanNotDoneActionHandler)
                val cardUICTAIndicator = CardUICTAIndicator(cardColor,
                    CardDrawable(carousalIllustrationId, carousalIllustrationDrawable)
                )
                return FeatureCard(cardContext, CardDetail(title, description),
                    CardIllustrationDetail(heroIllustrationId),
                    cardCategory, cardUICTAIndicator, cardActionState, cardAction
                )
            }

            /**
             * get [DashboardFeatureCardBuilder]
             */
            override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder {
                return this@VSMDashboardCardBuilderImpl
            }

        })
    }

    private fun getThreatDetectedCardContext(): CardContext {
        return VSMDashboardCardContexts.AV_THREAT_DETECTED_FEATURE_CARD.toCardContext(this)
    }

    /**
     * Builds Feature card
     */
    private fun buildThreatDetectedCard(): FeatureCard? {
        val cardContext: CardContext = getThreatDetectedCardContext()
        return DashboardCardUtils.buildFeatureCard(mDashboardContext, cardContext, object: DashboardCreateCardListener {
            /**
             * Whether the card for [cardContext] has to be created.
             */
            override fun cardRequiredToCreate(): Boolean {
                // Requires an unlocked feature and a positive cached count; a count of 0 or less
                // gives no card.
                return isFeatureUnlocked() && (threatCount > 0)
            }

            /**
             * Create the card for the [CardContext] using the [FeatureCardActionState].
             * @param cardActionState
             */
            override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {
                // Exactly 1 threat selects the singular title; any other positive count selects
                // the plural.
                val title = if(1 == threatCount)
                    getString(R.string.check_unresolved_threat)
                else
                    getString(R.string.check_unresolved_threats)
                val description = ""
                val heroIllustrationId: Int = R.drawable.ic_today_blue_bg_cta
                val cardCategory: CardCategory = CardCategory.NEED_ATTENTION
                val carousalIllustrationId: Int = R.drawable.ic_illo0280
                val carousalIllustrationDrawable = getDrawable(carousalIllustrationId)
                val cardColor = DashboardCardUtils.getNeedAttentionCardColor(resources, context)
                val cardAction = CardAction(threatDetectedActionHandler)
                val cardUICTAIndicator = CardUICTAIndicator(cardColor, CardDrawable(carousalIllustrationId,
                    carousalIllustrationDrawable))
                return FeatureCard(cardContext, CardDetail(title, description),
                    CardIllustrationDetail(heroIllustrationId),
                    cardCategory, cardUICTAIndicator, cardActionState, cardAction
                )
            }

            /**
             * get [DashboardFeatureCardBuilder]
             */
            override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder {
                return this@VSMDashboardCardBuilderImpl
            }

        })
    }

    /**
     * Get Update Protection card
     */
    private fun buildUpdateProtectionCard(): UpdateProtectionCard? {
        // Returns null when auto scan is available, meaning manual, RTS and OSS scans are all
        // enabled.
        val isEnabled = isManualScanAvailable()
        val isNotAutoScanAvailable = isAutoScanUnavailable(isEnabled)
        if(!isNotAutoScanAvailable) {
            return null
        }
        McLog.d(logTag, "Feature auto scan not enabled isManualScanEnabled:$isEnabled")
        var cardDetail = ""
        // The "auto protection" detail appears only when manual scan is enabled; when it is not,
        // the detail stays empty.
        if(isEnabled) {
            cardDetail = getString(R.string.auto_protection)
        }
        val cardContext: CardContext = VSMDashboardCardContexts.AV_UPDATE_PROTECTION_MENU_CARD
            .toCardContext(this)
        val caption = getUpdateProtectionCaption()
        val report = CardActionDetailWithCaption (caption)
        return UpdateProtectionCard(cardContext, CardDetail(
            getString(R.string.dashboard_vsm_card_title),
            cardDetail
        ),
            report, CardUICTAIndicator(buildCardColor(), null),
        CardAction(updateProtectionActionHandler))
    }

    /**
     * Advances the threat card's action state from a new count. A positive count moves TRIGGERED
     * to IN_PROGRESS. A zero or negative count moves TRIGGERED or IN_PROGRESS to COMPLETED. Any
     * other state, or a missing action detail, is left unchanged.
     */
    private fun handleThreatCountChange(newThreatCount: Int) {
        val cardContext: CardContext = getThreatDetectedCardContext()
        val detail: FeatureActionDetail? = getActionDetail(cardContext)
        if (detail != null) {
            McLog.d(logTag, "handleThreatChangeActionState " + cardContext + ":oldState:" +
                    detail.featureCardActionState + ", curr:" + newThreatCount)
            if (newThreatCount > 0) {
                if (FeatureCardActionState.TRIGGERED == detail.featureCardActionState) {
                    addActionDetail(cardContext, FeatureCardActionState.IN_PROGRESS)
                }
            } else {
                if (FeatureCardActionState.TRIGGERED == detail.featureCardActionState
                    || FeatureCardActionState.IN_PROGRESS == detail.featureCardActionState
                ) {
                    addActionDetail(cardContext, FeatureCardActionState.COMPLETED)
                }
            }
        }
    }
    /**
     * Reads whether the first VSM scan is done and optionally stores it in [firstTimeScanDone].
     */
    private fun refreshFirstTimeScanDone(updateLocal: Boolean): Boolean {
        // The stored value is returned whether or not the field is updated. onKeyStateChanged
        // passes false and assigns the result itself.
        val firstTimeScanDone = appStateManager.isFirstTimeVSMScanDone
        if (updateLocal) {
            this.firstTimeScanDone = firstTimeScanDone
        }
        return firstTimeScanDone
    }

    private fun isManualScanAvailable(): Boolean {
        // Both conditions are required: the feature is unlocked and the subscription enables
        // manual scan.
        return (isFeatureUnlocked() && subscriptionHelper.isManualScanEnabled())
    }

    /**
     * When the SDK is not initialized, the call only logs. While a scan is in PROGRESS it targets
     * the main scan screen with the DASHBOARD_FILE_SCAN_NOT_DONE trigger; otherwise it targets the
     * in-app landing screen.
     */
    private fun launchScanScreen(cardContext: CardContext, navController: NavController,
                                 isFromFeatureCard: Boolean, directLaunch: Boolean) {
        if(VSMAppStates.instance.isVSMInitialized) {
            val deviceScanState = mDeviceScanManager.getScanState()
            McLog.d(logTag, "onHandleAction: Scan Not Done scanState:$deviceScanState")
            val uriPath: Uri = if (DeviceScanState.PROGRESS == deviceScanState) {
                NavigationUri.URI_VSM_MAIN_SCAN_SCREEN.getUri(
                    VSMScanTriggerType.DASHBOARD_FILE_SCAN_NOT_DONE.toString())
            }
            else {
                NavigationUri.URI_VSM_INAPP_LANDING_SCREEN.getUri()
            }
            // Direct launch navigates straight away and sets TRIGGERED only when isFromFeatureCard
            // is true. Otherwise handleActionCTA handles the navigation with the "avscan_manual"
            // tag.
            if(directLaunch) {
                navController.navigate(uriPath, null)
                if(isFromFeatureCard) {
                    McLog.d(logTag, "Adding action state to TRIGGERED on direct launch")
                    addActionDetail(cardContext, FeatureCardActionState.TRIGGERED)
                }
            }
            else {
                handleActionCTA(cardContext, uriPath, navController, isFromFeatureCard,
                    "avscan_manual"
                )
            }
        }
        else {
            McLog.d(logTag, "VSM SDK Not yet initialized so discarding the CTA event")
        }
    }

    override fun cleanUp() {
        // Guarded by isInitialized because the lateinit scan manager and threat handler exist only
        // after a successful initialize. The pending retry is cancelled first, and the base
        // cleanUp always runs.
        if(isInitialized) {
            BackgroundWorker.getSharedHandler().removeCallbacks(threatCountRetryTask)
            mDeviceScanManager.unRegister(deviceScanListener)
            mThreatCountResponseHandler.unregister()
        }
        super.cleanUp()
    }

    companion object {
        /**
         * Factory for this builder; each call creates a new instance bound to the given
         * DashboardContext.
         */
        val CREATOR: DashboardFeatureCardCreator =
            object : DashboardFeatureCardCreator {
                override fun createFeatureCardBuilder(dashboardContext: DashboardContext): DashboardFeatureCardBuilder {
                    return VSMDashboardCardBuilderImpl(dashboardContext)
                }
            }
    }
}
