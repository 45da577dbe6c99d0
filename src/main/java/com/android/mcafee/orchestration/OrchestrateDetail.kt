/*
 * Wraps an orchestration status, with shortcuts for the progress and waiting states.
 */
package com.android.mcafee.orchestration

data class OrchestrateDetail(var orchestrationStatus: OrchestrationStatus){
      val isProgress: Boolean
            get() = OrchestrationStatus.PROGRESS == orchestrationStatus
      val isWaiting: Boolean
            get() = OrchestrationStatus.WAITING == orchestrationStatus
}
