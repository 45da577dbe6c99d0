/*
 * Drives the screen that runs a manual scan and shows its progress and result. onCreate reads the
 * trigger type from the arguments and prepares the activity-scoped view model. onCreateView builds
 * the binding and the subscription helper, then initialize() starts observing scan reports. Each
 * accepted report is routed by its state to a handler that passes the UI work to ScanDetailBinder.
 * The first IDLE report starts the scan, once only. The ONBOARDING trigger changes the toolbar,
 * the back handling and what happens on cancel.
 */
package com.zenrivio.vsm.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.navigation.UpsellNavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.util.SubscriptionUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.analytics.AVScreenAnalytics
import com.zenrivio.vsm.fw.scan.VSMScanMode
import com.zenrivio.vsm.fw.scan.VSMSubscriptionHelper
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.databinding.VsmMainScanFragmentBinding
import com.zenrivio.vsm.ui.databinding.VsmScanProgressStateUiBinding
import com.zenrivio.vsm.ui.listeners.OnNegativeClickListener
import com.zenrivio.vsm.ui.listeners.OnPositiveClickListener
import com.zenrivio.vsm.ui.model.VSMScanTriggerType
import com.zenrivio.vsm.ui.scan.ConfirmationDialogHandler
import com.zenrivio.vsm.ui.utils.Utils
import com.zenrivio.vsm.ui.utils.VSMConstants
import com.zenrivio.vsm.ui.viewmodel.MainScanViewItems
import com.zenrivio.vsm.ui.viewmodel.ScanDetailBinder
import com.zenrivio.vsm.ui.viewmodel.VSMMainScanViewModel
import com.zenrivio.vsm.ui.vsm.State
import com.zenrivio.vsm.ui.vsm.VSMReport
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class VSMMainScanFragment : BaseFragment() {
    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mConfigManager: ConfigManager

    @Inject
    lateinit var mSubscription: Subscription

    @Inject
    internal lateinit var mFeatureManager: FeatureManager

    @Inject
    internal lateinit var mLedgerManager: LedgerManager

    @Inject
    lateinit var mProductSettings: ProductSettings

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    /**
     * Taken from the activity's ViewModelProvider, so it outlives this fragment's view. It can be
     * shared with other fragments that ask the same activity for VSMMainScanViewModel.
     */
    private lateinit var mViewModel: VSMMainScanViewModel
    private lateinit var mScanDetailBinder: ScanDetailBinder
    private lateinit var mBinding: VsmMainScanFragmentBinding
    /**
     * Latest accepted report. It is assigned only inside the report observer and read by the
     * onboarding back-press callback to decide whether a scan is running.
     */
    private lateinit var mVSMReport: VSMReport
    /**
     * Last report that passed the discard check. It is compared against each new report so an IDLE
     * that follows a finished scan can be dropped.
     */
    private var previousReport: VSMReport? = null
    private lateinit var mVSMSubscriptionHelper: VSMSubscriptionHelper
    /**
     * Threat count from the last COMPLETED or CANCELLED report. A value above 0 sends the See
     * Results button to the threats list instead of the post-scan navigation.
     */
    private var threatCount: Int = 0
    private var storagePermissionProvided = false
    /**
     * Set true in onCreate and cleared by the first startScanIfNeeded call, whichever branch that
     * call takes. Later IDLE reports therefore never start a second scan for this fragment
     * instance.
     */
    private var scanNotStarted: Boolean = false
    /**
     * Stays SERVICECARD when the fragment has no arguments.
     */
    private var scanTriggerType = VSMScanTriggerType.SERVICECARD

    /**
     * Both positive dialog listeners cancel the app scan through the view model. The two negative
     * listeners only close the dialog, and the second one also logs.
     */
    private val stopScanPositiveListener = object : OnPositiveClickListener {
        override fun positiveClickListener() {
            McLog.d(TAG, "stopScanPositiveClickListener ")
            mViewModel.cancelVSMAppScan()
        }
    }

    private val continueScanNegativeClickListener = object : OnNegativeClickListener {
        override fun negativeClickListener() {}
    }

    private val stopInAppScanPositiveListener = object : OnPositiveClickListener {
        override fun positiveClickListener() {
            McLog.d(TAG, "stopInAppScanPositiveClickListener ")
            mViewModel.cancelVSMAppScan()
        }
    }

    private val scanNowInAppScanNegativeClickListener = object : OnNegativeClickListener {
        override fun negativeClickListener() {
            McLog.d(TAG, "scanNowInAppScanNegativeClickListener ")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Injection must run before this line, because mViewModelFactory is a lateinit filled by
        // AndroidSupportInjection.
        mViewModel = ViewModelProvider(requireActivity(), mViewModelFactory).get(VSMMainScanViewModel::class.java)
        arguments?.let {
            // A missing key becomes an empty string before VSMScanTriggerType.getTriggerType maps
            // it.
            val triggerType = it.getString("vsmScanTriggerType", "") ?: ""
            scanTriggerType = VSMScanTriggerType.getTriggerType(triggerType)
            storagePermissionProvided = it.getBoolean("storeagePermissionProvided", false)
        }

        McLog.d(TAG, "vsmScanTriggerType:$scanTriggerType, StartedAfterStoragePermission:$storagePermissionProvided")
        // The view model is initialized with false only for the ONBOARDING trigger, and with true
        // for every other trigger.
        mViewModel.initialize(VSMScanTriggerType.ONBOARDING != scanTriggerType)
        // onCreate runs once per fragment instance, so a recreated view does not re-arm the scan
        // start.
        scanNotStarted = true

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = VsmMainScanFragmentBinding.inflate(inflater)
        // Published on every view creation, including when the view is recreated after returning
        // to this fragment.
        AVScreenAnalytics("scan_in_progress", screenDetails = "scan_in_progress").publish()
        // Must be built before initialize(), because a report delivered to the observer can reach
        // startScanIfNeeded, which reads this helper.
        mVSMSubscriptionHelper = VSMSubscriptionHelper(requireContext(), mFeatureManager, mAppStateManager)
        initialize()
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleanup happens in onDestroy rather than onDestroyView, because the activity-scoped view
        // model still exists after the view is gone.
        mViewModel.cleanup()
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    /**
     * Chooses which scans to request from the trigger type. Example: SERVICECARD with storage
     * permission granted, file scan enabled and app scan disabled calls startAVScan(true, false,
     * SERVICECARD). ONBOARDING only considers the app scan, so fileScan stays false. Any other
     * trigger, such as NOTIFICATIONS, leaves both flags false and pops the back stack.
     */
    private fun startScanIfNeeded() {
        if (!scanNotStarted) {
            McLog.d(TAG, "Already started the scan")
            return
        }
        var appScan = false
        var fileScan = false
        when (scanTriggerType) {
            VSMScanTriggerType.ONBOARDING -> appScan = mVSMSubscriptionHelper.isAppScanEnabled(VSMScanMode.MANUAL)
            VSMScanTriggerType.SERVICECARD, VSMScanTriggerType.DASHBOARD_FILE_SCAN_NOT_DONE -> {
                fileScan = mPermissionUtils.isStoragePermissionGranted() && mVSMSubscriptionHelper.isFileScanEnabled(VSMScanMode.MANUAL)
                appScan = mVSMSubscriptionHelper.isAppScanEnabled(VSMScanMode.MANUAL)
            }
            else -> {}
        }
        // When neither scan type is allowed, the screen closes instead of showing an idle scan.
        if (fileScan || appScan) mViewModel.startAVScan(fileScan, appScan, scanTriggerType) else findNavController().popBackStack()
        scanNotStarted = false
    }

    private fun initialize() {
        VSMConstants.isNavigateFromScanScreen = true
        // Bound to viewLifecycleOwner, so the observer is removed with the view and attached again
        // if onCreateView runs again.
        mViewModel.getVsmReportStateChange().observe(viewLifecycleOwner) { report ->
            var discardReport = false
            previousReport?.let {
                // An IDLE report that arrives after a CANCELLED, COMPLETED or FAILED one is
                // dropped, so the result UI is not replaced by idle UI. Example: previous
                // COMPLETED, incoming IDLE leads to a discard. previousReport stays COMPLETED, so
                // further IDLE reports are also dropped until a non-IDLE one arrives. A null
                // vsmProgress on either report never causes a discard.
                if (State.CANCELLED == it.vsmProgress?.overallState || State.COMPLETED == it.vsmProgress?.overallState || State.FAILED == it.vsmProgress?.overallState) {
                    if (State.IDLE == report.vsmProgress?.overallState) {
                        discardReport = true
                        McLog.d(TAG, "Scan is in completion state so discarding the report")
                    }
                }
            }
            if (discardReport) return@observe
            previousReport = report
            mVSMReport = report
            handleReport(report)
        }
        mBinding.btnSeeResults.setOnClickListener {
            // threatCount is only set by handleCompletedState. Before any scan finishes it is 0,
            // so the button takes the post-scan navigation.
            if (threatCount > 0) navigateToThreatsList() else navigateAfterScan()
        }
        mBinding.btnStopScan.setOnClickListener {
            showLetsScanLaterDialog()
        }
        mBinding.threatsListCardInclude.threatListStatusCardContainer.setOnClickListener { navigateToThreatsList() }
        val viewItems = MainScanViewItems(mBinding)
        // The label depends on the subscription level at view creation and is not refreshed later.
        viewItems.mBtnVsmSubscriptionPrimaryAction.text = getSubscriptionButtonText()
        viewItems.mBtnVsmSubscriptionPrimaryAction.setOnClickListener {
            UpsellNavigationHelper.navigateToPurchaseWithPartnerCheck(
                findNavController(),
                mLedgerManager,
                mConfigManager,
                "avscan_manual"
            )
        }
        viewItems.mBtnVsmSubscriptionSecondaryAction.setOnClickListener {
            val builder = NavOptions.Builder()
                .setPopUpTo(R.id.vsm_ui_nav_graph, true, false)
            HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
                findNavController(),
                "DEFAULT",
                builder.build()
            )
        }
        // The storage-permission result and isDWSFlowCompleted are read once here and passed in as
        // values. Changes after view creation do not reach the binder.
        mScanDetailBinder =
            ScanDetailBinder(requireActivity(), mBinding, scanTriggerType, mPermissionUtils.isStoragePermissionGranted(), mViewModel.isDWSFlowCompleted(), viewItems, mVSMSubscriptionHelper)
        // The last-scan time row appears only after a first scan has been recorded by
        // handleCompletedState.
        if (mViewModel.isFirstTimeScanDoneStatus()) {
            mBinding.threatsListCardInclude.tvScanTime.visibility = View.VISIBLE
            val string =
                activity?.resources?.getString(R.string.last_scan_text) + Utils().getLastScanTime(requireActivity(), mViewModel.getLastScanTime())
            mBinding.threatsListCardInclude.tvScanTime.text = string
        }
        setupProgressState(mBinding.scanProgressContainer)
    }

    /**
     * TRY_FOR_FREE and LEAVE_BEHIND_USER users see "try for free" unless their subscription has
     * expired, in which case they see "upgrade". Every other level sees "upgrade".
     */
    private fun getSubscriptionButtonText(): String {
        val subscriptionLevel = SubscriptionUtils.getSubscriptionLevel(
            mSubscription,
            mProductSettings
        )
        val resource = when (subscriptionLevel) {
            SubscriptionUtils.SubscriptionLevel.TRY_FOR_FREE,
            SubscriptionUtils.SubscriptionLevel.LEAVE_BEHIND_USER -> if (mSubscription.isSubscriptionExpired()) com.android.mcafee.framework.R.string.upgrade else com.android.mcafee.framework.R.string.try_for_free
            else -> com.android.mcafee.framework.R.string.upgrade
        }
        return resources.getString(resource)
    }

    private fun navigateAfterScan() {
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.vsm_ui_nav_graph, true, false).build()
        // The feature intro is shown only when the identity feature is on and no primary email
        // exists. Otherwise the user goes home. Both routes pop the VSM graph.
        if (mViewModel.isIdentityFeatureEnabled()) {
            if (!mViewModel.isPrimaryEmailAdded()) {
                findNavController().navigate(
                    NavigationUri.URI_DWS_FEATURE_INTRO.getUri("DEFAULT"),
                    navOptions
                )
                return
            }
        }
        HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(findNavController(), "DEFAULT", navOptions)
    }

    private fun navigateToThreatsList() {
        val bundle = Bundle()
        // The trigger type is forwarded so the threats list knows where the scan was started from.
        bundle.putString("vsmScanTriggerType", scanTriggerType.toString())
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_vsmMainScanFragment_to_threatsListFragment,
            R.id.threatsListFragment,
            bundle
        )
    }

    private fun handleReport(report: VSMReport) {
        // The overall progress state is used first. scanReport.state is used only when vsmProgress
        // is null. States not listed here leave the UI unchanged.
        when (report.vsmProgress?.overallState ?: report.scanReport.state) {
            State.IDLE -> {
                handleIdleState(report)
            }

            State.PENDING, State.PROGRESS -> handleProgressState(report)
            State.COMPLETED -> {
                handleCompletedState(report, false)
            }

            State.CANCELLED -> {
                handleCompletedState(report, true)
            }

            State.FAILED -> {
                handleErrorState(report)
            }

            else -> {}
        }
    }

    private fun handleErrorState(report: VSMReport) {
        mScanDetailBinder.bindOnScanErrorState(report)
    }

    private fun handleIdleState(report: VSMReport) {
        // This must run before binding, so the first IDLE report both starts the scan and shows
        // the idle UI.
        startScanIfNeeded()
        McLog.d(TAG, "onHandleIdleState report:$report")
        mScanDetailBinder.bindOnScanIdleState(report)
    }

    private fun handleProgressState(report: VSMReport) {
        mScanDetailBinder.bindOnScanProgressState(report)
    }

    /**
     * Records threatCount even for a cancelled scan, so See Results can still open the threats
     * list. An onboarding cancel only pops the screen and skips binding. In every other case, the
     * first-scan flag and last-scan time are saved only when scanReport.state is COMPLETED, which
     * can differ from the overall state this handler was chosen by.
     */
    private fun handleCompletedState(report: VSMReport, isCancelled: Boolean) {
        McLog.d(TAG, "onHandleCompletedState report:$report -isCancelled-- $isCancelled")
        threatCount = report.scanReport.currScanThreatCount

        if (scanTriggerType == VSMScanTriggerType.ONBOARDING && isCancelled) {
            findNavController().popBackStack()
        } else {
            if (report.scanReport.state == State.COMPLETED) {
                mViewModel.setIsFirstVSMScanDone(true)
                mViewModel.setLastScanTime(System.currentTimeMillis())
            }
            // The app and file totals are read from the view model at completion time, not taken
            // from the report.
            val totalAppsCount = mViewModel.getTotalAppsCount()
            mScanDetailBinder.bindOnScanCompletedState(report, totalAppsCount, mViewModel.getTotalFileCount())
        }

        // This is keyed on scanReport.state rather than isCancelled, so the reset follows the scan
        // report even when the overall progress state chose a different branch.
        if (scanTriggerType == VSMScanTriggerType.ONBOARDING && report.scanReport.state == State.CANCELLED) {
            mViewModel.resetScanState()
            McLog.d(
                TAG,
                "onHandleCompletedState New Scan State:" + report.scanReport.state
            )
        }
        // The scan_complete event is published for COMPLETED dispatches and never for CANCELLED
        // ones.
        if (!isCancelled) {
            AVScreenAnalytics("scan_complete", screenDetails = "scan_complete").publish()
        }
    }

    /**
     * ONBOARDING hides the toolbar and always shows the apps title. SERVICECARD,
     * DASHBOARD_FILE_SCAN_NOT_DONE and NOTIFICATIONS show the toolbar, with a title that depends
     * on storage permission. Any other trigger sets no title.
     */
    private fun setupProgressState(scanProgressContainer: VsmScanProgressStateUiBinding) {
        when (scanTriggerType) {
            VSMScanTriggerType.ONBOARDING -> {
                mBinding.toolbar.root.visibility = View.GONE
                // The callback is tied to viewLifecycleOwner, so it is removed together with the
                // view and not stacked up on recreation.
                requireActivity().onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            // While the view model reports a scan or definition work in progress,
                            // back asks for confirmation before cancelling. Otherwise it simply
                            // leaves the screen.
                            if (mViewModel.isVSMDatOrScanInProgress(mVSMReport)) {
                                showStopScanDialog()
                            } else {
                                findNavController().popBackStack()
                            }
                        }
                    })
                scanProgressContainer.scanTitleName.text = getString(R.string.deep_scan_apps_text)
                scanProgressContainer.scanTitleName.visibility = View.VISIBLE
            }
            VSMScanTriggerType.SERVICECARD, VSMScanTriggerType.DASHBOARD_FILE_SCAN_NOT_DONE -> {
                setupScanTitle(scanProgressContainer)
            }
            VSMScanTriggerType.NOTIFICATIONS -> {
                setupScanTitle(scanProgressContainer)
            }
            else -> {}
        }
    }

    private fun setupScanTitle(scanProgressContainer: VsmScanProgressStateUiBinding) {
        setupToolbar()
        val progressTitle =
            getString(if (mPermissionUtils.isStoragePermissionGranted()) R.string.deep_scan_files_text else R.string.deep_scan_apps_text)
        scanProgressContainer.scanTitleName.text = progressTitle
        scanProgressContainer.scanTitleName.visibility = View.VISIBLE
    }

    private fun setupToolbar() {
        val toolbar = mBinding.toolbar.root
        toolbar.visibility = View.VISIBLE
        val toolbarTitle = mBinding.toolbar.toolbarTitle
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(getString(R.string.go_back))
        toolbarTitle.text = getString(R.string.vsm_scan_screen_title)
        // The toolbar back arrow pops directly with no confirmation, unlike the onboarding back
        // handler.
        toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
    }

    /**
     * Reached only from the onboarding back press. Confirming cancels the app scan, and declining
     * does nothing.
     */
    private fun showStopScanDialog() {
        val confirmationDialogHandler = ConfirmationDialogHandler(
            requireActivity(),
            stopScanPositiveListener,
            continueScanNegativeClickListener
        )
        confirmationDialogHandler.showDialog(
            resources.getString(R.string.vsm_stop_scan_confirm_title),
            resources.getString(R.string.vsm_stop_scan_confirm_desc),
            resources.getString(R.string.vsm_stop_scan_confirm_positive_text),
            resources.getString(R.string.vsm_stop_scan_confirm_negative_text)
        )
    }

    /**
     * Opened by the Stop Scan button. Confirming cancels the app scan, and declining only logs.
     */
    private fun showLetsScanLaterDialog() {
        val confirmationDialogHandler = ConfirmationDialogHandler(
            requireActivity(),
            stopInAppScanPositiveListener,
            scanNowInAppScanNegativeClickListener
        )
        confirmationDialogHandler.showDialog(
            resources.getString(R.string.vsm_lets_scan_later_title_text),
            resources.getString(R.string.vsm_lets_scan_later_desc_text),
            resources.getString(R.string.stop_scan_dialog_positve_text),
            resources.getString(R.string.stop_scan_dialog_negative_text)
        )
    }

    /**
     * Returns the scan percentage view id as the only entry in this list, which is handed to the
     * base fragment.
     */
    override fun getExcludedListFromResizeTextViewSize(): List<Int> {
        return listOf(R.id.scanPercentage)
    }

    companion object {
        private const val TAG = "VSMMainScanFragment"
    }
}
