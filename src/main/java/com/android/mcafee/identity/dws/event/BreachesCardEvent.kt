/*
 * Event subclass that adds nothing, so its class alone carries meaning.
 */
package com.android.mcafee.identity.dws.event

import com.android.mcafee.eventsbus.Event

class BreachesCardEvent : Event() {}
