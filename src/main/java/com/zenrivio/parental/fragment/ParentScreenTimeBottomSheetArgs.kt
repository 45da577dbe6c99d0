/*
 * Holds the screen-time sheet's two optional string arguments and converts them to and from a
 * Bundle or a SavedStateHandle. It uses the keys "screen_time" and "selected_screen_time" in both
 * directions. A missing key reads back as null, so a default instance and a round trip give equal
 * objects.
 */
package com.zenrivio.parental.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ParentScreenTimeBottomSheetArgs(
  public val screenTime: String? = null,
  public val selectedScreenTime: String? = null,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // A null field is still written under its key, so containsKey in fromBundle is true and
    // getString returns null. The sheet reads "screen_time" straight from its arguments, so this
    // key must stay in step with it.
    result.putString("screen_time", this.screenTime)
    result.putString("selected_screen_time", this.selectedScreenTime)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["screen_time"] = this.screenTime
    result["selected_screen_time"] = this.selectedScreenTime
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ParentScreenTimeBottomSheetArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(ParentScreenTimeBottomSheetArgs::class.java.classLoader)
      val __screenTime : String?
      if (bundle.containsKey("screen_time")) {
        __screenTime = bundle.getString("screen_time")
      } else {
        __screenTime = null
      }
      val __selectedScreenTime : String?
      if (bundle.containsKey("selected_screen_time")) {
        __selectedScreenTime = bundle.getString("selected_screen_time")
      } else {
        __selectedScreenTime = null
      }
      return ParentScreenTimeBottomSheetArgs(__screenTime, __selectedScreenTime)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ParentScreenTimeBottomSheetArgs {
      // Same keys and null rules as fromBundle, so both sources produce the same arguments object.
      val __screenTime : String?
      if (savedStateHandle.contains("screen_time")) {
        __screenTime = savedStateHandle["screen_time"]
      } else {
        __screenTime = null
      }
      val __selectedScreenTime : String?
      if (savedStateHandle.contains("selected_screen_time")) {
        __selectedScreenTime = savedStateHandle["selected_screen_time"]
      } else {
        __selectedScreenTime = null
      }
      return ParentScreenTimeBottomSheetArgs(__screenTime, __selectedScreenTime)
    }
  }
}
