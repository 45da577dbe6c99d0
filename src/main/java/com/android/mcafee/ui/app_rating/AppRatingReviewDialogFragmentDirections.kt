/*
 * Builds the navigation action from the review dialog to the thanks screen. It packs the rating
 * into a Bundle under the same "rating" key that the argument classes read. The private
 * constructor leaves the companion factory as the only way to create it.
 */
package com.android.mcafee.ui.app_rating

import android.os.Bundle
import androidx.navigation.NavDirections
import com.android.mcafee.ui.framework.R

class AppRatingReviewDialogFragmentDirections private constructor() {
    private data class ShowAppRatingThanksScreen(
        val rating: Float = 0f
    ) : NavDirections {
        override val actionId: Int = R.id.showAppRatingThanksScreen

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                // A new Bundle is built on every read of arguments.
                val result = Bundle()
                result.putFloat("rating", this.rating)
                return result
            }
    }

    companion object {
        fun showAppRatingThanksScreen(rating: Float = 0f): NavDirections =
                ShowAppRatingThanksScreen(rating)
    }
}
