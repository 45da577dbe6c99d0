/*
 * Carries the permission slip screen's two optional strings under the keys "data" and
 * "selected_screen_time". It reads them from the Bundle the sheet's action writes, or from a
 * SavedStateHandle, and can write them back to either. When the screen is reached from the sheet,
 * selectedScreenTime holds a value such as "00:30" and data is null.
 */
package com.zenrivio.parental.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class PermissionSlipFragmentArgs(
  public val `data`: String? = null,
  public val selectedScreenTime: String? = null,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Nulls are stored under their keys, so reading the bundle back yields the same null fields.
    result.putString("data", this.`data`)
    result.putString("selected_screen_time", this.selectedScreenTime)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["data"] = this.`data`
    result["selected_screen_time"] = this.selectedScreenTime
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PermissionSlipFragmentArgs {
      // The class loader is set on the bundle before its values are read.
      bundle.setClassLoader(PermissionSlipFragmentArgs::class.java.classLoader)
      val __data : String?
      if (bundle.containsKey("data")) {
        __data = bundle.getString("data")
      } else {
        __data = null
      }
      val __selectedScreenTime : String?
      if (bundle.containsKey("selected_screen_time")) {
        __selectedScreenTime = bundle.getString("selected_screen_time")
      } else {
        __selectedScreenTime = null
      }
      return PermissionSlipFragmentArgs(__data, __selectedScreenTime)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PermissionSlipFragmentArgs {
      // This mirrors fromBundle key for key, so arguments restored from saved state match those
      // delivered by navigation.
      val __data : String?
      if (savedStateHandle.contains("data")) {
        __data = savedStateHandle["data"]
      } else {
        __data = null
      }
      val __selectedScreenTime : String?
      if (savedStateHandle.contains("selected_screen_time")) {
        __selectedScreenTime = savedStateHandle["selected_screen_time"]
      } else {
        __selectedScreenTime = null
      }
      return PermissionSlipFragmentArgs(__data, __selectedScreenTime)
    }
  }
}
