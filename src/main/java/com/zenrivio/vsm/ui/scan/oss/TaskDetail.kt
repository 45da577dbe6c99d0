package com.zenrivio.vsm.ui.scan.oss

import java.util.UUID

/**
 * Identifies the task which is to scheduled by schedule and execute by executor
 */

data class TaskDetail(
    val mId: UUID?,
    val mIdAsString: String,
    val notificationKey: String
) {
    /**
     * Only the string id and key are printed; mId is left out.
     */
    override fun toString(): String {
        return "TaskDet[id:$mIdAsString, notifyKey:$notificationKey]"
    }
}
