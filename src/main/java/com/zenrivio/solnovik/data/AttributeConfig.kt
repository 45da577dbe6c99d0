/*
 * Holds one attribute rule read from JSON, with meta, onMismatch and onError kept as raw Gson
 * elements. Its methods turn those elements into strings or check that meta has a usable shape.
 */
package com.zenrivio.solnovik.data

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

data class AttributeConfig(
    var ruleName : String ? = null,
    var optional : Boolean ? = null,
    var meta : JsonElement ? = null,
    var onMismatch : JsonElement ? = null,
    var onError : JsonElement ? = null,
    var hash :Boolean ? = null
) {
    fun getMetaValueAsString(): String {

        // A JSON string primitive yields its bare text; anything else, numbers and objects
        // included, is serialized, so a numeric meta of 5 becomes "5".
        if (meta != null && meta?.isJsonPrimitive == true && (meta as JsonPrimitive).isString) {
            return (meta as JsonPrimitive).asString
        }
        return Gson().toJson(meta)
    }

    /**
     * Returns defaultValue only when data is null; a string primitive such as "abc" comes back
     * without quotes, and other elements become JSON text.
     */
    fun getValueAsString(data: JsonElement?, defaultValue: String): String {
        return if (data == null) {
            defaultValue
        } else if (data.isJsonPrimitive && (data as JsonPrimitive).isString) {
            data.asString
        } else {
            Gson().toJson(data)
        }
    }

    /**
     * Arrays and primitives are always accepted; an object passes only with an expr key or with
     * both min and max, so an object with min alone is rejected.
     */
    fun isValidMetaValue(): Boolean {
        return if (meta == null) {
            false
        } else if (meta is JsonArray || meta is JsonPrimitive) {
            true
        } else if (meta is JsonObject) {
            val metaJsonObject = meta!!.asJsonObject
            if (metaJsonObject.keySet().contains("expr") || (metaJsonObject.keySet()
                    .contains("min") && metaJsonObject.keySet().contains("max"))
            ) {
                return true
            }
            false
        } else {
            false
        }
    }


}
