package com.android.mcafee.smb.cloudservice.model

import com.google.gson.Gson

/**
 * Serializes a response using the same SerializedName keys it was parsed with, so output matches
 * the incoming JSON shape.
 */
object CommandResponseModelJSonConverter {
    /**
     * Generate a json string in given response model structure
     */
    fun toJSonString(responseModel: CommandResponseModel) : String {
        return Gson().toJson(responseModel)
    }
}
