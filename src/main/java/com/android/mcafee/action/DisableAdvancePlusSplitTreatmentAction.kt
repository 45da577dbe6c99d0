/*
 * Sets AppStateManager.isExistingUser to true. It changes nothing else and sends nothing.
 */
package com.android.mcafee.action

import android.app.Application

import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager

import javax.inject.Inject

class DisableAdvancePlusSplitTreatmentAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {
    @Inject
    lateinit var mAppStateManager: AppStateManager

    override fun run() {
        super.run()
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        mAppStateManager.isExistingUser = true
    }
}
