/*
 * Event holding an integer id plus title, message and event strings, each stored under a key
 * matching its parameter name.
 */
package com.zenrivio.vpn.event

import com.android.mcafee.eventsbus.Event

class SafeWifiNotificationEvent: Event {
    constructor(){}

    constructor(id:Int, title:String, message:String,event:String):this(){
        data.put("id",id)
        data.put("title",title)
        data.put("message",message)
        data.put("event",event)
    }
}
