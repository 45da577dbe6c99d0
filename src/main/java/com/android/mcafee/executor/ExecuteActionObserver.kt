/*
 * Observes the Completable for one batch of actions. It keeps the subscription so it can be
 * disposed once the batch completes, and logs any exception an action threw.
 */
package com.android.mcafee.executor

import com.android.mcafee.fw.eventbus.debug.Debug
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

internal class ExecuteActionObserver : CompletableObserver {

    private var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onComplete() {
        if (!disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    override fun onError(e: Throwable) {
        Debug.e("ActionExecutor", "onError  " + e.message)
    }

}
