/*
 * Shows the threats found by a scan and carries out the user's remediation choices: uninstalling,
 * disabling or trusting apps, deleting or keeping files, and resolving the Wi-Fi entry. ViewModel
 * LiveData observers replace `threats`, rebuild the adapter and set the buttons according to
 * `scanTriggerType`. "Resolve all" splits the list into a `ThreatList`. File URLs are deleted in
 * one batch request; app threats and the Wi-Fi threat are then queued in `pendingThreats` and
 * handled one at a time, each step started by a ViewModel update or an activity result. Results
 * from other destinations arrive as flags in this back stack entry's `savedStateHandle` and are
 * read by four lifecycle observers on resume.
 */
package com.zenrivio.vsm.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.Feature
import com.android.mcafee.flow.FlowStateManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.ActivityToFragmentListener
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.analytics.AVActionAnalytics
import com.zenrivio.vsm.analytics.AVAnalyticsConstants
import com.zenrivio.vsm.analytics.AVScreenAnalytics
import com.zenrivio.vsm.analytics.AVScreenCardAnalytics
import com.zenrivio.vsm.fw.scan.VSMScanHandler
import com.zenrivio.vsm.fw.scan.model.BaseThreat
import com.zenrivio.vsm.fw.scan.model.Category
import com.zenrivio.vsm.fw.scan.model.RISK
import com.zenrivio.vsm.fw.scan.model.VSMContentType
import com.zenrivio.vsm.fw.scan.model.WIFIThreat
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.adapter.ThreatsListAdapter
import com.zenrivio.vsm.ui.databinding.ThreatsListFragmentBinding
import com.zenrivio.vsm.ui.listeners.OnNegativeClickListener
import com.zenrivio.vsm.ui.listeners.OnPositiveClickListener
import com.zenrivio.vsm.ui.listeners.OnThreatItemClickListener
import com.zenrivio.vsm.ui.model.ThreatOperationType
import com.zenrivio.vsm.ui.model.VSMScanTriggerType
import com.zenrivio.vsm.ui.scan.ConfirmationDialogHandler
import com.zenrivio.vsm.ui.utils.Utils
import com.zenrivio.vsm.ui.viewmodel.ThreatListViewModel
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.PPSAnimationUtil
import javax.inject.Inject

/**
 * Acts as the adapter's click target (`OnThreatItemClickListener`) and receives activity results
 * forwarded by the host (`ActivityToFragmentListener`). Each forwarded result advances the
 * deletion queue.
 */
class ThreatsListFragment : BaseFragment(), OnThreatItemClickListener,
    ActivityToFragmentListener {

    /**
     * Obtained from the activity's `ViewModelProvider`, so every fragment of the same activity
     * shares this instance. It is initialised in `onCreate` and unregistered in `onDestroy`.
     */
    private lateinit var viewModel :ThreatListViewModel
    @Inject
    lateinit var flowStateManager: FlowStateManager

    /**
     * Holds the threat the user last acted on. Dialog listeners read it,
     * `ThreatRemovedResultObserver` reads it, and the `threatsStateUpdate` observer compares its
     * URL with each update's `threatUrl` to decide whether to advance the deletion queue.
     */
    internal var selectedThreat: BaseThreat? = null
    /**
     * Read from the `vsmScanTriggerType` argument in `onCreate`. It is only assigned when
     * arguments exist, and reading it before that throws.
     */
    private lateinit var scanTriggerType:String
    /**
     * Adapter position of the last clicked item. `scrollToSelectedThreat` scrolls to the row above
     * it.
     */
    private var selectedItemPosition =0
    private var adapter: ThreatsListAdapter? = null
    private lateinit var binding: ThreatsListFragmentBinding
    /**
     * Assigned only in `showTrustAppConfirmation`, just before the dialog whose positive listener
     * reads it.
     */
    lateinit var threatInfectedObjectUrl : String
    /**
     * Replaced by reference in `updateThreats`. `removeAt` calls elsewhere therefore change the
     * same list that was last emitted by the ViewModel or passed in.
     */
    internal var threats: MutableList<BaseThreat> = mutableListOf()
    /**
     * FIFO queue of non-file threats. `deleteNextThreat` removes and handles index 0 on each call.
     */
    private var pendingThreats: MutableList<BaseThreat> = mutableListOf()
    /**
     * Swallows back presses while it is enabled. `showLoading` enables it and `hideLoading`
     * disables it.
     */
    private var backKeyCallback: OnBackPressedCallback?= null
    /**
     * Keeps the split list between the batch file-deletion request and the
     * `allFileThreatsStateUpdate` event. That event then queues the remaining threats and clears
     * this field.
     */
    private var pendingThreatList: ThreatList? = null
    /**
     * Set in `onViewCreated` before the observers are registered, so all button logic sees the
     * final value.
     */
    private var northStarEnabled = false

    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * True unless the trigger is one of the five listed values. For example, ONBOARDING or the
     * literal "true" yields true, while DASHBOARD yields false.
     */
    private fun isCustomScanTrigger():Boolean{
        return scanTriggerType != VSMScanTriggerType.SERVICECARD.toString() &&
                scanTriggerType != VSMScanTriggerType.DASHBOARD.toString() &&
                scanTriggerType != VSMScanTriggerType.NOTIFICATIONS.toString() &&
                scanTriggerType != VSMScanTriggerType.DASHBOARD_FILE_SCAN_NOT_DONE.toString() &&
                scanTriggerType != VSMScanTriggerType.SETTINGS.toString()
    }

    /**
     * Opens the "all threats resolved" screen. The second id is passed alongside the action id.
     */
    private fun navigateToResolveAllSuccess(){
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_threatsListFragment_to_resolveAllThreatSuccessFragment,
            R.id.resolveAllThreatSuccessFragment
        )
    }

    /**
     * The nav options pop the whole `vsm_ui_nav_graph` inclusively, so the threat screens leave
     * the back stack.
     */
    private fun navigateToHome() {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.vsm_ui_nav_graph, true, false)
            .build()

        // If the identity feature is on and no primary email is added, the user goes to the DWS
        // intro instead of home. The `return` stops the home navigation below from also running.
        if (viewModel.isIdentityFeatureEnabled()) {
            if (!viewModel.isPrimaryEmailAdded()) {
                findNavController().navigate(
                    NavigationUri.URI_DWS_FEATURE_INTRO.getUri("DEFAULT"),
                    navOptions
                )
                return
            }
        }
        HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
            findNavController(),
            "DEFAULT",
            navOptions
        )
    }

    /**
     * Positive button of the "resolve later" dialog. It leaves the screen: northStar with all AV
     * features goes home, northStar without them goes to the handle-later screen, and otherwise
     * `navigateToHome` applies its email check.
     */
    private val resolveLaterPositiveListener = object : OnPositiveClickListener{
        override fun positiveClickListener() {
            McLog.d(TAG, "resolveLaterPositiveClickListener ")
            if (northStarEnabled) {
                if (viewModel.isAllAVFeatureEnabled()) {
                    HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
                        findNavController(),
                        "DEFAULT"
                    )
                } else {
                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_threatsListFragment_to_handleThreatsLaterFragment,
                        R.id.handleThreatsLaterFragment
                    )
                }
            } else {
                navigateToHome()
            }

        }
    }

    /**
     * The negative button of the "resolve later" dialog is the path that actually resolves the
     * threats.
     */
    private val resolveLaterNegativeListener = object : OnNegativeClickListener{
        override fun negativeClickListener() {
            McLog.d(TAG, "resolveLaterNegativeClickListener ")
            resolveAllThreats()
        }
    }

    /**
     * Negative button of the delete-all-files dialog. It skips file deletion but still queues the
     * app and Wi-Fi threats from a freshly built list.
     */
    private val cancelAppNegativeListener = object : OnNegativeClickListener {
        override fun negativeClickListener() {
            McLog.d(TAG, "cancelAppNegativeClickListener ")
            prepareDeletionQueue()
        }
    }

    /**
     * The list is built before `showLoading` so the snapshot reflects `threats` at confirmation
     * time. `GlobalScope.async` runs `requestFileDeletion` on `Dispatchers.Default` without
     * awaiting it. Completion arrives through `allFileThreatsStateUpdate`, which hides the loader.
     */
    private val deleteAllPositiveListener = object : OnPositiveClickListener{
        override fun positiveClickListener() {
            McLog.d(TAG, "deleteAllPositiveClickListener ")
            val threatList = buildThreatList()
            showLoading()
            GlobalScope.async {
                requestFileDeletion(threatList)
            }
        }
    }

    /**
     * Publishes a "trust" remediation event for the selected threat, then asks the scan handler to
     * trust the stored URL. The loader stays up until a ViewModel update hides it.
     */
    private val gotItTrustPositiveListener = object : OnPositiveClickListener{
        override fun positiveClickListener() {
            McLog.d(TAG, "gotItTrustPositiveClickListener ")
            selectedThreat?.let { threat ->
                val category = threat.getCategory()
                publishRemediationAnalytics("application_threat",category?.name.toString(),threat.getThreatId(),
                    "application", threat.getName(),threat.getRiskLevel().toString(),
                "trust",threat.getInfectedObjectName())
            }
            // Nothing is trusted when the URL is empty or the fragment is no longer attached, and
            // the loader is not shown in that case.
            if(threatInfectedObjectUrl.isNotEmpty() && isAdded) {
                requireActivity().let {
                    VSMScanHandler(it).trustAppThreat(threatInfectedObjectUrl)
                    showLoading()
                }
            }
        }
    }

    private val resolveTrustAppNegativeListener = object : OnNegativeClickListener {
        override fun negativeClickListener() {
            // Nothing to do when the dialog is cancelled
        }
    }

    /**
     * Deletes only the threat chosen in `showDeleteFileConfirmation`. The loader appears only when
     * such a threat exists.
     */
    private val deleteFilePositiveListener = object : OnPositiveClickListener{
        override fun positiveClickListener() {
            McLog.d(TAG, "deleteFilePositiveClickListener ")
            selectedThreat?.let {
                VSMScanHandler(requireActivity()).deleteFileThreat(it)
                showLoading()
            }
        }
    }

    private val deleteFileNegativeListener = object : OnNegativeClickListener {
        override fun negativeClickListener() {
            // Nothing to do when the dialog is cancelled
        }
    }

    /**
     * Unlike the delete listener, this one calls `showLoading` whether or not `selectedThreat` is
     * set.
     */
    private val keepFilePositiveListener = object : OnPositiveClickListener{
        override fun positiveClickListener() {
            McLog.d(TAG, "keepFilePositiveClickListener ")
            selectedThreat?.let {
                VSMScanHandler(requireActivity()).ignoreFileThreat(it)
            }
            showLoading()
        }
    }

    private val keepFileNegativeListener = object : OnNegativeClickListener {
        override fun negativeClickListener() {
            // Nothing to do when the dialog is cancelled
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next line, because `viewModelFactory` is a lateinit field
        // filled by injection.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ThreatListViewModel::class.java)
        viewModel.initialize()

        arguments?.let {
            scanTriggerType = it.getString("vsmScanTriggerType").orEmpty()
        }
        // Each new fragment instance starts scrolling from the top of the list.
        selectedItemPosition = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent container. The screen analytics event is published every time
        // the view is recreated.
        binding = ThreatsListFragmentBinding.inflate(inflater)

        //Analytics
        AVScreenAnalytics(
            screenName = "scan_results",
            screenDetails = "scan_results").publish()

        return binding.root
    }

    override fun onActivityResultNotified(requestCode: Int, resultCode: Int, data: Intent?): Boolean {

        McLog.d(TAG, "onActivityResultNotified: requestCode:" + requestCode + ", resultCode:" +
                resultCode + ", data:" + data)

        // Any forwarded result, whatever its request or result code, moves the queue on by one
        // threat.
        deleteNextThreat()
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A split treatment that equals exactly "on" enables northStar. Any other value, including
        // a different case, leaves it off.
        northStarEnabled = mAppStateManager.northStarSplitTreatment == "on"
        setupToolbar(view)
        observeViewModel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Consumes back presses while the loading view is shown
        backKeyCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        }
        // Registering with `viewLifecycleOwner` removes the callback automatically when the view
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backKeyCallback!!
        )
    }

    /**
     * Does nothing once the fragment is detached. `runOnUiThread` runs the block at once when
     * already on the main thread, as it is for LiveData observers; otherwise it posts the block to
     * that thread.
     */
    private fun postScrollToSelected() {
        if (!isAdded) {
            return
        }

        val activity = activity ?: return
        val threadListFragment = this
        activity.runOnUiThread {
            threadListFragment.scrollToSelectedThreat()
        }
    }

    /**
     * Rebuilds the adapter around the current `threats` each time, then scrolls and updates the
     * view for the trigger type. The loader is hidden only when no queued threat is still waiting.
     */
    private fun scrollToSelectedThreat() {
        setupThreatsRecycler()

        try {
            // Shows one row above the selection. Position 3 scrolls to 2, and position 0 stays at
            // 0 so no negative index is used.
            if (selectedItemPosition == 0) {
                binding.threatsList.scrollToPosition(selectedItemPosition)
            } else {
                binding.threatsList.scrollToPosition(selectedItemPosition - 1)
            }
        } catch (exp: Exception) {
            McLog.d(TrustedListFragment.TAG, "exception ", exp.message ?: "")
        }

        updateViewForTriggerType()

        // While the queue has items, the loader stays up until the queue drains in the
        // `threatsStateUpdate` observer.
        if(!hasPendingThreats()){
            hideLoading()
        }
    }

    /**
     * Converts the stored Wi-Fi security string into an analytics label. For example, "PSK"
     * becomes "psk". "unknown" and any unlisted value both fall back to "no password".
     */
    private fun mapWifiSecurity(lastWifiThreatSecurity: String): String {
        return when (lastWifiThreatSecurity) {
            "no password" -> "no password"
            "wep" -> "wep"
            "PSK" -> "psk"
            "WPA" -> "wep2"
            "unknown" -> "no password"
            else -> "no password"
        }
    }

    /**
     * Converts the stored Wi-Fi threat type into an analytics label. For example, "Karma" becomes
     * "KARMA", and any unlisted type becomes "Public Wi-Fi".
     */
    private fun mapWifiThreatType(lastWifiThreatType: String): String {
        return when (lastWifiThreatType) {
            "SSLStrip" -> "SSLStrip"
            "SSLSplit" -> "SSLSplite"
            "ARPSpoofing" -> "ArpSpoofing"
            "Karma" -> "KARMA"
            "NeighborSpoofing" -> "NeighborSpoofing(ipv6)"
            else -> "Public Wi-Fi"
        }
    }

    /**
     * The first matching branch wins. Any trigger that matches no branch leaves the buttons as
     * they are.
     */
    private fun updateViewForTriggerType(){
        when{
            // In onboarding the "resolve later" button replaces "go to dashboard". An empty list
            // jumps straight to the success screen.
            scanTriggerType == VSMScanTriggerType.ONBOARDING.toString() -> {
                setResolveButtonText(threats.size)
                binding.btnGoToDashboard.visibility = View.GONE
                binding.btnThreatsResolveLater.visibility = View.VISIBLE

                if(threats.isEmpty()){
                    navigateToResolveAllSuccess()
                }
            }

            // File-scan-not-done and service-card triggers share the same empty and non-empty
            // handling as notifications below.
            scanTriggerType == VSMScanTriggerType.DASHBOARD_FILE_SCAN_NOT_DONE.toString() ||
                    scanTriggerType == VSMScanTriggerType.SERVICECARD.toString() -> {
                if(threats.size == 0){
                    showNoThreatsView()
                } else {
                    showThreatsList()
                    setResolveButtonText(threats.size)
                }
            }

            scanTriggerType == VSMScanTriggerType.NOTIFICATIONS.toString() -> {
                if(threats.size == 0){
                    showNoThreatsView()
                } else {
                    showThreatsList()
                    setResolveButtonText(threats.size)
                }

            }

            // Dashboard launches only reveal "resolve later" under northStar. Other visibility is
            // left unchanged.
            scanTriggerType == VSMScanTriggerType.DASHBOARD.toString() -> {
                if (northStarEnabled){
                    binding.btnThreatsResolveLater.visibility = View.VISIBLE
                }
            }

            // Compares against the literal string "true", not an enum value. The
            // onboarding-remaining flag is cleared before leaving, so the Wi-Fi placeholder is not
            // added again.
            scanTriggerType == "true" ->{
                if((threats.isEmpty()) && isCustomScanTrigger() ) {
                    mAppStateManager.threatRemainingOnboardScan = false
                    navigateToResolveAllSuccess()
                }
            }
        }
    }

    private fun setupToolbar(view: View) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.visibility = View.VISIBLE
        val toolbarTitle = view.findViewById<TextView>(R.id.toolbarTitle)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(getString(R.string.go_back))
        toolbarTitle.text = getString(R.string.threat_list_screen_title)
        // The lambda's `view` shadows the `setupToolbar` parameter and is the clicked navigation
        // view.
        toolbar.setNavigationOnClickListener { view -> onToolbarNavigate(this, view) }
    }

    /**
     * Nav action for toolbar
     * @param view
     */
    private fun onToolbarNavigate(
        threatsListFragment: ThreatsListFragment,
        view: View?
    ) {
        // Records how many threats remain before popping. `TrustAppResultObserver` compares this
        // count with 1 and `ThreatRemovedResultObserver` compares it with 0.
        threatsListFragment.mAppStateManager.onboardThreatCount = threatsListFragment.threats.size
        threatsListFragment.findNavController().popBackStack()
    }

    /**
     * Hides the list, the action buttons and the toolbar behind the progress animation. It also
     * enables the back callback, so the user cannot leave mid-operation.
     */
    private fun showLoading() {
        backKeyCallback?.isEnabled = true
        binding.loadingDataAnim.root.visibility = View.VISIBLE
        binding.threatListTopContainer.visibility = View.GONE
        binding.threatsActionContainer.visibility = View.GONE
        binding.toolbar.root.visibility = View.GONE
        PPSAnimationUtil.startAnimation(binding.loadingDataAnim.root, R.raw.progress_ring_loader,
            -1, 1F)
    }

    /**
     * Reverses `showLoading`: content and toolbar become visible, back presses work normally again
     * and the animation stops.
     */
    private fun hideLoading() {
        backKeyCallback?.isEnabled = false
        binding.loadingDataAnim.root.visibility = View.GONE
        binding.threatListTopContainer.visibility = View.VISIBLE
        binding.threatsActionContainer.visibility = View.VISIBLE
        binding.toolbar.root.visibility = View.VISIBLE
        PPSAnimationUtil.stopAnimation(binding.loadingDataAnim.root)
    }

    internal fun showTrustAppConfirmation(appUrl: String) {
        // save in global variable which needs to be trust
        threatInfectedObjectUrl = appUrl
        requireActivity().let {
            val confirmationDialogHandler = ConfirmationDialogHandler(
                it,
                gotItTrustPositiveListener,
                resolveTrustAppNegativeListener
            )

            val trustAppTitle = resources.getString(R.string.trust_app_confirm_title)
            val trustAppDesc = resources.getString(R.string.trust_app_confirm_desc)
            val trustAppPositiveText = resources.getString(R.string.trust_app_confirm_positive_text)
            val trustAppNegativeText = resources.getString(R.string.trust_app_confirm_negative_text)

            confirmationDialogHandler.showDialog(
                trustAppTitle,
                trustAppDesc,
                trustAppPositiveText,
                trustAppNegativeText
            )
        }
    }

    /**
     * Positive deletes all files and then queues the rest. Negative skips the files and queues
     * only app and Wi-Fi threats.
     */
    private fun showDeleteAllConfirmation() {
        //Analytics
        AVScreenCardAnalytics(screenName = "delete_all_files",
            category = "protection",
            screenType = "popup",
            screenDetails = "delete_all_files").publish()

        requireActivity().let {
            val confirmationDialogHandler = ConfirmationDialogHandler(
                it,
                deleteAllPositiveListener,
                cancelAppNegativeListener
            )

            val resolveThreatsConfirmTitle = resources.getString(R.string.delete_all_file_confirm_title)
            val resolveThreatsConfirmDesc = resources.getString(R.string.delete_all_file_confirm_desc)
            val resolveThreatsConfirmPositiveText =
                resources.getString(R.string.delete_all_file_confirm_positive_text)
            val resolveThreatsConfirmNegativeText =
                resources.getString(R.string.delete_all_file_confirm_negative_text)

            confirmationDialogHandler.showDialog(
                resolveThreatsConfirmTitle,
                resolveThreatsConfirmDesc,
                resolveThreatsConfirmPositiveText,
                resolveThreatsConfirmNegativeText
            )
        }
    }

    internal fun showDeleteFileConfirmation(threatInfo: BaseThreat) {
        //Analytics
        AVScreenCardAnalytics(screenName = "delete_this_file",
            category = "protection",
            screenType = "popup",
            screenDetails = "delete_this_file").publish()

        // Stored so `deleteFilePositiveListener` deletes this threat after confirmation.
        selectedThreat = threatInfo
        requireActivity().let {
            val confirmationDialogHandler = ConfirmationDialogHandler(
                it,
                deleteFilePositiveListener,
                deleteFileNegativeListener
            )

            // The dialog title is the file name taken from the infected object name, not a fixed
            // string.
            val fileName = Utils().getFileName(threatInfo.getInfectedObjectName())
            val resolveThreatsConfirmDesc = resources.getString(R.string.delete_file_confirm_desc)
            val resolveThreatsConfirmPositiveText =
                resources.getString(R.string.delete_file_confirm_positive_text)
            val resolveThreatsConfirmNegativeText =
                resources.getString(R.string.delete_file_confirm_negative_text)

            confirmationDialogHandler.showDialog(
                fileName,
                resolveThreatsConfirmDesc,
                resolveThreatsConfirmPositiveText,
                resolveThreatsConfirmNegativeText
            )
        }
    }

    internal fun showKeepFileConfirmation(threatInfo: BaseThreat) {
        //Analytics
        AVScreenCardAnalytics(screenName = "keep_files_popup",
            category = "protection",
            screenType = "popup",
            screenDetails = "keep_files_popup").publish()

        // Stored so `keepFilePositiveListener` ignores this threat after confirmation.
        selectedThreat = threatInfo
        requireActivity().let {
            val confirmationDialogHandler = ConfirmationDialogHandler(
                it,
                keepFilePositiveListener,
                keepFileNegativeListener
            )

            val resolveThreatsConfirmTitle = resources.getString(R.string.keep_file_confirm_title)
            val resolveThreatsConfirmDesc = resources.getString(R.string.keep_file_confirm_desc)
            val resolveThreatsConfirmPositiveText =
                resources.getString(R.string.keep_file_confirm_positive_text)
            val resolveThreatsConfirmNegativeText =
                resources.getString(R.string.keep_file_confirm_negative_text)

            confirmationDialogHandler.showDialog(
                resolveThreatsConfirmTitle,
                resolveThreatsConfirmDesc,
                resolveThreatsConfirmPositiveText,
                resolveThreatsConfirmNegativeText
            )
        }
    }

    /**
     * Exactly one threat uses the singular label. Any other count, including 0, uses the plural
     * dialog text.
     */
    private fun setResolveButtonText(size: Int) {
        val textId = if(size == 1){
            R.string.resolve_threat_text
        } else {
            R.string.resolve_threats_confirm_negative_text
        }

        binding.btnResolveAllThreats.text = resources.getString(textId)
    }

    internal fun requestFileDeletion(fileList: ThreatList) {
        // `requireContext` throws if the fragment is detached by the time this coroutine runs.
        val context = requireContext()
        val urls = mutableListOf<String>()
        urls.addAll(fileList.fileThreats)
        // Saved before the request is issued so the `allFileThreatsStateUpdate` observer can find
        // it.
        pendingThreatList = fileList
        VSMScanHandler(context).deleteFileThreats(urls)
    }

    /**
     * Clears any old queue, then queues the non-file threats with Wi-Fi last. For example, [wifi,
     * appA, file1, appB] becomes [appA, appB, wifi]. file1 is left out because file deletion is
     * handled separately.
     */
    private fun prepareDeletionQueue(threats: ThreatList? = null) {
        pendingThreats.clear()
        val threatList = threats ?: buildThreatList()
        val wifiThreat = threatList.wifiThreat
        pendingThreats.addAll(threatList.otherThreats)
        if (null != wifiThreat) {
            pendingThreats.add(wifiThreat)
        }
        deleteNextThreat()
    }

    @Suppress("ReturnCount")
    private fun deleteNextThreat(): Boolean {
        if (!hasPendingThreats()) {
            McLog.d(TAG, "No more item to delete")
            return false
        }
        val threat = pendingThreats.removeAt(0)
        McLog.d(TAG, "Next item to delete $threat")
        val context = requireActivity()
        when (threat.getInfectedContentType()) {
            VSMContentType.WIFI -> {
                // Wi-Fi cannot be removed directly, so the user is sent to the Wi-Fi bottom sheet.
                // Navigation is forced onto the main thread.
                context.runOnUiThread {
                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_threatsListFragment_to_resolveWifiThreat,
                        R.id.wifiThreatBottomSheet
                    )
                }
            }

            VSMContentType.APP -> {
                // Set so the `threatsStateUpdate` observer can match this app's URL and move on to
                // the next item.
                selectedThreat = threat
                VSMScanHandler(context).deleteAppThreat(context, threat)
            }

            else -> {
                McLog.i(TAG, "Not handled Threat type")
                // Unsupported types are dropped and the next item is tried at once, so one odd
                // entry does not stall the queue.
                deleteNextThreat()
            }
        }
        return true
    }

    private fun hasPendingThreats() = pendingThreats.isNotEmpty()
    /**
     * Splits `threats` by content type. Files are kept as URLs for the batch request. Only the
     * last Wi-Fi threat survives if several exist. All other types go into `otherThreats` in list
     * order.
     */
    private fun buildThreatList(): ThreatList {
        var wifiThreat: BaseThreat? = null
        val otherThreats = mutableListOf<BaseThreat>()
        val fileThreats = mutableListOf<String>()

        for (threat in threats) {
            when (threat.getInfectedContentType()) {
                VSMContentType.WIFI -> {
                    wifiThreat = threat
                }

                VSMContentType.FILE -> {
                    fileThreats.add(threat.getInfectedObjectUrl())
                }

                else -> {
                    otherThreats.add(threat)
                }
            }
        }
        return ThreatList(wifiThreat, fileThreats, otherThreats)
    }

    private fun setupThreatsRecycler() {
        val context = requireActivity()
        // Storage permission is sampled each time the adapter is rebuilt, so a permission change
        // takes effect on the next update.
        val canWriteStorage = mPermissionUtils.isStoragePermissionGranted()
        val navController = findNavController()
        val handler = viewAdjustmentHandler

        adapter = ThreatsListAdapter(
            context, threats, canWriteStorage, this, null, mAppStateManager, navController,
            handler
        )
        binding.threatsList.setHasFixedSize(true)
        binding.threatsList.layoutManager = LinearLayoutManager(activity)
        binding.threatsList.adapter = adapter
    }

    // Initiate observer to listen viewmodel callbacks
    private fun observeViewModel() {
        // The loader covers the screen until the first list arrives and `scrollToSelectedThreat`
        // finds the queue empty.
        showLoading()
        // Observes threat list changes
        viewModel.threatsStateChange.observe(
            viewLifecycleOwner,
            Observer { threatList: MutableList<BaseThreat> ->
                //add wifi threat for fake report in onboarding morethan one threat found
                if (isCustomScanTrigger() &&
                    ((mAppLocalStateManager.wifiState == 2 || mAppLocalStateManager.wifiState == 3)) &&
                    mAppStateManager.threatRemainingOnboardScan
                ){
                    // A placeholder Wi-Fi entry is put at index 0 unless the head is already a
                    // Wi-Fi threat. It is also skipped when `wifiState` is 3 with a VPN connected.
                    // With `wifiState` 2 it is added whatever the VPN state. The change is made in
                    // place on the emitted list.
                    if (threatList.size>0){
                        if ((threatList[0].getCategory()!= Category.WIFI) &&
                            (mAppLocalStateManager.wifiState != 3 || !mAppLocalStateManager.isVPNConnected())){
                            threatList.add(0,WIFIThreat(""))
                            viewModel.sendThreatReportSMB(mutableListOf(threatList[0]), "ALIVE")
                        }
                    } else if (mAppLocalStateManager.wifiState != 3 || !mAppLocalStateManager.isVPNConnected()){
                        threatList.add(0,WIFIThreat(""))
                        viewModel.sendThreatReportSMB(mutableListOf(threatList[0]), "ALIVE")
                    }
                }
                // Runs synchronously on the main thread, so `threats` and a fresh adapter are in
                // place before the log line.
                updateThreats(threatList)
                McLog.d(TAG,"ThreatList report:" + threatList.size)
            }
        )

        viewModel.threatsStateUpdate.observe(
            viewLifecycleOwner,
            Observer { deleteThreatStatus: ThreatListViewModel.DeleteThreatStatus ->
                McLog.d(TAG,"Threat Status report:" + deleteThreatStatus)
                //add wifi threat for fake report in onboarding morethan one threat found
                if (isCustomScanTrigger() &&
                    ((mAppLocalStateManager.wifiState == 2 || mAppLocalStateManager.wifiState == 3)) &&
                    mAppStateManager.threatRemainingOnboardScan
                ){
                    // Applies the same placeholder rule to the list carried by a status update.
                    if (deleteThreatStatus.updatedThreatList.size>0){
                        if ((deleteThreatStatus.updatedThreatList[0].getCategory()!= Category.WIFI) &&
                            (mAppLocalStateManager.wifiState != 3 || !mAppLocalStateManager.isVPNConnected())){
                            deleteThreatStatus.updatedThreatList.add(0,WIFIThreat(""))
                            viewModel.sendThreatReportSMB(mutableListOf(deleteThreatStatus.updatedThreatList[0]), "ALIVE")
                        }
                    } else if (mAppLocalStateManager.wifiState != 3 || !mAppLocalStateManager.isVPNConnected()){
                        deleteThreatStatus.updatedThreatList.add(0,WIFIThreat(""))
                        viewModel.sendThreatReportSMB(mutableListOf(deleteThreatStatus.updatedThreatList[0]), "ALIVE")
                    }
                }
                updateThreats(deleteThreatStatus.updatedThreatList)
                McLog.d(TAG,"ThreatList report:" + deleteThreatStatus.updatedThreatList.size)
                // At this point `adapter` is the instance `updateThreats` just rebuilt. It is
                // given the list again, and a negative index skips the item-level notification.
                if (deleteThreatStatus.status) {
                    adapter?.let {
                        it.updateThreatList(deleteThreatStatus.updatedThreatList)
                        // only update the specific item if any
                        if (deleteThreatStatus.indexUpdated >= 0) {
                            McLog.d(TAG, "Item at index ${deleteThreatStatus.indexUpdated} deleted")
                            when (deleteThreatStatus.threatState) {
                                ThreatListViewModel.ThreatState.DELETED -> {
                                    it.notifyItemRemoved(deleteThreatStatus.indexUpdated)
                                }

                                ThreatListViewModel.ThreatState.ADDED -> {
                                    it.notifyItemInserted(deleteThreatStatus.indexUpdated)
                                }

                                else -> {
                                }
                            }
                        }
                    }
                }

                // Only an update whose URL matches the selected threat, compared without case,
                // advances the queue. When nothing remains, the loader is hidden.
                selectedThreat?.let { threat ->
                    if(threat.getInfectedObjectUrl().equals(deleteThreatStatus.threatUrl, true)) {
                        if(!deleteNextThreat()) {
                            hideLoading()
                        }
                    }
                }

                // Returns without navigating when there is no host activity to navigate from.
                if(deleteThreatStatus.updatedThreatList.isEmpty()) {
                    if (activity == null) {
                        return@Observer
                    }
                    navigateToResolveAllSuccess()
                }
            }
        )

        // Signals that the batch file deletion finished. The saved list is then used to queue app
        // and Wi-Fi threats.
        viewModel.allFileThreatsStateUpdate.observe(
            viewLifecycleOwner,
            Observer { deleteAllFileThreats: ThreatListViewModel.DeleteAllFileThreatsStatus ->
                McLog.d(TAG,"All file Threat Status report:" + deleteAllFileThreats)
                hideLoading()
                pendingThreatList?.let {
                    prepareDeletionQueue(it)
                    // Cleared so that a re-delivered value, which LiveData gives to a new observer
                    // after view recreation, cannot queue the same threats twice.
                    pendingThreatList = null
                }
            }
        )

        binding.btnResolveAllThreats.setOnClickListener {
            resolveAllThreats()
        }

        binding.btnGoToDashboard.setOnClickListener {
            // Pops the whole VSM graph before going home, as `navigateToHome` does, but without
            // the email check.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.vsm_ui_nav_graph, true, false)
                .build()
            HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
                findNavController(),
                "DEFAULT",
                navOptions
            )
        }

        // Both dialog buttons act: positive leaves the screen and negative resolves all threats.
        binding.btnThreatsResolveLater.setOnClickListener {
            requireActivity().let {
                val confirmationDialogHandler = ConfirmationDialogHandler(
                    it,
                    resolveLaterPositiveListener,
                    resolveLaterNegativeListener
                )

                val resolveThreatsConfirmTitle = resources.getString(R.string.resolve_threats_confirm_title)
                val resolveThreatsConfirmDesc = resources.getString(R.string.resolve_threats_confirm_decs)
                val resolveThreatsConfirmPositiveText =
                    resources.getString(R.string.resolve_threats_confirm_primary_text)
                val resolveThreatsConfirmNegativeText =
                    resources.getString(R.string.resolve_threats_confirm_negative_text)

                confirmationDialogHandler.showDialog(
                    resolveThreatsConfirmTitle,
                    resolveThreatsConfirmDesc,
                    resolveThreatsConfirmPositiveText,
                    resolveThreatsConfirmNegativeText
                )
            }
        }

        // Refers to this fragment's entry. Other destinations leave boolean results in its
        // `savedStateHandle`, and each observer reads its own key when the entry resumes.
        val currentBackStackEntry = findNavController().currentBackStackEntry
        if (currentBackStackEntry != null) {
            // These observers are added every time the view is created and removed when the
            // view is destroyed.
            addEntryObserver(currentBackStackEntry, WifiDisconnectResultObserver(currentBackStackEntry, this))
        }
        if (currentBackStackEntry != null) {
            addEntryObserver(currentBackStackEntry, TrustAppResultObserver(currentBackStackEntry, this))
        }
        if (currentBackStackEntry != null) {
            addEntryObserver(currentBackStackEntry, SubscriptionHomeResultObserver(currentBackStackEntry, this))
        }
        if (currentBackStackEntry != null) {
            addEntryObserver(currentBackStackEntry, ThreatRemovedResultObserver(currentBackStackEntry, this))
        }

    }

    /**
     * The entry lives longer than the fragment view. Removing the observer when the view lifecycle
     * is destroyed keeps recreated views from stacking duplicates bound to old views.
     */
    private fun addEntryObserver(entry: NavBackStackEntry, observer: DefaultLifecycleObserver) {
        entry.lifecycle.addObserver(observer)
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                entry.lifecycle.removeObserver(observer)
            }
        })
    }

    private fun updateThreats(threatList: MutableList<BaseThreat>) {

        // Updates arriving while detached are dropped, leaving `threats` unchanged.
        activity ?: return

        threats = threatList

        postScrollToSelected()
    }

    /**
     * When file threats exist, the delete-all dialog decides and the files are deleted before the
     * queue starts. Otherwise the queue starts right away on the view's lifecycle scope.
     */
    private fun resolveAllThreats() {
        val threatList = buildThreatList()
        if (threatList.fileThreats.isNotEmpty()) {
            showDeleteAllConfirmation()
        } else {
            viewLifecycleOwner.lifecycleScope.launch { prepareDeletionQueue(threatList) }
        }
    }

    /**
     * Passes `heightWidthAdjustFactor` 0.8 for the top icon. It applies a 10dp top padding to the
     * header title and the bottom padding from `getPadding` to each of the three bottom buttons.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        with(binding) {
            adjustLayoutParam(threatScreenTopIcon, heightWidthAdjustFactor = 0.8f)

            tvThreatListScreenHeaderTitle.adjustMarginAndPadding(
                 padding = ViewAdjustmentUtils.Padding.Builder().setTop(getDimension(R.dimen.dimen_10dp)).build())
            btnResolveAllThreats.adjustMarginAndPadding(
                padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build())
            btnGoToDashboard.adjustMarginAndPadding(
                padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build())
            btnThreatsResolveLater.adjustMarginAndPadding(
                padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build())
        }
    }

    /**
     * Headers whose text size the base fragment resizes.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.tvThreatListScreenHeaderTitle, R.id.tvThreatListHeaderTitle)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with `viewModel.initialize()` in `onCreate`.
        viewModel.unRegister()
    }

    override fun onResume() {
        super.onResume()
        // Drops a leading Wi-Fi threat once `wifiState` is neither 2 nor 3. For example, a state
        // of 1 on resume removes it, reports it as DELETED, publishes a "resolved" event and
        // clears the onboarding flag.
        if (threats.size > 0) {
            if ((threats[0].getCategory() == Category.WIFI) &&
                (mAppLocalStateManager.wifiState != 2 && mAppLocalStateManager.wifiState != 3)
            ) {
                if (threats[0].getCategory() == Category.WIFI) {
                    viewModel.sendThreatReportSMB(mutableListOf(threats[0]), "DELETED")
                    threats.removeAt(0)
                    val protection = if (viewModel.isFeatureEnabled(Feature.PROTECTION_SCORE)) {
                        "protection_score"
                    } else {
                        ""
                    }
                    val entryPoint = flowStateManager.flowState.category
                    AVActionAnalytics("pps_network_scan_threat_resolved",
                        "pps_network_scan_threat_resolved",
                        "network_scan",
                        entryPoint,
                        protection,
                        "manual",
                        "scan_results",
                        "success",
                        mapWifiThreatType(mAppStateManager.lastWifiThreatType),
                        "wifi",
                        mapWifiSecurity(mAppStateManager.lastWifiThreatSecurity)).publish()
                }
                // Cleared so the observers stop re-adding the Wi-Fi placeholder.
                mAppStateManager.threatRemainingOnboardScan = false

                updateThreats(threats)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Resets the analytics load timer whenever the screen stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    /**
     * User clicks events in adapter are handled in below callback
     * @param threatOperation type of operation like open, view threat info
     * @param selectedItemPosition index of selected item
     */
    @Suppress("MaxLineLength", "ComplexMethod")
    override fun threatItemClickListener(
        threatOperation: ThreatOperationType,
        evraVia: BaseThreat,
        selectedItemPosition: Int
    ) {
        // The threat and position are stored before branching, so dialogs, the queue and the later
        // scroll all refer to this item.
        val context = requireActivity()
        selectedThreat = evraVia
        this.selectedItemPosition = selectedItemPosition

        when (threatOperation) {
            ThreatOperationType.THREAT_INFO -> {
                // Passes the threat's fields to the info bottom sheet. The report time travels as
                // a long and the content type and risk as their string forms.
                val threatinfoBundle = Bundle()

                with(threatinfoBundle) {
                    putString("threatName", evraVia.getInfectedObjectName())
                    putString("threatCategory", evraVia.getThreatType().name)
                    putString("threatPackageName", evraVia.getThreatId())
                    putString("threatInfectedObjectUrl", evraVia.getInfectedObjectUrl())
                    putLong("threatReportingTime", evraVia.getRecorderTime())
                    putString("threatInfectedContentType", evraVia.getInfectedContentType().toString())
                    putString("threatRiskType", evraVia.getRiskLevel().toString())
                }

                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_threatsListFragment_to_threatInfoBottomSheet,
                    R.id.threatInfoBottomSheet,
                    threatinfoBundle
                )
            }

            ThreatOperationType.UNINSTALL_APP -> {
                // A Wi-Fi entry cannot be uninstalled, so the user goes to the Wi-Fi bottom sheet
                // instead.
                if (evraVia.getCategory() == Category.WIFI) {
                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_threatsListFragment_to_resolveWifiThreat,
                        R.id.wifiThreatBottomSheet
                    )
                } else {
                    // Apps are uninstalled straight away without a confirmation dialog. The list
                    // refreshes through `threatsStateUpdate`.
                    AVScreenCardAnalytics(screenName = "uninstall_app_popup",
                        category = "protection",
                        screenType = "popup",
                        screenDetails = "uninstall_app_popup").publish()

                    val category = evraVia.getCategory()
                    publishRemediationAnalytics("application_threat",category?.name.toString(),evraVia.getThreatId(),
                        "application", evraVia.getName(),evraVia.getRiskLevel().toString(),
                        "uninstall",evraVia.getInfectedObjectName())
                    VSMScanHandler(context).deleteAppThreat(context, evraVia)
                }
            }

            ThreatOperationType.TRUST_APP -> {
                if (evraVia.getCategory() == Category.WIFI) {
                    // Child flow asks to disconnect from the current network, with the SSID's
                    // double quotes removed. For example, "\"Home\"" becomes Home.
                    if(mAppStateManager.isChildFlow) {
                        val wifiInfo = viewModel.connectionInfo
                        val networkSSID = wifiInfo?.ssid.toString().replace("\"", "")

                        findNavController().navigate(NavigationUri.URI_DISCONNECT_WIFI.getUri(networkSSID))
                    } else {
                        // Outside child flow the Wi-Fi head entry is reported as DELETED and
                        // removed locally.
                        if (threats[0].getCategory() == Category.WIFI) {
                            viewModel.sendThreatReportSMB(mutableListOf(threats[0]),"DELETED")
                            threats.removeAt(0)
                        }
                        updateThreats(threats)
                        mAppStateManager.threatRemainingOnboardScan = false
                    }
                    val protection = if (viewModel.isFeatureEnabled(Feature.PROTECTION_SCORE)) {
                        "protection_score"
                    } else {
                        ""
                    }
                    val entryPoint = flowStateManager.flowState.category
                    // Ignoring the Wi-Fi threat is reported as "ignored", not "resolved".
                    AVActionAnalytics("pps_network_scan_threat_ignored",
                        "pps_network_scan_threat_ignored",
                        "network_scan",
                        entryPoint,
                        protection,
                        "manual",
                        "scan_results",
                        "success",
                        mapWifiThreatType(mAppStateManager.lastWifiThreatType),
                        "wifi",
                        mapWifiSecurity(mAppStateManager.lastWifiThreatSecurity)).publish()
                } else {
                    // The "trust" remediation event is published here, before the dialog. The
                    // dialog's positive listener publishes another one.
                    AVScreenCardAnalytics(screenName = "scan_trust_app_popup",
                        screenDetails = "scan_trust_app_popup").publish()

                    val category = evraVia.getCategory()
                    publishRemediationAnalytics("application_threat",category?.name.toString(),evraVia.getThreatId(),
                        "application", evraVia.getName(),evraVia.getRiskLevel().toString(),
                        "trust",evraVia.getInfectedObjectName())

                    showTrustAppConfirmation(evraVia.getInfectedObjectUrl())
                }
            }

            ThreatOperationType.DISABLE_APP -> {
                val category = evraVia.getCategory()
                publishRemediationAnalytics("application_threat",category?.name.toString(),evraVia.getThreatId(),
                    "application", evraVia.getName(),evraVia.getRiskLevel().toString(),
                    "disable",evraVia.getInfectedObjectName())
                // Quarantines the app at once, with no dialog and no loader.
                VSMScanHandler(context).quarantineAppThreat(evraVia)
            }

            ThreatOperationType.DELETE_FILE -> {
                val category = evraVia.getCategory()
                // The analytics event is sent before confirmation, so it is published even when
                // the user cancels.
                publishRemediationAnalytics("file_threat",category?.name.toString(),evraVia.getThreatId(),
                    "file", evraVia.getName(),evraVia.getRiskLevel().toString(),
                    "delete",Utils().getFileName(evraVia.getInfectedObjectName()))
                showDeleteFileConfirmation(evraVia)
            }

            ThreatOperationType.KEEP_FILE -> {
                val category = evraVia.getCategory()
                publishRemediationAnalytics("file_threat",category?.name.toString(),evraVia.getThreatId(),
                    "file", evraVia.getName(),evraVia.getRiskLevel().toString(),
                    "keep",Utils().getFileName(evraVia.getInfectedObjectName()))
                showKeepFileConfirmation(evraVia)
            }

            else -> {
                McLog.d(TAG,"Not handled branch")
            }
        }
    }

    /**
     * The "resolve later" button is hidden only under northStar. Otherwise its visibility is left
     * unchanged.
     */
    private fun showNoThreatsView() {
        binding.btnGoToDashboard.visibility = View.VISIBLE
        binding.btnResolveAllThreats.visibility = View.GONE
        if(northStarEnabled) {
            binding.btnThreatsResolveLater.visibility = View.GONE
        }
        binding.threatsList.visibility = View.GONE
        binding.tvNoThreatsText.visibility = View.VISIBLE
    }

    private fun showThreatsList() {
        binding.btnGoToDashboard.visibility = View.GONE
        binding.threatsList.visibility = View.VISIBLE
        binding.tvNoThreatsText.visibility = View.GONE
        if(northStarEnabled) {
            binding.btnThreatsResolveLater.visibility = View.VISIBLE
        }
        binding.btnResolveAllThreats.visibility = View.VISIBLE
    }

    /**
     * Result of `buildThreatList`. It holds at most one Wi-Fi threat, file threats as
     * infected-object URLs, and every other threat in list order.
     */
    data class ThreatList(
        val wifiThreat: BaseThreat?,
        val fileThreats: List<String>,
        val otherThreats: List<BaseThreat>
    )

    companion object {
        private const val TAG = "ThreatListFragment"
    }

    /**
     * `threatState` carries the risk level string: MEDIUM maps to "orange" and any other value to
     * "red". Callers pass the threat id as `threatOrigin`, which becomes `screenName`.
     */
    internal fun publishRemediationAnalytics(hitTrigger:String, threatType:String, threatOrigin:String,
                                            scannedObjectType:String, threatName: String, threatState:String,
                                            threatResolutionType: String, threatAppName: String) {
        val threatRiskLevel = if (threatState == RISK.MEDIUM.name){
            "orange"
        } else {
            "red"
        }

        AVActionAnalytics(eventId = AVAnalyticsConstants.AV_SCAN_THREAT_REMEDIATION_EVENT,
            hitAction = AVAnalyticsConstants.AV_SCAN_THREAT_REMEDIATION_EVENT,
            hitFeature = "life_cycle",
            hitCategory = "engagement",
            hitTrigger = hitTrigger,
            hitCategory1 = scannedObjectType,
            screenName = threatOrigin,
            hitLabel2 = threatType,
            hitLabel3 = threatName,
            hitLabel4 = threatState,
            hitLabel5 = threatRiskLevel,
            hitLabel6 = threatResolutionType,
            hitLabel7 = threatAppName).publish()
    }

    /**
     * Acts only when `vsm_disconnect_wifi_action` is true. The key is removed whether it was true
     * or false, so a result is handled once.
     */
    private class WifiDisconnectResultObserver(
        private val navBackStackEntry: NavBackStackEntry,
        private val threatsListFragment: ThreatsListFragment
    ) : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            if (navBackStackEntry.savedStateHandle.contains("vsm_disconnect_wifi_action")) {
                if (navBackStackEntry.savedStateHandle.get<Boolean>("vsm_disconnect_wifi_action") == true) {
                    // An empty list has no Wi-Fi entry to remove.
                    if (threatsListFragment.threats.isNotEmpty() && threatsListFragment.threats[0].getCategory() == Category.WIFI) {
                        threatsListFragment.viewModel.sendThreatReportSMB(mutableListOf(threatsListFragment.threats[0]), "DELETED")
                        threatsListFragment.threats.removeAt(0)
                    }
                    threatsListFragment.updateThreats(threatsListFragment.threats)
                    threatsListFragment.mAppStateManager.threatRemainingOnboardScan = false
                }
                navBackStackEntry.savedStateHandle.remove<Boolean>("vsm_disconnect_wifi_action")
            }
        }
    }

    /**
     * On a true `remediation_trustapp_success`, removes a leading Wi-Fi entry and refreshes the
     * list. It then leaves the screen when `onboardThreatCount` is exactly 1.
     */
    private class TrustAppResultObserver(
        private val navBackStackEntry: NavBackStackEntry,
        private val threatsListFragment: ThreatsListFragment
    ) : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            if (navBackStackEntry.savedStateHandle.contains("remediation_trustapp_success")) {
                if (navBackStackEntry.savedStateHandle.get<Boolean>("remediation_trustapp_success") == true) {
                    if (threatsListFragment.threats.isNotEmpty() && threatsListFragment.threats[0].getCategory() == Category.WIFI) {
                        threatsListFragment.viewModel.sendThreatReportSMB(mutableListOf(threatsListFragment.threats[0]), "DELETED")
                        threatsListFragment.threats.removeAt(0)
                    }
                    threatsListFragment.updateThreats(threatsListFragment.threats)
                    threatsListFragment.mAppStateManager.threatRemainingOnboardScan = false
                    if (threatsListFragment.mAppStateManager.onboardThreatCount == 1) {
                        // Under northStar the user goes home with "protected". Otherwise identity
                        // users go to personal info or the DWS intro depending on email, and
                        // others go to post-resolution.
                        if (threatsListFragment.northStarEnabled) {
                            HomeScreenNavigationHelper(threatsListFragment.mAppStateManager).navigateToHomeScreen(threatsListFragment.findNavController(), "protected")
                        } else {
                            if (threatsListFragment.viewModel.isIdentityFeatureEnabled()) {
                                if (threatsListFragment.viewModel.isPrimaryEmailAdded()) {
                                    NavigationHelper.navigate(
                                        threatsListFragment.findNavController(),
                                        R.id.action_threatsListFragment_to_personalInfoFragment,
                                        R.id.personalInfoFragment
                                    )
                                } else {
                                    threatsListFragment.findNavController().navigate(
                                        NavigationUri.URI_DWS_FEATURE_INTRO.getUri("protected")
                                    )
                                }
                            } else {
                                NavigationHelper.navigate(
                                    threatsListFragment.findNavController(),
                                    R.id.action_threatsListFragment_to_postRes,
                                    R.id.postResolutionFragment
                                )
                            }
                        }
                    }
                }
                // Removed whatever its value so the result is not processed again on the next
                // resume.
                navBackStackEntry.savedStateHandle.remove<Boolean>("remediation_trustapp_success")
            }
        }
    }

    /**
     * A true `subscription_home` sends the user home with "protected". The key is then removed.
     */
    private class SubscriptionHomeResultObserver(
        private val navBackStackEntry: NavBackStackEntry,
        private val threatsListFragment: ThreatsListFragment
    ) : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            if (navBackStackEntry.savedStateHandle.contains("subscription_home")) {
                if (navBackStackEntry.savedStateHandle.get<Boolean>("subscription_home") == true) {
                    HomeScreenNavigationHelper(threatsListFragment.mAppStateManager).navigateToHomeScreen(threatsListFragment.findNavController(), "protected")
                }
                navBackStackEntry.savedStateHandle.remove<Boolean>("subscription_home")
            }
        }
    }

    /**
     * On a true `vsm_threat_list_removed`, trusts the selected threat's URL and clears the
     * onboarding flag. It leaves the screen when `onboardThreatCount` is 0.
     */
    private class ThreatRemovedResultObserver(
        private val navBackStackEntry: NavBackStackEntry,
        private val threatsListFragment: ThreatsListFragment
    ) : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            if (navBackStackEntry.savedStateHandle.contains("vsm_threat_list_removed")) {
                if (navBackStackEntry.savedStateHandle.get<Boolean>("vsm_threat_list_removed") == true) {
                    // With no selected threat, `onResume` returns before the key is removed, so
                    // the flag is checked again on the next resume.
                    val appInfo = threatsListFragment.selectedThreat?.getInfectedObjectUrl() ?: return
                    VSMScanHandler(threatsListFragment.requireActivity()).trustAppThreat(appInfo)
                    threatsListFragment.mAppStateManager.threatRemainingOnboardScan = false
                    if (threatsListFragment.mAppStateManager.onboardThreatCount == 0) {
                        // Under northStar this always goes home. Otherwise it goes home only if
                        // all AV features are enabled, and to the handle-later screen if not.
                        if (threatsListFragment.northStarEnabled) {
                            HomeScreenNavigationHelper(threatsListFragment.mAppStateManager).navigateToHomeScreen(
                                threatsListFragment.findNavController(),
                                "DEFAULT"
                            )
                        } else {
                            if (threatsListFragment.viewModel.isAllAVFeatureEnabled()) {
                                HomeScreenNavigationHelper(threatsListFragment.mAppStateManager).navigateToHomeScreen(threatsListFragment.findNavController(), "DEFAULT")
                            } else {
                                NavigationHelper.navigate(
                                    threatsListFragment.findNavController(),
                                    R.id.action_threatsListFragment_to_handleThreatsLaterFragment,
                                    R.id.handleThreatsLaterFragment
                                )
                            }
                        }
                    }
                }
                navBackStackEntry.savedStateHandle.remove<Boolean>("vsm_threat_list_removed")
            }
        }
    }
}
