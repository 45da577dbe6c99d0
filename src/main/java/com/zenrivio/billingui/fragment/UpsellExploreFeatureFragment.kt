/*
 * Shows a plan-details screen where the user swipes through plans in a ViewPager2. Each page
 * change rewrites the selected plan in an activity-scoped view model and refills two lists,
 * included features and everyday benefits, from that plan's purchase response. Arguments
 * "position" and "isCurrentPlan" set the starting page and whether only the current plan is shown.
 * Injection and view-model lookup in onCreate must come before onViewCreated, which builds the
 * adapters that showPlan fills. The toolbar arrow, system back and Upgrade go to the catalog,
 * while Not Now leaves the plan flow by a route that depends on how it was entered.
 */
package com.zenrivio.billingui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.common.event.OnBoardingMoveToNextScreenEvent
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.purchase.data.PFResponse
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.widget.TextView
import com.google.android.material.tabs.TabLayoutMediator
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.billingui.adapter.EveryDayBenefitsAdapter
import com.zenrivio.billingui.adapter.IncludedFeaturesAdapter
import com.zenrivio.billingui.adapter.UpsellExploreFeaturePagerAdapter
import com.zenrivio.billingui.analytics.MonetizationScreenAnalytics
import com.zenrivio.billingui.data.UpsellPlan
import com.zenrivio.billingui.viewmodel.UpsellVIewModel
import com.zenrivio.sdk.billingui.R
import com.zenrivio.sdk.billingui.databinding.FragmentUpsellExploreFeaturesBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

/**
 * Binding and view fields are assigned in onCreateView and onViewCreated and must not be read
 * before those run.
 */
class UpsellExploreFeatureFragment :BaseFragment() {
    private lateinit var mBinding: FragmentUpsellExploreFeaturesBinding

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mAppStateManager: AppStateManager

    private lateinit var viewPagerAdapter:UpsellExploreFeaturePagerAdapter
    /**
     * Scoped to the activity, so selectedPlan written here can be read by other screens in the
     * same activity.
     */
    private lateinit var mViewModel:UpsellVIewModel
    /**
     * Nullable because these adapters exist only from onViewCreated on; before that, showPlan's
     * updates do nothing.
     */
    private var includedFeaturesAdapter: IncludedFeaturesAdapter? = null
    private var everyDayBenefitsAdapter: EveryDayBenefitsAdapter? = null
    private lateinit var mImgPageLoad: LottieAnimationView

    companion object{
        const val TAG = "UpsellExploreFeatureFragment"
    }

    /**
     * Uses the same action as navigateToCatalog, adding an "isUpgrade" flag set to true so the
     * catalog can tell an upgrade request from a plain return.
     */
    private fun navigateToUpgradeCatalog(){
        val bundle = Bundle()
        bundle.putBoolean("isUpgrade", true)
        findNavController().navigate(
            R.id.action_upsellExploreFeatureFragment_to_upsellCatalogFragment,bundle
        )
    }

    private fun navigateToCatalog(){
        findNavController().navigate(
            R.id.action_upsellExploreFeatureFragment_to_upsellCatalogFragment
        )
    }
    /**
     * Onboarding publishes a move-to-next event naming the catalog screen. A notification entry
     * goes home and pops the whole billing graph inclusive, so back cannot return into billing.
     * Any other entry pops up to and including the catalog, landing on the screen before it.
     */
    private fun exitPlanFlow() {

        if (mViewModel.isOnboardingFlow()) {
            OnBoardingMoveToNextScreenEvent(NavigationUri.URI_UPSELL_CATALOG_SCREEN.toString()).publish()
        } else {
            if (mViewModel.isNotificationFlow()) {
                val navOptionsBuilder: NavOptions.Builder = NavOptions.Builder()
                val navPopUpTo: NavOptions =
                    navOptionsBuilder.setPopUpTo(R.id.billing_nav_graph, true).build()
                HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
                    findNavController(),
                    "DEFAULT",
                    navPopUpTo
                )
            } else {
                findNavController().popBackStack(R.id.upsellCatalogFragment, true)
            }
        }

    }
    private fun updateEveryDayBenefits(){
        everyDayBenefitsAdapter?.setData(mViewModel.getEveryDayBenefitsData())

    }
    /**
     * Builds rows from the response's feature list through the view model.
     */
    private fun updateIncludedFeatures(pfResponse: PFResponse){
        includedFeaturesAdapter?.setData(mViewModel.getIncludedFeatureData(pfResponse.features))
    }
    private fun showPlan(upsellData: UpsellPlan) {
        // A plan without a purchase response leaves both lists showing what they had before.
        upsellData.pfResponse?.let{
            updateIncludedFeatures(it)
            updateEveryDayBenefits()
            // Asks for a redraw from any thread once both lists have new data.
            view?.postInvalidate()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Injection must run first because the factory used here is an injected field.
        mViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[UpsellVIewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentUpsellExploreFeaturesBinding.inflate(inflater)
        val toolbar = mBinding.toolbar.root
        // The title is found through the root, not through a typed binding field.
        val toolbarTitle = mBinding.root.findViewById<TextView>(R.id.toolbarTitle)
        toolbarTitle.text = getString(R.string.plan_details)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(
            getString(R.string.go_back)
        )
        toolbar.setNavigationOnClickListener {
            navigateToCatalog()
        }
        mBinding.btnNotNow.setOnClickListener{
            exitPlanFlow()
        }
        mBinding.btnUpgrade.setOnClickListener{
            navigateToUpgradeCatalog()
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view; because it starts
        // enabled, system back goes to the catalog instead of popping this screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateToCatalog()
                }
            })
        return mBinding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters are created before showPlan runs further down, so the first plan's lists are
        // filled.
        includedFeaturesAdapter= IncludedFeaturesAdapter(viewAdjustmentHandler)
        everyDayBenefitsAdapter = EveryDayBenefitsAdapter(viewAdjustmentHandler)
        mBinding.rvIncludedFeature.adapter = includedFeaturesAdapter
        mBinding.rvEveryDayBenefits.adapter = everyDayBenefitsAdapter
        // The arrow is hidden on the first downward scroll, e.g. scrollY 120 against oldScrollY 0.
        // Scrolling back up never shows it again, because only the end of this method makes it
        // visible.
        mBinding.nestedScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if(scrollY > oldScrollY){
                mBinding.imgDown.visibility = View.GONE
            }
        })
        mImgPageLoad = mBinding.imgLoadPage.root
        // Starts the page loader animation on the included loading view.
        PPSAnimationUtil.startAnimation(
            mImgPageLoad,
            R.raw.progress_ring_loader, -1, 1f
        )
        // The same index is used to pick the selected plan from upsellPlans and to pick the shown
        // plan from allPlans; out of range, no plan is selected. A missing "position" argument
        // falls back to the first plan.
        val position = arguments?.getInt("position") ?: 0
        McLog.d(TAG, "position from argument $position")
        mViewModel.selectedPlan = mViewModel.getUpsellPlans().getOrNull(position)
        val showCurrentPlan = arguments?.getBoolean("isCurrentPlan") ?: false
        // Showing the current plan leaves nothing to upgrade to, so both action buttons are
        // hidden.
        if (showCurrentPlan) {
            view.findViewById<Button>(R.id.btn_not_now).visibility = View.GONE
            view.findViewById<Button>(R.id.btn_upgrade).visibility = View.GONE
        }
        // In current-plan mode the list holds at most the one current plan, and a null currentPlan
        // leaves the list empty; an out-of-range position shows the first plan, if there is one.
        val allPlans = if (showCurrentPlan) {
            mViewModel.currentPlan?.let { listOf(it) } ?: emptyList()
        }else mViewModel.getUpsellPlans()
        (allPlans.getOrNull(position) ?: allPlans.firstOrNull())?.let { showPlan(it) }
        viewPagerAdapter = UpsellExploreFeaturePagerAdapter(mViewModel,allPlans,viewAdjustmentHandler)
        mBinding.viewPager.adapter = viewPagerAdapter
        // Deferred until after layout so the pager has its adapter attached. The resulting page
        // selection then replaces the earlier selectedPlan with the entry from allPlans.
        mBinding.viewPager.post{
            mBinding.viewPager.setCurrentItem(position)
            McLog.d(TAG, "current viewpager item is set to ${mBinding.viewPager.currentItem}")
        }
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                McLog.d(TAG, "onPageSelected $position")
                // The selected plan and the details are both read from allPlans.
                val data = allPlans[position]
                mViewModel.selectedPlan = data
                showPlan(allPlans[position])
                // Published on every selection, including the one caused by the deferred
                // setCurrentItem call.
                MonetizationScreenAnalytics(
                    trigger = "manual",
                    screenName = "explore_plans",
                    screenType = "details",
                    screenDetails = data.name,
                    screenCategory = "screen"
                ).publish()
            }
        })

        // Each transform re-measures the page at its exact width with unbounded height so it can
        // size to its content. It then posts a full adapter refresh to the UI thread.
        mBinding.viewPager.setPageTransformer { page, position ->
            page.measure(View.MeasureSpec.makeMeasureSpec(page.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

            UIThreadHandler.post{
                viewPagerAdapter.notifyDataSetChanged()
            }
        }
        // Current-plan mode yields at most one plan, so tabs appear only outside that mode, where
        // allPlans comes from the same upsell list the tab names read.
        if (allPlans.size> 1){
            mBinding.tabLayout.visibility = View.VISIBLE
            TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager){ tab, position ->
                val data = mViewModel.getUpsellPlans()[position]
                tab.text = data.name
            }.attach()
        }else {
            mBinding.tabLayout.visibility = View.GONE
        }
        // Shown last, after the pager and tabs are set, with a bounce animation hinting that more
        // content lies below.
        mBinding.imgDown.visibility = View.VISIBLE
        PPSAnimationUtil.doBounceAnimation(mBinding.imgDown)
    }

}
