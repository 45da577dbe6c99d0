/*
 * Event that carries a command id and an option string; the option is stored under the key
 * "value", not "option".
 */
package com.android.mcafee.smb.events

import com.android.mcafee.eventsbus.Event

class SaveVpnSettingsEvent : Event {

    public constructor() {}

    public constructor(commandId: String, option: String) {
        data.put("commandId", commandId)
        data.put("value", option)
    }
}
