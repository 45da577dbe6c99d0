/*
 * Provides the single navigation action from the add-device screen to its success screen, as an
 * action-only NavDirections with no arguments; the private constructor leaves only the companion
 * factory.
 */
package com.android.mcafee.usermanagement.adddevice

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.android.mcafee.usermanagement.R

class AddDeviceFragmentDirections private constructor() {
    companion object {
        fun actionAddDeviceFragmentToAddDeviceSuccessFragment(): NavDirections =
                ActionOnlyNavDirections(
                        R.id.action_addDeviceFragment_to_addDeviceSuccessFragment
                )
    }
}
