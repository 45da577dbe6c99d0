/*
 * Event that may hold a mapping URL in data under MAPPING_URL; the no-argument constructor leaves
 * that key unset.
 */
package com.android.mcafee.activation.configuration.event

import com.android.mcafee.eventsbus.Event

class SyncRemoteConfigSuccess : Event {
    companion object{
        const val MAPPING_URL = "mapping_url"
    }

    constructor() : super()
    constructor(mappingUrl: String) : this() {
        data[MAPPING_URL] = mappingUrl
    }
}
