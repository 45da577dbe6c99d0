/*
 * Holds the single float rating argument for the thanks dialog and converts it to and from a
 * Bundle or a SavedStateHandle under the key "rating". When the key is absent, both readers fall
 * back to 0.0, a value that matches neither rating branch in the dialog.
 */
package com.android.mcafee.ui.app_rating

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AppRatingThanksDialogFragmentArgs(val rating: Float = 0.0f) : NavArgs
{
    fun toBundle(): Bundle
    {
        val result = Bundle()
        result.putFloat("rating", this.rating)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle
    {
        val result = SavedStateHandle()
        result.set("rating", this.rating)
        return result
    }

    companion object
    {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppRatingThanksDialogFragmentArgs
        {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.setClassLoader(AppRatingThanksDialogFragmentArgs::class.java.classLoader)
            val rating : Float
            if (bundle.containsKey("rating"))
            {
                rating = bundle.getFloat("rating")
            } else
            {
                rating = 0.0f
            }
            return AppRatingThanksDialogFragmentArgs(rating)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AppRatingThanksDialogFragmentArgs
        {
            val rating : Float?
            if (savedStateHandle.contains("rating"))
            {
                // The key may be present with a null value; that case throws instead of falling
                // back to 0.0.
                rating = savedStateHandle["rating"]
                if (rating == null)
                {
                    throw IllegalArgumentException(
                        "Argument \"rating\" of type float does not support null values")
                }
            } else
            {
                rating = 0.0f
            }
            return AppRatingThanksDialogFragmentArgs(rating)
        }
    }
}
