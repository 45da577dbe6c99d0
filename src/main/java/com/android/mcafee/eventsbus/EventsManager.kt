/*
 * Runs a process-wide event bus: one manager wires an Rx-based observable handler to the shared
 * event-to-action mapping configuration and forwards publish and subscribe calls to that handler.
 * start must come first. It creates the bus context, starts the observer, installs the action
 * executor and loads the mapping, then publishes every mapped EventInitial at once while handling
 * is suspended. reloadMappingFile swaps the mapping at runtime, keeps handling suspended across
 * the refresh, republishes initial events and resumes whatever it suspended. The rule engine calls
 * are thin pass-throughs.
 */
package com.android.mcafee.eventsbus

import com.android.mcafee.eventsbus.events.EventInitial
import com.android.mcafee.executor.actions.ActionExecutorFactory
import com.android.mcafee.executor.actions.impl.ActionMultiThreadReusableExecutor
import com.android.mcafee.fw.eventbus.bus.RxEventObservableHandler
import com.android.mcafee.fw.eventbus.config.EventToActionConfiguration
import com.android.mcafee.fw.eventbus.debug.Debug
import com.android.mcafee.ruleengine.RuleEngine
import com.android.mcafee.ruleengine.RuleState
import java.io.InputStream

/**
 * Only the companion can construct it, so getInstance's EventsManager<Event> is the single
 * manager. The out variance lets it be used where a manager of a Command supertype is expected.
 */
class EventsManager <out T: Command>private constructor() {
    private var mEventContext: EventBusContext? = null
    /**
     * Set only after start finishes without throwing, so any later start call only invokes
     * complete.
     */
    private var mIsStarted: Boolean = false
    private val mRxEventObsvble: RxEventObservableHandler<T> = RxEventObservableHandler()

    companion object Factory {
        private const val TAG = "EventsManager"

        private val instance = EventsManager<Event>()

        fun getInstance(): EventsManager<Event> {
            return instance
        }
    }

    data class Configuration(
        val androidContext: AndroidContext,
        val mappingConfig: MappingConfig)

    data class MappingConfig(
        val mappingFilePath: String,
        val packageName: String = "com.android.mcafee.bus.mapping",
        val mappingFileList: List<MappingFile>? = null)

    /**
     * Holds either a path or an input stream. The stream constructor stores an empty path, which
     * getMappingFilePath reports as null. close closes the stream and clears it, so a second close
     * does nothing.
     */
    class MappingFile {
        private val mMappingFilePath: String
        private var mMappingFileInputStream: InputStream? = null

        constructor(aMappingFilePath: String) {
            mMappingFilePath = aMappingFilePath
        }

        constructor(mappingFileInputStream: InputStream) : this("") {
            this.mMappingFileInputStream = mappingFileInputStream
        }

        fun close() {
            mMappingFileInputStream?.close()
            mMappingFileInputStream = null
        }

        fun getMappingFileInputStream(): InputStream? {
            return mMappingFileInputStream
        }

        fun getMappingFilePath(): String? {
            return if (mMappingFilePath.isNotEmpty()) mMappingFilePath else null
        }
    }

    init {
        // Runs at construction, so the handler has the shared mapping configuration before start
        // or a reload touches it.
        mRxEventObsvble.mEventToClassMappingConfig = EventToActionConfiguration.getInstance()
    }

    /**
     * The action executor is installed before the mapping is loaded. The boolean from the mapping
     * load decides whether start throws.
     */
    private fun oneTimeInitialize(configuration: Configuration): Boolean {
        // initialize a executor to perform the Action
        ActionExecutorFactory.init(ActionMultiThreadReusableExecutor())
        return EventToActionConfiguration.getInstance().initialize(configuration.mappingConfig)
    }

    private fun suspendEventHandling() {
        Debug.d(TAG, "suspendEventHandling")
        mRxEventObsvble.suspend()
    }

    /**
     * Publishes, with PostingStyle.NOW, each mapped entry that is an EventInitial. Suspension
     * wraps the loop only when asked for and only when the list is non-empty. complete runs in
     * every case, including an empty list.
     */
    private fun updateSubscriptionToEvents(suspendWhileProcessing: Boolean, complete: (() -> Unit)?) {
        val eventList = EventToActionConfiguration.getInstance().getMappedEventClasses()
        Debug.d(TAG, "updateSubscriptionToEvents: class size:" + eventList.size)
        if (eventList.isNotEmpty()) {
            if (suspendWhileProcessing) {
                suspendEventHandling()
            }

            // Sent event which must be publish right away.
            for (event in eventList) {
                Debug.d(TAG, "updateSubscriptionToEvents: iterating class:" + event)
                if (event is EventInitial) {
                    Debug.d(TAG, "updateSubscriptionToEvents: publishing class:" + event)
                    event.publish(NotificationQueue.PostingStyle.NOW)
                }
            }
            if (suspendWhileProcessing) {
                resumeEventHandling()
            }
        }
        complete?.invoke()
    }

    fun publish(event: @UnsafeVariance T) {
        mRxEventObsvble.publish(event)
    }

    /**
     * Reload the mapping files
     */
    fun reloadMappingFile(mappingConfig: MappingConfig): Boolean {
        Debug.d(
            TAG, "reloadMappingFile called:" + mappingConfig.mappingFilePath +
                    " = " + mappingConfig.packageName
        )
        // Set by the callback below, which runs only if refreshMappingConfigurations invokes it.
        // It therefore records whether handling was suspended during the refresh.
        var isSuspended = false
        val suspendProcessing = {
            suspendEventHandling()
            isSuspended = true
        }

        // On failure, handling is resumed only if the refresh suspended it, so a failed reload
        // does not leave the bus suspended by this call.
        if (!EventToActionConfiguration.getInstance().refreshMappingConfigurations(mappingConfig, suspendProcessing)) {
            if (isSuspended) {
                resumeEventHandling()
            }
            return false
        }

        // Subscriptions are refreshed against the new mapping before the initial events are
        // republished.
        mRxEventObsvble.refreshSubscribedEvents()

        // Update subscription to events
        updateSubscriptionToEvents(!isSuspended) {
            Debug.d(TAG, "Update subscription to events completed")
        }
        if (isSuspended) {
            resumeEventHandling()
        }
        Debug.d(TAG, "reloadMappingFile completed")
        return true
    }

    fun reloadRuleEngineConfig(filePath: String) {
        Debug.d(TAG, "reloadRuleEngineConfig")
        RuleEngine.instance.reloadRulesData(filePath)
    }

    /**
     * Resume Event Listener
     */
    fun resumeEventHandling() {
        Debug.d(TAG, "resumeEventHandling")
        mRxEventObsvble.resume()
    }

    /**
     * Set/Update rules state value
     */
    fun setRuleState(key: String, value: String) {
        Debug.d(TAG, "setRuleState ")
        RuleState.instance.setPropertyValue(key, value)
    }

    /**
     * Creates the event bus context, initializes the mapping configuration and publishes
     * the initial events. Does nothing but call [complete] when already started.
     */
    @Throws(IllegalArgumentException::class)
    fun start(configuration: Configuration, complete: (() -> Unit)?) {
        if (mIsStarted) {
            complete?.invoke()
            return
        }

        // The context and observer are set up before the mapping load. If the load fails, the
        // exception leaves mIsStarted false, so another start call repeats these steps.
        val context = EventBusContext(configuration.androidContext)
        mEventContext = context
        mRxEventObsvble.startRxObserver(context)

        if (!oneTimeInitialize(configuration)) {
            throw IllegalArgumentException("Error while initializing Mapping File:" +
                    configuration.mappingConfig.mappingFilePath
            )
        }
        // Update subscription to events
        updateSubscriptionToEvents(true, null)
        mIsStarted = true
        complete?.invoke()
    }

    fun startRuleEngine(filePath: String) {
        Debug.d(TAG, "startRuleEngine")
        RuleEngine.instance.start(filePath)
    }

    /**
     * once defaults to true, and the handler receives the arguments in event, once, block order.
     */
    fun subscribe(event: Command, block: Subscriber, once: Boolean = true): Unsubscribe {
        return mRxEventObsvble.subscribe(event, once, block)
    }
}
