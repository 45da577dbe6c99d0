/*
 * Event whose Int constructor argument is stored under the "id" key of its data.
 */
package com.zenrivio.safewifi.ui.events

import com.android.mcafee.eventsbus.Event

class ClearScanWifiNotification: Event {
    constructor()
    constructor(id: Int): this() {
        data.put("id", id)
    }
}
