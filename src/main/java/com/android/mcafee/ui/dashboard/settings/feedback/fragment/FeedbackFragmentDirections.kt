/*
 * Provides a typed NavDirections factory for the action from the feedback screen to the negative
 * confirmation screen, carrying no arguments.
 */
package com.android.mcafee.ui.dashboard.settings.feedback.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.android.mcafee.ui.framework.R

class FeedbackFragmentDirections private constructor() {
  companion object {
    public fun actionFeedbackFragmentToFeedbackNegativeConfirmationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_feedbackFragment_to_feedbackNegativeConfirmationFragment)
  }
}
