/*
 * Builds and maintains the dashboard card list. initialize creates a background handler, then a
 * Default-dispatcher coroutine creates every builder, initializes them in parallel until all
 * finish, assembles a DashboardCardsList from segregated and sorted cards, and registers a change
 * handler with each builder. Most later work (events, refresh, cleanup, re-initialization, dialog
 * listeners) is posted to mHandler, so initialize must come first. The initialized, initializing
 * and reInitializing flags decide which calls proceed. Card-change listeners get the whole list
 * plus dirty flags, while init listeners are notified once and then dropped.
 */
package com.android.mcafee.dashboard

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Process
import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.dashboard.factory.DashboardCardBuilderCreator
import com.android.mcafee.dashboard.factory.DashboardCardBuilderCreatorFactory
import com.android.mcafee.dashboard.impl.DashboardCardHolder
import com.android.mcafee.dashboard.impl.DashboardCommonDetailsImpl
import com.android.mcafee.dashboard.impl.DashboardFeatureCardChangeHandler
import com.android.mcafee.dashboard.impl.FeatureCardBuilderSegregator
import com.android.mcafee.dashboard.impl.utils.DashboardFeatureCardHelper
import com.android.mcafee.dashboard.interfaces.DashboardCommonDetails
import com.android.mcafee.dashboard.model.CardContext
import com.android.mcafee.dashboard.model.CardDrawable
import com.android.mcafee.dashboard.model.DashboardCardsList
import com.android.mcafee.dashboard.model.DashboardCardsListDirty
import com.android.mcafee.dashboard.model.DiscoverMoreCardList
import com.android.mcafee.dashboard.model.FeatureCardList
import com.android.mcafee.dashboard.model.ProtectionMenuCardList
import com.android.mcafee.dashboard.model.SectionTitle
import com.android.mcafee.dashboard.model.UpdateProtectionCardList
import com.android.mcafee.dashboard.utils.DashboardUtils
import com.android.mcafee.ui.framework.R
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.concurrent.SnapshotArrayList
import com.zenrivio.android.debug.McLog
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * card manager implementation
 */
@StabilityInferred(parameters = 0)
class DashboardCardManagerImpl(private val mDashboardContext: DashboardContext) : DashboardCardManager {
    /**
     * Receives every card-list change through notifyCardChanged, which walks a snapshot so
     * listeners may register or unregister meanwhile.
     */
    private val cardChangeListeners = SnapshotArrayList<DashboardCardChangeListener>()
    /**
     * Callers waiting for initialization or re-initialization; startBuilders removes each listener
     * before calling it, so each is notified only once.
     */
    internal val initListeners = SnapshotArrayList<DashboardInitListener>()
    private var dialogListener: DashboardDialogListener? = null
    /**
     * Assigned only in initialize; as a lateinit, any use before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mHandler : Handler
    /**
     * Replaced with a fresh holder on every startBuilders run, including re-initialization.
     */
    internal lateinit var mDashboardCardHolder : DashboardCardHolder
    private lateinit var mDashboardFeatureCardChangeHandler: DashboardFeatureCardChangeHandler
    private lateinit var mResource: Resources
    internal lateinit var mDashboardCardsList : DashboardCardsList
    /**
     * True from the first initialize call until the card list is built; meanwhile further
     * initialize calls only queue their listener.
     */
    internal var initializing = false
    /*used for stating the builder creation status(initialization/builder creation)*/
    internal var initialized = false
    /*used for staring the reinitialization block executes only once*/
    internal var reInitializing = false
    private val commonDetails = DashboardCommonDetailsImpl(mDashboardContext.context.applicationContext)
    /**
     * Name of the creator that built the current builders; reInitialize rebuilds only when the
     * factory returns a creator with a different name.
     */
    internal var builderName: String = ""

    /**
     * Posts the event with no card context.
     */
    override fun onHandleEvent(eventId : Int, extras : Bundle) : Int {
        return postCardEvent(null, eventId, extras)
    }

    override fun onHandleEvent(cardContext: CardContext, eventId : Int, extras : Bundle) : Int {
        return postCardEvent(cardContext, eventId, extras)
    }

    /**
     * cleans up all the builders
     */
    private fun cleanUpBuilders() {
        // Each builder is cleaned independently; an exception from one is logged so the rest still
        // get cleaned.
        mDashboardCardHolder.cardBuilders.forEach { builder ->
            try {
                builder.cleanUp()
                McLog.d(TAG, "cleaned the builder")
            } catch (ex: Exception) {
                McLog.e(TAG, "Exception:" + ex.message)
            }
        }
        // Dialog listeners are removed before the holder's own cleanUp, while it still references
        // the builders.
        unregisterDialogListenersOnBuilders()
        mDashboardCardHolder.cleanUp()
    }

    /**
     * instructs the builder to create the card
     */
    internal fun createCardsList(initCompleted: (()-> Unit)?) {
        McLog.d(TAG, "createDashboardCardList invoked")

        // Feature builders are split into four section lists. All titles except upgrade-protection
        // are uppercased with Locale.ROOT, so the result does not depend on the device locale.
        val featureCardBuilderSegregator: FeatureCardBuilderSegregator =
            FeatureCardBuilderSegregator(mDashboardCardHolder.featureCardBuilders)
        featureCardBuilderSegregator.segregate()
        val featureCards = featureCardBuilderSegregator.getFeatureCardList(
            SectionTitle(
                mResource.getString(R.string.lets_get_started).uppercase(Locale.ROOT)
            )
        )
        val protectMenuCards =
            featureCardBuilderSegregator.getProtectMenuCardList(
                SectionTitle(mResource.getString(R.string.your_protection_menu).uppercase(
                    Locale.ROOT)))
        val updateProtectionCards =
            featureCardBuilderSegregator.getUpdateProtectionCardList(
                SectionTitle(mResource.getString(R.string.upgrade_your_protection)))
        val discoverMoreCards =
            featureCardBuilderSegregator.getDiscoverMoreCardList(
                SectionTitle(mResource.getString(R.string.discover_more).uppercase(
                    Locale.ROOT)))
        // Single-card slots are null when the holder has no builder for them.
        val dashboardCardsList = DashboardCardsList(
            mDashboardCardHolder.subscriptionCardBuilder?.subscriptionBannerCard,
            mDashboardCardHolder.dashboardTitleCardBuilder?.dashboardTitleCard,
            mDashboardCardHolder.activationCardBuilder?.getActivationCard(),
            DashboardUtils.sortFeatureCards(featureCards),
            mDashboardCardHolder.protectMoreDeviceCardBuilder?.getProtectMoreDeviceCard(),
            DashboardUtils.sortProtectionMenuCards(protectMenuCards),
            DashboardUtils.sortUpdateProtectionCards(updateProtectionCards),
            commonDetails.getUnlockAllDeviceCard(mDashboardContext),
            DashboardUtils.sortDiscoverMoreCards(discoverMoreCards),
            mDashboardCardHolder.subscriptionCardBuilder?.subscriptionFloatingCard)

        McLog.d(TAG, "createDashboardCardList size: featureList:"
                + featureCards.featureCardList.size
                + ", protection menu:" + protectMenuCards.protectionMenuCardList.size
                + ", updateProd.size:" + updateProtectionCards.updateProtectionCardList.size
                + ", discoverMore:" + discoverMoreCards.discoverMoreCardList.size
                + ", hasSubscription:" + (dashboardCardsList.subscriptionBannerCard != null)
                + ", hasProtectMoreDevice:" + (dashboardCardsList.protectMoreDeviceCard != null)
        )
        // Assigned before initCompleted runs, so the change handler created in that callback
        // receives the new list.
        mDashboardCardsList = dashboardCardsList
        initCompleted?.invoke()
        // Posted to the handler with every dirty flag true, so listeners redraw every section.
        mHandler.post {
            notifyCardChanged(
                mDashboardCardsList, DashboardCardsListDirty(
                    subscriptionBannerCardDirty = true, dashboardTitleDirty = true,
                    activationCardDirty = true, protectionMenuCardListDirty = true,
                    featureCardListDirty = true, updateProtectionCardListDirty = true,
                    protectMoreDeviceCardDirty = true, discoverMoreCardListDirty = true,
                    subscriptionFloatingCardDirty = true
                )
            )
        }
    }

    /**
     * initializes all the builders
     */
    private suspend fun initializeAllBuilders() {
        val executor = BackgroundWorker.newPrivateExecutor(15, "Dashboard.initMgr")
        val builderSize = mDashboardCardHolder.cardBuilders.size
        // Starts at the builder count; each BuilderInitTask decrements it, and the task that
        // reaches zero resumes the suspended call.
        var initializedBuilder = AtomicInteger(builderSize)
        McLog.d(TAG, "Current builder count:" + initializedBuilder.get())
        // suspends until every builder task has finished its initialization
        suspendCoroutine<Boolean> { continuation ->
            mDashboardCardHolder.cardBuilders.forEach {
                executor.execute(BuilderInitTask(it, initializedBuilder, continuation))
            }
        }
        // Reached only after the last task resumed the continuation, so every builder's initialize
        // has returned.
        executor.shutdownNow()
    }

    /**
     * starts the builder creation
     */
    private fun startBuilders(builderCreator : DashboardCardBuilderCreator, isReInitFlow: Boolean = false) {
        // Builder creation and initialization run off the caller's thread; the completion callback
        // below runs on this coroutine too.
        CoroutineScope(Dispatchers.Default).launch {
            if (isReInitFlow) {
                McLog.d(TAG, "ReInitialize started:$this")
                McLog.d(TAG, "cleaning all the builders")
                // The old builders and their dialog listeners are cleaned before the holder is
                // replaced.
                cleanUpBuilders()
            } else {
                McLog.d(TAG, "Initialize started:$this")
            }

            builderName = builderCreator.name
            mDashboardCardHolder =
                DashboardCardHolder(builderCreator.createAllCardBuilders())

            // Suspends until all builders have initialized, so createCardsList reads fully
            // initialized builders.
            initializeAllBuilders()
            createCardsList {
                // Flags are reset before listeners run, so an init listener calling isInitialized
                // or getDashboardCardsList sees the ready state.
                initialized = true
                initializing = false
                reInitializing = false
                // Forwards builder-originated changes to the registered card-change listeners.
                val changeListener = object :  DashboardCardChangeListener {
                    override fun onChanged(
                        dashboardCardsList: DashboardCardsList,
                        dashboardCardsListDirty: DashboardCardsListDirty) {
                        McLog.d(
                            TAG, "dashboardCardsList " + dashboardCardsList +
                                    ", dashboardCardsListDirty " + dashboardCardsListDirty)
                        notifyCardChanged(dashboardCardsList, dashboardCardsListDirty)
                    }
                }
                mDashboardFeatureCardChangeHandler =
                    DashboardFeatureCardChangeHandler(mHandler, mDashboardCardsList,
                        changeListener)

                    // Builders are registered only after the list exists, so their change reports
                    // apply to the current card list.
                    mDashboardCardHolder.cardBuilders.forEach { builder ->
                        builder.register(mDashboardFeatureCardChangeHandler)
                    }
                // The snapshot is iterated while the live list is modified, so each queued
                // listener is removed and then notified exactly once.
                initListeners.snapshot.forEach { listener ->
                    initListeners.remove(listener)
                    listener.onInitCompleted()
                }
            }
            McLog.d(TAG, (if (isReInitFlow) "ReInitialize" else "Initialize") + " completed")
        }
    }

    /**
     * notify all the listeners on change of the card
     */
    internal fun notifyCardChanged(cardsList: DashboardCardsList,
                           dashboardCardsListDirty: DashboardCardsListDirty) {
        // Called on the handler thread from createCardsList, and from the change listener that
        // startBuilders creates.
        McLog.d(TAG, "Notifying Card change state size:" + cardChangeListeners.size())
        cardChangeListeners.snapshot.forEach { listener ->
            listener.onChanged(cardsList, dashboardCardsListDirty)
        }
    }

    private fun postBuilderEvent(eventId : Int, extras : Bundle,
                                 eventSpecificObject : Any?) : Int {
        // Returns 0 at once; the builders receive the event later on the handler thread, feature
        // builders first, then activation, title, subscription and protect-more-device.
        mHandler.post {
            mDashboardCardHolder.featureCardBuilders.forEach { featureCardBuilder->
                featureCardBuilder.onHandleEvent(eventId, extras, eventSpecificObject)
            }
            mDashboardCardHolder.activationCardBuilder?.onHandleEvent(eventId, extras, eventSpecificObject)
            mDashboardCardHolder.dashboardTitleCardBuilder?.onHandleEvent(eventId, extras, eventSpecificObject)
            mDashboardCardHolder.subscriptionCardBuilder?.onHandleEvent(eventId, extras, eventSpecificObject)
            mDashboardCardHolder.protectMoreDeviceCardBuilder?.onHandleEvent(eventId, extras, eventSpecificObject)
        }
        return 0
    }

    private fun postCardEvent(cardContext: CardContext?, eventId : Int, extras : Bundle) : Int {
        // The event is routed to the cards of the current list at the time the posted block runs,
        // not when it was posted.
        mHandler.post {
            DashboardFeatureCardHelper.postEventToCards(mDashboardCardsList, cardContext, eventId, extras)
        }
        return 0
    }

    override fun cleanUp() {
        // Calls made before initialization, or after an earlier cleanup's posted block ran, are
        // ignored.
        if (!initialized) {
            McLog.d(TAG, "cleanUp invoked already cleaned up so returning: $this")
            return;
        }

        mHandler.post {
            McLog.d(TAG, "cleanUp invoked: $this")
            cardChangeListeners.clear()
            initialized = false
            reInitializing = false
            cleanUpBuilders()
            val title = SectionTitle("")
            // Replaces the list with empty sections so later reads through the card-event path see
            // no cards.
            mDashboardCardsList = DashboardCardsList(
                null, null, null, FeatureCardList(title),
                null, ProtectionMenuCardList(title),
                UpdateProtectionCardList(title), null,
                DiscoverMoreCardList(title, CardDrawable(-1, null)), null
            )
            // Ends the background handler's looper; from then on, work posted to mHandler is not
            // delivered.
            mHandler.looper.quitSafely()
        }
    }

    /**
     * Throws IllegalStateException before initialization completes or after cleanUp has run.
     */
    override fun getDashboardCardsList(): DashboardCardsList {
        if (!initialized) {
            McLog.w(TAG, "getDashboardCardsList called before initialization")
            throw IllegalStateException("Dashboard manager not initialized yet")
        }

        return mDashboardCardsList
    }

    override fun getDashboardCommonDetails(): DashboardCommonDetails {
        return commonDetails
    }

    /**
     * Synchronized on this instance, so concurrent callers cannot both see initializing false and
     * start builders twice.
     */
    @Synchronized
    override fun initialize(resources: Resources, initListener: DashboardInitListener) {
        McLog.d(TAG, "Initialize called isInitialized:${initialized} : $this")
        if (initialized) {
            // Already initialized: the listener is called at once on the caller's thread.
            initListener.onInitCompleted()
            return
        }

        initListeners.add(initListener)
        if (initializing) {
            // An initialization is in progress: the listener waits in initListeners, and the
            // latest resources are kept for building section titles.
            mResource = resources
            return
        }

        initializing = true
        mResource = resources
        // A dedicated handler at urgent-display priority serializes later events, refreshes and
        // cleanup.
        val backgroundExecutor =  BackgroundWorker.newPrivateHandler(
            Process.THREAD_PRIORITY_URGENT_DISPLAY, TAG)
        mHandler = backgroundExecutor
        startBuilders(DashboardCardBuilderCreatorFactory.getDashboardCardBuilderCreator(mDashboardContext))
    }

    override fun isInitialized(): Boolean {
        return initialized
    }

    override fun onHandleBuilderEvent(eventId : Int, extras : Bundle,
                                      eventSpecificObject: Any?) : Int {
        return postBuilderEvent(eventId, extras, eventSpecificObject)
    }

    /**
     * Returns false only when never initialized; otherwise returns true at once while the real
     * work runs later on the handler thread.
     */
    override fun reInitialize(resources : Resources?, initListener: DashboardInitListener) : Boolean {
        if (!initialized) {
            McLog.d(TAG, "ReInitialize called where builder is not at all initialized")
            return false
        }

        if (resources != null) {
            mResource = resources
        }

        McLog.d(TAG, "ReInitialize called isReInitialized:${reInitializing} : $this")
        mHandler.post {
            // A re-initialization already running just gains another listener to notify when it
            // completes.
            if (reInitializing) {
                initListeners.add(initListener)
                return@post
            }

            val creator = DashboardCardBuilderCreatorFactory.getDashboardCardBuilderCreator(
                mDashboardContext
            )

            // Builders are rebuilt only when the factory now returns a differently named creator;
            // otherwise the listener is told at once on the handler thread.
            if (builderName != creator.name) {
                McLog.d(TAG,  "builder name is " + creator.name)
                reInitializing = true
                initListeners.add(initListener)
                startBuilders(creator, isReInitFlow = true)
            } else {
                McLog.d(TAG, "re-initialised completed")
                initListener.onInitCompleted()
            }
        }

        return true
    }

    override fun refresh() {
        if (!initialized) {
            McLog.d(TAG, "refresh invoked not initialized so returning: $this")
            return;
        }

        // Each builder refreshes first, then the whole list is rebuilt and sent with every dirty
        // flag set.
        mHandler.post {
            McLog.d(TAG, "Refresh the card list")
            mDashboardCardHolder.cardBuilders.forEach { builder ->
                builder.refresh()
            }
            createCardsList(null)
        }
    }

    override fun register(listener: DashboardCardChangeListener) {
        McLog.d(TAG, "register invoked: $listener")
        cardChangeListeners.add(listener)
    }

    override fun registerDialogListener(listener: DashboardDialogListener) {
        dialogListener = listener
        // The field is reread when the posted block runs, so a listener cleared by
        // unRegisterDialogListener beforehand is never registered.
        mHandler.post {
            dialogListener?.let { dialogListener ->
                mDashboardCardHolder.featureCardBuilders.forEach { featureCardBuilder->
                    featureCardBuilder.registerDialogListener(dialogListener)
                }
                mDashboardCardHolder.activationCardBuilder?.registerDialogListener(dialogListener)
                mDashboardCardHolder.dashboardTitleCardBuilder?.registerDialogListener(dialogListener)
                mDashboardCardHolder.subscriptionCardBuilder?.registerDialogListener(dialogListener)
                mDashboardCardHolder.protectMoreDeviceCardBuilder?.registerDialogListener(dialogListener)
            }
        }
    }

    private fun unregisterDialogListenersOnBuilders() {
        mDashboardCardHolder.featureCardBuilders.forEach { featureCardBuilder ->
            featureCardBuilder.unRegisterDialogListener()
        }
        mDashboardCardHolder.activationCardBuilder?.unRegisterDialogListener()
        mDashboardCardHolder.dashboardTitleCardBuilder?.unRegisterDialogListener()
        mDashboardCardHolder.subscriptionCardBuilder?.unRegisterDialogListener()
        mDashboardCardHolder.protectMoreDeviceCardBuilder?.unRegisterDialogListener()
    }

    override fun unRegister(listener: DashboardCardChangeListener) {
        McLog.d(TAG, "unRegister invoked: $listener")
        cardChangeListeners.remove(listener)
    }

    override fun unRegisterDialogListener() {
        // Runs on the caller's thread, not the handler, and does nothing when no dialog listener
        // is set.
        dialogListener?.let {
            dialogListener = null
            unregisterDialogListenersOnBuilders()
        }
    }

    /**
     * Not posted: commonDetails, then each builder, are updated on the caller's thread.
     */
    override fun updateResource(resources: Resources) {
        McLog.d(TAG, "updateResource called")
        commonDetails.updateResources(resources)
        mDashboardCardHolder.cardBuilders.forEach { builder ->
            builder.updateResource(resources)
        }
    }

    companion object {
        /**
         * Also used by BuilderInitTask, so its logs share this tag.
         */
        internal const val TAG = "Dashboard.cardMgr"
    }
}
