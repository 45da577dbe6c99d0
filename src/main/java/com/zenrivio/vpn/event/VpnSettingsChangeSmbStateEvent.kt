/*
 * Event recording the title as "name", the setting value as "value", and commandId and status
 * under matching keys; the empty constructor stores none.
 */
package com.zenrivio.vpn.event

import com.android.mcafee.eventsbus.Event

class VpnSettingsChangeSmbStateEvent: Event {

    constructor(){}

    constructor(title:String,settingValue:String,commandId:String,status:Boolean):this(){
        data.put("name",title)
        data.put("value",settingValue)
        data.put("commandId",commandId)
        data.put("status",status)
    }
}
