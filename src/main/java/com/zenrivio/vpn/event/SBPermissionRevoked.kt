/*
 * Event that, given a Boolean, records it in its data under the "status" key.
 */
package com.zenrivio.vpn.event

import com.android.mcafee.eventsbus.Event

class SBPermissionRevoked : Event {
    constructor(){}

    constructor(status:Boolean = false):this(){
        data.put("status",status)
    }
}
