/*
 * Event whose inherited data map holds the given title under "name" and the flag under "status".
 */
package com.zenrivio.safebrowsing.utils

import com.android.mcafee.eventsbus.Event

class SBConfigureSmbStateEvent() : Event(){
    constructor(title :String,status :Boolean) : this() {
        data.put("name",title)
        data.put("status",status)
    }
}
