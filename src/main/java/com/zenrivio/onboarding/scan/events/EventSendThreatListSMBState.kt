/*
 * Event whose data map carries two threat name lists, under "threats" and "app_threats", plus a
 * "name" key that defaults to "UPDATE_THREAT_LIST" unless the caller passes another name.
 */
package com.zenrivio.onboarding.scan.events

import com.android.mcafee.eventsbus.Event

class EventSendThreatListSMBState() : Event() {

    /**
     * The no-argument primary constructor leaves data empty, so only this constructor fills the
     * keys.
     */
    constructor(
        name: String = "UPDATE_THREAT_LIST",
        threats: List<String>,
        appThreats: List<String>
    ) : this() {
        this.data.put("name", name)
        this.data.put("threats", threats)
        this.data.put("app_threats", appThreats)
    }
}
