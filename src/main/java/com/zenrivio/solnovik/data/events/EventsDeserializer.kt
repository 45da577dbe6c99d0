/*
 * Builds Events by letting the Gson context parse the data object into a name-to-Event map and
 * reading version as a string.
 */
package com.zenrivio.solnovik.data.events

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.HashMap

class EventsDeserializer : JsonDeserializer<Events> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): Events {
        // Each map value goes through whatever deserializer the Gson instance has registered for
        // Event.
        val data = context.deserialize<HashMap<String, Event>>(
            json.asJsonObject["data"],
            object : TypeToken<HashMap<String, Event>>() {}.type
        )

        val version = json.asJsonObject["version"].asString
        return Events(version,data)
    }

}
