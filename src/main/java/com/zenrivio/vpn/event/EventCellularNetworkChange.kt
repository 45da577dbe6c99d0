/*
 * Event whose Boolean constructor stores the connection flag under the "connectionStatus" key.
 */
package com.zenrivio.vpn.event

import com.android.mcafee.eventsbus.Event

class EventCellularNetworkChange: Event {
    constructor(){}

    constructor(connection:Boolean):this(){
        data.put("connectionStatus",connection)
    }
}
