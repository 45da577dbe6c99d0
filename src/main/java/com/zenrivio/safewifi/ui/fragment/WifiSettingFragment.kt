/*
 * Shows the Wi-Fi scan settings screen. On every resume it works out whether the automatic scan
 * switch should appear on, builds a new list adapter with that state and the subscription level,
 * and fills it from the view model. Row taps come back through wifiSettingItemClick, which either
 * flips the auto-scan flag (with analytics and a Lottie toggle animation) or sends the user to a
 * permission, location, notification, trusted-network or error screen. Injection in onCreate has
 * to happen before the view model is fetched, and the trusted-network count is loaded in the
 * background when the view is created, then read only when that row is tapped.
 */
package com.zenrivio.safewifi.ui.fragment

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.common.utils.FlowType
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.util.SubscriptionUtils
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.adapter.WifiSettingListAdapter
import com.zenrivio.safewifi.ui.analytics.WifiScreenAnalytics
import com.zenrivio.safewifi.ui.databinding.FragmentWifiSettingBinding
import com.zenrivio.safewifi.ui.viewmodel.WifiSettingModel
import com.zenrivio.safewifi.ui.viewmodel.WifiSettingsViewModel
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.launch
import javax.inject.Inject
import unnamed.PPSAnimationUtil

/**
 * Registers itself as the adapter's item listener, so every row tap on this screen is handled by
 * wifiSettingItemClick below.
 */
class WifiSettingFragment : BaseFragment(), WifiSettingListAdapter.OnWifiSettingItemListener {


    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    @Inject
    internal lateinit var mProductSettings: ProductSettings

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mSubscription: Subscription
    /**
     * Assigned in onCreate; any access before that throws because the property is lateinit.
     */
    lateinit var mViewModel: WifiSettingsViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Re-read from the view model on every resume. Together with trustedWifiListCount it decides
     * whether the trusted list opens with the info bundle.
     */
    private var trustedWifiInfoShown: Boolean = false
    /**
     * Stays -1 until the coroutine in onCreateView finishes. Because the later check is count < 1,
     * -1 is handled the same as an empty list.
     */
    private var trustedWifiListCount: Int = -1

    private lateinit var mBinding: FragmentWifiSettingBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the next line, since viewModelFactory is an injected lateinit field and
        // reading it uninjected throws.
        AndroidSupportInjection.inject(this)
        // Uses the fragment as the ViewModelStoreOwner, so the same view model instance survives
        // configuration changes of this fragment.
        mViewModel = ViewModelProvider(this, viewModelFactory).get(WifiSettingsViewModel::class.java)
        val screenName = WifiScreenAnalytics(
            category = "protection",
            trigger = "settings",
            screenName = "wifi_scan_settings",
            screenType = "details",
            feature = "service_settings",
            screenDetails = "wifi_scan_notification_settings"
        )
        // Published once per fragment creation, not on each resume.
        screenName.publish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentWifiSettingBinding.inflate(inflater)
        mBinding = FragmentWifiSettingBinding.inflate(inflater)
        // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed; the
        // count is filled in asynchronously, not before onCreateView returns.
        viewLifecycleOwner.lifecycleScope.launch {
            trustedWifiListCount = mViewModel.getTrustedWifiListCount()
        }
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on each resume so a change made on the trusted list screen is seen when the
        // user comes back.
        trustedWifiInfoShown = mViewModel.isTrustedWifiInfoScreenShown()
        // Setup runs in onResume rather than onCreateView, so the switch reflects permission and
        // location changes made on the screens this fragment navigates to.
        setupViews()
    }

    private fun setupViews() {
        mBinding.toolbar.root.apply {
            setNavigationIcon(R.drawable.ic_arrow_black)
            navigationContentDescription = getString(R.string.go_back)
            setNavigationOnClickListener { navigateBack() }
        }
        mBinding.wifiSettingFeatures.layoutManager = LinearLayoutManager(activity)

        // Once the first scan has run, the switch shows on only if the feature is both enabled and
        // on. Before that, if location permission and device location are both on but the
        // notification check returns true (the result that makes the click handler open the
        // notification permission screen), the stored status is forced off. If the check returns
        // false, the stored status is shown. If location is missing, the status is forced off.
        val isAutoOn =
            if (mAppStateManager.isFirstTimeWifiScanDone) {
                if (mViewModel.isAutoWifiScanEnabled() && mViewModel.isAutoWifiScanOn())
                    true
                else
                    false;
            } else {
                if (mPermissionUtils.isLocationPermissionEnabled() && mPermissionUtils.isDeviceLocationEnabled()) {
                    if (mPermissionUtils.checkForNotificationPermission(requireContext())) {
                        // Writes false to the stored setting, not just to the display, so the
                        // saved status matches what the switch shows.
                        mViewModel.setAutoWifiScanStatus(false)
                        false
                    } else {
                        mViewModel.isAutoWifiScanOn()
                    }
                } else {
                    mViewModel.setAutoWifiScanStatus(false)
                    false
                }
            }
        // Passed to the adapter below, which receives it before the list data is set.
        val subscriptionLevel = SubscriptionUtils.getSubscriptionLevel(mSubscription,mProductSettings);
        val adapter = WifiSettingListAdapter(this, isAutoOn, viewAdjustmentHandler)
        adapter.setSubscriptionLevel(subscriptionLevel)
        mBinding.wifiSettingFeatures.setHasFixedSize(true)
        mBinding.wifiSettingFeatures.adapter = adapter
        adapter.setWifiServicesListItems(mViewModel.getWifiSettingData())
    }

    override fun wifiSettingItemClick(
        item: WifiSettingModel,
        autoOnOffSwitch: LottieAnimationView
    ) {
        // Ids other than 1, 2 and 3 fall through with no action.
        when (item.wifiSettingId) {
            // Auto scan toggle
            1 -> {
                // Turning off needs no permission checks. Turning on, in the else branch, is gated
                // on location and notifications.
                if (mViewModel.isAutoWifiScanOn()) {
                    mViewModel.setAutoWifiScanStatus(false)
                    // trackAutoScanSetting and trackAutoScanStatus each publish a WiFi_Auto_Status
                    // attribute, so every toggle sends that attribute in two events.
                    trackAutoScanSetting("off")
                    trackAutoScanEvent(false)
                    trackAutoScanStatus(false)
                    // The off animation is picked by the text direction of the item's title, using
                    // the _ar variant for right-to-left.
                    PPSAnimationUtil.startAnimation(
                        autoOnOffSwitch, if (CommonPhoneUtils.isRTL(item.wifiSettingTitle))
                            R.raw.toggle_off_ar
                        else
                            R.raw.toggle_off,
                        0, 4.0f, null
                    )
                } else {
                    // Enabling needs both the app's location permission and device location.
                    // Otherwise the else branch routes to whichever of the two is missing.
                    if (mPermissionUtils.isLocationPermissionEnabled() && mPermissionUtils.isDeviceLocationEnabled()) {
                        // In the child flow the notification check is skipped and the scan is
                        // enabled directly.
                        if(mAppStateManager.isChildFlow || !mPermissionUtils.checkForNotificationPermission(
                                requireContext()
                            )
                        ) {
                            mViewModel.setAutoWifiScanStatus(true)
                            trackAutoScanSetting("on")
                            trackAutoScanEvent(true)
                            trackAutoScanStatus(true)
                            PPSAnimationUtil.startAnimation(
                                autoOnOffSwitch, if (CommonPhoneUtils.isRTL(item.wifiSettingTitle))
                                    R.raw.toggle_on_ar
                                else
                                    R.raw.toggle_on,
                                0, 4.0f, null
                            )
                        } else {
                            // The status stays off here. When the user returns, onResume rebuilds
                            // the list and re-evaluates the switch.
                            findNavController().navigate(
                                NavigationUri.NOTIFICATION_PERMISSION_FRAGMENT.getUri(
                                    FlowType.WIFI_SETTING.name
                                )
                            )
                        }

                    } else {
                        // Device location being off is handled first, even if the permission is
                        // also missing.
                        if (!mPermissionUtils.isDeviceLocationEnabled()) {
                            showDeviceLocationSheet()
                        } else {
                            // The stored rationale flag picks the reminder screen instead of the
                            // direct permission request.
                            if (mAppStateManager.isLocationPermissionRationalEnabled) {
                                findNavController().navigate(
                                    NavigationUri.LOCATION_REMINDER_FRAGMENT.getUri(
                                        FlowType.WIFI_SETTING.name
                                    )
                                )
                            } else {
                                findNavController().navigate(
                                    NavigationUri.LOCATION_PERMISSION_FRAGMENT.getUri(
                                        FlowType.WIFI_SETTING.name
                                    )
                                )
                            }
                        }
                    }
                }
            }
            // Notification settings
            2 -> {
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_wifiSettingScreen_to_wifiNotificationFragment,
                    R.id.wifiNotificationSettingFragment
                )
            }
            // Trusted Wi-Fi list
            3 -> {
                val wifiManager =
                    context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
                // Either Wi-Fi being enabled or any internet connection is enough to open the
                // trusted list; with neither, the error screen is shown.
                if (wifiManager.isWifiEnabled || CommonPhoneUtils().isConnectedToInternet(
                        context
                    )
                ) {
                    // Example: info never shown and count 0 (or still -1) sends
                    // ActionToPerform=ShowTWinfo. A count of 2, or info already shown, opens the
                    // list without a bundle.
                    if (!trustedWifiInfoShown && trustedWifiListCount<1) {
                        val bundle = bundleOf(
                            "ActionToPerform" to "ShowTWinfo"
                        )
                        NavigationHelper.navigate(
                            findNavController(),
                            R.id.action_to_trustWifiList,
                            R.id.trustedWifiListFragment,
                            bundle
                        )
                    } else {
                        NavigationHelper.navigate(
                            findNavController(),
                            R.id.action_to_trustWifiList,
                            R.id.trustedWifiListFragment
                        )
                    }
                } else {
                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_wifisetting_to_wifiErrorScreen,
                        R.id.wifiErrorScreen
                    )
                }

            }
        }
    }

    private fun navigateBack() {
        // Wired to the toolbar's back icon in setupViews.
        findNavController().popBackStack()
    }

    private fun showDeviceLocationSheet() {
        findNavController().navigate((NavigationUri.DEVICE_LOCATION_BOTTOM_SHEET.getUri()))
    }

    /**
     * Sends two events. The first carries the raw string, and the second turns it into a boolean:
     * "on" becomes true, and any other value becomes false.
     */
    private fun trackAutoScanSetting(status: String) {
        SendAnalyticsEvent (
            mapOf <String, Any> (
                "userAttribute" to "userAttribute",
                "product_wifiscan_auto_setting" to status
            )
        ).publish()
        SendAnalyticsEvent(mapOf<String, Any>(
            "userAttributeToMoE" to "",
            "WiFi_Auto_Status" to (status == "on")
        )).publish()
    }



    /**
     * Called alongside the two attribute calls on every toggle. hit_label_25 is the cohort value
     * computed from the app state's plan split treatment and existing-user flag.
     */
    private fun trackAutoScanEvent(status: Boolean) {
        SendAnalyticsEvent(mapOf<String, Any>(
            "event" to "pps_wifi_scan_auto_setting",
            "hit_event_id" to "pps_wifi_scan_auto_setting",
            "hit_label_1" to status,
            "hit_category_0" to "",
            "hit_action" to "",
            "hit_label_25" to AnalyticsUtils.getAdvancePlusPlanCohortValue(mAppStateManager.mcafeePlusAdvancePlanSplitTreatment,mAppStateManager.isExistingUser)
        )).publish()
    }

    /**
     * Sends the same attribute as the second event in trackAutoScanSetting, but takes the boolean
     * directly.
     */
    private fun trackAutoScanStatus(status: Boolean) {
        SendAnalyticsEvent(mapOf<String, Any>(
            "userAttributeToMoE" to "",
            "WiFi_Auto_Status" to (status)
        )).publish()

    }

    /**
     * After the base adjustment, raises the header background to 169dp and then changes the
     * spacing of the icon, title and list for ChromeOS.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        val layoutParams = mBinding.settingIconBg.layoutParams
        layoutParams.height = getDimension(R.dimen.dimen_169dp)
        mBinding.settingIconBg.layoutParams = layoutParams

        adjustMarginAndPadding(mBinding.wifiSettingIcon, 0, R.dimen.dimen_58dp)
        adjustMarginAndPadding(mBinding.tvTitle, R.dimen.dimen_33dp)
        adjustMarginAndPadding(mBinding.wifiSettingFeatures, R.dimen.dimen_19dp)
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the title is reported as a header whose text size may be resized.
        return listOf(R.id.tv_title)
    }

}
