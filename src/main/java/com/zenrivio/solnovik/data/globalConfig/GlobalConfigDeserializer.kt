/*
 * Deserializes the top-level GlobalConfig. It passes the "data" object back to the Gson context as
 * GlobalConfigData, so any adapter registered for that type runs, and then reads "version" as a
 * string.
 */
package com.zenrivio.solnovik.data.globalConfig

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Global config deserializer class
 */
class GlobalConfigDeserializer : JsonDeserializer<GlobalConfig> {
    /**
     * Override default deserialize result
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): GlobalConfig {
        // The TypeToken supplies the target Type for the context to look up.
        val data: GlobalConfigData = context.deserialize(
            json.asJsonObject.get("data"),
            object: TypeToken<GlobalConfigData>(){}.type)
        // "version" must be present, otherwise asString is called on null and fails.
        val version: String = json.asJsonObject.get("version").asString
        return GlobalConfig(
            version,
            data
        )
    }
}
