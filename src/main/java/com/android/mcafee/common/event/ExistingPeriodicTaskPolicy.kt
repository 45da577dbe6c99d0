/*
 * Lists two choices for an existing periodic task; neither APPEND choice is offered.
 */
package com.android.mcafee.common.event

enum class ExistingPeriodicTaskPolicy {
    REPLACE,
    KEEP
}
