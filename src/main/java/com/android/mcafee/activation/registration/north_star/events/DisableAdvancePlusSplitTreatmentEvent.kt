/*
 * Event that carries no data; only its type tells subscribers anything.
 */
package com.android.mcafee.activation.registration.north_star.events

import com.android.mcafee.eventsbus.Event

class DisableAdvancePlusSplitTreatmentEvent : Event(){
}
