/*
 * Lets the chain go on only when the app is in the data migration flow and the migration step
 * reported success. It runs synchronously: executeTask injects mAppStateManager from the app
 * components and returns null to continue. Otherwise it returns a ChainError with code "0". The
 * check reads the output that MigrateFromMMSToM1AChain stored in the same chain context, so that
 * chain has to run earlier.
 */
package com.android.mcafee.chains.onboarding.impl

import android.os.Message
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.common.BaseChain
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class MigrateFlowGuardChain: BaseChain() {

    companion object {
        const val NAME = "MigrateToM1A.Guard"
    }

    @Inject
    lateinit var mAppStateManager: AppStateManager

    override fun getName(): String {
        return NAME
    }

    override fun getLogTag(): String {
        return "MigrateToM1AGuard"
    }

    override fun isASync(): Boolean {
        return false
    }

    private fun isInDataMigrationFlow(): Boolean {
        var isDataMigrationFlow = false
        if (mAppStateManager.isDataMigrationFlow) {
            // A missing entry gives -1. Only status 1 passes, so MIGRATE_DATA_NOT_REQUIRED (20)
            // also fails the check.
            val status = mChainContext.chainOutput.getInt(MigrateFromMMSToM1AChain.NAME) ?: -1;

            if (1 == status) {
                isDataMigrationFlow = true
            }
        }
        return isDataMigrationFlow
    }

    /**
     * Injection has to come before isInDataMigrationFlow, which reads the lateinit
     * mAppStateManager.
     */
    override fun executeTask(retryCount: Int): ChainError? {
        (mChainContext.context.applicationContext as BaseApplicationWithDagger).getAppComponents().inject(this)
        McLog.d(tag, "executeTask retryCount:$retryCount")

        val chainError: ChainError? = when (isInDataMigrationFlow()) {
            true -> {
                null
            }
            false -> {
                // The name is appended without a space, giving "Is Not Migration
                // flowMigrateToM1A.Guard".
                ChainError("0", "Is Not Migration flow" + getName())
            }
        }
        McLog.d(tag, "executeTask: Notifying completed Chain Error:$chainError")
        return chainError
    }

    override fun handleReceivedMessage(aMessage: Message) {
        McLog.d(tag, "handleReceivedMessage:$aMessage")
    }
}
