/*
 * Builds the navigation action from the star-rating dialog to the confirmation screen. The
 * companion factory wraps the rating in a private data class, and its arguments getter puts the
 * rating into a new Bundle under "rating", the key that AppRatingConfirmationDialogFragmentArgs
 * reads.
 */
package com.android.mcafee.ui.app_rating

import android.os.Bundle
import androidx.navigation.NavDirections
import com.android.mcafee.ui.framework.R

public class AppRatingDialogFragmentDirections private constructor() {
  private data class ShowAppRatingConfirmationScreen(
    val rating: Float = 0.0f
  ) : NavDirections {
    public override val actionId: Int = R.id.showAppRatingConfirmationScreen

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putFloat("rating", this.rating)
        return result
      }
  }

  public companion object {
    public fun showAppRatingConfirmationScreen(rating: Float = 0.0f): NavDirections =
        ShowAppRatingConfirmationScreen(rating)
  }
}
