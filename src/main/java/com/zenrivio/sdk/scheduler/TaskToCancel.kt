/*
 * Names the tasks to cancel by tag, by unique work name or both, and checks that at least one is
 * usable.
 */
package com.zenrivio.sdk.scheduler

data class TaskToCancel (val byTag: String?,
                         val byUniqueWork: String?) {

    /**
     * A value counts only when it is non-null and non-empty, so a string holding just a space
     * still passes.
     */
    private fun isValidString (data: String?) : Boolean {
        return data != null && data.length>0
    }

    val hasValidTag : Boolean
        get() = isValidString(byTag)

    val hasValidUniqueWork : Boolean
        get() = isValidString(byUniqueWork)

    val hasValidParam : Boolean
        get() = hasValidTag || hasValidUniqueWork

    override fun toString(): String {
        return "TaskToCancel[tag:$byTag, uniqueName:$byUniqueWork]"
    }
}
