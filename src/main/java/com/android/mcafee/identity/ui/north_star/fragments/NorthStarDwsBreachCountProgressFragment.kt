/*
 * Runs a dark web breach count scan for one asset and plays Lottie animations while it runs. The
 * asset value, type, trigger and origin come from the fragment arguments in onViewCreated, and
 * then startScan plays the progress animation and observes the view model's breach count result.
 * On success the count is saved through the view model, a success animation plays, and after a
 * delay the same asset data is sent on to the verification screen. On failure an error state with
 * a Try Again button is shown, and once enough retries have failed the user is sent to an error
 * support screen. Screen analytics are tagged as the onboarding or identity flow depending on the
 * view model.
 */
package com.android.mcafee.identity.ui.north_star.fragments

import android.os.Bundle
import com.android.mcafee.ui.ViewAdjustmentUtils
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.databinding.FragmentNorthStarDwsBreachCountProgressBinding
import com.android.mcafee.identity.dws.event.DwsScanNotDoneEvent
import com.android.mcafee.identity.ui.north_star.viewmodel.NorthStarDWSBreachCountScanProgressViewModel
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.dws.IdentityTrigger
import com.zenrivio.dws.data.Status
import com.zenrivio.dws.einstein.data.AssetType

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import unnamed.PPSAnimationUtil

/**
 * NorthStarDwsBreachCountProgressFragment is responsible for playing lottie animation for
 * the breach count scanning operation and showing text on animation screen.
 */
class NorthStarDwsBreachCountProgressFragment : BaseFragment() {
    companion object {
        private const val LOG_TAG = "NorthStarDwsBreachCountProgressFragment"
        /**
         * Compared with retryCount in showScanFailure: the first attempt and three Try Again taps
         * can fail in place, and the fourth failure (retryCount 3) opens the error screen.
         */
        private const val MIN_BREACH_RETRY_COUNT = 3
        /**
         * Time the one-shot start animation plays before the looping progress animation replaces
         * it.
         */
        private const val DEFAULT_ANIMATION_DELAY = 1000L
        /**
         * Used only on the failure path, as the wait before the error animation and Try Again
         * state appear.
         */
        private const val SUCCESS_BREACH_COUNT_DONE_ANIM_DELAY = 2000L
        /**
         * Time the success animation plays before moving on to the verification screen.
         */
        private const val SUCCESS_BREACH_COUNT_DONE_TO_VERIFICATION_ANIM_DELAY = 3000L

        private const val SCREEN_NAME_DWS_SCANNING = "dws_scanning"
        private const val SCREEN_NAME_DWS_SCAN_DONE = "dws_scan_done"
        private const val SCREEN_NAME_DWS_ERROR = "error_dws_scan_failure"
        private const val SCREEN_TYPE_ERROR = "error"
        private const val SCREEN_TYPE_PROGRESS = "progress"
        private const val SCREEN_DETAILE_ERROR_DWS_SCAN_RETRY = "error_dws_scan_retry"
        private const val SCREEN_FLOW_IDENTITY = "identity"
        private const val SCREEN_FLOW_ONBOARDING = "onboarding"
        private const val FIRST_VALUE = "first_value"
        private const val GENERIC_ERROR_CODE = "1001"
        private const val SIGN_UP_STATUS_DEFAULT = "DEFAULT"
        private const val FROM_NORTH_STAR_PPS_FALSE_VALUE = "false"

        /**
         * These keys are read from the incoming arguments and written again into the bundle passed
         * to the verification screen.
         */
        private const val ARG_VALUE = "value"
        private const val ARG_TYPE = "type"
        private const val ARG_TRIGGER = "trigger"
        private const val ARG_FROM_WHERE = "from_where"
        private const val ARG_THREAT_COUNT = "threat_count"
        /**
         * Keys of the result bundle delivered by the view model's breach count LiveData.
         */
        private const val KEY_STATUS = "status"
        private const val KEY_BREACH_COUNT = "breach_count"
        private const val KEY_ERROR_CODE = "error_code"
    }

    private lateinit var mViewModel: NorthStarDWSBreachCountScanProgressViewModel
    private lateinit var mBinding: FragmentNorthStarDwsBreachCountProgressBinding
    private lateinit var mImgDarkWebScan: LottieAnimationView
    /**
     * Counts Try Again taps since the last successful scan and is reset to 0 on success.
     */
    private var retryCount: Int = 0

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Stay at these defaults when the fragment has no arguments.
     */
    private var trigger: String = ""
    private var assetValue: String = ""
    private var assetType: AssetType = AssetType.EMAIL
    private var fromWhere = ""

    /**
     * Uses views bound in onCreateView, so it must not run before that.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(mImgDarkWebScan)
        val buttonPadding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build()
        adjustMarginAndPadding(mBinding.btnTryAgain, padding = buttonPadding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because the ViewModelProvider below needs the injected
        // factory.
        AndroidSupportInjection.inject(this)
        mViewModel = ViewModelProvider(
            this, mViewModelFactory
        ).get(NorthStarDWSBreachCountScanProgressViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentNorthStarDwsBreachCountProgressBinding.inflate(inflater)
        // The animation view is the root of an included layout inside the binding.
        mImgDarkWebScan = mBinding.imgDarkWebScan.root
        return mBinding.root
    }

    /**
     * Switches to the error state and records an error screen event for the scanning screen.
     */
    private fun showScanError() {
        mBinding.scanErrorLayout.visibility = View.VISIBLE
        mBinding.btnTryAgain.visibility = View.VISIBLE
        mBinding.darkWebScanText.visibility = View.GONE
        publishScreenAnalytics(
            SCREEN_NAME_DWS_SCANNING,
            SCREEN_TYPE_ERROR,
            SCREEN_DETAILE_ERROR_DWS_SCAN_RETRY
        )
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments
        if (args != null) {
            assetValue = args.getString(ARG_VALUE, "")
            // A missing type argument falls back to the EMAIL asset type.
            assetType = AssetType.getAssetType(
                args.getString(
                    ARG_TYPE,
                    AssetType.EMAIL.value
                )
            )
            trigger = args.getString(ARG_TRIGGER, "")
            fromWhere = args.getString(ARG_FROM_WHERE, "")
        }

        // Only set to "first_value" when AnalyticsUtil already holds a non-blank screen flow.
        var screen_details = ""
        if (AnalyticsUtil.screenFlow.isNotBlank())
            screen_details = FIRST_VALUE
        publishScreenAnalytics(
            SCREEN_NAME_DWS_SCANNING,
            SCREEN_TYPE_PROGRESS,
            screen_details
        )
        // A scan starts every time the view is created, so recreating the view runs a new scan.
        startScan()
    }

    private fun startScan() {
        startProgressAnimation()
        McLog.d(LOG_TAG, "Started Scan for breachCount Value: $assetValue")
        fetchBreachCount()
    }

    private fun publishScreenAnalytics(
        screenName: String,
        screenType: String,
        screenDetails: String
    ) {
        var screenFlow = SCREEN_FLOW_IDENTITY
        // The view model decides whether events are tagged "onboarding" or "identity".
        if (mViewModel.isOnboardingFlow()) {
            screenFlow = SCREEN_FLOW_ONBOARDING
        }

        IdentityScreenAnalytics(
            screenName = screenName,
            screenType = screenType,
            screenDetails = screenDetails,
            screenFlow = screenFlow
        ).publish()
    }

    /**
     * If the fragment has no activity, the runnable is never posted and the success step does not
     * run.
     */
    private fun postNavigateNextScreen(threatCount: Int) {
        val runnable =
            Runnable { navigateNextScreenOnUiThread(this@NorthStarDwsBreachCountProgressFragment, threatCount) }
        activity?.runOnUiThread(runnable)
    }

    private fun navigateNextScreenOnUiThread(
        dwsBreachCountFragment: NorthStarDwsBreachCountProgressFragment,
        threatCount: Int
    ) {
        dwsBreachCountFragment.showScanSuccess(threatCount)
    }

    private fun navigateToErrorScreen(
        errorCode: String,
        backButtonId: Int,
        buttonText: String,
        nextScreenOfErrorScreen: String
    ) {

        var finalErrorCode: String = errorCode
        // An empty error code from the scan is replaced with the generic code "1001".
        if (TextUtils.isEmpty(errorCode)) {
            finalErrorCode = GENERIC_ERROR_CODE
        }

        // The error screen is opened with popUpTo(backButtonId, inclusive = false), which keeps
        // that destination on the stack. The screen it leads to uses inclusive = true, which also
        // removes it.
        val errorCodeNavOption = NavOptions.Builder().setPopUpTo(backButtonId, false).build()

        var screen_flow = SCREEN_FLOW_IDENTITY
        if (mViewModel.isOnboardingFlow()) {
            screen_flow = SCREEN_FLOW_ONBOARDING
        }

        val analytics =
            ErrorAnalyticsSupportData(SCREEN_NAME_DWS_SCANNING, SCREEN_NAME_DWS_ERROR, screen_flow)
        val screenTitle = getString(R.string.identity_protection)
        val nextScreenNavOption = NavOptions.Builder().setPopUpTo(backButtonId, true).build()
        val build =
            ErrorSupportData(
                finalErrorCode,
                screenTitle,
                buttonText,
                analytics,
                nextScreenOfErrorScreen,
                nextScreenNavOption
            )

        // This progress screen is popped before navigating, so going back from the error screen
        // does not return to a finished scan.
        findNavController().popBackStack()
        findNavController().navigate(
            NavigationUri.ERROR_SUPPORT.getUri(build.toJson()),
            errorCodeNavOption
        )
    }

    private fun fetchBreachCount() {
        // The observer is tied to viewLifecycleOwner. Each startScan call, including retries,
        // observes the LiveData returned by a fresh getBreachCount call.
        mViewModel
            .getBreachCount(assetValue, assetType, trigger).observe(viewLifecycleOwner,
                Observer<Bundle?> { bundle ->
                    if (bundle?.getString(KEY_STATUS) == Status.SUCCESS.toString()) {
                        retryCount = 0
                        // A missing count is read as 0.
                        val threatCount = bundle.getInt(KEY_BREACH_COUNT, 0)
                        McLog.d(
                            LOG_TAG,
                            "getBreachCount for Asset Value: ${assetValue}SUCCESS Completed, breachCount $threatCount"
                        )
                        // The count, scanned asset and initial scan flag are saved before
                        // navigation starts.
                        mViewModel.setThreatCount(threatCount)
                        mViewModel.setDwsScannedEmailId(assetValue)
                        mViewModel.setInitialScanPerformed()
                        postNavigateNextScreen(threatCount)
                    } else {
                        McLog.d(
                            LOG_TAG,
                            "DWSScan for Asset Value: ${assetValue}FAILED"
                        )
                        // The failure UI appears 2000 ms later on the UI thread. A null error code
                        // becomes "", which navigateToErrorScreen turns into "1001".
                        UIThreadHandler.postDelayed({
                            activity?.runOnUiThread(Runnable {
                                showScanFailure(
                                    bundle?.getString(KEY_ERROR_CODE) ?: ""
                                )
                            })
                        }, SUCCESS_BREACH_COUNT_DONE_ANIM_DELAY)
                    }
                })
    }

    private fun showScanInProgress() {
        mBinding.scanErrorLayout.visibility = View.GONE
        mBinding.btnTryAgain.visibility = View.GONE
        mBinding.darkWebScanText.visibility = View.VISIBLE
    }

    /**
     * action is the threat count from the successful scan.
     */
    private fun showScanSuccess(action: Int) {

        DwsScanNotDoneEvent().publish()
        McLog.d(LOG_TAG, "navigateNextScreen")
        publishScreenAnalytics(
            SCREEN_NAME_DWS_SCAN_DONE,
            SCREEN_TYPE_PROGRESS,
            SCREEN_FLOW_IDENTITY
        )
        // Plays the success animation once, replacing the progress loop.
        PPSAnimationUtil.startAnimation(
            mImgDarkWebScan,
            R.raw.identity_dark_web_scan_success, 0, 1.toFloat()
        )
        // After 3000 ms the animation is stopped and the user is sent to the verification screen.
        UIThreadHandler.postDelayed({
            action.let {
                activity?.runOnUiThread {
                    McLog.d(LOG_TAG, "onAnimationEnd")
                    // Skips navigation if the fragment left its activity during the delay.
                    if (activity == null) return@runOnUiThread

                    PPSAnimationUtil.stopAnimation(mImgDarkWebScan)

                    // Passes the asset, its type, the threat count, trigger and origin to the
                    // verification screen.
                    val result =
                        Bundle().apply {
                            putString(ARG_VALUE, assetValue)
                            putString(ARG_TYPE, assetType.value)
                            putInt(ARG_THREAT_COUNT, action)
                            putString(ARG_TRIGGER, trigger)
                            putString(ARG_FROM_WHERE, fromWhere)
                        }
                    NavigationHelper.navigate(
                        findNavController(), R.id.action_northStarDwsBreachCountProgressFragment_to_northStarOnBoardingDWSVerificationFragment,
                        R.id.northStarOnBoardingDWSVerificationFragment,
                        result
                    )
                }
            }
        }, SUCCESS_BREACH_COUNT_DONE_TO_VERIFICATION_ANIM_DELAY)
    }

    private fun startProgressAnimation() {
        try {
            // The start animation plays once (repeat count 0). After 1000 ms the loop animation
            // replaces it with repeat count -1.
            PPSAnimationUtil.startAnimation(
                mImgDarkWebScan,
                R.raw.identity_dark_web_scan_progress_start, 0, 1.toFloat()
            )
            UIThreadHandler.postDelayed({
                activity?.runOnUiThread {
                    PPSAnimationUtil.startAnimation(
                        mImgDarkWebScan,
                        R.raw.identity_dark_web_scan_progress_loop, -1, 1.toFloat()
                    )
                }
            }, DEFAULT_ANIMATION_DELAY)
        } catch (e: Exception) {
            McLog.d(LOG_TAG, "error : ${e.message}")
        }
    }

    private fun showScanFailure(errorCode: String) {
        // The error animation is started and stopped straight away before the error layout is
        // shown.
        PPSAnimationUtil.startAnimation(
            mImgDarkWebScan,
            R.raw.identity_dark_web_scan_error, 0, 1.toFloat()
        )
        PPSAnimationUtil.stopAnimation(mImgDarkWebScan)
        showScanError()

        // Example: retryCount is 0 on the first failure, so the error state with Try Again is
        // shown. After three taps retryCount is 3, and the next failure navigates away.
        if (retryCount >= MIN_BREACH_RETRY_COUNT) {
            if (activity == null) return

            UIThreadHandler.runOnUIThread {
                // Without a verified primary email, the error screen goes back to the DWS
                // introduction. Scans opened from the dashboard card lead home, and all other
                // scans lead to identity breach.
                if (!mViewModel.isPrimaryEmailVerified()) {
                    navigateToErrorScreen(
                        errorCode,
                        R.id.northStarDWSIntroductionFragment,
                        getString(R.string.go_back),
                        NavigationUri.NORTH_STAR_DWS_INTRODUCTION_FRAGMENT.getUri(
                            SIGN_UP_STATUS_DEFAULT,
                            FROM_NORTH_STAR_PPS_FALSE_VALUE
                        ).toString()
                    )
                    return@runOnUIThread
                }
                if (fromWhere == IdentityTrigger.DASHBOARD_CARD.value) {
                    navigateToErrorScreen(
                        errorCode,
                        R.id.dwsBreachCountProgressFragment,
                        getString(R.string.go_to_dashboard),
                        HomeScreenNavigationHelper(mAppStateManager).getHomeScreenUri(
                            SIGN_UP_STATUS_DEFAULT
                        ).toString()
                    )
                    return@runOnUIThread
                }
                navigateToErrorScreen(
                    errorCode,
                    R.id.personalInfoMonitorFragment,
                    getString(R.string.go_to_identity_protection),
                    NavigationUri.URI_IDENTITY_BREACH.getUri().toString()
                )
            }
        }
        // The listener is set again on each failure. A tap counts a retry, hides the error state
        // and runs the whole scan again.
        mBinding.btnTryAgain.setOnClickListener { view ->
            retryCount++
            showScanInProgress()
            startScan()
        }
    }

}
