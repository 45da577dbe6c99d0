package com.android.mcafee.dashboard.interfaces

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.android.mcafee.dashboard.DashboardContext
import com.android.mcafee.dashboard.DashboardDialogContext
import com.android.mcafee.dashboard.DashboardDialogDetails
import com.android.mcafee.dashboard.DashboardDialogListener
import com.android.mcafee.dashboard.model.BuilderEventId
import com.android.mcafee.dashboard.model.ChangedCardWithNoContext
import com.android.mcafee.dashboard.model.DashboardCloudCardModel
import com.android.mcafee.features.Feature
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.DataChangeListenerHandler
import com.android.mcafee.util.OnDataChangeListener
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.concurrent.SnapshotArrayList
import com.zenrivio.android.debug.McLog

/**
 * Base class a feature extends to provide its cards in the dashboard
 */
abstract class DashboardCardBuilder(val mDashboardContext: DashboardContext) : AppStateManager.OnAppStateChangeListener {
    companion object {

        const val ENABLE_DIRECT_LAUNCH = true

        const val RESULT_OFF = "off"

        const val RESULT_ON = "on"
    }

    /**
     * returns the [Feature] this builder will be displaying data/cards about
     */
    abstract fun getFeature(): Feature

    /**
     * returns the post-fix that goes with the class name for logging
     */
    protected abstract fun getLogPostFix(): String

    /**
     * returns the tag used for logging
     */
    val logTag: String get() = "DashboardBldr.${getLogPostFix()}"

    /**
     * Each listener is kept so cleanUp can unregister exactly the instance that initialize
     * registered.
     */
    private var featureManagerListener: OnDataChangeListener? = null

    private var subscriptionListener: OnDataChangeListener? = null

    private var productSettingsListener: OnDataChangeListener? = null

    private var ledgerListener: OnDataChangeListener? = null

    private var initialized = false

    private var dialogListener: DashboardDialogListener? = null

    protected var resources: Resources = mDashboardContext.resources
        private set

    /**
     * Starts as ON_VIEW_CREATED, so isUIVisible is true until an ON_PAUSE event arrives.
     */
    private var currentEventId = BuilderEventId.ON_VIEW_CREATED.eventId

    /**
     * A snapshot list lets the notify methods iterate a copy, so listeners may register or
     * unregister during a callback.
     */
    private val cardChangeListeners = SnapshotArrayList<DashboardFeatureCardChangeListener>()

    /**
     * register the [DashboardFeatureCardChangeListener] for listening to any change in the card
     * information to dashboard
     */
    fun register(listener: DashboardFeatureCardChangeListener) {
        cardChangeListeners.add(listener)
    }

    /**
     * unregister the [DashboardFeatureCardChangeListener] from listening to any change in the card
     * information to dashboard
     */
    fun unregister(listener: DashboardFeatureCardChangeListener) {
        cardChangeListeners.remove(listener)
    }

    /**
     * notify listeners that the card has changed with associated details
     */
    fun notifyCardChanged(old: ChangedCardWithNoContext?, new: ChangedCardWithNoContext, onlyUpdatedChangedCard: ChangedCardWithNoContext?) {
        cardChangeListeners.snapshot.forEach {
            it.onFeatureCardChanged(old, new, onlyUpdatedChangedCard)
        }
    }

    /**
     * notify listeners that the card has been added with associated details
     */
    protected fun notifyCardAdded(changedCard: ChangedCardWithNoContext, onlyUpdatedChangedCard: ChangedCardWithNoContext?) {
        cardChangeListeners.snapshot.forEach {
            it.onFeatureCardAdded(changedCard, onlyUpdatedChangedCard)
        }
    }

    /**
     * notify listeners that the card has been removed with associated details
     */
    fun notifyCardRemoved(removedCard: ChangedCardWithNoContext, onlyRemovedChangedCard: ChangedCardWithNoContext?) {
        cardChangeListeners.snapshot.forEach {
            it.onFeatureCardRemoved(removedCard, onlyRemovedChangedCard)
        }
    }

    /**
     * Undoes initialize: clears card listeners, unregisters data listeners and the app state
     * listener, and allows initialize to run again.
     */
    open fun cleanUp() {
        cardChangeListeners.clear()
        featureManagerListener?.let { listener ->
            (mDashboardContext.featureManager as? DataChangeListenerHandler)?.let { handler ->
                handler.unregister(listener)
                // Cleared only when the handler cast succeeds; otherwise the field keeps its
                // value.
                featureManagerListener = null
            }
        }
        subscriptionListener?.let { listener ->
            (mDashboardContext.subscription as? DataChangeListenerHandler)?.let { handler ->
                handler.unregister(listener)
                subscriptionListener = null
            }
        }
        ledgerListener?.let { listener ->
            (mDashboardContext.ledgerManager as? DataChangeListenerHandler)?.let { handler ->
                handler.unregister(listener)
                ledgerListener = null
            }
        }
        productSettingsListener?.let { listener ->
            (mDashboardContext.productSettings as? DataChangeListenerHandler)?.let { handler ->
                handler.unregister(listener)
                productSettingsListener = null
            }
        }
        // Must match the condition used in initialize, since unregistration is only attempted when
        // registration would have happened.
        if (getKeyListToMonitor().isNotEmpty())
            mDashboardContext.appStateManager.unRegisterOnStateChangeListener(this)
        initialized = false
    }

    /**
     * forces a UI refresh for the card items.
     */
    abstract fun refresh()

    /**
     * returns whether the [Feature] is unlocked.
     * Subclasses can override the method to apply their own check.
     *
     * @return true if the feature is able to be shown
     */
    open fun isFeatureUnlocked () : Boolean {
        return isFeatureUnlockedInternal(getFeature())
    }

    protected open fun isFeatureVisible () : Boolean {
        return mDashboardContext.featureManager.isFeatureVisible(getFeature())
    }

    protected open fun enableFeatureManagerNotification () = true

    /**
     * Registers data-change listeners once; returns false without doing anything if already
     * initialized, true after a fresh setup.
     */
    open fun initialize(): Boolean {
        if(initialized) {
            return false
        }
        // Subclasses can turn off the feature manager listener by overriding
        // enableFeatureManagerNotification.
        if(enableFeatureManagerNotification()) {
            (mDashboardContext.featureManager as? DataChangeListenerHandler)?.run {
                val listener = object : OnDataChangeListener {
                    override fun onDataChanged(dataMap: Map<String, Any>?) {
                        onFeatureDataChanged(dataMap)
                    }
                }
                register(listener)
                featureManagerListener = listener
            }
        }
        (mDashboardContext.subscription as? DataChangeListenerHandler)?.run {
            val listener = object : OnDataChangeListener {
                override fun onDataChanged(dataMap: Map<String, Any>?) {
                    McLog.d(logTag, "On Change Subscription notified")
                    refresh()
                }
            }
            register(listener)
            subscriptionListener = listener
        }
        // The ledger listener is registered only when a subclass lists ledger keys to watch.
        val list = getLedgerKeyListToMonitor()
        if(list.isNotEmpty())
            (mDashboardContext.ledgerManager as? DataChangeListenerHandler)?.run {
                val listener = object : OnDataChangeListener {
                    override fun onDataChanged(dataMap: Map<String, Any>?) {
                        // Refreshes only if a changed key is one being monitored; a null map or no
                        // overlap is ignored.
                        if(dataMap?.keys?.intersect(list.toSet())?.isNotEmpty() == true) {
                            McLog.d(logTag, "On Change LedgerManager notified")
                            refresh()
                        }
                    }
                }
                register(listener)
                ledgerListener = listener
            }
        (mDashboardContext.productSettings as? DataChangeListenerHandler)?.run {
            val listener = object : OnDataChangeListener {
                override fun onDataChanged(dataMap: Map<String, Any>?) {
                    McLog.d(logTag, "On Change Product Settings notified")
                    refresh()
                }
            }
            register(listener)
            productSettingsListener = listener
        }
        // The builder is an app state listener only when it monitors at least one key.
        if(getKeyListToMonitor().isNotEmpty())
            mDashboardContext.appStateManager.registerOnStateChangeListener(this)
        // Any dialog listener left from an earlier lifecycle is dropped; callers must register one
        // again after initialize.
        unRegisterDialogListener()
        initialized = true
        return true
    }

    override fun getKeyListToMonitor() : List<String> {
        return emptyList()
    }

    open fun getLedgerKeyListToMonitor(): List<String> {
        return emptyList()
    }

    // no-op by default, subclasses override to react to app state changes
    override fun onKeyStateChanged(key: String) {
    }

    /**
     * returns whether the given [Feature] is enabled in the feature manager;
     * [Feature.APP_DEFAULT] is always unlocked.
     */
    fun isFeatureUnlockedInternal(feature: Feature) : Boolean {
        // APP_DEFAULT bypasses the feature manager and is always unlocked.
        if(Feature.APP_DEFAULT == feature)
            return true
        // Only the first element of the returned pair decides whether the feature is unlocked.
        return mDashboardContext.featureManager.isFeatureEnabledExt(feature).first
    }

    protected open fun onFeatureDataChanged (dataMap: Map<String, *>?) {
        McLog.d(logTag, "Feature Data set changed so refreshing")
        // Refresh runs 2000 ms later on the shared background handler instead of inside the
        // callback.
        BackgroundWorker.getSharedHandler().postDelayed(::refresh, 2000)
    }

    /**
     * Returns the [Context] which can be used for getting any [ResourcesCompat] parameters
     * Refer to [getDrawable] , [getColor] and [getString] .
     */
    protected val context: Context
        get() = mDashboardContext.context

    /**
     * Returns the [Resources.Theme] that will be used for [ResourcesCompat] methods
     */
    protected val theme: Resources.Theme
        get() = mDashboardContext.context.theme

    /**
     * Updates the context resources to the passed in resources without re-initializing.
     */
    fun updateResource(resources : Resources) {
        // Later getColor, getString and getDrawable calls read from the new resources; the
        // listeners are left as they are.
        this.resources = resources
    }

    /**
     * gets the color integer for the passed in resource id for color.
     */
    protected fun getColor(@ColorRes resId: Int) = ResourcesCompat.getColor(resources, resId, theme)

    /**
     * gets the string for the passed in resource id for string.
     */
    fun getString(@StringRes resId: Int): String = resources.getString(resId)

    /**
     * gets the image drawable for the passed in resource id for drawable.
     */
    fun getDrawable(@DrawableRes resId: Int) = ResourcesCompat.getDrawable(resources, resId, theme)

    /**
     * function invoked when there is a cloud event for the card item detail for one of the card item
     *
     *  @return The value to indicate how the cloud event for the card has been handled
     */
    protected open fun onCloudCardDetailReceived (dashboardCloudCardModel: DashboardCloudCardModel) : Int {
        // By default a cloud card event returns 1, meaning it was ignored.
        return 1
    }

    /**
     * handles an event sent to the builder
     * @param eventId identifier for the event that is received
     * @param arguments [Bundle] of any arguments that are passed along with the event identifier
     *
     * @return 0 when the event is handled, 1 when the event is ignored, or the result of
     *          [onCloudCardDetailReceived] for a cloud card event
     */
    open fun onHandleEvent(eventId: Int, arguments: Bundle, eventSpecificObject: Any? = null) : Int {
        // A cloud card event is passed on only when the attached object is a
        // DashboardCloudCardModel; otherwise it drops through and returns 1.
        if(BuilderEventId.CLOUD_CARD_AVAILABLE.eventId == eventId
            && eventSpecificObject is DashboardCloudCardModel)
            return onCloudCardDetailReceived(eventSpecificObject)

        // Only the resume, pause and view-created lifecycle events are tracked; they update
        // currentEventId and return 0.
        if(eventId == BuilderEventId.ON_RESUME.eventId
            || eventId == BuilderEventId.ON_PAUSE.eventId
            || eventId == BuilderEventId.ON_VIEW_CREATED.eventId) {
            currentEventId = eventId
        } else {
            //currently only notifying the feature of the above events
            return 1
        }
        return 0
    }

    /**
     * returns if the UI for the card is visible by user currently or not
     */
    val isUIVisible : Boolean
        get() = currentEventId != BuilderEventId.ON_PAUSE.eventId

    /**
     * returns whether the builder has been initialized
     */
    val isInitialized : Boolean
        get() = initialized

    /**
     * Returns false when no dialog listener is registered, so the caller knows nothing was
     * dismissed.
     */
    protected fun dismissDialog(dialogContext: DashboardDialogContext) : Boolean {
        dialogListener?.run {
            dismissDialog(dialogContext)
            return true
        }
        return false
    }

    /**
     * Returns false when no dialog listener is registered, so the dialog was not shown.
     */
    protected fun showDialog(dialogContext: DashboardDialogContext,
                             dialogDetails: DashboardDialogDetails) : Boolean {
        dialogListener?.run {
            onCreateDialog(dialogContext, dialogDetails)
            return true
        }
        return false
    }

    /**
     * sets the listener used to show and dismiss dialogs
     */
    fun registerDialogListener(listener : DashboardDialogListener) {
        dialogListener = listener
    }

    fun unRegisterDialogListener() {
        dialogListener = null
    }
}
