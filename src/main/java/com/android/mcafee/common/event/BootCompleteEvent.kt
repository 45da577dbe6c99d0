package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

/**
 * Notify AC is onBootComplete.
 */
class BootCompleteEvent: Event(){

}
