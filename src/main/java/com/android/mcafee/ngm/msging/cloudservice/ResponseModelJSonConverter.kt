/*
 * Turns a ResponseModel into JSON text, building a new Gson on each call.
 */
package com.android.mcafee.ngm.msging.cloudservice

import com.google.gson.Gson

object ResponseModelJSonConverter {
    fun toJSonString(responseModel: ResponseModel): String {
        val gson = Gson()
        return gson.toJson(responseModel)
    }
}
