/*
 * Runs the data broker scan screen. It gets its view model from the injected factory, starts a
 * scan with a looping Lottie animation and watches the view model's LiveData status to choose the
 * next step. On GET_SCAN_RESULTS it stops the animation and, one second later, opens a no-brokers
 * screen, an intro screen or the dashboard list, based on the broker count and a first-scan flag.
 * On FAILED it replaces the progress layout with an error layout that has retry and later buttons.
 * Once three retries have been tapped, a further failure opens the error support screen. The
 * start, stop and delayed-restart paths share animationRunning so that an animation already
 * stopped is not started again.
 */
package com.zenrivio.pdc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupActionAnalytics
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupScreenAnalytics
import com.zenrivio.pdc.ui.databinding.PdcScanningFragmentBinding
import com.zenrivio.pdc.ui.viewmodel.PDCScanningViewModel
import com.zenrivio.pdc.ui.viewmodel.PDCScanningViewModel.PDCScanState
import com.zenrivio.sdk.pdc.PDCError

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import unnamed.PPSAnimationUtil

class PDCScanningFragment : PDCBaseFragment() {

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    private lateinit var mBinding: PdcScanningFragmentBinding

    private lateinit var mViewModel: PDCScanningViewModel

    /**
     * Set to true when the animation starts and back to false when it stops. The delayed restart
     * in beginScanAnimation and onDestroyView both read it.
     */
    private var animationRunning = false

    /**
     * Counts taps on Try again. Nothing in this fragment resets it, so once it reaches 3 every
     * later failure leads to error support.
     */
    private var retryCount: Int = 0

    private lateinit var mImgPdcBrokersScan: LottieAnimationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the view model lookup, because it fills the lateinit factory
        // that the lookup reads.
        AndroidSupportInjection.inject(this)
        // The fragment is the store owner here, so the same view model instance is returned for as
        // long as this fragment's store lives.
        mViewModel = ViewModelProvider(
            this,
            mViewModelFactory
        )[PDCScanningViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = PdcScanningFragmentBinding.inflate(inflater)
        // Cached so that the animation helpers and image changes can reach the Lottie view
        // directly.
        mImgPdcBrokersScan = mBinding.imgPdcBrokersScan.root
        // Published on every view creation, so returning to this screen logs the scan screen
        // again.
        PersonalDataCleanupScreenAnalytics(
            screenName = "personal_data_cleanup_scan_process",
            feature = "personal_data_cleanup",
            screenDetails = "data_broker_scan",
            screenType = "progress"
        ).publish()
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The guard skips the stop call when no animation was started or it was already stopped.
        if (animationRunning) {
            stopScanAnimation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.btnWillDoLater.setOnClickListener {
            navigateToHome()
        }
        mBinding.btnTryAgain.setOnClickListener {
            retryCount++
            startScan()
        }

        // Bound to viewLifecycleOwner so status updates stop once the view is destroyed and never
        // reach a binding that is gone.
        mViewModel.initialize()
            .observe(
                viewLifecycleOwner
            ) { status ->
                McLog.d(TAG, "Scan Status:$status")
                when (status.pdcScanState) {
                    PDCScanState.SCAN_NOTIFIED -> {
                        // This state only calls into the view model and leaves the UI as it is;
                        // any change comes through a later status.
                        mViewModel.isAfterScanWaiting()
                    }

                    PDCScanState.GET_SCAN_RESULTS -> showScanResult(status.brokersCount)
                    PDCScanState.FAILED -> {
                        // The error UI appears 100 ms later. The null check drops the work if the
                        // fragment has lost its activity by then.
                        UIThreadHandler.postDelayed(
                            {
                                activity?.runOnUiThread {
                                    if (activity == null) {
                                        return@runOnUiThread
                                    }
                                    stopScanAnimation()
                                    setScanningVisible(false)
                                    // For example, on the first failure retryCount is 0, so only
                                    // the error layout shows. After three Try again taps it is 3,
                                    // and the next failure navigates away.
                                    if (retryCount >= 3) {
                                        navigateToErrorSupport(status.error)
                                    }
                                }
                            },
                            100
                        )
                    }

                    else -> {}
                }
            }

        mImgPdcBrokersScan.contentDescription =
            getString(R.string.pdc_scan_in_progress_imag_text)
        // Every view creation starts a scan, and retryCount keeps its earlier value.
        startScan()

        mBinding.btnGoToDashboard.setOnClickListener {
            navigateToHome()
        }
    }

    private fun stopScanAnimation() {
        PPSAnimationUtil.stopAnimation(mImgPdcBrokersScan)
        animationRunning = false
    }

    private fun showScanResult(brokerCount: Int) {
        McLog.d(TAG, "brokerCount : $brokerCount")
        stopScanAnimation()
        // Zero brokers shows a different image and goes to the no-brokers screen. Any other count
        // goes to either the intro or the dashboard list.
        if (brokerCount == 0) {
            mImgPdcBrokersScan.setImageResource(R.drawable.ic_illo0005)
            navigateWithDelay(
                R.id.action_pdcScanningFragment_to_NoDataBrokerSitesFragment,
                R.id.NoDataBrokerSitesFragment
            )
        } else {
            mImgPdcBrokersScan.setImageResource(R.drawable.ic_illo0086)
            // Only a return value of exactly 1 leads to the intro screen. Every other value leads
            // to the dashboard list.
            if (mViewModel.isFirstTimePDCScanCompleted() == 1) {
                navigateWithDelay(
                    R.id.action_pdcScanningFragment_to_pdcIntroModelFragment,
                    R.id.pdcIntroModelFragment
                )
            } else {
                navigateWithDelay(
                    R.id.action_pdcScanningFragment_to_pdcDashboardListFragment,
                    R.id.pdcDashboardListFragment
                )
            }
        }
    }

    /**
     * Waits one second so the result image stays on screen, then calls removeRunnable on the view
     * model before navigating, unless the activity is gone.
     */
    private fun navigateWithDelay(actionId: Int, destinationId: Int) {
        UIThreadHandler.postDelayed(
            {
                activity?.runOnUiThread {
                    if (activity == null) {
                        return@runOnUiThread
                    }
                    mViewModel.removeRunnable()
                    NavigationHelper.navigate(findNavController(), actionId, destinationId)
                }
            },
            1_000
        )
    }

    private fun setScanningVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        mBinding.pdcScanningLayout.visibility = visibility
        mBinding.btnGoToDashboard.visibility = visibility
        // The error layout and its actions always show the opposite of the scanning layout and
        // dashboard button, so only one group is visible.
        mBinding.pdcScanErrorLayout.visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
        mBinding.pdcScanErrorLayoutActions.visibility =
            if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun navigateToHome() {
        // Clears pending view model work and the animation before leaving, so neither outlives the
        // navigation.
        this.mViewModel.removeRunnable()
        stopScanAnimation()
        // Pops the whole pdc_ui_nav_graph inclusively, so pressing back from home does not return
        // into this flow.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.pdc_ui_nav_graph, true).build()
        HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
            findNavController(),
            "DEFAULT",
            navOptions
        )
    }

    /**
     * Navigates to the ErrorSupport fragment.
     */
    private fun navigateToErrorSupport(status: PDCError?) {
        // A missing error or code falls back to the literal "unknown code".
        val errorCode = status?.code ?: "unknown code"
        // Keeps the scanning fragment on the back stack for this navigation. The serialized data
        // carries separate options that pop it inclusively, together with the home URI and the
        // go-to-dashboard label.
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.pdcScanningFragment, false).build()
        val errorSupportData = ErrorSupportData(
            errorCode, getString(R.string.pdc_dashboard_list_toolbar_title),
            getString(R.string.go_to_dashboard), ErrorAnalyticsSupportData("", "", ""), HomeScreenNavigationHelper(mAppStateManager).getHomeScreenUri(
                "DEFAULT").toString(),
            NavOptions.Builder().setPopUpTo(
                R.id.pdcScanningFragment,
                true
            ).build()
        ).toJson()
        findNavController().navigate(
            NavigationUri.ERROR_SUPPORT.getUri(errorSupportData),
            navOptions
        )
    }

    private fun startScan() {
        PersonalDataCleanupActionAnalytics(
            hitEventId = "pps_pdc_scan_start",
            hitAction = "pps_pdc_scan_start",
            hitScreenName = "data_broker_scan",
            hitLabel3 = remediationMode()
        ).publish()
        // Shows the progress layout before starting the scan and animation, which is how a retry
        // clears the error layout.
        setScanningVisible(true)
        mViewModel.scan(true)
        beginScanAnimation()
    }

    private fun beginScanAnimation() {
        animationRunning = true
        // Plays the animation first with repeat count 0, then restarts it one second later with -1
        // so it keeps playing while the scan runs.
        try {
            PPSAnimationUtil.startAnimation(
                mImgPdcBrokersScan,
                R.raw.pdc_scanning_default_json,
                0,
                1f
            )
            // After a short delay, restart the animation with a repeat count of -1
            UIThreadHandler.postDelayed(
                {
                    // This restart is guarded by animationRunning, so if the scan finishes
                    // within that first second the animation does not start again after it was stopped.
                    activity?.runOnUiThread {
                        if (!animationRunning) {
                            return@runOnUiThread
                        }
                        PPSAnimationUtil.startAnimation(
                            mImgPdcBrokersScan,
                            R.raw.pdc_scanning_default_json,
                            -1,
                            1f
                        )
                    }
                },
                1_000
            )
        } catch (ex: Exception) {
            // A failure here is only logged. animationRunning stays true, so onDestroyView still
            // calls stopScanAnimation.
            McLog.d(TAG, "error : ${ex.message}")
        }
    }

    private fun remediationMode(): String {
        // The label goes into the scan-start analytics event as hitLabel3.
        return if (mViewModel.pdcRemediationOn()) "auto"
        else "manual"
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(mImgPdcBrokersScan)
        // On ChromeOS, both the scanning button and the error action row get the same bottom
        // padding, so whichever one is visible lines up the same way.
        adjustMarginAndPadding(mBinding.btnGoToDashboard, padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build())
        adjustMarginAndPadding(mBinding.pdcScanErrorLayoutActions, padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build())
    }

    companion object {
        private const val TAG = "pdcui.scan.frag"
    }
}
