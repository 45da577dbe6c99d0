package com.zenrivio.billingui.fragment

import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.ui.BaseFragment
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.billingui.PlanDetailsData
import com.zenrivio.billingui.analytics.AnalyticsUtil
import com.zenrivio.billingui.analytics.MonetizationScreenAnalytics
import com.zenrivio.billingui.analytics.PurchaseEventId
import com.zenrivio.billingui.analytics.SubscriptionAnalyticsToMoE
import com.zenrivio.billingui.utils.Utils
import com.zenrivio.billingui.viewmodel.PlanDetailsViewModel
import com.zenrivio.sdk.billing.models.ProductDetail
import com.zenrivio.sdk.billing.models.Purchase
import com.zenrivio.sdk.billingui.R
import com.zenrivio.sdk.billingui.databinding.FragmentNewSubscriptionsBinding

public class SubscriptionFragment : BaseFragment() {
    private companion object {
        private const val TAG = "SubscriptionFragment"

        const val BILLING_RESPONSE_CODE_KEY = "billingResponseCode"
        const val PURCHASE_PRODUCT_LIST_KEY = "purchaseProductList"

        const val MONTHLY_SUBSCRIPTION_DAYS = 30
        const val YEARLY_SUBSCRIPTION_DAYS = 365
    }

    private lateinit var trigger: String

    private lateinit var binding: FragmentNewSubscriptionsBinding

    private lateinit var planDetail: PlanDetailsData

    private lateinit var viewModel: PlanDetailsViewModel

    private var animationView: LottieAnimationView? = null
    private var isMonthly = false
    private var selectedPlanName: String = ""
    private var productDetail: ProductDetail? = null
    private var isDataLoaded = false
    private var analyticsEventName = ""
    private var accountEmail: String = ""

    private var latestPurchase: Purchase? = null

    private val clickableLicence = object : ClickableSpan() {
        override fun onClick(widget: View) {
        }
    }

    private fun restorePurchase() {
        viewModel.sendRestoreLoadingScreenEvent(trigger)
        noOp()
        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed, so the navigation and dialogs below never run against a dead view.
        viewLifecycleOwner.let { owner ->
            viewModel.activePurchase.observe(owner, Observer {
                // A null value from activePurchase is ignored entirely, so the loading indicator
                // stays up until a non-null result arrives.
                if (it != null) {
                    hideLoadingIndicator()
                    // A missing response code reads as -1, so a result without it falls into the
                    // failure branch rather than being taken as success.
                    val billingResponseCode = it.getInt(BILLING_RESPONSE_CODE_KEY, -1)
                    // 0 is the billing "OK" response code
                    if (billingResponseCode == 0) {
                        val availablePurchase: List<Purchase>? =
                            it.getParcelableArrayList(PURCHASE_PRODUCT_LIST_KEY)
                        // Only the first returned purchase is considered, and only when its sku is
                        // one this screen offers; a purchase of any other sku is treated as
                        // nothing to restore.
                        if ((availablePurchase != null && availablePurchase.isNotEmpty()) && viewModel.availableProductToPurchase.contains(
                                availablePurchase[0].sku
                            )
                        ) {
                            latestPurchase = availablePurchase[0]
                            // An authenticated user continues straight into the purchase flow with
                            // the restored purchase; otherwise the restore details go to the
                            // celebration screen instead.
                            if (viewModel.isUserAuthenticated()) {
                                launchPurchaseFlow(true)
                            } else {
                                // The celebration screen receives the restore flag, trigger,
                                // target url and plan name so it can finish the restore without
                                // this fragment.
                                val input = Bundle().apply {
                                    putBoolean("is_restore_purchase", true)
                                    putString("trigger", trigger)
                                    putString("target_url", getTargetUrl())
                                    putString("plan", planDetail.plan.planName)
                                }

                                NavigationHelper.navigate(
                                    findNavController(),
                                    R.id.action_subscriptionFragment_to_northStarPurchaseCelebrationFragment,
                                    R.id.northStarPurchaseCelebrationFragment,
                                    input
                                )

                            }
                        } else {
                            // Old product data is cleared before the no-purchase dialog so a later
                            // attempt does not reuse stale results.
                            viewModel.clearOldProductData()
                            viewModel.sendRestorePurchaseSeePlanDetailsScreenEvents(trigger)
                            Utils.showDialog(
                                requireContext(),
                                getString(R.string.no_restore_purchase_title),
                                resources.getString(
                                    R.string.no_restore_purchase_message,
                                    Utils.getAppName(mProductSettings)
                                ),
                                negativeButtonText = ""
                            )
                        }
                    } else {
                        // A non-zero code ends in the same dialog as an empty result, but is first
                        // reported as a failure with the mapped error message.
                        McLog.d(TAG, "Error to get product list ")
                        val billingResponseCode =
                            it.getInt(BILLING_RESPONSE_CODE_KEY, -1)
                        val errorMessage = Utils.getPurchaseErrorMessage(billingResponseCode)
                        viewModel.sendPurchaseRestoreEvent(
                            accountEmail,
                            planDetail.plan,
                            analyticsEventName, "failure", "google_sdk_failure $errorMessage"
                        )
                        viewModel.sendRestorePurchaseSeePlanDetailsScreenEvents(trigger)
                        Utils.showDialog(
                            requireContext(),
                            getString(R.string.no_restore_purchase_title),
                            resources.getString(
                                R.string.no_restore_purchase_message,
                                Utils.getAppName(mProductSettings)
                            ),
                            negativeButtonText = ""
                        )
                    }
                }
            })
        }
    }

    private fun trackPlanSelection(selectedPlan: String) {
        // Any label other than the basic string counts as the advanced plan, including an empty
        // selection.
        val selectedPlanName =
            if (selectedPlan == getString(R.string.basic)) Plan.BASIC.planName else Plan.ADVANCED.planName
        if (viewModel.isUserAuthenticated()) {
            // An expired trial is checked before an active paid state, so it wins when both are
            // true.
            if (viewModel.isTrialExpired()) {
                analyticsEventName =
                    "upgrade_subscription_${selectedPlanName.lowercase()}_plan_trial_expired"
                MonetizationScreenAnalytics(
                    trigger = "manual",
                    screenFlow = analyticsEventName,
                    screenType = "details",
                    screenName = analyticsEventName,
                    hitType = "screen"
                ).publish()
            } else if (viewModel.isPaidActive()) {
                // A paid user is tracked only when moving from paid_basic to advanced; any other
                // paid selection leaves analyticsEventName unchanged, so later purchase events
                // carry its previous value.
                if ((viewModel.subscriptionStatus == "paid_basic") && (selectedPlan == getString(
                        R.string.advanced
                    ))
                ) {
                    analyticsEventName =
                        "upgrade_subscription_${selectedPlanName.lowercase()}_plan"
                    MonetizationScreenAnalytics(
                        trigger = "manual",
                        screenFlow = analyticsEventName,
                        screenType = "details",
                        screenName = analyticsEventName,
                        hitType = "screen"
                    ).publish()
                }
            } else {
                // Authenticated users with neither an expired trial nor an active paid plan get
                // the same start-trial event name as unauthenticated users.
                analyticsEventName =
                    "start_trial_subscription_${selectedPlanName.lowercase()}_plan"
                MonetizationScreenAnalytics(
                    trigger = "manual",
                    screenFlow = analyticsEventName,
                    screenType = "details",
                    screenName = analyticsEventName,
                    hitType = "screen"
                ).publish()
            }
        } else {
            analyticsEventName =
                "start_trial_subscription_${selectedPlanName.lowercase()}_plan"
            MonetizationScreenAnalytics(
                trigger = "manual",
                screenFlow = analyticsEventName,
                screenType = "details",
                screenName = analyticsEventName,
                hitType = "screen"
            ).publish()
        }
    }

    private fun sendPurchaseCancelEvent() {
        val selectedPlanName =
            if (this.selectedPlanName == getString(R.string.basic)) Plan.BASIC.planName else Plan.ADVANCED.planName
        // The detail follows isMonthly: monthly when true, yearly otherwise.
        val productDetailValue = if (isMonthly) {
            planDetail.skuMonthlyDetail
        } else {
            planDetail.skuYearlyDetail
        }
        // A missing detail yields null billing cycle and price, which are sent as empty strings
        // instead of skipping the event.
        val billingCycle = productDetailValue?.let { Utils.getBillingCycle(productDetailValue) }
        val price = productDetailValue?.let { Utils.getPrice(productDetailValue).toString() }
        viewModel.sendPurchaseActionAnalyticsEvent(
            PurchaseEventId.PPS_PURCHASE_CANCEL.eventId,
            accountEmail,
            analyticsEventName,
            billingCycle.orEmpty(),
            price.orEmpty(),
            selectedPlanName.lowercase()
        )
    }

    private fun sendPurchaseCompleteEvents() {
        val selectedPlanName =
            if (this.selectedPlanName == getString(R.string.basic)) Plan.BASIC.planName else Plan.ADVANCED.planName
        val productDetailValue = if (isMonthly) {
            planDetail.skuMonthlyDetail
        } else {
            planDetail.skuYearlyDetail
        }
        val billingCycle = productDetailValue?.let { Utils.getBillingCycle(productDetailValue) }
        val price = productDetailValue?.let { Utils.getPrice(productDetailValue).toString() }
        viewModel.sendPurchaseActionAnalyticsEvent(
            PurchaseEventId.PPS_PURCHASE_COMPLETE.eventId,
            accountEmail,
            analyticsEventName,
            billingCycle.orEmpty(),
            price.orEmpty(),
            selectedPlanName.lowercase()
        )

        // The tier helper gets the raw selected label, not the normalized plan name used for the
        // event above it.
        SubscriptionAnalyticsToMoE(
            PurchaseEventId.PPS_PURCHASE_COMPLETED.eventId,
            AnalyticsUtil.getMoESubscriptionTier(
                this.selectedPlanName, Plan.BASIC.planName,
                viewModel.isMcafeePlusAdvancePlanAvailable()
            ),
            if (isMonthly) MONTHLY_SUBSCRIPTION_DAYS else YEARLY_SUBSCRIPTION_DAYS,
            AnalyticsUtils.getAdvancePlusPlanCohortValue(
                mAppStateManager.mcafeePlusAdvancePlanSplitTreatment,
                mAppStateManager.isExistingUser
            ),
            mAppStateManager.affId,
            "Paid",
            mAppStateManager
        ).publish()
    }

    /**
     * The initiated, cancel and complete events use the same plan, billing cycle and price
     * derivation, so the three events agree for one purchase.
     */
    private fun sendPurchaseInitiatedEvents() {
        val selectedPlanName =
            if (this.selectedPlanName == getString(R.string.basic)) Plan.BASIC.planName else Plan.ADVANCED.planName
        val productDetailValue = if (isMonthly) {
            planDetail.skuMonthlyDetail
        } else {
            planDetail.skuYearlyDetail
        }
        val billingCycle = productDetailValue?.let { Utils.getBillingCycle(productDetailValue) }
        val price = productDetailValue?.let { Utils.getPrice(productDetailValue).toString() }
        viewModel.sendPurchaseActionAnalyticsEvent(
            PurchaseEventId.PPS_PURCHASE_INITIATED.eventId,
            accountEmail, analyticsEventName,
            billingCycle.orEmpty(), price.orEmpty(), selectedPlanName.lowercase()
        )

        viewModel.sendPlanAnalyticsToMoE(
            PurchaseEventId.PPS_PURCHASE_INITIATED_MOE.eventId,
            AnalyticsUtil.getMoESubscriptionTier(
                this.selectedPlanName, Plan.BASIC.planName,
                viewModel.isMcafeePlusAdvancePlanAvailable()
            ),
            if (isMonthly) MONTHLY_SUBSCRIPTION_DAYS else YEARLY_SUBSCRIPTION_DAYS
        )
    }


    private fun View.setTopMargin(topMargin: Int) {
        // Views whose layout params do not support margins are left unchanged.
        val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let { params ->
            params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin)
            // Assigning layoutParams back requests a new layout so the new top margin takes
            // effect.
            this.layoutParams = params
        }
    }

    private fun setIntroductoryPriceDescription(productDetail: ProductDetail?) {
        // Content description is set only for an introductory price; otherwise the basic container
        // keeps its existing description.
        if (productDetail != null && Utils.isPriceIntroductory(productDetail)) {
            // The spoken text joins the introductory price, the per-month suffix and the talkback
            // hint, for example "$1.99" plus those two strings.
            val contentDescPrice = "${productDetail.introductoryPrice}" +
                    getString(R.string.per_sub_month) +
                    getString(R.string.button_talkback)
            binding.basicContainer.contentDescription = contentDescPrice
        }
    }
}
