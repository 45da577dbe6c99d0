/*
 * Runs as an asynchronous event-bus action that writes one state with its time into the ledger. It
 * reads the state name and time from the event's data map and passes them to the ledger manager.
 */
package com.android.mcafee.ledger.action

import android.app.Application

import androidx.annotation.CallSuper

import com.android.mcafee.dagger.FrameworkComponentProvider
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.ledger.LedgerManager
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

class AddStateToLedgerAction(application: Application, eventWithLiveData: Event) :
        AndroidActionASync(application, eventWithLiveData) {

    @Inject
    lateinit var mLedgerManager: LedgerManager

    companion object {
        private const val TAG = "AddStateToLedgerAction"
    }

    @CallSuper
    override fun run() {
        // Injection must come before the ledger access below, since the lateinit field is unset
        // until then.
        super.run()
        (application as FrameworkComponentProvider).provideFrameworkComponent().inject(this)

        McLog.d(TAG, "Add state to ledger")

        val data = event.data
        // Both casts throw when a key is missing or holds another type.
        val state = data["state"] as String
        val timeInMillis = data["timeInMillis"] as Long

        McLog.d(TAG, "Add state:$state, timeInMillis:$timeInMillis")
        mLedgerManager.addState(state, timeInMillis)
    }

}
