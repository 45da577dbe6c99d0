/*
 * Reacts to a scheduler cancellation event by stopping the scheduler scan work. It supplies the
 * tag and task hook to ActionVSMOnSchedulerScanBase, and injects dependencies before super.run().
 */
package com.zenrivio.vsm.ui.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.zenrivio.vsm.ui.actions.base.ActionVSMOnSchedulerScanBase
import com.zenrivio.vsm.ui.dagger.VSMUIComponentProvider
import com.zenrivio.vsm.ui.scan.oss.Task

class ActionVSMOnSchedulerScanStopped(application: Application, event: Event)
    : ActionVSMOnSchedulerScanBase(application, event) {

    override fun getTag(): String {
        return "VSMSchedulerScanCancelled"
    }

    override fun onHandleReceivedSchedulerTask(aTask: Task) {
        // The received task is not used; stopWork takes no argument.
        mSchedulerScanManager.stopWork()
    }

    override fun run() {
        (application as VSMUIComponentProvider).getVSMUIComponent().inject(this)
        super.run()
    }

}
