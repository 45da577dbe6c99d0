/*
 * Foreground service base that turns start intents into actions on per-feature RealTimeFeatureImpl
 * objects and stops itself once nothing is left to do. onStartCommand and the impl callbacks hand
 * their work to one HandlerThread, so featureInitialized, featureRunning and pendingTasks are read
 * and changed on that thread. An action whose feature is not initialized or is busy gets queued,
 * and the first action for a feature triggers registerCallback and init.
 * onRealTimeFeatureInitialized then runs the head of the queue. Each
 * onRealTimeFeatureActionExecuted either hands over the next queued task or, when the queue is
 * empty, checks whether the service may stop.
 */
package com.android.mcafee.service.impl

import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.service.ForegroundService
import com.android.mcafee.service.RealTimeFeatureCallback
import com.android.mcafee.service.RealTimeFeatureImpl
import com.android.mcafee.service.RealTimeFeatureRequestHandler
import com.android.mcafee.service.RealTimeFeatureResolver
import com.android.mcafee.service.RealTimeFeatures
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

abstract class McForegroundService: ForegroundService(), RealTimeFeatureCallback {

    @Inject
    lateinit var mRealTimeFeatureRequestHandler: RealTimeFeatureRequestHandler

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var realTimeFeatureResolver: RealTimeFeatureResolver

    @Inject
    lateinit var mLedgerManager: LedgerManager

    /**
     * Per-feature init state. No entry means never initialized or stopped, false means init() was
     * called and the initialized callback is awaited, and true means ready for actions.
     */
    private val featureInitialized: MutableMap<RealTimeFeatures, Boolean> = mutableMapOf()
    /**
     * True while an action is executing or a queued task is being handed over. A missing entry
     * also counts as active in isFeatureActive.
     */
    private val featureRunning: MutableMap<RealTimeFeatures, Boolean> = mutableMapOf()
    /**
     * Per-feature FIFO of actions waiting for init or for the running action to finish. Tasks are
     * removed only in executePendingTask.
     */
    private val pendingTasks: MutableMap<RealTimeFeatures, MutableList<Runnable>> = mutableMapOf()

    /**
     * Single worker thread on which start commands, callbacks and queued tasks run, in posting
     * order.
     */
    private val foregroundThread = HandlerThread("ForegroundExecutionHandler")
    private lateinit var foregroundHandler: Handler

    companion object {
        /**
         * Taken from McForegroundService itself, not from the subclass, so every subclass reports
         * the same name. The literal is the fallback if simpleName is null.
         */
        private val defaultServiceName: String = McForegroundService::class.simpleName?.let { it } ?: "McForegroundService"
        val SERVICE_NAME: String
            get() {
                return defaultServiceName
            }

        /**
         * Maps each intent action to its feature. An action listed under no feature is ignored by
         * handleStartCommand.
         */
        private val actionsByFeature: MutableMap<RealTimeFeatures, List<String>> = mutableMapOf(
            RealTimeFeatures.WIFI to listOf(
                "com.zenrivio.pps.wifi.action.start",
                "com.zenrivio.pps.wifi.action.stop",
                "com.zenrivio.pps.wifi.action.status"
            ),
            RealTimeFeatures.VSM to listOf(
                "com.zenrivio.pps.vsm.action.init",
                "com.zenrivio.pps.vsm.action.stop",
                "com.zenrivio.pps.vsm.cancelscan"
            ),
            RealTimeFeatures.VPN to listOf(
                "com.zenrivio.pps.vpn.action.start",
                "com.zenrivio.pps.vpn.action.stop",
                "com.zenrivio.pps.vpn.action.retry_last_connection",
                "com.zenrivio.pps.vpn.action.kill_switch_state",
                "com.zenrivio.pps.vpn.action.register",
                "com.zenrivio.pps.vpn.action.unregister",
                "com.zenrivio.pps.vpn.action.status"
            )
        )
    }

    /**
     * Called before each resolver lookup in handleStartCommand and checkAndExecutePendingTask. The
     * impl is then read from realTimeFeatureResolver, so a subclass must store it there for the
     * feature to be handled.
     */
    abstract fun loadFeatureImpl(realTimeFeatures: RealTimeFeatures)

    override fun getServiceName(): String {
        return defaultServiceName
    }

    override fun onCreate() {
        McLog.d(logTag, "onCreate called")
        // The thread must be started before its looper is taken for the Handler. The handler must
        // exist before any start command or callback posts to it.
        foregroundThread.start()
        foregroundHandler = Handler(foregroundThread.looper)
        registerForegroundService()
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        McLog.d(logTag, "onDestroy called")
        // Only impls that report isAvailable get cleanUp, but unregisterCallback is called on
        // every impl the resolver holds.
        RealTimeFeatures.values().forEach { realTimeFeature ->
            val realTimeFeatureImpl = realTimeFeatureResolver.getRealTimeFeatureImpl(realTimeFeature)
            realTimeFeatureImpl?.let {
                if (it.isAvailable()) {
                    it.cleanUp()
                }
            }
            realTimeFeatureImpl?.unregisterCallback()
        }

        // quitSafely lets messages that are already due run, then ends the thread; later posts are
        // dropped.
        foregroundHandler.looper.quitSafely()

        // This is cleared last so the loop above can still look up each impl.
        realTimeFeatureResolver.performCleanUp()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        val action = intent?.action
        McLog.d(logTag, "onStartCommand called for action = $action")
        // The action and intent are captured here so that all handling happens later on the worker
        // thread.
        val runnable = Runnable { handleStartCommand(action, intent) }
        foregroundHandler.post(runnable)

        // With sticky mode the system may recreate the service with a null intent, which
        // handleStartCommand treats as a stop check.
        return START_STICKY
    }

    /**
     * This may be called from any thread. It only posts the event to the worker thread, so feature
     * state is changed there alone.
     */
    @Synchronized
    override fun onRealTimeFeatureActionExecuted(feature: RealTimeFeatures, isFeatureStopped: Boolean) {
        val runnable = Runnable { handleActionExecuted(feature, isFeatureStopped) }
        foregroundHandler.post(runnable)
    }

    @Synchronized
    override fun onRealTimeFeatureInitialized(feature: RealTimeFeatures) {
        val runnable = Runnable { handleFeatureInitialized(feature) }
        foregroundHandler.post(runnable)
    }

    /**
     * Runs on the worker thread after an impl reports an action done. The feature stays marked
     * running while its queue still holds tasks. A stopped feature loses its init entry. Example:
     * a VPN stop reported with one queued task leaves running true and clears init, and
     * checkAndExecutePendingTask calls init() again before that task runs.
     */
    private fun handleActionExecuted(
        feature: RealTimeFeatures,
        isFeatureStopped: Boolean
    ) {
        McLog.d(logTag, "onRealTimeFeatureActionExecuted called for feature = $feature")
        val pendingFeatureTaskList = pendingTasks[feature]
        featureRunning[feature] = !pendingFeatureTaskList.isNullOrEmpty()
        if (isFeatureStopped) {
            featureInitialized.remove(feature)
        }

        // Nothing is queued, so the service may now be able to stop.
        if (pendingFeatureTaskList.isNullOrEmpty()) {
            checkFeatureAvailability()
        } else {
            val pendingTask = pendingFeatureTaskList.first()
            checkAndExecutePendingTask(feature, pendingFeatureTaskList, pendingTask)
        }
    }

    /**
     * Marks the feature ready and idle, then hands over only the head of its queue, if any. The
     * next task runs after the following action-executed callback.
     */
    private fun handleFeatureInitialized(feature: RealTimeFeatures) {
        McLog.d(logTag, "onRealTimeFeatureInitialized called for feature = $feature")
        featureInitialized[feature] = true
        featureRunning[feature] = false

        val pendingFeatureTaskList = pendingTasks[feature]
        if (!pendingFeatureTaskList.isNullOrEmpty()) {
            McLog.d(
                logTag,
                "calling executePendingTask on initialization for feature = ${feature.name}"
            )
            executePendingTask(feature, pendingFeatureTaskList, pendingFeatureTaskList.first())
        }
    }

    /**
     * Main routing. Example, first WIFI start: the init state is null, so the action is queued,
     * the state becomes false, running becomes true and init() is called. Once the initialized
     * callback arrives, the queued executeAction runs. A later WIFI action that arrives while the
     * feature is initialized and idle runs directly.
     */
    private fun handleStartCommand(
        action: String?,
        intent: Intent?
    ) {
        if (action != null) {
            val realTimeFeature = getFeatureForAction(action)
            realTimeFeature?.let { realTimeFeatureType ->
                McLog.d(logTag, "onStartCommand called for realTimeFeature = ${realTimeFeatureType.name}")
                loadFeatureImpl(realTimeFeatureType)
                // Nothing happens if loadFeatureImpl left no impl for this feature.
                realTimeFeatureResolver.getRealTimeFeatureImpl(realTimeFeatureType)?.let { realTimeFeatureImpl ->
                    if (getFeatureInitState(realTimeFeatureType) == true && !isFeatureActive(realTimeFeatureType)) {
                        // The direct path is taken only when init has finished and the feature is
                        // idle. completeRequestStatus is reported before the action starts.
                        McLog.d(logTag, "executeAction called directly for action = $action")
                        featureRunning[realTimeFeatureType] = true
                        mRealTimeFeatureRequestHandler.completeRequestStatus(
                            realTimeFeatureType,
                            action
                        )
                        realTimeFeatureImpl.executeAction(action, intent)
                    } else {
                        // The feature is busy or not ready, so the action is deferred. When the
                        // task later runs on the worker thread, it marks the feature running
                        // again.
                        queuePendingTask(
                            {
                                McLog.d(logTag, "executing pending execution for action = $action")
                                featureRunning[realTimeFeatureType] = true
                                realTimeFeatureImpl.executeAction(action, intent)
                            },
                            realTimeFeatureType
                        )

                        // Null means no init is in progress, so registerCallback and init start
                        // one. False means init is already pending, and true means an action is
                        // running; in both cases the queued task simply waits.
                        if (getFeatureInitState(realTimeFeatureType) == null) {
                            McLog.d(logTag, "init called from onStartCommand for = $realTimeFeatureImpl")
                            featureInitialized[realTimeFeatureType] = false
                            featureRunning[realTimeFeatureType] = true
                            mRealTimeFeatureRequestHandler.completeRequestStatus(
                                realTimeFeatureType,
                                action
                            )
                            realTimeFeatureImpl.registerCallback(this)
                            realTimeFeatureImpl.init()
                        } else {
                            featureRunning[realTimeFeatureType] = true
                            mRealTimeFeatureRequestHandler.completeRequestStatus(
                                realTimeFeatureType,
                                action
                            )
                        }
                    }
                }
            }
        } else {
            // Without an action, availability is checked only while onboarding is incomplete.
            // After onboarding, an action-less start leaves the service running.
            if (!isOnboardingComplete()) {
                checkFeatureAvailability()
            }
        }
    }

    /**
     * Scans every feature. It returns null when the action is in no list; if the action were in
     * several lists, the last feature iterated would win.
     */
    private fun getFeatureForAction(currentAction: String?): RealTimeFeatures? {
        var returnType: RealTimeFeatures? = null
        actionsByFeature.keys.forEach { realTimeFeature ->
            val actions = actionsByFeature[realTimeFeature]
            currentAction?.takeIf { actions?.contains(it) == true }?.let {
                returnType = realTimeFeature
            }
        }
        return returnType
    }

    /**
     * Null, false or true; see featureInitialized.
     */
    private fun getFeatureInitState(feature: RealTimeFeatures) = featureInitialized[feature]

    /**
     * No entry counts as active, so once a feature's impl exists, a feature that was never tracked
     * keeps the service alive.
     */
    private fun isFeatureActive(feature: RealTimeFeatures) = featureRunning[feature] != false

    /**
     * Stops the service unless some feature has an impl that is active or reports isAvailable, or
     * the request handler still holds a pending request for it. Once one feature qualifies, the
     * rest are not queried, though each is still logged. Example: WIFI is idle and unavailable,
     * VSM has no impl and no pending request, and VPN has a pending request, so VPN keeps the
     * service.
     */
    @Synchronized
    private fun checkFeatureAvailability() {
        var isAnyFeatureAvailable = false
        RealTimeFeatures.values().forEach { realTimeFeature ->
            isAnyFeatureAvailable = if (isAnyFeatureAvailable) {
                true
            } else {
                val realTimeFeatureImpl = realTimeFeatureResolver.getRealTimeFeatureImpl(realTimeFeature)
                realTimeFeatureImpl?.let {
                    isFeatureActive(realTimeFeature) || it.isAvailable()
                } ?: false
            }

            isAnyFeatureAvailable = if (isAnyFeatureAvailable) {
                true
            } else {
                mRealTimeFeatureRequestHandler.isRequestPending(realTimeFeature)
            }
            McLog.d(logTag, "checkFeatureAvailability feature = ${realTimeFeature.name} isAnyFeatureAvailable = $isAnyFeatureAvailable")
        }

        if (!isAnyFeatureAvailable) {
            McLog.d(logTag, "stopService called")
            stopService()
        }
    }

    /**
     * Requires the eula state plus either anonymous onboarding or an authenticated user.
     */
    private fun isOnboardingComplete(): Boolean {
        return mLedgerManager.isStatePresent("eula_accepted")
                && (mLedgerManager.isStatePresent(
            "anonymous_onboarding_completed"
        )
                || mLedgerManager.isStatePresent("user_authenticated"))
    }

    /**
     * Appends to the feature's queue, creating the queue on first use, so actions keep their
     * arrival order.
     */
    private fun queuePendingTask(task: Runnable, realTimeFeature: RealTimeFeatures) {
        val pendingFeatureTaskList = pendingTasks[realTimeFeature]
        pendingFeatureTaskList?.let {
            McLog.d(logTag, "addExecutableToExistingList for feature = ${realTimeFeature.name}")
            it.add(task)
        } ?: run {
            McLog.d(logTag, "addExecutableToNewList for feature = ${realTimeFeature.name}")
            pendingTasks[realTimeFeature] = mutableListOf(task)
        }
    }

    /**
     * Decides how a queue continues after an action has finished: run the head now, wait for a
     * pending init, or start init again.
     */
    private fun checkAndExecutePendingTask(
        feature: RealTimeFeatures,
        pendingFeatureTaskList: MutableList<Runnable>,
        pendingTask: Runnable
    ) {
        getFeatureInitState(feature).let {
            when (it) {
                true -> {
                    McLog.d(
                        logTag,
                        "calling executePendingTask on task execution for feature = ${feature.name}"
                    )
                    executePendingTask(feature, pendingFeatureTaskList, pendingTask)
                }

                // Init is in progress; handleFeatureInitialized will run the head task.
                false -> {}
                // The feature was stopped or never initialized, so the impl is reloaded and init
                // runs again. The queue resumes from the initialized callback. Nothing happens if
                // no impl is found.
                null -> {
                    loadFeatureImpl(feature)
                    realTimeFeatureResolver.getRealTimeFeatureImpl(feature)?.let { realTimeFeatureImpl ->
                        McLog.d(logTag, "init called from checkAndExecutePendingTask for = $realTimeFeatureImpl")
                        featureInitialized[feature] = false
                        realTimeFeatureImpl.registerCallback(this)
                        realTimeFeatureImpl.init()
                    }
                }
            }
        }
    }

    /**
     * Marks the feature running before the task runs, so a start command that arrives in between
     * is queued rather than executed directly.
     */
    private fun executePendingTask(
        feature: RealTimeFeatures,
        pendingFeatureTaskList: MutableList<Runnable>,
        pendingTask: Runnable
    ) {
        featureRunning[feature] = true
        // The task is removed before posting so the same task cannot be handed over twice. Posting
        // instead of running inline lets it execute after the current message finishes.
        pendingFeatureTaskList.remove(pendingTask)
        foregroundHandler.post(pendingTask)
    }
}
