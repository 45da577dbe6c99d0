/*
 * Runs as an asynchronous event-bus action that empties the ledger while keeping a fixed set of
 * states. Before the reset it reads each listed state that exists, then clears everything and
 * writes those saved entries back with their original times.
 */
package com.android.mcafee.ledger.action

import android.app.Application

import androidx.annotation.CallSuper

import com.android.mcafee.dagger.FrameworkComponentProvider
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.ledger.LedgerManager.LedgerState
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

class ResetLedgerAction(application: Application, eventWithLiveData: Event) :
    AndroidActionASync(application, eventWithLiveData) {

    @Inject
    lateinit var mLedgerManager: LedgerManager

    companion object {
        private const val TAG = "ResetLedgerAction"

        // States that are kept across a ledger reset
        private val preservedStates = listOf(
            "eula_accepted",
            "auth0_force_logged_out",
            "auth0_log_in_success",
            "track_eula_successful",
            "eula_accept_appsflyer_event_triggered"
        )
    }

    private fun clearAndRestoreStates() {
        McLog.d(TAG, "Clearing Ledger")
        val statesToPreserve: MutableList<LedgerState> = mutableListOf()
        // Names absent from the ledger are skipped, so only existing entries are saved.
        preservedStates.forEach { state ->
            mLedgerManager.getLedgerState(state)?.run {
                statesToPreserve.add(this)
            }
        }

        // Reading must come before reset, since reset deletes every row, these included.
        mLedgerManager.reset()

        // Add the preserved states back
        McLog.d(TAG, "Adding back States :$statesToPreserve")

        // Re-adding goes through addState, so each restored state notifies listeners again after
        // the reset notice.
        statesToPreserve.forEach { ledgerState ->
            mLedgerManager.addState(ledgerState)
        }
    }

    @CallSuper
    override fun run() {
        super.run()
        (application as FrameworkComponentProvider).provideFrameworkComponent().inject(this)

        McLog.d(TAG, "Reset ledger")

        clearAndRestoreStates()
    }

}
