/*
 * Holds a versioned map of events keyed by event name, with a membership check.
 */
package com.zenrivio.solnovik.data.events

import java.util.HashMap

data class Events(
    var version: String,
    var data: HashMap<String, Event>
) {

    fun isPresent(eventName: String): Boolean {
        return data.containsKey(eventName)
    }
}
