/*
 * Shows a second-chance Compose screen for the battery optimization exemption after a first
 * refusal. It uses the same create-time check, system-dialog launch and resume-time result
 * handling as the first request screen. A grant opens the granted bottom sheet, tagged as the
 * second request. A refusal only publishes a deny event and leaves the user here, and the
 * dashboard button pops this screen. Failures pop back.
 */
package com.android.mcafee.ui.north_star.battery_permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.analytics.NSBatteryPermissionActionAnalytics
import com.android.mcafee.analytics.NSBatteryPermissionScreenAnalytics
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.framework.R
import com.zenrivio.android.debug.McLog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class NorthStarBatteryPermissionRetryFragment : BaseFragment(), BatteryPermissionRetryUIEventListener {

    /**
     * Filled by injection in onCreate and used only to get the activity-scoped view model.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Shared with the first request screen because both resolve it through the host activity.
     */
    private lateinit var viewModel: NorthStarBatteryPermissionViewModel
    /**
     * Marks that the system dialog was launched from here. onResume reads it and clears it, so
     * each launch is checked once.
     */
    private var hasOpenedSettings = false
    /**
     * Set while the exemption is missing and cleared once the granted sheet is opened.
     */
    private var isPendingCheck = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(
                NorthStarBatteryPermissionViewModel::class.java
            )
        // If the exemption was granted before this screen was created, or the device is below API
        // 31, the screen removes itself at once.
        if (!isBatteryPermissionNeeded()) {
            // Ignore battery optimization is allowed or version is less than 12
            findNavController().popBackStack()
        } else {
            // Battery optimization is not allowed
            isPendingCheck = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            BatteryPermissionRetryCompose(
                batteryPermissionRetryUIEventListener = this@NorthStarBatteryPermissionRetryFragment,
                batteryPermissionDetails = viewModel.getBatteryPermissionRetryDetails(),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Published on each view creation, including when the view is rebuilt after the granted
        // sheet closes.
        NSBatteryPermissionScreenAnalytics(
            "battery_permission_second_request",
            true,
            "education",
            "battery_permission",
            "battery_permission_second_request"
        ).publish()
    }

    override fun grantPermissionButtonClick() {
        requestIgnoreBatteryOptimizations()
    }

    override fun onGoToDashboardButtonClick() {
        // Pops only this screen. Where the user lands depends on what sits beneath it in the back
        // stack.
        findNavController().popBackStack()
    }

    override fun onResume() {
        super.onResume()
        // A launch result is handled first. Otherwise, while pending, a grant made outside this
        // screen still opens the granted sheet.
        if (hasOpenedSettings) {
            handleUserAction()
        } else if (isPendingCheck) {
            if (isIgnoringBatteryOptimizations()) {
                navigateToGranted()
            }
        }
        // Reset on each resume, so a resume with no fresh launch takes the pending-check branch.
        hasOpenedSettings = false
    }

    private fun requestIgnoreBatteryOptimizations() {
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            intent.data = Uri.parse("package:${requireContext().packageName}")
            startActivity(intent)
            // Set only once startActivity returns, so an exception leaves the flag false and the
            // catch pops instead.
            hasOpenedSettings = true
        } catch (e: Exception) {
            McLog.d(TAG, "Error sending unrestricted battery access intent")
            findNavController().popBackStack()
        }
    }

    private fun handleUserAction() {
        try {
            val result = isIgnoringBatteryOptimizations()
            if (result) {
                navigateToGranted()
            } else {
                // Unlike the first screen, a refusal here does not navigate. The user stays here
                // and can try again.
                NSBatteryPermissionActionAnalytics(
                    userSelection = "deny",
                    screenName = "battery_permission_second_request"
                ).publish()
            }
        } catch (e: Exception) {
            McLog.d(TAG, "Error checking user action")
            findNavController().popBackStack()
        }
    }

    private fun isIgnoringBatteryOptimizations(): Boolean {
        return try {
            val powerManager = requireContext().getSystemService(Context.POWER_SERVICE) as? PowerManager
            // Any missing service, failed cast or exception yields false, so the permission is
            // treated as still needed.
            powerManager?.isIgnoringBatteryOptimizations(requireContext().packageName) ?: false
        } catch (e: Exception) {
            false
        }
    }

    private fun isBatteryPermissionNeeded(): Boolean {
        val isAllowed = isIgnoringBatteryOptimizations()
        // Needed only on API 31 or higher, and only when the exemption is not yet held.
        return !isAllowed && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }

    private fun navigateToGranted() {
        // Clearing this stops later resumes from reopening the sheet and republishing the allow
        // event.
        isPendingCheck = false
        NSBatteryPermissionActionAnalytics(
            userSelection = "allow",
            screenName = "battery_permission_second_request"
        ).publish()
        val bundle = Bundle()
        // Tells the granted sheet this grant came from the second request, for its analytics card
        // tag.
        bundle.putString("permission_granted_previous_screen", "battery_permission_second_request")
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_northStarBatteryPermissionRetryFragment_to_northStarBatteryPermissionGrantedBottomSheet,
            R.id.northStarBatteryPermissionGrantedBottomSheet,
            bundle
        )
    }

    companion object {
        private const val TAG = "NorthStarBatteryPermissionRetryFragment"
    }
}
