/*
 * Holds the success screen's two boolean navigation arguments and converts them to and from a
 * Bundle and a SavedStateHandle. Both directions use the keys "isFromAndroid" and
 * "isFromResendLink". A missing key becomes false, so a bundle holding only isFromResendLink=true
 * yields (false, true).
 */
package com.zenrivio.parental.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChildLinkDownloadSuccessFragmentArgs(
  val isFromAndroid: Boolean = false,
  val isFromResendLink: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFromAndroid", this.isFromAndroid)
    result.putBoolean("isFromResendLink", this.isFromResendLink)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFromAndroid", this.isFromAndroid)
    result.set("isFromResendLink", this.isFromResendLink)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChildLinkDownloadSuccessFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.classLoader = ChildLinkDownloadSuccessFragmentArgs::class.java.classLoader
      val __isFromAndroid : Boolean
      // The containsKey check makes an absent key explicitly false instead of relying on
      // getBoolean's default.
      if (bundle.containsKey("isFromAndroid")) {
        __isFromAndroid = bundle.getBoolean("isFromAndroid")
      } else {
        __isFromAndroid = false
      }
      val __isFromResendLink : Boolean
      if (bundle.containsKey("isFromResendLink")) {
        __isFromResendLink = bundle.getBoolean("isFromResendLink")
      } else {
        __isFromResendLink = false
      }
      return ChildLinkDownloadSuccessFragmentArgs(__isFromAndroid, __isFromResendLink)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ChildLinkDownloadSuccessFragmentArgs {
      // Nullable because the handle's get returns T?. A key that is present but holds null throws
      // IllegalArgumentException, while an absent key gives false.
      val __isFromAndroid : Boolean?
      if (savedStateHandle.contains("isFromAndroid")) {
        __isFromAndroid = savedStateHandle["isFromAndroid"]
        if (__isFromAndroid == null) {
          throw IllegalArgumentException("Argument \"isFromAndroid\" of type boolean does not support null values")
        }
      } else {
        __isFromAndroid = false
      }
      val __isFromResendLink : Boolean?
      if (savedStateHandle.contains("isFromResendLink")) {
        __isFromResendLink = savedStateHandle["isFromResendLink"]
        if (__isFromResendLink == null) {
          throw IllegalArgumentException("Argument \"isFromResendLink\" of type boolean does not support null values")
        }
      } else {
        __isFromResendLink = false
      }
      return ChildLinkDownloadSuccessFragmentArgs(__isFromAndroid, __isFromResendLink)
    }
  }
}
