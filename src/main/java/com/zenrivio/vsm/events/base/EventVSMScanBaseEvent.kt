/*
 * Base scan event whose putData copies every entry of the given map into the inherited data.
 */
package com.zenrivio.vsm.events.base

import com.android.mcafee.eventsbus.Event

open class EventVSMScanBaseEvent : Event() {

    fun putData(aData: MutableMap<String, Any>) {
        data.putAll(aData)
    }
}
