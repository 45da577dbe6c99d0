/*
 * Runs the breach dashboard screen: a header that sums up unresolved breaches for the selected
 * asset, and a two-tab pager that splits new from addressed breaches. Data comes from an
 * activity-scoped BreachDetailViewModel. When the view is created, the screen either republishes
 * cached dashboard data or fetches it, with a loading animation shown until the result arrives.
 * The selected-asset LiveData decides which breaches are counted, and breach clicks are routed by
 * remediation status, asset type and password type to resolved details, OTP verification, a
 * decision screen or group details. Results from the screens it opens come back through the
 * back-stack entry's SavedStateHandle and are consumed once on resume, while failed network calls
 * go through retry popups and then an error-support screen.
 */
package com.android.mcafee.identity.ui.fragments

import android.annotation.SuppressLint
import com.android.mcafee.ui.ViewAdjustmentUtils
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieDrawable
import com.android.mcafee.activation.onboarding.utils.PicassoUtil
import com.android.mcafee.common.event.EventShowProtectionScoreSuccessScreen
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.data.BreachType
import com.android.mcafee.identity.databinding.FragmentPersonalInfoMonitorListBinding
import com.android.mcafee.identity.ui.adapter.DWSMainViewPagerAdapter
import com.android.mcafee.identity.ui.data.AssetBreachesListModel
import com.android.mcafee.identity.ui.listeners.OnBreachListItemClickListener
import com.android.mcafee.identity.ui.viewmodel.BreachDetailViewModel
import com.android.mcafee.identity.utils.AnalyticsTriggerConstants
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.ProtectionScoreUtils
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.PopupUtility
import com.android.mcafee.util.ProgressBarUtility
import com.android.mcafee.util.SnackBarUtility
import com.android.mcafee.widget.ImageView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.dws.IdentityTrigger
import com.zenrivio.dws.einstein.data.AssetType
import com.zenrivio.dws.einstein.data.BreachDetailResponse
import com.zenrivio.dws.einstein.data.BreachStatus
import com.zenrivio.dws.einstein.data.Flags
import com.zenrivio.dws.einstein.data.breachhistory.BreachInfo
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

/**
 * Implements OnBreachListItemClickListener, so breach rows end up in onItemClick; the instance is
 * also handed to the pager adapter. Several private helpers take this fragment as an explicit
 * argument and call strings and navigation through it instead of the implicit receiver.
 */
class DWSMainFragment : BaseFragment(), OnBreachListItemClickListener {
    /**
     * Built in onCreate with requireActivity() as owner, so the selected asset, sync flags and
     * breach data are shared with other fragments of the same activity and outlive this fragment's
     * view.
     */
    private lateinit var viewModel : BreachDetailViewModel
    /**
     * Email of the most recent OTP request; written by both requestOtpForBreachItem and
     * requestOtpForBreach and passed to the OTP analytics event.
     */
    private var email = ""
    /**
     * Consecutive failed OTP requests. It is reset to 0 on success and when the error-support
     * screen is opened, and once it reaches 4 the next failure opens that screen instead of a
     * popup.
     */
    private var otpRetryCount = 0
    /**
     * Number of retry taps on the dashboard error popup, reset by a successful fetch. While it is
     * 0 to 2 a failure shows the popup again; from 3 on, a failure opens the error-support screen.
     */
    private var apiRetryCount = 0
    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    @Inject
    lateinit var featureManager: FeatureManager
    /**
     * Read from arguments in onCreate. Together with isFromAddAsset it triggers the celebration
     * handling once in onViewCreated, after which both flags are cleared.
     */
    private var showPScoreCelebScreen = false
    /**
     * List item whose breach detail needed an OTP. After OTP success,
     * navigateToIdentityBreachScreen copies its password type, asset value, asset type, status and
     * remediation status into the detail bundle.
     */
    private var pendingBreachInfo: BreachInfo? = null
    /**
     * Assigned only by the selected-asset observer. navigateToBreachesEmailsList reads it, so that
     * observer must have emitted at least once before the scanned-email text is tapped.
     */
    private lateinit var selectedAsset: AssetBreachesListModel
    /**
     * Set when the screen is opened right after an asset was added. It also chooses which
     * celebration analytics event handleProtectionScoreCelebration sends, which is why
     * onViewCreated clears it only after that call.
     */
    private var isFromAddAsset = false
    /**
     * Guards against stacking dashboard error popups: set when a popup is shown or the error
     * screen is chosen, and cleared by either popup button.
     */
    private var apiErrorShown = false


    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mOkHttpConnections: OkHttpConnections


    private lateinit var binding: FragmentPersonalInfoMonitorListBinding
    /**
     * Created and registered once, in onBreachResolved; onDestroyView unregisters it only when
     * isReceiverRegistered is true, then drops the reference.
     */
    private var celebrationReceiver: BroadcastReceiver? = null
    private var isReceiverRegistered = false
    lateinit var tabLayout: TabLayout
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewPager: ViewPager2
    /**
     * Navigation argument read in onCreate. It is cleared after the first successful fetch, so it
     * only decides where that first result goes when the primary email flag is set.
     */
    private var trigger: String = ""
    /**
     * False when opened from the add-asset flow, so back navigation goes to the home screen
     * instead of popping back into the add-asset screens.
     */
    private var canPopBack: Boolean = true


    /**
     * Primary button of the dashboard error popup: counts the retry, allows a later popup, and
     * refetches only while the fragment is still attached to an activity.
     */
    private val apiRetryClickListener: PopupUtility.OnClickListener =
        object : PopupUtility.OnClickListener {
            override fun onClick() {
                apiRetryCount++
                apiErrorShown = false
                activity ?: return
                fetchDashboardDetails()
            }
        }

    /**
     * Secondary button of the dashboard error popup: allows a later popup and leaves the screen
     * the same way as the back button, if still attached.
     */
    private val dismissClickListener = object : PopupUtility.OnClickListener {
        override fun onClick() {
            apiErrorShown = false
            activity ?: return
            navigateBackOrHome()
        }

    }

    companion object {
        val TAG:String = DWSMainFragment::class.java.simpleName
        /**
         * Passed as the message type to the no-internet screen and compared with the tag it
         * returns; a returned SYNC means the dashboard is reloaded, while any other tag is treated
         * as an email to add.
         */
        const val SYNC = "sync"
    }

    /**
     * BaseFragment layout hook: removes the fingerprint image's bottom margin and gives the
     * scanned-email text a 10dp left margin.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        binding.imgFingerprint.adjustMarginAndPadding(
            marginBottomDimen = R.dimen.dimen_0dp
        )
        binding.tvScannedEmail.adjustMarginAndPadding(
            margin = ViewAdjustmentUtils.Margin.Builder().setLeft(getDimension(R.dimen.dimen_10dp)).build()
        )

    }

    /**
     * Only the header title is handed to BaseFragment for text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(
            R.id.tvInfoAvailTitle
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the ViewModel is built below, because the ViewModelProvider
        // uses the injected viewModelFactory.
        AndroidSupportInjection.inject(this)

        // Each flag falls back to false and trigger to an empty string when its key is absent;
        // canPopBack is derived here, so an add-asset entry always leads home on back.
        arguments?.let {
            this.trigger=arguments?.getString("trigger").orEmpty()
            isFromAddAsset = arguments?.getBoolean("IS_FROM_ADD_ASSET") ?: false
            canPopBack = !isFromAddAsset
            showPScoreCelebScreen = arguments?.getBoolean("SHOW_PSCORE_CELEB_SCREEN") ?: false
        }
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[BreachDetailViewModel::class.java]
        // Resets the shared filter to all breaches every time the fragment is created, replacing
        // any asset choice left in the activity-scoped ViewModel.
        setDefaultAssetFilter()
        // Runs in onCreate, before any view of this screen exists, so Picasso already has the
        // ViewModel's access-token provider when images are loaded.
        PicassoUtil.initializePicasso(requireContext(), viewModel.getAccessTokenProvider())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentPersonalInfoMonitorListBinding.inflate(inflater)
        val toolbarView = binding.toolbar.root
        val tvToolbarTitle = binding.root.findViewById<com.android.mcafee.widget.TextView>(R.id.toolbarTitle);
        tvToolbarTitle.text = getString(R.string.identity_notification_setting_title)
        toolbarView.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbarView.setNavigationContentDescription(getString(R.string.go_back))
        toolbarView.setNavigationOnClickListener { onToolbarNavigationClick(it) }
        tabLayout = binding.tabLayout
        viewPager = binding.viewPager
        // Exactly two tabs are created: index 0 for new breaches and index 1 for addressed ones.
        // updateTabCountsAndHeader indexes two-element arrays by tab position and the layout
        // listener reads tabs 0 and 1, so the tab count must stay at two.
        tabLayout.addTab(tabLayout.newTab())
        tabLayout.addTab(tabLayout.newTab())
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL)
        val tab1 = tabLayout.getTabAt(0)
        if (tab1 != null) {
            // The custom layout must be set before updateTabColor, because that method and the
            // count updates look up tv_count and tv_title inside it.
            tab1.setCustomView(R.layout.custom_breach_tab)
            updateTabColor(tab1)
        }
        val tab2 = tabLayout.getTabAt(1)
        if (tab2 != null) {
            tab2.setCustomView(R.layout.custom_breach_tab)
            updateTabColor(tab2)
        }


        // The adapter is created only while a context is present, and the fragment itself is
        // passed in as the second argument.
        var adapter = context?.let { DWSMainViewPagerAdapter(requireActivity(),this ) }
        viewPager.adapter = adapter
        // Pager and tabs are linked both ways: a swipe selects the matching tab, and selecting a
        // tab moves the pager. Reselecting an already selected tab does nothing, so the two
        // callbacks do not loop.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        })

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.currentItem = tab.position
                // Selection and unselection both restyle the tab's count badge: white text on the
                // selected background, grey text on the unselected one.
                updateTabSelectionStyle(tab.position, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabSelectionStyle(tab.position, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })


        // The settings icon is always shown on this screen, so the toolbar title always gets a
        // 16dp start margin next to it.
        val view = binding.root.findViewById<ImageView>(R.id.img_setting_icon)
        view.contentDescription = getString(R.string.identity_notification_setting_icon_title)
        view.visibility = View.VISIBLE
        if (view.visibility == View.VISIBLE) {
            val layoutParams = tvToolbarTitle.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = context?.resources?.getDimension(R.dimen.dimen_16dp)!!.toInt()
        }

        view.setOnClickListener(onSettingsIconClick)
        // The callback is bound to viewLifecycleOwner, so it is removed with the view. System
        // back, the toolbar arrow and the error popup's dismiss button all end in
        // navigateBackOrHome.
        val onBackPressedDispatcher: OnBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBackOrHome()
                }
            })
        val swipeToRefresh = binding.swipeToRefresh
        swipeToRefresh.setColorSchemeResources(R.color.primaryColor, R.color.primaryColorDark, R.color.colorAccent);
        // enableToSyncDashboardAPI runs first because refreshDashboardState decides between
        // fetching and republishing from the ViewModel's sync state. The swipe spinner is hidden
        // at once, and the loading animation shows any fetch progress instead.
        swipeToRefresh.setOnRefreshListener{
            viewModel.enableToSyncDashboardAPI()
            refreshDashboardState()
            swipeToRefresh.isRefreshing=false

        }
        // Sends the protection-score screen event only when that feature is enabled.
        if (viewModel.isFeatureEnabled(Feature.PROTECTION_SCORE)) {
            viewModel.sendProtectionScreenEvent("breach_list", "breach_list_protection_score")
        }

        return binding.root
    }



    /**
     * Toolbar arrow handler; it ignores the view and behaves like the back button.
     */
    private fun onToolbarNavigationClick(view: View){
        navigateBackOrHome()

    }
    /**
     * Opens identity settings through NavigationHelper with both the action id and the destination
     * id.
     */
    private val onSettingsIconClick: (View)->Unit = { view ->
        NavigationHelper.navigate(findNavController(),R.id.action_personalInfoMonitorFragment_to_identitySettingsFragment,R.id.identitySettingsFragment)
    }


    /**
     * Without an activity nothing happens. With a previous back-stack entry and canPopBack true,
     * it pops. Otherwise, when there is no previous entry or the screen came from add-asset, it
     * opens the home screen in DEFAULT mode and pops the whole identity_nav_graph, including its
     * root.
     */
    private fun navigateBackOrHome(){
        activity?:return

        if(findNavController().previousBackStackEntry != null){
            if(canPopBack){
                findNavController().popBackStack()
            }
            else{
                val options = NavOptions.Builder().setPopUpTo(
                    R.id.identity_nav_graph, true, false
                ).build()
                HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
                    findNavController(),
                    "DEFAULT",
                    options
                )

            }
        } else {

            val options = NavOptions.Builder().setPopUpTo(
                R.id.identity_nav_graph, true, false
            ).build()
            HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
                findNavController(),
                "DEFAULT",
                options
            )
        }
    }

    /**
     * Removing earlier observers first keeps exactly one observer even though onResume calls this
     * on every resume.
     */
    private fun observeSelectedAsset() {
        viewModel.getSelectedAsset().removeObservers(viewLifecycleOwner)
        viewModel.getSelectedAsset().observe(viewLifecycleOwner, Observer { assetItem ->
            viewModel.publishActiveBreachData()
            viewModel.publishHistoryBreaches()
            // The all-breaches filter shows the generic filter label and sends no analytics; a
            // specific asset shows its name and publishes a breach_list screen event with that
            // asset type's details.
            if (assetItem.assetType == AssetType.ALL_BREACHES.value) {
                binding.tvScannedEmail.text = resources.getString(R.string.assets_filter_text)
            } else {
                binding.tvScannedEmail.text = assetItem.assetName
                val screenDetailsJson = viewModel.getAssetListScreenDetails(assetItem.assetType)
                IdentityScreenAnalytics(
                    trigger = "dws_dashboard",
                    screenName = "breach_list",
                    screenDetails = screenDetailsJson,
                ).publish()
            }
            // Stored before bindHistoryBreachData runs, so the emails-list navigation and the
            // counts use the same asset.
            this.selectedAsset = assetItem
            bindHistoryBreachData()
        })
    }

    override fun onStop() {
        super.onStop()
        // Stops the loading animation when the screen is no longer visible; a fetch started later
        // shows it again.
        PPSAnimationUtil.stopAnimation(binding.loadingDataAnim.root)
        AnalyticsUtil.setScreenLoadStartTime()
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        updateLastUpdateTime()
        // This runs on every resume and replaces the previous observer. The observer is bound
        // to viewLifecycleOwner.
        observeSelectedAsset()
        // When the ViewModel reports the dashboard UI as outdated, the filter goes back to all
        // breaches and the flag is cleared, so this happens once per request.
        if (viewModel.isDashBoardUINeedUpdate()) {
            setDefaultAssetFilter()
            viewModel.setDashBoardUIUpdateStatus(false)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // With no activity, the method returns before resetting isReceiverRegistered, so the
            // flag keeps its value in that case.
            activity?:return
            // Any exception thrown while unregistering is caught and only logged.
            celebrationReceiver?.let {
                if (isReceiverRegistered) {
                    activity?.unregisterReceiver(it)
                    celebrationReceiver = null
                }
            }
            isReceiverRegistered = false
        } catch (e: Exception) {
            McLog.d(TAG, "error :  ${e.message}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Users not enrolled are sent to the feature intro and nothing below runs: no result
        // observers, no dashboard load and no celebration handling.
        if(!viewModel.getUserEnrolledForDWS()) {
            val trigger = IdentityTrigger.IDENTITY_HOME.value
            val uri = NavigationUri.URI_DWS_FEATURE_INTRO.getUri(arrayOf(trigger))

            findNavController().navigate(uri)
            return
        }
        // With a connection, the dashboard is loaded or republished. Otherwise the no-internet
        // screen opens with SYNC as its message type, and observeNoInternetResult handles its
        // answer.
        if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
            refreshDashboardState()
        } else {
            val title = getString(R.string.identity_notification_setting_title)
            val msgType = SYNC
            val uri = NavigationUri.URI_NO_INTERNET.getUri(arrayOf(title, msgType))
            findNavController().navigate(uri)
        }

        // handling privacy disclosure result
        val currentBackStackEntry = findNavController().currentBackStackEntry
        // The observer lives on the back-stack entry's lifecycle, which outlasts this view;
        // removeWithView detaches it when the view is destroyed, so a recreated view does not
        // leave stale observers behind.
        currentBackStackEntry?.lifecycle?.addObserver(removeWithView(currentBackStackEntry.lifecycle,
            LifecycleEventObserver { source, event ->
                if (event == Lifecycle.Event.ON_RESUME && currentBackStackEntry.savedStateHandle.contains(
                        "privacy_disclosure_data"
                    )
                ) {
                    // Reading the value and then removing its key means each privacy-disclosure
                    // result is handled exactly once, even if the entry resumes again.
                    val resultBundle = currentBackStackEntry.savedStateHandle
                        .get<android.os.Bundle>("privacy_disclosure_data")
                    // Consume the result
                    currentBackStackEntry.savedStateHandle.remove<android.os.Bundle>(
                        "privacy_disclosure_data"
                    )
                    // Only a bundle flagged as coming from privacy disclosure continues, into the
                    // add-email flow with the email and the acceptance value; a missing string
                    // becomes an empty string.
                    resultBundle?.let { bundle ->
                        if (bundle.getBoolean("is_from_privacy_disclosure")) {
                            val emailValue = bundle.getString("email_value", "")
                            val privacyPolicyAccepted =
                                bundle.getString("privacy_policy_accepted", "")
                            navigateToAddEmailProgress(emailValue, privacyPolicyAccepted)
                        }
                    }
                }
            }
        ))

        // handling otp bottom sheet result
        val currentBackStackEntriesForOtp = findNavController().currentBackStackEntry
        // Handles a successful OTP verification: the BreachDetailResponse stored under
        // otp_verify_success is consumed once and leads to the breach detail screen.
        currentBackStackEntriesForOtp?.lifecycle?.addObserver(removeWithView(currentBackStackEntriesForOtp.lifecycle,
            LifecycleEventObserver { source, event ->
                if (event == Lifecycle.Event.ON_RESUME && currentBackStackEntriesForOtp.savedStateHandle.contains(
                        "otp_verify_success"
                    )
                ) {
                    val response = currentBackStackEntriesForOtp.savedStateHandle
                        .get<BreachDetailResponse>("otp_verify_success")
                    currentBackStackEntriesForOtp.savedStateHandle.remove<BreachDetailResponse>(
                        "otp_verify_success"
                    )
                    response?.let { breachDetailResponse ->
                        navigateToBreachDetailResult(breachDetailResponse)
                    }
                }
            }
        ))

        // handling breach fix/resolved result when this view resumes (its entry resumes before the view is re-created)
        val currentBackStackEntryForBreachResolved = findNavController().currentBackStackEntry
        // The let only checks that an entry exists; the observer is attached to the view
        // lifecycle, so it ends with the view without using removeWithView.
        currentBackStackEntryForBreachResolved?.let { viewLifecycleOwner.lifecycle }?.addObserver(
            LifecycleEventObserver { source, event ->
                if (event == Lifecycle.Event.ON_RESUME && currentBackStackEntryForBreachResolved.savedStateHandle.contains(
                        "breach_resolved"
                    )
                ) {
                    val fragmentTag = currentBackStackEntryForBreachResolved.savedStateHandle
                        .get<String>("breach_resolved")
                    currentBackStackEntryForBreachResolved.savedStateHandle.remove<String>(
                        "breach_resolved"
                    )
                    // Only results from the fix-success screen or the group-detail screen count as
                    // resolved; any other tag is removed without effect.
                    if (fragmentTag == "IdentityFixSuccessFragment"
                        || fragmentTag == IdentityBreachGroupDetailFragment.getTAG()) {
                        onBreachResolved()
                    }
                }
            }
        )
        val currentBackStackEntryForEmailLimitResult = findNavController().currentBackStackEntry
        // Same consume-once pattern for the add-email limit result; only an explicit true shows
        // the snackbar.
        currentBackStackEntryForEmailLimitResult?.lifecycle?.addObserver(removeWithView(currentBackStackEntryForEmailLimitResult.lifecycle,
            LifecycleEventObserver { source, event ->
                if (event == Lifecycle.Event.ON_RESUME && currentBackStackEntryForEmailLimitResult.savedStateHandle.contains(
                        "email_limit_reached"
                    )
                ) {
                    val isEmailAdditionNotAllowed = currentBackStackEntryForEmailLimitResult.savedStateHandle
                        .get<Boolean>("email_limit_reached")
                    currentBackStackEntryForEmailLimitResult.savedStateHandle.remove<Boolean>(
                        "email_limit_reached"
                    )
                    if (isEmailAdditionNotAllowed == true) {
                        val string = resources.getString(R.string.email_limit)
                        // String.format fills the email_limit text with the limit FeatureManager
                        // reports for EMAIL_MONITORING.
                        val message =
                            String.format(string, featureManager.getLimit(Feature.EMAIL_MONITORING))
                        SnackBarUtility.show(binding.srl, message, Snackbar.LENGTH_SHORT, true)
                    }
                }
            }
        ))
        // Registered after the no-internet navigation above; its LiveData observer is bound to
        // viewLifecycleOwner.
        observeNoInternetResult()

        // set on click listener
        binding.tvScannedEmail.setOnClickListener { onScannedEmailClick(it) }

        // show snackbar on email added successfully
        val email = arguments?.getString("nick_name")
        // A nick_name argument means an asset was just added. The snackbar is shown and the key
        // removed, so a recreated view does not show it again.
        if (email != null) {
            showApiErrorAndNavigate(arguments?.getString("nick_name", "").toString())
            arguments?.remove("nick_name")
        }
        // handling of celebration screen
        if (showPScoreCelebScreen || isFromAddAsset) {
            // The flags are cleared only after this call, because handleProtectionScoreCelebration
            // reads isFromAddAsset to choose its analytics event.
            handleProtectionScoreCelebration(viewModel.shouldShowPScoreCelebPostAddAsset())
            showPScoreCelebScreen = false
            isFromAddAsset = false
        }
    }

    /**
     * Tapping the scanned-email text opens the asset list sheet for the current selection.
     */
    private fun onScannedEmailClick(view: View) {
        navigateToBreachesEmailsList()
    }

    /**
     * Adds a view-lifecycle observer that removes the given observer from the given lifecycle on
     * ON_DESTROY. The observer is returned unchanged, so the caller can add it in the same
     * expression.
     */
    private fun removeWithView(lifecycle: Lifecycle, observer: LifecycleEventObserver): LifecycleEventObserver {
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) lifecycle.removeObserver(observer)
        })
        return observer
    }

    /**
     * A null item gives false. Otherwise the password must be flagged available and its type must
     * be "PlainText" in any letter case.
     */
    private fun isPlainTextPasswordAvailable(item: BreachInfo?): Boolean {
        return item?.let {
            it.passwordAvailable && it.passwordType.equals("PlainText", ignoreCase = true)
        } ?: false
    }

    private fun requestOtpForBreachItem(item: BreachInfo) {
        // Kept for navigateToIdentityBreachScreen, which copies this item's fields after the OTP
        // succeeds.
        pendingBreachInfo = item
        email = item.assetValue ?: ""
        viewModel.setTriggerChannel("plain_password")
        AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME = "breach_list"
        // A site that is non-empty and is neither "unknown" nor "na" (case-insensitive) counts as
        // known. For example, site "Na" gives TXT_PWD_UNKNOWN, and an empty site does too.
        val breachType = if (!TextUtils.isEmpty(item.site) && !item.site.equals("unknown", ignoreCase = true) && !item.site.equals("na", ignoreCase = true)) BreachType.TXT_PWD_KNOWN else BreachType.TXT_PWD_UNKNOWN
        requestOtpForBreach(
            breachType = breachType,
            breachRefId = item.breachId,
            assetPublicId = item.assetPublicId,
            email = email
        )
    }

    private fun handleGroupBreachClick(
        breachItem: BreachInfo?,
    ) {
        fetchBreachGroupDetails(breachItem)
    }


    /**
     * Sends an OTP for one breach and shows progress until the ViewModel's LiveData answers.
     * Success opens the OTP sheet; failure shows a retry popup or, after repeated failures, the
     * error-support screen.
     */
    internal fun requestOtpForBreach(breachType: BreachType,
                                    breachRefId: String,
                                    assetPublicId: String,
                                    email: String) {
        viewModel.setTriggerChannel("plain_password")
        AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME = "breach_list"
        this.email = email
        showProgress()
        viewModel.requestOTPForBreach(breachRefId, assetPublicId, email).observe(viewLifecycleOwner) { data ->
            hideProgress()
            // A null bundle or any status other than "SUCCESS" takes the error branch.
            when (data?.getString("status")) {
                "SUCCESS" -> {
                    otpRetryCount = 0
                    Toast.makeText(context, getString(R.string.otp_send_success), Toast.LENGTH_SHORT)
                        .show()
                    val transactionId: String = data.getString("transaction_id").orEmpty()
                    viewModel.otpGeneratedEvent("pps_otp_generated", email, "", "")
                    // The expiry is passed as 0L. The OTP sheet's result comes back under
                    // otp_verify_success, which the observer registered in onViewCreated reads.
                    navigateToOtpVerification(breachRefId, assetPublicId, email, transactionId, 0L)
                    setDefaultAssetFilterForBreachType(breachType)
                }

                else -> {
                    // A missing error_code becomes "unknown code" and an empty one becomes "1001";
                    // the resulting value goes to ErrorActionAnalytics and to the error-support
                    // screen.
                    var apiErrorCode: String = data?.getString("error_code") ?: "unknown code"
                    val errorMsg: String = data?.getString("error_msg") ?: "unknown"
                    viewModel.otpGeneratedEvent("pps_otp_generated", email, "", errorMsg)
                    if (TextUtils.isEmpty(apiErrorCode)) {
                        apiErrorCode = "1001"
                    }
                    ErrorActionAnalytics(
                        screenName = "breach_detail_otp",
                        errorCode = apiErrorCode,
                        apiUri = "OTP/v1/SendOtp"
                    ).publish()
                    // Trace: failures seen with the counter at 0, 1, 2 and 3 each show a popup and
                    // raise it by one, so the fifth consecutive failure (counter 4) opens the
                    // error-support screen and resets to 0. The popup's retry calls this method
                    // again without resetting the counter.
                    if (otpRetryCount >=4){
                        otpRetryCount = 0
                        UIThreadHandler.runOnUIThread {
                            showPinErrorNavigation(apiErrorCode, this)
                        }
                    } else {
                    otpRetryCount++
                    PopupUtility.showPopup(
                        requireContext(),
                        getString(R.string.assetErrorTitle),
                        getString(R.string.getAssetErrorDesc), getString(R.string.assetErrorTryAgain),
                        getString(R.string.assetErrorDismiss), object :
                            PopupUtility.OnClickListener {
                            override fun onClick() {
                                requestOtpForBreach(breachType,breachRefId,assetPublicId,email)
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Opens the error-support screen for the given error code. This fragment stays underneath,
     * because the pop is not inclusive, and the data passed along carries an inclusive pop to it
     * plus the identity breach URI as the way onward.
     */
    private fun showPinErrorNavigation(
        apiErrorCode: String,
        dwsMainFragment: DWSMainFragment
    ) {
        val errorSupportNavOptions = NavOptions.Builder().setPopUpTo(
            R.id.personalInfoMonitorFragment, false, false
        ).build()
        val analyticsData = ErrorAnalyticsSupportData("", "", "")
        val errorSupportData = ErrorSupportData(
            apiErrorCode,
            dwsMainFragment.getString(R.string.personal_info_monitoring_title),
            dwsMainFragment.getString(R.string.go_to_identity_protection),
            analyticsData,
            NavigationUri.URI_IDENTITY_BREACH.getUri().toString(),
            NavOptions.Builder().setPopUpTo(
            R.id.personalInfoMonitorFragment, true, false)
                .build()
        )
        val json = errorSupportData.toJson()
        dwsMainFragment.findNavController().navigate(
            NavigationUri.ERROR_SUPPORT.getUri(json), errorSupportNavOptions
        )
    }

    /**
     * Publishes only a breach_detail_otp analytics event; it does not change the asset filter.
     * Breach types other than the two plaintext ones send an empty detail string.
     */
    private fun setDefaultAssetFilterForBreachType(breachType : BreachType) {
        val assetTypeString = when(breachType){
            BreachType.TXT_PWD_KNOWN -> "plaintext_pwd_known"
            BreachType.TXT_PWD_UNKNOWN -> "plaintext_pwd_unknown"
            else -> ""
        }
        IdentityScreenAnalytics(
            screenName = "breach_detail_otp",
            screenType = "form",
            screenDetails = assetTypeString,
        ).publish()
    }

    /**
     * Setting this value makes the selected-asset observer republish data and recount every
     * breach; the count string "0" is only a starting value.
     */
    private fun setDefaultAssetFilter() {
        viewModel.setSelectedAsset(
            AssetBreachesListModel(
                assetType = AssetType.ALL_BREACHES.value,
                assetName = resources.getString(R.string.assets_filter_text),
                breachesCount = "0"
            )
        )
    }

    /**
     * The sheet receives the OTP type, the email as the value with AssetType.EMAIL, the
     * transaction id, both breach ids and the expiry timer.
     */
    private fun navigateToOtpVerification(
        breachRefId: String,
        assetPublicId: String,
        email: String,
        transactionId: String,
        otpExpiryMillis: Long,
    ) {
        val bundle = android.os.Bundle().apply {
            putSerializable("otp_type", OtpVerificationBottomSheet.OTPType.BREACH_PWD_VERIFICATION)
            putString("value", email)
            putSerializable("type", AssetType.EMAIL)
            putString("transaction_id", transactionId)
            putString("breach_ref_id", breachRefId)
            putString("asset_public_id", assetPublicId)
            putLong("timer_value", otpExpiryMillis)
        }

        NavigationHelper.navigate(
            findNavController(),
            R.id.otpVerificationBottomSheet,
            R.id.otpVerificationBottomSheet,
            bundle
        )
    }

    /**
     * Opens the add-email sheet after the privacy disclosure. The destination_path tells the sheet
     * which action leads on to the breach-count progress screen.
     */
    private fun navigateToAddEmailProgress(
        emailText: String,
        isPrivacyPolicyAccepted: String
    ) {
        val bundle = android.os.Bundle().apply {
            putString("from_where", IdentityTrigger.IDENTITY_HOME.value)
            putString("email_value", emailText)
            putString("privacy_policy_accepted", isPrivacyPolicyAccepted)
            putInt("destination_path", R.id.action_personalInfoMonitorFragment_to_dwsBreachCountProgressFragment)
        }
        NavigationHelper.navigate(
            findNavController(),
            R.id.addEmailBottomSheet,
            R.id.addEmailBottomSheet,
            bundle)

    }


    /**
     * Watches the no-internet screen's result on this entry. The bundle is removed once it is
     * read, and only a result reporting NET_AVAILABLE is acted on.
     */
    private fun observeNoInternetResult() {
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<android.os.Bundle>("NO_INTERNET_BUNDLE")
            ?.observe(viewLifecycleOwner) { bundle ->
                if (bundle != null && bundle.getBoolean("NET_AVAILABLE", false)) {
                    val returnedTag = bundle.getString("EXTRA_DATA", "")
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Bundle>("NO_INTERNET_BUNDLE")
                    when {
                        // SYNC reloads the dashboard. Any other non-empty tag is used as an email
                        // and reopens the add-email sheet without a privacy-acceptance value, and
                        // an empty tag does nothing.
                        !TextUtils.isEmpty(returnedTag) && returnedTag == SYNC -> {
                            refreshDashboardState()
                        }

                        !TextUtils.isEmpty(returnedTag) -> {
                            val bundle = android.os.Bundle().apply {
                                putString("email_value", returnedTag)
                                putString("from_where", IdentityTrigger.IDENTITY_HOME.value)
                                putInt("destination_path", R.id.action_personalInfoMonitorFragment_to_dwsBreachCountProgressFragment)
                            }
                            NavigationHelper.navigate(
                                findNavController(),
                                R.id.addEmailBottomSheet,
                                R.id.addEmailBottomSheet,
                                bundle
                            )
                        }
                    }
                }
            }
    }

    /**
     * Hides both content containers and loops the ring animation until hideLoadingAnimation or an
     * error stops it.
     */
    private fun showLoadingAnimation() {
        binding.mainContainer.visibility = View.GONE
        binding.topContainer.visibility = View.GONE
        binding.loadingDataAnim.root.visibility = View.VISIBLE

        PPSAnimationUtil.startAnimation(
            binding.loadingDataAnim.root,
            R.raw.progress_ring_loader,
            LottieDrawable.INFINITE,
            1.0f
        )
    }

    /**
     * A non-empty time shows as the "updated" label followed by the time, separated by a space; an
     * empty time hides the row.
     */
    private fun updateLastUpdateTime() {
        val timeText = viewModel.getLastUpdateTime(context)
        if (timeText.isNotEmpty()) {
            binding.tvUpdateDataTime.text =  "${context?.resources?.getString(R.string.updated)} $timeText"
            binding.tvUpdateDataTime.visibility = View.VISIBLE
        } else {
            binding.tvUpdateDataTime.text = timeText
            binding.tvUpdateDataTime.visibility = View.GONE
        }
    }

    /**
     * Starts the dashboard fetch and handles one result. Success saves the response, then either
     * navigates away or shows the first tab; failure goes to the retry and error handling.
     */
    private fun fetchDashboardDetails() {
        showLoadingAnimation()
        viewModel.fetchDashBoardDetails().observe(viewLifecycleOwner) { data ->
            when (data?.getString("status")) {
                "SUCCESS" -> {
                    // Success clears the retry count, so a later failure again gets up to three
                    // popups.
                    apiRetryCount = 0
                    data.getString("response")?.let {
                        viewModel.saveDashboardBreachData(it)
                    }

                    // When this flag is true, the screen leaves: with no trigger it goes home,
                    // popping the identity graph, and with a trigger it opens the breached-emails
                    // list.
                    val hasPrimaryEmail = data.getBoolean("primary_email_status")
                    if (hasPrimaryEmail) {
                        if(TextUtils.isEmpty(trigger)){
                            val options = NavOptions.Builder().setPopUpTo(
                                R.id.identity_nav_graph, true, false
                            ).build()
                            HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
                                findNavController(),
                                "DEFAULT",
                                options
                            )
                        }else {
                            NavigationHelper.navigate(
                                findNavController(),
                                R.id.action_personalInfoMonitorFragment_to_identityBreachesEmailsListFragment,
                                R.id.identityBreachesEmailsListFragment
                            )
                        }
                        hideLoadingAnimation()
                    } else {
                        hideLoadingAnimation()
                        // Otherwise, the content is shown on the new-breaches page and the
                        // ViewModel republishes its data for the tabs.
                        viewPager.setCurrentItem(0);
                        viewModel.publishData()
                    }
                    // Cleared after any successful result, so later successful fetches with the
                    // flag set lead home.
                    trigger = ""

                    viewModel.setDashboardSyncSuccess()

                }

                else -> {
                    // The error UI is posted to the activity's UI thread; once the fragment is
                    // detached, nothing is shown.
                    activity?.runOnUiThread {
                        showDashboardErrorOnUi(this@DWSMainFragment, data)
                    }
                }
            }
        }
    }

    /**
     * Stops the loading animation but leaves the content containers hidden. While the retry count
     * is 2 or less, it shows a retry popup (unless one is already up); above that, it opens the
     * error-support screen.
     */
    private fun showDashboardErrorOnUi(
        dwsMainFragment: DWSMainFragment,
        data: Bundle?
    ) {
        PPSAnimationUtil.stopAnimation(dwsMainFragment.binding.loadingDataAnim.root)
        dwsMainFragment.binding.loadingDataAnim.root.visibility = View.GONE
        val errorCode = data?.getString("error_code")
        // A missing or empty error_code falls back to "1001".
        val apiErrorCode: String = if (!TextUtils.isEmpty(errorCode)) errorCode.toString() else "1001"

        if (dwsMainFragment.apiRetryCount <= 2) {
            // Offer a retry popup, shown only once at a time
            if (!apiErrorShown) {
                PopupUtility.showPopup(
                    dwsMainFragment.requireContext(),
                    getString(R.string.assetErrorTitle),
                    getString(R.string.api_error_msg),
                    getString(
                        R.string.assetErrorTryAgain
                    ),
                    getString(R.string.assetErrorDismiss),
                    dwsMainFragment.apiRetryClickListener,
                    secondaryBtnClickListener = dwsMainFragment.dismissClickListener
                )
                apiErrorShown = true
            }
        } else {
            // Marking the error as shown keeps later failures from opening popups on top of the
            // error-support screen.
            dwsMainFragment.apiErrorShown = true
            showPinErrorNavigation(apiErrorCode, dwsMainFragment)
        }
    }

    /**
     * Converts the history list item into the detail BreachInfo the resolved sheet takes.
     * publicDate fills both the publish and acquisition dates, passwordAvailable fills both
     * password flags, and breachId becomes breachRefId.
     */
    private fun navigateToResolvedBreachDetails(breachInfoItem: BreachInfo) {
        val bundle = android.os.Bundle().apply {
            putParcelable(
                "breach_item_data",
                com.zenrivio.dws.einstein.data.BreachInfo(
                    assetPublicId = breachInfoItem.assetPublicId,
                    breachAddressedDate = breachInfoItem.breachAddressedDate,
                    breachRefId = breachInfoItem.breachId,
                    breachPublishDate = breachInfoItem.publicDate,
                    severity = breachInfoItem.severity,
                    breachDate = breachInfoItem.breachDate,
                    site = breachInfoItem.site,
                    title = breachInfoItem.title,
                    acquisitionDate = breachInfoItem.publicDate,
                    confidence = breachInfoItem.confidence,
                    assetType = breachInfoItem.assetType,
                    passwordType = breachInfoItem.passwordType,
                    flags = Flags(
                        accountPasswordAvailable = breachInfoItem.passwordAvailable,
                        passwordAvailable = breachInfoItem.passwordAvailable,
                        bankAcctNumberAvailable = breachInfoItem.bankAccNumberAvailable,
                        dobAvailable = breachInfoItem.dobAvailable,
                        socialSecurityNumberAvailable = breachInfoItem.ssnAvailable,
                        firstNameAvailable = breachInfoItem.firstNameAvailable,
                        lastNameAvailable = breachInfoItem.lastNameAvailable),
                    assetValue = breachInfoItem.assetValue,
                    assetLabel = breachInfoItem.assetLabel,
                )
            )
        }
        NavigationHelper.navigate(
            findNavController(),
            R.id.resolvedBreachDetailsBottomSheet,
            R.id.resolvedBreachDetailsBottomSheet,
            bundle
        )
    }

    /**
     * Loads one breach's full details and opens the group-detail screen. Without a breach id
     * nothing happens; without an asset id, an empty string is sent.
     */
    private fun fetchBreachGroupDetails(
        breachItem: BreachInfo?,
    ) {
        val asset = breachItem?.assetPublicId ?: ""
        val breachId = breachItem?.breachId ?: ""
        if (!TextUtils.isEmpty(breachId)) {
            showProgress()
            viewModel.fetchBreachDetails(breachId, asset).observe(viewLifecycleOwner) { bundle ->
                if ((bundle?.getString("status") ?: "") == "SUCCESS") {
                    hideProgress()
                    val detailsResponse: String? =
                        bundle?.getString("response").orEmpty()
                    // A null parse result leaves the screen as it is, with the progress already
                    // hidden.
                    val breachInfo = viewModel.parseBreachDetailsResponse(detailsResponse)
                    breachInfo?.let { info ->

                        info.assetValue = breachItem?.assetValue ?: ""
                        info.assetType = breachItem?.assetType ?: ""

                        val bundle = android.os.Bundle().apply {
                            putParcelable(
                                "breach_item_data",
                                breachInfo
                            )
                            putString("email", breachItem?.assetValue)
                            putString("status", breachItem?.status)
                            putString("trigger", "breach_list")
                        }
                        NavigationHelper.navigate(
                            findNavController(),
                            R.id.action_personalInfoMonitorFragment_to_identityBreachGroupDetailFragment,
                            R.id.identityBreachGroupDetailFragment,
                            bundle
                        )
                    }
                } else {
                    // On failure, the progress stays up for one second, then the error-support
                    // screen opens on the UI thread, provided an activity is still present.
                    UIThreadHandler.postDelayed({
                        activity?.runOnUiThread {
                            showBreachErrorOnUi(this@DWSMainFragment, bundle)
                        }
                    }, 1000)
                }
            }
        }
    }

    /**
     * Posts the navigation to the UI thread; this runs from the OTP result observer and after a
     * private breach detail lookup.
     */
    private fun navigateToBreachDetailResult(breachDetailResponse: BreachDetailResponse) {
        UIThreadHandler.runOnUIThread(Runnable {
            navigateToIdentityBreachScreen(breachDetailResponse, this)
        })
    }


    /**
     * Posts navigation to the decision screen on the UI thread, passing the whole list item and
     * the breach_list trigger.
     */
    private fun navigateToDecisionScreen(
        item: BreachInfo
        ) {
        UIThreadHandler.runOnUIThread(Runnable {
            navigateToDecisionFragment(item, this)
        })
    }

    private fun navigateToDecisionFragment(
        item: BreachInfo,
        dwsMainFragment: DWSMainFragment
    ) {
            val bundle = android.os.Bundle().apply {
                putParcelable("breach_item_data", item)
                putString(
                    "trigger",
                    "breach_list"
                )
            }
            NavigationHelper.navigate(
                dwsMainFragment.findNavController(),
                R.id.action_personalInfoMonitorFragment_to_dwsDecisionFragment,
                R.id.dwsDecisionFragment,
                bundle
            )
    }



    /**
     * Builds the breach detail screen's bundle from the first breach of the response. The
     * remediation status is the first remediation entry's status as an Int, or 0 when there is
     * none; for example, a status of "2" gives 2.
     */
    private fun navigateToIdentityBreachScreen(
        breachDetailResponse: BreachDetailResponse,
        dwsMainFragment: DWSMainFragment
    ) {
                    val bundle = android.os.Bundle()
                    val breachInfo = breachDetailResponse.breachInfo?.get(0)
                    val remediationInfo =
                        breachDetailResponse.remediationInfo?.firstOrNull()
                    breachInfo?.remediationStatus =
                        remediationInfo?.status?.toInt() ?: 0
                    bundle.putString(
                        "trigger",
                        "breach_list"
                    )
                    // Values from the item that started the OTP fill in fields the response lacks;
                    // without a pending item, only the trigger and the breach are passed.
                    dwsMainFragment.pendingBreachInfo?.let {
                        breachInfo?.passwordType = it.passwordType ?: ""
                        breachInfo?.assetValue = it.assetValue ?: ""
                        breachInfo?.assetType = it.assetType ?: ""
                        bundle.putString("email", it.assetValue)
                        bundle.putString(
                            "status",
                            it.status
                        )
                        bundle.putInt("remediationStatus", it.remediationStatus)
                    }
                    bundle.putParcelable(
                        "breach_item_data",
                        breachInfo
                    )
                    NavigationHelper.navigate(
                        dwsMainFragment.findNavController(),
                        R.id.action_personalInfoMonitorFragment_to_identityBreachFragment,
                        R.id.identityBreachFragment,
                        bundle
                    )
    }

    /**
     * Routing for unresolved breaches. Email breaches with a plaintext password first try the
     * private detail lookup; other email breaches open the decision screen; every other asset
     * type, and a null item, goes to group details.
     */
    private fun onActiveBreachClick(item: BreachInfo?) {
        if (item?.assetType == AssetType.EMAIL.value) {
            if (isPlainTextPasswordAvailable(item)) {
                showProgress()
                viewModel.getPrivateBreachDetail(item!!.breachId,
                        item.assetPublicId,
                        AssetType.EMAIL,
                        item.assetValue).observe(viewLifecycleOwner) { privateResponse ->
                    if (privateResponse?.getString("status") == "SUCCESS") {
                        hideProgress()
                        val breachDetailResponse =
                            Gson().fromJson(
                                privateResponse.getString("response","{}"),
                                BreachDetailResponse::class.java
                            )
                        // A successful lookup with breach info goes straight to the detail screen;
                        // without breach info the OTP flow starts. A failed lookup only hides the
                        // progress.
                        if (breachDetailResponse.breachInfo != null) {
                            handleBreachDetailResponse(breachDetailResponse)
                        } else {
                            requestOtpForBreachItem(
                                item = item
                            )
                        }
                    } else {
                        hideProgress()
                    }
                }
            } else {
                navigateToDecisionScreen(
                    item = item!!
                )
            }
        } else {
            handleGroupBreachClick(item)
        }
    }

    private fun handleBreachDetailResponse(breachDetailResponse: BreachDetailResponse) {
        navigateToBreachDetailResult(breachDetailResponse)
    }

    override fun onItemClick(item: BreachInfo?) {
        // Breaches whose remediation status equals the ordinal of BreachStatus.ACTED open the
        // resolved-details sheet; everything else, including null, takes the active-breach path.
        if (item != null && item.remediationStatus == BreachStatus.ACTED.ordinal) {
            navigateToResolvedBreachDetails(item)
        } else {
            onActiveBreachClick(item)
        }

    }

    /**
     * Fetches when the ViewModel reports the dashboard as not synced; otherwise it republishes
     * stored data and shows the content. The last-update label is refreshed either way.
     */
    private fun refreshDashboardState(){
        if (!viewModel.isDashboardAPISync()) {
            showLoadingAnimation()
            fetchDashboardDetails()
        } else {
            viewModel.publishData()

            binding.mainContainer.visibility = View.VISIBLE
            binding.topContainer.visibility = View.VISIBLE
            binding.loadingDataAnim.root.visibility = View.GONE
        }
        updateLastUpdateTime()
    }


    /**
     * Restyles the count badge of one tab by its selected state; the position argument is not
     * used.
     */
    private fun updateTabSelectionStyle(
            position: Int,
            tab: TabLayout.Tab
    ) {
        val tabView = tab.customView
        if (tabView != null) {
            val customTabTitle = tabView.findViewById<View>(R.id.tv_count) as com.android.mcafee.widget.TextView
            if (tab.isSelected) {
                customTabTitle.setBackgroundResource(R.drawable.selected_tab)
                customTabTitle.setTextColor(ResourcesCompat.getColor(resources, R.color.white, context?.theme))
            } else {
                customTabTitle.setBackgroundResource(R.drawable.unselected_tab)
                customTabTitle.setTextColor(ResourcesCompat.getColor(resources, R.color.color_grey, context?.theme))
            }
        }
    }

    /**
     * Initial styling for a new tab. Unlike updateTabSelectionStyle, the unselected case only sets
     * grey text and keeps the layout's own background.
     */
    private fun updateTabColor(tab: TabLayout.Tab){
        val tabView = tab.customView
        if(tabView!=null) {
            val customTabTitle = tabView.findViewById<View>(R.id.tv_count) as com.android.mcafee.widget.TextView
            if(tab.isSelected) {
                customTabTitle.setBackgroundResource(R.drawable.selected_tab)
                customTabTitle.setTextColor(ResourcesCompat.getColor(resources, R.color.white, context?.theme))
            }else{
                customTabTitle.setTextColor(
                        ResourcesCompat.getColor(
                                resources,
                                R.color.color_grey,
                                context?.theme
                        )
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindHistoryBreachData(){
        // Recounts on every history emission. The filter is read from the ViewModel at that time,
        // not from the selectedAsset field.
        viewModel.getHistoryBreachData().observe(viewLifecycleOwner,
                Observer<List<BreachInfo>> { totalBreachesListReturned -> val addressedBreachList = ArrayList<BreachInfo>()
            addressedBreachList.clear()
            val listTemp = ArrayList<BreachInfo>()
            val selectedAsset = viewModel.getSelectedAsset().value as? AssetBreachesListModel
            val selectedAssetType = selectedAsset?.assetType ?: ""
            for (obj in totalBreachesListReturned) {
                // A breach counts for the selected asset when the asset types match, or for any
                // asset when the filter is "all_breaches".
                if (obj.assetType == selectedAssetType || selectedAssetType == "all_breaches") {
                    listTemp.add(obj)
                }
            }
            for (obj in listTemp) {
                // Addressed breaches are those whose remediation status equals the ordinal of
                // BreachStatus.ACTED.
                if (obj?.remediationStatus == BreachStatus.ACTED.ordinal) {
                    addressedBreachList.add(obj)
                }

            }

            // When an asset type is set, the addressed list is filtered again by the same rule as
            // listTemp, so its size does not change.
            if (selectedAssetType.isNotEmpty()) {
                val filteredBreachList = ArrayList<BreachInfo>()
                for (obj in addressedBreachList) {
                    if (obj.assetType == selectedAssetType || selectedAssetType == "all_breaches") {
                        filteredBreachList.add(obj)
                    }
                }
                addressedBreachList.clear()
                addressedBreachList.addAll(filteredBreachList)
                filteredBreachList.clear()
            }

            val addressedBreachCount = addressedBreachList.size
            val totalBreachesCount = listTemp.size
            // Example: 7 breaches match the filter and 3 are addressed, so the first tab shows 4
            // new and the second shows 3.
            val newBreachCount = totalBreachesCount - addressedBreachCount


            updateTabCountsAndHeader(newBreachCount, addressedBreachCount)
        })
    }

    private fun updateTabCountsAndHeader(
            newBreachCount: Int,
            addressedBreachCount: Int
    ){
        // The order of the array follows the tab order, so index 0 is new breaches and index 1 is
        // addressed ones.
        val countValues = intArrayOf(newBreachCount, addressedBreachCount)
        val tabTitles = arrayOf(getString(R.string.new_breaches), getString(R.string.addressed_breaches))

        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            if (tab != null) {
                val tabView = tab.customView
                val tabTitleTextView = tabView?.findViewById<View>(R.id.tv_title) as? com.android.mcafee.widget.TextView
                tabTitleTextView?.text = tabTitles[i]

                val tabCountTextView = tabView?.findViewById<View>(R.id.tv_count) as? com.android.mcafee.widget.TextView
                tabCountTextView?.let {
                    // Counts are capped for display: 20 shows as "20" and 25 as "20+".
                    if (countValues[i] <= 20) {
                        it.text = countValues[i].toString()
                    } else {
                        it.text = "20+"
                    }
                }
            }
        }


        // Any new breach shows the pink fingerprint and a plural title built from the count; zero
        // shows the green fingerprint and the safe-state texts.
        if (newBreachCount > 0) {
            binding.imgFingerprint.setImageResource(R.drawable.ic_fingerprint_pink)
            binding.tvInfoAvailTitle.text = resources.getQuantityString(R.plurals.info_on_dark_web, newBreachCount, newBreachCount)
            binding.tvInfoAvailSubtitle.text = getString(R.string.lets_address_breaches)
        } else {
            binding.imgFingerprint.setImageResource(R.drawable.ic_fingerprint_green)
            binding.tvInfoAvailTitle.text = getString(R.string.safe_from_hackers)
            binding.tvInfoAvailSubtitle.text = getString(R.string.keep_eye_out)
        }


        // The listener removes itself on its first call, so the title heights are matched once,
        // after layout, when line counts are known.
        tabLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
            ) {
                // Remove the OnLayoutChange
                tabLayout.removeOnLayoutChangeListener(this)

                if (tabLayout.getTabAt(0) != null && tabLayout.getTabAt(1) != null) {
                    val individualTabTitle0 = tabLayout.getTabAt(0)?.customView?.findViewById<View>(R.id.tv_title) as com.android.mcafee.widget.TextView
                    val individualTabTitle1 = tabLayout.getTabAt(1)?.customView?.findViewById<View>(R.id.tv_title) as com.android.mcafee.widget.TextView
                    equalizeTabTitleHeights(individualTabTitle0, individualTabTitle1)
                }
            }
        })
    }


    /**
     * Gives both tab titles the height of the taller one. For example, 2 lines at a line height of
     * 40 against 1 line sets both to 80. On equal line counts, tab 0's line height is used.
     */
    private fun equalizeTabTitleHeights(
            individualTabTitle0: com.android.mcafee.widget.TextView,
            individualTabTitle1: com.android.mcafee.widget.TextView
    ) {
        val lineCount0 = individualTabTitle0.lineCount
        val lineCount1 = individualTabTitle1.lineCount
        val lineHeight: Int
        val lineCount: Int
        if (lineCount0 >= lineCount1) {
            lineCount = lineCount0
            lineHeight = individualTabTitle0.lineHeight
        } else {
            lineCount = lineCount1
            lineHeight = individualTabTitle1.lineHeight
        }
        val newHeight = (lineCount * lineHeight).toFloat()
        val layoutParams0 = individualTabTitle0.layoutParams
        layoutParams0.height = newHeight.toInt()
        val layoutParams1 = individualTabTitle1.layoutParams
        layoutParams1.height = newHeight.toInt()
        individualTabTitle0.layoutParams = layoutParams0
        individualTabTitle1.layoutParams = layoutParams1
        individualTabTitle0.invalidate()
        individualTabTitle1.invalidate()
    }


    /**
     * Publishes snackbar analytics only when an "asset" argument is present, then always shows the
     * asset-added snackbar with the nickname.
     */
    private fun showApiErrorAndNavigate(nickName: String) {
        if (arguments?.getString("asset") != null) {
            val screenDetailsJsonString =
                viewModel.getScreenDetails(arguments?.getString("asset").toString())
            IdentityScreenAnalytics(
                trigger = "dashboard",
                screenName = "snackbar_notification",
                screenType = "list",
                screenDetails = screenDetailsJsonString,
                feature = "identity",
            ).publish()
        }

        SnackBarUtility.show(
            binding.srl,
            getString(R.string.add_asset_toast, nickName),
            Snackbar.LENGTH_SHORT,
        )

    }


    /**
     * Opens the text-notification sheet at most once per display window the ViewModel tracks; the
     * display time is recorded before navigating.
     */
    private fun showSmsNotificationSheet() {
        if (activity == null) return
        if (!viewModel.isSMSBottomSheetDisplayTimeOver()) {
            return
        }
        viewModel.addSMSBottomSheetDisplayTime()
        NavigationHelper.navigate(
                findNavController(),
                R.id.identityTextNotificationBottomSheet,
                R.id.identityTextNotificationBottomSheet
        )
    }


    /**
     * Refetches the dashboard, confirms the resolution with a snackbar, and three seconds later
     * asks for the celebration screen. The dialog-closed receiver can then offer the SMS sheet to
     * users without a phone number.
     */
    private fun onBreachResolved() {
        fetchDashboardDetails()
        SnackBarUtility.show(
                binding.srl,
            getString(R.string.breach_resolved_toast_text),
                Snackbar.LENGTH_SHORT,
        )
        UIThreadHandler.postDelayed({
            handleProtectionScoreCelebration(showCelebrationScreen = true)
        }, 3000L)
        // The receiver is registered once per view, not exported, and only reacts to
        // ACTION_DIALOG_CLOSED broadcasts whose status extra is true.
        if (celebrationReceiver == null) {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    val status = intent?.getBooleanExtra("status", false) ?: false
                    McLog.d(TAG, "PSCORE_CELEB_SCREEN_DISMISSED: $status")
                    if (status) {
                        if (!viewModel.isPhoneNumberAdded()) {
                            showSmsNotificationSheet()
                        }
                    }
                }
            }
            ContextCompat.registerReceiver(requireActivity(), receiver,
                IntentFilter(ProtectionScoreUtils.ACTION_DIALOG_CLOSED), ContextCompat.RECEIVER_NOT_EXPORTED)
            isReceiverRegistered = true
            celebrationReceiver = receiver
        }

        val breachType = AnalyticsTriggerConstants.RESOLVE_BREACH_TYPE
        // The stored resolve breach type is compared with each enum's string form; any other value
        // sends an empty detail string.
        val breachTypeScreenDetails = when (breachType) {
            BreachType.TXT_PWD_KNOWN.toString() -> "plaintext_pwd_known"
            BreachType.TXT_PWD_UNKNOWN.toString() -> "plaintext_pwd_unknown"
            BreachType.HASH_PWD_KNOWN.toString() -> "hashed_pwd_known"
            BreachType.HASH_PWD_UNKNOWN.toString() -> "hashed_pwd_unknown"
            BreachType.EMAIL_PII_KNOWN.toString() -> "pii_known"
            BreachType.EMAIL_PII_UNKNOWN.toString() -> "pii_unknown"
            else -> ""
        }

        IdentityScreenAnalytics(
            screenName = "breach_detail_snackbar_breach_resolved",
            screenType = "progress",
            screenDetails = breachTypeScreenDetails,
        ).publish()
    }

    /**
     * Hides the progress, publishes retry and error analytics for the breach details call, and
     * opens the error-support screen, using "1001" when error_code is missing or empty.
     */
    private fun showBreachErrorOnUi(dwsMainFragment: DWSMainFragment, data: Bundle?) {
        dwsMainFragment.hideProgress()
        IdentityScreenAnalytics(
            screenName = "error_load_breach_info_retry",
            screenType = "error",
        ).publish()
        val errorCode = data?.getString("error_code")
        val apiErrorCode: String = if (!TextUtils.isEmpty(errorCode)) errorCode.toString() else "1001"
        ErrorActionAnalytics(
            screenName = "breach_detail",
            errorCode = apiErrorCode,
            apiUri = "/breach/v1/BreachDetails"
        ).publish()
        val errorSupportNavOptions = NavOptions.Builder().setPopUpTo(
            R.id.personalInfoMonitorFragment, false, false
        ).build()
        val analyticsData = ErrorAnalyticsSupportData("error_load_breaches_failure", "", "identity")
        val errorSupportData = ErrorSupportData(
            apiErrorCode,
            dwsMainFragment.getString(R.string.personal_info_monitoring_title),
            dwsMainFragment.getString(R.string.go_to_identity_protection),
            analyticsData,
            NavigationUri.URI_IDENTITY_BREACH.getUri().toString(),
            NavOptions.Builder().setPopUpTo(
                R.id.personalInfoMonitorFragment, true, false)
                .build()
        )
        val json = errorSupportData.toJson()
        dwsMainFragment.findNavController().navigate(
            NavigationUri.ERROR_SUPPORT.getUri(json), errorSupportNavOptions
        )
    }

    /**
     * Both helpers wrap the shared ProgressBarUtility; showProgress needs an attached context.
     */
    private fun showProgress() {
        ProgressBarUtility.showProgress(requireContext())
    }

    private fun hideProgress() {
        ProgressBarUtility.hideProgress()

    }

    /**
     * Does nothing when protection score is disabled. Otherwise it may publish the success-screen
     * event, then sends the add-asset or points-earned celebration analytics according to
     * isFromAddAsset.
     */
    private fun handleProtectionScoreCelebration(showCelebrationScreen: Boolean) {
        if (viewModel.isProtectionScoreEnabled()) {
            if (showCelebrationScreen) {
                EventShowProtectionScoreSuccessScreen().publish()
            }
            if (isFromAddAsset) {
                viewModel.sendCelebrationAnalyticsEvent()
            } else {
                viewModel.sendPtsEarnedCelebrationAnalyticsEvent()
            }
        }
    }

    /**
     * Reverses showLoadingAnimation: stops and hides the animation and shows both content
     * containers.
     */
    private fun hideLoadingAnimation() {
        PPSAnimationUtil.stopAnimation(binding.loadingDataAnim.root)
        binding.loadingDataAnim.root.visibility = View.GONE
        binding.mainContainer.visibility = View.VISIBLE
        binding.topContainer.visibility = View.VISIBLE
    }

    /**
     * Opens the breached-emails sheet with the current asset type; this relies on selectedAsset
     * having been set by the selected-asset observer.
     */
    private fun navigateToBreachesEmailsList() {
        val bundle = android.os.Bundle().apply {
            putString("assetType", selectedAsset.assetType)
        }

        NavigationHelper.navigate(
            findNavController(),
            R.id.breachesEmailsListBottomSheet,
            R.id.breachesEmailsListBottomSheet,
            bundle
        )
    }
}
