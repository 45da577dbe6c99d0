/*
 * Runs a fixed list of blocks concurrently as async children of one coroutine scope and waits for
 * all of them. start suspends until every block ends, and startASync launches start on a new
 * Default-dispatcher scope, then calls the listener. The deferreds list is replaced on each start,
 * and it is what both stop overloads cancel. So stop reaches only the blocks of the latest run and
 * does nothing before the first start.
 */
package com.android.mcafee.background

import com.zenrivio.android.debug.McLog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * A class used to create, manage and stop parallel tasks.
 */
class BackgroundParallelTask(
    private val blocksToExecuteInParallel: List<() -> Unit>,
    val nameTag: String
) {
    companion object {
        private const val LOG_TAGL = BackgroundCoroutineWorker.LOG_PREFIX + ".ParalTask"
    }

    private var deferreds: MutableList<Deferred<Unit>> = mutableListOf()

    fun stop(cause: CancellationException? = null) {
        McLog.d(LOG_TAGL, "[${nameTag}] stop cause: ${cause}")
        deferreds.forEach {
            it.cancel(cause = cause)
        }
    }

    fun stop(message: String, throwable: Throwable? = null) {
        McLog.d(LOG_TAGL, "[${nameTag}] stop msg:${message} throws: ${throwable}")
        deferreds.forEach {
            it.cancel(message = message, cause = throwable)
        }
    }

    suspend fun start() {
        McLog.d(LOG_TAGL, "[${nameTag}] start")
        coroutineScope {
            deferreds = mutableListOf()
            McLog.d(LOG_TAGL, "[${nameTag}] executing")
            for (blk in blocksToExecuteInParallel) {
                deferreds.add(
                    async {
                        blk.invoke()
                    }
                )
            }
            McLog.d(LOG_TAGL, "[${nameTag}] posted all tasks posted:${blocksToExecuteInParallel.size}}")
            // awaitAll throws when any block fails or is cancelled, so the completion log is
            // skipped, and so is the listener call in startASync.
            deferreds.awaitAll()
            McLog.d(LOG_TAGL, "[${nameTag}] completed")
        }
    }

    /**
     * Start the parallel task asynchronously, notifying the listener on completion.
     */
    fun startASync(listener: BackgroundParallelTaskListener) {
        McLog.d(LOG_TAGL, "[${nameTag}] startASync")
        // The new scope is not stored, so this run can be halted only through the stop methods.
        CoroutineScope(Dispatchers.Default).launch {
            start()
            listener.onCompleted()
            McLog.d(LOG_TAGL, "[${nameTag}] startASync notified")
        }
    }
}
