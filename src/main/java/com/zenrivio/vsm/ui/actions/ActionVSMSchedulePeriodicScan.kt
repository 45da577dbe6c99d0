/*
 * Asynchronously asks SchedulerScanManager to schedule the periodic on-demand scan. When
 * schedule() reports false, it publishes a request to list the existing work registered under the
 * unique name "vsmScheduleScan".
 */
package com.zenrivio.vsm.ui.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.ui.dagger.VSMUIComponentProvider
import com.zenrivio.vsm.ui.events.EventVSMScheduleGetList
import com.zenrivio.vsm.ui.events.TaskBy
import com.zenrivio.vsm.ui.scan.oss.SchedulerScanManager
import javax.inject.Inject

/**
 * This Action will be called to start OSS VSM scan trigger time periodically.
 */

class ActionVSMSchedulePeriodicScan(application: Application, event: Event)
    : AndroidActionASync(application, event) {

    companion object

    @Inject
    lateinit var mSchedulerScanManager: SchedulerScanManager

    override fun run() {
        // Here the base run happens before injection, so the injected manager is only used after
        // both calls.
        super.run()
        (application as VSMUIComponentProvider).getVSMUIComponent().inject(this)
        McLog.d("VSMSchedulePeriodicScan", "Action is invoked")
        // A false result does not retry the scheduling. It only triggers a lookup of the existing
        // scheduled work by unique name.
        if(!mSchedulerScanManager.schedule()) {
            McLog.d("VSMSchedulePeriodicScan", "Getting scheduled work")
            EventVSMScheduleGetList(TaskBy.UNIQUE_NAME, "vsmScheduleScan").publish()
        }
    }

}
