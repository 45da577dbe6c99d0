/*
 * Hosts the loading screen shown after the licence agreement, which starts the post-agreement
 * cloud set-up and turns its progress into on-screen progress, an error page or a no-internet
 * screen. onViewCreated shows a progress overlay, reads the "initialize_successful" ledger state
 * off the main thread, then calls startEulaInit on the main thread. startEulaInit either requests
 * only the anonymous token or runs the full service set-up, and attaches a single observer to the
 * ViewModel's init state. That observer hides the overlay and either reports success or shows the
 * error page. Retries go through retryWhichFlow, driven by the last flow name received from
 * retryFlowData, and the ViewModel's overallAPIRetryCount decides which error layout appears.
 */
package com.android.mcafee.ui.framework

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.activation.onboarding.utils.NavigationStateHelper
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.ui.dashboard.settings.support.SupportViewModel
import com.android.mcafee.ui.framework.databinding.FragmentPostEulaServicesBinding
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.StringUtils
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.TextView
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.debug.McLog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.PPSAnimationUtil

@StabilityInferred(parameters = 0)
class PostEulaServicesFragment : BaseFragment() {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mLedgerManager: LedgerManager

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject lateinit var commonPhoneUtils: CommonPhoneUtils

    /**
     * Scoped to this fragment through the injected factory, so it is created in onCreate after
     * injection and lives across view re-creation.
     */
    private lateinit var postEulaViewModel: PostEULAServicesViewModel
    private lateinit var supportViewModel: SupportViewModel

    private lateinit var binding : FragmentPostEulaServicesBinding
    private lateinit var progressAnimationView: LottieAnimationView
    /**
     * Name of the flow to retry, copied from the ViewModel's retryFlowData. While it stays empty,
     * retryWhichFlow matches no branch and a retry does nothing.
     */
    private var retryFlow: String = ""
    /**
     * Remembers which view lifecycle already has the init-state observer, so repeated
     * startEulaInit calls for the same view do not stack observers.
     */
    private var initStateObserverOwner: LifecycleOwner? = null

    companion object {
        internal val logTag = PostEulaServicesFragment::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the ViewModelProvider calls below, because they read the
        // injected viewModelFactory.
        AndroidSupportInjection.inject(this)
        postEulaViewModel = ViewModelProvider(this, viewModelFactory)[PostEULAServicesViewModel::class.java]
        supportViewModel = ViewModelProvider(this, viewModelFactory)[SupportViewModel::class.java]
        // Runs on every fragment creation, before any view exists or any init call is made.
        postEulaViewModel.reset()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding= FragmentPostEulaServicesBinding.inflate(inflater)
        progressAnimationView = binding.imgProgress.root
        // Posted from onCreateView, so the analytics event goes out each time the view is
        // inflated.
        sendEulaProgressScreenEvent()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The overlay stays visible until an init-state result or the offline path calls
        // hideProgressLayout.
        showProgress()

        // Read the ledger state off the main thread, then start the init on the main thread
        GlobalScope.launch(Dispatchers.Default) {
            val isInitialized = mLedgerManager.isStatePresent(
                "initialize_successful"
            )

            GlobalScope.launch(Dispatchers.Main) {
                try {
                    startEulaInit(isInitialized)
                } catch (e: Exception) {
                    // Any exception from startEulaInit is only logged here, so no error page or
                    // navigation follows from it.
                    McLog?.d(logTag, "exception in postEulaServices " + e.message)
                }
            }
        }

        // These setup calls run synchronously inside onViewCreated, before the main-thread
        // coroutine can run startEulaInit, so the buttons, back handling and observers are in
        // place before the first result.
        storeCurrentVersionCode()
        setupErrorButtons()
        observeNoInternetResult()
        registerBackPressCallback()
        observeRetryFlow()
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // Adds a 10dp top margin to the title only when the base class adjusts the layout for
        // ChromeOS.
        adjustMarginAndPadding(binding.tvPostEulaTitle, ViewAdjustmentUtils.Margin.Builder()
            .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
            .build()
        )
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.tv_post_eula_title)
    }

    /**
     * Online, it starts the set-up in the ViewModel before checking the observer guard, so a retry
     * still starts new calls even when no new observer is attached. Offline, it hides the overlay
     * and navigates to the no-internet screen.
     */
    internal fun startEulaInit(isAccountInitialized:Boolean) {
        if (commonPhoneUtils.isConnectedToInternet(context)) {
            if (isAccountInitialized) {
                McLog?.d(logTag, "initEulaCSPServices Fetching anonymous token only")
                // The account is already initialised according to the ledger, so only the
                // anonymous token is requested.
                postEulaViewModel.fetchAnonymousToken(fetchOnlyAnonymousToken = true) // Only anonymous token
            } else {
                McLog?.d(logTag, "initEulaCSPServices fetching all cloud api's")
                postEulaViewModel.initEulaCSPServices() // Post EULA cloud api's
            }


            // The observer is attached once per view, although retries and network recovery call this
            // again. It is tied to viewLifecycleOwner, so it goes away with the view.
            val liveData = postEulaViewModel.initStateLiveData
            if (initStateObserverOwner === viewLifecycleOwner) return
            initStateObserverOwner = viewLifecycleOwner
            liveData.observe(
                viewLifecycleOwner
            ) { initStatus ->
                McLog?.d(logTag, "initEulaCSPServices State is : $initStatus")
                when (initStatus.initState) {
                    // The three in-progress states set the status to PROGRESS unless it already
                    // reads SUCCESS, so a late progress emission cannot undo a finished sync.
                    PostEULAServicesViewModel.InitState.SYNC_STARTED -> {
                        if(!postEulaViewModel.eulaCspServicesStatus.equals("SYNC_EULA_CSP_SERVICES_SUCCESS", ignoreCase = true)) {
                            postEulaViewModel.eulaCspServicesStatus =
                                "SYNC_EULA_CSP_SERVICES_PROGRESS"
                        }
                        McLog?.d(logTag, "initEulaCSPServices Sync started")
                    }

                    PostEULAServicesViewModel.InitState.SYNC_IDLE -> {
                        if(!postEulaViewModel.eulaCspServicesStatus.equals("SYNC_EULA_CSP_SERVICES_SUCCESS", ignoreCase = true)) {
                            postEulaViewModel.eulaCspServicesStatus =
                                "SYNC_EULA_CSP_SERVICES_PROGRESS"
                        }
                        McLog?.d(logTag, "initEulaCSPServices Sync Idle")
                    }

                    PostEULAServicesViewModel.InitState.SYNC_PROGRESS -> {
                        if(!postEulaViewModel.eulaCspServicesStatus.equals("SYNC_EULA_CSP_SERVICES_SUCCESS", ignoreCase = true)) {
                            postEulaViewModel.eulaCspServicesStatus =
                                "SYNC_EULA_CSP_SERVICES_PROGRESS"
                        }
                        McLog?.d(logTag, "initEulaCSPServices Sync Progress")
                    }

                    PostEULAServicesViewModel.InitState.SYNC_DONE -> {
                        // On success the retry counter returns to 0, so a later failure starts
                        // again at the first-attempt error layout.
                        postEulaViewModel.eulaCspServicesStatus = "SYNC_EULA_CSP_SERVICES_SUCCESS"
                        McLog?.d(logTag, "initEulaCSPServices Sync Done")
                        hideProgressLayout()
                        postEulaViewModel.overallAPIRetryCount = 0
                        handleAllApiCallsSucceeded()
                    }

                    else -> {
                        McLog?.d(logTag, "initEulaCSPServices Sync failed")
                        postEulaViewModel.eulaCspServicesStatus = "SYNC_EULA_CSP_SERVICES_FAILED"
                        hideProgressLayout()
                        // The count is captured before any reset, so the error page reflects the
                        // attempt that just failed. For example, at count 3 the fourth-attempt
                        // layout is shown. At count 4 the counter returns to 0, but 4 is still
                        // passed on and the generic layout is used.
                        val retryCount = postEulaViewModel.overallAPIRetryCount
                        if(postEulaViewModel.overallAPIRetryCount >= 4){
                            postEulaViewModel.overallAPIRetryCount = 0
                        }
                        // The observer can fire when the fragment has no context, and the error
                        // page needs one for its resources.
                        if(context != null) {
                            showErrorSupport(
                                initStatus.code,
                                initStatus.msg,
                                retryCount,
                            )
                        }
                    }
                }
            }
        } else {
            hideProgressLayout()
            McLog?.d(logTag, "Launching No Internet Screen")
            // Falls back to the literal "TOOLBAR_TITLE" when there is no context to read the
            // string resource.
            val toolbartitle = context?.resources?.getString(R.string.no_internet_access) ?: "TOOLBAR_TITLE"
            findNavController().navigate(
                NavigationUri.URI_NO_INTERNET.getUri(
                    toolbartitle,
                    "NETWORK_CHECK"
                )
            )
        }
    }

    /*
    * this method checks whether launch source is From Key Guard return true/false*/
    private fun isKeyGuardFlow(): Boolean {
        return NavigationStateHelper.isKeyGuardFlow(mAppStateManager)
    }

    private fun handleAllApiCallsSucceeded() {
        McLog?.d(logTag, "allAPICallsSucceeded")
        if (isKeyGuardFlow()) {
            // In the key-guard flow, the activation-code flag is set before the ViewModel is told
            // that every call succeeded.
            mAppStateManager.activationCodeFlow = true
        }
        postEulaViewModel.allAPICallsSucceeded()
    }

    private fun registerBackPressCallback() {
        // Tied to viewLifecycleOwner, so the callback is removed with the view. While the error
        // page is showing, Back hides it and retries the remembered flow. Otherwise it closes the
        // whole activity.
        val callback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    McLog?.d(logTag, "handleOnBackPressed")
                    if (binding.errorPage.root.visibility == View.VISIBLE) {
                        binding.errorPage.root.visibility = View.GONE
                        retryWhichFlow(retryFlow)
                    }else{
                        requireActivity().finish()
                    }
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * Listens for the result bundle that the no-internet screen leaves in this entry's saved
     * state.
     */
    private fun observeNoInternetResult() {
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Bundle?>("NO_INTERNET_BUNDLE")
            ?.observe(viewLifecycleOwner,
                Observer {
                    if (it != null && it.getBoolean("NET_AVAILABLE", false)) {
                        val nextScreenId = it.getString("EXTRA_DATA", "")
                        // The bundle is removed as soon as the network is reported back, so the
                        // same result is not handled again. This happens even when EXTRA_DATA is
                        // empty and no init follows.
                        findNavController().currentBackStackEntry?.savedStateHandle?.remove<Bundle>("NO_INTERNET_BUNDLE")
                        if (!TextUtils.isEmpty(nextScreenId)) {
                            McLog?.d(logTag, "handleNetAvailableNow...calling initEulaCSPServices()")
                            showProgress()
                            // Reads the ledger state again, because initialisation may have
                            // finished since the first check.
                            startEulaInit(mLedgerManager.isStatePresent("initialize_successful"))
                        }
                    }
                },
            )
    }

    private fun hideProgressLayout() {
        binding.rlProgressLayout.visibility = View.GONE
    }
    // launching support
    private fun showErrorSupport(
        code: String?,
        message: String?,
        attemptNumber: Int,
    ) {
        // Handling Empty or null error code scenario in Post Eula at the time of launching Support Screen
        val updatedCode = code?.ifEmpty { "1001" } ?: "1001"
        McLog?.d(
            logTag,
            "navigating to ERROR_SUPPORT code = $updatedCode" +
                " message = $message attemptNumber = $attemptNumber",
        )

        binding.errorPage.root.visibility = View.VISIBLE
        // Monitoring resumes each time the error page appears, and only the Send Logs button stops
        // it.
        supportViewModel.resumeMonitoring()

        // An attempt number of exactly 3 gives the escalated layout: support text with a link and
        // code, and Go Back instead of Try Again. Any other number, including 0 and 4, gives the
        // generic layout.
        if (3 == attemptNumber) {
            binding.root.findViewById<TextView>(R.id.errorTitle)
                .text = getString(R.string.identity_error_support_title_fourth_attempt)

            binding.root.findViewById<TextView>(R.id.errorDesc)
                .text = getString(R.string.identity_error_support_desc_blame_us)

            val tvErrorDetailDesc = binding.root.findViewById<TextView>(R.id.errorDescDetail)

            // The support URL and the error code are put into the format string, and the result is
            // turned into a span with a link.
            tvErrorDetailDesc.text = StringUtils.getSpannableStringWithUrl(
                requireContext(),
                String.format(
                    getString(R.string.identitty_error_spport_desc_with_code),
                    postEulaViewModel.getSupportURL(),
                    updatedCode,
                ),
            )

            tvErrorDetailDesc.setLinkTextColor(
                resources.getColor(R.color.primaryActionTextColor, context?.theme),
            )
            // A transparent highlight and LinkMovementMethod let the link be tapped without the
            // text showing a coloured selection.
            tvErrorDetailDesc.setHighlightColor(Color.TRANSPARENT)
            tvErrorDetailDesc.movementMethod = LinkMovementMethod.getInstance()

            tvErrorDetailDesc.visibility = View.VISIBLE

            binding.root.findViewById<MaterialButton>(R.id.btnTryAgain).visibility = View.GONE
            binding.root.findViewById<MaterialButton>(R.id.btnGoBack).visibility = View.VISIBLE
        } else {
            binding.root.findViewById<TextView>(R.id.errorTitle)
                .text = getString(R.string.identity_error_support_title_first_attempt)
            binding.root.findViewById<TextView>(R.id.errorDesc)
                .text = getString(R.string.identity_error_support_desc_generic)
            binding.root.findViewById<TextView>(R.id.errorDescDetail).visibility = View.GONE

            binding.root.findViewById<MaterialButton>(R.id.btnTryAgain).visibility = View.VISIBLE
            binding.root.findViewById<MaterialButton>(R.id.btnGoBack).visibility = View.GONE
        }
        // The listener is set again each time the error page is shown. The new listener replaces
        // the old one, so only one is active.
        binding.root.findViewById<MaterialButton>(R.id.btnSendLogs).setOnClickListener {
            stopSupportMonitoring()
        }
    }

    private fun observeRetryFlow(){
        val liveData = postEulaViewModel.retryFlowData
        liveData.observe(viewLifecycleOwner, Observer {
            // Clearing the ViewModel value to "" emits again, and this empty check skips that
            // emission, so the last real flow name is kept.
            if(!TextUtils.isEmpty(it)){
                retryFlow = it
                McLog?.d(logTag,"whichFlowToRetry = $retryFlow")
                postEulaViewModel.setRetryFlowData("")
            }
        })
    }
    // retry if any error occurs
    private fun retryWhichFlow(whichFlow: String){
        McLog?.d(logTag,"retry whichFlow = $whichFlow")
        if(whichFlow.contentEquals("com.zenrivio.pps.csp")){
            postEulaViewModel.overallAPIRetryCount += 1
            McLog?.d(logTag,"setCspAPIRetryCount = ${postEulaViewModel.overallAPIRetryCount}")
            showProgress()
            startEulaInit(mLedgerManager.isStatePresent("initialize_successful"))
        }else if(whichFlow.contentEquals("com.zenrivio.pps.initialize")){
            postEulaViewModel.overallAPIRetryCount += 1
            McLog?.d(logTag,"initializeRetryCount = ${postEulaViewModel.overallAPIRetryCount}")
            showProgress()
            postEulaViewModel.doInitializeTask()
        }else if(whichFlow.contentEquals("com.zenrivio.pps.anonymous.token")){
            postEulaViewModel.overallAPIRetryCount += 1
            McLog?.d(logTag,"anonTokenRetryCount = ${postEulaViewModel.overallAPIRetryCount}")
            showProgress()
            // Uses the default arguments, unlike startEulaInit, which passes
            // fetchOnlyAnonymousToken = true.
            postEulaViewModel.fetchAnonymousToken() // Only token call
        }else if(whichFlow.contentEquals("com.zenrivio.pps.pdsync")){
            postEulaViewModel.overallAPIRetryCount += 1
            McLog?.d(logTag,"pfRetryCount = ${postEulaViewModel.overallAPIRetryCount}")
            showProgress()
            postEulaViewModel.fetchProductFeatures()
        }else if(whichFlow.contentEquals("com.zenrivio.pps.abtest.split")){
            postEulaViewModel.overallAPIRetryCount += 1
            McLog?.d(logTag,"splitSetupRetryCount = ${postEulaViewModel.overallAPIRetryCount}")
            showProgress()
            postEulaViewModel.setupABTestTask()
        }
    }
    private fun storeCurrentVersionCode() {
        val currentVersionCode = commonPhoneUtils.getAppVersionCode(requireContext())
        // The version code is converted to Int before storing.
        mAppStateManager.currentVersionCode = currentVersionCode.toInt()
        McLog?.d(logTag, "currentVersionCode = $currentVersionCode")
    }
    private fun sendEulaProgressScreenEvent() {
        // Runs on GlobalScope with the default dispatcher. The data-migration check decides three
        // labels: migration sets hit_label_3 to "details", sets hit_label_8 to "migration" and
        // leaves out hit_label_6. Onboarding sets "account", "onboarding" and "loader_2_screen".
        GlobalScope.async {
            val hits: HashMap<String, Any> = HashMap<String, Any>()
            val isDataMigrationFlow = postEulaViewModel.isDataMigrationFlow()
            hits["screen"] = "screen"
            hits["hit_category_0"] = "onboarding"
            hits["hit_feature"] = "life_cycle"
            hits["hit_label_0"] = "success"
            hits["hit_engagement_interactive"] = 1
            hits["hit_screen"] = "loader_2"
            hits["hit_trigger"] = "manual"
            hits["hit_action"] = "pps_screen_load"
            hits["hit_event_id"] = "pps_screen_load"
            hits["hit_label_3"] =
                if (isDataMigrationFlow) "details" else "account"
            hits["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
            hits["hit_label_5"] = "screen"
            if (!isDataMigrationFlow) {
                hits["hit_label_6"] = "loader_2_screen"
            }
            hits["hit_label_8"] =
                if (isDataMigrationFlow) "migration" else "onboarding"

            SendAnalyticsEvent(hits).publish()
            // The map is the coroutine's result.
            hits
        }
    }

    private fun stopSupportMonitoring() {
        supportViewModel.stopMonitoring()
    }

    private fun setupErrorButtons(){
        // Buttons to try api calls again
        binding.root.findViewById<MaterialButton>(R.id.btnTryAgain)
            .setOnClickListener {
                // Try Again and Go Back behave the same way: each hides the error page and retries
                // the remembered flow, which raises the retry count again.
                binding.errorPage.root.visibility = View.GONE
                retryWhichFlow(retryFlow)
            }

        binding.root.findViewById<MaterialButton>(R.id.btnGoBack)
            .setOnClickListener {
                binding.errorPage.root.visibility = View.GONE
                retryWhichFlow(retryFlow)
            }
    }

    private fun showProgress() {
        // The overlay is semi-transparent over a blurred background colour, so the screen beneath
        // stays faintly visible.
        binding.rlProgressLayout.alpha = 0.9f
        binding.rlProgressLayout.setBackgroundColor(
            resources.getColor(
                R.color.blur_bg_color,
                context?.theme
            )
        )
        binding.rlProgressLayout.visibility = View.VISIBLE
        // Starts the progress-ring Lottie animation on the view taken from the binding in
        // onCreateView.
        PPSAnimationUtil.startAnimation(progressAnimationView, R.raw.progress_ring_loader, -1, 1.0f)
    }
}
