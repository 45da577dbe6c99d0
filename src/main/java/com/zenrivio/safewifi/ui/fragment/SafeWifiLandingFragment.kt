/*
 * Shows the landing screen of the Wi-Fi scan feature and routes the user from it to the scan,
 * location, notification-permission, info or error screens. onCreate injects dependencies and,
 * when Wi-Fi is on and the stored wifiState is 4, publishes an init event and may broadcast a
 * location-granted action. onCreateView inflates the binding, sets up the toolbar, chooses whether
 * the protection-score hint is shown and publishes intro analytics, and onViewCreated then wires
 * the two buttons. Both onResume and the scan button open the device-location sheet whenever
 * device location is off.
 */
package com.zenrivio.safewifi.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.common.utils.FlowType
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.widget.TextView
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.sdk.analytics.ScreenAnalytics
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.analytics.WifiScreenAnalytics
import com.zenrivio.safewifi.ui.databinding.FragmentWifiLandingBinding
import com.zenrivio.safewifi.ui.events.WifiInitEvent
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SafeWifiLandingFragment : BaseFragment() {

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    @Inject lateinit var mFeatureManager: FeatureManager

    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned only in onCreateView; reading it earlier, for example from adjustViewForChromeOS,
     * throws because it is lateinit.
     */
    private lateinit var binding: FragmentWifiLandingBinding

    companion object {
        private const val KEY_IS_FROM_LOCATION_SCREEN = "isFromLocationScreen"
        private const val ANALYTICS_SOURCE_NETWORK_SCAN = "network_scan"
    }

    /**
     * Read from AppStateManager on every call, not cached, so the hint reflects the current flag
     * when the view is built.
     */
    private fun isFirstWifiScanDone() = mAppStateManager.isFirstTimeWifiScanDone

    /**
     * Both checks must pass: the feature must be visible and the first value of the pair returned
     * by isFeatureEnabled must be true; the pair's second value is ignored.
     */
    private fun isProtectionScoreAvailable() =
            mFeatureManager.isFeatureVisible(Feature.PROTECTION_SCORE) && mFeatureManager.isFeatureEnabled(
                    Feature.PROTECTION_SCORE).first

    private fun navigateToDeviceLocationSheet() {
        findNavController().navigate(NavigationUri.DEVICE_LOCATION_BOTTOM_SHEET.uri)
    }

    private fun onNavigateUpClicked(view: View) {
        findNavController().popBackStack()
    }

    private fun onTellMeMoreClicked(view: View) {
        // The info screen always receives isFromLocationScreen = false when opened from here.
        val bundle = bundleOf(KEY_IS_FROM_LOCATION_SCREEN to false)
        NavigationHelper.navigate(findNavController(),
                R.id.action_wifiSetupScreen_to_wifiInfoFragment, R.id.wifiScanInfoFragment, bundle)
    }

    /**
     * Branches are checked in order: Wi-Fi off, then location permission plus device location on,
     * then device location off, then the rationale flag, else the permission screen. Example:
     * Wi-Fi on, permission denied, device location on and rationale flag false leads to the
     * location-permission screen.
     */
    private fun onScanNowClicked(rootView: View, view: View) {
        // Needs an attached context, since a null context makes the cast to a non-null WifiManager
        // throw.
        val connectivityManager: WifiManager =
                context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (!connectivityManager.isWifiEnabled) {
            // With Wi-Fi off but still online (for example on mobile data), an inline error with a
            // settings button is shown; when offline, the full error screen opens instead.
            if (CommonPhoneUtils().isConnectedToInternet(context)) {
                val wifiScreenAnalytics = WifiScreenAnalytics(category = "error",
                        trigger = "failure",
                        screenName = "something_went_wrong_popup",
                        screenType = "screen",
                        screenDetails = "something_went_wrong_popup")
                wifiScreenAnalytics.publish()
                val errorContainer = rootView.findViewById<View>(R.id.NoWifiErrorContainer)
                errorContainer.visibility = View.VISIBLE
                errorContainer.findViewById<TextView>(R.id.errorLayoutTitle).text =
                        getString(R.string.error_containerTitle)
                errorContainer.findViewById<TextView>(R.id.errorLayoutDesc).text =
                        getString(R.string.error_containerDesc)
                errorContainer.findViewById<TextView>(R.id.errorDialogDismiss).text =
                        getString(R.string.error_containerSetting)
                // Removing the background leaves the button as plain text in the primary color set
                // below.
                errorContainer.findViewById<TextView>(R.id.errorDialogDismiss).setBackgroundResource(0)
                errorContainer.findViewById<TextView>(R.id.errorDialogDismiss)
                        .setTextColor(ResourcesCompat.getColor(
                                this.resources,
                                R.color.primaryColor,
                                context?.theme
                        ))
                // The listener passes the container so that it can be hidden before the system
                // settings open.
                errorContainer.findViewById<TextView>(R.id.errorDialogDismiss).setOnClickListener { view ->
                    onOpenWifiSettingsClicked(errorContainer, view)
                }
            } else {
                NavigationHelper.navigate(findNavController(),
                        R.id.action_wifisetupscreen_to_wifiErrorfragment,R.id.wifiErrorScreen)
            }
        }
        else if (mPermissionUtils.isLocationPermissionEnabled() && mPermissionUtils.isDeviceLocationEnabled()) {
            // Child flows skip the notification-permission check and go straight to the scan
            // screen.
            if (!mAppStateManager.isChildFlow) {
                val permandCOnsent =
                        mPermissionUtils.checkForNotificationPermission(requireContext())
                // When the check returns true, the notification-permission screen opens with the
                // WIFI flow type and the early return keeps the scan screen from also opening on
                // the same click.
                if (permandCOnsent) {
                    findNavController().navigate(
                        NavigationUri.NOTIFICATION_PERMISSION_FRAGMENT.getUri(FlowType.WIFI.name)
                    )
                    return
                }
            }
            NavigationHelper.navigate(findNavController(),
                    R.id.action_wifisetupscreen_to_wifiscanfragment, R.id.wifiScanFragment)
        } else if (!mPermissionUtils.isDeviceLocationEnabled()) {
            navigateToDeviceLocationSheet()
        } else if (mAppStateManager.isLocationPermissionRationalEnabled) {
            NavigationHelper.navigate(findNavController(),
                    R.id.action_locationReminderScreen, R.id.locationReminderFragment)
        } else {
            NavigationHelper.navigate(findNavController(),
                    R.id.action_wifisetupscreen_to_wifiLocationfragment, R.id.locationPermission)
        }
    }

    /**
     * The first parameter is the error container; it is hidden before leaving so it is gone when
     * the user returns.
     */
    private fun onOpenWifiSettingsClicked(view: View, view1: View) {
        view.visibility = View.GONE
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(binding.imageView2)
        adjustMinHeightAndWidth(binding.imageView2)
        // getDimension returns pixels as a float, and toInt truncates them to whole pixels for the
        // margins.
        val imageMarginTop = resources.getDimension(R.dimen.dimen_10dp).toInt()
        val marginTop = resources.getDimension(R.dimen.dimen_5dp).toInt()
        adjustMarginAndPadding(binding.imageView2,
                ViewAdjustmentUtils.Margin.Builder().setTop(imageMarginTop).build())
        adjustMarginAndPadding(binding.tvPsSuggestion,
                ViewAdjustmentUtils.Margin.Builder().setTop(marginTop).build())
        adjustMarginAndPadding(binding.textView1,
                ViewAdjustmentUtils.Margin.Builder().setTop(marginTop).build())
        adjustMarginAndPadding(binding.tellMeMore,
                ViewAdjustmentUtils.Margin.Builder().setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt()).build())
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the header text view with this id is resized.
        return listOf(R.id.textView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Same attached-context requirement as the scan button, because the cast is non-null.
        val connectivityManager: WifiManager =
                context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (connectivityManager.isWifiEnabled) {
            // The event and broadcast happen only when Wi-Fi is on and the stored wifiState is
            // exactly 4; any other value does nothing here.
            if (mAppLocalStateManager.wifiState == 4) {
                WifiInitEvent().publish()
                // The broadcast is sent only if location permission is already granted, and it is
                // skipped when there is no activity.
                if (mPermissionUtils.isLocationPermissionEnabled()) {
                    val intent = Intent()
                    intent.action = "com.zenrivio.permission.ACCESS_FINE_LOCATION_GRANTED"
                    activity?.sendBroadcast(intent)
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding = FragmentWifiLandingBinding.inflate(inflater)
        binding.toolbar.root.apply {
            setNavigationIcon(R.drawable.ic_arrow_black)
            navigationContentDescription = getString(R.string.go_back)
        }
        binding.root.findViewById<TextView>(R.id.toolbarTitle).text =
                getString(R.string.feature_title)

        // Example: the feature is available but the first scan is already done, so the hint is
        // hidden and no protection-score analytics are sent.
        if (shouldShowProtectionScore()) {
            binding.tvPsSuggestion.visibility = View.VISIBLE
            logProtectionScoreAnalytics()
        } else {
            binding.tvPsSuggestion.visibility = View.GONE
        }

        binding.toolbar.root.setNavigationOnClickListener {
            onNavigateUpClicked(it)
        }
        // Published on every onCreateView, so a view rebuilt after back navigation sends the intro
        // event again.
        val wifiIntroScreenAnalytics = WifiScreenAnalytics(category = "protection",
                trigger = "dashboard_card",
                screenName = "setup_landing_page",
                screenType = "details",
                screenDetails = "intro")
        wifiIntroScreenAnalytics.publish()


        return binding.root
    }

    /**
     * Whether the protection score suggestion should be shown
     */
    private fun shouldShowProtectionScore() =
            isProtectionScoreAvailable() && !isFirstWifiScanDone()

    /**
     * Trigger the Analytics event for Protection Score Screen
     */
    private fun logProtectionScoreAnalytics() {

        McLog.d("SafeWifiLandingFragment", "Sending Analytics for protection score related ones")
        // The first six arguments are positional, so their order must match the ScreenAnalytics
        // constructor.
        ScreenAnalytics("landing_page",
                ANALYTICS_SOURCE_NETWORK_SCAN,
                "engagement",
                "manual",
                "education",
                "wifi_scan_setup_landing_page_protection_score",
                screenFlow = "wifi_scan_setup").apply {
            publish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so coming back from settings with device location still off
        // reopens the sheet.
        if (!mPermissionUtils.isDeviceLocationEnabled())
            navigateToDeviceLocationSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tellMeMore.setOnClickListener { onTellMeMoreClicked(it) }
        // The root view is passed so the scan handler can find the Wi-Fi error container within
        // it.
        binding.scanNowBtn.setOnClickListener{onScanNowClicked(view,it)}
    }
}
