/*
 * Shows the screen for an expired subscription or ended free trial: a swipeable feature carousel
 * with a page-dots indicator, a purchase button and a logout button. Both logout and subscription
 * re-sync run through view-model LiveData that the fragment observes with its view lifecycle,
 * showing a progress overlay while they run. One retryCount is shared by both flows. Failed
 * attempts bring up a retry popup until the count passes its limit, after which the app navigates
 * to the error-support screen. A successful sync that finds an active subscription leaves the
 * billing graph for the home screen.
 */
package com.zenrivio.billingui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.navigation.UpsellNavigationHelper
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.PopupUtility
import com.android.mcafee.util.SupportDescriptionSpannableUtil
import com.android.mcafee.widget.AlertDialog
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.indicator.BaseDotsIndicator
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.billingui.CarouselViewData
import com.zenrivio.billingui.adapter.FeaturesAdapter
import com.zenrivio.billingui.analytics.MonetizationScreenAnalytics
import com.zenrivio.billingui.event.EventStopVSMService
import com.zenrivio.billingui.viewmodel.SubscriptionExpireViewModel
import com.zenrivio.sdk.billingui.R
import com.zenrivio.sdk.billingui.databinding.FragmentSubscriptionExpireBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

class SubscriptionExpireFragment : BaseFragment() {

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var mConfigManager: ConfigManager

    @Inject
    internal lateinit var mLedgerManager: LedgerManager

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    private lateinit var viewModel: SubscriptionExpireViewModel

    /**
     * Injection must run before the ViewModelProvider call, because viewModelFactory is only set
     * by AndroidSupportInjection.inject.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(SubscriptionExpireViewModel::class.java)
        viewModel.clearOldProductData()
    }

    /**
     * Counts attempts across both logout and sync. logout() increments it before each try, and
     * handleSyncResult() increments it on each sync failure. Only a successful sync resets it to
     * zero, so failures from one flow count toward the other's limit.
     */
    private var retryCount = 0

    private lateinit var carouselData: List<CarouselViewData>
    private lateinit var viewPager: ViewPager2
    private lateinit var binding: FragmentSubscriptionExpireBinding

    // Shared observer for both logout flows
    private val logoutObserver: (Bundle?) -> Unit = {
        val status = it?.getString("status")
        hideProgress()
        if (status.equals("204")) {
            // On success it publishes the stop event and clears notifications. It navigates
            // nowhere itself.
            EventStopVSMService().publish()
            viewModel.clearAllNotification()
        } else {
            showLogoutError(status ?: "")
        }
    }

    /**
     * Builds the carousel so neighbouring cards peek in at the edges. There is 6dp of side padding
     * with clipToPadding off, one offscreen page is kept laid out on each side, and the
     * transformer pulls every page toward the centre.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubscriptionExpireBinding.inflate(inflater)

        viewPager = binding.carouselViewPager
        val springDotsIndicator: BaseDotsIndicator = binding.dotsIndicator
        val headingTextView: TextView = binding.subEndMessage
        headingTextView.text = viewModel.getSubscriptionHeading()

        carouselData = viewModel.getCarouselData()
        val adapter = FeaturesAdapter(carouselData, viewAdjustmentHandler)
        viewPager.adapter = adapter
        viewPager.clipToPadding = false
        viewPager.setPadding(resources.getDimension(R.dimen.dimen_6dp).toInt(), 0, resources.getDimension(R.dimen.dimen_6dp).toInt(),0)
        viewPager.offscreenPageLimit = 1

        // For each unit of distance from the centre, a page moves back by 26dp + 24dp. A page at
        // position 1 is moved left by 50dp worth of pixels, and a page at -1 is moved right by the
        // same amount.
        val pageSpacing =
            resources.getDimension(R.dimen.dimen_26dp) + resources.getDimension(R.dimen.dimen_24dp)

        val pageTransformer = ViewPager2.PageTransformer { page, position ->

            page.translationX = -pageSpacing  * position
        }
        viewPager.setPageTransformer(pageTransformer)

        // Use HorizontalMarginItemDecoration to add space between items
        val itemDecoration = HorizontalMarginItemDecoration(
            requireContext(),
            R.dimen.dimen_24dp
        )
        viewPager.addItemDecoration(itemDecoration)

        // Binding the indicator after the adapter is set lets it read the page count from the
        // pager.
        springDotsIndicator.setViewPager2(viewPager)
        return binding.root
    }

    /**
     * The sync runs on every resume for which the view model asks for a refresh. That also covers
     * coming back from the no-internet or error screens.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.shouldRefreshSubscription()) syncSubscription()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both protections are switched off every time the view is created, before any user
        // action.
        viewModel.stopVPN()
        viewModel.disableSafeBrowsing()

        val logoutBtn = binding.logoutBtn
        // The connectivity check happens at click time. When offline, the no-internet screen
        // receives the plan-expired text and the "Logout" tag.
        logoutBtn.setOnClickListener {
            if (commonPhoneUtils.isConnectedToInternet(context)) {
                showLogoutDialog()
            } else {
                findNavController().navigate(
                    NavigationUri.URI_NO_INTERNET.getUri(
                        arrayOf(
                            resources.getString(
                                R.string.plan_expired,
                                viewModel.getUserStatus()
                            ), "Logout"
                        )
                    )
                )
            }
        }

        val seePlanDetails = binding.seePlanDetails
        seePlanDetails.text = viewModel.getPurchaseButtonText()
        // Which purchase destination opens is decided by UpsellNavigationHelper from the ledger,
        // the config and the view model's trigger.
        seePlanDetails.setOnClickListener {
            UpsellNavigationHelper.navigateToPurchaseWithPartnerCheck(
                findNavController(),
                mLedgerManager,
                mConfigManager,
                viewModel.getTrigger()
            )
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Every page selection, including swipes back to earlier cards, publishes one
            // card-view event. Its screen name depends on whether the trial or the paid
            // subscription ended.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val title = viewModel.getScreenName(carouselData[position].title.toString())
                if (viewModel.isTrailPeriodEnded()) {
                    MonetizationScreenAnalytics(
                        screenName = "free_trial_ended",
                        screenDetails = title,
                        screenCategory = "card",
                        trigger = title,
                        screenType = "card"
                    ).publish()
                } else {
                    MonetizationScreenAnalytics(
                        screenName = "subscription_ended",
                        screenDetails = title,
                        screenCategory = "card",
                        trigger = title,
                        screenType = "card"
                    ).publish()
                }
            }
        })
    }



    /**
     * Increments retryCount before each attempt, so the first click makes it 1. The view != null
     * guard prevents observing with viewLifecycleOwner when no view exists. Each call observes a
     * newly returned LiveData.
     */
    private fun logout() {
        retryCount++
        showProgress()
        if (view != null) {
            if (viewModel.isLoggedInThroughAuth0()) {
                requireActivity().let {
                    viewModel.logoutThroughAuth0(it)
                }
                    .observe(viewLifecycleOwner, logoutObserver)
            } else {
                viewModel.logoutOperation().observe(
                    viewLifecycleOwner, logoutObserver)
            }
        }
    }

    /**
     * A "progress" status returns early and leaves the overlay showing. Any status other than
     * "progress" or "success", including a null bundle, counts as a failure.
     */
    private fun handleSyncResult(data: Bundle?) {
        when (data?.getString("status")) {
            "progress" -> return
            "success" -> {
                viewModel.subsRefreshed()
                hideProgress()
                retryCount = 0
                if (viewModel.isSubscriptionActive()) {
                    // The pop includes billing_nav_graph itself, so Back from home cannot return
                    // to this screen.
                    val options: NavOptions =
                        NavOptions.Builder().setPopUpTo(R.id.billing_nav_graph, true).build()
                    HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
                        findNavController(),
                        "DEFAULT",
                        options
                    )
                }
                // Success returns here so the failure handling below never runs for it.
                return
            }
        }
        hideProgress()
        retryCount++
        val apiErrorCode = data?.getString("error_code")
        // A null or empty error_code is reported as "1001".
        showSyncError(
            if (TextUtils.isEmpty(apiErrorCode)) "1001" else apiErrorCode.toString()
        )
    }

    private fun hideProgress() {
        binding.apply {
            progressContainer.visibility = View.GONE
            // The animation is only touched while the fragment is added. The overlay visibility is
            // changed either way.
            if (isAdded)
                PPSAnimationUtil.stopAnimation(imgLoadPage.root)
        }
    }

    private fun showProgress() {
        binding.apply {
            progressContainer.visibility = View.VISIBLE
            if (isAdded)
                PPSAnimationUtil.startAnimation(imgLoadPage.root, R.raw.progress_ring_loader, -1, 1.0f)
        }
    }

    /**
     * The analytics event is published before the dialog appears, so it is recorded even if the
     * user cancels.
     */
    private fun showLogoutDialog() {
        if (viewModel.isTrailPeriodEnded()) {
            MonetizationScreenAnalytics(
                screenName = "free_trial_ended",
                screenDetails = "want_to_log_out_popup",
                screenCategory = "remediation_card",
                trigger = "want_to_log_out_popup",
                screenType = "card"
            ).publish()
        } else {
            MonetizationScreenAnalytics(
                screenName = "subscription_ended",
                screenDetails = "want_to_log_out_popup",
                screenCategory = "remediation_card",
                trigger = "want_to_log_out_popup",
                screenType = "card"
            ).publish()
        }

        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.logout_dialog_title)
            .setMessage(getString(R.string.logout_dialog_desc))
            .setPositiveButton(getString(R.string.monetization_logout)) { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed before logout() shows the progress overlay.
                logout()
            }
            .setNegativeButton(getString(R.string.monetization_cancel)) { di, _ ->
                di.dismiss()
            }.show()
    }

    private fun showLogoutError(apiErrorCode: String) {
        // Since logout() increments first, the fourth consecutive failure has retryCount at 4 and
        // goes to the error screen. The first three failures get the retry popup.
        if (retryCount >= 4) {
            // A zero-delay post moves the navigation out of the LiveData callback and onto a later
            // turn of the UI loop.
            UIThreadHandler.postDelayed(
                {
                    // An empty code, such as from a null status, is replaced with "1001" only in
                    // this branch. The popup below shows no code.
                    val errorCode =
                        if (TextUtils.isEmpty(apiErrorCode)) "1001" else apiErrorCode
                    ErrorSupportData(
                        errorCode = errorCode,
                        screenTitle = "",
                        primaryActionBtnText = resources.getString(R.string.go_back),
                        analyticsSupportData = ErrorAnalyticsSupportData(
                            analyticsScreenName = "",
                            analyticsScreenDetails = "",
                            analyticsScreenFlow = ""
                        ),
                        nextScreenOfErrorScreen = NavigationUri.URI_TRIAL_EXPIRED_SCREEN.getUri().toString()
                    ).toJson()
                        .run {

                            val deepLinkUrl = NavigationUri.ERROR_SUPPORT.getUri(this)
                            findNavController().navigate(deepLinkUrl)
                        }

                }, 0
            )

        } else {
            requireContext().run {
                PopupUtility.showPopup(
                    this,
                    getString(R.string.monetization_logoutErrorTitle),
                    getString(R.string.monetization_logoutErrorDesc),
                    getString(R.string.errorLayoutPrimaryBtnText),
                    getString(R.string.errorLayoutSecondaryBtnText),
                    object : PopupUtility.OnClickListener {
                        override fun onClick() {
                            UIThreadHandler.postDelayed(
                                {
                                    // If the fragment has been detached by the time this runs,
                                    // activity is null and no retry occurs.
                                    activity?.runOnUiThread { logout() }
                                }, 0
                            )
                        }

                    })
            }
        }
    }

    private fun showSyncError(apiErrorCode: String) {
        // The limit is retryCount > 3, which with increments on failure again means the fourth
        // failure since the last reset. Sync and logout failures share that count.
        if (retryCount > 3) {
            McLog.d(
                "SubscriptionExpireFragm",
                "syncSubscription failure case apiErrorCode: $apiErrorCode",
            )
            val errorJson = ErrorSupportData(
                errorCode = apiErrorCode,
                screenTitle = "",
                primaryActionBtnText = resources.getString(R.string.go_back),
                analyticsSupportData = ErrorAnalyticsSupportData(
                    analyticsScreenName = "",
                    analyticsScreenDetails = "",
                    analyticsScreenFlow = ""
                ),
                nextScreenOfErrorScreen = NavigationUri.URI_TRIAL_EXPIRED_SCREEN.getUri().toString()
            ).toJson()
            // The navigation is forced onto the UI thread.
            UIThreadHandler.runOnUIThread {
                findNavController().navigate(NavigationUri.ERROR_SUPPORT.getUri(errorJson))
            }
        } else {
            // The error code is put into the support text that SupportDescriptionSpannableUtil
            // builds with the support URL.
            val desc = String.format(
                getString(R.string.plan_detail_sync_subs_api_error_code), apiErrorCode
            )
            requireContext().run {
                PopupUtility.showPopup(
                    this,
                    getString(R.string.popup_api_error_title),
                    SupportDescriptionSpannableUtil(requireContext(), viewModel.getMcafeeSupportURL()).getDescription(
                        getString(R.string.plan_detail_sync_subs_error_desc),
                        getString(R.string.plan_detail_sync_subs_support_text), desc
                    ),
                    getString(R.string.errorLayoutPrimaryBtnText),
                    getString(R.string.errorLayoutSecondaryBtnText),
                    object : PopupUtility.OnClickListener {
                        override fun onClick() {
                            // A retry goes through syncSubscription() again, so connectivity is
                            // checked once more before the call.
                            syncSubscription()
                        }

                    })
            }
        }
    }

    /**
     * Connectivity is checked first. Offline, nothing is observed and the no-internet screen
     * receives the "SyncSubscription" tag instead of "Logout".
     */
    private fun syncSubscription() {
        val isConnected = commonPhoneUtils.isConnectedToInternet(context)
        if (isConnected) {
            showProgress()
            // Every status the LiveData emits, including "progress", goes to handleSyncResult.
            viewModel.syncSubscription().observe(viewLifecycleOwner, Observer {
                handleSyncResult(it)
            })
        } else {
            findNavController().navigate(
                NavigationUri.URI_NO_INTERNET.getUri(
                    arrayOf(
                        resources.getString(R.string.plan_expired, viewModel.getUserStatus()),
                        "SyncSubscription"
                    )
                )
            )
        }
    }

    /**
     * For ChromeOS, adds a 10dp top margin to the heading and sets the parent's bottom padding to
     * the size ViewAdjustmentHandler gives for the bottom edge.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
            val subsMsg = binding.subEndMessage
            adjustMarginAndPadding(
                view = subsMsg,
                margin = ViewAdjustmentUtils.Margin.Builder()
                    .setTop(getDimension(R.dimen.dimen_10dp))
                    .build()
            )

            val rootView = binding.subscriptionExpireParent
            adjustMarginAndPadding(
                aView = rootView,
                padding = ViewAdjustmentUtils.Padding.Builder()
                    .setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)))
                    .build()
            )
    }

    /**
     * Only the view with id R.id.title is returned for header text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.title)
    }

    companion object
}
