/*
 * Runs the plan-selection screen of the billing flow. It loads per-plan product details through
 * PlanDetailsViewModel, fills the monthly and yearly price cards and the feature comparison rows,
 * and starts, verifies or restores a purchase. On view creation, an authenticated user's
 * subscription is synced first; then fetchPlanDetails walks eligiblePlans one by one and
 * observePlanList builds the screen, while a Lottie loader hides the content until then. Plan
 * toggles, price-card taps and promo codes arriving through the back stack entry's saved state all
 * reprice through loadPlanDetails. Purchases found are sent through submitToISP, and
 * onFinishPurchaseEvent routes to the celebration screen, a retry dialog or the error support
 * screen. Mutable fields such as selectedPlan, isMonthly, mPlanDetail and the failure counters are
 * shared by LiveData callbacks, which are delivered on the main thread.
 */
package com.zenrivio.billingui.fragment

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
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
import com.android.mcafee.util.SpannableUtils
import com.android.mcafee.util.SupportDescriptionSpannableUtil
import com.android.mcafee.widget.AlertDialog
import com.android.mcafee.widget.TextView
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.billingui.ComparePlanData
import com.zenrivio.billingui.PlanDetailsData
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
import com.zenrivio.sdk.billingui.databinding.FragmentNewSubscriptionsBinding
import dagger.android.support.AndroidSupportInjection
import java.lang.ref.WeakReference
import java.util.Locale
import javax.inject.Inject
import unnamed.PPSAnimationUtil

/**
 * This class is used to navigate to subscription according to different device price.
 * Shows the plan list, comparison, VPN, scan and ID-protection rows, and the privacy notice.
 * @see [BaseFragment]
 */
class SubscriptionFragment : BaseFragment() {

    /**
     * Inflated in onCreateView. Every view update in this class goes through it, so these methods
     * may only run while the fragment has a view.
     */
    private lateinit var mBinding: FragmentNewSubscriptionsBinding
    /**
     * Created in onCreate from a ViewModelProvider scoped to the host activity. It therefore
     * outlives this fragment's view and is shared with other fragments of the same activity,
     * including its promoCode and product lists.
     */
    private lateinit var mViewModel: PlanDetailsViewModel
    // Declare ViewModelFactory and inject it
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Used for the connectivity checks made before restoring, purchasing and submitting a found
     * purchase.
     */
    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    /**
     * Read for child-flow routing and analytics cohort values; written with purchaseSubmitISPDone
     * after a successful submission and planType after an unauthenticated purchase.
     */
    @Inject
    lateinit var mAppStateManager: AppStateManager

    /**
     * isUserAuthenticated below asks this ledger for its "user_authenticated" state, which is a
     * separate check from the view model's isUserAuthenticated.
     */
    @Inject
    internal lateinit var mLedgerManager: LedgerManager

    /**
     * Passed to Utils.getAppName and Utils.privacyText so dialog messages and the privacy text can
     * include the app's name.
     */
    @Inject
    lateinit var mProductSettings: ProductSettings

    /**
     * Launches the billing flow for item's sku and type, then branches on the result bundle's
     * billingResponseCode. Code 0 hands the returned purchases to handlePurchasedProducts.
     * ITEM_ALREADY_OWNED is ignored, and USER_CANCELED only sends cancel analytics. Every other
     * outcome sends an unsuccessful-purchase analytics event.
     */
    private fun startPurchase(item: ProductDetail) {
        // The activity is passed only through a WeakReference, which does not by itself keep the
        // activity reachable after it is destroyed.
        val activityRef = WeakReference<Activity>(activity)

        val liveData =
            mViewModel.startPurchase(item.sku, item.type, activityRef)

        // A null result fails the first test, and null?.getInt yields null, which equals neither
        // failure code. So a null bundle ends in the last branch with a null errorCode handed to
        // getPurchaseErrorMessage.
        val observer = Observer<Bundle?> { result ->
            if (result != null && result.getInt("billingResponseCode", -1) == 0) {
                // The list may be null or empty; handlePurchasedProducts does nothing in either
                // case.
                val purchaseJsonList =
                    result.getParcelableArrayList<com.zenrivio.sdk.billing.models.Purchase>(
                        "purchaseProduct"
                    )
                // From here the authenticated path submits the purchase for verification, and the
                // unauthenticated path goes straight to the celebration screen.
                handlePurchasedProducts(purchaseJsonList)
            } else if (result?.getInt("billingResponseCode", -1) == PurchaseFailureCodes.ITEM_ALREADY_OWNED.purchaseCode
            ) {
                // An already owned item needs no further handling here.
            } else if (result?.getInt(
                    "billingResponseCode",
                    -1
                ) == PurchaseFailureCodes.USER_CANCELED.purchaseCode
            ) {
                // Only analytics is sent on cancel; the screen and the selection stay as they are.
                sendPurchaseCancelEvent()
            } else {
                val errorCode = result?.getInt("billingResponseCode", -1)
                val errorMsg = Utils.getPurchaseErrorMessage(errorCode)
                // The display name is compared with the R.string.basic text; any other value maps
                // to the ADVANCED plan name, which is then lowercased for the event.
                val plan =
                    if (selectedPlanName == getString(R.string.basic)) Plan.BASIC.planName else Plan.ADVANCED.planName
                // The SKU follows isMonthly. When the selected SKU is missing, billing cycle and
                // price are sent as empty strings instead of failing.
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
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // late billing results are not delivered to a dead view.
        liveData.observe(this.viewLifecycleOwner, observer)
    }

    private fun noOp() {
        // No-operation
    }

    /**
     * GONE rather than INVISIBLE, so the indicator also gives up its layout space.
     */
    private fun hideScrollIndicator() {
        mBinding.imgScrollIndicator.visibility = View.GONE
    }

    private fun storePromoJson(promoJSON: String) {
        mViewModel.storePromoJSON(promoJSON)
    }

    /**
     * Set in onCreate to the BASIC then ADVANCED plan names. fetchPlanDetails walks the list in
     * this order, with first() as its start and last() as the point where the plan list is
     * observed.
     */
    private lateinit var eligiblePlans: List<String>

    /**
     * The SKU of the currently selected billing option, set by the option clicks and by
     * onPurchaseClick. checkSubscriptionsBeforePurchase dereferences it with !!, so it must be
     * non-null when a sync succeeds during purchase.
     */
    private var productDetail: ProductDetail? = null
    /**
     * The first purchase from the latest purchase or restore result; startRestorePurchase submits
     * this one.
     */
    private var latestPurchase: Purchase? = null
    /**
     * Chooses the monthly or yearly SKU for purchase and analytics. It is false by default and
     * after every updatePlanPrices, whose performClick on the yearly card runs
     * onYearlyOptionClick.
     */
    private var isMonthly = false
    /**
     * Assigned only by loadPlanDetails when a plan entry matches. Purchases, analytics and
     * navigation bundles read it, and lateinit throws if they run before any match.
     */
    private lateinit var mPlanDetail: PlanDetailsData
    /**
     * Counts consecutive failed subscription syncs. It is reset to 0 on a sync success, and once
     * it exceeds 3, handleSyncFailure leaves for the error support screen.
     */
    private var selectedIndex = 0
    private var selectedPlan: Plan = Plan.ADVANCED
    /**
     * Set by bindPlanPrice when the monthly card has introductory or free-trial detail text;
     * updateIntroductoryPriceDetails reads it to show that line.
     */
    private var isIntroductoryMonthlyAvailable = false

    /**
     * Holds the localized R.string.basic or R.string.advanced text. Analytics methods compare it
     * with R.string.basic to pick a Plan name, and setIdentityMonitoringText shows it as a link.
     */
    private var selectedPlanName = ""
    /**
     * Filled in onCreate from the trigger argument with every "/" removed, not from an account. It
     * is passed as the account field of analytics events.
     */
    private var accountEmail = ""
    private var billingPeriod = ""
    private var selectedPrice = ""
    /**
     * Set by trackPlanSelection. When no branch there assigns it, it keeps its previous value for
     * later purchase events.
     */
    private var analyticsEventName = ""
    /**
     * Feature rows with viewType 1, stored by observePlanList. While it is null,
     * updateFeatureIcons changes nothing.
     */
    private var comparePlanList: List<ComparePlanData>? = null
    /**
     * Yearly counterpart of isIntroductoryMonthlyAvailable, set by updatePlanPrices and read by
     * updateIntroductoryPriceDetails.
     */
    private var hasFreeTrialDetails = false

    /**
     * Stays false until the first scroll event has been handled; after that, updateScrollIndicator
     * always hides the indicator.
     */
    private var isDataLoaded = false
    /**
     * Counts consecutive FAILURE results from submitToISP. It is reset on success and after the
     * fourth failure, which goes to the error screen.
     */
    private var requestCount = 0
    /**
     * From the "trigger" argument. It is passed on to later screens, to analytics, and to
     * PaymentTrigger parsing in startRestorePurchase.
     */
    private var trigger: String = ""

    /**
     * Ledger-based check used by the purchase-result paths to choose between submitting the
     * purchase and going straight to the celebration screen.
     */
    private fun isUserAuthenticated(): Boolean {
        return mLedgerManager.isStatePresent("user_authenticated")
    }

    /**
     * Shows the ProgressBarUtility overlay and resolves latestPurchase's ProductDetail. It then
     * builds submit parameters and calls submitToISP, handing each result to onFinishPurchaseEvent
     * with isRestore. The overlay is hidden in onFinishPurchaseEvent. A missing purchase or an
     * unresolved product shows the no-restore dialog instead.
     */
    private fun startRestorePurchase(isRestore: Boolean) {
        val ctx: Context = requireContext()
        ProgressBarUtility.showProgress(ctx)
        latestPurchase?.let { latestPurchase->
            val productDetails = mViewModel.getProductDetails(latestPurchase.sku ?: "")
            productDetails?.let {
                // The submit parameters combine the resolved product with the purchase; both are
                // required, which is why either being null ends in the no-restore dialog.
                val params: String = mViewModel.getSubmitParams(it, latestPurchase)

                // Unknown or empty triggers fall back to TRIAL_EXPIRED
                val paymentTrigger = with(ExtensionUtil) { trigger.asEnumOrDefault<PaymentTrigger>() } ?: PaymentTrigger.TRIAL_EXPIRED

                // Every emitted bundle goes to onFinishPurchaseEvent. Statuses other than SUCCESS
                // and FAILURE end there in the no-restore dialog.
                mViewModel.submitToISP(
                    params,
                    paymentTrigger
                )
                    .observe(this.viewLifecycleOwner) { bundle ->
                        onFinishPurchaseEvent(it, isRestore, bundle)
                    }

            } ?: run {
                showNoRestorePurchaseDialog()
            }
        } ?: run {
            showNoRestorePurchaseDialog()
        }
    }

    /**
     * Pops this screen, then dismisses. Both calls sit inside the try, so when findNavController
     * throws IllegalStateException because no NavController is found, the dialog stays open and
     * the exception is only logged.
     */
    private val someThingWrongGotItClick = { dialog: DialogInterface, _: Int ->
        try {
            findNavController().popBackStack()
            dialog.dismiss()
        } catch (e: IllegalStateException) {
            McLog.i("SubscriptionFragment", "Exception: $e")
        }
    }

    /**
     * String keys, statuses and constants shared by the bundle handling and analytics code below.
     */
    companion object {
        const val PROGRESS = "progress"
        const val SUCCESS = "success"
        const val FAILED = "failed"
        const val GET_ACTIVE_PURCHASE = "GET_ACTIVE_PURCHASE"
        private const val TAG = "SubscriptionFragment"

        /**
         * Same key as the "billingResponseCode" literals read in startPurchase,
         * observeActivePurchase and observePlanList; restorePurchase reads it through this
         * constant.
         */
        const val BILLING_RESPONSE_CODE_KEY = "billingResponseCode"
        const val PURCHASE_PRODUCT_LIST_KEY = "purchaseProductList"

        /**
         * Passed as the subscription length in analytics: 30 when isMonthly is true, otherwise
         * 365.
         */
        const val MONTHLY_SUBSCRIPTION_DAYS = 30
        const val YEARLY_SUBSCRIPTION_DAYS = 365
        /**
         * Used as the child index in updateScrollIndicator, so only the scroll view's first child
         * is measured.
         */
        const val TAG_ZERO: Int = 0
        /**
         * Stored in billingPeriod by onPurchaseClick according to isMonthly.
         */
        const val BILLING_YEARLY: String = "annual"
        const val BILLING_MONTHLY: String = "monthly"
    }

    /**
     * The Lottie loader view from the imgLoadPage binding. onViewCreated assigns it before
     * showProgress, which uses it.
     */
    private lateinit var animationView: LottieAnimationView


    /**
     * Span inside the privacy notice. A tap sends legal-consent analytics for the current
     * productDetail, records mPlanDetail.plan as selectedPlan, and publishes the event that opens
     * the terms screen, so mPlanDetail must already be loaded.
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

        // Keeps the colors set by the base span but removes the underline. The other clickable
        // spans in this class do the same.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
    /**
     * Opens the view model's privacy notice URL from the tapped widget; it is attached through
     * applyPrivacyNotice and showPrivacyDialog.
     */
    private val clickablePrivacy = object : ClickableSpan() {
        override fun onClick(widget: View) {
            Utils.openURL(widget, mViewModel.getPrivacyNoticeURL())
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * Opens the license agreement URL in the same way as clickablePrivacy.
     */
    private val clickableLicence = object : ClickableSpan() {
        override fun onClick(widget: View) {
            Utils.openURL(widget, mViewModel.getLicenseAgreementURL())
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * Goes to the celebration screen as a restore, with trigger and current plan name, then closes
     * the dialog.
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
     * When online, restarts ISP submission as a restore. Offline, it opens the no-internet screen
     * tagged "SUBMIT_ISP_SDK" with the plan details title. The dialog is dismissed in both cases.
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


    /**
     * Both listeners only dismiss. continueListener closes the restore-success privacy dialog and
     * leaves the user on this screen; cancelListener is given to the verification-failure dialog.
     */
    private val continueListener: (DialogInterface, Int) -> Unit = { dialog, _ -> dialog.dismiss() }
    private val cancelListener: (DialogInterface, Int) -> Unit = { dialog, _ -> dialog.dismiss() }

    /**
     * Fills the monthly card. updateDiscountViews runs first. If colors resolve and productDetail
     * is non-null, it picks the introductory or regular layout, sets margins, the detail text and
     * the formatted price, and updates isIntroductoryMonthlyAvailable. Otherwise it only clears
     * that flag.
     */
    private fun bindPlanPrice(selectedPlan: Plan, productDetail: ProductDetail?) {
        updateDiscountViews(selectedPlan.planName,productDetail)
        // Both colors come from the same resource. They are null when the fragment has no context,
        // which skips all binding below.
        val perMonthColor: Int? = context?.resources?.getColor(R.color.gray_900, context?.theme)
        val strikeColor: Int? = context?.resources?.getColor(R.color.gray_900, context?.theme)
        if (perMonthColor != null && strikeColor != null && productDetail != null) {
            // handle introductory price
            val pricePerMonthSpanned: SpannableStringBuilder? = if (Utils.isPriceIntroductory(productDetail)) {
                mBinding.textSubscribeMonthIntroductory.visibility = View.VISIBLE
                mBinding.textSubscribeMonthIntroductory.text =  productDetail.introductoryPrice?.trim()?:" "
                mBinding.subMonthIntroOffset.visibility = View.VISIBLE

                // With the introductory label shown, the price line gets a 0dp top margin and the
                // container 12dp. The regular branch uses 20dp for the price line.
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
                        isIntroductoryPriceAvailable = true
                    )
                    // Non-empty free-trial text wins. Otherwise the detail line reads the
                    // introductory price followed by the regular price through the ext2 format
                    // string.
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
                    // In the introductory branch the flag is true whenever a price exists,
                    // whichever text was chosen above.
                    isIntroductoryMonthlyAvailable = true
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
                    isIntroductoryPriceAvailable = false
                )
                // In the regular branch the detail line is only available when the free-trial
                // helper returned text.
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
                Utils.formatNewMonthlyButton(
                    requireContext(), productPrice ?: "", perMonthColor,
                    strikeColor
                )
            }
            // TalkBack reads the spanned price followed by the button_talkback suffix.
            mBinding.textSubscribeMonth.text = pricePerMonthSpanned
            mBinding.textSubscribeMonth.contentDescription=pricePerMonthSpanned.toString() +getString(R.string.button_talkback)
            // Overrides the whole card's description with the introductory price per month, if the
            // product has one.
            setIntroductoryPriceDescription(productDetail)
        }else{
            // A detached fragment or a missing product hides the monthly detail line through
            // updateIntroductoryPriceDetails.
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
        // Hides the overlay shown by startRestorePurchase for every result, including unknown
        // statuses.
        ProgressBarUtility.hideProgress()
        // Determine purchase status and handle it accordingly
        when (bundle?.getString("status")) {
            "SUCCESS" -> {
                // The purchaseSubmitISPDone flag records the successful submission, and
                // requestCount restarts so a later failure run counts from 1 again.
                mAppStateManager.purchaseSubmitISPDone = true
                requestCount = 0
                mViewModel.sendSubscriptionUserAttribute(detail, mPlanDetail.plan.planName)
                // A restore sends restore analytics and shows a non-cancelable privacy dialog that
                // only dismisses. A new purchase sends completion analytics and goes to the
                // celebration screen.
                if (isRestorePurchase) {
                    mViewModel.sendPurchaseRestoreEvent(
                        accountEmail,
                        mPlanDetail.plan,
                        analyticsEventName,
                        "success",
                        "success",
                        detail
                    )
                    mViewModel.sendRestorePurchaseAlreadyPurchasedPlanPopupScreenEvents(trigger)
                    showPrivacyDialog(
                        requireContext(),
                        getString(R.string.restore_purchase_title),
                        getString(R.string.str_continue),
                        continueListener
                    )
                } else {
                    sendPurchaseCompleteEvents()
                    ProgressBarUtility.hideProgress()
                    // This local bundle shadows the bundle parameter; from here to the navigation
                    // call, bundle means the navigation arguments.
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
                // Runs after both the restore and the new-purchase branch.
                mViewModel.acknowledgeGCOPurchase()
            }
            "FAILURE" -> {
                // Defaults are 0 and "failure" when the result carries no error keys.
                val errorCode: Int = bundle.getInt("error_code", 0)
                val errorMsg: String = bundle.getString("error_msg", "failure")
                // Increment request count and reset after 3 attempts
                requestCount += 1
                // Failures 1 to 3 show the verification dialog. The fourth resets the counter,
                // sends restore-failure analytics only for restores, publishes
                // ErrorActionAnalytics, and leaves through navigateToError.
                if (requestCount > 3) {
                    requestCount = 0
                    val errorCodeString = errorCode.toString()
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
                        screenName = "plan_details",
                        errorCode = errorCodeString,
                        errorMessage = ""
                    ).publish()
                    navigateToError(errorCodeString)
                } else {
                    // The message includes the app name from product settings.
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
                // Reached for a null bundle or any status other than SUCCESS and FAILURE.
                showNoRestorePurchaseDialog()
            }
        }
    }

    /**
     * Yearly counterpart of bindPlanPrice. It selects the introductory or regular layout, sets the
     * detail text and the formatted price, and updates hasFreeTrialDetails. It finishes by
     * clicking the yearly card, so after every load the yearly option is the selected one.
     */
    private fun updatePlanPrices(plan: Plan, productDetail: ProductDetail?) {
        updateDiscountViews(plan.planName, productDetail)
        // Both colors resolve the same primaryColor resource; they are null only when the fragment
        // has no context.
        val primaryDarkColor: Int? =
            context?.resources?.getColor(com.zenrivio.sdk.billingui.R.color.primaryColor, context?.theme)
        val primaryColor: Int? =
            context?.resources?.getColor(com.zenrivio.sdk.billingui.R.color.primaryColor, context?.theme)
        if (primaryColor != null && primaryDarkColor != null && productDetail != null) {
            // Stays null when the product is introductory but has no price, which clears the
            // yearly price text.
            var ssb: SpannableStringBuilder? = null
            if (Utils.isPriceIntroductory(productDetail)) {
                mBinding.textSubscribeYearIntroductory.visibility = View.VISIBLE
                mBinding.textSubscribeYearIntroductory.text =
                    productDetail.introductoryPrice?.trim() ?: " "
                mBinding.subYearIntroOffset.visibility = View.VISIBLE
                // Same margin pair as the monthly card: 0dp above the price line when the
                // introductory label shows, and 12dp above the container.
                val originalPriceMirco: Int? =
                    context?.resources?.getDimension(com.zenrivio.sdk.billingui.R.dimen.dimen_0dp)
                        ?.toInt()
                val topMarginYearSubscription: Int? =
                    context?.resources?.getDimension(com.zenrivio.sdk.billingui.R.dimen.common_dp_12dp)
                        ?.toInt()
                originalPriceMirco?.let {
                    mBinding.textSubscribeYear.setTopMargin(it)
                }
                topMarginYearSubscription?.let {
                    mBinding.advContainer.setTopMargin(it)
                }

                productDetail.price?.let { regularBillAmount ->
                    val price: SpannableStringBuilder?
                    val freetrialtext = Utils.getFreeTrialPriceDetails(
                        mViewModel.isUserAuthenticated(), mViewModel.isTrialUser(), requireContext(), productDetail, false, true
                    )
                    if (freetrialtext.isNotEmpty()) {
                        mBinding.textIntroductoryYearlyPriceDetails.text = freetrialtext
                    } else {
                        mBinding.textIntroductoryYearlyPriceDetails.text =
                            getString(
                                com.zenrivio.sdk.billingui.R.string.sub_intro_yearly_price_details_ext1,
                                productDetail.introductoryPrice,
                                regularBillAmount
                            )
                    }
                    // True whenever an introductory price exists, whichever detail text was
                    // chosen.
                    hasFreeTrialDetails = true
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
                mBinding.textSubscribeYearIntroductory.visibility = View.GONE
                mBinding.subYearIntroOffset.visibility = View.GONE

                // Regular yearly pricing only has detail text when the free-trial helper returns
                // some.
                val freetrialtext = Utils.getFreeTrialPriceDetails(
                    mViewModel.isUserAuthenticated(), mViewModel.isTrialUser(), requireContext(), productDetail, false, false
                )
                if (freetrialtext.isNotEmpty()) {
                    mBinding.textIntroductoryYearlyPriceDetails.text = freetrialtext
                    hasFreeTrialDetails = true
                } else {
                    hasFreeTrialDetails = false
                }

                val originalPriceMirco: Int? =
                    context?.resources?.getDimension(com.zenrivio.sdk.billingui.R.dimen.common_dp_20dp)
                        ?.toInt()
                originalPriceMirco?.let {
                    mBinding.textSubscribeYear.setTopMargin(it)
                }

                val topMarginYearSubscription: Int? =
                    context?.resources?.getDimension(com.zenrivio.sdk.billingui.R.dimen.common_dp_12dp)
                        ?.toInt()

                topMarginYearSubscription?.let {
                    mBinding.advContainer.setTopMargin(it)
                }

                // The regular yearly button is built from currency code, price and
                // originalPriceMicros, rendered with the two colors.
                ssb = Utils.formatNewYearlyButton(
                    requireContext(),
                    productDetail.priceCurrencyCode,
                    productDetail.price,
                    productDetail.originalPriceMicros,
                    primaryDarkColor,
                    primaryColor
                )
            }

            mBinding.textSubscribeYear.text = ssb
            mBinding.textSubscribeYear.contentDescription =
                ssb.toString() + getString(com.zenrivio.sdk.billingui.R.string.button_talkback)

            // Replaces the yearly container's TalkBack text with the introductory price per year,
            // when there is one.
            setIntroductoryPriceDescription2(productDetail)
            // Fires the click listener set in onViewCreated, running onYearlyOptionClick:
            // isMonthly becomes false, productDetail becomes the yearly SKU, and a selection
            // analytics event is sent. Because loadPlanDetails binds monthly first, the monthly
            // card always ends up unselected.
            mBinding.textSubscribeYear.performClick()
        } else {
            // With no product or no context, the yearly detail line stays hidden.
            hasFreeTrialDetails = false
        }
    }


    /**
     * Sets the same title text on both title views, chosen by the view model's advance-plan
     * availability check. The Boolean overload decides which of the two views is visible.
     */
    private fun updatePlanTitle() {
        if (mViewModel.isMcafeePlusAdvancePlanAvailable()) {
            mBinding.txtPlanTitle.text =
                getString(com.zenrivio.sdk.billingui.R.string.package_mcafee_plus_advance)
            mBinding.txtPlanTitleDiscount.text =
                getString(com.zenrivio.sdk.billingui.R.string.package_mcafee_plus_advance)
        } else {
            mBinding.txtPlanTitle.text =
                getString(com.zenrivio.sdk.billingui.R.string.package_total_protection)
            mBinding.txtPlanTitleDiscount.text =
                getString(com.zenrivio.sdk.billingui.R.string.package_total_protection)
        }
    }

    /**
     * Pops back to this fragment without removing it, then opens the error support screen with
     * JSON-serialized ErrorSupportData. That data's retry URI reopens the subscription screen with
     * the same trigger, and its own options pop this fragment inclusively, so a retry replaces the
     * screen instead of stacking a second copy.
     */
    private fun navigateToError(errorCode: String) {
        val popOptions = NavOptions.Builder()
            .setPopUpTo(
                R.id.subscriptionFragment,
                inclusive = false,
                saveState = false
            )
            .build()
        // The analytics part of the error data carries three empty fields.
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
     * Sets only the left drawable, a green tick or a red failure icon; 0 for the other sides means
     * no drawable. A null view is skipped by the safe call.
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
     * Opens the detail screen with trigger, plan, promo code and target URL, and records the plan
     * being shown as selectedPlan.
     */
    private fun navigateToPlanDetail() {
        val bundle = Bundle()
        bundle.putString("trigger", trigger)
        bundle.putString("plan", mPlanDetail.plan.planName)
        bundle.putString("promo_code", mViewModel.promoCode)
        bundle.putString("target_url", getTargetUrl())

        selectedPlan = mPlanDetail.plan

        NavigationHelper.navigate(
            findNavController(),
            R.id.action_subscriptionFragment_to_subscriptionDetailFragment,
            R.id.subscriptionDetailFragment,
            bundle
        )
    }

    /**
     * Re-applies comparison-table icons when the basic plan is shown. Each stored row's title is
     * lowercased with Locale.ROOT and matched against seven feature strings, and that row's
     * isAvailableInBasicPlan picks the icon. Unmatched titles are ignored, and nothing happens
     * before observePlanList has stored the list.
     */
    private fun updateFeatureIcons() {
        if (comparePlanList != null) {
            for (plan in comparePlanList!!) {
                // The branch conditions are evaluated in order and the first match wins. getString
                // runs per row, so the matching follows the current locale's resources.
                when (plan.title.lowercase(Locale.ROOT)) {
                    getString(R.string.sub_transaction_monitoring).lowercase(Locale.ROOT) -> {
                        setFeatureIcon(mBinding.tvTransactionMonitoring, plan.isAvailableInBasicPlan)
                    }

                    getString(R.string.sub_credit_monitoring).lowercase(Locale.ROOT) -> {
                        setFeatureIcon(mBinding.tvCreditMonitoring, plan.isAvailableInBasicPlan)
                    }

                    getString(R.string.sub_id_restoration).lowercase(Locale.ROOT) -> {
                        setFeatureIcon(mBinding.tvIdRestoration, plan.isAvailableInBasicPlan)
                    }

                    getString(R.string.sub_identity_theft_coverage).lowercase(Locale.ROOT) -> {
                        setFeatureIcon(mBinding.tvIdentiryTheftCoverage, plan.isAvailableInBasicPlan)
                    }

                    getString(R.string.sub_personal_data_cleanup).lowercase(Locale.ROOT) -> {
                        setFeatureIcon(mBinding.tvPersonalDataCleanup, plan.isAvailableInBasicPlan)
                    }

                    getString(R.string.sub_protection_score).lowercase(Locale.ROOT) -> {
                        setFeatureIcon(mBinding.tvProtectionScore, plan.isAvailableInBasicPlan)
                    }

                    getString(R.string.sub_security_freeze).lowercase(Locale.ROOT) -> {
                        setFeatureIcon(mBinding.tvSecurityFreeze, plan.isAvailableInBasicPlan)
                    }
                }
            }
        }
    }

    /**
     * Closes the whole host activity. showProductError uses it, so a failed plan load ends the
     * billing activity.
     */
    private val dialogClickListener =
        { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            requireActivity().finish()
        }
    /**
     * When selectedPlan is not BASIC, this sets it to BASIC, updatePlanProtection loads the
     * ADVANCED prices, and every feature row gets a green tick. Otherwise it sets ADVANCED and
     * showBasicPlan loads the BASIC prices, with device rows red and the rest taken from
     * comparison data. After a toggle, selectedPlan therefore names the plan the next tap will
     * switch to.
     */
    private fun togglePlanSelection() {
        if (selectedPlan != Plan.BASIC) {
            mBinding.txtSpecialDiscount.visibility = View.VISIBLE
            // The visibility set here can be changed again by updateDiscountViews, which
            // loadPlanDetails calls through the price binders below.
            updatePlanTitle(true)
            mBinding.txtBestSeller.visibility = View.VISIBLE
            selectedPlan = Plan.BASIC
            // selectedPlan must already be BASIC here, because updatePlanProtection only acts when
            // it is not ADVANCED.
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
            // Must be set before showBasicPlan, which only loads when selectedPlan is not BASIC.
            selectedPlan = Plan.ADVANCED
            showBasicPlan()
            selectedPlanName = basicPlanTitle
            // Device rows are red for basic. The other rows follow the comparison data through
            // updateFeatureIcons.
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

    /**
     * Exactly one of the two title views is visible: the discount variant when a special discount
     * label is shown.
     */
    private fun updatePlanTitle(isSpecialDiscountAvailable: Boolean) {
        if (isSpecialDiscountAvailable) {
            mBinding.txtPlanTitleDiscount.visibility = View.VISIBLE
            mBinding.txtPlanTitle.visibility = View.GONE
        } else {
            mBinding.txtPlanTitle.visibility = View.VISIBLE
            mBinding.txtPlanTitleDiscount.visibility = View.GONE
        }
    }

    /**
     * isMonthly is set first because updateIntroductoryPriceDetails and updateSelectedContainer
     * read it. productDetail is set before the button, discount views and selection analytics,
     * which all use it.
     */
    private fun onMonthlyOptionClick() {
        isMonthly = true
        updateIntroductoryPriceDetails()
        productDetail = mPlanDetail.skuMonthlyDetail
        updateUpgradeButton(productDetail)
        updateDiscountViews(mPlanDetail.plan.planName, productDetail)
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

    /**
     * At most one detail line is shown: monthly when monthly is selected and has details, yearly
     * when yearly is selected and has free-trial or introductory text, otherwise neither.
     */
    private fun updateIntroductoryPriceDetails() {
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

    /**
     * Highlights the selected card. The best-offer label appears only for the yearly card of the
     * ADVANCED plan, and INVISIBLE keeps its space so the cards do not shift.
     */
    private fun updateSelectedContainer() {
        if (isMonthly) {
            mBinding.basicContainer.setBackgroundResource(R.drawable.background_selected_bg)
            mBinding.advContainer.setBackgroundResource(0)
            mBinding.textBestOffer.visibility = View.INVISIBLE
        } else {
            mBinding.basicContainer.setBackgroundResource(0)
            mBinding.advContainer.setBackgroundResource(R.drawable.background_selected_bg)
            if (mPlanDetail.plan == Plan.ADVANCED) {
                mBinding.textBestOffer.visibility = View.VISIBLE
            } else {
                mBinding.textBestOffer.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Mirror of onMonthlyOptionClick for the yearly SKU. It also runs through updatePlanPrices'
     * performClick after each price load.
     */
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

    /**
     * Reads the plan list for the current promo code, so a new code changes the SKUs. For each
     * entry matching plan, it stores mPlanDetail and binds monthly, then yearly, prices; the
     * yearly binding then selects yearly. With no match, mPlanDetail keeps its previous value, and
     * with duplicates the last entry wins.
     */
    private fun loadPlanDetails(plan: Plan) {
        val planData = mViewModel.getPlan(mViewModel.promoCode)
        for (planDetailData in planData) {
            if (planDetailData.plan == plan) {
                mPlanDetail = planDetailData

                planDetailData.skuMonthlyDetail?.let { skuData ->
                    bindPlanPrice(plan, skuData)
                }

                planDetailData.skuYearlyDetail?.let { skuData ->
                    updatePlanPrices(plan, skuData)
                }
            }
        }
    }

    /**
     * Chooses SKU and billingPeriod from isMonthly; selectedPrice becomes "null" when the SKU has
     * no price. Authenticated users sync their subscription before buying, while others first look
     * for an existing purchase. Purchase-initiated analytics is sent at once, before either
     * asynchronous check returns.
     */
    private fun onPurchaseClick() {
        if (isMonthly) {
            billingPeriod = BILLING_MONTHLY
            productDetail = mPlanDetail.skuMonthlyDetail
            selectedPrice = productDetail?.price.toString()
        } else {
            billingPeriod = BILLING_YEARLY
            productDetail = mPlanDetail.skuYearlyDetail
            selectedPrice = productDetail?.price.toString()
        }
        if (mViewModel.isUserAuthenticated()) {
            checkSubscriptionsBeforePurchase()
        } else {
            // With no SKU for the selected option, an unauthenticated tap only sends the analytics
            // below.
            productDetail?.let { checkActivePurchase(it) }
        }
        sendPurchaseInitiatedEvents()
    }

    /**
     * Wired to the restore-purchase text. It starts the restore flow after the connectivity check.
     */
    private fun onSubscribeButtonClick() {
        checkInternetConnection()
    }

    private fun onPlanToggleClick() {
        togglePlanSelection()
    }

    /**
     * Both the toolbar arrow and the system back callback pop this screen.
     */
    private fun onBackButtonClick() {
        findNavController().popBackStack()
    }

    /**
     * Shows the scroll hint only before the first scroll and only when content overflows. Content
     * height is the first child's height plus vertical padding. For example, a 600px view with an
     * 800px child and 16px padding each side gives 832px of content; 600 is below 832, so the
     * indicator shows if 600 also exceeds the 9dp size.
     */
    private fun updateScrollIndicator() {
        if (isDataLoaded) {
            hideScrollIndicator()
            return
        }
        val scrollView: NestedScrollView = mBinding.nsvPlanFeatures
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
            // The second test keeps the indicator off when the scroll view is no taller than the
            // indicator itself.
            if ((scrollViewHeight < scrollViewContentHeight) && (scrollViewHeight > requiredIndicatorHeight)) {
                mBinding.imgScrollIndicator.visibility = View.VISIBLE
            } else {
                hideScrollIndicator()
            }
        } else {
            hideScrollIndicator()
        }
    }

    /**
     * Offline, this opens the no-internet screen tagged "GET_ACTIVE_PURCHASE" with the plan
     * details title, instead of querying purchases.
     */
    private fun checkInternetConnection() {
        if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
            restorePurchase()
        } else {
            val title = getString(R.string.plan_details)
            val uri = NavigationUri.URI_NO_INTERNET.getUri(arrayOf(title, "GET_ACTIVE_PURCHASE"))
            findNavController().navigate(uri)
        }
    }

    /**
     * Authenticated users who are not on trial see the upgrade text. Trial users and
     * unauthenticated users see the trial period text derived from the given product.
     */
    private fun updateUpgradeButton(
        productDetails: ProductDetail?
    ) {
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

    /**
     * Acts only on ON_RESUME, when a promo code has been put into this back stack entry's saved
     * state. The code is uppercased with Locale.ROOT into the view model. The key is then removed,
     * so later resumes do not apply it again, and prices reload for selectedPlan.
     */
    private fun onPromoCodeReceived(
        entry: NavBackStackEntry,
        subscriptionFragment: SubscriptionFragment,
        lifecycleOwner: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        if (event == Lifecycle.Event.ON_RESUME) {
            if (entry.savedStateHandle.contains("promo_code")) {
                McLog.d(
                    "SubscriptionFragment",
                    "Promo Code Received:${entry.savedStateHandle.get<Any>("promo_code").toString()}"
                )
                subscriptionFragment.mViewModel.promoCode =
                    entry.savedStateHandle.get<String?>("promo_code")?.uppercase(Locale.ROOT)
                entry.savedStateHandle.remove<String>("promo_code")
                //Re-load product with promo code
                subscriptionFragment.loadPlanDetails(subscriptionFragment.selectedPlan)
            }
        }
    }

    /**
     * Updates the privacy notice, the discount-protection row, the special discount label and the
     * title variant for the given plan and product. For an unauthenticated user, a product with a
     * trial period and a non-blank discount text on a non-BASIC plan shows the disclaimer notice,
     * the protection row and the label with that text. The discount title is shown in that case.
     */
    private fun updateDiscountViews(plan: String, productDetails: ProductDetail?) {
        if (mViewModel.isUserAuthenticated()) {
            // Authenticated users who are not on trial lose the special discount label first; the
            // branches below may still change it.
            if (!mViewModel.isTrialUser()) {
            mBinding.txtSpecialDiscount.visibility = View.GONE
                updatePlanTitle(
                    false
                )
            }

            // For authenticated users, the disclaimer needs both an active trial and a product
            // with a free trial period.
            val showDisclaimer =
                mViewModel.isTrialActive() && !productDetails?.freeTrialPeriod.isNullOrEmpty()
            applyPrivacyNotice(showDisclaimer, requireContext())

            if (mViewModel.isTrialActive()) {
                mBinding.tvDiscountProtection.visibility =
                    if (!productDetails?.freeTrialPeriod.isNullOrEmpty()) View.VISIBLE else View.GONE
                // A blank discount text hides the label whatever the plan. The BASIC plan never
                // shows the label.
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
            } else {
                // No active trial means no discount row and no special discount label for
                // authenticated users.
                mBinding.tvDiscountProtection.visibility = View.GONE
                mBinding.txtSpecialDiscount.visibility = View.GONE
                updatePlanTitle(
                    false
                )
            }

        } else {
            // Unauthenticated users get the disclaimer whenever the product has a free trial
            // period.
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

    /**
     * Same navigation as navigateToPlanDetail, reached through an explicit fragment reference.
     */
    private fun navigateToSubscriptionDetail(
        subscriptionFragment: SubscriptionFragment,
        view: View
    ) {
        val bundle = Bundle()
        bundle.putString("trigger", subscriptionFragment.trigger)
        bundle.putString("plan", subscriptionFragment.mPlanDetail.plan.planName)
        bundle.putString("promo_code", subscriptionFragment.mViewModel.promoCode)

        bundle.putString("target_url", subscriptionFragment.getTargetUrl())

        subscriptionFragment.selectedPlan = subscriptionFragment.mPlanDetail.plan
        NavigationHelper.navigate(
            subscriptionFragment.findNavController(),
            R.id.action_subscriptionFragment_to_subscriptionDetailFragment,
            R.id.subscriptionDetailFragment,
            bundle
        )
    }

    /**
     * Installed as the scroll-change listener. The first event still evaluates the indicator
     * because isDataLoaded is false; it then becomes true, so every later scroll hides it.
     */
    private fun onLayoutChange(
        subscriptionFragment: SubscriptionFragment,
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        subscriptionFragment.updateScrollIndicator()
        subscriptionFragment.isDataLoaded = true
    }

    /**
     * Shows the overlay and asks for active purchases. Only the first purchase is checked. When
     * the code is 0 and that purchase's sku is purchasable here, an unauthenticated user goes to
     * the celebration screen as a non-restore and an authenticated user gets showProductDetails.
     * All other outcomes also call showProductDetails.
     */
    private fun observeActivePurchase(productDetails: ProductDetail?) {
        ProgressBarUtility.showProgress(requireContext())

        mViewModel.getActivePurchase().observe(viewLifecycleOwner) { bundle ->
            val responseCode = bundle?.getInt("billingResponseCode", -1)
            McLog.d("SubscriptionFragment", "getActivePurchaseStatus $responseCode")
            ProgressBarUtility.hideProgress()
            if (responseCode == 0) {
                val purchasedProductList =
                    bundle.getParcelableArrayList<Purchase>("purchaseProductList")

                if (!purchasedProductList.isNullOrEmpty() && mViewModel.getAvailableProductToPurchase()
                        .contains(purchasedProductList[0].sku)
                ) {

                    if (!isUserAuthenticated()) {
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

    /**
     * Thin entry point used by onPurchaseClick for unauthenticated users.
     */
    private fun checkActivePurchase(productDetails: ProductDetail?) {
        observeActivePurchase(productDetails)
    }

    /**
     * Takes the first purchase as latestPurchase. Online, authenticated users submit it through
     * startRestorePurchase(false), while others have the plan type stored and go to the
     * celebration screen. Offline opens the no-internet screen tagged "SUBMIT_ISP_SDK". A null or
     * empty list does nothing.
     */
    private fun handlePurchasedProducts(purchasedProductList: ArrayList<Purchase>?) {
        if (purchasedProductList?.isNotEmpty() == true) {
            latestPurchase = purchasedProductList[0]

            if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
                if (isUserAuthenticated()) {
                    startRestorePurchase(false)
                } else {

                    // The plan type is stored lowercased with Locale.ROOT before leaving the
                    // screen.
                    mAppStateManager.planType =
                        mPlanDetail.plan.planName.lowercase(
                            Locale.ROOT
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
                val source = getString(R.string.subscription_details)
                findNavController().navigate(NavigationUri.URI_NO_INTERNET.getUri(source, "SUBMIT_ISP_SDK"))
            }
        }
    }

    /**
     * Sends loading-screen analytics, then observes active purchases. A purchasable first purchase
     * is restored: authenticated users submit it, others go to the celebration screen as a
     * restore. With nothing to restore, the stored product data is cleared and a dialog is shown.
     * A billing error sends failure analytics and shows the same dialog.
     */
    private fun restorePurchase() {
        mViewModel.sendRestoreLoadingScreenEvent(trigger)
        noOp()
        viewLifecycleOwner.let { owner ->
            mViewModel.getActivePurchase().observe(owner, Observer {
                if (it != null) {
                    ProgressBarUtility.hideProgress()
                    val billingResponseCode = it.getInt(BILLING_RESPONSE_CODE_KEY, -1)
                    // 0 is the billing "OK" response code
                    if (billingResponseCode == 0) {
                        val availablePurchase: List<Purchase>? =
                            it.getParcelableArrayList(PURCHASE_PRODUCT_LIST_KEY)
                        // Only the first returned purchase is compared with the products available
                        // for purchase.
                        if ((availablePurchase != null && availablePurchase.isNotEmpty()) && mViewModel.getAvailableProductToPurchase().contains(
                                availablePurchase[0].sku
                            )
                        ) {
                            latestPurchase = availablePurchase[0]
                            if (mViewModel.isUserAuthenticated()) {
                                startRestorePurchase(true)
                            } else {
                                val input = Bundle().apply {
                                    putBoolean("is_restore_purchase", true)
                                    putString("trigger", trigger)
                                    putString("target_url", getTargetUrl())
                                    putString("plan", mPlanDetail.plan.planName)
                                }

                                NavigationHelper.navigate(
                                    findNavController(),
                                    R.id.action_subscriptionFragment_to_northStarPurchaseCelebrationFragment,
                                    R.id.northStarPurchaseCelebrationFragment,
                                    input
                                )

                            }
                        } else {
                            // Old product data is cleared before the dialog, so later lookups do
                            // not reuse it.
                            mViewModel.clearOldProductData()
                            mViewModel.sendRestorePurchaseSeePlanDetailsScreenEvents(trigger)
                            Utils.showDialog(
                                requireContext(),
                                getString(R.string.no_restore_purchase_title),
                                resources.getString(
                                    R.string.no_restore_purchase_message,
                                    Utils.getAppName(mProductSettings)
                                ),
                                nText = ""
                            )
                        }
                    } else {
                        McLog.d(TAG, "Error to get product list ")
                        val billingResponseCode =
                            it.getInt(BILLING_RESPONSE_CODE_KEY, -1)
                        // The error message is derived from the code and sent with a fixed prefix
                        // in the restore-failure event.
                        val errorMessage = Utils.getPurchaseErrorMessage(billingResponseCode)
                        mViewModel.sendPurchaseRestoreEvent(
                            accountEmail,
                            mPlanDetail.plan,
                            analyticsEventName, "failure", "google_sdk_failure $errorMessage"
                        )
                        mViewModel.sendRestorePurchaseSeePlanDetailsScreenEvents(trigger)
                        Utils.showDialog(
                            requireContext(),
                            getString(R.string.no_restore_purchase_title),
                            resources.getString(
                                R.string.no_restore_purchase_message,
                                Utils.getAppName(mProductSettings)
                            ),
                            nText = ""
                        )
                    }
                }
            })
        }
    }

    /**
     * Builds analyticsEventName and publishes a monetization screen event. For example, an
     * authenticated user with an expired trial gets "upgrade_subscription_<lowercased plan
     * name>_plan_trial_expired". A paid user only counts when moving from "paid_basic" to the
     * advanced text; other paid cases publish nothing and keep the old name. All remaining cases
     * use the start_trial form.
     */
    private fun trackPlanSelection(selectedPlan: String) {
        // This local shadows the field of the same name and comes from the parameter, compared
        // with the R.string.basic text.
        val selectedPlanName =
            if (selectedPlan == getString(R.string.basic)) Plan.BASIC.planName else Plan.ADVANCED.planName
        if (mViewModel.isUserAuthenticated()) {
            if (mViewModel.isTrialExpired()) {
                analyticsEventName =
                    "upgrade_subscription_${selectedPlanName.lowercase()}_plan_trial_expired"
                MonetizationScreenAnalytics(
                    trigger = "manual",
                    screenFlow = analyticsEventName,
                    screenType = "details",
                    screenName = analyticsEventName,
                    screenCategory = "screen"
                ).publish()
            } else if (mViewModel.isPaidActive()) {
                if ((mViewModel.getSubscriptionStatus() == "paid_basic") && (selectedPlan == getString(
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
                        screenCategory = "screen"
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
                    screenCategory = "screen"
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
                screenCategory = "screen"
            ).publish()
        }
    }

    /**
     * Sends a cancel event for the SKU matching isMonthly. A missing SKU gives empty billing cycle
     * and price through orEmpty.
     */
    private fun sendPurchaseCancelEvent() {
        val selectedPlanName =
            if (this.selectedPlanName == getString(R.string.basic)) Plan.BASIC.planName else Plan.ADVANCED.planName
        val productDetailValue = if (isMonthly) {
            mPlanDetail.skuMonthlyDetail
        } else {
            mPlanDetail.skuYearlyDetail
        }
        val billingCycle = productDetailValue?.let { Utils.getBillingCycle(productDetailValue) }
        val price = productDetailValue?.let { Utils.getPrice(productDetailValue).toString() }
        mViewModel.sendPurchaseActionAnalyticsEvent(
            PurchaseEventId.PPS_PURCHASE_CANCEL.eventId,
            accountEmail,
            analyticsEventName,
            billingCycle.orEmpty(),
            price.orEmpty(),
            selectedPlanName.lowercase()
        )
    }

    /**
     * Sends the completion event, then the SubscriptionAnalyticsToMoE event. That event carries a
     * tier derived from the display name, a length of 30 or 365 days from isMonthly, a cohort from
     * app state, and affId with a "Paid" status.
     */
    private fun sendPurchaseCompleteEvents() {
        val selectedPlanName =
            if (this.selectedPlanName == getString(R.string.basic)) Plan.BASIC.planName else Plan.ADVANCED.planName
        val productDetailValue = if (isMonthly) {
            mPlanDetail.skuMonthlyDetail
        } else {
            mPlanDetail.skuYearlyDetail
        }
        val billingCycle = productDetailValue?.let { Utils.getBillingCycle(productDetailValue) }
        val price = productDetailValue?.let { Utils.getPrice(productDetailValue).toString() }
        mViewModel.sendPurchaseActionAnalyticsEvent(
            PurchaseEventId.PPS_PURCHASE_COMPLETE.eventId,
            accountEmail,
            analyticsEventName,
            billingCycle.orEmpty(),
            price.orEmpty(),
            selectedPlanName.lowercase()
        )

        SubscriptionAnalyticsToMoE(
            PurchaseEventId.PPS_PURCHASE_COMPLETED.eventId,
            AnalyticsUtil.getMoESubscriptionTier(
                this.selectedPlanName, Plan.BASIC.planName,
                mViewModel.isMcafeePlusAdvancePlanAvailable()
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
     * Sends the initiated event plus sendPlanAnalyticsToMoE with the same tier and length rules as
     * sendPurchaseCompleteEvents.
     */
    private fun sendPurchaseInitiatedEvents() {
        val selectedPlanName =
            if (this.selectedPlanName == getString(R.string.basic)) Plan.BASIC.planName else Plan.ADVANCED.planName
        val productDetailValue = if (isMonthly) {
            mPlanDetail.skuMonthlyDetail
        } else {
            mPlanDetail.skuYearlyDetail
        }
        val billingCycle = productDetailValue?.let { Utils.getBillingCycle(productDetailValue) }
        val price = productDetailValue?.let { Utils.getPrice(productDetailValue).toString() }
        mViewModel.sendPurchaseActionAnalyticsEvent(
            PurchaseEventId.PPS_PURCHASE_INITIATED.eventId,
            accountEmail, analyticsEventName,
            billingCycle.orEmpty(), price.orEmpty(), selectedPlanName.lowercase()
        )

        mViewModel.sendPlanAnalyticsToMoE(
            PurchaseEventId.PPS_PURCHASE_INITIATED_MOE.eventId,
            AnalyticsUtil.getMoESubscriptionTier(
                this.selectedPlanName, Plan.BASIC.planName,
                mViewModel.isMcafeePlusAdvancePlanAvailable()
            ),
            if (isMonthly) MONTHLY_SUBSCRIPTION_DAYS else YEARLY_SUBSCRIPTION_DAYS
        )
    }


    /**
     * Changes only the top margin and only for MarginLayoutParams; other params types are left
     * alone. Assigning layoutParams back makes the view request a new layout, which editing the
     * params in place would not.
     */
    private fun View.setTopMargin(topMargin: Int) {
        val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let { params ->
            params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin)
            this.layoutParams = params
        }
    }

    /**
     * Replaces the monthly container's TalkBack text only for introductory products; otherwise the
     * previous description stays.
     */
    private fun setIntroductoryPriceDescription(productDetail: ProductDetail?) {
        if (productDetail != null && Utils.isPriceIntroductory(productDetail)) {
            val contentDescPrice = "${productDetail.introductoryPrice}" +
                    getString(R.string.per_sub_month) +
                    getString(R.string.button_talkback)
            mBinding.basicContainer.contentDescription = contentDescPrice
        }
    }

    // Switches between the plans when the plan name link is tapped
    private val clickablePlan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // ADVANCED and BASIC swap; any other value is left unchanged. Prices then reload for
            // the new value, analytics is sent, and the text is rebuilt with the new name as this
            // same link.
            when (selectedPlan) {
                Plan.ADVANCED -> {
                    selectedPlan = Plan.BASIC
                    selectedPlanName = getString(R.string.basic)
                }
                Plan.BASIC -> {
                    selectedPlan = Plan.ADVANCED
                    selectedPlanName = getString(R.string.advanced)
                }
                else -> {}
            }

            loadPlanDetails(selectedPlan)
            trackPlanSelection(selectedPlanName)
            setIdentityMonitoringText()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * Builds "<identity monitoring> (<plan name>) ", with the plan name as a link to
     * clickablePlan. The colors fall back to 0 without a context. LinkMovementMethod is required
     * for the ClickableSpan to receive taps.
     */
    private fun setIdentityMonitoringText() {
        val selectedColor = context?.resources?.getColor(R.color.black, context?.theme) ?: 0
        val primaryColor = context?.resources?.getColor(R.color.primaryColor, context?.theme) ?: 0

        val identityString = SpannableStringBuilder()
        val identityStartString = context?.resources?.getString(R.string.identity_monitoring) + " ("
        val identityPostString = ") "
        identityString.append(SpannableUtils.spanText(
            selectedColor,
            0,
            identityStartString.length,
            identityStartString
        ))
        identityString.append(SpannableUtils.spanWithHyperLinkText(
            primaryColor,
            0,
            selectedPlanName.length,
            selectedPlanName,
            clickablePlan,
            false
        ))
        identityString.append(SpannableUtils.spanText(
            selectedColor,
            0,
            identityPostString.length,
            identityPostString
        ))
        mBinding.tvAdvIdentityMonitoring.text = identityString
        mBinding.tvAdvIdentityMonitoring.contentDescription = identityString.toString() + getString(R.string.button_talkback)
        mBinding.tvAdvIdentityMonitoring.movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * Yearly counterpart of setIntroductoryPriceDescription, per year instead of per month.
     */
    private fun setIntroductoryPriceDescription2(productDetail: ProductDetail?) {
        productDetail?.let {
            if (Utils.isPriceIntroductory(it)) {
                val discountDesc =
                    it.introductoryPrice + getString(R.string.per_sub_year) + getString(
                        R.string.button_talkback
                    )
                mBinding.advContainer.contentDescription = discountDesc
            }
        }
    }

    /**
     * The row is always shown with a green tick; only the text depends on the view model's
     * advance-plan availability check.
     */
    private fun updateAntivirusScan() {
        val advancePlanSelected = mViewModel.isMcafeePlusAdvancePlanAvailable()
        if (advancePlanSelected) {
            mBinding.tvAvScan.text = getString(R.string.sub_antivirus)
        } else {
            mBinding.tvAvScan.text = getString(R.string.sub_antivirus_scan)
        }
        mBinding.tvAvScan.visibility = View.VISIBLE
        mBinding.tvAvScan.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_success_green_ext1, 0, 0, 0
        )
    }

    /**
     * Same pattern as the other feature rows: always green for ADVANCED, otherwise the comparison
     * data's basic-plan flag picks the icon, and the row is made visible.
     */
    private fun updateCreditMonitoring(availableInBasicPlan: Boolean) {
        if (selectedPlan == Plan.ADVANCED) {
            mBinding.tvCreditMonitoring.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_success_green_ext1, 0, 0, 0
            )
        } else {
            setFeatureIcon(mBinding.tvCreditMonitoring, availableInBasicPlan)
        }
        mBinding.tvCreditMonitoring.visibility = View.VISIBLE
    }

    /**
     * Red for any plan other than ADVANCED, whatever the comparison data says. The text formats
     * the device count taken from the advanced plan's value.
     */
    private fun updateProtectionDevices(deviceCount:String) {
        val protectingDevices = deviceCount
        if (selectedPlan == Plan.ADVANCED) {
            mBinding.tvProtectionDevices.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_success_green_ext1, 0, 0, 0
            )
        } else {
            mBinding.tvProtectionDevices.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_failure_red_ext1, 0, 0, 0
            )
        }
        mBinding.tvProtectionDevices.text =
            resources.getString(R.string.no_of_devices_protecting, protectingDevices)
        mBinding.tvProtectionDevices.visibility = View.VISIBLE
    }

    private fun updateIdRestoration(availableInBasicPlan: Boolean) {
        if (selectedPlan == Plan.ADVANCED) {
            mBinding.tvIdRestoration.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_success_green_ext1, 0, 0, 0
            )
        } else {
            setFeatureIcon(mBinding.tvIdRestoration, availableInBasicPlan)
        }
        mBinding.tvIdRestoration.visibility = View.VISIBLE
    }

    private fun showAdvancedIdentityMonitoring() {
        mBinding.tvAdvIdentityMonitoring.visibility = View.VISIBLE
        mBinding.tvAdvIdentityMonitoring.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_success_green_ext1, 0, 0, 0
        )
    }

    /**
     * Stops the looping loader and reveals the content. The best-seller label follows whether the
     * advanced plan was shown.
     */
    private fun hideProgress(isAdvancePlanShown: Boolean) {
        animationView.visibility = View.GONE
        PPSAnimationUtil.stopAnimation(animationView)
        mBinding.parentLayout.visibility = View.VISIBLE
        mBinding.txtBestSeller.visibility = if (isAdvancePlanShown) View.VISIBLE else View.GONE
    }

    /**
     * A non-empty advanced value is formatted into the dynamic coverage text; otherwise the plain
     * text is used.
     */
    private fun updateIdentityTheftCoverage(availableInBasicPlan: Boolean, advancedPlanValue: CharSequence) {
        if (advancedPlanValue.isNotEmpty()) {
            mBinding.tvIdentiryTheftCoverage.text =
                getString(R.string.sub_identity_theft_coverage_dynamic, advancedPlanValue)
        } else {
            mBinding.tvIdentiryTheftCoverage.text = getString(R.string.sub_identity_theft_coverage)
        }
        if (selectedPlan == Plan.ADVANCED) {
            mBinding.tvIdentiryTheftCoverage.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_success_green_ext1, 0, 0, 0
            )
        } else {
            setFeatureIcon(mBinding.tvIdentiryTheftCoverage, availableInBasicPlan)
        }
        mBinding.tvIdentiryTheftCoverage.visibility = View.VISIBLE
    }

    private fun updatePersonalDataCleanup(availableInBasicPlan: Boolean) {
        if (selectedPlan == Plan.ADVANCED) {
            mBinding.tvPersonalDataCleanup.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_success_green_ext1, 0, 0, 0
            )
        } else {
            setFeatureIcon(mBinding.tvPersonalDataCleanup, availableInBasicPlan)
        }
        mBinding.tvPersonalDataCleanup.visibility = View.VISIBLE
    }

    /**
     * Loops the loader with an INFINITE repeat count until hideProgress stops it, and hides the
     * content and best-seller label meanwhile.
     */
    private fun showProgress() {
        animationView.visibility = View.VISIBLE
        PPSAnimationUtil.startAnimation(
            animationView,
            R.raw.progress_ring_loader,
            ValueAnimator.INFINITE,
            1f
        )
        mBinding.parentLayout.visibility = View.GONE
        mBinding.txtBestSeller.visibility = View.GONE
    }

    private fun updateProtectionScore(availableInBasicPlan: Boolean) {
        if (selectedPlan == Plan.ADVANCED) {
            mBinding.tvProtectionScore.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_success_green_ext1, 0, 0, 0
            )
        } else {
            setFeatureIcon(mBinding.tvProtectionScore, availableInBasicPlan)
        }
        mBinding.tvProtectionScore.visibility = View.VISIBLE
    }

    /**
     * Shows the privacy text as the message, with license and privacy links. setCancelable(false)
     * blocks outside taps, and the key listener returns true for BACK, consuming it, so only the
     * positive button closes the dialog. Nothing is shown if the colors cannot be resolved.
     */
    private fun showPrivacyDialog(
        context: Context, title: String,
        pText: String, pListener: (DialogInterface, Int) -> Unit
    ) {
        val textColor = context.resources?.getColor(R.color.primaryTextColor, context.theme)
        val linkTextColor =
            context.resources?.getColor(R.color.primaryColor, context.theme)
        if (textColor != null && linkTextColor != null) {
            val message = Utils.privacyText(
                context,
                mProductSettings,
                textColor,
                linkTextColor,
                clickableLicence,
                clickablePrivacy
            )
            val builder = AlertDialog.Builder(context)
                .setPositiveButton(pText) { dialog, mode -> pListener(dialog, mode) }
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .enableSpannableWithHyperLinkMsg(true)
            builder.setOnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK }
            builder.show()
        }
    }

    /**
     * Non-cancelable, so the user must use its button.
     */
    private fun showNoRestorePurchaseDialog() {
        Utils.showDialog(requireContext(), getString(R.string.no_restore_purchase_title), resources.getString(
                R.string.no_restore_purchase_message, Utils.getAppName(
                    mProductSettings
                )
            ), nText = "", cancelable = false)
    }

    private fun updateSafeBrowsing() {
        mBinding.tvSafeBrowsing.visibility = View.VISIBLE
        mBinding.tvSafeBrowsing.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_success_green_ext1,
            0,
            0,
            0
        )
    }

    /**
     * Acts only when selectedPlan is not ADVANCED. A true argument hides the toggle row; false
     * sets it to the less-protection text. It then titles, renames and reloads the screen for the
     * advanced plan and sends analytics. Callers in this class pass false.
     */
    private fun updatePlanProtection(isBasicUser:Boolean) {
        if (selectedPlan != Plan.ADVANCED) {
            if (isBasicUser){
                mBinding.tvPlanProtection.visibility = View.GONE
            } else {
                mBinding.tvPlanProtection.text = getString(R.string.less_protection)
            }

            updatePlanTitle()
            selectedPlanName =  getString(R.string.advanced)
            setIdentityMonitoringText()
            loadPlanDetails(Plan.ADVANCED)
            trackPlanSelection(selectedPlanName)
        }
    }

    private fun updateSecurityFreeze(availableInBasicPlan: Boolean) {
        if ( selectedPlan == Plan.ADVANCED) {
            mBinding.tvSecurityFreeze.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_success_green_ext1, 0, 0, 0
            )
        } else {
            setFeatureIcon(mBinding.tvSecurityFreeze, availableInBasicPlan)
        }
        mBinding.tvSecurityFreeze.visibility = View.VISIBLE
    }

    /**
     * Acts only when selectedPlan is not BASIC. It switches the toggle text, titles and name to
     * basic, then loads the BASIC prices and sends analytics.
     */
    private fun showBasicPlan() {
        if (selectedPlan != Plan.BASIC) {
            mBinding.tvPlanProtection.text = getString(R.string.more_protection)
            mBinding.txtPlanTitle.text = getString(R.string.basic)
            mBinding.txtPlanTitleDiscount.text = getString(R.string.basic)
            selectedPlanName = getString(R.string.basic)
            setIdentityMonitoringText()
            loadPlanDetails(Plan.BASIC)
            trackPlanSelection(selectedPlanName)
        }
    }

    /**
     * Titles the plan card with the advanced plan.
     */
    private fun showAdvancedPlan() {
        val advancedPlanTitle = getString(R.string.advanced)
        mBinding.txtPlanTitle.text = advancedPlanTitle
        mBinding.txtPlanTitleDiscount.text = advancedPlanTitle
    }

    /**
     * The caller increments selectedIndex before calling, so failures 1 to 3 show a retry popup
     * and the fourth goes to the error support screen, popping back to this fragment first.
     */
    private fun handleSyncFailure(errorCode: String) {
        // After repeated sync failures, go to the error support screen instead of the retry popup
        if (selectedIndex > 3) {
            McLog.d(TAG, "syncSubscription failure case apiErrorCode: $errorCode")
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
            // Child flows get a got-it button leading to the child expiry screen. Others get a
            // settings button leading to the account screen. Both pop this fragment inclusively on
            // that action.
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
            // Navigation is posted through UIThreadHandler.runOnUIThread rather than run inline.
            UIThreadHandler.runOnUIThread {
                navigateToErrorSupport(jsonData, navOptions)
            }
        } else {
            // The support text embeds the error code through the format resource.
            val supportText = String.format(
                getString(R.string.plan_detail_sync_subs_api_error_code),
                errorCode
            )
            PopupUtility.showPopup(
                requireContext(),
                getString(R.string.popup_api_error_title),
                SupportDescriptionSpannableUtil(requireContext(), mViewModel.getMcafeeSupportURL()).getDescription(
                    getString(R.string.plan_detail_sync_subs_error_desc),
                    getString(R.string.plan_detail_sync_subs_support_text),
                    supportText
                ),
                getString(R.string.errorLayoutPrimaryBtnText),
                getString(R.string.errorLayoutSecondaryBtnText),
                object : PopupUtility.OnClickListener {
                    // The retry only re-syncs for authenticated users; for others the tap just
                    // closes the popup.
                    override fun onClick() {
                        if (mViewModel.isUserAuthenticated()) {
                            checkSubscriptions()
                        }
                    }
                })
        }
    }

    /**
     * Syncs the subscription at screen start for authenticated users. Success resets the failure
     * counter and either loads plans, when a purchase is still possible, or leaves for the
     * dashboard, clearing the billing graph. "progress" is ignored. Anything else counts a
     * failure, with "1001" as the default code.
     */
    private fun checkSubscriptions() {
        mViewModel.syncSubscription().observe(viewLifecycleOwner) { bundle ->
            bundle?.let {
                when (it.getString("status", "")) {
                    "success" -> {
                        selectedIndex = 0
                        if (mViewModel.shouldPurchase()) {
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
                        selectedIndex++
                        val errorCode = it.getString("error_code", "1001")
                        handleSyncFailure(errorCode)
                    }
                }
            }
        }
    }

    /**
     * In a child flow this fragment is popped before the error screen opens.
     */
    private fun navigateToErrorSupport(jsonData: String, navOptions: NavOptions) {
        if (mAppStateManager.isChildFlow) {
            NavHostFragment.findNavController(this).popBackStack()
        }
        findNavController().navigate(
            NavigationUri.ERROR_SUPPORT.getUri(jsonData),
            navOptions
        )
    }

    /**
     * Shows the overlay and checks connectivity, then syncs before buying. Success starts the
     * purchase for productDetail, or leaves for home with the billing graph cleared when no
     * purchase is needed. Failures go through handleSyncFailure. Offline opens the no-internet
     * screen tagged "PURCHASE_SUBSCRIPTION".
     */
    private fun checkSubscriptionsBeforePurchase() {
        ProgressBarUtility.showProgress(requireContext())
        if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
            mViewModel.syncSubscription().observe(viewLifecycleOwner) { bundle ->
                when (bundle?.getString("status")) {
                    "success" -> {
                        selectedIndex = 0
                        if (mViewModel.shouldPurchase()) {
                            ProgressBarUtility.hideProgress()
                            startPurchase(productDetail!!)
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
                        selectedIndex++
                        val errorCode = bundle?.getString("error_code")
                        // A null or empty error code is reported as "1001".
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

    /**
     * Fetches and saves details for one plan, then recurses to the next entry of eligiblePlans;
     * after the last, it observes the plan list. With BASIC then ADVANCED, that is two fetches
     * followed by observePlanList. A null result shows the product error dialog, whose button
     * finishes the activity.
     */
    private fun fetchPlanDetails(plan: String) {
        val liveData = mViewModel.getPlanDetails(plan)
        liveData.observe(viewLifecycleOwner) { planDetails ->
                planDetails?.let {
                    if (mViewModel.isUserAuthenticated()) {
                        mViewModel.savePlanDetails(plan, it)
                        // Observers are removed before the next fetch, so a later emission on this
                        // LiveData does not restart the chain.
                        liveData.removeObservers(viewLifecycleOwner)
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

    /**
     * No comparison flag is used here: green for ADVANCED, red otherwise.
     */
    private fun updateUnlimitedDevices() {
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

    /**
     * show product details when connected, otherwise open the no internet screen
     * @param productDetails: product detail
     */
    private fun showProductDetails(productDetails: ProductDetail?) {
        if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
            productDetails?.let { showProductDetails(it) }
        } else {
            // Offline opens the no-internet screen tagged "PURCHASE_SUBSCRIPTION".
            findNavController().navigate(
                NavigationUri.URI_NO_INTERNET.getUri(
                    arrayOf(
                        getString(R.string.subscription_details), "PURCHASE_SUBSCRIPTION"
                    )
                )
            )
        }
    }

    /**
     * This method is used to apply privacy notice as per trial or not
     * @param isTrialUser : to know that user is trial or not
     * @param context : context of class
     */

    private fun applyPrivacyNotice(isTrialUser: Boolean, context: Context) {
        // Nothing changes when either color cannot be resolved. The notice embeds the license,
        // privacy and terms spans, and LinkMovementMethod makes them tappable.
        val lightGrayColor = context.resources?.getColor(R.color.privacy_text_color, context.theme)
        val primaryColor = context.resources?.getColor(R.color.primaryColor, context.theme)
        lightGrayColor?.let { color ->
            primaryColor?.let {
                val upgradingText =
                    Utils.upgradingText(
                        isTrialUser,
                        context,
                        color,
                        it,
                        clickableLicence,
                        clickablePrivacy,
                        clickableTermsDetails
                    )
                mBinding.privacyNotice.text = upgradingText
                mBinding.privacyNotice.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }


    /**
     * Runs once plan details are saved. On billing code 0, it stores the product list and chooses
     * the plan list: VPN plans for the VPN_UNLIMITED_OFFERING trigger, matched case-insensitively,
     * otherwise the promo-code plans. It fills the feature rows, picks the initial plan and
     * reveals the content. An empty list or any other code shows the product error dialog.
     */
    private fun observePlanList() {
        mViewModel.getPlanList().observe(viewLifecycleOwner) { bundle ->
            bundle?.let {
                val billingResponseCode = bundle.getInt("billingResponseCode", -1)
                // checking response code, 0 means the request succeeded
                if (billingResponseCode == 0) {
                    val productList: List<ProductDetail>? = bundle.getParcelableArrayList(
                        "productList"
                    )
                    productList?.let {
                        mViewModel.mProductDetailList = it
                    }
                    // check as per trigger
                    val vpnPlanList =
                        if (trigger.equals(
                                PaymentTrigger.VPN_UNLIMITED_OFFERING.source,
                                ignoreCase = true
                            )
                        ) {
                            mViewModel.getVPNPlanList(Plan.ADVANCED)
                        } else {
                            mViewModel.getPlan(mViewModel.promoCode)
                        }
                    var upgradeLayoutShown = true
                    // if product list and plan list are not empty then updating product details
                    if (productList?.isNotEmpty() == true && vpnPlanList.isNotEmpty()) {
                        // feature rows of the comparison table
                        val featureList = mViewModel.getComparePlanData().filter { it.viewType == 1 }
                        val featureListWithoutPrice = featureList.filter {
                            it.title.lowercase(Locale.ROOT) != "monthly price" &&
                                it.title.lowercase(Locale.ROOT) != "annual price"
                        }
                        // The full viewType 1 list is kept, price rows included, for
                        // updateFeatureIcons' later plan toggles.
                        comparePlanList = featureList
                        for (data in featureList) {
                            when (data.title.lowercase(Locale.ROOT)) {
                                // Titles are matched lowercased with Locale.ROOT. The device row
                                // shows the unlimited variant when the view model's advance-plan
                                // check passes, and the advanced plan's device count otherwise.
                                getString(R.string.device_protected).lowercase(Locale.ROOT) -> {
                                    if (mViewModel.isMcafeePlusAdvancePlanAvailable()) {
                                        updateUnlimitedDevices()
                                    } else {
                                        updateProtectionDevices(data.advancedPlanValue.toString())
                                    }
                                }
                                getString(R.string.secure_vpn).lowercase(Locale.ROOT) -> showSecureVpn()
                                getString(R.string.antivirus_scan).lowercase(Locale.ROOT) -> updateAntivirusScan()
                                getString(R.string.safe_browsing).lowercase(Locale.ROOT) -> updateSafeBrowsing()
                                getString(R.string.safe_web).lowercase(Locale.ROOT) -> showWifiScan()
                                getString(R.string.identity_protection).lowercase(Locale.ROOT) -> showAdvancedIdentityMonitoring()
                                getString(R.string.sub_transaction_monitoring).lowercase(Locale.ROOT) ->
                                    updateTransactionMonitoring(data.isAvailableInBasicPlan)
                                getString(R.string.sub_credit_monitoring).lowercase(Locale.ROOT) ->
                                    updateCreditMonitoring(data.isAvailableInBasicPlan)
                                getString(R.string.sub_id_restoration).lowercase(Locale.ROOT) ->
                                    updateIdRestoration(data.isAvailableInBasicPlan)
                                getString(R.string.sub_identity_theft_coverage).lowercase(Locale.ROOT) ->
                                    updateIdentityTheftCoverage(data.isAvailableInBasicPlan, data.advancedPlanValue)
                                getString(R.string.sub_personal_data_cleanup).lowercase(Locale.ROOT) ->
                                    updatePersonalDataCleanup(data.isAvailableInBasicPlan)
                                getString(R.string.sub_protection_score).lowercase(Locale.ROOT) ->
                                    updateProtectionScore(data.isAvailableInBasicPlan)
                                getString(R.string.sub_security_freeze).lowercase(Locale.ROOT) ->
                                    updateSecurityFreeze(data.isAvailableInBasicPlan)
                            }
                        }
                        if (vpnPlanList.size > 1) {
                            // 2 products available
                            if (selectedPlan == Plan.ADVANCED && !mViewModel.shouldSelectBasic()) {
                                selectedPlan = Plan.BASIC
                                updatePlanProtection(false)
                            } else {
                                selectedPlan = Plan.ADVANCED
                                showBasicPlan()
                                upgradeLayoutShown = false
                            }
                        } else {
                            // 1 product available
                            if (vpnPlanList[0].plan == Plan.ADVANCED) {
                                // for show advance plan
                                mBinding.tvPlanProtection.visibility = View.GONE
                                updatePlanTitle()
                                selectedPlanName = getString(R.string.advanced)
                                setIdentityMonitoringText()
                                loadPlanDetails(Plan.ADVANCED)
                            } else {
                                // A single non-ADVANCED plan only hides the best-seller label
                                // here.
                                upgradeLayoutShown = false
                            }
                        }
                        hideProgress(upgradeLayoutShown)
                        with(mBinding.nsvPlanFeatures) {
                            // Posted so it runs after layout, when the scroll view and its child
                            // have real heights. Any exception is only logged.
                            post {
                                try {
                                    updateScrollIndicator()
                                } catch (e: Exception) {
                                    McLog.d(
                                        "SubscriptionFragment", "Error updating scroll indicator visibility"
                                    )
                                }
                            }
                        }
                    } else {
                        showProductError()
                    }
                } else {
                    showProductError()
                }
            }
        }
    }

    /**
     * show secure vpn as per product details
     */
    private fun showSecureVpn() {
        mBinding.tvSecureVpn.visibility = View.VISIBLE
        mBinding.tvSecureVpn.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_success_green_ext1, 0, 0, 0
        )
    }

    /**
     * show product error as per not getting products
     */
    private fun showProductError() {
        // Non-cancelable; its only button runs dialogClickListener, which finishes the activity.
        McLog.d("SubscriptionFragment", "Error to get product list ")
        Utils.showDialog(requireContext(), getString(R.string.monetization_logoutErrorTitle), (getString(R.string.something_went_wrong_msg)), nText = "", cancelable = false, pListener = dialogClickListener)
    }

    /**
     * show wifi scan as per product details
     */
    private fun showWifiScan() {
        mBinding.tvWifiScan.visibility = View.VISIBLE
        mBinding.tvWifiScan.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_success_green_ext1, 0, 0, 0
        )
    }

    /**
     * After the base class adjustments, gives the discount label 10dp top and 5dp bottom margins
     * and adjusts the privacy notice with the 19dp dimension.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        mBinding.txtSpecialDiscount.adjustMarginAndPadding(
            ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
                .setBottom(resources.getDimension(R.dimen.dimen_5dp).toInt()).build()
        )
        mBinding.privacyNotice.adjustMarginAndPadding(0, R.dimen.dimen_19dp)
    }

    /**
     * Injection must come before the view model lookup, which uses the injected factory. The
     * method then reads the trigger, promo code and promo JSON, fixes eligiblePlans, and sends the
     * upsell-tap analytics.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //for dagger injection
        AndroidSupportInjection.inject(this)
        //getting instance of view model using view model factory
        mViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[PlanDetailsViewModel::class.java]

        // A missing or empty trigger leaves both trigger and accountEmail at their defaults.
        arguments?.getString("trigger")?.takeIf { it.isNotEmpty() }.let {
            it?.let {
                trigger = it
                accountEmail = trigger.replace("/", "")
            }
        }

        // A non-empty promo code argument is uppercased into the shared view model before any plan
        // list is read.
        arguments?.getString("promo_code")?.takeIf { it.isNotEmpty() }.let {
            it?.let { mViewModel.promoCode = it.uppercase() }
        }

        // Promo JSON is taken from the host activity's intent only when the PROMO_JSON extra
        // exists.
        activity?.takeIf { it.intent?.hasExtra("PROMO_JSON") == true }?.run {
            val promoJSON = intent?.getStringExtra("PROMO_JSON") ?: ""
            storePromoJson(promoJSON)
        }

        eligiblePlans = mutableListOf(
            Plan.BASIC.planName,
            Plan.ADVANCED.planName
        )


        mViewModel.sendUpSellButtonTapAnalyticsToMoE()
    }

    /**
     * Sets up the toolbar and registers a back callback tied to the view lifecycle, so it is
     * removed with the view. Both back paths pop this screen.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentNewSubscriptionsBinding.inflate(inflater)
        val toolbar = mBinding.toolbar.root

        val toolbarTitle = mBinding.root.findViewById<com.android.mcafee.widget.TextView>(R.id.toolbarTitle)
        toolbarTitle.text = getString(R.string.protection_plans)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(getString(R.string.go_back))
        toolbar.setNavigationOnClickListener { onBackButtonClick() }

        // Register the callback
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            },
        )
        return mBinding.root
    }

    /**
     * animationView must be assigned before showProgress uses it. Click listeners are set before
     * loading starts, because updatePlanPrices clicks the yearly card when prices arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        animationView = mBinding.imgLoadPage.root

        mBinding.txtRestorePurchase.setOnClickListener { onSubscribeButtonClick() }
        mBinding.textSubscribeMonth.setOnClickListener { onMonthlyOptionClick() }
        mBinding.textSubscribeYear.setOnClickListener { onYearlyOptionClick() }
        mBinding.btnUpgrade.setOnClickListener { onPurchaseClick() }

        showProgress()

        // Authenticated users sync first, which can leave the screen; others load plans directly.
        if(mViewModel.isUserAuthenticated()) {
            checkSubscriptions()
        } else{
            fetchPlanDetails(eligiblePlans.first())
        }

        mBinding.tvPlanProtection.setOnClickListener { onPlanToggleClick() }
        mBinding.tvExploreFeature.contentDescription =
            getString(R.string.explore_features_action) + getString(R.string.button_talkback)
        mBinding.tvExploreFeature.setOnClickListener { navigateToPlanDetail() }

        // Sends the first screen analytics with the initial plan's plan name, which
        // trackPlanSelection compares with the R.string.basic text.
        trackPlanSelection(selectedPlan.planName)

        // Observe lifecycle events of the current back stack entry
        val navBackStackEntry = findNavController().currentBackStackEntry
        // Watches this destination's back stack entry so a promo code set by a later screen is
        // applied on return, in onPromoCodeReceived.
        navBackStackEntry?.apply {
            val observer = LifecycleEventObserver { owner, event ->
                onPromoCodeReceived(this, this@SubscriptionFragment, owner, event)
            }
            lifecycle.addObserver(observer)
        }

        // The scroll listener is what sets isDataLoaded, through onLayoutChange.
        mBinding.nsvPlanFeatures.setOnScrollChangeListener(
            nsvPlanFeatures@ { view, x, y, oldX, oldY ->
                onLayoutChange(
                    this, view, x, y, oldX, oldY
                )
            }
        )
    }

    /**
     * Sends the initiated event with one of three tier labels: basic by plan name, otherwise by
     * the view model's advance-plan check. The length is 30 when the selected SKU's
     * subscriptionPeriod is "P1M", the ISO 8601 one-month period, and 365 for anything else,
     * including no SKU.
     */
    fun sendPurchaseTrialStartToMoE() {
        val skuDetail =
            if (isMonthly) mPlanDetail.skuMonthlyDetail else mPlanDetail.skuYearlyDetail

        mViewModel.sendPlanAnalyticsToMoE(
            eventId = PurchaseEventId.PPS_PURCHASE_INITIATED_MOE.eventId,
            tier = if (mPlanDetail.plan.planName == Plan.BASIC.planName) "Basic" else if(mViewModel.isMcafeePlusAdvancePlanAvailable()) "MCFE+Adv" else "Total Protection",
            length = if (skuDetail?.subscriptionPeriod == "P1M") 30 else 365,
        )
    }

    /**
     * Callback contract with a single method that receives the chosen Plan.
     */
    interface OnPlanSelectedListener {
        fun onPlanSelected(plan: Plan)
    }
}

/**
 * Callback contract receiving a plan label and an optional URL.
 */
interface ClickablePlanListener {
    fun clickablePlan(clickablePlan: String, clickableUrl: String?)
}
