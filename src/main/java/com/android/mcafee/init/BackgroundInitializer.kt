/*
 * Runs startup work once it is posted to the background handler. It injects its dependencies, sets
 * up logging with the event logger, starts config loading on a worker and marks itself
 * initialized. Listeners added through initialize or register get a start callback and then a
 * completion callback, after which the list is cleared. A caller that registers after completion
 * is called back at once on its own thread.
 */
package com.android.mcafee.init

import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.dagger.FrameworkComponentProvider
import com.android.mcafee.fw.eventbus.debug.Debug
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.notification.AppNotificationManager
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.concurrent.SnapshotArrayList
import com.zenrivio.android.debug.DebugLogger
import com.zenrivio.android.debug.EventTracer
import com.zenrivio.android.debug.FileLogger
import com.zenrivio.android.debug.McEventLogger
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.debug.Tracer
import javax.inject.Inject

/**
 * Initialize called in background
 *
 * Configures logging, loads the config and
 * notifies registered listeners
 *
 */
@StabilityInferred(parameters = 0)
class BackgroundInitializer(val mApplication: Application) : Runnable {

    @Inject
    lateinit var mConfigManager: ConfigManager
    @Inject
    lateinit var mAppStateManager: AppStateManager
    @Inject
    lateinit var mAppNotificationManager: AppNotificationManager
    @Inject
    lateinit var mLedgerManager: LedgerManager

    @Inject
    lateinit var mSubscription: Subscription
    @Inject
    lateinit var mClearPolicy: FileLogger.ClearPolicy


    /**
     * The list is only changed and walked while its lock is held, and notification iterates a
     * snapshot of it.
     */
    private val listeners = SnapshotArrayList<OnInitializeListener>()
    private var initialized = false

    interface OnInitializeListener {

        fun onInitializationStart() {
            // Optional; does nothing by default
        }

        fun onInitializeCompleted()
    }

    /**
     * Configure logging system
     */
    private fun configureLogging(enable: Boolean) {
        Debug.enable(enable)
        var logger: DebugLogger? = null
        // When logging is enabled, a DebugLogger built with mClearPolicy feeds both McLog and
        // Tracer. When it is disabled, McLog gets McEventLogger and Tracer writes through McLog.
        if (enable) {
            logger = DebugLogger(mApplication, mClearPolicy)
            logger.enable(enable)
            McLog.addLogger(logger)
            Tracer.setLogger(logger)
            McLog.d(TAG, "Clear policy applied:$mClearPolicy")
        } else {
            McLog.addLogger(McEventLogger)
            Tracer.setLogger(McLog)
        }
        EventTracer.enable(mApplication, enable)
    }


    /**
     * Loads the build config on a background worker
     */
    private fun loadConfigAsync() {
        // The config loads on a worker, so run, and with it the completion callbacks, goes on
        // without waiting for it.
        BackgroundWorker.submit {

            McLog.d(TAG, "Loading build config")
            mConfigManager.loadConfig(false)

            McLog.d(TAG, "Loading build config done")
        }
    }


    private fun notifyListeners(completed: Boolean) {
        // Holding the lock stops register from adding a listener during notification. Clearing the
        // list after completion keeps a later completion notification from calling the same
        // listeners again.
        synchronized(listeners) {
            for (l in listeners.snapshot) {
                if (completed) {
                    l.onInitializeCompleted()
                } else {
                    l.onInitializationStart()
                }
            }

            if (completed) {
                listeners.clear()
            }
        }
    }

    /**
     * The listener may be null. Each call posts run to the background handler and returns at once.
     */
    fun initialize(listener: OnInitializeListener?) {
        if (null != listener) {
            listeners.add(listener)
        }
        BackgroundWorker.getHandler().post(this)
    }

    val isInitialized: Boolean
        get() = initialized

    /**
     * Before initialization the listener is queued for notifyListeners; after it, the listener is
     * called outside the lock.
     */
    fun register(listener: OnInitializeListener) {
        synchronized(listeners) {
            if (!isInitialized) {
                listeners.add(listener)
                return
            }
        }
        McLog.d(TAG, "Already initialized so notifying immediately")
        listener.onInitializeCompleted()
    }

    /**
     * mApplication must implement FrameworkComponentProvider, or the cast throws; the injection
     * must come before any use of the injected fields.
     */
    override fun run() {
        (mApplication as FrameworkComponentProvider).provideFrameworkComponent().inject(this)
        notifyListeners(false)
        configureLogging(false)
        McLog.d(TAG, "Initializing started and is going to completed")

        loadConfigAsync()

        mLedgerManager.isStatePresent("SOME_INVALID_ONE")

        // The flag is set before notifying, so listeners that check isInitialized in
        // onInitializeCompleted see true.
        initialized = true
        McLog.d(TAG, "Initializing completed")
        notifyListeners(true)
    }

    /**
     * Lets tests force the immediate-callback path in register without calling run.
     */
    @VisibleForTesting
    fun setInitializedOnlyForTesting(isInitialized: Boolean) {
        this.initialized = isInitialized
    }

    fun unregister(listener: OnInitializeListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    companion object {
        private const val TAG = "BackgroundInitializer"
    }

}
