/*
 * Shows a screen asking the user to turn on location permission in the system settings, then moves
 * on once they come back. Tapping the button opens this app's details page and sets
 * awaitingSettingsReturn. onResume checks that flag and clears it. If location permission is now
 * enabled, the next step depends on the flow_type argument. For WIFI_SETTING, the screen either
 * opens the notification permission screen or finishes the Wi-Fi setup and pops back. For any
 * other flow, it shows a loader and navigates onward 5.5 seconds later.
 */
package com.zenrivio.safewifi.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.common.utils.FlowType
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.TextView
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.analytics.WifiScreenAnalytics
import com.zenrivio.safewifi.ui.databinding.FragmentLocationDeviceSettingScreenBinding
import com.zenrivio.safewifi.ui.events.WifiInitEvent
import com.zenrivio.safewifi.ui.utils.WifiUtils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

/**
 * This fragment is displayed when we have to ask for location permission.
 */
class LocationReminderFragment : BaseFragment() {

    /**
     * Injected in onCreate; its wifiState is logged and also decides whether onResume publishes a
     * WifiInitEvent.
     */
    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    /**
     * isChildFlow decides whether the notification permission screen is skipped;
     * autoWifiScanStatus is set to true only in the WIFI_SETTING branch of onResume.
     */
    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    private lateinit var settingButton: MaterialButton
    private lateinit var imgPageLoad: LottieAnimationView
    private lateinit var textPanel: LinearLayout
    /**
     * Set only by openAppSettings and cleared by onResume, so resumes for other reasons, such as
     * the first display or returning from the background, never trigger navigation.
     */
    private var awaitingSettingsReturn = false
    /**
     * Empty when the argument is missing; it is only compared with FlowType.WIFI_SETTING.name, so
     * an empty value or any other value takes the loader path in onResume.
     */
    private var flowType: String = ""

    private lateinit var binding: FragmentLocationDeviceSettingScreenBinding

    /**
     * Undoes showLoadingState: stops the animation and brings back the text and the button.
     */
    private fun showContent() {
        imgPageLoad.cancelAnimation()
        imgPageLoad.visibility = View.GONE
        textPanel.visibility = View.VISIBLE
        settingButton.visibility = View.VISIBLE
    }

    /**
     * The flag is set before startActivity so that the onResume fired on return from the settings
     * page sees it.
     */
    private fun openAppSettings() {
        awaitingSettingsReturn = true
        val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val settingsUri = Uri.fromParts("package", requireContext().packageName, null)
        settingsIntent.addCategory(Intent.CATEGORY_DEFAULT)
        settingsIntent.data = settingsUri
        startActivity(settingsIntent)
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun onGoToSettingClick() {
        openAppSettings()
    }

    /**
     * Runs from the delayed callback posted in onResume and switches to the UI thread through the
     * activity; if the activity is gone by then, nothing runs.
     */
    private fun postPermissionCheck() {
        activity?.runOnUiThread {
            proceedAfterPermissionCheck()
        }
    }

    private fun proceedAfterPermissionCheck() {
        // This runs about 5.5 seconds after the resume, so the user may have left the screen;
        // findNavController and requireContext need the fragment to still be attached.
        if (!isAdded) return

        showContent()
        McLog.d("WIFILocationPermission", " wifi status: ${mAppLocalStateManager.wifiState}")
        // Opens the notification permission screen only outside the child flow and when the check
        // returns true; otherwise it goes to the Wi-Fi scan screen through the action and
        // destination ids.
        if (!mAppStateManager.isChildFlow &&
            mPermissionUtils.checkForNotificationPermission(requireContext())
        ) {
            findNavController().navigate(
                NavigationUri.NOTIFICATION_PERMISSION_FRAGMENT.getUri(FlowType.WIFI.name)
            )
        } else {
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_LocationToScanFragment,
                R.id.wifiScanFragment
            )
        }
    }

    private fun showLoadingState() {
        textPanel.visibility = View.GONE
        imgPageLoad.visibility = View.VISIBLE
        settingButton.visibility = View.GONE
        PPSAnimationUtil.startAnimation(imgPageLoad, R.raw.progress_ring_loader, -1, 1f)
    }

    /**
     * Dimension values are turned into whole pixels with toInt, which truncates; only the title,
     * the button and the description get new margins.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        val topMarginDp_10 = resources.getDimension(R.dimen.dimen_10dp).toInt()
        val topMarginDp_5 = resources.getDimension(R.dimen.dimen_5dp).toInt()
        binding.apply {
            adjustMarginAndPadding(
                tvTitle,
                ViewAdjustmentUtils.Margin.Builder().setTop(topMarginDp_10).build()
            )
            adjustMarginAndPadding(
                goToSettingBtn,
                ViewAdjustmentUtils.Margin.Builder()
                    .setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt())
                    .build()
            )
            adjustMarginAndPadding(
                tvDesc,
                ViewAdjustmentUtils.Margin.Builder().setTop(topMarginDp_5).build()
            )
        }
    }

    /**
     * Only the title text view is included in header text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.tv_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs right after super.onCreate, so the lateinit managers are set before
        // onCreateView and onResume use them.
        AndroidSupportInjection.inject(this)
        // Publishes the screen-view analytics event on every onCreate, including when the fragment
        // is recreated.
        WifiScreenAnalytics(
            category = "protection",
            feature = "wi-fi_scan_set_up",
            screenName = "auto_connect_permissions_request_device_settings",
            screenType = "details",
            screenDetails = "auto_connect_permissions_request_device_settings",

        ).publish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLocationDeviceSettingScreenBinding.inflate(inflater)

        binding.toolbar.root.apply {
            setNavigationIcon(R.drawable.ic_arrow_black)
            navigationContentDescription = getString(R.string.go_back)
        }

        binding.root.findViewById<TextView>(R.id.toolbarTitle).text =
            getString(R.string.feature_title)
        this.textPanel = binding.linearLayout2
        this.settingButton = binding.goToSettingBtn
        // The loader view is looked up by id from the root view rather than through a binding
        // property.
        this.imgPageLoad = binding.root.findViewById(R.id.imgLoadProgres)

        binding.toolbar.root.setNavigationOnClickListener { navigateBack() }
        settingButton.setOnClickListener { onGoToSettingClick() }

        // flowType is read here, and onResume depends on it being set.
        flowType = arguments?.getString("flow_type", "") ?: ""

        binding.run {
            howToListItem1.text =
                WifiUtils.getSpannedString(getString(R.string.location_how_to_desc1))
            howToListItem2.text =
                WifiUtils.getSpannedString(getString(R.string.location_how_to_desc2))
            howToListItem3.text =
                WifiUtils.getSpannedString(getString(R.string.location_how_to_desc3))
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (awaitingSettingsReturn) {
            // The flag is cleared once the return is handled, so a later resume does nothing
            // until the user taps the button again.
            awaitingSettingsReturn = false
            // If permission is still off, nothing happens; the flag is already cleared, so the
            // user has to tap the button again.
            if (mPermissionUtils.isLocationPermissionEnabled()) {
                if (FlowType.WIFI_SETTING.name == flowType) {
                    if (!mAppStateManager.isChildFlow &&
                        mPermissionUtils.checkForNotificationPermission(requireContext())
                    ) {
                        findNavController().navigate(
                            NavigationUri.NOTIFICATION_PERMISSION_FRAGMENT.getUri(FlowType.WIFI_SETTING.name)
                        )
                    } else {
                        mAppStateManager.autoWifiScanStatus = true
                        val wifiManager = context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
                        // The init event is published only when Wi-Fi is enabled and wifiState
                        // equals 4.
                        if ((wifiManager.isWifiEnabled) && (mAppLocalStateManager.wifiState == 4)) {
                            Command.publish(WifiInitEvent())
                        }

                        // Announces the permission grant with this action string, then pops back
                        // to the previous screen.
                        val i = Intent()
                        i.action = "com.zenrivio.permission.ACCESS_FINE_LOCATION_GRANTED"
                        activity?.sendBroadcast(i)
                        findNavController().popBackStack()
                    }
                } else {
                    // Hides the text and the button behind the loader, sends the same broadcast,
                    // then calls postPermissionCheck after 5500 ms to choose the next screen.
                    showLoadingState()
                    val i = Intent()
                    i.action = "com.zenrivio.permission.ACCESS_FINE_LOCATION_GRANTED"
                    activity?.sendBroadcast(i)
                    UIThreadHandler.postDelayed({ postPermissionCheck() }, 5500)
                }
            }
        }
    }
}
