/*
 * Builds navigation requests leading away from the settings screen, one factory per destination.
 * Each returns an ActionOnlyNavDirections wrapping a navigation action id and no arguments, so the
 * caller only hands the result to a NavController to navigate.
 */
package com.android.mcafee.ui.dashboard.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.android.mcafee.ui.framework.R

/**
 * The private constructor leaves the companion factories as the only way to use this class.
 */
class SettingsFragmentDirections private constructor() {
    companion object {
        fun actionSettingsFragmentToAboutUsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_aboutUsFragment)

        fun actionSettingsFragmentToExploreNewFeaturesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_to_exploreNewFeaturesFragment)

        fun actionSettingsFragmentToFeedbackFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_feedbackFragment)

        fun actionSettingsFragmentToMyNotificationsSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_MyNotificationsSettings)

        fun actionSettingsFragmentToSupportFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_supportFragment)

        fun actionSettingsFragmentToTroubleshootFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_troubleshootFragment)
    }
}
