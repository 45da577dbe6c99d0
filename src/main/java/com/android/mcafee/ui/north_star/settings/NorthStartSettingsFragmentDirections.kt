/*
 * Builds navigation actions from the settings screen to its feedback, new-features, notifications,
 * support, troubleshooting and about destinations. The private constructor leaves the companion
 * functions as the only way in. Each function returns a new ActionOnlyNavDirections that carries
 * only an action id and no argument bundle, so the target screen receives nothing beyond the
 * navigation itself.
 */
package com.android.mcafee.ui.north_star.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.android.mcafee.ui.framework.R

public class NorthStartSettingsFragmentDirections private constructor() {
  public companion object {
    /**
     * Each action id must be defined in the navigation graph for the current destination, or
     * navigating with it fails at runtime.
     */
    public fun actionSettingsFragmentToFeedbackFragmentExt1(): NavDirections =
        ActionOnlyNavDirections(actionId = R.id.action_settingsFragment_to_feedbackFragment_ext1)

    public fun actionSettingsFragmentToExploreNewFeaturesFragmentExt1(): NavDirections =
        ActionOnlyNavDirections(actionId = R.id.action_settingsFragment_to_exploreNewFeaturesFragment_ext1)

    public fun actionSettingsFragmentToMyNotificationsSettingsExt1(): NavDirections =
        ActionOnlyNavDirections(actionId = R.id.action_settingsFragment_to_MyNotificationsSettings_ext1)

    public fun actionSettingsFragmentToSupportFragmentExt1(): NavDirections =
        ActionOnlyNavDirections(actionId = R.id.action_settingsFragment_to_supportFragment_ext1)

    public fun actionSettingsFragmentToTroubleshootFragmentExt1(): NavDirections =
        ActionOnlyNavDirections(actionId = R.id.action_settingsFragment_to_troubleshootFragment_ext1)

    public fun actionSettingsFragmentToAboutUsFragmentExt1(): NavDirections =
        ActionOnlyNavDirections(actionId = R.id.action_settingsFragment_to_aboutUsFragment_ext1)
  }
}
