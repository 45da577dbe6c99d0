/*
 * Event with the shared notification payload: id, title, message and event, each put under the key
 * named after its parameter.
 */
package com.zenrivio.vpn.event

import com.android.mcafee.eventsbus.Event

class VPNBandwidthLimitReachedNotificationEvent: Event {
    constructor(){}

    constructor(id:Int, title:String, message:String,event:String):this(){
        data.put("id",id)
        data.put("title",title)
        data.put("message",message)
        data.put("event",event)
    }
}
