/*
 * Converts the single float "rating" argument of the rating confirmation screen between a typed
 * value and either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write it under
 * the key "rating", and the companion's fromBundle and fromSavedStateHandle read it back from that
 * same key, falling back to 0.0f when the key is absent.
 */
package com.android.mcafee.ui.app_rating

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AppRatingConfirmationDialogFragmentArgs(
  val rating: Float = 0.0f
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putFloat("rating", this.rating)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("rating", this.rating)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AppRatingConfirmationDialogFragmentArgs {
      bundle.setClassLoader(AppRatingConfirmationDialogFragmentArgs::class.java.classLoader)
      val __rating : Float
      // A missing key is not an error here: the result is 0.0f, which matches the constructor
      // default.
      if (bundle.containsKey("rating")) {
        __rating = bundle.getFloat("rating")
      } else {
        __rating = 0.0f
      }
      return AppRatingConfirmationDialogFragmentArgs(__rating)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AppRatingConfirmationDialogFragmentArgs {
      val __rating : Float?
      if (savedStateHandle.contains("rating")) {
        __rating = savedStateHandle["rating"]
        // A key that is present but holds null is rejected, unlike a missing key, which quietly
        // yields 0.0f.
        if (__rating == null) {
          throw IllegalArgumentException("Argument \"rating\" of type float does not support null values")
        }
      } else {
        __rating = 0.0f
      }
      return AppRatingConfirmationDialogFragmentArgs(__rating)
    }
  }
}
