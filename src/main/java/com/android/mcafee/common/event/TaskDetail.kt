/*
 * Identifies a task by an optional UUID, its string form and a notification key; toString prints
 * only the last two.
 */
package com.android.mcafee.common.event

import java.util.UUID

data class TaskDetail(val mId: UUID?,
                           val mIdAsString: String,
                           val notificationKey: String) {
    override fun toString(): String {
        return "TaskDet[id:$mIdAsString, notifyKey:$notificationKey]"
    }
}
