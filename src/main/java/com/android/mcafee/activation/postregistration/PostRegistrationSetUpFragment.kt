/*
 * Runs the screen shown after registration: it plays a looping progress animation, starts the view
 * model's setup operation and, once that reports DONE and getAffIdFromSubscription emits, picks
 * the next destination. Anonymous non-child users without a paid-active subscription have their
 * first active store purchase matched to a product and sent through submitToISP. A successful
 * submission then refreshes the token, then syncs the subscription, then refreshes product
 * features before navigating to a target URL or home. All other users are routed after 3 seconds
 * to license check, onboarding scan, user validation or home. Setup errors show an in-place error
 * page whose text and buttons change on the fourth attempt, and logout failures use a popup until
 * retryCount reaches 4.
 */
package com.android.mcafee.activation.postregistration

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.android.mcafee.activation.R
import com.android.mcafee.activation.databinding.PostRegistrationSetUpFragmentBinding
import com.android.mcafee.common.event.LaunchSubscriptionExpiredEvent
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.purchase.data.Plan
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.DeviceStatus
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AppUtil
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.PopupUtility
import com.android.mcafee.util.StringUtils
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.TextView
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.ispsdk.PaymentTrigger
import com.zenrivio.sdk.billing.models.ProductDetail
import com.zenrivio.sdk.billing.models.Purchase
import dagger.android.support.AndroidSupportInjection
import java.util.HashMap
import javax.inject.Inject
import unnamed.PPSAnimationUtil

/**
 * Hooks into BaseFragment through the ChromeOS layout override and the header-resize list at the
 * end of the class.
 */
class PostRegistrationSetUpFragment :  BaseFragment() {

    /**
     * Tags which refresh just succeeded so handleRefreshResult can start the next step: TOKEN
     * leads to a subscription sync, SUBS leads to the product refresh and navigation, and
     * PRODUCT_FEATURE has no follow-up.
     */
    enum class Type {
        SUBS,
        PRODUCT_FEATURE,
        TOKEN
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mFeatureManager: FeatureManager

    @Inject
    internal lateinit var mLedgerManager: LedgerManager

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    /**
     * Scoped to the activity rather than the fragment, so attemptNumber and the LiveData it
     * exposes outlive a recreated fragment instance.
     */
    private lateinit var viewModel: PostRegistrationSetUpViewModel

    /**
     * Set together with productDetail only in the plan-list callback of navigateNextScreen, and
     * read by submitPurchaseToIsp, which submits only when both are non-null.
     */
    private var purchase : Purchase? = null
    private var productDetail : ProductDetail? = null
    /**
     * Compared case-insensitively against PaymentTrigger names in submitPurchaseToIsp; when no
     * name matches, TRIAL_EXPIRED is used.
     */
    private var paymentTriggerName: String = ""

    private lateinit var binding: PostRegistrationSetUpFragmentBinding

    private var animationView: LottieAnimationView? = null

    /**
     * Counts calls to logoutUser; once it reaches 4, showLogoutError sends the user to error
     * support instead of offering another retry popup.
     */
    private var retryCount = 0

    /**
     * Reset to 0 by a successful refresh and incremented by any other refresh status, including a
     * null bundle.
     */
    private var failureCount = 0

    // Only a failed logout (any status other than 200/204) needs handling here
    private val logoutObserver: (Bundle?) -> Unit = { bundle ->
        val status = bundle?.getString("status")
        hideProgress()
        if (status != "200" && status != "204") {
            // A missing status is passed on as an empty string, which navigateToErrorSupport later
            // replaces with the code 1001.
            showLogoutError(status ?: "")
        }
    }

    /**
     * Both arguments have every "/" removed, so an argument of "abc/def" is stored as "abcdef"; an
     * absent or empty argument leaves the field empty.
     */
    private var triggerArg = ""
    private var planName = ""


    /**
     * Publishes a single analytics event whose user_profile entry is the account type: child,
     * parent or na.
     */
    private fun sendUserAttributeAnalytics(accountType: String) {
        val mapAnalyticsData = HashMap<String, Any?>()
        mapAnalyticsData["userAttribute"] = "userAttribute"
        mapAnalyticsData["user_profile"] = accountType
        Command.publish(SendAnalyticsEvent(mapAnalyticsData))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(PostRegistrationSetUpViewModel::class.java)
        // The length check runs only after the null check has passed, so the !! is reached only
        // with a non-null string.
        if(arguments?.getString("trigger") != null && arguments?.getString("trigger")?.length!! > 0)
        {
            triggerArg= arguments?.getString("trigger").toString().replace("/","")
        }

        if(arguments?.getString("plan") != null && arguments?.getString("plan")?.length!! > 0)
        {
            planName= arguments?.getString("plan").toString().replace("/","")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Setup starts here, before onViewCreated. Its observers are tied to viewLifecycleOwner,
        // and LiveData only delivers values once that owner is started, so the callbacks run with
        // the view in place.
        binding = PostRegistrationSetUpFragmentBinding.inflate(inflater)
        animationView = binding.imgLoadPage.root
        startSetUp()
        return binding.root
    }

    private fun observeSubscriptionRefresh() {
        // Every status emitted by the subscription sync is routed as Type.SUBS.
        viewModel.syncSubscription().observe(viewLifecycleOwner, {
            handleRefreshStatus(it, Type.SUBS)
        })
    }

    private fun observeTokenRefresh() {
        viewModel.refreshToken().observe(viewLifecycleOwner, {
            handleRefreshStatus(it, Type.TOKEN)
        })
    }

    /**
     * Progress does nothing, success continues the refresh chain, and any other value, null
     * included, only increments failureCount. No further step runs in that case, so the chain
     * stops where it failed.
     */
    private fun handleRefreshStatus(bundle: Bundle?, type: Type) {
        when (bundle?.getString("status")) {
            PROGRESS -> handleProgress()

            SUCCESS -> {
                failureCount = 0
                handleRefreshResult(type)
            }

            else -> {
                failureCount++
            }

        }
    }

    private fun handleProgress() {
    }

    /**
     * Fixed order of the post-purchase chain: token refresh, then subscription sync, then product
     * refresh and navigation.
     */
    private fun handleRefreshResult(type: Type) {
        when(type)
        {
            Type.TOKEN -> {
                observeSubscriptionRefresh()
            }
            Type.PRODUCT_FEATURE -> {
            }
            Type.SUBS -> {
                refreshProductAndNavigate()
            }
        }
    }

    /**
     * The product-feature refresh is started without waiting for its result before navigation
     * begins.
     */
    private fun refreshProductAndNavigate() {
        hideProgress()
        viewModel.refreshProductFeature()
        navigateToTargetOrHome()
    }

    /**
     * Used both for the first run and for the Try again button, so each call counts as a new
     * attempt.
     */
    private fun startSetUp() {
        McLog.d("PostRegistrationSetUpFragment", "Performing post registration setup process $this")
        showProgressAnimation()
        // Posts an IDLE state with empty message and code into postSetUpStateLiveData, replacing
        // whatever state the last attempt left there.
        viewModel.postSetUpStateLiveData.postValue(
            PostRegistrationSetUpViewModel.SetUpStateDetails(
                PostRegistrationSetUpViewModel.SetUpState.IDLE,
                "",
                ""
            )
        )
        // Wraps the attempt counter. After the fourth attempt it is reset to 0, so the increment
        // in retrySetUpPostRegistration makes the new attempt number 1, and a failure then shows
        // the first-attempt error page again.
        if (viewModel.attemptNumber == 4) {
            viewModel.attemptNumber = 0
        }
        retrySetUpPostRegistration()
    }

    private fun showProgressAnimation() {
        // Does nothing until onCreateView has bound animationView; after that the loader loops
        // indefinitely at normal speed.
        animationView?.let {
            PPSAnimationUtil.startAnimation(
                animationView!!,
                R.raw.progress_ring_loader,
                LottieDrawable.INFINITE,
                1f
            )
            it.visibility = View.VISIBLE
        }
    }

    override fun onStop() {
        super.onStop()
        // The loader is cancelled and hidden whenever the fragment stops.
        hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both steps need a created view: the buttons are looked up in it, and the back callback
        // is tied to its lifecycle, so it is removed when the view is destroyed.
        bindRetryButtons()
        registerBackPressHandler()
    }

    private fun registerBackPressHandler() {
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                McLog.d("PostRegistrationSetUpFragment", "handleOnBackPressed")
                // Back closes the whole activity instead of popping the navigation stack.
                requireActivity().finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    private fun retrySetUpPostRegistration() {
        // Incremented before observing, so the attemptNumber read in the ERROR branch already
        // counts this attempt.
        viewModel.incrementAndGetAttemptNumber()
        // Drops observers this view registered earlier on postSetUpStateLiveData, so a retry does
        // not leave an earlier attempt's callback reacting as well.
        viewModel.postSetUpStateLiveData.removeObservers(viewLifecycleOwner)
        viewModel.setupPostRegistration().observe(viewLifecycleOwner,{
            when (it?.state) {
                PostRegistrationSetUpViewModel.SetUpState.ERROR -> {
                    showSetUpError(it.message, it.code, viewModel.attemptNumber)
                }

                PostRegistrationSetUpViewModel.SetUpState.DONE -> {
                    // Any emission, whatever its value, moves on to goToNextScreen, and
                    // goToNextScreen runs again for each later emission.
                    viewModel.getAffIdFromSubscription().observe(viewLifecycleOwner, {
                        goToNextScreen()
                    })
                }
                PostRegistrationSetUpViewModel.SetUpState.PROGRESS -> {
                    handleProgress()
                }

                else -> {
                    McLog.d("PostRegistrationSetUpFragment", "Nothing to be handled")
                }
            }
        })
    }

    private fun bindRetryButtons() {
        view?.findViewById<MaterialButton?>(R.id.btnTryAgain)?.let { button ->
            button.setOnClickListener {
                // Hides the error page before restarting so the loader is visible during the new
                // attempt.
                binding.errorPage.root.visibility = View.GONE
                startSetUp()
            }
        }
        view?.findViewById<MaterialButton?>(R.id.btnGoBack)?.let { button ->
            button.setOnClickListener {
                // Go back closes the activity, matching the system back behaviour set in
                // registerBackPressHandler.
                requireActivity().finish()
            }
        }
    }



    private fun navigateToLicenseCheck() {
        // Pops the whole activation graph, inclusive, so back from license check cannot return to
        // this setup screen.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.activation_nav_graph, true)
            .build()
        findNavController().navigate(NavigationUri.URI_LICENSE_CHECK.uri, navOptions)
    }

    private fun showSetUpError(errorMsg: String, apiErrorCode: String, attemptNumber: Int) {
        // Returns early when the fragment is detached, since the strings and views used below need
        // a context.
        if(activity==null){
            return
        }
        hideProgress()
        McLog.d(
            "PostRegistrationSetUpFragment",
            "Code:$apiErrorCode, Error msg: $errorMsg, attemptNumber:${viewModel.attemptNumber}"
        )
        // Analytics receives the raw code, which may be empty, while the page shows the code with
        // the 1001 substitution applied.
        ErrorActionAnalytics(errorCode = apiErrorCode, screenName = "post_registration_sync").publish()
        val updatedErrorCode = if(apiErrorCode.isEmpty()) "1001" else apiErrorCode
        binding.errorPage.root.visibility = View.VISIBLE
        val fragmentView = view
        // On the fourth attempt the page shows the support message with a link and only Go back.
        // Every other attempt shows the generic message with only Try again, and the detail line
        // is hidden.
        if(attemptNumber==4){
            fragmentView?.findViewById<TextView?>(R.id.errorTitle)?.text=getString(R.string.identity_error_support_title_fourth_attempt)
            fragmentView?.findViewById<TextView?>(R.id.errorDesc)?.text=getString(R.string.identity_error_support_desc_blame_us)
            val supportDetails= fragmentView?.findViewById<TextView?>(R.id.errorDescDetail) as TextView
            supportDetails.let{
                txtView->
                val strWithUrl=String.format(getString(R.string.identitty_error_spport_desc_with_code),viewModel.getSupportURL(),"$updatedErrorCode $errorMsg")
                txtView.text= StringUtils.getSpannableStringWithUrl(requireContext(),strWithUrl)
                txtView.setLinkTextColor(resources.getColor(R.color.primaryActionTextColor,context?.theme))
                // A highlight colour of 0 is fully transparent, so tapping the link leaves no
                // coloured highlight.
                txtView.highlightColor=0
                // Without LinkMovementMethod the URL spans would be drawn but would not respond to
                // taps.
                txtView.movementMethod = LinkMovementMethod.getInstance()
                txtView.visibility=View.VISIBLE
            }
            fragmentView.findViewById<MaterialButton?>(R.id.btnTryAgain)?.visibility=View.GONE
            fragmentView.findViewById<MaterialButton?>(R.id.btnGoBack)?.visibility=View.VISIBLE
        }else{
            fragmentView?.findViewById<TextView?>(R.id.errorTitle)?.text=getString(R.string.identity_error_support_title_first_attempt)
            fragmentView?.findViewById<TextView?>(R.id.errorDesc)?.text=getString(R.string.identity_error_support_desc_generic)
            val supportDetails= fragmentView?.findViewById<TextView?>(R.id.errorDescDetail)
            supportDetails?.let{
                    txtView->
                txtView.visibility= View.GONE
            }
            fragmentView?.findViewById<MaterialButton?>(R.id.btnTryAgain)?.visibility=View.VISIBLE
            fragmentView?.findViewById<MaterialButton?>(R.id.btnGoBack)?.visibility=View.GONE
        }
    }

    private fun showLogoutError(status: String) {
        // From the fourth logout call onward, the return destination is the default home screen
        // when isNorthStarFlowOn is true and the trial-expired screen otherwise.
        if (retryCount >= 4) {

                val uriToGo =
                    if (AppUtil.isNorthStarFlowOn(mAppStateManager)) HomeScreenNavigationHelper(
                        mAppStateManager
                    ).getHomeScreenUri("DEFAULT") else NavigationUri.URI_TRIAL_EXPIRED_SCREEN.uri

                // Navigation is posted through UIThreadHandler with zero delay instead of running
                // inside the logout observer callback that called this method.
                UIThreadHandler.postDelayed({
                    navigateToErrorSupport(
                        status, this@PostRegistrationSetUpFragment, uriToGo
                    )
                }, 0)
        } else {
            // The primary button retries the logout. No handling is given for the secondary button
            // here.
            PopupUtility.showPopup(
                requireContext(),
                getString(R.string.something_went_wrong),
                getString(R.string.logout_err_desc),
                getString(R.string.errorLayoutPrimaryBtnText),
                getString(R.string.errorLayoutSecondaryBtnText),
                object : PopupUtility.OnClickListener {
                    override fun onClick() {
                        // Looks up the activity when the click is handled; if the fragment has
                        // been detached by then, nothing runs.
                        UIThreadHandler.postDelayed({
                            val activity: Activity? = this@PostRegistrationSetUpFragment.activity
                            activity?.runOnUiThread {
                                logoutUser()
                            }
                        }, 0)
                    }
                })
        }
    }

    private fun navigateToErrorSupport(
        statusCode: String,
        fragmentView: PostRegistrationSetUpFragment,
        uriToGo: Uri
    ) {
        // Turns an empty status into 1001, while a status such as "500" is passed through
        // unchanged.
        val updatedErrorCode = if(TextUtils.isEmpty(statusCode)) "1001" else statusCode
        val analyticsSupportData = ErrorAnalyticsSupportData("", "", "")
        // Packs the error code, the go_back label and the return destination into JSON, and that
        // JSON becomes part of the error-support URI.
        val errorSupportData =
            ErrorSupportData(
                updatedErrorCode,
                "", fragmentView.resources.getString(R.string.go_back),
                analyticsSupportData,
                uriToGo.toString()
            ).toJson()

        fragmentView.findNavController()
            .navigate(NavigationUri.ERROR_SUPPORT.getUri(errorSupportData))
    }

    private fun logoutUser() {
        // Counted before the view check, so a call that returns early because there is no view
        // still uses up one of the retries.
        retryCount++
        showProgressAnimation()
        if(view==null){
            return
        }
        if (viewModel.isLoggedInThroughAuth0()) {
            // This local LiveData shadows the field of the same name; the field is passed
            // explicitly through this, so both logout paths report to the same handler.
            val logoutObserver = viewModel.logoutThroughAuth0(requireActivity())
            logoutObserver.observe(viewLifecycleOwner, this.logoutObserver)
        } else {
            viewModel
                .logoutOperation()
                .observe(viewLifecycleOwner, this.logoutObserver)
        }
    }
    private fun hideProgress() {
        animationView?.cancelAnimation()
        animationView?.visibility = View.GONE
    }
    private fun navigateToHome(){
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.activation_nav_graph, /* inclusive=*/true)
            .build()
        // Users with the identity feature on but no primary email added go to the feature intro;
        // everyone else goes to the home screen helper.
        if (viewModel.isIdentityFeatureEnabled() && !viewModel.isPrimaryEmailAdded()) {
            findNavController().navigate(
                NavigationUri.URI_DWS_FEATURE_INTRO.getUri("DEFAULT"),
                navOptions
            )
        } else {
            val homeScreenNavigationHelper = HomeScreenNavigationHelper(requireActivity().application)
            homeScreenNavigationHelper.navigateToHomeScreen(findNavController(), "DEFAULT", navOptions)
        }
    }
    private fun navigateToOnboardingOrVsm() {
        // Goes home only if each of the antivirus and wifi features is either disabled or has
        // finished its first scan. For example, antivirus enabled with its first scan not done
        // leads to the onboarding scan landing screen.
        if ((!viewModel.isAntiVirusFeatureEnabled() || mAppStateManager.isFirstTimeVSMScanDone) &&
            (!viewModel.isWifiFeatureEnabled() || mAppStateManager.isFirstTimeWifiScanDone)
        ) {
            navigateToHome()
        } else {
            McLog.d(
                "PostRegistrationSetUpFragment",
                "Post SetUp Done: Onboarding done: moving to vsm landing"
            )
            // The builder keeps a single pop-up target, so the later activation_nav_graph call is
            // the one that takes effect.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.postRegistrationSetUpFragment, /* inclusive=*/true)
                .setPopUpTo(R.id.activation_nav_graph, /* inclusive=*/true)
                .build()
            findNavController().navigate(
                NavigationUri.URI_ONBOARDING_SCAN_LANDING_SCREEN.uri,
                navOptions
            )
        }
    }

    private fun routeAfterActivation() {
        hideProgress()
        val deviceStatus = DeviceStatus.getDeviceStatus(mAppStateManager.deviceStatus)
        // A null device status is treated like ACTIVE; only a known status other than ACTIVE leads
        // to license check.
        if (deviceStatus != null && DeviceStatus.ACTIVE != deviceStatus) {
            navigateToLicenseCheck()
        } else {
            if(mAppStateManager.isChildFlow){
                McLog.d("PostRegistrationSetUpFragment", "subscription_status : "+viewModel.getSubscriptionStatus())
                // In the child flow a subscription that is not paid-active publishes the expired
                // event and stops here without navigating.
                if(!viewModel.isPaidActive()){
                    Command.publish(LaunchSubscriptionExpiredEvent())
                    return
                }
                // Onboarding requires both the accessibility service and device admin to be
                // enabled and the child app not to be marked upgraded; otherwise user validation
                // is launched by broadcasting an intent.
                if (viewModel.isAccessibilityServiceEnabled(requireContext()) && viewModel.isDeviceAdminEnabled(requireContext()) && !mAppStateManager.isChildAppUpgraded){
                    navigateToOnboardingOrVsm()
                }else{
                    val uri = NavigationUri.URI_USER_VALIDATION.uri
                    requireContext().sendBroadcast(
                        NavigationHelper.getIntent(
                            requireContext(),
                            uri, null
                        )
                    )
                }
            } else{
                navigateToOnboardingOrVsm()
            }
        }

    }

    private fun getAccountType() : String {
        // The child flow takes precedence, so a child device reports child even when parental
        // control is enabled.
        return when {
            mAppStateManager.isChildFlow -> "child"
            viewModel.isParentalControlFeatureEnabled() -> "parent"
            else -> "na"
        }
    }

    // Called once the post registration set-up has completed
    internal fun goToNextScreen() {
        McLog.d("PostRegistrationSetUpFragment", "goToNextScreen")
        McLog.d("PostRegistrationSetUpFragment", "device_status "+mAppStateManager.deviceStatus)
        McLog.d("PostRegistrationSetUpFragment", "isParentalControlFeatureEnabled "+viewModel.isParentalControlFeatureEnabled())
        McLog.d("PostRegistrationSetUpFragment", "preSignOutVpnStatus "+mAppStateManager.preSignOutVpnStatus)
        McLog.d("PostRegistrationSetUpFragment", "preSignOutSBStatus "+mAppStateManager.preSignOutSBStatus)

        // Runs before any of the navigation decisions below.
        viewModel.enablePreSignOutFeatureIfApplicable()

        navigateNextScreen()
    }

    private fun navigateNextScreen() {
        McLog.d("PostRegistrationSetUpFragment", "handleNavigateNextScreen_start")

        //Sending Analytics
        sendUserAttributeAnalytics(getAccountType())

        // The store-purchase path applies only to anonymous users outside the child flow; everyone
        // else is routed by routeAfterActivation.
        if(viewModel.isAnonymousFlow() && !mAppStateManager.isChildFlow) {

            if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
                McLog.d("PostRegistrationSetUpFragment", "subscription_status : " + viewModel.getSubscriptionStatus())
                if (!viewModel.isPaidActive()) {

                    viewModel.getActivePurchase().observe(viewLifecycleOwner, { mActivePurchaseBundle->

                        val activePurchaseBillingResponse = mActivePurchaseBundle?.getInt("billingResponseCode", -1)
                        McLog.d(
                            "PostRegistrationSetUpFragment",
                            "getActivePurchaseStatus " + activePurchaseBillingResponse
                        )
                        // Only a response code of 0 counts as success; a missing key reads as -1,
                        // and a null bundle also falls through to the home screen.
                        if (activePurchaseBillingResponse != null && activePurchaseBillingResponse == 0) {
                            // Extract the Parcelable ArrayList from the Bundle.
                            val purchaseProductList: ArrayList<Purchase>? =
                                mActivePurchaseBundle.getParcelableArrayList("purchaseProductList")

                            // Only the first returned purchase is considered, and its SKU must
                            // appear in the list of SKUs available to purchase.
                            if (!purchaseProductList.isNullOrEmpty() && viewModel.getAvailableSKUToPurchase()
                                    .contains(purchaseProductList[0].sku)
                            ) {

                                viewModel.getPlanList().observe(viewLifecycleOwner, {

                                    //handle product details response
                                    val updateBillingResult = it?.getInt("billingResponseCode", -1)
                                    McLog.d(
                                        "PostRegistrationSetUpFragment",
                                        "getPlanListStatus : $updateBillingResult "
                                    )

                                    if (updateBillingResult != null && updateBillingResult == 0) {

                                        // Extract the Parcelable ArrayList from the Bundle.
                                        val mProductDetailList: ArrayList<ProductDetail>? =
                                            it.getParcelableArrayList("productList")

                                        // Both fields are set only after the plan list has loaded,
                                        // right before submission.
                                        purchase = purchaseProductList[0]
                                        val skuOfActivePurchase = purchase?.sku

                                        // Stays null when the product list is missing or nothing
                                        // matches; submitPurchaseToIsp then submits nothing.
                                        productDetail = mProductDetailList?.let {
                                            findMatchingProduct(
                                                it,
                                                skuOfActivePurchase.toString()
                                            )
                                        }

                                        submitPurchaseToIsp()
                                    } else {
                                        //plan list could not be fetched
                                        navigateToHomeScreen2()
                                    }
                                })
                            } else {
                                //no active purchase of an available SKU
                                navigateToHomeScreen2()
                            }
                        } else {
                            //active purchases could not be fetched
                            navigateToHomeScreen2()
                        }

                    })}else{
                    // A subscription that is already paid-active is recorded as submitted, so no
                    // purchase is sent.
                    mAppStateManager.purchaseSubmitISPDone = true
                    navigateToHomeScreen2()
                }
            }else{
                hideProgress()
                val networkMsg = getString(R.string.no_internet_subscription_details)
                // SUBMIT_ISP_SDK tells the no-internet screen which operation was interrupted.
                findNavController().navigate(NavigationUri.URI_NO_INTERNET.getUri(networkMsg, SUBMIT_ISP_SDK))
            }
        } else {

            // Waits 3000 ms before routing; if the fragment is detached by then, the activity is
            // null and nothing happens.
            UIThreadHandler.postDelayed({
                val activity: Activity? = this@PostRegistrationSetUpFragment.activity
                activity?.runOnUiThread {
                    routeAfterActivation()
                }
            }, 3000L)
        }
    }

    /**
     * Returns the first product whose SKU is contained in the purchase SKU, so list order decides
     * ties. For example, a purchase SKU "abc_yearly" matches a product "abc" listed before
     * "abc_yearly". A null purchase SKU arrives as the text "null", and an empty list gives null.
     */
    internal fun findMatchingProduct(result: List<ProductDetail>, skuOfActivePurchase: String): ProductDetail? {
        for (productDetail in result) {
            if (skuOfActivePurchase.contains(productDetail.sku)) {
                return productDetail
            }
        }
        return null
    }

    internal fun submitPurchaseToIsp() {

        // The subscription attribute is sent whenever a product matched, even if the submission
        // below is skipped.
        productDetail?.let { viewModel.sendSubscriptionUserAttribute(it, planName) }

        if( productDetail!= null && purchase!= null){
        val purchaseParams = viewModel.getSubmitParams(requireContext(), productDetail!!, purchase!!)
        // When the trigger name matches no PaymentTrigger, TRIAL_EXPIRED is used; both branches
        // then handle the response in the same way.
        val paymentTrigger = PaymentTrigger.values().find { it.name.equals(paymentTriggerName, ignoreCase = true) }
        if (paymentTrigger == null)
        {
            viewModel.submitToISP(purchaseParams, PaymentTrigger.TRIAL_EXPIRED).observe(viewLifecycleOwner,{
                val submitToISPStatus = it?.getString("status")
                //handle ISP submission response
                when (submitToISPStatus) {
                    "SUCCESS" -> {
                        mAppStateManager.purchaseSubmitISPDone = true
                        viewModel.sendPurchaseCompleteAnalyticsToMoE(productDetail!!, planName)
                        productDetail?.let {viewModel.sendPurchaseCompleteAnalytics(it, planName, triggerArg)}
                        viewModel.acknowledgeGCOPurchase()
                        // Starts the token, subscription and product refresh chain, which ends in
                        // navigateToTargetOrHome.
                        observeTokenRefresh()
                    }
                    else -> {
                        hideProgress()
                        // A missing error_code defaults to 1001, and a null bundle also becomes
                        // 1001 through the elvis operator below; a failed submission still goes to
                        // the home screen.
                        val errorCode  =  it?.getInt("error_code", 1001)
                        val errorMsg  =  it?.getString("error_msg", "") ?: ""

                        productDetail?.let {viewModel.sendPurchaseUnsuccessfulAnalytics(it, planName, triggerArg, errorCode ?: 1001, errorMsg)}
                        McLog.d("PostRegistrationSetUpFragment", "submitToISP_error_code " + errorCode)
                        McLog.d("PostRegistrationSetUpFragment", "submitToISP_error_msg " + errorMsg)
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.activation_nav_graph, /* inclusive=*/true)
                            .build()
                        HomeScreenNavigationHelper(requireActivity().application).navigateToHomeScreen(
                            findNavController(),
                            "DEFAULT", navOptions)
                    }
                }
            })
        }else{
            // Same handling as above, but the matched trigger is sent with the purchase.
            viewModel.submitToISP(purchaseParams, paymentTrigger).observe(viewLifecycleOwner,{
                val submitToISPStatus = it?.getString("status")
                //handle ISP submission response
                when (submitToISPStatus) {
                    "SUCCESS" -> {
                        mAppStateManager.purchaseSubmitISPDone = true
                        viewModel.sendPurchaseCompleteAnalyticsToMoE(productDetail!!, planName)
                        productDetail?.let {viewModel.sendPurchaseCompleteAnalytics(it, planName, triggerArg)}
                        viewModel.acknowledgeGCOPurchase()
                        observeTokenRefresh()
                    }
                    else -> {
                        hideProgress()
                        val errorCode  =  it?.getInt("error_code", 1001)
                        val errorMsg  =  it?.getString("error_msg", "") ?: ""
                        productDetail?.let {viewModel.sendPurchaseUnsuccessfulAnalytics(it, planName, triggerArg, errorCode ?: 1001, errorMsg)}
                        McLog.d("PostRegistrationSetUpFragment", "submitToISP_error_code " + errorCode)
                        McLog.d("PostRegistrationSetUpFragment", "submitToISP_error_msg " + errorMsg)
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(R.id.activation_nav_graph, /* inclusive=*/true)
                            .build()
                        HomeScreenNavigationHelper(requireActivity().application).navigateToHomeScreen(
                            findNavController(),
                            "DEFAULT", navOptions)
                    }
                }
            })
        }}
    }

    internal fun navigateToHomeScreen2() {

        // Shared exit for every failed or skipped purchase step: it hides the loader and clears
        // the activation graph before going home.
        hideProgress()
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.activation_nav_graph, /* inclusive=*/true)
            .build()
        HomeScreenNavigationHelper(requireActivity().application).navigateToHomeScreen(
            findNavController(),
            "DEFAULT", navOptions)
    }

    private fun navigateToTargetOrHome() {
        try {
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.activation_nav_graph, /* inclusive= */true)
                .build()

            McLog.d(
                "PostRegistrationSetUpFragment", "mTargetUrl : "
                        + getTargetUrl()
            )
            // Only a target URL longer than 5 characters is used, and never when the plan is
            // BASIC. A 3-character target, or any target on the basic plan, goes to the home
            // screen.
            if (getTargetUrl().length != 0 && getTargetUrl().length > 5 && planName != Plan.BASIC.planName) {
                findNavController().navigate(
                    Uri.parse(decodeDeepLinkUrl(getTargetUrl())), navOptions
                )
            } else {
                HomeScreenNavigationHelper(requireActivity().application).navigateToHomeScreen(
                    findNavController(),
                    "DEFAULT", navOptions
                )
            }
        } catch (e: Exception) {
            McLog.d("PostRegistrationSetUpFragment", "error : " + e.message)
            showSetUpError(e.message ?: "", "", viewModel.attemptNumber)
        }

    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // On ChromeOS the error page's support image gets its layout parameters adjusted.
        view?.findViewById<ImageView?>(R.id.img_error_support)?.let { ViewAdjustmentUtils.adjustLayoutParam(it) }
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the error title is resized as a header.
        return listOf(R.id.errorTitle)
    }

    companion object{

        /**
         * Matched against the "status" string of the token and subscription refresh bundles in
         * handleRefreshStatus.
         */
        const val PROGRESS = "progress"
        const val SUCCESS = "success"
        const val FAILED = "failed"

        /**
         * the request code for submit ISP SDK
         */
        const val SUBMIT_ISP_SDK = "SUBMIT_ISP_SDK"
    }
}
