/*
 * Builds the safe-browsing cards for a small-business dashboard: a feature card shown while a
 * stored management command still differs from the current state, a protection-menu card showing
 * setup, on or off, and an update-protection card shown while the feature is locked. The dashboard
 * gets card content through getLatestChangedFeatureCard, routes clicks to onCardClicked or the two
 * handler objects, and calls onKeyStateChanged when a monitored AppStateManager key changes. A
 * toggle goes through switchSbState, which publishes StartSB or StopSB with a fresh LiveData and
 * waits for the result in an observer. operationInProgress blocks a second toggle until that
 * observer clears it, and sbCardRequired caches the command check for the feature card.
 */
package com.zenrivio.safebrowsing.ui.dashboard

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.android.mcafee.common.event.EventDeleteExecutedCommands
import com.android.mcafee.common.event.EventSendCommandStatus
import com.android.mcafee.common.event.StartSB
import com.android.mcafee.common.event.StopSB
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
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.ResponseModelConverterUtil
import com.android.mcafee.util.ResponseModelConverterUtil.CommandDataModel
import com.android.mcafee.util.SubscriptionUtils
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.sdk.analytics.SendCardAnalytics
import com.zenrivio.safebrowsing.analytics.SBDashboardCardAnalytics
import com.zenrivio.safebrowsing.dagger.SBUIComponentProvider
import com.zenrivio.safebrowsing.ui.R
import com.zenrivio.safebrowsing.utils.SBAnalyticsConstants
import com.zenrivio.safebrowsing.utils.SBConnectedSmbStateEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * A new instance is made per dashboard context through CREATOR; all feature state is read live
 * from appStateManager, and only a few flags are cached here.
 */
class SmbSbDashboardCardBuilderImpl(dashboardContext: DashboardContext) :
    DashboardFeatureCardBuilder(dashboardContext) {

    /**
     * Filled by the component injection in the init block; used only for the internet checks
     * before enabling and when routing feature-card clicks.
     */
    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    /**
     * Cached result of isSbCommandApplied, recomputed by updateCardRequired; cardRequiredToCreate
     * and onKeyStateChanged read this value instead of parsing the commands again.
     */
    private var sbCardRequired = false
    /**
     * Written only when isSetupNotCompleted is called with updateLocal = true.
     */
    private var setupCompleted = false
    /**
     * Written only when isSbConnected is called with updateLocal = true.
     */
    private var connectedStatus = false
    /**
     * Set at the start of switchSbState and cleared by enableObserver, disableObserver, or at once
     * when offline; while it is true, toggle requests in onCardClicked are swallowed.
     */
    private var operationInProgress = false
    /**
     * Each field holds the LiveData of the latest request so the next request can detach the old
     * observer before attaching a new one.
     */
    private var enableLiveData: MutableLiveData<Bundle>? = null
    private var disableLiveData: MutableLiveData<Bundle>? = null
    /**
     * Taken once at construction; every state query below goes through this instance.
     */
    private val appStateManager: AppStateManager = mDashboardContext.appStateManager

    /**
     * The application context must implement SBUIComponentProvider, otherwise the cast throws
     * during construction.
     */
    init {
        (context.applicationContext as SBUIComponentProvider).getSBUIComponent().inject(this)
    }

    /**
     * Click handler for the protection-menu card (CardAction(this)); the feature card and the
     * update card use their own handlers.
     */
    override fun onCardClicked(
        activity: Activity,
        navController: NavController,
        arguments: CardActionData?
    ): Boolean {
        McLog.d(logTag, "Protection card onCardClicked")
        // This handler's card context, used for both the landing route and handleActionCTA.
        val cardContext = SBDashboardCardContexts.SB_PROTECTION_MENU.toCardContext(this)
        // Read once and reused for the analytics choice, the toggle guard and the navigation
        // below, so all three agree even if the stored value changes mid-call.
        val setupNotCompleted = isSetupNotCompleted(updateLocal = true)
        if (setupNotCompleted) {
            SBDashboardCardAnalytics.postActionSbSetUpCardAnalytics()
        } else {
            // updateLocal = false so posting analytics does not change connectedStatus.
            if (isSbConnected(updateLocal = false)) {
                SBDashboardCardAnalytics.postActionSBOnCardAnalytics()
            } else {
                SBDashboardCardAnalytics.postActionSBOffCardAnalytics()
            }
        }
        // A toggle request arrives as the "req_status" bundle key and is honored only after setup
        // is completed; before that the click falls through to the landing navigation.
        if (!setupNotCompleted && arguments != null && arguments.bundle.containsKey("req_status")) {
            // Returning true consumes the click without navigating, so a pending request is never
            // doubled.
            if (operationInProgress) {
                McLog.d(logTag, "Operation is already in progress")
                return true
            }

            // The value does not pick the direction: both "on" and "off" flip the current state.
            // For example, "on" while already connected calls disableSb. Any other value falls
            // through to navigation.
            when (arguments.bundle.getString("req_status", "")) {
                "on", "off" -> {

                    switchSbState()
                    McLog.d(logTag, "Switched the feature state and waiting for result")
                    return true
                }
            }
        }

        // Not set up leads to the landing screen, or to the subscription intro when locked; set up
        // leads to the overview screen.
        if (setupNotCompleted) {
            navigateToLanding(cardContext, navController)
        } else {
            handleActionCTA(
                cardContext,
                NavigationUri.SB_OVERVIEW_SCREEN.getUri(),
                navController,
                false,
                "safe_browsing"
            )
        }
        return true
    }

    override fun getFeature() = Feature.SAFE_BROWSING

    /**
     * Connected leads to a stop request; otherwise a start is sent only when online. The flag is
     * cleared here only in the offline case, because in the other two cases the result observer
     * clears it.
     */
    @Synchronized
    private fun switchSbState() {
        operationInProgress = true
        if (isSbConnected(updateLocal = true)) {
            disableSb()
        } else {
            if (commonPhoneUtils.isConnectedToInternet(mDashboardContext.context)) {
                enableSb()
            } else {
                operationInProgress = false
            }
        }
    }

    /**
     * Sends the status analytics for the argument, then card analytics whose action comes from the
     * stored connection state rather than from the argument. Calling it also refreshes
     * setupCompleted and connectedStatus.
     */
    private fun updateSbStatus(newSetupStatus: Boolean) {
        McLog.d(
            logTag,
            "updating the sbStatus connected ${mDashboardContext.appStateManager.isSafeBrowsingConnected}"
        )

        publishStatusAnalytics(statusString(newSetupStatus))
        // The SMB state event is published only for small-business subscriptions.
        if (appStateManager.isSmbSubscription) {
            Command.publish(SBConnectedSmbStateEvent(START_STATUS_SB, newSetupStatus))
        }
        // Card analytics are sent only once setup is completed.
        if (!isSetupNotCompleted(updateLocal = true)) {
            val action = if (isSbConnected(updateLocal = true)) {
                "sb_service_on"
            } else {
                "sb_service_off"
            }
            SendCardAnalytics(
                "web_protection",
                "protection",
                "manual",
                0,
                action, null, "details", null, "service_card"
            ).publish()
        }
    }

    private fun applySbStatus(newSbStatus: Boolean) {
    }

    /**
     * Publishes a single analytics event whose status entry is "enable" or "disable", from
     * statusString.
     */
    private fun publishStatusAnalytics(status: String) {
        val data: HashMap<String, Any> = hashMapOf()
        data["userAttribute"] = ""
        data["product_web_protection_status"] = status
        Command.publish(
            SendAnalyticsEvent(data)
        )
    }

    /**
     * Maps true to "enable" and false to "disable".
     */
    private fun statusString(enabled: Boolean) = if (enabled) "enable" else "disable"

    /**
     * Detaches itself first so each start request is handled at most once; a missing "status"
     * entry is treated as "failed".
     */
    private val enableObserver: Observer<Bundle> = Observer { resultBundle ->
        enableLiveData?.removeObserver(enableObserver)
        val status = resultBundle.getString("status") ?: "failed"
        McLog.d(logTag, "SB Switched status received status:$status")
        // Only "connected" reports an enabled status; "error" also publishes error analytics with
        // the bundle's message, and any other value just reports disabled.
        when (status) {
            "connected" -> {
                updateSbStatus(true)
                applySbStatus(true)
            }

            "error" -> {
                McLog.d(logTag, "error in connecting safe browsing")
                val errorMsg = resultBundle.getString("error_message")
                ErrorActionAnalytics(
                    null,
                    "sb_service_off",
                    SBAnalyticsConstants.SB_ERROR_CODE,
                    "",
                    "",
                    ErrorActionAnalytics.ErrorOriginType.CLIENT_CODE,
                    errorMsg
                ).publish()
                updateSbStatus(false)
            }

            else -> {
                updateSbStatus(false)
            }
        }
        // Refresh comes before clearing the flag, so a new toggle is accepted only after the cards
        // have been rebuilt for this result.
        refresh()
        operationInProgress = false
    }

    /**
     * The result bundle is not read; the disabled status was already reported by disableSb when
     * the request was sent.
     */
    private val disableObserver = Observer<Bundle> {
        McLog.d(logTag, "SB Switched off status received")
        refresh()
        operationInProgress = false
    }

    /**
     * observeForever must run on the main thread, so this has to be called from there; the
     * previous observer is detached first so at most one start observer is attached.
     */
    private fun enableSb() {
        enableLiveData?.removeObserver(enableObserver)
        enableLiveData = null
        val liveData = MutableLiveData<Bundle>()
        liveData.observeForever(enableObserver)
        enableLiveData = liveData
        McLog.d(logTag, "Enabling SB")
        // The result is expected as a Bundle posted to this LiveData and is read by
        // enableObserver.
        Command.publish(StartSB(liveData, true))
    }

    /**
     * Unlike enableSb, the disabled status is reported right away, without waiting for the stop
     * result.
     */
    private fun disableSb() {
        val liveData = MutableLiveData<Bundle>()
        disableLiveData?.removeObserver(disableObserver)
        disableLiveData = null
        liveData.observeForever(disableObserver)
        disableLiveData = liveData
        McLog.d(logTag, "Disabled SB")
        Command.publish(StopSB(liveData, true))

        updateSbStatus(false)
        applySbStatus(false)
    }

    /**
     * Any exception while parsing the stored command JSON yields false, so the feature card is
     * hidden rather than the update failing.
     */
    private fun updateCardRequired() {

        sbCardRequired = try {
            isSbCommandApplied()
        } catch (t: Exception) {
            false
        }
    }

    /**
     * Registers all three card slots with no content, giving the dashboard the card layout before
     * any state is read.
     */
    override fun getEmptyChangedFeatureCard(): ChangedFeatureCard {
        return DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)
            .addFeatureCard(SBDashboardCardContexts.SMB_SB_CARD)
            .setProtectionMenuCard(SBDashboardCardContexts.SB_PROTECTION_MENU)
            .setUpdateProtectionMenuCard(SBDashboardCardContexts.SB_UPDATE_PROTECTION_MENU).build()
    }

    override fun getLatestChangedFeatureCard(): ChangedFeatureCard? {
        return buildChangedFeatureCard()
    }

    /**
     * The same normal and pressed colors are used by all three cards.
     */
    private fun buildCardColor() = CardColor(
        getColor(R.color.sb_card_normal),
        getColor(R.color.sb_card_pressed)
    )

    /**
     * Returns null while the feature is not visible. Otherwise all three slots are filled, and
     * each card may be null. For a given unlock state, exactly one of the menu card (unlocked) and
     * the update card (locked) is non-null.
     */
    private fun buildChangedFeatureCard(): ChangedFeatureCard? {
        if (!isFeatureVisible()) {
            McLog.d(logTag, "SB not enabled")
            return null
        }
        val builder = DashboardCardBuilderHelper.ChangedFeatureCardBuilder(this)
        // Holds the feature card, or null when cardRequiredToCreate says no.
        val hasSBNotSetup = buildFeatureCard()
        builder.addFeatureCard(SBDashboardCardContexts.SMB_SB_CARD, hasSBNotSetup)
        McLog.d(logTag, "Feature Card hasSBNotSetup:${hasSBNotSetup != null}")
        val sbMenuCard = buildProtectionMenuCard()
        McLog.d(logTag, "Protection menu Card:$sbMenuCard")
        builder.setProtectionMenuCard(SBDashboardCardContexts.SB_PROTECTION_MENU, sbMenuCard)
        val updateMenuCard = buildUpdateProtectionCard()
        McLog.d(logTag, "Update Protection menu Card:$updateMenuCard")
        builder.setUpdateProtectionMenuCard(
            SBDashboardCardContexts.SB_UPDATE_PROTECTION_MENU,
            updateMenuCard
        )
        return builder.build()
    }

    /**
     * Handler for the feature card: it decides when the card disappears and where a click leads.
     */
    private val cardActionHandler =
        object : CardActionHandlerForFeatureCard(
            this@SmbSbDashboardCardBuilderImpl,
            SBDashboardCardContexts.SMB_SB_CARD.toCardContext(CardActionHandlerForFeatureCard)
        ) {
            // The card counts as removed once no stored command differs from the current state.
            override fun isCardRemoved(): Boolean {
                return !isSbCommandApplied()
            }

            override fun onCardClicked(
                activity: Activity,
                navController: NavController,
                arguments: CardActionData?
            ): Boolean {
                // getSBRedirectUri returns EMPTY when setup is completed. For example, setup done
                // and online leads to the overview screen, and setup not done and offline leads to
                // the no-internet screen through the redirect.
                val isConnected = commonPhoneUtils.isConnectedToInternet(mDashboardContext.context)
                val redirectUri = getSBRedirectUri(isConnected)
                if (redirectUri == Uri.EMPTY) {
                    if (commonPhoneUtils.isConnectedToInternet(mDashboardContext.context)) {
                        navController.navigate(NavigationUri.SB_OVERVIEW_SCREEN.getUri())
                    } else {
                        navController.navigate(noInternetUri())
                    }
                } else {
                    navController.navigate(redirectUri)
                }
                return true
            }

            override fun forceRefreshOnCardRemoved(): Boolean {
                return true
            }

            override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
                SBDashboardCardAnalytics.postSafeBrowsingCardAnalytics()
                return true
            }


        }

    /**
     * Parses the stored command JSON, keeps SAFE_BROWSING commands whose status is FETCHED or
     * DEFAULT, and returns true when the first one's setting differs from the current state. Empty
     * JSON or no match returns false.
     */
    private fun isSbCommandApplied(): Boolean {
        val jsonCmdPayload: String = appStateManager.smbCommandJson
        val smbCommands = ArrayList<CommandDataModel>()
        var mSbCommands: ArrayList<CommandDataModel>? = null
        var safeBrowsingCmd: CommandDataModel? = null
        if (jsonCmdPayload.isNotEmpty()) {
            smbCommands.addAll(
                ResponseModelConverterUtil.Util
                    .getCommandDataModel(jsonCmdPayload).commandList
            )
        }

        if (smbCommands.isNotEmpty()) {
            mSbCommands = ArrayList<CommandDataModel>()
            for (command in smbCommands) {
                // The vector name is upper-cased before comparison with the enum name; the status
                // must match exactly.
                if (command.vectorName
                        .uppercase()
                    == VectorName.SAFE_BROWSING.name &&
                    (command.status == ResponseModelConverterUtil.Status.FETCHED.name ||
                            command.status == ResponseModelConverterUtil.Status.DEFAULT.name)
                ) {
                    mSbCommands.add(command)
                }
            }
            if (mSbCommands?.isNotEmpty() == true) {

                // Only the first match in list order is checked; any later matching commands are
                // ignored here.
                safeBrowsingCmd = mSbCommands[0]
                McLog.d(logTag, "sb command are $safeBrowsingCmd")
                return matchesSbSetting(
                    safeBrowsingCmd.settingName,
                    safeBrowsingCmd.settingValue
                )

            }
        }
        return false

    }

    /**
     * Returns null while the feature is locked. Without setup it is a SETUP card with a "turn on"
     * CTA and an empty subtitle; otherwise it is an ACTIVE card whose subtitle and report say on
     * or off.
     */
    private fun buildProtectionMenuCard(): ProtectionMenuCard? {
        if (!isFeatureUnlocked()) {
            return null
        }

        val cardContext = SBDashboardCardContexts.SB_PROTECTION_MENU.toCardContext(this)
        // Also refreshes setupCompleted; likewise, the connected check below refreshes
        // connectedStatus.
        val setupNotCompleted = isSetupNotCompleted(updateLocal = true)

        var cta: CardActionDetailWithCaption? = null
        var report: CardReport? = null
        var subTitle: String?

        if (setupNotCompleted) {
            cta = CardActionDetailWithCaption(getString(R.string.turn_on))
            subTitle = ""
        } else {
            if (isSbConnected(updateLocal = true)) {
                subTitle = getString(R.string.on)
                report = CardReport("", "on")
            } else {
                subTitle = getString(R.string.off)
                report = CardReport("", "off")
            }
        }

        val protectionMenuCard = ProtectionMenuCard(
            cardContext,
            CardDetail(getString(R.string.sb_safe_browsing), subTitle),
            null,
            CardUICTAIndicator(buildCardColor(), null),
            if (cta != null) ProtectionCardType.SETUP else ProtectionCardType.ACTIVE,
            report,
            cta,
            null,
            CardAction(this)
        )

        return protectionMenuCard
    }

    /**
     * DashboardCardUtils decides, through the listener, whether the card is built at all.
     */
    private fun buildFeatureCard(): FeatureCard? {
        val cardContext = SBDashboardCardContexts.SMB_SB_CARD.toCardContext(this)
        return DashboardCardUtils.buildFeatureCard(
            mDashboardContext,
            cardContext,
            object : DashboardCreateCardListener {
                override fun cardRequiredToCreate(): Boolean {
                    McLog.d(logTag, "sb card to show $sbCardRequired")
                    // Uses the cached sbCardRequired, so updateCardRequired must have run
                    // (initialize, or a key change) for the result to be current.
                    return isFeatureVisible() && sbCardRequired
                }

                override fun createCard(cardActionState: FeatureCardActionState): FeatureCard {

                    return FeatureCard(
                        cardContext,
                        CardDetail(
                            if (!appStateManager.isSafeBrowsingSetupCompleted) getString(
                                R.string.dashboard_feature_card_title
                            ) else getString(
                                R.string.smb_sb_desc
                            ), ""
                        ),
                        CardIllustrationDetail(
                            R.drawable.ic_today_blue_bg_cta
                        ),
                        CardCategory.SMALL_BUSINESS,
                        CardUICTAIndicator(
                            buildCardColor(), CardDrawable(
                                R.drawable.ic_illo0020, getDrawable(
                                    R.drawable.ic_illo0020
                                )
                            )
                        ),
                        cardActionState,
                        CardAction(cardActionHandler)
                    )
                }

                override fun getDashboardFeatureCardBuilder(): DashboardFeatureCardBuilder {
                    return this@SmbSbDashboardCardBuilderImpl
                }
            })
    }

    /**
     * Handler for the update-protection card, which exists only while the feature is locked.
     */
    private val updateMenuActionHandler: CardActionHandler = object : CardActionHandlerExpanded {
        override fun onCardClicked(
            activity: Activity,
            navController: NavController,
            arguments: CardActionData?
        ): Boolean {
            // The card context is built with this handler.
            val cardContext = SBDashboardCardContexts.SB_UPDATE_PROTECTION_MENU.toCardContext(
                this
            )
            postActionNewOrUpgradeAnalytics()
            // When the feature is locked this leads to the subscription intro screen.
            navigateToLanding(cardContext, navController)
            return true
        }

        override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {
            postNewOrUpgradeAnalytics()
            return true
        }
    }

    /**
     * Built only while the feature is locked, the opposite of buildProtectionMenuCard.
     */
    private fun buildUpdateProtectionCard(): UpdateProtectionCard? {
        val isPopulated = !isFeatureUnlocked()

        if (isPopulated) {
            val cardContext =
                SBDashboardCardContexts.SB_UPDATE_PROTECTION_MENU.toCardContext(this)
            val caption = getUpdateProtectionCaption()
            return UpdateProtectionCard(
                cardContext,
                CardDetail(getString(R.string.sb_safe_browsing), ""),
                CardActionDetailWithCaption(caption),
                CardUICTAIndicator(buildCardColor(), null),
                CardAction(updateMenuActionHandler)
            )
        }
        return null
    }

    /**
     * The command cache is computed before the base initialization. The result is false if the
     * base fails, otherwise isInitialized.
     */
    override fun initialize(): Boolean {
        updateCardRequired()
        return if (!super.initialize()) {
            false
        } else isInitialized
    }

    /**
     * A pending command moves the feature card to NONE, and no pending command moves it to
     * COMPLETED. A full refresh happens only when the move does not succeed. This always returns
     * false.
     */
    override fun onResume(cardContext: CardContext, extras: Bundle): Boolean {
        McLog.d(logTag, "onResume fired")
        val state: FeatureCardActionState = if (isSbCommandApplied())
            FeatureCardActionState.NONE
        else
            FeatureCardActionState.COMPLETED
        if (!DashboardCardBuilderHelper.moveFeatureCardActionState(cardContext, this, state)
        ) {
            refresh()
        }
        return false
    }

    /**
     * Screen analytics use the same three-way split as the click analytics in onCardClicked.
     */
    override fun postScreenAnalytics(cardContext: CardContext, extras: Bundle?): Boolean {

        if (isSetupNotCompleted(updateLocal = true)) {
            SBDashboardCardAnalytics.postSbSetUpCardAnalytics()
        } else {
            if (isSbConnected(updateLocal = false)) {
                SBDashboardCardAnalytics.postSBOnCardAnalytics()
            } else {
                SBDashboardCardAnalytics.postSBOffCardAnalytics()
            }
        }
        return true
    }

    /**
     * Each branch decides needToRefresh, and a single refresh runs at the end when it is set.
     */
    override fun onKeyStateChanged(key: String) {
        McLog.d(logTag, "onKeyStateChanged :$key")
        var needToRefresh = false
        when (key) {

            AppStateManager.Config.SAFE_BROWSING_SETUP_COMPLETED.key -> {
                McLog.d(logTag, "Safe browsing setup completed $key")

                // True once setup is completed; in that case the feature card is moved to
                // COMPLETED.
                val hasCardUpdated = !isSetupNotCompleted(updateLocal = false)

                updateCardRequired()
                // A refresh is requested when no command is pending any more.
                needToRefresh = !sbCardRequired
                if (hasCardUpdated) {
                    DashboardCardBuilderHelper.moveFeatureCardActionState(
                        SBDashboardCardContexts.SMB_SB_CARD.toCardContext(this),
                        this,
                        FeatureCardActionState.COMPLETED
                    )
                }
            }

            // A connection change refreshes connectedStatus and the command cache. If nothing is
            // pending, the card is marked COMPLETED and the matching commands are reported.
            AppStateManager.Config.SAFE_BROWSING_CONNECTION_STATUS.key, AppStateManager.Config.SB_CONNECTED_MANUALLY.key -> {
                McLog.d(logTag, "Safe browsing is activated $key")
                isSbConnected(updateLocal = true)
                updateCardRequired()

                if (!sbCardRequired) {
                    // A refresh runs only when moving the card state fails.
                    needToRefresh = !DashboardCardBuilderHelper.moveFeatureCardActionState(
                        SBDashboardCardContexts.SMB_SB_CARD.toCardContext(this),
                        this,
                        FeatureCardActionState.COMPLETED
                    )
                    val vectorName = VectorName.SAFE_BROWSING.name
                    // Runs on the IO dispatcher in a new scope tied to no lifecycle. The JSON is
                    // parsed again, and unlike isSbCommandApplied, every matching command is
                    // reported, not just the first.
                    CoroutineScope(Dispatchers.IO).launch {

                        val jsonCmdPayload: String =
                            appStateManager.smbCommandJson
                        val smbCommands = ArrayList<CommandDataModel>()
                        if (jsonCmdPayload.isNotEmpty()) {
                            smbCommands.addAll(
                                ResponseModelConverterUtil.Util
                                    .getCommandDataModel(jsonCmdPayload).commandList
                            )
                        }
                        if (smbCommands.isNotEmpty()) {
                            val mSbCommands = ArrayList<CommandDataModel>()
                            for (command in smbCommands) {
                                if (command.vectorName.uppercase() == vectorName &&
                                    (command.status == ResponseModelConverterUtil.Status.DEFAULT.name ||
                                            command.status == ResponseModelConverterUtil.Status.FETCHED.name)
                                ) {
                                    mSbCommands.add(command)
                                }
                            }
                            if (mSbCommands.isNotEmpty()) {
                                for (result in mSbCommands) {
                                    // Each event carries the command's reference id and its
                                    // current status under "existing_status".
                                    val cmd: Event = EventSendCommandStatus()
                                    cmd.data["command_id"] = result.commandRefId
                                    cmd.data["existing_status"] = result.status
                                    Command.publish(cmd)
                                }
                            }
                        }
                        //Delete all executed commands
                        val deleteExecutedCommand = EventDeleteExecutedCommands()
                        // Published even when no command matched or the JSON was empty.
                        Command.publish(deleteExecutedCommand)
                    }
                }
            }

            // A new command that still differs from the current state moves the card back to NONE;
            // when nothing is pending, this branch does nothing.
            AppStateManager.Config.SMB_CARD_IDS.key -> {
                McLog.d(logTag, "new command added for safe browsing $key")
                updateCardRequired()

                if (sbCardRequired) {
                    needToRefresh = !DashboardCardBuilderHelper.moveFeatureCardActionState(
                        SBDashboardCardContexts.SMB_SB_CARD.toCardContext(this),
                        this,
                        FeatureCardActionState.NONE
                    )
                }
            }
        }

        if (needToRefresh) {
            refresh()
        }
    }

    /**
     * CREATOR hands the dashboard a factory that builds a new builder for each dashboard context.
     */
    companion object {

        /**
         * Tag for the SMB state event published in updateSbStatus.
         */
        private const val START_STATUS_SB = "SB_START_STATUS"
        private val creator = object : DashboardFeatureCardCreator {
            override fun createFeatureCardBuilder(dashboardContext: DashboardContext): DashboardFeatureCardBuilder {
                return SmbSbDashboardCardBuilderImpl(dashboardContext)
            }
        }

        val CREATOR: DashboardFeatureCardCreator
            get() = creator
    }

    /**
     * EMPTY once setup is completed. Before that it is the landing screen (getUri(false)) when
     * connected, or the no-internet screen otherwise.
     */
    fun getSBRedirectUri(isConnected: Boolean): Uri {
        var destUri = Uri.EMPTY
        if (!appStateManager.isSafeBrowsingSetupCompleted) {
            destUri = if (isConnected) {
                NavigationUri.SB_LANDING_SCREEN.getUri(false)
            } else {
                noInternetUri()
            }
        }
        return destUri
    }

    /**
     * Returns the inverse of the stored setup flag; updateLocal also stores it in setupCompleted.
     */
    private fun isSetupNotCompleted(updateLocal: Boolean): Boolean {
        val isSetupNotCompleted = !appStateManager.isSafeBrowsingSetupCompleted
        if (updateLocal) {
            setupCompleted = !isSetupNotCompleted
        }
        return isSetupNotCompleted
    }

    /**
     * Either an automatic or a manual connection counts as connected.
     */
    private fun isSbConnected(updateLocal: Boolean): Boolean {
        val isConnected =
            appStateManager.isSafeBrowsingConnected || appStateManager.isSBConnectedManually
        if (updateLocal) {
            connectedStatus = isConnected
        }
        return isConnected
    }

    /**
     * True means the command's target differs from the current state. ENABLED is compared with
     * setup completion and ACTIVE with the connection; other names give false. toBoolean is true
     * only for "true", ignoring case. For example, ENABLED with "yes" and setup done gives false
     * != true, so the result is true.
     */
    private fun matchesSbSetting(settingName: String, settingValue: String) =
        when (settingName.uppercase()) {
            ResponseModelConverterUtil.SettingNames.ENABLED.name -> settingValue.toBoolean() !=
                    appStateManager.isSafeBrowsingSetupCompleted

            ResponseModelConverterUtil.SettingNames.ACTIVE.name -> settingValue.toBoolean() !=
                    (appStateManager.isSafeBrowsingConnected || appStateManager.isSBConnectedManually)

            else -> false
        }

    /**
     * Unlocked goes through handleActionCTA to the landing screen (getUri(true)); locked goes
     * straight to the subscription intro.
     */
    private fun navigateToLanding(cardContext: CardContext, navController: NavController) {
        val destUri = NavigationUri.SB_LANDING_SCREEN.getUri(true)
        if (isFeatureUnlocked()) {
            handleActionCTA(
                cardContext,
                destUri,
                navController,
                false,
                "safe_browsing"
            )

        } else {
            navController.navigate(NavigationUri.URI_SB_NO_SUBSCRIPTION_INTRO_FRAGMENT.getUri())
        }
    }

    /**
     * The no-internet screen gets the feature title and "NETWORK_CHECK" as arguments.
     */
    private fun noInternetUri(): Uri {
        return NavigationUri.URI_NO_INTERNET.getUri(
            arrayOf(
                getString(R.string.sb_safe_browsing),
                "NETWORK_CHECK"
            )
        )
    }

    /**
     * The click variant: the NEW subscription state posts the "new" action, and every other state
     * posts the upgrade action.
     */
    private fun postActionNewOrUpgradeAnalytics() {
        when (SubscriptionUtils.getSubscriptionState(mDashboardContext.subscription, mDashboardContext.productSettings)) {

            SubscriptionUtils.SubscriptionState.NEW -> {
                SBDashboardCardAnalytics.postActionSBNewCardAnalytics()
            }

            else -> {
                SBDashboardCardAnalytics.postActionSBUpgradeCardAnalytics()
            }
        }
    }

    /**
     * The screen variant of the same split, used by postScreenAnalytics of the update card.
     */
    private fun postNewOrUpgradeAnalytics() {
        when (SubscriptionUtils.getSubscriptionState(mDashboardContext.subscription, mDashboardContext.productSettings)) {
            SubscriptionUtils.SubscriptionState.NEW -> {
                SBDashboardCardAnalytics.postSBNewCardAnalytics()
            }
            else -> {
                SBDashboardCardAnalytics.postSBUpgradeCardAnalytics()
            }
        }
    }

    /**
     * Exactly the keys handled in onKeyStateChanged; a key added here needs a branch there to have
     * any effect.
     */
    override fun getKeyListToMonitor(): List<String> {
        return listOf(
            AppStateManager.Config.SAFE_BROWSING_SETUP_COMPLETED.key,
            AppStateManager.Config.SAFE_BROWSING_CONNECTION_STATUS.key,
            AppStateManager.Config.SB_CONNECTED_MANUALLY.key,
            AppStateManager.Config.SMB_CARD_IDS.key
        )
    }

    /**
     * Suffix added to this builder's log tag.
     */
    override fun getLogPostFix(): String {
        return "smbSbCard"
    }

}
