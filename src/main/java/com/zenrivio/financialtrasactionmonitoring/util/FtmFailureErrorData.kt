/*
 * Mutable holder for the error-screen text, the button label and the follow-up navigation target.
 * It is serialized to JSON with Gson so it can be passed on as a string.
 */
package com.zenrivio.financialtrasactionmonitoring.util

import androidx.navigation.NavOptions
import com.google.gson.Gson

public class FtmFailureErrorData(
  screenTitle: String = "", screenDesc: String = "",
  primaryActionBtnText: String,
  nextScreenOfErrorScreen: String,
  backBtnOfErrorScreenNext: NavOptions? = NavOptions.Builder().build()
) {
  public var screenTitle: String = screenTitle
  public var screenDesc: String = screenDesc
  public var primaryActionBtnText: String = primaryActionBtnText
  public var nextScreenOfErrorScreen: String = nextScreenOfErrorScreen
  public var backBtnOfErrorScreenNext: NavOptions? = backBtnOfErrorScreenNext

  /**
   * Gson reads every field by reflection, including the NavOptions object.
   */
  public fun toJson(): String {
    return Gson().toJson(this)
  }
}
