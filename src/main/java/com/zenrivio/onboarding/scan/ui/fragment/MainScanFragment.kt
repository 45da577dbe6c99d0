/*
 * Runs the onboarding scan screen. It decides what to scan from the location argument, the
 * antivirus feature and the Wi-Fi connection, then either starts a device scan or, when antivirus
 * is off, only plays a network animation. For a device scan, startDeviceScan creates the scan
 * manager and registers a LiveData observer before runScan starts the scan on a background worker,
 * so every progress report reaches observeScanProgress. That observer updates the ring, texts,
 * icon and app state. A COMPLETED report counts threats and navigates to a result screen after a
 * delay, while a CANCELLED one pops back.
 */
package com.zenrivio.onboarding.scan.ui.fragment

import android.animation.Animator
import android.annotation.SuppressLint
import android.net.wifi.WifiInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler.PaddingFor
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.ui.ViewAdjustmentUtils.Margin
import com.android.mcafee.ui.ViewAdjustmentUtils.ScreenSize
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.onboarding.scan.R
import com.zenrivio.onboarding.scan.analytics.ChildOnboardingAnalytics
import com.zenrivio.onboarding.scan.databinding.FragmentMainScanBinding
import com.zenrivio.onboarding.scan.events.EnforceSdkAfterOnboarding
import com.zenrivio.onboarding.scan.events.SafeWifiConfigureSmbStateEvent
import com.zenrivio.onboarding.scan.events.SaveWifiState
import com.zenrivio.onboarding.scan.ui.listeners.OnNegativeClickListener
import com.zenrivio.onboarding.scan.ui.listeners.OnPositiveClickListener
import com.zenrivio.onboarding.scan.ui.utils.CircularProgressBar
import com.zenrivio.onboarding.scan.ui.utils.OnboardingConfirmDialogHandler
import com.zenrivio.onboarding.scan.ui.viewmodels.MainScanViewModel
import com.zenrivio.onboarding.scan.utils.OnboardScreenAnalyticsConstants
import com.zenrivio.onboarding.scan.utils.OnboardScreenAnaytics
import com.zenrivio.sdk.scan.DeviceScanManager
import com.zenrivio.sdk.scan.DeviceScanManagerFactory
import com.zenrivio.sdk.scan.DeviceScanReport
import com.zenrivio.sdk.scan.DeviceScanState
import com.zenrivio.sdk.scan.ScanOption
import com.zenrivio.sdk.scan.ScanOptions
import com.zenrivio.sdk.scan.ScanStrategy
import com.zenrivio.sdk.scan.Scanner
import com.zenrivio.sdk.scan.scanners.vsm.VSMScanOptions
import com.zenrivio.vsm.fw.scan.VSMScanMode
import com.zenrivio.vsm.fw.scan.VSMSubscriptionHelper
import dagger.android.support.AndroidSupportInjection
import unnamed.PPSAnimationUtil
import javax.inject.Inject

/**
 * Fragment state is filled in lifecycle order. onCreate injects the fields and gets the view
 * model, onCreateView reads the location and antivirus flags, and onViewCreated chooses between
 * the device scan and the Wi-Fi animation.
 */
@Suppress("DEPRECATION")
class MainScanFragment : BaseFragment() {

    private lateinit var viewModel: MainScanViewModel
    /**
     * Taken from the required "isLocationAllowed" argument, and forced to true in the child flow
     * when location permission is granted. Together with wifiConnected, it decides whether a Wi-Fi
     * scan is added and how the result bundle reports it.
     */
    private var locationAllowed: Boolean = false
    /**
     * Read once from the ANTIVIRUS feature in onCreateView. When true, the device scan runs and
     * the VSM_DAT option is added; when false, only the Wi-Fi animation plays.
     */
    private var antivirusEnabled: Boolean = false
    /**
     * Holds the latest progress report. It is assigned only inside the observer, so the back
     * handler checks isInitialized before asking whether a scan is in progress.
     */
    private lateinit var scanReport: DeviceScanReport
    private var progressObserver: Observer<DeviceScanReport>? = null
    /**
     * Assigned only in startDeviceScan, so it stays uninitialised on the animation-only path. The
     * stop dialog that uses it can only open once a report has arrived from this manager.
     */
    private lateinit var deviceScanManager: DeviceScanManager
    private lateinit var vsmSubscriptionHelper: VSMSubscriptionHelper
    /**
     * Sampled once in startDeviceScan, before the scan is built.
     */
    private var wifiConnected: Boolean = false

    private lateinit var binding: FragmentMainScanBinding

    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mFeatureManager: FeatureManager

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    @Inject
    internal lateinit var mProductSettings: ProductSettings

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory


    /**
     * Stays empty unless the connection info has an SSID. The surrounding double quotes are
     * stripped before use, so a reported "\"Home\"" becomes Home.
     */
    private var ssid: String = ""

    /**
     * Confirming the stop dialog sends a stop analytics event and stops the running scan. The
     * observer then sees the resulting state.
     */
    private val positiveClickListener: OnPositiveClickListener = object : OnPositiveClickListener {
        override fun positiveClickListener() {
            McLog.d(TAG, "stopScanPositiveClickListener ")
            publishScanAnalytics("scan_stop", "network_scan")
            deviceScanManager.stopScan()
        }
    }

    /**
     * Dismissing the stop dialog does nothing, so the scan keeps running.
     */
    private val negativeClickListener: OnNegativeClickListener = object : OnNegativeClickListener {
        override fun negativeClickListener() {}
    }

    private fun setScanStatus(scanStatus: String) {
        binding.tvScanStatus.setText(scanStatus)
    }

    /**
     * Only the top margin of the percentage label uses this factor. Small and normal screens
     * shrink it less (0.7) than large and extra-large ones (0.2).
     */
    private fun getScreenScaleFactor(): Float {
        val scaleFactor:Float = when(getScreenSize()) {
            ScreenSize.SMALL, ScreenSize.NORMAL -> 0.7f
            ScreenSize.LARGE -> 0.2f
            ScreenSize.XLARGE -> 0.2f
        }
        return scaleFactor
    }

    /**
     * Marks the onboarding Wi-Fi/VSM scan as completed before leaving. If onboarding is not
     * finished and both the phone and email monitoring features are on, it opens the feature intro
     * instead of home. Otherwise it goes home and pops the whole onboarding scan graph
     * inclusively, so back cannot return here.
     */
    private fun navigateToHome() {
        mAppStateManager.isOnboardWifiVsmScanCompleted = true
        if (!viewModel.isOnBoardingCompleted() && viewModel.isFeaturesEnabled(
                listOf(
                    Feature.PHONE_MONITORING,
                    Feature.EMAIL_MONITORING
                )
            )
        ) {
            findNavController().navigate(NavigationUri.URI_DWS_FEATURE_INTRO.getUri("DEFAULT"))
            return
        }
        val navOptions =
            NavOptions.Builder().setPopUpTo(R.id.onboardscan_nav_graph, true)
                .build()
        HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(findNavController(), "DEFAULT", navOptions)
    }

    /**
     * Adds up the threats of every scanner report. For example, two reports with 1 and 2 threats
     * while wifiState is 3 give 4.
     */
    private fun onScanCompleted(deviceScanReport: DeviceScanReport) {
        mAppStateManager.isOnboardWifiVsmScanCompleted = true
        var threatCount = 0
        for (scannerReport in deviceScanReport.scannerReport) {
            threatCount += scannerReport.threats.size
        }
        // Wi-Fi states 2 and 3 count as one more threat
        if (mAppLocalStateManager.wifiState == 2 || mAppLocalStateManager.wifiState == 3) {
            ++threatCount
        }
        // Navigation is delayed by 500 ms and then hopped onto the UI thread through the activity.
        // If the fragment has been detached by then, getActivity returns null and nothing happens.
        UIThreadHandler.postDelayed({ postThreatResult(this@MainScanFragment, threatCount) }, 500)
    }

    private fun postThreatResult(fragment: MainScanFragment, threatCount: Int) {
        fragment.getActivity()?.runOnUiThread { fragment.navigateToResultScreen(threatCount, fragment) }
    }

    /**
     * Both branches set onBoardingStatus before navigating. Zero threats leads to the success
     * screen with the SSID and a flag, and any other count leads to the security-risks screen with
     * no arguments.
     */
    private fun navigateToResultScreen(threatCount: Int, fragment: MainScanFragment) {
        if (threatCount == 0) {
            val scanResultData = Bundle()
            scanResultData.putString("ssidDetected", ssid)
            // wifiscanned is true only when a Wi-Fi scan option was actually added, which happens
            // under the same condition in runScan.
            if (locationAllowed && wifiConnected) {
                scanResultData.putBoolean("wifiscanned", true)
            } else {
                scanResultData.putBoolean("wifiscanned", false)
            }
            fragment.mAppStateManager.onBoardingStatus = true
            NavigationHelper.navigate(
                fragment.findNavController(),
                R.id.action_mainScanFragment_to_no_threat_Fragment,
                R.id.scanSuccessFragment,
                scanResultData
            )
        } else {
            fragment.mAppStateManager.onBoardingStatus = true
            NavigationHelper.navigate(
                fragment.findNavController(),
                R.id.action_mainScanFragment_to_securityRisksFragment,
                R.id.securityRisksFragment
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeScanProgress(circularProgress: CircularProgressBar) {
        // This lambda runs for each LiveData update. It stores the report, moves the ring and
        // percentage label, then picks the texts and icon by percentage band.
        progressObserver = Observer<DeviceScanReport> { it: DeviceScanReport ->
            scanReport = it
            circularProgress.setProgress(it.getPercent())
            McLog.d(TAG, "Scan_Percentage:" + it.getPercent());
            binding.scanPercentage.text = "${it.getPercent()}%";

            // This branch runs again for every report below 15%. Each time, it rewrites the Wi-Fi
            // scan state, republishes the SMB, analytics and SSID events, and resends the
            // auto-scan attribute.
            if (it.getPercent() < 15) {
                if (locationAllowed && wifiConnected) {
                    mAppStateManager.isFirstTimeWifiScanDone = true
                    mAppStateManager.autoWifiScanStatus = true
                    mAppStateManager.firstWifiScanTime = System.currentTimeMillis()
                    mAppStateManager.onboardWifiScanSkipped = false
                    if (mAppStateManager.isSmbSubscription) {
                        SafeWifiConfigureSmbStateEvent(SAFE_WIFI_SMB_AUTO_CONFIGURE_SUCCESS, true).publish()
                    }
                    setWifiIcon()
                    val checkingWifi = resources.getString(R.string.scanning_network)
                    setScanTitle(checkingWifi)
                    publishScanAnalytics(
                        OnboardScreenAnalyticsConstants.CHECKING_WIFI_SECURITY,
                        FEATURE_NAME_ANTIVIRUS
                    )
                    SaveWifiState(ssid).publish()
                    sendAutoScanAttribute("on")
                } else {
                    // With no Wi-Fi scan, the first band goes straight to the app/virus wording.
                    // It records the Wi-Fi scan as skipped and reports the auto-scan setting as
                    // off.
                    mAppStateManager.onboardWifiScanSkipped = true
                    setVsmScanIcon()
                    if (mAppStateManager.isChildFlow) {
                        val scanText = resources.getString(R.string.deep_scan_files_text)
                        setScanTitle(scanText)
                    } else {
                        val scanText = resources.getString(R.string.scanning_for_apps_viruses)
                        setScanTitle(scanText)
                    }
                    val thumbsUp = resources.getString(R.string.so_far_so_good)
                    setScanStatus(thumbsUp)
                    publishScanAnalytics(
                        OnboardScreenAnalyticsConstants.SCANNING_SYSTEM,
                        FEATURE_NAME_ANTIVIRUS
                    )
                    sendAutoScanAttribute("off")
                }
            } else if (it.getPercent() in 16..89) {
                // From 16% to 89%, the title depends on the flow: the child flow shows deep file
                // scan text, and others show the app/virus scan text.
                if (mAppStateManager.isChildFlow) {
                    val scanText = resources.getString(R.string.deep_scan_files_text)
                    setScanTitle(scanText)
                } else {
                    val scanText = resources.getString(R.string.scanning_for_apps_viruses)
                    setScanTitle(scanText)
                }
                val thumbsUp = resources.getString(R.string.so_far_so_good)
                setScanStatus(thumbsUp)
                setVsmScanIcon()
            } else if (it.getPercent() > 95) {
                val thumbsUp = resources.getString(R.string.finishing_up_scan)
                setScanTitle(thumbsUp)
                val scanText = resources.getString(R.string.scan_almost_done_text)
                setScanStatus(scanText)
                publishScanAnalytics(
                    OnboardScreenAnalyticsConstants.FINISHING_YOUR_SCAN,
                    FEATURE_NAME_ANTIVIRUS
                )
                setVsmScanIcon()
            }
            // The item label comes from detail1 of the last scanner report's progress. Near the
            // end, when a first Wi-Fi scan has been recorded, a fixed secure-apps text replaces
            // it. A null detail leaves the label as it was.
            if (it.scannerReport.isNotEmpty()) {
                val scanner = it.scannerReport[it.scannerReport.size - 1].progress?.scanDetails?.detail1
                scanner?.let { str ->
                    if (it.getPercent() > 95 && mAppStateManager.isFirstTimeWifiScanDone) {
                        val scanText = resources.getString(R.string.scan_secure_apps_txt)
                        setScanItemName(scanText)
                    } else {
                        setScanItemName(str)
                    }
                }
            }
            // A cancelled scan, for instance after the stop dialog, leaves this screen by popping
            // the back stack.
            if (it.scanState == DeviceScanState.CANCELLED) {
                findNavController().popBackStack()
            }
            // The first-scan flag and the manager reset are both inside the try. An exception from
            // either skips the rest of the try without stopping onScanCompleted from running.
            if (it.scanState == DeviceScanState.COMPLETED) {
                try {
                viewModel.setIsFirstVSMScanDone(true)
                deviceScanManager.reset()
                } catch (e: Exception) {
                    // Failures while resetting the scan manager are ignored
                }
                onScanCompleted(it)
                publishScanAnalytics(
                    OnboardScreenAnalyticsConstants.SCAN_COMPLETE,
                    FEATURE_NAME_ANTIVIRUS
                )
            }
        }
        // The observer is bound to the view lifecycle, so it is removed when the view is
        // destroyed. It must be registered before runScan starts the scan, which startDeviceScan
        // guarantees.
        progressObserver?.let { deviceScanManager.getLiveData().observe(viewLifecycleOwner, it) }
    }

    /**
     * This is the path taken when antivirus is off. It hides the circular scan views, shows the
     * SSID and plays a Lottie file chosen by wifiState. When the animation ends, it navigates
     * straight to a result screen without any device scan.
     */
    private fun showWifiScanAnimation(){
        val intentInfo: WifiInfo? = viewModel.getConnectionInfo(context)
        if (intentInfo?.ssid != null) {
            ssid = viewModel.getConnectionInfo(context)?.ssid.toString().replace("\"", "")
        }

        binding.tvScanItemName.text = ssid
        binding.imgScanProgress.root.visibility = View.VISIBLE
        binding.scanCircularAnimation.visibility = View.GONE

        var lottieFile = R.raw.safe_network
        if (mAppLocalStateManager.wifiState == 2 || mAppLocalStateManager.wifiState == 3) {
            lottieFile = R.raw.network_attack
        }
        PPSAnimationUtil.startAnimation(binding.imgScanProgress.root, lottieFile, 0, 0.8f, object :
            Animator.AnimatorListener {
            // This records the same first Wi-Fi scan state as the observer's first band, and does
            // it once when the animation starts.
            override fun onAnimationStart(animation: Animator) {
                mAppStateManager.isFirstTimeWifiScanDone = true
                mAppStateManager.autoWifiScanStatus = true
                mAppStateManager.firstWifiScanTime = System.currentTimeMillis()
                mAppStateManager.onboardWifiScanSkipped = false
                if (mAppStateManager.isSmbSubscription) {
                    SafeWifiConfigureSmbStateEvent(SAFE_WIFI_SMB_AUTO_CONFIGURE_SUCCESS, true).publish()
                }
            }

            override fun onAnimationEnd(animation: Animator){
                publishScanAnalytics(
                    OnboardScreenAnalyticsConstants.SCAN_COMPLETE,
                    FEATURE_NAME_ANTIVIRUS
                )
                // The result depends only on wifiState: states 2 and 3 lead to security risks, and
                // anything else leads to the success screen with wifiscanned set to true.
                if(mAppLocalStateManager.wifiState == 2 || mAppLocalStateManager.wifiState == 3) {
                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_mainScanFragment_to_securityRisksFragment,
                        R.id.securityRisksFragment
                    )
                } else {
                    val scanResultData = Bundle()
                    scanResultData.putString("ssidDetected",ssid)
                    scanResultData.putBoolean("wifiscanned",true)
                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_mainScanFragment_to_no_threat_Fragment,
                        R.id.scanSuccessFragment, scanResultData
                    )
                }
            }


            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }


    /**
     * Every screen event shares the onboarding category, the onboarding flow and the
     * network_and_antivirus_scan details. Only the name and feature vary.
     */
    private fun publishScanAnalytics(screenName: String, featureName: String) {
        OnboardScreenAnaytics(
            analyticsName = screenName,
            feature = featureName,
            category = "onboarding",
            screenFlow = "onboarding",
            screenDetails = "network_and_antivirus_scan"
        ).publish()
    }

    /**
     * Publishes two separate attribute events for the same setting. The first carries the given
     * string, and the second carries a boolean that is true only for exactly "on", so "off" or any
     * other text gives false.
     */
    private fun sendAutoScanAttribute(isEnabled: String) {
        McLog.d(TAG, "sending auto-scan user attribute $isEnabled")
        val orcAttributes = HashMap<String, Any>().apply {
            put("userAttribute", "userAttribute")
            put(
                "product_wifiscan_auto_setting",
                isEnabled
            )
        }
        SendAnalyticsEvent(orcAttributes).publish()

        val moeUserAttributes = HashMap<String, Any>().apply {
            put("userAttributeToMoE", "")
            put(
                "WiFi_Auto_Status",
                isEnabled == "on"
            )
        }
        SendAnalyticsEvent(moeUserAttributes).publish()
    }

    /**
     * The listeners decide the outcome: positive stops the scan, negative leaves it running. The
     * four texts come from string resources.
     */
    private fun showStopScanDialog() {
        val confirmDialog =
            OnboardingConfirmDialogHandler(requireActivity(), positiveClickListener, negativeClickListener)
        confirmDialog.showDialog(
            resources.getString(R.string.stop_scan_confirm_title),
            resources.getString(R.string.stop_scan_confirm_desc),
            resources.getString(R.string.stop_scan_confirm_positive_text),
            resources.getString(R.string.stop_scan_confirm_negative_text)
        )
    }

    /**
     * The manager is created and observed first, so no progress report is missed. The scan itself
     * is then started off the UI thread.
     */
    private fun startDeviceScan() {
        deviceScanManager = DeviceScanManagerFactory.getDeviceScanManager(requireContext())
        val scanningNetwork = resources.getString(R.string.scanning_network)
        setScanTitle(scanningNetwork)

        val circularProgress = binding.circularProgressbar
        wifiConnected = viewModel.isWiFiConnected(requireContext())

        observeScanProgress(circularProgress)
        val vsmDatScanOptions = ScanOption(Scanner.VSM_DAT)
        val wifiOption = ScanOption(Scanner.WIFI)

        val runnable = Runnable{
            runScan(vsmDatScanOptions, wifiOption)
        }

        // This runs only from onViewCreated when antivirusEnabled is true. The home shortcut
        // applies only when both antivirus and location are off.
        if(!antivirusEnabled && !locationAllowed){
            navigateToHome()
        }

        else{
            // Scan start runs off the UI thread; runScan posts the SSID label update to the
            // view's thread.
            BackgroundWorker.submit(runnable)
        }
    }

    /**
     * Builds the scan options on the background thread. VSM_DAT, which asks to update its data, is
     * added only with antivirus. VSM is always added, with the app scan flag and download-only
     * apps, and in the child flow also files and a manual scan type. Wi-Fi is added only with
     * location allowed and a connection.
     */
    private fun runScan(vsmDatScanOptions: ScanOption, wifiOption: ScanOption){
        vsmDatScanOptions.addOption("update_dat", true).addOption("update_dat_if_not_updated", true)
        val options = ScanOptions()

        if (antivirusEnabled) {
            options.addScanOption(vsmDatScanOptions)
        }

        val vsmScanOptions = ScanOption(Scanner.VSM).addOption("include_app",vsmSubscriptionHelper.isAppScanEnabled(VSMScanMode.MANUAL))
            .addOption("include_app_download_only",true)

        if (mAppStateManager.isChildFlow) {
            vsmScanOptions.addOption("include_file", vsmSubscriptionHelper.isFileScanEnabled(VSMScanMode.MANUAL))
                .addOption("scan_type", VSMScanOptions.ScanTypes.ManualScan.name)
        }

        options.addScanOption(vsmScanOptions)

        if (locationAllowed && wifiConnected) {
            options.addScanOption(wifiOption)
            val intentInfo: WifiInfo? = viewModel.getConnectionInfo(context)
            if (intentInfo?.ssid != null) {
                ssid = viewModel.getConnectionInfo(context)?.ssid.toString().replace("\"", "")
            }
            // The label is set through post because this method runs on a background worker, not
            // the UI thread.
            binding.tvScanItemName.post { binding.tvScanItemName.text = ssid }
        }
        // The child flow uses the SCAN_ALL strategy, and others use SCAN_WIFI_AVAPP, with the same
        // options object.
        val isScanStarted = if (mAppStateManager.isChildFlow) {
            deviceScanManager.startScan(ScanStrategy.SCAN_ALL, options)
        } else {
            deviceScanManager.startScan(ScanStrategy.SCAN_WIFI_AVAPP, options)
        }

        McLog.d(TAG, "startScan status = $isScanStarted")

        // The scan-started event is published only when startScan reports success. A failed start
        // leaves the screen showing its initial title.
        if (isScanStarted) {
            viewModel.publishVSMScanStarted()
        }
    }

    private fun setScanTitle(scanTitle: String) {
        binding.tvScanTitleText.text = scanTitle
    }

    private fun setScanItemName(scanItem: String) {
        binding.tvScanItemName.text = scanItem
    }

    private fun setVsmScanIcon() {
            binding.wifiIcon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources, R.drawable.ic_app_vsm_scan, context?.theme
                )
            )
        }

    private fun setWifiIcon() {
        binding.wifiIcon.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources, R.drawable.ic_wifi_rounded, context?.theme
            )
        )
    }

    /**
     * Scales the scan ring, the circles, the percentage margins and the status padding through
     * ViewAdjustmentUtils. Larger screens also get extra left and bottom margins.
     */
    override fun adjustViewForChromeOS() {
        McLog.d(TAG, "Adjusting layoutParam")
        val circularAnimationParentLayout = binding.scanCircularAnimation
        val scanLayout = binding.circularProgressbar
        adjustLayoutParam(circularAnimationParentLayout)
        adjustLayoutParam(scanLayout)
        val adjustStrokeWidth = ViewAdjustmentUtils.adjustedValue(scanLayout.strokeWidth)
        scanLayout.setStrokeWidth(adjustStrokeWidth)
        val primaryCapSize = ViewAdjustmentUtils.adjustedValue(scanLayout.primaryCapSize)

        // When the scaled cap is not larger than the scaled stroke, the cap is set to the stroke
        // plus PRIMARY_CAP_DIFF_SIZE. For example, stroke 20 and cap 18 give 26 before the 5dp
        // dimension is taken off as written.
        scanLayout.setPrimaryCapSize(if (primaryCapSize > adjustStrokeWidth) {
            primaryCapSize
        } else {
            adjustStrokeWidth + PRIMARY_CAP_DIFF_SIZE
        } - resources.getDimension(R.dimen.dimen_5dp).toInt())

        scanLayout.setPadding(
            ViewAdjustmentUtils.adjustedValue(scanLayout.paddingLeft),
            ViewAdjustmentUtils.adjustedValue(scanLayout.paddingTop),
            ViewAdjustmentUtils.adjustedValue(scanLayout.paddingRight),
            ViewAdjustmentUtils.adjustedValue(scanLayout.paddingBottom)
        )
        val percentageMargin = binding.scanPercentage
        // Only the top margin uses the screen-size factor, and the bottom margin uses the default
        // scaling. A missing MarginLayoutParams is treated as a margin of 0.
        val marginTop = ViewAdjustmentUtils.adjustedValue((percentageMargin.layoutParams as? MarginLayoutParams)?.topMargin?:0, getScreenScaleFactor())
        val marginBottom = ViewAdjustmentUtils.adjustedValue((percentageMargin.layoutParams as? MarginLayoutParams)?.bottomMargin?:0)
        adjustMarginAndPadding(percentageMargin, Margin.Builder().setTop(marginTop).setBottom(marginBottom).build())
        adjustLayoutParam(binding.innerCircle)
        adjustLayoutParam(binding.outerCircle)
        adjustLayoutParam(binding.scanTopCircle)
        adjustLayoutParam(binding.scanSecondTopCircle)
        adjustLayoutParam(binding.innerCircle2)
        adjustMarginAndPadding(binding.tvScanStatus, marginBottomDimen = getPadding(PaddingFor.BOTTOM))
        if (isScreenLarger()) {
            adjustMarginAndPadding(binding.rlScanProgress, Margin.Builder().setLeft(getDimension(R.dimen.dimen_50dp)).build())
            adjustMarginAndPadding(binding.imgScanProgress.root, marginBottomDimen = R.dimen.dimen_10dp)
            adjustMarginAndPadding(binding.scanCircularAnimation, marginBottomDimen = R.dimen.dimen_10dp)
        }
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.tvScanTitleText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // The view model is scoped to the activity, so other fragments in the same activity that
        // use this factory get the same instance.
        viewModel = ViewModelProvider(requireActivity(), mViewModelFactory).get(MainScanViewModel::class.java)
        viewModel.initialize(requireActivity(), false)
        // This no-op callback, owned by the fragment, swallows back presses. In the child flow
        // nothing else is registered, so back does nothing there.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            //Intentional no action
        }
        if (mAppStateManager.isChildFlow) {
            EnforceSdkAfterOnboarding().publish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMainScanBinding.inflate(inflater)
        // The fragment must be created with arguments. If there are none, the non-null assertion
        // throws here.
        locationAllowed = arguments?.getBoolean("isLocationAllowed")!!
        if (mAppStateManager.isChildFlow && mPermissionUtils.isLocationPermissionEnabled())
            locationAllowed = true
        antivirusEnabled = viewModel.isFeaturesEnabled(listOf(Feature.ANTIVIRUS))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vsmSubscriptionHelper = VSMSubscriptionHelper(requireContext(), mFeatureManager, mAppStateManager)
        if (antivirusEnabled) {
            startDeviceScan()
        } else showWifiScanAnimation()

        if (!mAppStateManager.isChildFlow) {
            // Registered after the onCreate callback, so the dispatcher calls this one first while
            // the view exists. Back opens the stop dialog during an in-progress scan and otherwise
            // pops the back stack.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (::scanReport.isInitialized && scanReport.isProgress()) {
                            showStopScanDialog()
                        } else findNavController().popBackStack()
                    }
                })
        }

        // Each flow publishes its own scan-in-progress screen event once per view creation.
        if (mAppStateManager.isChildFlow) {
            ChildOnboardingAnalytics(
                screenName = "scan_in_progress",
                screenType = "progress",
                screen = "scan_in_progress"
            ).publish()
        } else {
            OnboardScreenAnaytics(analyticsName = OnboardScreenAnalyticsConstants.SCAN_IN_PROGRESS,
                screenDetails = "scan_in_progress"
            ).publish()
        }
    }

    companion object {
        private const val TAG = "MainScanFragment"
        private const val SAFE_WIFI_SMB_AUTO_CONFIGURE_SUCCESS = "SAFEWIFI_CONFIGURATION_SUCCESS"
        private const val FEATURE_NAME_ANTIVIRUS = "antivirus"
        /**
         * This is added to the scaled stroke width when the scaled cap is too small in
         * adjustViewForChromeOS.
         */
        private const val PRIMARY_CAP_DIFF_SIZE = 6
    }
}
