/*
 * Declares an event type that adds no fields or behaviour beyond what Event provides.
 */
package com.android.mcafee.ui.dashboard.action

import com.android.mcafee.eventsbus.Event

class RemoveOpenWifiCardEvent : Event() {
}
