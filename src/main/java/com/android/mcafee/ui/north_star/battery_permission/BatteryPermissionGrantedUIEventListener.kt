/*
 * Callback a screen uses to report a tap on its got-it button.
 */
package com.android.mcafee.ui.north_star.battery_permission

interface BatteryPermissionGrantedUIEventListener {
    fun onGotItButtonClick()
}
