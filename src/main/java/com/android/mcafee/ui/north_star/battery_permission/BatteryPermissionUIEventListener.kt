/*
 * Callbacks for the grant-permission button and for back navigation on the battery-permission
 * screen.
 */
package com.android.mcafee.ui.north_star.battery_permission

interface BatteryPermissionUIEventListener {
    fun grantPermissionButtonClick()
    fun onBackButtonClick()
}
