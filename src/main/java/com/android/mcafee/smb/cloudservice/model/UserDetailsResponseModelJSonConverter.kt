/*
 * Turns a UserDetailsResponseModel into JSON through a new Gson instance, using its annotated
 * snake_case keys.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.Gson

object UserDetailsResponseModelJSonConverter {

    fun toJSonString(responseModel: UserDetailsResponseModel): String {
        return Gson().toJson(responseModel)
    }
}
