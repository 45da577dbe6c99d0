/*
 * Open base class that adds nothing to Event and is extended by several request events here.
 */
package com.zenrivio.vsm.ui.events

import com.android.mcafee.eventsbus.Event

open class EventVSMBase() : Event() {
}
