/*
 * Event storing the given title under "name" and the Boolean under "status"; the empty constructor
 * adds neither.
 */
package com.zenrivio.vpn.event

import com.android.mcafee.eventsbus.Event

class VpnConfigureSmbStateEvent: Event {

    constructor(){}

    constructor(title:String,status:Boolean):this(){
        data.put("name",title)
        data.put("status",status)
    }
}
