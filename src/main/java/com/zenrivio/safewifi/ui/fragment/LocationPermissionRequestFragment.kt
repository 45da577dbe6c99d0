/*
 * Shows the location permission screen for Wi-Fi scan setup, picks its text and graphic by Android
 * version, and asks for location permissions when Continue is tapped. Once the stored rationale
 * flag is set, Continue opens a reminder screen instead of the system dialog; markRationaleShown
 * sets that flag after a denial when the system no longer offers a rationale. A grant either
 * returns to the caller in the WIFI_SETTING flow or shows a loader for 5.5 seconds before opening
 * the scan screen. A denial shows an error card that hides itself after 5 seconds.
 */
package com.zenrivio.safewifi.ui.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.android.mcafee.common.utils.FlowType
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.widget.CardView
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.RelativeLayout
import com.android.mcafee.widget.TextView
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.analytics.WifiEventAnalytics
import com.zenrivio.safewifi.ui.analytics.WifiScreenAnalytics
import com.zenrivio.safewifi.ui.databinding.FragmentWifiLocationPermissionSetupScreenBinding
import com.zenrivio.safewifi.ui.events.WifiInitEvent
import com.zenrivio.safewifi.ui.utils.WifiUtils

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import unnamed.PPSAnimationUtil

/**
 * <pre>
 * This class displays location permission screen.
 * </pre>
 */
class LocationPermissionRequestFragment : BaseFragment() {

    /**
     * Bound in onCreateView, so every use of it, including adjustViewForChromeOS, needs the view
     * to be inflated first.
     */
    private lateinit var mBinding: FragmentWifiLocationPermissionSetupScreenBinding

    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    /**
     * Read from the flow_type argument and empty when that is absent; it is compared with
     * FlowType.WIFI_SETTING.name to choose between going back to the caller and moving on to the
     * scan screen.
     */
    private var flowType: String = ""
    /**
     * Nullable, and every access uses a safe call, so showPermissionError and the delayed hide do
     * nothing while it is unset.
     */
    private var errorLayout: CardView? = null
    /**
     * Along with containerView and ctaPanel, it is assigned at the end of onCreateView;
     * showLoading and showContent throw if they run before that.
     */
    private lateinit var mImgPageLoad: LottieAnimationView
    private lateinit var containerView: ScrollView
    private lateinit var ctaPanel: LinearLayout

    /**
     * Swaps the screen content and buttons for the loader and loops its animation until
     * showContent cancels it.
     */
    private fun showLoading() {
        mImgPageLoad.visibility = View.VISIBLE
        containerView.visibility = View.GONE
        ctaPanel.visibility = View.GONE
        PPSAnimationUtil.startAnimation(mImgPageLoad, R.raw.progress_ring_loader, LottieDrawable.INFINITE, 1.0f)
    }

    /**
     * Reverses showLoading. It runs when the post-grant delay ends and again from onDestroy, so it
     * must tolerate being called twice.
     */
    private fun showContent() {
        mImgPageLoad.cancelAnimation()
        mImgPageLoad.visibility = View.GONE
        containerView.visibility = View.VISIBLE
        ctaPanel.visibility = View.VISIBLE
    }

    /**
     * True only on API 29 exactly; API 30 and later fall to isAndroid11OrLater.
     */
    private fun isAndroid10() = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
    private fun isAndroid11OrLater() = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q

    /**
     * On API 29 only the third grant result decides, so a denied entry there sets the rationale
     * flag even if the others were granted. On every other version the overall permGranted state
     * decides.
     */
    private fun handleLocationPermissionResult(grantResults: IntArray, permGranted: Boolean) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            // Indexes the third entry directly, so this path expects at least three results in the
            // order getLocationPermissions returned them.
            val backgroundLocationGranted = grantResults[2]
            if (backgroundLocationGranted != PackageManager.PERMISSION_GRANTED) {
                markRationaleShown()
            }
        } else {
            if (!permGranted) {
                markRationaleShown()
            }
        }
    }

    /**
     * Hides the error card 5000 ms after it is shown; each call posts its own hide.
     */
    private fun hideErrorAfterDelay() {
        Handler().postDelayed({
            errorLayout?.run {
                visibility = View.GONE
            }
        }, 5000)
    }

    /**
     * Asks PermissionUtils for the current permission state instead of reading the grant results
     * array.
     */
    private fun isLocationPermissionEnabled2(): Boolean {
        return mPermissionUtils.isLocationPermissionEnabled()
    }

    /**
     * Once the rationale flag is set the system dialog is skipped and the user is sent to the
     * reminder screen; until then the permissions are requested directly.
     */
    private fun requestLocationPermission() {
        if (mAppStateManager.isLocationPermissionRationalEnabled) {
            if (flowType == FlowType.WIFI_SETTING.name) {
                // In the WIFI_SETTING flow this screen is popped inclusively, so Back from the
                // reminder does not return here.
                findNavController().navigate(
                    NavigationUri.LOCATION_REMINDER_FRAGMENT.getUri(flowType),
                    NavOptions.Builder().setPopUpTo(R.id.locationPermission, true).build()
                )
            } else {
                NavigationHelper.navigate(findNavController(), R.id.action_to_reminderScreen,
                    R.id.locationReminderFragment)
            }
        } else {
            // The request code 1006 is the only one onRequestPermissionsResult acts on.
            requestPermissions(
                mPermissionUtils.getLocationPermissions(),
                1006
            )
        }
    }

    /**
     * Sets the flag only when the system reports that no rationale should be shown for the
     * permission PermissionUtils names. After a denial this usually means the user chose not to be
     * asked again, so later taps go to the reminder screen.
     */
    private fun markRationaleShown() {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                mPermissionUtils.getLocationPermissionFOrRational()
            )
        ) {
            // Nothing in this fragment sets the flag back to false.
            mAppStateManager.isLocationPermissionRationalEnabled = true
        }
    }

    private fun showPermissionError() {
        // Only the background drawable of the error box depends on affId; the card is shown the
        // same way in both branches.
        if (mAppStateManager.affId == "0") {
            val error =
                errorLayout?.findViewById<RelativeLayout>(R.id.error_rl)
            error?.setBackgroundResource(R.drawable.error_box_corner)
        } else {
            val error =
                errorLayout?.findViewById<RelativeLayout>(R.id.error_rl)
            error?.setBackgroundResource(R.drawable.error_yellow_corner)
        }
        errorLayout?.visibility = View.VISIBLE
        hideErrorAfterDelay()
    }

    /**
     * On ChromeOS the description gets a 5dp top margin, the title 10dp and the button panel 24dp
     * at the bottom, on top of what the base class adjusts.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        val topMarg = resources.getDimension(R.dimen.dimen_10dp).toInt()
        val topMargDescription = resources.getDimension(R.dimen.dimen_5dp).toInt()
        adjustMarginAndPadding(
            mBinding.tvLocationPermissionDesc1, ViewAdjustmentUtils.Margin.Builder()
                .setTop(topMargDescription).build()
        )
        adjustMarginAndPadding(
            mBinding.tvLocationPermissionTitle, ViewAdjustmentUtils.Margin.Builder()
                .setTop(topMarg).build()
        )
        adjustMarginAndPadding(
            mBinding.ctaPanel, ViewAdjustmentUtils.Margin.Builder()
                .setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt())
                .build()
        )

    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the title is listed for header text resizing.
        return listOf(R.id.tv_location_permission_title)
    }

    /**
     * Dagger injection
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * Injection for Dagger2
         */
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding =
            FragmentWifiLocationPermissionSetupScreenBinding.inflate(inflater)

        // The back arrow pops the nav back stack without requesting anything.
        val tb = mBinding.toolbar.root
        mBinding.root.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.feature_title)
        tb.setNavigationIcon(R.drawable.ic_arrow_black)
        tb.setNavigationContentDescription(getString(R.string.go_back))
        tb.setNavigationOnClickListener { findNavController().popBackStack() }
        // A missing argument and a null value both end up as an empty string, which never matches
        // the WIFI_SETTING name.
        flowType = arguments?.getString("flow_type", "") ?: ""
        errorLayout = mBinding.errorLayout
        WifiScreenAnalytics(
            category = "protection",
                screenName = "setup_location_permissions_request",
                screenType = "details",
                screenDetails = "permission").publish()
        // API 29 shows the new description without the second paragraph and subtitle and uses the
        // "more info" text for the third paragraph.
        if (isAndroid10()) {
            mBinding.llNewLocationPermissionDesc.visibility = View.VISIBLE
            mBinding.tvLocationPermissionDesc2.visibility = View.GONE
            mBinding.tvLocationPermissionSubtitle.visibility = View.GONE
            mBinding.tvLocationPermissionDesc3.text =
                WifiUtils.getSpannedString(getString(R.string.location_permission_desc3_more_info))
            mBinding.ivAndroidPermissionGraphic.setImageResource(R.drawable.illo0038)
        } else if (isAndroid11OrLater()) {
            mBinding.llNewLocationPermissionDesc.visibility = View.VISIBLE
            mBinding.tvLocationPermissionDesc2.visibility = View.VISIBLE
            mBinding.tvLocationPermissionSubtitle.visibility = View.VISIBLE
            mBinding.tvLocationPermissionDesc2.text = WifiUtils.getSpannedString(getString(R.string.location_permission_desc2))
            mBinding.tvLocationPermissionDesc3.text = WifiUtils.getSpannedString(getString(R.string.location_permission_desc3))
            mBinding.ivAndroidPermissionGraphic.setImageResource(R.drawable.illo0038)
        } else {
            // Below API 29 only the old single description is shown and the graphic is left as the
            // layout defines it.
            mBinding.llOldLocationPermissionDesc.visibility = View.VISIBLE
            mBinding.tvOldLocationPermissionDesc.text = WifiUtils.getSpannedString(getString(R.string.vpn_location_permission_desc2))
        }

        mBinding.btnContinue.setOnClickListener {
            requestLocationPermission()
        }
        mBinding.btnTellMeMore.setOnClickListener {
            // The flag tells the info screen that it was opened from the location screen.
            val bundle = bundleOf("isFromLocationScreen" to true)
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_locationScreen_to_wifiInfoFragment,
                R.id.wifiScanInfoFragment,
                bundle
            )
        }
        // These views must be assigned before showLoading or showContent run, since they are
        // lateinit and would throw if unset.
        mImgPageLoad = mBinding.root.findViewById(R.id.imgLoadProgress)
        containerView = mBinding.containerView
        ctaPanel = mBinding.ctaPanel
        // The loader stays hidden until a grant on a path other than WIFI_SETTING calls
        // showLoading.
        mImgPageLoad.visibility = View.GONE
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the infinite loader animation when the fragment is destroyed during the delayed
        // wait. It is skipped when onCreateView never ran and the lateinit views are unset.
        if (::mImgPageLoad.isInitialized) {
            showContent()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Results for other request codes are ignored.
        if (requestCode != 1006) return
        // An empty result array, as Android delivers when the request is interrupted, leaves the
        // screen unchanged.
        if (grantResults.isNotEmpty()) {
            // The granted state comes from PermissionUtils, while the rationale check reads
            // grantResults itself.
            val permGranted = isLocationPermissionEnabled2()
            handleLocationPermissionResult(grantResults, permGranted)
            val wifiManager = getContext()?.getSystemService(Context.WIFI_SERVICE) as WifiManager
            if (permGranted) {
                // The WIFI_SETTING flow enables automatic scanning, notifies listeners and returns
                // to the previous screen right away.
                if (flowType == FlowType.WIFI_SETTING.name) {
                    mAppStateManager.autoWifiScanStatus = true
                    // The init event is published only when Wi-Fi is on and the local Wi-Fi state
                    // equals 4.
                    if (wifiManager.isWifiEnabled &&
                        mAppLocalStateManager?.wifiState == 4
                    ) {
                        WifiInitEvent().publish()
                    }

                    val intent = Intent()
                    // Other components can learn about the grant from this broadcast action; it is
                    // sent only while the fragment has an activity.
                    intent.action = "com.zenrivio.permission.ACCESS_FINE_LOCATION_GRANTED"
                    activity?.let { activity ->
                        activity.sendBroadcast(intent)
                    }
                    findNavController().popBackStack()
                } else {
                    // Other flows keep the loader up while the scan starts, log the grant, then
                    // move on to the scan screen.
                    showLoading()
                    WifiEventAnalytics(
                        eventId = "pps_turn_on_location_permission",
                        hitAction = "pps_turn_on_location_permission",
                        hitFeature = "network_scan",
                        hitCategory = "protection",
                        hitTrigger = "wifi_scan_setup",
                        screenName = "location_permissions_request",
                        result = "success",
                        hitLabel2 = "enabled",
                        hitLabel3 = "in_app",
                        hie = 1
                    ).publish()
                    if (wifiManager.isWifiEnabled &&
                        mAppLocalStateManager?.wifiState == 4
                    ) {
                        WifiInitEvent().publish()
                    }

                    val intent = Intent()
                    intent.action = "com.zenrivio.permission.ACCESS_FINE_LOCATION_GRANTED"
                    activity?.let { activity ->
                        activity.sendBroadcast(intent)
                    }
                    // After 5500 ms the navigation runs on the UI thread only if the fragment is
                    // still added; if it was destroyed first, onDestroy has already stopped the
                    // loader.
                    UIThreadHandler.postDelayed({
                        activity?.runOnUiThread {
                            if (isAdded) {
                                showContent()
                                McLog.d("WIFILocationPermission", " wifi status: " + mAppLocalStateManager?.wifiState)
                                NavigationHelper.navigate(
                                    findNavController(),
                                    R.id.action_locationScreen_to_wifiScanFragment,
                                    R.id.wifiScanFragment
                                )
                            }
                        }
                    }, 5500L)
                }
            } else {
                if (!permGranted) {
                    WifiEventAnalytics(
                        eventId = "pps_turn_on_location_permission",
                        hitAction = "pps_turn_on_location_permission",
                        hitFeature = "network_scan",
                        hitCategory = "protection",
                        hitTrigger = "wifi_scan_setup",
                        screenName = "location_permissions_request",
                        result = "failure",
                        reason = "deny",
                        hitLabel2 = "disabled",
                        hitLabel3 = "in_app",
                        hie = 1
                    ).publish()
                    // The error card shows for 5 seconds and the user stays on this screen to try
                    // again.
                    showPermissionError()
                }
            }
        }
    }

    companion object
}
