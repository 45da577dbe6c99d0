package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

/**
 * initiate check device security
 */
class EventCheckDeviceSecurity() : Event(){
}
