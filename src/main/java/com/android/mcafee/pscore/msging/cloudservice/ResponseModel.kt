/*
 * Gives every subclass toJSonString, which Gson fills from the object's runtime class, so subclass
 * fields are included.
 */
package com.android.mcafee.pscore.msging.cloudservice

import com.google.gson.Gson

open class ResponseModel {
    fun toJSonString():String = Gson().toJson(this)
}
