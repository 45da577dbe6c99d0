/*
 * Shows a screen that asks for location permission, picks its text by Android version and routes
 * the user according to the result. Continue either opens the system permission dialog or, once
 * the stored isLocationPermissionRationalEnabled flag is set, replaces this screen with a
 * device-settings screen. Ask me later pops back and flags the previous entry as exited without
 * permission. The permission callback writes the outcome into the previous back-stack entry's
 * saved state and may set the rationale flag and the protect option. It then pops back, opens a
 * result screen or shows an error banner for five seconds. The two flow flags read from the
 * arguments in onViewCreated steer that routing.
 */
package com.zenrivio.vpn.ui.setupvpn

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.ActivityCompat
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.widget.CardView
import com.android.mcafee.widget.TextView
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.vpn.action.VPNActionAnalytics
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.analytics.VPNAnalyticsToMoE
import com.zenrivio.vpn.ui.databinding.FragmentLocationPermissionSetupScreenBinding
import com.zenrivio.vpn.ui.utils.VpnAnalyticsConstants
import com.zenrivio.vpn.ui.utils.VpnScreenAnalytics

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class LocationPermissionRequestScreen : BaseFragment() {
    @Inject
    internal lateinit var mAppStateManager: AppStateManager
    /**
     * Assigned in onCreateView, so adjustViewForChromeOS and the click handlers must only run
     * after the view exists.
     */
    private lateinit var mBinding: FragmentLocationPermissionSetupScreenBinding

    /**
     * Banner shown when the permission is denied outside the setup flow; it is hidden again by a
     * delayed task, and it stays null until onCreateView runs.
     */
    private var errorLayout: CardView? = null

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils
    /**
     * Both flags default to false and are only set from the arguments in onViewCreated. When
     * isFromVpnSetupFlow is true, a permission result just pops back. Both flags are passed as
     * strings to the device-settings URI.
     */
    private var isFromVpnSetupFlow = false
    private var isFromVpnProtectMeFlow = false

    companion object {
        private const val TRIGGER_LABEL_VPN_SETUP = "vpn_set_up"
        private const val TRIGGER_LABEL_SECURE_VPN_SETTINGS = "secure_vpn_settings"
        private const val VPN_TURN_ON_WHEN_VPN_NEED = "Turn_On_When_Vpn_Need"
        private const val VPN_WEAK_WIFI_SECURITY = "Weak_Wifi_Security"
        private const val TRIGGER_TYPE_AUTOMATIC = "automatic"
        private const val SCREEN_TYPE_DETAILS = "details"
        private const val SCREEN_TYPE_ALERT_TOAST = "alert_toast"
        private const val LOCATION_PERMISSION_GRANTED = "location_permission_granted"
        /**
         * Milliseconds the error banner stays visible before scheduleErrorLayoutHide hides it.
         */
        private const val ERROR_LAYOUT_VISIBILITY_TIME_OUT = 5000L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onCreateView, so the injected managers are ready when the
        // view and its listeners are built.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentLocationPermissionSetupScreenBinding.inflate(inflater)
        val toolbar = mBinding.toolbar.root
        val toolbarTitle = mBinding.root.findViewById<TextView>(R.id.toolbarTitle)
        toolbarTitle.text = getString(R.string.auto_connect_header)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        toolbar.setNavigationOnClickListener { navigateBack(this, it) }
        errorLayout = mBinding.errorLayout
        VpnScreenAnalytics(
            screenName = VpnAnalyticsConstants.LOCATION_PERMISSION_REQUEST,
            screenType = SCREEN_TYPE_DETAILS
        ).publish()
        // Three layouts are used. Exactly API 29 shows the new description with the more-info text
        // and hides the second paragraph and the subtitle. Above 29 shows all three with the plain
        // texts. Below 29 shows only the old description. For example, a device on API 33 takes
        // the middle branch.
        if (isAndroid10()) {
            mBinding.llNewLocationPermissionDesc.visibility = VISIBLE
            mBinding.tvLocationPermissionDesc2.visibility = GONE
            mBinding.tvLocationPermissionSubtitle.visibility = GONE
            mBinding.tvLocationPermissionDesc3.apply {
                text = toSpanned(getString(R.string.location_permission_desc3_more_info))
            }
            mBinding.ivAndroidPermissionGraphic.setImageResource(R.drawable.illo0038)

        } else if (isAndroidElevenOrLater()) {
            mBinding.llNewLocationPermissionDesc.visibility = VISIBLE
            mBinding.tvLocationPermissionDesc2.visibility = VISIBLE
            mBinding.tvLocationPermissionSubtitle.visibility = VISIBLE
            mBinding.tvLocationPermissionDesc2.apply {
                text = toSpanned(getString(R.string.location_permission_desc2))
            }
            mBinding.tvLocationPermissionDesc3.apply {
                text = toSpanned(getString(R.string.location_permission_desc3))
            }

            mBinding.ivAndroidPermissionGraphic.setImageResource(R.drawable.illo0038)
        } else {
            mBinding.llOldLocationPermissionDesc.visibility = VISIBLE
            mBinding.tvOldLocationPermissionDesc.apply {
                text = toSpanned(getString(R.string.vpn_location_permission_desc2))
            }
        }

        mBinding.btnContinue.setOnClickListener {
            onContinueClicked(this, it)
        }

        mBinding.btnAskMeLater.setOnClickListener {
            onAskMeLaterClicked(this, it)
        }

        return mBinding.root
    }

    private fun navigateBack(screen: LocationPermissionRequestScreen, view: View) {
        screen.findNavController().popBackStack()
    }
    private fun onContinueClicked(screen: LocationPermissionRequestScreen, view: View) {
        // Navigation or the permission request starts first, and the analytics trigger and event
        // are set afterwards, so they are published whichever route was taken.
        screen.navigateOrRequestPermission()
        AnalyticsUtil.trigger = TRIGGER_LABEL_VPN_SETUP
        VPNActionAnalytics(
            screenName = VpnAnalyticsConstants.LOCATION_PERMISSION_REQUEST,
            eventId = "pps_turn_on_location_permission",
            category = "vpn",
            result = "success",
            details = "enabled",
            requestType = "in_app"
        ).publish()
    }
    private fun onAskMeLaterClicked(screen: LocationPermissionRequestScreen, view: View){
        // The flag is stored on the previous entry before popping, so the screen that becomes
        // current can read it from its own saved state. If there is no previous entry, the safe
        // calls skip the write.
        screen.findNavController().previousBackStackEntry?.savedStateHandle?.set("exited_without_permission", true)

        screen.findNavController().popBackStack()
        AnalyticsUtil.trigger = TRIGGER_LABEL_VPN_SETUP
        VPNActionAnalytics(
            screenName = VpnAnalyticsConstants.LOCATION_PERMISSION_REQUEST,
            eventId = "pps_turn_on_location_permission",
            category = "vpn",
            result = "success",
            details = "disabled",
            requestType = "in_app"
        ).publish()
    }

    override fun getHeaderIdListToResizeTextViewSize() =
        listOf(R.id.tv_location_permission_title)

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustMarginAndPadding(mBinding.tvLocationPermissionTitle, margin = ViewAdjustmentUtils.Margin.Builder()
            .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt()).build())

        adjustMarginAndPadding(mBinding.btnAskMeLater, margin = ViewAdjustmentUtils.Margin.Builder()
            .setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt()).build())

        adjustMarginAndPadding(mBinding.ctaPanel, margin = ViewAdjustmentUtils.Margin.Builder()
            .setBottom(resources.getDimension(R.dimen.dimen_0dp).toInt()).build(),
            padding = ViewAdjustmentUtils.Padding.Builder().setTop(resources.getDimension(R.dimen.dimen_4dp).toInt()).build()
        )

    }

    private fun navigateOrRequestPermission() {
        // This flag is only set true by updateLocationRationalFlag, when the system no longer
        // shows the rationale. In that case Continue sends the user to the device settings instead
        // of the system dialog.
        if (mAppStateManager.isLocationPermissionRationalEnabled) {
            // redirect to the location permission device settings screen
            findNavController().popBackStack()
            AnalyticsUtil.trigger = TRIGGER_LABEL_SECURE_VPN_SETTINGS
            // This screen is popped first, so the settings screen takes its place. setPopUpTo with
            // inclusive true removes any existing copy of the settings screen before the new one
            // is pushed.
            findNavController().navigate(
                NavigationUri.URI_LOCATION_PERMISSION_DEVICE_SETTINGS_SETUP.getUri(
                    arrayOf(
                        isFromVpnSetupFlow.toString(),
                        isFromVpnProtectMeFlow.toString()
                    )
                ),
                NavOptions.Builder().setPopUpTo(
                    R.id.locationPermissionDeviceSettingsSetupScreen,
                    true
                ).build()
            )

        } else {
            // open android permission screen
            requestLocationPermission()
        }
    }

    private fun requestLocationPermission() {
        // The request code 1006 is what onRequestPermissionsResult matches on. The permission set
        // comes from PermissionUtils.
        requestPermissions(mPermissionUtils.getLocationPermissions(), 1006)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results for other request codes, and empty grantResults, are ignored entirely, so no
        // state, navigation or analytics change.
        if (requestCode == 1006) {
            if (grantResults.isNotEmpty()) {
                // SMB users without a protect option (or with the on-demand one) switch to weak Wi-Fi protection
                if(mPermissionUtils.isLocationPermissionEnabled() && mAppStateManager.vpnSetupComplete && mAppStateManager.isSmbSubscription &&
                    (mAppStateManager.vpnProtectSettingSelectedOption.isEmpty() || mAppStateManager.vpnProtectSettingSelectedOption == VPN_TURN_ON_WHEN_VPN_NEED)){
                    mAppStateManager.vpnProtectSettingSelectedOption = VPN_WEAK_WIFI_SECURITY
                }
                // The grant state is read again from PermissionUtils rather than from
                // grantResults, and that value drives both the stored result and the routing.
                val permGranted = isLocationPermissionGranted()
                // This is written before any popBackStack, so previousBackStackEntry still refers
                // to the screen that opened this one.
                saveLocationPermissionResult(permGranted)
                handleDeniedPermission(grantResults, permGranted)
                // Routing: the setup flow always just pops back. Otherwise a grant pops back and
                // opens the result screen, and a denial keeps this screen and shows the banner.
                if (isFromVpnSetupFlow) {
                    findNavController().popBackStack()
                }else if (permGranted) {
                    findNavController().popBackStack()
                    findNavController().navigate(NavigationUri.LOCATION_PERMISSION_RESULT_SCREEN.getUri())
                } else {
                    showLocationPermissionAlert()
                }
                // This is published for every non-empty result, whether the permission was granted
                // or denied.
                VPNAnalyticsToMoE(
                    VpnAnalyticsConstants.VPN_AUTO_CONNECT_SETUP_COMPLETE,
                    AnalyticsUtils.getAdvancePlusPlanCohortValue(
                        mAppStateManager.mcafeePlusAdvancePlanSplitTreatment,
                        mAppStateManager.isExistingUser
                    )
                ).publish()
            }
        }
    }

    private fun isLocationPermissionGranted(): Boolean {
        return mPermissionUtils.isLocationPermissionEnabled()
    }

    private fun saveLocationPermissionResult(permGranted: Boolean) {
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            LOCATION_PERMISSION_GRANTED,
            permGranted
        )
    }

    private fun handleDeniedPermission(grantResults: IntArray, permGranted: Boolean) {
        if (isAndroid10()) {
            // On API 29 only the entry at index 2 of grantResults decides whether the flag is
            // updated. On other versions the overall permGranted value decides.
            if (grantResults[2] !=
                PackageManager.PERMISSION_GRANTED
            ) {
                updateLocationRationalFlag()
            }
        } else {
            if (!permGranted) {
                updateLocationRationalFlag()
            }
        }
    }

    private fun updateLocationRationalFlag() {
        // shouldShowRequestPermissionRationale returns false when the system will not explain the
        // permission again, for example after the user chose not to be asked again. Only then is
        // the flag raised. The shown code never resets it.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                mPermissionUtils.getLocationPermissionFOrRational()
            )
        ) {
            mAppStateManager.isLocationPermissionRationalEnabled = true
        }
    }

    private fun showLocationPermissionAlert() {
        errorLayout?.visibility = VISIBLE
        VpnScreenAnalytics(
            screenName = VpnAnalyticsConstants.LOCATION_PERMISSION_ALERT,
            trigger = TRIGGER_TYPE_AUTOMATIC,
            screenType = SCREEN_TYPE_ALERT_TOAST
        ).publish()
        scheduleErrorLayoutHide()
    }

    private fun scheduleErrorLayoutHide() {
        // The Handler binds to the calling thread's looper. This method is reached from the
        // permission callback, so the hide runs on that thread after
        // ERROR_LAYOUT_VISIBILITY_TIME_OUT, which is 5000 ms.
        val handler = Handler()
        handler.postDelayed({
            hideErrorLayout(this)
        }, ERROR_LAYOUT_VISIBILITY_TIME_OUT)
    }

    private fun hideErrorLayout(screen: LocationPermissionRequestScreen) {
        screen.errorLayout?.let { if (it.visibility == VISIBLE) VISIBLE else GONE }
        // The banner is hidden unconditionally when the delay ends.
        screen.errorLayout?.visibility = GONE
    }

    private fun toSpanned(value: String): Spanned {
        // Legacy mode separates block-level HTML elements with blank lines, and the resulting
        // spans keep the markup in the string resources as styled text.
        return Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, both flow flags stay false, so a grant opens the result screen.
        arguments?.let {
            isFromVpnSetupFlow = it.getBoolean("isFromVPNSetupFlow", false)
            isFromVpnProtectMeFlow = it.getBoolean("isFromVPNProtectMeFlow", false)
        }
    }
    private fun isAndroid10(): Boolean {
        // This is true only on API 29 exactly, which selects the API 29 layout and the index-2
        // grant check.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
    }

    private fun isAndroidElevenOrLater(): Boolean {
        // This is true only for API 30 and above, so API 29 and older never take the middle layout
        // branch.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.Q
    }

}
