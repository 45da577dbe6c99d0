/*
 * Shows the post-purchase celebration screen. For an authenticated user it runs a chain of
 * background refreshes before moving to home: token refresh, then subscription sync, then product
 * feature refresh. Each step's LiveData result goes through handleSyncResult, whose success branch
 * calls retrySyncForType to start the next step and, after the last step, schedules home
 * navigation. Failures raise a shared retryCount, reset on any success, which decides between a
 * retry popup and the error support screen. An unauthenticated user instead sees a create-account
 * button that publishes a registration launch event.
 */
package com.zenrivio.billingui.fragment.north_star

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.common.event.EventPlanComparisonPurchaseCompletion
import com.android.mcafee.common.event.NorthStarLaunchActivationScreen
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.PopupUtility
import com.android.mcafee.util.SupportDescriptionSpannableUtil
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.billingui.analytics.MonetizationScreenAnalytics
import com.zenrivio.billingui.analytics.OnBoardingMoEAnalytics
import com.zenrivio.billingui.viewmodel.PurchaseSuccessViewModel
import com.zenrivio.ispsdk.PaymentTrigger
import com.zenrivio.sdk.billingui.R
import com.zenrivio.sdk.billingui.databinding.NorthStarFragmentPurchaseCelebrationBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

/**
 * Fields filled from arguments in onCreateView keep their empty defaults when the arguments are
 * absent, and later navigation and events use them as they are.
 */
class NorthStarPurchaseCelebrationFragment : BaseFragment() {

    private lateinit var viewModel: PurchaseSuccessViewModel
    private var trigger: String = ""
    private var homeTargetUrl: String = ""
    /**
     * Counts consecutive failed sync results across all steps and is set to 0 on any success, so
     * three failures show popups and a fourth sends the user to the error support screen.
     */
    private var retryCount = 0
    private var plan = ""
    private lateinit var loaderAnimView: LottieAnimationView
    private lateinit var binding: NorthStarFragmentPurchaseCelebrationBinding

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mLedgerManager: LedgerManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Labels which sync step a result came from; retrySyncForType maps each label to the step that
     * follows it.
     */
    enum class Type {
        SUBS, PRODUCT_FEATURE, TOKEN
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the ViewModelProvider call, which needs viewModelFactory.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[PurchaseSuccessViewModel::class.java]
        // Published once per fragment creation, before any view or sync work.
        Command.publish(EventPlanComparisonPurchaseCompletion())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NorthStarFragmentPurchaseCelebrationBinding.inflate(inflater)
        loaderAnimView = binding.loaderAnim.root
        loaderAnimView.visibility = View.GONE
        arguments?.let {
            trigger = requireArguments().getString("trigger", "") ?: ""
            homeTargetUrl = it.getString("home_target_url", "")
            // Celebration analytics go out only when the caller passed the restore flag; true
            // gives "restore_purchase_celebration" as screen details and false gives
            // "purchase_celebration".
            if (it.containsKey("is_restore_purchase")) {
                publishCelebrationAnalytics(
                    requireArguments().getBoolean("is_restore_purchase"),
                    trigger
                )
            }
            plan = requireArguments().getString("plan", "") ?: ""
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Authenticated means the ledger holds STATE_USER_AUTHENTICATED. Only then does the sync
        // chain start, beginning with token refresh, while the loader covers the screen.
        if (isUserAuthenticated()) {
            showLoader()
            binding.btnCreateAccount.visibility = View.GONE
            observeTokenRefresh()
        } else {
            binding.tvSubTitle.text =
                getString(R.string.payment_sucess_celebration_create_account_desc)
            binding.btnCreateAccount.visibility = View.VISIBLE
            // A tap publishes the registration launch event and an onboarding event whose cohort
            // value comes from the split treatment and the existing-user flag.
            binding.btnCreateAccount.setOnClickListener {
                publishRegistrationScreen()
                OnBoardingMoEAnalytics(
                    AnalyticsUtils.getAdvancePlusPlanCohortValue(
                        mAppStateManager.mcafeePlusAdvancePlanSplitTreatment,
                        mAppStateManager.isExistingUser
                    )
                ).publish()
            }
        }
        //Publish analytics
        MonetizationScreenAnalytics(
            trigger = "manual",
            screenName = "start_protection_celebration",
            screenType = "details",
            screenDetails = "start_protection_celebration",
            screenCategory = "screen"
        ).publish()
    }

    /**
     * Starts the step after the given one: TOKEN leads to subscription sync, SUBS to product
     * feature refresh, and PRODUCT_FEATURE to home navigation. It is called on success and also
     * from the popup's secondary button, where it skips the failed step.
     */
    private fun retrySyncForType(type: Type) {
        when (type) {
            Type.SUBS -> observeProductFeature()
            Type.TOKEN -> observeSubscriptionSync()
            else -> {
                scheduleHomeNavigation()
            }
        }
    }

    private fun handleSyncResult(bundle: Bundle?, type: Type) {
        // A null bundle or a missing status falls through to the error branch.
        when (bundle?.getString("status")) {
            "success" -> {
                retryCount = 0
                retrySyncForType(type)
            }

            "progress" -> {
                // Progress results are ignored, leaving the loader showing and retryCount
                // unchanged.
                return
            }

            else -> {
                hideLoader()
                // Incremented before handleSyncError reads it, so the first failure arrives there
                // with 1.
                retryCount++
                val errorCode = bundle?.getString("error_code")
                // An empty or absent error_code becomes "1001"; for example, a bundle with status
                // "failed" and no error_code reaches handleSyncError with "1001".
                handleSyncError(
                    (if (TextUtils.isEmpty(errorCode)) "1001" else errorCode).toString(),
                    type
                )
            }
        }
    }

    private fun hideLoader() {
        binding.rlLoader.visibility = View.GONE
        // Stops the animation as well as hiding it, undoing both parts of showLoader.
        PPSAnimationUtil.stopAnimation(loaderAnimView)
        loaderAnimView.visibility = View.GONE
    }

    private fun isUserAuthenticated(): Boolean {
        return mLedgerManager.isStatePresent(STATE_USER_AUTHENTICATED)
    }

    private fun publishRegistrationScreen() {
        // homeTargetUrl from the arguments takes priority; getTargetUrl() is used only when that
        // argument was empty or missing.
        var targetUrl = homeTargetUrl
        if (targetUrl.isEmpty()) {
            targetUrl = getTargetUrl()
        }
        Command.publish(
            NorthStarLaunchActivationScreen(
                SCREEN_REGISTRATION,
                targetUrl,
                plan,
                trigger
            )
        )
    }

    private fun scheduleHomeNavigation() {
        // The try covers only hiding the loader and posting; an exception thrown later inside
        // runHomeNavigation is not caught here.
        try {
            hideLoader()
            // Navigation runs 10 ms later rather than inside the LiveData callback that triggered
            // it.
            UIThreadHandler.postDelayed({
                runHomeNavigation()
            }, 10)
        } catch (e: Exception) {
            McLog.d(TAG, "error : ${e.message}")
        }
    }

    private fun runHomeNavigation() {
        // Does nothing when the fragment is no longer attached, since activity is then null.
        activity?.runOnUiThread {
            navigateHome()
        }
    }

    private fun navigateHome() {
        // Checks attachment again because the delayed post may run after the fragment is detached.
        if (null == activity) {
            return
        }

        // Popping the whole billing graph inclusively removes the billing screens from the back
        // stack, so back from home does not return here.
        val homeScreenBackButtonBehavior = NavOptions.Builder()
            .setPopUpTo(R.id.billing_nav_graph, true)
            .build()
        val isAnonymousFlow =
            HomeScreenNavigationHelper(mAppStateManager).isAnonymousFlow()
        if (!isAnonymousFlow) {
            var displayAction = "DEFAULT"
            // The match ignores case, so a trigger equal to the VPN unlimited offering source in
            // any letter case still requests the dashboard bottom sheet.
            if (trigger.isNotEmpty() && trigger.equals(
                    PaymentTrigger.VPN_UNLIMITED_OFFERING.source,
                    true
                )
            ) {
                displayAction = "shouldShowDashboardBottomSheet"
            }

            HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
                findNavController(),
                displayAction,
                homeScreenBackButtonBehavior
            )

        } else {
            // In the anonymous flow the target comes from getTargetUrl(), not from homeTargetUrl,
            // and it is decoded before being parsed as a deep link.
            if (getTargetUrl().isEmpty()) {
                HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
                    findNavController(),
                    "DEFAULT",
                    homeScreenBackButtonBehavior
                )
            } else {
                val targetUrl = decodeDeepLinkUrl(getTargetUrl())
                McLog.d(TAG, "target_url: $targetUrl")
                findNavController().navigate(
                    Uri.parse(targetUrl),
                    homeScreenBackButtonBehavior
                )
            }
        }
    }

    /**
     * Each call attaches a new observer bound to the view lifecycle, so results stop arriving once
     * the view is destroyed.
     */
    internal fun observeTokenRefresh() {
        viewModel.refreshToken()
            .observe(viewLifecycleOwner) { bundle ->
                handleSyncResult(bundle, Type.TOKEN)
            }
    }

    internal fun observeSubscriptionSync() {
        viewModel.syncSubscription()
            .observe(viewLifecycleOwner) { bundle ->
                handleSyncResult(bundle, Type.SUBS)
            }
    }

    internal fun observeProductFeature() {
        viewModel.refreshProductFeature()
            .observe(viewLifecycleOwner) { bundle ->
                handleSyncResult(bundle, Type.PRODUCT_FEATURE)
            }
    }

    /**
     * The trigger here is the argument value, unlike the fixed "manual" trigger used in
     * onViewCreated.
     */
    private fun publishCelebrationAnalytics(isFromRestorePurchase: Boolean, trigger: String) {
        val screenId = if (isFromRestorePurchase)
            "restore_purchase_celebration"
        else
            "purchase_celebration"

        MonetizationScreenAnalytics(
            trigger = trigger,
            screenName = "purchase_celebration",
            screenType = "celebration",
            screenDetails = screenId,
            screenCategory = "purchase"
        ).publish()
    }

    /**
     * Shows both the container and the animation view; hideLoader reverses both.
     */
    private fun showLoader() {
        binding.rlLoader.visibility = View.VISIBLE
        loaderAnimView.visibility = View.VISIBLE
        PPSAnimationUtil.startAnimation(loaderAnimView, R.raw.splash_loader, -1, 1.0f)
    }

    private fun handleSyncError(errorCode: String, type: Type) {
        // Reached with retryCount 4 on the fourth consecutive failure; failures one to three show
        // the popup instead.
        if (retryCount > 3) {
            McLog.d(TAG, "syncSubscription failure case apiErrorCode: $errorCode")

            // Back from the error screen returns to planDetailsFragment, which stays on the stack
            // because this pop is not inclusive.
            val backButtonBehavior = NavOptions.Builder()
                .setPopUpTo(R.id.planDetailsFragment, false).build()
            val analyticsSupportData =
                ErrorAnalyticsSupportData(
                    "my_subscription_error_api_call_fail",
                    "my_subscription_error_api_call_fail",
                    "",
                    "life_cycle",
                    "setting"
                )
            // The error screen's onward action points to the default home screen URI and pops the
            // billing graph, as navigateHome does.
            val deeplinkUrl = HomeScreenNavigationHelper(mAppStateManager).getHomeScreenUri(
                "DEFAULT"
            ).toString()

            val title = getString(R.string.subscription_details)
            val desc = getString(R.string.go_to_settings)
            val homeScreenBackButtonBehavior = NavOptions.Builder()
                .setPopUpTo(R.id.billing_nav_graph, true)
                .build()
            val errorSupportData = ErrorSupportData(
                errorCode,
                title,
                desc,
                analyticsSupportData,
                deeplinkUrl,
                homeScreenBackButtonBehavior
            )
            // The error data is serialized to JSON and carried inside the ERROR_SUPPORT navigation
            // URI.
            val jsonData = errorSupportData.toJson()
            UIThreadHandler.runOnUIThread {
                navigateToErrorSupport(jsonData, backButtonBehavior)
            }
        } else {
            val apiFormat = getString(R.string.plan_detail_sync_subs_api_error_code)
            // The resource string is a format pattern that receives the error code, for example
            // "1001", which then appears in the support description.
            val apiErrorCode = String.format(apiFormat, errorCode)
            PopupUtility.showPopup(
                requireContext(),
                getString(R.string.popup_api_error_title),
                SupportDescriptionSpannableUtil(
                    requireContext(),
                    viewModel.mcafeeSupportURL
                ).getDescription(
                    getString(R.string.plan_detail_sync_subs_error_desc),
                    getString(R.string.plan_detail_sync_subs_support_text),
                    apiErrorCode
                ),
                getString(R.string.errorLayoutPrimaryBtnText),
                getString(R.string.errorLayoutSecondaryBtnText),
                // Retries the step that failed
                object : PopupUtility.OnClickListener {
                    override fun onClick() {
                        // TOKEN falls into the else branch, so a failed token refresh is retried
                        // through observeTokenRefresh.
                        when (type) {
                            Type.SUBS -> observeSubscriptionSync()
                            Type.PRODUCT_FEATURE -> observeProductFeature()
                            else -> observeTokenRefresh()
                        }
                    }
                },
                secondaryBtnClickListener = object : PopupUtility.OnClickListener {
                    override fun onClick() {
                        // Moves on to the next step without repeating the failed one; for
                        // PRODUCT_FEATURE this goes straight to home navigation.
                        retrySyncForType(type)
                    }
                })
        }
    }

    private fun navigateToErrorSupport(jsonData: String, backButtonBehavior: NavOptions) {
        findNavController().navigate(NavigationUri.ERROR_SUPPORT.getUri(jsonData), backButtonBehavior)
    }

    /**
     * On ChromeOS the illustration gets a layout parameter adjustment and a 48dp top margin, and
     * the title gets a 10dp top and 5dp bottom margin. The dimensions are converted to whole
     * pixels with toInt(), which truncates.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        val billingCelebrationLogo = binding.successIllustration

        adjustLayoutParam(billingCelebrationLogo)

        val title = binding.tvTitle

        val titleMargin = ViewAdjustmentUtils.Margin.Builder()
            .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
            .setBottom(resources.getDimension(R.dimen.dimen_5dp).toInt())
            .build()
        adjustMarginAndPadding(title, titleMargin)

        val logoMargin =
            ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_48dp).toInt())
                .build()
        adjustMarginAndPadding(binding.successIllustration, logoMargin)
    }

    /**
     * tv_title is the only header id handed to the base class for text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(
            R.id.tv_title
        )
    }

    companion object {
        private const val TAG = "NorthStarPurchaseCelebrationFragment"
        /**
         * Ledger state key whose presence decides between the sync chain and the create-account
         * path.
         */
        private const val STATE_USER_AUTHENTICATED = "user_authenticated"
        /**
         * Screen name sent in the registration launch event.
         */
        private const val SCREEN_REGISTRATION = "registration"
    }
}
