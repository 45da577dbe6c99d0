/*
 * Hosts the dashboard as a Compose screen and passes its lifecycle on to the view model, which
 * gets card and builder events when the view is created, resumed and paused. It is also the
 * builder's dialog listener. Requests wait in a keyed pending map, and one DEFAULT dialog at a
 * time is taken from it when the current dialog closes or the fragment resumes. A second path
 * resubmits the active billing purchase to the ISP backend, offers a retry dialog on failure and
 * opens an error-support screen after repeated failures. On success it runs token refresh,
 * subscription sync and product-feature refresh in turn through LiveData observers.
 */
package com.android.mcafee.ui.north_star.dashboard

import android.content.DialogInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.platform.ComposeView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.android.mcafee.activation.postregistration.PostRegistrationSetUpFragment
import com.android.mcafee.dashboard.DashboardDialogContext
import com.android.mcafee.dashboard.DashboardDialogDetails
import com.android.mcafee.dashboard.DashboardDialogListener
import com.android.mcafee.dashboard.DashboardDialogType
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.dashboard.model.BuilderEventId
import com.android.mcafee.dashboard.model.CardEventId
import com.android.mcafee.flow.FlowState
import com.android.mcafee.flow.FlowStateManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.dashboard.DaemonWorker
import com.android.mcafee.ui.framework.BaseActivity
import com.android.mcafee.ui.north_star.dashboard.handlers.AFDeepLinkHandler
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.ProgressBarUtility
import com.android.mcafee.widget.AlertDialog
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.billingui.utils.Utils
import com.zenrivio.ispsdk.PaymentTrigger
import com.zenrivio.sdk.billing.models.ProductDetail
import com.zenrivio.sdk.billing.models.Purchase
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NorthStarDashboardFragment : BaseFragment(), DashboardDialogListener {

    companion object {
        const val SUBMIT_ISP_SDK = "SUBMIT_ISP_SDK"
    }

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mFlowStateManager: FlowStateManager

    @Inject
    lateinit var mLedgerManager: LedgerManager

    private lateinit var mNorthStarDashboardViewModel: NorthStarDashboardViewModel

    /**
     * Created in onResume only when the fragment has arguments and released in onPause, so each
     * registration lasts one resumed period.
     */
    private var deepLinkHandler: AFDeepLinkHandler? = null
    private var purchase: Purchase? = null
    private var productDetail: ProductDetail? = null
    /**
     * Counts failed ISP submissions that were answered with the retry dialog. handleIspSubmitError
     * resets it to zero when it gives up and opens the error screen.
     */
    private var ispRetryCount = 0
    /**
     * Keeps showIspErrorRetryDialog from stacking dialogs. It is set once the dialog is shown and
     * cleared by handleIspSubmitError before each new retry prompt.
     */
    private var ispErrorDialogShown = false

    /**
     * Set as soon as a DEFAULT dialog is built, before the dialog exists. Together with
     * activeDialog it tells isDialogShowing that the single dialog slot is taken.
     */
    private var currentDialogRequest: ShowDialogRequest? = null
    /**
     * Holds the dialog returned by show() on the main thread. dismissCurrentDialog clears it
     * together with currentDialogRequest.
     */
    private var activeDialog: AlertDialog? = null
    /**
     * Set when onCreateView has fetched SMB commands, so the onResume that follows skips a second
     * fetch. onStop clears it, so a resume after a stop fetches again.
     */
    private var smbCommandsFetched = false
    /**
     * Pending requests keyed by dialog context key, at most one per key. mutableMapOf keeps
     * insertion order, so showNextDialog takes the oldest request first. All access locks on the
     * map itself.
     */
    private val pendingDialogRequests = mutableMapOf<String, ShowDialogRequest>()

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Pairs the context a dialog was requested for with the details used to build it and to call
     * back its action handler.
     */
    data class ShowDialogRequest(
        val dialogContext: DashboardDialogContext,
        val dialogDetails: DashboardDialogDetails
    )

    /**
     * Positive action of the ISP retry dialog. When online it retries the submission; otherwise it
     * opens the no-internet screen with the subscription details title and the SUBMIT_ISP_SDK tag.
     */
    private val purchaseRestoreClickListener: (DialogInterface, Int) -> Unit = { dialog, _ ->
        requireContext().let {
            dialog.dismiss()
            if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
                retrySubmitIsp()
            } else {
                findNavController().navigate(
                    NavigationUri.URI_NO_INTERNET.getUri(
                        activity?.resources?.getString(com.zenrivio.sdk.billingui.R.string.subscription_details) ?: "",
                        SUBMIT_ISP_SDK
                    )
                )
            }
        }
    }

    /**
     * Negative action of the ISP retry dialog. It only closes the dialog and leaves the purchase
     * unsubmitted until the next retry prompt.
     */
    private val cancelClickListener: (DialogInterface, Int) -> Unit = { dialog, _ ->
        context?.let {
            dialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // The view model is scoped to this fragment, matching the cleanUp call in onDestroy.
        // Refresh pausing is turned on right away, before any view or resume event reaches it.
        mNorthStarDashboardViewModel = ViewModelProvider(this, mViewModelFactory)[NorthStarDashboardViewModel::class.java]
        mNorthStarDashboardViewModel.enablePauseRefreshDuringStart()

        sendUserAttributeAnalytics()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            schedulePeriodicDaemonWork()
        }
    }

    private fun refreshProductFeatures() {
        // Refresh product feature
        mNorthStarDashboardViewModel.refreshProductFeature()
    }

    override fun onCreateDialog(
        dialogContext: DashboardDialogContext,
        dialogDetails: DashboardDialogDetails
    ) {
        McLog.d("NSDashboardFragment", "Create Dialog Request From Builder:$dialogContext")
        // A request with the same key is removed before the put, because a plain put into an
        // insertion-ordered map keeps the old position. Removing first sends the newer request to
        // the back. Example: with A then B pending, a new A request leaves the order B, A.
        synchronized(pendingDialogRequests) {
            val req = pendingDialogRequests[dialogContext.getKey()]
            if (req != null){
                McLog.d("NSDashboardFragment", "Removing existing old dialog req:${req.dialogContext}")
                pendingDialogRequests.remove(req.dialogContext.getKey())
            }
            pendingDialogRequests[dialogContext.getKey()] =
            ShowDialogRequest(dialogContext, dialogDetails)
            // Runs while holding the lock. showNextDialog takes the same monitor again, which a
            // JVM monitor allows on one thread. It shows nothing if the fragment is not resumed or
            // a dialog is already up.
            showNextDialog()
        }
    }
    /**
     * A request that is still waiting is simply dropped. A request already on screen is closed
     * through dismissCurrentDialog, which then moves on to the next pending one. Requests for
     * other keys are left alone.
     */
    override fun dismissDialog(dialogContext: DashboardDialogContext) {
        McLog.d("NSDashboardFragment", "Dismiss Dialog Request From Builder:$dialogContext")
        synchronized(pendingDialogRequests) {
            if (pendingDialogRequests[dialogContext.getKey()] != null) {
                McLog.d("NSDashboardFragment", "Dismiss Dialog Request removed")
                pendingDialogRequests.remove(dialogContext.getKey())
            } else if (dialogContext.getKey() == (currentDialogRequest?.dialogContext?.getKey() ?: "")) {
                dismissCurrentDialog(true)
            }
        }
    }
    /**
     * Shows nothing unless the fragment is resumed and no dialog is in progress. The check is
     * repeated inside the lock because onCreateDialog, onResume (on the Default dispatcher) and
     * dismissCurrentDialog (on Main) can all call this.
     */
    private fun showNextDialog() {
        val isFragmentResumed = isResumed
        if (!isDialogShowing() &&
            isFragmentResumed
        ) {
            synchronized(pendingDialogRequests) {
                if (isDialogShowing()) return
                // Take pending requests in order until one of them is shown or none are left
                do {
                    var dialogShown = true
                    if (pendingDialogRequests.isNotEmpty()) {
                        // The first entry in iteration order is the oldest request. It is removed
                        // before it is shown, so a non-DEFAULT request is discarded rather than
                        // kept. Example: with [X non-default, Y default], X is removed and returns
                        // false, the loop runs again and Y is shown. An empty map leaves
                        // dialogShown true and ends the loop.
                        val entryToProcess = pendingDialogRequests.entries.iterator().next()

                        pendingDialogRequests.remove(entryToProcess.key)?.let {
                            dialogShown = showDefaultDialog(dialogReq = it)
                        }
                    }
                } while (!dialogShown)
            }
        } else {
            McLog.d("NSDashboardFragment", "showNextDialog-already showing or fragment is not resumed " +
                        "isFragmentResumed:$isFragmentResumed")
        }
    }
    /**
     * A dialog counts as showing from the moment its request is taken until dismissCurrentDialog
     * clears both fields. This includes the gap before show() has run.
     */
    private fun isDialogShowing(): Boolean{
        return activeDialog != null || currentDialogRequest != null
    }
    /**
     * Returns true only for DEFAULT dialogs, which become the current dialog. Other types are not
     * shown and return false, so showNextDialog moves on to the next entry. The message is parsed
     * as HTML, and a button is added only when its caption is not empty.
     */
    private fun showDefaultDialog(dialogReq: ShowDialogRequest): Boolean{
        if (DashboardDialogType.DEFAULT  ==
            dialogReq.dialogDetails.dialogProperties.dialogType) {
            McLog.d("NSDashboardFragment", "Processing next show dialog request:$dialogReq")
            currentDialogRequest = dialogReq
            AlertDialog.Builder(requireContext())
                .apply {
                    setTitle(dialogReq.dialogDetails.cardDetail.title)
                    setMessage(toSpannedText(dialogReq.dialogDetails.cardDetail.description))
                    setCancelable(dialogReq.dialogDetails.dialogProperties.isCancelable)
                    // Cancelling, when isCancelable allows it, already closes the dialog. Only the
                    // bookkeeping is cleared, and false is passed so the dialog is not dismissed a
                    // second time.
                    setOnCancelListener {
                        McLog.d("NSDashboardFragment", "Dialog cancelled")
                        dismissCurrentDialog(false)
                    }
                    if (dialogReq.dialogDetails.primaryButtonCaption.isNotEmpty()) {
                        // Both buttons free the dialog slot before calling the handler. A dialog
                        // request made from inside the handler can therefore be shown at once
                        // instead of waiting.
                        setPositiveButton(dialogReq.dialogDetails.primaryButtonCaption) { _, _ ->
                            dismissCurrentDialog(true)
                            McLog.d("NSDashboardFragment", "Primary Button selected for " +
                                        "${dialogReq.dialogContext}")
                            dialogReq.dialogDetails.dialogActionHandler.actionHandler.onPrimaryItemSelected(
                                dialogReq.dialogContext
                            )
                        }
                    }
                    if (dialogReq.dialogDetails.secondaryButtonCaption.isNotEmpty()) {
                        setNegativeButton(dialogReq.dialogDetails.secondaryButtonCaption) { _, _ ->
                            McLog.d("NSDashboardFragment", "Secondary Button selected for " +
                                        "${dialogReq.dialogContext}")
                            dismissCurrentDialog(true)
                            dialogReq.dialogDetails.dialogActionHandler.actionHandler.onSecondaryItemSelected(
                                dialogReq.dialogContext
                            )
                        }
                    }
                }
                .let {
                    // show() runs later on Main, so activeDialog stays null briefly. In that
                    // window currentDialogRequest marks a dialog as showing.
                    CoroutineScope(Dispatchers.Main).launch {
                        activeDialog = it.show()
                    }
                }
            // The handler is told about the show as soon as the display is scheduled, which can be
            // before the dialog is on screen.
            dialogReq.dialogDetails.dialogActionHandler.actionHandler.onDialogShow()
            return true
        }
        return false
    }
    /**
     * Pass true when the dialog is still on screen and must be closed here, and false when it is
     * already closing. Either way both fields are cleared and the next pending request is tried on
     * Main, where showNextDialog still requires the fragment to be resumed.
     */
    private fun dismissCurrentDialog(dismissDialog: Boolean) {
        McLog.d("NSDashboardFragment", "Dismissing dialog for ${currentDialogRequest?.dialogContext}")
        if(dismissDialog){
            activeDialog?.dismiss()
        }
        currentDialogRequest = null
        activeDialog = null
        CoroutineScope(Dispatchers.Main).launch {
            showNextDialog()
        }
    }
    /**
     * Legacy-mode HTML parsing lets card descriptions carry markup into the dialog message.
     */
    private fun toSpannedText(data: String): Spanned{
        return HtmlCompat.fromHtml(data, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * dispatchSetUpStep kicks off the next set up step when the current set up step is successful.
     */
    private fun dispatchSetUpStep(type: PostRegistrationSetUpFragment.Type) {
        // The set-up steps run as a chain. A successful TOKEN refresh starts subscription sync,
        // and a successful SUBS sync refreshes product features; any other type ends the chain.
        when (type) {
            PostRegistrationSetUpFragment.Type.TOKEN -> observeSubscriptionSync()
            PostRegistrationSetUpFragment.Type.SUBS -> refreshProductFeatures()
            else -> {/*  NA */}
        }
    }

    private fun handleSetUpStatus(bundle: Bundle?, type: PostRegistrationSetUpFragment.Type) {
        // Only a "success" status moves the chain on. "progress", any other value and a null
        // bundle are ignored, so a failed step ends the chain without any message.
        when (bundle?.getString("status")) {
            "progress" -> {
                //Currently NA
            }

            "success" -> {
                dispatchSetUpStep(type)

            }

            else -> {
                //Currently NA
            }
        }
    }


    /**
     * Each call adds a new observer tied to the view lifecycle, so observation stops when the view
     * is destroyed.
     */
    private fun observeSubscriptionSync() {
        mNorthStarDashboardViewModel.syncSubscription().observe(viewLifecycleOwner, FunctionObserver {
            handleSetUpStatus(it, PostRegistrationSetUpFragment.Type.SUBS)
        })
    }

    /**
     * Started after a successful ISP submission. Its success leads on to subscription sync through
     * dispatchSetUpStep.
     */
    private fun observeTokenRefresh() {
        mNorthStarDashboardViewModel.refreshToken().observe(viewLifecycleOwner, FunctionObserver {
            handleSetUpStatus(it, PostRegistrationSetUpFragment.Type.TOKEN)
        })
    }

    /**
     * Resubmits the current purchase. It fetches the active purchases and checks that the first
     * one's SKU is still offered. It then fetches the plan list to find that SKU's product detail
     * and calls submitPurchaseToIsp. Both fetches need billing response code 0, and a failed fetch
     * goes to handleIspSubmitError. Without a connection, the no-internet screen opens instead.
     */
    private fun retrySubmitIsp() {
        if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
            mNorthStarDashboardViewModel.getActivePurchase().observe(
                viewLifecycleOwner,
                FunctionObserver {
                    McLog.d("NSDashboardFragment", "getActivePurchaseStatus " + it?.getInt("billingResponseCode", -1))
                    if (it?.getInt("billingResponseCode", -1) == 0) {
                        val mSKUPurchaseList = it.getParcelableArrayList<Purchase>("purchaseProductList")
                        // Only the first purchase in the list is considered. If there is none, or
                        // its SKU is not among the available SKUs, nothing is submitted and no
                        // retry follows; the stored purchase data is cleared instead.
                        if (mSKUPurchaseList != null && mSKUPurchaseList.isNotEmpty()
                            && mNorthStarDashboardViewModel.getAvailableSKUToPurchase().contains(mSKUPurchaseList[0].sku)
                        ) {
                            // The progress bar is hidden by submitPurchaseToIsp on success or by
                            // handleIspSubmitError on failure.
                            ProgressBarUtility.showProgress(requireContext())
                            mNorthStarDashboardViewModel.getPlanList().observe(
                                viewLifecycleOwner,
                                FunctionObserver {
                                    McLog.d("NSDashboardFragment", "getPlanListStatus : " + it?.getInt("billingResponseCode", -1) + " ")
                                    if (it?.getInt("billingResponseCode", -1) == 0) {
                                        val mSKUDetailList = it.getParcelableArrayList<ProductDetail>("productList")
                                        // purchase and productDetail are stored in fields because
                                        // submitPurchaseToIsp and its observer read them from
                                        // there. A missing plan list leaves productDetail null.
                                        purchase = mSKUPurchaseList[0]
                                        productDetail = if (mSKUDetailList != null) {
                                            findMatchingProductDetail(mSKUDetailList, purchase?.sku.toString())
                                        } else {
                                            null
                                        }
                                        submitPurchaseToIsp()
                                    } else {
                                        handleIspSubmitError()
                                    }
                                }
                            )
                        } else {
                            McLog.d("NSDashboardFragment", "before_clear : ${mAppStateManager.purchaseJSON}")
                            mAppStateManager.purchaseJSON = ""
                            mAppStateManager.oldProductId = ""
                            McLog.d("NSDashboardFragment", "after_clear : ${mAppStateManager.purchaseJSON}")
                            val skuTypeSub = mAppStateManager.planType
                            // productDetail here is whatever an earlier run stored. When there is
                            // none, the unsuccessful-purchase event with fixed code 1001 is not
                            // sent.
                            productDetail?.let { productDetail ->
                                mNorthStarDashboardViewModel.sendPurchaseUnsuccessfulAnalytics(
                                    productDetail,
                                    skuTypeSub, "manual", 1001,
                                    "failed during ISP submit"
                                )
                            }
                        }
                    } else {
                        // A non-zero response code or a null result also clears the stored
                        // purchase. Unlike the ineligible-SKU case, it counts as an ISP failure
                        // and may show the retry dialog.
                        McLog.d("NSDashboardFragment", "before_clear " + mAppStateManager.purchaseJSON)
                        mAppStateManager.purchaseJSON = ""
                        mAppStateManager.oldProductId = ""
                        McLog.d("NSDashboardFragment", "after_clear : ${mAppStateManager.purchaseJSON}")
                        handleIspSubmitError()
                    }
                }
            )
        } else {
            // Hides any progress left from an earlier attempt before leaving for the no-internet
            // screen.
            ProgressBarUtility.hideProgress()
            val errorMsg = getString(com.android.mcafee.activation.R.string.no_internet_subscription_details)
            findNavController().navigate(NavigationUri.URI_NO_INTERNET.getUri(errorMsg, SUBMIT_ISP_SDK))
        }
    }
    /**
     * Does nothing unless retrySubmitIsp has set both productDetail and purchase. The trigger is
     * the PaymentTrigger constant whose name matches "Dashboard" ignoring case, or TRIAL_EXPIRED
     * if no constant matches. The status bundle then chooses between the success path and the
     * error path.
     */
    internal fun submitPurchaseToIsp(){
        val skuTypeSub = mAppStateManager.planType
        productDetail?.let { detail ->
            purchase?.let { purchaseItem ->
                mNorthStarDashboardViewModel.submitToISP(
                    mNorthStarDashboardViewModel.getSubmitParams(requireContext(), detail, purchaseItem),
                    PaymentTrigger.values().firstOrNull { trigger ->
                        trigger.name.equals("Dashboard", ignoreCase = true)
                    } ?: PaymentTrigger.TRIAL_EXPIRED
                ).observe(
                    viewLifecycleOwner,
                    FunctionObserver {
                        when (it?.getString("status")) {
                            "SUCCESS" -> {
                                ProgressBarUtility.hideProgress()
                                // The submission is marked done in app state before the analytics
                                // calls and the acknowledgement run.
                                mAppStateManager.purchaseSubmitISPDone = true
                                productDetail?.let { productDetail ->
                                    mNorthStarDashboardViewModel.sendSubscriptionUserAttribute(
                                        productDetail,
                                        skuTypeSub
                                    )
                                }
                                productDetail?.let { productDetail ->
                                    mNorthStarDashboardViewModel.sendPurchaseCompleteAnalyticsToMoE(
                                        productDetail,
                                        skuTypeSub
                                    )
                                }
                                productDetail?.let { productDetail ->
                                    mNorthStarDashboardViewModel.sendPurchaseCompleteAnalytics(
                                        productDetail, skuTypeSub, "manual"
                                    )
                                }
                                // Acknowledgement and the token-refresh chain start only after a
                                // successful submission; the error branch never reaches them.
                                mNorthStarDashboardViewModel.acknowledgeGCOPurchase()
                                observeTokenRefresh()
                                return@FunctionObserver
                            }
                            else -> {
                                // Missing error fields fall back to code 1001 and an empty
                                // message. The same code is passed to handleIspSubmitError for the
                                // error screen.
                                val errorCode = it?.getInt(
                                    "error_code", 1001
                                )
                                val errorMsg =
                                    it?.getString("error_msg", "") ?: ""
                                productDetail?.let { productDetail ->
                                    mNorthStarDashboardViewModel.sendPurchaseUnsuccessfulAnalytics(
                                        productDetail,
                                        skuTypeSub,
                                        "manual",
                                        errorCode ?: 1001,
                                        errorMsg
                                    )
                                }
                                handleIspSubmitError(errorCode.toString())
                                return@FunctionObserver
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * find product details by SKU
     *
     * @param mSKUDetailList:  product details list
     * @param skuName: name that contains the SKU looked for
     * @return the first matching product detail, or null
     */
    internal fun findMatchingProductDetail(
        mSKUDetailList: List<ProductDetail>,
        skuName: String
    ): ProductDetail? {
        // Matches by substring, not equality: the first product whose SKU is contained in skuName
        // wins, so list order matters. Example: for skuName "plan_a_yearly" and the list [plan_a,
        // plan_a_yearly], plan_a is returned. An empty list returns null.
        return mSKUDetailList.firstOrNull {
            skuName.contains(it.sku)
        }
    }

    internal fun handleIspSubmitError(apiErrorCode: String = "1001") {
        // Each call is one failed ISP attempt. With ispRetryCount starting at 0, the first three
        // calls raise it to 1, 2 and 3 and show the retry dialog. The fourth call finds 3, resets
        // it to 0 and opens the error-support screen with apiErrorCode.
        if (ispRetryCount >= 3) {
            ispRetryCount = 0
            ProgressBarUtility.hideProgress()
            // Pops back to the nav graph destination but keeps it, so the error screen sits
            // directly above it.
            val options = NavOptions.Builder()
                .setPopUpTo(com.android.mcafee.ui.framework.R.id.nav_graph, false)
                .build()
            val errorAnalyticsSupportData = ErrorAnalyticsSupportData("", "", "")
            // The error screen gets its data as JSON inside the URI. It holds the code, the
            // dashboard texts, the home screen URI for the "DEFAULT" type and a second set of pop
            // options that includes the graph itself.
            val errorSupportData = ErrorSupportData(
                apiErrorCode,
                getString(com.android.mcafee.ui.framework.R.string.dashboard_text),
                getString(com.android.mcafee.ui.framework.R.string.submit_isp_error_btn_text),
                errorAnalyticsSupportData,
                HomeScreenNavigationHelper(mAppStateManager).getHomeScreenUri("DEFAULT").toString(),
                NavOptions.Builder().setPopUpTo(com.android.mcafee.ui.framework.R.id.nav_graph, true).build()
            ).toJson()
            findNavController().navigate(NavigationUri.ERROR_SUPPORT.getUri(errorSupportData), options)
        } else { // 3 retries not completed.
            ispRetryCount++
            ProgressBarUtility.hideProgress()
            // Clearing the flag before showing makes every failed attempt produce a fresh retry
            // dialog.
            ispErrorDialogShown = false
            //Dialog to_restore Plan
            showIspErrorRetryDialog()
        }
    }
    private fun showIspErrorRetryDialog() {
        // The dialog is not cancelable. Its positive button reaches retrySubmitIsp through
        // purchaseRestoreClickListener, and its negative button only closes it. onViewCreated also
        // calls this when the view model reports that the submission is not done.
        if (!ispErrorDialogShown) {
            Utils.showDialog(
                requireContext(),
                getString(com.android.mcafee.ui.framework.R.string.submit_isp_error_retry_title),
                getString(com.android.mcafee.ui.framework.R.string.submit_isp_error_retry_message),
                getString(com.android.mcafee.ui.framework.R.string.submit_isp_error_retry_positive_text),
                getString(com.android.mcafee.ui.framework.R.string.submit_isp_error_retry_negative_text),
                false,purchaseRestoreClickListener,cancelClickListener
            )
            ispErrorDialogShown = true
        }
    }
    /**
     * Publishes a user-attribute event whose registration status depends on whether the user is
     * logged in.
     */
    private fun sendUserAttributeAnalytics() {
        val userData = HashMap<String, Any>()
        userData["userAttribute"] = "userAttribute"
        userData["product_registration_status"] =
            if (mAppStateManager.isUserLoggedIn)
                "registered"
            else
                "unregistered"
        SendAnalyticsEvent(userData).publish()
    }

    /**
     * This function is used to schedule the worker when os version is 13 or above
     */
    private fun schedulePeriodicDaemonWork() {
        // 15 minutes is the smallest interval WorkManager allows for periodic work.
        val request = PeriodicWorkRequest.Builder(DaemonWorker::class.java, 15L, TimeUnit.MINUTES)
            .addTag("process_checking_daemon")
            .build()

        // A unique name with REPLACE means each onCreate replaces any existing schedule instead of
        // adding a second one, so the period starts over.
        WorkManager.getInstance(requireContext()).enqueueUniquePeriodicWork(
            "process_checking_daemon",
            ExistingPeriodicWorkPolicy.REPLACE,
            request
        )
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        McLog.d("NSDashboardFragment", "OnCreateView called")
        // For smb subscriptions call command API so that latest states of components are updated
        if (mAppStateManager.isSmbSubscription) {
            smbCommandsFetched = true
            mNorthStarDashboardViewModel.fetchSMBCommands(true)
        }

        mNorthStarDashboardViewModel.initialize(resources, this)

        // The coach-mark checks run on the shared background handler. Navigation, when needed, is
        // posted back to the UI thread.
        BackgroundWorker.getSharedHandler().post {
            maybeShowCoachMarks(this)
        }

        // The upgrade navigation is posted through a background handler and then to the UI thread,
        // so it happens after onCreateView has returned.
        if(mNorthStarDashboardViewModel.isUpgradeFlow())
            BackgroundWorker.getHandler().post { maybeShowVersionUpgrade(this) }

        if (mNorthStarDashboardViewModel.isSmbEnabled()) {
            showSmbNotificationClickedDialog()
        }

        return ComposeView(requireContext()).apply {
            setContent {
                // The width class is null when the fragment has no activity; otherwise it is
                // worked out from the activity's window.
                val widthSizeClass = activity?.let {
                    val windowSize = calculateWindowSizeClass(activity = it)
                    windowSize.widthSizeClass
                }
                DashboardScreen(
                    viewModel = this@NorthStarDashboardFragment.mNorthStarDashboardViewModel,
                    baseActivity = requireActivity(),
                    navController = this.findNavController(),
                    windowSizeClass = widthSizeClass
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Pause events go to cards and builder. The deep-link handler is unregistered and dropped,
        // so onResume builds a new one.
        mNorthStarDashboardViewModel.postEvent(CardEventId.ON_PAUSE)
        mNorthStarDashboardViewModel.postBuilderEvent(BuilderEventId.ON_PAUSE)
        deepLinkHandler?.let(AFDeepLinkHandler::unregisterForDeepLinking)
        deepLinkHandler = null
    }

    override fun onResume() {
        super.onResume()

        mNorthStarDashboardViewModel.getVsmCountForNotification()
        // The dashboard counts as seen once the coach marks were seen or the ledger holds
        // "user_authenticated". maybeShowCoachMarks checks the same two conditions.
        if (mNorthStarDashboardViewModel.isCoachMarkSeen() || mLedgerManager.isStatePresent("user_authenticated")) {
            mNorthStarDashboardViewModel.setDashboardSeen(true)
        }
        mNorthStarDashboardViewModel.postEvent(CardEventId.ON_RESUME)
        mNorthStarDashboardViewModel.postBuilderEvent(BuilderEventId.ON_RESUME)

        // For SMB subscriptions, states are sent on every resume. Commands are fetched with false
        // unless onCreateView fetched them since the last stop. Example: after a return from the
        // background, onStop has cleared the flag, so this fetch runs.
        if (mAppStateManager.isSmbSubscription){
            mNorthStarDashboardViewModel.sendStatesToSMB()
            if (!smbCommandsFetched)
                mNorthStarDashboardViewModel.fetchSMBCommands(false)
        }

        // Deep-link registration happens only when the fragment has arguments.
        arguments?.let {
            deepLinkHandler = AFDeepLinkHandler(requireActivity().application, mNorthStarDashboardViewModel.mSubscription)
            deepLinkHandler?.registerForDeepLinking(this, it, findNavController())
        }
        mFlowStateManager.flowState = FlowState.DASHBOARD
        // Pending dialogs are tried on each resume, because requests made while not resumed were
        // only queued. This runs on the Default dispatcher; the dialog itself is shown on Main
        // inside showDefaultDialog.
        CoroutineScope(Dispatchers.Default).launch {
            showNextDialog()
        }

        mNorthStarDashboardViewModel.deleteVsmNotificationOnEligibility()
    }
    override fun onStop() {
        super.onStop()
        // Clearing the flag makes the next onResume fetch SMB commands. The current dialog is
        // closed and its request is not queued again. Other pending requests stay queued, because
        // showNextDialog shows nothing until the fragment resumes.
        smbCommandsFetched = false
        dismissCurrentDialog(true)
        AnalyticsUtil.setScreenLoadStartTime()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Deep-link observation is tied to viewLifecycleOwner, which is available from this point
        // on.
        observeAppsFlyerDeepLink()

        mNorthStarDashboardViewModel.postEvent(CardEventId.ON_VIEW_CREATED)
        mNorthStarDashboardViewModel.postBuilderEvent(BuilderEventId.ON_VIEW_CREATED)

        // If the earlier ISP submission is not done, the retry dialog is offered as soon as the
        // view exists.
        if (!mNorthStarDashboardViewModel.isPurchaseSubmitISPDone()) {
            showIspErrorRetryDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleans up the view model when the fragment itself is destroyed, not just its view.
        mNorthStarDashboardViewModel.cleanUp()
    }

    private fun showSmbNotificationClickedDialog() {
        // Waits for the SMB user data, then builds the message from the stored display and
        // business names. The OK button sets smbNotificationClickedDialogStatus to 2.
        if (mNorthStarDashboardViewModel.shouldShowSmbNotificationClickedDialog()) {
            mNorthStarDashboardViewModel.getSmbUserData().observe(viewLifecycleOwner, FunctionObserver {
                val dialogMsg = String.format(resources.getString(com.android.mcafee.ui.framework.R.string.smb_notification_clicked_dialog_message), mAppStateManager.smbDisplayName, mAppStateManager.smbBuisnessName)

                // The dialog is not cancelable, and its key listener consumes the back-key
                // release, so only the OK button closes it.
                AlertDialog.Builder(requireActivity())
                    .setTitle(getString(com.android.mcafee.ui.framework.R.string.smb_notification_clicked_dialog_title))
                    .setMessage(dialogMsg)
                    .setPositiveButton(getString(com.android.mcafee.ui.framework.R.string.ok)) { dialog, _ ->
                        dialog.dismiss()
                        mAppStateManager.smbNotificationClickedDialogStatus = 2
                    }
                    .setCancelable(false)
                    .setOnKeyListener { _, keycode, event ->
                        return@setOnKeyListener keycode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
                    }
                    .show()
            })
        }
    }

    /**
     * Only a BaseActivity provides the deep-link LiveData; with any other activity nothing is
     * observed.
     */
    private fun observeAppsFlyerDeepLink() {
        val mbaActivity = requireActivity()
        if (mbaActivity is BaseActivity)
        mbaActivity.deepLinkLiveData.observe(viewLifecycleOwner,
            FunctionObserver {
                // After navigating, the value is cleared and the activity flag reset, so the same
                // link is not followed again when the observer fires anew, for example after the
                // view is recreated.
                if (it.isNotEmpty()) {
                    findNavController().navigate(Uri.parse(it))
                    mbaActivity.deepLinkLiveData.value = ""
                    mbaActivity.setDeepLinkFlag(false)
                }
            }
        )
    }

    /**
     * Takes the fragment as a parameter because it runs as a posted background task. Coach marks
     * open only when they were not seen, the ledger lacks "user_authenticated" and the dashboard
     * is not marked seen.
     */
    private fun maybeShowCoachMarks(fragment: NorthStarDashboardFragment) {
        with(fragment.mNorthStarDashboardViewModel) {
            if(!isCoachMarkSeen() && !fragment.mLedgerManager.isStatePresent("user_authenticated")) {
                if(!isDashboardSeen())
                    UIThreadHandler.runOnUIThread {
                        fragment.navigateToCoachMarks(fragment)
                    }
            }
        }
    }

    private fun navigateToCoachMarks(fragment: NorthStarDashboardFragment) {
        fragment.findNavController().navigate(com.android.mcafee.ui.framework.R.id.coachMarksViewPagerFragment)
    }

    /**
     * Navigates every time it is called; its caller in onCreateView checks isUpgradeFlow first.
     */
    private fun maybeShowVersionUpgrade(fragment: NorthStarDashboardFragment) {
            UIThreadHandler.runOnUIThread {
                fragment.navigateToVersionUpgrade(fragment)
            }
    }

    private fun navigateToVersionUpgrade(fragment: NorthStarDashboardFragment) {
        fragment.findNavController().navigate(NavigationUri.URI_VERSION_UPGRADATION.getUri())
    }
}
