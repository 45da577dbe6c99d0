/*
 * Carries one optional string argument for the dashboard screen, converting it to and from a
 * navigation Bundle or a SavedStateHandle. All four conversions use the key "CUSTOM_DESTINATION",
 * which differs from the property name. Each reader falls back to null when the key is absent.
 */
package com.android.mcafee.ui.north_star.dashboard

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class NorthStarDashboardFragmentArgs(
  public val CUSTOMDESTINATION: String? = null
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("CUSTOM_DESTINATION", this.CUSTOMDESTINATION)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The key is stored even when the value is null, so fromSavedStateHandle finds it present and
    // reads back null.
    result.set("CUSTOM_DESTINATION", this.CUSTOMDESTINATION)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NorthStarDashboardFragmentArgs {
      // Setting the class loader on the bundle comes before any value is read from it.
      bundle.setClassLoader(NorthStarDashboardFragmentArgs::class.java.getClassLoader())
      // A missing key and a key stored with null both give null, so a round trip through toBundle
      // keeps the value unchanged.
      val __CUSTOMDESTINATION : String?
      if (bundle.containsKey("CUSTOM_DESTINATION")) {
        __CUSTOMDESTINATION = bundle.getString("CUSTOM_DESTINATION")
      } else {
        __CUSTOMDESTINATION = null
      }
      return NorthStarDashboardFragmentArgs(__CUSTOMDESTINATION)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        NorthStarDashboardFragmentArgs {
      val __CUSTOMDESTINATION : String?
      if (savedStateHandle.contains("CUSTOM_DESTINATION")) {
        __CUSTOMDESTINATION = savedStateHandle["CUSTOM_DESTINATION"]
      } else {
        __CUSTOMDESTINATION = null
      }
      return NorthStarDashboardFragmentArgs(__CUSTOMDESTINATION)
    }
  }
}
