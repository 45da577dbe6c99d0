/*
 * Runs a dark-web breach scan for one asset and routes the user by its outcome. `onViewCreated`
 * reads the asset arguments, starts the intro animation and calls `observeBreachInfo`, which
 * fetches breach data through the activity-scoped view model. On success the JSON is filtered to
 * the asset, the count is stored on the view model and the user is sent to the breach screen. On
 * failure `handleFetchError` shows a retry layout, and after four failed fetches in a row it sends
 * the user to the error-support screen. `scanAnimationRun` is a token that stops a stale delayed
 * callback from starting the loop animation.
 */
package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import com.android.mcafee.ui.ViewAdjustmentUtils
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.identity.R
import com.android.mcafee.identity.databinding.FragmentDwsBreachsProgressBinding
import com.android.mcafee.identity.ui.viewmodel.OnBoardingDWVerificationViewModel
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.widget.TextView
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.dws.einstein.data.breachhistory.BreachInfo
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

class DWSBreachesScanProgressFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var onBoardingViewModel: OnBoardingDWVerificationViewModel

    private lateinit var scanAnimationView: LottieAnimationView

    private lateinit var binding: FragmentDwsBreachsProgressBinding
    /**
     * Counts fetches since the last success. It is raised on every fetch and reset to 0 on
     * success, so the fourth failure in a row opens error support.
     */
    private var scanAttempts = 0
    /**
     * Generation token for the delayed loop animation. Each start or error raises it, so any
     * callback queued before the change sees a mismatch and does nothing.
     */
    private var scanAnimationRun = 0
    private var assetValue: String? = null
    private var assetPublicId: String? = null

    /**
     * Each call adds one more observer, tied to the view lifecycle, on whatever `fetchBreachInfo`
     * returns.
     */
    private fun observeBreachInfo() {
        scanAttempts++
        val response = onBoardingViewModel.fetchBreachInfo()
        response.observe(viewLifecycleOwner, { data ->
            val apiResponse = data?.getString("status") ?: "FAILURE"
            if (apiResponse != "SUCCESS") {
                McLog.d("DWSBreachesScanProgressFragment", "fetchBreachInfo FAILED")
                ErrorActionAnalytics(screenName = "dws_scanning", errorCode = apiResponse, apiUri = "/breach/v1/BreachInfo").publish()
                val errorCode = data?.getString("error_code") ?: ""
                handleFetchError(errorCode)
                return@observe
            }
            PPSAnimationUtil.stopAnimation(scanAnimationView)
            scanAttempts = 0
            onBoardingViewModel.onBoardingStatus = true
            // If the response is missing, the default "[]" parses to an empty list, which gives a
            // `breachCount` of 0.
            val breachResponse = data?.getString("response", "[]") ?: "[]"
            val breachInfos = Gson().fromJson(breachResponse, Array<BreachInfo>::class.java).toList()
            // Check if the Breaches are available for the request assetPublicId
            val result = onBoardingViewModel.parseBreachInfo(assetPublicId ?: "", breachInfos)
            val breachCount = result.size
            McLog.d("DWSBreachesScanProgressFragment", "fetchBreachInfo for Asset Value: $result" +
                    "SUCCESS Completed, breachCount $breachCount")
            // Stored on the activity-scoped view model so that later screens in the same activity
            // can read the count.
            onBoardingViewModel.threatCount = breachCount

            onBoardingViewModel.updateInitialScanPerformed()
            PPSAnimationUtil.stopAnimation(scanAnimationView)
            val bundle = Bundle().apply {
                putString("value", assetValue)
                putInt("threatCount", breachCount)
            }

            onBoardingViewModel.syncDashBoardDetails()
            val options = navOptions {
                // Removes the whole identity graph, including itself, from the back stack, so Back
                // from the breach screen does not return to this scan.
                popUpTo(R.id.identity_nav_graph) {
                    inclusive = true
                }
            }
            // Sync dashboard details before navigating to the breaches screen
            findNavController().navigate(NavigationUri.URI_IDENTITY_BREACH.uri, options)
        })
    }

    private fun showScanInProgress() {
        binding.scanErrorLayout.visibility = View.GONE
        binding.btnTryAgain.visibility = View.GONE
        binding.darkWebScanText.visibility = View.VISIBLE
    }

    private fun startScanAnimation() {
        try {
            PPSAnimationUtil.startAnimation(
                scanAnimationView,
                R.raw.identity_dark_web_scan_progress_start,
                0,
                1.0f
            )
            // The posted runnable captures this run number. For example, a start sets run=1; if an
            // error arrives 500 ms later and raises the token to 2, the callback at 1000 ms sees
            // 1≠2 and skips the loop.
            val run = ++scanAnimationRun
            UIThreadHandler.postDelayed(
                Runnable { if (run == scanAnimationRun) postLoopAnimation(this) },1000)
        } catch (ex: Exception) {
            McLog.d("DWSBreachesScanProgressFragment", "error : ${ex.message}")
        }
    }

    private fun postLoopAnimation(dwsScanProgressFragment: DWSBreachesScanProgressFragment) {
        // If the fragment has been detached, `activity` is null and the loop animation is never
        // started.
        dwsScanProgressFragment.activity?.runOnUiThread(Runnable { startLoopAnimation(dwsScanProgressFragment) })
    }

    private fun startLoopAnimation(dwsScanProgressFragment: DWSBreachesScanProgressFragment) {
        // Plays the loop clip with infinite repeats until another start or stop replaces it.
        PPSAnimationUtil.startAnimation(
            dwsScanProgressFragment.scanAnimationView,
            R.raw.identity_dark_web_scan_progress_loop,
            com.airbnb.lottie.LottieDrawable.INFINITE,
            1.0f
        )
    }

    private fun handleFetchError(errorCode:String) {
        // Invalidates any pending loop callback so it cannot overwrite the error animation.
        scanAnimationRun++
        PPSAnimationUtil.startAnimation(scanAnimationView,
            R.raw.identity_dark_web_scan_error,
            0,
            1.0f)
        PPSAnimationUtil.stopAnimation(scanAnimationView)
        // Attempts 1–3 show the inline retry layout, and attempt 4 or later leaves for error
        // support. When there is no activity, the method returns here, before the retry listener
        // is set.
        if (scanAttempts >= 4) {
            if (activity == null) {
                return
            }
            UIThreadHandler.runOnUIThread(Runnable {navigateToErrorSupport(errorCode,this)})
        } else {
            showErrorLayout()
        }
        // The listener is set again after every failure. A retry calls `observeBreachInfo`, which
        // keeps counting from the current `scanAttempts`.
        binding.btnTryAgain.setOnClickListener(View.OnClickListener { onTryAgainClicked(this) })

    }

    private fun navigateToErrorSupport(
        errorCode: String,
        dwsScanProgressFragment: DWSBreachesScanProgressFragment
    ) {
        // An empty error code is replaced with "1001" before it is passed to the error screen.
        val errorCode: String = if (!TextUtils.isEmpty(errorCode)) errorCode else "1001"

        val navOptions = navOptions {
            // Pops back to `personalInfoMonitorFragment` but keeps it, so the error screen sits
            // directly above it.
            popUpTo(R.id.personalInfoMonitorFragment) {
                inclusive = false
            }
        }
        // Tags the error analytics as "onboarding" or "identity", depending on the current flow.
        val featureName :String = if (dwsScanProgressFragment.onBoardingViewModel.isOnboardingFlow()) "onboarding" else "identity"
        val errorSupportAnalyticData = ErrorAnalyticsSupportData(
            "dws_scanning", "error_dws_scan_failure", featureName)
        val jsonData = ErrorSupportData(
            errorCode = errorCode,
            screenTitle = dwsScanProgressFragment.getString(R.string.identity_protection),
            primaryActionBtnText = dwsScanProgressFragment.getString(R.string.go_to_identity_protection),
            analyticsSupportData = errorSupportAnalyticData,
            nextScreenOfErrorScreen = NavigationUri.URI_IDENTITY_BREACH.uri.toString(),
            backBtnOfErrorScreenNext = navOptions {
                // Back from the error screen also removes `personalInfoMonitorFragment`, unlike
                // the forward navigation, which keeps it.
                popUpTo(R.id.personalInfoMonitorFragment) {
                    inclusive = true
                }
            }
        ).toJson()
        dwsScanProgressFragment.findNavController().navigate(NavigationUri.ERROR_SUPPORT.getUri(jsonData), navOptions)
    }

    private fun onTryAgainClicked(fragment: DWSBreachesScanProgressFragment) {
        // This order resets the visible state, then restarts the animation with a new token, then
        // fetches again.
        fragment.showScanInProgress()
        fragment.startScanAnimation()
        fragment.observeBreachInfo()
    }

    private fun showErrorLayout() {
        binding.scanErrorLayout.visibility = View.VISIBLE
        binding.btnTryAgain.visibility = View.VISIBLE
        binding.darkWebScanText.visibility = View.GONE
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar.root
        // Only called from `onViewCreated` when an initial scan was already done. Otherwise the
        // toolbar keeps its layout default.
        toolbar.visibility = View.VISIBLE
        val title = binding.root.findViewById<TextView>(R.id.toolbarTitle)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        title.text = getString(R.string.title_dark_web)
        toolbar.setNavigationOnClickListener(View.OnClickListener { onNavigationClicked(this, it) })
    }

    private fun onNavigationClicked(fragment: DWSBreachesScanProgressFragment, it: View?) {
        fragment.findNavController().popBackStack()
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(scanAnimationView)
        // Adds bottom padding under the retry button when the view is adjusted for ChromeOS.
        adjustMarginAndPadding(
            binding.btnTryAgain,
            padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the factory is used on the next line, because
        // `viewModelFactory` is `lateinit`.
        AndroidSupportInjection.inject(this)
        // The view model is scoped to the activity, so `onBoardingStatus` and `threatCount` are
        // shared with other fragments in that activity.
        onBoardingViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(OnBoardingDWVerificationViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDwsBreachsProgressBinding.inflate(inflater)
        // Must be assigned before `onViewCreated` starts the animation, or the `lateinit` access
        // throws.
        scanAnimationView = binding.imgDarkWebScan.root
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Records a new screen-load start time whenever this fragment stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar with its Back action appears only when both flags are set on the shared view
        // model.
        if (onBoardingViewModel.isInitialScanPerformed() && onBoardingViewModel.onBoardingStatus) {
            setupToolbar()
        }
        if (arguments?.containsKey("value") == true) {
            assetValue = arguments?.getString("value")
        }
        if (arguments?.containsKey("asset_public_id") == true) {
            assetPublicId = arguments?.getString("asset_public_id")
        }
        val args = Bundle().apply {
            putString("value", assetValue)
        }
        // The animation starts before the fetch so it is already playing while the request runs.
        startScanAnimation()
        observeBreachInfo()
    }

    companion object
}
