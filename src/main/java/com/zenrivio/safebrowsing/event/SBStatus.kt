/*
 * Event type that adds no data; only its class carries meaning.
 */
package com.zenrivio.safebrowsing.event

import com.android.mcafee.eventsbus.Event

class SBStatus : Event() {

}
