/*
 * Retries fetching an anonymous token by running an AnonymousTokenAPIChain, and reports the
 * outcome through the action's LiveData as a Bundle whose "status" boolean is true on completion
 * and false on failure. run injects AppStateManager, builds a chain context bound to that manager,
 * attaches a listener, then starts the chain's root task.
 */
package com.android.mcafee.action

import android.app.Application
import android.os.Bundle

import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.chain.ChainBuilder
import com.android.mcafee.chain.ChainContextWithLooper
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.ChainOutput
import com.android.mcafee.chain.ChainableTask
import com.android.mcafee.chain.OnChainListener
import com.android.mcafee.chain.common.AnonymousTokenConstants
import com.android.mcafee.chain.common.impl.AnonymousTokenAPIChain
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

class ActionRetryAnomousToken(application: Application, event: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, event) {

    companion object {
        const val TAG = "ActionRetryAnomousToken"
    }

    @Inject
    lateinit var mAppStateManager: AppStateManager

    override fun run() {
        super.run()
        McLog.d(TAG, "invoked")

        (application as BaseApplicationWithDagger).getAppComponents().inject(this)

        val chain = AnonymousTokenAPIChain()
        val builder = ChainBuilder(chain)
        val chainContext = ChainContextWithLooper.createChainContext(
            application,
            AnonymousTokenConstants.getANONYMOUS_TOKEN_CHAIN_NAME(),
            mAppStateManager
        )
        // The listener is registered before execute so that a result reported by the chain reaches
        // it. postValue lets either callback publish from a thread other than the main one.
        chainContext.setChainListener(object : OnChainListener {
            override fun onCompleted(chainOutput: ChainOutput) {
                McLog.d(TAG, "Success")
                liveData.postValue(Bundle().apply { putBoolean("status", true) })
            }

            override fun onFailed(
                failedChain: ChainableTask,
                chainError: ChainError,
                chainOutput: ChainOutput) {
                liveData.postValue(Bundle().apply { putBoolean("status", false) })
                McLog.d(TAG, "Failure")
            }
        })
        // This starts the chain from its root task. run returns without waiting for the outcome,
        // which arrives only through the listener above.
        builder.root.execute(chainContext)
    }
}
