/*
 * Starts device enrollment with the SMB service when the device has been onboarded but is not yet
 * enrolled. After injection it logs both flags, checks connectivity, and only then asks the
 * enrollment handler to send the enrollment. Any exception is caught and logged.
 */
package com.android.mcafee.smb.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.smb.dagger.SMBComponentProvider
import com.android.mcafee.smb.initialize.SMBEnrollmentHandlerImpl
import com.android.mcafee.smb.providers.ExternalDataProvider
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class ActionEnrollDevice(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    companion object {
        private const val TAG = "ActionEnrollDevice"
    }

    @Inject
    lateinit var mExternalDataProvider: ExternalDataProvider

    @Inject
    lateinit var smbEnrollmentHandler: SMBEnrollmentHandlerImpl

    override fun run() {
        super.run()
        McLog.d(TAG, "ActionEnrollDevice invoked")
        try {
            (application as SMBComponentProvider).getSMBComponent().inject(this)

            McLog.d(
                TAG,
                "SMB Enrollment Status: ${mExternalDataProvider.smbEnrollmentStatus}"
            )
            McLog.d(
                TAG,
                "SMB Onboard Status: ${mExternalDataProvider.smbOnboardStatus}"
            )
            // For example, with enrolled false, onboarded true and no internet, nothing is sent
            // and this action does not retry. A device that is already enrolled is always skipped.
            if (!mExternalDataProvider.smbEnrollmentStatus && mExternalDataProvider.smbOnboardStatus) {
                if (mExternalDataProvider.isInternetAvailable(application.applicationContext)) {
                    smbEnrollmentHandler.sendDeviceEnrollment()
                }
            }
        } catch (e: Exception) {
            McLog.d(TAG, "Ex: ${e.stackTraceToString()}")
        }
    }
}
