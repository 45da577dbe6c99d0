/*
 * Accepts each mapped action list and does nothing with it.
 */
package com.android.mcafee.executor

import com.android.mcafee.fw.eventbus.Action
import io.reactivex.rxjava3.functions.Consumer

internal object NoOpActionListConsumer : Consumer<List<Action?>> {
    override fun accept(actions: List<Action?>) {}

}
