/*
 * Provides the argument-less navigation action from the feedback screen to its completion screen,
 * through a companion method; the class itself cannot be instantiated.
 */
package com.android.mcafee.feedback.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.android.mcafee.feedback.R

class NorthStarFeedbackFragmentDirections private constructor() {
  public companion object {
    public
        fun actionNorthStarFeedbackFragmentToNorthStarFeedbackCompletionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_northStarFeedbackFragment_to_northStarFeedbackCompletionFragment)
  }
}
