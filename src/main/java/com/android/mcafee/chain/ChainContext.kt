package com.android.mcafee.chain

import android.content.Context
import com.zenrivio.android.concurrent.BackgroundWorker
import java.util.concurrent.Executor

abstract class ChainContext(context: Context) {

    val context: Context
    /**
     * Get custom context.
     *
     * @return application requested data or customized object.
     */
    /**
     * Keep customized data or objects.
     *
     * @param customContext application requested data or created object.
     */
    var customContext: Any? = null

    private var mChainListener: OnChainListener? = null

    private var mChainStateListener: OnChainStateListener? = null

    val chainListener: OnChainListener?
        get() = mChainListener

    /**
     * Get chain state change listener.
     *
     * @return [OnChainStateListener] object, null if setChainStateListener is not called.
     */
    val chainStateListener: OnChainStateListener?
        get() = mChainStateListener

    var chainExecutor: Executor
        get() {
            // Lazily creates a private executor of up to 5 threads the first time it is read, then
            // reuses it for this context.
            return this.executor ?: run {
                val ex = BackgroundWorker
                    .newPrivateExecutor(
                        5,
                        "ChianEtor")
                        this.executor = ex
                        ex
                    }
        }
        set(value) {
            this.executor = value
        }

    /**
     * Get current chain working state.
     *
     * @return current chain state, one of [ChainState] values.
     */

    abstract  val chainState : ChainState

    private var executor : Executor? = null

    init {
        // Holds the application context so a chain never keeps an Activity alive.
        this.context = context.applicationContext
    }

    fun setChainListener(listener: OnChainListener) {
        mChainListener = listener
    }

    /**
     * Keep the Chian State Listener, so developer can be notified when chain state changes.
     */
    fun setChainStateListener(listener: OnChainStateListener) {
        // Replaces any earlier listener; only one state listener is kept.
        mChainStateListener = listener
    }

    companion object {
        fun createChainContext(context: Context): ChainContext {
            // Builds the plain variant, with a fresh ChainOutput and no looper.
            return ChainContextInternal(context)
        }
    }
}
