/*
 * Supplies the single navigation action from the schedule edit screen back to the schedule screen,
 * as argument-free NavDirections for a NavController.
 */
package com.zenrivio.parental.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenrivio.parental.R

class ScreenTimeScheduleEditFragmentDirections private constructor() {
  companion object {
    public fun actionScreenTimeScheduleEditFragmentToScreenTimeScheduleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_screenTimeScheduleEditFragment_to_screenTimeScheduleFragment)
  }
}
