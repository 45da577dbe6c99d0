/*
 * Shows the VPN "when to connect" settings list and keeps the chosen option in a view model,
 * redrawing the list adapter whenever the view model's vpnSettingSelectedOption LiveData emits. A
 * click goes through vpnProtectSettingsItemClick; options gated by location permission
 * ("Weak_Wifi_Security" always, "All_The_Time_VPN" on Android Q and later) go through
 * applyVpnSetting, which either records the choice or navigates to a permission screen. The
 * permission outcome is picked up in two places: a "location_permission_granted" flag in the back
 * stack entry's saved state, handled by onLocationPermissionResult, and a recheck in onResume
 * driven by lastClickedSettingId. Every accepted change publishes setting and VPN status
 * analytics.
 */
package com.zenrivio.vpn.ui.home

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.widget.TextView
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.adapter.VpnProtectMeSettingsListAdapter
import com.zenrivio.vpn.ui.databinding.FragmentVpnProtectSettingsBinding
import com.zenrivio.vpn.ui.events.LocationPermissionCardEvent
import com.zenrivio.vpn.ui.utils.VpnScreenAnalytics
import com.zenrivio.vpn.ui.viewmodel.VpnProtectMeSettingModel
import com.zenrivio.vpn.ui.viewmodel.VpnProtectMeSettingViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Settings screen that is also the list adapter's click listener, so item taps arrive in
 * vpnProtectSettingsItemClick.
 */
class VpnProtectMeSettingFragment : BaseFragment(),
    VpnProtectMeSettingsListAdapter.OnVpnProtectSettingItemListener {

    private lateinit var mBinding: FragmentVpnProtectSettingsBinding

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var mPermissionUtils : PermissionUtils

    private lateinit var mSettingViewModel: VpnProtectMeSettingViewModel
    private lateinit var notificationSettingsItemsListAdapter : VpnProtectMeSettingsListAdapter

    @Inject
    lateinit var mAppStateManager: AppStateManager
    /**
     * Id of the most recently clicked item, stored even when the click did not change the
     * selection. onResume and onLocationPermissionResult read it after a return from the
     * permission screens; while it is empty, onResume takes the plain restore path.
     */
    private var lastClickedSettingId = ""
    companion object {
        private val TAG = VpnProtectFeaturesSheet::class.java.toString()

        fun getTAG() = TAG
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.screenTitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the factory is read on the next line; otherwise the lateinit
        // viewModelFactory throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        // Scoped to this fragment, so the stored selection outlives view recreation and
        // configuration changes.
        mSettingViewModel = ViewModelProvider(this, viewModelFactory)
            .get(VpnProtectMeSettingViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initView reads mBinding and mSettingViewModel, so it must run after this inflate and
        // after onCreate has created the view model.
        mBinding = FragmentVpnProtectSettingsBinding.inflate(inflater)
        initView()
        return mBinding.root
    }

    private var weakWifiSelected: Boolean = false

    private fun initView() {
        val toolbar = mBinding.toolbar.root
        val title = mBinding.root.findViewById<TextView>(R.id.toolbarTitle)
        toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_black)
            setNavigationContentDescription(getString(R.string.go_back))
            title.text = getString(R.string.vpn_setting_title_text)
            setNavigationOnClickListener {
                navigateBack(this@VpnProtectMeSettingFragment,it)
            }
        }
        // Normalises the stored selection. An empty value becomes "Weak_Wifi_Security" with
        // location permission, otherwise "Turn_On_When_Vpn_Need". A stored value on Q or later
        // without permission is forced to "Turn_On_When_Vpn_Need"; for example, "All_The_Time_VPN"
        // on API 30 with permission revoked. Below Q a stored value is kept as it is.
        var defaultSelectedOption = mSettingViewModel.vpnProtectSettingSelectedOption
        if (defaultSelectedOption.isEmpty()){
            defaultSelectedOption = if (mPermissionUtils.isLocationPermissionEnabled()) {
                "Weak_Wifi_Security"
            } else {
                "Turn_On_When_Vpn_Need"
            }
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !mPermissionUtils.isLocationPermissionEnabled() ){
            defaultSelectedOption = "Turn_On_When_Vpn_Need"
        }
        // Writes the normalised value back so that later click comparisons in isSelectionChanged
        // use it.
        mSettingViewModel.vpnProtectSettingSelectedOption = defaultSelectedOption
        mBinding.vpnProtectsSettingList.apply {
            layoutManager =  LinearLayoutManager(activity)
            notificationSettingsItemsListAdapter = VpnProtectMeSettingsListAdapter(defaultSelectedOption,
                this@VpnProtectMeSettingFragment,viewAdjustmentHandler,this@VpnProtectMeSettingFragment.context)
            setHasFixedSize(true)
            adapter = notificationSettingsItemsListAdapter
            notificationSettingsItemsListAdapter.setProtectMeSettingListItems(mSettingViewModel.getProtectMeSettingsListData(),defaultSelectedOption)
        }
        val vpnScreenAnalytics = VpnScreenAnalytics(
            category = "setting",
            trigger = "manual",
            screenName = "settings_secure_vpn_when_to_connect",
            screenType = "menu",
            screenDetails = mSettingViewModel.screenDetails
        )
        // A screen-view event is published each time the view is created, not once per fragment
        // instance.
        vpnScreenAnalytics.publish()
        // Tied to viewLifecycleOwner, so the observer goes away with the view. Each emission
        // rebuilds the list from the view model's data with the emitted option as the selection.
        mSettingViewModel.vpnSettingSelectedOption.observe(viewLifecycleOwner) { data ->
            notificationSettingsItemsListAdapter.setProtectMeSettingListItems(mSettingViewModel.getProtectMeSettingsListData(),data)
        }
    }

    private fun navigateBack(fragment: VpnProtectMeSettingFragment, it: View) {
        fragment.findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The permission result is read from the current entry's saved state; if there is no
        // current entry, nothing is observed.
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        savedStateHandle?.getLiveData<Boolean>("location_permission_granted")?.observe(viewLifecycleOwner) {
                permissionGranted -> onLocationPermissionResult(permissionGranted)
                // Removing the key after handling stops the LiveData from delivering the same
                // result again when the view is next created.
                savedStateHandle?.remove<Boolean>("location_permission_granted")
        }
    }

    override fun vpnProtectSettingsItemClick(item: VpnProtectMeSettingModel) {
        // Recorded before the change check, so a repeated tap on the selected option still updates
        // the id that onResume inspects.
        lastClickedSettingId = item.vpnProtectSettingId

        // Compares ids ignoring case; tapping the option that is already selected returns without
        // sending analytics.
        if (!isSelectionChanged(item)) {
            return
        }

        // An id not matched here only updates lastClickedSettingId.
        when (item.vpnProtectSettingId) {
            "Weak_Wifi_Security" -> {
                weakWifiSelected = true
                applyVpnSetting("Weak_Wifi_Security")
            }
            "All_The_Time_VPN" -> {
                // Only from Q onward does this option need location permission; below Q it is
                // applied directly with "auto" status.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    applyVpnSetting("All_The_Time_VPN")
                } else {
                    weakWifiSelected = false
                    mSettingViewModel.vpnProtectSettingSelectedOption = "All_The_Time_VPN"
                    sendSettingEvent("pps_setting")
                    sendVpnStatusAnalytics("auto")
                }
            }
            "Turn_On_When_Vpn_Need" -> {
                weakWifiSelected = false
                mSettingViewModel.vpnProtectSettingSelectedOption = "Turn_On_When_Vpn_Need"
                sendSettingEvent("pps_setting")
                sendVpnStatusAnalytics("manual")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fills an empty selection with the same permission-based default as initView, but without
        // the Q check that initView applies to non-empty values.
        var savedSelection = mSettingViewModel.vpnProtectSettingSelectedOption
        if (savedSelection.isEmpty()) {
            savedSelection = if (mPermissionUtils.isLocationPermissionEnabled()) {
                "Weak_Wifi_Security"
            } else {
                "Turn_On_When_Vpn_Need"
            }
            mSettingViewModel.vpnProtectSettingSelectedOption = savedSelection
        }

        val lastClicked = lastClickedSettingId
        // True when the last click was neither location-gated option, including when nothing has
        // been clicked yet.
        val shouldRestore = !lastClicked.contentEquals("Weak_Wifi_Security") &&
            !lastClicked.contentEquals("All_The_Time_VPN")

        // Returning from the permission screens lands here: a click on either location-gated
        // option is kept only if permission is now granted (or, below Q, for "All_The_Time_VPN"),
        // otherwise the selection falls back to "Turn_On_When_Vpn_Need".
        if (shouldRestore) {
            // Rewrites the stored selection unchanged, or the default filled in above.
            updateSelectedOption(savedSelection)
        } else if (lastClicked.contentEquals("Weak_Wifi_Security") ||
            lastClicked.contentEquals("All_The_Time_VPN")
        ) {
            // For example, a last click on "All_The_Time_VPN" without permission is kept on API 28
            // but becomes "Turn_On_When_Vpn_Need" on API 30.
            if (mPermissionUtils.isLocationPermissionEnabled() ||
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && lastClicked.contentEquals("All_The_Time_VPN"))) {
                updateSelectedOption(lastClicked)
            } else {
                updateSelectedOption("Turn_On_When_Vpn_Need")
            }
        }
    }


    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    /**
     * Only sets the view model property; the list is redrawn only through the observers and
     * adapter calls elsewhere in this class.
     */
    private fun updateSelectedOption(optionId: String) {
        mSettingViewModel.vpnProtectSettingSelectedOption = optionId
    }

    private fun isSelectionChanged(vpnProtectSettingItem: VpnProtectMeSettingModel) : Boolean{
       return !mSettingViewModel.vpnProtectSettingSelectedOption.equals(vpnProtectSettingItem.vpnProtectSettingId,ignoreCase = true)
    }

    /**
     * With permission, any option other than "All_The_Time_VPN" is stored as "Weak_Wifi_Security".
     * Without permission the stored selection is left unchanged and the user is sent to a
     * permission screen; the choice is applied later by onLocationPermissionResult or onResume.
     */
    private fun applyVpnSetting(option: String) {
        val hasLocationPermission = mPermissionUtils.isLocationPermissionEnabled()
        if (hasLocationPermission) {
            sendSettingEvent("pps_setting")

            when (option) {
                "All_The_Time_VPN" -> {
                    mSettingViewModel.vpnProtectSettingSelectedOption = "All_The_Time_VPN"
                    sendVpnStatusAnalytics("auto")
                }
                else -> {
                    mSettingViewModel.vpnProtectSettingSelectedOption = "Weak_Wifi_Security"
                    sendVpnStatusAnalytics("weak_wifi_security")
                }
            }
        } else if (!mPermissionUtils.isLocationPermissionEnabled()) {
            AnalyticsUtil.trigger = "secure_vpn_settings"
            // The app-state flag picks the device settings setup screen over the in-app request
            // screen. popUpTo with inclusive true first removes any earlier copy of the setup
            // screen from the back stack, so repeated taps do not stack copies.
            if (mAppStateManager.isLocationPermissionRationalEnabled) {
                val navOptions = NavOptions.Builder().setPopUpTo(R.id.locationPermissionDeviceSettingsSetupScreen,true,false).build()
                findNavController().navigate(
                    NavigationUri.URI_LOCATION_PERMISSION_DEVICE_SETTINGS_SETUP.getUri(
                        "false", "true"
                    ), navOptions
                )
            } else {
                findNavController().navigate(
                    NavigationUri.LOCATION_PERMISSION_REQUEST_SCREEN.getUri(
                        "false", "true"
                    )
                )
            }
        }
    }

    /**
     * Called with the flag that the permission flow leaves in this entry's saved state.
     */
    private fun onLocationPermissionResult(permGranted: Boolean ) {
        if (permGranted) {
            LocationPermissionCardEvent().publish()
            sendLocationPermissionAnalytics("enable")
            // Applies whichever option was last clicked, which may be "All_The_Time_VPN", and
            // the status analytics below report the status matching that option.
            mSettingViewModel.vpnProtectSettingSelectedOption = lastClickedSettingId
            notificationSettingsItemsListAdapter.setProtectMeSettingListItems(mSettingViewModel.getProtectMeSettingsListData(),
                mSettingViewModel.vpnProtectSettingSelectedOption)
            sendSettingEvent("pps_setting")
            sendVpnStatusAnalytics(if (lastClickedSettingId == "All_The_Time_VPN") "auto" else "weak_wifi_security")
        } else {
            sendLocationPermissionAnalytics("disable")
            // On denial only the list is redrawn; the view model's selection keeps its prior
            // value.
            notificationSettingsItemsListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Uses the same string as event, id and action. Every other field is fixed except hit_label_1,
     * which carries the view model's screenDetails.
     */
    private fun sendSettingEvent(eventType: String) {
        val analyticsEvent = HashMap<String, Any>()
        analyticsEvent["event"] = eventType
        analyticsEvent["hit_event_id"] = eventType
        analyticsEvent["hit_feature"] = "life_cycle"
        analyticsEvent["hit_category_0"] = "setting"
        analyticsEvent["hit_action"] = eventType
        analyticsEvent["hit_screen"] = "settings_secure_vpn_when_to_connect"
        analyticsEvent["hit_trigger"] = "vpn_preferences"
        analyticsEvent["hit_engagement_interactive"] = 1
        analyticsEvent["hit_label_0"] = "manual"
        analyticsEvent["hit_label_1"] = mSettingViewModel.screenDetails
        analyticsEvent["hit_label_2"] = "manual_request"
        SendAnalyticsEvent(analyticsEvent).publish()
    }

    /**
     * Publishes the permission state, "enable" or "disable", with an empty userAttribute value.
     */
    private fun sendLocationPermissionAnalytics(status: String) {
        val analyticsEvent = HashMap<String, Any>()
        analyticsEvent["userAttribute"] = ""
        analyticsEvent["product_location_permission"] = status
        SendAnalyticsEvent(analyticsEvent).publish()
    }

    /**
     * Publishes two events. The first carries the status string; the second carries a boolean that
     * is true only for "auto", so "manual" and "weak_wifi_security" both give false.
     */
    private fun sendVpnStatusAnalytics(status: String) {
        val userAttributeToGoogle = HashMap<String, Any>()
        userAttributeToGoogle["userAttribute"] = "userAttribute"
        userAttributeToGoogle["product_vpn_status"] = status
        SendAnalyticsEvent(userAttributeToGoogle).publish()

        val userAttributeToMoE = HashMap<String, Any>()
        userAttributeToMoE["userAttributeToMoE"] = ""
        userAttributeToMoE["VPN_Auto_Status"] = status == "auto"
        SendAnalyticsEvent(userAttributeToMoE).publish()
    }
}
