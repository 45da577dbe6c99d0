package com.zenrivio.billingui.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.common.event.EventLaunchTermsDetailsScreen
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.ExtensionUtil.toEnum
import com.android.mcafee.util.ProgressBarUtility
import com.zenrivio.android.debug.McLog
import com.zenrivio.billingui.ComparePlanData
import com.zenrivio.billingui.PlanDetailsData
import com.zenrivio.billingui.analytics.PurchaseEventId
import com.zenrivio.billingui.utils.PurchaseFailureCodes
import com.zenrivio.billingui.utils.Utils
import com.zenrivio.billingui.viewmodel.PlanDetailsViewModel
import com.zenrivio.ispsdk.PaymentTrigger
import com.zenrivio.sdk.billing.models.ProductDetail
import com.zenrivio.sdk.billing.models.Purchase
import com.zenrivio.sdk.billingui.R
import com.zenrivio.sdk.billingui.databinding.FragmentNewSubscriptionsBinding
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject

class SubscriptionFragment : BaseFragment() {

    private lateinit var mBinding: FragmentNewSubscriptionsBinding
    private lateinit var mViewModel: PlanDetailsViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mLedgerManager: LedgerManager

    @Inject
    lateinit var mProductSettings: ProductSettings

    /**
     * Observes the purchase result on the view lifecycle, so the observer is dropped when the view
     * is destroyed. The activity is held weakly so a billing flow that outlives this screen does
     * not keep it alive.
     */
    private fun startPurchase(item: ProductDetail) {
        val activityRef = WeakReference(activity)

        val liveData =
            mViewModel.startPurchase(item.sku, item.type, activityRef)

        val observer = Observer<Bundle?> { result ->
            if (result != null && result.getInt("billingResponseCode", -1) == 0) {
                // On success the purchased items arrive as a parcelable list under
                // "purchaseProduct"; the list may be null if the key is absent.
                val purchaseJsonList =
                    result.getParcelableArrayList<com.zenrivio.sdk.billing.models.Purchase>(
                        "purchaseProduct"
                    )
                handlePurchasedProducts(purchaseJsonList)
            } else if (result?.getInt("billingResponseCode", -1) == PurchaseFailureCodes.ITEM_ALREADY_OWNED.purchaseCode
            ) {
                // An already owned item needs no further handling here.
            } else if (result?.getInt(
                    "billingResponseCode",
                    -1
                ) == PurchaseFailureCodes.USER_CANCELED.purchaseCode
            ) {
                // A user cancel is reported as its own event, not as a failed purchase.
                sendPurchaseCancelEvent()
            } else {
                // Here errorCode is null only when the bundle itself was null, so the error
                // message lookup must accept a null code.
                val errorCode = result?.getInt("billingResponseCode", -1)
                val errorMsg = Utils.getPurchaseErrorMessage(errorCode)
                // Any selected name other than the basic label is reported as the advanced plan.
                val plan =
                    if (selectedPlanName == getString(R.string.basic)) Plan.BASIC.planName else Plan.ADVANCED.planName
                // The failure event reports the monthly or yearly SKU according to isMonthly. A
                // missing detail gives empty billing cycle and price strings rather than skipping
                // the event.
                val productDetail = if (isMonthly) mPlanDetail.skuMonthlyDetail else mPlanDetail.skuYearlyDetail

                val billingCycle =
                    productDetail?.let { Utils.getBillingCycle(it) } ?: ""
                val pricing =
                    productDetail?.let { Utils.getPrice(it) } ?: ""
                mViewModel.sendPurchaseActionAnalyticsEvent(
                    PurchaseEventId.PPS_PURCHASE_UNSUCCESSFUL.eventId,
                    accountEmail,
                    analyticsEventName,
                    billingCycle,
                    pricing,
                    plan.lowercase(Locale.ROOT),
                    "failure",
                    errorMsg
                )
                McLog.d("SubscriptionFragment", "Error to get product list ")
            }
        }
        liveData.observe(this.viewLifecycleOwner, observer)
    }

    private fun noOp() {
        // No-operation
    }

    private fun hideScrollIndicator() {
        mBinding.imgScrollIndicator.visibility = View.GONE
    }

    private fun storePromoJson(promoJSON: String) {
        mViewModel.storePromoJSON(promoJSON)
    }

    private lateinit var eligiblePlans: List<String>

    private var productDetail: ProductDetail? = null
    private var latestPurchase: Purchase? = null
    private var isMonthly = false
    private lateinit var mPlanDetail: PlanDetailsData
    private var selectedIndex = 0
    private var selectedPlan: Plan = Plan.ADVANCED
    private var isIntroductoryMonthlyAvailable = false

    private var selectedPlanName = ""
    private var accountEmail = ""
    private var billingPeriod = ""
    private var selectedPrice = ""
    private var analyticsEventName = ""
    private var comparePlanList: List<ComparePlanData>? = null
    private var hasFreeTrialDetails = false

    private var isDataLoaded = false
    private var requestCount = 0
    private var trigger: String = ""

    private fun isUserAuthenticated(): Boolean {
        return mLedgerManager.isStatePresent("user_authenticated")
    }

    private fun startRestorePurchase(isRestore: Boolean) {
        val ctx: Context = requireContext()
        ProgressBarUtility.showProgress(ctx)
        // A restore needs both a stored latest purchase and product details for its SKU. If either
        // is missing, the no-restore dialog is shown instead. A null SKU is looked up as an empty
        // string.
        latestPurchase?.let { latestPurchase->
            val productDetails = mViewModel.getProductDetails(latestPurchase.sku ?: "")
            productDetails?.let {
                val params: String = mViewModel.getSubmitParams(it, latestPurchase)

                // Unknown or empty triggers fall back to TRIAL_EXPIRED
                val paymentTrigger = trigger.toEnum<PaymentTrigger>() ?: PaymentTrigger.TRIAL_EXPIRED

                // The ISP result is observed on the view lifecycle; handlePurchaseResult receives
                // the matched product detail and the isRestore flag.
                mViewModel.submitToISP(
                    params,
                    paymentTrigger
                )
                    .observe(this.viewLifecycleOwner) { bundle ->
                        handlePurchaseResult(this, it, isRestore, bundle)
                    }

            } ?: run {
                showNoRestorePurchaseDialog()
            }
        } ?: run {
            showNoRestorePurchaseDialog()
        }
    }

    /**
     * popBackStack runs before dismiss. findNavController throws IllegalStateException when no
     * controller is reachable; the exception is only logged, so the dialog stays open in that
     * case.
     */
    private val someThingWrongGotItClick = { dialog: DialogInterface, _: Int ->
        try {
            findNavController().popBackStack()
            dialog.dismiss()
        } catch (e: IllegalStateException) {
            McLog.i("SubscriptionFragment", "Exception: $e")
        }
    }

    companion object {
        const val PROGRESS = "progress"
        const val SUCCESS = "success"
        const val FAILED = "failed"
        const val GET_ACTIVE_PURCHASE = "GET_ACTIVE_PURCHASE"
    }

    private lateinit var animationView: LottieAnimationView


    /**
     * Records the legal consent event and the current plan before the terms screen opens, so
     * selectedPlan reflects the plan being viewed.
     */
    private val clickableTermsDetails = object : ClickableSpan() {
        override fun onClick(widget: View) {
            mViewModel.sendPurchaseSelectionOrLegalConsentEvent(
                PurchaseEventId.PPS_PURCHASE_LEGAL_CONSENT.eventId,
                accountEmail,
                mPlanDetail.plan,
                analyticsEventName,
                productDetail
            )
            selectedPlan = mPlanDetail.plan
            EventLaunchTermsDetailsScreen().publish()
        }

        // Keeps the span's link colour from the base class but removes the underline. The other
        // spans below do the same.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
    private val clickablePrivacy = object : ClickableSpan() {
        override fun onClick(widget: View) {
            Utils.openURL(widget, mViewModel.getPrivacyNoticeURL())
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    private val clickableLicence = object : ClickableSpan() {
        override fun onClick(widget: View) {
            Utils.openURL(widget, mViewModel.getLicenseAgreementURL())
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    private val clickablePlan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            navigateToPlanDetail()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * Carries the restore flag, trigger and plan name to the celebration screen, which reads them
     * from this bundle.
     */
    private val continueClick = { dialog: DialogInterface, _: Int ->
        val bundle = Bundle()
        bundle.putBoolean("is_restore_purchase", true)
        bundle.putString("trigger", trigger)
        bundle.putString("plan", mPlanDetail.plan.planName)

        NavigationHelper.navigate(
            findNavController(),
            R.id.action_subscriptionFragment_to_northStarPurchaseCelebrationFragment,
            R.id.northStarPurchaseCelebrationFragment,
            bundle
        )
        dialog.dismiss()
    }
    /**
     * Without internet access, opens the no-internet screen with the plan details title and the
     * "SUBMIT_ISP_SDK" tag instead of starting a restore. The dialog is dismissed on both paths.
     */
    private val purchaseRestoreClick = { dialog: DialogInterface, _: Int ->
        if (commonPhoneUtils.isConnectedToInternet(requireContext()))
            startRestorePurchase(true)
        else {
            val planDetailsTitle = getString(R.string.plan_details)
            findNavController().navigate(
                NavigationUri.URI_NO_INTERNET.getUri(
                    arrayOf(
                        planDetailsTitle,
                        "SUBMIT_ISP_SDK"
                    )
                )
            )
        }
        dialog.dismiss()
    }

}
