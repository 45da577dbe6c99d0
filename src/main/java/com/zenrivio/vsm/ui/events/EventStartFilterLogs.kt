/*
 * Event holding a log level and a tag string, which is stored unparsed under level and tags.
 */
package com.zenrivio.vsm.ui.events

class EventStartFilterLogs() : EventVSMBase() {

    constructor(logLevel: Int, logTagAsJsonArray: String): this() {
        data[KEY_LEVEL] = logLevel
        data[KEY_TAGS] = logTagAsJsonArray
    }

    companion object {
        const val KEY_LEVEL = "level"
        const val KEY_TAGS = "tags"
    }
}
