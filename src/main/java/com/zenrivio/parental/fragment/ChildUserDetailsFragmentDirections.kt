/*
 * Offers one factory for each route out of the child user details screen: app filtering, screen
 * time schedule, web filter and OS selection. Each factory returns an argument-free
 * ActionOnlyNavDirections that holds that action's ID.
 */
package com.zenrivio.parental.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenrivio.parental.R

/**
 * The private constructor leaves only the companion factories reachable.
 */
class ChildUserDetailsFragmentDirections private constructor() {
    companion object {
        fun actionChildUserDetailsToAppFilteringFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_childUserDetails_to_appFilteringFragment)

        fun actionChildUserDetailsToScreenTimeScheduleFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_childUserDetails_to_screenTimeScheduleFragment)

        fun actionChildUserDetailsToWebFilterFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_childUserDetails_to_webFilterFragment)

        fun actionChildUserDetailsToOsSelectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_childUserDetails_to_osSelectionFragment)
    }
}
