/*
 * Shows the Wi-Fi scan start screen, which displays the last stored scan result (network name,
 * time and a colored status badge) and a central button that leads to the scan or to a
 * prerequisite screen. onCreate injects dependencies, builds the view model and reads screen
 * metrics. If Wi-Fi is on and the local Wi-Fi state equals 4, it also publishes an init event and,
 * with location permission, a broadcast. onCreateView inflates the binding, wires the listeners
 * and paints the stored result. The repaint runs again in onResume and whenever the view model's
 * live data emits between onStart and onStop.
 */
package com.zenrivio.safewifi.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.common.utils.FlowType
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
import com.zenrivio.safewifi.ui.databinding.FragmentScanStartScreenBinding
import com.zenrivio.safewifi.ui.events.WifiInitEvent
import com.zenrivio.safewifi.ui.storage.WifiStateManagerImpl
import com.zenrivio.safewifi.ui.utils.WifiUtils
import com.zenrivio.safewifi.ui.viewmodel.WifiScanStartViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Wifi  Scan screen fragment
 *
 */

class WifiScanStartFragment : BaseFragment() {

    /**
     * Built in onCreate. onStart registers the scan callback and onStop unregisters it, so
     * observation follows the fragment's visibility.
     */
    private lateinit var mViewModel: WifiScanStartViewModel
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException, so every view update must run after inflation.
     */
    private lateinit var mBinding: FragmentScanStartScreenBinding

    /**
     * Filled by AndroidSupportInjection.inject in onCreate, which must run before the
     * ViewModelProvider call that uses this factory.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    /**
     * These defaults stay in force when no activity or metrics are available, giving small-screen
     * margins at a density of 1.
     */
    private var isSmallScreen: Boolean = true
    private var density: Float = 1.0f

    /**
     * Height in dp is pixels divided by density. For example, 1920 px at density 3 is 640 dp,
     * below 650, so the screen counts as small; 2400 px at 2.625 is about 914 dp, so it is large.
     */
    private fun initScreenMetrics() {
        val displayMetrics: DisplayMetrics? = this.activity?.let {
            WifiUtils.getDisplayMetrics(
                it
            )
        }
        displayMetrics?.let {
            this.density = it.density
            // Divides by the density field assigned on the line above, so that assignment must
            // come first.
            isSmallScreen = (it.heightPixels / density) < 650
        }
    }

    /**
     * Called by the live data observer set up in onStart, so each scan notification repaints the
     * stored result.
     */
    private fun refreshLayout() {
        updateScanResultView()
    }

    private fun updateScanResultView() {
        // The cast throws if the layout's background is not a GradientDrawable; the drawable is
        // recolored in place, so its color carries over between refreshes.
        var drawable: GradientDrawable = (mBinding.scanResultRl.background as GradientDrawable)
        context?.let { ctx ->
            var wifiSsid: String = WifiStateManagerImpl(ctx).getLastScanSSID()
            var lastScanTime: Long = WifiStateManagerImpl(ctx).getLastScanTime()
            var lastScanType: Int = WifiStateManagerImpl(ctx).getLastScanType()

            // Fills the last_scan_time template with the time text that WifiUtils builds from the
            // stored scan time.
            var timeMessage: String = java.lang.String.format(
                resources.getString(R.string.last_scan_time),
                context?.let {
                    WifiUtils.getLastScanTime(
                        it,
                        WifiStateManagerImpl(it).getLastScanTime()
                    )
                }
            )
            when {
                // Any of these three means there is no usable result: the placeholder SSID, an
                // empty SSID, or a scan time of zero. The badge then gets the highlight color and
                // the plain scan text, and the SSID and time views are hidden.
                wifiSsid.contains("<unknown ssid>") || wifiSsid.isEmpty() || lastScanTime == 0L -> {
                    drawable.setColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.colorHighlight,
                            context?.theme
                        )
                    )
                    mBinding.scanResultTxt.setText(getString(R.string.scan_status_buttontext))
                    mBinding.wifissid.visibility = View.GONE
                    mBinding.lastScanTxtView.visibility = View.GONE
                }
                else -> {
                    // Scan type: 1 = safe, 2 = unsafe, 3 = risky
                    when (lastScanType) {
                        1 -> {
                            showSafeState(wifiSsid, timeMessage, drawable)
                        }
                        2 -> {
                            showUnsafeState(wifiSsid, timeMessage, drawable)
                        }
                        3 -> {
                            // A risky result is shown as safe only when the current connection's
                            // SSID equals the stored one and mAppLocalStateManager reports a VPN
                            // connection; otherwise the risky state is shown.
                            var wifiInfo = WifiUtils.getConnectionInfo(context)
                            if (wifiSsid == wifiInfo?.ssid && mAppLocalStateManager.isVPNConnected()) {
                                showSafeState(wifiSsid, timeMessage, drawable)
                            } else {
                                showRiskyState(wifiSsid, timeMessage, drawable)
                            }
                        }
                        else -> {
                            // An unrecognized type shows the SSID and time but leaves the badge
                            // color and button text unchanged.
                            mBinding.wifissid.visibility = View.VISIBLE
                            mBinding.lastScanTxtView.visibility = View.VISIBLE
                            mBinding.wifissid.text = wifiSsid
                            mBinding.lastScanTxtView.text = timeMessage
                        }
                    }
                }
            }
        }

        // Phone-only margins given in dp and converted to pixels with the density. For example, a
        // small screen at density 3 gets 30 × 3 = 90 px above the scroll view.
        if (!resources.getBoolean(R.bool.isTab)) {
            WifiUtils.setMargin(
                mBinding.scanScrollView,
                0,
                ((if (isSmallScreen) 30 else 56) * density).toInt(),
                0,
                0
            )

            WifiUtils.setMargin(
                mBinding.scanTitle,
                0,
                ((if (isSmallScreen) 35 else 45) * density).toInt(),
                0,
                0
            )

            WifiUtils.setMargin(
                mBinding.lastScanTxtView,
                0,
                ((if (isSmallScreen) 20 else 42) * density).toInt(),
                0,
                0
            )
        }
    }

    /**
     * Opens the device-location bottom sheet by URI; it is used from the scan button and from
     * onResume.
     */
    private fun navigateToLocationSheet() {
        val navController = findNavController()
        navController.navigate(NavigationUri.DEVICE_LOCATION_BOTTOM_SHEET.uri)
    }

    /**
     * Fills the SSID and time views and makes them visible, then applies the unsafe background
     * color, text and text color to the badge.
     */
    private fun showUnsafeState(
        ssidName: String,
        lastScantime: String,
        drawable: GradientDrawable
    ) {
        mBinding.wifissid.visibility = View.VISIBLE
        mBinding.lastScanTxtView.visibility = View.VISIBLE
        mBinding.wifissid.text = ssidName
        mBinding.lastScanTxtView.text = lastScantime
        drawable.setColor(
            ResourcesCompat.getColor(
                resources,
                R.color.scan_unsafe_bg_color,
                context?.theme
            )
        )
        mBinding.scanResultTxt.setText(getString(R.string.scan_status_buttontext3))
        mBinding.scanResultTxt.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.scan_unsafe_txt_color,
                context?.theme
            )
        )
    }

    /**
     * Same steps as the unsafe state, using the risky colors and scan_status_buttontext2.
     */
    private fun showRiskyState(
        ssidName: String,
        lastScantime: String,
        drawable: GradientDrawable
    ) {
        mBinding.wifissid.visibility = View.VISIBLE
        mBinding.lastScanTxtView.visibility = View.VISIBLE
        mBinding.wifissid.text = ssidName
        mBinding.lastScanTxtView.text = lastScantime
        drawable.setColor(
            ResourcesCompat.getColor(
                resources,
                R.color.scan_risky_bg_color,
                context?.theme
            )
        )
        mBinding.scanResultTxt.setText(getString(R.string.scan_status_buttontext2))
        mBinding.scanResultTxt.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.scan_risky_txt_color,
                context?.theme
            )
        )
    }

    /**
     * Same steps as the other states, using the safe colors and scan_status_buttontext1; it is
     * also reached for a risky result when the VPN condition holds.
     */
    private fun showSafeState(
        ssidName: String,
        lastScantime: String,
        drawable: GradientDrawable
    ) {
        mBinding.wifissid.visibility = View.VISIBLE
        mBinding.lastScanTxtView.visibility = View.VISIBLE
        mBinding.wifissid.text = ssidName
        mBinding.lastScanTxtView.text = lastScantime
        drawable.setColor(
            ResourcesCompat.getColor(
                resources,
                R.color.scan_safe_bg_color,
                context?.theme
            )
        )
        mBinding.scanResultTxt.setText(getString(R.string.scan_status_buttontext1))
        mBinding.scanResultTxt.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.scan_safe_txt_color,
                context?.theme
            )
        )
    }

    /**
     * The inner image is set to a 112dp square after adjustLayoutParam, so that explicit size wins
     * over the generic adjustment.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(mBinding.scanImage)
        adjustLayoutParam(mBinding.scanImageInner)
        val innerImageSize = resources.getDimension(R.dimen.dimen_112dp).toInt()
        ViewAdjustmentUtils.setLayoutParam(mBinding.scanImageInner, innerImageSize, innerImageSize)
        adjustLayoutParam(mBinding.scanImageInnerIcon)
        adjustMarginAndPadding(
            mBinding.scanImage,
            ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
                .setBottom(resources.getDimension(R.dimen.dimen_5dp).toInt())
                .build()
        )
        adjustMarginAndPadding(
            mBinding.scanTitle,
            ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_24dp).toInt()).build()
        )
        adjustMarginAndPadding(
            mBinding.scanDesc,
            ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_10dp).toInt()).build()
        )
    }

    /**
     * Only the screen title is listed for header text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize() = listOf(R.id.scan_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Published before injection, because it uses no injected field.
        WifiScreenAnalytics("", "protection", "manual", 0, "scan_in_progress_main_screen", "", "details", "setup_landing_page").publish()
        AndroidSupportInjection.inject(this)
        this.mViewModel =
            ViewModelProvider(this, viewModelFactory).get(WifiScanStartViewModel::class.java)
        val wifiManager =
            context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Both conditions must hold before the init event is published; the broadcast below
        // additionally requires location permission.
        if (wifiManager.isWifiEnabled && mAppLocalStateManager.wifiState == 4) {
            WifiInitEvent().publish()
            if (mPermissionUtils.isLocationPermissionEnabled()) {
                val intent = Intent()
                intent.action = "com.zenrivio.permission.ACCESS_FINE_LOCATION_GRANTED"
                activity?.sendBroadcast(intent)
            }
        }
        // Metrics are read once per fragment creation, and the margins in updateScanResultView use
        // the values captured here.
        initScreenMetrics()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentScanStartScreenBinding.inflate(inflater)
        val view = mBinding.root

        // The title view is looked up by id from the inflated root rather than through the
        // binding.
        view.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.feature_title)
        mBinding.inputInclude.root.apply {
            setNavigationIcon(R.drawable.ic_arrow_black)
            setNavigationContentDescription(getString(R.string.go_back))
            setNavigationOnClickListener {
                val navController = findNavController()
                navController.popBackStack()
            }
        }
        // Tapping the container opens the how-to-scan screen.
        mBinding.containerlayout.setOnClickListener {
            NavigationHelper.navigate(
                findNavController(), R.id.action_wifistartscreen_to_wifiHowTofragment,
                R.id.wifiscanStartHowtoScanFragment
            )
        }

        // Checks run in this order: Wi-Fi off goes to the error screen. With location permission
        // and device location on, the scan starts, or the notification prompt appears first. With
        // device location off, the location sheet opens. Otherwise the user sees the rationale
        // reminder or the permission screen.
        mBinding.scanImageInner.setOnClickListener {
            val wifiManager = context?.getSystemService(Context.WIFI_SERVICE) as WifiManager

            if (!wifiManager.isWifiEnabled) {
                NavigationHelper.navigate(
                    findNavController(), R.id.action_wifistartscreen_to_wifiErrorScreen,
                    R.id.wifiErrorScreen
                )
                return@setOnClickListener
            }

            if (mPermissionUtils.isLocationPermissionEnabled() &&
                mPermissionUtils.isDeviceLocationEnabled()
            ) {
                // The child flow skips the notification prompt and goes straight to the scan; the
                // prompt appears only when the check returns true.
                if (!mAppStateManager.isChildFlow && mPermissionUtils.checkForNotificationPermission(
                        requireContext()
                    )
                ) {
                    findNavController().navigate(
                        NavigationUri.NOTIFICATION_PERMISSION_FRAGMENT.getUri(FlowType.WIFI_SCAN_START.name)
                    )
                    return@setOnClickListener
                }
                NavigationHelper.navigate(
                    findNavController(), R.id.action_wifistartscreen_to_wifiScanfragment,
                    R.id.wifiScanFragment
                )
            } else if (!mPermissionUtils.isDeviceLocationEnabled()) {
                navigateToLocationSheet()
            } else {
                // The stored rationale flag chooses between the reminder screen and the first-time
                // permission screen.
                if (mAppStateManager.isLocationPermissionRationalEnabled) {
                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_locationReminderScreen,
                        R.id.locationReminderFragment,
                    )
                } else {
                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_wifistartscreen_to_locationPermissionScreen,
                        R.id.locationPermission,
                    )
                }
            }
        }
        // The stored result is painted before the view is returned, so the first frame is already
        // correct.
        updateScanResultView()
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Repainting on resume picks up a result stored while another screen was in front. The
        // location sheet is opened again on each resume while device location stays off.
        updateScanResultView()

        if (!mPermissionUtils.isDeviceLocationEnabled()) {
            navigateToLocationSheet()
        }
    }

    override fun onStart() {
        super.onStart()
        // The emitted value is ignored; any emission only triggers a repaint. Observing with
        // viewLifecycleOwner removes the observer when the view is destroyed.
        val liveData = mViewModel.registerWifiScanCallBack()

        liveData.observe(viewLifecycleOwner, { _ ->
            refreshLayout()
        })
    }

    override fun onStop() {
        super.onStop()
        // Paired with the registration in onStart, so no scan callback stays registered while the
        // fragment is stopped.
        mViewModel.unRegisterWifiScanDoneBroadcast()
    }
}
