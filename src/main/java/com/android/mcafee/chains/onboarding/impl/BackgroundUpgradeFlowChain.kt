/*
 * Holds the chain until any in-progress background AV upgrade has finished. executeTask injects
 * the orchestration factory and asks it for the background AV orchestrator. If an upgrade is in
 * progress, it registers an observer on the orchestrator's detail LiveData; if not, it completes
 * at once. Both paths end in onBackgroundUpgradeResponseReceived, which records true under NAME,
 * removes the observer if one was added, and notifies completion with no error.
 */
package com.android.mcafee.chains.onboarding.impl

import android.content.Context
import android.os.Message

import androidx.lifecycle.Observer

import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.common.BaseChain
import com.android.mcafee.orchestration.OrchestrateDetail
import com.android.mcafee.orchestration.OrchestrationFactory
import com.android.mcafee.orchestration.Orchestrator
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

/**
 * A Chainable which will take care of checking status of background AV application upgrade.
 */
class BackgroundUpgradeFlowChain : BaseChain() {
    companion object {
        const val NAME = "Migration.BackgroundUpgradeFlowChain"
        private val TAG = BackgroundUpgradeFlowChain::class.java.simpleName
    }

    @Inject
    lateinit var mOrchestrationFactory: OrchestrationFactory

    /**
     * Kept so that the observer is removed from the same orchestrator it was added to.
     */
    private var orchestrator: Orchestrator? = null
    private var observing = false

    /**
     * Details that still show progress are only logged; the first detail with isProgress false
     * completes the task.
     */
    private val orchestrateDetailObserver = Observer<OrchestrateDetail> {
        McLog.d(TAG, "Background upgrade status = $it")
        if (!it.isProgress) {
            McLog.d(TAG, "Background upgrade not in progress. Moving on to next chainable task")
            onBackgroundUpgradeResponseReceived()
        }
    }

    override fun getName(): String = NAME

    override fun executeTask(retryCount: Int): ChainError? {
        // Injection needs the application context to be a BaseApplicationWithDagger, because
        // otherwise the cast throws.
        val applicationContext: Context? = mChainContext.context.applicationContext
        (applicationContext as BaseApplicationWithDagger).getAppComponents().inject(this)

        McLog.d(tag, "executeTask retryCount:$retryCount")

        val backgroundAVOrchestrator = mOrchestrationFactory.getBackgroundAVOrchestrator(false)
        orchestrator = backgroundAVOrchestrator

        // A null orchestrator, or one that is not in progress, is handled the same way as a
        // finished upgrade.
        if (backgroundAVOrchestrator != null && backgroundAVOrchestrator.isProgress()) {
            McLog.d(TAG, "Let's observe the AV upgrade status")
            observing = true
            backgroundAVOrchestrator.getOrchestrateDetail().observeForever(orchestrateDetailObserver)
        } else {
            McLog.d(TAG, "No orchestrator. Moving on to next chainable task")
            onBackgroundUpgradeResponseReceived()
        }

        // Returns at once, and the task's result arrives later through notifyChainCompleted,
        // possibly from the observer.
        return null
    }

    override fun handleReceivedMessage(aMessage: Message) {
        McLog.d(tag, "handleReceivedMessage:$aMessage")
    }

    override fun getLogTag(): String {
        return TAG
    }

    private fun onBackgroundUpgradeResponseReceived() {
        McLog.d(tag, "onBKUpgradeResponseReceived")
        // The value is true whether or not an upgrade ran, so it records that the check finished,
        // not that an upgrade happened.
        mChainContext.chainOutput.outputMap[NAME] = true
        if (observing) {
            // The flag is cleared before the observer is removed, so a repeated call skips the
            // removal.
            observing = false
            try {
                orchestrator?.getOrchestrateDetail()?.removeObserver(orchestrateDetailObserver)
            } catch (ise: Exception) {
                McLog.i(TAG, "Exception while remove observer")
            }
        }
        notifyChainCompleted(null)
    }
}
