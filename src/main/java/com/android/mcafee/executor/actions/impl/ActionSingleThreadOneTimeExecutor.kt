/*
 * Runs each batch of actions on its own Observable subscribed on RxJava's single scheduler, so a
 * batch's actions run one after another in list order on that shared thread. Each call builds its
 * own stream, which completes once the list is used up and then disposes its own subscription.
 */
package com.android.mcafee.executor.actions.impl

import com.android.mcafee.executor.actions.ActionASyncExecutor
import com.android.mcafee.fw.eventbus.Action
import com.android.mcafee.fw.eventbus.debug.Debug
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ActionSingleThreadOneTimeExecutor :
    ActionASyncExecutor {
    override fun execute(action: Action) {
        execute(listOf(action))
    }

    override fun execute(actions: List<Action>) {
        // Declared before subscribe so the disposer closure can read the Disposable once subscribe
        // returns and assigns it.
        var disposable: Disposable? = null
        val disposer = {
            if (disposable != null) {
                disposable!!.dispose()
            } else {
                Debug.e(TAG, "ActionASync exector Disposable is null")
            }
        }
        Debug.d(TAG, "ActionASync exec of size:" + actions.size)
        val emitterFunction = createEmitterFunction(actions)
        disposable = Observable.create { e: ObservableEmitter<Action> ->
            emitterFunction(e)
        }
            .subscribeOn(Schedulers.single())
            .subscribe({ action: Action ->
                Debug.d(TAG, "ActionASync exec action:$action")
                runAction(action)
            }, { t: Throwable ->
                Debug.w(TAG, "ActionASync exec error:$t")
            }, {
                // Disposing after the last action releases the stream; if subscribe has not
                // returned yet, disposable is still null and only an error is logged.
                disposer()
            })
    }

    /**
     * For an empty list the emitter only signals completion, so no action runs and the completion
     * callback fires at once.
     */
    private fun createEmitterFunction(actions: List<Action>): (ObservableEmitter<Action>) -> Unit {
        return { emitter: ObservableEmitter<Action> ->
            for (action in actions) {
                emitter.onNext(action)
            }
            emitter.onComplete()
        }
    }

    /**
     * Catching Exception keeps one failing action from becoming a stream error, which would end
     * the stream and skip the batch's remaining actions.
     */
    private fun runAction(action: Action) {
        try {
            action.run()
        } catch (e: Exception) {
            Debug.w(TAG, "EXCEPTION while executing:$action, $e")
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "ActionSingleThreadOneTimeExecutor"
    }
}
