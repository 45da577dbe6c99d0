/*
 * An open subclass of Event with no members, so it can be extended further.
 */
package com.zenrivio.scan.scanners.vsm.events.base

import com.android.mcafee.eventsbus.Event

open class EventVSMBase : Event()
