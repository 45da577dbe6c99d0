/*
 * Builds navigation directions for the retry screen, with one argument-free action to the granted
 * bottom sheet. The private constructor means callers use the companion factory.
 */
package com.android.mcafee.ui.north_star.battery_permission

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.android.mcafee.ui.framework.R

/**
 * Generated class for navigation actions.
 */
public class NorthStarBatteryPermissionRetryFragmentDirections private constructor() {
    /**
     * The retry fragment navigates with the raw action id and a Bundle, so it does not use this
     * factory.
     */
    public companion object {
        /**
         * Generated action to navigate from northStarBatteryPermissionRetryFragment to
         * northStarBatteryPermissionGrantedBottomSheet.
         */
        public fun actionNorthStarBatteryPermissionRetryFragmentToNorthStarBatteryPermissionGrantedBottomSheet():
                NavDirections =
                ActionOnlyNavDirections(R.id.action_northStarBatteryPermissionRetryFragment_to_northStarBatteryPermissionGrantedBottomSheet)
    }
}
