/*
 * Same payload as OpenWifiNotificationEvent: the four-argument constructor puts id, title, message
 * and event under matching keys.
 */
package com.zenrivio.vpn.event

import com.android.mcafee.eventsbus.Event

class OpenWifiProtectedNotificationEvent: Event {

    constructor(){}

    constructor(id:Int, title:String, message:String,event:String):this(){
        data.put("id",id)
        data.put("title",title)
        data.put("message",message)
        data.put("event",event)
    }
}
