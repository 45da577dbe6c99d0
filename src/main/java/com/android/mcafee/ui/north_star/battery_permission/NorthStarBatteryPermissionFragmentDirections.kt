/*
 * Builds navigation directions for the first battery permission screen, one factory per outgoing
 * action. Each wraps a single action id in ActionOnlyNavDirections, which carries no arguments.
 * The private constructor leaves the companion as the only way in.
 */
package com.android.mcafee.ui.north_star.battery_permission

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.android.mcafee.ui.framework.R

/**
 * Generated class for navigation actions.
 */
public class NorthStarBatteryPermissionFragmentDirections private constructor() {
    /**
     * The fragment navigates with raw ids and its own Bundle instead of these. Directions from
     * here would reach the granted sheet without the previous-screen argument, leaving its card
     * tag empty.
     */
    public companion object {
        /**
         * Generated action to navigate from northStarBatteryPermissionFragment to
         * northStarBatteryPermissionGrantedBottomSheet.
         */
        public fun actionNorthStarBatteryPermissionFragmentToNorthStarBatteryPermissionGrantedBottomSheet():
                NavDirections =
                ActionOnlyNavDirections(R.id.action_northStarBatteryPermissionFragment_to_northStarBatteryPermissionGrantedBottomSheet)

        /**
         * Generated action to navigate from northStarBatteryPermissionFragment to
         * northStarBatteryPermissionRetryFragment.
         */
        public fun actionNorthStarBatteryPermissionFragmentToNorthStarBatteryPermissionRetryFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_northStarBatteryPermissionFragment_to_northStarBatteryPermissionRetryFragment)
    }
}
