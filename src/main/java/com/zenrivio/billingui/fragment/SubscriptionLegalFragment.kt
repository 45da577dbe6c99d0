/*
 * Runs the subscription legal-terms screen. It shows the plan's price terms and tappable license
 * and privacy links, and it enables the subscribe button only after the text has been scrolled to
 * the bottom. A subscribe tap starts a chain of LiveData steps, each begun from the previous
 * step's observer: subscription sync, active-purchase check, legal consent event, store purchase,
 * then submitToIsp with the first purchase returned. Success opens the purchase celebration
 * screen, and more than three failures open an error support screen. An offline step opens a
 * no-internet screen whose returned bundle names the step to resume.
 */
package com.zenrivio.billingui.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.Feature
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
import com.android.mcafee.widget.Toolbar
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.billingui.analytics.AnalyticsUtil
import com.zenrivio.billingui.analytics.MonetizationScreenAnalytics
import com.zenrivio.billingui.analytics.PurchaseEventId
import com.zenrivio.billingui.utils.SubscriptionPeriod
import com.zenrivio.billingui.utils.Utils
import com.zenrivio.billingui.viewmodel.SubscriptionLegalScreenViewModel
import com.zenrivio.ispsdk.PaymentTrigger
import com.zenrivio.sdk.billing.models.ProductDetail
import com.zenrivio.sdk.billing.models.Purchase
import com.zenrivio.sdk.billingui.R
import com.zenrivio.sdk.billingui.databinding.SubscriptionDetailsLayoutBinding

import dagger.android.support.AndroidSupportInjection

import java.lang.ref.WeakReference

import javax.inject.Inject

import unnamed.PPSAnimationUtil

/**
 * Holds the product, plan, trigger and purchase that the purchase steps share, plus two failure
 * counters that decide when a retry popup gives way to the error support screen.
 */
class SubscriptionLegalFragment : BaseFragment() {


    /**
     * These markers are passed as the last argument to the no-internet screen and come back as
     * EXTRA_DATA, where observeNoInternetResult uses them to restart either from the subscription
     * sync or from the submit step.
     */
    companion object{
        const val PURCHASE_SUBSCRIPTION = "PURCHASE_SUBSCRIPTION"
        const val SUBMIT_ISP_SDK = "SUBMIT_ISP_SDK"
    }

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    @Inject
    lateinit var mAppStateManager: AppStateManager

    /**
     * Filled from the "sku_details" argument; while it is null, onViewCreated skips the price
     * text, the links and the subscribe click listener.
     */
    private var productDetail: ProductDetail? = null
    private var plan: Plan? = null
    /**
     * Set only in onPurchasesLoaded, from the first purchase of a successful purchase flow;
     * submitToIsp does nothing until this and productDetail are both set.
     */
    private var purchase: Purchase? = null
    /**
     * Taken from the "trigger" argument, or empty if there is none; it goes into every analytics
     * event and is matched against PaymentTrigger names on submit.
     */
    private var triggerName = ""
    /**
     * Both URLs stay empty until the EULA observer fills them; while empty, the clickable spans
     * fall back to the view model's URLs.
     */
    private var privacyUrl: String = ""
    private var licenseUrl: String = ""
    /**
     * Counts sync results that are neither success nor progress; only a successful sync resets it,
     * so once it passes 3 every later sync failure goes straight to error support.
     */
    private var syncFailureCount = 0
    /**
     * Counts failed submits; it is reset on a successful submit and when it passes 3 and the error
     * support screen is opened.
     */
    private var submitRetryCount = 0

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    internal lateinit var mProductSettings: ProductSettings
    private lateinit var viewModel: SubscriptionLegalScreenViewModel
    private lateinit var binding: SubscriptionDetailsLayoutBinding

    /**
     * Opens the privacy notice: it prefers the EULA-provided URL and falls back to the view
     * model's URL while that is still empty.
     */
    private val privacyClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            if(privacyUrl.isEmpty()){
                openUrl(view, viewModel.getPrivacyNoticeURL())
            }else{
                openUrl(view, privacyUrl)
            }
        }

        // Keeps the default link styling from super but turns off the underline.
        override fun updateDrawState(tp: TextPaint) {
            super.updateDrawState(tp)
            tp.isUnderlineText = false
        }
    }

    /**
     * Opens the license notice, using the same EULA-first, view-model-fallback rule as the privacy
     * span.
     */
    private val licenseClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            if(licenseUrl.isEmpty()){
                openUrl(view, viewModel.getLicenseNoticeUrl())
            }else{
                openUrl(view, licenseUrl)
            }
        }

        override fun updateDrawState(tp: TextPaint) {
            super.updateDrawState(tp)
            tp.isUnderlineText = false
        }
    }

    /**
     * Positive button of the verify-failed dialog: it retries the submit when online; otherwise it
     * opens the no-internet screen tagged SUBMIT_ISP_SDK so the submit resumes once the network
     * returns.
     */
    private val restoreClickListener = { dialog: DialogInterface, _: Int ->
        if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
            submitToIsp()
        } else{
            // The first argument is the screen title string; it is empty if the fragment is no
            // longer attached to an activity.
            val sku = activity?.resources?.getString(R.string.subscription_details) ?: ""
            findNavController().navigate(
                NavigationUri.URI_NO_INTERNET.getUri(
                    arguments = arrayOf(
                        sku,
                        SUBMIT_ISP_SDK
                    )
                )
            )
        }
        dialog.dismiss()
    }

    /**
     * Negative button of the verify-failed dialog: it leaves this screen by popping it off the
     * back stack.
     */
    private val cancelClickListener = { dialog: DialogInterface, _: Int ->
        findNavController().popBackStack()
        dialog.dismiss()
    }


    /**
     * Starts the store purchase for the selected product. A successful result hands the returned
     * purchases to onPurchasesLoaded; any other result is reported as a purchase failure.
     */
    private fun startPurchase(item: ProductDetail) {
        // A weak reference is passed so the view model does not keep the activity alive.
        val activityReference = WeakReference<Activity>(activity)
        val result: LiveData<Bundle?> =
            viewModel.startPurchase(item.sku, item.type, activityReference)
        // Success needs a non-null bundle whose "billingResponseCode" is 0; a missing code reads
        // as -1, so it counts as a failure.
        result.observe(viewLifecycleOwner) { skuDetailResult: Bundle? ->
            if (null != skuDetailResult && skuDetailResult.getInt(
                    "billingResponseCode",
                    -1
                ) == 0
            ) {
                // This list can be null; onPurchasesLoaded then does nothing.
                val purchasedProductList =
                    skuDetailResult.getParcelableArrayList<Purchase>("purchaseProduct")

                onPurchasesLoaded(purchasedProductList)
            } else {
                // With a null bundle the code passed here is null rather than -1.
                val purchaseErrorMsg =
                    Utils.getPurchaseErrorMessage(skuDetailResult?.getInt("billingResponseCode", -1))
                sendPurchaseFailure(purchaseErrorMsg)

                McLog.d(
                    "SubscriptionLegalFragment",
                    "Error to get product list "
                )
            }
        }
    }

    /**
     * Shows progress and submits the purchase together with the product to the view model; the
     * result goes to handleSubmitResult. If productDetail or purchase is null, nothing is
     * submitted.
     */
    private fun submitToIsp() {
        ProgressBarUtility.showProgress(requireContext())
        productDetail?.let { product ->
            purchase?.let { purchaseData ->
                val params = viewModel.getSubmitParams(requireContext(), product, purchaseData)
                // The trigger name is matched case-insensitively, so "trial_expired" selects
                // TRIAL_EXPIRED; an empty or unknown name also falls back to TRIAL_EXPIRED.
                val trigger =
                    PaymentTrigger.values()
                        .firstOrNull { it.name.equals(triggerName, ignoreCase = true) }
                        ?: PaymentTrigger.TRIAL_EXPIRED
                viewModel.submitToISP(params, trigger).observe(viewLifecycleOwner) {
                    handleSubmitResult(it)
                }
            }
        }
    }

    /**
     * Ends the submit step. Only the exact status "SUCCESS" counts as success; a null bundle or
     * any other status takes the failure branch.
     */
    private fun handleSubmitResult(bundle: Bundle?) {
        ProgressBarUtility.hideProgress()
        when (bundle?.getString("status")) {
            "SUCCESS" -> {
                // On success it sends the user attribute (only if productDetail is set) and the
                // purchase-complete event before navigating away.
                productDetail?.let { product ->
                    viewModel.sendSubscriptionUserAttribute(product, plan)
                }
                viewModel.sendPurchaseEvent(
                    triggerName,
                    "success",
                    PurchaseEventId.PPS_PURCHASE_COMPLETE.eventId,
                    plan!!,
                    productDetail!!,
                    promoCode = AnalyticsUtil.getPromoCodeValue(productDetail)
                )
                submitRetryCount = 0
                // A fresh bundle carries the celebration screen's arguments: this was not a
                // restore, and the trigger is passed on unchanged.
                val bundle = Bundle()
                bundle.putBoolean("is_restore_purchase", false)
                bundle.putString("trigger", triggerName)
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_SubscriptionLegalFragment_to_purchaseCelebrationFragment,
                    R.id.purchaseCelebrationFragment,
                    bundle
                )
                // The purchase is acknowledged only after the navigation to the celebration screen
                // has been requested.
                viewModel.acknowledgeGCOPurchase()
            }

            else -> {
                // Falls back to 1001 when the key is missing; both values are null when the bundle
                // itself is null.
                val errorCode = bundle?.getInt("error_code", 1001)
                val errorMessage = bundle?.getString("error_msg", "")
                sendPurchaseFailure(errorMessage ?: "")
                // The counter is incremented before the check, so the first three failures show
                // the retry dialog and the fourth (count 4 > 3) resets it, publishes the error and
                // opens error support.
                if (++submitRetryCount > 3) {
                    submitRetryCount = 0
                    val apiErrorCode =
                        if (!TextUtils.isEmpty(errorCode.toString())) errorCode.toString() else "1001"
                    ErrorActionAnalytics(
                        screenName = viewModel.getScreenName(plan!!, productDetail!!),
                        errorCode = apiErrorCode,
                        errorMessage = ""
                    ).publish()
                    navigateToErrorSupport(apiErrorCode)
                    return
                }
                // For the first three failures the screen event for the verify popup is sent, and
                // a dialog offers to retry the submit or to leave the screen.
                viewModel.sendRestorePurchaseNoVerifySubPopupScreenEvents(triggerName)
                val errorMessageText = resources.getString(
                    R.string.error_verify_subscription_message,
                    Utils.getAppName(mProductSettings)
                )

                val context = requireContext()
                Utils.showDialog(
                    context, title = getString(R.string.error_verify_subscription_title),
                    message = errorMessageText,
                    pText = getString(R.string.restore_purchase),
                    nText = getString(R.string.cancel),
                    pListener = restoreClickListener,
                    nListener = cancelClickListener
                )
                McLog.d("SubscriptionLegalFragment", "Error in submit to ISP ")
            }
        }
    }

    /**
     * First step after a subscribe tap: it syncs subscriptions and decides from the result whether
     * to purchase, to go home, or to show a sync error. Offline, it opens the no-internet screen
     * tagged PURCHASE_SUBSCRIPTION.
     */
    private fun checkSubscriptionsBeforePurchase() {
        //to display progress bar
        ProgressBarUtility.showProgress(requireContext())
        if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
            // A null result is ignored; the observer waits for the next value.
            viewModel.syncSubscription().observe(viewLifecycleOwner) { result: Bundle? ->
                if (result != null) {
                    val syncStatus = result.getString("status", "")

                    // A successful sync clears the failure count; shouldPurchase then chooses
                    // between continuing the purchase and leaving billing.
                    if (syncStatus == "success") {
                        syncFailureCount = 0
                        if (viewModel.shouldPurchase()) { // check and proceed
                            ProgressBarUtility.hideProgress()
                            checkActivePurchase()
                        } else {//navigate to home screen
                            ProgressBarUtility.hideProgress()
                            // Pops the whole billing graph (inclusive, state not saved) so back
                            // navigation from home does not return into billing.
                            val navigationOptionBuilder =
                                NavOptions.Builder()
                                    .setPopUpTo(R.id.billing_nav_graph, true, false)
                                    .build()

                            val homeScreenNavigationHelper =
                                HomeScreenNavigationHelper(mAppStateManager)
                            homeScreenNavigationHelper.navigateToHomeScreen(
                                findNavController(), "DEFAULT",
                                navigationOptionBuilder
                            )
                        }
                    } else if (syncStatus != "progress") {
                        // Any status other than success or progress counts as a failure; progress
                        // results are ignored, so the spinner stays up while the sync continues.
                        syncFailureCount++
                        val apiErrorCode = result.getString("error_code", "1001")
                        showSyncError(apiErrorCode.toString())
                    }
                }
            }

        }else{
            val sku = getString(R.string.subscription_details)
            findNavController().navigate(
                NavigationUri.URI_NO_INTERNET.getUri(
                    arguments = arrayOf(
                        sku,
                        PURCHASE_SUBSCRIPTION
                    )
                )
            )
        }
    }

    /**
     * The emitted value is not examined: any emission hides progress and moves on to the consent
     * and purchase step.
     */
    private fun checkActivePurchase() {
        ProgressBarUtility.showProgress(requireContext())
        viewModel.getActivePurchase().observe(
            viewLifecycleOwner
        ) {
            ProgressBarUtility.hideProgress()
            sendLegalConsentAndPurchase()
        }
    }

    /**
     * Sends the legal consent event and starts the purchase when online; offline, it opens the
     * no-internet screen so the flow restarts from the sync.
     */
    private fun sendLegalConsentAndPurchase() {
        if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
            // Billing cycle and screen name are null when their inputs are missing; they then
            // become empty strings in the event.
            val billingCycle = if (null != productDetail) {
                Utils.getBillingCycle(productDetail!!)
            } else {
                null
            }
            val screenName = if (plan != null && productDetail != null) {
                viewModel.getScreenName(plan!!, productDetail!!)
            } else {
                null
            }
            val promoCode = AnalyticsUtil.getPromoCodeValue(productDetail)
            // Missing values are sent as empty strings, and a missing plan is sent as
            // Plan.ADVANCED.
            viewModel.sendPurchaseLegalConsent(
                triggerName,
                billingCycle ?: "",
                plan ?: Plan.ADVANCED, productDetail?.price ?: "",
                screenName ?: "",
                promoCode
            )
            // The purchase starts only when a product is known; the consent event is sent either
            // way.
            productDetail?.let {
                startPurchase(it)
            }
        }
        else{
        val sku = getString(R.string.subscription_details)
        findNavController().navigate(
            NavigationUri.URI_NO_INTERNET.getUri(
                arguments = arrayOf(
                    sku,
                    PURCHASE_SUBSCRIPTION
                )
            )
        )
    }
    }

    /**
     * Resumes a flow after the no-internet screen reports back. It observes "NO_INTERNET_BUNDLE"
     * on the back stack entry that is current when called from onViewCreated, which is this
     * screen's entry.
     */
    private fun observeNoInternetResult() {
        val navBackStateEntry = findNavController().currentBackStackEntry
        navBackStateEntry?.savedStateHandle?.let { handle ->
            handle.getLiveData<Bundle>("NO_INTERNET_BUNDLE")
                ?.observe(viewLifecycleOwner) {
                    // A null bundle counts as no network, so nothing is resumed.
                    val isNetAvailable =
                        if (it != null) it.getBoolean("NET_AVAILABLE", false) else false
                    if (isNetAvailable) {
                        val extras = it.getString("EXTRA_DATA", "")
                        // The key is removed after a successful read so the same result is not
                        // acted on again when the LiveData is observed anew.
                        findNavController().currentBackStackEntry?.savedStateHandle?.let { backStackEntry ->
                            backStackEntry.remove<Bundle>(
                                "NO_INTERNET_BUNDLE"
                            )
                        }
                        // An empty or unknown marker resumes nothing.
                        if (!TextUtils.isEmpty(extras)) {
                            when (extras) {
                                PURCHASE_SUBSCRIPTION -> checkSubscriptionsBeforePurchase()
                                SUBMIT_ISP_SDK -> submitToIsp()
                            }
                        }
                    }
                }
        }
    }

    /**
     * Injection must run before the ViewModelProvider call because the factory is an injected
     * field; the view model is scoped to this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel =
            ViewModelProvider(
                this,
                viewModelFactory
            ).get(SubscriptionLegalScreenViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the root is returned as the fragment's view.
        binding = SubscriptionDetailsLayoutBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Enables subscribe once the scroll view reaches the bottom, and hides the down arrow on any
     * downward scroll.
     */
    private fun onScrollChanged(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Grab the last child placed in the ScrollView, we need it to determinate the bottom position.
        val scrollView = binding.scrollView
        // The bottom of the last child marks the end of the content.
        val child: View = scrollView.getChildAt(scrollView.childCount - 1)
        // Calculate the scrolldiff
        val diff: Int = child.bottom - (view.height + view.scrollY)
        // Example: a child bottom of 2000 px with view height 800 and scrollY 1200 gives a diff of
        // 0, which means the bottom has been reached.
        if (diff == 0) {
            // if diff is zero, then the bottom has been reached
            if (!binding.subscribe.isEnabled) {
                // The screen event is published only while the button is still disabled, so it
                // fires on the change to enabled and not on every later scroll to the bottom.
                val screenName = if (productDetail != null) {
                    viewModel.getScreenName(plan ?: Plan.ADVANCED, productDetail!!, true)
                } else {
                    null
                }
                MonetizationScreenAnalytics(
                    screenName = screenName ?: "",
                    screenType = "list",
                    trigger = triggerName,
                    screenDetails = screenName ?: "",
                    category = "monetization",
                    screenCategory = "screen"
                ).publish()
            }
            binding.subscribe.isEnabled = true
        }
        // A larger scrollY than before means a downward scroll.
        if (scrollY > oldScrollY) {
            // scroll down
            binding.imgDown.visibility = View.GONE
        }
    }

    /**
     * The tapped view is not used; every tap restarts the whole flow from the subscription sync.
     */
    private fun onSubscribeClicked(view: View) {
        checkSubscriptionsBeforePurchase()
    }

    /**
     * Blank URLs are ignored.
     */
    private fun openUrl(view: View, url: String) {
        if (url.isNotBlank()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // The intent is started from the application context, which is not an activity, so
            // Android requires FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            view.context.applicationContext.startActivity(intent)
        }
    }

    /**
     * Reads the arguments into fields, wires scrolling, the toolbar and the EULA observer, builds
     * the price text when a product is present, publishes the screen view event and starts
     * watching for no-internet results.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(arguments != null) {
            // Each key is read only if present, so missing keys leave the defaults: null product
            // and plan, empty trigger.
            if (arguments?.containsKey("sku_details") == true) {
                productDetail = requireArguments().getParcelable("sku_details")
            }
            if (arguments?.containsKey("selected_plan") == true) {
                plan = requireArguments().getParcelable("selected_plan")
            }

            if (arguments?.containsKey("trigger") == true) {
                triggerName = requireArguments().getString("trigger","")
            }
        }
        binding.scrollView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY)
        }
        setupToolbar(view)
        // A null EULA leaves both URLs as they were.
        viewModel.getEula().observe(viewLifecycleOwner) { eula ->
            eula?.let {
                licenseUrl = it.licenseUrl
                privacyUrl = it.privacyUrl
            }
        }
        // Both colors are null when the fragment has no context; the whole links-and-price block
        // is then skipped.
        val secondaryTextColor = context?.resources?.getColor(R.color.secondaryTextColor, context?.theme)
        val primaryColor = context?.resources?.getColor(R.color.primaryColor, context?.theme)
        if (secondaryTextColor != null && primaryColor != null && productDetail != null) {
            val spannableString: SpannableStringBuilder = viewModel.privacyText(requireContext(), secondaryTextColor, primaryColor, licenseClickableSpan, privacyClickableSpan)
            binding.privacyNotice.text = spannableString
            binding.privacyNotice.movementMethod = LinkMovementMethod.getInstance()
            binding.subscribe.text = viewModel.buttonText(requireContext(), productDetail)
            binding.subscribe.setOnClickListener {
                onSubscribeClicked(it)
            }
            // Feature rows are made visible only when the plan has the feature; a missing plan is
            // checked as Plan.BASIC here, while the analytics below default to Plan.ADVANCED.
            if (viewModel.isFeatureAvailable(plan ?: Plan.BASIC, Feature.SAFE_BROWSING.name)){
                binding.safeBrowsing.visibility = View.VISIBLE
            }
            if (viewModel.isFeatureAvailable(plan ?: Plan.BASIC, Feature.VPN.name)){
                binding.vpnLayout.visibility = View.VISIBLE
            }
            // Picks one of four texts: introductory or regular price, and monthly or yearly
            // wording. Any period other than P1M gets the per-year label. An introductory monthly
            // offer fills the template with "<introductoryPrice> <per month>" followed by "<price>
            // <per month>".
            val planDetailText =
                if (Utils.isPriceIntroductory(productDetail)) {
                    if (productDetail?.subscriptionPeriod == SubscriptionPeriod.P1M.toString()) {
                        val introDetails =
                            resources.getString(R.string.payment_introductory_details)
                        val planPrice =
                            "${productDetail?.introductoryPrice} ${resources.getString(R.string.price_per_month)}"
                        val planPriceValue =
                            "${productDetail?.price} ${resources.getString(R.string.price_per_month)}"
                        val formattedString =
                            String.format(
                                introDetails,
                                planPrice,
                                planPriceValue,
                            )
                        // The formatted resource text may hold HTML markup, so it is turned into
                        // spans before display.
                        toSpanned(formattedString)
                    } else {
                        val introDetails =
                            resources.getString(R.string.payment_introductory_details)
                        val planPriceYear =
                            "${productDetail?.introductoryPrice} ${resources.getString(R.string.price_per_year)}"

                        val planPriceValueYear =
                            "${productDetail?.price} ${resources.getString(R.string.price_per_year)}"

                        val formattedString =
                            String.format(
                                introDetails,
                                planPriceYear,
                                planPriceValueYear,
                            )
                        toSpanned(formattedString)
                    }
                } else {
                    // Without an introductory price, only the regular price with its period label
                    // fills payment_details_1.
                    if (productDetail?.subscriptionPeriod == SubscriptionPeriod.P1M.toString()) {
                        val formatted = resources.getString(R.string.payment_details_1)
                        val planPrice =
                            "${productDetail?.price} ${resources.getString(R.string.price_per_month)}"

                        val formattedString =
                            String.format(formatted, planPrice)
                        toSpanned(formattedString)
                    } else {
                        val formatted = resources.getString(R.string.payment_details_1)
                        val planPriceYear =
                            "${productDetail?.price} ${resources.getString(R.string.price_per_year)}"

                        val formattedString = String.format(formatted, planPriceYear)
                        toSpanned(formattedString)
                    }
                }
            binding.txtPlan.text = planDetailText
        }

        // Shown whatever the product is, with its HTML markup rendered as spans.
        binding.manageSubscriptionDesc.text = toSpanned(resources.getString(R.string.manage_subscription_details))

        // The screen name uses the non-bottom variant (false), while the scroll-to-bottom event
        // uses true; without a product it is sent as an empty string.
        val screenName = if (productDetail != null) {
            viewModel.getScreenName(plan ?: Plan.ADVANCED, productDetail!!, false)
        } else {
            null
        }
        // Published on every view creation, so returning to this screen sends it again.
        MonetizationScreenAnalytics(
            screenName = screenName ?: "",
            screenType = "list",
            trigger = triggerName,
            screenDetails = screenName ?: "",
            category = "monetization",
            screenCategory = "screen"
        ).publish()

        // The bounce draws attention to the down arrow until a downward scroll hides it.
        binding.imgDown.let {
            PPSAnimationUtil.doBounceAnimation(it)
        }
        // Registered last, after the view is set up, so a resumed step runs against a fully
        // initialised screen.
        observeNoInternetResult()
    }

    /**
     * Takes the store's purchase list. A null list is ignored, an empty list is reported as a
     * "google_sdk_failure" purchase failure, and otherwise the first entry is submitted, or the
     * no-internet screen opens tagged SUBMIT_ISP_SDK.
     */
    private fun onPurchasesLoaded(purchasedProductList: ArrayList<Purchase>?) {
        if (purchasedProductList != null) {
            if (purchasedProductList.isNotEmpty()) {
                // Only the first purchase is kept; any further entries are ignored.
                purchase = purchasedProductList[0]
                if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
                    submitToIsp()
                } else {
                    val sku = getString(R.string.subscription_details)
                    findNavController().navigate(
                        NavigationUri.URI_NO_INTERNET.getUri(
                            arguments = arrayOf(
                                sku,
                            SUBMIT_ISP_SDK)))
                }
            }else {
                sendPurchaseFailure("google_sdk_failure")
            }
        }
    }

    /**
     * Sends the purchase-unsuccessful event with the given reason and the promo code taken from
     * productDetail.
     */
    private fun sendPurchaseFailure(resultReason: String) {
        viewModel.sendPurchaseEvent(
            triggerName,
            "failure",
            PurchaseEventId.PPS_PURCHASE_UNSUCCESSFUL.eventId,
            plan!!,
            productDetail!!,
            resultReason,
            AnalyticsUtil.getPromoCodeValue(productDetail)
        )
    }

    /**
     * Shows a retry popup for sync failures 1 to 3; from the fourth failure (count > 3) it opens
     * the error support screen, which links to the account screen.
     */
    private fun showSyncError(errorCode: String) {
        ProgressBarUtility.hideProgress()
        if (syncFailureCount > 3) {
            McLog.d(
                "SubscriptionLegalFragment",
                "syncSubscription failure case apiErrorCode: $errorCode"
            )
            // Pops back to the plan details screen but keeps it, so error support opens on top of
            // it.
            val navigationOptionBuilder =
                NavOptions.Builder()
                    .setPopUpTo(R.id.planDetailsFragment, false, false).build()

            val errorSupportData = ErrorAnalyticsSupportData(
                "my_subscription_error_api_call_fail",
                "my_subscription_error_api_call_fail",
                "",
                "life_cycle",
                "setting"
            )
            val backNavigationText = getString(R.string.plan_details)
            val navigationText = getString(R.string.go_to_settings)
            val navigationUri = NavigationUri.URI_MY_ACCOUNT_SCREEN.getUri().toString()
            // This inclusive pop is packed into the JSON for the error support screen, so its back
            // button leaves plan details as well.
            val backButtonBehavior = NavOptions.Builder()
                .setPopUpTo(R.id.planDetailsFragment, true, false).build()
            val jsonData =
                ErrorSupportData(
                    errorCode,
                backNavigationText,
                navigationText,
                errorSupportData,
                navigationUri,
                backButtonBehavior).toJson()

            // The navigation is posted through the UI thread handler.
            UIThreadHandler.runOnUIThread {
                navigateToErrorSupportAsync(jsonData, navigationOptionBuilder)
            }
            return
        }

        // The error code is formatted into the description shown in the popup.
        val errorDesc = String.format(
            getString(R.string.plan_detail_sync_subs_api_error_code),
            errorCode
        )
        PopupUtility.showPopup(requireContext(),
            getString(R.string.popup_api_error_title),
            SupportDescriptionSpannableUtil(
                requireContext(),
                viewModel.getMcAfeeSupportURL()
            ).getDescription(
                getString(R.string.plan_detail_sync_subs_error_desc),
                getString(R.string.plan_detail_sync_subs_support_text), errorDesc
            ),
            getString(R.string.errorLayoutPrimaryBtnText),
            getString(R.string.errorLayoutSecondaryBtnText),
            object : PopupUtility.OnClickListener {
                // Retrying reruns the whole sync step; another failure increments syncFailureCount
                // again.
                override fun onClick() {
                    checkSubscriptionsBeforePurchase()
                }
            })
    }

    /**
     * Opens error support after repeated submit failures. Its action leads back to the plan detail
     * screen for the same trigger and plan, with Plan.ADVANCED used when no plan is set.
     */
    private fun navigateToErrorSupport(apiErrorCode: String) {
        val navigationOptionBuilder =
            NavOptions.Builder()
                .setPopUpTo(R.id.planDetailsFragment, false, false).build()
        val errorSupportData = ErrorAnalyticsSupportData("", "", "")
        val backNavigationText = getString(R.string.plan_details)
        val navigationText = getString(R.string.go_to_plan_details)
        val navigationUri = NavigationUri.URI_PLAN_DETAIL_SCREEN
            .getUri(
                arguments = arrayOf(
                    triggerName,
                    plan?.planName ?: Plan.ADVANCED.planName
                )
            ).toString()
        val backButtonBehavior = NavOptions.Builder()
            .setPopUpTo(R.id.planDetailsFragment, true, false).build()
        val jsonData =
            ErrorSupportData(
                apiErrorCode,
                backNavigationText,
                navigationText,
                errorSupportData,
                navigationUri,
                backButtonBehavior
            ).toJson()
        // The error support screen is on top of plan details, because the pop to plan details is
        // not inclusive.
        findNavController().navigate(
            NavigationUri.ERROR_SUPPORT.getUri(jsonData),
            navigationOptionBuilder
        )
    }

    /**
     * Navigates at once; the NavOptions passed in are the ones applied to this navigation.
     */
    private fun navigateToErrorSupportAsync(jsonData: String, backButtonBehavior: NavOptions) {
        findNavController().navigate(
            NavigationUri.ERROR_SUPPORT.getUri(jsonData),
            backButtonBehavior
        )
    }

    /**
     * Makes the toolbar visible with the back arrow, its accessibility description and the screen
     * title.
     */
    private fun setupToolbar(view: View) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.visibility = View.VISIBLE
        val toolbarTitleTextView = view.findViewById<TextView>(R.id.toolbarTitle)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        toolbarTitleTextView.text = getString(R.string.subscription_details)
        // Set click listener for navigation icon
        toolbar.setNavigationOnClickListener {
            navigateBack(it)
        }
    }

    /**
     * The view argument is unused; back always pops the current destination.
     */
    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }

    /**
     * Legacy mode renders the HTML markup in resource strings as styled spans.
     */
    private fun toSpanned(shortInfo: String): Spanned {
        return HtmlCompat.fromHtml(
            shortInfo,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.tv_title)
    }

    /**
     * After the base adjustments, adds a 24dp bottom margin to the subscribe button.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        binding.subscribe.adjustMarginAndPadding(
            ViewAdjustmentUtils.Margin.Builder().setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt()).build()
        )
    }
}
