/*
 * Shows a bottom sheet that explains the Wi-Fi scan and offers a Scan Now button. That button
 * sends the user to one of several places. Location permission and device location are checked
 * first, and only when both are on does checkWifiState choose between the scan screen, the Wi-Fi
 * error screen and an in-sheet error banner. The banner's button closes the sheet and opens the
 * system Wi-Fi settings. Dependencies are injected in onCreate, and onCreateView reads the feature
 * manager, so injection must come before view creation. The description text also depends on
 * whether the VPN feature is visible.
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
import androidx.navigation.fragment.findNavController
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.framework.databinding.ErrorBannerLayoutBinding
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.ViewAdjustmentUtils.Margin
import com.android.mcafee.ui.ViewAdjustmentUtils.Padding
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.analytics.WifiScreenAnalytics
import com.zenrivio.safewifi.ui.databinding.FragmentHowScanWorksBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class WifiScanStartInfoFragment : BaseBottomSheetDialogFragment() {
    private lateinit var mBinding: FragmentHowScanWorksBinding

    /**
     * This field and the two below are filled by AndroidSupportInjection.inject in onCreate;
     * reading them earlier throws, because they are lateinit.
     */
    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    @Inject
    internal lateinit var mFeatureManager: FeatureManager

    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onCreateView, which uses mFeatureManager to pick
        // the description text.
        AndroidSupportInjection.inject(this)
        WifiScreenAnalytics(
            screenName = "setup_quick_tour_value_2",
            screenType = "education",
            screenDetails = "value_2"
        ).publish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentHowScanWorksBinding.inflate(inflater)
        // When the VPN feature is hidden, the second description is swapped for the
        // how_it_works_desc2_no_vpn string; otherwise the layout's own text stays.
        if (mFeatureManager.isFeatureVisible(Feature.VPN).not()) {
            mBinding.wifiInfoDesc2.text = getString(R.string.how_it_works_desc2_no_vpn)
        }
        mBinding.wifiCancelImage.setOnClickListener {
            onCancelClicked()
        }

        mBinding.scanNow.setOnClickListener {
            onScanNowClicked()
        }
        return mBinding.root
    }

    private fun onScanNowClicked() {
        // Both checks must pass before Wi-Fi is examined. If device location is off, the
        // device-location sheet opens whatever the permission state is; for example, permission
        // granted with location off takes the second branch. Only permission missing with location
        // on reaches the final branch.
        if (mPermissionUtils.isLocationPermissionEnabled() && mPermissionUtils.isDeviceLocationEnabled()) {
            // checkWifiState returns only 0, 1 or 2, so this when needs no else.
            when (checkWifiState()) {
                0 -> NavigationHelper.navigate(
                    navController = findNavController(),
                    actionId = R.id.action_wifiHowToStartScreen_to_wifiScanFragment,
                    destinationId = R.id.wifiScanFragment
                )

                1 -> NavigationHelper.navigate(
                    navController = findNavController(),
                    actionId = R.id.action_wifiHowToStartScreen_to_wifiError,
                    destinationId = R.id.wifiErrorScreen
                )

                // Here the user stays on the sheet. The shared error banner is shown and its
                // dismiss button is reused as a link to settings: its label is replaced, its
                // background cleared by resource 0, and its text set to the primary colour.
                2 -> {
                    WifiScreenAnalytics(
                        category = "error",
                        trigger = "failure",
                        screenName = "something_went_wrong_popup",
                        screenType = "screen",
                        screenDetails = "something_went_wrong_popup"
                    ).publish()
                    val errorBinding = mBinding.NoWifiInfoStartErrorContainer
                    errorBinding.root.visibility = View.VISIBLE
                    errorBinding.errorLayoutTitle.text = getString(R.string.error_containerTitle)
                    errorBinding.errorLayoutDesc.text = getString(R.string.error_containerDesc)
                    errorBinding.errorDialogDismiss.text = getString(R.string.error_containerSetting)
                    errorBinding.errorDialogDismiss.setBackgroundResource(0)
                    errorBinding.errorDialogDismiss.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.primaryColor,
                            context?.theme
                        )
                    )
                    // Each tap on Scan Now in this state sets the listener again, replacing the
                    // previous one.
                    errorBinding.errorDialogDismiss.setOnClickListener {
                        onErrorDismissClicked(errorBinding)
                    }
                }
            }
        } else if (mPermissionUtils.isDeviceLocationEnabled().not()) {
            navigateToDeviceLocation()
        } else {
            if (mAppStateManager.isLocationPermissionRationalEnabled) {
                NavigationHelper.navigate(
                    navController = findNavController(),
                    actionId = R.id.action_locationReminderFragment,
                    destinationId = R.id.locationReminderFragment
                )
            } else {
                NavigationHelper.navigate(
                    navController = findNavController(),
                    actionId = R.id.action_wifiHowToStartScreen_to_locationPermissionScreen,
                    destinationId = R.id.locationPermission
                )
            }
        }
    }

    /**
     * Hides the banner and closes the sheet before starting the system Wi-Fi settings.
     */
    private fun onErrorDismissClicked(errorBinding: ErrorBannerLayoutBinding) {
        errorBinding.root.visibility = View.GONE
        dismissSheet()
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        startActivity(intent)
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // The title view is the only header id handed to the base sheet for text resizing.
        return listOf(R.id.wifi_learnmore_title)
    }

    // 0: Wi-Fi is enabled and can be scanned
    // 1: Wi-Fi is turned off and there is no internet connection
    // 2: Wi-Fi is turned off but the device is still connected to the internet; shows the error banner
    private fun checkWifiState(): Int {
        // Wi-Fi being enabled gives 0 even with no internet. Only when Wi-Fi is off does the
        // internet check decide: connected gives 2 and not connected gives 1.
        val wifiManager = context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return if (wifiManager.isWifiEnabled) {
            0
        } else if (CommonPhoneUtils().isConnectedToInternet(context)) {
            2
        } else {
            1
        }
    }

    private fun onCancelClicked() {
        dismissSheet()
    }

    private fun dismissSheet() {
        // The allowing-state-loss variant dismisses without throwing even if the fragment's state
        // has already been saved.
        dismissAllowingStateLoss()
    }

    private fun navigateToDeviceLocation() {
        // This destination is reached through a navigation URI rather than an action id as the
        // other routes are.
        this.findNavController().navigate(NavigationUri.DEVICE_LOCATION_BOTTOM_SHEET.uri)
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // Despite the names, the 10dp value becomes the image's top margin, and the 5dp value
        // becomes both the image's bottom margin and the top margin of the two descriptions.
        val scanImageBottomMargin = resources.getDimension(R.dimen.dimen_10dp).toInt()
        val scanDescBottomMargin = resources.getDimension(R.dimen.dimen_5dp).toInt()
        adjustLayoutParam(mBinding.wifiscanImage)
        adjustMinHeightAndWidth(mBinding.wifiscanImage)
        adjustMarginAndPadding(
            mBinding.wifiscanImage,
            margin = Margin.Builder().setBottom(scanDescBottomMargin)
                .setTop(scanImageBottomMargin).build()
        )
        adjustMarginAndPadding(
            mBinding.wifiInfoDesc1,
            margin = Margin.Builder().setTop(scanDescBottomMargin).build()
        )
        adjustMarginAndPadding(
            mBinding.wifiInfoDesc2,
            margin = Margin.Builder().setTop(scanDescBottomMargin).build()
        )
        // The info container's bottom margin and the parent's bottom padding are set to 0dp, and
        // the Scan Now button gets a 24dp bottom margin with 0dp side margins.
        adjustMarginAndPadding(
            mBinding.wifiInfoContainer,
            margin = Margin.Builder().setBottom(resources.getDimension(R.dimen.dimen_0dp).toInt())
                .build()
        )
        adjustMarginAndPadding(
            mBinding.parentView,
            null,
            Padding.Builder().setBottom(resources.getDimension(R.dimen.dimen_0dp).toInt())
                .build()
        )

        adjustMarginAndPadding(
            mBinding.scanNow,
            margin = Margin.Builder().setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt())
                .setRight(resources.getDimension(R.dimen.dimen_0dp).toInt())
                .setLeft(resources.getDimension(R.dimen.dimen_0dp).toInt()).build()
        )
    }
}
