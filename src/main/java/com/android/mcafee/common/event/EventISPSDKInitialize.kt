package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

/**
 * initialize isp sdk
 */
class EventISPSDKInitialize() : Event(){

}
