/*
 * Owns a long-lived executor dispatcher and runs posted blocks on it, either at once or after a
 * delay. The secondary constructors create a single-thread or a fixed-size pool dispatcher named
 * by the tag. All blocks are launched in one scope backed by a SupervisorJob, so a failing block
 * does not cancel the others. quit closes the dispatcher's threads.
 */
package com.android.mcafee.background

import com.zenrivio.android.debug.McLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.newFixedThreadPoolContext
import kotlinx.coroutines.newSingleThreadContext

/**
 * A coroutine based task runner. This class creates an instance of
 * running coroutinedispatcher and can keep running tasks on the
 * dispatcher.
 *
 * Example:-
 * val coroutineHandlerThreadTask
 *          = CoroutineHandlerThreadTask("SingleThreadExecutor", 3)
 *
 * coroutineHandlerThreadTask.post{
 *  doSomeOperation()
 * }
 *
 * More...
 * coroutineHandlerThreadTask.postDelayed(500){
 *  doSomeOperation()
 * }
 *
 * ...
 * coroutineHandlerThreadTask.quit()
 */

class CoroutineHandlerThreadTask(private val mHandlerThread: ExecutorCoroutineDispatcher, private val nameTag : String) {

    /**
     * With one thread, posted blocks run one at a time.
     */
    constructor(name : String) : this(newSingleThreadContext(name), name)
    /**
     * The threads value sets the pool size. With 3, up to three blocks can run at the same time.
     */
    constructor(name : String, threats : Int) : this(newFixedThreadPoolContext(threats, name), name)

    /**
     * Because of SupervisorJob, an exception in one launched block leaves the scope and other
     * blocks active.
     */
    private val scope = CoroutineScope(SupervisorJob() + mHandlerThread)
    fun post(block : () -> kotlin.Unit) {
        McLog.d(TAG_PARALLEL, "[$nameTag] post")
        scope.launch {
            McLog.d(TAG_PARALLEL, "[$nameTag] executing")
            block()
            McLog.d(TAG_PARALLEL, "[$nameTag] completed")
        }
    }

    fun postDelayed(delayedMillis : Long, block : () -> kotlin.Unit) {
        McLog.d(TAG_PARALLEL, "[$nameTag] postDelayed")
        scope.launch {
            McLog.d(TAG_PARALLEL, "[$nameTag] postDelayed: Waiting")
            // delay suspends without holding a thread, so other posted blocks can use the thread
            // while this one waits.
            delay(delayedMillis)
            McLog.d(TAG_PARALLEL, "[$nameTag] postDelayed: Executing")
            block()
            McLog.d(TAG_PARALLEL, "[$nameTag] postDelayed: Completed")
        }
    }

    fun quit() {
        McLog.d(TAG_PARALLEL, "[$nameTag] quit")
        // Closes the underlying executor. The scope's job is not cancelled here.
        mHandlerThread.close()
    }

    companion object {
        private const val TAG_PARALLEL = "kbw..ParalTask"
    }
}
