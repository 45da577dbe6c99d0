/*
 * Lets Gson produce org.json JSONObject values by reparsing the element's JSON text.
 */
package com.zenrivio.ispsdk.common.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import org.json.JSONObject
import java.lang.reflect.Type

internal class JSONObjectDeserializer : JsonDeserializer<JSONObject> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): JSONObject {
        // A null element yields an empty JSONObject.
        return JSONObject(json?.asJsonObject?.toString() ?: "{}")
    }
}
