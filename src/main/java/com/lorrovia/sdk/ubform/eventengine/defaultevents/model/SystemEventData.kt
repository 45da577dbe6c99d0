package com.lorrovia.sdk.ubform.eventengine.defaultevents.model

/**
 * The values that describe a system event (e.g. "systemEvent" and "currentTimeMillis").
 */
class SystemEventData {
    private val values = HashMap<String, Any>()

    fun add(key: String, value: Any) {
        values[key] = value
    }

    operator fun get(key: String): Any? = values[key]
}
