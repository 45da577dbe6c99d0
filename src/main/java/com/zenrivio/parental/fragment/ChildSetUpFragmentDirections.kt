/*
 * Builds argument-free navigation requests from the child set-up screen. Each factory wraps one
 * action ID in ActionOnlyNavDirections for a NavController to run, and the private constructor
 * leaves only the companion factories.
 */
package com.zenrivio.parental.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenrivio.parental.R

class ChildSetUpFragmentDirections private constructor() {
    companion object {
        fun actionChildSetUpFragmentToChildOsSelectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_childSetUpFragment_to_childOsSelectionFragment)

        fun actionChildSetUpFragmentToChildSetUpBottomSheet(): NavDirections =
            ActionOnlyNavDirections(R.id.action_childSetUpFragment_to_childSetUpBottomSheet)
    }
}
