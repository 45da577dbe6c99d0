package com.zenrivio.vpn.event

import android.net.Uri
import com.android.mcafee.eventsbus.Event

/**
 * Event storing id, title, message and event like the other notification events, plus an optional
 * launch Uri.
 */
class VPNInternetPaused: Event {
    constructor(){}
    constructor(id:Int, title:String, message:String,event:String,uri: Uri?):this(){
        data.put("id",id)
        data.put("title",title)
        data.put("message",message)
        data.put("event",event)
        // "launch_uri" is added only when a Uri is supplied, so receivers must treat that key as
        // possibly absent.
        if(uri!=null){
            data.put("launch_uri",uri)
        }

    }
}
