/*
 * Deserializes Profiles by reading "version" as a string. It lets the Gson context turn "data"
 * into a map from profile name to ProfileData, then combines both values.
 */
package com.zenrivio.solnovik.data.profiles

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Profile deserializer class
 */
class ProfileDeserializer : JsonDeserializer<Profiles> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): Profiles {

        val version: String = json.asJsonObject.get("version").asString

        // The TypeToken keeps the key and value types, so each value becomes ProfileData instead
        // of a generic map.
        val data: HashMap<String, ProfileData> = context.deserialize<HashMap<String, ProfileData>>(json.asJsonObject.get("data"),
            object: TypeToken<HashMap<String, ProfileData>>(){}.type)

        return Profiles(
            version,
            data)
    }

}
