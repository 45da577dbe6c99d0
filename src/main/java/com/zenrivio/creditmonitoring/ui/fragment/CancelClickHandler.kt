/*
 * Publishes a cancel analytics event for the pop-up screen and then dismisses the dialog. Because
 * invoke forwards to onCancelClicked, the object can be passed wherever a (DialogInterface, Int)
 * listener lambda is expected.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.content.DialogInterface
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.analytics.CreditEnrollmentEventAnalytics
import com.zenrivio.creditmonitoring.util.CreditEnrollmentActions

internal object CancelClickHandler : (DialogInterface, Int) -> Unit {

    fun onCancelClicked(dialog: DialogInterface, which: Int) {
        try {
            CreditEnrollmentEventAnalytics(
                hitLabel2 = CreditEnrollmentActions.CANCEL.action,
                screenName = "pop_up",
                result = "success"
            ).publish()
            // Dismissal only runs after publish returns. If either call throws
            // IllegalStateException, the error is only logged and the dialog may stay open.
            dialog.dismiss()
        } catch (ex: IllegalStateException) {
            McLog.i("CreditMonitoringSetUpFragment", "Exception: $ex")
        }
    }

    override fun invoke(dialog: DialogInterface, which: Int) {
         onCancelClicked(dialog, which)
    }
}
