/*
 * Shows a Compose screen that asks the user to exempt the app from battery optimization, and
 * follows the result across the trip to the system dialog. onCreate checks the current exemption
 * and API level, and the fragment pops itself when no request is needed. The grant button launches
 * the system request and sets hasOpenedSettings. The next onResume then reads the exemption: if
 * granted, it opens the granted bottom sheet; if refused, it publishes a deny event and moves to
 * the retry screen. Any failure in these steps pops back.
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

class NorthStarBatteryPermissionFragment : BaseFragment(), BatteryPermissionUIEventListener {

    /**
     * Filled by AndroidSupportInjection in onCreate, so it cannot be read before that call.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the host activity through requireActivity(), so the retry fragment gets this same
     * instance.
     */
    private lateinit var viewModel: NorthStarBatteryPermissionViewModel
    /**
     * Set only after startActivity succeeds. onResume reads it and then clears it, so each trip to
     * the system dialog is judged once.
     */
    private var hasOpenedSettings = false
    /**
     * Stays true while the exemption is still missing. navigateToGranted clears it so later
     * resumes do not open the granted sheet again.
     */
    private var isPendingCheck = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the ViewModelProvider call below, or reading the lateinit
        // factory throws.
        AndroidSupportInjection.inject(this)
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(
                NorthStarBatteryPermissionViewModel::class.java
            )
        // For example, on API 31 or higher with no exemption, the check is needed and the screen
        // stays. On API 30 the screen pops even without the exemption.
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
            BatteryPermissionCompose(
                batteryPermissionUIEventListener = this@NorthStarBatteryPermissionFragment,
                batteryPermissionDetails = viewModel.getBatteryPermissionDetails(),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the screen event is published again when the view is
        // rebuilt after returning from the back stack.
        NSBatteryPermissionScreenAnalytics(
            "battery_permission_request",
            true,
            "education",
            "battery_permission",
            "battery_permission_request"
        ).publish()
    }

    override fun onBackButtonClick() {
        findNavController().popBackStack()
    }

    override fun grantPermissionButtonClick() {
        requestIgnoreBatteryOptimizations()
    }

    override fun onResume() {
        super.onResume()
        // Returning from the system dialog takes priority. Otherwise, while a check is pending, a
        // quiet check opens the granted sheet if the exemption appeared by another route, and it
        // publishes no deny event.
        if (hasOpenedSettings) {
            handleUserAction()
        } else if (isPendingCheck) {
            if (isIgnoringBatteryOptimizations()) {
                navigateToGranted()
            }
        }
        // Cleared on every resume, so a later resume without a new launch falls through to the
        // pending-check branch.
        hasOpenedSettings = false
    }

    private fun requestIgnoreBatteryOptimizations() {
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            // The package: URI names this app as the one the system request is for. If no activity
            // handles the intent, startActivity throws and the catch pops the screen.
            intent.data = Uri.parse("package:${requireContext().packageName}")
            startActivity(intent)
            hasOpenedSettings = true
        } catch (e: Exception) {
            McLog.d(TAG, "Error sending unrestricted battery access intent")
            findNavController().popBackStack()
        }
    }

    private fun handleUserAction() {
        try {
            // isIgnoringBatteryOptimizations already turns its own errors into false, so this
            // catch covers the analytics and navigation calls.
            val result = isIgnoringBatteryOptimizations()
            if (result) {
                navigateToGranted()
            } else {
                NSBatteryPermissionActionAnalytics(
                    userSelection = "deny",
                    screenName = "battery_permission_request"
                ).publish()
                // Sends the user to the retry screen, passing both the action id and the retry
                // destination id to NavigationHelper.
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_northStarBatteryPermissionFragment_to_northStarBatteryPermissionRetryFragment,
                    R.id.northStarBatteryPermissionRetryFragment
                )
            }
        } catch (e: Exception) {
            McLog.d(TAG, "Error checking user action")
            findNavController().popBackStack()
        }
    }

    private fun isIgnoringBatteryOptimizations(): Boolean {
        return try {
            // A null service, a failed cast or any exception all count as not exempt. That makes
            // the screen treat the permission as still needed.
            val powerManager = requireContext().getSystemService(Context.POWER_SERVICE) as? PowerManager
            powerManager?.isIgnoringBatteryOptimizations(requireContext().packageName) ?: false
        } catch (e: Exception) {
            false
        }
    }

    private fun isBatteryPermissionNeeded(): Boolean {
        val isAllowed = isIgnoringBatteryOptimizations()
        // VERSION_CODES.S is API 31. Below it this returns false whatever the exemption state.
        return !isAllowed && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }

    private fun navigateToGranted() {
        // Cleared before navigating, so a resume after the sheet closes does not repeat the allow
        // event.
        isPendingCheck = false
        NSBatteryPermissionActionAnalytics(
            userSelection = "allow",
            screenName = "battery_permission_request"
        ).publish()
        val bundle = Bundle()
        // The granted bottom sheet reads this key and uses it as its analytics card tag.
        bundle.putString("permission_granted_previous_screen", "battery_permission_request")
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_northStarBatteryPermissionFragment_to_northStarBatteryPermissionGrantedBottomSheet,
            R.id.northStarBatteryPermissionGrantedBottomSheet,
            bundle
        )
    }

    companion object {
        private const val TAG = "NorthStarBatteryPermissionFragment"
    }
}
