package com.zenrivio.billingui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.widget.TextView
import com.zenrivio.billingui.ComparePlanData
import com.zenrivio.billingui.PlanDetailsData
import com.zenrivio.billingui.utils.Utils
import com.zenrivio.billingui.viewmodel.PlanDetailsViewModel
import com.zenrivio.sdk.billing.models.ProductDetail
import com.zenrivio.sdk.billingui.R
import com.zenrivio.sdk.billingui.databinding.FragmentNewSubscriptionsBinding
import java.util.Locale

class SubscriptionFragment : BaseFragment() {

    private lateinit var viewModel: PlanDetailsViewModel
    /**
     * Starts as ADVANCED and is only replaced by the plan chosen in navigateToPlanDetail.
     */
    private var selectedPlan: Plan = Plan.ADVANCED
    private var productDetail: ProductDetail? = null
    private var hasFreeTrialDetails: Boolean = false
    private var isDataLoaded: Boolean = false
    private var comparePlanList: List<ComparePlanData>? = null
    private lateinit var planDetail: PlanDetailsData
    private lateinit var binding: FragmentNewSubscriptionsBinding
    /**
     * Dialog cancel callback; whichever dialog it is attached to, dismissing it by either argument
     * stops the pending plan fetch in the view model.
     */
    private val cancelListener: (dialog: DialogInterface?, which: Int) -> Unit =
        { _: DialogInterface?, _: Int -> viewModel.cancelPlanFetch() }
    private var trigger: String = ""

    /**
     * Fills the yearly price button and its detail text. Nothing is drawn unless a context and a
     * product detail are both present.
     */
    private fun updatePlanPrices(plan: Plan, productDetail: ProductDetail?) {
        updateDiscountViews(plan.planName, productDetail)
        val primaryDarkColor: Int? =
            context?.resources?.getColor(com.zenrivio.sdk.billingui.R.color.primaryColor, context?.theme)
        val primaryColor: Int? =
            context?.resources?.getColor(com.zenrivio.sdk.billingui.R.color.primaryColor, context?.theme)
        // If any of the three is null, the else branch clears hasFreeTrialDetails and leaves the
        // price views untouched.
        if (primaryColor != null && primaryDarkColor != null && productDetail != null) {
            var ssb: SpannableStringBuilder? = null
            // With an introductory price, the intro label and its offset are shown and the yearly
            // text gets a 0dp top margin. Without one it gets 20dp, because the intro label above
            // it is gone.
            if (Utils.isPriceIntroductory(productDetail)) {
                binding.textSubscribeYearIntroductory.visibility = View.VISIBLE
                binding.textSubscribeYearIntroductory.text =
                    productDetail.introductoryPrice?.trim() ?: " "
                binding.subYearIntroOffset.visibility = View.VISIBLE
                val originalPriceMirco: Int? =
                    context?.resources?.getDimension(com.zenrivio.sdk.billingui.R.dimen.dimen_0dp)
                        ?.toInt()
                val topMarginYearSubscription: Int? =
                    context?.resources?.getDimension(com.zenrivio.sdk.billingui.R.dimen.common_dp_12dp)
                        ?.toInt()
                originalPriceMirco?.let {
                    setTopMargin(binding.textSubscribeYear, it)
                }
                topMarginYearSubscription?.let {
                    setTopMargin(binding.advContainer, it)
                }

                // If price is null, ssb stays null, the button text is cleared and
                // hasFreeTrialDetails keeps its previous value.
                productDetail.price?.let { regularBillAmount ->
                    val price: SpannableStringBuilder?
                    val freetrialtext = Utils.getFreeTrialPriceDetails(
                        viewModel.isUserAuthenticated(), viewModel.isTrialUser(), requireContext(), productDetail, false, true
                    )
                    // Prefer the free-trial wording. Otherwise fall back to an "intro then
                    // regular" string built from both prices.
                    if (freetrialtext.isNotEmpty()) {
                        binding.textIntroductoryYearlyPriceDetails.text = freetrialtext
                    } else {
                        binding.textIntroductoryYearlyPriceDetails.text =
                            getString(
                                com.zenrivio.sdk.billingui.R.string.sub_intro_yearly_price_details_ext1,
                                productDetail.introductoryPrice,
                                regularBillAmount
                            )
                    }
                    // Set true even when the fallback string was used, since the detail text is
                    // filled either way in this branch.
                    hasFreeTrialDetails = true
                    // The span covers the whole regular price string, from index 0 to its length.
                    price = Utils.formatNewYearlyPrice(
                        requireContext(),
                        0,
                        regularBillAmount.length,
                        regularBillAmount,
                        primaryDarkColor
                    )
                    ssb = price
                }

            } else {
                binding.textSubscribeYearIntroductory.visibility = View.GONE
                binding.subYearIntroOffset.visibility = View.GONE

                val freetrialtext = Utils.getFreeTrialPriceDetails(
                    viewModel.isUserAuthenticated(), viewModel.isTrialUser(), requireContext(), productDetail, false, false
                )
                // Without an introductory price, the detail text and the flag are only set when
                // free-trial wording exists. An empty result leaves the previous text in place.
                if (freetrialtext.isNotEmpty()) {
                    binding.textIntroductoryYearlyPriceDetails.text = freetrialtext
                    hasFreeTrialDetails = true
                } else {
                    hasFreeTrialDetails = false
                }

                val originalPriceMirco: Int? =
                    context?.resources?.getDimension(com.zenrivio.sdk.billingui.R.dimen.common_dp_20dp)
                        ?.toInt()
                originalPriceMirco?.let {
                    setTopMargin(binding.textSubscribeYear, it)
                }

                val topMarginYearSubscription: Int? =
                    context?.resources?.getDimension(com.zenrivio.sdk.billingui.R.dimen.common_dp_12dp)
                        ?.toInt()

                topMarginYearSubscription?.let {
                    setTopMargin(binding.advContainer, it)
                }

                ssb = Utils.formatNewYearlyButton(
                    requireContext(),
                    productDetail.priceCurrencyCode,
                    productDetail.price,
                    productDetail.originalPriceMicros,
                    primaryDarkColor,
                    primaryColor
                )
            }

            binding.textSubscribeYear.text = ssb
            // The talkback suffix is appended to the visible price so screen readers announce the
            // view as a button. A null ssb reads as "null" here.
            binding.textSubscribeYear.contentDescription =
                ssb.toString() + getString(com.zenrivio.sdk.billingui.R.string.button_talkback)

            setIntroductoryPriceDescription2(productDetail)
            // Fires the yearly button's click listener so it becomes the selection once its price
            // is filled in.
            binding.textSubscribeYear.performClick()
        } else {
            hasFreeTrialDetails = false
        }
    }


    /**
     * Both the normal and the discount title always receive the same string.
     */
    private fun updatePlanTitle() {
        if (viewModel.isMcafeePlusAdvancePlanAvailable()) {
            binding.txtPlanTitle.text =
                getString(com.zenrivio.sdk.billingui.R.string.package_mcafee_plus_advance)
            binding.txtPlanTitleDiscount.text =
                getString(com.zenrivio.sdk.billingui.R.string.package_mcafee_plus_advance)
        } else {
            binding.txtPlanTitle.text =
                getString(com.zenrivio.sdk.billingui.R.string.package_total_protection)
            binding.txtPlanTitleDiscount.text =
                getString(com.zenrivio.sdk.billingui.R.string.package_total_protection)
        }
    }

    private fun navigateToError(errorCode: String) {
        // Pops back to this fragment but keeps it, so the error screen sits on top of it.
        val popOptions = NavOptions.Builder()
            .setPopUpTo(
                R.id.subscriptionFragment,
                inclusive = false,
                saveState = false
            )
            .build()
        // The error screen's own "go to plans" action reopens the subscription screen with the
        // same trigger. It pops this fragment inclusively, so no duplicate stays on the stack.
        val errorData = ErrorSupportData(
            errorCode,
            getString(R.string.subscription_plans),
            getString(R.string.go_to_plans),
            ErrorAnalyticsSupportData("", "", ""),
            NavigationUri.URI_SUBSCRIPTION_SCREEN.getUri(trigger)
                .toString(),
            NavOptions.Builder()
                .setPopUpTo(R.id.subscriptionFragment, inclusive = true).build()
        )

        val error = errorData.toJson()
        findNavController().navigate(
            NavigationUri.ERROR_SUPPORT.getUri(error),
            popOptions
        )
    }


    /**
     * A null view is ignored. The icon goes on the start side only.
     */
    private fun setFeatureIcon(textView: TextView?, isFeatureAvailable: Boolean) {
        if (isFeatureAvailable) {
            textView?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_success_green_ext1,
                0,
                0,
                0
            )
        } else {
            textView?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_failure_red_ext1,
                0,
                0,
                0
            )
        }
    }

    /**
     * Plan name, promo code, trigger and target URL are passed by bundle key. The detail screen
     * must read these exact keys.
     */
    private fun navigateToPlanDetail() {
        val bundle = Bundle()
        bundle.putString("trigger", trigger)
        bundle.putString("plan", planDetail.plan.planName)
        bundle.putString("promo_code", viewModel.promoCode)
        bundle.putString("target_url", getTargetUrl())

        // Remembers the chosen plan before leaving, so it is current when this fragment is shown
        // again.
        selectedPlan = planDetail.plan

        NavigationHelper.navigate(
            findNavController(),
            R.id.action_subscriptionFragment_to_subscriptionDetailFragment,
            R.id.subscriptionDetailFragment,
            bundle
        )
    }

    private fun updateFeatureIcons() {
        if (comparePlanList != null) {
            for (plan in comparePlanList!!) {
                // Titles are matched against localized strings, both lowercased with Locale.ROOT
                // so the device locale's case rules cannot change the match. Titles matching none
                // are skipped. If a title repeats, the last entry decides the icon.
                when (plan.title.lowercase(Locale.ROOT)) {
                    getString(R.string.sub_transaction_monitoring).lowercase(Locale.ROOT) -> {
                        setFeatureIcon(binding.tvTransactionMonitoring, plan.isAvailableInBasicPlan)
                    }

                    getString(R.string.sub_credit_monitoring).lowercase(Locale.ROOT) -> {
                        setFeatureIcon(binding.tvCreditMonitoring, plan.isAvailableInBasicPlan)
                    }

                    getString(R.string.sub_id_restoration).lowercase(Locale.ROOT) -> {
                        setFeatureIcon(binding.tvIdRestoration, plan.isAvailableInBasicPlan)
                    }

                    getString(R.string.sub_identity_theft_coverage).lowercase(Locale.ROOT) -> {
                        setFeatureIcon(binding.tvIdentiryTheftCoverage, plan.isAvailableInBasicPlan)
                    }

                    getString(R.string.sub_personal_data_cleanup).lowercase(Locale.ROOT) -> {
                        setFeatureIcon(binding.tvPersonalDataCleanup, plan.isAvailableInBasicPlan)
                    }

                    getString(R.string.sub_protection_score).lowercase(Locale.ROOT) -> {
                        setFeatureIcon(binding.tvProtectionScore, plan.isAvailableInBasicPlan)
                    }

                    getString(R.string.sub_security_freeze).lowercase(Locale.ROOT) -> {
                        setFeatureIcon(binding.tvSecurityFreeze, plan.isAvailableInBasicPlan)
                    }
                }
            }
        }
    }
}
