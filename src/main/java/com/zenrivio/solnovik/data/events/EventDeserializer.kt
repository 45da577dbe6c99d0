/*
 * Builds an Event from a JSON object with Gson, reading scalar fields directly and handing list
 * and AttributeConfig parsing to the context.
 */
package com.zenrivio.solnovik.data.events

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zenrivio.solnovik.data.AttributeConfig
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap

class EventDeserializer : JsonDeserializer<Event> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Event {
        val appRules = HashMap<String, AttributeConfig>()

        // TypeToken keeps the generic String element type, which a plain Class object cannot
        // express.
        val profileNames: ArrayList<String> = context.deserialize(
            json.asJsonObject["profileNames"],
            object : TypeToken<ArrayList<String>>() {}.type
        )

        val priority = json.asJsonObject["priority"].asString
        val eventVersion = json.asJsonObject["current_event_version"].asInt

        // If the attributeRules key is missing, get returns null and asJsonObject throws; an empty
        // object gives an empty rule map.
        val attributeRules: JsonObject = json.asJsonObject.get("attributeRules").asJsonObject
        for ((key, elementValue) in attributeRules.entrySet()) {
            appRules[key] = context.deserialize(elementValue, AttributeConfig::class.java)
        }
        return Event(priority, profileNames, eventVersion, appRules)
    }

}
