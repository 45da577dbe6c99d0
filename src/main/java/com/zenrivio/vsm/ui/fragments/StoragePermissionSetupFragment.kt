/*
 * Walks the user through granting the storage access that file scanning needs, then moves on once
 * access is in place. On Android 11 (R) and later it opens the system all-files-access page and
 * checks `Environment.isExternalStorageManager()` in `onResume`. On older versions it asks for
 * runtime permissions with request code 1007; after a lasting denial it opens the app details
 * settings page instead. The flags `shownManageAllFilesSettingsPage` and
 * `openedAppDetailsSettings` are set just before leaving for a settings screen, so `onResume` can
 * tell a return from settings apart from an ordinary resume. The shared deny dialog either records
 * a denial and leaves, or sends the user back to settings.
 */
package com.zenrivio.vsm.ui.fragments

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.android.mcafee.common.event.EventUpdateVSMAutoConfiguration
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.analytics.AVScreenAnalytics
import com.zenrivio.vsm.analytics.AVScreenCardAnalytics
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.analytics.ChildOnboardingScanAnalytics
import com.zenrivio.vsm.ui.databinding.StoragePermissionSetupFragmentBinding
import com.zenrivio.vsm.ui.events.AvConfigureSmbStateEvent
import com.zenrivio.vsm.ui.listeners.OnNegativeClickListener
import com.zenrivio.vsm.ui.listeners.OnPositiveClickListener
import com.zenrivio.vsm.ui.model.VSMScanTriggerType
import com.zenrivio.vsm.ui.scan.ConfirmationDialogHandler
import com.zenrivio.vsm.ui.storage.VSMModuleStateManagerImpl
import com.zenrivio.vsm.ui.utils.VSMConstants

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * Needs dependency injection in `onCreate` before any injected field is used, and the binding from
 * `onCreateView` before `onViewCreated` wires the click listeners.
 */
class StoragePermissionSetupFragment : BaseFragment() {

    /**
     * Assigned in `onCreateView`; `setupClickListeners` and `adjustViewForChromeOS` dereference
     * it, so they must only run after the view is created.
     */
    private lateinit var mBinding: StoragePermissionSetupFragmentBinding

    /**
     * Expanded state of the four "learn more" sections, flipped by their container click handlers;
     * these are not saved, so every section starts collapsed after recreation.
     */
    private var accessYourStorageExpanded: Boolean = false
    private var whatDoMyDataExpanded: Boolean = false
    private var drainMyBatteryExpanded: Boolean = false
    private var affectPerformanceExpanded: Boolean = false
    /**
     * Set only on pre-R devices right before the app details screen opens; `onResume` clears it
     * and re-checks the permission.
     */
    private var openedAppDetailsSettings: Boolean = false
    /**
     * Set on R and later before launching the all-files-access page; it is saved in
     * `onSaveInstanceState` and restored in `onViewCreated`, which runs before `onResume`, so a
     * recreated fragment still knows the user went to settings.
     */
    private var shownManageAllFilesSettingsPage = false

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Stays SERVICECARD unless `onCreate` finds a "vsmScanTriggerType" argument.
     */
    private var scanTriggerType = VSMScanTriggerType.SERVICECARD

    /**
     * Handler for the dialog's positive button, which counts a denial, then leaves the screen
     * outside the child flow.
     */
    private val positiveClickListener = object: OnPositiveClickListener {
        override fun positiveClickListener() {
            McLog.d(TAG, "denyPositiveClickListener ")
            // The dialog can outlive the fragment, and `requireContext()` below would throw once
            // the fragment is detached.
            if (!isAdded) {
                return
            }

            val vsmModuleStateManagerImpl = VSMModuleStateManagerImpl(requireContext())
            // save latest time stamp in Preference
            val noOfTimesStoragePermissionDeny = vsmModuleStateManagerImpl.getNoOfTimesStoragePermissionDeny()
            // The deny time is stored only from the second denial on: with a stored count of 0
            // nothing is timestamped and the count becomes 1; with 1 the time is saved and the
            // count becomes 2.
            if (noOfTimesStoragePermissionDeny >= 1){
                vsmModuleStateManagerImpl.setLastStoragePermissionDenyTime(System.currentTimeMillis())
            }
            vsmModuleStateManagerImpl.saveNoOfTimeStoragePermissionDeny(noOfTimesStoragePermissionDeny + 1)
            // In the child flow the user stays on this screen, because that flow hides the way out
            // and needs the permission to continue.
            if (!mAppStateManager.isChildFlow) {
                navigateBack()
            }
            AVScreenCardAnalytics(
                screenName = "",
                category = "",
                screenType = "",
                screenDetails = "",
                screenFlow = ""
            ).publishToMoE()
        }
    }
    /**
     * Handler for the dialog's negative button, which sends the user to a settings screen and
     * marks the matching flag so `onResume` re-evaluates on return.
     */
    private val negativeClickListener = object: OnNegativeClickListener {
        override fun negativeClickListener() {
            McLog.d(TAG, "AllowPermissionNegativeClickListener ")
            if(!isAdded) {
                return
            }
            try {
                // From R on, access is granted on the all-files page; older versions use the app
                // details page, since the runtime prompt may no longer appear after a lasting
                // denial.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val uri = "package:${context?.packageName}"
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse(uri))
                    shownManageAllFilesSettingsPage = true
                    startActivity(intent)
                } else {
                    openedAppDetailsSettings = true
                    openAppDetailsSettings()
                }
            } catch (e: Exception) {
               McLog.d(TAG, e.message)
            }
        }
    }

    /**
     * If the system says no rationale should be shown after a denial, the flag is set so the setup
     * button opens the deny dialog instead of a prompt that would not appear.
     */
    private fun updateStoragePermissionRationale() {
       val shouldShowRequestPermissionRational = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(),
                                                                                                      mPermissionUtils.getStoragePermissionFOrRational())
        if (!shouldShowRequestPermissionRational) {
            mAppStateManager.isStoragePermissionRationalEnabled = true
        }
    }
    /**
     * Used on R and later outside the child flow when the user comes back from the all-files page
     * without granting access.
     */
    private fun showManageAllFilesDenyDialog() {
        AVScreenCardAnalytics(
            screenName = "deny_storage_permission",
            screenType = "popup",
            screenDetails = "deny_storage_permission",
            screenFlow = "file_scan",
            category = "protection"
        ).publish()
        AVScreenCardAnalytics(
            screenName = "",
            category = "",
            screenType = "",
            screenDetails = "",
            screenFlow = ""
        ).publishToMoE()

        // Both deny dialogs share the same two listeners; only the texts differ.
        val confirmationDialogHandler = ConfirmationDialogHandler(requireActivity(), positiveClickListener, negativeClickListener)
        val title = resources.getString(R.string.manage_all_files_perm_deny_title)
        val desc = resources.getString(R.string.manage_all_files_perm_deny_desc)
        val positiveText = resources.getString(R.string.storage_permission_deny_popup_positive_text)
        val negativeText = resources.getString(R.string.manage_all_files_deny_popup_negative_text)
        confirmationDialogHandler.showDialog(title, desc, positiveText, negativeText)
    }

    /**
     * Shown on pre-R devices once the rationale flag is set, and on R and later in the child flow
     * after returning from settings without access.
     */
    private fun showStoragePermissionDenyDialog() {
        if(mAppStateManager.isChildFlow) {
            ChildOnboardingScanAnalytics (
                screenName = "deny_storage_permission",
                screenType = "error",
                screenDetails = "deny_storage_permission",
            ).publish()
        } else {
            AVScreenCardAnalytics(
                screenName = "deny_storage_permission",
                screenType = "popup",
                screenDetails = "deny_storage_permission",
                screenFlow = "file_scan",
                category = "protection"
            ).publish()
        }
        AVScreenCardAnalytics(
            screenName = "",
            category = "",
            screenType = "",
            screenDetails = "",
            screenFlow = ""
        ).publishToMoE()

        val confirmationDialogHandler = ConfirmationDialogHandler(requireActivity(), positiveClickListener, negativeClickListener)
        val title = resources.getString(R.string.storage_permission_deny_popup_title)
        val desc = resources.getString(R.string.storage_permission_deny_popup_desc)
        val positiveText = resources.getString(R.string.storage_permission_deny_popup_positive_text)
        val negativeText = resources.getString(R.string.storage_permission_deny_popup_negative_text)
        confirmationDialogHandler.showDialog(title, desc, positiveText, negativeText)
    }

    /**
     * Handles the result of a permission request by updating the storage permission rationale
     * state based on whether the permission was granted or denied.
     *
     * @param grantResults An array of permission results, where each element corresponds to a requested permission.
     * @param permGranted A boolean indicating whether the permission has been granted.
     */
    private fun handlePermissionResult(grantResults: IntArray, permGranted: Boolean) {

        // From Q on, only the first grant result is checked; below Q the caller's computed granted
        // state is used instead. The caller has already ensured `grantResults` is not empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                updateStoragePermissionRationale()
            }
        } else {
            if (!permGranted) updateStoragePermissionRationale()
        }
    }

    /**
     * Pops this fragment off the navigation back stack.
     */
    private fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * Tells listeners on the command bus to update the scan auto-configuration now that access
     * exists.
     */
    private fun publishAutoConfigurationUpdate() {
        McLog.d(TAG, "Request permission Real Time Scan for File status: true, app is enabled")

        Command.publish(EventUpdateVSMAutoConfiguration())
    }

    private fun setupClickListeners() {
        mBinding.imgBack.setOnClickListener {
            navigateBack()
        }

        // Once the rationale flag is set, a new request would not show a prompt, so the deny
        // dialog offers the settings route instead.
        mBinding.btnSetupPermission.setOnClickListener {
            if(mAppStateManager.isStoragePermissionRationalEnabled) {
                showStoragePermissionDenyDialog()
            } else {
                requestStoragePermission()
            }
        }

        // The child flow cannot skip this step, so the "later" button is hidden there.
        mBinding.btnSetupManuallyLater.isVisible = !mAppStateManager.isChildFlow
        mBinding.btnSetupManuallyLater.setOnClickListener {
            // Cleared before leaving so a later screen does not treat this exit as coming from the
            // scan screen.
            VSMConstants.isNavigateFromScanScreen = false
            navigateBack()
        }

        // Each container toggles its details text and swaps the arrow icon between down and up.
        mBinding.llAccessYourStorageContainer.setOnClickListener {
            if(accessYourStorageExpanded) {
                accessYourStorageExpanded = false
                mBinding.tvAccessYourStorageDetails.visibility = View.GONE
                mBinding.imgAccessYourStorageArrow.setImageResource(R.drawable.ic_learn_more_down_arrow)
            } else {
                accessYourStorageExpanded = true
                mBinding.tvAccessYourStorageDetails.visibility = View.VISIBLE
                mBinding.imgAccessYourStorageArrow.setImageResource(R.drawable.ic_expand_arrow_up)
            }
        }

        mBinding.llWhatDoMyDataContainer.setOnClickListener {
            if(whatDoMyDataExpanded) {
                whatDoMyDataExpanded = false
                mBinding.tvWhatDoMyDataDetails.visibility = View.GONE
                mBinding.imgWhatDoMyDataArrow.setImageResource(R.drawable.ic_learn_more_down_arrow)
            } else {
                whatDoMyDataExpanded = true
                mBinding.tvWhatDoMyDataDetails.visibility = View.VISIBLE
                mBinding.imgWhatDoMyDataArrow.setImageResource(R.drawable.ic_expand_arrow_up)
            }
        }

        mBinding.llDrainMyBatteryContainer.setOnClickListener {
            if(drainMyBatteryExpanded) {
                drainMyBatteryExpanded = false
                mBinding.tvDrainMyBatteryDetails.visibility = View.GONE
                mBinding.imgDrainMyBatteryArrow.setImageResource(R.drawable.ic_learn_more_down_arrow)
            } else {
                drainMyBatteryExpanded = true
                mBinding.tvDrainMyBatteryDetails.visibility = View.VISIBLE
                mBinding.imgDrainMyBatteryArrow.setImageResource(R.drawable.ic_expand_arrow_up)
            }
        }

        mBinding.llAffectMyDevicePerformanceContainer.setOnClickListener {
            if(affectPerformanceExpanded) {
                affectPerformanceExpanded = false
                mBinding.tvAffectMyDevicePerformanceDetails.visibility = View.GONE
                mBinding.imgAffectMyDevicePerformanceArrow.setImageResource(R.drawable.ic_learn_more_down_arrow)
            } else {
                affectPerformanceExpanded = true
                mBinding.tvAffectMyDevicePerformanceDetails.visibility = View.VISIBLE
                mBinding.imgAffectMyDevicePerformanceArrow.setImageResource(R.drawable.ic_expand_arrow_up)
            }
        }
    }

    /**
     * Opens this app's system details page, found by a "package" URI built from the package name,
     * where permissions can be changed by hand.
     */
    private fun openAppDetailsSettings() {
        val context = requireContext()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = uri
        startActivity(intent)
    }

    private fun navigateAfterPermissionGranted() {
        // Branches are checked in order, so the child flow wins even when the trigger is SETTINGS.
        when {
            mAppStateManager.isChildFlow -> {
                val navOptions = NavOptions.Builder().setPopUpTo(
                    R.id.vsm_ui_nav_graph, true
                ).build()
                // Pops everything up to and including the VSM graph, so back navigation cannot
                // return to this setup screen.
                findNavController().navigate(NavigationUri.URI_MAIN_SCAN_FRAGMENT.uri, navOptions)
            }
            // When started from settings, returning to the caller is enough.
            scanTriggerType == VSMScanTriggerType.SETTINGS -> {
                findNavController().popBackStack()
            }
            else -> {
                AVScreenAnalytics(
                    screenName = "protect_device_celebration_card",
                    screenFlow = "file_scan",
                    category = "protection",
                    screenDetails = "protect_device_celebration_card",
                    screenType = "celebration"
                ).publish()
                // Only the dashboard "file scan not done" trigger is passed on; anything else becomes SERVICECARD
                val bundle = Bundle().apply {
                    // For example, a DASHBOARD_FILE_SCAN_NOT_DONE trigger is passed on as is,
                    // while a SERVICECARD or any other trigger is sent as SERVICECARD.
                    putString("vsmScanTriggerType", if (scanTriggerType == VSMScanTriggerType.DASHBOARD_FILE_SCAN_NOT_DONE) scanTriggerType.toString() else VSMScanTriggerType.SERVICECARD.toString())
                }
                NavigationHelper.navigate(findNavController(),
                        R.id.action_storagePermissionSetupFragment_to_storagePermissionCelebrationFragment,
                        R.id.storagePermissionCelebrationFragment,
                        bundle
                    )
            }
        }
    }

    /**
     * On R and later the flag is set before `startActivity` so `onResume` can react on return;
     * older versions show the runtime prompt, answered in `onRequestPermissionsResult`.
     */
    private fun requestStoragePermission() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                shownManageAllFilesSettingsPage = true
                val uri = "package:${context?.packageName}"
                startActivity(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse(uri)))
            } else {
                AVScreenCardAnalytics(
                    screenName = "allow_storage_access",
                    screenType = "popup",
                    screenDetails = "allow_storage_access",
                    screenFlow = "file_scan",
                    category = "protection"
                ).publish()
                // Request code 1007 must match the branch in `onRequestPermissionsResult`, or the
                // result is ignored.
                requestPermissions(mPermissionUtils.getStoragePermissions(),
                                   1007)
            }
        } catch (e: Exception) {
            McLog.d(TAG, e.message)
        }
    }

    /**
     * On ChromeOS it adjusts the icon's layout, and gives both bottom buttons the shared bottom
     * padding.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(
            mBinding.imgStorageInfoIcon
        )
        adjustMarginAndPadding(
            aView = mBinding.btnSetupManuallyLater,
            padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build()
        )
       adjustMarginAndPadding(
            aView = mBinding.btnSetupPermission,
            padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build()
        )
    }

    /**
     * Ids of the header text views whose text size the base class adjusts.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(
            R.id.storagePermissionTitle,
            R.id.whatWeNeedTitle,
            R.id.tvQuestion2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Without arguments the SERVICECARD default stays; a missing key is passed on as an empty
        // string.
        arguments?.let {
            val scanType = it.getString("vsmScanTriggerType")?:""
            scanTriggerType = VSMScanTriggerType.getTriggerType(scanType)
        }
        McLog.d(TAG, "ScanTriggerType: $scanTriggerType")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent; the fragment framework attaches the returned root.
        mBinding = StoragePermissionSetupFragmentBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray,
    ) {
        // Only the request made in `requestStoragePermission` is handled.
        when (requestCode) {
            1007 -> {
                // An empty result array, as when the request is interrupted, is ignored and no
                // state changes.
                if (grantResults.isNotEmpty()) {
                    // The decision rests on `isStoragePermissionGranted()`, not on the array; the
                    // resulting boolean is handed on as `permGranted`.
                    val shouldShowUpgradePrompt = if (mPermissionUtils.isStoragePermissionGranted()) {
                        publishAutoConfigurationUpdate()
                        navigateAfterPermissionGranted()
                        true
                    } else {
                        false
                    }
                    handlePermissionResult(grantResults, shouldShowUpgradePrompt)
                }
            }
        }
    }

    /**
     * Runs both on first display and on return from a settings screen; the flags tell these cases
     * apart.
     */
    override fun onResume() {
        super.onResume()

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Granted access wins whatever the flags say: the deny count is reset and the user
            // moves on, so this navigation runs on any resume while access is held.
            if(Environment.isExternalStorageManager()) {
                val vsmModuleStateManagerImpl = VSMModuleStateManagerImpl(requireContext())
                vsmModuleStateManagerImpl.saveNoOfTimeStoragePermissionDeny(0)
                navigateAfterPermissionGranted()
            } else if(shownManageAllFilesSettingsPage) {
                shownManageAllFilesSettingsPage = false
                if(mAppStateManager.isChildFlow) {
                    showStoragePermissionDenyDialog()
                } else {
                    showManageAllFilesDenyDialog()
                }
            }
        } else if(openedAppDetailsSettings) {
            openedAppDetailsSettings = false
            if(mPermissionUtils.isStoragePermissionGranted()) {
                // Clearing the rationale flag makes the setup button request the permission again
                // if it is later revoked.
                mAppStateManager.isStoragePermissionRationalEnabled = false
                val vsmModuleStateManagerImpl = VSMModuleStateManagerImpl(requireContext())
                vsmModuleStateManagerImpl.saveNoOfTimeStoragePermissionDeny(0)

                navigateAfterPermissionGranted()
            }
        }
        // For SMB subscriptions, the current grant state is reported on every resume, granted or
        // not.
        if (mAppStateManager.isSmbSubscription) {
            val isStoragePermissionGranted = mPermissionUtils.isStoragePermissionGranted()
            Command.publish(AvConfigureSmbStateEvent("AV_CONFIGURATION_SUCCESS", isStoragePermissionGranted))
        }
    }

    /**
     * Keeps the settings-page flag across recreation while the user is away in settings.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("SHOWN_MANAGE_ALL_FILES_SETTINGS_PAGE", shownManageAllFilesSettingsPage)
    }

    /**
     * Marks the screen load start time for the next screen's analytics.
     */
    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        McLog.d(TAG, "savedInstanceState = $savedInstanceState")
        // Restored after the click listeners are set and before `onResume`, so the
        // return-from-settings check sees the saved value.
        savedInstanceState?.let {
            shownManageAllFilesSettingsPage = it.getBoolean("SHOWN_MANAGE_ALL_FILES_SETTINGS_PAGE")
            McLog.d(TAG, "shownManageAllFilesSettingsPage = $shownManageAllFilesSettingsPage")
        }
        // The child flow reports this screen as an education step; other flows report it as the
        // file-scan setup screen.
        if(mAppStateManager.isChildFlow) {
            ChildOnboardingScanAnalytics (
                screenName = "update_storage_permissions",
                screenType = "education",
                screenDetails = "update_storage_permissions",
            ).publish()
        } else {
            AVScreenAnalytics(
                screenName = "update_storage_permissions",
                screenType = "screen",
                screenDetails = "update_storage_permissions",
                category = "protection",
                screenFlow = "file_scan",
            ).publish()
        }
    }

    companion object {
        private const val TAG = "StoragePermissionSetupFragment"
    }
}
