/*
 * Event that carries no data; its type alone identifies the request.
 */
package com.android.mcafee.chains.events

import com.android.mcafee.eventsbus.Event

class VSMCleanDanglingThreatsEvent : Event() {

}
