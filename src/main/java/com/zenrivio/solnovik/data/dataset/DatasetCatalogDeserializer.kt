/*
 * Builds a DatasetCatalog by having Gson's context turn the data object into a keyed map of
 * CatalogData, then reading the version string.
 */
package com.zenrivio.solnovik.data.dataset

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.HashMap

class DatasetCatalogDeserializer : JsonDeserializer<DatasetCatalog> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): DatasetCatalog {
        val data:HashMap<String,CatalogData> = context.deserialize(json.asJsonObject.get("data"), object: TypeToken<HashMap<String, CatalogData>>() {}.type)
        // version is required: if the key is missing, get returns null and asString throws.
        val version:String = json.asJsonObject.get("version").asString
        return DatasetCatalog(version,data)
    }
}
