/*
 * Serializes a ResponseModelV2 to JSON text, creating a new Gson on every call.
 */
package com.android.mcafee.ngm.msging.cloudservice

import com.google.gson.Gson

object ResponseModelJSonConverterV2 {
    fun toJSonString(responseModel: ResponseModelV2): String {
        val gson = Gson()
        return gson.toJson(responseModel)
    }
}
