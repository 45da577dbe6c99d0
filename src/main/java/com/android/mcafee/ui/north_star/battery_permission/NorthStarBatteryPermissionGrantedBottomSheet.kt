/*
 * Shows a bottom sheet confirming the battery exemption, built with Compose. It publishes a
 * non-screen progress analytics event tagged with the screen that opened it, and the got-it button
 * closes the sheet. The event fires once the view exists.
 */
package com.android.mcafee.ui.north_star.battery_permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.android.mcafee.analytics.NSBatteryPermissionScreenAnalytics
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection

class NorthStarBatteryPermissionGrantedBottomSheet : BaseBottomSheetDialogFragment(),
    BatteryPermissionGrantedUIEventListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs on every creation even though this sheet declares no injected fields.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = ComposeView(requireContext()).apply {
        setContent {
            BatteryPermissionGrantedCompose(batteryPermissionGrantedUIEventListener = this@NorthStarBatteryPermissionGrantedBottomSheet)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both permission fragments put the previous screen under this key. If the arguments or
        // the key are missing, orEmpty turns the tag into an empty string.
        val arguments: Bundle? = arguments
        NSBatteryPermissionScreenAnalytics(
            screenName = "battery_permission_granted",
            isScreen = false,
            type = "progress",
            flow = "battery_permission",
            details = "battery_permission_granted",
            cardTag = arguments?.getString("permission_granted_previous_screen").orEmpty()
        ).publish()
    }

    override fun onGotItButtonClick() {
        // Closing the sheet returns the user to whichever permission fragment opened it.
        dismiss()
    }

    companion object
}
