package com.zenrivio.billingui.fragment

import android.content.DialogInterface
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.ui.BaseFragment
import com.zenrivio.billingui.PlanDetailsData
import com.zenrivio.billingui.analytics.PurchaseEventId
import com.zenrivio.billingui.viewmodel.PlanDetailsViewModel
import com.zenrivio.sdk.billing.models.ProductDetail
import com.zenrivio.sdk.billingui.R
import com.zenrivio.sdk.billingui.databinding.FragmentNewSubscriptionsBinding

class SubscriptionFragment : BaseFragment() {
    private lateinit var mBinding: FragmentNewSubscriptionsBinding
    private lateinit var mViewModel: PlanDetailsViewModel

    private var selectedPlan: Plan = Plan.ADVANCED
    private var isMonthly = false
    private var isIntroductoryMonthlyAvailable = false
    private var hasFreeTrialDetails = false
    private var selectedPlanName: String = ""
    private var billingPeriod: String = ""
    private var selectedPrice: String = ""
    private var analyticsEventName: String = ""
    private var accountEmail = ""

    private lateinit var mPlanDetail: PlanDetailsData
    private var productDetail: ProductDetail? = null

    private var isDataLoaded: Boolean = false

    /**
     * Dismissing then finishing the activity closes the whole flow, not just this screen.
     */
    private val dialogClickListener =
        { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            requireActivity().finish()
        }

    private lateinit var clickablePlan: ClickablePlanListener

    /**
     * Both listeners are lateinit and must be assigned before any dialog uses them, or access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var continueListener: (DialogInterface, Int) -> Unit
    private lateinit var cancelListener: (DialogInterface, Int) -> Unit

    private fun togglePlanSelection() {
        // selectedPlan is the plan the toggle switches to next, not the one on screen: when it is
        // not BASIC this branch renders the advanced plan and then stores BASIC.
        if (selectedPlan != Plan.BASIC) {
            mBinding.txtSpecialDiscount.visibility = View.VISIBLE
            updatePlanTitle(true)
            mBinding.txtBestSeller.visibility = View.VISIBLE
            selectedPlan = Plan.BASIC
            updatePlanProtection(false)
            showAdvancedPlan()
            selectedPlanName = getString(R.string.advanced)
            mBinding.tvProtectionDevices.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_success_green_ext1, 0, 0, 0
            )
            mBinding.tvTransactionMonitoring.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_success_green_ext1, 0, 0, 0
            )
            mBinding.tvCreditMonitoring.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_success_green_ext1, 0, 0, 0
            )
            mBinding.tvIdRestoration.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_success_green_ext1, 0, 0, 0
            )
            mBinding.tvIdentiryTheftCoverage.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_success_green_ext1, 0, 0, 0
            )
            mBinding.tvPersonalDataCleanup.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_success_green_ext1, 0, 0, 0
            )
            mBinding.tvUnlimitedDevices.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_success_green_ext1, 0, 0, 0
            )
            mBinding.tvProtectionScore.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_success_green_ext1, 0, 0, 0
            )
            mBinding.tvSecurityFreeze.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_success_green_ext1, 0, 0, 0
            )
            setIdentityMonitoringText()
        } else {
            mBinding.txtSpecialDiscount.visibility = View.GONE
            updatePlanTitle(false)
            mBinding.txtBestSeller.visibility = View.GONE
            val basicPlanTitle = getString(R.string.basic)
            mBinding.txtPlanTitle.text = basicPlanTitle
            mBinding.txtPlanTitleDiscount.text = basicPlanTitle
            // Storing ADVANCED after rendering basic means the next toggle takes the first branch
            // and shows the advanced plan again.
            selectedPlan = Plan.ADVANCED
            showBasicPlan()
            selectedPlanName = basicPlanTitle
            mBinding.tvProtectionDevices.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_failure_red_ext1, 0, 0, 0
            )
            mBinding.tvUnlimitedDevices.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_failure_red_ext1, 0, 0, 0
            )
            updateFeatureIcons()
            setIdentityMonitoringText()
        }
    }

    private fun updatePlanTitle(isSpecialDiscountAvailable: Boolean) {
        if (isSpecialDiscountAvailable) {
            mBinding.txtPlanTitleDiscount.visibility = View.VISIBLE
            mBinding.txtPlanTitle.visibility = View.GONE
        } else {
            mBinding.txtPlanTitle.visibility = View.VISIBLE
            mBinding.txtPlanTitleDiscount.visibility = View.GONE
        }
    }

    private fun onMonthlyOptionClick() {
        isMonthly = true
        // isMonthly must be set before this call because the introductory text visibility depends
        // on it.
        updateIntroductoryPriceDetails()
        productDetail = mPlanDetail.skuMonthlyDetail
        updateUpgradeButton(productDetail)
        updateDiscountViews(mPlanDetail.plan.planName, productDetail)
        // Reads isMonthly and mPlanDetail, so mPlanDetail must already be loaded when a period
        // option is clicked.
        updateSelectedContainer()
        mBinding.textSubscribeMonth.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.subscription_radio_selected, 0, 0, 0
        )
        mBinding.textSubscribeYear.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.subscription_radio_unselected, 0, 0, 0
        )
        mViewModel.sendPurchaseSelectionOrLegalConsentEvent(
            PurchaseEventId.PPS_PURCHASE_SUBSCRIPTION_SELECTION.eventId,
            accountEmail, mPlanDetail.plan, analyticsEventName, productDetail
        )
    }

    private fun updateIntroductoryPriceDetails() {
        // The monthly introductory text needs an introductory monthly offer, the yearly one needs
        // free trial details; any other combination hides both.
        if (isMonthly && isIntroductoryMonthlyAvailable) {
            mBinding.textIntroductoryMonthlyPriceDetails.visibility = View.VISIBLE
            mBinding.textIntroductoryYearlyPriceDetails.visibility = View.GONE
        } else if (!isMonthly && hasFreeTrialDetails) {
            mBinding.textIntroductoryMonthlyPriceDetails.visibility = View.GONE
            mBinding.textIntroductoryYearlyPriceDetails.visibility = View.VISIBLE
        } else {
            mBinding.textIntroductoryMonthlyPriceDetails.visibility = View.GONE
            mBinding.textIntroductoryYearlyPriceDetails.visibility = View.GONE
        }
    }

    private fun updateSelectedContainer() {
        if (isMonthly) {
            mBinding.basicContainer.setBackgroundResource(R.drawable.background_selected_bg)
            mBinding.advContainer.setBackgroundResource(0)
            mBinding.textBestOffer.visibility = View.INVISIBLE
        } else {
            mBinding.basicContainer.setBackgroundResource(0)
            mBinding.advContainer.setBackgroundResource(R.drawable.background_selected_bg)
            // The best offer badge is shown only for the yearly option of the advanced plan.
            if (mPlanDetail.plan == Plan.ADVANCED) {
                mBinding.textBestOffer.visibility = View.VISIBLE
            } else {
                mBinding.textBestOffer.visibility = View.INVISIBLE
            }
        }
    }

    private fun onYearlyOptionClick() {
        isMonthly = false
        updateIntroductoryPriceDetails()
        productDetail = mPlanDetail.skuYearlyDetail
        updateUpgradeButton(productDetail)
        updateDiscountViews(mPlanDetail.plan.planName, productDetail)
        updateSelectedContainer()
        mBinding.textSubscribeYear.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.subscription_radio_selected, 0, 0, 0
        )
        mBinding.textSubscribeMonth.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.subscription_radio_unselected, 0, 0, 0
        )
        mViewModel.sendPurchaseSelectionOrLegalConsentEvent(
            PurchaseEventId.PPS_PURCHASE_SUBSCRIPTION_SELECTION.eventId,
            accountEmail, mPlanDetail.plan, analyticsEventName, productDetail
        )
    }

    private fun loadPlanDetails(plan: Plan) {
        // mPlanDetail is set only if some entry matches the plan; with no match it stays
        // uninitialised and later reads throw. With several matches the last one wins.
        val planData = mViewModel.getPlan(mViewModel.promoCode)
        for (planDetailData in planData) {
            if (planDetailData.plan == plan) {
                mPlanDetail = planDetailData

                // Monthly and yearly prices are bound separately, and a missing SKU leaves that
                // price untouched.
                planDetailData.skuMonthlyDetail?.let { skuData ->
                    bindPlanPrice(plan, skuData)
                }

                planDetailData.skuYearlyDetail?.let { skuData ->
                    updatePlanPrices(plan, skuData)
                }
            }
        }
    }

    private fun onPurchaseClick() {
        // The product is re-read from mPlanDetail here so the purchase uses the current period
        // even if productDetail was changed elsewhere.
        if (isMonthly) {
            billingPeriod = BILLING_MONTHLY
            productDetail = mPlanDetail.skuMonthlyDetail
            // With no SKU for the chosen period, productDetail?.price.toString() yields the text
            // "null" rather than an empty string.
            selectedPrice = productDetail?.price.toString()
        } else {
            billingPeriod = BILLING_YEARLY
            productDetail = mPlanDetail.skuYearlyDetail
            selectedPrice = productDetail?.price.toString()
        }
        if (mViewModel.isUserAuthenticated()) {
            checkSubscriptionBeforePurchase()
        } else {
            // Without authentication the active purchase check runs only when a SKU exists; with
            // none nothing is checked, yet the initiated events below are still sent.
            productDetail?.let { checkActivePurchase(it) }
        }
        // The initiated events are sent whichever purchase path ran above.
        sendPurchaseInitiatedEvents()
    }

    private fun onSubscribeButtonClick() {
        // Purchases are restored only when online; offline the no-internet screen gets the plan
        // details title and "GET_ACTIVE_PURCHASE" so it can return to this action.
        checkInternetConnection()
    }

    private fun onPlanToggleClick() {
        togglePlanSelection()
    }

    private fun onBackButtonClick() {
        findNavController().popBackStack()
    }

    private fun updateScrollIndicator() {
        // Once data is loaded the overflow measurement is skipped and the animated indicator path
        // is always taken.
        if (isDataLoaded) {
            showIndicatorsAnimated()
            return
        }
        val scrollView: NestedScrollView = mBinding.nsvPlanFeatures
        // Before layout the child can be null or report zero height, so a missing child falls
        // through to the animated indicator.
        val childView = scrollView.getChildAt(TAG_ZERO)

        if (childView != null) {
            val childHeight = childView.height
            val scrollViewHeight = scrollView.height
            val context = scrollView.context
            val requiredIndicatorHeight = context.resources
                .getDimensionPixelSize(R.dimen.common_dp_9dp)
            // Show the indicator only when the content overflows the scroll view
            val scrollViewContentHeight =
                childHeight + scrollView.paddingTop + scrollView.paddingBottom
            // The indicator appears only when the child plus padding is taller than the viewport
            // and the viewport is taller than the indicator; e.g. a 600px viewport over 900px of
            // content shows it, 900px over 600px does not.
            if ((scrollViewHeight < scrollViewContentHeight) && (scrollViewHeight > requiredIndicatorHeight)) {
                mBinding.imgScrollIndicator.visibility = View.VISIBLE
            } else {
                showIndicatorsAnimated()
            }
        } else {
            showIndicatorsAnimated()
        }
    }

    private fun checkInternetConnection() {
        if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
            restorePurchase()
        } else {
            val title = getString(R.string.plan_details)
            val uri = NavigationUri.URI_NO_INTERNET.getUri(arrayOf(title, "GET_ACTIVE_PURCHASE"))
            findNavController().navigate(uri)
        }
    }

    companion object {
        const val TAG_ZERO: Int = 0
        /**
         * These strings are stored in billingPeriod when a purchase starts.
         */
        const val BILLING_YEARLY: String = "annual"
        const val BILLING_MONTHLY: String = "monthly"
    }
}

interface ClickablePlanListener {
    fun clickablePlan(clickablePlan: String, clickableUrl: String?)
}
