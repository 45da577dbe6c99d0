package com.android.mcafee.app

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.ledger.LedgerManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

/**
 * Action implementation to perform post registration operations
 */
class PostRegistrationSetupAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    companion object {
        const val TAG = "PostRegistrationSetupAction"
    }

    @Inject
    lateinit var mLedgerManager: LedgerManager

    /**
     * Records in the ledger that post registration setup has completed
     */
    override fun run() {
        // Injection runs after super.run(), so mLedgerManager is only usable from this point;
        // touching it earlier throws because the lateinit property is not yet set.
        super.run()
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        // The ledger state records the completion time in milliseconds, so a later lookup can tell
        // both that setup ran and when.
        McLog.d(TAG, "PostRegistrationSetupAction called")

        // Add state for post registration is performed
        mLedgerManager.addState(
            "post_registration_setup_completed",
            System.currentTimeMillis()
        )
    }
}
