/*
 * Turns a SubmitParamData into JSON text using a Gson instance with default settings.
 */
package com.android.mcafee.activation.registration.north_star.model

import com.google.gson.Gson

object  SubmitParamJsonConverter{

        fun toJSonString(responseModel: SubmitParamData): String {
            return Gson().toJson(responseModel)
        }
}
