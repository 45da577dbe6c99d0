/*
 * Holds analytics labels for a screen, all empty by default, and turns its fields into JSON with
 * Gson on each toJson call.
 */
package com.android.mcafee.util

import com.google.gson.Gson

class ErrorAnalyticsSupportData(
    var analyticsScreenName: String = "",
    var analyticsScreenDetails: String = "",
    var analyticsScreenFlow: String = "",
    var analyticsScreenFeature: String = "",
    var analyticsScreenCategory: String = ""
) {
    fun toJson(): String {
        val gson = Gson()
        return gson.toJson(this)
    }
}
