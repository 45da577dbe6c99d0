package com.android.mcafee.background

import com.zenrivio.android.debug.McLog
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * BackgroundCoroutineWorker - For creating and managing Coroutines.
 *
 * - Shared Coroutine support
 * - Background Task
 * - Parallel Background Task
 */
object BackgroundCoroutineWorker {
    const val LOG_PREFIX = "kbw."
    private const val LOG_TAG = "${LOG_PREFIX}.Worker"

    private var sharedHandler: CoroutineHandlerThreadTask? = null

    /**
     * Used only when the shared handler is created; an existing handler keeps its thread count.
     */
    private var sharedHandlerThreadCount: Int = 10

    /**
     * Starts at -1 so the first generated tag ends in 0; every default tag takes the next value
     * atomically.
     */
    private val taskIdCounter: AtomicLong = AtomicLong(-1)

    /**
     * Get a new handler task.
     * The caller of this method is responsible for calling the stop method.
     * @param name the thread name
     * @return the handler task for triggering tasks.
     */
    fun newHandlerThread(name: String): CoroutineHandlerThreadTask {
        return CoroutineHandlerThreadTask(name)
    }

    /**
     * Get a new handler task.
     * The caller of this method is responsible for calling the stop method.
     * @param name the thread name
     * @return the handler task for triggering tasks.
     */
    fun newHandlerThread(name: String, threats: Int): CoroutineHandlerThreadTask {
        return CoroutineHandlerThreadTask(name, threats)
    }

    /**
     * Shares the lock with getSharedHandlerThreat, so after this returns the next call there
     * builds a new handler.
     */
    @Synchronized
    fun closeSharedHandler() {
        sharedHandler?.quit()
        sharedHandler = null
    }

    /**
     * Coroutine Parallel Task, waits for all the tasks to be completed
     * @param blocksToExecuteInParallel set of functions to execute in parallel
     */
    fun getBackgroundParallelTask(
        blocksToExecuteInParallel: List<() -> Unit>,
        nameTag: String = "BkParallelTask_" + taskIdCounter.incrementAndGet()
    ): BackgroundParallelTask {
        return BackgroundParallelTask(blocksToExecuteInParallel, nameTag)
    }

    /**
     * Coroutine Task, returned without being started.
     * @param block the task logic to execute in the coroutine context.
     * @param coroutineContext the dispatcher to trigger the task.
     * @param nameTag the task name, used for debugging.
     */
    fun getBackgroundTask(
        coroutineContext: CoroutineContext = Dispatchers.Default,
        nameTag: String = "BkTask_" + taskIdCounter.incrementAndGet(),
        block: () -> Unit
    ) : BackgroundTask {
        return BackgroundTask(block, coroutineContext, nameTag = nameTag)
    }

    /**
     * Lazily creates one shared handler; the lock makes concurrent first calls receive the same
     * instance.
     */
    @Synchronized
    fun getSharedHandlerThreat(): CoroutineHandlerThreadTask {
        if (null == sharedHandler) {
            McLog.d(LOG_TAG, "Creating Shared Handler threats:${sharedHandlerThreadCount}")
            sharedHandler = newHandlerThread(
                "KSharedHandler_" + taskIdCounter.incrementAndGet(),
                sharedHandlerThreadCount
            )
        }
        // Non-null here: it was assigned above while holding the lock.
        return sharedHandler as CoroutineHandlerThreadTask
    }

    /**
     * Coroutine Task, started immediately.
     * @param block the task logic to execute in the coroutine context.
     * @param coroutineContext the dispatcher to trigger the task.
     * @param nameTag the task name, used for debugging.
     */
    fun post(
        coroutineContext: CoroutineContext = Dispatchers.Default,
        nameTag: String = "BkTask_" + taskIdCounter.incrementAndGet(),
        block: () -> Unit
    ) : BackgroundTask {
        // Same as postDelayed with zero delay, so the task is already started when returned.
        return postDelayed(0, coroutineContext, nameTag, block)
    }

    /**
     * Coroutine Task.
     * @param postDelayedMillis the delayed execution, in milliseconds
     * @param block the task logic to execute in the coroutine context.
     * @param coroutineContext the dispatcher to trigger the task.
     * @param nameTag the task name, used for debugging.
     */
    fun postDelayed(
        postDelayedMillis: Long,
        coroutineContext: CoroutineContext = Dispatchers.Default,
        nameTag: String = "BkTaskDelay_" + taskIdCounter.incrementAndGet(),
        block: () -> Unit
    ) : BackgroundTask {
        // Started before returning, unlike getBackgroundTask, which hands back an unstarted task.
        return BackgroundTask(block, coroutineContext, postDelayedMillis, nameTag).also {
            it.start()
        }
    }

    /**
     * Coroutine Task, for executing in UI Thread.
     * @param block the task logic to execute in the coroutine context.
     * @param nameTag the task name, used for debugging.
     */
    fun postInMainThread(
        nameTag: String = "BkTaskUIThread_" + taskIdCounter.incrementAndGet(),
        block: () -> Unit
    ) : BackgroundTask {
        // Runs the block on Dispatchers.Main without delay; the returned task is already started.
        return postDelayed(0, Dispatchers.Main, nameTag, block)
    }
}
