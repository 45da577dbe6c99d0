/*
 * Event holding two string lists under threats and app_threats; name defaults to
 * UPDATE_THREAT_LIST when the caller omits it.
 */
package com.zenrivio.vsm.ui.events

import com.android.mcafee.eventsbus.Event

class EventSendThreatListSMBState() : Event() {
    constructor (name: String = "UPDATE_THREAT_LIST", threats: List<String>, appThreats: List<String>) : this() {
        data.put("name", name)
        data.put("threats", threats)
        data.put("app_threats", appThreats)
    }
}
