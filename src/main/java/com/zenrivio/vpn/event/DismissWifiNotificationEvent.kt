/*
 * Event that, when built with an id, stores that integer under the "id" key.
 */
package com.zenrivio.vpn.event

import com.android.mcafee.eventsbus.Event

class DismissWifiNotificationEvent: Event {
    constructor(){}

    constructor(id:Int):this(){
        data.put("id",id)
    }
}
