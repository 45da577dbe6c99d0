/*
 * Shows the screen reached after credit verification succeeds, enrolls whichever credit features
 * are still pending, and offers two exits. onCreate injects dependencies and builds the view
 * model. onViewCreated wires the two buttons, starts the feature-status observation, publishes
 * screen analytics and looks up the loading-overlay views. Once the status reports SUCCESS,
 * separate view model checks decide which enrollments to start, and some of those results are
 * observed for analytics. The not-now path covers the screen with a loading overlay and disables
 * input, refreshes bureau data, then restores the content and navigates home whatever the result.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.ProgressBarUtility
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.TextView
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.creditmonitoring.analytics.CreditMonitoringActionAnalytics
import com.zenrivio.creditmonitoring.analytics.CreditMonitoringMoEActionAnalytics
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.databinding.VerificationSuccessFragmentBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.VerificationSuccessViewModel
import com.zenrivio.creditmonitoring.util.AlertUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

/**
 * The Fragment implementation for the credit monitoring verification success screen.
 * 1. When the view is created, the credit features that are not yet enrolled get enrolled.
 * 2. The see credit score button opens the credit report verification screen.
 * 3. The not now button refreshes the credit bureau data and then returns to the home screen.
 */
class VerificationSuccessFragment : BaseFragment() {
    /**
     * Built in onCreate from the injected factory and scoped to this fragment, so it survives
     * configuration changes.
     */
    private lateinit var viewModel: VerificationSuccessViewModel

    /**
     * Supplies the plan treatment and existing-user flag for the cohort value, and is handed to
     * the home navigation helper.
     */
    @Inject
    lateinit var mAppStateManager: AppStateManager

    /**
     * Read only to get the bureau type that is attached to the screen analytics.
     */
    @Inject
    lateinit var mFeatureManager: FeatureManager

    /**
     * Set by AndroidSupportInjection in onCreate; the ViewModelProvider call after it needs this
     * set.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * These overlay views are looked up in onViewCreated, so showLoading and showContent must not
     * run before that.
     */
    private lateinit var pageLoadAnimation: LottieAnimationView
    private lateinit var loadingBackground: LinearLayout
    private lateinit var loadingText: TextView
    /**
     * Assigned in onCreateView; adjustViewForChromeOS and the loading toggles read it, and
     * lateinit throws if they run before inflation.
     */
    private lateinit var binding: VerificationSuccessFragmentBinding

    /**
     * Changes only spacing, resolving each margin from a dimension resource: 10dp top on image and
     * title, 5dp top on the description, 0dp bottom on the CTA container and 24dp bottom on the
     * not now button.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        val maskId = R.dimen.dimen_10dp
        // Adjust the layout and set top margin of the success image
        adjustLayoutParam(binding.successImage)
        adjustMarginAndPadding(
            binding.successImage,
            margin = ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(maskId).toInt()).build())

        // Set top margin of the title
        adjustMarginAndPadding(
            binding.title,
            margin = ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(maskId).toInt()).build())

        // Set top margin of the description
        adjustMarginAndPadding(
            binding.desc,
            margin = ViewAdjustmentUtils.Margin.Builder()
                .setTop(resources.getDimension(R.dimen.dimen_5dp).toInt()).build())

        // Set bottom margin of CTA container
        adjustMarginAndPadding(
            binding.constraintLayout,
            margin = ViewAdjustmentUtils.Margin.Builder()
                .setBottom(resources.getDimension(R.dimen.dimen_0dp).toInt()).build())

        // Set bottom margin of the not now button
        adjustMarginAndPadding(
            binding.notNowBtn,
            margin = ViewAdjustmentUtils.Margin.Builder()
                .setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt()).build())
    }

    /**
     * The title is the only header the base class may resize.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.title)
    }

    override fun onCreate(savedInstanceState:
    Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because the next statement reads the lateinit
        // viewModelFactory.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this,
            viewModelFactory)[VerificationSuccessViewModel::class.java]
    }

    /**
     * Inflate the layout of the Credit Verification Success fragment screen and then return.
     * Returns the newly created layout view hierarchy.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept so the ChromeOS adjustments and loading toggles can reach views
        // without further lookups.
        binding = VerificationSuccessFragmentBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Save the required instance objects and bind listeners to the action buttons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The buttons are found by id in the inflated view; notNowBtn is the same view that the
        // binding exposes to adjustViewForChromeOS.
        val seeCreditScore = view.findViewById<MaterialButton>(R.id.seeCreditScoreButton)
        val cancel = view.findViewById<MaterialButton>(R.id.notNowBtn)
        seeCreditScore.setOnClickListener { onSeeCreditScoreClicked() }
        cancel.setOnClickListener { onNotNowClicked() }
        // This runs on every view creation, so a recreated view asks for the feature status again
        // and can start enrollments again.
        observeCreditMonitoringStatus()
        val creditBureauType = AlertUtil.getCreditBureauType(mFeatureManager)

        ScreenAnalytics(
            screenName = "celebration",
            screenType = "celebration",
            screenDetails = "celebration_credit_enrollment",
            screenFlow = "credit_enrollment",
            creditBureauTabType = creditBureauType
        ).publish()
        // These are assigned before onViewCreated returns, so a later click that reaches
        // showLoading finds them set.
        pageLoadAnimation = view.findViewById(R.id.imgLoadPage)
        loadingBackground = view.findViewById(R.id.loadingBg)
        loadingText = view.findViewById(R.id.loadingText)
    }

    private fun onSeeCreditScoreClicked() {
        navigateToCreditReport()
    }

    private fun onNotNowClicked() {
        fetchFreshReportData()
    }

    private fun observeCreditMonitoringStatus() {
        // The progress indicator shown here is hidden on either branch of the status result.
        ProgressBarUtility.showProgress(requireContext())
        val getCreditEnrollStatus = viewModel.getFeatureStatus()
        // The observer follows the view lifecycle. A null intent or a missing status is not equal
        // to SUCCESS, so it only hides the progress indicator.
        getCreditEnrollStatus.observe(viewLifecycleOwner) { intent ->
            if (intent?.getString("status", "") == "SUCCESS") {
                ProgressBarUtility.hideProgress()
                // The checks are independent, so any combination of enrollments can start
                // together. Enhanced-alert and payday-loan enrollments are fired without observing
                // their results here.
                if (viewModel.isCreditMonitoringNotEnroll()) {
                    observeCreditMonitorEnrollment()
                }
                if (viewModel.isCreditLockNotEnroll()) {
                    observeCreditLockEnrollment()
                }
                if (viewModel.isCreditEnhancedAlertNotEnroll()) {
                    viewModel.enrollCreditEnhancedAlertType()
                }
                // The payday-loan alert is enrolled only when the feature is enabled and the view
                // model also reports that the call is needed.
                if (viewModel.isPaydayLoanEnabled()) {
                    if (viewModel.shouldCallNonCreditPayDayLoanEnroll()) {
                        viewModel.enrollNonCreditPaydayLoanAlert()
                    }
                }
            } else {
                ProgressBarUtility.hideProgress()
            }
        }
    }

    private fun observeCreditMonitorEnrollment() {
        // Because of the ?.run, a null intent is ignored and no analytics are published.
        viewModel.enrollCreditMonitorType().observe(viewLifecycleOwner) { intent ->
            intent?.run {
                if (getString("status", "")
                        .equals("SUCCESS")
                ) {
                    // On success two events are published: the completion event with the
                    // enrollment method, and a setup event whose cohort comes from the plan
                    // treatment and the existing-user flag.
                    CreditMonitoringActionAnalytics(
                        eventId = "pps_credit_enrollment_complete",
                        hitScreenName = "credit_score",
                        result = "success",
                        label2 = viewModel.getEnrollmentCompletionMethod()
                    ).publish()
                    val cohort = AnalyticsUtils.getAdvancePlusPlanCohortValue(
                        mAppStateManager.mcafeePlusAdvancePlanSplitTreatment,
                        mAppStateManager.isExistingUser
                    )
                    CreditMonitoringMoEActionAnalytics(
                        eventId = "pps_credit_monitoring_setup_completed",
                        cohort
                    ).publish()

                    ProgressBarUtility.hideProgress()
                } else {
                    // A missing error_code defaults to 1001. For example, code 500 with error_msg
                    // "timeout" gives "500 : timeout", and a missing message gives "1001 : ".
                    val errorCode = getInt("error_code", 1001).toString()
                    CreditMonitoringActionAnalytics(
                        eventId = "pps_credit_enrollment_complete",
                        hitScreenName = "credit_score",
                        result = "failure",
                        resultDetails = "${errorCode} : ${getString("error_msg", "") ?: ""}",
                        label2 = viewModel.getEnrollmentCompletionMethod()
                    ).publish()
                    ProgressBarUtility.hideProgress()
                }
            }
        }
    }

    private fun observeCreditLockEnrollment() {
        // Both outcomes only hide the progress indicator; the result has no other effect on this
        // screen.
        viewModel.enrollCreditLockType().observe(viewLifecycleOwner) { intent ->
            if (intent.getString("status", "")
                    .equals("SUCCESS")
            ) {
                ProgressBarUtility.hideProgress()
            } else {
                ProgressBarUtility.hideProgress()
            }
        }
    }

    private fun fetchFreshReportData() {
        // The overlay hides the content and disables input until the bureau fetch reports back.
        showLoading(getString(R.string.getting_your_latest_credit_score))
        // Success and failure both go home, so a failed refresh never keeps the user on this
        // screen.
        viewModel.fetchCreditBureau().observe(viewLifecycleOwner) { intent ->
            if (intent.getString("status", "")
                    .equals("SUCCESS")
            ) {
                navigateToHome()
            } else {
                navigateToHome()
            }
        }
    }

    private fun navigateToCreditReport() {
        // Unlike not now, this moves to the report screen without refreshing bureau data.
        findNavController().navigate(R.id.action_verificationSuccessFragment_to_creditReportVerificationFragment)
    }

    private fun navigateToHome() {
        // Restores the content and re-enables the views before leaving, so the overlay state does
        // not persist.
        showContent()
        // popUpTo with inclusive true removes the whole credit monitoring graph from the back
        // stack, so Back from home does not return to this screen.
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.credit_monitoring_nav_graph, true)
            .build()
        // "DEFAULT" is passed unchanged as the helper's second argument.
        HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
            findNavController(), "DEFAULT", options)
    }

    private fun showLoading(loadingMsg: String) {
        loadingBackground.visibility = View.VISIBLE
        pageLoadAnimation.visibility = View.VISIBLE
        loadingText.visibility = View.VISIBLE
        loadingText.text = loadingMsg
        // The success content is hidden while the white overlay and animation stand in for it.
        binding.creditVerifySuccessContainer.visibility = View.GONE
        context?.apply {
            loadingBackground.setBackgroundColor(ContextCompat
                    .getColor(this, R.color.white))
        }
        PPSAnimationUtil.startAnimation(pageLoadAnimation, R.raw.progress_ring_loader, -1, 1.0f)
        // Disables the whole view tree, so neither button can fire again while the fetch runs.
        view?.apply {
            setEnabledRecursively(this, false)
        }
    }

    /**
     * Reverses showLoading step by step; the overlay background goes back to transparent and the
     * animation stops.
     */
    private fun showContent() {
        loadingBackground.visibility = View.GONE
        pageLoadAnimation.visibility = View.GONE
        loadingText.visibility = View.GONE
        binding.creditVerifySuccessContainer.visibility = View.VISIBLE
        context?.apply { loadingBackground.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_color)) }
        PPSAnimationUtil.stopAnimation(pageLoadAnimation)
        view?.apply {
            setEnabledRecursively(this, true)
        }
    }

    /**
     * Walks the tree depth-first, setting the flag on each view and then on every child of each
     * ViewGroup, so nested buttons inside containers are reached too.
     */
    private fun setEnabledRecursively(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                setEnabledRecursively(view.getChildAt(i), enabled)
            }
        }
    }
}
