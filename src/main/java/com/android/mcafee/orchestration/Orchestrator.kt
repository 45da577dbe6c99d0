/*
 * Contract for an orchestrator: direct or scheduler-triggered runs, retry cancellation, and
 * progress detail observable through LiveData.
 */
package com.android.mcafee.orchestration

import androidx.lifecycle.LiveData
import com.android.mcafee.common.action.base.ActionOnScheduledTaskTriggeredBase

/**
 * Orchestration
 */
interface Orchestrator {

    fun orchestrate(): LiveData<OrchestrateDetail>

    fun orchestrateInvokedFromScheduler(scheduledTask: ActionOnScheduledTaskTriggeredBase.ScheduledTask)

    fun cancelRetry()

    fun isProgress(): Boolean

    fun getOrchestrateDetail(): LiveData<OrchestrateDetail>
}
