/*
 * Open shared parent that puts every event here under the eventsbus Event type.
 */
package com.zenrivio.vsm.events

import com.android.mcafee.eventsbus.Event

open class EventVSMBase : Event()
