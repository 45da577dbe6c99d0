/*
 * Publishes an enrollment event once the SMB prerequisites hold. After injection from the
 * application's SMB component, it needs a true subscription status and a non-empty provisionId and
 * cSPClientId. It then publishes EventEnrollSMB on the first run, or on later runs while
 * enrollment is unfinished.
 */
package com.android.mcafee.smb.actions

import android.app.Application

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.smb.dagger.SMBComponentProvider
import com.android.mcafee.smb.events.EventEnrollSMB
import com.android.mcafee.smb.providers.ExternalDataProvider
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

class ActionInitializeSMB(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mExternalDataProvider: ExternalDataProvider

    override fun run() {
        super.run()

        McLog.d("ActionInitializeSMB", "InitializeSMBAction invoked")

        val component = (application as SMBComponentProvider).getSMBComponent()
        // Fills mExternalDataProvider, which is lateinit, so reading it before this line throws.
        component.inject(this)

        if (!mExternalDataProvider.smbSubscriptionStatus) {
            return
        }

        if (mExternalDataProvider.provisionId == "" || mExternalDataProvider.cSPClientId == "") {
            return
        }

        if (!mExternalDataProvider.smbOnboardStatus) { // First run
            // Onboarding is marked before publishing, so later runs reach the enrollment check and
            // publish again until enrollment status is true.
            mExternalDataProvider.smbOnboardStatus = true
            EventEnrollSMB().publish()
        } else if (!mExternalDataProvider.smbEnrollmentStatus) {
            // Do enrollment
            EventEnrollSMB().publish()
        }
    }

    companion object
}
