/*
 * Turns account details back into JSON with their snake_case keys, using a fresh Gson.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.Gson

object AccountDetailsResponseModelJSonConverter {
    // convert to json string.
    fun toJSonString(responseModel: AccountDetailsResponseModel): String = Gson().toJson(responseModel)
}
