/*
 * Shows a purchase celebration screen while it runs a chain of post-purchase sync steps, then
 * leaves the billing navigation graph. onViewCreated starts the chain at the product feature
 * refresh when the North Star split treatment is "on", and at the token refresh otherwise. Each
 * step's LiveData result goes through handleSyncResult, which on success hands the step's Type to
 * refreshForType to start the next step: token, then subscription, then product feature, then
 * navigation. All failures share one retry counter that decides between a retry popup and the
 * error support screen. The view model and injected fields are set in onCreate, before the view
 * callbacks use them.
 */
package com.zenrivio.billingui.fragment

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
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.PopupUtility
import com.android.mcafee.util.SupportDescriptionSpannableUtil
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.billingui.analytics.MonetizationScreenAnalytics
import com.zenrivio.billingui.viewmodel.PurchaseSuccessViewModel
import com.zenrivio.ispsdk.PaymentTrigger
import com.zenrivio.sdk.billingui.R
import com.zenrivio.sdk.billingui.databinding.FragmentPurchaseCelebrationBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

class PurchaseCelebrationFragment : BaseFragment() {
    private lateinit var mViewModel: PurchaseSuccessViewModel
    /**
     * Counts consecutive failures across all sync steps, not per step; only a "success" status
     * resets it to zero, and showSyncError reads it after handleSyncResult has incremented it.
     */
    private var retryCount: Int = 0
    /**
     * Taken from the binding in onCreateView; it is shown only by the subscription sync step and
     * hidden when a step fails.
     */
    private lateinit var loaderAnim: LottieAnimationView
    private lateinit var mBinding: FragmentPurchaseCelebrationBinding

    @Inject
    lateinit var mAppStateManager: AppStateManager

    companion object {
        private const val TAG = "PurchaseCelebrationFragment"
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Names the sync step a result came from; refreshForType maps it to the following step, while
     * showSyncError maps it back to the same step for a retry.
     */
    enum class Type {
        SUBS, PRODUCT_FEATURE, TOKEN
    }

    /**
     * Set from the "trigger" argument in onCreateView and empty when absent; it picks the
     * non-North-Star destination and is sent with the analytics event.
     */
    private var trigger : String = ""

    /**
     * Starts the step after the one that just succeeded: TOKEN leads to subscription sync, SUBS to
     * product feature refresh, and PRODUCT_FEATURE, the last step, to navigation.
     */
    private fun refreshForType(type: Type) {
        when(type) {
            Type.TOKEN -> observeSubscriptionRefresh()
            Type.SUBS -> observeProductFeatureRefresh()
            else -> navigateAfterDelay()
        }
    }

    /**
     * A null bundle or any status other than "success" or "progress" counts as a failure;
     * "progress" does nothing, so the observer waits for a later emission.
     */
    private fun handleSyncResult(bundle: Bundle?, type: Type) {
        when (bundle?.getString("status")) {
            "success" -> {
                retryCount = 0
                refreshForType(type)
            }
            "progress" -> {
            }
            else -> {
                hideLoader()
                retryCount++
                val errorCode = bundle?.getString("error_code")

                // A missing or empty error_code falls back to "1001", so the popup and the error
                // screen always receive a code.
                showSyncError(
                        if (TextUtils.isEmpty(errorCode)) "1001"
                        else errorCode.toString(), type
                )
            }
        }
    }

    private fun hideLoader() {
        PPSAnimationUtil.stopAnimation(loaderAnim)
        loaderAnim.visibility = View.GONE
    }

    private fun isNorthStarEnabled(): Boolean = mAppStateManager.northStarSplitTreatment == "on"

    /**
     * Navigate after purchase sync is completed.
     */
    private fun navigateAfterDelay() {
        // The 100 ms delayed task keeps a reference to this fragment, so navigateAfterPurchase
        // checks that the fragment is still attached before navigating.
        UIThreadHandler.postDelayed({ postNavigation(this)}, 100)
    }

    private fun postNavigation(fragment: PurchaseCelebrationFragment){
        // If the fragment is already detached, activity is null and no navigation is scheduled.
        fragment.activity?.runOnUiThread(Runnable { navigateAfterPurchase(fragment) })


    }

    private fun navigateAfterPurchase(fragment: PurchaseCelebrationFragment){
        // The fragment can detach between scheduling and running, so this second check is needed
        // before findNavController is used.
        if(fragment.activity == null){
            return
        }
        // Pops the whole billing graph, inclusive, so no purchase screen is left on the back stack
        // after leaving.
        val options: NavOptions = NavOptions.Builder()
                .setPopUpTo(R.id.billing_nav_graph, true)
                .build()
        val isNorthStarEnabled = fragment.isNorthStarEnabled()
        if (isNorthStarEnabled) {
            // An empty target URL sends North Star users home with source "DEFAULT"; otherwise the
            // decoded deep link is opened with the same pop options.
            if (fragment.getTargetUrl().isEmpty()) {
                val homeScreenNavigationHelper = HomeScreenNavigationHelper(fragment.mAppStateManager)
                homeScreenNavigationHelper.navigateToHomeScreen(fragment.findNavController(), "DEFAULT", options)
            } else {
                fragment.findNavController().navigate(Uri.parse(fragment.decodeDeepLinkUrl(fragment.getTargetUrl())), options)
            }
        } else {
            // Example: trigger "upsell" opens My Account; a trigger equal to the VPN unlimited
            // offering source, in any letter case, goes home with
            // "shouldShowDashboardBottomSheet"; any other or empty trigger goes home with
            // "DEFAULT".
            if ((fragment.trigger.isNotEmpty() && fragment.trigger == "upsell")){
                fragment.findNavController().navigate(NavigationUri.URI_MY_ACCOUNT_SCREEN.getUri("upsell"),options)
            } else {
                val source = if((fragment.trigger.isNotEmpty() && fragment.trigger.equals(PaymentTrigger.VPN_UNLIMITED_OFFERING.source, ignoreCase = true))){
                    "shouldShowDashboardBottomSheet"
                } else {
                    "DEFAULT"
                }
                val homeScreenNavigationHelper = HomeScreenNavigationHelper(fragment.mAppStateManager)
                homeScreenNavigationHelper.navigateToHomeScreen(fragment.findNavController(), source, options)
            }
        }
    }

    /**
     * Refreshes the product features and handles the result.
     * Used for North Star users.
     */
    internal fun observeProductFeatureRefresh() {
        val refreshProductFeatureLiveData = mViewModel.refreshProductFeature()
        // Observed with viewLifecycleOwner, so the callback stops once this fragment's view is
        // destroyed.
        refreshProductFeatureLiveData.observe(viewLifecycleOwner) {
            handleSyncResult(
                    it, Type.PRODUCT_FEATURE
            )
        }
    }

    /**
     * Syncs the subscription and handles the result.
     */
    internal fun observeSubscriptionRefresh() {
        // Only this step shows the loader; handleSyncResult hides it when any step fails.
        showLoader()
        val syncSubscriptionLiveData = mViewModel.syncSubscription()
        syncSubscriptionLiveData.observe(viewLifecycleOwner) {
            handleSyncResult(
                    it, Type.SUBS
            )
        }
    }

    /**
     * Refreshes the token and handles the result.
     */
    internal fun observeTokenRefresh() {
        val refreshTokenLiveData = mViewModel.refreshToken()
        refreshTokenLiveData.observe(viewLifecycleOwner) {
            handleSyncResult(it, Type.TOKEN)
        }
    }

    private fun trackCelebrationScreen(isFromRestorePurchase : Boolean, trigger:String) {
        // The restore flag changes only screenDetails; screenName is published as
        // "purchase_celebration" in both cases.
        val screenName = if(isFromRestorePurchase) "restore_purchase_celebration" else "purchase_celebration"
        MonetizationScreenAnalytics(trigger = trigger, screenName = "purchase_celebration",screenType = "celebration",screenDetails = screenName, screenCategory = "purchase").publish()
    }

    private fun showLoader() {
        loaderAnim.visibility = View.VISIBLE
        PPSAnimationUtil.startAnimation(loaderAnim, R.raw.splash_loader, -1, 1.0f)
    }

    private fun showSyncError(errorCode: String, type: Type) {
        // Because retryCount is incremented before this call, failures one to three show a retry
        // popup and the fourth consecutive failure, counted across all steps, opens the error
        // support screen.
        if (retryCount > 3) {
            McLog.d(TAG, "syncSubscription failure case apiErrorCode: ${errorCode}")
            // Pops back to planDetailsFragment but keeps it, for the navigation to the error
            // screen itself.
            val options: NavOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.planDetailsFragment, false)
                    .build()
            val navigationHelper = HomeScreenNavigationHelper(mAppStateManager)
            val errorTrackingData = ErrorAnalyticsSupportData(
                    "my_subscription_error_api_call_fail",
                    "my_subscription_error_api_call_fail",
                    "",
                    "life_cycle",
                    "setting"
            )
            // Serialised into the error screen URI; it carries the code, the texts, the tracking
            // data, the home screen URI with source "DEFAULT" and options that pop the billing
            // graph.
            var errorJson = ErrorSupportData(
                    errorCode,
                    getString(R.string.subscription_details),
                    getString(
                            R.string.go_to_settings

                    ),
                    errorTrackingData,
                    navigationHelper.getHomeScreenUri(
                            "DEFAULT"
                    )
                            .toString(),
                    NavOptions.Builder()
                            .setPopUpTo(R.id.billing_nav_graph, true)
                            .build()
            ).toJson()

            UIThreadHandler.runOnUIThread {
                findNavController().navigate(
                        NavigationUri.ERROR_SUPPORT.getUri(
                                errorJson
                        ), options
                )
            }
        } else {
            // Puts the error code into the resource's format string, which is shown as part of the
            // support description.
            val apiDataError: String = String.format(
                    getString(R.string.plan_detail_sync_subs_api_error_code),
                    errorCode
            )
            PopupUtility.showPopup(
                    requireContext(),
                    getString(R.string.popup_api_error_title),
                    SupportDescriptionSpannableUtil(
                            requireContext(),
                            mViewModel.mcafeeSupportURL
                    )
                            .getDescription(
                                    getString(R.string.plan_detail_sync_subs_error_desc),
                                    getString(R.string.plan_detail_sync_subs_support_text),
                                    apiDataError
                            ),
                    getString(R.string.errorLayoutPrimaryBtnText),
                    getString(R.string.errorLayoutSecondaryBtnText),
                    object : PopupUtility.OnClickListener {
                        // The primary button retries the same step that failed.
                        override fun onClick() {
                            when(type) {
                                Type.SUBS -> observeSubscriptionRefresh()
                                Type.PRODUCT_FEATURE -> observeProductFeatureRefresh()
                                else -> observeTokenRefresh()
                            }
                        }
                    },
                    secondaryBtnClickListener = object : PopupUtility.OnClickListener {
                        // The secondary button moves on to the next step as if the failed one had
                        // succeeded, and it does not reset retryCount.
                        override fun onClick() {
                            refreshForType(type)
                        }
                    }
            )
        }
    }

    /**
     * Reads mBinding, which is only assigned in onCreateView.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(mBinding.successIllustration)
        adjustMarginAndPadding(
                mBinding.tvTitle,
                ViewAdjustmentUtils.Margin.Builder()
                        .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
                        .setBottom(resources.getDimension(R.dimen.dimen_5dp).toInt())
                        .build()
        )
        adjustMarginAndPadding(
                mBinding.successIllustration,
                ViewAdjustmentUtils.Margin.Builder()
                        .setTop(resources.getDimension(R.dimen.dimen_48dp).toInt())
                        .build()
        )
    }

    /**
     * Tells the base fragment which header text view to resize.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.tv_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // The view model is scoped to this fragment and built by the injected factory, so it can
        // only be created after the inject call above.
        mViewModel = ViewModelProvider(this, viewModelFactory).get(PurchaseSuccessViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentPurchaseCelebrationBinding.inflate(inflater)
        loaderAnim = mBinding.loaderAnim.root
        // Stays hidden until the subscription sync step starts.
        loaderAnim.visibility = View.GONE
        arguments?.let {
            // Inside let, requireArguments returns the same non-null bundle, and a missing trigger
            // becomes an empty string.
            trigger = requireArguments().getString("trigger","") ?: ""
            // The analytics event is sent only when the restore flag was passed, whether true or
            // false, and it is sent again each time the view is created.
            if(it.containsKey("is_restore_purchase")) {
                val isRestorePurchase = requireArguments().getBoolean("is_restore_purchase")
                trackCelebrationScreen(isRestorePurchase,trigger)
            }
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /**
         * Product feature refresh for North Star users, token refresh otherwise
         */
        if(mAppStateManager.northStarSplitTreatment == "on") {
            observeProductFeatureRefresh()
        } else {
            observeTokenRefresh()
        }
    }

}
