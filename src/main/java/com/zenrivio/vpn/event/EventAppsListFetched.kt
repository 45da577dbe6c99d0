/*
 * Event that, when given a string, stores it in its data under "app_list".
 */
package com.zenrivio.vpn.event

import com.android.mcafee.eventsbus.Event

class EventAppsListFetched: Event {
    constructor(){}

    constructor(app_list: String):this(){
        data.put("app_list",app_list)
    }
}
