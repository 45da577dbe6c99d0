/*
 * Decides whether the scan scheduler must be set up again, based on the task list carried by the
 * event. run() injects dependencies, reads three string entries from the event data and logs them.
 * It passes the list on only when it is non-empty. Only the first JSON object in the list is
 * checked. Rescheduling is skipped only when that task is tagged "vsmScheduleOneTime" and is
 * ENQUEUED or RUNNING.
 */
package com.zenrivio.vsm.ui.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.ui.dagger.VSMUIComponentProvider
import com.zenrivio.vsm.ui.scan.oss.SchedulerScanManager
import com.zenrivio.vsm.ui.storage.VSMModuleStateManagerImpl
import javax.inject.Inject
import org.json.JSONArray

class ActionVSMOnSchedulerGetList(application: Application, event: Event) : AndroidActionASync(application, event) {

    @Inject
    open lateinit var mSchedulerScanManager:SchedulerScanManager

    companion object {
        const val TASK_LIST ="taskList"
        const val TASK_BY ="taskBy"
        const val TASK_BY_DATA ="taskByData"
    }

    override fun run() {
        (application as VSMUIComponentProvider).getVSMUIComponent().inject(this)
        super.run()
        McLog.d("ActionVSMOnSchedulerGetList","Action is invoked")
        // Each cast throws when its key is absent or holds a non-string value, so all three keys
        // are required.
        val taskList = event.data[TASK_LIST] as String
        val taskBy = event.data[TASK_BY] as String
        val taskByData = event.data[TASK_BY_DATA] as String
        McLog.d("ActionVSMOnSchedulerGetList","Action TaskBy:$taskBy, data:$taskByData")
        McLog.d("ActionVSMOnSchedulerGetList","Action taskList:$taskList")

        if(taskList.isNotEmpty()){
           scheduleIfNotQueued(taskList)
        }
    }

    private fun scheduleIfNotQueued(taskList:String){
        var needSchedule:Boolean = true
        // Text that is not a JSON array makes this constructor throw JSONException.
        val tasks = JSONArray(taskList)
        if(tasks.length() > 0){
            // optJSONObject gives null when the first element is not an object, and needSchedule
            // then stays true.
            val taskObject = tasks.optJSONObject(0)
            if(taskObject != null){
                val aTask = TaskInfo.toTaskInfo(taskObject)
                aTask?.let {
                    McLog.d("ActionVSMOnSchedulerGetList","TaskInfo:$aTask")
                    // For example, a one-time task in state RUNNING blocks scheduling, while the
                    // same task in any other state, or a task without the tag, leads to a forced
                    // reschedule.
                    if(it.tags.contains("vsmScheduleOneTime")){
                        if(it.state == SchedulerTaskState.ENQUEUED || it.state == SchedulerTaskState.RUNNING){
                            needSchedule = false
                        }
                    }
                }
            }
        }

        if(needSchedule){
            McLog.d("ActionVSMOnSchedulerGetList","Force Scheduling scheduler")
            resetAndSchedule()
        }
    }

    private fun resetAndSchedule() {
        // The stored scheduled flag is cleared before schedule() is called.
        VSMModuleStateManagerImpl(application).setScheduleScanScheduled(false)
        mSchedulerScanManager.schedule()
    }
}
