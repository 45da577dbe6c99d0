/*
 * Cancels the recurring scan by publishing an EventCancelScheduleTask that matches the task by its
 * unique name. The action injects itself from the VSM UI component before the base run.
 */
package com.zenrivio.vsm.ui.actions

import android.app.Application
import com.android.mcafee.common.event.CancelBy
import com.android.mcafee.common.event.EventCancelScheduleTask
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.ui.dagger.VSMUIComponentProvider

class ActionResetScheduledScan(
    application: Application,
    event: Event
) : AndroidActionASync(application, event) {

    companion object {}

    override fun run() {
        (application as VSMUIComponentProvider).getVSMUIComponent().inject(this)
        super.run()
        McLog.d("ActionResetScheduledScan","Reset Scan Scheduler invoked")
        // Matching is by UNIQUE_NAME, so this string must equal the name the scan task was
        // scheduled under.
        EventCancelScheduleTask(CancelBy.UNIQUE_NAME,"vsmScheduleScan").publish()
    }
}
