/*
 * Shows the result of a wifi scan and sends the user on to the next step. onCreate reads the scan
 * status, the trusted-list count, the ssid and the bssid from the arguments, or treats the current
 * connection as safe for the "secureNotification" entry. onCreateView binds the views and calls
 * updateScanResult. That method picks one show*State layout from scannedWifiStatus, the live
 * wifiState, the VPN connection and notification access, and shows either the plain buttons or a
 * subscription card. The two bottom buttons, onGotItClicked and onMaybeLaterClicked, branch again
 * on those same fields. So a label set by a show*State method is only correct while the matching
 * click branch stays in step with it. Analytics events are published for each shown state and for
 * each disconnect action.
 */
package com.zenrivio.safewifi.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.flow.FlowStateManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.navigation.UpsellNavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.AppUtil
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.util.SubscriptionUtils
import com.android.mcafee.util.SubscriptionUtils.SubscriptionLevel
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.TextView
import com.zenrivio.android.debug.McLog
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.analytics.WifiEventAnalytics
import com.zenrivio.safewifi.ui.analytics.WifiScreenAnalytics
import com.zenrivio.safewifi.ui.databinding.FragmentScanResultBinding
import com.zenrivio.safewifi.ui.storage.WifiStateManagerImpl
import com.zenrivio.safewifi.ui.utils.WifiUtils
import com.zenrivio.safewifi.ui.viewmodel.WifiScanResultViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

// Scanned wifi status values: 1 safe, 2 network attack, 3 risky, 4 error
class WifiScanResultFragment : BaseFragment() {

    @Inject
    internal lateinit var mLedgerManager: LedgerManager

    @Inject
    internal lateinit var mConfigManager: ConfigManager

    /**
     * Gives the live wifiState and the VPN connection flag. These are read again at each use, so
     * the click handlers see the state at click time, not the state when the screen was drawn.
     */
    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    /**
     * Holds the last threat type and security used by the threat analytics event, the app-level
     * wifi notification flag, and vpnSetupComplete, which picks the VPN destination in
     * onGotItClicked.
     */
    @Inject
    lateinit var mAppStateManager: AppStateManager

    /**
     * mSubscription and mProductSettings are only used together, to get the SubscriptionLevel in
     * isFreeOrLeaveBehindUser and getSubscriptionButtonText.
     */
    @Inject
    lateinit var mSubscription: Subscription

    @Inject
    lateinit var mProductSettings: ProductSettings

    /**
     * Gives the system-level notification check, which areNotificationsEnabled combines with the
     * app's own wifi notification flag.
     */
    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    /**
     * Only flowState.category is read from this, as the category of each event sent by
     * publishWifiEvent.
     */
    @Inject
    lateinit var mFlowStateManager: FlowStateManager

    /**
     * VPN feature visibility changes the description copy. It also decides whether a risky network
     * offers a VPN route or a disconnect route.
     */
    @Inject
    lateinit var mFeatureManager: FeatureManager

    private lateinit var binding: FragmentScanResultBinding

    /**
     * Uses the codes in the class comment. The default -1 stays when there are no arguments or no
     * "ScannedWifiStatus" key. It then matches no case in updateScanResult and goes to the else
     * branches of both click handlers.
     */
    private var scannedWifiStatus: Int = -1

    /**
     * Every check in this class tests this value as <= 0 or > 0, so the default -1 and an explicit
     * 0 behave the same: the network counts as not trusted.
     */
    private var wifiCountInTrustedDb: Int = -1

    private lateinit var viewModel: WifiScanResultViewModel

    /**
     * ssid and bssid are only forwarded in the bundles sent to the trusted-list screen. The SSID
     * shown on screen comes from a fresh connection lookup in updateScanResult.
     */
    private var ssid: String = ""

    private var bssid: String = ""

    /**
     * Exactly one of these two layouts ends up visible. The end of updateScanResult decides which,
     * from isNorthStarEnabledForUser.
     */
    private lateinit var bottomActionLayout: ViewGroup
    private lateinit var bottomSubscriptionLayout: ViewGroup
    private lateinit var subscriptionPrimaryButton: MaterialButton
    private lateinit var subscriptionSecondaryButton: MaterialButton
    private lateinit var subscriptionStatusView: TextView

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Injection has to run before ViewModelProvider reads mViewModelFactory; otherwise accessing
     * that lateinit field throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidSupportInjection.inject(this)

        viewModel = ViewModelProvider(this, mViewModelFactory)[WifiScanResultViewModel::class.java]

        // With no arguments at all, every field keeps its default, so the status stays -1 and ssid
        // and bssid stay "".
        arguments?.let { args ->
            val data = args.getString("DATA", "") ?: ""
            // Looked up once here. When it is null, the fallbacks below leave ssid and bssid as
            // "".
            val connectedWifi = WifiUtils.getConnectionInfo(context)
            if (data == "secureNotification") {
                // Secure notification is an event when user lands back to app
                // Used to show safe wifi network state
                scannedWifiStatus = 1
                // A count of 0 means the case-1 path in updateScanResult shows the
                // add-to-trust-list layout, unless the subscription condition holds.
                wifiCountInTrustedDb = 0
                ssid = connectedWifi?.ssid ?: ""
                bssid = connectedWifi?.bssid ?: ""
            } else {
                // These keys must match the ones the sending screen puts in the arguments; a
                // missing key leaves the -1 or "" default.
                scannedWifiStatus = args.getInt("ScannedWifiStatus", -1)
                wifiCountInTrustedDb = args.getInt("WifiCountInTrustedDB", -1)
                ssid = args.getString("ssid", "") ?: connectedWifi?.ssid ?: ""
                bssid = args.getString("bssid", "") ?: connectedWifi?.bssid ?: ""
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentScanResultBinding.inflate(inflater)
        val toolbar = binding.toolbar.root
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        val titleView = binding.root.findViewById<TextView>(R.id.toolbarTitle)
        titleView.text = getString(R.string.result_screen_title)

        // These cached views must be assigned before updateScanResult runs, because it switches
        // their visibility and text.
        bottomActionLayout = binding.actionLayout
        bottomSubscriptionLayout = binding.bottomSubscriptionLayout
        subscriptionPrimaryButton = binding.subParentLayout.btnSubscriptionPrimaryAction
        subscriptionSecondaryButton = binding.subParentLayout.btnSubscriptionSecondaryAction
        subscriptionStatusView = binding.subParentLayout.subscriptionDesc

        // Back also sends a skip event when the live wifiState is 2; see onBackClicked.
        toolbar.setNavigationOnClickListener(View.OnClickListener { onBackClicked(it) })

        McLog.d("WifiScanResultFragment", "wifi state from previous screen: $scannedWifiStatus")
        McLog.d("WifiScanResultFragment", "current wifi state : ${mAppLocalStateManager.wifiState}")

        // Runs while the view is still being created. For an error state it can navigate away
        // before this method returns.
        updateScanResult()

        // The primary subscription button opens purchase, and the secondary one goes home with the
        // whole safewifi graph popped.
        subscriptionPrimaryButton.setOnClickListener { onUpgradeClicked(it) }
        subscriptionSecondaryButton.setOnClickListener { onHomeClicked(it) }

        binding.maybeLaterBtn.setOnClickListener {
            onMaybeLaterClicked(it)
        }

        binding.gotItBtn.setOnClickListener {
            onGotItClicked(it)
        }

        showLastScanTime()

        return binding.root
    }

    /**
     * Picks the layout and the analytics screen name. For example, with status 1, no VPN, the flow
     * flag on and a TRY_FOR_FREE user, isNorthStarEnabledForUser is true. That leads to
     * showSafeSubscriptionState and the subscription card, and the screen name is
     * "scan_result_safe_network" when notifications are fully on, or
     * "safe_network_notifications_setup" when they are not.
     */
    private fun updateScanResult() {

        // The SSID label always reflects the current connection, and is empty when there is none.
        val connectedWifi = WifiUtils.getConnectionInfo(context)
        val wifissid = connectedWifi?.ssid ?: ""
        binding.wifiSsidTxtview.text = wifissid
        // The cast requires the scanResultBg background to be a GradientDrawable. Each show*State
        // method recolors this same drawable instance.
        val iconBackgroundDrawable = binding.scanResultBg.background as GradientDrawable
        // Returns before any layout toggle or screen event, so an error state publishes nothing
        // from this screen.
        if (mAppLocalStateManager.wifiState == 4) {
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_wifiResult_to_ErrorScreen,
                R.id.wifiErrorScreen
            )
            return
        }
        val isNorthStarFlowOn = AppUtil.isNorthStarFlowOn(mAppStateManager)
        // Declared var because the risky and attack cases turn it off afterwards.
        var isNorthStarEnabledForUser =
            isNorthStarFlowOn && !isVpnConnected() && isFreeOrLeaveBehindUser()
        // Defaults for the screen event; each case may overwrite them before the single publish at
        // the end.
        var action = "scan_result_safe_network"
        var sourceScreen = "scan"
        var sourceParam = ""
        when (scannedWifiStatus) {
            1 -> {
                // check if vpn is connected, if so then don't show other screens
                action = if (areNotificationsEnabled()) "scan_result_safe_network"
                else "safe_network_notifications_setup"

                // A safe scan with a stored wifiState of 3 and a connected VPN uses the same
                // VPN-protected layout as the risky case.
                if ((mAppLocalStateManager.wifiState == 3) && isVpnConnected()) {
                    // Show safe wifi state with vpn connected
                    showSafeWithVpnState(iconBackgroundDrawable, wifissid)
                } else {
                    // Add network to trust list flow
                    if (isNorthStarEnabledForUser || wifiCountInTrustedDb > 0) {
                        // This layout is shown either for the subscription condition or for an
                        // already trusted network. The card itself only appears when
                        // isNorthStarEnabledForUser is true.
                        showSafeSubscriptionState(iconBackgroundDrawable, wifissid)
                    } else {
                        showSafeAddToTrustListState(iconBackgroundDrawable)
                        // Only this sub-case reports the "details" flow and the "trusted_wi-fi"
                        // detail.
                        action = "safe_network_add_to_trusted"
                        sourceScreen = "details"
                        sourceParam = "trusted_wi-fi"
                    }
                }
            }

            // With a VPN connected, a risky network is shown and reported as safe. The threat
            // event below is published either way.
            3 -> {
                // check if vpn is connected, if so then don't show other screens
                if (isVpnConnected()) {
                    // Show risky wifi state with vpn connected
                    showSafeWithVpnState(iconBackgroundDrawable, wifissid)
                    action = if (areNotificationsEnabled()) "scan_result_safe_network"
                    else "safe_network_notifications_setup"
                } else {
                    // When the VPN feature is hidden, the subscription card is not shown for a
                    // risky network.
                    if (!isVpnFeatureVisible()) {
                        isNorthStarEnabledForUser = false
                    }
                    showRiskyState(iconBackgroundDrawable, wifissid, isNorthStarEnabledForUser)
                    action = "scan_result_unsafe_network"
                }
                // Threat type and security come from the last values stored in mAppStateManager,
                // not from the arguments.
                publishWifiEvent(
                    "pps_network_threat_detected", WifiUtils.getThreatType(
                        mAppStateManager.lastWifiThreatType
                    ),
                    mapSecurityType(mAppStateManager.lastWifiThreatSecurity),
                    "scan_complete_unsafe_network",
                    "wifi"
                )
            }

            // Unlike the early return above, this path goes on to the layout toggle and screen
            // event after navigating.
            4 -> {
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_wifiResult_to_ErrorScreen,
                    R.id.wifiErrorScreen
                )
            }

            2 -> {
                // Registers a wifi-disconnect listener in the view model. onDestroy unregisters
                // it.
                viewModel.registerWifiDisconnect()
                viewModel.setShowUnsafeWifiCelebrationData()
                // show network attack dialog
                showNetworkAttackState(isNorthStarFlowOn)
                publishWifiEvent(
                    "pps_network_threat_detected", WifiUtils.getThreatType(
                        mAppStateManager.lastWifiThreatType
                    ),
                    mapSecurityType(mAppStateManager.lastWifiThreatSecurity),
                    "scan_complete_network_attack",
                    "wifi"
                )
                WifiScreenAnalytics(
                    category = "protection",
                    trigger = "manual",
                    screenName = "network_attack_disconnect_now",
                    screenFlow = "details"
                ).publish()
                action = "scan_complete_network_attack"
                sourceParam = ""
                // An attack never shows the subscription card.
                isNorthStarEnabledForUser = false
            }
        }
        if (isNorthStarEnabledForUser) {
            bottomActionLayout.visibility = View.GONE
            bottomSubscriptionLayout.visibility = View.VISIBLE
            // Button text depends on the subscription level and on VPN visibility; see
            // getSubscriptionButtonText.
            subscriptionPrimaryButton.text = getSubscriptionButtonText()

        } else {
            bottomSubscriptionLayout.visibility = View.GONE
            bottomActionLayout.visibility = View.VISIBLE
        }
        // One screen event per call, built from the action, flow and detail values the chosen case
        // left.
        WifiScreenAnalytics(
            category = "protection",
            trigger = "manual",
            screenName = action,
            screenFlow = sourceScreen,
            screenType = "scan_complete",
            screenDetails = sourceParam
        ).publish()
    }

    /**
     * Both checks must pass. For example, system permission granted but the app's wifi
     * notification flag off gives false, and the screens then offer to turn notifications on.
     */
    private fun areNotificationsEnabled(): Boolean {
        return mPermissionUtils.isNotificationsEnabled() && mAppStateManager.wifiNotificationStatus
    }

    private fun isVpnConnected(): Boolean = mAppLocalStateManager.isVPNConnected()

    private fun isVpnFeatureVisible(): Boolean = mFeatureManager.isFeatureVisible(Feature.VPN)

    /**
     * Shared by safe-with-VPN and risky-with-VPN. With notifications on, it labels the buttons Got
     * it and Scan again; with them off, it shows the notification prompt with Turn on and Maybe
     * later. The click handlers repeat the same areNotificationsEnabled check, so those labels
     * line up with what the clicks do.
     */
    private fun showSafeWithVpnState(iconBackgroundDrawable: GradientDrawable, wifissid: String) {
        binding.scanResult.text = getString(R.string.scan_status_buttontext1)
        binding.scanResult.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.scan_safe_txt_color,
                context?.theme
            )
        )
        iconBackgroundDrawable.setColor(
            ResourcesCompat.getColor(
                resources,
                R.color.scan_safe_bg_color,
                context?.theme
            )
        )
        binding.scanResultTitle.text = getString(R.string.scan_result_title_safe_withvpn)

        if (areNotificationsEnabled()) {
            binding.scanResultDesc1.text = getString(R.string.scan_result_desc1_safe_withvpn)
            binding.scanResultDesc2.text = getString(R.string.scan_result_desc2_safe_withvpn)
            binding.gotItBtn.text = getString(R.string.got_it_btn_text)
            binding.maybeLaterBtn.text = getString(R.string.scan_again_btn_text)

        } else {
            // The ssid is put into the string's format placeholder before the text goes through
            // WifiUtils.getSpannedString.
            binding.scanResultDesc1.text =
                WifiUtils.getSpannedString(getString(R.string.scan_result_desc_safe1).format(wifissid))
            binding.scanResultDesc2.visibility = View.GONE

            binding.scanResultNotificationTitle.visibility = View.VISIBLE
            binding.scanResultNotificationDesc.visibility = View.VISIBLE
            binding.gotItBtn.text = getString(R.string.turnon_notification_btn_text)
            binding.maybeLaterBtn.text = getString(R.string.maybe_later_text)
        }
        binding.imageView2.setImageResource(R.drawable.illo0009)
    }

    // region Safe Network State Methods
    private fun showSafeAddToTrustListState(iconBackgroundDrawable: GradientDrawable) {
        // Replaces both descriptions with the add-to-trust-list prompt. Got it then reaches the
        // AddTrustWifi route in the else branch of onGotItClicked, because this state only occurs
        // when the count is <= 0.
        binding.scanResult.text = getString(R.string.scan_status_buttontext1)
        binding.scanResult.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.scan_safe_txt_color,
                context?.theme
            )
        )
        iconBackgroundDrawable.setColor(
            ResourcesCompat.getColor(
                resources,
                R.color.scan_safe_bg_color,
                context?.theme
            )
        )
        binding.scanResultTitle.text = getString(R.string.scan_result_title_safe)
        binding.imageView2.setImageResource(R.drawable.illo0009)

        binding.scanResultDesc1.visibility = View.GONE
        binding.scanResultDesc2.visibility = View.GONE

        binding.scanResultNotificationTitle.visibility = View.VISIBLE
        binding.scanResultNotificationTitle.text =
            getString(R.string.scan_result_addto_trust_list_title)
        binding.scanResultNotificationDesc.visibility = View.VISIBLE
        binding.scanResultNotificationDesc.text =
            if (isVpnFeatureVisible()) getString(R.string.scan_result_addto_trust_list_desc)
            else getString(R.string.scan_result_addto_trust_list_desc_no_vpn)

        binding.gotItBtn.text = getString(R.string.add_wifi_btn_text)
        binding.maybeLaterBtn.text = getString(R.string.maybe_later_text)
        binding.infoTextview.visibility = View.VISIBLE
        // The info link is only made visible and clickable in this state.
        binding.infoTextview.setOnClickListener { onInfoClicked(it) }
    }

    private fun onInfoClicked(view: View) {
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_to_trustWifiInfoBottomSheet,
            R.id.trustWifiInfoBottomSheet
        )
    }

    private fun showSafeSubscriptionState(
        iconBackgroundDrawable: GradientDrawable,
        wifissid: String
    ) {
        // Sets subscriptionStatusView text even when the card stays hidden, because card
        // visibility is decided later in updateScanResult.
        binding.scanResult.text = getString(R.string.scan_status_buttontext1)
        binding.scanResult.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.scan_safe_txt_color,
                context?.theme
            )
        )
        iconBackgroundDrawable.setColor(
            ResourcesCompat.getColor(
                resources,
                R.color.scan_safe_bg_color, context?.theme
            )
        )
        binding.scanResultTitle.text = getString(R.string.scan_result_title_safe)

        binding.scanResultDesc1.text =
            WifiUtils.getSpannedString(getString(R.string.scan_result_desc_safe1).format(wifissid))
        val desc = if (isVpnFeatureVisible()) R.string.wifi_subscription_safe_state_desc
        else R.string.wifi_subscription_no_vpn_state_state_desc
        subscriptionStatusView.text = resources.getString(desc)

        if (areNotificationsEnabled()) {
            binding.scanResultDesc2.text = getString(R.string.scan_result_desc_safe2)
            binding.gotItBtn.text = getString(R.string.got_it_btn_text)
            binding.maybeLaterBtn.text = getString(R.string.scan_again_btn_text)

        } else {
            binding.scanResultDesc2.visibility = View.GONE
            binding.scanResultNotificationTitle.visibility = View.VISIBLE
            binding.scanResultNotificationDesc.visibility = View.VISIBLE
            binding.gotItBtn.text = getString(R.string.turnon_notification_btn_text)
            binding.maybeLaterBtn.text = getString(R.string.maybe_later_text)
        }

        binding.imageView2.setImageResource(R.drawable.illo0009)
    }

    private fun isFreeOrLeaveBehindUser(): Boolean {
        // Only TRY_FOR_FREE and LEAVE_BEHIND_USER count; every other level returns false and so
        // disables the subscription card.
        return when (SubscriptionUtils.getSubscriptionLevel(mSubscription, mProductSettings)) {
            SubscriptionLevel.TRY_FOR_FREE, SubscriptionLevel.LEAVE_BEHIND_USER -> true
            else -> false
        }
    }

    // endregion


    // region Risky Network State Methods
    private fun showRiskyState(
        iconBackgroundDrawable: GradientDrawable,
        wifissid: String,
        showSubscriptionStatusCard: Boolean
    ) {
        // desc2 is picked in order: card shown, then VPN visible, then the no-VPN text. For
        // example, card false and VPN hidden gives scan_result_desc_risky2_no_vpn. An untrusted
        // network gets a warning with Turn VPN on or Disconnect now. A trusted one gets a
        // remove-from-trusted prompt.
        binding.scanResult.text = getString(R.string.scan_status_buttontext2)
        binding.scanResult.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.scan_risky_txt_color,
                context?.theme
            )
        )
        iconBackgroundDrawable.setColor(
            ResourcesCompat.getColor(
                resources,
                R.color.scan_risky_bg_color,
                context?.theme
            )
        )
        val desc2 =
            if (showSubscriptionStatusCard) R.string.northstar_scan_result_desc_risky2 else if (isVpnFeatureVisible()) R.string.scan_result_desc_risky2 else R.string.scan_result_desc_risky2_no_vpn
        if (wifiCountInTrustedDb <= 0) {

            binding.scanResultTitle.text = getString(R.string.scan_result_title_risky)
            binding.scanResultDesc1.text =
                WifiUtils.getSpannedString(
                    resources.getString(R.string.scan_result_desc_risky1).format(wifissid)
                )

            if (isVpnFeatureVisible()) {
                binding.scanResultDesc2.text = getString(desc2)
                binding.gotItBtn.text = getString(R.string.turn_vpn_on_text)
            } else {
                // if vpn is not visible don't allow user to go with risky network
                binding.scanResultDesc2.text = getString(desc2)
                binding.gotItBtn.text = getString(R.string.disconnect_now_btn_text)
            }
            binding.maybeLaterBtn.text = getString(R.string.maybe_later_text)
            binding.maybeLaterBtn.visibility = View.VISIBLE

        } else {

            binding.scanResultTitle.text = getString(R.string.open_wifi_notification_title_tw)
            binding.scanResultDesc1.text = getString(R.string.scan_result_addto_trust_list_open_desc1)
            binding.scanResultDesc2.text =
                if (isVpnFeatureVisible()) getString(R.string.scan_result_addto_trust_list_open_desc2) else getString(
                    R.string.scan_result_desc_risky2_no_vpn
                )
            binding.gotItBtn.text = getString(R.string.remove_wifi_btn_text)
            // INVISIBLE rather than GONE, so the button keeps its space in the layout while it
            // cannot be tapped.
            binding.maybeLaterBtn.visibility = View.INVISIBLE

        }
        binding.imageView2.setImageResource(R.drawable.illo0047_2)
    }

    // endregion

    // region Network Attack Method

    private fun showNetworkAttackState(isNorthStarOnForUser: Boolean) {
        // Hides the status badge, the last scan time and the SSID. It picks the attack title and
        // description from the flag passed in, and publishes a disconnect-prompted event every
        // time it runs.
        binding.scanResult.visibility = View.GONE
        binding.scanResultBg.visibility = View.GONE
        binding.lastScantxtview.visibility = View.GONE
        binding.wifiSsidTxtview.visibility = View.GONE
        val desc = if (isNorthStarOnForUser) R.string.northstar_scan_result_desc_unsafe1 else R.string.scan_result_desc_unsafe1
        val title = if (isNorthStarOnForUser) R.string.northstar_can_result_title_unsafe else R.string.scan_result_title_unsafe

        binding.scanResultTitle.text = getString(title)
        binding.scanResultDesc1.text = getString(desc)
        binding.scanResultDesc2.visibility = View.GONE
        binding.maybeLaterBtn.visibility = View.INVISIBLE
        binding.gotItBtn.text = getString(R.string.disconnect_now_btn_text)
        binding.imageView2.setImageResource(R.drawable.illo0010)


        // Positional arguments: reason "Risky network", empty hitLabel3, screen name, empty
        // hitLabel2.
        publishWifiEvent(
            "pps_wifi_disconnect_prompted", "Risky network",
            "", "network_attack_disconnect_now", ""
        )
    }

    // endregion

    private fun onBackClicked(it: View) {
        // Checks the live wifiState, not scannedWifiStatus, so the skip event depends on the state
        // at click time.
        if (mAppLocalStateManager.wifiState == 2) {
            publishWifiEvent("pps_wifi_disconnect_skip", "manual", "", "scan_complete_network_attack", "")
        }
        findNavController().popBackStack()
    }

    private fun onUpgradeClicked(view: View) {
        UpsellNavigationHelper.navigateToPurchaseWithPartnerCheck(
            findNavController(),
            mLedgerManager,
            mConfigManager,
            "wifi_scan"
        )
    }

    private fun onHomeClicked(view: View) {
        // The inclusive popUpTo removes the whole safewifi graph from the back stack, so Back from
        // home cannot return here.
        val options: NavOptions = NavOptions.Builder().setPopUpTo(R.id.safewifi_nav_graph, true).build()
        HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(findNavController(), "DEFAULT", options)
    }

    private fun onMaybeLaterClicked(view: View) {
        // Routes mirror the labels set by the show*State methods. Status 2 does nothing, since
        // that button is invisible. Status 3 with a VPN goes to scan start when notifications are
        // on (the "Scan again" label), and otherwise goes home. Every other status, including -1,
        // goes to the else branch.
        when (scannedWifiStatus) {

            2 -> {
                // no action for network attack
            }

            3 -> {
                if (isVpnConnected()) {
                    if (areNotificationsEnabled()) {
                        NavigationHelper.navigate(
                            findNavController(),
                            R.id.action_wifiscanresultscreen_to_wifiscanstartfragment,
                            R.id.wifiScanStartFragment
                        )

                    } else {

                        // Pops inclusively here, while the other home routes in this method keep
                        // the graph's start destination.
                        val options: NavOptions = NavOptions.Builder().setPopUpTo(R.id.safewifi_nav_graph, true).build()
                        HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(findNavController(), "DEFAULT", options)
                    }
                } else {

                    val options: NavOptions = NavOptions.Builder().setPopUpTo(R.id.safewifi_nav_graph, false).build()
                    HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(findNavController(), "DEFAULT", options)
                }
            }

            else -> {
                // Same condition as the safe-with-VPN choice in updateScanResult, checked again at
                // click time.
                if ((mAppLocalStateManager.wifiState == 3) && isVpnConnected()) {
                    if (areNotificationsEnabled()) {
                        NavigationHelper.navigate(
                            findNavController(),
                            R.id.action_wifiscanresultscreen_to_wifiscanstartfragment,
                            R.id.wifiScanStartFragment
                        )

                    } else {
                        val options: NavOptions = NavOptions.Builder().setPopUpTo(R.id.safewifi_nav_graph, false).build()
                        HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(findNavController(), "DEFAULT", options)
                    }
                } else {

                    if (areNotificationsEnabled()) {
                        // Notifications on and not trusted goes home; notifications on and trusted
                        // goes to scan start.
                        if (wifiCountInTrustedDb <= 0) {

                            val options: NavOptions =
                                NavOptions.Builder().setPopUpTo(R.id.safewifi_nav_graph, false).build()
                            HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(findNavController(), "DEFAULT", options)
                        } else
                            NavigationHelper.navigate(
                                findNavController(),
                                R.id.action_wifiscanresultscreen_to_wifiscanstartfragment,
                                R.id.wifiScanStartFragment
                            )

                    } else {
                        val options: NavOptions = NavOptions.Builder().setPopUpTo(R.id.safewifi_nav_graph, false).build()
                        HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(findNavController(), "DEFAULT", options)

                    }
                }
            }
        }
    }

    private fun onGotItClicked(view: View) {
        // Status 2 logs the disconnect start and opens the system wifi settings, where the user
        // disconnects from the network.
        when (scannedWifiStatus) {
            2 -> {
                publishWifiEvent("pps_wifi_disconnect_start", "manual", "", "scan_complete_network_attack", "")
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }

            3 -> {
                // Risky with a VPN matches the safe-with-VPN labels: Got it goes home, or opens
                // notification settings when notifications are not fully on.
                if (isVpnConnected()) {
                    if (areNotificationsEnabled()) {

                        val options: NavOptions = NavOptions.Builder().setPopUpTo(R.id.safewifi_nav_graph, false).build()
                        HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(findNavController(), "DEFAULT", options)
                    } else openNotificationSettings()
                } else {
                    if (wifiCountInTrustedDb <= 0) {
                        if (isVpnFeatureVisible()) {
                            // Uses deep-link URIs: the VPN overview with "ON" once VPN setup is
                            // complete, otherwise the open-wifi VPN setup.
                            val navUri = if (mAppStateManager.vpnSetupComplete) {
                                NavigationUri.VPN_OVERVIEW_SCREEN.getUri("ON")
                            } else {
                                NavigationUri.VPN_OPEN_WIFI_SETUP_SCREEN.getUri()
                            }
                            val options: NavOptions =
                                NavOptions.Builder().setPopUpTo(R.id.safewifi_nav_graph, false).build()
                            findNavController().navigate(navUri, options)
                        } else {
                            // With the VPN feature hidden, the only offered action is the
                            // suggest-disconnect screen, matching the "Disconnect now" label.
                            NavigationHelper.navigate(
                                findNavController(),
                                R.id.action_wifiResult_to_disconnectWifiScreen,
                                R.id.suggestDisconnectWifi
                            )
                        }
                    } else {
                        // A trusted risky network opens the trusted list with the
                        // ShowRemovedSSIDBottomsheet action, this screen's ssid and bssid, and the
                        // view model's VPN flag.
                        val bundle = Bundle()
                        bundle.putString("ActionToPerform", "ShowRemovedSSIDBottomsheet")
                        bundle.putString("ssid", ssid)
                        bundle.putString("bssid", bssid)
                        bundle.putBoolean("vpnEnabled", viewModel.isVpnEnabled())
                        NavigationHelper.navigate(
                            findNavController(),
                            R.id.action_to_trustWifiListFragment,
                            R.id.trustedWifiListFragment,
                            bundle
                        )
                    }
                }
            }

            else -> {
                // Statuses 1 and -1 land here. The VPN check mirrors the one used in
                // updateScanResult to pick the layout.
                if ((mAppLocalStateManager.wifiState == 3) && isVpnConnected()) {
                    if (areNotificationsEnabled()) {
                        val options: NavOptions = NavOptions.Builder().setPopUpTo(R.id.safewifi_nav_graph, false).build()
                        HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(findNavController(), "DEFAULT", options)
                    } else openNotificationSettings()
                } else {
                    if (wifiCountInTrustedDb <= 0) {
                        // Wifi is checked at click time, so adding to the trust list goes to the
                        // error screen when wifi was switched off after the scan.
                        val wifimanager = context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
                        if (!wifimanager.isWifiEnabled) {
                            NavigationHelper.navigate(
                                findNavController(),
                                R.id.action_wifiResult_to_ErrorScreen,
                                R.id.wifiErrorScreen
                            )
                        } else {
                            val bundle = Bundle()
                            bundle.putString("ActionToPerform", "AddTrustWifi")
                            bundle.putString("ssid", ssid)
                            bundle.putString("bssid", bssid)
                            NavigationHelper.navigate(
                                findNavController(),
                                R.id.action_to_trustWifiListFragment,
                                R.id.trustedWifiListFragment,
                                bundle
                            )
                        }
                    } else {
                        // An already trusted safe network goes home, or to notification settings
                        // when notifications are not fully on.
                        if (areNotificationsEnabled()) {
                            val options: NavOptions =
                                NavOptions.Builder().setPopUpTo(R.id.safewifi_nav_graph, false).build()
                            HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(findNavController(), "DEFAULT", options)
                        } else openNotificationSettings()
                    }
                }
            }
        }
    }

    private fun getSubscriptionButtonText() : String {
        // For example, TRY_FOR_FREE with the VPN feature hidden gives start_free_trial. Any level
        // other than the two named ones gives upgrade_to_turn_on_vpn whatever the VPN visibility.
        val id = when(SubscriptionUtils.getSubscriptionLevel(mSubscription, mProductSettings)) {
            SubscriptionLevel.TRY_FOR_FREE -> if(!isVpnFeatureVisible()) R.string.start_free_trial else R.string.try_vpn_for_free
            SubscriptionLevel.LEAVE_BEHIND_USER -> if (!isVpnFeatureVisible()) R.string.upgrade else R.string.upgrade_to_turn_on_vpn
            else -> R.string.upgrade_to_turn_on_vpn
        }

        return resources.getString(id)
    }

    /**
     * Opens the wifi notification settings, or the app details settings when notifications are disabled.
     */
    private fun openNotificationSettings() {
        // This is only reached when areNotificationsEnabled is false. So when system permission is
        // granted, it is the app's own wifi flag that is off, and the in-app setting screen is
        // opened.
        if (mPermissionUtils.isNotificationsEnabled()) {
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_wifiResult_to_wifiNotificationFragment,
                R.id.wifiNotificationSettingFragment
            )
        } else {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", requireContext().packageName, null)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = uri
            startActivity(intent)
            // Popping this screen means the user comes back from system settings to the previous
            // screen, not to this result.
            findNavController().popBackStack()
        }

    }

    /**
     * Callers pass the arguments positionally in the order reason, hitLabel3, screen, hitLabel2,
     * so swapping two strings changes what gets reported. eventId fills both of the first two
     * event fields. hitLabel4 becomes "services" when AnalyticsUtil.screenFlow is blank, and
     * "dashboard" otherwise.
     */
    private fun publishWifiEvent(
        eventId: String, reason: String,
        hitLabel3: String, screen: String,
        hitLabel2: String
    ) {
        val category = mFlowStateManager.flowState.category
        val operationContext =
            if (AnalyticsUtil.screenFlow.isBlank()) "services" else "dashboard"
        WifiEventAnalytics(
            eventId, eventId, "network_scan",
            category, hitTrigger = "scan_manual", screenName = screen,
            result = "success", reason = reason, hitLabel2 = hitLabel2,
            hitLabel3 = hitLabel3, hitLabel4 = operationContext, hie = 1
        ).publish()
    }

    private fun mapSecurityType(lastWifiThreatSecurity: String): String {
        // The match is case-sensitive, so a value such as "psk" in lowercase falls to else and
        // becomes "no password". Any unlisted value maps to "no password".
        return when (lastWifiThreatSecurity) {
            "PSK" -> "psk"
            "WPA" -> "wep2"
            "wep" -> "wep"
            "unknown", "no password" -> "no password"
            else -> "no password"
        }
    }


    private fun showLastScanTime() {
        // Only runs while attached to an activity. Otherwise the label keeps its layout text.
        activity?.let {
            // Reads the stored last scan time through a new WifiStateManagerImpl and formats it
            // with WifiUtils.getLastScanTime into the string's placeholder.
            val str = resources.getString(R.string.last_scan_time).format(
                WifiUtils.getLastScanTime(
                    it,
                    WifiStateManagerImpl(it).getLastScanTime()
                )
            )
            binding.lastScantxtview.text = str
        }
    }

    // region Chrome support
    override fun adjustViewForChromeOS() {
        // Calls the base adjustment first, then resizes the illustration. It adds a 24dp bottom
        // margin to the maybe-later button, a 10dp top margin to the illustration, and 5dp top
        // margins to the last scan time, SSID, title and first description.
        super.adjustViewForChromeOS()
        adjustLayoutParam(binding.imageView2)
        adjustMinHeightAndWidth(binding.imageView2)
        val margin10Dp = resources.getDimension(R.dimen.dimen_10dp).toInt()
        val margin5Dp = resources.getDimension(R.dimen.dimen_5dp).toInt()
        adjustMarginAndPadding(
            binding.maybeLaterBtn,
            ViewAdjustmentUtils.Margin.Builder()
                .setBottom(
                    resources.getDimension(R.dimen.dimen_24dp).toInt()
                ).build()
        )
        adjustMarginAndPadding(
            binding.imageView2,
            ViewAdjustmentUtils.Margin.Builder().setTop(margin10Dp).build()
        )
        adjustMarginAndPadding(
            binding.lastScantxtview,
            ViewAdjustmentUtils.Margin.Builder().setTop(margin5Dp).build()
        )
        adjustMarginAndPadding(
            binding.wifiSsidTxtview,
            ViewAdjustmentUtils.Margin.Builder().setTop(margin5Dp).build()
        )
        adjustMarginAndPadding(
            binding.scanResultTitle,
            ViewAdjustmentUtils.Margin.Builder().setTop(margin5Dp).build()
        )
        adjustMarginAndPadding(
            binding.scanResultDesc1,
            ViewAdjustmentUtils.Margin.Builder().setTop(margin5Dp).build()
        )
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the scan result title is listed for header text resizing.
        return listOf(R.id.scan_result_title)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called for every status, not only after status 2 registered the listener. viewModel is
        // always set by this point because onCreate assigns it.
        viewModel.unregisterWifiDisconnect()
    }
    // endregion

    companion object
}
