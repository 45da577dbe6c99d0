/*
 * Builds argument-free NavDirections for the two actions that leave the device list, one to add a
 * device and one to device details.
 */
package com.android.mcafee.usermanagement.mydevices

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.android.mcafee.usermanagement.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class MyDevicesFragmentDirections private constructor() {
    companion object {
        fun actionMyDevicesFragmentToAddDeviceFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_myDevicesFragment_to_addDeviceFragment)

        fun actionMyDevicesFragmentToProtectedDeviceDetailsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_myDevicesFragment_to_protectedDeviceDetailsFragment)
    }
}
