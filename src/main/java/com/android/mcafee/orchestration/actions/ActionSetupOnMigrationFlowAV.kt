/*
 * During a data migration flow, this action cancels background AV orchestration retries. Unless
 * the ledger already records background on-boarding as completed, it also runs the AV SDK setup
 * chain. The action registers itself as the chain's listener, so the result arrives at onCompleted
 * or onFailed, which only log it.
 */
package com.android.mcafee.orchestration.actions

import android.app.Application
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.ChainOutput
import com.android.mcafee.chain.ChainableTask
import com.android.mcafee.chain.OnChainListener
import com.android.mcafee.chains.onboarding.OnBoardingChainBuilder
import com.android.mcafee.chains.onboarding.impl.SetupAVSDKChain
import com.android.mcafee.common.utils.OnBoardingConstants
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.orchestration.OrchestrationFactory
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class ActionSetupOnMigrationFlowAV(application: Application, event: Event) :
    AndroidActionASync(application, event), OnChainListener {

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mLedgerManager: LedgerManager

    @Inject
    lateinit var mOrchestrationFactory: OrchestrationFactory

    override fun run() {
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        super.run()

        McLog.d("ActionSetupOnMigrationFlowAV", "Action is invoked for AV migration")

        // Outside a data migration flow, the action does nothing beyond logging.
        if (mAppStateManager.isDataMigrationFlow) {
            McLog.d("ActionSetupOnMigrationFlowAV","Action: Cancelling background  orchestration retry")
            // The cancellation comes before the ledger check, so it happens even when on-boarding
            // already completed. A null orchestrator skips it.
            mOrchestrationFactory.getBackgroundAVOrchestrator(true)?.cancelRetry()

            // This ledger state serves as a completion marker: when present, the setup chain is
            // not started.
            if (!mLedgerManager.isStatePresent("mms_m1a_bk_on_boarding_completed")) {
                McLog.d("ActionSetupOnMigrationFlowAV", "AV migration is started")
                val chain = SetupAVSDKChain()
                val chainContext = OnBoardingChainBuilder.getChainContextWithLooper(
                    application,
                    mAppStateManager,
                    OnBoardingConstants.ONBOARD_POST_EULA_SETUP_CHAIN_NAME
                )
                // The listener is set before execute so the chain's result reaches this action's
                // callbacks.
                chainContext.setChainListener(this)
                chain.execute(chainContext)
            }
        }
    }

    /**
     * Only logs; nothing here writes the ledger state checked in run().
     */
    override fun onCompleted(chainOutput: ChainOutput) {
        McLog.d("ActionSetupOnMigrationFlowAV", "AV migration is completed")
    }

    override fun onFailed(
        failedChain: ChainableTask,
        chainError: ChainError,
        chainOutput: ChainOutput
    ) {
        // Failure is only logged, and no retry is scheduled from here.
        McLog.d("ActionSetupOnMigrationFlowAV", "AV migration is failed:$chainError")
    }

    companion object
}
