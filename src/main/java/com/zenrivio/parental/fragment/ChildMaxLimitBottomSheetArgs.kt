/*
 * Wraps the max-limit bottom sheet's single optional String argument, "response", and converts it
 * to and from a Bundle and a SavedStateHandle. Unlike the boolean arguments, null is accepted
 * here: an absent key and a stored null both give null, and neither throws.
 */
package com.zenrivio.parental.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChildMaxLimitBottomSheetArgs(
  val response: String? = null
) : NavArgs {
  /**
   * putString stores the key even when response is null, so fromBundle returns null on both paths.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("response", this.response)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("response", this.response)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChildMaxLimitBottomSheetArgs {
      bundle.classLoader = ChildMaxLimitBottomSheetArgs::class.java.classLoader
      val __response : String?
      if (bundle.containsKey("response")) {
        __response = bundle.getString("response")
      } else {
        __response = null
      }
      return ChildMaxLimitBottomSheetArgs(__response)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChildMaxLimitBottomSheetArgs {
      val __response : String?
      if (savedStateHandle.contains("response")) {
        // There is no null check here, so a stored null passes straight through to the
        // constructor.
        __response = savedStateHandle["response"]
      } else {
        __response = null
      }
      return ChildMaxLimitBottomSheetArgs(__response)
    }
  }
}
