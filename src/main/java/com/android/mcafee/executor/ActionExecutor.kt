/*
 * Runs lists of actions off the caller's thread. Each list is wrapped in a Completable subscribed
 * on the scheduler for the current execution type, and its actions are executed in list order.
 * ExecuteActionObserver then disposes the subscription or logs the error.
 */
package com.android.mcafee.executor

import com.android.mcafee.eventsbus.AndroidContext
import com.android.mcafee.executor.BaseExecutor.ExecutorType
import com.android.mcafee.fw.eventbus.Action
import com.android.mcafee.fw.eventbus.debug.Debug
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter

internal class ActionExecutor(type: ExecutorType?, context: AndroidContext? = null)
    : BaseExecutor(type!!, context) {

    public override fun executeAction(actions : List<Action?>?) {
        Completable.create { emitter: CompletableEmitter -> executeActionsOnEmitter(actions, emitter) }
            .subscribeOn(scheduler)
            .subscribe(ExecuteActionObserver())
    }

    /**
     * A single action becomes a one-element list and takes the same scheduled path; a null action
     * is skipped later.
     */
    override fun executeAction(action: Action?) {
        val actionList = ArrayList<Action?>()
        actionList.add(action)
        executeAction(actionList)
    }


    override fun setExecutionType(eventExecutorType: ExecutorType?) {
        mExecutorType = eventExecutorType!!
    }

    companion object {

        private fun executeActionsOnEmitter(
            actions: List<Action?>?,
            e: CompletableEmitter
        ) {
            if (actions != null) {
                for (action in actions) {
                    Debug.d("ActionExecutor", "Executing action: $action")
                    action?.execute()
                }
            }
            // Reached only if no execute call threw; otherwise Completable.create sends the
            // exception to onError, and later actions in the list do not run.
            e.onComplete()
        }
    }
}
