/*
 * Event that carries a states map, its key name and two retry flags under "statesMap", "keyName",
 * "retry" and "api_retry_enabled". DeviceSecurityManagerImpl publishes it with both flags false.
 */
package com.android.mcafee.smb.events

import com.android.mcafee.eventsbus.Event

class EventSMBSendState : Event {

    constructor() {}
    constructor(state: HashMap<String, Any>, keyName: String, retry: Boolean, apiRetryEnabled:Boolean) {
        data.put("statesMap", state)
        data.put("keyName", keyName)
        data.put("retry", retry)
        data.put("api_retry_enabled", apiRetryEnabled)
    }
}
