/*
 * Runs one supplied block once on a new coroutine scope built from the given context, waiting
 * first when a positive delay is set. start launches the coroutine and keeps its Job, and both
 * stop overloads cancel that Job, so stopping only has an effect after start. Each step is logged
 * with the name tag.
 */
package com.android.mcafee.background

import com.zenrivio.android.debug.McLog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Runs a block once on the given coroutine context, optionally after a delay.
 *
 * Example:-
 *
 * BackgroundTask(
 *  blockToExecute = {
 *      Thread.sleep(500)
 *      updateList()
 *  },
 *  mCoroutineContext = Dispatchers.IO,
 *  postDelayedMillis = delay,
 *  nameTag = "Waste-Package",
 * ).start()
 */

class BackgroundTask(
    private val blockToExecute : () -> Unit,
    private val mCoroutineContext : CoroutineContext,
    private val postDelayedMillis : Long = 0L,
    private val nameTag : String,
    ){

    /**
     * Null until start runs, so a stop call before start does nothing.
     */
    private var job : Job? = null

    /**
     * Cancellation is cooperative. It skips the block only while the coroutine is still waiting in
     * delay; a block that is already running is not a suspending function and runs to the end.
     */
    fun stop(cause: CancellationException? = null){
        McLog.d(TAG_BKGROUND, "[$nameTag] stop cause:$cause")
        job?.cancel(cause)
    }


    /**
     * The message and optional throwable are wrapped into a CancellationException passed to the
     * job.
     */
    fun stop(message : String, throwable: Throwable? = null){
        McLog.d(TAG_BKGROUND, "[$nameTag] stop msg:$message throws:$throwable")
        job?.cancel(message = message, cause = throwable)
    }


    fun start(){
        McLog.d(TAG_BKGROUND, "[$nameTag] start")
        job = CoroutineScope(mCoroutineContext).launch {
            // A delay of zero or less skips waiting. For example, 500 waits 500 ms and then runs
            // the block.
            if(postDelayedMillis > 0) {
                McLog.d(TAG_BKGROUND, "[$nameTag] Waiting:$postDelayedMillis")
                delay(postDelayedMillis)
            }
            McLog.d(TAG_BKGROUND, "[$nameTag] executing")
            blockToExecute()
            McLog.d(TAG_BKGROUND, "[$nameTag] completed")
        }
    }

    companion object {
        private const val TAG_BKGROUND = "kbw..BkTask"
    }
}
