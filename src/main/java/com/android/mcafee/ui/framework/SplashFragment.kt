/*
 * Shows the splash screen. It plays a logo animation while the app's startup sync runs, and moves
 * on only when both are finished. Once the background initializer reports completion, one listener
 * sends install, version and action analytics and publishes sync events on a background worker. A
 * second listener, on the main thread, tracks the screen load and then either waits for a
 * pre-upgrade result or starts the splash flow at the next resume. The splash flow checks
 * connectivity, restarts the logo, counts the attempt and observes the view model's init state,
 * and proceedIfReady joins the animation end with SYNC_DONE. Errors reported by the view model
 * show an inline error page, and the no internet screen hands its result back through the saved
 * state handle.
 */
package com.android.mcafee.ui.framework

import android.animation.Animator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.android.mcafee.activation.storage.ModuleStateManager
import com.android.mcafee.app.bus.events.SplashFlowTypeEvent
import com.android.mcafee.bootstrap.BootstrapEventBus
import com.android.mcafee.bootstrap.EventBusPreferenceSettings
import com.android.mcafee.common.event.EventSyncEntitlement
import com.android.mcafee.common.event.EventSyncFeaturesMetadata
import com.android.mcafee.common.event.SyncDeviceEvent
import com.android.mcafee.common.event.SyncProductFeaturesEvent
import com.android.mcafee.common.event.SyncSubscriptionEvent
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.init.BackgroundInitializer
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.ui.framework.databinding.FragmentSplashBinding
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.StringUtils
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.TextView
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.AnalyticsCachedEvents
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.analytics.NotificationAnalyticsEvents
import dagger.android.support.AndroidSupportInjection
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.PPSAnimationUtil

class SplashFragment : BaseFragment() {
    /**
     * Set in onCreateView. The click handlers, error page and back handler all reach views through
     * it, so none of them may run before the view is created.
     */
    private lateinit var binding: FragmentSplashBinding

    /**
     * Filled by AndroidSupportInjection.inject in onCreate. The view model lookup right after that
     * call needs this factory, so the injection must stay before it.
     */
    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Supplies the app state and ledger managers read by the analytics and sync code. Both
     * onCreate and onCreateView register a completion listener on it.
     */
    @Inject
    lateinit var mBackgroundInitializer: BackgroundInitializer

    @Inject
    lateinit var mCommonPhoneUtils: CommonPhoneUtils

    @Inject
    lateinit var mModuleStateManager: ModuleStateManager

    /**
     * Action handed to the view model's initApp. handleIntent overwrites it from the launching
     * intent, so it becomes null when the intent has no action extra.
     */
    private var pendingAction: String? = ""

    // State of the cloud init API calls
    private var initState = SplashViewModel.InitState.SYNC_IDLE

    /**
     * Logo animation, restarted each time the splash flow starts. Its end listener drives the
     * loader and the readiness check.
     */
    private lateinit var primaryLogoAnim: LottieAnimationView
    /**
     * Looping loader. It is hidden while the logo plays and when the error page appears.
     */
    private lateinit var splashLoaderAnim: LottieAnimationView

    /**
     * True only after the logo animation has ended since the last startLogoAnimation call. It is
     * one of the two conditions proceedIfReady needs.
     */
    private var animationDone = false
    private lateinit var splashViewModel: SplashViewModel

    /**
     * The start hides the loader. The end marks the animation done, checks readiness and then
     * starts the loader looping, so the loader keeps running while the sync is still pending.
     */
    private val splashAnimationListener: Animator.AnimatorListener =
        object : Animator.AnimatorListener {
            override fun onAnimationStart(anim: Animator) {
                McLog.d(TAG, "onAnimationStart $anim")
                splashLoaderAnim.visibility = View.GONE
            }

            override fun onAnimationEnd(anim: Animator) {
                McLog.d(TAG, "onAnimationEnd $anim mInitState = $initState")
                animationDone = true
                proceedIfReady()
                splashLoaderAnim.visibility = View.VISIBLE
                PPSAnimationUtil.startAnimation(
                    splashLoaderAnim, R.raw.splash_progress, LottieDrawable.INFINITE, 1.0f
                )
            }

            override fun onAnimationCancel(anim: Animator) {
                McLog.d(TAG, "onAnimationCancel $anim")
            }

            override fun onAnimationRepeat(anim: Animator) {
                McLog.d(TAG, "onAnimationRepeat $anim")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Scoped to this fragment through the injected factory. The retry count, error data and
        // init state LiveData it holds are shared by every method below.
        splashViewModel = ViewModelProvider(this, mViewModelFactory).get(
            SplashViewModel::class.java,
        )

        /*
         * Make sure that background initialize completed, So that we can proceed to call the API.
         */
        mBackgroundInitializer.register(object : BackgroundInitializer.OnInitializeListener {
            override fun onInitializeCompleted() {
                McLog.d(
                    TAG,
                    "Waiting over for background things to initialize, posting onCreate sync subscription",
                )
                // The analytics and sync calls run on a background worker so they stay off the
                // main thread. The context is read before the work is queued, since the fragment
                // may already be detached when the work runs.
                val appContext = context?.applicationContext
                BackgroundWorker.submit {
                    splashViewModel.sendInstallEvent(mBackgroundInitializer.mAppStateManager)
                    splashViewModel.sendProductVersion()
                    splashViewModel.sendActionAnalyticsEvent(
                        mBackgroundInitializer.mLedgerManager,
                        mCommonPhoneUtils.isConnectedToInternet(appContext),
                    )
                    // Runs on the worker thread after the three analytics calls, in that order.
                    publishSyncEvents()
                }
            }
        })
        McLog.d(TAG, "splashFragment = ${this@SplashFragment}")
        SplashFlowTypeEvent().publish()
        McLog.d(
            TAG,
            "Device_Dimension_Directory: " + getString(R.string.device_dimension_directory),
        )
        // Reads the launching intent here, so pendingAction is set before onCreateView or the
        // retry paths start any splash flow.
        handleIntent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        McLog.d(TAG, "onCreateView")
        // Inflated without a parent. The binding is kept for the error page and the button lookups
        // below.
        binding = FragmentSplashBinding.inflate(inflater)
        primaryLogoAnim = binding.primaryLogoAnim.root
        splashLoaderAnim = binding.splashLoaderAnim.root
        // The loader stays hidden until the logo animation ends.
        splashLoaderAnim.visibility = View.GONE

        // These two buttons store journey A or B under the OBJourney key in the app state manager.
        binding.splashA.setOnClickListener {
            markJourneyA()
        }
        binding.splashB.setOnClickListener {
            markJourneyB()
        }
        binding.splashEvent.setOnClickListener {
        }

        // Runs before the animation starts. It can throw, and so abort view creation, when a debug
        // mapping is required but missing.
        reloadMappingFile()
        startLogoAnimation()
        mBackgroundInitializer.register(object : BackgroundInitializer.OnInitializeListener {
            override fun onInitializeCompleted() {
                McLog.d(
                    TAG,
                    "Waiting over for background things to initialize, posting onCreateViewAnalytics",
                )
                // Switches to the main dispatcher, so the view, lifecycle and navigation calls
                // below run on the main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    trackScreenLoad("splash", "value", "onboarding", "splash")
                    // performPreUpgrade returns true when an upgrade LiveData exists; that
                    // observer then starts the splash flow itself, so it is not started here a
                    // second time. The view and isAdded checks guard against the fragment or its
                    // view being gone before the initializer callback runs.
                    if (view != null && isAdded && !performPreUpgrade()) {
                        lifecycleScope.launch {
                            // withResumed runs the block once, when the fragment is next
                            // RESUMED, so callSplashFlow is not repeated on later resumes.
                            withResumed {
                                callSplashFlow(pendingAction)
                            }
                        }
                    }
                }
            }
        })
        return binding.root
    }

    /**
     * Marks a screen load start time whenever the fragment stops. getScreenLoadTime is read later,
     * when a screen load event is built.
     */
    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    /**
     * Each setup here needs the view. The buttons and the back handler bind to it, and both
     * observers use viewLifecycleOwner, so they detach when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        McLog.d(TAG, "onViewCreated")

        bindErrorButtons()
        handleNetAvailableNow()
        registerBackHandler()
        observeErrorScreenData()
    }

    /**
     * Checks the event bus mapping settings. When a mapping is already initialized, it reloads the
     * class mapping file on a background executor.
     */
    private fun reloadMappingFile() {
        val eventBusSettingsInit = EventBusPreferenceSettings(requireContext())
        val eventBusMappingFileExist = eventBusSettingsInit.isEventBusInitialized()
        val eventBusInit = BootstrapEventBus(requireContext())
        McLog.d(TAG, "Reloading the mapping file $eventBusMappingFileExist")
        // When debug mapping is on and set to be strict, a missing debug mapping file throws
        // IllegalArgumentException on the main thread, which stops the splash view from being
        // built.
        if (eventBusSettingsInit.useDebugMapping() &&
            eventBusSettingsInit.throwWhenDebugMappingNotExist()
        ) {
            if (eventBusInit.getDebugMappingFile() == null) {
                throw IllegalArgumentException("Debug Mapping file is Missing in the path")
            }
        }
        if (eventBusMappingFileExist) {
            McLog.d(TAG, "Reloading the mapping file")
            BackgroundWorker.getExecutor().submit(Runnable { eventBusInit.reloadClassMappingFile() })
        }
    }

    private fun markJourneyA() {
        mBackgroundInitializer.mAppStateManager.setString("OBJourney", "A")
    }

    private fun markJourneyB() {
        mBackgroundInitializer.mAppStateManager.setString("OBJourney", "B")
    }

    /**
     * Tracks the app launch and, in the background, the screen load analytics event.
     */
    fun trackScreenLoad(
        screenName: String,
        screenType: String,
        screenFlow: String,
        screenDetails: String,
    ) {
        // The app launch event is built on the calling thread; only the screen load event is
        // deferred.
        trackAppLaunch()
        // Arguments go in sendScreenLoadEvent's order, details before flow. For
        // trackScreenLoad("splash", "value", "onboarding", "splash"), hit_label_8 gets onboarding
        // and hit_label_6 gets splash.
        BackgroundWorker.submit {
            sendScreenLoadEvent(screenName, screenType, screenDetails, screenFlow, this)
        }
    }

    private fun bindErrorButtons() {
        // Retry hides the error page and reruns the splash flow with the same pendingAction, which
        // counts as one more attempt.
        binding.root.findViewById<MaterialButton>(R.id.btnTryAgain).setOnClickListener {
            binding.errorPage.root.visibility = View.GONE
            callSplashFlow(pendingAction)
        }

        // Go back closes the whole activity, not just this screen.
        binding.root.findViewById<MaterialButton>(R.id.btnGoBack).setOnClickListener {
            binding.errorPage.root.visibility = View.GONE
            requireActivity().finish()
        }
    }

    /**
     * Resets animationDone first. Every restart of the splash flow must therefore see a fresh
     * animation end before proceedIfReady can finish, even if the sync is already done.
     */
    private fun startLogoAnimation() {
        animationDone = false
        primaryLogoAnim.visibility = View.VISIBLE
        // The third argument is 0 here, while the loader passes LottieDrawable.INFINITE in the
        // same place.
        PPSAnimationUtil.startAnimation(
            primaryLogoAnim,
            R.raw.splash_logo,
            0,
            1.0f,
            splashAnimationListener,
        )
    }

    /**
     * Runs on the background worker. Nothing beyond the breached card status update is published
     * unless the ledger has the user_authenticated state.
     */
    private fun publishSyncEvents() {
        splashViewModel.updateYourInfoBreachedCardStatus()
        if (mBackgroundInitializer.mLedgerManager.isStatePresent("user_authenticated")) {
            val isSilent = splashViewModel.isDeviceDeactivated()
            McLog.d(TAG, "Posting Sync Subscription and Product Feature isSilent:$isSilent")
            // The subscription, product feature and device syncs are skipped once the license
            // check screen flag is set. The entitlement sync is published either way.
            if (!mBackgroundInitializer.mAppStateManager.licenseCheckScreenReachedFlag) {
                SyncSubscriptionEvent(isSilent, true).publish()
                SyncProductFeaturesEvent(true).publish()
                SyncDeviceEvent(true).publish()
            }
            EventSyncEntitlement().publish()

            splashViewModel.updateQuickActionCardsStatus()

            // The feature metadata sync needs the ledger state above, the view model's own
            // authenticated check and the feature flag.
            if (splashViewModel.isUserAuthenticated()) {
                if (splashViewModel.isFeatureMetaDataEnabled()) {
                    EventSyncFeaturesMetadata().publish()
                }
            }
        }
    }

    /**
     * Track App Launch - Analytics
     */
    private fun trackAppLaunch() {
        // Category and action are empty strings. hit_label_25 carries the cohort derived from the
        // plan split treatment and the existing user flag.
        val event: MutableMap<String, Any> = HashMap()
        event["event"] = "pps_screen_event_app_launch"
        event["hit_event_id"] = "pps_screen_event_app_launch"
        event["hit_category_0"] = ""
        event["hit_action"] = ""
        event["hit_label_25"] =
            AnalyticsUtils.getAdvancePlusPlanCohortValue(
                mBackgroundInitializer.mAppStateManager.mcafeePlusAdvancePlanSplitTreatment,
                mBackgroundInitializer.mAppStateManager.isExistingUser,
            )
        // Until the eula_accepted state exists, the event is queued in the shared cached events
        // list instead of being sent.
        if (mBackgroundInitializer.mLedgerManager.isStatePresent("eula_accepted")) {
            SendAnalyticsEvent(event).publish()
        } else {
            AnalyticsCachedEvents.Companion.cachedEvents.add(event)
        }
        // Calculate and Track Registration Days count
        val now = Calendar.getInstance().timeInMillis
        // now minus registrationDate is positive when the registration date lies in the
        // past. For example, a difference of 172,800,000 ms becomes 2 days, and a zero or
        // negative difference sends nothing.
        // A registration date of 0 means none is stored, so nothing is sent.
        val registrationDate = mBackgroundInitializer.mAppStateManager.registrationDate
        val diff: Long = now - registrationDate
        if (registrationDate > 0 && diff > 0) {
            val regCount = TimeUnit.MILLISECONDS.toDays(diff)
            val event1: MutableMap<String, Any> =
                HashMap()
            event1["userAttributeToMoE"] = ""
            event1["Registration_Days_Ago"] = regCount
            SendAnalyticsEvent(event1).publish()
        }
    }

    /**
     * Starts the app init flow, or opens the no internet screen when offline and no EULA version is stored.
     */
    private fun callSplashFlow(pendingAction: String?) {
        McLog.d(
            TAG,
            "callSplashFlow=" + pendingAction + ", eulaVersion=" + mModuleStateManager.eulaVersion,
        )
        // Connectivity is checked each time the flow starts, retries included.
        val available = mCommonPhoneUtils.isConnectedToInternet(context)
        // Being offline blocks the flow only when no EULA version is stored yet. For example,
        // offline with an empty eulaVersion opens the no internet screen, while offline with a
        // stored version goes on to initApp.
        if (!available && mModuleStateManager.eulaVersion.isEmpty()) {
            McLog.d(TAG, "Launching No Internet Screen")
            hideLogo()
            // Falls back to DEFAULT_TOOLBAR_TITLE when the fragment has no context.
            val toolbarText = context?.resources?.getString(R.string.no_internet_access)
                ?: DEFAULT_TOOLBAR_TITLE
            // Navigation waits until the fragment is resumed. The no internet screen later returns
            // its result through handleNetAvailableNow.
            lifecycleScope.launch {
                withResumed {
                    findNavController().navigate(
                        NavigationUri.URI_NO_INTERNET.getUri(
                            arrayOf(
                                toolbarText,
                                NAVIGATED_FROM_NETWORK_CHECK,
                            ),
                        ),
                    )
                }
            }
            return
        }
        trackScreenLoad("loader", "details", "onboarding", "splash_loading_screen")
        startDynamicBranding()
        // Restarting the logo resets animationDone, so completion waits for this new animation to
        // end.
        startLogoAnimation()
        // Each pass through here adds one attempt. Starting from 0, the first call stores 1 and
        // the fourth stores 4; observeErrorScreenData resets it to 0 once an error is shown at
        // that count.
        val attemptCountDone = splashViewModel.preInitAPiRetryCount + 1
        McLog.d(
            TAG,
            "setting pre init api retry count = $attemptCountDone",
        )
        splashViewModel.preInitAPiRetryCount = attemptCountDone
        // Without a view there is no viewLifecycleOwner to observe with, so the attempt is counted
        // but no init is started.
        if (view == null) {
            return
        }
        try {
            val initData = splashViewModel.initApp(
                mBackgroundInitializer.mLedgerManager,
                pendingAction,
            )
            // Observed with the view lifecycle, so updates stop when the view is destroyed. Only
            // SYNC_DONE leads anywhere; other states are only logged.
            initData.observe(
                viewLifecycleOwner,
                Observer { state: SplashViewModel.InitState ->
                    initState = state
                    McLog.d(TAG, "callSplashFlow initApp responded:$initState")
                    when (initState) {
                        SplashViewModel.InitState.SYNC_DONE -> {
                            McLog.d(TAG, "Cloud init api calls completed")
                            proceedIfReady()
                        }

                        else -> McLog.d(TAG, "Status Received:$initState")
                    }
                },
            )
        } catch (e: java.lang.IllegalStateException) {
            // If initApp or observe throws IllegalStateException, the value already held in the
            // view model's init state LiveData is handled like an observed one. A null value is
            // ignored.
            val state = splashViewModel.getMInitStateLiveData().value
            val msg = e.message
            val errString = "callSplashFlow initApp IllegalStateException state:$state, $msg"
            McLog.w(TAG, errString)
            if (state != null) {
                initState = state
                McLog.d(TAG, "callSplashFlow initApp ex:$initState")
                when (initState) {
                    SplashViewModel.InitState.SYNC_DONE -> {
                        McLog.d(TAG, "Cloud init api calls completed on ex")
                        proceedIfReady()
                    }

                    else -> McLog.d(TAG, "Status Received ex:$initState")
                }
            }
        }
    }

    /**
     * Called from both the animation end and SYNC_DONE, so whichever comes second completes the
     * stage. For example, if SYNC_DONE arrives first this call does nothing, and the later
     * animation end sees both conditions and finishes.
     */
    private fun proceedIfReady() {
        if (animationDone && initState === SplashViewModel.InitState.SYNC_DONE) {
            McLog.d(TAG, "Animation Done. Init Task Done")
            splashViewModel.onSplashInitStageComplete()
            // Back to idle so that the completion is handled only once
            initState = SplashViewModel.InitState.SYNC_IDLE
            splashViewModel.setInitState(initState)
        }
    }

    /**
     * The callback is enabled from the start and bound to viewLifecycleOwner. While this view
     * exists, back always hides the error page and finishes the activity.
     */
    private fun registerBackHandler() {
        val backHandler: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                McLog.d(TAG, "handleOnBackPressed")
                binding.errorPage.root.visibility = View.GONE
                requireActivity().finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backHandler)
    }

    /**
     * Returns early, leaving pendingAction as the empty string, when there is no activity or no
     * intent.
     */
    private fun handleIntent() {
        val activity = activity ?: return
        val intent = activity.intent ?: return
        // The checks below overwrite this, so the last match wins: a push deeplink extra beats the
        // view link, which beats the action extra. For example, an intent with action extra X and
        // a push deeplink extra Y ends with Y.
        pendingAction = intent.getStringExtra(EXTRA_ACTION)
        val scheme = intent.data?.scheme
        val host = intent.data?.host
        // Only an ACTION_VIEW intent whose link uses https and the exact host checked here sets
        // AF_DEEPLINK.
        if (Intent.ACTION_VIEW.equals(intent.action) &&
            "https" == scheme &&
            "ppsmcafee.onelink.me" == host
        ) {
            pendingAction = "AF_DEEPLINK"
        }

        // A push deeplink extra also publishes a notification analytics event, with the stored
        // campaign id and the deeplink as its message.
        val moengageDeeplink = intent.getStringExtra("deeplink_moengage")
        if (moengageDeeplink != null) {
            pendingAction = moengageDeeplink
            val event = NotificationAnalyticsEvents(
                trigger = "moengage_push_message",
                campaignId = AnalyticsUtil.moengageCampaignid,
                campaignmessage = moengageDeeplink,
            )
            event.publish()
        }
        McLog.d(TAG, "splash action = $pendingAction")
    }

    /**
     * Listens for the bundle the no internet screen leaves in this back stack entry's saved state
     * handle.
     */
    private fun handleNetAvailableNow() {
        findNavController().currentBackStackEntry?.savedStateHandle?.apply {
            getLiveData<Bundle>(NETWORK_RESULT_DATA_KEY).apply {
                observe(
                    viewLifecycleOwner,
                    Observer { data: Bundle? ->
                        if (data != null) {
                            if (data.getBoolean(NETWORK_AVAILABLE_KEY, false)) {
                                val result = data.getString(EXTRA_DATA, "")
                                // The key is removed before retrying, so the same bundle is not
                                // handled again when the observer next receives it.
                                findNavController().currentBackStackEntry?.savedStateHandle?.remove<Bundle>(
                                    NETWORK_RESULT_DATA_KEY,
                                )
                                // Only a non-empty EXTRA_DATA string restarts the flow. A bundle
                                // with NET_AVAILABLE true but no data is consumed without a retry.
                                if (!TextUtils.isEmpty(result)) {
                                    McLog.d(TAG, "handleNetAvailableNow...calling callSplashFlow()")
                                    callSplashFlow(pendingAction = pendingAction)
                                }
                            }
                        }
                    },
                )
            }
        }
    }

    private fun hideLogo() {
        primaryLogoAnim.visibility = View.GONE
    }

    /**
     * Shows the inline error page and hides the logo and loader. Attempt 4 shows the support text
     * with a clickable link built from the support URL and the code, and offers only go back. Any
     * other attempt number, such as 1, 3 or 5, shows the generic text with only the retry button.
     */
    private fun navigateToErrorSupportScreen(
        errorCode: String?,
        message: String?,
        attemptNumber: Int,
    ) {
        var errorCode = errorCode
        if (errorCode.isNullOrEmpty()) {
            errorCode =
                DEFAULT_ERROR_CODE // set default error code to 1001 if error code is not passed
        }
        McLog.d(
            TAG,
            "navigateToErrorSupportScreen = $errorCode message = $message attemptNumber = $attemptNumber",
        )
        hideLogo()
        splashLoaderAnim.visibility = View.GONE
        binding.errorPage.root.visibility = View.VISIBLE
        val errorTitle = binding.root.findViewById<TextView>(R.id.errorTitle)
        val errorDesc = binding.root.findViewById<TextView>(R.id.errorDesc)
        val errorDescDetail = binding.root.findViewById<TextView>(R.id.errorDescDetail)
        val retryButton = binding.root.findViewById<MaterialButton>(R.id.btnTryAgain)
        val goBack = binding.root.findViewById<MaterialButton>(R.id.btnGoBack)

        if (attemptNumber == FOURTH_ATTEMPT) {
            errorTitle.text = getString(R.string.identity_error_support_title_fourth_attempt)
            errorDesc.text = getString(R.string.identity_error_support_desc_blame_us)
            errorDescDetail.text = StringUtils.getSpannableStringWithUrl(
                requireContext(),
                String.format(
                    getString(R.string.identitty_error_spport_desc_with_code),
                    splashViewModel.getSupportURL(),
                    errorCode,
                ),
            )
            // The link takes the primary action color from the theme. The transparent highlight
            // and LinkMovementMethod make the link tappable without a colored press box.
            errorDescDetail.setLinkTextColor(
                resources.getColor(
                    R.color.primaryActionTextColor,
                    context?.theme,
                ),
            )
            errorDescDetail.setHighlightColor(Color.TRANSPARENT)
            errorDescDetail.movementMethod = LinkMovementMethod.getInstance()
            errorDescDetail.visibility = View.VISIBLE
            retryButton.visibility = View.GONE
            goBack.visibility = View.VISIBLE
        } else {
            errorTitle.text = getString(R.string.identity_error_support_title_first_attempt)
            errorDesc.text = getString(R.string.identity_error_support_desc_generic)
            errorDescDetail.visibility = View.GONE
            retryButton.visibility = View.VISIBLE
            goBack.visibility = View.GONE
        }
    }

    /**
     * Handles each error bundle once. It shows the page, clears the LiveData to null so a
     * re-attached observer does not show it again, and resets the retry count after the fourth
     * attempt.
     */
    private fun observeErrorScreenData() {
        splashViewModel.errorScreenData.observe(
            viewLifecycleOwner,
            Observer { bundle: Bundle? ->
                if (bundle != null) {
                    val errorCode = bundle.getString("error_code")
                    val message = bundle.getString("error_msg")
                    // getInt returns 0 when the key is absent, which leads to the generic error
                    // branch.
                    val attemptNumber = bundle.getInt("api_retry_count")
                    val xyz = splashViewModel.errorScreenData.value
                    McLog.d(TAG, "observeErrorScreenData bundle = $bundle xyz = $xyz")
                    // Without a context the page is not shown, but the data is still cleared and
                    // the count is still checked.
                    if (context != null) {
                        navigateToErrorSupportScreen(errorCode, message, attemptNumber)
                    }
                    splashViewModel.setErrorScreenData(null)
                    // For example, a count of 4 goes back to 0, so the next retry stores 1 and
                    // shows the generic error again.
                    if (splashViewModel.preInitAPiRetryCount >= MAX_ATTEMPT) {
                        splashViewModel.preInitAPiRetryCount = 0
                    }
                }
            },
        )
    }

    /**
     * Dynamic branding starts only when online. When offline it is skipped, and nothing here tries
     * it again later.
     */
    private fun startDynamicBranding() {
        if (mCommonPhoneUtils.isConnectedToInternet(context)) {
            splashViewModel.startDynamicBranding()
        }
    }

    /**
     * Observes with viewLifecycleOwner, so it must run while the view exists. A false value is
     * only logged.
     */
    internal fun performPreUpgrade(): Boolean {
        val isPreUpgradeCompleted = splashViewModel.performPreUpgrade() ?: return false
        isPreUpgradeCompleted.observe(
            viewLifecycleOwner,
            Observer { value: Boolean ->
                McLog.d(TAG, "Pre-Upgrade Completed status:$value")
                if (value) {
                    callSplashFlow(pendingAction)
                }
            },
        )
        return true
    }

    /**
     * After the base adjustment, adjusts the error support image layout, if the view and the image
     * are both present.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        view?.findViewById<ImageView>(R.id.img_error_support)?.let {

            ViewAdjustmentUtils.adjustLayoutParam(
                it,
            )
        }
    }

    /**
     * Returns the error title id for the base fragment's header text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize() =
        listOf(R.id.errorTitle)

    companion object {
        private const val TAG = "SplashFragment"
        private const val DEFAULT_ERROR_CODE = "1001"
        private const val DEFAULT_TOOLBAR_TITLE = "TOOLBAR_TITLE"
        private const val NAVIGATED_FROM_NETWORK_CHECK = "NETWORK_CHECK"
        private const val FOURTH_ATTEMPT = 4
        private const val EXTRA_ACTION = "action"
        private const val NETWORK_RESULT_DATA_KEY = "NO_INTERNET_BUNDLE"
        private const val NETWORK_AVAILABLE_KEY = "NET_AVAILABLE"
        private const val EXTRA_DATA = "EXTRA_DATA"

        // Compared with the view model's retry count. Once the count reaches this value, it is
        // reset to 0 after an error is shown.
        private const val MAX_ATTEMPT = 4

        // Runs on a background worker. It reads the fragment's injected fields and view model
        // through the passed fragment.
        private fun sendScreenLoadEvent(
            screenName: String,
            screenType: String,
            screenDetails: String,
            screenFlow: String,
            fragment: SplashFragment,
        ) {
            val event: HashMap<String, Any> = HashMap()
            event["screen"] = "screen"
            event["hit_category_0"] = "onboarding"
            event["hit_feature"] = "life_cycle"
            event["hit_label_0"] = "success"
            event["hit_engagement_interactive"] = 1
            event["hit_screen"] = screenName
            event["hit_trigger"] = "manual"
            event["hit_action"] = "pps_screen_load"
            event["hit_event_id"] = "pps_screen_load"
            event["hit_label_3"] = screenType
            event["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
            event["hit_label_5"] = "screen"
            event["hit_label_6"] = screenDetails
            event["hit_label_8"] = screenFlow
            // As with the app launch event, the event is sent only after eula_accepted, with the
            // view model's updated screen attributes; otherwise the raw map is cached.
            if (fragment.mBackgroundInitializer.mLedgerManager
                .isStatePresent("eula_accepted")
            ) {
                val params = fragment.splashViewModel.getUpdatedScreenAttributes(event)
                SendAnalyticsEvent(params).publish()
            } else {
                AnalyticsCachedEvents.Companion.cachedEvents.add(event)
            }
        }
    }
}
