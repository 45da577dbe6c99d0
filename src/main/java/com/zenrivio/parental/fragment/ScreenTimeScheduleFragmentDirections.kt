/*
 * Supplies the single navigation action from the schedule screen to the schedule edit screen, as
 * argument-free NavDirections that a NavController can navigate with.
 */
package com.zenrivio.parental.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenrivio.parental.R

class ScreenTimeScheduleFragmentDirections private constructor() {
  companion object {
    public fun actionScreenTimeScheduleFragmentToScreenTimeScheduleEditFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_screenTimeScheduleFragment_to_screenTimeScheduleEditFragment)
  }
}
