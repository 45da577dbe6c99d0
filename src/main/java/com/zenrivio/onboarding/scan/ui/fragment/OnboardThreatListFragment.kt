/*
 * Shows the threats found by the onboarding scan in a list and lets the user open details for a
 * threat, uninstall or trust an app, delete a file, or handle a risky Wi-Fi entry. Threat lists
 * arrive from an activity-scoped OnboardThreatListViewModel through LiveData and go through
 * updateThreatList, which may add or drop a WiFiDeviceThreat at the head of the list, rebuilds the
 * adapter and shows the empty state. Row clicks come back through threatItemClickListener, which
 * navigates, calls VSMScanHandler or opens a confirm dialog. Results from other screens come back
 * as bundles in the current back stack entry's savedStateHandle and are read on ON_RESUME.
 * Injection must happen in onCreate before the view model is read, and threatInfectedObjectUrl
 * must be set before a dialog's positive button can fire.
 */
package com.zenrivio.onboarding.scan.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.common.event.DeleteNotificationVSM
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.Feature
import com.android.mcafee.flow.FlowStateManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.widget.Toolbar
import com.zenrivio.android.debug.McLog
import com.zenrivio.onboarding.scan.R
import com.zenrivio.onboarding.scan.analytics.ChildOnboardingAnalytics
import com.zenrivio.onboarding.scan.databinding.FragmentOnboardThreatListBinding
import com.zenrivio.onboarding.scan.fw.threats.DeviceThreat
import com.zenrivio.onboarding.scan.fw.threats.impl.WiFiDeviceThreat
import com.zenrivio.onboarding.scan.ui.adapter.OnboardThreatsListAdapter
import com.zenrivio.onboarding.scan.ui.listeners.OnNegativeClickListener
import com.zenrivio.onboarding.scan.ui.listeners.OnPositiveClickListener
import com.zenrivio.onboarding.scan.ui.listeners.OnThreatItemClickListener
import com.zenrivio.onboarding.scan.ui.model.OnboardThreatOperationType
import com.zenrivio.onboarding.scan.ui.utils.OnboardingConfirmDialogHandler
import com.zenrivio.onboarding.scan.ui.utils.ThreatContentType
import com.zenrivio.onboarding.scan.ui.utils.Utils
import com.zenrivio.onboarding.scan.ui.viewmodels.OnboardThreatListViewModel
import com.zenrivio.onboarding.scan.utils.OnboardActionAnalytics
import com.zenrivio.onboarding.scan.utils.OnboardScreenAnalyticsConstants
import com.zenrivio.onboarding.scan.utils.OnboardScreenAnaytics
import com.zenrivio.vsm.fw.scan.VSMScanHandler
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Passes itself to OnboardThreatsListAdapter as the row click listener, so every row action
 * arrives in threatItemClickListener.
 */
class OnboardThreatListFragment : BaseFragment(), OnThreatItemClickListener {

    /**
     * All injected fields are filled by AndroidSupportInjection.inject in onCreate, so none of
     * them can be read before that call.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var flowStateManager: FlowStateManager

    /**
     * Read for isChildFlow, lastWifiThreatType and lastWifiThreatSecurity; this class writes
     * threatRemainingOnboardScan and onboardThreatCount to it.
     */
    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    private lateinit var binding: FragmentOnboardThreatListBinding
    private lateinit var viewModel: OnboardThreatListViewModel
    /**
     * Stays null until the first updateThreatList call; the threatsStateUpdate observer does
     * nothing while it is null.
     */
    private var adapter: OnboardThreatsListAdapter? = null
    /**
     * Set from the savedStateHandle flag in the child flow and cleared again in onResume, so it
     * can cause at most one list refresh per return to this screen.
     */
    private var isFromDisconnectWifi = false

    /**
     * The list the adapter shows, possibly headed by a WiFiDeviceThreat card; updateThreatList
     * replaces it with the incoming list object itself, because the cast makes no copy, so adding
     * the card also changes the list the caller passed in.
     */
    private var threats: MutableList<DeviceThreat> = mutableListOf()
    companion object {
        private const val TAG = "OnboardThreatListFragment"
        // Keys under which other screens put a Bundle into this back stack entry's
        // savedStateHandle; the observers in observeViewModel read them.
        private const val DELETE_APP_KEY = "uninstall_app_key"
        private const val TRUST_APP_KEY = "trust_app_key"
        private const val DELETE_FILE_KEY = "delete_file_key"
        // Bundle key for the threat's object URI, used both in the result bundles and in the
        // bundle sent to the details sheet.
        private const val THREAT_INFECTED_OBJECT_URL = "threatInfectedObjectUrl"
        // Turns the stored Wi-Fi threat type into the reason string for analytics by exact,
        // case-sensitive match; "ARPSpoofing" gives "ArpSpoofing", while "arpspoofing" or an empty
        // string gives "Public Wi-Fi".
        fun getThreatType(lastWifiThreatType: String): String {
            var threatType = lastWifiThreatType
            threatType = when (threatType) {
                "ARPSpoofing" -> "ArpSpoofing"
                "Karma" -> "KARMA"
                "SSLSplit" -> "SSLSplite"
                "SSLStrip" -> "SSLStrip"
                "NeighborSpoofing" -> "NeighborSpoofing(ipv6)"
                else -> "Public Wi-Fi"
            }
            return threatType
        }
    }

    /**
     * Called from onViewCreated with the fragment's root view. In the child flow the back arrow is
     * shown but gets no click handler, so it does nothing there.
     */
    private fun setupToolbar(root: View) {
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
        toolbar.visibility = View.VISIBLE
        val mTextTitle: TextView = root.findViewById<com.android.mcafee.widget.TextView>(R.id.toolbarTitle)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        mTextTitle.text = this.resources.getString(R.string.threat_list)
        if(!mAppStateManager.isChildFlow) {
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Does nothing for an empty URI; otherwise it builds a new VSMScanHandler and asks it to trust
     * the app behind that URI.
     */
    private fun trustApp(threatInfectedObjectUrl: String) {
        val activity = requireContext()

        if(threatInfectedObjectUrl.isNotEmpty()) {
            val vsmScanHandle = VSMScanHandler(activity)
            vsmScanHandle.trustAppThreat(threatInfectedObjectUrl)
        }
    }

    /**
     * Called at the end of every updateThreatList, so each update that leaves an empty list
     * publishes DeleteNotificationVSM, clears threatRemainingOnboardScan and navigates to the
     * all-threats-resolved screen with the celebration title.
     */
    private fun updateThreatVisibility(size: Int) {
        if (size == 0) {
            DeleteNotificationVSM().publish()
            mAppStateManager.threatRemainingOnboardScan = false
            binding.newThreats.visibility = View.GONE
            binding.threatsList.visibility = View.GONE
            binding.tvNoThreatsText.visibility = View.VISIBLE
            val bundle = Bundle()
            bundle.putString(
                "resolve_all_threats_title",
                this.resources.getString(R.string.resolve_all_threats_celebration_text)
            )
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_onboardThreatListFragment_to_allthreatResolvedSuccessFragment,
                R.id.allthreatResolvedSuccessFragment,
                bundle
            )
        } else {
            binding.newThreats.visibility = View.VISIBLE
            binding.threatsList.visibility = View.VISIBLE
            binding.tvNoThreatsText.visibility = View.GONE
        }
    }

    /**
     * The Wi-Fi card logic runs only with location permission and a wifiState of 2 or 3. For
     * example, with shouldShowWifiThreat true and an incoming list [app], the list becomes [WiFi,
     * app], the card's screen analytics are published and an ALIVE report is sent. A later list
     * already headed by a WIFI entry is left unchanged. With shouldShowWifiThreat false, a leading
     * WIFI entry is reported as DELETED and removed. In every other case the list and
     * threatRemainingOnboardScan are left unchanged.
     */
    private fun updateThreatList(threatList: List<DeviceThreat>) {
        threats = threatList as MutableList<DeviceThreat>
        if (mPermissionUtils.isLocationPermissionEnabled()) {
            val wifiState = mAppLocalStateManager.wifiState
            if (wifiState == 2 || wifiState == 3) {
                if (viewModel.shouldShowWifiThreat) {
                    mAppStateManager.threatRemainingOnboardScan = true
                    if (threats.size > 0) {
                        // Compares content-type strings so that a list already headed by a Wi-Fi
                        // entry does not get a second card.
                        if (threats[0].threatContentType != ThreatContentType.WIFI.toString()) {
                            val wiFiThreat = WiFiDeviceThreat()
                            threats.add(0, wiFiThreat)
                            publishScreenAnalytics("your_wifi_is_risky_card", "card")
                            viewModel.sendThreatReportSMB(mutableListOf(threats[0]), "ALIVE")
                        }
                    } else {
                        val wiFiThreat = WiFiDeviceThreat()
                        threats.add(0, wiFiThreat)
                        publishScreenAnalytics("your_wifi_is_risky_card", "card")
                        viewModel.sendThreatReportSMB(mutableListOf(threats[0]), "ALIVE")
                    }
                } else {
                    mAppStateManager.threatRemainingOnboardScan = false
                    if (threats.size > 0 && threats[0].threatContentType == ThreatContentType.WIFI.toString()) {
                        viewModel.sendThreatReportSMB(mutableListOf(threats[0]), "DELETED")
                        threats.removeAt(0)
                    }
                }
            }
        }

        // A new adapter and layout manager are built on every call instead of updating the old
        // adapter, so any earlier item notifications are replaced by a full rebind.
        adapter = OnboardThreatsListAdapter(mAppStateManager, requireActivity(), threats, this)
        binding.threatsList.layoutManager = LinearLayoutManager(activity)
        binding.threatsList.setHasFixedSize(true)
        binding.threatsList.adapter = adapter
        // Uses the size after the Wi-Fi card handling, so a list holding only the Wi-Fi card still
        // counts as non-empty and does not trigger navigation.
        updateThreatVisibility(threats.size)
    }

    /**
     * Maps the stored security string to an analytics label by exact match; "PSK" gives "psk" and
     * "WPA" gives "wep2". Only lowercase "wep" matches, so "WEP" and an empty string both give "no
     * password".
     */
    private fun mapWifiSecurity(lastWifiThreatSecurity: String): String {
        return when (lastWifiThreatSecurity) {
            "PSK" -> "psk"
            "WPA" -> "wep2"
            "wep" -> "wep"
            else -> "no password"
        }
    }

    /**
     * Called from onViewCreated after the binding exists; the LiveData observers use
     * viewLifecycleOwner, so they stop when the view is destroyed.
     */
    private fun observeViewModel() {
        viewModel.threatsStateChange.observe(viewLifecycleOwner) { list ->
            updateThreatList(list)
            McLog.d(TAG, "ThreatList report size:" + list.size)
        }

        // Single-item updates; an update whose status is false is ignored entirely, including the
        // list refresh.
        viewModel.threatsStateUpdate.observe(viewLifecycleOwner) { updatedState ->
            McLog.d(
                TAG,
                "ThreatList report size:" + updatedState.threatUrl + ", status:" + updatedState.status + ", index:" + updatedState.indexUpdated
            )

            if (updatedState.status) {
                val threatsAdapter = adapter
                if (threatsAdapter != null) {
                    threatsAdapter.updateThreatList(updatedState.updatedThreatList)

                    if (updatedState.indexUpdated >= 0) {
                        // For example, with indexUpdated 2 and a Wi-Fi card at the head of the
                        // previous threats list, the adapter is notified at row 3. The check reads
                        // threats before updateThreatList below replaces it.
                        var updatedListPos = updatedState.indexUpdated

                        // The Wi-Fi card takes the first row of the list
                        if (threats.size > 0 && threats[0] is WiFiDeviceThreat) {
                            updatedListPos++
                        }
                        McLog.d(TAG, "notifying adapter with index" + updatedListPos)
                        // Only DELETED and ADDED send an item notification; any other state relies
                        // on the full rebuild that follows.
                        when (updatedState.threatState) {
                            OnboardThreatListViewModel.ThreatState.DELETED -> {
                                threatsAdapter.notifyItemRemoved(updatedListPos)
                            }
                            OnboardThreatListViewModel.ThreatState.ADDED -> {
                                threatsAdapter.notifyItemInserted(updatedListPos)
                            }
                            else -> {
                            }
                        }
                    }
                    // Rebuilds the adapter from the updated list anyway, which also re-applies the
                    // Wi-Fi card rules and the empty-state navigation.
                    updateThreatList(updatedState.updatedThreatList)
                    McLog.d(TAG, "ThreatList report size:" + updatedState.updatedThreatList.size)
                }
            }
        }

        binding.resolveLaterThreatsBtn.setOnClickListener {
            ignoreAllThreats()
        }

        binding.tvHandlingThreatsInfo.setOnClickListener {
            navigateToThreatInfo()
        }

        // Without a current back stack entry the method returns here, so the button listeners
        // above are set but the three result observers below are not registered.
        val currentBackStackEntry = findNavController().currentBackStackEntry ?: return
        // On each ON_RESUME of the back stack entry, for example when a sheet above it closes,
        // reads the delete-app result bundle and removes it at once so it is handled only once,
        // then deletes the app directly without a confirm dialog.
        val deleteAppObserver = LifecycleEventObserver { owner, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                if (currentBackStackEntry.savedStateHandle.contains(DELETE_APP_KEY)) {
                    val result =
                        currentBackStackEntry.savedStateHandle.get<Bundle>(DELETE_APP_KEY)
                    currentBackStackEntry.savedStateHandle.remove<Bundle>(DELETE_APP_KEY)
                    val threatInfectedUrl = result?.getString(THREAT_INFECTED_OBJECT_URL, "")
                    if (threatInfectedUrl!!.isNotEmpty()) {
                        val activity =requireActivity()
                        McLog.d(TAG, " threatInfectedUrl is: $threatInfectedUrl")
                        val vsmScanHandle = VSMScanHandler(activity)
                        vsmScanHandle.deleteAppThreat(activity, threatInfectedUrl)
                    }
                }
            }
        }

        // Unlike the delete-app result, a trust-app result opens the confirm dialog instead of
        // acting at once; a missing or empty URI is ignored after the key is removed.
        val trustAppObserver = LifecycleEventObserver { owner, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                if (currentBackStackEntry.savedStateHandle.contains(TRUST_APP_KEY)) {
                    val result =
                        currentBackStackEntry.savedStateHandle.get<Bundle>(TRUST_APP_KEY)
                    currentBackStackEntry.savedStateHandle.remove<Bundle>(TRUST_APP_KEY)
                    val threatInfectedUrl = result?.getString(THREAT_INFECTED_OBJECT_URL, "")
                    if (!threatInfectedUrl.isNullOrEmpty()) {
                        McLog.d(TAG, " threatInfectedUrl is: $threatInfectedUrl")
                        showTrustAppDialog(threatInfectedUrl)
                    }
                }
            }
        }

        // Opens the delete-file confirm dialog only when both the threat name and the URI in the
        // bundle are non-empty.
        val deleteFileObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                if (currentBackStackEntry.savedStateHandle.contains(DELETE_FILE_KEY)) {
                    val result =
                        currentBackStackEntry.savedStateHandle.get<Bundle>(DELETE_FILE_KEY)
                    currentBackStackEntry.savedStateHandle.remove<Bundle>(DELETE_FILE_KEY)
                    val threatInfectedUrl = result?.getString(THREAT_INFECTED_OBJECT_URL, "")
                    val threatName = result?.getString("threatName", "")
                    if (threatName!!.isNotEmpty()) {
                        if (threatInfectedUrl!!.isNotEmpty()) {
                            McLog.d(TAG, " threatName is: $threatName")
                            McLog.d(TAG, " threatInfectedUrl is: $threatInfectedUrl")
                            showDeleteFileDialog(threatName, threatInfectedUrl)
                        }
                    }
                }
            }
        }
        // The observers sit on the back stack entry's lifecycle, not the view's, because that
        // entry resumes when a dialog or sheet on top of it is dismissed.
        currentBackStackEntry.lifecycle.addObserver(deleteAppObserver)
        currentBackStackEntry.lifecycle.addObserver(trustAppObserver)
        currentBackStackEntry.lifecycle.addObserver(deleteFileObserver)
        // The back stack entry outlives this fragment's view, so the observers are removed when
        // the view is destroyed; otherwise each new view would add another set, and results would
        // be handled more than once.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                currentBackStackEntry.lifecycle.removeObserver(deleteAppObserver)
                currentBackStackEntry.lifecycle.removeObserver(trustAppObserver)
                currentBackStackEntry.lifecycle.removeObserver(deleteFileObserver)
            }
        })

    }

    private fun navigateToThreatInfo() {
        findNavController().navigate(R.id.action_to_threatInfo)
    }

    /**
     * Records how many threats are left, then chooses where to go. A "Dashboard" source, matched
     * case-insensitively, just pops back. The child flow goes to the resolved screen without a
     * title bundle. Otherwise the navigation pops the whole onboardscan graph inclusively and goes
     * to the dark web intro when onboarding is not done and isFeaturesEnabled returns true for
     * phone and email monitoring, or to the home screen in every other case.
     */
    private fun ignoreAllThreats() {
        mAppStateManager.onboardThreatCount = threats.size
        val args = this.arguments
        var straysource = ""
        if (args != null) {
            // A missing or null source becomes an empty string, which never matches "Dashboard".
            val source = args.getString("source", "") ?: ""
            straysource = source
            McLog.d(TAG, " source : $straysource")
        }
        publishScreenAnalytics("ignore_all_threats", "card")
        if (straysource.equals(other = "Dashboard", ignoreCase = true)) {
            findNavController().popBackStack()
        } else {
            if (mAppStateManager.isChildFlow) {
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_onboardThreatListFragment_to_allthreatResolvedSuccessFragment,
                    R.id.allthreatResolvedSuccessFragment
                )
            } else {
                val navOptions  = NavOptions.Builder().setPopUpTo(R.id.onboardscan_nav_graph, true, false).build()
                if (!mAppStateManager.onBoardingStatus) {
                    if (viewModel.isFeaturesEnabled(
                            listOf(
                                Feature.PHONE_MONITORING,
                                Feature.EMAIL_MONITORING
                            )
                        )
                    ) {
                        findNavController().navigate(NavigationUri.URI_DWS_FEATURE_INTRO.getUri("DEFAULT"), navOptions)
                    } else {
                        val handler = HomeScreenNavigationHelper(mAppStateManager)
                        handler.navigateToHomeScreen(
                            findNavController(),
                            "DEFAULT",
                            navOptions
                        )
                    }
                } else {
                    val handler = HomeScreenNavigationHelper(mAppStateManager)
                    handler.navigateToHomeScreen(
                        findNavController(),
                        "DEFAULT",
                        navOptions
                    )
                }
            }
        }
    }

    /**
     * hitCategory1 is "protection_score" only when the protection score feature is enabled and is
     * empty otherwise; the category comes from the current flow state.
     */
    private fun sendWifiResolvedAnalytics(
        eventID: String,
        security: String,
        threat: String
    ) {
        var trigger = ""
        if (viewModel.isFeaturesEnabled(
                listOf(
                    Feature.PROTECTION_SCORE
                )
            )
        ) {
            trigger = "protection_score"
        }
        val flowState = flowStateManager.flowState
        val category = flowState.category
        val analytics = OnboardActionAnalytics(
            eventId = eventID,
            hitAction = eventID,
            hitFeature = "network_scan",
            hitCategory = category,
            hitCategory1 = trigger,
            hitTrigger = "manual",
            screenName = "scan_threats_found",
            result = "success",
            reason = threat,
            hitLabel2 = "wifi",
            hitLabel3 = security,
            hie = 1,
        )
        analytics.publish()
    }

    /**
     * The screenType argument goes into screenFlow, while the screenType field is always
     * "threat_list" and result repeats the screen name.
     */
    private fun publishScreenAnalytics(screen: String, screenType: String) {
        val analytics = OnboardScreenAnaytics(
            analyticsName = screen,
            category = "security",
            trigger = "protection",
            screenType = "threat_list",
            screenFlow = screenType,
            screenDetails = "onboarding",
            result = screen
        )
        analytics.publish()
    }

    /**
     * Adds extra spacing to the header, icon, title, list label and bottom button on ChromeOS; the
     * bottom button takes its margin from the handler's bottom padding.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        with(binding) {
            adjustLayoutParam(threatListScreenTopIcon)
            adjustMarginAndPadding(
                threatListHeaderContainer,
                padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(R.dimen.dimen_10dp)).build(),
            )
            adjustMarginAndPadding(
                threatListScreenTopIcon,
                R.dimen.dimen_10dp
            )
            adjustMarginAndPadding(
                tvThreatListHeaderTitle,
                R.dimen.dimen_10dp
            )
            adjustMarginAndPadding(
                newThreats,
                R.dimen.dimen_10dp
            )
            adjustMarginAndPadding(
                resolveLaterThreatsBtn,
                marginBottomDimen = getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)
            )
        }
    }

    /**
     * Only the header title is returned for text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.tvThreatListHeaderTitle)
    }

    /**
     * Injection must come before ViewModelProvider uses viewModelFactory. The view model is scoped
     * to the activity, so it outlives this fragment's view. The "see_threat_list" event is sent
     * once per fragment creation, not once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            OnboardThreatListViewModel::class.java
        )
        viewModel.initialize(OnboardThreatListViewModel.MODE.THREAT_LIST)
        publishScreenAnalytics("see_threat_list", "details")
    }

    /**
     * Inflates the binding and sets the toolbar title, back icon and content description;
     * setupToolbar in onViewCreated applies the same settings to the same toolbar.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardThreatListBinding.inflate(inflater)
        val root = binding.toolbar.root
        val mTextTitle: TextView = binding.root.findViewById<com.android.mcafee.widget.TextView>(R.id.toolbarTitle)
        mTextTitle.text = getString(R.string.threat_list)
        root.setNavigationIcon(R.drawable.ic_arrow_black)
        root.navigationContentDescription = getString(R.string.go_back)
        if(!mAppStateManager.isChildFlow) {
            root.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
        return binding.root
    }

    /**
     * Stores the URI in threatInfectedObjectUrl because the dialog's positive listener reads that
     * field when it is clicked, not the argument.
     */
    private fun showDeleteFileDialog(threatName: String, threatInfectedObjectUrl: String) {
        this.threatInfectedObjectUrl = threatInfectedObjectUrl
        val dialogHandler = OnboardingConfirmDialogHandler(requireActivity(), deleteFileClickListener, cancelAppClickListener)
        val title = Utils().getFileName(threatName)
        val desc = resources.getString(R.string.delete_file_confirm_desc)
        val positiveBtnText = resources.getString(R.string.delete_file_confirm_positive_text)
        val negativeBtnText = resources.getString(R.string.delete_file_confirm_negative_text)

        dialogHandler.showDialog(title, desc, positiveBtnText, negativeBtnText)
    }
    /**
     * Reads the field at click time, so the URI from the most recently shown dialog is the one
     * deleted.
     */
    private val deleteFileClickListener = object : OnPositiveClickListener {
        override fun positiveClickListener() {
            McLog.d(TAG, "deleteFilePositiveClickListener ")

            val activity =requireActivity()
            val vsmScanHandle = VSMScanHandler(activity)
            vsmScanHandle.deleteFileThreat(threatInfectedObjectUrl)
        }
    }

    /**
     * Shared as the negative button listener of the delete-file dialog; it only logs.
     */
    private val cancelAppClickListener = object : OnNegativeClickListener {
        override fun negativeClickListener() {
            McLog.d(TAG, "cancelAppNegativeClickListener ")
        }
    }
    /**
     * Set by both dialog methods before their dialogs appear; reading it before either has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var threatInfectedObjectUrl: String
    private lateinit var selectedThreat: DeviceThreat

    /**
     * Unregisters the view model once per fragment destruction, paired with initialize in
     * onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.unRegister()
    }

    /**
     * In the child flow the list is refreshed only when returning from the disconnect Wi-Fi
     * screen; the flag is cleared on every resume, so each return causes at most one refresh.
     */
    override fun onResume() {
        super.onResume()
        if(mAppStateManager.isChildFlow && isFromDisconnectWifi) {
            viewModel.updateList()
        }
        isFromDisconnectWifi = false
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view)
        observeViewModel()

        // The emitted value is ignored; the list is rebuilt from vsmDeviceThreatList on the view
        // model.
        viewModel.data.observe(viewLifecycleOwner) { data ->
            updateThreatList(viewModel.vsmDeviceThreatList)
        }
        if(mAppStateManager.isChildFlow) {
            // Reads the disconnect flag from this entry's savedStateHandle and removes it right
            // after, so the same flag is not handled again; only a true value sets
            // isFromDisconnectWifi.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("is_from_disconnect_wifi")?.observe(viewLifecycleOwner) { disconnectWifi ->
                disconnectWifi?.let {
                    if (it) isFromDisconnectWifi = it
                }
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("is_from_disconnect_wifi")
            }
            ChildOnboardingAnalytics(
                screenName = "scan_results",
                screenDetails = "details",
                screenFlow = "scan_results"
            ).publish()
        } else {
            OnboardScreenAnaytics(
                analyticsName = OnboardScreenAnalyticsConstants.SCAN_RESULTS,
                screenDetails = "scan_results"
            ).publish()
        }
        // In the child flow this callback consumes the system back press while the view exists, so
        // back does nothing; it is removed with viewLifecycleOwner.
        if(mAppStateManager.isChildFlow) {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner ,
                object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    //do nothing for child flow
                }
            })
        }
    }

    /**
     * Handles each row action from the adapter. THREAT_INFO packs the threat's fields into a
     * bundle for the details sheet. UNINSTALL_APP and TRUST_APP treat a WIFI content type,
     * compared case-insensitively, apart from app threats. DELETE_FILE always asks for
     * confirmation, and any other operation does nothing.
     */
    override fun threatItemClickListener(
        threatOperation: OnboardThreatOperationType,
        deviceThreat: DeviceThreat
    ) {
        val activity = requireActivity()
        selectedThreat = deviceThreat

        when (threatOperation) {
            OnboardThreatOperationType.THREAT_INFO -> {
                val bundle = Bundle()
                bundle.putString(
                    "threatName",
                    deviceThreat.name
                )
                bundle.putString(
                    "threatCategory",
                    deviceThreat.category
                )
                bundle.putString(
                    "threatPackageName",
                    deviceThreat.threatId
                )
                bundle.putString(
                    THREAT_INFECTED_OBJECT_URL,
                    deviceThreat.uri
                )
                bundle.putLong(
                    "threatReportingTime",
                    deviceThreat.recordedTime
                )
                bundle.putString(
                    "threatInfectedContentType",
                    deviceThreat.threatContentType
                )
                bundle.putString(
                    "threatRiskType",
                    deviceThreat.risk.toString()
                )

                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_onboardThreatListFragment_to_threatDetailsBottomSheet,
                    R.id.threatDetailsBottomSheet,
                    bundle
                )
            }
            // For a Wi-Fi threat this opens the Wi-Fi sheet and sends the resolved analytics using
            // the stored security and threat type; for an app it deletes the app at once, with no
            // confirm dialog.
            OnboardThreatOperationType.UNINSTALL_APP -> {
                if (deviceThreat.threatContentType.equals(ThreatContentType.WIFI.toString(), true)
                    ) {
                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_onboardThreatList_to_wifibottomSheet,
                        R.id.wifiThreatsDetailBottomSheet
                    )
                    publishScreenAnalytics("switch_to_secure_network_bottom_sheet", "bottom_sheet")
                    sendWifiResolvedAnalytics(
                        "pps_network_scan_threat_resolved",
                        mapWifiSecurity(mAppStateManager.lastWifiThreatSecurity),
                        getThreatType(mAppStateManager.lastWifiThreatType)
                    )
                } else {
                    val vsmScanHandle = VSMScanHandler(activity)
                    vsmScanHandle.deleteAppThreat(activity, deviceThreat.uri)
                }
            }
            OnboardThreatOperationType.TRUST_APP -> {
                // In the child flow the SSID has its quotes stripped, so "\"Home\"" becomes Home;
                // a null connection info makes toString yield the text "null", which is passed on
                // as the SSID.
                if (deviceThreat.threatContentType.equals(ThreatContentType.WIFI.toString(), true)) {
                    if(mAppStateManager.isChildFlow) {
                        val connectionInfo = viewModel.getConnectionInfo()
                        val ssid = connectionInfo?.ssid.toString().replace("\"", "")
                        findNavController().navigate(NavigationUri.URI_DISCONNECT_WIFI.getUri(ssid))
                    } else {
                        NavigationHelper.navigate(
                            findNavController(),
                            R.id.action_to_threatConfirmBottomSheetFragment,
                            R.id.wifiThreatConfirmBottomSheet
                        )
                        publishScreenAnalytics("ignore_threat", "bottom_sheet")
                    }
                } else {
                    // App threats go through the trust confirm dialog with the threat's URI.
                    showTrustAppDialog(deviceThreat.uri)
                }
            }
            OnboardThreatOperationType.DELETE_FILE -> {
                showDeleteFileDialog(deviceThreat.name, deviceThreat.uri)
            }
            else -> {
            }
        }
    }

    /**
     * Publishes the trust popup analytics each time it is shown and stores the URI for
     * trustAppClickListener; the negative button does nothing.
     */
    private fun showTrustAppDialog(threatInfectedObjectUrl: String) {
        val context = requireContext()
        OnboardScreenAnaytics(
            analyticsName = OnboardScreenAnalyticsConstants.SCAN_TRUST_APP_POPUP,
            screenDetails = "scan_trust_app_popup",
        ).publish()
        this.threatInfectedObjectUrl = threatInfectedObjectUrl
        val dialogHandler = OnboardingConfirmDialogHandler(requireActivity(), trustAppClickListener, resolveTrustAppClickListener)

        val title = context.resources.getString(R.string.trust_app_confirm_title)
        val desc = context.resources.getString(R.string.trust_app_confirm_desc)
        val positiveBtnText = context.resources.getString(R.string.trust_app_confirm_positive_text)
        val negativeBtnText = context.resources.getString(R.string.trust_app_confirm_negative_text)

        dialogHandler.showDialog(title, desc, positiveBtnText, negativeBtnText)
    }
    /**
     * Trusts whatever URI was stored last, through trustApp, which skips an empty URI.
     */
    private val trustAppClickListener = object : OnPositiveClickListener {
        override fun positiveClickListener() {
           trustApp(threatInfectedObjectUrl)
        }
    }

    /**
     * Dismissing the trust dialog with the negative button takes no action.
     */
    private val resolveTrustAppClickListener = object : OnNegativeClickListener {
        override fun negativeClickListener() {
        }
    }
}
