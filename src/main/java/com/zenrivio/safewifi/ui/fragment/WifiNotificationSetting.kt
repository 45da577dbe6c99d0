/*
 * Shows an animated on/off toggle for Wi-Fi scan notifications and three checkbox rows for the
 * unsafe-network, safe-network and under-attack notification kinds, all backed by an
 * activity-scoped view model. onCreate injects dependencies and opens a permission bottom sheet
 * when device notifications are off. It also routes back presses to wifiSettingFragment.
 * onCreateView binds the views, then refreshToggle draws the toggle and rows from view model state
 * before setupToggle attaches the click and checkbox listeners. Accepted toggle clicks and
 * checkbox changes are persisted through the view model and publish a screen analytics event whose
 * details come from which rows are visible and checked.
 */
package com.zenrivio.safewifi.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.analytics.WifiScreenAnalytics
import com.zenrivio.safewifi.ui.databinding.FragmentWifiNotificationSettingBinding
import com.zenrivio.safewifi.ui.viewmodel.WifiNotificationSettingViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

/**
 * Field injection in onCreate must run before any view model access, and the lateinit view fields
 * are usable only after onCreateView has run.
 */
class WifiNotificationSetting : BaseFragment() {

    /**
     * Set by AndroidSupportInjection.inject in onCreate and read right after it by
     * ViewModelProvider, so injection has to come first.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var mBinding: FragmentWifiNotificationSettingBinding
    /**
     * Obtained with requireActivity() as owner, so other fragments of the same activity asking for
     * this class get the same instance.
     */
    private lateinit var mViewModel: WifiNotificationSettingViewModel
    private lateinit var checkUnsafeNetwork: CheckBox
    private lateinit var checkSafeNetwork: CheckBox
    private lateinit var checkUnderAttack: CheckBox
    private lateinit var viewUnderAttack: View
    private lateinit var viewSafeNetwork: View
    private lateinit var viewUnsafeNetwork: View
    private lateinit var headerCheckBoxes: View
    /**
     * The toggle is only a Lottie animation view with a click listener, so its on/off look is
     * always redrawn from view model state, never read back from the view.
     */
    private lateinit var animationSwitch: LottieAnimationView
    private lateinit var titleUnsafeNetwork: TextView
    private lateinit var titleSafeNetwork: TextView
    private lateinit var titleUnderAttack: TextView

    /**
     * The navigation icon and the back-press callback in onCreate both pop to wifiSettingFragment,
     * so either exit lands on the same destination.
     */
    private fun setupToolbar(toolbar: Toolbar, titleView: TextView) {
        toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_black)
            setNavigationContentDescription(getString(R.string.go_back))
        }
        titleView.text = getString(R.string.wifi_scan_notifications_title)

        toolbar.setNavigationOnClickListener {
            val navReturnTo = R.id.wifiSettingFragment
            // Passing false keeps wifiSettingFragment on the stack so it becomes the visible
            // screen.
            findNavController().popBackStack(navReturnTo, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidSupportInjection.inject(this)

        val viewModelProvider = ViewModelProvider(requireActivity(), viewModelFactory)
        mViewModel = viewModelProvider.get(WifiNotificationSettingViewModel::class.java)

        // When device-level notifications are off, this navigates to the permission bottom sheet
        // right away, passing this screen's navigation value as the argument.
        if(!mViewModel.isNotificationsEnabled()) {
            findNavController().navigate(NavigationUri.NOTIFICATION_PERMISSIONS_BOTTOM_SHEET.getUri(NavigationUri.WIFI_NOTIFICATION_SETTING_SCREEN.toString()))
        }

        // Registering with this fragment as lifecycle owner removes the callback when the fragment
        // is destroyed, and it replaces the default back behaviour with a pop to wifi settings.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            val navReturnTo = R.id.wifiSettingFragment
            findNavController().popBackStack(navReturnTo, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentWifiNotificationSettingBinding.inflate(inflater)

        checkUnsafeNetwork = mBinding.checkUnsafeNetwork
        checkSafeNetwork = mBinding.checkSafeNetwork
        checkUnderAttack = mBinding.checkUnderAttack
        viewUnderAttack = mBinding.wifiSettingUnderAttackNetwork
        viewSafeNetwork = mBinding.wifiSettingSafeNetwork
        viewUnsafeNetwork = mBinding.wifiSettingUnsafeNetwork
        titleUnsafeNetwork = mBinding.titleUnsafeNetwork
        titleSafeNetwork = mBinding.titleSafeNetwork
        titleUnderAttack = mBinding.titleUnderAttack
        headerCheckBoxes = mBinding.wifiSettingHeaderCheckboxes
        animationSwitch = mBinding.autoOnOffSwitch

        setupToolbar(mBinding.toolbar.root, mBinding.root.findViewById(R.id.toolbarTitle))
        // refreshToggle runs before setupToggle, so on first view creation the programmatic
        // isChecked changes in updateCheckStates fire no listeners and cause no extra writes or
        // analytics.
        refreshToggle()
        setupToggle()

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Redraws only when the view model reports that the app notification state changed.
        // Listeners exist by now, so any checkbox whose value changes during the redraw writes the
        // same stored value back and publishes another analytics event.
        if(mViewModel.isAppNotificationChanged()) {
            refreshToggle()
        }
    }

    /**
     * On ChromeOS, adds a 10dp bottom margin to the title and 5dp top and bottom margins to the
     * checkbox header.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        val titleMargin: Int = resources.getDimension(R.dimen.dimen_10dp).toInt()
        val checkboxAreaMargin: Int = resources.getDimension(R.dimen.dimen_5dp).toInt()

        adjustMarginAndPadding(
            mBinding.wifiSettingTitleText,
            ViewAdjustmentUtils.Margin.Builder().setBottom(titleMargin).build()
        )
        adjustMarginAndPadding(
            mBinding.wifiSettingHeaderCheckboxes,
            ViewAdjustmentUtils.Margin.Builder().setBottom(checkboxAreaMargin).setTop(checkboxAreaMargin).build()
        )
    }

    /* ********* disable settings on toggle ********* */
    private fun showEnabledSettings() {
        setSettingsVisible(true)
    }
    /**
     * For device notifications off, the rows are shown with their stored values but disabled and
     * grayed out, so choices are visible but not editable.
     */
    private fun showDisabledSettings() {
        updateCheckStates()
        showEnabledSettings()
        disableSettings()
    }
    private fun showEnabledState() {
        updateCheckStates()
        showEnabledSettings()
        enableSettings()
    }
    /**
     * Persists the master switch as off and reports it to three analytics sinks.
     * enableNotifications is its mirror with "enabled", "on" and true.
     */
    private fun disableNotifications() {
        mViewModel.setWifiNotificationsStatus(false)
        mViewModel.sendAnalyticsEvents("pps_network_scan_turn_on_notification", "success", "disabled")
        mViewModel.sendUserAttributeWifiScanNotifPerm("off")
        mViewModel.sendWifiScanNotiPerEventToMoE(false)
    }
    private fun enableNotifications() {
        mViewModel.setWifiNotificationsStatus(true)
        mViewModel.sendAnalyticsEvents("pps_network_scan_turn_on_notification", "success", "enabled")
        mViewModel.sendUserAttributeWifiScanNotifPerm("on")
        mViewModel.sendWifiScanNotiPerEventToMoE(true)
    }
    private fun disableSettings() {
        setSettingsEnabled(false)
    }
    private fun enableSettings() {
        setSettingsEnabled(true)
    }
    private fun setSettingsEnabled(isEnabled: Boolean) {
        checkUnsafeNetwork.isEnabled = isEnabled
        checkSafeNetwork.isEnabled = isEnabled
        checkUnderAttack.isEnabled = isEnabled

        // Titles use gray_900 when editable and gray_600 when disabled.
        val textColor = ContextCompat.getColor(requireContext(), if (isEnabled) R.color.gray_900 else R.color.gray_600)
        titleUnderAttack.setTextColor(textColor)
        titleUnsafeNetwork.setTextColor(textColor)
        titleSafeNetwork.setTextColor(textColor)
    }

    /* ********** analytics ********** */
    private fun getScreenName(): String = STATUS_MAP[getStatusCode()] ?: ""
    /**
     * The checks run in order: device notifications off gives "device_notifications_disabled", the
     * master switch on gives the STATUS_MAP name of the flags, and anything else gives
     * "notifications_off". Only "device_notifications_disabled" matches a TRIGGER_MAP key here,
     * giving "automatic". The other values fall back to "manual".
     */
    private fun sendScreenAnalytics() {
        val screen = when {
            !mViewModel.isNotificationsEnabled() -> "device_notifications_disabled"
            mViewModel.isWifiNotificationsEnabled() -> getScreenName()
            else -> "notifications_off"
        }

        WifiScreenAnalytics(
            screenName = "wifi_scan_notification_settings",
            trigger = TRIGGER_MAP[screen] ?: TRIGGER_DEFAULT,
            screenDetails = screen
        ).publish()
    }
    /**
     * Counts a row only if it is both VISIBLE and checked, so hidden rows add nothing. Example:
     * unsafe and safe checked, under attack unchecked gives 4 or 1 = 5, which maps to
     * "safe_and_unsafe_network_selected".
     */
    private fun getStatusCode(): Int {
        var flags = 0
        if (viewUnsafeNetwork.isVisible && checkUnsafeNetwork.isChecked) {
            flags = flags or NOTIFICATION_UNSAFE_NETWORK_FLAG
        }
        if (viewUnderAttack.isVisible && checkUnderAttack.isChecked) {
            flags = flags or NOTIFICATION_UNDER_ATTACK_FLAG
        }
        if (viewSafeNetwork.isVisible && checkSafeNetwork.isChecked) {
            flags = flags or NOTIFICATION_SAFE_NETWORK_FLAG
        }
        return flags
    }

    // check listeners to save data
    private fun setupCheckListeners() {
        // Each listener persists just its own kind and then republishes analytics. CompoundButton
        // also calls it for programmatic isChecked changes that alter the state.
        checkSafeNetwork.setOnCheckedChangeListener { _, checked -> mViewModel.setWifiSafeNetworkNotificationsStatus(checked); sendScreenAnalytics() }
        checkUnsafeNetwork.setOnCheckedChangeListener { _, checked -> mViewModel.setWifiUnsafeNetworkNotificationsStatus(checked); sendScreenAnalytics() }
        checkUnderAttack.setOnCheckedChangeListener { _, checked -> mViewModel.setWifiUnderAttackNotificationsStatus(checked); sendScreenAnalytics() }
    }

    // show/hide notification settings
    private fun updateCheckStates() {
        checkUnsafeNetwork.isChecked = mViewModel.isWifiUnsafeNetworkNotificationsEnabled()
        checkSafeNetwork.isChecked = mViewModel.isWifiSafeNetworkNotificationsEnabled()
        checkUnderAttack.isChecked = mViewModel.isWifiUnderAttackNotificationsEnabled()
    }
    /**
     * GONE rather than INVISIBLE, so hidden rows take no layout space.
     */
    private fun Boolean.visibilityStatus() = if (this) View.VISIBLE else View.GONE
    private fun hideSettings() {
        setSettingsVisible(false)
    }
    private fun setSettingsVisible(isVisible: Boolean) {
        // Checks are reloaded from the view model before rows are shown, so they never display
        // stale values.
        if (isVisible)
            updateCheckStates()

        viewUnsafeNetwork.visibility = isVisible.visibilityStatus()
        viewSafeNetwork.visibility = isVisible.visibilityStatus()
        viewUnderAttack.visibility = isVisible.visibilityStatus()
        headerCheckBoxes.visibility = isVisible.visibilityStatus()
    }

    // setup toggle animation presentation
    private fun refreshToggle() {
        // Three states are drawn. Device notifications off gives the idle-off animation and
        // disabled rows. Master switch on gives the on animation and editable rows. Master switch
        // off gives the off animation and hidden rows. All three end by publishing analytics.
        if (!mViewModel.isNotificationsEnabled()) {
            // The `_ar` animation variants are chosen when the auto_connect_turn_on text is
            // detected as right-to-left. The same test repeats for every animation in this class.
            PPSAnimationUtil.startAnimation(
                animationSwitch,
                if (CommonPhoneUtils.isRTL(getText(R.string.auto_connect_turn_on).toString())) R.raw.toggle_off_idle_ar else R.raw.toggle_off_idle,
                0,
                4.0f,
                null
            )
            showDisabledSettings()
        } else {
            PPSAnimationUtil.startAnimation(
                animationSwitch,
                if (mViewModel.isWifiNotificationsEnabled()) {
                    if (CommonPhoneUtils.isRTL(getText(R.string.auto_connect_turn_on).toString())) R.raw.toggle_on_ar else R.raw.toggle_on
                } else {
                    if (CommonPhoneUtils.isRTL(getText(R.string.auto_connect_turn_on).toString())) R.raw.toggle_off_ar else R.raw.toggle_off
                },
                0,
                4.0f,
                null
            )
            if (mViewModel.isWifiNotificationsEnabled())
                showEnabledState()
            else
                hideSettings()
        }
        sendScreenAnalytics()
    }

    // setup toggle button
    private fun setupToggle() {
        animationSwitch.setOnClickListener {
            // While device notifications are off, clicks do nothing at all: no state change, no
            // animation and no analytics.
            if (mViewModel.isNotificationsEnabled()) {

                if (mViewModel.isWifiNotificationsEnabled()) {
                    // The new state is persisted first, so the sendScreenAnalytics call after it
                    // reads master off and reports "notifications_off".
                    disableNotifications()
                    PPSAnimationUtil.startAnimation(
                        animationSwitch,
                        if (CommonPhoneUtils.isRTL(getText(R.string.auto_connect_turn_on).toString())) R.raw.toggle_off_ar else R.raw.toggle_off,
                        0,
                        4.0f,
                        null
                    )
                    hideSettings()
                } else {
                    enableNotifications()
                    PPSAnimationUtil.startAnimation(
                        animationSwitch,
                        if (CommonPhoneUtils.isRTL(getText(R.string.auto_connect_turn_on).toString())) R.raw.toggle_on_ar else R.raw.toggle_on,
                        0,
                        4.0f,
                        null
                    )
                    // enableSettings is needed as well, because the rows may still be disabled
                    // from the device-notifications-off state.
                    showEnabledSettings()
                    enableSettings()
                }
                sendScreenAnalytics()
            }
        }
        // Checkbox listeners are attached only here, after refreshToggle has set the initial
        // checks.
        setupCheckListeners()
    }

    companion object {
        /**
         * The three single bits (1, 2, 4) combine into status codes 0 to 7.
         */
        private const val NOTIFICATION_SAFE_NETWORK_FLAG = 1
        private const val NOTIFICATION_UNDER_ATTACK_FLAG = 1 shl 1
        private const val NOTIFICATION_UNSAFE_NETWORK_FLAG = 1 shl 2
        const val TRIGGER_DEFAULT = "manual"
        
        /**
         * Has an entry for all eight bit combinations, so getScreenName's empty-string fallback is
         * not reached for codes from getStatusCode. Example: under attack plus safe gives 2 or 1 =
         * 3, which maps to "safe_and_network_attack_selected".
         */
        val STATUS_MAP: Map<Int, String> = mapOf(
            NOTIFICATION_UNSAFE_NETWORK_FLAG or NOTIFICATION_UNDER_ATTACK_FLAG or NOTIFICATION_SAFE_NETWORK_FLAG to "all_notification_types_selected",
            NOTIFICATION_UNDER_ATTACK_FLAG or NOTIFICATION_UNSAFE_NETWORK_FLAG to "unsafe_and_network_attack_selected",
            NOTIFICATION_SAFE_NETWORK_FLAG or NOTIFICATION_UNSAFE_NETWORK_FLAG to "safe_and_unsafe_network_selected",
            NOTIFICATION_UNSAFE_NETWORK_FLAG to "unsafe_network_selected",
            NOTIFICATION_UNDER_ATTACK_FLAG or NOTIFICATION_SAFE_NETWORK_FLAG to "safe_and_network_attack_selected",
            NOTIFICATION_UNDER_ATTACK_FLAG to "network_attack_selected",
            NOTIFICATION_SAFE_NETWORK_FLAG to "safe_network_selected",
            0 to "all_notification_types_unselected"
        )

        /**
         * Looked up by screen details string. Any missing key falls back to TRIGGER_DEFAULT.
         */
        val TRIGGER_MAP: Map<String, String> = mapOf(
            "wifi_scan_settings" to "settings",
            "device_notifications_disabled" to "automatic",
        )
    }
}
