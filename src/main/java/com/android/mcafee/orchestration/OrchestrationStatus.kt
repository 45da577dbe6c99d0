/*
 * Stages an orchestration can report, from idle through completion or failure.
 */
package com.android.mcafee.orchestration

enum class OrchestrationStatus {
    IDLE,
    WAITING,
    PROGRESS,
    COMPLETED,
    FAILED
}
