/*
 * Provides a chain context that owns its own HandlerThread looper and a Handler on it, registered
 * with AppStateManager under the chain name so messages sent to that name reach the registered
 * OnMessageReceivedListener. The handler is removed and the looper quit when the chain completes
 * or fails, so a context should not be reused afterwards. Cloning creates a second thread and
 * handler under the same chain name and copies the listeners, executor, options and state.
 */
package com.android.mcafee.chain

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.android.mcafee.storage.AppStateManager

class ChainContextWithLooper private constructor(context: Context, chainName: String, appStateManager: AppStateManager, looper: Looper) : ChainContextInternal(context) {
    private var messageReceivedListener: OnMessageReceivedListener? = null
    val looper: Looper
    val mChainName: String
    private val appStateManager: AppStateManager
    private val handler: Handler

    /**
     * Runs the primary constructor with a new looper thread, so the clone gets its own handler
     * registered under the same chain name alongside the source's handler; through the base
     * constructor it also gets a new ChainOutput.
     */
    constructor(fromChainContext: ChainContextWithLooper):this(fromChainContext.context,fromChainContext.mChainName,fromChainContext.appStateManager,
        createLooper(fromChainContext.mChainName + ".parl")
    ) {
        this.mParallelChainManagementOptions.putAll(fromChainContext.parallelChainManagementOptions)
    }

    init {
        this.looper = looper
        this.mChainName = chainName
        this.appStateManager = appStateManager
        this.handler = object : Handler(looper) {
            override fun handleMessage(msg: Message) {
                // Messages that arrive while no listener is registered are dropped.
                if (messageReceivedListener != null) {
                    messageReceivedListener!!.onMessageReceived(msg)
                }
            }
        }
        // Registering in init makes the handler reachable through AppStateManager as soon as the
        // object is constructed.
        this.appStateManager.addHandler(chainName, this.handler)
    }

    private fun releaseLooperAndHandler() {
        // quitSafely lets messages that are already due finish and then stops the thread, and the
        // handler is then taken out of AppStateManager.
        looper.quitSafely()
        appStateManager.removeHandler(mChainName, handler)
    }

    override fun onCompleted() {
        super.onCompleted()
        releaseLooperAndHandler()
    }

    override fun onFailed() {
        super.onFailed()
        releaseLooperAndHandler()
    }

    internal fun registerOnMessageReceivedListener(messageReceivedListener: OnMessageReceivedListener) {
        this.messageReceivedListener = messageReceivedListener
    }

    internal fun unRegisterOnMessageReceivedListener() {
        this.messageReceivedListener = null
    }

    interface OnMessageReceivedListener {
        fun onMessageReceived(message: Message)
    }

    companion object {
        private fun createLooper(chainName: String): Looper {
            // The thread is named from the chain name, so cloning a chain named scan gives the
            // thread Chain-scan.parl.
            val handlerThread = HandlerThread("Chain-$chainName")
            handlerThread.start()
            // getLooper waits until the started thread has prepared its looper.
            return handlerThread.looper
        }

        /**
         * Clone chain context to new chain context  [ChainContext]
         * @param fromChainContext to chain context required to clone
         * @return the new instance of [ChainContext]
         */
        fun cloneChainContext(fromChainContext: ChainContextWithLooper): ChainContext {

            val cloneContext : ChainContextWithLooper  = ChainContextWithLooper(fromChainContext)

            cloneContext.customContext = fromChainContext.customContext
            fromChainContext.chainStateListener?.let {
                cloneContext.setChainStateListener(it)
            }

            // Unlike the base clone, the source executor instance is shared.
            cloneContext.chainExecutor = fromChainContext.chainExecutor

            fromChainContext.chainListener?.let {
                cloneContext.setChainListener(it)
            }

            // State is copied, so cloning a context that is in PROGRESS gives a clone that also
            // starts in PROGRESS.
            cloneContext.mChainState = fromChainContext.chainState

            return cloneContext;
        }

        fun createChainContext(context: Context,
                               chainName: String,
                               appStateManager: AppStateManager): ChainContext {
            return ChainContextWithLooper(context, chainName, appStateManager,
                createLooper(chainName))
        }
    }
}
