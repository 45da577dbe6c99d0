/*
 * Event carrying an error code and message under "error_code" and "error_msg"; the no-argument
 * constructor adds neither.
 */
package com.zenrivio.vpn.event

import com.android.mcafee.eventsbus.Event

class EventVPNConnectionError: Event {
    constructor(){}

    constructor(errorCode: String,errorMessage: String):this(){
        data.put("error_code",errorCode)
        data.put("error_msg",errorMessage)
    }
}
