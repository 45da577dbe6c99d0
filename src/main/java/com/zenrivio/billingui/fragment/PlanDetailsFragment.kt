/*
 * Loads the purchasable plans and shows them as swipeable pages with monthly and yearly price
 * buttons; it also runs a restore flow for a purchase the store already holds. On view creation it
 * syncs the subscription through the activity-scoped view model. On success it either leaves for
 * the home screen or fetches each eligible plan's details in turn, then loads the product list,
 * builds the pager and fades the content in. The page change callback and onPlanDetailsLoaded keep
 * planDetail, planName and the buttons in step with the selected page. Restore reads the active
 * purchase, matches it to a product on offer and passes it to submitToISP, then shows a continue
 * dialog on success or retries and routes to an error screen on failure. When offline, it opens
 * the no-internet screen with a tag, and observeNoInternetResult reruns the tagged step once that
 * screen reports the network is back.
 */
package com.zenrivio.billingui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.PopupUtility
import com.android.mcafee.util.ProgressBarUtility
import com.android.mcafee.util.SupportDescriptionSpannableUtil
import com.android.mcafee.widget.AlertDialog
import com.android.mcafee.widget.TextView
import com.google.android.material.tabs.TabLayoutMediator
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.billingui.PlanDetailsData
import com.zenrivio.billingui.adapter.EveryDayBenefitsAdapter
import com.zenrivio.billingui.adapter.IncludedFeaturesAdapter
import com.zenrivio.billingui.adapter.PlanDetailsViewPagerAdapter
import com.zenrivio.billingui.analytics.AnalyticsUtil
import com.zenrivio.billingui.analytics.MonetizationScreenAnalytics
import com.zenrivio.billingui.utils.Utils
import com.zenrivio.billingui.viewmodel.PlanDetailsViewModelOld
import com.zenrivio.ispsdk.PaymentTrigger
import com.zenrivio.sdk.billing.models.ProductDetail
import com.zenrivio.sdk.billing.models.Purchase
import com.zenrivio.sdk.billingui.R
import com.zenrivio.sdk.billingui.databinding.FragmentPlanDetailsBinding
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import unnamed.PPSAnimationUtil

@Suppress("SameParameterValue")
class PlanDetailsFragment : BaseFragment() {
    companion object {
        private const val TAG = "PlanDetailsFragment"

        /**
         * Tags sent to the no-internet screen; it hands the same tag back as EXTRA_DATA, and
         * observeNoInternetResult uses it to pick the step to rerun.
         */
        const val GET_SUBSCRIPTION_LIST = "GET_SUBSCRIPTION_LIST"
        const val GET_ACTIVE_PURCHASE = "GET_ACTIVE_PURCHASE"
        const val SUBMIT_ISP_SDK = "SUBMIT_ISP_SDK"

        /**
         * Values compared with the status entry of the subscription sync result.
         */
        const val SUCCESS = "success"
        const val FAILED = "failed"
        const val PROGRESS = "progress"
    }
    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mProductSettings: ProductSettings

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    private lateinit var binding: FragmentPlanDetailsBinding
    private lateinit var viewModel: PlanDetailsViewModelOld

    private var trigger = ""
    private lateinit var eligiblePlans : List<String>
    internal var planName = Plan.BASIC.planName

    /**
     * The plan currently on screen, set only by onPlanDetailsLoaded; sendCancelAnalytics checks
     * isInitialized before reading it because Back can be pressed before any plan loads.
     */
    private lateinit var planDetail: PlanDetailsData
    private var selectedProductDetail: ProductDetail? = null
    /**
     * Set by checkActivePurchase to the first purchase the store returns, when its sku is on
     * offer; submitPurchaseToIsp and its retries resubmit this same purchase.
     */
    private var restoredPurchase : Purchase? = null
    /**
     * Consecutive sync failures, reset only by a successful sync; showSyncError switches from a
     * retry popup to the error screen once the count exceeds 3, i.e. on the fourth failure in a
     * row.
     */
    private var syncFailureCount = 0
    /**
     * Consecutive restore submission failures; a success resets it to 0, and so does the fourth
     * failure in a row, which also routes to the error screen.
     */
    private var restoreFailureCount = 0

    private var includedFeaturesAdapter: IncludedFeaturesAdapter? = null
    private var everyDayBenefitsAdapter: EveryDayBenefitsAdapter? = null

    /**
     * Fade duration in milliseconds used by revealContent for both the content and the loader.
     */
    private var animationDuration = 700
    private lateinit var imgPageLoad: LottieAnimationView

    internal var pagerAdapter: PlanDetailsViewPagerAdapter?= null

    //EULA URl's
    private var privacyUrl: String = ""
    private var licenseUrl: String = ""

    /**
     * Positive button of the restore-success dialog: opens the celebration screen with
     * is_restore_purchase set and the current trigger.
     */
    private val continueClickListener = { dialog : DialogInterface, _: Int ->
        val bundle = Bundle()
        bundle.putBoolean("is_restore_purchase", true)
        bundle.putString("trigger", trigger)
        NavigationHelper.navigate(findNavController(),
                R.id.action_planDetailsFragment_to_purchaseCelebrationFragment,
                R.id.purchaseCelebrationFragment, bundle)

        dialog.dismiss()
    }

    /**
     * Button of the product-load error dialog, so a failed load leaves this screen instead of
     * showing an empty page.
     */
    private val wrongGotItClickListener = { dialog : DialogInterface, _: Int ->
        findNavController().popBackStack()

        dialog.dismiss()
    }

    /**
     * Retry button of the restore-failure dialog: resubmits the same restoredPurchase when online;
     * otherwise it opens the no-internet screen tagged SUBMIT_ISP_SDK so the submit reruns once
     * the network is back.
     */
    private val restoreClickListener = { dialog: DialogInterface, _: Int ->
        if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
            submitPurchaseToIsp()
        } else {
            // Falls back to the app name when the fragment has no activity.
            val title = activity?.resources?.getString(R.string.plan_details)
                ?: Utils.getAppName(mProductSettings)
            findNavController().navigate(NavigationUri.URI_NO_INTERNET.getUri(arrayOf(title,
                SUBMIT_ISP_SDK)))
        }

        dialog.dismiss()
    }

    /**
     * Link spans that Utils.privacyText places into the restore dialog message; they open the view
     * model's URLs and are drawn without an underline.
     */
    private val privacySpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            openUrl(view, viewModel.privacyNoticeURL)
        }

        override fun updateDrawState(tp: TextPaint) {
            super.updateDrawState(tp)
            tp.isUnderlineText = false
        }
    }

    private val licenseSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            openUrl(view, viewModel.licenseAgreementURL)
        }

        override fun updateDrawState(tp: TextPaint) {
            super.updateDrawState(tp)
            tp.isUnderlineText = false
        }
    }

    /**
     * A blank URL is ignored; because the activity is started from the application context,
     * Android requires FLAG_ACTIVITY_NEW_TASK.
     */
    private fun openUrl(view: View, url: String){
        if(url.isNotBlank()){
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            view.context.applicationContext.startActivity(intent)
        }
    }
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        binding.tvTitle1.adjustMarginAndPadding(
            ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
                .setBottom(resources.getDimension(R.dimen.dimen_5dp)
                    .toInt()).build()
        )
        binding.planDetailCtaParent.adjustMarginAndPadding(marginTopDimen = R.dimen.dimen_19dp)
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.tv_title1, R.id.tv_title2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Scoped to the activity, so promoCode, saved plan details and the product list live as
        // long as the activity and are shared with its other screens.
        viewModel = ViewModelProvider(requireActivity(),
                viewModelFactory).get(PlanDetailsViewModelOld::class.java)
        arguments?.let {
            if (it.containsKey("plan")){
                // planName later chooses the preselected pager page; without the argument it stays
                // the basic plan's name.
                planName = requireArguments().getString("plan", "")
            }
            if (it.containsKey("trigger")){
                trigger = requireArguments().getString("trigger", "")
            }
            if (it.containsKey("promo_code")) {
                arguments?.getString("promo_code")?.let {
                    // Stored upper-cased with Locale.ROOT so the result does not depend on the
                    // device language, e.g. spring becomes SPRING.
                    viewModel.promoCode = it.uppercase(Locale.ROOT)
                }
            }

            // The PROMO_JSON extra comes from the activity intent, but is read only when this
            // fragment has arguments, since this check sits inside arguments?.let.
            val isPromoJSON = activity?.intent?.hasExtra("PROMO_JSON") ?: false
            if (isPromoJSON){
                val strPromoJSON = activity?.intent?.getStringExtra("PROMO_JSON") ?: ""
                storePromoJson(strPromoJSON)
            }
        }

        // Read once here; fetchPlanDetails walks this list in order and needs it non-empty,
        // because first() throws on an empty list.
        eligiblePlans = viewModel.eligiblePurchasePlan
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentPlanDetailsBinding.inflate(inflater)

        val toolbar = binding.toolbar.root
        binding.root.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.plan_details)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        toolbar.setNavigationOnClickListener {
            sendCancelAnalytics()
            findNavController().popBackStack()
        }

        // Keeps the latest non-null EULA URLs; a null emission leaves the previous values.
        viewModel.eula.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                licenseUrl = it.licenseUrl
                privacyUrl = it.privacyUrl
            }
        })

        // System Back mirrors the toolbar arrow by sending cancel analytics and then popping;
        // because the callback is tied to viewLifecycleOwner, it is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    sendCancelAnalytics()
                    findNavController().popBackStack()
                }
            })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isConnected = commonPhoneUtils.isConnectedToInternet(requireContext())

        // The adapters are recreated with each view and are filled later by updateFeatures and
        // updateBenefits.
        includedFeaturesAdapter = IncludedFeaturesAdapter(viewAdjustmentHandler)
        everyDayBenefitsAdapter = EveryDayBenefitsAdapter(viewAdjustmentHandler)

        binding.rvIncludedFeature.adapter = includedFeaturesAdapter
        binding.rvEveryDayBenefits.adapter = everyDayBenefitsAdapter

        // The down-arrow hint hides on the first downward scroll; loadPlanList makes it visible
        // again when a plan list loads.
        binding.nestedScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view1: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (scrollY > oldScrollY) {
                binding.imgDown.setVisibility(View.GONE)
            }
        })

        // Each price button opens the legal screen for its own SKU; when the plan has no SKU for
        // that billing period, the click does nothing.
        binding.txtSubscribeMonth.setOnClickListener {
            planDetail.skuMonthlyDetail?.let {
                navigateToLegal(it)
            }
        }

        binding.txtPurchase.setOnClickListener {
            checkConnectionAndRestore()
        }

        binding.txtSubscribeYear.setOnClickListener {
            planDetail.skuYearlyDetail?.let {
                navigateToLegal(it)
            }
        }

        imgPageLoad = binding.imgLoadPage.root
        // Starts the page loader, which stays visible until revealContent fades it out or a result
        // branch hides it.
        PPSAnimationUtil.startAnimation(imgPageLoad, R.raw.progress_ring_loader, -1, 1f)

        // Offline, the sync is not attempted; the no-internet screen returns GET_SUBSCRIPTION_LIST
        // so observeNoInternetResult can start the sync later.
        if (isConnected) {
            checkSubscriptionStatus()
        } else {
            val title = getString(R.string.plan_details)
            findNavController().navigate(NavigationUri.URI_NO_INTERNET.getUri(arrayOf(title, GET_SUBSCRIPTION_LIST)))
        }

        // Registered on every view creation, so the result bundle is picked up when this entry is
        // back on top after the no-internet screen.
        observeNoInternetResult()

        PPSAnimationUtil.doBounceAnimation(binding.imgDown)

        val monetizationScreenAnalytics = MonetizationScreenAnalytics(trigger = trigger, engagementInteractive = 0, screenName = "plan_details", screenType = "details", screenDetails = "plan_details", screenCategory = "screen")

        monetizationScreenAnalytics.publish()
    }

    /**
     * Passes the chosen SKU, the current plan and the trigger to the legal screen.
     */
    private fun navigateToLegal(productDetail: ProductDetail) {
        val bundle = Bundle()
        bundle.putParcelable("sku_details", productDetail)
        bundle.putParcelable("selected_plan", planDetail.plan)
        bundle.putString("trigger", trigger)
        NavigationHelper.navigate(findNavController(),
                R.id.action_planDetailsFragment_to_SubscriptionLegalFragment,
                R.id.SubscriptionLegalFragment, bundle)
    }

    /**
     * Runs only after a plan has loaded; billing cycle and price fall back to empty strings while
     * selectedProductDetail is null.
     */
    private fun sendCancelAnalytics() {
        if (this::planDetail.isInitialized) {
            val billingCycle = selectedProductDetail?.let { Utils.getBillingCycle(it) } ?: ""
            viewModel.sendPurchaseCancel(trigger,
                    billingCycle, planDetail.plan, selectedProductDetail?.price ?: "",
                AnalyticsUtil.getPromoCodeValue(selectedProductDetail))
        }
    }

    /**
     * The content fades from 0 to 1 while the loader fades to 0 over the same animationDuration;
     * the loader is set to GONE only when its fade ends, and setListener(null) clears any listener
     * left on the content's animator.
     */
    private fun revealContent() {
        binding.nestedScroll.apply {
            alpha = 0f
            visibility = View.VISIBLE
            animate().alpha(1.toFloat()).setDuration(animationDuration.toLong())
                .setListener(null)
        }

        binding.llButton.visibility = View.VISIBLE

        imgPageLoad.animate().alpha(0.toFloat()).setDuration(animationDuration.toLong())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    imgPageLoad.visibility = View.GONE
                }
            })
    }

    /**
     * Builds a non-cancelable dialog whose message carries the license and privacy spans; the key
     * listener returns true for Back, consuming it, so only the positive button closes the dialog.
     */
    private fun showAlertDialog(
        context: Context,
        title: String,
        pText: String,
        pListener: (DialogInterface, Int) -> Unit
    ) {
        context.resources?.let {
            val monetizationColor = it.getColor(R.color.primaryTextColor, context.theme)
            val linkColor = it.getColor(R.color.primaryColor, context.theme)

            val message = Utils.privacyText(context, mProductSettings, monetizationColor,
                linkColor, licenseSpan, privacySpan)

            val builder = AlertDialog.Builder(context)
                .setPositiveButton(pText, pListener)
                .setTitle(title)
                .setMessage(message).setCancelable(false)
                .enableSpannableWithHyperLinkMsg(true)

            builder.setOnKeyListener { _, i: Int, event: KeyEvent? -> i == KeyEvent.KEYCODE_BACK }

            builder.show()
        }
    }

    /**
     * Shows the no-restore message with the app name inserted and no negative button.
     */
    private fun showNoRestoreDialog() {
        Utils.showDialog(requireContext(), getString(R.string.no_restore_purchase_title), resources.getString(R.string.no_restore_purchase_message,
                        Utils.getAppName(mProductSettings)), nText = "")
    }

    /**
     * Replaces the restore button with a progress bar and disables both price buttons while the
     * restore query runs; hideRestoreProgress undoes each of these changes.
     */
    private fun showRestoreProgress() {
        binding.txtPurchase.visibility = View.GONE
        binding.restoreProgressBar.visibility = View.VISIBLE
        binding.txtSubscribeYear.isEnabled = false
        binding.txtSubscribeMonth.isEnabled = false
    }

    /**
     * The caller has already incremented syncFailureCount. With a count of 1 to 3, a popup offers
     * a retry that reruns checkSubscriptionStatus; at 4 or more, the error-support screen opens,
     * and its action leads to the account screen and pops this fragment.
     */
    private fun showSyncError(errorCode: String) {
        if (syncFailureCount > 3) {
            McLog.d(TAG, "syncSubscription failure case " + "apiErrorCode: " +
                errorCode)
            // Navigate to Error2Support screen
            val options = NavOptions.Builder()
                .setPopUpTo(R.id.planDetailsFragment, false).build()

            val errorActionStrings = ErrorAnalyticsSupportData("my_subscription_error_api_call_fail",
                "my_subscription_error_api_call_fail", "",
                "life_cycle", "setting")
            val errorSupportData = ErrorSupportData(errorCode, getString(R.string.plan_details),
                getString(R.string.go_to_settings), errorActionStrings,
                NavigationUri.URI_MY_ACCOUNT_SCREEN.getUri().toString(),
                NavOptions.Builder().setPopUpTo(R.id.planDetailsFragment, true).build())
            UIThreadHandler.runOnUIThread {
                findNavController().navigate(NavigationUri.ERROR_SUPPORT.getUri(errorSupportData.toJson()), options)
            }
        } else {
                val apiErrorDescription = String.format(getString(R.string.plan_detail_sync_subs_api_error_code), errorCode)
                //show pop up
                PopupUtility.showPopup(requireContext(),
                    getString(R.string.popup_api_error_title),
                    SupportDescriptionSpannableUtil(requireContext(), viewModel.mcafeeSupportURL)
                        .getDescription(
                            getString(R.string.plan_detail_sync_subs_error_desc),
                            getString(R.string.plan_detail_sync_subs_support_text),
                            apiErrorDescription),
                    getString(R.string.errorLayoutPrimaryBtnText),
                    getString(R.string.errorLayoutSecondaryBtnText),
                    object : PopupUtility.OnClickListener {
                        override fun onClick() {
                            checkSubscriptionStatus()
                        }
                    }
                )
        }
    }

    private fun storePromoJson(promoJSON : String){
        viewModel.storePromoJSON(promoJSON)
    }

    /**
     * Needs restoredPurchase and a product detail for its sku; if either is missing, the flow ends
     * in the no-restore dialog.
     */
    private fun submitPurchaseToIsp() {
        ProgressBarUtility.showProgress(requireContext())
        // The progress indicator is shown first; the two fallback branches below hide it
        // before showing the no-restore dialog.
        if (restoredPurchase != null) {
            val productDetails = viewModel.getProductDetails(restoredPurchase?.sku?: "")
            if (productDetails!= null) {
                val data = viewModel.getSubmitParams(productDetails,
                    restoredPurchase!!)

                // Matches the trigger against PaymentTrigger names ignoring case, e.g.
                // trial_expired matches TRIAL_EXPIRED; an unmatched or empty trigger falls back to
                // TRIAL_EXPIRED.
                val paymentTrigger = PaymentTrigger.values()
                    .firstOrNull { it.name.equals(trigger, true) }?: PaymentTrigger.TRIAL_EXPIRED

                // The observer hides the spinner before reading the result; a null bundle, or a
                // status other than SUCCESS or FAILURE, falls through to the no-restore dialog.
                viewModel.submitToISP(data, paymentTrigger).observe(viewLifecycleOwner, {
                    ProgressBarUtility.hideProgress()

                    val billingCycle = Utils.getBillingCycle(productDetails)
                    it?.let {
                        when (it.getString("status")) {
                            "SUCCESS" -> {
                                // Reports the stored promo code when the view model says this SKU
                                // came from that promo; otherwise it reports the promo value
                                // derived from the product detail.
                                val promoCode = if (viewModel.isSKUProvidedByPromo(planDetail.plan, viewModel.promoCode, productDetails.sku)) viewModel.promoCode ?: "" else
                                    AnalyticsUtil.getPromoCodeValue(productDetails)
                                viewModel.sendPurchaseRestoreEvent(
                                    trigger, "success",
                                    billingCycle, planDetail.plan,
                                    Utils.getPrice(productDetails)?:"",
                                    "success", promoCode)
                                restoreFailureCount = 0

                                viewModel.sendRestorePurchaseAlreadyPurchasedPlanPopupScreenEvents(trigger)
                                showAlertDialog(requireContext(),
                                    getString(R.string.restore_purchase_title),
                                    getString(R.string.str_continue),
                                    continueClickListener)
                                // The purchase is acknowledged only after a successful submit,
                                // once the dialog is showing.
                                viewModel.acknowledgeGCOPurchase()
                                return@observe
                            }
                            "FAILURE" -> {
                                // A missing error_code defaults to 1001 and a missing error_msg to
                                // an empty string.
                                val errorCode =
                                    it.getInt("error_code",
                                        1001)
                                val errMsg =
                                    it.getString("error_msg",
                                        "")
                                val promoCode = if (viewModel.isSKUProvidedByPromo(planDetail.plan, viewModel.promoCode, productDetails.sku)) viewModel.promoCode ?: "" else
                                    AnalyticsUtil.getPromoCodeValue(productDetails)
                                viewModel.sendPurchaseRestoreEvent(
                                    trigger, "failure",
                                    billingCycle, planDetail.plan, Utils.getPrice(productDetails)
                                    ?:"", errMsg, promoCode
                                )

                                // Failures one to three show the retry dialog; the fourth
                                // publishes an error action, resets the count to 0 and opens the
                                // error screen, whose action reopens plan details with the current
                                // trigger and planName.
                                restoreFailureCount++
                                if (restoreFailureCount > 3) {
                                    restoreFailureCount = 0
                                    val errorCodeString = errorCode.toString()
                                    ErrorActionAnalytics("",
                                        "plan_details", errorCodeString, "",
                                        "",
                                        errorMessage = "").publish()
                                    navigateToPlanDetailsError(errorCodeString)
                                    return@observe
                                }

                                // Show Error popup
                                val message = resources.getString(R.string.error_verify_subscription_message,
                                    Utils.getAppName(mProductSettings))
                                Utils.showDialog(requireContext(),
                                    getString(R.string.error_verify_subscription_title), message,
                                    getString(R.string.restore_purchase),
                                    getString(R.string.cancel), false, restoreClickListener)
                                McLog.d(TAG, "Error to get product list ")
                                return@observe
                            }
                        }
                    }

                    showNoRestoreDialog()
                })
            } else {
                ProgressBarUtility.hideProgress()
                showNoRestoreDialog()
            }
        } else {
            ProgressBarUtility.hideProgress()
            showNoRestoreDialog()
        }
    }

    /**
     * The best-offer badge depends on the yearly SKU: it is visible for the advanced plan, hidden
     * for other plans, and left unchanged when the plan has no yearly SKU.
     */
    private fun updatePriceButtons() {
        planDetail.skuMonthlyDetail?.let { detail ->
            updateMonthlyButton(detail)
        }

        planDetail.skuYearlyDetail?.let {
            updateYearlyButton(it)

            if (planDetail.plan == Plan.ADVANCED) {
                binding.txtBestOffer.visibility = View.VISIBLE
            } else {
                binding.txtBestOffer.visibility = View.GONE
            }
        }
    }

    private fun updateBenefits() {
        everyDayBenefitsAdapter?.setData(viewModel.getEveryDayBenefitsData())
    }

    private fun updateFeatures() {
        includedFeaturesAdapter?.setData(viewModel.getIncludedFeatureData(planDetail.plan))
    }

    /**
     * Internal so that the page change callback can call it; it stores the plan that click
     * handlers and analytics read, refreshes buttons, features and benefits, and requests a redraw
     * of the root view.
     */
    internal fun onPlanDetailsLoaded(planDetail: PlanDetailsData) {
        this.planDetail = planDetail
        viewModel.sendScreenAnalytics(planDetail, trigger)
        updatePriceButtons()
        updateFeatures()
        updateBenefits()
        view?.postInvalidate()
    }

    /**
     * Every call shows the loader and hides the content again, so the popup's retry starts from a
     * loading state; each call attaches a new observer to the LiveData the view model returns.
     */
    private fun checkSubscriptionStatus() {
        imgPageLoad.visibility = View.VISIBLE
        binding.nestedScroll.visibility = View.GONE
        binding.llButton.visibility = View.GONE

        val data = viewModel.syncSubscription()

        data.observe(viewLifecycleOwner, Observer{
            it?.let {
                // A missing status reads as an empty string and, like failed, takes the else
                // branch.
                when (it.getString("status", "")) {
                    SUCCESS -> {
                        syncFailureCount = 0

                        // When no purchase is needed, the user is sent home and the whole billing
                        // graph is popped; otherwise plan details are fetched starting with the
                        // first eligible plan.
                        if (viewModel.shouldPurchase()) {
                            fetchPlanDetails(eligiblePlans.first())
                        } else {
                            ProgressBarUtility.hideProgress()
                            val options = NavOptions.Builder().setPopUpTo(R.id.billing_nav_graph, true).build()

                            HomeScreenNavigationHelper(mAppStateManager)
                                .navigateToHomeScreen(findNavController(), "DEFAULT", options)
                        }
                    }

                    PROGRESS -> {
                        // still syncing, wait for the final status
                    }

                    else -> {
                        imgPageLoad.visibility = View.GONE

                        syncFailureCount++
                        val errorCode = it.getString("error_code", "1001")
                        var sErrorCode = "1001"

                        if (!TextUtils.isEmpty(errorCode)) {
                            sErrorCode = errorCode
                        }
                        showSyncError(sErrorCode.toString())
                    }
                }
            }
        })
    }

    /**
     * Fetches details one plan at a time: each result is saved, the observers are removed so a
     * later emission cannot restart the chain, and the next plan is requested; after the last
     * plan, loadPlanList runs. For [A, B] the order is A, then B, then the plan list.
     */
    private fun fetchPlanDetails(plan: String) {
        val planDetailsLiveData = viewModel.getPlanDetails(plan)
        planDetailsLiveData.observe(viewLifecycleOwner, Observer{
            viewModel.savePlanDetails(plan, it)
            planDetailsLiveData.removeObservers(viewLifecycleOwner)
            if (eligiblePlans.last() == plan) {
                loadPlanList()
            } else {
                val curPlanIndex = eligiblePlans.indexOf(plan)
                fetchPlanDetails(eligiblePlans[curPlanIndex+1])
            }
        })
    }

    /**
     * Queries the store for active purchases; a non-zero or missing billingResponseCode counts as
     * a failure and is reported with the store's message.
     */
    private fun checkActivePurchase() {
        viewModel.sendRestoreLoadingScreenEvent(trigger)
        showRestoreProgress()

        viewModel.getActivePurchase().observe(viewLifecycleOwner, Observer {
            hideRestoreProgress()
            val billingResponseCode = it?.getInt("billingResponseCode",
                    -1)
            if (billingResponseCode != 0) {
                val message = Utils.getPurchaseErrorMessage(billingResponseCode)
                // This reads planDetail, so the restore path expects a plan to have loaded first.
                viewModel.sendPurchaseRestoreEvent(trigger, "failure", "", planDetail.plan, resultReason = "google_sdk_failure " + message, promoCode = "")

                McLog.d(TAG, "Error to get product list ")
                viewModel.sendRestorePurchaseSeePlanDetailsScreenEvents(trigger)
                val message1 = resources.getString(R.string.no_restore_purchase_message,
                    Utils.getAppName(mProductSettings))
                Utils.showDialog(requireContext(), getString(R.string.no_restore_purchase_title), message1, nText = "")
                return@Observer
            }

            @Suppress("UNCHECKED_CAST") val purchaseList =
                    it?.getParcelableArrayList<Purchase>("purchaseProductList")
            // Only the first returned purchase is considered, and only when its sku is among the
            // products on offer.
            if (!purchaseList.isNullOrEmpty() && viewModel.availableProductToPurchase.contains(purchaseList[0].sku)) {
                restoredPurchase = purchaseList[0]
                submitPurchaseToIsp()
            } else {
                // When nothing can be restored, the view model's old product data is cleared
                // before the no-restore dialog appears.
                viewModel.clearOldProductData()

                viewModel.sendRestorePurchaseSeePlanDetailsScreenEvents(trigger)
                val message = resources.getString(R.string.no_restore_purchase_message,
                    Utils.getAppName(mProductSettings))
                Utils.showDialog(requireContext(), getString(R.string.no_restore_purchase_title), message, nText = "")
            }
        })
    }

    /**
     * Hides the content again so that a reload shows only the loader, which this observer hides on
     * any result.
     */
    private fun loadPlanList() {
        binding.nestedScroll.visibility = View.GONE
        binding.llButton.visibility = View.GONE

        val data = viewModel.getPlanList()
        data.observe(viewLifecycleOwner, Observer {
            imgPageLoad.visibility = View.GONE
            it?.let {
                // A billingResponseCode of 0 marks a usable product list; any other value, or a
                // missing key, shows the load error.
                if (it.getInt("billingResponseCode", -1) == 0) {
                    @Suppress("UNCHECKED_CAST")
                    val productList = it.getParcelableArrayList<ProductDetail>("productList")
                    if (productList != null) viewModel.setProductDetailsList(productList)

                    // A trigger equal to the VPN unlimited offering source, in any letter case,
                    // takes its list from getVPNPlanList with the advanced plan; any other trigger
                    // uses the promo-aware plan list.
                    val planDetailsList: List<PlanDetailsData> = if (trigger.equals(PaymentTrigger.VPN_UNLIMITED_OFFERING.source, true)) {
                        viewModel.getVPNPlanList(Plan.ADVANCED)
                    } else {
                        viewModel.getPlan(viewModel.promoCode)
                    }

                    // If either list is empty, the flow ends in a non-cancelable error dialog
                    // whose button pops this screen.
                    if (productList.isNullOrEmpty() || planDetailsList.isNullOrEmpty()) {
                        showProductLoadError()
                        return@Observer
                    }

                    // The first plan is loaded right away so the buttons show prices before any
                    // page is selected; selecting another page reloads through the callback.
                    onPlanDetailsLoaded(planDetailsList[0])

                    revealContent()
                    // getPlanData maps planName to the page to preselect, and the arrow is set to
                    // that page before the adapter is attached.
                    var selectedPlanIndex = viewModel.getPlanData(planDetailsList, planName)
                    pagerAdapter = PlanDetailsViewPagerAdapter(planDetailsList, viewAdjustmentHandler)
                    pagerAdapter!!.setArrowPosition(selectedPlanIndex)
                    binding.viewPager.adapter = pagerAdapter
                    binding.viewPager.registerOnPageChangeCallback(
                            SubscriptionPageChangeCallback(this@PlanDetailsFragment, planDetailsList))
                    // Each transform call re-measures the page at its exact width with unbounded
                    // height, then posts an adapter refresh to the UI thread.
                    binding.viewPager.setPageTransformer { page, position ->
                        page.measure(View.MeasureSpec.makeMeasureSpec(page.width,
                                View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                        UIThreadHandler.post {
                            pagerAdapter?.notifyDataSetChanged()
                        }
                    }

                    // Tabs appear only when there is more than one plan, labelled by packageName;
                    // moving currentItem to a different page fires onPageSelected, which reloads
                    // that plan. With one plan, the pager stays on page 0.
                    if (planDetailsList.size > 1) {
                        binding.tabLayout.visibility = View.VISIBLE
                        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                            tab.text = planDetailsList[position].packageName
                        }.attach()

                        binding.viewPager.currentItem = selectedPlanIndex
                    } else {
                        binding.tabLayout.visibility = View.GONE
                    }

                    binding.imgDown.visibility = View.VISIBLE
                } else {
                    showProductLoadError()
                }
            }
        })
    }

    private fun showProductLoadError() {
        McLog.d(TAG, "Error to get product list ")
        Utils.showDialog(requireContext(), getString(R.string.monetization_logoutErrorTitle), getString(R.string.something_went_wrong_msg), nText = "", cancelable = false, pListener = wrongGotItClickListener)
    }

    /**
     * The no-internet screen writes its result bundle into this entry's saved state. A bundle
     * without NET_AVAILABLE set to true, or with an empty or unknown tag, does nothing.
     */
    private fun observeNoInternetResult() {
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Bundle>("NO_INTERNET_BUNDLE")
            ?.observe(viewLifecycleOwner, Observer { bundle ->
                if (bundle != null && bundle.getBoolean("NET_AVAILABLE", false)) {
                    val extraData = bundle.getString("EXTRA_DATA", "")

                    // The key is removed once consumed, because the LiveData keeps its last value
                    // and would otherwise rerun the step when observed again.
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Bundle>("NO_INTERNET_BUNDLE")

                    if (!TextUtils.isEmpty(extraData)) {
                        when (extraData) {
                            GET_SUBSCRIPTION_LIST -> {
                                checkSubscriptionStatus()
                            }

                            GET_ACTIVE_PURCHASE -> {
                                checkActivePurchase()
                            }

                            SUBMIT_ISP_SDK -> {
                                submitPurchaseToIsp()
                            }
                        }
                    }
                }
            })
    }

    private fun hideRestoreProgress() {
        binding.txtPurchase.visibility = View.VISIBLE
        binding.restoreProgressBar.visibility = View.GONE
        binding.txtSubscribeYear.isEnabled = true
        binding.txtSubscribeMonth.isEnabled = true
    }


    /**
     * Colors are resolved from the context; without a context the method returns and leaves the
     * old text. An introductory price switches to the format showing both prices, and a null price
     * becomes an empty string.
     */
    private fun updateMonthlyButton(productDetail: ProductDetail) {
        val monetizationColor = context?.resources?.getColor(R.color.primaryColor, context?.theme)
        val linkTextColor = context?.resources?.getColor(R.color.primaryColor, context?.theme)
        val introTextColor = context?.resources?.getColor(R.color.green_valid, context?.theme)
        if (monetizationColor == null || linkTextColor == null || introTextColor == null) {
            return
        }

        val builder: SpannableStringBuilder =
                if (Utils.isPriceIntroductory(productDetail)) {
                    Utils.formatMonthlyButtonWithIntroductoryPrice(requireContext(),
                            productDetail.price?:"",
                            productDetail.introductoryPrice?:"",
                            monetizationColor, linkTextColor, introTextColor)
                } else {
                    Utils.formatMonthlyButton(requireContext(),
                            productDetail.price?:"",
                            monetizationColor, linkTextColor)
                }

        binding.txtSubscribeMonth.text = builder
    }

    /**
     * Works like the monthly button, but also returns when productDetail is null and passes the
     * currency code and micros amounts to the formatter.
     */
    private fun updateYearlyButton(productDetail: ProductDetail?) {
        val monetizationColor = context?.resources?.getColor(R.color.primaryColor, context?.theme)
        val linkTextColor = context?.resources?.getColor(R.color.primaryColor, context?.theme)
        val introTextColor = context?.resources?.getColor(R.color.green_valid, context?.theme)
        if (monetizationColor == null || linkTextColor == null || introTextColor == null || productDetail == null) {
            return
        }

        val builder: SpannableStringBuilder =
                if (Utils.isPriceIntroductory(productDetail)) {
                    Utils.formatYearlyButtonWithIntroductoryPrice(requireContext(),
                            productDetail.priceCurrencyCode,
                            productDetail.price,
                            productDetail.introductoryPrice,
                            productDetail.introductoryPriceAmountMicros, monetizationColor,
                            linkTextColor, introTextColor)
                } else {
                    Utils.formatYearlyButton(requireContext(), productDetail.priceCurrencyCode,
                            productDetail.price, productDetail.originalPriceMicros, monetizationColor, linkTextColor)
                }

        binding.txtSubscribeYear.text = builder
    }

    /**
     * The error screen's action URI reopens plan details with the current trigger and planName,
     * and pops this fragment so the reopened screen starts fresh.
     */
    private fun navigateToPlanDetailsError(apiErrorCode: String) {
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.planDetailsFragment, false).build()

        val errorActionStrings = ErrorAnalyticsSupportData("", "",
            "")
        val errorSupportData = ErrorSupportData(
            apiErrorCode, getString(R.string.plan_details),
            getString(R.string.go_to_plan_details), errorActionStrings,
            NavigationUri.URI_PLAN_DETAIL_SCREEN.getUri(
                arrayOf(trigger, planName)
            ).toString(),
            NavOptions.Builder().setPopUpTo(R.id.planDetailsFragment, true)
                .build()
        )

        findNavController().navigate(NavigationUri.ERROR_SUPPORT.getUri(errorSupportData.toJson()), options)
    }

    /**
     * Restore needs the network; when offline, the no-internet screen carries GET_ACTIVE_PURCHASE
     * so the restore query reruns once the network is back.
     */
    private fun checkConnectionAndRestore() {
        if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
            checkActivePurchase()
        } else {
            val title = getString(R.string.plan_details)
            findNavController().navigate(NavigationUri.URI_NO_INTERNET.getUri(arrayOf(title, GET_ACTIVE_PURCHASE)))
        }
    }
}

/**
 * Observer that forwards every change to the wrapped function.
 */
class FunctionObserver<T>(private val function: Function1<T?, Unit>) : Observer<T?>, FunctionAdapter {
    override fun onChanged(p0: T?) {
        function(p0)
    }
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers are equal when they hold the same function, so LiveData can find a registered
     * observer through a different wrapper of that function; hashCode uses the same delegate to
     * stay consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

/**
 * Custom implementation of OnPageChangeCallback to receive the callback on page change.
 */
class SubscriptionPageChangeCallback(val planDetailFragment:PlanDetailsFragment, private val planDetails:List<PlanDetailsData>): ViewPager2.OnPageChangeCallback() {
    /**
     * Requires pagerAdapter to be set before this callback is registered, as loadPlanList does;
     * each selection updates planName, moves the arrow to the page and reloads that page's plan
     * through onPlanDetailsLoaded.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        planDetailFragment.planName = planDetails[position].plan.planName

        planDetailFragment.pagerAdapter!!.setArrowPosition(position)

        planDetailFragment.onPlanDetailsLoaded(planDetails[position])
    }
}
