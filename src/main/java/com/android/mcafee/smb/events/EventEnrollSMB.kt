/*
 * Event-bus event with no data; its type alone identifies it.
 */
package com.android.mcafee.smb.events

import com.android.mcafee.eventsbus.Event

class EventEnrollSMB:Event() {
}
