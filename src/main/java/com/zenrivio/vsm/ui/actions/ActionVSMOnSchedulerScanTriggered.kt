/*
 * Reacts to a scheduler trigger event by starting scan work for the received task. It supplies the
 * tag and task hook to ActionVSMOnSchedulerScanBase, and injects dependencies before super.run().
 */
package com.zenrivio.vsm.ui.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.zenrivio.vsm.ui.actions.base.ActionVSMOnSchedulerScanBase
import com.zenrivio.vsm.ui.dagger.VSMUIComponentProvider
import com.zenrivio.vsm.ui.scan.oss.Task

class ActionVSMOnSchedulerScanTriggered(application: Application, event: Event)
    : ActionVSMOnSchedulerScanBase(application, event) {


    override fun getTag(): String {
        return "VSMSchedulerScanTriggered"
    }

    override fun onHandleReceivedSchedulerTask(aTask: Task) {
        // Unlike the stop action, the task itself is passed on, so the manager knows which work to
        // run.
        mSchedulerScanManager.startWork(aTask)
    }

    override fun run() {
        (application as VSMUIComponentProvider).getVSMUIComponent().inject(this)
        super.run()
    }
}
