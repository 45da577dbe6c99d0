package com.zenrivio.vpn.event

import android.net.Uri
import com.android.mcafee.eventsbus.Event

/**
 * Event storing id, title, message and event under matching keys, plus a launch Uri when one is
 * given.
 */
class VpnSafeReconnectNotification: Event {
    constructor(){}

    constructor(id:Int, title:String, message:String,event:String,uri: Uri?):this(){
        data.put("id",id)
        data.put("title",title)
        data.put("message",message)
        data.put("event",event)
        // A null Uri leaves "launch_uri" out entirely rather than storing null, so readers must
        // check whether the key exists.
        if(uri!=null){
            data.put("launch_uri",uri)
        }
    }
}
