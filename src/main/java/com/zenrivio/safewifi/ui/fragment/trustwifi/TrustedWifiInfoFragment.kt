/*
 * Shows the trusted Wi-Fi info screen and sends the user on to the right next step. onCreate
 * injects dependencies, marks the info screen as shown in app state and publishes a screen
 * analytics event. onCreateView inflates the binding and wires the toolbar and the add button. A
 * button click checks device location first, then autoWifiScanStatus, to choose among the location
 * prompt, the add screen and the scan screen. adjustViewForChromeOS reads the binding, so it
 * relies on onCreateView having run.
 */
package com.zenrivio.safewifi.ui.fragment.trustwifi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.widget.TextView
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.analytics.WifiScreenAnalytics
import com.zenrivio.safewifi.ui.databinding.FragmentTrustedWifiInfoBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class TrustedWifiInfoFragment : BaseFragment() {
    private lateinit var binding: FragmentTrustedWifiInfoBinding

    @Inject
    internal lateinit var mStateManager: AppStateManager

    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    @Inject
    lateinit var permissionUtils: PermissionUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the next line, because reading the lateinit mStateManager
        // before it is set throws.
        AndroidSupportInjection.inject(this)
        // This runs on every onCreate, including when the fragment is recreated, so the flag is
        // set again each time.
        mStateManager.trustedWifiInfoShown = true
        WifiScreenAnalytics(
            category = "protection",
            trigger = "settings",
            screenName = "trusted_wifi_info",
            screenType = "details",
            screenDetails = "trusted_wi-fi"
        ).publish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentTrustedWifiInfoBinding.inflate(inflater)
        setupViews()

        return binding.root
    }

    private fun setupViews() {
        binding.toolbar.root.apply {
            setNavigationIcon(R.drawable.ic_arrow_black)
            navigationContentDescription = getString(R.string.go_back)
            // The title view is looked up by id from the root. If no view with that id is found,
            // the safe call leaves the title unset.
            binding.root.findViewById<TextView>(R.id.toolbarTitle )
                ?.setText(getString(R.string.setting_list_trusted_wifi))
            setNavigationOnClickListener { goBack(this@TrustedWifiInfoFragment, it) }
        }
        binding.addAWifiBtn.apply {
            // The label is chosen from the same autoWifiScanStatus flag that onAddWifiClick
            // checks, so the text and the destination match. The label is read only once, when the
            // view is set up.
            setText(getString(if (mStateManager.autoWifiScanStatus) R.string.trusted_wifi_info_btn else R.string.scan_current_wifi_btn_text))
            setOnClickListener { onAddWifiClick(this@TrustedWifiInfoFragment, it) }
        }

    }

    private fun goBack(trustedWifiInfoFragment: TrustedWifiInfoFragment, it: android.view.View) {
        trustedWifiInfoFragment.findNavController().popBackStack()
    }

    /**
     * The checks run in a fixed order. With location off, the user always gets the location
     * prompt, whatever the scan status. With location on and autoWifiScanStatus true, the add
     * screen opens with the current wifiState. Otherwise the scan screen opens, tagged
     * From=TrustedWifi.
     */
    private fun onAddWifiClick(trustedWifiInfoFragment: TrustedWifiInfoFragment, it: View) {
        if (!trustedWifiInfoFragment.permissionUtils.isDeviceLocationEnabled()) {
            trustedWifiInfoFragment.navigateToLocationSettings()
        } else if (trustedWifiInfoFragment.mStateManager.autoWifiScanStatus) {
            val args = Bundle()
            args.putString("DATA", "")
            // ScannedWifiStatus carries the wifiState value as it is when the button is clicked.
            args.putInt("ScannedWifiStatus", trustedWifiInfoFragment.mAppLocalStateManager.wifiState )
            NavigationHelper.navigate(
                trustedWifiInfoFragment.findNavController(),
                R.id.action_trusted_wifi_add_to,
                R.id.trustedWifiAddToFragment,
                args
            )
        } else {
            val args = Bundle()
            args.putString("From", "TrustedWifi")
            NavigationHelper.navigate(
                trustedWifiInfoFragment.findNavController(),
                R.id.action_to_wifiScan_from_info,
                R.id.wifiScanFragment,
                args
            )
        }
    }

    private fun navigateToLocationSettings() {
        // This navigates by deep-link URI rather than by an action id from this graph.
        findNavController().navigate(NavigationUri.DEVICE_LOCATION_BOTTOM_SHEET.uri)
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        resources.run {
            // getDimension returns pixels as a float, and toInt truncates it, so 140.7 becomes
            // 140. Passing the same value for width and height keeps the icon square.
            val twInfoIconDim = (getDimension(R.dimen.dimen_140dp)).toInt()
            ViewAdjustmentUtils.setLayoutParam(
                binding.twInfoIcon,
                twInfoIconDim,
                twInfoIconDim
            )
            adjustMarginAndPadding(
                binding.addAWifiBtn, ViewAdjustmentUtils.Margin
                    .Builder()
                    .setBottom(getDimension(R.dimen.dimen_24dp).toInt())
                    .build()
            )
            adjustMarginAndPadding(
                binding.twInfoIcon, ViewAdjustmentUtils.Margin
                    .Builder()
                    .setTop(getDimension(R.dimen.dimen_10dp).toInt())
                    .build()
            )
        }
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the header text view is returned for text resizing.
        return listOf(R.id.tw_title_text)
    }
}
