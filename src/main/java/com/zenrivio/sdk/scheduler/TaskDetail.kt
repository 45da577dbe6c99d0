/*
 * Identifies a task by id and notification key.
 */
package com.zenrivio.sdk.scheduler

import java.util.UUID

data class TaskDetail (val mId: UUID?,
                       val mIdAsString: String,
                       val notificationKey: String
) {

    /**
     * Compares only the id string, ignoring case; an empty id never matches, not even another
     * empty one.
     */
    fun isEqual (taskDetail: TaskDetail) : Boolean {
        return mIdAsString.length>0 && mIdAsString.equals(taskDetail.mIdAsString,true)
    }

    override fun toString(): String {
        return "TaskDet[id:$mIdAsString, notifKey:$notificationKey]"
    }
}
