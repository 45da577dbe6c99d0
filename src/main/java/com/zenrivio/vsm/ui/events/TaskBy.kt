/*
 * getTaskBy matches names while ignoring case, so "unique_name" gives UNIQUE_NAME and unknown text
 * gives TAG.
 */
package com.zenrivio.vsm.ui.events

enum class TaskBy {
    TAG,
    UNIQUE_NAME;

    companion object {
        fun getTaskBy(string: String): TaskBy {
            return TaskBy.values().firstOrNull { it.name.equals(string, ignoreCase = true) }
                ?: TAG
        }
    }
}
