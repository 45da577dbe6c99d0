/*
 * Publishes each action passed to execute onto a bus owned by the instance. One subscription,
 * created in the constructor, passes every action to executeAction, which subclasses can override.
 * The subscription exists before any execute call, so one instance can serve any number of calls
 * until dispose ends it.
 */
package com.android.mcafee.executor.actions.impl

import com.android.mcafee.executor.actions.ActionASyncExecutor
import com.android.mcafee.fw.eventbus.Action
import com.android.mcafee.fw.eventbus.bus.RxActionBus
import com.android.mcafee.fw.eventbus.debug.Debug
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/*
 * Publishes actions to a bus and runs them from a subscription made on the given scheduler.
 */
open class ActionReusableExecutor constructor(taskScheduler: Scheduler) : ActionASyncExecutor {

    private val actionBus: RxActionBus<Action> = RxActionBus()
    private var disposable: Disposable? = null

    init {
        subscribeToBus(taskScheduler)
    }

    override fun execute(action: Action) {
        this.execute(mutableListOf(action))
    }

    override fun execute(actions: List<Action>) {
        // Actions are published in list order, and an empty list publishes nothing.
        for (action in actions) {
            actionBus.publish(action)
        }
    }
    private fun subscribeToBus(taskScheduler: Scheduler) {
        disposable = actionBus.getObservable()
            .subscribeOn(taskScheduler)
            .subscribe(
                createActionConsumer(),
                createErrorConsumer()
            )
    }

    private fun createActionConsumer(): Consumer<Action> {
        return Consumer { action: Action ->
            dispatchAction(
                this,
                action
            )
        }
    }

    private fun dispatchAction(executor: ActionReusableExecutor, action: Action) {
        executor.executeAction(action)
    }

    private fun createErrorConsumer(): Consumer<Throwable> {
        return Consumer { t: Throwable ->
            logError(t)
        }
    }

    private fun logError(t: Throwable) {
        Debug.e(TAG, "[ERROR] Error while processing action: $t")
    }

    override fun dispose() {
        if (disposable != null) {
            disposable!!.dispose()
        } else {
            Debug.e(TAG, "ActionASync exector Disposable is null")
        }

        // Clearing the field means a second dispose call only logs an error.
        disposable = null
    }

    /**
     * Catches Exception so a failing action is only logged. If it escaped the consumer, it would
     * reach the error consumer and end the subscription, and later actions would not run.
     */
    protected open fun executeAction(action: Action) {
        try {
            action.run()
        } catch (e: Exception) {
            Debug.w(TAG, "EXCEPTION while executing:" + action::class.qualifiedName + ", " + e)
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "ActionReusableExecutor"
    }
}
