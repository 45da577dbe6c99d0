/*
 * Callbacks for two button taps: granting the permission and going to the dashboard.
 */
package com.android.mcafee.ui.north_star.battery_permission

interface BatteryPermissionRetryUIEventListener {
    fun grantPermissionButtonClick()
    fun onGoToDashboardButtonClick()
}
