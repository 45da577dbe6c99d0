/*
 * Builds a DataItemsData from one JSON object, reading plain strings directly and handing the
 * nested refresh and rule objects back to Gson's context.
 */
package com.zenrivio.solnovik.data.dataItems

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zenrivio.solnovik.data.AttributeConfig
import java.lang.reflect.Type

class DataItemsDataDeserializer : JsonDeserializer<DataItemsData> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): DataItemsData? {
        val params = json.asJsonObject?.get("params")?.asString
        // When the refresh key is absent, get returns null, and the context then yields null, so
        // dataRefresh stays null.
        val dataRefresh:Refresh? = context.deserialize(json.asJsonObject.get("refresh"), object: TypeToken<Refresh>() {}.type)
        val dataRule:AttributeConfig? = context.deserialize(json.asJsonObject.get("rule"), object: TypeToken<AttributeConfig>() {}.type)
        // source is required: if the key is missing, get returns null and asString throws.
        val source:String = json.asJsonObject.get("source").asString
        val dataType = json.asJsonObject.get("dataType")?.asString
        return DataItemsData(params,dataRefresh,dataRule,source, dataType)
    }
}
