/*
 * Logout-completed bus event that copies any given extras into its data map; null adds nothing.
 */
package com.android.mcafee.ui.framework

import com.android.mcafee.eventsbus.Event

class EventLogoutCompleted(eventExtra: Map<String, Any>? = null) : Event() {
    init {
       eventExtra?.entries?.forEach { data[it.key] = it.value }
    }
}
