/*
 * Turns commands into actions and hands them on. Commands are streamed on this executor's
 * scheduler, and each one is mapped to its action list through EventToActionConfiguration. Each
 * list is then passed to a private action executor. Because that executor is SEQUENTIAL, the
 * action batches from every command run one after another on a single thread.
 */
package com.android.mcafee.executor

import com.android.mcafee.eventsbus.AndroidContext
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.executor.BaseExecutor.ExecutorType
import com.android.mcafee.fw.eventbus.Action
import com.android.mcafee.fw.eventbus.config.EventToActionConfiguration
import com.android.mcafee.fw.eventbus.debug.Debug
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function

internal class EventExecutor(executorType: ExecutorType?, context: AndroidContext? = null) :
    BaseExecutor(executorType!!,context) {

    private val actionExecutor: BaseExecutor = ExecutorFactory.getExecutor(ExecutorFactory.Executor.ACTION,
        ExecutorType.SEQUENTIAL, context)

    /**
     * A null command is ignored silently, unlike a null list, which throws.
     */
    public override fun executeEvent(command: Command?) {
        if (command == null) {
            return
        }
        val commandList: ArrayList<Command> = ArrayList()
        commandList.add(command)
        executeEvent(commandList)
    }

    public override fun executeEvent(commands: List<Command>?) {

        if (commands == null) {
            throw NullPointerException("Command list is null")
        }

        // Mapping and posting happen on the chosen scheduler. If a mapping throws, the error is
        // logged twice, by ErrorLogConsumer and by the observer, and the remaining commands in the
        // list are not mapped.
        Observable.fromIterable(commands)
                .map(commandMapper)
                .subscribeOn(scheduler)
                .doOnNext(NoOpActionListConsumer)
                .doOnError(ErrorLogConsumer)
                .subscribe(actionsObserver)
    }

    /**
     * Takes effect for later calls, since the scheduler getter reads mExecutorType each time; a
     * null type throws.
     */
    override fun setExecutionType(eventExecutorType: ExecutorType?) {
        mExecutorType = eventExecutorType!!
    }

    /**
     * A getter, so each executeEvent call subscribes with a new observer that holds its own
     * disposable.
     */
    private val actionsObserver: Observer<List<Action>>
        get() = object : Observer<List<Action>> {

            private var disposable: Disposable? = null

            override fun onSubscribe(d: Disposable) {
                disposable = d
            }

            override fun onNext(actions: List<Action>) {
                Debug.d(TAG, "Posting actions to executor ${actions.size}")
                actionExecutor.executeAction(actions)
            }

            override fun onError(e: Throwable) {
                Debug.e(TAG, "onError : ${e.message}")
            }

            override fun onComplete() {
                if (!disposable!!.isDisposed) {
                    disposable!!.dispose()
                }
                Debug.d(TAG, "onComplete threadName : " + Thread.currentThread().name)
            }
        }

    private val commandMapper: Function<Command, List<Action>>
        get() = Function { command: Command ->
           mapCommandToActions(command)
        }

    private fun mapCommandToActions(command: Command): List<Action> {
        Debug.d(TAG, "EventExecutor exec mapping event ${command::class.qualifiedName}")

        return EventToActionConfiguration.getInstance()
            .getActionsForEvent(
                command, mAndroidContext)
    }

    companion object {

        private const val TAG = "EventExecutor"
    }
}
