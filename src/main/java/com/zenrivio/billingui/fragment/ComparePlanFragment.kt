/*
 * Shows a side-by-side comparison of two subscription plans, lets the user pick basic or advanced
 * and a monthly or yearly price, and restores an existing purchase. When the view is created it
 * shows a loading animation and syncs subscription state. It then fetches plan details for each
 * eligible plan key one after another, and finally loads the product list before it builds the
 * comparison adapter and reveals the page. An activity-scoped view model holds the promo code,
 * plan and product data, so selectPlan, the price buttons and the adapter all read from it.
 * Subscribe taps pass the chosen product to the legal screen. Restore queries the active purchase
 * and submits it, then retries or routes to an error screen after repeated failures.
 */
package com.zenrivio.billingui.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.billingui.PlanDetailsData
import com.zenrivio.billingui.adapter.ComparePlanAdapter
import com.zenrivio.billingui.analytics.AnalyticsUtil
import com.zenrivio.billingui.utils.Utils
import com.zenrivio.billingui.viewmodel.PlanDetailsViewModelOld
import com.zenrivio.ispsdk.PaymentTrigger
import com.zenrivio.sdk.billing.models.ProductDetail
import com.zenrivio.sdk.billing.models.Purchase
import com.zenrivio.sdk.billingui.R
import com.zenrivio.sdk.billingui.databinding.FragmentComparePlanBinding

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import unnamed.PPSAnimationUtil

/**
 * The injected fields below are filled by AndroidSupportInjection in onCreate, so none of them may
 * be read before that call.
 */
class ComparePlanFragment : BaseFragment() {
    @Inject
    internal lateinit var viewModelFactory : ViewModelProvider.Factory
    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils
    private lateinit var binding: FragmentComparePlanBinding
    private lateinit var loadingAnimation: LottieAnimationView
    private lateinit var planDetailsViewModel: PlanDetailsViewModelOld
    private lateinit var planDetail: PlanDetailsData
    /**
     * Counts consecutive sync failures. It is reset to zero on a successful sync and checked in
     * handleSyncFailure, where the fourth failure in a row goes to the error screen instead of
     * offering another retry.
     */
    private var syncRetryCount = 0
    /**
     * Holds the product behind the last monthly or yearly tap. It is null until one is tapped, and
     * in that case the cancel event reports an empty billing cycle and price.
     */
    private var selectedProductDetail: ProductDetail? = null
    /**
     * Counts consecutive restore submissions that came back FAILURE. The fourth one routes to the
     * error support screen and resets the count.
     */
    private var restoreFailureCount = 0
    /**
     * Trigger argument, passed on to analytics, to onward navigation bundles and to the payment
     * trigger lookup. It is empty when the argument is missing.
     */
    private var trigger = ""
    /**
     * Plan keys, read once from the view model in onCreate. fetchPlanDetails walks them in list
     * order.
     */
    private lateinit var eligiblePlans: List<String>
    companion object {
        // Passed to the no-internet screen when restore is tapped while offline.
        const val GET_ACTIVE_PURCHASE = "GET_ACTIVE_PURCHASE"
        // Status strings matched against the "status" value of sync results in checkSubscriptions.
        // Any other value, null included, is treated as a failure.
        const val SUCCESS = "success"
        const val FAILED = "failed"
        const val PROGRESS = "progress"
    }

    @Inject
    lateinit var mAppStateManager: AppStateManager
    @Inject
    lateinit var mProductSettings: ProductSettings
    /**
     * Built in loadPlanList once product data is ready. selectPlan and both select methods use it.
     */
    private lateinit var comparePlanAdapter: ComparePlanAdapter
    /**
     * Whether the last row was fully visible at the latest scroll state change. It stays false
     * until the list is scrolled, so the down arrow shows on first load.
     */
    private var lastItemVisible = false
    /**
     * Starts as ADVANCED. loadPlanList briefly sets it to the other value so that the select
     * methods, which do nothing when their plan is already selected, apply the full visual state.
     */
    private var selectedPlan = Plan.ADVANCED
    /**
     * The first purchase returned by the active-purchase query, kept only when its sku is a
     * product the view model offers. submitRestorePurchase reads it, including on retries from the
     * error dialog.
     */
    private var restoredPurchase: Purchase? = null
    /**
     * special onClickListener for got it dialog
     */
    private val gotItListener = { dialogInterface: DialogInterface, _: Int ->
        try {
            // Leaves the screen before dismissing the dialog. findNavController throws
            // IllegalStateException when the fragment has no navigation controller, and that case
            // is only logged.
            findNavController().popBackStack()
            dialogInterface.dismiss()
        } catch (e: IllegalStateException) {
            McLog.i("PlanDetailsFragment", "Exception: $e")
        }
    }

    private fun isLastItemVisible(): Boolean {
        val layoutManager: RecyclerView.LayoutManager? = binding.rvComparePlan.layoutManager
        val lastVisibleItemPosition: Int =
            (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        val adapter = binding.rvComparePlan.adapter
        // Treats the last item as visible when the last fully visible position reaches itemCount -
        // 1. With 5 items, position 4 gives true and 3 gives false. With no adapter the bound
        // becomes -2, so any position passes.
        return lastVisibleItemPosition >= (adapter?.itemCount ?: -1) - 1
    }

    //region Overridden Functions
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        with(binding.headerPanel) {
            // Adds top and bottom margins to the header for ChromeOS layouts; the got-it panel
            // below gets its own adjustment.
            adjustMarginAndPadding(
                this,
                ViewAdjustmentUtils.Margin.Builder()
                    .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
                    .setBottom(resources.getDimension(R.dimen.dimen_5dp).toInt())
                    .build()
            )
        }
        with(binding.gotItButtonPanel) {
            adjustMarginAndPadding(this, 0, R.dimen.dimen_19dp)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the factory below is used to build the view model.
        AndroidSupportInjection.inject(this)
        // A missing argument yields an empty string.
        trigger = arguments?.getString("trigger", "").orEmpty()
        // Scoped to the activity, so this fragment shares the instance, including its promo code
        // and cached plan data, with other fragments of the same activity.
        planDetailsViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(PlanDetailsViewModelOld::class.java)
        val promoCode = arguments?.getString("promo_code","")?:""
        if (promoCode.isNotEmpty()){
            // Promo codes are stored upper-cased, so "save10" becomes "SAVE10". An empty argument
            // leaves any code already in the view model untouched.
            planDetailsViewModel.promoCode = promoCode.uppercase()
        }
        // Promo plan JSON sent in the launching intent is stored through the view model each time
        // the fragment is created.
        if (activity?.intent?.hasExtra("PROMO_JSON") == true) {
            storePromoJson(activity?.intent?.getStringExtra("PROMO_JSON")?:"")
        }
        // Read once the view model exists; later changes to the view model's list are not seen
        // here.
        eligiblePlans = planDetailsViewModel.eligiblePurchasePlan
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentComparePlanBinding.inflate(inflater)
        val toolbar = binding.toolbar.root
        binding.root.findViewById<TextView>(R.id.toolbarTitle).text =
            getString(R.string.subscription_plans)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        // Toolbar back and system back both send the cancel event before popping, so either exit
        // is reported the same way.
        toolbar.setNavigationOnClickListener {
            sendPurchaseCancelEvent()
            findNavController().popBackStack()
        }
        // Registered against the view lifecycle, so the callback is removed when the view is
        // destroyed and added again with the next view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    sendPurchaseCancelEvent()
                    findNavController().popBackStack()
                }
            }
        )
        return binding.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The page content stays hidden until loadPlanList succeeds, and the loader runs
        // meanwhile.
        binding.comparePage.visibility = View.GONE
        loadingAnimation = binding.imgLoadPage.root
        showLoading()

        // Restore checks connectivity before querying the active purchase.
        binding.txtRestorePurchase.setOnClickListener {
            restorePurchaseIfOnline()
        }

        // Opens the promo code sheet. Its result comes back through the saved state handle
        // observed further down.
        binding.txtApplyPromo.setOnClickListener {
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_comparePlanFragment_to_promoCodeBottomSheet,
                R.id.promoCodeBottomSheet
            )
        }

        binding.textSubscribeMonth.setOnClickListener {
            // The billing cycle label comes from Utils. With no monthly product it is null and
            // sent as empty, and no navigation happens.
            val billingCycle = planDetail.skuMonthlyDetail?.let { Utils.getBillingCycle(it) }
            // Remembered so that a later cancel event can report which product was picked.
            selectedProductDetail = planDetail.skuMonthlyDetail
            planDetailsViewModel.sendPurchaseSelectionEvent(
                trigger,
                billingCycle.orEmpty(),
                planDetail.plan,
                selectedProductDetail?.price.orEmpty()
            )
            // Only navigates when the plan has a product for this period.
            selectedProductDetail?.run {
                navigateToSubscriptionLegal(this)
            }
        }

        // Same flow as the monthly button, using the yearly product.
        binding.textSubscribeYear.setOnClickListener {
            val billingCycle = planDetail.skuYearlyDetail?.let { Utils.getBillingCycle(it) }
            selectedProductDetail = planDetail.skuYearlyDetail
            planDetailsViewModel.sendPurchaseSelectionEvent(
                trigger,
                billingCycle.orEmpty(),
                planDetail.plan,
                selectedProductDetail?.price.orEmpty()
            )
            selectedProductDetail?.run {
                navigateToSubscriptionLegal(this)
            }
        }
        // The radio button and the title both select the plan.
        binding.basicRb.setOnClickListener {
            selectBasicPlan()
        }
        binding.basicTitle.setOnClickListener {
            selectBasicPlan()
        }
        binding.advancedRb.setOnClickListener {
            selectAdvancedPlan()
        }
        binding.advancedTitle.setOnClickListener {
            selectAdvancedPlan()
        }
        // Starts the load chain: sync first, then details for each plan, then the product list.
        checkSubscriptions()
        binding.rvComparePlan.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any scroll state change hides the down arrow. Only loadPlanList sets it visible
                // again.
                binding.imgDown.visibility = View.GONE
                lastItemVisible = isLastItemVisible()
            }
        })
        // Back stack entry for this screen. The promo sheet writes its result into this entry's
        // saved state handle.
        val navBackStackEntry = findNavController().currentBackStackEntry
        navBackStackEntry?.run {
            // On each resume, a pending "promo_code" result is upper-cased into the view model. It
            // is then removed so later resumes do not apply it again, and the current plan is
            // reselected so the prices reflect the code.
            lifecycle.addObserver(
                LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME && navBackStackEntry.savedStateHandle.contains(
                            "promo_code"
                        )
                    ) {
                        McLog.d("PlanDetailsFragment", "Promo Code Received:${navBackStackEntry.savedStateHandle.get<Any>("promo_code")}")
                        val promoCode = navBackStackEntry.savedStateHandle.get<String>(
                            "promo_code"
                        )
                        planDetailsViewModel.promoCode = promoCode?.uppercase()
                        navBackStackEntry.savedStateHandle.remove<String>("promo_code")
                        // Re-reads the plans with the new code and refreshes both price buttons
                        // and the adapter data.
                        selectPlan(selectedPlan)
                    }
                }
            )
        }
        // The bounce draws attention to the down arrow until a scroll hides it.
        PPSAnimationUtil.doBounceAnimation(binding.imgDown)
    }
    //endregion

    private fun navigateToSubscriptionLegal(selectedProductDetail: ProductDetail) {
        // The legal screen receives the product, the plan of the current planDetail and the
        // trigger. planDetail is the plan most recently chosen through selectPlan.
        val bundle = Bundle().apply {
            putParcelable("sku_details", selectedProductDetail)
            putParcelable("selected_plan", planDetail.plan)
            putString("trigger", trigger)
        }

        NavigationHelper.navigate(
            findNavController(),
            R.id.action_comparePlanFragment_to_SubscriptionLegalFragment,
            R.id.SubscriptionLegalFragment,
            bundle
        )
    }

    private fun sendPurchaseCancelEvent() {
        // planDetail is only set once selectPlan has run after the plans load, so leaving during
        // loading sends no cancel event.
        if (::planDetail.isInitialized) {
            // If no product has been tapped yet, the billing cycle and price go out empty.
            val billingCycle = selectedProductDetail?.let { Utils.getBillingCycle(it) }
            planDetailsViewModel.sendPurchaseCancel(
                trigger,
                billingCycle.orEmpty(),
                planDetail.plan,
                selectedProductDetail?.price.orEmpty(),
                AnalyticsUtil.getPromoCodeValue(selectedProductDetail)
            )
        }
    }

    private fun selectPlan(plan: Plan) {
        // Stores the choice first, then scans the plan list for the matching entry. If nothing
        // matches, planDetail and the buttons keep their previous values.
        selectedPlan = plan
        // The plan list depends on the current promo code, so prices change when a code is
        // applied.
        planDetailsViewModel.getPlan(planDetailsViewModel.promoCode).forEach {
            if (it.plan == selectedPlan) {
                planDetail = it
                updateMonthlyButton(it.skuMonthlyDetail)
                updateYearlyButton(it.skuYearlyDetail)
            }
        }
        // The adapter is refreshed with the view model's comparison data after the buttons are
        // updated.
        comparePlanAdapter.setPlanData(planDetailsViewModel.comparePlanData)
    }

    private fun showLoading() {
        loadingAnimation.visibility = View.VISIBLE
        // Starts the ring loader and hides the page, the reverse of showComparePage.
        PPSAnimationUtil.startAnimation(
            loadingAnimation,
            R.raw.progress_ring_loader,
            -1,
            1.0f
        )
        binding.comparePage.visibility = View.GONE
    }

    private fun showComparePage() {
        loadingAnimation.visibility = View.GONE
        PPSAnimationUtil.stopAnimation(loadingAnimation)
        binding.comparePage.visibility = View.VISIBLE
    }

    private fun selectAdvancedPlan() {
        // Does nothing when advanced is already selected. That is why loadPlanList sets
        // selectedPlan to the other value before calling this.
        if (selectedPlan != Plan.ADVANCED) {
            // The best offer badge is shown only for advanced.
            binding.textBestOffer.visibility = View.VISIBLE
            comparePlanAdapter.setPlan(7)
            binding.basicRb.isChecked = false
            binding.advancedRb.isChecked = true
            selectPlan(Plan.ADVANCED)
            binding.basicTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.primaryTextColor
                )
            )
            binding.advancedTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.primaryActionTextColor
                )
            )
            binding.advancedPlan.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.compare_plan_selected_top_bg)
            binding.basicPlan.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.transparent_color
                )
            )
            // The analytics event fires only when the selection actually changes.
            planDetailsViewModel.sendComparePlanScreenAnalytics(Plan.ADVANCED, trigger)
        }

    }

    private fun selectBasicPlan() {
        // Mirror of selectAdvancedPlan: it does nothing when basic is already selected, and it
        // hides the best offer badge instead of showing it.
        if (selectedPlan != Plan.BASIC) {
            comparePlanAdapter.setPlan(6)
            binding.advancedRb.isChecked = false
            binding.basicRb.isChecked = true
            selectPlan(Plan.BASIC)
            binding.textBestOffer.visibility = View.GONE
            binding.advancedTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.primaryTextColor
                )
            )
            binding.basicTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.primaryActionTextColor
                )
            )
            binding.basicPlan.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.compare_plan_selected_top_bg)
            binding.advancedPlan.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.transparent_color
                )
            )
            planDetailsViewModel.sendComparePlanScreenAnalytics(Plan.BASIC, trigger)
        }
    }

    private fun updateMonthlyButton(skuDetail: ProductDetail?) {
        val primaryTextColor = context?.resources?.getColor(R.color.primaryColor, context?.theme)
        val primaryColor = context?.resources?.getColor(R.color.primaryColor, context?.theme)
        val secondaryColor = context?.resources?.getColor(R.color.green_valid, context?.theme)

        // Nothing is updated when the fragment has no context or the plan has no product for this
        // period, so the button keeps its previous text.
        if (primaryTextColor != null && primaryColor != null && secondaryColor != null && skuDetail != null) {
            // With introductory pricing, the three-colour formatter receives both the price and
            // the introductory price. Otherwise the two-colour formatter receives only the price.
            val monthlyButtonText = if (Utils.isPriceIntroductory(skuDetail)) {
                Utils.formatMonthlyButtonWithIntroductoryPrice(
                    requireContext(),
                    skuDetail.price.orEmpty(),
                    skuDetail.introductoryPrice.orEmpty(),
                    primaryTextColor,
                    primaryColor,
                    secondaryColor
                )
            } else {
                Utils.formatMonthlyButton(
                    requireContext(),
                    skuDetail.price.orEmpty(),
                    primaryTextColor,
                    primaryColor
                )
            }

            binding.textSubscribeMonth.text = monthlyButtonText
        }
    }

    private fun updateYearlyButton(skuDetail: ProductDetail?) {
        val primaryTextColor = context?.resources?.getColor(R.color.primaryColor, context?.theme)
        val primaryColor = context?.resources?.getColor(R.color.primaryColor, context?.theme)
        val secondaryColor = context?.resources?.getColor(R.color.green_valid, context?.theme)

        // Same colour lookup and null guard as updateMonthlyButton. The yearly formatters also
        // receive the currency code and a micros amount alongside the formatted prices.
        if (primaryTextColor != null && primaryColor != null && secondaryColor != null && skuDetail != null) {
            val buttonText = if (Utils.isPriceIntroductory(skuDetail)) {
                Utils.formatYearlyButtonWithIntroductoryPrice(
                    requireContext(),
                    skuDetail.priceCurrencyCode,
                    skuDetail.price,
                    skuDetail.introductoryPrice,
                    skuDetail.introductoryPriceAmountMicros,
                    primaryTextColor,
                    primaryColor,
                    secondaryColor
                )
            } else {
                Utils.formatYearlyButton(
                    requireContext(),
                    skuDetail.priceCurrencyCode,
                    skuDetail.price,
                    skuDetail.originalPriceMicros,
                    primaryTextColor,
                    primaryColor
                )
            }
            binding.textSubscribeYear.text = buttonText
        }
    }

    private fun checkSubscriptions() {
        // Each call returns LiveData and adds a new observer. The retry popup in handleSyncFailure
        // calls this method again.
        val data = planDetailsViewModel.syncSubscription()
        data.observe(viewLifecycleOwner) {
            // The status is read from a Bundle. A null bundle or an unknown status falls into the
            // failure branch.
            when (it?.getString("status")) {
                SUCCESS -> {
                    // A successful sync clears the retry count.
                    syncRetryCount = 0
                    // When a purchase is still needed, plan details are fetched starting at the
                    // first eligible key. first() throws if the list is empty, so it must hold at
                    // least one key here.
                    if (planDetailsViewModel.shouldPurchase()) {
                        fetchPlanDetails(eligiblePlans.first())
                    } else {
                        ProgressBarUtility.hideProgress()
                        // Otherwise the whole billing graph is popped, inclusive, and the user
                        // lands on the home screen.
                        val navigationOptions = NavOptions.Builder().setPopUpTo(
                            R.id.billing_nav_graph, true
                        ).build()
                        HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
                            findNavController(),
                            "DEFAULT",
                            navigationOptions
                        )
                    }
                }

                // Progress updates are ignored, and the loader stays up.
                PROGRESS -> {

                }

                else -> {
                    // The count goes up before handleSyncFailure reads it. A missing or empty
                    // error_code is replaced by a fixed code.
                    loadingAnimation.visibility = View.GONE
                    syncRetryCount++
                    val errorCode = it?.getString("error_code")
                    handleSyncFailure(if (TextUtils.isEmpty(errorCode)) "1001" else errorCode.toString())
                }
            }
        }
    }

    private fun fetchPlanDetails(key: String) {
        // Observes the details for one key. On a value it saves them and removes its observer, so
        // the next key starts with a fresh observation.
        val liveData = planDetailsViewModel.getPlanDetails(key)
        liveData.observe(viewLifecycleOwner) {
            if (it != null) {
                planDetailsViewModel.savePlanDetails(key, it)
                liveData.removeObservers(viewLifecycleOwner)
                // Keys are loaded one after another. For [a, b, c] the order is a, then b, then c,
                // and only after c does the product list load.
                if (eligiblePlans.last() == key) {
                    loadPlanList()
                } else {
                    fetchPlanDetails(eligiblePlans[eligiblePlans.indexOf(key) + 1])
                }
            } else {
                // A null emission shows the load error dialog and stops the chain.
                showProductLoadError()
            }
        }
    }

    private fun submitRestorePurchase() {
        // The global progress dialog is shown here, and the submission observer below hides it
        // when an answer arrives.
        ProgressBarUtility.showProgress(requireContext())
        val restorePurchase = restoredPurchase
        if (restorePurchase != null) {
            // The product is looked up by the purchase's sku. If there is no product or no
            // restored purchase, the no-restore dialog is shown.
            val packageName = restorePurchase.sku.orEmpty()
            val prodDetail = planDetailsViewModel.getProductDetails(packageName)
            if (prodDetail != null) {
                val submitParams =
                    planDetailsViewModel.getSubmitParams(prodDetail, restorePurchase)
                // Trigger name matched case-insensitively, falling back to TRIAL_EXPIRED
                val paymentTrigger = PaymentTrigger.values().firstOrNull { it.name.equals(trigger, true) }
                    ?: PaymentTrigger.TRIAL_EXPIRED
                // The result LiveData is observed for the view lifecycle. Its status strings are
                // the upper-case "SUCCESS" and "FAILURE", unlike the lower-case sync constants.
                planDetailsViewModel.submitToISP(submitParams, paymentTrigger)
                    .observe(
                        viewLifecycleOwner
                    ) {
                        ProgressBarUtility.hideProgress()
                        when (it?.getString("status")) {
                            "SUCCESS" -> {
                                // Success resets the failure count and shows a non-cancelable
                                // dialog whose continue button opens the celebration screen. The
                                // purchase is then acknowledged through the view model.
                                restoreFailureCount = 0
                                planDetailsViewModel.sendRestorePurchaseAlreadyPurchasedPlanPopupScreenEvents(
                                    trigger
                                )
                                showRestoreSuccessDialog(
                                    requireContext(),
                                    getString(R.string.restore_purchase_title),
                                    getString(R.string.str_continue),
                                    continueClickListener
                                )
                                planDetailsViewModel.acknowledgeGCOPurchase()
                            }
                            "FAILURE" -> {
                                // error_code is read as an Int, defaulting to 0.
                                val errorCode = it?.getInt("error_code", 0)
                                // Pre-increment: failures one to three show the retry dialog. The
                                // fourth resets the count, publishes an error analytics event and
                                // goes to the error support screen.
                                if (++restoreFailureCount > 3) {
                                    restoreFailureCount = 0
                                    val apiUri = "plan_details"
                                    val apiErrorCode  = errorCode.toString()
                                    ErrorActionAnalytics(screenName = apiUri,
                                        errorCode =  apiErrorCode).publish()
                                    navigateToErrorSupport(apiErrorCode)
                                } else {
                                    val appName = Utils.getAppName(mProductSettings)
                                    val message = resources.getString(
                                        R.string.error_verify_subscription_message,
                                        appName
                                    )
                                    // The retry dialog's positive button runs
                                    // restoreClickListener, which resubmits the same
                                    // restoredPurchase.
                                    Utils.showDialog(
                                        requireContext(),
                                        getString(R.string.error_verify_subscription_title),
                                        message,
                                        getString(R.string.restore_purchase),
                                        getString(R.string.cancel),
                                        false,
                                        restoreClickListener
                                    )
                                    McLog.d("PlanDetailsFragment", "Error to get product list ")
                                }
                            }
                            else -> {
                                // Any other status, or a null bundle, is reported as nothing to
                                // restore.
                                showNoRestorePurchaseDialog()
                            }
                        }
                    }
            } else {
                showNoRestorePurchaseDialog()
            }
        } else {
            showNoRestorePurchaseDialog()
        }
    }

    private fun showRestoreLoading() {
        // Hides the restore link and disables both subscribe buttons while the active purchase
        // query runs, so a purchase cannot start meanwhile.
        binding.txtRestorePurchase.visibility = View.GONE
        binding.restoreProgressBar.visibility = View.VISIBLE

        binding.textSubscribeYear.isEnabled = false
        binding.textSubscribeMonth.isEnabled = false
    }

    private fun showRestoreIdle() {
        // Undoes showRestoreLoading. It is called on every emission of the query.
        binding.txtRestorePurchase.visibility = View.VISIBLE
        binding.restoreProgressBar.visibility = View.GONE

        binding.textSubscribeYear.isEnabled = true
        binding.textSubscribeMonth.isEnabled = true
    }

    private fun navigateToErrorSupport(apiErrorCode: String) {
        // Pops back to this screen but keeps it, so the error screen sits directly above it.
        val errorOptionMap: NavOptions =
            NavOptions.Builder().setPopUpTo(R.id.comparePlanFragment, false)
                .build()
        val errorAnalyticsSupportData = ErrorAnalyticsSupportData(
            "", "", ""
        )
            // The error screen's next step is this compare plan screen with the same trigger, and
            // its back action pops this screen, inclusive.
            ErrorSupportData(
                errorCode = apiErrorCode,
                screenTitle = getString(R.string.subscription_plans),
                primaryActionBtnText = getString(R.string.go_to_plans),
                analyticsSupportData = errorAnalyticsSupportData,
                nextScreenOfErrorScreen = NavigationUri.URI_COMPARE_PLAN_SCREEN.getUri(trigger)
                    .toString(),
                backBtnOfErrorScreenNext = NavOptions.Builder().setPopUpTo(
                    R.id.comparePlanFragment, true
                ).build()
            ).toJson().also { data ->
                findNavController().navigate(
                    NavigationUri.ERROR_SUPPORT.getUri(data),
                    errorOptionMap
                )
            }
    }

    private fun handleSyncFailure(errorDesc: String) {
        // From the fourth consecutive failure on, the user is sent to the error support screen.
        // Earlier failures show a retry popup.
        if (syncRetryCount > 3) {
            McLog.d(
                "PlanDetailsFragment", "syncSubscription failure case apiErrorCode: $errorDesc"
            )
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.planDetailsFragment, false).build()

            val errorAnalyticsSupportData = ErrorAnalyticsSupportData(
                "my_subscription_error_api_call_fail",
                "my_subscription_error_api_call_fail",
                "",
                "life_cycle",
                "setting"
            )
            // In the child flow the error screen leads to the child subscription expiry screen
            // with a got-it button. Otherwise it leads to the account screen with a settings
            // button.
            val errorDataJson = if (mAppStateManager.isChildFlow) {
                ErrorSupportData(
                    errorCode = errorDesc,
                    screenTitle = getString(R.string.plan_details),
                    primaryActionBtnText = getString(R.string.btn_text_got_it),
                    analyticsSupportData = errorAnalyticsSupportData,
                    nextScreenOfErrorScreen = NavigationUri.CHILD_SUBSCRIPTION_EXPIRE_SCREEN.getUri()
                        .toString(),
                    backBtnOfErrorScreenNext = NavOptions.Builder().setPopUpTo(
                        R.id.planDetailsFragment, true
                    ).build()
                ).toJson()
            } else {
                ErrorSupportData(
                    errorCode = errorDesc,
                    screenTitle = getString(R.string.plan_details),
                    primaryActionBtnText = getString(R.string.go_to_settings),
                    analyticsSupportData = errorAnalyticsSupportData,
                    nextScreenOfErrorScreen = NavigationUri.URI_MY_ACCOUNT_SCREEN.getUri().toString(),
                    backBtnOfErrorScreenNext = NavOptions.Builder().setPopUpTo(
                        R.id.planDetailsFragment, true
                    ).build()
                ).toJson()
            }
            // Navigation is posted to the UI thread. In the child flow the current screen is
            // popped first.
            UIThreadHandler.runOnUIThread {
                if (mAppStateManager.isChildFlow) {
                    findNavController().popBackStack()
                }
                findNavController().navigate(
                    NavigationUri.ERROR_SUPPORT.getUri(errorDataJson),
                    navOptions
                )
            }
        } else {
            // The error code is formatted into a string resource and embedded in a description
            // that carries a support link from the view model.
            val apiErrorCode =
                String.format(
                    getString(R.string.plan_detail_sync_subs_api_error_code), errorDesc
                )
            val errorDescription = SupportDescriptionSpannableUtil(
                requireContext(),
                planDetailsViewModel.mcafeeSupportURL
            ).getDescription(
                getString(R.string.plan_detail_sync_subs_error_desc),
                getString(R.string.plan_detail_sync_subs_support_text),
                apiErrorCode
            )

            PopupUtility.showPopup(
                requireContext(),
                getString(R.string.popup_api_error_title),
                errorDescription,
                getString(R.string.errorLayoutPrimaryBtnText),
                getString(R.string.errorLayoutSecondaryBtnText),
                object : PopupUtility.OnClickListener {
                    override fun onClick() {
                        // Retry restarts the sync without resetting syncRetryCount, so the next
                        // failure counts toward the limit.
                        checkSubscriptions()
                    }
                }
            )
        }
    }

    /**
     * special OnClickListener for continue on the restore success dialog
     */
    private val continueClickListener = { dialog: DialogInterface, _: Int ->
        val bundle = Bundle().apply {
            // The celebration screen is told this is a restore, along with the trigger.
            putBoolean("is_restore_purchase", true)
            putString("trigger", trigger)
        }
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_comparePlanFragment_to_purchaseCelebrationFragment,
            R.id.purchaseCelebrationFragment,
            bundle
        )
        dialog.dismiss()
    }

    private fun showRestoreSuccessDialog(
        context: Context,
        title: String, pText: String,
        pListener: (dialog: DialogInterface, which: Int) -> Unit
    ) {
        // The message is the privacy and license text with clickable spans. Nothing is shown when
        // either colour cannot be resolved.
        val textColor = context.resources?.getColor(R.color.primaryTextColor, context.theme)
        val linkTextColor = context.resources?.getColor(R.color.primaryColor, context.theme)
        if (textColor != null && linkTextColor != null) {
            val message = Utils.privacyText(
                context,
                mProductSettings,
                textColor,
                linkTextColor,
                licenseClickSpan,
                privacyClickSpan
            )
            AlertDialog.Builder(context)
                .setPositiveButton(text = pText, listener = pListener)
                .setTitle(title).setMessage(message)
                .setCancelable(false)
                .enableSpannableWithHyperLinkMsg(true).apply {
                    // The key listener returns true for BACK, consuming it, so together with
                    // setCancelable(false) only the continue button closes the dialog.
                    setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK })
                }.also {
                    it.show()
                }
        }
    }

    /** special onClickListener for restore purchase error dialog*/
    private val restoreClickListener = { dialog: DialogInterface, _: Int ->
        if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
            // Online, the stored restoredPurchase is resubmitted. Offline, the no-internet screen
            // opens with this screen's title. The dialog is dismissed either way.
            submitRestorePurchase()
        } else {
            val popUpTitle = getString(R.string.plan_details)
            findNavController().navigate(NavigationUri.URI_NO_INTERNET.getUri(popUpTitle, "SUBMIT_ISP_SDK"))
        }
        dialog.dismiss()
    }

    /**
     * Listener for plan selection in the compare plan list
     */
    private val planSelectedListener = object : OnPlanSelectedListener {
        override fun onPlanSelected(plan: Plan) {
            // Any plan other than BASIC selects advanced.
            if (plan == Plan.BASIC) {
                selectBasicPlan()
            } else {
                selectAdvancedPlan()
            }
        }
    }

    /** special onClickListener for Explore Feature Listener*/
    private val exploreFeatureListener = {
        val bundle = Bundle().apply {
            putString("trigger", trigger)
            // Reads planDetail, which selectPlan has set by the time the adapter is on screen. The
            // promo code may be null.
            putString("plan", planDetail.plan.planName)
            putString("promo_code", planDetailsViewModel.promoCode)
        }
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_comparePlanFragment_to_planDetailsFragment,
            R.id.planDetailsFragment,
            bundle
        )
    }

    /**
     * Clickable Span For PrivacyPolicy Hyperlink String
     */
    private val privacyClickSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // The URL is read from the view model at click time.
            Utils.openURL(widget, planDetailsViewModel.privacyNoticeURL)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false // this remove the underline
        }
    }

    /**
     * Clickable Span For License Agreement Hyperlink String
     */
    private val licenseClickSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // Same as the privacy span, but opens the license agreement URL.
            Utils.openURL(widget, planDetailsViewModel.licenseAgreementURL)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false // this remove the underline
        }
    }


    /**
     * Stores the promo plan details  json data into DB
     * @param promoJSON Promo Plan details JSON
     *
     */
    private fun storePromoJson(promoJSON: String) {
        planDetailsViewModel.storePromoJSON(promoJSON)
    }

    private fun restorePurchaseIfOnline() {
        // Offline taps open the no-internet screen tagged with GET_ACTIVE_PURCHASE. Online taps
        // start the restore query.
        if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
            restorePurchase()
        } else {
            val popUpTitle = getString(R.string.plan_details)
            findNavController().navigate(
                NavigationUri.URI_NO_INTERNET.getUri(
                    popUpTitle,
                    GET_ACTIVE_PURCHASE
                )
            )
        }
    }

    private fun restorePurchase() {
        // Sends the loading event and locks the buttons before querying the active purchase.
        planDetailsViewModel.sendRestoreLoadingScreenEvent(trigger)
        showRestoreLoading()
        val activePurchase = planDetailsViewModel.getActivePurchase()
        activePurchase.observe(viewLifecycleOwner) {
            // Every emission unlocks the buttons. A null emission shows no dialog at all.
            showRestoreIdle()
            if (it != null) {
                // A response code of 0 is success. A missing code defaults to -1 and goes to the
                // else branch.
                when (it.getInt("billingResponseCode", -1)) {
                    0 -> {
                        val purchaseProductList =
                            it.getParcelableArrayList<Purchase>("purchaseProductList")
                        // Only the first purchase is considered, and only when its sku is among
                        // the offered products. Otherwise old product data is cleared and the
                        // no-restore dialog is shown.
                        if (!purchaseProductList.isNullOrEmpty() && planDetailsViewModel
                                .availableProductToPurchase
                                .contains(purchaseProductList[0].sku)
                        ) {
                            restoredPurchase = purchaseProductList[0]
                            submitRestorePurchase()
                        } else {
                            planDetailsViewModel.clearOldProductData()
                            planDetailsViewModel.sendRestorePurchaseSeePlanDetailsScreenEvents(
                                trigger
                            )
                            showNoRestorePurchaseDialog()
                        }
                    }

                    else -> {
                        McLog.d("PlanDetailsFragment", "Error to get product list ")
                        planDetailsViewModel.sendRestorePurchaseSeePlanDetailsScreenEvents(
                            trigger
                        )
                        showNoRestorePurchaseDialog()
                    }
                }
            }
        }
    }

    private fun showNoRestorePurchaseDialog() {
        Utils.showDialog(requireContext(), getString(R.string.no_restore_purchase_title), resources.getString(
                R.string.no_restore_purchase_message,
                Utils.getAppName(mProductSettings)
            ), nText = "", cancelable = false)
    }

    private fun loadPlanList() {
        // Every emission, null included, ends with the purchase start event.
        val planListData = planDetailsViewModel.getPlanList()
        planListData.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.getInt("billingResponseCode", -1) == 0) {//BillingClient.BillingResponseCode.OK
                    // Products are stored in the view model before getPlan reads them, so the plan
                    // list below is built from this response.
                    val productList =
                        it.getParcelableArrayList<ProductDetail>("productList")
                    productList?.run {
                        planDetailsViewModel.setProductDetailsList(this) //store the product list
                    }
                    val planList = planDetailsViewModel.getPlan(planDetailsViewModel.promoCode)
                    // Treats a load as failed when the product list is empty or the current promo
                    // code yields no plans.
                    if (productList.isNullOrEmpty() || planList.isEmpty()) {
                        showProductLoadError()
                    } else {
                        binding.comparePage.visibility = View.VISIBLE
                        val comparePlanData = planDetailsViewModel.comparePlanData
                        // The adapter is created only here, once the data is ready.
                        comparePlanAdapter = ComparePlanAdapter(
                            comparePlanData,
                            exploreFeatureListener,
                            planSelectedListener,
                            viewAdjustmentHandler
                        )
                        binding.rvComparePlan.adapter = comparePlanAdapter
                        // With the default ADVANCED: if shouldSelectBasic is false, selectedPlan
                        // is set to BASIC so that selectAdvancedPlan passes its guard and applies
                        // the advanced state. If it is true, selectedPlan is set to ADVANCED so
                        // that selectBasicPlan runs. Any other starting value ends on basic.
                        if (selectedPlan == Plan.ADVANCED) {
                            if(!planDetailsViewModel.shouldSelectBasic()) {
                                selectedPlan = Plan.BASIC
                                selectAdvancedPlan()
                            } else {
                                selectedPlan = Plan.ADVANCED
                                selectBasicPlan()
                            }
                        } else {
                            selectedPlan = Plan.ADVANCED
                            selectBasicPlan()
                        }
                        planDetailsViewModel.sendComparePlanScreenAnalytics(Plan.ADVANCED, trigger)
                        binding.basicTitle.text = planDetailsViewModel.getPackageName(Plan.BASIC)
                        binding.advancedTitle.text =
                            planDetailsViewModel.getPackageName(Plan.ADVANCED)

                        // The down arrow shows unless a scroll has already recorded the last row
                        // as visible.
                        binding.imgDown.visibility = if (lastItemVisible) View.GONE else View.VISIBLE

                        // Stops the loader and reveals the page.
                        showComparePage()
                    }
                } else {
                    showProductLoadError()
                }
            }
            planDetailsViewModel.sendPurchaseStartEvent(trigger)
        }
    }

    private fun showProductLoadError() {
        McLog.d("PlanDetailsFragment", "Error to get product list ")
        // Non-cancelable. Its button leaves the screen through gotItListener.
        Utils.showDialog(requireContext(), getString(R.string.monetization_logoutErrorTitle), getString(R.string.something_went_wrong_msg), nText = "", cancelable = false, pListener = gotItListener)
    }

    /**
     * Implemented by planSelectedListener and passed to the adapter, so taps in the list reuse the
     * same selection logic as the radio buttons.
     */
    interface OnPlanSelectedListener {
        fun onPlanSelected(plan: Plan)
    }
}
