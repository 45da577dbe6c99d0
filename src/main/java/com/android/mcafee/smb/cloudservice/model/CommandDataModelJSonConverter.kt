package com.android.mcafee.smb.cloudservice.model

import com.google.gson.Gson

/**
 * Converts a command list to JSON with Gson, using each property's Kotlin name as the key since
 * CommandDataModel has no annotations.
 */
object CommandDataModelJSonConverter {
    /**
     * Generate a json string in given response model structure
     */
    fun toJSonString(responseModel: CommandListDataModel) : String {
        // A fresh Gson instance is built on every call, so no configuration is shared between
        // calls.
        return Gson().toJson(responseModel)
    }
}
