/*
 * Bundles what an error screen needs, including analytics labels and navigation options, and Gson
 * writes the nested analytics data as an inner JSON object.
 */
package com.android.mcafee.util

import androidx.navigation.NavOptions
import com.google.gson.Gson

class ErrorSupportData(
    var errorCode: String = "",
    var screenTitle: String = "", //Title of error screen
    var primaryActionBtnText: String,
    var analyticsSupportData: ErrorAnalyticsSupportData,
    var nextScreenOfErrorScreen: String,
    var backBtnOfErrorScreenNext: NavOptions? = NavOptions.Builder().build()
    ){

    fun toJson(): String {
        val gson = Gson()
        return gson.toJson(this)
    }
}
