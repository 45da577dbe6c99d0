/*
 * Turns a Gson JSON element into a TransportConfig by letting the deserialization context read it
 * as a string-keyed map of arbitrary values.
 */
package com.zenrivio.solnovik.data.profiles

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class TransportConfigDeserializer : JsonDeserializer<TransportConfig> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TransportConfig {

        // Stays empty, giving an empty config, when either the context or the JSON element is
        // null.
        var transportConfigMap = HashMap<String, Any>()

        context?.let { con ->
            json?.let {
                val mytype = object : TypeToken<HashMap<String, Any>>() {}.type
                transportConfigMap = con.deserialize(json, mytype)
            }
        }

        return TransportConfig(transportConfigMap)
    }

}
