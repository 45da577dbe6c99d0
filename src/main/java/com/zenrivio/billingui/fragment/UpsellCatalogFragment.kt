/*
 * Shows a paged catalog of plans the user can move to, and starts an upgrade from the current plan
 * to the one on screen. When the view is created it either runs a chain of async steps or skips
 * the fetch when opened from the explore screen. The chain is SDK init if needed, then the plan
 * list, then the source plan's details, then each offered plan's details one at a time. In that
 * skip case it goes straight to upgrading or to drawing the catalog from data already held. Plan
 * data and the selection live in a view model scoped to the activity, so they outlast this
 * fragment and are shared with fragments of that activity. Failures branch three ways: onboarding,
 * notification and normal in-app flows each leave the screen differently.
 */
package com.zenrivio.billingui.fragment

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.common.event.LaunchPostEulaServicesEvent
import com.android.mcafee.common.event.OnBoardingMoveToNextScreenEvent
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.PopupUtility
import com.android.mcafee.util.StringUtils
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.TextView
import com.zenrivio.android.debug.McLog
import com.zenrivio.billingui.adapter.UpsellCatalogViewPagerUpdater
import com.zenrivio.billingui.analytics.MonetizationScreenAnalytics
import com.zenrivio.billingui.data.UpsellPlan
import com.zenrivio.billingui.utils.Utils
import com.zenrivio.billingui.viewmodel.UpsellVIewModel
import com.zenrivio.ispsdk.common.model.Plan
import com.zenrivio.ispsdk.iap.model.PlanResponse
import com.zenrivio.sdk.billingui.R
import com.zenrivio.sdk.billingui.databinding.FragmentUpsellCatalogBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

class UpsellCatalogFragment : BaseFragment() {
    companion object {
        const val TAG = "UpsellCatalogFragment"
        /**
         * These flow names are sent to the OTP screen and come back in its "flow" result, which
         * decides whether the catalog fetch or the upgrade is resumed.
         */
        private const val UPGRADE_FLOW = "upgrade"
        private const val CATALOG_FLOW = "catalog"
        /**
         * Saved-state key set on the previous back stack entry when the plan list comes back
         * empty, so that screen can react after this one is popped.
         */
        private const val PLAN_FETCH_ERROR_KEY = "UPGRADE_ERROR"

    }

    /**
     * Assigned in onCreateView. The other view fields below are also set there, except
     * imgPageLoad, which is set in onViewCreated before any loading state is shown.
     */
    private lateinit var binding: FragmentUpsellCatalogBinding
    private lateinit var btnNotNow: Button
    private lateinit var btnUpgrade: Button
    private lateinit var viewPager: ViewPager2
    private lateinit var txtCurrentPlan: TextView
    private lateinit var viewModel: UpsellVIewModel
    /**
     * Created only in updateCatalogUI. The page-change callback and restorePagerPosition touch it,
     * so they depend on that method having run.
     */
    private lateinit var pagerAdapter: UpsellCatalogViewPagerUpdater

    private lateinit var imgPageLoad: LottieAnimationView
    private lateinit var imgNext: ImageView
    private lateinit var imgPrev: ImageView

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory


    @Inject
    lateinit var mAppStateManager: AppStateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Scoped to the activity rather than this fragment, so the selected plan and fetched plans
        // survive navigation to the explore, OTP and dialog screens and back.
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[UpsellVIewModel::class.java]
        // Hands the launch arguments to the view model before any view work, ahead of the later
        // flow checks.
        arguments?.let { viewModel.updateFlow(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentUpsellCatalogBinding.inflate(inflater)

        //setup toolbar
        val toolbar= binding.toolbar.root
        binding.root.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.catalog_page_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription=getString(R.string.go_back)
        toolbar.setNavigationOnClickListener { onBackArrowClick(it) }

        // Bound to viewLifecycleOwner, so the callback is removed with the view. System back then
        // takes the same goBack path as the toolbar arrow and the Not now button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        })

        btnNotNow = binding.btnNotNow
        btnNotNow.setOnClickListener { onNotNowClick(it) }

        btnUpgrade = binding.btnUpgrade
        btnUpgrade.setOnClickListener { onUpgradeClick(it) }

        txtCurrentPlan = binding.textTitle
        txtCurrentPlan.isClickable=true
        // LinkMovementMethod is what lets the ClickableSpan on the plan name in
        // buildCurrentPlanText receive taps.
        txtCurrentPlan.movementMethod=LinkMovementMethod.getInstance()

        viewPager = binding.viewPagerPlans
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            // Fires once the adapter is attached and on each swipe or arrow tap; this is where the
            // selected plan follows the visible page.
            override fun onPageSelected(position: Int) {
                McLog.d(TAG,"onPageSelected ${position}")
                imgPrev.visibility = if (position == 0) View.GONE else View.VISIBLE
                // Arrows hide at the ends. With 3 plans, position 0 hides prev and position 2
                // hides next.
                imgNext.visibility = if (position == viewModel.getUpsellPlans().size - 1) View.GONE else View.VISIBLE
                val upsellPlan=viewModel.getUpsellPlans()[position]
                viewModel.selectedPlan=upsellPlan
                // The adapter update is deferred to a later pass of the message loop rather than
                // done inside the pager's own page-change dispatch.
                viewPager.post {
                    pagerAdapter.currentItem = position
                    pagerAdapter.notifyDataSetChanged()
                }

                MonetizationScreenAnalytics(trigger = "manual", engagementInteractive = 0, screenName = "subscribe_advance_plan", screenType = "details", screenDetails = upsellPlan.name, screenCategory = "screen").publish()
            }
        })

        val textInfo = binding.textInfo
        // The string resource is a format string; bindPrivacyText fills its placeholder with the
        // privacy URL.
        bindPrivacyText(textInfo, getString(R.string.upsell_extra_info))

        imgNext=binding.imgNext
        imgNext.setOnClickListener { onNextClick(it) }
        imgPrev=binding.imgPrev
        imgPrev.setOnClickListener { onPrevClick(it) }


        binding.planExploreFeatureParent.setOnClickListener { onExploreFeatureClick(it) }

        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imgPageLoad = binding.imgLoadPage.root
        // Three entry paths. Without "fromexplore" a full fetch runs. With it, "isUpgrade" decides
        // between upgrading at once and redrawing from the plans already in the view model.
        if(shouldFetchPlan()){
            showLoading()
            // Cleared before a fresh fetch because the activity-scoped model may still hold plans
            // from an earlier visit.
            viewModel.clearData()
            if(viewModel.isISPSDKInitialized()){
                fetchPlans()
            }else{
                initSdk()
            }

        }else if(isUpgradeFlow()){
            upgradePlan()
        }else{
            updateCatalogUI()
        }

    }
    /**
     * Reverses showLoading: stops the loader animation and shows the catalog and buttons again.
     */
    private fun showContent(){
        imgPageLoad.visibility=View.GONE
        PPSAnimationUtil.stopAnimation(imgPageLoad)
        binding.catalogPage.visibility=View.VISIBLE
        binding.buttonContainer.visibility=View.VISIBLE
    }

    private fun initSdk(){
        viewModel.initializeSDK()
            .observe(viewLifecycleOwner) { result ->
                handleSdkInitResult(result)
            }
    }

    private fun handleSdkInitResult(result: Bundle?) {
        // A null bundle or a missing "status" key both count as failure, since only an explicit
        // true passes.
        val success = result?.getBoolean("status") == true
        if (success) {
            fetchPlans()
        } else {
            showErrorScreen()
        }
    }


    private fun bindPrivacyText(tvDesc: TextView, desc: String) {


        // desc must hold one format placeholder for the URL; the result is then turned into a
        // spannable with the link.
        val text = String.format(desc, viewModel.getPrivacyUrl())
        tvDesc.setLinkTextColor(
            resources.getColor(R.color.primaryActionTextColor, context?.theme)
        )
        // A transparent highlight hides the colored flash on a tapped link.
        tvDesc.highlightColor = Color.TRANSPARENT
        tvDesc.text = StringUtils.getSpannableStringWithUrl(requireContext(), text)
        tvDesc.movementMethod = LinkMovementMethod.getInstance()

    }

    private fun showErrorScreen(){
        if(viewModel.isOnboardingFlow()){
            goBack()
        }else{

            // Keeps the catalog under the error screen. The options built into the error data pop
            // the catalog inclusively when the user retries, so the retry does not stack a second
            // catalog.
            val navOption = NavOptions.Builder().setPopUpTo(R.id.upsellCatalogFragment, false).build()

            val errorDataJsonString = ErrorSupportData(
                "",
                getString(R.string.subscription_plans),
                getString(R.string.go_to_plans),
                ErrorAnalyticsSupportData("", "", ""),
                NavigationUri.URI_UPSELL_CATALOG_SCREEN.getUri("upsell").toString(),
                NavOptions.Builder().setPopUpTo(R.id.upsellCatalogFragment, true).build()
            ).toJson()

            findNavController().navigate(
                NavigationUri.ERROR_SUPPORT.getUri(errorDataJsonString),
                navOption
            )
        }
    }

    /**
     * Three exits. Onboarding marks its state and asks the onboarding host to advance. A
     * notification launch goes home after dropping the whole billing graph. Otherwise it simply
     * pops back.
     */
    private fun goBack(){
        if(viewModel.isOnboardingFlow()){
            viewModel.updateOnboardingStates()
            Command.publish(
                OnBoardingMoveToNextScreenEvent(
                    NavigationUri.URI_UPSELL_CATALOG_SCREEN.toString()
                )
            )
        }else{
            if (viewModel.isNotificationFlow()){
                val popUpOptions = NavOptions.Builder().setPopUpTo(R.id.billing_nav_graph, true).build()
                val homeNavigationHelper = HomeScreenNavigationHelper(mAppStateManager)
                homeNavigationHelper.navigateToHomeScreen(
                    findNavController(),
                    "DEFAULT",
                    popUpOptions
                )
            }else{
                findNavController().popBackStack()

            }
        }

    }

    /**
     * The result observer is registered on the current back stack entry before the OTP screen is
     * launched, so the "otpresponse" bundle written there on return is seen. A missing "flow"
     * defaults to an empty string and matches neither branch.
     */
    private fun navigateToOtp(flow: String) {
        val navController = findNavController()
        navController.currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Bundle>("otpresponse")
            ?.observe(viewLifecycleOwner) { bundle ->
                McLog.d(TAG, " navigateTOOPTScreen result")
                bundle?.let {
                    McLog.d(TAG, "bundle $it")
                    val result = bundle.getString("flow", "")
                    if (result == CATALOG_FLOW) {
                        showLoading()
                        fetchPlans()
                    } else if (result == UPGRADE_FLOW) {
                        upgradePlan()
                    }
                }

            }
        context?.let {
            val navOption = NavOptions.Builder().build()
            // The OTP screen is reached through a broadcast intent built by NavigationHelper, not
            // through this fragment's NavController.
            val navUri = NavigationUri.SEND_PHONE_OTP.getUri(flow)
            val intent = NavigationHelper.getIntent(it, navUri, navOption)
            it.sendBroadcast(intent)
        }
    }


    private fun onBackArrowClick(view: View){
        McLog.d(TAG, "onclicked on back arrow")
        goBack()
    }


    private fun onNotNowClick(view: View){
        goBack()
    }
    private fun onUpgradeClick(view: View){
        upgradePlan()
    }

    private fun onNextClick(view: View){
        // Only moves the pager; onPageSelected then updates the selected plan, the arrows and the
        // adapter.
        viewPager.setCurrentItem(viewPager.currentItem+1)
    }

    private fun onPrevClick(view: View){
        viewPager.setCurrentItem(viewPager.currentItem-1)
    }
    private fun onExploreFeatureClick(view: View){
        McLog.d(TAG, "Explore new feature")
        val bundle=Bundle()
        // The visible page index lets the explore screen open on the same plan.
        bundle.putInt("position",viewPager.currentItem)
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_upsellCatalogFragment_to_upsellExploreFeatureFragment,
            R.id.upsellExploreFeatureFragment,
            bundle
        )
    }

    private fun shouldFetchPlan(): Boolean {
        // A missing argument or missing arguments bundle both mean a full fetch is needed.
        val fromExplore = arguments?.getBoolean("fromexplore") ?: false
        McLog.d(TAG, "shouldFetchPlan() fromExplore=$fromExplore")
        return !fromExplore
    }
    private fun isUpgradeFlow(): Boolean {
        val isUpgradeFlow = arguments?.getBoolean("isUpgrade") ?: false
        McLog.d(TAG, "shouldFetchPlan() fromExplore=$isUpgradeFlow")
        return isUpgradeFlow
    }

    /**
     * isInitialError is passed as the inclusive flag when the popup is dismissed. With true the
     * catalog itself is removed too; with false the stack returns to the catalog.
     */
    private fun showErrorPopup(
        @StringRes title: Int,
        @StringRes description: Int,
        isInitialError: Boolean
    ) {
        showContent()
        PopupUtility.showPopup(
            requireContext(),
            getString(title),
            getString(description),
            getString(R.string.btn_text_dismiss),
            null,
            object : PopupUtility.OnClickListener {
                override fun onClick() {
                    findNavController().popBackStack(R.id.upsellCatalogFragment, isInitialError)
                }
            }
        )
    }

    /**
     * Tapping the current plan name opens the current-plan dialog. The draw state turns off the
     * span's own underline; buildCurrentPlanText adds a separate UnderlineSpan.
     */
    private val clickablePlan=object :ClickableSpan(){
        override fun onClick(widget: View) {

            NavigationHelper.navigate(
                findNavController(),
                R.id.action_upsellCatalogFragment_to_currentPlanDialogFragment,
                R.id.currentPlanDialogFragment

            )

        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText=false
        }

    }

    /**
     * Hides the catalog and buttons and loops the progress animation until showContent is called.
     */
    private fun showLoading(){

        imgPageLoad.visibility=View.VISIBLE
        PPSAnimationUtil.startAnimation(
            imgPageLoad,
            R.raw.progress_ring_loader,
            ValueAnimator.INFINITE,
            1F
        )
        binding.catalogPage.visibility=View.GONE
        binding.buttonContainer.visibility=View.GONE

    }


    private fun updateCatalogUI(){
        // An absent current plan yields an empty name, so only the label is shown.
        val currentPlan=viewModel.currentPlan
        val currentPlanName=currentPlan?.name?:""
        txtCurrentPlan.text = buildCurrentPlanText(currentPlanName)
        val sortedPlanList=viewModel.getUpsellPlans()
        // With more than one plan, right padding plus no clipping lets the next page peek in.
        // Keeping two pages offscreen keeps those neighbours laid out.
        if (sortedPlanList.size>1){

            viewPager.clipChildren = false
            viewPager.clipToPadding = false
            viewPager.offscreenPageLimit = 2

            viewPager.setPadding(
                0,0,
                viewPager.resources.getDimensionPixelSize(R.dimen.dimen_50dp)
                        ,0
            );
        }else{
            viewPager.setPadding(
                0,0,
                viewPager.resources.getDimensionPixelSize(R.dimen.dimen_20dp)
                ,0
            );

        }
        // Adds a fixed gap between neighbouring pages.
        val pageMarginPx = viewPager.resources.getDimensionPixelSize(R.dimen.common_dp_20dp)

        viewPager.setPageTransformer(
            MarginPageTransformer(
                pageMarginPx

            )
        )
        // Shown by default; onPageSelected hides it again on the last page.
        imgNext.visibility=View.VISIBLE



        // Keeps a selection made earlier, for example before a trip to the explore screen;
        // otherwise the first plan is picked. first() requires at least one plan in the list.
        if(viewModel.selectedPlan==null){
            val plan=sortedPlanList.first()
            viewModel.selectedPlan=plan
        }


        pagerAdapter = UpsellCatalogViewPagerUpdater(
            viewModel.getUpsellPlans()
        ) { plan ->
            viewModel.selectedPlan = plan
        }

        // Finds the page of the selected plan by planId; the current plan's id is only logged.
        val index=sortedPlanList.indexOfFirst {
            val currentPlanId=viewModel.currentPlan?.planId
            val planId=it.planId
            McLog.d(TAG,"currentplan=${currentPlanId} plan id = $planId  selectedID:${viewModel.selectedPlan?.planId}")
            it.planId ==viewModel.selectedPlan?.planId

        }
        pagerAdapter.currentItem = index
        viewPager.adapter = pagerAdapter

        McLog.d(TAG, "setting viewpager currentItem to ${pagerAdapter.currentItem}")

        // Posted so the page is set after the newly attached adapter has been laid out; this also
        // triggers onPageSelected for that page.
        viewPager.post { restorePagerPosition() };

    }
    private fun restorePagerPosition() {
        viewPager.setCurrentItem(pagerAdapter.currentItem)
    }
    private fun upgradePlan(){

        showLoading()
        // The source is the user's current plan and the target is the plan on screen. Both ids are
        // needed before the upgrade call, so the method returns early when either is null.
        val sourceId =viewModel.currentPlan?.planId
        val targetId =viewModel.selectedPlan?.planId

        McLog.d(
            TAG, "upgradePlan() " +
                    "source=${viewModel.currentPlan} " +
                    "target=${viewModel.selectedPlan} " +
                    "sourceId=${sourceId} targetId=${targetId}"
        )
        if (sourceId == null || targetId == null)
            return

        val isUpsellViaExplorePlanFeature =
            arguments?.getBoolean("fromexplore") ?: false
        // Records whether this upgrade began on the explore screen.
        viewModel.isUpgradeFromExplore = isUpsellViaExplorePlanFeature
        viewModel.upgrade(sourceId, targetId)
            .observe(viewLifecycleOwner) { status ->
                onUpgradeResult(status)
            }

    }

    /**
     * Runs on every emitted status. Content is shown first, so the popup or the next navigation
     * does not sit over the loader.
     */
    private fun onUpgradeResult(status: UpsellVIewModel.Status?) {
        showContent()
        when (status) {
            UpsellVIewModel.Status.SUCCESS -> {
                showPurchaseCelebration()
            }

            UpsellVIewModel.Status.ERROR_INVALID_TOKEN -> {
                // After OTP verification the "upgrade" flow calls upgradePlan again with the same
                // selection held in the view model.
                navigateToOtp(UPGRADE_FLOW)
            }

            else -> {
                McLog.e(TAG, "Error in upgrading")
                val errorTitle = R.string.upgrade_error_title
                val errorDesc = R.string.upgrade_error
                showErrorPopup(errorTitle, errorDesc, false)
                MonetizationScreenAnalytics(trigger = "manual", engagementInteractive = 0, screenName = "upgrade_error", screenType = "details", screenDetails = "upgrade_error", screenCategory = "screen").publish()
            }
        }

    }

    /**
     * Builds the label, a space and the plan name. With a 13-character label, the base span covers
     * 0 to 14 and the name gets bold, underline and the click span. If either color cannot be
     * resolved because there is no context, an empty builder is returned.
     */
    private fun buildCurrentPlanText(currentPlan:String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val baseText =getString(R.string.upsell_catalog_current_plan)+ " "
        val colorPrimaryTextColor = context?.resources?.getColor(R.color.primaryTextColor, context?.theme)
        val colorPrimaryColor=context?.resources?.getColor(R.color.primaryColor, context?.theme)

        if(colorPrimaryTextColor!=null && colorPrimaryColor!=null){

            builder.append(Utils.spanText(colorPrimaryTextColor,0, baseText.length, baseText))

            val item2=Utils.spanWithHyperLinkText(colorPrimaryColor,0,currentPlan.length,currentPlan,clickablePlan)
            item2.setSpan(StyleSpan(Typeface.BOLD), 0, currentPlan.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            item2.setSpan(UnderlineSpan(), 0, currentPlan.length,SPAN_EXCLUSIVE_EXCLUSIVE)

            builder.append(item2)
        }

        return builder
    }

    /**
     * Plans are fetched strictly one after another: the next request starts only from the previous
     * one's observer. An exhausted iterator does nothing.
     */
    private fun fetchNextPlanDetails(plansIterator: Iterator<Plan>) {
        McLog.d(TAG, "fetchPlanDetals()")
        if (plansIterator.hasNext()) {
            val plan = plansIterator.next()
            viewModel.fetchPlanDetails(plan)
                .observe(viewLifecycleOwner) { upsellPlan ->
                    onPlanDetailsFetched(plansIterator, upsellPlan)
                }
        }
    }

    /**
     * With 3 plans this runs three times and builds the UI only after the third. A null result at
     * any step stops the chain and shows the error screen; plans saved up to then stay in the view
     * model.
     */
    private fun onPlanDetailsFetched(
        plansIterator: Iterator<Plan>,
        upsellPlan: UpsellPlan?
    ) {
        McLog.d(TAG, "fetchPlanDetals() observer() upsellPlan=$upsellPlan")
        if (upsellPlan != null) {
            viewModel.saveUpsellPlan(upsellPlan)
            if (plansIterator.hasNext()) {
                fetchNextPlanDetails(plansIterator)
            } else {
                updateCatalogUI()
                showContent()
            }
        } else {
            McLog.e(TAG, "Error in fetching plan details")
            showErrorScreen()
        }
    }

    private fun fetchPlans() {
        viewModel.fetchPlans()
            .observe(viewLifecycleOwner) { result ->
                val (status, response) = result
                // The emitted value is destructured into a status and a response, and
                // onPlansFetched branches on both.
                onPlansFetched(status, response)
            }
    }

    private fun onPlansFetched(
        status: UpsellVIewModel.Status?,
        response: PlanResponse?
    ) {
        // A response with no plans counts as a no-plans case. No response is treated as a fetch
        // failure and is split on whether the token was invalid.
        if (response != null) {
            if (response.plans.isNullOrEmpty()) {
                showNoPlansError()
            } else {
                fetchSourcePlanDetails(response)
            }
        } else {
            if (status == UpsellVIewModel.Status.ERROR_INVALID_TOKEN) {
                navigateToOtp(CATALOG_FLOW)
            } else {
                goBack()
            }
            McLog.e(TAG, "Error in fetching plan ")
        }

    }

    /**
     * The current plan's details are fetched before the offered plans, so the catalog label can
     * name it.
     */
    private fun fetchSourcePlanDetails(planResponse: PlanResponse) {
        McLog.d(TAG, "fetchSourcePlanDetails")
        val sourcePlan = planResponse.sourcePlan
        if (sourcePlan != null) {
            viewModel.fetchSourcePlanDetails(sourcePlan)
                .observe(viewLifecycleOwner) { upsellPlan ->
                    onSourcePlanFetched(planResponse, upsellPlan)
                }
        } else {
            showErrorScreen()
        }
    }

    private fun onSourcePlanFetched(
        planResponse: PlanResponse,
        upsellPlan: UpsellPlan?
    ) {
        if (upsellPlan != null) {
            // Set before the offered plans load; plans was already checked non-empty in
            // onPlansFetched.
            viewModel.currentPlan = upsellPlan
            planResponse.plans?.let {
                fetchNextPlanDetails(it.iterator())
            }
        } else {
            McLog.e(TAG, "Failed to fetch source plan details")
            showErrorScreen()
        }
    }

    /**
     * Onboarding moves on silently. A notification launch shows a popup that also removes the
     * catalog on dismiss. The normal flow flags the previous screen and pops back.
     */
    private fun showNoPlansError() {
        if (viewModel.isOnboardingFlow()) {
            goBack()
        } else {
            if (viewModel.isNotificationFlow()) {
                showErrorPopup(
                    R.string.upgrade_error_title,
                    R.string.upgrade_error_no_plan,
                    true
                )
            } else {
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    PLAN_FETCH_ERROR_KEY,
                    true
                )
                findNavController().popBackStack()

            }

        }


    }
    /**
     * Onboarding marks its state and asks for post-EULA services to launch; other flows open the
     * celebration screen marked as a fresh purchase from upsell, not a restore.
     */
    private fun showPurchaseCelebration(){
        if(viewModel.isOnboardingFlow()) {
            viewModel.updateOnboardingStates()
            Command.publish(LaunchPostEulaServicesEvent())
        }else{
            val bundle=Bundle()
            bundle.putBoolean("is_restore_purchase",false)
            bundle.putString("trigger","upsell")
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_upsellCatalogFragment_to_purchaseCelebrationFragment,
                R.id.purchaseCelebrationFragment,
                bundle

            )

        }


    }


}
