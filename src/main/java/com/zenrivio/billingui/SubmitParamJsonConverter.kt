/*
 * Turns SubmitParamData into a JSON string, building a new default Gson on every call.
 */
package com.zenrivio.billingui

import com.google.gson.Gson

object SubmitParamJsonConverter {
    fun toJSonString(responseModel: SubmitParamData): String {
        return Gson().toJson(responseModel)
    }
}
