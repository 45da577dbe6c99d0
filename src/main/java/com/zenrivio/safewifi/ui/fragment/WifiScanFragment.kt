/*
 * Runs a Wi‑Fi scan screen. onCreate reads the connected network and its arguments, and each
 * onResume runs updateScanView, which prepares neutral views and, after 200 ms, calls
 * applyScanStatus. That method picks the result text, colours, animation and analytics screen from
 * the stored wifi state, then plays a Lottie animation whose listener updates the status text,
 * saves the scan and navigates to the next screen. Fields such as ssid, bssid, scanProgress,
 * lastWifiThreatSecurity and wifiCountInTrustedDb carry data between these steps. The shared
 * isBackPressed flag is set by both back paths and checked by the delayed callbacks, so a
 * cancelled scan neither updates views nor navigates.
 */
package com.zenrivio.safewifi.ui.fragment

import android.animation.Animator
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.common.event.EventShowProtectionScoreSuccessScreen
import com.android.mcafee.common.event.EventSyncProtectionScore
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.flow.FlowStateManager
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils.Margin
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.TextView
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.sdk.analytics.ScreenAnalytics
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.analytics.WifiEventAnalytics
import com.zenrivio.safewifi.ui.analytics.WifiScreenAnalytics
import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiDBManager
import com.zenrivio.safewifi.ui.databinding.FragmentWifiScanMainBinding
import com.zenrivio.safewifi.ui.events.ClearScanWifiNotification
import com.zenrivio.safewifi.ui.events.SafeWifiConfigureSmbStateEvent
import com.zenrivio.safewifi.ui.storage.WifiStateManagerImpl
import com.zenrivio.safewifi.ui.utils.WifiUtils
import com.zenrivio.safewifi.ui.viewmodel.WifiScanViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.PPSAnimationUtil

class WifiScanFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var mBinding: FragmentWifiScanMainBinding
    private lateinit var scanProgress: LottieAnimationView
    /**
     * This default is only used until updateScanView loads the stored value. "wep2" matches no
     * branch of toSecurityKey, so analytics sent earlier report "no password".
     */
    private var lastWifiThreatSecurity = "wep2"
    /**
     * Both are set in onCreate from the current connection info. bssid becomes the text "null"
     * when there is no info, because toString is called on a null value.
     */
    private lateinit var ssid: String
    private lateinit var bssid: String

    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    @Inject
    lateinit var mStateManager: AppStateManager

    @Inject
    lateinit var flowStateManager: FlowStateManager

    @Inject
    lateinit var mFeatureManager: FeatureManager
    /**
     * Holds -1 until a countTrustedWiFi call returns. It is written both by the onCreateView
     * coroutine and by the animation-end coroutine, and the bundle gets the second result.
     */
    var wifiCountInTrustedDb = -1
    private lateinit var mViewModel: WifiScanViewModel
    /**
     * These defaults stay in use when WifiUtils returns no display metrics.
     */
    private var isSmallScreen = true
    private var density = 1.0f

    var fromSource = ""
    private var isSafeResult = true

    @Inject
    lateinit var trustWifiDBManager: TrustedWifiDBManager

    companion object {
        const val TAG = "WifiScanFragment"
        /**
         * It lives in the companion, so every instance of this fragment shares it. onCreateView
         * resets it to false so that a scan cancelled earlier does not block a new one.
         */
        var isBackPressed = false
    }

    /**
     * Height in pixels divided by density gives the height in density-independent units. For
     * example, 1920 px at density 3.0 is 640, which is below 650, so the screen counts as small.
     */
    private fun updateDensityMetrics() {
        activity?.let { fa ->
            WifiUtils.getDisplayMetrics(fa)?.let {
                density = it.density
                isSmallScreen = (it.heightPixels / it.density < 650.0)
            }
        }
    }

    /**
     * Matching is case-sensitive. "WPA" maps to "wep2", while "wpa", "wep2" or any unlisted value
     * falls to "no password".
     */
    private fun toSecurityKey(lastWifiThreatSecurity: String): String {
        return when (lastWifiThreatSecurity) {
            "wep" -> "wep"
            "WPA" -> "wep2"
            "PSK" -> "psk"
            "unknown" -> "no password"
            else -> "no password"
        }
    }

        /**
         * This runs on every resume. It resets the result label and background to neutral gray,
         * shows the ssid and reloads the last threat security. On phones it sets top margins
         * scaled by density, for example 26 × 2.0 = 52 px for the title on a small screen. It then
         * schedules the real result rendering.
         */
        private fun updateScanView() {
            var scanResult = mBinding.scanResult.text ?: getString(R.string.scan_status_buttontext)
            mBinding.scanResult.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.primaryTextColor,
                    context?.theme
                )
            )
            // The layout background must be a GradientDrawable, or this cast throws. The same
            // instance goes to applyScanStatus, so its later setColor changes the on-screen
            // background.
            val background = mBinding.scanResultRl.background as GradientDrawable
            background.setColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.animation_bg_color_gray,
                    context?.theme
                )
            )

            McLog.d(TAG, "----------->SSid: $ssid")
            McLog.d(TAG, "----------->bssid: $bssid")

            mBinding.wifiSsic.text = ssid
            McLog.d(TAG, " wifi status: ${mAppLocalStateManager.wifiState}")

            // scanProgress is assigned here, and applyScanStatus and both back handlers use it
            // afterwards.
            scanProgress = mBinding.imgScanProgress.root
            lastWifiThreatSecurity = mStateManager.lastWifiThreatSecurity

            // The result rendering starts 200 ms after the view is prepared, on the UI thread
            // through postScanUpdate.
            UIThreadHandler.postDelayed({postScanUpdate(background)}, 200)
            if (!resources.getBoolean(R.bool.isTab)) {
                WifiUtils.setMargin(mBinding.scanTitle, 0, ((if (isSmallScreen) 26 else 56) * density).toInt(), 0, 0)
                WifiUtils.setMargin(mBinding.imgScanProgress.root, 0, ((if (isSmallScreen) 45 else 85) * density).toInt(), 0, 0)
                WifiUtils.setMargin(mBinding.scanStatusText, 0, ((if (isSmallScreen) 30 else 42) * density).toInt(), 0, 0)
            }
        }

    /**
     * If the fragment has no activity when the delay fires, nothing runs and no scan animation
     * starts.
     */
    private fun postScanUpdate(background: GradientDrawable){
        activity?.runOnUiThread {
            applyScanStatus(background)
        }
    }

    /**
     * This starts from the safe result and overrides it for state 2, and for state 3 when no VPN
     * is connected. Any other state keeps the safe values. It then publishes the protection score
     * and SMB events, marks the first scan, and starts the animation that reveals the result.
     */
    private fun applyScanStatus(background: GradientDrawable) {
        McLog.d(TAG, " wifi status: ${mAppLocalStateManager.wifiState}")
        var animation: Int = R.raw.safe_network_wifi
        var colorString: Int =
            ResourcesCompat.getColor(resources, R.color.scan_safe_bg_color, context?.theme)
        var textColor: Int = ResourcesCompat.getColor(
            resources,
            R.color.scan_safe_txt_color,
            context?.theme
        )
        var scanResult = getString(R.string.scan_status_buttontext1)
        var screenName = "scan_complete_safe_network"
        // This starts as the raw state, so a state other than 1, 2 or 3 reaches the next screen
        // unchanged.
        var scannedWifiStatus: Int = mAppLocalStateManager.wifiState

        // 2: network under attack, 3: unsafe network, 1: safe network
        if (mAppLocalStateManager.wifiState == 2) {
            animation = R.raw.network_attack_wifi
            scanResult = getString(R.string.scan_status_buttontext3)
            colorString = ResourcesCompat.getColor(
                resources,
                R.color.scan_unsafe_bg_color,
                context?.theme
            )
            textColor =
                ResourcesCompat.getColor(resources, R.color.scan_unsafe_txt_color, context?.theme)
            screenName = "scan_complete_network_attack"
            scannedWifiStatus = 2
            isSafeResult = false
        } else if (mAppLocalStateManager.wifiState == 3) {
            // With a VPN, an unsafe network is shown as safe. The animation is not reassigned
            // here, so the safe animation plays.
            if (mAppLocalStateManager.isVPNConnected()) {
                colorString = ResourcesCompat.getColor(
                    resources,
                    R.color.scan_safe_bg_color,
                    context?.theme
                )
                textColor = ResourcesCompat.getColor(
                    resources,
                    R.color.scan_safe_txt_color,
                    context?.theme
                )
                scanResult = getString(R.string.scan_status_buttontext1)
                screenName = "scan_complete_safe_network"
                scannedWifiStatus = 1
                isSafeResult = true
            } else {
                animation = R.raw.unsafe_network_wifi
                scanResult = getString(R.string.scan_status_buttontext2)
                textColor = ResourcesCompat.getColor(
                    resources,
                    R.color.scan_risky_txt_color,
                    context?.theme
                )
                colorString = ResourcesCompat.getColor(
                    resources,
                    R.color.scan_risky_bg_color,
                    context?.theme
                )
                screenName = "scan_complete_unsafe_network"
                scannedWifiStatus = 3
                isSafeResult = false
            }
        }

        // shouldSyncProtectionScore depends on isFirstScan. This block must therefore run before
        // the first-scan flags below are set, or the celebration and sync events would never
        // publish.
        if (shouldSyncProtectionScore()) {
            McLog.d(TAG, "Syncing PSCore")
            if (isProtectionScoreEnabled()) {
                ScreenAnalytics(
                    screenName = "celebration",
                    feature = "network_scan",
                    category = "engagement",
                    trigger = "bottom_sheet",
                    screenType = "bottom_sheet",
                    screenDetails = "wifi_scan_setup_scan_celebration_protection_score",
                    screenFlow = "wifi_scan_setup"
                ).publish()

                EventShowProtectionScoreSuccessScreen().publish()
                EventSyncProtectionScore().publish()
            }
        }
        // This is true only on the first scan, so these three values are written once. The scan
        // time records when that first scan ran.
        if (isFirstScan()) {
            mStateManager.isFirstTimeWifiScanDone = true
            mStateManager.autoWifiScanStatus = true
            mStateManager.firstWifiScanTime = System.currentTimeMillis()
        }

        // Published on every scan for an SMB subscription, whatever the scan result.
        if (mStateManager.isSmbSubscription) {
            SafeWifiConfigureSmbStateEvent("SAFEWIFI_CONFIGURATION_SUCCESS", true).publish()
        }

        PPSAnimationUtil.startAnimation(
            scanProgress,
            animation,
            0,
            0.8f,
            object : Animator.AnimatorListener {
                // When the animation starts, it sends the start event and screen analytics. It
                // also queues status text changes at 2 s and 4 s after the start.
                override fun onAnimationStart(animation: Animator) {
                    sendAnalyticsEvents("pps_network_scan_start", "scan_in_progress_checking_wifi")
                    Handler().postDelayed({
                        showScanDescription2()
                    }, 2000)

                    Handler().postDelayed({
                        showScanDescription3()
                    }, 4000)
                    WifiScreenAnalytics(
                        category = "protection",
                        trigger = "manual",
                        screenName = "scan_in_progress_checking_wifi",
                        screenType = "scan"
                    ).publish()
                }

                // Both delayed updates check isAdded and isBackPressed. A queued change therefore
                // does not touch a fragment that is detached or a scan that was cancelled.
                private fun showScanDescription2() {
                    if (isAdded && !isBackPressed) {
                        mBinding.scanStatusText.text =getString(R.string.scan_status_description2)
                    }
                }
                private fun showScanDescription3() {
                    if (isAdded && !isBackPressed) {
                        mBinding.scanStatusText.text =getString(R.string.scan_status_description3)
                    }
                }

                // Only a scan that is still attached and not cancelled shows its result. It then
                // saves the time, SSID and type of the last scan, sends completion analytics, and
                // counts trusted entries before navigating.
                override fun onAnimationEnd(animation: Animator) {
                    if (isAdded) {
                        if (!isBackPressed) {
                            mBinding.scanStatusText.text = getString(R.string.scan_status_description4)
                            mBinding.scanResult.text = scanResult
                            mBinding.scanResult.setTextColor(textColor)
                            background.setColor(colorString)
                            context?.let {
                                WifiStateManagerImpl(it).saveLastScanTime(System.currentTimeMillis())
                                WifiStateManagerImpl(it).saveLastScanSSID(ssid)
                                // An unsafe result (3) seen while a VPN is connected is saved as
                                // 1. This matches the safe result shown on screen.
                                var scanType = mAppLocalStateManager.wifiState
                                // An unsafe network behind a VPN is stored as safe
                                if (mAppLocalStateManager.isVPNConnected() && scanType == 3)
                                    scanType = 1
                                WifiStateManagerImpl(it).saveLastScanType(scanType)
                            }

                            WifiScreenAnalytics(
                                category = "protection",
                                trigger = "manual",
                                screenName = screenName,
                                screenType = "scan",
                                screenDetails = "scan_complete"
                            ).publish()

                            sendAnalyticsEvents(
                                "pps_network_scan_complete",
                                "scan_in_progress_checking_wifi"
                            )



                            // The coroutine is tied to the view lifecycle. isAdded is checked
                            // again after the count, because the fragment can detach while the
                            // query suspends.
                            viewLifecycleOwner.lifecycleScope.launch {
                                wifiCountInTrustedDb = mViewModel.countTrustedWiFi(bssid)
                                if (isAdded) {
                                    val nextInfo: Bundle =
                                        Bundle()
                                    nextInfo.putInt(
                                        "ScannedWifiStatus",
                                        scannedWifiStatus
                                    )
                                    nextInfo.putInt(
                                        "WifiCountInTrustedDB",
                                        wifiCountInTrustedDb
                                    )
                                    nextInfo.putString("bssid", bssid)
                                    nextInfo.putString("ssid", ssid)
                                    // The next screen gets empty values for both of these keys.
                                    nextInfo.putString(
                                        "secureNotification",
                                        ""
                                    )
                                    nextInfo.putString("DATA", "")
                                    // This path overwrites ScannedWifiStatus with the raw state.
                                    // For an unsafe network behind a VPN, the trusted-wifi screen
                                    // gets 3, while the result screen would get 1.
                                    if (fromSource == "TrustedWifi") {
                                        nextInfo.putInt(
                                            "ScannedWifiStatus",
                                            mAppLocalStateManager.wifiState
                                        )
                                        NavigationHelper.navigate(
                                            findNavController(),
                                            R.id.action_to_trustedWifiAddTo,
                                            R.id.trustedWifiAddToFragment,
                                            nextInfo
                                        )
                                    } else {
                                        NavigationHelper.navigate(
                                            findNavController(),
                                            R.id.action_wifiscanscreen_to_wifiscanresultfragment,
                                            R.id.wifiScanResultFragment,
                                            nextInfo
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // Cancel and repeat need no handling. Navigation happens only from onAnimationEnd,
                // where the isBackPressed check keeps a stopped scan from moving on.
                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
    }

    /**
     * A scan is the first one until applyScanStatus sets isFirstTimeWifiScanDone.
     */
    private fun isFirstScan(): Boolean {
        return !mStateManager.isFirstTimeWifiScanDone
    }

    private fun isProtectionScoreEnabled(): Boolean {
        // Only the first value of the pair returned by isFeatureEnabled is used.
        return mFeatureManager.isFeatureEnabled(Feature.PROTECTION_SCORE).first
    }

    private fun isProtectionScoreVisible(): Boolean {
        return mFeatureManager.isFeatureVisible(Feature.PROTECTION_SCORE)
    }


    /**
     * The toolbar back path stops the animation and pops the back stack. Unlike the system back
     * handler, it sends no cancel analytics event.
     */
    private fun onBackClicked(
        wifiScanFragment: WifiScanFragment,
        view: View,
    ) {
        isBackPressed = true
        PPSAnimationUtil.stopAnimation(wifiScanFragment.scanProgress)
        wifiScanFragment.findNavController().popBackStack()
    }

    /**
     * The celebration and sync happen only on the first scan and only when the protection score
     * feature is visible. Being enabled is checked separately inside that block.
     */
    private fun shouldSyncProtectionScore() = isProtectionScoreVisible() && isFirstScan()


    /**
     * On ChromeOS, the animation and the title and SSID labels get fixed dimension-based margins.
     * This replaces the density-scaled phone margins.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        val marginVertical = resources.getDimension(R.dimen.dimen_10dp).toInt()
        val smallMarginVertical = resources.getDimension(R.dimen.dimen_5dp).toInt()
        adjustLayoutParam(mBinding.imgScanProgress.root)
        adjustMarginAndPadding(mBinding.imgScanProgress.root, Margin.Builder().setBottom(smallMarginVertical).setTop(resources.getDimension(R.dimen.dimen_40dp).toInt()).build())
        adjustMarginAndPadding(mBinding.scanTitle, Margin.Builder().setTop(marginVertical).build())
        adjustMarginAndPadding(mBinding.wifiSsic, Margin.Builder().setTop(smallMarginVertical).build())
    }

    /**
     * Gives BaseFragment, through this override, the ids of the scan title and status text views.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.scan_title, R.id.scan_status_text)
    }

    /**
     * The callback is registered with viewLifecycleOwner, so it is removed when the view is
     * destroyed. Being enabled, it takes over the system back press while the scan screen is
     * shown. Besides what the toolbar path does, it also sends the cancel event.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, // LifecycleOwner
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    isBackPressed = true
                    PPSAnimationUtil.stopAnimation(scanProgress)
                    sendAnalyticsEvents(
                        "pps_network_scan_cancel",
                        "scan_in_progress_checking_wifi"
                    )
                    findNavController().popBackStack()
                }
            }
        )
    }

    /**
     * Injection must come first, because viewModelFactory and mStateManager are used a few lines
     * below. This also clears three scan-related notifications and reads the navigation source.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        ssid = WifiUtils.getConnectionInfo(context)?.ssid!!
        bssid = WifiUtils.getConnectionInfo(context)?.bssid.toString()
        mViewModel = ViewModelProvider(this, viewModelFactory).get(
            WifiScanViewModel::class.java
        )
        WifiScreenAnalytics(
            category = "protection",
            trigger = "manual",
            screenName = "scan_in_progress_checking_wifi",
            screenType = "scan"
        ).publish()

        // Opening the scan screen clears the skipped-onboarding-scan flag.
        mStateManager.onboardWifiScanSkipped = false

        ClearScanWifiNotification(
            resources.getInteger(R.integer.scan_wifi_ntf_id)
        ).publish()

        ClearScanWifiNotification(
            resources.getInteger(R.integer.unsafe_wifi_ntf_id)
        ).publish()

        ClearScanWifiNotification(
            resources.getInteger(R.integer.wifi_ntf_id)
        ).publish()


        // A missing "From" argument turns into the text "null", because toString is called on a
        // null value. Only "TrustedWifi" changes where the scan navigates.
        this.arguments?.let {
            fromSource =
                it.getString("From").toString()
        }
        updateDensityMetrics()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The toolbar inside the binding gets the back arrow, its accessibility description and
        // the feature title.
        mBinding = FragmentWifiScanMainBinding.inflate(inflater)
        val toolbar = mBinding.toolbar.root
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        mBinding.root.findViewById<TextView>(R.id.toolbarTitle).setText(getString(R.string.feature_title))
        isBackPressed = false
        // This early count is replaced by the count taken at animation end, before navigation.
        viewLifecycleOwner.lifecycleScope.launch {
            wifiCountInTrustedDb = mViewModel.countTrustedWiFi(bssid)
        }
        toolbar.setNavigationOnClickListener { view -> onBackClicked(this, view) }

        return mBinding.root
    }

    /**
     * Every resume schedules a new rendering and animation. Returning to this fragment therefore
     * plays the scan again.
     */
    override fun onResume() {
        super.onResume()
        updateScanView()
    }

    /**
     * kpi is empty unless the view model reports protection score as enabled. dashboard is
     * "services" when AnalyticsUtil.screenFlow is blank and "dashboard" otherwise. securityType
     * comes from toSecurityKey, so with the stored value "PSK" it is "psk". The remaining
     * arguments are fixed constants.
     */
    fun sendAnalyticsEvents(eventID: String, screen: String) {
        val kpi = if (mViewModel.isFeatureEnabled(Feature.PROTECTION_SCORE)) "protection_score" else ""
        val flow = flowStateManager.flowState.category
        val dashboard = if (AnalyticsUtil.screenFlow.isBlank()) "services" else "dashboard"
        val securityType = toSecurityKey(lastWifiThreatSecurity)
        WifiEventAnalytics(
            eventID,
            eventID,
            "network_scan",
            flow,
            kpi,
            "manual",
            screen,
            "success",
            "",
            "wifi",
            securityType,
            dashboard,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            1
        ).publish()
    }
}
