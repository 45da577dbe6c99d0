/*
 * Runs a dark web breach count scan for one value and shows its progress, success and failure.
 * onCreate builds the view model, onCreateView sets binding and animationView, and onViewCreated
 * reads the arguments and calls startScan. startScan plays the progress animation and observes the
 * view model's breach count result. On success it stores the count and, after the success
 * animation, navigates to verification with the same arguments. On failure it shows a Try Again
 * button, and once retryCount reaches MAX_RETRY_COUNT it also navigates to an error support
 * screen.
 */
package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.databinding.FragmentDwsBreachCountProgressBinding
import com.android.mcafee.identity.dws.event.DwsScanNotDoneEvent
import com.android.mcafee.identity.ui.viewmodel.DWSBreachCountScanProgressViewModel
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
 * Class to manage scan screen (Progress)
 */
class DWSBreachCountScanProgressFragment : BaseFragment() {

    /**
     * The delays are milliseconds passed to UIThreadHandler.postDelayed, and MAX_RETRY_COUNT is
     * compared against retryCount in handleScanError.
     */
    companion object {
        private const val TAG__ = "DWSBreachCountScanProgressFragment"

        private const val SCREEN_NAME = "dws_scanning"
        private const val NAVIGATION_DELAY = 3000L
        private const val SCAN_START_DELAY = 1000L
        private const val SCAN_ERROR_DELAY = 2000L
        private const val MAX_RETRY_COUNT = 3
        /**
         * Substituted in navigateToErrorSupport whenever the given error code is null or empty.
         */
        private const val ERROR_CODE_FOR_UNABLE_START_SCAN = "1001"
    }

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * These four fields are filled from the arguments in onViewCreated and put back unchanged
     * under the same keys in navigateToVerification, so the next screen gets the same scan inputs.
     */
    private var trigger = ""
    private var breachValue = ""
    /**
     * Stays EMAIL when there are no arguments, because the "type" lookup also defaults to EMAIL's
     * value.
     */
    private var assetType = AssetType.EMAIL
    private var fromWhere = ""

    /**
     * Counts Try Again taps since the last success: onRetryClicked raises it, a successful result
     * resets it to 0, and handleScanError compares it with MAX_RETRY_COUNT.
     */
    private var retryCount: Int = 0
    /**
     * binding and animationView are lateinit and assigned in onCreateView, so every animation and
     * visibility helper must run after that or it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDwsBreachCountProgressBinding
    private lateinit var animationView: LottieAnimationView

    private lateinit var viewModel: DWSBreachCountScanProgressViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Runs after injection because the factory is an injected field; onViewCreated and all
        // later callbacks rely on viewModel already existing.
        viewModel = ViewModelProvider(this,
            mViewModelFactory)[DWSBreachCountScanProgressViewModel::class.java]
    }

    /**
     * Reads animationView and binding, so it needs onCreateView to have run first.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(animationView)
        adjustMarginAndPadding(binding.btnTryAgain, 0, getPadding(
            ViewAdjustmentHandler.PaddingFor.BOTTOM
        ))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDwsBreachCountProgressBinding.inflate(inflater)
        animationView = binding.imgDarkWebScan.root
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Resets the screen load start time kept in AnalyticsUtil each time the fragment stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments the defaults stay: an empty value, trigger and fromWhere, and EMAIL as
        // the asset type.
        arguments?.let {
            breachValue = it.getString("value", "")
            val tempAssetType = it.getString("type", AssetType.EMAIL.value)
            assetType = AssetType.getAssetType(tempAssetType)
            trigger = it.getString("trigger", "")
            fromWhere = it.getString("from_where", "")
        }

        // "first_value" is sent only when AnalyticsUtil.screenFlow holds non-blank text; otherwise
        // the details are empty.
        val eventType = if (AnalyticsUtil.screenFlow.isBlank()) "" else "first_value"

        publishScreenAnalytics(
            SCREEN_NAME,
            "progress",
            eventType
        )

        // Fall back to the user's email when no value was passed
        if (breachValue.isEmpty()) {
            breachValue = viewModel.getUserEmail()
        }
        // Called after the arguments and the email fallback, so the scan always uses the final
        // breachValue.
        startScan()
    }

    private fun startScan() {
        // The animation starts first, then observeBreachCount registers the observer that drives
        // either the success path or the error path.
        startScanAnimation()
        McLog.d(TAG__, "Started Scan for " +
                "breachCount Value: $breachValue")
        observeBreachCount()
    }

    private fun publishScreenAnalytics(
        screenType: String,
        screenStatus: String,
        eventName: String
    ) {
        // The analytics flow label is "onboarding" or "identity", depending on the view model.
        val screenFlow =
            if (viewModel.isOnboardingFlow()) "onboarding"
            else "identity"
        IdentityScreenAnalytics(
            screenName = screenType,
            screenType = screenStatus,
            screenDetails = eventName,
            screenFlow = screenFlow,
        ).publish()
    }

    /**
     * Goes through the activity's UI thread; if the activity is already null, no success animation
     * plays and no navigation happens.
     */
    private fun onBreachCountFetched(threatCount: Int) {
        activity?.runOnUiThread {
            showScanCompleteAnimation(threatCount)
        }
    }

    private fun observeBreachCount() {
        // The observer is bound to viewLifecycleOwner, so results stop arriving once the
        // fragment's view is destroyed.
        val breach = viewModel.getBreachCount(breachValue, assetType, trigger)
        breach.observe(viewLifecycleOwner) {
            // Even in success case need to notify even if breach count is 0
            if (it?.getString("status") == Status.SUCCESS.toString()) {
                retryCount = 0
                // A missing "breach_count" counts as 0. For example, SUCCESS with 4 calls
                // setThreatCount(4) and, about 3000 ms later, navigates with threat_count 4.
                val breachCount =it.getInt("breach_count", 0)
                McLog.d(
                    TAG__, "getBreachCount for Asset Value: $breachValue" +
                            "SUCCESS Completed, breachCount $breachCount")

                viewModel.setThreatCount(breachCount)
                viewModel.setDwsScannedEmailId(breachValue)
                onBreachCountFetched(breachCount)
            } else {
                McLog.d(
                    TAG__, "DWSScan for Asset Value: $breachValue" +
                            "FAILED"
                )
                //In case of breach analysis error, show the error after 2 sec
                UIThreadHandler.postDelayed({
                    activity?.runOnUiThread {
                        // The code is stored as a string. A missing "error_code" or result turns
                        // into an empty string here, so the 1001 fallback in navigateToErrorSupport
                        // catches that case.
                        handleScanError(it?.getString("error_code") ?: "")
                    }
                }, SCAN_ERROR_DELAY)
            }
        }
    }

    /**
     * Exactly mirrors showScanInProgress: the error layout and button are shown and the scanning
     * text is hidden.
     */
    private fun showScanError() {
        binding.scanErrorLayout.visibility = View.VISIBLE
        binding.btnTryAgain.visibility = View.VISIBLE
        binding.darkWebScanText.visibility = View.GONE

        /**
         * Showing analytics for scan error
         * */
        publishScreenAnalytics(SCREEN_NAME,
            "error",
            "error_dws_scan_retry")
    }

    private fun showScanInProgress() {
        binding.scanErrorLayout.visibility = View.GONE
        binding.btnTryAgain.visibility = View.GONE
        binding.darkWebScanText.visibility = View.VISIBLE
    }

    private fun showScanCompleteAnimation(threatCount: Int) {
        DwsScanNotDoneEvent().publish()
        publishScreenAnalytics(
            "dws_scan_done",
            "progress",
            "identity"
        )
        // Plays the success animation with 0 as the third argument, where startLoopAnimation
        // passes -1.
        PPSAnimationUtil.startAnimation(
            animationView, R.raw.identity_dark_web_scan_success, 0, 1f
        )

        //Delay 3 sec so that Animation is completed
        UIThreadHandler.postDelayed({
            activity?.runOnUiThread { navigateToVerification(threatCount) }
        }, NAVIGATION_DELAY)
    }

    private fun navigateToVerification(threatCount: Int) {
        McLog.d(TAG__, "onAnimationEnd")
        // Guards the delayed callback, which can run after the fragment has lost its activity.
        if (activity == null) return

        PPSAnimationUtil.stopAnimation(animationView)

        // Uses the same keys that onViewCreated reads, with threat_count added.
        val bundle = Bundle().apply {
            putString("value", breachValue)
            putString("type", assetType.value)
            putInt("threat_count", threatCount)
            putString("trigger", trigger)
            putString("from_where", fromWhere)
        }
        // Navigates through the action id and the target destination id together.
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_dwsBreachCountProgressFragment_to_onBoardingDWVerificationFragment,
            R.id.onBoardingDWVerificationFragment,
            bundle
        )
    }

    private fun startScanAnimation() {
        // An exception while starting the animation or posting the loop is only logged; startScan
        // still goes on to observeBreachCount.
        try {
            // Start Animation during scan
            PPSAnimationUtil.startAnimation(
                animationView, R.raw.identity_dark_web_scan_progress_start, 0, 1f
            )
            //Delay Loop animation after 1 sec (Time takes to start)
            UIThreadHandler.postDelayed({
                // About 1000 ms later the looping animation replaces the start animation.
                activity?.runOnUiThread { startLoopAnimation() }
            }, SCAN_START_DELAY)
        } catch (exce: Exception) {
            McLog.d(TAG__, "error : ${exce.message}")
        }
    }

    private fun startLoopAnimation() {
        // Start Animation during scan
        PPSAnimationUtil.startAnimation(
            animationView, R.raw.identity_dark_web_scan_progress_loop, -1, 1f
        )
    }

    private fun handleScanError(errorCode: String) {
        // Play the error animation
        PPSAnimationUtil.startAnimation(animationView,
            R.raw.identity_dark_web_scan_error, 0, 1f)
        PPSAnimationUtil.stopAnimation(animationView)
        // Show error layout
        showScanError()

        // Trace: the first scan fails at retryCount 0 and only shows the error layout. Each Try
        // Again adds one, so the failure seen at retryCount 3, which is the fourth failed attempt,
        // also navigates to error support.
        if (retryCount >= MAX_RETRY_COUNT) {
            if (activity == null) return
            UIThreadHandler.runOnUIThread {
             navigateToErrorDestination(errorCode)
            }
        }

        //Show Try Again to scan the breach in the user's email address.
        binding.btnTryAgain.setOnClickListener { onRetryClicked(it) }
    }

    private fun navigateToErrorDestination(errorCode: String) {
        // Checks are in order: an unverified primary email wins over fromWhere, and the dashboard
        // card case wins over the identity default. Each case picks its own back target, button
        // text and onward screen.
        if (!viewModel.isPrimaryEmailVerified()) {
            val backButtonId = R.id.DWSIntroductionFragment
            val backButtonText = getString(R.string.go_back)
            val nextScreen = NavigationUri.URI_DWS_FEATURE_INTRO.getUri(
                arrayOf("DEFAULT")
            ).toString()
            navigateToErrorSupport(
                errorCode,
                backButtonId,
                backButtonText,
                nextScreen
            )
        }
        else if (fromWhere == IdentityTrigger.DASHBOARD_CARD.value){
            val backButtonId = R.id.dwsBreachCountProgressFragment
            val backButtonText = getString(R.string.go_to_dashboard)
            val nextScreen = HomeScreenNavigationHelper(mAppStateManager)
                .getHomeScreenUri("DEFAULT").toString()
            navigateToErrorSupport(
                errorCode,
                backButtonId,
                backButtonText,
                nextScreen
            )
        } else {
            val backButtonId = R.id.personalInfoMonitorFragment
            val backButtonText = getString(R.string.go_to_identity_protection)
            val nextScreen = NavigationUri.URI_IDENTITY_BREACH.getUri().toString()
            navigateToErrorSupport(
                errorCode,
                backButtonId,
                backButtonText,
                nextScreen
            )

        }
    }

    private fun navigateToErrorSupport(
        errorCode: String,
        backButtonId: Int,
        buttonText: String,
        nextScreenOfErrorScreen: String,
    ) {
        // TextUtils.isEmpty is true for both null and "", so either becomes "1001".
        val finalErrorCode = if (TextUtils.isEmpty(errorCode))
            ERROR_CODE_FOR_UNABLE_START_SCAN
        else errorCode

        // inclusive false pops back to backButtonId but keeps that destination on the stack while
        // the error screen opens.
        val navOptionsBuilder = NavOptions.Builder()
        val navOptions =
            navOptionsBuilder.setPopUpTo(backButtonId, false).build()

        val screenFlow =
            if (viewModel.isOnboardingFlow()) "onboarding"
            else "identity"

        val errorAnalyticsSupportData = ErrorAnalyticsSupportData(
            SCREEN_NAME,
            "error_dws_scan_failure",
            screenFlow
        )
        val title = getString(R.string.identity_protection)

            // This second option set, with inclusive true, is handed to ErrorSupportData together
            // with nextScreenOfErrorScreen.
            val navOptionsBuilderSupportScreen = NavOptions.Builder()
                navOptionsBuilderSupportScreen.setPopUpTo(backButtonId, true)

        val supportAnalyticsErrorData =  ErrorSupportData(
            errorCode = finalErrorCode,
            screenTitle = title,
            primaryActionBtnText = buttonText,
            analyticsSupportData = errorAnalyticsSupportData,
            nextScreenOfErrorScreen,
            navOptionsBuilderSupportScreen.build()
        )

        // The whole ErrorSupportData is serialized to JSON and carried inside the navigation URI.
        val navUri =
            NavigationUri.ERROR_SUPPORT.getUri(supportAnalyticsErrorData.toJson())
        // Pops current navigation away and removes from back stack.
        findNavController().popBackStack()
        // Runs after the pop, so navOptions applies to a back stack that no longer holds this
        // fragment.
        findNavController().navigate(navUri, navOptions)
    }


    private fun onRetryClicked(view: View) {
        // Raised before startScan, so a failure from this attempt is judged against the new count
        // in handleScanError.
        retryCount++
        showScanInProgress()
        startScan()
    }
}
