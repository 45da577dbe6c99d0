/*
 * Runs queued Runnables in order on a dedicated HandlerThread. Tasks added before start() wait in
 * a concurrent queue. start() marks the handler started and posts a message, and after that each
 * add posts one, so handleMessage drains the queue on the looper thread.
 */
package com.zenrivio.wifi

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.zenrivio.android.debug.McLog
import java.util.concurrent.ConcurrentLinkedQueue

class WifiExecutionHandler (looper: Looper): Handler(looper){
    private val tasks:ConcurrentLinkedQueue<Runnable> = ConcurrentLinkedQueue()
    private var started = false
    fun add(run: Runnable){
        tasks.add(run)
        if (started)
            sendEmptyMessage(0)
    }

    /**
     * One message drains the whole queue, so later messages may find it empty and do nothing.
     */
    override fun handleMessage(msg: Message) {
        while (!tasks.isEmpty())
            tasks.remove().run()
    }

    fun quit(){
        McLog.d("WifiServiceExec", "Quitting Handler")
        // quitSafely lets messages already due run, then ends the thread's loop.
        looper.quitSafely()
    }

    fun start(){
        started = true
        sendEmptyMessage(0)
    }
    companion object{
        /**
         * Each call starts a new HandlerThread.
         */
        fun getHandler():WifiExecutionHandler{
            McLog.d("WifiServiceExec", "Creating Handler")
            val handlerThread = HandlerThread("WifiExecutionHandler")
            handlerThread.start()
            val looper = handlerThread.looper
            val handler = WifiExecutionHandler(looper)
            return handler
        }
    }
}
