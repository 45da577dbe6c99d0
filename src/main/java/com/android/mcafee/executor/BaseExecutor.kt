package com.android.mcafee.executor

import com.android.mcafee.eventsbus.AndroidContext
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.fw.eventbus.Action
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Base class for the event and action executors. [EventExecutor] maps
 * Commands to Action objects and forwards them to [ActionExecutor]
 * to execute the corresponding actions.
 *
 * The execution type selects the scheduler that is used:
 *  - PARALLEL : This is default execution type, action and event will be executed using
 *                the io scheduler.
 *  - SEQUENTIAL : Action and event will be executed using single Thread RxScheduler.
 *  - IMMEDIATE : Action and event will be executed using the trampoline RxScheduler on the current thread.
 *
 */
abstract class BaseExecutor(
    executorType: ExecutorType,
    androidContext: AndroidContext? = null) {

    /**
     * Volatile so a type changed through setExecutionType is seen by the scheduler getter on other
     * threads.
     */
    @JvmField
    @Volatile
    var mExecutorType = ExecutorType.PARALLEL
    var mAndroidContext: AndroidContext? = null

    /**
     * The constructor's type replaces the PARALLEL default.
     */
    init {
        mExecutorType = executorType
        this.mAndroidContext = androidContext
    }

    /**
     * No-op defaults; subclasses override only the overloads they support.
     */
    open fun executeAction(action: Action?) {}

    open fun executeEvent(command: Command?) {}
    open fun executeAction(actions: List<Action?>?) {}
    open fun executeEvent(command: List<Command>?) {}

    /**
     * Read on each call, so a type change applies to later submissions, not ones already
     * subscribed.
     */
    open val scheduler: Scheduler
        get() = when (mExecutorType) {
            ExecutorType.PARALLEL -> Schedulers.io()
            // Trampoline runs work on the calling thread, queued after any work already running
            // there.
            ExecutorType.IMMEDIATE -> Schedulers.trampoline()
            ExecutorType.SEQUENTIAL -> Schedulers.single()
        }

    open fun setExecutionType(eventExecutorType: ExecutorType?) {}
    /***
     * ExecutorType defines the different execution approaches can be configured into the
     * event bus framework.
     */
    enum class ExecutorType {
        PARALLEL,
        SEQUENTIAL,
        IMMEDIATE
    }
}
