package com.zenrivio.billingui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.ProgressBarUtility
import com.zenrivio.android.debug.McLog
import com.zenrivio.billingui.PlanDetailsData
import com.zenrivio.billingui.utils.Utils
import com.zenrivio.billingui.viewmodel.PlanDetailsViewModel
import com.zenrivio.sdk.billing.models.ProductDetail
import com.zenrivio.sdk.billing.models.Purchase
import com.zenrivio.sdk.billingui.R
import com.zenrivio.sdk.billingui.databinding.FragmentNewSubscriptionsBinding
import java.util.Locale
import javax.inject.Inject

class SubscriptionFragment : BaseFragment() {

    @Inject
    lateinit var mAppStateManager: AppStateManager

    private lateinit var lottieAnimationView: LottieAnimationView
    private lateinit var mPlanDetail: PlanDetailsData
    private lateinit var mViewModel: PlanDetailsViewModel
    private var selectedPlan: Plan = Plan.ADVANCED
    private var accountEmail = ""
    private lateinit var trigger: String
    private var isDataLoaded = false


    private lateinit var mBinding: FragmentNewSubscriptionsBinding

    private var latestPurchase: Purchase? = null

    /**
     * productDetails may be null and is passed to Utils unchanged.
     */
    private fun updateUpgradeButton(
        productDetails: ProductDetail?
    ) {
        // Signed-out users and trial users both see the trial period label; other signed-in users
        // see the plain upgrade text.
        if (mViewModel.isUserAuthenticated()) {
            if (mViewModel.isTrialUser()) {
                mBinding.btnUpgrade.text = Utils.getTrialPeriod(requireContext(), productDetails)
            } else {
                mBinding.btnUpgrade.text = resources.getString(R.string.upgrade_sub)
            }
        } else {
            mBinding.btnUpgrade.text = Utils.getTrialPeriod(requireContext(), productDetails)
        }
    }

    private fun onPromoCodeReceived(
        entry: NavBackStackEntry,
        subscriptionFragment: SubscriptionFragment,
        lifecycleOwner: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // The promo code is only taken on resume, after the screen that set it has returned to
        // this entry.
        if (event == Lifecycle.Event.ON_RESUME) {
            // The key is removed after it is read, so a later resume reloads only when a new code
            // has been set.
            if (entry.savedStateHandle.contains("promo_code")) {
                McLog.d(
                    "SubscriptionFragment",
                    "Promo Code Received:${entry.savedStateHandle.get<Any>("promo_code").toString()}"
                )
                // The code is upper-cased with Locale.ROOT so the result does not depend on the
                // device language; a stored null clears the promo code.
                subscriptionFragment.mViewModel.promoCode =
                    entry.savedStateHandle.get<String?>("promo_code")?.uppercase(Locale.ROOT)
                entry.savedStateHandle.remove<String>("promo_code")
                //Re-load product with promo code
                subscriptionFragment.loadPlanDetails(subscriptionFragment.selectedPlan)
            }
        }
    }

    private fun updateDiscountViews(plan: String, productDetails: ProductDetail?) {
        if (mViewModel.isUserAuthenticated()) {
            // A signed-in user without a trial loses the discount banner here, but the trial
            // checks below can still change it.
            if (!mViewModel.isTrialUser()) {
            mBinding.txtSpecialDiscount.visibility = View.GONE
                updatePlanTitle(
                    false
                )
            }

            // For a signed-in user the disclaimer needs an active trial and a non-empty trial
            // period on the product.
            val showDisclaimer =
                mViewModel.isTrialActive() && !productDetails?.freeTrialPeriod.isNullOrEmpty()
            applyPrivacyNotice(showDisclaimer, requireContext())

            if (mViewModel.isTrialActive()) {
                mBinding.tvDiscountProtection.visibility =
                    if (!productDetails?.freeTrialPeriod.isNullOrEmpty()) View.VISIBLE else View.GONE
                val productFreeTrialPeriod = Utils.getTrialDiscountText(requireContext(), productDetails)

                if (productFreeTrialPeriod.isBlank()) {
                    mBinding.txtSpecialDiscount.visibility = View.GONE
                    updatePlanTitle(
                        false
                    )

                } else {
                    // The discount text is never shown for the basic plan, even when a trial
                    // discount exists.
                    if (plan != Plan.BASIC.planName) {
                        mBinding.txtSpecialDiscount.visibility = View.VISIBLE
                        mBinding.txtSpecialDiscount.text = productFreeTrialPeriod
                        updatePlanTitle(
                            true
                        )
                    } else {
                        mBinding.txtSpecialDiscount.visibility = View.GONE
                        updatePlanTitle(
                            false
                        )
                    }
                }
            } else {
                mBinding.tvDiscountProtection.visibility = View.GONE
                mBinding.txtSpecialDiscount.visibility = View.GONE
                updatePlanTitle(
                    false
                )
            }

        } else {
            // Signed-out users are treated as trial-eligible, so only the product's trial period
            // decides the disclaimer.
            val showDisclaimer = !productDetails?.freeTrialPeriod.isNullOrEmpty()
            applyPrivacyNotice(showDisclaimer, requireContext())
            mBinding.tvDiscountProtection.visibility =
                if (!productDetails?.freeTrialPeriod.isNullOrEmpty()) View.VISIBLE else View.GONE
            val productFreeTrialPeriod = Utils.getTrialDiscountText(requireContext(), productDetails)
            if (productFreeTrialPeriod.isBlank()) {
                mBinding.txtSpecialDiscount.visibility = View.GONE
                updatePlanTitle(
                    false
                )
            } else {
                if (plan != Plan.BASIC.planName) {
                    mBinding.txtSpecialDiscount.visibility = View.VISIBLE
                    mBinding.txtSpecialDiscount.text = productFreeTrialPeriod
                    updatePlanTitle(
                        true
                    )
                } else {
                    mBinding.txtSpecialDiscount.visibility = View.GONE
                    updatePlanTitle(
                        false
                    )
                }
            }

        }

    }

    private fun navigateToSubscriptionDetail(
        subscriptionFragment: SubscriptionFragment,
        view: View
    ) {
        val bundle = Bundle()
        bundle.putString("trigger", subscriptionFragment.trigger)
        bundle.putString("plan", subscriptionFragment.mPlanDetail.plan.planName)
        // The promo code may be null when none was entered.
        bundle.putString("promo_code", subscriptionFragment.mViewModel.promoCode)

        bundle.putString("target_url", subscriptionFragment.getTargetUrl())

        // The chosen plan is remembered so that a later promo code reload uses the same plan.
        subscriptionFragment.selectedPlan = subscriptionFragment.mPlanDetail.plan
        NavigationHelper.navigate(
            subscriptionFragment.findNavController(),
            R.id.action_subscriptionFragment_to_subscriptionDetailFragment,
            R.id.subscriptionDetailFragment,
            bundle
        )
    }

    private fun onLayoutChange(
        subscriptionFragment: SubscriptionFragment,
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The data is marked as loaded only after the layout has been refreshed.
        subscriptionFragment.refreshPlanLayout()
        subscriptionFragment.isDataLoaded = true
    }

    private fun observeActivePurchase(productDetails: ProductDetail?) {
        // The progress bar stays up until the first purchase result arrives, and every later
        // emission hides it again.
        ProgressBarUtility.showProgress(requireContext())

        mViewModel.getActivePurchase().observe(viewLifecycleOwner) { bundle ->
            val responseCode = bundle?.getInt("billingResponseCode", -1)
            McLog.d("SubscriptionFragment", "getActivePurchaseStatus $responseCode")
            ProgressBarUtility.hideProgress()
            // Only code 0 is read as a successful query; any other code, or a null bundle, shows
            // the product details instead of moving on.
            if (responseCode == 0) {
                val purchasedProductList =
                    bundle.getParcelableArrayList<Purchase>("purchaseProductList")

                // Only the first purchase is checked, and it counts only if its sku is one this
                // screen offers; any other active purchase leaves the user on the plan details.
                if (!purchasedProductList.isNullOrEmpty() && mViewModel.getAvailableProductToPurchase()
                        .contains(purchasedProductList[0].sku)
                ) {

                    // While a restore is in progress the celebration screen is not opened from
                    // here, and the plan details are shown instead.
                    if (!isRestoreInProgress()) {
                        val bundle = Bundle()
                        bundle.putBoolean("is_restore_purchase", false)
                        bundle.putString("trigger", this.trigger)
                        bundle.putString("target_url", getTargetUrl())
                        bundle.putString("plan", mPlanDetail.plan.planName)

                        NavigationHelper.navigate(
                            findNavController(),
                            R.id.action_subscriptionFragment_to_northStarPurchaseCelebrationFragment,
                            R.id.northStarPurchaseCelebrationFragment,
                            bundle
                        )
                    } else {
                        showProductDetails(productDetails)
                    }
                } else {
                    showProductDetails(productDetails)
                }

            } else {
                showProductDetails(productDetails)
            }
        }
    }

    private fun checkActivePurchase(productDetails: ProductDetail?) {
        observeActivePurchase(productDetails)
    }

    private fun handlePurchasedProducts(purchasedProductList: ArrayList<Purchase>?) {
        // A null or empty list does nothing, with no navigation and no change to the progress bar.
        if (purchasedProductList?.isNotEmpty() == true) {
            // Only the first purchase is kept as the latest one.
            latestPurchase = purchasedProductList[0]

            if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
                if (isRestoreInProgress()) {
                    navigatePurchaseCelebration(
                        false
                    )
                } else {

                    // The plan type is stored in lower case with Locale.ROOT before navigating, so
                    // it is already set when the celebration screen opens.
                    mAppStateManager.setPlanType(
                        mPlanDetail.plan.planName.lowercase(
                            Locale.ROOT
                        )
                    )
                    ProgressBarUtility.hideProgress()
                    val bundle = Bundle()
                    bundle.putBoolean("is_restore_purchase", false)
                    bundle.putString("trigger", this.trigger)
                    bundle.putString("target_url", getTargetUrl())
                    bundle.putString("plan", mPlanDetail.plan.planName)

                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_subscriptionFragment_to_northStarPurchaseCelebrationFragment,
                        R.id.northStarPurchaseCelebrationFragment,
                        bundle
                    )
                }

            } else {
                // Without a connection nothing is recorded, and the user is sent to the
                // no-internet screen with this screen's title as its source.
                val source = getString(R.string.subscription_details)
                findNavController().navigate(NavigationUri.URI_NO_INTERNET.getUri(source, "SUBMIT_ISP_SDK"))
            }
        }
    }

}
