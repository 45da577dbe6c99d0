/*
 * Runs log work one request at a time on a single coroutine. requestLog sends each Runnable from
 * its own GlobalScope coroutine, and run, started by execute, receives and executes the requests
 * in a loop. Because every send is launched separately, requests may run in a different order than
 * they were made. requestExit closes the channel, so sends made after that fail inside their own
 * coroutines, and the loop ends once the channel has been drained.
 */
package com.zenrivio.vsm.fw.debug.separate

import com.zenrivio.android.debug.McLog
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedReceiveChannelException

@ExperimentalCoroutinesApi
class LogRequestProcessor {
    companion object {
        private const val TAG = "VsmSeparateDetectionLog"
    }

    /**
     * Capacity 0 makes this a rendezvous channel, so each send suspends until run receives it.
     */
    private val requestChannel = Channel<Runnable>(0)

    private suspend fun readNextRequest(): Runnable? {
        // Once closed and drained, a receive would throw, so a null result ends the loop instead.
        if (!requestChannel.isClosedForReceive) {
            // The channel can still close between the check and this call, so the receive may
            // throw ClosedReceiveChannelException, which run catches.
            val request = requestChannel.receive()

            McLog.d(TAG, "LogThread received request to process:$request")
            return request
        } else {
            McLog.d(TAG, "LogThread Channel closed")
        }
        return null
    }

    private fun logExitMessage() {
        McLog.d(TAG, "Going to exit after this")
    }

    private suspend fun sendRequest(request: Runnable) {
        McLog.d(TAG, "requestLog !")
        requestChannel.send(request)
    }

    fun execute() {
        // The returned Deferred is dropped, so callers never see how run ended.
        GlobalScope.async {
            run()
        }
    }

    /**
     * Closing an already closed channel only returns false, so repeated exit calls do not throw.
     */
    @Synchronized
    fun requestExit() {
        McLog.d(TAG, "requestExit !")
        requestChannel.close()
        requestLog(Runnable {
            logExitMessage()
        })
    }

    fun requestLog(runnable: Runnable) {
        // Each request gets its own coroutine, so the caller never blocks on the rendezvous.
        GlobalScope.async {
            sendRequest(runnable)
        }
    }

    /**
     * Processes requests until the channel is closed; other failures are logged and the loop goes on.
     */
    suspend fun run() {
        try {
            McLog.d(TAG, "LogThread start !")
            while (true) {
                try {
                    // A null result means the channel is closed for receive, which ends the loop
                    // normally.
                    val request = readNextRequest() ?: break
                    McLog.d(TAG, "LogThread write log")
                    request.run()
                } catch (e : ClosedReceiveChannelException){
                    McLog.e(TAG, "LogThread exception:" + e + ". Returning")
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                    McLog.e(TAG, "LogThread exception:" + e)
                }
            }
        } finally {
            McLog.d(TAG, "LogThread exited !")
        }
    }
}
