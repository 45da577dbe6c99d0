/*
 * Builds DataItems by having Gson's context turn the data object into a keyed map of
 * DataItemsData, then reading the version string.
 */
package com.zenrivio.solnovik.data.dataItems

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.HashMap

class DataItemsDeserializer : JsonDeserializer<DataItems> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): DataItems {
        val data:HashMap<String,DataItemsData> = context.deserialize(json.asJsonObject.get("data"), object: TypeToken<HashMap<String, DataItemsData>>() {}.type)
        // version is required: if the key is missing, get returns null and asString throws.
        val version:String = json.asJsonObject.get("version").asString
        return DataItems(version,data)
    }
}
