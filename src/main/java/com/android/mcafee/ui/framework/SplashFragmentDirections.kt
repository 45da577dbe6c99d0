/*
 * Builds navigation directions out of the splash screen's blank fragment. Each companion factory
 * wraps one action id in ActionOnlyNavDirections, which carries no arguments, so a NavController
 * can follow it.
 */
package com.android.mcafee.ui.framework

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

@StabilityInferred(parameters = 0)
public class SplashFragmentDirections private constructor() {
    public companion object {
        public fun actionBlankFragmentToActivationNavGraph(): NavDirections =
            ActionOnlyNavDirections(R.id.action_blankFragment_to_activation_nav_graph)

        public fun actionBlankFragmentToDashboardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_blankFragment_to_dashboardFragment)
    }
}
