package com.zenrivio.billingui.fragment

import android.content.DialogInterface
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.PopupUtility
import com.android.mcafee.util.ProgressBarUtility
import com.android.mcafee.util.SupportDescriptionSpannableUtil
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.billingui.viewmodel.PlanDetailsViewModel
import com.zenrivio.sdk.billing.models.ProductDetail
import com.zenrivio.sdk.billingui.R
import com.zenrivio.sdk.billingui.databinding.FragmentNewSubscriptionsBinding

class SubscriptionFragment : BaseFragment() {
    companion object {
        private const val TAG = "SubscriptionFragment"
    }

    private lateinit var lottieAnimationView: LottieAnimationView

    private lateinit var mViewModel: PlanDetailsViewModel

    private lateinit var mBinding: FragmentNewSubscriptionsBinding
    private lateinit var eligiblePlans: List<String>

    private var selectedIndex: Int = 0

    private var selectedPlan: Plan = Plan.ADVANCED

    private var selectedPlanName = ""

    private var accountEmail: String = ""
    private lateinit var dialogClickListener: (dialog: DialogInterface, which: Int) -> Unit
    private lateinit var trigger: String
    private lateinit var clickableTermsDetails: ClickableSpan
    private lateinit var clickablePrivacy: ClickableSpan
    private var productDetail: ProductDetail? = null
    private var isDataLoaded: Boolean = false



    private fun showBasicPlan() {
        // The guard skips re-rendering and reloading when Basic is already selected, which also
        // avoids duplicate selection tracking.
        if (selectedPlan != Plan.BASIC) {
            mBinding.tvPlanProtection.text = getString(R.string.more_protection)
            mBinding.txtPlanTitle.text = getString(R.string.basic)
            mBinding.txtPlanTitleDiscount.text = getString(R.string.basic)
            selectedPlanName = getString(R.string.basic)
            // Identity monitoring text and plan details are refreshed after the title so they
            // match the new plan.
            setIdentityMonitoringText()
            loadPlanDetails(Plan.BASIC)
            trackPlanSelection(selectedPlanName)
        }
    }

    private fun handleSyncFailure(errorCode: String) {
        // After repeated sync failures, go to the error support screen instead of the retry popup
        if (selectedIndex > 3) {
            // selectedIndex is incremented before this call, so failures 1 to 3 show the retry
            // popup and the 4th goes to the error screen.
            McLog.d(TAG, "syncSubscription failure case apiErrorCode: $errorCode")
            // The subscription screen stays on the back stack under the error screen; the
            // inclusive pop options inside ErrorSupportData are what finally remove it.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.subscriptionFragment, false, false)
                .build()
            val errorAnalyticsSupportData = ErrorAnalyticsSupportData(
                "my_subscription_error_api_call_fail",
                "my_subscription_error_api_call_fail",
                "",
                "life_cycle",
                "setting"
            )
            // Child flows are sent to the child expiry screen and other flows to My Account, each
            // with its own button text.
            val errorSupportData = if (mAppStateManager.isChildFlow) {
                ErrorSupportData(
                    errorCode,
                    getString(R.string.plan_details),
                    getString(R.string.btn_text_got_it),
                    errorAnalyticsSupportData,
                    NavigationUri.CHILD_SUBSCRIPTION_EXPIRE_SCREEN.getUri().toString(),
                    NavOptions.Builder()
                        .setPopUpTo(R.id.subscriptionFragment, true, false)
                        .build()
                )
            } else {
                ErrorSupportData(
                    errorCode,
                    getString(R.string.plan_details),
                    getString(R.string.go_to_settings),
                    errorAnalyticsSupportData,
                    NavigationUri.URI_MY_ACCOUNT_SCREEN.getUri().toString(),
                    NavOptions.Builder()
                        .setPopUpTo(R.id.subscriptionFragment, true, false)
                        .build()
                )
            }

            val jsonData = errorSupportData.toJson()
            // This runs on the UI thread because NavController calls must be made from the main
            // thread.
            UIThreadHandler.runOnUIThread {
                navigateToErrorSupport(jsonData, navOptions)
            }
        } else {
            val supportText = String.format(
                getString(R.string.plan_detail_sync_subs_api_error_code),
                errorCode
            )
            PopupUtility.showPopup(
                requireContext(),
                getString(R.string.popup_api_error_title),
                SupportDescriptionSpannableUtil(requireContext(), mViewModel.mcafeeSupportURL).getDescription(
                    getString(R.string.plan_detail_sync_subs_error_desc),
                    getString(R.string.plan_detail_sync_subs_support_text),
                    supportText
                ),
                getString(R.string.errorLayoutPrimaryBtnText),
                getString(R.string.errorLayoutSecondaryBtnText),
                object : PopupUtility.OnClickListener {
                    override fun onClick() {
                        // A retry only starts a new sync while the user is still authenticated;
                        // otherwise the popup just closes.
                        if (mViewModel.isUserAuthenticated) {
                            checkSubscriptions()
                        }
                    }
                })
        }
    }

    private fun checkSubscriptions() {
        mViewModel.syncSubscription().observe(viewLifecycleOwner) { bundle ->
            bundle?.let {
                when (it.getString("status", "")) {
                    "success" -> {
                        // Success resets the failure counter, so only back-to-back failures lead
                        // to the error support screen.
                        selectedIndex = 0
                        if (mViewModel.shouldPurchase()) {
                            // Plan details are fetched one at a time, starting from the first
                            // eligible plan. first() throws if eligiblePlans is empty.
                            fetchPlanDetails(eligiblePlans.first())
                        } else {
                            ProgressBarUtility.hideProgress()
                            val navOptions = NavOptions.Builder()
                                .setPopUpTo(R.id.billing_nav_graph, true, false)
                                .build()
                            findNavController().navigate(
                                NavigationUri.URI_DASHBOARD_EXT1.getUri("DEFAULT"),
                                navOptions
                            )
                        }
                    }
                    "progress" -> {}
                    else -> {
                        // A missing status reads as "" and lands here, so it counts as a failure;
                        // selectedIndex doubles as the consecutive-failure counter.
                        selectedIndex++
                        val errorCode = it.getString("error_code", "1001")
                        handleSyncFailure(errorCode)
                    }
                }
            }
        }
    }

    private fun navigateToErrorSupport(jsonData: String, navOptions: NavOptions) {
        // In the child flow the current destination is popped first, so the error screen replaces
        // it instead of sitting on top of it.
        if (mAppStateManager.isChildFlow) {
            NavHostFragment.findNavController(this).popBackStack()
        }
        findNavController().navigate(
            NavigationUri.ERROR_SUPPORT.getUri(jsonData),
            navOptions
        )
    }

    private fun checkSubscriptionsBeforePurchase() {
        ProgressBarUtility.showProgress(requireContext())
        // When offline no sync is attempted, and the user is sent to the no-internet screen with
        // this screen's title and a purchase key.
        if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
            mViewModel.syncSubscription().observe(viewLifecycleOwner) { bundle ->
                when (bundle?.getString("status")) {
                    "success" -> {
                        // Success resets the failure counter, so only back-to-back failures lead
                        // to the error support screen.
                        selectedIndex = 0
                        if (mViewModel.shouldPurchase()) {
                            ProgressBarUtility.hideProgress()
                            startPurchase(productDetail)
                        } else {
                            ProgressBarUtility.hideProgress()
                            val navOptions = NavOptions.Builder()
                                .setPopUpTo(R.id.billing_nav_graph, true, false)
                                .build()
                            HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
                                findNavController(),
                                "DEFAULT",
                                navOptions
                            )
                        }
                    }

                    "progress" -> {

                    }

                    else -> {
                        // A null bundle also falls through to here and counts as a failure.
                        selectedIndex++
                        val errorCode = bundle?.getString("error_code")
                        // A null or empty error code is reported as "1001", matching the default
                        // used in checkSubscriptions.
                        val code = if (TextUtils.isEmpty(errorCode)) "1001" else errorCode
                        handleSyncFailure(code.toString())
                    }
                }
            }
        } else {
            findNavController().navigate(
                NavigationUri.URI_NO_INTERNET.getUri(
                    arrayOf(
                        getString(R.string.subscription_details),
                        "PURCHASE_SUBSCRIPTION"
                    )
                )
            )
        }
    }

    private fun updateTransactionMonitoring(availableInBasicPlan: Boolean) {
        // Advanced always shows the success icon; other plans show the icon that matches
        // availableInBasicPlan.
        if (selectedPlan == Plan.ADVANCED) {
            mBinding.tvTransactionMonitoring.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_success_green_ext1,
                0,
                0,
                0
            )
        } else {
            setFeatureIcon(mBinding.tvTransactionMonitoring, availableInBasicPlan)
        }
        mBinding.tvTransactionMonitoring.visibility = View.VISIBLE
    }

    private fun fetchPlanDetails(plan: String) {
        val liveData = mViewModel.getPlanDetails(plan)
        // Each call observes only its own plan's LiveData. On success the observer is removed
        // before the next fetch, so a later emission cannot start the chain again.
        liveData.observe(viewLifecycleOwner) { planDetails ->
                planDetails?.let {
                    if (mViewModel.isUserAuthenticated) {
                        mViewModel.savePlanDetails(plan, it)
                        liveData.removeObservers(viewLifecycleOwner)
                        // The chain ends at the last plan, and only then is the plan list
                        // observed. Both auth branches do the same steps in the same order.
                        // indexOf finds the first match, so entries must be distinct for the chain
                        // to move forward.
                        if (eligiblePlans.last() == plan) {
                            observePlanList()
                        } else {
                            fetchPlanDetails(eligiblePlans[eligiblePlans.indexOf(plan) + 1])
                        }
                    } else {
                        mViewModel.savePlanDetails(plan, it)
                        liveData.removeObservers(viewLifecycleOwner)
                        if (eligiblePlans.last() != plan) {
                            fetchPlanDetails(eligiblePlans[eligiblePlans.indexOf(plan) + 1])
                        } else {
                            observePlanList()
                        }
                    }
                } ?: run {
                    showProductError()
                }
            }
    }

    private fun updateUnlimitedDevices() {
        // Unlimited devices is shown as included only for Advanced; every other plan gets the
        // failure icon.
        if (selectedPlan == Plan.ADVANCED) {
            mBinding.tvUnlimitedDevices.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_success_green_ext1,
                0,
                0,
                0
            )
        } else {
            mBinding.tvUnlimitedDevices.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_failure_red_ext1,
                0,
                0,
                0
            )
        }
        mBinding.tvUnlimitedDevices.visibility = View.VISIBLE
    }
}
