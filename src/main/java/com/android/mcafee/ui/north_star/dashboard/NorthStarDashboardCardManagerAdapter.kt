/*
 * Adapts the dashboard card manager's change callbacks into state holders for the dashboard UI.
 * `initialize` registers this object as the change listener and starts or re-runs the manager's
 * initialization; its completion callback stores the card list and sets `initialized`. The getters
 * return long-lived flows. When the adapter is initialized, they also push the current card or
 * schedule a background refresh. `onChanged` takes later updates and routes each dirty section to
 * its flow or refresh method. Right after start it can pause those updates briefly, buffer the
 * dirty flags, and replay them when the pause ends.
 */
package com.android.mcafee.ui.north_star.dashboard

import android.content.res.Resources
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import com.android.mcafee.dashboard.DashboardCardChangeListener
import com.android.mcafee.dashboard.DashboardCardManager
import com.android.mcafee.dashboard.DashboardDialogListener
import com.android.mcafee.dashboard.DashboardInitListener
import com.android.mcafee.dashboard.interfaces.DashboardCommonDetails
import com.android.mcafee.dashboard.model.ActivationCard
import com.android.mcafee.dashboard.model.BuilderEventId
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardDrawable
import com.android.mcafee.dashboard.model.CardEventId
import com.android.mcafee.dashboard.model.DashboardCardsList
import com.android.mcafee.dashboard.model.DashboardCardsListDirty
import com.android.mcafee.dashboard.model.DashboardTitle
import com.android.mcafee.dashboard.model.DiscoverMoreCard
import com.android.mcafee.dashboard.model.FeatureCard
import com.android.mcafee.dashboard.model.ProtectMoreDeviceCard
import com.android.mcafee.dashboard.model.ProtectionMenuCard
import com.android.mcafee.dashboard.model.SectionTitle
import com.android.mcafee.dashboard.model.SubscriptionBannerCard
import com.android.mcafee.dashboard.model.SubscriptionFloatingCard
import com.android.mcafee.dashboard.model.UnlockAllFeatureCard
import com.android.mcafee.dashboard.model.UpdateProtectionCard
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Injected bridge between `DashboardCardManager` and the UI. The same instance must be passed to
 * `register` and `unRegister`, because the manager calls `onChanged` on it.
 */
class NorthStarDashboardCardManagerAdapter @Inject constructor(
    private val mDashboardCardManager: DashboardCardManager,
    private val mAppStateManager: AppStateManager
) : DashboardCardChangeListener {
    /**
     * Set on init completion and on every `onChanged`; reading it earlier throws, which is why the
     * getters check `initialized` first.
     */
    private lateinit var mDashboardCardsList: DashboardCardsList
    /**
     * Becomes true only in `onInitCompleted2` and false in `cleanUp`; while it is false, posted
     * events are delayed instead of run.
     */
    private var initialized = false
    private lateinit var mResources: Resources
    private var cleanedUp = false
    /**
     * One-shot flag read by `onChanged`; it is cleared the first time the start-up pause is
     * triggered.
     */
    private var pauseRefreshDuringStart = false
    /**
     * Kept so a listener registered before initialization finishes can be handed to the manager in
     * `onInitCompleted2`.
     */
    private var dialogListener: DashboardDialogListener? = null
    private var dashboardTitle: DashboardTitle? = null

    /**
     * OR-accumulated dirty flags from changes that arrived while paused; `updatePauseState`
     * replays them through `onChanged`.
     */
    private var pendingDirty = DashboardCardsListDirty()

    /**
     * Declaration order matters: `onChanged` compares with `>=`, so only `PAUSE` and
     * `PAUSED_REFRESH_REQUIRED` count as paused, and reordering would change which updates are
     * buffered.
     */
    enum class PauseUpdateState {
        ACTIVE,
        PAUSE_AFTER_SINGLE_REFRESH,// pause after the updating the "latest changed card"
        PAUSE,//not receiving any new updates
        PAUSED_REFRESH_REQUIRED, //new data is available
    }

    private var pauseState = PauseUpdateState.ACTIVE
    private val handler = BackgroundWorker.getSharedHandler()
    /**
     * Posted by `pauseRefresh` and removed in `cleanUp`; when it runs it sets the state to
     * `ACTIVE` and replays any buffered changes.
     */
    private val resumeRefreshRunnable = object : Runnable {
        override fun run() {
            McLog.i(TAG, "Resuming refresh")
            updatePauseState(false)
        }
    }

    /**
     * Dedicated single thread on which every refresh method reads the card list, so those reads
     * never run concurrently with each other.
     */
    private val dispatcher = newSingleThreadContext("Dashboard-context")

    /**
     * The same holder object stays in `featureCardFlow` for good. Refreshes write to its Compose
     * states instead of emitting a new value, so the UI must observe those states.
     */
    private val featureCard = DashboardFeatureCard(
        mutableStateOf(SectionTitle("")),
        mutableStateOf(arrayListOf())
    )
    private val featureCardFlow = MutableStateFlow(featureCard)

    /**
     * Nullable flows start at null and get the manager's card through `tryEmit`; a `StateFlow`
     * does not notify collectors when the emitted value equals the current one.
     */
    private val subscriptionBannerFlow = MutableStateFlow<SubscriptionBannerCard?>(null)
    private val subscriptionFloatingFlow = MutableStateFlow<SubscriptionFloatingCard?>(null)


    private val dashboardTitleFlow = MutableStateFlow<DashboardTitle?>(null)
    private val activationCardFlow = MutableStateFlow<ActivationCard?>(null)
    private val protectMoreDeviceFlow = MutableStateFlow<ProtectMoreDeviceCard?>(null)
    private val unlockAllFeatureFlow = MutableStateFlow<UnlockAllFeatureCard?>(null)

    private val protectionMenuCard = DashboardProtectionMenuCard(
        mutableStateOf(SectionTitle("")),
        mutableStateOf(arrayListOf())
    )
    private val protectionMenuFlow = MutableStateFlow<DashboardProtectionMenuCard>(protectionMenuCard)

    private val updateProtectionMenuCard = UpdateDashboardProtectionMenuCard(
        mutableStateOf(SectionTitle("")),
        mutableStateOf(arrayListOf())
    )
    private val updateProtectionMenuFlow = MutableStateFlow<UpdateDashboardProtectionMenuCard>(
        updateProtectionMenuCard
    )

    /**
     * Empty header until the first discover-more refresh replaces it.
     */
    private val discoverMoreMenuCard = DiscoverMoreMenuCard(
        mutableStateOf(DiscoverMoreHeader(SectionTitle(""),
            CardDrawable(-1,null))
        ),
        mutableStateOf(arrayListOf())
    )
    private val discoverMoreMenuFlow = MutableStateFlow<DiscoverMoreMenuCard>(discoverMoreMenuCard)


    /**
     * Always returns true; completion is signalled later through `isInitialized()`. If the manager
     * was already initialized, `reInitialize` is used with the new resources; otherwise the
     * manager is initialized from scratch. Both paths end in `onInitCompleted2`.
     */
    fun initialize(resources: Resources, appStateManager: AppStateManager): Boolean {
        cleanedUp = false
        this.mResources = resources
        McLog.d(TAG, "initialisation method fired login")
        // Registered before initialization, so `onChanged` may arrive first; it assigns the card
        // list itself, so that is tolerated.
        mDashboardCardManager.register(this)
        if (mDashboardCardManager.isInitialized()) {
            mDashboardCardManager.reInitialize(mResources, object : DashboardInitListener {
                override fun onInitCompleted() {
                    onInitCompleted2()
                }
            })
        } else {
            initializeDashboardManager()
        }
        return true
    }

    fun isInitialized(): Boolean {
        return initialized
    }

    /**
     * Call before changes start arriving; the pause it arms only takes effect in a later
     * `onChanged`.
     */
    fun enablePauseRefreshDuringStart(){
        pauseRefreshDuringStart = true
    }
    /**
     * Before initialization the event is delayed by one second, not queued until init completes.
     */
    fun postEvent(eventId: CardEventId, extras: Bundle) {
        postDelayedExecution({
            mDashboardCardManager.onHandleEvent(eventId.eventId, extras)
        })
    }
    fun postEvent(cardContext: CardContext, eventId: CardEventId, extras: Bundle) {
        postDelayedExecution({
            mDashboardCardManager.onHandleEvent(cardContext, eventId.eventId, extras)
        })
    }
    /**
     * `eventSpecificObject` is passed to the manager unchanged and may be null.
     */
    fun postBuilderEvent(eventId: BuilderEventId, extras: Bundle, eventSpecificObject: Any? = null) {
        postDelayedExecution({
            mDashboardCardManager.onHandleBuilderEvent(eventId.eventId, extras, eventSpecificObject)
        })
    }
    fun getDashboardCommonDetails(): DashboardCommonDetails {
        return mDashboardCardManager.getDashboardCommonDetails()
    }

    /**
     * Like the other emitting getters: returns the shared flow at once, and only after
     * initialization pushes the manager's current card into it.
     */
    fun getActivationCard(): MutableStateFlow<ActivationCard?> {
        if (isInitialized()) {
            McLog.d(TAG, "activation cards are " + mDashboardCardsList.activationCard)
            activationCardFlow.tryEmit(mDashboardCardsList.activationCard)
        }
        return activationCardFlow
    }
    /**
     * Like the protection and unlock lists, this refresh is posted to the shared background
     * handler, so the returned holder may still show old entries when the call returns.
     */
    fun getDiscoverMoreCardList(): MutableStateFlow<DiscoverMoreMenuCard> {
        if (isInitialized()) {
            BackgroundWorker.getSharedHandler().post { refreshDiscoverMoreMenuCard() }
        }
        return discoverMoreMenuFlow
    }

    fun getSubscriptionFloatingCard(): MutableStateFlow<SubscriptionFloatingCard?> {
        if (isInitialized()) {
            subscriptionFloatingFlow.tryEmit(mDashboardCardsList.subscriptionFloatingCard)
        }
        return subscriptionFloatingFlow
    }
    fun getUnlockAllFeatureBanner(): MutableStateFlow<UnlockAllFeatureCard?> {
        if (isInitialized()) {
            unlockAllFeatureFlow.tryEmit(mDashboardCardsList.unlockAllFeatureCard)
        }
        return unlockAllFeatureFlow
    }
    fun getProtectDevicesBanner(): MutableStateFlow<ProtectMoreDeviceCard?> {
        if (isInitialized()) {
            McLog.d(TAG, "protection cards are " + mDashboardCardsList.protectionMenuCardList)
            protectMoreDeviceFlow.tryEmit(mDashboardCardsList.protectMoreDeviceCard)
        }
        return protectMoreDeviceFlow
    }
    fun getProtectionMenuCardList(): MutableStateFlow<DashboardProtectionMenuCard> {
        if (isInitialized()) {
            BackgroundWorker.getSharedHandler().post { refreshDashboardProtectionMenuCard() }
        }
        return protectionMenuFlow
    }

    fun getUnlockMoreProtectCardList(): MutableStateFlow<UpdateDashboardProtectionMenuCard> {
        if (isInitialized()) {
            BackgroundWorker.getSharedHandler().post { refreshUnlockMoreProtectCardList() }
        }
        return updateProtectionMenuFlow
    }
    fun createSubscriptionData(): MutableStateFlow<SubscriptionBannerCard?> {
        if (isInitialized()) {
            McLog.d(TAG, "subscription cards are " + mDashboardCardsList.subscriptionBannerCard)
            subscriptionBannerFlow.tryEmit(mDashboardCardsList.subscriptionBannerCard)
        }
        return subscriptionBannerFlow
    }

    /**
     * Checks the field directly, which is the same value `isInitialized()` returns.
     */
    fun createStartedList(): MutableStateFlow<DashboardFeatureCard> {
        if (initialized) {
            BackgroundWorker.getSharedHandler().post { refreshFeatureCardDetails() }
        }
        return featureCardFlow
    }

    fun createDashboardTitle(): MutableStateFlow<DashboardTitle?> {
        if (isInitialized()) {
            dashboardTitleFlow.tryEmit(mDashboardCardsList.dashboardTitle)
        }
        return dashboardTitleFlow
    }
    /**
     * Launches a fresh Main-dispatcher coroutine per call and does not wait for it, so the caller
     * continues before the UI state changes.
     */
    private fun runOnUIThread(block : () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            block()
        }
    }

    @Synchronized
    private fun refreshDiscoverMoreMenuCard() {
        runBlocking {
            withContext(dispatcher) {

                val sectionTitle = mDashboardCardsList.discoverMoreCardList.sectionTitle
                val topIcon = mDashboardCardsList.discoverMoreCardList.topIcon
                // The header is written from the dispatcher thread; only the card list assignment
                // below is moved to the main thread.
                discoverMoreMenuCard.discoverMoreHeader.value = DiscoverMoreHeader(sectionTitle,topIcon)

                // Copied into a new list so the value handed to the UI is a fresh list object, not
                // the manager's own list.
                val discoverCards = arrayListOf<DiscoverMoreCard>()
                discoverCards.addAll(mDashboardCardsList.discoverMoreCardList.discoverMoreCardList)

                McLog.d(TAG, "refresh discoverCards are $discoverCards")
                runOnUIThread {
                    discoverMoreMenuCard.discoverMoreCardList.value = discoverCards
                }
            }
        }
    }

    @Synchronized
    private fun refreshDashboardProtectionMenuCard() {
        runBlocking {
            withContext(dispatcher) {

                // Section title written off the main thread; the card list assignment below runs
                // later on Main.
                protectionMenuCard.sectionTitle.value = mDashboardCardsList.protectionMenuCardList.sectionTitle

                val protectCards = arrayListOf<ProtectionMenuCard>()
                protectCards.addAll(mDashboardCardsList.protectionMenuCardList.protectionMenuCardList)

                McLog.d(TAG, "refresh Protection cards $protectCards")
                runOnUIThread {
                    protectionMenuCard.protectionMenuCardList.value = protectCards
                }
            }
        }
    }
    /**
     * Same copy-then-publish pattern as the protection menu refresh, applied to the
     * update-protection cards.
     */
    @Synchronized
    private fun refreshUnlockMoreProtectCardList() {
        runBlocking {
            withContext(dispatcher) {

                updateProtectionMenuCard.sectionTitle.value = mDashboardCardsList.updateProtectionCardList.sectionTitle

                val unlockMoreProtectCards = arrayListOf<UpdateProtectionCard>()
                unlockMoreProtectCards.addAll(mDashboardCardsList.updateProtectionCardList.updateProtectionCardList)
                runOnUIThread {
                    updateProtectionMenuCard.updateProtectionMenuCardList.value = unlockMoreProtectCards
                }
            }
        }
    }

    @Synchronized
    private fun refreshFeatureCardDetails() {
        runBlocking {
            withContext(dispatcher) {

                // Title and list are published at different times, so the UI can briefly show the
                // new title with the old cards.
                featureCard.sectionTitle.value = mDashboardCardsList.featureCardList.sectionTitle

                val featureCardTmp = arrayListOf<FeatureCard>()
                McLog.d(TAG, "feature cards are " + mDashboardCardsList.featureCardList.featureCardList)
                featureCardTmp.addAll(mDashboardCardsList.featureCardList.featureCardList)

                // Constant false, so this size and context dump is not executed unless the
                // companion flag is changed.
                if(isDebugLogging) {
                    val sb = StringBuffer()
                    sb.append("Refreshed FCard size:" + featureCardTmp.size + "=[")
                    featureCardTmp.forEach { item ->
                        sb.append(item.cardContext)
                        sb.append(",")
                    }
                    McLog.d(TAG, sb.toString())
                }
                runOnUIThread {
                    featureCard.featureCardMenuList.value = featureCardTmp
                    // An empty feature list sets `hideFeatureCard` back to false; a non-empty list
                    // leaves the flag untouched.
                    if(featureCardTmp.size == 0) {
                        mAppStateManager.hideFeatureCard = false
                    }
                }
            }
        }
    }

    private fun initializeDashboardManager() {
        McLog.d(TAG, "Initializing Dashboard manager")
        mDashboardCardManager.initialize(mResources, object : DashboardInitListener {
            override fun onInitCompleted() {
                onInitCompleted2()
            }
        })
    }
    /**
     * The dialog listener stored before initialization is handed over before `initialized` turns
     * true, so later registrations go straight to the manager.
     */
    private fun onInitCompleted2() {
        mDashboardCardsList = mDashboardCardManager.getDashboardCardsList()
        McLog.d(TAG, "onInitialisedCompleted $mDashboardCardsList")
        dialogListener?.let {mDashboardCardManager.registerDialogListener(it)}
        initialized = true
        McLog.d(TAG, "Initialization completed")
    }
    /**
     * Always stores the new list first, so the getters and later replays read the latest data even
     * while UI updates are buffered.
     */
    override fun onChanged(dashboardCardsList: DashboardCardsList, dashboardCardsListDirty: DashboardCardsListDirty) {
        McLog.d(TAG,"OnChange notified: $dashboardCardsListDirty, pause:$pauseState")
        this.mDashboardCardsList = dashboardCardsList

        // Start-up pause: it triggers when a protect-more card exists, or, if none exists, once
        // the protection menu has entries. Until one of these holds, the flag stays armed for the
        // next change.
        if(pauseRefreshDuringStart) {
            // pause once the protect-more card is present, or else once the protection menu list has entries
            if(dashboardCardsList.protectMoreDeviceCard == null) {
                if(!mDashboardCardsList.protectionMenuCardList.protectionMenuCardList.isEmpty()){
                    pauseRefresh()
                    pauseRefreshDuringStart = false
                    McLog.i(TAG,"OnChange notified: Pausing refresh now")
                }
            } else {
                pauseRefresh()
                pauseRefreshDuringStart = false
                McLog.i(TAG,"OnChange notified: Pausing refresh now")
            }
        }
        // After `pauseRefresh` the state is `PAUSE_AFTER_SINGLE_REFRESH`, so the change that
        // started the pause is still dispatched below. Example: a change at 0 ms pauses and is
        // shown; a feature-card change at 300 ms is buffered; at 1200 ms the resume replays it.
        if(PauseUpdateState.PAUSE_AFTER_SINGLE_REFRESH == pauseState) {
            pauseState = PauseUpdateState.PAUSE
        }
        else if(pauseState >= PauseUpdateState.PAUSE) {
            pauseState = PauseUpdateState.PAUSED_REFRESH_REQUIRED
            // Each field is ORed, so a section dirtied by any buffered change is refreshed once on
            // replay. Argument order must match the `DashboardCardsListDirty` constructor.
            pendingDirty = DashboardCardsListDirty(pendingDirty.subscriptionBannerCardDirty || dashboardCardsListDirty.subscriptionBannerCardDirty ,
                pendingDirty.dashboardTitleDirty || dashboardCardsListDirty.dashboardTitleDirty ,
                pendingDirty.activationCardDirty || dashboardCardsListDirty.activationCardDirty ,
            pendingDirty.featureCardListDirty || dashboardCardsListDirty.featureCardListDirty ,
            pendingDirty.protectMoreDeviceCardDirty || dashboardCardsListDirty.protectMoreDeviceCardDirty ,
            pendingDirty.protectionMenuCardListDirty || dashboardCardsListDirty.protectionMenuCardListDirty ,
            pendingDirty.updateProtectionCardListDirty || dashboardCardsListDirty.updateProtectionCardListDirty,
            pendingDirty.discoverMoreCardListDirty || dashboardCardsListDirty.discoverMoreCardListDirty,
                pendingDirty.subscriptionFloatingCardDirty || dashboardCardsListDirty.subscriptionFloatingCardDirty
                )
            // Skips dispatching; the UI catches up when `updatePauseState(false)` replays
            // `pendingDirty`.
            return
        }

        // Flags are checked independently, so one change can trigger several updates, in this
        // fixed order.
        if(dashboardCardsListDirty.dashboardTitleDirty) {
            onDashboardTitleChanged()
        }
        if(dashboardCardsListDirty.featureCardListDirty) {
            onFeatureCardChanged()
        }
        if(dashboardCardsListDirty.activationCardDirty){
            onActivationChanged()
        }
        if(dashboardCardsListDirty.protectionMenuCardListDirty){
            onProtectionMenuChanged()
        }
        if(dashboardCardsListDirty.protectMoreDeviceCardDirty) {
            onProtectMoreDeviceChanged()
        }
        if(dashboardCardsListDirty.updateProtectionCardListDirty) {
            onUpdateProtectionChanged()
        }
        // Either subscription flag republishes both the banner and the floating card.
        if(dashboardCardsListDirty.subscriptionBannerCardDirty
            || dashboardCardsListDirty.subscriptionFloatingCardDirty) {
            onSubscriptionChanged()
        }

        if(dashboardCardsListDirty.discoverMoreCardListDirty) {
            onDiscoverMoreChanged()
        }
    }

    private fun onDiscoverMoreChanged() {
        McLog.d(TAG, "DiscoverMore: OnChanged")
        refreshDiscoverMoreMenuCard()
    }

    private fun onSubscriptionChanged() {
        McLog.d(TAG, "Subscription: OnChanged")
        subscriptionBannerFlow.tryEmit(mDashboardCardsList.subscriptionBannerCard)
        subscriptionFloatingFlow.tryEmit(mDashboardCardsList.subscriptionFloatingCard)
    }

    private fun onUpdateProtectionChanged() {
        McLog.d(TAG, "UpdateProtection: OnChanged")
        refreshUnlockMoreProtectCardList()
    }

    private fun onProtectMoreDeviceChanged() {
        McLog.d(TAG, "ProtectMore: OnChanged")
        protectMoreDeviceFlow.tryEmit(mDashboardCardsList.protectMoreDeviceCard)
    }

    private fun onProtectionMenuChanged() {
        McLog.d(TAG, "ProtectionMenu: OnChanged")
        refreshDashboardProtectionMenuCard()
    }

    private fun onActivationChanged() {
        McLog.d(TAG,"Activation: OnChanged")
        activationCardFlow.tryEmit(mDashboardCardsList.activationCard)
    }

    private fun onDashboardTitleChanged() {
        McLog.d(TAG,"TitleCard: OnChanged")
        dashboardTitleFlow.tryEmit(mDashboardCardsList.dashboardTitle)
    }

    private fun onFeatureCardChanged() {
        McLog.d(TAG,"FeatureCard: OnChanged")
        refreshFeatureCardDetails()
    }

    /**
     * Stored locally and forwarded to the manager: immediately if initialized, otherwise after a
     * one-second delay.
     */
    fun registerDialogListener(listener: DashboardDialogListener) {
        dialogListener = listener
        postDelayedExecution({
            mDashboardCardManager.registerDialogListener(listener)
        })
    }

    /**
     * Clears the local copy at once, so `onInitCompleted2` will not re-register it. The manager
     * side is unregistered through the same immediate-or-delayed path.
     */
    fun unRegisterDialogListener() {
        dialogListener = null
        postDelayedExecution({
            mDashboardCardManager.unRegisterDialogListener()
        })
    }

    /**
     * The default one-second delay is used by every caller in this class.
     */
    private fun postDelayedExecution(block: () -> Unit, delayInMillis: Long = 1000) {
        postDelayed2(Runnable { block() }, delayInMillis)
    }
    /**
     * Runs on the caller's thread if initialized. Otherwise it posts to
     * `BackgroundWorker.getHandler()` and, once the delay passes, runs whatever the state is then.
     */
    private fun postDelayed2(runnable: Runnable, delayInMillis: Long) {
        if (initialized) {
            runnable.run()
        } else {
            BackgroundWorker.getHandler().postDelayed(runnable, delayInMillis)
        }
    }

    private fun resetState() {

    }

    /**
     * Enters the single-refresh pause and schedules the automatic resume 1200 ms later on the
     * shared handler.
     */
    private fun pauseRefresh() {
        val delay = 1200L
        McLog.d(TAG, "pauseRefresh:${delay}")
        updatePauseState(true)
        handler.postDelayed(resumeRefreshRunnable, delay)
    }
    /**
     * Pausing always restarts from `PAUSE_AFTER_SINGLE_REFRESH`; resuming always sets `ACTIVE`.
     */
    private fun updatePauseState(pause: Boolean) {
        val oldState = pauseState
        pauseState = if(pause) PauseUpdateState.PAUSE_AFTER_SINGLE_REFRESH else PauseUpdateState.ACTIVE

        //process the pending requests now...
        if(!pause && PauseUpdateState.PAUSED_REFRESH_REQUIRED == oldState) {
            // Replays only when something was buffered; since the state is already `ACTIVE`, this
            // call dispatches rather than buffering again.
            onChanged(mDashboardCardsList, pendingDirty)
        }

    }

    /**
     * Removing the pending resume first keeps a late replay from running after the listener is
     * unregistered.
     */
    fun cleanUp(cleanUpAll: Boolean) {
        handler.removeCallbacks(resumeRefreshRunnable)
        cleanedUp = true
        resetState()
        // Runs while `initialized` is still true, so the manager's dialog listener is removed
        // immediately instead of after a delay.
        unRegisterDialogListener()
        mDashboardCardManager.unRegister(this)
        if (cleanUpAll) {
            // Only when `cleanUpAll` is true does the shared manager itself get cleaned up;
            // otherwise it stays initialized for reuse by `initialize`.
            mDashboardCardManager.cleanUp()
        }
        dashboardTitle = null
        // Reset last, after the unregister calls above have run on the immediate path; the getters
        // then stop pushing values until the next initialization completes.
        initialized = false
    }

    companion object {
        private const val TAG = "Dashboard.Adapter"
        private const val isDebugLogging = false //for development logging
    }
}
