/*
 * Carries the single Float rating argument for the review dialog and converts it to and from a
 * Bundle or SavedStateHandle under the key "rating". Both readers fall back to 0f when the key is
 * absent, so a missing argument and a rating of zero look the same to the fragment.
 */
package com.android.mcafee.ui.app_rating

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AppRatingReviewDialogFragmentArgs(
    val rating: Float = 0f
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putFloat("rating", this.rating)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("rating", this.rating)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppRatingReviewDialogFragmentArgs {
            bundle.setClassLoader(AppRatingReviewDialogFragmentArgs::class.java.classLoader)
            val __rating : Float
            if (bundle.containsKey("rating")) {
                __rating = bundle.getFloat("rating")
            } else {
                __rating = 0f
            }
            return AppRatingReviewDialogFragmentArgs(__rating)
        }

        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AppRatingReviewDialogFragmentArgs {
            val __rating : Float?
            if (savedStateHandle.contains("rating")) {
                // A key that is present but holds null is rejected, because rating is a
                // non-nullable Float. A missing key instead yields 0f.
                __rating = savedStateHandle["rating"]
                if (__rating == null) {
                    throw IllegalArgumentException("Argument \"rating\" of type float does not " +
                            "support null values")
                }
            } else {
                __rating = 0f
            }
            return AppRatingReviewDialogFragmentArgs(__rating)
        }
    }
}
