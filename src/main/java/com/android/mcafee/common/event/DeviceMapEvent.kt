package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

/**
 * Device map event object
 */
class DeviceMapEvent() : Event(){
}
