/*
 * Lifecycle states used by TaskRecord, which starts every record at IDLE.
 */
package com.zenrivio.vsm.ui.scan.oss

enum class TaskState {
    IDLE,
    EXECUTING,
    STOPPED,
    CANCELLED,
    COMPLETED,
    FAILED,
    ALREADY_IN_PROGRESS
}
