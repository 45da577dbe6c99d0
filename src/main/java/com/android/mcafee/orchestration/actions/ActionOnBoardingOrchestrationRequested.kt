/*
 * Handles an on-boarding orchestration request asynchronously: after dependency injection, it asks
 * the factory for the background AV orchestrator and starts orchestration on it.
 */
package com.android.mcafee.orchestration.actions

import android.app.Application
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.orchestration.OrchestrationFactory
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class ActionOnBoardingOrchestrationRequested(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mOrchestrationFactory: OrchestrationFactory

    override fun run() {
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        super.run()

        McLog.d("OrchestrationBKReq", "onExecuteScheduledTask: Requested received")

        // If the factory returns no orchestrator, the action ends without orchestrating.
        val orchestrator = mOrchestrationFactory.getBackgroundAVOrchestrator(true) ?: return

        orchestrator.orchestrate()
    }

    companion object
}
