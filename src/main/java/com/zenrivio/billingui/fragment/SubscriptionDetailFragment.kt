/*
 * Drives the plan-details purchase screen: it loads subscription state and plan data through an
 * activity-scoped PlanDetailsViewModel, renders monthly and yearly prices in a ViewPager2 of
 * plans, and runs purchase and restore flows. Each step starts a ViewModel call that returns
 * LiveData and continues in an observer, so loading chains sync → fetchPlanDetails per eligible
 * plan → loadPlanList, and buying chains sync → active-purchase check → billing flow → ISP
 * submission → celebration screen. Mutable fields such as planDetailData, monthlySelected,
 * selectedProductDetail and purchasedItem carry the state between these observers. Offline
 * branches navigate to a no-internet screen with a tag, and observeNoInternetResult resumes the
 * matching step from the returned result.
 */
package com.zenrivio.billingui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.common.event.EventLaunchTermsDetailsScreen
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.ExtensionUtil
import com.android.mcafee.util.PopupUtility
import com.android.mcafee.util.ProgressBarUtility
import com.android.mcafee.util.SupportDescriptionSpannableUtil
import com.android.mcafee.widget.AlertDialog
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.google.android.material.tabs.TabLayoutMediator
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.billingui.PlanDetailsData
import com.zenrivio.billingui.adapter.EveryDayBenefitsAdapter
import com.zenrivio.billingui.adapter.IncludedFeaturesAdapter
import com.zenrivio.billingui.adapter.NewPlanDetailsViewPagerAdapter
import com.zenrivio.billingui.analytics.AnalyticsUtil
import com.zenrivio.billingui.analytics.MonetizationScreenAnalytics
import com.zenrivio.billingui.analytics.PurchaseEventId
import com.zenrivio.billingui.analytics.SubscriptionAnalyticsToMoE
import com.zenrivio.billingui.utils.PurchaseFailureCodes
import com.zenrivio.billingui.utils.Utils
import com.zenrivio.billingui.viewmodel.PlanDetailsViewModel
import com.zenrivio.ispsdk.PaymentTrigger
import com.zenrivio.sdk.billing.models.ProductDetail
import com.zenrivio.sdk.billing.models.Purchase
import com.zenrivio.sdk.billingui.R
import com.zenrivio.sdk.billingui.databinding.FragmentNewPlanDetailsBinding
import dagger.android.support.AndroidSupportInjection
import java.lang.ref.WeakReference
import javax.inject.Inject
import unnamed.PPSAnimationUtil

class SubscriptionDetailFragment : BaseFragment() {
    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils
    /**
     * Taken from the activity's ViewModelProvider, so this ViewModel instance is shared with any
     * other fragment of the same activity that asks for it.
     */
    private lateinit var planDetailsViewModel: PlanDetailsViewModel
    /**
     * Bound to binding.imgLoadPage.root in onViewCreated; showLoadingAnimation, showPlanContent,
     * hideLoading and loadPlanList all read it, so they must not run before that assignment.
     */
    private lateinit var loadingAnimationView: LottieAnimationView
    /**
     * Plan currently shown; replaced by setPlanDetailAndRefresh on first load and on every
     * ViewPager2 page change. Reading it before the first plan list arrives throws, because it is
     * lateinit.
     */
    private lateinit var planDetailData: PlanDetailsData
    /**
     * Monthly or yearly product the user last picked, set by the two subscribe-row click listeners
     * and again by the upgrade button. Null while nothing has been picked, in which case purchase
     * checks do nothing.
     */
    private var selectedProductDetail: ProductDetail? = null
    /**
     * Counts ISP submissions that came back FAILURE; on the fourth consecutive failure the screen
     * routes to error support and the counter returns to 0. A successful restore also sets it back
     * to 0.
     */
    private var failedPurchaseAttempts = 0
    /**
     * First purchase from the latest billing or active-purchase result; submitToIsp reads it, and
     * when it is null submitToIsp only shows the no-restore dialog.
     */
    private var purchasedItem: Purchase? = null
    internal var viewPagerAdapter: NewPlanDetailsViewPagerAdapter? = null

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mLedgerManager: LedgerManager

    @Inject
    lateinit var mProductSettings: ProductSettings

    /**
     * Incremented on every non-success subscription sync and cleared on success; handleSyncError
     * switches from a retry popup to error support once it exceeds 3.
     */
    private var syncFailureCount = 0
    private var includedFeaturesAdapter: IncludedFeaturesAdapter? = null
    private var everyDayBenefitsAdapter: EveryDayBenefitsAdapter? = null
    /**
     * Plan names from getEligiblePurchasePlan, filled once in onCreate. fetchPlanDetails walks
     * this list in order, and first() throws if the list is empty, so it must hold at least one
     * plan.
     */
    private lateinit var eligiblePlans: List<String>
    /**
     * True when the monthly row is selected and false for yearly. Every analytics helper and the
     * upgrade button pick skuMonthlyDetail or skuYearlyDetail from this flag.
     */
    private var monthlySelected: Boolean = false

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Whether the monthly row produced a price-detail line; together with monthlySelected it
     * decides which detail text updatePriceDetailVisibility shows. yearlyTrialPriceShown plays the
     * same role for the yearly row.
     */
    private var monthlyTrialPriceShown: Boolean = false
    private var yearlyTrialPriceShown: Boolean = false

    internal lateinit var binding: FragmentNewPlanDetailsBinding


    /**
     * Raw "trigger" argument; it is forwarded in navigation bundles and URIs, and submitToIsp maps
     * it to a PaymentTrigger. Empty when no trigger argument was passed.
     */
    private var triggerSource: String = ""
    /**
     * Name of the plan on the current page, initially from the "plan" argument and then updated by
     * onPageSelected; it is passed to celebration and error screens and compared with Plan.BASIC
     * for the discount text.
     */
    internal var planName: String = Plan.BASIC.planName

    /**
     * In milliseconds, because it is handed to ViewPropertyAnimator.setDuration for both the
     * content fade-in and the loader fade-out.
     */
    private var animationDuration = 700

    private var privacyPolicyUrl = ""
    private var licenseAgreementUrl = ""

    /**
     * Screen name used in purchase analytics; sendUpgradeClickAnalytics overwrites it for most
     * auth and trial states, and it stays empty until that first runs.
     */
    private var analyticsCampaign = ""
    /**
     * triggerSource with every "/" removed, for example "a/b" becomes "ab"; it is sent as the
     * analytics trigger.
     */
    private var analyticsSource = ""


    /**
     * The first four constants tag the step to resume after the no-internet screen returns; the
     * last three are the status values of the subscription-sync LiveData, which differ from the
     * upper-case "SUCCESS"/"FAILURE" strings of the ISP result.
     */
    companion object {
        const val GET_SUBSCRIPTION_LIST = "GET_SUBSCRIPTION_LIST"
        const val GET_ACTIVE_PURCHASE = "GET_ACTIVE_PURCHASE"
        const val PURCHASE_SUBSCRIPTION = "PURCHASE_SUBSCRIPTION"
        const val SUBMIT_ISP_SDK = "SUBMIT_ISP_SDK"
        const val PROGRESS = "progress"
        const val FAILED = "failed"
        const val SUCCESS = "success"
    }


    /**
     * Positive action of the restore-success dialog: it opens the celebration screen with
     * is_restore_purchase true and no target_url, unlike the purchase path.
     */
    private val onContinueClick = { dialog: DialogInterface, _: Int ->
        val bundle = Bundle()
        bundle.putBoolean("is_restore_purchase", true)
        bundle.putString("trigger", triggerSource)
        bundle.putString("plan", planName)
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_SubscriptionDetailFragment_to_northStarPurchaseCelebrationFragment,
            R.id.northStarPurchaseCelebrationFragment,
            bundle
        )
        dialog.dismiss()
    }

    /**
     * Positive action of the verify-failure dialog: it retries the ISP submission as a restore
     * when online, otherwise it goes to the no-internet screen with SUBMIT_ISP_SDK so that
     * observeNoInternetResult calls submitToIsp(true) on return.
     */
    private val onPurchaseRestoreClick = { dialog: DialogInterface, _: Int ->
        if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
            submitToIsp(true)
        } else {
            // Screen title for the no-internet page, falling back to the app name from
            // ProductSettings when the fragment has no activity.
            val string = (activity?.resources?.getString(R.string.plan_details)
                ?: Utils.getAppName(mProductSettings))
            findNavController().navigate(NavigationUri.URI_NO_INTERNET.getUri(arrayOf(string, SUBMIT_ISP_SDK)))
        }
        dialog.dismiss()
    }

    /**
     * Used by the product-list error dialog; it leaves this screen by popping the back stack
     * before closing the dialog.
     */
    private val onGotItClick = { dialog: DialogInterface, _: Int ->
        findNavController().popBackStack()
        dialog.dismiss()
    }

    /**
     * Opens the shared error-support screen after repeated ISP submission failures; every
     * parameter of that screen travels as the JSON built from ErrorSupportData.
     */
    private fun navigateToErrorSupport(apiErrorCode: String) {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.planDetailsFragment, false, false) // Keep "PlanDetailsFragment" on the backstack
            .build()

        // Analytics fields are left empty for this error path, unlike handleSyncError, which fills
        // them.
        val erroranalytics = ErrorAnalyticsSupportData("", "", "")

        val screenName = getString(R.string.plan_details)
        val buttonLabel = getString(R.string.go_to_plan_details)

        // Target of the error screen's button: a plan-detail URI built from the current
        // triggerSource and planName so the screen can be reopened with the same context.
        val btnAction = NavigationUri.URI_PLAN_DETAIL_SCREEN.getUri(
            arrayOf(
                triggerSource,
                planName
            )
        ).toString()

        // These options ride inside the JSON for the button's navigation, while navOptions above
        // are applied to the navigation that opens the error screen now.
        val navigationOptions = NavOptions.Builder()
            .setPopUpTo(R.id.planDetailsFragment, true, false) // Pop "PlanDetailsFragment" on return
            .build()

        val jsonPath = ErrorSupportData(apiErrorCode, screenName, buttonLabel, erroranalytics, btnAction,navigationOptions).toJson()

        findNavController().navigate(
            NavigationUri.ERROR_SUPPORT.getUri(jsonPath),
            navOptions
        )

    }

    /**
     * Restore entry point for the "restore purchase" link; when offline it sends
     * GET_ACTIVE_PURCHASE so that returning with a network runs restorePurchaseFlow(true).
     */
    private fun restorePurchase() {
        if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
            restorePurchaseFlow(true)
        } else {
            val screenName = getString(R.string.plan_details)
            findNavController().navigate(
                NavigationUri.URI_NO_INTERNET.getUri(
                    arrayOf(
                        screenName, GET_ACTIVE_PURCHASE
                    )
                )
            )
        }
    }

    /**
     * Opens a legal URL in an external viewer; an empty URL does nothing.
     */
    private fun openUrl(view: View, url: String) {
        if (url.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                // Required because the activity is started from the application context, which has
                // no task of its own.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            view.context.applicationContext.startActivity(intent)
        }
    }

    /**
     * Span for the terms link inside the privacy notice: it logs a legal-consent event for the
     * current selection and then publishes the event that opens the terms screen instead of a URL.
     */
    private val termsClickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            planDetailsViewModel.sendPurchaseSelectionOrLegalConsentEvent(
                PurchaseEventId.PPS_PURCHASE_LEGAL_CONSENT.eventId,
                analyticsSource,
                planDetailData.plan,
                analyticsCampaign,
                selectedProductDetail
            )
            EventLaunchTermsDetailsScreen().publish()
        }

        // Each of the three spans keeps the span's link colour from super but drops the underline.
        override fun updateDrawState(tp: TextPaint) {
            super.updateDrawState(tp)
            tp.isUnderlineText = false
        }
    }

    /**
     * Privacy and license spans read their URL from the ViewModel at click time, so they use
     * whatever value it holds when the user taps.
     */
    private val privacyClickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            openUrl(view, planDetailsViewModel.getPrivacyNoticeURL())
        }

        override fun updateDrawState(tp: TextPaint) {
            super.updateDrawState(tp)
            tp.isUnderlineText = false
        }
    }

    private val licenseClickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
           openUrl(view, planDetailsViewModel.getLicenseAgreementURL())
        }

        override fun updateDrawState(tp: TextPaint) {
            super.updateDrawState(tp)
            tp.isUnderlineText = false
        }
    }

    /**
     * Checks for an active purchase before initiating a purchase. If no matching active purchase is found,
     * initiates the purchase process. If there is one and the user is not authenticated in the ledger,
     * navigates to the purchase celebration screen instead.
     *
     * @param productDetail The product detail to be purchased.
     */
    private fun checkActivePurchaseAndPurchase(productDetail: ProductDetail) {
        // Bundle carries "billingResponseCode" and, on code 0, the parcelable list
        // "purchaseProductList".
        val activePurchase = planDetailsViewModel.getActivePurchase()
        activePurchase.observe(viewLifecycleOwner, Observer { bundle ->
            val responseCode = bundle?.getInt("billingResponseCode", -1)
            McLog.d("SubscriptionDetailFragment", "getActivePurchaseStatus $responseCode")
            // Progress is hidden for every result before branching, including a null bundle, whose
            // response code is null and so takes the purchase branch.
            ProgressBarUtility.hideProgress()
            if (responseCode == 0) {
                val subscriptionList: ArrayList<Purchase>? =
                    bundle?.getParcelableArrayList("purchaseProductList")
                if (subscriptionList != null && subscriptionList.isNotEmpty()) {
                    // Only the first active purchase is checked. Of all branches, only a purchase
                    // whose sku is offered here, made while the ledger lacks user_authenticated,
                    // skips billing; every other case starts a new purchase.
                    if (planDetailsViewModel.getAvailableProductToPurchase().contains(subscriptionList[0].sku)) {
                        // The unauthenticated user already owns a matching subscription, so
                        // instead of buying again the screen goes to the celebration screen as a
                        // non-restore purchase.
                        if(!isUserAuthenticatedInLedger()) {
                            val bundle = Bundle()
                            bundle.putBoolean("is_restore_purchase", false)
                            bundle.putString("trigger", triggerSource)
                            bundle.putString("target_url", getTargetUrl())
                            bundle.putString("plan", planName)
                            NavigationHelper.navigate(
                                findNavController(),
                                R.id.action_SubscriptionDetailFragment_to_northStarPurchaseCelebrationFragment,
                                R.id.northStarPurchaseCelebrationFragment,
                                bundle
                            )
                            return@Observer
                        }
                        startPurchaseOrCheckNetwork(productDetail)
                    } else {
                        startPurchaseOrCheckNetwork(productDetail)
                    }
                } else {
                    startPurchaseOrCheckNetwork(productDetail)
                }
            } else {
                startPurchaseOrCheckNetwork(productDetail)
            }
        })
    }

    /**
     * Entry for unauthenticated users; authenticated users reach checkActivePurchaseAndPurchase
     * only after checkSubscriptionsBeforePurchase has synced.
     */
    private fun startPurchaseCheck(productDetail: ProductDetail) {
        checkActivePurchaseAndPurchase(productDetail)
    }

    /***
     * Handles the product purchase.
     * Checks for purchased items, initiates ISP submission if user is authenticated,
     * or navigates to the purchase celebration screen if not.
     * */
    private fun handlePurchasedProducts(purchasedProductList: ArrayList<Purchase>?) {
        // A null or empty list does nothing here, leaving the screen as it was.
        if (!purchasedProductList.isNullOrEmpty()) {
            purchasedItem = purchasedProductList[0]
            if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
                // Uses the ledger's user_authenticated state, not the ViewModel's
                // isUserAuthenticated, to decide between ISP submission and the celebration
                // screen.
                if (isUserAuthenticatedInLedger()) {
                    submitToIsp(false)
                } else {
                    ProgressBarUtility.hideProgress()
                    val bundle = Bundle()
                    bundle.putBoolean("is_restore_purchase", false)
                    bundle.putString("trigger", triggerSource)
                    bundle.putString("target_url", getTargetUrl())
                    bundle.putString("plan", planName)
                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_SubscriptionDetailFragment_to_northStarPurchaseCelebrationFragment,
                        R.id.northStarPurchaseCelebrationFragment,
                        bundle
                    )
                }
            } else {
                // Returning online with SUBMIT_ISP_SDK resumes through submitToIsp(true), so a
                // purchase interrupted here is submitted as a restore.
                val screenName = getString(R.string.subscription_details)
                findNavController().navigate(
                    NavigationUri.URI_NO_INTERNET.getUri(
                        arrayOf(
                            screenName, SUBMIT_ISP_SDK
                        )
                    )
                )
            }
        }
    }

    /**
     * Initiates the restore purchase flow, checks for active purchases,
     * validates them against available products, and handles the result.
     * Also updates UI and notifies analytics.
     *
     * @param isRestore indicates whether a purchase restore is in progress.
     */
    private fun restorePurchaseFlow(isRestore: Boolean) {
        // Sends the loading-screen event and locks the subscribe rows before the request;
        // restoreControlsState undoes that as soon as a non-null result arrives.
        planDetailsViewModel.sendRestoreLoadingScreenEvent(triggerSource)
        showRestoreProgress()
        val activePurchase = planDetailsViewModel.getActivePurchase()
        activePurchase.observe(viewLifecycleOwner, Observer { bundle ->
            if (bundle != null) {
                val responseCode = bundle.getInt("billingResponseCode", -1)
                // Runs before branching, so every outcome re-enables the rows and shows the
                // restore link again; a null bundle skips all of this.
                restoreControlsState()
                if (responseCode == 0) {
                    val subscriptionList: ArrayList<Purchase>? =
                        bundle.getParcelableArrayList("purchaseProductList")
                    if (subscriptionList != null && subscriptionList.isNotEmpty()) {
                        // A restore counts only when the first active purchase's sku is among the
                        // products offered here; otherwise the no-restore dialog is shown.
                        if (planDetailsViewModel.getAvailableProductToPurchase().contains(subscriptionList[0].sku)) {
                            purchasedItem = subscriptionList[0]
                            // Here authentication comes from the ViewModel, unlike the purchase
                            // path, which reads the ledger.
                            if (planDetailsViewModel.isUserAuthenticated()) {
                                submitToIsp(isRestore)
                            } else {
                                val bundle = Bundle()
                                bundle.putBoolean("is_restore_purchase", true)
                                bundle.putString("trigger", triggerSource)
                                bundle.putString("plan", planName)
                                NavigationHelper.navigate(
                                    findNavController(),
                                    R.id.action_SubscriptionDetailFragment_to_northStarPurchaseCelebrationFragment,
                                    R.id.northStarPurchaseCelebrationFragment,
                                    bundle
                                )
                            }
                        } else {
                            // Clears previously loaded product data before showing the no-restore
                            // dialog; the empty-list branch below does the same.
                            planDetailsViewModel.clearOldProductData()
                            planDetailsViewModel.sendRestorePurchaseSeePlanDetailsScreenEvents(
                                triggerSource
                            )
                            val message = resources.getString(
                                R.string.no_restore_purchase_message,
                                Utils.getAppName(mProductSettings)
                            )
                            Utils.showDialog(requireContext(), getString(R.string.no_restore_purchase_title), message, nText = "", cancelable = false)
                        }
                    } else {
                        planDetailsViewModel.clearOldProductData()
                        planDetailsViewModel.sendRestorePurchaseSeePlanDetailsScreenEvents(
                            triggerSource
                        )
                        val message = resources.getString(
                            R.string.no_restore_purchase_message,
                            Utils.getAppName(mProductSettings)
                        )
                        Utils.showDialog(requireContext(), getString(R.string.no_restore_purchase_title), message, nText = "", cancelable = false)
                    }
                } else {
                    McLog.d("SubscriptionDetailFragment", "Error to get product list ")
                    // Only this billing-error branch reports a restore failure, with the billing
                    // message appended to "google_sdk_failure"; the mismatch branches send only
                    // the plan-details screen event.
                    val responseMessage = Utils.getPurchaseErrorMessage(
                        bundle.getInt("billingResponseCode", -1)
                    )
                    planDetailsViewModel.sendPurchaseRestoreEvent(
                        analyticsSource,
                        planDetailData.plan,
                        analyticsCampaign,
                        "failure",
                        "google_sdk_failure $responseMessage"
                    )
                    planDetailsViewModel.sendRestorePurchaseSeePlanDetailsScreenEvents(
                        triggerSource
                    )
                    val message = resources.getString(
                        R.string.no_restore_purchase_message,
                        Utils.getAppName(mProductSettings)
                    )
                    Utils.showDialog(requireContext(), getString(R.string.no_restore_purchase_title), message, nText = "", cancelable = false)
                }
            }
        })
    }

    /**
     * Sets analyticsCampaign and publishes a monetization screen event for the selected plan; the
     * campaign is built from the lower-cased plan name, so an input of "Gold" gives
     * "start_trial_subscription_gold_plan_explore" in the trial-start branches.
     */
    internal fun sendUpgradeClickAnalytics(selectedPlan: String) {
        if (planDetailsViewModel.isUserAuthenticated()) {
            // Authenticated users are split into trial-expired, paid-active and any other state,
            // each with its own campaign prefix.
            if (planDetailsViewModel.isTrialExpired()) {
                analyticsCampaign =
                    "upgrade_subscription_${selectedPlan.lowercase()}_plan_explore_trial_expired"
                MonetizationScreenAnalytics(
                    screenName = "upgrade_subscription_${selectedPlan.lowercase()}" + "_plan_explore_trial_expired",
                    trigger = "manual",
                    screenType = "details",
                    screenDetails = analyticsCampaign,
                    screenCategory = "screen",
                ).publish()
            } else if (planDetailsViewModel.isPaidActive()) {
                // A paid user gets an event only when moving from paid_basic to the advanced plan;
                // any other paid case leaves analyticsCampaign as it was and publishes nothing.
                if (planDetailsViewModel.getSubscriptionStatus() == "paid_basic" &&
                    selectedPlan == Plan.ADVANCED.planName
                ) {
                    analyticsCampaign =
                        "upgrade_subscription_${selectedPlan.lowercase()}_plan_explore"
                    MonetizationScreenAnalytics(
                        screenName = "upgrade_subscription_${selectedPlan.lowercase()}_plan_explore",
                        trigger = "manual",
                        screenType = "details",
                        screenDetails = analyticsCampaign,
                        screenCategory = "screen",
                    ).publish()
                }
            } else {
                analyticsCampaign =
                    "start_trial_subscription_${selectedPlan.lowercase()}_plan_explore"
                MonetizationScreenAnalytics(
                    screenName = "start_trial_subscription_${
                        selectedPlan.lowercase()
                    }_plan_explore",
                    trigger = "manual",
                    screenType = "details",
                    screenDetails = "start_trial_subscription_${
                        selectedPlan.lowercase()
                    }_plan_explore",
                    screenCategory = "screen",
                ).publish()
            }
        } else {
            analyticsCampaign =
                "start_trial_subscription_${selectedPlan.lowercase()}_plan_explore"
            MonetizationScreenAnalytics(
                screenName = "start_trial_subscription_${
                    selectedPlan.lowercase()
                }_plan_explore",
                trigger = "manual",
                screenType = "details",
                screenDetails = "start_trial_subscription_${
                    selectedPlan.lowercase()
                }_plan_explore",
                screenCategory = "screen",
            ).publish()
        }
    }

    /**
     * Publishes the completed-purchase event with a plan label and a day count: 30 when the
     * product's subscriptionPeriod is the ISO 8601 "P1M", otherwise 365, so "P1Y" gives 365.
     */
    private fun sendPurchaseSuccessAnalytics(productDetail: ProductDetail, plan: String) {
        val eventName = PurchaseEventId.PPS_PURCHASE_COMPLETED.eventId
        // The label depends on the plan argument first and then on the ViewModel's advance-plan
        // flag; a non-basic plan takes one of two labels.
        val planBasicLabel = if (plan == Plan.BASIC.planName) {"Basic"} else if (planDetailsViewModel.isMcafeePlusAdvancePlanAvailable()) {"MCFE+Adv"} else {"Total Protection"}
        val value = if (productDetail.subscriptionPeriod == "P1M") {30} else  {365}

        SubscriptionAnalyticsToMoE(
            eventName, planBasicLabel, value,
            AnalyticsUtils.getAdvancePlusPlanCohortValue(mAppStateManager.mcafeePlusAdvancePlanSplitTreatment,mAppStateManager.isExistingUser),mAppStateManager.affId, "Paid", mAppStateManager
        ).publish()
    }

    /**
     * Cancel, complete and initiated events share one shape: the sku follows monthlySelected, and
     * a missing sku sends empty billing cycle and price rather than skipping the event.
     */
    private fun sendPurchaseCancelAnalytics() {
        val skuDetail = if (monthlySelected) planDetailData.skuMonthlyDetail else planDetailData.skuYearlyDetail
        val subscriptionDuration = skuDetail?.let { Utils.getBillingCycle(it) }
        val trialPrice = skuDetail?.let { Utils.getPrice(it).toString() }
        planDetailsViewModel.sendPurchaseActionAnalyticsEvent(
            eventId = PurchaseEventId.PPS_PURCHASE_CANCEL.eventId,
            trigger = analyticsSource,
            screenName = analyticsCampaign,
            billingCycle = subscriptionDuration ?: "",
            billingPrice = trialPrice ?: "",
            subTier = AnalyticsUtil.getSubscriptionTier(planDetailData.plan)
        )
    }

    private fun sendPurchaseCompleteAnalytics() {
        val skuDetail = if (monthlySelected) planDetailData.skuMonthlyDetail else planDetailData.skuYearlyDetail
        val subscriptionDuration = skuDetail?.let { Utils.getBillingCycle(it) }
        val trialPrice = skuDetail?.let { Utils.getPrice(it).toString() }
        planDetailsViewModel.sendPurchaseActionAnalyticsEvent(
            eventId = PurchaseEventId.PPS_PURCHASE_COMPLETE.eventId,
            trigger = analyticsSource,
            screenName = analyticsCampaign,
            billingCycle = subscriptionDuration ?: "",
            billingPrice = trialPrice ?: "",
            subTier = AnalyticsUtil.getSubscriptionTier(planDetailData.plan)
        )
    }

    private fun sendPurchaseInitiatedAnalytics() {
        val skuDetail = if (monthlySelected) planDetailData.skuMonthlyDetail else planDetailData.skuYearlyDetail
        val subscriptionDuration = skuDetail?.let { Utils.getBillingCycle(it) }
        val trialPrice = skuDetail?.let { Utils.getPrice(it).toString() }
        planDetailsViewModel.sendPurchaseActionAnalyticsEvent(
            eventId = PurchaseEventId.PPS_PURCHASE_INITIATED.eventId,
            trigger = analyticsSource,
            screenName = analyticsCampaign,
            billingCycle = subscriptionDuration ?: "",
            billingPrice = trialPrice ?: "",
            subTier = AnalyticsUtil.getSubscriptionTier(planDetailData.plan)
        )
    }

    /**
     * Adjusts the top margins of yearly subscription-related view containers based on available product details.
     * If [productDetail] is provided, it determines whether the price is introductory and applies appropriate
     * top margins to the yearly subscription text views.
     *
     * @param productDetail The product details containing subscription pricing information.
     */
    internal fun adjustYearlyTopMargins(productDetail: ProductDetail?) {
        // A null product leaves both margins unchanged.
        productDetail?.let { product ->
            val priceIntoductory: Boolean = Utils.isPriceIntroductory(product)
            // An introductory price gets a 0dp top margin on the yearly row, a regular price 20dp;
            // getDimension yields pixels, truncated by toInt.
            val marginTopForYearly =
                if (priceIntoductory) R.dimen.dimen_0dp else R.dimen.common_dp_20dp
            context?.resources?.let {
                setViewTopMargin(
                    binding.textSubscribeYear,
                    it.getDimension(marginTopForYearly).toInt()
                )
            }
            context?.resources?.let {
                // The yearly container gets 12dp whatever the price type.
                setViewTopMargin(
                    binding.advDetailContainer,
                    it.getDimension(R.dimen.common_dp_12dp).toInt()
                )
            }

        }
    }

    /**
     * Sets the top margin of the provided [view] to the specified [topMargin] in pixels.
     *
     * @param view The view whose top margin is to be set.
     * @param topMargin The top margin value in pixels to apply.
     */
    private fun setViewTopMargin(view: View, topMargin: Int) {
        // Views whose params are not MarginLayoutParams are left untouched.
        val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let {
            it.setMargins(it.leftMargin, topMargin, it.rightMargin, it.bottomMargin)
            // Setting layoutParams again requests a new layout, so the changed margin takes
            // effect.
            view.layoutParams = it
        }
    }

    /**
     * Adjusts the top margins of monthly subscription row.
     *
     * @param productDetail the product detail
     */
    internal fun adjustMonthlyTopMargins(productDetail: ProductDetail?) {
        // Mirrors adjustYearlyTopMargins for the monthly row and the basic container.
        productDetail?.let { product ->
            val priceIntoductory: Boolean = Utils.isPriceIntroductory(product)
            val marginTopForMonthly =
                if (priceIntoductory) R.dimen.dimen_0dp else R.dimen.common_dp_20dp
            context?.resources?.let {
                setViewTopMargin(
                    binding.textSubscribeMonth,
                    it.getDimension(marginTopForMonthly).toInt()
                )
            }

            context?.resources?.let {
                setViewTopMargin(
                    binding.basicContainer,
                    it.getDimension(R.dimen.common_dp_12dp).toInt()
                )
            }
        }
    }


    /**
     * Sets the content description for the monthly subscription row based on the introductory price.
     *
     * If a [productDetail] with an introductory price is provided, this method constructs a
     * descriptive talkback string including the monthly subscription terms and assigns it
     * to the content description of the subscription row view.
     *
     * @param productDetail The product detail containing pricing information.
     */
    private fun setMonthlyContentDescription(productDetail: ProductDetail?) {
        // Only an introductory price replaces the container's description; otherwise whatever
        // description it already had is kept.
        productDetail?.let {
            if (Utils.isPriceIntroductory(it)) {
                // The description is plain concatenation: introductory price, the per-month term,
                // then the button talkback suffix.
                val introductoryPrice =
                    it.introductoryPrice + getString(R.string.per_sub_month) + getString(R.string.button_talkback)
                binding.basicContainer.contentDescription = introductoryPrice

            }
        }
    }

    /**
     * Sets the content description for the yearly subscription row based on the introductory price.
     * If the price is introductory, it combines the price with a localized yearly subscription term
     * and a talkback label to form a detailed description.
     *
     * @param productDetail The product detail containing price and subscription period information.
     */
    private fun setYearlyContentDescription(productDetail: ProductDetail?) {
        productDetail?.let {
            if (Utils.isPriceIntroductory(it)) {
                val introductoryPrice =
                    it.introductoryPrice + getString(R.string.per_sub_year) + getString(R.string.button_talkback)
                binding.advDetailContainer.contentDescription = introductoryPrice
            }
        }
    }

    /**
     * Shows the plan content by animating the nested scroll view and managing
     * visibility of other UI elements. Also hides the loading animation after
     * a smooth transition.
     */
    private fun showPlanContent() {
        binding.nestedScroll.apply {
            // Starting from alpha 0 lets the content fade in over animationDuration after being
            // hidden during loading.
            alpha = 0f // Start with view transparent
            visibility = View.VISIBLE // Make view visible
            animate() // Start animation
                .alpha(1f) // Animate alpha from 0 to 1
                .setDuration(animationDuration.toLong()) // Set fade-in duration
                .setListener(null) // Reset listener
        }
        binding.llButton.visibility = View.VISIBLE
        binding.bestSeller.visibility = View.VISIBLE
        // The loader fades out at the same pace and becomes GONE only when the fade ends.
        loadingAnimationView.animate().alpha(0f).setDuration(animationDuration.toLong())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    loadingAnimationView.visibility = View.GONE
                }
            })

    }

    /**
     * Displays a loading animation while hiding the plan content and the best seller view.
     */
    private fun showLoadingAnimation() {
        // Restarts the progress-ring animation and hides the content and best-seller views;
        // llButton is left as it is.
        loadingAnimationView.apply {
            visibility = View.VISIBLE
            PPSAnimationUtil.startAnimation(
                loadingAnimationView,
                R.raw.progress_ring_loader,
                -1,
                1f
            )
        }
        binding.nestedScroll.visibility = View.GONE
        binding.bestSeller.visibility = View.GONE
    }

    /**
     * Shows a subscription-related dialog with customized text and styling.
     *
     * @param context The context used to retrieve resources and build the dialog.
     * @param title The title of the dialog.
     * @param pText The text for the positive button.
     * @param pListener The listener for the positive button click event.
     */
    private fun showSubscriptionDialog(
        context: Context,
        title: String,
        pText: String,
        pListener: (DialogInterface, Int) -> Unit
    ) {
        // The dialog is built only when both colours resolve; otherwise no dialog is shown at all.
        val primaryTextColor =
            context.resources?.getColor(R.color.primaryTextColor, context.theme)
        val primaryButtonClickTextColor =
            context.resources?.getColor(R.color.primaryColor, context.theme)
        if (primaryTextColor != null && primaryButtonClickTextColor != null) {
            // The message is the privacy text with the license and privacy spans, so the links
            // inside the dialog act like those on the screen.
            val message = Utils.privacyText(
                context, mProductSettings, primaryTextColor, primaryButtonClickTextColor,
                licenseClickableSpan,
                privacyClickableSpan
            )
            val builder = AlertDialog.Builder(context)
                .setPositiveButton(pText, pListener)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .enableSpannableWithHyperLinkMsg(true)
            // Returning true for KEYCODE_BACK consumes the key, and together with
            // setCancelable(false) the user can leave only through the positive button.
            builder.setOnKeyListener { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_BACK
            }
            builder.show()
        }
    }

    /**
     * Displays a dialog indicating that no restorable purchase was found.
     */
    private fun showNoRestorePurchaseDialog() {
        // The same title and message are used by the no-restore branches of restorePurchaseFlow;
        // there is no negative button because nText is empty.
        val title = getString(R.string.no_restore_purchase_title)
        val message = resources.getString(
            R.string.no_restore_purchase_message,
            Utils.getAppName(mProductSettings)
        )
        Utils.showDialog(requireContext(), title, message, nText = "", cancelable = false)
    }

    /**
     * Shows the progress indicator and disables relevant UI components
     * during the purchase restoration process.
     */
    private fun showRestoreProgress() {
        // Hides the restore link and disables both subscribe rows so a second restore or selection
        // cannot start while one is running.
        ProgressBarUtility.showProgress(requireContext())
        binding.txtRestorePurchase.visibility = View.GONE
        binding.textSubscribeYear.isEnabled = false
        binding.textSubscribeMonth.isEnabled = false
    }

    /**
     * Handles errors that occur during the synchronization of subscription data.
     *
     * This function processes the API error code and determines the appropriate
     * course of action based on the number of sync failures. If the sync failure
     * count exceeds 3, it navigates the user to an error support screen.
     *
     * If the failure count is within the allowed limit, it displays a dialog
     * with error details and an option to retry the synchronization process.
     *
     * @param errorCode The API error code representing the failure.
     */
    private fun handleSyncError(errorCode: String) {
        // syncFailureCount is incremented before this call, so failures one to three show the
        // retry popup and the fourth routes to error support; the counter is reset only by a later
        // successful sync.
        if (syncFailureCount > 3) {
            McLog.d(
                "SubscriptionDetailFragment",
                "syncSubscription failure case apiErrorCode: $errorCode"
            )
            // Keeps this fragment under the error screen, while the options embedded in the JSON
            // pop it when the error screen's button is used.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.subscriptionDetailFragment, false, false) // Keep this fragment on the backstack
                .build()
            val erroranalytics = ErrorAnalyticsSupportData(
                "my_subscription_error_api_call_fail",
                "my_subscription_error_api_call_fail",
                "",
                "life_cycle",
                "setting"
            )

            val screenName = getString(R.string.plan_details)
            val buttonLabel = getString(R.string.go_to_settings)

            // The error screen's button leads to the account screen rather than back to plan
            // details.
            val btnAction = NavigationUri.URI_MY_ACCOUNT_SCREEN.getUri().toString()

            val navigationOptions = NavOptions.Builder()
                .setPopUpTo(R.id.subscriptionDetailFragment, true, false) // Pop this fragment on return
                .build()

            val jsonPath = ErrorSupportData(
                errorCode,
                screenName,
                buttonLabel,
                erroranalytics,
                btnAction,
                navigationOptions
            ).toJson()

            // Navigation is posted to the UI thread through UIThreadHandler.
            UIThreadHandler.runOnUIThread {
                findNavController().navigate(
                    NavigationUri.ERROR_SUPPORT.getUri(jsonPath),
                    navOptions
                )
            }

        } else {
            // The error code is formatted into the support string that the popup shows beneath the
            // description.
            val message =
                String.format(getString(R.string.plan_detail_sync_subs_api_error_code), errorCode)
            PopupUtility.showPopup(
                requireContext(),
                getString(R.string.popup_api_error_title),
                SupportDescriptionSpannableUtil(
                    requireContext(),
                    planDetailsViewModel.getMcafeeSupportURL()
                ).getDescription(
                    getString(R.string.plan_detail_sync_subs_error_desc),
                    getString(R.string.plan_detail_sync_subs_support_text),
                    message
                ),
                getString(R.string.errorLayoutPrimaryBtnText),
                getString(R.string.errorLayoutSecondaryBtnText),
                object : PopupUtility.OnClickListener {
                    // Retry always restarts the full load through syncSubscriptionAndLoad, even
                    // when the failure came from the pre-purchase sync.
                    override fun onClick() {
                        syncSubscriptionAndLoad()
                    }
                }
            )
        }
    }

    /**
     * Updates the privacy notice text view based on the trial status.
     * @param isTrialUser Indicates whether the user is in a trial period.
     * @param context The application context used to access resources.
     */
    private fun updatePrivacyNotice(isTrialUser: Boolean, context: Context) {
        // Nothing is updated unless both colours resolve.
        val colorTextNormal: Int? =
            context.resources?.getColor(R.color.privacy_text_color, context.theme)
        val colorTextClicked: Int? =
            context.resources?.getColor(R.color.primaryColor, context.theme)
        if (colorTextNormal != null && colorTextClicked != null) {
            // isTrialUser selects the trial or regular wording, and all three spans (license,
            // privacy, terms) are attached.
            val spannableStringBuilder = Utils.upgradingText(
                isTrialUser,
                context,
                colorTextNormal,
                colorTextClicked,
                licenseClickableSpan,
                privacyClickableSpan,
                termsClickableSpan
            )
            binding.privacyNotice.text = spannableStringBuilder
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
            binding.privacyNotice.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun startPurchaseFlow(productDetail: ProductDetail) {
        // The activity is passed weakly so the billing request does not keep it alive.
        val liveData = planDetailsViewModel.startPurchase(
            productDetail.sku,
            productDetail.type,
            WeakReference(activity)
        )
        liveData.observe(viewLifecycleOwner, Observer { bundle ->
            bundle?.let {
                val responseCode = it.getInt("billingResponseCode", -1)
                // On success the purchases come under "purchaseProduct", a different key from the
                // "purchaseProductList" of the active-purchase result.
                if (responseCode == 0) {
                    val subscriptionList: ArrayList<Purchase>? =
                        it.getParcelableArrayList("purchaseProduct")
                    handlePurchasedProducts(subscriptionList)
                } else if (responseCode == PurchaseFailureCodes.USER_CANCELED.purchaseCode) {
                    sendPurchaseCancelAnalytics()
                } else {
                    val msgPurchase = Utils.getPurchaseErrorMessage(
                        it.getInt(
                            "billingResponseCode",
                            -1
                        )
                    )
                    // The failure event uses the same sku choice as the other purchase analytics
                    // and adds the billing error message as the reason.
                    val skuDetail = if (monthlySelected) planDetailData.skuMonthlyDetail else planDetailData.skuYearlyDetail
                    val subscriptionDuration = skuDetail?.let { product -> Utils.getBillingCycle(product) } ?: ""
                    val trialPrice = skuDetail?.let { product -> Utils.getPrice(product) } ?: ""
                    planDetailsViewModel.sendPurchaseActionAnalyticsEvent(
                        eventId = PurchaseEventId.PPS_PURCHASE_UNSUCCESSFUL.eventId,
                        trigger = analyticsSource,
                        screenName = analyticsCampaign,
                        billingCycle = subscriptionDuration,
                        billingPrice = trialPrice,
                        subTier = AnalyticsUtil.getSubscriptionTier(planDetailData.plan),
                        result= "failure",
                        resultReason = msgPurchase
                    )
                    McLog.d("SubscriptionDetailFragment", "Error to get product list ")
                }
            }
        })
    }

    private fun storePromoJson(promoJSON: String) {
        planDetailsViewModel.storePromoJSON(promoJSON)
    }

    /**
     * Submits the stored purchase with its product details and reports restore or purchase
     * outcomes; isRestore selects the restore dialog and events over the celebration navigation.
     */
    private fun submitToIsp(isRestore: Boolean) {
        val progressBarUtility = ProgressBarUtility
        progressBarUtility.showProgress(requireContext())
        val purchase = purchasedItem
        // With no stored purchase, or no product details for its sku, the no-restore dialog is
        // shown; in the second case the progress shown above stays up.
        purchase?.let {
            val product = planDetailsViewModel.getProductDetails(it.sku ?: "")
            product?.let {
                val data = planDetailsViewModel.getSubmitParams(product, purchase)
                // The PaymentTrigger comes from triggerSource through asEnumOrDefault with
                // TRIAL_EXPIRED as the default, and the elvis falls back to TRIAL_EXPIRED again if
                // that gives null.
                val submitDataLiveData = planDetailsViewModel.submitToISP(
                    data,
                    with(ExtensionUtil) { triggerSource.asEnumOrDefault(PaymentTrigger.TRIAL_EXPIRED) } ?: PaymentTrigger.TRIAL_EXPIRED
                )
                submitDataLiveData.observe(viewLifecycleOwner, Observer { bundle ->
                    progressBarUtility.hideProgress()
                    bundle?.let { bn ->
                        val status = bn.getString("status") ?: ""
                        // These upper-case status strings belong to the ISP result and are
                        // separate from the sync status constants.
                        if (status == "SUCCESS") {
                            // The submit-done flag and the subscription user attribute are
                            // recorded before choosing the restore or purchase branch, so both
                            // branches share them.
                            mAppStateManager.purchaseSubmitISPDone = true
                            planDetailsViewModel.sendSubscriptionUserAttribute(
                                product,
                                planDetailData.plan.planName
                            )
                            if (isRestore) {
                                failedPurchaseAttempts = 0
                                planDetailsViewModel.sendPurchaseRestoreEvent(
                                    analyticsSource,
                                    planDetailData.plan,
                                    analyticsCampaign,
                                    "success",
                                    "success",
                                    product
                                )
                                planDetailsViewModel.sendRestorePurchaseAlreadyPurchasedPlanPopupScreenEvents(
                                    triggerSource
                                )
                                showSubscriptionDialog(
                                    requireContext(),
                                    getString(R.string.restore_purchase_title),
                                    getString(R.string.str_continue),
                                    onContinueClick
                                )


                            } else {
                                sendPurchaseCompleteAnalytics()
                                sendPurchaseSuccessAnalytics(product, planName)
                                progressBarUtility.hideProgress()
                                val bundle = Bundle()
                                bundle.putBoolean("is_restore_purchase", false)
                                bundle.putString("trigger", triggerSource)
                                bundle.putString("target_url", getTargetUrl())
                                bundle.putString("plan", planName)
                                NavigationHelper.navigate(
                                    findNavController(),
                                    R.id.action_SubscriptionDetailFragment_to_northStarPurchaseCelebrationFragment,
                                    R.id.northStarPurchaseCelebrationFragment,
                                    bundle
                                )
                            }
                            // Acknowledgement runs after either success branch has started its
                            // dialog or navigation.
                            planDetailsViewModel.acknowledgeGCOPurchase()
                        } else if (status == "FAILURE") {
                            // A missing error code becomes 1001 and a missing message becomes
                            // "failure".
                            val errorCode: Int = bn.getInt("error_code", 1001)
                            val errorMsg = bn.getString("error_msg", "failure")
                            // Example: failures one to three show the verify dialog, whose restore
                            // button retries via onPurchaseRestoreClick; the fourth reaches this
                            // branch, resets the counter and opens error support.
                            failedPurchaseAttempts++
                            if (failedPurchaseAttempts > 3) {
                                failedPurchaseAttempts = 0
                                val apiErrorCode = errorCode.toString()
                                if (isRestore) {
                                    planDetailsViewModel.sendPurchaseRestoreEvent(
                                        analyticsSource,
                                        planDetailData.plan,
                                        analyticsCampaign,
                                        "failure",
                                        errorMsg,
                                        product
                                    )
                                }

                                ErrorActionAnalytics(
                                    screenName = "plan_details",
                                    errorCode = apiErrorCode,
                                    errorMessage = "",
                                ).publish()
                                navigateToErrorSupport(apiErrorCode)
                            } else {
                                Utils.showDialog(requireContext(), getString(R.string.error_verify_subscription_title), resources.getString(
                                        R.string.error_verify_subscription_message,
                                        Utils.getAppName(mProductSettings)
                                    ), getString(R.string.restore_purchase), getString(R.string.cancel), false, onPurchaseRestoreClick)
                                McLog.d("SubscriptionDetailFragment", "Error to get product list ")
                            }
                        } else {
                            // Any status other than SUCCESS or FAILURE shows the no-restore
                            // dialog.
                            showNoRestorePurchaseDialog()
                        }
                    }
                })
            }
        } ?: run {
            showNoRestorePurchaseDialog()
        }
    }

    /**
     * Monthly views are filled first, because the yearly update ends by clicking the yearly row,
     * which selects yearly and reads skuMonthlyDetail and skuYearlyDetail; trial views are
     * refreshed afterwards with that selection.
     */
    private fun updatePriceViews() {
        planDetailData.skuMonthlyDetail?.let { updateMonthlyPriceViews(it) }
        planDetailData.skuYearlyDetail?.let {
            updateYearlyPriceViews(it)
            updateTrialDiscountViews()
        }


    }

    private fun updateBenefitsList() {
        everyDayBenefitsAdapter?.setData(planDetailsViewModel.getNewAdditionalBenifits())
    }

    private fun updateIncludedFeatures() {
        includedFeaturesAdapter?.setData(
            planDetailsViewModel.getNewIncludedFeaturesData(planDetailData.plan)
        )
    }

    /**
     * Decides the discount label and which privacy-notice wording to show from the auth and trial
     * state plus whether the selected product has a free-trial period.
     */
    private fun updateTrialDiscountViews() {

        if (planDetailsViewModel.isUserAuthenticated()) {
            val isTrialUser = planDetailsViewModel.isTrialUser()
            // For authenticated users this first value is overwritten by
            // updateTrialDiscountDetails when the trial is active, or hidden in the else branch
            // otherwise.
            binding.txtSpecialDiscount.visibility = if (isTrialUser) View.VISIBLE else View.GONE
            val shouldUpdateTrialData =
                planDetailsViewModel.isTrialActive() && !(selectedProductDetail?.freeTrialPeriod.isNullOrEmpty())
            updatePrivacyNotice(shouldUpdateTrialData, requireContext())
            if (planDetailsViewModel.isTrialActive()) {
                updateTrialDiscountDetails()
            } else {
                binding.tvDiscountProtection.visibility = View.GONE
                binding.txtSpecialDiscount.visibility = View.GONE

            }
        } else {
            // Unauthenticated users are treated as trial-eligible whenever the selected product
            // has a free-trial period.
            val shouldUpdateTrialData = !(selectedProductDetail?.freeTrialPeriod.isNullOrEmpty())
            updatePrivacyNotice(shouldUpdateTrialData, requireContext())
            updateTrialDiscountDetails()
        }


    }

    /**
     * The discount label appears only when Utils gives a non-blank text and the current planName
     * is not the basic plan; for example, the basic plan always hides it.
     */
    private fun updateTrialDiscountDetails() {
        binding.tvDiscountProtection.visibility =
            if (!selectedProductDetail?.freeTrialPeriod.isNullOrEmpty()) View.VISIBLE else View.GONE
        val trialDiscountText =
            Utils.getTrialDiscountText(this.requireContext(), selectedProductDetail)

        if (trialDiscountText.isNullOrBlank()) {
            binding.txtSpecialDiscount.visibility = View.GONE
        } else if (planName != Plan.BASIC.planName) {
            binding.txtSpecialDiscount.visibility = View.VISIBLE
            binding.txtSpecialDiscount.text = trialDiscountText
        } else {
            binding.txtSpecialDiscount.visibility = View.GONE
        }

    }

    /**
     * Full load for authenticated users: it hides content, syncs subscriptions, then either
     * fetches plan details or leaves for the dashboard.
     */
    private fun syncSubscriptionAndLoad() {
        showLoadingAnimation()
        binding.nestedScroll.visibility = View.GONE
        binding.llButton.visibility = View.GONE
        binding.bestSeller.visibility = View.GONE

        val liveData = planDetailsViewModel.syncSubscription()

        liveData.observe(viewLifecycleOwner, Observer { data ->
            when (data?.getString("status")) {

                // Intermediate progress is ignored; the loader is already showing.
                PROGRESS -> {

                }

                SUCCESS -> {
                    hideLoading()
                    syncFailureCount = 0
                    // When the ViewModel says nothing needs to be bought, the whole billing graph
                    // is popped and the user goes to the dashboard.
                    if (planDetailsViewModel.shouldPurchase()) {
                        // Starts the per-plan fetch chain at the first eligible plan; loadPlanList
                        // runs when the chain reaches the last one.
                        fetchPlanDetails(eligiblePlans.first())
                    } else {
                        ProgressBarUtility.hideProgress()
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(
                                R.id.billing_nav_graph,
                                inclusive = true,
                                saveState = false
                            )
                            .build()

                        findNavController().navigate(
                            NavigationUri.URI_DASHBOARD_EXT1.getUri("DEFAULT"),
                            navOptions
                        )
                    }
                }

                else -> {
                    hideLoading()
                    syncFailureCount++
                    val apiErrorCode = data?.getString("error_code")
                    handleSyncError(apiErrorCode?.takeIf { it.isNotEmpty() } ?: "1001")
                }

            }
        })

    }

    /**
     * Marks the selected row with the selected background and clears the other with resource 0.
     * The best-offer badge shows only for the yearly row of the advanced plan and is otherwise
     * INVISIBLE, so it keeps its space.
     */
    private fun updatePlanSelectionBackgrounds() {
        if (monthlySelected) {
            binding.basicContainer.setBackgroundResource(R.drawable.background_selected_bg)
            binding.advDetailContainer.setBackgroundResource(0)
            binding.textBestOffer.visibility = View.INVISIBLE
        } else {
            binding.basicContainer.setBackgroundResource(0)
            binding.advDetailContainer.setBackgroundResource(R.drawable.background_selected_bg)
            if (planDetailData.plan == Plan.ADVANCED) {
                binding.textBestOffer.visibility = View.VISIBLE
            } else {
                binding.textBestOffer.visibility = View.INVISIBLE
            }

        }
    }

    /**
     * Authenticated purchase path: it syncs subscriptions first, so a user who already owns a plan
     * is sent home instead of being billed again.
     */
    private fun checkSubscriptionsBeforePurchase() {
        ProgressBarUtility.showProgress(requireContext())
        if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
            val liveData = planDetailsViewModel.syncSubscription()

            liveData.observe(viewLifecycleOwner, Observer { data ->
                when (data?.getString("status")) {

                    PROGRESS -> {

                    }

                    SUCCESS -> {
                        syncFailureCount = 0
                        if (planDetailsViewModel.shouldPurchase()) {

                            ProgressBarUtility.hideProgress()
                            // A null selection stops here after hiding progress, so nothing is
                            // purchased.
                            selectedProductDetail?.let {
                                checkActivePurchaseAndPurchase(it)
                            }
                        } else {
                            ProgressBarUtility.hideProgress()
                            val navOptions = NavOptions.Builder()
                                .setPopUpTo(
                                    R.id.billing_nav_graph,
                                    inclusive = true,
                                    saveState = false
                                )
                                .build()
                            // Unlike syncSubscriptionAndLoad, home navigation here goes through
                            // HomeScreenNavigationHelper with the same graph-popping options.
                            HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
                                findNavController(), "DEFAULT", navOptions
                            )
                        }
                    }

                    else -> {
                        // Failures share handleSyncError with the load path, so repeated
                        // purchase-time sync failures also count towards the error-support
                        // threshold.
                        syncFailureCount++
                        val apiErrorCode = data?.getString("error_code")
                        handleSyncError(apiErrorCode?.takeIf { it.isNotEmpty() } ?: "1001")
                    }

                }
            })
        } else {
            // The PURCHASE_SUBSCRIPTION tag has no case in observeNoInternetResult, so returning
            // online only clears the result and the user taps upgrade again.
            val screenName = getString(R.string.subscription_details)
            findNavController().navigate(
                NavigationUri.URI_NO_INTERNET.getUri(
                    arrayOf(
                        screenName, PURCHASE_SUBSCRIPTION
                    )
                )
            )
        }

    }

    private fun updatePriceDetailVisibility() {
        // Shows at most one detail line. For example, monthly selected with monthlyTrialPriceShown
        // false hides both, even if the yearly line has text.
        if (monthlySelected && monthlyTrialPriceShown) {
            binding.textSubDetailMonthlyPriceDetails.visibility = View.VISIBLE
            binding.textSubDetailYearlyPriceDetails.visibility = View.GONE
        } else if (!monthlySelected && yearlyTrialPriceShown) {
            binding.textSubDetailMonthlyPriceDetails.visibility = View.GONE
            binding.textSubDetailYearlyPriceDetails.visibility = View.VISIBLE
        } else {
            binding.textSubDetailMonthlyPriceDetails.visibility = View.GONE
            binding.textSubDetailYearlyPriceDetails.visibility = View.GONE
        }
    }

    /**
     * Fetches and saves details for one plan, then recurses to the next eligible plan; with
     * eligiblePlans [A, B] the order is A, B, then loadPlanList.
     */
    private fun fetchPlanDetails(plan: String) {
        val planDetailsLiveData = planDetailsViewModel.getPlanDetails(plan)
        planDetailsLiveData.observe(viewLifecycleOwner, Observer { data ->
            planDetailsViewModel.savePlanDetails(plan, data)
            // Removing the observers inside the callback makes each plan's LiveData handled once;
            // a later emission would not save again or restart the chain.
            planDetailsLiveData.removeObservers(viewLifecycleOwner)
            if (eligiblePlans.last() == plan) {
                loadPlanList()
            } else {
                // The next plan is found by indexOf plus one, so the chain follows the list order.
                fetchPlanDetails(eligiblePlans[(eligiblePlans.indexOf(plan)) + 1])
            }
        })

    }

    /**
     * Swaps in a plan and refreshes prices, features and benefits; the price refresh also
     * re-selects the yearly row when the plan has a yearly sku.
     */
    internal fun setPlanDetailAndRefresh(planDetailData: PlanDetailsData) {
        this.planDetailData = planDetailData
        updatePriceViews()
        updateIncludedFeatures()
        updateBenefitsList()
        view?.postInvalidate()


    }

    /**
     * With a null product and a network available, nothing happens.
     */
    private fun startPurchaseOrCheckNetwork(mProductDetails: ProductDetail?) {
        if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
            mProductDetails?.let { startPurchaseFlow(it) }
        } else {
            val screenName = getString(R.string.subscription_details)
            findNavController().navigate(
                NavigationUri.URI_NO_INTERNET.getUri(
                    arrayOf(
                        screenName, PURCHASE_SUBSCRIPTION
                    )
                )
            )
        }
    }

    /**
     * Updates the purchase button text based on the user's auth status.
     * @param mSelectedProductDetail The product detail containing tha trial priode information.
     */
    private fun updateUpgradeButtonText(mSelectedProductDetail: ProductDetail?) {
        // Only an authenticated non-trial user sees the plain upgrade text; everyone else sees the
        // trial-period text of the given product.
        if (planDetailsViewModel.isUserAuthenticated()) {
            if (planDetailsViewModel.isTrialUser()) {
                binding.btnUpgrade.text =
                    Utils.getTrialPeriod(requireContext(), mSelectedProductDetail)
            } else {
                binding.btnUpgrade.text = resources.getString(R.string.upgrade_sub)
            }
        } else {
            binding.btnUpgrade.text =
                Utils.getTrialPeriod(requireContext(), mSelectedProductDetail)
        }
    }


    private fun loadPlanList() {
        binding.nestedScroll.visibility = View.GONE
        binding.llButton.visibility = View.GONE
        binding.bestSeller.visibility = View.GONE

        // Response bundle carries "billingResponseCode" and, on code 0, the parcelable list
        // "productList", which is stored in the ViewModel before the plan list is built.
        val planListLiveData = planDetailsViewModel.getPlanList()
        planListLiveData.observe(viewLifecycleOwner, Observer { bundle ->
            loadingAnimationView.visibility = View.GONE
            bundle?.let {
                val responseCode = it.getInt("billingResponseCode", -1)
                if (responseCode == 0) {
                    hideLoading()
                    val productList = it.getParcelableArrayList<ProductDetail>("productList")
                    productList?.let { mProductList ->
                        planDetailsViewModel.setProductDetailsList(mProductList)
                    }

                    // A trigger matching VPN_UNLIMITED_OFFERING, compared ignoring case, limits
                    // the list to the VPN variant of the advanced plan; any other trigger builds
                    // the list from the promo code.
                    val planList =
                        if (triggerSource.equals(
                                PaymentTrigger.VPN_UNLIMITED_OFFERING.source,
                                true
                            )
                        ) {
                            planDetailsViewModel.getVPNPlanList(Plan.ADVANCED)
                        } else {
                            planDetailsViewModel.getPlan(planDetailsViewModel.promoCode)

                        }
                    // Content is shown only when both the product list and the plan list are
                    // non-empty; otherwise the error dialog pops this screen.
                    if (
                        productList?.isNotEmpty() == true && planList.isNotEmpty()
                    ) {
                        // The first plan is applied before the pager exists so prices are filled
                        // as the content fades in.
                        setPlanDetailAndRefresh(planList[0])
                        showPlanContent()
                        // Position of the plan named by planName inside planList, used both for
                        // the adapter's arrow and as the initial pager page.
                        val planPosition = planDetailsViewModel.getPlanData(planList, planName)
                        viewPagerAdapter = NewPlanDetailsViewPagerAdapter(
                            requireContext(),
                            planList,
                            viewAdjustmentHandler,
                            planDetailsViewModel.isMcafeePlusAdvancePlanAvailable()
                        )
                        viewPagerAdapter?.setArrowPosition(planPosition)
                        binding.viewPager.adapter = viewPagerAdapter
                        binding.viewPager.registerOnPageChangeCallback(
                            object : ViewPager2.OnPageChangeCallback() {
                                // Each page change updates planName and planDetailData and resends
                                // the screen analytics for the new plan.
                                override fun onPageSelected(position: Int) {
                                    super.onPageSelected(position)
                                    planName = planList[position].plan.planName
                                    setPlanDetailAndRefresh(planList[position])
                                    sendUpgradeClickAnalytics(planName)
                                }
                            }
                        )
                        // Every transform pass measures the page at the pager's exact width with
                        // unbounded height and then posts a full adapter refresh, so page sizes
                        // follow their content.
                        binding.viewPager.setPageTransformer { view, _ ->
                            view.measure(
                                View.MeasureSpec.makeMeasureSpec(
                                    view.width,
                                    View.MeasureSpec.EXACTLY
                                ),
                                View.MeasureSpec.makeMeasureSpec(
                                    0,
                                    View.MeasureSpec.UNSPECIFIED
                                )
                            )
                            UIThreadHandler.post {
                                viewPagerAdapter?.notifyDataSetChanged()
                            }
                        }

                        // Tabs appear only for two or more plans; a single plan hides them and
                        // stays on page 0.
                        if (planList.size > 1) {
                            binding.tabLayout.visibility = View.VISIBLE
                            val tabLayoutMediator = TabLayoutMediator(
                                binding.tabLayout, binding.viewPager
                            ) { tab, position ->
                                tab.text = when (planList[position].plan) {
                                    Plan.BASIC -> getString(R.string.basic)
                                    Plan.ADVANCED -> {
                                        if (planDetailsViewModel.isMcafeePlusAdvancePlanAvailable()) getString(
                                            R.string.package_mcafee_plus_advance
                                        ) else getString(R.string.package_total_protection)
                                    }

                                    else -> planList[position].plan.planName
                                }
                            }
                            tabLayoutMediator.attach()
                            // Set after the tabs are attached so the selected tab and page match
                            // planPosition.
                            binding.viewPager.currentItem = planPosition
                        } else {
                            binding.tabLayout.visibility = View.GONE
                        }
                    } else {
                        showProductListError()
                    }
                } else {
                    hideLoading()
                    showProductListError()
                }
            }
        })

    }

    /**
     * Sends user monthly/yearly plan trial purchase initiated analytics to MoE
     */
    private fun sendPurchaseTrialStartToMoE() {
        // Mirrors the initiated event for a second channel: a null sku has a null period, which is
        // not "P1M", so it counts as 365 days.
        val skuDetail = if (monthlySelected) planDetailData.skuMonthlyDetail else planDetailData.skuYearlyDetail
        val pPSPurchaseInitiatedEvent = PurchaseEventId.PPS_PURCHASE_INITIATED_MOE.eventId
        val planBasicLabel = if (planDetailData.plan.planName == Plan.BASIC.planName) {"Basic"} else if (planDetailsViewModel.isMcafeePlusAdvancePlanAvailable()) {"MCFE+Adv"} else {"Total Protection"}
        val value = if (skuDetail?.subscriptionPeriod == "P1M") {30} else  {365}

        planDetailsViewModel.sendPlanAnalyticsToMoE(pPSPurchaseInitiatedEvent, planBasicLabel, value)
    }

    private fun showProductListError() {
        McLog.d("SubscriptionDetailFragment", "Error to get product list ")
        // The only button pops this screen through onGotItClick.
        Utils.showDialog(requireContext(), getString(R.string.monetization_logoutErrorTitle), getString(R.string.something_went_wrong_msg), nText = "", cancelable = false, pListener = onGotItClick)
    }

    /**
     * Picks up the result the no-internet screen leaves under NO_INTERNET_BUNDLE and resumes the
     * step named by its EXTRA_DATA tag.
     */
    private fun observeNoInternetResult() {
        // Access the current back stack entry's saved state handle
        findNavController().currentBackStackEntry?.savedStateHandle?.apply {
            // Observe the LiveData for the result
            getLiveData<Bundle>("NO_INTERNET_BUNDLE").observe(viewLifecycleOwner,
                Observer { bundle ->
                    val wasNetAvailable = bundle?.getBoolean("NET_AVAILABLE", false) ?: false
                    // A missing bundle or flag counts as still offline, and the result is then
                    // left in place.
                    val returnedData = bundle?.getString("EXTRA_DATA", "") ?: ""
                    // The result is removed before resuming so the same tag is not handled again
                    // when the LiveData redelivers.
                    if (wasNetAvailable) {

                        // Remove the result to avoid handling it multiple times
                        findNavController().currentBackStackEntry?.savedStateHandle?.remove<Bundle?>(
                            "NO_INTERNET_BUNDLE"
                        )
                        returnedData.takeIf { it.isNotEmpty() }?.let { it ->
                            when (it) {
                                GET_ACTIVE_PURCHASE -> {
                                    restorePurchaseFlow(true)

                                }

                                // Resumes the ISP submission always as a restore, whatever the
                                // interrupted step was.
                                SUBMIT_ISP_SDK -> submitToIsp(true)

                                GET_SUBSCRIPTION_LIST -> {
                                    syncSubscriptionAndLoad()
                                }


                            }
                        }

                    }

                })


        }
    }

    /**
     * Hides the loading animation and restores visibility of best seller and nested scroll views.
     * Stops the loading animation associated with the plan details screen.
     */
    private fun hideLoading() {
        // Shows the content and best-seller views at once, without the fade of showPlanContent,
        // and stops the loader animation.
        binding.bestSeller.visibility = View.VISIBLE
        binding.nestedScroll.visibility = View.VISIBLE
        loadingAnimationView.visibility = View.GONE
        PPSAnimationUtil.stopAnimation(loadingAnimationView)
    }

    /**
     * Reverses showRestoreProgress for every restore result.
     */
    private fun restoreControlsState() {
        ProgressBarUtility.hideProgress()
        binding.txtRestorePurchase.visibility = View.VISIBLE
        binding.textSubscribeYear.isEnabled = true
        binding.textSubscribeMonth.isEnabled = true
    }

    /**
     * True only when the ledger holds the user_authenticated state; the purchase path uses this,
     * while load and restore use the ViewModel check.
     */
    private fun isUserAuthenticatedInLedger() = mLedgerManager.isStatePresent("user_authenticated")


    /**
     * Updates the pricing view for the monthly subscription plan.
     * Displays introductory pricing if applicable and formats the monthly cost accordingly.
     * Adjusts margins and sets the content descriptions of the monthly row.
     *
     * @param productDetail The product detail object containing monthly pricing information.
     * If null, no updates are made.
     */
    private fun updateMonthlyPriceViews(productDetail: ProductDetail?) {
        // Both colours use gray_900 for the monthly row, and nothing is updated unless they
        // resolve and the product is non-null; otherwise the monthly detail flag is cleared.
        val colorPrimaryText = context?.resources?.getColor(R.color.gray_900, context?.theme)
        val colorPriceTextYearly = context?.resources?.getColor(R.color.gray_900, context?.theme)
        if (colorPrimaryText != null && colorPriceTextYearly != null && productDetail != null) {
            // In the introductory case the row text is the result of formatNewMonthlyPrice, or
            // null when the product has no price.
            val newMonthlyPriceSpan = if (Utils.isPriceIntroductory(productDetail)) {
                binding.tvSubscribeMonthIntroductory.visibility = View.VISIBLE
                val introductionPice = productDetail.introductoryPrice
                if (introductionPice != null) binding.tvSubscribeMonthIntroductory.text =
                    introductionPice else binding.tvSubscribeMonthIntroductory.text = " "
                binding.subDetailMonthIntroOffset.visibility = View.VISIBLE
                // Despite its name this holds the regular price, which is placed in the detail
                // string after the introductory price.
                val trialPeriod = productDetail.price
                trialPeriod?.let { pPeriod ->
                    val freeTrialPriceDetails = Utils.getFreeTrialPriceDetails(
                        planDetailsViewModel.isUserAuthenticated(),
                        planDetailsViewModel.isTrialUser(),
                        requireContext(),
                        productDetail,
                        true,
                        true
                    )
                    // Free-trial wording from Utils wins; the introductory template is used only
                    // when that wording is empty.
                    if (freeTrialPriceDetails.isNotEmpty()) {
                        binding.textSubDetailMonthlyPriceDetails.text = freeTrialPriceDetails
                    } else {
                        binding.textSubDetailMonthlyPriceDetails.text =
                            getString(
                                R.string.sub_intro_monthly_price_details_ext2, productDetail.introductoryPrice,
                                pPeriod
                            )
                    }
                    // Set in the introductory case whichever text was chosen, so the detail line
                    // can be shown when monthly is selected.
                    monthlyTrialPriceShown = true
                    Utils.formatNewMonthlyPrice(
                        requireContext(), 0,
                        pPeriod.length, pPeriod, colorPrimaryText
                    )
                }

            } else {
                binding.tvSubscribeMonthIntroductory.visibility = View.GONE
                binding.subDetailMonthIntroOffset.visibility = View.GONE
                val freeTrialPriceDetails = Utils.getFreeTrialPriceDetails(
                    planDetailsViewModel.isUserAuthenticated(),
                    planDetailsViewModel.isTrialUser(),
                    requireContext(),
                    productDetail,
                    true,
                    false
                )
                // For a regular price the detail line counts as shown only when free-trial wording
                // exists.
                if (freeTrialPriceDetails.isNotEmpty()) {
                    binding.textSubDetailMonthlyPriceDetails.text = freeTrialPriceDetails
                    monthlyTrialPriceShown = true
                } else {
                    monthlyTrialPriceShown = false
                }
                Utils.formatNewMonthlyButton(
                    requireContext(),
                    productDetail.price ?: "", colorPrimaryText, colorPriceTextYearly
                )
            }
            // Margins and descriptions run after both branches; the container description is
            // replaced only for an introductory price.
            adjustMonthlyTopMargins(productDetail)
            binding.textSubscribeMonth.text = newMonthlyPriceSpan
            binding.textSubscribeMonth.contentDescription =
                "$newMonthlyPriceSpan${getString(R.string.button_talkback)}"
            setMonthlyContentDescription(productDetail)
        } else
            monthlyTrialPriceShown = false

    }

    /**
     * Updates the UI for displaying the yearly price of a subscription product.
     *
     * If introductory pricing exists, it shows the introductory price and related details.
     * Otherwise, it falls back to standard pricing text. Handles free trial information if present.
     * Also updates the corresponding views in the UI.
     *
     * @param productDetail The product detail object containing pricing information.
     */
    internal fun updateYearlyPriceViews(productDetail: ProductDetail?) {
        // Same flow as the monthly row but with the primary colour and yearly strings and views.
        val colorPrimaryText = context?.resources?.getColor(R.color.primaryColor, context?.theme)
        val colorPriceTextYearly = context?.resources?.getColor(R.color.primaryColor, context?.theme)
        if (colorPrimaryText != null && colorPriceTextYearly != null && productDetail != null) {
            val newYearlyPriceSpan = if (Utils.isPriceIntroductory(productDetail)) {
                binding.tvSubscribeYearIntroductory.visibility = View.VISIBLE
                val introductionPice = productDetail.introductoryPrice
                if (introductionPice != null) binding.tvSubscribeYearIntroductory.text =
                    introductionPice else binding.tvSubscribeYearIntroductory.text = " "
                binding.subDetailYearIntroOffset.visibility = View.VISIBLE
                val trialPeriod = productDetail.price
                trialPeriod?.let { pPeriod ->
                    val freeTrialPriceDetails = Utils.getFreeTrialPriceDetails(
                        planDetailsViewModel.isUserAuthenticated(),
                        planDetailsViewModel.isTrialUser(),
                        requireContext(),
                        productDetail,
                        false,
                        true
                    )
                    if (freeTrialPriceDetails.isNotEmpty()) {
                        binding.textSubDetailYearlyPriceDetails.text = freeTrialPriceDetails
                    } else {
                        binding.textSubDetailYearlyPriceDetails.text =
                            getString(
                                R.string.sub_intro_yearly_price_details_ext1,
                                productDetail.introductoryPrice, pPeriod
                            )
                    }
                    yearlyTrialPriceShown = true
                    Utils.formatNewYearlyPrice(
                        requireContext(), 0,
                        pPeriod.length, pPeriod, colorPrimaryText
                    )

                }

            } else {
                binding.tvSubscribeYearIntroductory.visibility = View.GONE
                binding.subDetailYearIntroOffset.visibility = View.GONE
                val freeTrialPriceDetails = Utils.getFreeTrialPriceDetails(
                    planDetailsViewModel.isUserAuthenticated(),
                    planDetailsViewModel.isTrialUser(),
                    requireContext(),
                    productDetail,
                    false,
                    false
                )
                if (freeTrialPriceDetails.isNotEmpty()) {
                    binding.textSubDetailYearlyPriceDetails.text = freeTrialPriceDetails
                    yearlyTrialPriceShown = true
                } else {
                    yearlyTrialPriceShown = false
                }
                // The regular yearly button also gets the currency code and original price micros,
                // unlike the monthly button, which gets only the price.
                Utils.formatNewYearlyButton(
                    requireContext(),
                    productDetail.priceCurrencyCode,
                    productDetail.price,
                    productDetail.originalPriceMicros,
                    colorPrimaryText, colorPriceTextYearly
                )
            }
            adjustYearlyTopMargins(productDetail)
            binding.textSubscribeYear.text = newYearlyPriceSpan
            binding.textSubscribeYear.contentDescription =
                "$newYearlyPriceSpan${getString(R.string.button_talkback)}"
            setYearlyContentDescription(productDetail)
            // Clicking the row runs its listener, so every yearly price refresh selects yearly,
            // updates the button and trial views, and sends a selection event.
            binding.textSubscribeYear.performClick()
        } else {
            yearlyTrialPriceShown = false
        }

    }

    /**
     * Adds extra margins to the first title and the button row on top of the base-class
     * adjustment.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        adjustMarginAndPadding(
            view = binding.tvTitle1,
            margin = ViewAdjustmentUtils.Margin.Builder()
                .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
                .setBottom(resources.getDimension(R.dimen.dimen_5dp).toInt())
                .build()
        )

        adjustMarginAndPadding(
            aView = binding.llButton,
            marginTopDimen = R.dimen.dimen_19dp
        )
    }

    /**
     * Supplies the ids of the two title views to the base-class resize hook.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(
            R.id.tv_title1,
            R.id.tv_title2
        )
    }


    /**
     * Injection must come before the ViewModel lookup, because the factory is an injected field;
     * arguments and the activity intent then seed planName, triggerSource, the promo code and the
     * promo JSON.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inject dependencies for Dagger Android, required for proper fragment setup

        AndroidSupportInjection.inject(this)

        // Initialize the activity-scoped ViewModel using the injected ViewModelFactory
        planDetailsViewModel = ViewModelProvider(
            requireActivity(), viewModelFactory
        )[PlanDetailsViewModel::class.java]

        // Retrieve arguments passed to the fragment if available
        arguments?.let { arg ->
            // Extract plan type from arguments and update planName
            if (arg.containsKey("plan")) {
                // Bundle.getString with a default returns "" when the value is null, so planName
                // can become empty.
                planName = requireArguments().getString("plan", "")
            }

            // Extract trigger information and update trigger source and analytics source
            if (arg.containsKey("trigger")) {
                triggerSource = requireArguments().getString("trigger", "")
                analyticsSource = triggerSource.replace("/", "")
            }

            // Store promo code in ViewModel if present in arguments
            if (arg.containsKey("promo_code")) {
                // The promo code is stored upper-cased, for example "spring" becomes "SPRING",
                // before getPlan uses it.
                this.arguments?.getString("promo_code")
                    ?.let { promoCode -> planDetailsViewModel.promoCode = promoCode.uppercase() }
            }

            // Check if PROMO JSON is available in the activity's intent and store it
            activity?.let { fragmentActivity ->
                if (fragmentActivity.intent?.hasExtra("PROMO_JSON") == true) {
                    // Promo JSON comes from the hosting activity's intent, not the fragment
                    // arguments, and is passed to the ViewModel.
                    storePromoJson(fragmentActivity.intent?.getStringExtra("PROMO_JSON") ?: "")
                }
            }
        }

        // Retrieve the list of eligible purchase plans from the ViewModel
        eligiblePlans = planDetailsViewModel.getEligiblePurchasePlan()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewPlanDetailsBinding.inflate(inflater)

        val toolbar: Toolbar = binding.toolbar.root
        binding.root.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.plan_details)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(getString(R.string.go_back))
        toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // Stores the EULA license and privacy URLs when they arrive; a null value leaves the
        // previous ones.
        planDetailsViewModel.getEula().observe(viewLifecycleOwner, Observer {
            it?.let {
                licenseAgreementUrl = it.licenseUrl
                privacyPolicyUrl = it.privacyUrl
            }

        })
        // Tied to viewLifecycleOwner, so the back handler is removed with the view; back always
        // pops this destination.
        val callback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)


        return binding.root
    }

    /**
     * Wires the adapters and click listeners, then starts loading or routes to the no-internet
     * screen; the listeners must exist before loading, since the yearly price refresh clicks its
     * row.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isNetworkAvailable = commonPhoneUtils.isConnectedToInternet(requireContext())
        includedFeaturesAdapter = IncludedFeaturesAdapter(viewAdjustmentHandler)
        everyDayBenefitsAdapter = EveryDayBenefitsAdapter(viewAdjustmentHandler)

        binding.rvIncludedFeature.adapter = includedFeaturesAdapter

        binding.rvEveryDayBenefits.adapter = everyDayBenefitsAdapter

        if (planDetailsViewModel.isMcafeePlusAdvancePlanAvailable()) {
            binding.tvTitle1.text = getString(R.string.included_features_ext1)
        } else {
            binding.tvTitle1.text = getString(R.string.included_features)
        }

        // Selecting monthly refreshes the detail line, button text, trial views and backgrounds
        // from the monthly sku, swaps the radio drawables and logs the selection; the yearly
        // listener is the mirror image.
        binding.textSubscribeMonth.setOnClickListener {
            monthlySelected = true
            updatePriceDetailVisibility()
            selectedProductDetail = planDetailData.skuMonthlyDetail
            updateUpgradeButtonText(selectedProductDetail)
            updateTrialDiscountViews()
            updatePlanSelectionBackgrounds()
            binding.textSubscribeMonth.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.subscription_radio_selected,
                0,
                0,
                0
            )
            binding.textSubscribeYear.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.subscription_radio_unselected,
                0,
                0,
                0
            )
            planDetailsViewModel.sendPurchaseSelectionOrLegalConsentEvent(
                PurchaseEventId.PPS_PURCHASE_SUBSCRIPTION_SELECTION.eventId,
                analyticsSource,
                planDetailData.plan,
                analyticsCampaign,
                selectedProductDetail
            )

        }

        binding.textSubscribeYear.setOnClickListener {
            monthlySelected = false
            updatePriceDetailVisibility()
            selectedProductDetail = planDetailData.skuYearlyDetail
            updateUpgradeButtonText(selectedProductDetail)
            updateTrialDiscountViews()
            updatePlanSelectionBackgrounds()
            binding.textSubscribeYear.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.subscription_radio_selected,
                0,
                0,
                0
            )
            binding.textSubscribeMonth.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.subscription_radio_unselected,
                0,
                0,
                0
            )
            planDetailsViewModel.sendPurchaseSelectionOrLegalConsentEvent(
                PurchaseEventId.PPS_PURCHASE_SUBSCRIPTION_SELECTION.eventId,
                analyticsSource,
                planDetailData.plan,
                analyticsCampaign,
                selectedProductDetail
            )


        }

        binding.txtRestorePurchase.setOnClickListener {
            restorePurchase()

        }

        // Assigned before any loading call below, since those reach showLoadingAnimation and
        // hideLoading through this lateinit field.
        loadingAnimationView = binding.imgLoadPage.root

        PPSAnimationUtil.startAnimation(
            loadingAnimationView,
            R.raw.progress_ring_loader,
            -1,
            1f
        )

        // Authenticated users sync subscriptions first; others go straight to the plan-detail
        // fetch chain.
        if (isNetworkAvailable) {
            if (planDetailsViewModel.isUserAuthenticated()) {
                syncSubscriptionAndLoad()
            } else {
                fetchPlanDetails(eligiblePlans.first())
            }
        } else {
            val screenName = getString(R.string.plan_details)
            findNavController().navigate(
                NavigationUri.URI_NO_INTERNET.getUri(
                    arrayOf(
                        screenName, GET_SUBSCRIPTION_LIST
                    )
                )
            )
        }

        observeNoInternetResult()


        // Re-derives the selection from monthlySelected, then authenticated users sync before
        // buying while others check active purchases directly; the initiated events are sent right
        // away, whatever the outcome.
        binding.btnUpgrade.setOnClickListener {
            selectedProductDetail =
                if (monthlySelected) planDetailData.skuMonthlyDetail else planDetailData.skuYearlyDetail
            if (planDetailsViewModel.isUserAuthenticated()) {
                checkSubscriptionsBeforePurchase()
            } else {
                selectedProductDetail?.let { startPurchaseCheck(it) }
            }

            sendPurchaseInitiatedAnalytics()
            sendPurchaseTrialStartToMoE()
        }

        // LiveData delivers to observers only once the view lifecycle is started, so this loader
        // appears before any load result can hide it.
        showLoadingAnimation()
        sendUpgradeClickAnalytics(planName)
    }
}
