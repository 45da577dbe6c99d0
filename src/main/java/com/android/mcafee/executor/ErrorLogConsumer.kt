/*
 * Logs the message of any error passing through an event stream, without handling or recovering
 * from it.
 */
package com.android.mcafee.executor

import com.android.mcafee.fw.eventbus.debug.Debug
import io.reactivex.rxjava3.functions.Consumer

internal object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Debug.e("EventExecutor", "doOnError  accept " + throwable?.message)
    }
}
