package com.zenrivio.billingui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.CommonPhoneUtils
import com.zenrivio.billingui.PlanDetailsData
import com.zenrivio.billingui.analytics.PurchaseEventId
import com.zenrivio.billingui.viewmodel.PlanDetailsViewModel
import com.zenrivio.sdk.billing.models.ProductDetail
import com.zenrivio.sdk.billingui.R
import com.zenrivio.sdk.billingui.databinding.FragmentNewSubscriptionsBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SubscriptionFragment : BaseFragment() {
    private lateinit var eligiblePlans: List<String>
    private var selectedIndex = 0
    private lateinit var mViewModel: PlanDetailsViewModel

    private var isDataLoaded: Boolean = false

    private lateinit var mBinding: FragmentNewSubscriptionsBinding
    private lateinit var mPlanDetail: PlanDetailsData
    private lateinit var animationView: LottieAnimationView
    companion object

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mLedgerManager: LedgerManager

    @Inject
    lateinit var mProductSettings: ProductSettings

    // Declare ViewModelFactory and inject it
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private var productDetail: ProductDetail? = null

    private var isMonthly = false
    private var selectedPlan: Plan = Plan.ADVANCED
    private var accountEmail: String = ""
    private lateinit var trigger: String

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        mBinding.txtSpecialDiscount.adjustMarginAndPadding(
            ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
                .setBottom(resources.getDimension(R.dimen.dimen_5dp).toInt()).build()
        )
        mBinding.privacyNotice.adjustMarginAndPadding(0, R.dimen.dimen_19dp)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //for dagger injection
        AndroidSupportInjection.inject(this)
        //getting instance of view model using view model factory
        mViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[PlanDetailsViewModel::class.java]

        // A missing or empty "trigger" argument leaves trigger uninitialized and accountEmail
        // empty; reading trigger then throws. accountEmail is the trigger with every "/" removed.
        arguments?.getString("trigger")?.takeIf { it.isNotEmpty() }.let {
            it?.let {
                trigger = it
                accountEmail = trigger.replace("/", "")
            }
        }

        // An empty promo code is ignored; any other code is upper-cased before it reaches the
        // shared view model.
        arguments?.getString("promo_code")?.takeIf { it.isNotEmpty() }.let {
            it?.let { mViewModel.setPromoCode(it.uppercase()) }
        }

        // Only runs when the hosting activity's intent carries PROMO_JSON; a null extra value is
        // passed on as an empty string.
        activity?.takeIf { it.intent?.hasExtra("PROMO_JSON") == true }?.run {
            val promoJSON = intent?.getStringExtra("PROMO_JSON") ?: ""
            applyPromoJson(promoJSON)
        }

        // Order matters: an unauthenticated user gets details for the first entry, the basic plan.
        eligiblePlans = mutableListOf(
            Plan.BASIC.planName,
            Plan.ADVANCED.planName
        )


        mViewModel.sendUpSellButtonTapAnalyticsToMoE()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentNewSubscriptionsBinding.inflate(inflater)
        val toolbar = mBinding.toolbar.root

        val toolbarTitle = mBinding.root.findViewById<com.android.mcafee.widget.TextView>(R.id.toolbarTitle)
        toolbarTitle.text = getString(R.string.protection_plans)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(getString(R.string.go_back))
        toolbar.setNavigationOnClickListener(onBackButtonClick)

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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        animationView = mBinding.imgLoadPage.root

        mBinding.txtRestorePurchase.setOnClickListener(onSubscribeButtonClick)
        mBinding.textSubscribeMonth.setOnClickListener(onMonthlyOptionClick)
        mBinding.textSubscribeYear.setOnClickListener(onYearlyOptionClick)
        mBinding.btnUpgrade.setOnClickListener(onPurchaseClick)

        // The progress indicator stays up until the subscription check or plan fetch completes.
        showProgress()

        // Authenticated users have their existing subscription checked first; others go straight
        // to fetching the default plan.
        if(mViewModel.isUserAuthenticated()) {
            checkSubscription()
        } else{
            fetchPlanDetails(eligiblePlans.first())
        }

        mBinding.tvPlanProtection.setOnClickListener(onPlanToggleClick)
        mBinding.tvExploreFeature.contentDescription =
            getString(R.string.explore_features_action) + getString(R.string.button_talkback)
        mBinding.tvExploreFeature.setOnClickListener(exploreFeatureClickListener)

        trackPlanSelection(selectedPlan.planName)

        // Observe lifecycle events of the current back stack entry
        val navBackStackEntry = findNavController().currentBackStackEntry
        // The observer sees lifecycle events of the current back stack entry, so a promo code
        // handed back by another destination is picked up when this entry resumes.
        navBackStackEntry?.apply {
            val observer = LifecycleEventObserver { _, event ->
                onPromoCodeReceived(this, event)
            }
            lifecycle.addObserver(observer)
        }

        mBinding.nsvPlanFeatures.setOnScrollChangeListener(
            nsvPlanFeatures@ { view, x, y, oldX, oldY ->
                onLayoutChange(
                    view, x, y, oldX, oldY
                )
            }
        )
    }

    fun sendPurchaseTrialStartToMoE() {
        // Requires mPlanDetail to be loaded; reading it earlier throws. The SKU follows the
        // monthly or yearly toggle.
        val skuDetail =
            if (isMonthly) mPlanDetail.skuMonthlyDetail else mPlanDetail.skuYearlyDetail

        mViewModel.sendPlanAnalyticsToMoE(
            eventId = PurchaseEventId.PPS_PURCHASE_INITIATED_MOE.eventId,
            currentPlan = if (mPlanDetail.plan.planName == Plan.BASIC.planName) "Basic" else if(mViewModel.isMcafeePlusAdvancePlanAvailable()) "MCFE+Adv" else "Total Protection",
            purchaseDurationDays = if (skuDetail?.subscriptionPeriod == "P1M") 30 else 365,
        )
    }

    interface OnPlanSelectedListener {
        fun onPlanSelected(plan: Plan)
    }
}
