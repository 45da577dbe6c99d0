/*
 * Shows the screen after VPN setup completes and offers auto-connect setup, which needs location
 * permission. onCreate publishes the setup-complete and connected analytics once per fragment
 * creation, and onCreateView picks one of two layouts from the current location-permission state.
 * onViewCreated watches the back stack entry's savedStateHandle for results from the permission
 * screens and passes them to updateAutoConnectUi. The click handlers for setupAutoConnect and
 * mayBeLater choose their action from the button's current text, so the relabelling in
 * updateAutoConnectUi also changes what those buttons do. mBinding is assigned only in
 * onCreateView, so every helper that touches views must run after it.
 */
package com.zenrivio.vpn.ui.setupvpn

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.common.event.EventShowProtectionScoreSuccessScreen
import com.android.mcafee.common.event.EventSyncProtectionScore
import com.android.mcafee.common.event.VPNBandwidthExpiredEvent
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.widget.MaterialButton
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.vpn.action.VPNActionAnalytics
import com.zenrivio.vpn.action.VPNMoEActionAnalytics
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.analytics.VPNAnalyticsToMoE
import com.zenrivio.vpn.ui.databinding.FragmentVpnSetupSuccessScreenBinding
import com.zenrivio.vpn.ui.events.LocationPermissionCardEvent
import com.zenrivio.vpn.ui.utils.VpnAnalyticsConstants
import com.zenrivio.vpn.ui.utils.VpnScreenAnalytics
import com.zenrivio.vpn.ui.viewmodel.VpnSetupSuccessScreenViewModel
import dagger.android.support.AndroidSupportInjection
import java.util.HashMap
import javax.inject.Inject

class VpnSetupSuccessScreen : BaseFragment() {
    @Inject
    lateinit var mFeatureManager: FeatureManager

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mAppStateManager: AppStateManager

    private lateinit var mBinding: FragmentVpnSetupSuccessScreenBinding
    private lateinit var mViewModel: VpnSetupSuccessScreenViewModel

    /**
     * Gives the base fragment the title view textView11 as the only header id it handles.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.textView11)
    }

    /**
     * Reads mBinding, so it only works once onCreateView has assigned it; reading the lateinit
     * property earlier throws UninitializedPropertyAccessException.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(mBinding.imageView10)
        adjustMarginAndPadding(
            mBinding.locationPermissionDesc,
            ViewAdjustmentUtils.Margin.Builder()
                .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
                .build()
        )
        adjustMarginAndPadding(mBinding.mayBeLater, 0, R.dimen.dimen_4dp)
        adjustMarginAndPadding(
            mBinding.gotIt, 0, getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)
        )
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the ViewModelProvider call, because viewModelFactory is a
        // lateinit field filled by the injector.
        AndroidSupportInjection.inject(this)
        mViewModel = ViewModelProvider(this, viewModelFactory).get(VpnSetupSuccessScreenViewModel::class.java)
        // hitCategory1 carries "protection_score" only when the view model reports the feature as
        // enabled; otherwise it stays empty.
        var protectionScore = ""
        if (mViewModel.isFeatureEnabled(Feature.PROTECTION_SCORE)) {
            protectionScore = "protection_score"
        }
        VPNActionAnalytics(
            VpnAnalyticsConstants.SETUP_COMPLETE,
            VpnAnalyticsConstants.PPS_VPN_SETUP_COMPLETE,
            hitCategory1 = protectionScore,
            result = VpnAnalyticsConstants.SUCCESS,
            details = "setup_complete"
        ).publish()
        // AnalyticsUtil.trigger is shared state, and openLocationPermissionSettings later
        // overwrites it with "vpn_set_up", so events after that point see the new trigger.
        AnalyticsUtil.trigger = "manual"
        val currentCountryName: String = mViewModel.getCurrentCountryName()
        val connectedCountryName: String = mViewModel.getConnectedCountryName()
        VPNActionAnalytics(
                VpnAnalyticsConstants.SETUP_COMPLETE, VpnAnalyticsConstants.PPS_VPN_CONNECTED, feature = VpnAnalyticsConstants.SECURITY, hitCategory1 = protectionScore,
                result = VpnAnalyticsConstants.SUCCESS, requestType = "", engagementInteractive = 0, details = "on",
                currentCountryName = currentCountryName, connectedCountryName = connectedCountryName
            ).publish()
        // The cohort comes from the plan split treatment and the existing-user flag, and the same
        // calculation is repeated for the auto-connect MoE event.
        val cohortValue = AnalyticsUtils.getAdvancePlusPlanCohortValue(
            mAppStateManager.mcafeePlusAdvancePlanSplitTreatment, mAppStateManager.isExistingUser
        )
        VPNMoEActionAnalytics("pps_screen_event_vpn_setup_complete", cohortValue).publish()
        publishManualSetupAnalytics()
        // This block runs on every onCreate, including when the fragment is recreated, so these
        // events can be sent more than once per setup.
        mViewModel.sendWeakWifiToSMBServer()
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentVpnSetupSuccessScreenBinding.inflate(inflater)
        // This button goes home whatever its label is, whether "sounds good" from the granted
        // branch or "got it" from updateAutoConnectUi.
        mBinding.gotIt.setOnClickListener {
            navigateToHome()
        }
        setupToolbar(resources.getString(R.string.vpn_error_screen_title))
        val bandWidth = mFeatureManager.getLimit(Feature.VPN)
        // Only a limit of exactly -1 suppresses the event. For example, a limit of 500 gives 500
        // != -1, so the event is published, and a null limit publishes it too.
        if (bandWidth == null || bandWidth.toInt() != -1) {
            VPNBandwidthExpiredEvent().publish()
        }
        // With permission already granted, the card is hidden and the description and gotIt are
        // shown. Otherwise the card is shown and gotIt keeps its layout visibility.
        if (mPermissionUtils.isLocationPermissionEnabled()) {
            mBinding.textView13.visibility = View.VISIBLE
            mBinding.gotIt.visibility = View.VISIBLE
            mBinding.gotIt.setText(toSpanned(resources.getString(R.string.sounds_good)))
            mBinding.textView11.setText(toSpanned(resources.getString(R.string.vpn_success_screen_title2)))
            mBinding.textView13.setText(toSpanned(resources.getString(R.string.vpn_success_screen_desc3)))
            mBinding.locationPermissionLayout.visibility = View.GONE
        } else {
            mBinding.textView13.visibility = View.GONE
            mBinding.locationPermissionLayout.visibility = View.VISIBLE
        }
        mBinding.setupAutoConnect.setOnClickListener {
            // The action depends on the label. The auto_connect label opens the protect-me
            // settings, and the label that updateAutoConnectUi(false) sets sends the user home.
            // Any other label does nothing.
            if ((it as MaterialButton).getText() == resources.getString(R.string.auto_connect)) {
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_vpnSetupSuccessScreen_to_VpnProtectMeSettingFragment,
                    R.id.VpnProtectMeSettingFragment
                )
            } else if ((it).getText() == resources.getString(R.string.vpn_learn_more_disable_auto_connect)) {
                navigateToHome()
            }
        }
        mBinding.mayBeLater.setOnClickListener {
            val text: CharSequence = (it as MaterialButton).getText()
            // may_be_later goes home. The auto_connect_set_up label, set only by
            // updateAutoConnectUi(false), starts the permission flow instead.
            if (text == getString(R.string.may_be_later)) {
                navigateToHome()
            } else if (text == getString(R.string.auto_connect_set_up)) {
                openLocationPermissionSettings()
            }
        }
        return mBinding.root
    }

    override fun onResume() {
        // The celebration needs the feature to be visible and enabled and not yet shown.
        // setCelebrationShown runs after the events are published, so later resumes skip the
        // block.
        if (isProtectionScoreVisible()) {
            if (mViewModel.isCelebrationNotShown()) {
                if (isProtectionScoreEnabled()) {
                    EventSyncProtectionScore().publish()
                    mViewModel.sendCelebrationAnalyticsEvent()
                    EventShowProtectionScoreSuccessScreen().publish()
                    mViewModel.setCelebrationShown()
                }
            }
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Published every time the view is created, so returning to this screen reports it again.
        VpnScreenAnalytics(
            screenName = VpnAnalyticsConstants.SETUP_COMPLETE, screenFlow = "progress"
        ).publish()
        if (isProtectionScoreVisible()) {
            if (isProtectionScoreEnabled()) {
                mViewModel.sendVPNCompletedProtectionScoreEvent()
            }
        }
        mViewModel.setVpnConnected(true)
        // The permission screens write their results into this entry's savedStateHandle. LiveData
        // gives the latest value to a new observer, so a result stored before the view is
        // recreated is applied again. Using viewLifecycleOwner removes the observer when the view
        // is destroyed.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
            "location_permission_granted"
        )?.observe(viewLifecycleOwner) { permGranted: Boolean ->
            updateAutoConnectUi(permGranted)
        }
        // Any value, true or false, leads home, because the observer ignores what it receives.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
            "exited_without_permission"
        )?.observe(viewLifecycleOwner) {
            navigateToHome()
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, so the next screen's load time is measured from the moment this
        // screen leaves view.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    private fun openLocationPermissionSettings() {
        // Does nothing when permission is already granted, which can happen if it was enabled
        // while the card was still showing.
        if (!mPermissionUtils.isLocationPermissionEnabled()) {
            AnalyticsUtil.trigger = "vpn_set_up"
            // The rationale flag picks the device-settings screen or the direct request screen.
            // The inclusive popUpTo removes any existing device-settings entry first, so it is not
            // stacked twice.
            if (mAppStateManager.isLocationPermissionRationalEnabled) {
                val options: NavOptions = NavOptions.Builder().setPopUpTo(
                    R.id.locationPermissionDeviceSettingsSetupScreen, true, false
                ).build()
                findNavController().navigate(
                    NavigationUri.URI_LOCATION_PERMISSION_DEVICE_SETTINGS_SETUP.getUri(
                        "true", "false"
                    ), options
                )
            } else {
                findNavController().navigate(
                    NavigationUri.LOCATION_PERMISSION_REQUEST_SCREEN.getUri(
                        "true",
                        "true"
                    )
                )
            }
        }
    }

    /**
     * When permission is granted, this publishes the card event and the "enable" attribute and
     * switches the screen to the auto-connect confirmation with the card hidden. When it is
     * denied, it reports "disable", shows the card with failure text and relabels both card
     * buttons, which switches their click handlers to the home and retry actions.
     */
    private fun updateAutoConnectUi(permGranted: Boolean) {
        if (permGranted) {
            LocationPermissionCardEvent().publish()
            publishLocationPermissionAnalytics("enable")
            setupToolbar(resources.getString(R.string.auto_connect))
            mBinding.textView11.setText(toSpanned(resources.getString(R.string.vpn_success_screen_title3)))
            mBinding.textView13.setText(toSpanned(resources.getString(R.string.vpn_success_screen_desc2)))
            mBinding.gotIt.setText(toSpanned(resources.getString(R.string.vpn_success_got_it)))
            mBinding.gotIt.setVisibility(View.VISIBLE)
            VpnScreenAnalytics(
                trigger = "automatic",
                screenName = VpnAnalyticsConstants.SETUP_AUTO_CONNECT_ENABLED,
                screenFlow = "confirmation"
            ).publish()
            mBinding.locationPermissionLayout.visibility = View.GONE

            VPNAnalyticsToMoE(
                VpnAnalyticsConstants.VPN_AUTO_CONNECT_SETUP_COMPLETE,
                AnalyticsUtils.getAdvancePlusPlanCohortValue(
                    mAppStateManager.mcafeePlusAdvancePlanSplitTreatment,
                    mAppStateManager.isExistingUser
                )
            ).publish()
        } else {
            publishLocationPermissionAnalytics("disable")
            mBinding.textView13.visibility = View.GONE
            setupToolbar(resources.getString(R.string.set_up_vpn))
            mBinding.textView11.setText(toSpanned(resources.getString(R.string.vpn_success_screen_title5)))
            mBinding.locationPermissionLayout.visibility = View.VISIBLE
            mBinding.locationPermissionTitle.setText(
                toSpanned(
                    resources.getString(
                        R.string.vpn_success_auto_connect_failure_title
                    )
                )
            )
            mBinding.locationPermissionDesc.setText(toSpanned(resources.getString(R.string.vpn_setup_confirmation_desc_loc_disabled)))
            mBinding.setupAutoConnect.setText(resources.getString(R.string.vpn_learn_more_disable_auto_connect))
            mBinding.mayBeLater.setText(resources.getString(R.string.auto_connect_set_up))
            VpnScreenAnalytics(
                trigger = "automatic",
                screenName = VpnAnalyticsConstants.SETUP_AUTO_CONNECT_DISBALED,
                screenFlow = "confirmation"
            ).publish()
        }
    }

    /**
     * String resources are parsed as HTML in legacy mode, so any markup in them shows as formatted
     * text rather than literal tags.
     */
    private fun toSpanned(shortInfo: String): Spanned {
        return HtmlCompat.fromHtml(
            shortInfo,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    private fun isProtectionScoreEnabled(): Boolean {
        // Only the first element of the returned pair is used.
        return mFeatureManager.isFeatureEnabled(Feature.PROTECTION_SCORE).first
    }

    private fun isProtectionScoreVisible(): Boolean {
        return mFeatureManager.isFeatureVisible(Feature.PROTECTION_SCORE)
    }

    /**
     * Pops back to vpn_ui_nav_graph without removing the graph itself, then lets
     * HomeScreenNavigationHelper open home with "DEFAULT". Every exit from this screen, including
     * the toolbar arrow, ends here.
     */
    private fun navigateToHome() {
        val builder: NavOptions.Builder = NavOptions.Builder()
        val options: NavOptions = builder.setPopUpTo(R.id.vpn_ui_nav_graph, false, false).build()

        HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
            findNavController(),
            "DEFAULT",
            options
        )
    }

    private fun publishLocationPermissionAnalytics(locationPermissionStatus: String) {
        // userAttribute is always sent empty, and only the permission status changes between the
        // "enable" and "disable" calls.
        val dataInfo: MutableMap<String, Any> = HashMap()
        dataInfo["userAttribute"] = ""
        dataInfo["product_location_permission"] = locationPermissionStatus
        SendAnalyticsEvent(dataInfo).publish()
    }

    private fun publishManualSetupAnalytics() {
        // Marks setup as done and manual; it is sent from onCreate only, not from the auto-connect
        // path.
        val dataInfo: MutableMap<String, Any> = HashMap()
        dataInfo["userAttribute"] = ""
        dataInfo["product_vpn_setup_status"] = "done"
        dataInfo["product_vpn_status"] = "manual"
        SendAnalyticsEvent(dataInfo).publish()
    }

    /**
     * Called from onCreateView and updateAutoConnectUi, so it needs mBinding to be set. The back
     * arrow goes home instead of popping one entry, which skips the setup screens behind this one.
     */
    private fun setupToolbar(title: String) {
        val toolbar = mBinding.toolbar.root
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(resources.getString(R.string.go_back))
        (mBinding.root.findViewById<com.android.mcafee.widget.TextView>(R.id.toolbarTitle)).text =
            title
        toolbar.setNavigationOnClickListener { this.navigateToHome() }
    }
}
