/*
 * Shows a scan result for the currently connected Wi-Fi network, with one action button whose
 * effect depends on a status code passed in the arguments. onCreate reads the connection's ssid
 * and bssid and the status, onCreateView inflates the layout and titles the toolbar, and
 * onViewCreated fills the labels and wires the button. updateStatusView and onAddButtonClicked
 * branch on the same status value, so the label shown and the action taken stay paired. For status
 * 3 both also ask the view model whether the bssid is already in the trusted list. The button then
 * either hands the network back to the previous screen, pops, or navigates elsewhere.
 */
package com.zenrivio.safewifi.ui.fragment.trustwifi

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.TextView
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.analytics.WifiScreenAnalytics
import com.zenrivio.safewifi.ui.databinding.FragmentTrustedWifiAddtolistBinding
import com.zenrivio.safewifi.ui.storage.WifiStateManagerImpl
import com.zenrivio.safewifi.ui.utils.WifiUtils
import com.zenrivio.safewifi.ui.viewmodel.TrustWifiListViewModel
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class TrustedWifiAddToListFragment : BaseFragment() {
    /**
     * Set from the live connection in onCreate, before any view code reads it.
     */
    lateinit var bssid: String
    /**
     * True only when the "DATA" argument equals "openNotification". It pushes both status-3 paths
     * into the branch that offers removal from the list, whatever the list count.
     */
    private var openNotification = false

    @Inject
    internal lateinit var mFeatureManager: FeatureManager

    @Inject
    lateinit var mStateManager: AppStateManager

    private lateinit var viewModel: TrustWifiListViewModel
    lateinit var ssid: String

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentTrustedWifiAddtolistBinding
    /**
     * Stays 1 when there is no arguments bundle. With a bundle that lacks the key, getInt returns
     * 0, which matches no branch: the status views keep their layout defaults, the button does
     * nothing, and the toolbar shows the result title.
     */
    private var scannedWifiStatus = 1

    /**
     * Reads binding, so this only works once onCreateView has assigned it.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(binding.twInfoIcon)
        val margin =
            ViewAdjustmentUtils.Margin.Builder().setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt()).build()
        adjustMarginAndPadding(binding.relativeLayout, margin = margin)
    }

    /**
     * Only the main title is handed to the base class for text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf<Int>(
            R.id.tw_title_text
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(TrustWifiListViewModel::class.java)
        // The !! throws when there is no connection info or its ssid is null. bssid instead
        // becomes the text "null", because toString is called on a nullable value.
        ssid = WifiUtils.getConnectionInfo(context)?.ssid!!
        bssid = WifiUtils.getConnectionInfo(context)?.bssid.toString()

        // Example: DATA="openNotification" with ScannedWifiStatus=1 ends as status 3 with
        // openNotification true, since the override runs after the int is read.
        arguments?.let {
            val currentValue = it.getString("DATA")
            scannedWifiStatus = it.getInt("ScannedWifiStatus")
            // equals on a nullable String returns false when "DATA" is absent, so a missing value
            // leaves the status as read.
            if (currentValue.equals("openNotification")) {
                scannedWifiStatus = 3
                openNotification = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentTrustedWifiAddtolistBinding.inflate(inflater)
        // setupToolbar reads scannedWifiStatus, relying on onCreate having already run.
        setupToolbar()
        return binding.root
    }

    companion object {

        /**
         * The companion helpers take the fragment explicitly. A companion object can read the
         * fragment's private members such as viewModel and scannedWifiStatus.
         */
        private fun navigateBack(fragment: TrustedWifiAddToListFragment, view: View) {
            fragment.findNavController().popBackStack()
        }

        private fun onAddButtonClicked(fragment: TrustedWifiAddToListFragment, view: View) {

            // Branches mirror updateStatusView. Status 1 hands the network back, 2 suggests
            // disconnecting, 3 depends on the list lookup, and 4 pops. Any other value does
            // nothing.
            when (fragment.scannedWifiStatus) {
                1 -> {
                    val bundle = Bundle().apply {
                        putString(
                            "add_wifi_bssid", fragment.bssid
                        )
                        putString(
                            "add_wifi_ssid", fragment.ssid
                        )
                    }
                    // The previous screen must read the "add_wifi" key from its own
                    // savedStateHandle. If there is no previous entry, the safe calls skip the
                    // handoff but the pop below still happens.
                    fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "add_wifi", bundle
                    )
                    fragment.findNavController().popBackStack()
                }

                2 -> {
                    NavigationHelper.navigate(
                        fragment.findNavController(),
                        R.id.action_to_disconnectWifiFragment,
                        R.id.suggestDisconnectWifi
                    )
                }

                3 -> {
                    // Tied to the view lifecycle, so the lookup is cancelled if the view is
                    // destroyed first. The count is queried again rather than reused, so list
                    // changes since the labels were drawn are seen.
                    fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        val count = fragment.viewModel.checkCurrentWifiInList(fragment.bssid)
                        // Same condition as status 3 in updateStatusView, so a button labelled for
                        // removal opens the trusted list with an instruction to show the removal
                        // bottom sheet.
                        if (fragment.openNotification || count > 0) {
                            val bundle = Bundle()
                            bundle.putString("ActionToPerform", "ShowRemovedSSIDBottomsheet")
                            NavigationHelper.navigate(
                                fragment.findNavController(),
                                R.id.action_to_trustWifiListFragment_from_add_to,
                                R.id.trustedWifiListFragment,
                                bundle
                            )
                        } else {

                            if (fragment.mFeatureManager.isFeatureVisible(Feature.VPN)) {
                                // A finished VPN setup goes to the overview deep link; otherwise
                                // it goes to the setup screen.
                                val deeplinkUri: Uri = if (fragment.mStateManager.vpnSetupComplete)
                                    NavigationUri.VPN_OVERVIEW_SCREEN.getUri("na")
                                else
                                    NavigationUri.VPN_OPEN_WIFI_SETUP_SCREEN.getUri()
                                // Pops every destination above the safewifi graph entry, keeping
                                // the graph itself, before opening the deep link, so back does not
                                // return to this screen.
                                val navOptions: NavOptions =
                                    NavOptions.Builder().setPopUpTo(R.id.safewifi_nav_graph, false)
                                        .build()
                                fragment.findNavController().navigate(deeplinkUri, navOptions)
                            } else {
                                // Without the VPN feature this falls back to the disconnect
                                // suggestion, matching the disconnect label that updateStatusView
                                // sets in this case.
                                NavigationHelper.navigate(
                                    fragment.findNavController(),
                                    R.id.action_to_disconnectWifiFragment,
                                    R.id.suggestDisconnectWifi
                                )
                            }
                        }
                    }
                }

                4 -> {
                    fragment.findNavController().popBackStack()
                }
            }
        }

    }

    private fun setupToolbar() {
        binding.toolbar.root.apply {
            setNavigationIcon(R.drawable.ic_arrow_black)
            setNavigationContentDescription(getString(R.string.go_back))
            val toolbarTitle = binding.root.findViewById<TextView>(R.id.toolbarTitle)
            // Only status 1 gets the add-to-trusted title. Every other value, including 0, gets
            // the result title.
            if (scannedWifiStatus == 1) {
                toolbarTitle?.text = getString(R.string.add_to_trusted_wifi_screen_title)
            } else {
                toolbarTitle?.text = getString(R.string.result_screen_title)
            }
            // The toolbar arrow pops the back stack, the same as system back.
            setNavigationOnClickListener {
                navigateBack(this@TrustedWifiAddToListFragment, it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.twWifiSsid.text = ssid
        context?.let {
            // The stored last scan time is formatted by WifiUtils into the last_scan_time string.
            // This is skipped when the fragment has no context.
            binding.twLastScanText.text = String.format(
                resources
                    .getString(R.string.last_scan_time), WifiUtils.getLastScanTime(
                    it, WifiStateManagerImpl(it).getLastScanTime()
                )
            )
        }
        // For status 3 the labels are set inside a coroutine, so they appear only after the list
        // lookup returns.
        updateStatusView()
        binding.addABtn.setOnClickListener {
            onAddButtonClicked(this, it)
        }
    }

    private fun updateStatusView() {
        when (scannedWifiStatus) {

            //Safe WiFi status
            1 -> {

                binding.twInfoIcon.setImageResource(R.drawable.ic_green_check)
                binding.secureTxt.text = getString(R.string.scan_status_buttontext1)
                binding.secureTxt.setBackgroundResource(R.drawable.round_corner_green_bg)
                binding.secureTxt.setTextColor(
                    ResourcesCompat.getColor(
                        resources, R.color.scan_safe_txt_color, context?.theme
                    )
                )
                binding.twTitleText.text = getString(R.string.add_to_trusted_wifi_title)
                // The description depends on whether the VPN feature is visible.
                binding.twTitleDesc.text = if (mFeatureManager.isFeatureVisible(Feature.VPN)) {
                    getString(R.string.add_to_trusted_wifi_desc)
                } else {
                    getString(R.string.trusted_nwk_list_desc_no_vpn)
                }
                binding.twTitleDesc2.visibility = View.GONE
                binding.addABtn.text = getString(R.string.trusted_wifi_info_btn)
                // Analytics are published only for status 1.
                WifiScreenAnalytics(
                    category = "protection", trigger = "manual",
                    screenName = "trusted_wifi_add_this_wifi",
                    screenType = "details", feature = "trusted_wi-fi"
                ).publish()
            }
            //Threat WiFi status
            2 -> {
                binding.twInfoIcon.setImageResource(R.drawable.ic_threat_info_small)
                binding.secureTxt.text = getString(R.string.scan_status_buttontext2)
                binding.secureTxt.setBackgroundResource(R.drawable.rounded_corner_red_bg)
                binding.secureTxt.setTextColor(
                    ResourcesCompat.getColor(
                        resources, R.color.scan_unsafe_txt_color, context?.theme
                    )
                )
                binding.twTitleText.text = getString(R.string.suggest_disconnect_wifi_title_new)
                binding.twTitleDesc.text = getString(R.string.suggest_disconnect_wifi_desc_new_1)
                // twTitleDesc2 visibility is set in each branch, because status 1 hides it while
                // the others show it.
                binding.twTitleDesc2.apply {
                    text = getString(R.string.suggest_disconnect_wifi_desc_new_2)
                    visibility = View.VISIBLE
                }
                binding.addABtn.text = getString(R.string.disconnect_now_btn_text)
            }

            // Risk WiFi status
            3 -> {
                // No dispatcher is given, so lifecycleScope runs this on the main thread and the
                // binding updates below are made there.
                viewLifecycleOwner.lifecycleScope.launch {
                    val count = viewModel.checkCurrentWifiInList(bssid)
                    // Both sub-branches share the icon, the status pill text and the colours. They
                    // differ in title, descriptions and button label, and the click handler
                    // repeats this same test.
                    if (openNotification || count > 0) {
                        binding.twInfoIcon.setImageResource(R.drawable.ic_yellow_error)
                        binding.secureTxt.text = getString(R.string.scan_status_buttontext2)
                        binding.secureTxt.setBackgroundResource(R.drawable.round_corner_yellow_bg)
                        binding.secureTxt.setTextColor(
                            ResourcesCompat.getColor(
                                resources, R.color.scan_risky_txt_color, context?.theme
                            )
                        )
                        binding.twTitleText.text = getString(R.string.open_wifi_notification_title_tw)
                        binding.twTitleDesc.text =
                            getString(R.string.scan_result_addto_trust_list_open_desc1)
                        binding.twTitleDesc2.apply {
                            text = if (mFeatureManager.isFeatureVisible(Feature.VPN)) {
                                getString(R.string.scan_result_addto_trust_list_open_desc2)
                            } else {
                                getString(R.string.scan_result_desc_risky2_no_vpn)
                            }
                            visibility = View.VISIBLE
                        }
                        binding.addABtn.text = getString(R.string.remove_wifi_btn_text)

                    } else {
                        binding.twInfoIcon.setImageResource(R.drawable.ic_yellow_error)
                        binding.secureTxt.text = getString(R.string.scan_status_buttontext2)
                        binding.secureTxt.setBackgroundResource(R.drawable.round_corner_yellow_bg)
                        binding.secureTxt.setTextColor(
                            ResourcesCompat.getColor(
                                resources, R.color.scan_risky_txt_color, context?.theme
                            )
                        )
                        binding.twTitleText.text = getString(R.string.scan_result_title_risky)
                        binding.twTitleDesc.text =
                            getString(R.string.scan_result_addto_trust_list_desc_open1)
                        // With VPN visible the button offers to turn the VPN on, which pairs with
                        // the deep-link navigation on click. Otherwise it offers to disconnect.
                        if (mFeatureManager.isFeatureVisible(Feature.VPN)) {
                            binding.twTitleDesc2.visibility = View.VISIBLE
                            binding.twTitleDesc2.text =
                                getString(R.string.scan_result_addto_trust_list_desc_open2)
                            binding.addABtn.text = getString(R.string.turn_vpn_on_text)
                        } else {
                            binding.twTitleDesc2.visibility = View.GONE
                            binding.addABtn.text = getString(R.string.disconnect_now_btn_text)
                        }
                    }
                }
            }
        }
    }
}
