/*
 * Shows a success screen after a scan and, 2000 ms later, moves to the no-threat detail screen.
 * The texts come from the "ssidDetected" and "wifiscanned" arguments and from whether the
 * antivirus feature is visible. Those same two values are copied into a bundle and passed on to
 * the detail screen. Back presses are swallowed, and moving the app to the background finishes the
 * activity. A flag set by the app-state callbacks makes the delayed navigation skip itself while
 * the app is in the background.
 */
package com.zenrivio.onboarding.scan.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.onboarding.scan.R
import com.zenrivio.onboarding.scan.databinding.FragmentScanSuccessBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * This class defines a UI flow to show the scan success screen after performing a scan
 */
class ScanSuccessFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so reading it before inflation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentScanSuccessBinding
    private var startTimeMillis: Long = 0
    /**
     * Holds copies of the two incoming arguments, under the same keys, so the delayed navigation
     * forwards them unchanged.
     */
    private val stateBundle = Bundle()
    /**
     * Written by the app-state callbacks and read inside the delayed runnable to decide whether to
     * navigate.
     */
    private var inBackground = false

    @Inject
    lateinit var mFeatureManager: FeatureManager

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(binding.scanNoThreatIcon)
        // On larger screens the icon is pushed near the top with a vertical bias of 0.05, but only
        // when its parent uses ConstraintLayout params.
        if (isScreenLarger()) {
            val layoutParams = binding.scanNoThreatIcon.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                (layoutParams as ConstraintLayout.LayoutParams).verticalBias = 0.05f
            }
        }
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.scanNoThreatTitle)
    }

    override fun isFeatureEnabled(fragmentFeature: FragmentFeature): Boolean {
        return when (fragmentFeature) {
            // Opts this fragment in to app-state events; every other feature defers to the base
            // class.
            FragmentFeature.APP_STATE_EVENT -> true
            else -> super.isFeatureEnabled(fragmentFeature)
        }
    }

    override fun onAppBackgrounded() {
        super.onAppBackgrounded()
        inBackground = true
        // Finish the activity
        activity?.finish()
    }

    override fun onAppForegrounded() {
        super.onAppForegrounded()
        inBackground = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)

        // The callback is bound to this fragment's lifecycle and consumes every back press, so the
        // user cannot leave during the delay.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Do nothing. Disable back button.
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScanSuccessBinding.inflate(inflater)

        // Get the SSID and wifiScanned flag from arguments
        val ssid = arguments?.getString("ssidDetected", "")
        // A missing flag or missing arguments count as false, which selects the apps-only texts.
        val isWifiScanned = arguments?.getBoolean("wifiscanned") ?: false
        stateBundle.putString("ssidDetected", ssid)
        stateBundle.putBoolean("wifiscanned", isWifiScanned)
        // Update the UI based on wifiScanned flag
        if (isWifiScanned) {
            binding.scanSuccessWifiSSidTxt.text = ssid
            // With a Wi-Fi scan and antivirus visible the texts cover apps plus network; without
            // antivirus they cover the network only.
            if (mFeatureManager.isFeatureVisible(Feature.ANTIVIRUS)) {
                binding.tvScanAppsName.text = resources.getString(R.string.scan_secure_apps_txt)
                binding.secureTxt.text = resources.getString(R.string.secure_device_network_txt)
            } else {
                binding.tvScanAppsName.text = resources.getString(R.string.secure_network_txt)
                binding.secureTxt.text = resources.getString(R.string.safe_network_txt)
            }
        } else {
            binding.tvScanAppsName.text = resources.getString(R.string.scan_secure_txt_only_apps)
            // No network was scanned, so the SSID line is removed from the layout instead of being
            // shown empty.
            binding.scanSuccessWifiSSidTxt.visibility = View.GONE
            binding.secureTxt.text = resources.getString(R.string.secure_system_txt)
        }
        // Start the timer
        startTimeMillis = System.currentTimeMillis()
        // Schedule navigation to ScanNoThreatDetailFragment after 2 seconds
        UIThreadHandler.postDelayed({
            // The runnable runs after the delay regardless of the fragment's state, so it first
            // confirms an activity is still attached.
            if (activity != null) {
                activity?.runOnUiThread {
                    if (!inBackground) {
                        navigateToNoThreatDetail(stateBundle)
                    }
                }
            }
        }, 2000)
        return binding.root
    }

    private fun navigateToNoThreatDetail(bundle: Bundle) {
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_scanSuccessFragment_to_no_threat_detail_Fragment,
            R.id.scanNoThreatDetailScreen,
            bundle,
        )
    }

    companion object
}
