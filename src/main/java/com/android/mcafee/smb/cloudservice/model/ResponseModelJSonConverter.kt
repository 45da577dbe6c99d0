/*
 * Serializes a HeartbeatResponseModel into a JSON string with a default Gson instance.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.Gson

object ResponseModelJSonConverter {

    fun toJSonString(responseModel: HeartbeatResponseModel): String {
        // A new Gson is built on each call, and none is kept between calls.
        val gson = Gson()
        return gson.toJson(responseModel)
    }
}
