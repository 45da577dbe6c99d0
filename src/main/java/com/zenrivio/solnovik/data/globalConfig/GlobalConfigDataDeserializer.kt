/*
 * Builds GlobalConfigData from a JSON object by reading four scalar fields directly and rebuilding
 * the "profiles" map one entry at a time. Each profile's inner object is handed back to the Gson
 * context as a HashMap<String, Int>. Every scalar key and "profiles" must be present in the JSON.
 */
package com.zenrivio.solnovik.data.globalConfig

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Global config data deserializer class
 */
class GlobalConfigDataDeserializer : JsonDeserializer<GlobalConfigData> {
    /**
     * Override default deserialize result
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): GlobalConfigData {
        // The map starts empty, so the result's profiles is never null here even though the field
        // type allows it; a "profiles" object with no keys yields an empty map.
        val profiles = HashMap<String, HashMap<String, Int>>()

        // get returns null for an absent key, so a missing field fails when asBoolean or asString
        // is called on it.
        val allowDebug = json.asJsonObject.get("allowDebug").asBoolean
        val salt: String = json.asJsonObject.get("salt").asString
        val productName: String = json.asJsonObject.get("productName").asString
        val rogueProfile: String = json.asJsonObject.get("rogueProfile").asString
        val profilesName = json.asJsonObject.get("profiles").asJsonObject.keySet()

        // Each key is decoded on its own; for example {"a":{"x":1}} gives profiles["a"] = {"x":1}.
        profilesName.forEach{ it ->
            val profile: HashMap<String, Int> = context.deserialize(json.asJsonObject.get("profiles").asJsonObject.get(it), object : TypeToken<HashMap<String, Int>>() {}.type)
            profiles[it] = profile
        }

        return GlobalConfigData(
            profiles,
            allowDebug,
            salt,
            productName,
            rogueProfile
        )
    }
}
