/*
 * Converts the two optional string arguments of the add-phone-number bottom sheet to and from a
 * Bundle or a SavedStateHandle. The write methods and the companion's read methods use the same
 * keys, "trigger" and "screen_name", so those keys must stay in step. Any key that is missing is
 * read back as null and causes no error.
 */
package com.android.mcafee.usermanagement.myaccount

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddPhoneNumberBottomSheetArgs(
  val trigger: String? = null,
  val screenName: String? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("trigger", this.trigger)
    // The screenName property is stored under the key "screen_name", not under its own name.
    result.putString("screen_name", this.screenName)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("trigger", this.trigger)
    result.set("screen_name", this.screenName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddPhoneNumberBottomSheetArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(AddPhoneNumberBottomSheetArgs::class.java.classLoader)
      val __trigger : String?
      if (bundle.containsKey("trigger")) {
        __trigger = bundle.getString("trigger")
      } else {
        __trigger = null
      }
      val __screenName : String?
      if (bundle.containsKey("screen_name")) {
        __screenName = bundle.getString("screen_name")
      } else {
        __screenName = null
      }
      return AddPhoneNumberBottomSheetArgs(__trigger, __screenName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddPhoneNumberBottomSheetArgs {
      val __trigger : String?
      if (savedStateHandle.contains("trigger")) {
        __trigger = savedStateHandle["trigger"]
      } else {
        __trigger = null
      }
      val __screenName : String?
      if (savedStateHandle.contains("screen_name")) {
        __screenName = savedStateHandle["screen_name"]
      } else {
        __screenName = null
      }
      return AddPhoneNumberBottomSheetArgs(__trigger, __screenName)
    }
  }
}
