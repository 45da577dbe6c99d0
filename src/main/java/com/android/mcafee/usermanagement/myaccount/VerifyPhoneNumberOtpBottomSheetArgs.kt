/*
 * Holds the optional trigger argument for the OTP verification bottom sheet. It converts the
 * argument both ways between a Bundle and a SavedStateHandle under the one key "trigger". A
 * missing key and a stored null both come back as a null trigger.
 */
package com.android.mcafee.usermanagement.myaccount

import android.`annotation`.SuppressLint
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

public data class VerifyPhoneNumberOtpBottomSheetArgs(
  public val trigger: String? = null
) : NavArgs {
  @SuppressLint("RestrictedApi")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("trigger", this.trigger)
    return result
  }

  @SuppressLint("RestrictedApi")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("trigger", this.trigger)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VerifyPhoneNumberOtpBottomSheetArgs {
      // The class loader is set on the incoming Bundle before any value is read, so that
      // unparcelling uses this class's loader.
      bundle.classLoader = VerifyPhoneNumberOtpBottomSheetArgs::class.java.classLoader
      val __trigger : String?
      if (bundle.containsKey("trigger")) {
        __trigger = bundle.getString("trigger")
      } else {
        __trigger = null
      }
      return VerifyPhoneNumberOtpBottomSheetArgs(__trigger)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        VerifyPhoneNumberOtpBottomSheetArgs {
      val __trigger : String?
      if (savedStateHandle.contains("trigger")) {
        __trigger = savedStateHandle["trigger"]
      } else {
        __trigger = null
      }
      return VerifyPhoneNumberOtpBottomSheetArgs(__trigger)
    }
  }
}
