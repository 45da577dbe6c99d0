/*
 * Handles triggers for background AV orchestration by overriding two hooks of
 * ActionOnScheduledTaskTriggeredBase. The first is a key check that accepts a single notification
 * key. The second is a handler that passes the scheduled task to the orchestrator's scheduler
 * entry point. Injection happens in run() before the base logic executes.
 */
package com.android.mcafee.orchestration.actions

import android.app.Application
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.common.action.base.ActionOnScheduledTaskTriggeredBase
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.orchestration.OrchestrationFactory
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class ActionOnBoardingOrchestrationTriggered(application: Application, event: Event) :
    ActionOnScheduledTaskTriggeredBase(application, event) {

    @Inject
    lateinit var mOrchestrationFactory: OrchestrationFactory
    override fun getTag(): String = "OrchestrationBKTriggered"

    override fun isNotificationKeyMatched(notificationKey: String): Boolean {
        // The match is exact and case-sensitive against one literal, and any other key returns
        // false.
        return "Orchestration.backgroundAV" == notificationKey
    }

    override fun onExecuteScheduledTask(aTask: ActionOnScheduledTaskTriggeredBase.ScheduledTask) {
        // A null orchestrator drops the task silently, before anything is logged.
        val orchestrator = mOrchestrationFactory.getBackgroundAVOrchestrator(true) ?: return

        McLog.d("OrchestrationBKTriggered", "onExecuteScheduledTask: Scheduled $aTask")

        orchestrator.orchestrateInvokedFromScheduler(aTask)
    }

    override fun run() {
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        super.run()
    }

    companion object
}
