package com.zenrivio.billingui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.navigation.fragment.findNavController

import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.ProgressBarUtility
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import com.zenrivio.billingui.PlanDetailsData
import com.zenrivio.billingui.utils.Utils
import com.zenrivio.billingui.viewmodel.PlanDetailsViewModel
import com.zenrivio.sdk.billing.models.ProductDetail
import com.zenrivio.sdk.billingui.R
import com.zenrivio.sdk.billingui.databinding.FragmentNewSubscriptionsBinding

/**
 * This class is used to navigate to subscription according to different device price.
 * @see [BaseFragment]
 */
class SubscriptionFragment : BaseFragment() {
    private var requestCount = 0
    private lateinit var animationView: LottieAnimationView
    private lateinit var mViewModel: PlanDetailsViewModel
    private lateinit var mPlanDetail: PlanDetailsData
    private var productDetail: ProductDetail? = null
    private var isIntroductoryMonthlyAvailable = false
    private var isDataLoaded = false
    private lateinit var mBinding: FragmentNewSubscriptionsBinding
    private var analyticsEventName: String = ""
    private var accountEmail: String = ""
    private var trigger: String = ""
    /**
     * Both dialog listeners only dismiss the dialog and take no further action.
     */
    private val continueListener: (DialogInterface, Int) -> Unit = { dialog, _ -> dialog.dismiss() }
    private val cancelListener: (DialogInterface, Int) -> Unit = { dialog, _ -> dialog.dismiss() }

    private fun bindPlanPrice(selectedPlan: Plan, productDetail: ProductDetail?) {
        updateDiscountViews(selectedPlan.planName,productDetail)
        val perMonthColor: Int? = context?.resources?.getColor(R.color.gray_900, context?.theme)
        val strikeColor: Int? = context?.resources?.getColor(R.color.gray_900, context?.theme)
        // Price binding needs a context (for both colours) and a product. If any is missing, no
        // price views change and the introductory flag is cleared.
        if (perMonthColor != null && strikeColor != null && productDetail != null) {
            // handle introductory price
            val pricePerMonthSpanned: SpannableStringBuilder? = if (Utils.isPriceIntroductory(productDetail)) {
                mBinding.textSubscribeMonthIntroductory.visibility = View.VISIBLE
                mBinding.textSubscribeMonthIntroductory.text =  productDetail.introductoryPrice?.trim()?:" "
                mBinding.subMonthIntroOffset.visibility = View.VISIBLE

                // With an introductory price the month text gets no top margin, since the
                // introductory label above it takes that space. Without one it gets the 20dp
                // margin instead.
                val paddingTop: Int?= context?.resources?.getDimension(R.dimen.dimen_0dp)?.toInt()
                val topPadding: Int?= context?.resources?.getDimension(R.dimen.common_dp_12dp)?.toInt()
                paddingTop?.let {
                    mBinding.textSubscribeMonth.setTopMargin(it)
                }
                topPadding?.let { mBinding.basicContainer.setTopMargin(it) }

                productDetail.price?.let { price ->
                    val isAuthenticatedUser = mViewModel.isUserAuthenticated()
                    val isTrailUser : Boolean = mViewModel.isTrialUser()
                    val freeTrailData =  Utils.getFreeTrialPriceDetails(
                        isAuthenticatedUser,
                        isTrailUser,
                        requireContext(), productDetail, true,
                        isMonthly = true
                    )
                    // Free-trial text, when the helper returns any, wins over the generic
                    // introductory sentence built from the introductory and regular prices.
                    if (freeTrailData.isNotEmpty()) {
                        mBinding.textIntroductoryMonthlyPriceDetails.setText(freeTrailData)
                    } else {
                        mBinding.textIntroductoryMonthlyPriceDetails.setText(
                            getString(
                                R.string.sub_intro_monthly_price_details_ext2,
                                productDetail.introductoryPrice,
                                price
                            )
                        )
                    }
                    // The flag is set only when a regular price exists. An introductory product
                    // with no price leaves it unchanged.
                    isIntroductoryMonthlyAvailable = true
                    // Formats the full price string, covering characters 0 to its length. The
                    // result becomes the spanned month text.
                    Utils.formatNewMonthlyPrice(
                        requireContext(), 0, price.length,
                        price, perMonthColor
                    )
                }
            } else {
                mBinding.textSubscribeMonthIntroductory.visibility = View.GONE
                mBinding.subMonthIntroOffset.visibility = View.GONE
                val isAuthenticatedUser = mViewModel.isUserAuthenticated()
                val isTrailUser : Boolean = mViewModel.isTrialUser()
                val freeTrailData =  Utils.getFreeTrialPriceDetails(
                    isAuthenticatedUser,
                    isTrailUser,
                    requireContext(), productDetail, true,
                    isMonthly = false
                )
                // Without an introductory price, the flag depends only on whether free-trial text
                // exists. Otherwise the details view keeps its previous text.
                if (freeTrailData.isNotEmpty()){
                    mBinding.textIntroductoryMonthlyPriceDetails.setText(freeTrailData)
                    isIntroductoryMonthlyAvailable = true
                }else{
                    isIntroductoryMonthlyAvailable = false
                }

                val paddingTop: Int?= context?.resources?.getDimension(R.dimen.common_dp_20dp)?.toInt()
                val topPadding: Int?= context?.resources?.getDimension(R.dimen.common_dp_12dp)?.toInt()
                paddingTop?.let {
                    mBinding.textSubscribeMonth.setTopMargin(it)
                }
                topPadding?.let { mBinding.basicContainer.setTopMargin(it) }

                val productPrice: String? = productDetail.price
                // A missing price is passed as an empty string rather than skipping the format.
                Utils.formatNewMonthlyButton(
                    requireContext(), productPrice ?: "", perMonthColor,
                    strikeColor
                )
            }
            mBinding.textSubscribeMonth.text = pricePerMonthSpanned
            // Talkback reads the price followed by the button hint.
            mBinding.textSubscribeMonth.contentDescription=pricePerMonthSpanned.toString() +getString(R.string.button_talkback)
            setIntroductoryPriceDescription(productDetail)
        }else{
            isIntroductoryMonthlyAvailable = false
        }

    }


    /**
     * Handles the purchase result: on success navigates to the thank you screen (or shows the restore dialog),
     * otherwise shows a failure dialog.
     * @param detail The purchased product.
     * @param isRestorePurchase Whether the purchase is a restore.
     * @param bundle Contains the purchase status and error information.
     */
    private fun onFinishPurchaseEvent(detail: ProductDetail?, isRestorePurchase: Boolean, bundle: Bundle?) {
        ProgressBarUtility.hideProgress()
        // Determine purchase status and handle it accordingly
        when (bundle?.getString("status")) {
            "SUCCESS" -> {
                mAppStateManager.setPurchaseSubmitISPDone(true)
                // Success clears the failure counter, so later failures start counting from zero
                // again.
                requestCount = 0
                mViewModel.sendSubscriptionUserAttribute(detail, mPlanDetail.plan.planName)
                if (isRestorePurchase) {
                    mViewModel.sendPurchaseRestoreEvent(
                        accountEmail,
                        mPlanDetail.plan,
                        analyticsEventName,
                        "success",
                        "success",
                        detail
                    )
                    // A restore shows a dialog and stays on this screen, while a new purchase
                    // navigates to the celebration screen.
                    mViewModel.sendRestorePurchaseAlreadyPurchasedPlanPopupScreenEvents(trigger)
                    showAlertDialog(
                        requireContext(),
                        getString(R.string.restore_purchase_title),
                        getString(R.string.str_continue),
                        continueListener
                    )
                } else {
                    sendPurchaseCompleteEvents()
                    ProgressBarUtility.hideProgress()
                    // Navigation arguments for the celebration screen. is_restore_purchase is
                    // always false on this path.
                    val bundle = Bundle()
                    bundle.putBoolean("is_restore_purchase", false)
                    bundle.putString("trigger", trigger)
                    bundle.putString("target_url",getTargetUrl())
                    bundle.putString("plan", mPlanDetail.plan.planName)
                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_subscriptionFragment_to_northStarPurchaseCelebrationFragment,
                        R.id.northStarPurchaseCelebrationFragment, bundle
                    )
                }
                // Runs for both restore and new purchases once the success branch is taken.
                mViewModel.acknowledgeGCOPurchase()
            }
            "FAILURE" -> {
                // These fall back to code 0 and the message "failure" when the bundle omits them.
                val errorCode: Int = bundle.getInt("error_code", 0)
                val errorMsg: String = bundle.getString("error_msg", "failure")
                // Increment request count and reset after 3 attempts
                requestCount += 1
                if (requestCount > 3) {
                    requestCount = 0
                    val errorCodeString = errorCode.toString()
                    // The restore analytics event is sent only for restores. The error analytics
                    // below are published for both restores and new purchases.
                    if (isRestorePurchase) {
                        mViewModel.sendPurchaseRestoreEvent(
                            accountEmail,
                            mPlanDetail.plan,
                            analyticsEventName,
                            "failure",
                            errorMsg,
                            detail
                        )
                    }

                    ErrorActionAnalytics(
                        analyticOrigin = "plan_details",
                        errorCode = errorCodeString,
                        errorMessage = ""
                    ).publish()
                    navigateToError(errorCodeString)
                } else {
                    val errorMessage = resources.getString(
                        R.string.error_verify_subscription_message,
                        Utils.getAppName(mProductSettings)
                    )
                    Utils.showDialog(
                        requireContext(),
                        getString(R.string.error_verify_subscription_title),
                        errorMessage,
                        getString(R.string.restore_purchase),
                        getString(R.string.cancel),
                        pListener = cancelListener
                    )
                    McLog.d("SubscriptionFragment", "Error to get product list ")
                }
            }
            else -> {
                showNoRestorePurchaseDialog()
            }
        }
    }


}
