/*
 * Builds the two navigation actions that lead away from the rating confirmation screen, one to the
 * thanks screen and one to the review screen. Each companion factory wraps the rating in a private
 * data class. Its actionId picks the destination, and its arguments getter builds a new Bundle
 * with the rating under "rating", the key that AppRatingConfirmationDialogFragmentArgs reads.
 */
package com.android.mcafee.ui.app_rating

import android.os.Bundle
import androidx.navigation.NavDirections
import com.android.mcafee.ui.framework.R

/**
 * The private constructor leaves the companion factories as the only way to get these directions.
 */
public class AppRatingConfirmationDialogFragmentDirections private constructor() {
  private data class ShowAppRatingThanksScreen(
    val rating: Float = 0.0f
  ) : NavDirections {
    public override val actionId: Int = R.id.showAppRatingThanksScreen

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putFloat("rating", this.rating)
        return result
      }
  }

  private data class ShowAppRatingReviewScreen(
    val rating: Float = 0.0f
  ) : NavDirections {
    public override val actionId: Int = R.id.showAppRatingReviewScreen

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putFloat("rating", this.rating)
        return result
      }
  }

  public companion object {
    public fun showAppRatingThanksScreen(rating: Float = 0.0f): NavDirections =
        ShowAppRatingThanksScreen(rating)

    public fun showAppRatingReviewScreen(rating: Float = 0.0f): NavDirections =
        ShowAppRatingReviewScreen(rating)
  }
}
