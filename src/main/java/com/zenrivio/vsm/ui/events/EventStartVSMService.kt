/*
 * Empty event that extends Event directly rather than EventVSMBase.
 */
package com.zenrivio.vsm.ui.events

import com.android.mcafee.eventsbus.Event

class EventStartVSMService : Event() {
}
