/*
 * Event carrying a feature name, key and value in its data map.
 */
package com.zenrivio.safebrowsing.event

import com.android.mcafee.eventsbus.Event

class SaveSBDeviceSettings() : Event() {

    /**
     * featureName defaults to "safebr", and it comes before key and value, so callers can omit it
     * only by naming the later arguments.
     */
    constructor(featureName: String = "safebr", key: String, value: String) : this() {
        data.put("feature", featureName)
        data.put("key", key)
        data.put("value", value)
    }
}
