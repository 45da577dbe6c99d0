/*
 * Event whose constructor records the given option as the value for feature "vpn", key
 * "auto_connect".
 */
package com.zenrivio.vpn.event

import com.android.mcafee.eventsbus.Event

class SaveVpnSettingsEvent: Event {
    constructor(){}

    constructor(option:String):this(){
        data.put("feature", "vpn")
        data.put("key","auto_connect")
        data.put("value",option)
    }
}
