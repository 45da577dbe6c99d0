/*
 * Drives a landing screen for starting a device scan. It inflates a view binding, caches its child
 * views, and fills a status card, a schedule card and a start button from a ThreatListViewModel
 * shared at activity scope. onCreate injects dependencies and initializes that view model before
 * any view exists. onViewCreated sizes the button text, then setupToolbar and setupViews wire
 * clicks and an observer. Starting a scan passes through the manual-scan check, then storage
 * permission, then notification permission; a missing storage permission opens a dialog whose two
 * listeners pick the next screen.
 */
package com.zenrivio.vsm.ui.fragments

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.android.mcafee.common.utils.FlowType
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.TextView
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.analytics.AVScreenAnalytics
import com.zenrivio.vsm.analytics.ScanAnalyticsUtils
import com.zenrivio.vsm.fw.scan.VSMSubscriptionHelper
import com.zenrivio.vsm.fw.scan.model.BaseThreat
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.databinding.VsmInappLandingFragmentBinding
import com.zenrivio.vsm.ui.listeners.OnNegativeClickListener
import com.zenrivio.vsm.ui.listeners.OnPositiveClickListener
import com.zenrivio.vsm.ui.model.VSMScanTriggerType
import com.zenrivio.vsm.ui.scan.ConfirmationDialogHandler
import com.zenrivio.vsm.ui.storage.VSMModuleStateManagerImpl
import com.zenrivio.vsm.ui.utils.Utils
import com.zenrivio.vsm.ui.utils.VSMConstants
import com.zenrivio.vsm.ui.viewmodel.ThreatListViewModel

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * Fragment for in-app VSM landing screen
 */
class VSMInAppLandingFragment : BaseFragment() {
    /**
     * Cached child views, assigned only in onCreateView; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var startScanView: TextView
    private lateinit var threatListStatusCardContainer: ViewGroup
    private lateinit var tvScanTime: TextView
    private lateinit var tvScheduleScanTime: TextView
    private lateinit var imgThreatStatusIcon: ImageView
    private lateinit var scheduleScanCard: ViewGroup
    private lateinit var tvHowDoesScanWork: TextView
    /**
     * Set in onCreateView; setupToolbar and adjustViewForChromeOS also reach views through it.
     */
    private lateinit var binding: VsmInappLandingFragmentBinding
    /**
     * Created in setupViews, so onStartScanClicked can only run after the view has been set up.
     */
    private lateinit var subscriptionHelper: VSMSubscriptionHelper
    /**
     * Obtained with the activity as owner, so the same instance is shared with other fragments of
     * that activity and outlives this fragment.
     */
    private lateinit var viewModel: ThreatListViewModel

    /**
     * Filled by AndroidSupportInjection.inject in onCreate, which must run before the factory
     * below is used to build the view model.
     */
    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var mFeatureManager: FeatureManager

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    /**
     * Positive action of the storage permission dialog: opens the storage permission setup screen.
     * The isAdded guard stops the navigation when the callback arrives after the fragment has left
     * its activity.
     */
    private val positiveListener: OnPositiveClickListener =
        object : OnPositiveClickListener {
            override fun positiveClickListener() {
                McLog.d("VSMInAppLandingFragment", "setupPermissionPositiveClickListener ")
                if (!isAdded) {
                    return
                }
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_vsmInAppLandingFragment_to_storagePermissionSetupFragment,
                    R.id.storagePermissionSetupFragment,
                )
            }
        }

    /**
     * Negative action of the storage dialog, following the same steps as the permission-granted
     * branch of onStartScanClicked. When checkForNotificationPermission returns true, the
     * notification permission screen opens instead of the scan.
     */
    private val negativeListener: OnNegativeClickListener =
        object : OnNegativeClickListener {
            override fun negativeClickListener() {
                McLog.d("VSMInAppLandingFragment", "scanAppsNowNegativeClickListener ")
                if (!isAdded)
                    return
                if (mPermissionUtils.checkForNotificationPermission(requireContext())) {
                    findNavController()
                        .navigate(NavigationUri.NOTIFICATION_PERMISSION_FRAGMENT.getUri(FlowType.AV.name))
                } else {
                    //analytics trigger type
                    ScanAnalyticsUtils.triggerType = "in_app_deep_scan"
                    // The scan screen gets the trigger type as the enum's string form under the
                    // key vsmScanTriggerType, so the receiver must read that exact key.
                    val bundle = Bundle()
                    bundle.putString(
                        "vsmScanTriggerType",
                        VSMScanTriggerType.SERVICECARD.toString()
                    )
                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_vsmInAppLandingFragment_to_vsmMainScanFragment,
                        R.id.vsmMainScanFragment,
                        bundle
                    )
                }
            }
        }

    /**
     * Runs each time the view is built, including when returning from the back stack, so the
     * analytics event is published again each time. It also caches the views that the other
     * methods use.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View { // Inflate the layout for this fragment
        binding = VsmInappLandingFragmentBinding.inflate(inflater)
        AVScreenAnalytics(
            "threat_list_scanned",
            "",
            "protection",
            "",
            "screen",
            "threat_list_scanned",
        ).publish()
        startScanView = binding.startScanView
        threatListStatusCardContainer =
            binding.threatsListStatusInclude.threatListStatusCardContainer
        tvScanTime = binding.threatsListStatusInclude.tvScanTime
        tvScheduleScanTime = binding.scheduleScanCardInclude.tvScheduleScanTime
        imgThreatStatusIcon = binding.threatsListStatusInclude.imgThreatStatusIcon
        scheduleScanCard = binding.scheduleScanCardInclude.scheduleScanCard
        tvHowDoesScanWork = binding.tvHowDoesScanWork
        return binding.root
    }

    /**
     * The button's text size is computed from its text length and applied in pixels before super
     * runs. The same view is listed by getExcludedListFromResizeTextViewSize.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val utils = Utils()
        val currentHeightOfView =
            utils.getScanShieldStatusTextSize(
                requireActivity(),
                startScanView.text.length,
            )
        startScanView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentHeightOfView.toFloat())
        super.onViewCreated(view, savedInstanceState)
        // The flag is cleared in onCreate, so it is only true here when it was set after this
        // instance was created. This happens when the view is rebuilt without onCreate, as on
        // return from the back stack. Toolbar and view setup still run after the pop.
        if (VSMConstants.isNavigateFromScanScreen) {
            findNavController().popBackStack()
        }
        setupToolbar()
        setupViews()
    }

    /**
     * Injection must come before the view model is built, because the factory is an injected
     * field. Each initialize call here pairs with unRegister in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity(), mViewModelFactory)[ThreatListViewModel::class.java]
        viewModel.initialize()

        /** Reset navigate to VSMInAppLandingFragment screen from VSMScanningFragment
         */
        VSMConstants.isNavigateFromScanScreen = false
    }

    /**
     * The view model is activity-scoped and outlives this fragment, so this fragment's
     * registration is released here.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.unRegister()
    }

    /**
     * Resets the screen load start time whenever the screen stops being visible.
     */
    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    /**
     * subscriptionHelper is built first because the start button handler needs it. The status and
     * schedule texts are read once here. Only the threat icon follows later list changes, through
     * an observer tied to viewLifecycleOwner, so it stops with the view and is added again for a
     * new view.
     */
    private fun setupViews() {
        subscriptionHelper = VSMSubscriptionHelper(requireContext(), mFeatureManager, mAppStateManager)
        updateScanStatusCard()
        updateScheduleScanText()
        viewModel.threatsStateChange.observe(viewLifecycleOwner) {
            postThreatStatusUpdate(it)
            McLog.d("VSMInAppLandingFragment", "ThreatList report size:" + it.size)
        }
        threatListStatusCardContainer.setOnClickListener {
            openThreatsList(it)
        }
        scheduleScanCard.setOnClickListener {
            openScheduleSettings(it)
        }
        if (viewModel.isAVAutoFeatureEnabled) {
            scheduleScanCard.visibility = View.VISIBLE
        } else {
            scheduleScanCard.visibility = View.GONE
        }
        tvHowDoesScanWork.setOnClickListener {
            openLearnMore(it)
        }
        startScanView.setOnClickListener {
            onStartScanClicked(it)
        }
    }

    /**
     * Opens the threat list, passing the same SERVICECARD trigger type that the scan screen
     * receives.
     */
    private fun openThreatsList(view: View) {
        val bundle = Bundle()
        bundle.putString("vsmScanTriggerType", VSMScanTriggerType.SERVICECARD.toString())
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_vsmInAppLandingFragment_to_threatsListFragment,
            R.id.threatsListFragment,
            bundle,
        )
    }

    /**
     * Opens the scan settings screen through a graph action, with a trigger-type bundle.
     */
    private fun openScheduleSettings(view: View) {
        val bundle = Bundle()
        bundle.putString("vsmScanTriggerType", VSMScanTriggerType.SERVICECARD.toString())
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_vsmInAppLandingFragment_to_vsmSettingFragment,
            R.id.vsmSettingFragment,
            bundle,
        )
    }

    /**
     * Tells the learn-more screen that it was opened from the in-app service card.
     */
    private fun openLearnMore(view: View) {
        val isFromInAppServiceCard = true
        val bundle = Bundle()
        bundle.putBoolean("isFromInAppServiceCard", isFromInAppServiceCard)
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_vsmInAppLandingFragment_to_vsmScanLearnMoreInfoFragment,
            R.id.vsmScanLearnMoreInfoFragment,
            bundle,
        )
    }

    /**
     * triggerType is set before the manual-scan check, so it is changed even when the method
     * returns early. Order of checks: manual scan enabled, storage permission granted, then
     * notification permission.
     */
    private fun onStartScanClicked(view: View) {
        ScanAnalyticsUtils.triggerType = "in_app_deep_scan"
        if (!subscriptionHelper.isManualScanEnabled()) {
            McLog.d("VSMInAppLandingFragment", "Manual Scan is disabled")
            return
        }

        if (mPermissionUtils.isStoragePermissionGranted()) {
            if (mPermissionUtils.checkForNotificationPermission(requireContext())) {
                findNavController()
                    .navigate(NavigationUri.NOTIFICATION_PERMISSION_FRAGMENT.getUri(FlowType.AV.name))
            } else {
                //analytics trigger type
                ScanAnalyticsUtils.triggerType = "in_app_deep_scan"
                val bundle = Bundle()
                bundle.putString(
                    "vsmScanTriggerType",
                    VSMScanTriggerType.SERVICECARD.toString(),
                )
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_vsmInAppLandingFragment_to_vsmMainScanFragment,
                    R.id.vsmMainScanFragment,
                    bundle,
                )
            }
        } else {
            showStoragePermissionDialog()
        }
    }

    /**
     * Picks one of three states. If the first scan is done, the card shows the last-scan label
     * followed by the formatted last scan time. Otherwise, when onboarding is over and the count
     * is positive, it shows a plural count; for example, a count of 3 is used both to pick the
     * plural form and as its format argument. Otherwise the card is hidden.
     */
    private fun updateScanStatusCard() {
        if (viewModel.isFirstTimeScanDoneStatus) {
            threatListStatusCardContainer.visibility = View.VISIBLE
            tvScanTime.visibility = View.VISIBLE
            var scanTime = activity?.resources?.getString(R.string.last_scan_text)
            scanTime += Utils().getLastScanTime(requireActivity(), viewModel.getLastScanTime())
            tvScanTime.text = scanTime
        } else if (viewModel.isOnBoardingOver && viewModel.totalEvraViaCount > 0) {
            threatListStatusCardContainer.visibility = View.VISIBLE
            val totalThreatCount = viewModel.totalEvraViaCount
            tvScanTime.visibility = View.VISIBLE
            val threatStatusString =
                activity?.resources?.getQuantityString(
                    R.plurals.vsm_services_threats_count,
                    totalThreatCount,
                    totalThreatCount,
                )
            tvScanTime.text = threatStatusString
        } else {
            threatListStatusCardContainer.visibility = View.GONE
        }
    }

    /**
     * On API level 30 (R) and above, a different title, description and positive text are shown;
     * both branches share the negative text and the same listeners.
     */
    private fun showStoragePermissionDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ConfirmationDialogHandler(
                requireActivity(),
                positiveListener,
                negativeListener,
            ).showDialog(
                resources.getString(R.string.vsm_storage_we_need_your_permission),
                resources.getString(R.string.vsm_storage_need_permission_desc),
                resources.getString(R.string.vsm_storage_need_permission_positivie_text),
                resources.getString(R.string.vsm_storage_permission_negative_text),
            )
        } else {
            ConfirmationDialogHandler(
                requireActivity(),
                positiveListener,
                negativeListener,
            ).showDialog(
                resources.getString(R.string.vsm_storage_permission_title_text),
                resources.getString(R.string.vsm_storage_permission_desc_text),
                resources.getString(R.string.vsm_storage_permission_positive_text),
                resources.getString(R.string.vsm_storage_permission_negative_text),
            )
        }
    }

    /**
     * The toolbar title and settings icon are looked up by id from the root view and used without
     * null checks, so both ids must exist in the inflated layout.
     */
    private fun setupToolbar() {
        val toolbar = binding.toolbar.root
        toolbar.visibility = View.VISIBLE
        val toolbarTitle = binding.root.findViewById<TextView>(R.id.toolbarTitle)

        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(getString(R.string.go_back))
        toolbarTitle.text = getString(R.string.vsm_inapp_scan_screen_title)
        toolbar.setNavigationOnClickListener {
            navigateBack(it)
        }

        val imgSetting = binding.root.findViewById<ImageView>(R.id.img_setting_icon)
        imgSetting.contentDescription =
            getString(R.string.vsm_inapp_scan_settings_icon_title)
        imgSetting.visibility = View.VISIBLE
        imgSetting.setOnClickListener {
            openSettings(it)
        }
    }

    /**
     * Pops this screen off the navigation back stack.
     */
    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }

    /**
     * Navigates by URI rather than by graph action, so no trigger-type bundle is passed, unlike
     * openScheduleSettings.
     */
    private fun openSettings(view: View) {
        findNavController().navigate(NavigationUri.URI_VSM_SETTING_FRAGMENT.getUri())
    }

    /**
     * The description resource carries a format placeholder that takes the schedule time text;
     * String.format uses the default locale.
     */
    private fun updateScheduleScanText() {
        val scheduleScanDesc = getString(R.string.vsm_schedule_scan_setting_desc)
        val scheduleScanText = String.format(scheduleScanDesc, buildScheduleScanTimeText())
        tvScheduleScanTime.text = scheduleScanText
    }

    /**
     * A stored value of -1 is replaced with 0 before formatting; any other stored value, for
     * example 5000, is passed to getScanScheduleTime unchanged.
     */
    private fun buildScheduleScanTimeText(): String {
        val stateManager = VSMModuleStateManagerImpl(requireContext())
        val storedScheduleTime = stateManager.getScheduleScanTime()
        val scheduleTime =
            if (storedScheduleTime == -1L) {
                0L
            } else {
                storedScheduleTime
            }
        return Utils().getScanScheduleTime(scheduleTime)
    }

    /**
     * Returns at once when the fragment has no activity; otherwise it runs the icon update on the
     * UI thread, which runs immediately when called from that thread.
     */
    private fun postThreatStatusUpdate(vsmThreatsAdapter: List<BaseThreat>) {
        if (activity == null) return
        activity?.runOnUiThread {
            updateThreatStatusIcon(vsmThreatsAdapter)
        }
    }

    /**
     * Any non-empty list shows the threat icon; an empty list shows the no-threat icon.
     */
    private fun updateThreatStatusIcon(vsmThreatsAdapter: List<BaseThreat>) {
        val listSize = vsmThreatsAdapter.size
        if (listSize > 0) {
            imgThreatStatusIcon.setImageResource(R.drawable.ic_inapp_threat_status_card_icon)
        } else {
            imgThreatStatusIcon.setImageResource(R.drawable.ic_inapp_no_threat_status_card_icon)
        }
    }

    // Adjusts the layout to support ChromeOS.
    override fun adjustViewForChromeOS() {
        // The title margin comes from a dimen resource, and the schedule card gets zero margin
        // plus the base class's bottom padding, both applied after super.
        super.adjustViewForChromeOS()
        // Adjust the title margin (ChromeOS)
        val title = binding.title
        adjustMarginAndPadding(title, R.dimen.dimen_10dp)

        // Add bottom padding to the schedule scan card (ChromeOS)
        adjustMarginAndPadding(
            scheduleScanCard,
            0,
            getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)
        )
    }

    /**
     * Returns the start button's id for the base class's resize logic; onViewCreated sizes that
     * button itself.
     */
    override fun getExcludedListFromResizeTextViewSize(): List<Int> {
        return listOf(R.id.startScanView)
    }

    /**
     * Marks the title as the header view for the base class's text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.title)
    }

    companion object
}
