/*
 * Shows the onboarding scan landing screen and routes the user from it to start a scan, postpone
 * it or open more info. The start button, the dialog's negative button and an already running scan
 * all lead to proceedWithScan. That method chooses the location-permission screen, the
 * storage-permission setup (child flow only) or the main scan screen from wifi state,
 * mAppStateManager.isChildFlow and granted permissions. Postponing asks for confirmation first
 * and, if confirmed, sends the user home with the wifi scan marked as skipped. The activity-scoped
 * ScanFragmentViewModel supplies feature checks and analytics events.
 */
package com.zenrivio.onboarding.scan.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.onboarding.scan.R
import com.zenrivio.onboarding.scan.databinding.OnbordingSacnLandingFragmentBinding
import com.zenrivio.onboarding.scan.events.TriggerLocationPermissionGranted
import com.zenrivio.onboarding.scan.ui.fragment.utility.ScanConfirmationDialogHandler
import com.zenrivio.onboarding.scan.ui.listeners.OnNegativeClickListener
import com.zenrivio.onboarding.scan.ui.listeners.OnPositiveClickListener
import com.zenrivio.onboarding.scan.ui.viewmodels.ScanFragmentViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ScanFragment : BaseFragment() {

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    /**
     * Assigned in onCreateView, so every method that touches views, including
     * adjustViewForChromeOS, needs the view to have been created first.
     */
    private lateinit var binding: OnbordingSacnLandingFragmentBinding
    /**
     * Positive button of the scan-later dialog: leaves onboarding for the home flow, records that
     * the wifi scan was skipped and sends the scan-later action event.
     */
    private val positiveClickListener = object : OnPositiveClickListener {
        override fun positiveClickListener() {
            // Does nothing when the fragment has no activity, for example when the click arrives
            // after it has been detached.
            if (activity == null) return
            navigateToHome()
            mAppStateManager.onboardWifiScanSkipped = true
            viewModel.sendScanLaterActionEvent()
        }
    }

    /**
     * Negative button of the scan-later dialog: the user declined to postpone, so the scan flow
     * continues as if start had been tapped.
     */
    private val negativeClickListener = object : OnNegativeClickListener {
        override fun negativeClickListener() {
            if (activity == null) return
            proceedWithScan()
        }
    }

    /**
     * Picks a dimension by label length. A 3-character label gets ob_scanning_progress_text_size,
     * 6 characters get the semi-medium size, and 8 or more get the smallest size. Returns null
     * only when the context is null.
     */
    private fun getProgressTextSize(aContext: Context?, textLength: Int): Float? {
        return when {
            (textLength <= 4) -> aContext?.resources?.getDimension(R.dimen.ob_scanning_progress_text_size)
            (textLength in 5..7) -> aContext?.resources?.getDimension(R.dimen.ob_scanning_progress_semi_medium_text_size)
            else -> aContext?.resources?.getDimension(R.dimen.ob_scanning_progress_small_small_text_size)
        }
    }

    private lateinit var viewModel: ScanFragmentViewModel
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        val startScanView = binding.scanIdleStateContainer.startScanView
        adjustLayoutParam(binding.scanIdleStateContainer.root)
        adjustLayoutParam(binding.scanIdleStateContainer.scanIdleState)
        adjustLayoutParam(startScanView)
        adjustLayoutParam(binding.scanIdleStateContainer.outerRing)
        // Scales the start label by 0.7 minus the density offset. At density 2.0 the offset is
        // 0.3, so a 40px label becomes 40 × 0.4 = 16px. At density 1.0 there is no offset, so it
        // becomes 28px.
        setTextSize(startScanView, (CHROME_OS_RATIO - getDensityOffset()) * startScanView.textSize)
        adjustMarginAndPadding(binding.titleDesc, R.dimen.dimen_10dp)
        adjustMarginAndPadding(binding.scanPscoreLine, 0)
    }

    /**
     * Screens at or above 1.5 density get a 0.3 offset, which shrinks the ChromeOS text further;
     * lower densities get none.
     */
    private fun getDensityOffset() = if (getScreenDensity() >= CHROMEOS_BASE_DENSITY.toDouble()) {
        CHROME_OS_DENSITY_OFFSET
    } else {
        0.0f
    }

    /**
     * Keeps startScanView out of the base class's text resizing, consistent with its size being
     * set here in onViewCreated and adjustViewForChromeOS.
     */
    override fun getExcludedListFromResizeTextViewSize(): List<Int> {
        return listOf(R.id.startScanView)
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.title)
    }
    private fun navigateToMoreInfo() {
        findNavController().navigate(R.id.action_to_moreInfoFragment)
    }

    /**
     * Without location permission the user goes to the location request screen. With it, the child
     * flow also needs storage permission before the main scan, for example being sent to the
     * storage setup URI with "onboarding". The adult flow goes straight to the main scan.
     */
    private fun navigateNext() {
        if (!hasLocationPermission()) {
            NavigationHelper.navigate(
                findNavController(), R.id.action_to_scanLocationRequestFragment,
                R.id.scanLocationRequestFragment
            )
        } else if (mAppStateManager.isChildFlow) {
            if(!mPermissionUtils.isStoragePermissionGranted()) {
                findNavController().navigate(
                    NavigationUri.URI_STORAGE_PERMISSION_SETUP_FRAGMENT.getUri(
                        "onboarding"
                    )
                )
            }
            else{
                navigateToMainScan()
            }
        } else {
            navigateToMainScan()
        }
    }
    /**
     * Continues to the scan. With wifi on, or in the child flow, the permission
     * checks run first; otherwise the main scan screen opens directly.
     */
    private fun proceedWithScan() {
        // Wifi on or child flow both go through the permission checks in navigateNext; only the
        // adult flow with wifi off skips them.
        if (isWifiEnabled(requireContext())) {
            navigateNext()
        } else if(mAppStateManager.isChildFlow) {
            navigateNext()
        } else {
            // Wifi is off in the adult flow: go straight to the main scan screen
            navigateToMainScan()
        }
    }

    private fun hasLocationPermission() = mPermissionUtils.isLocationPermissionEnabled()

    private fun isWifiEnabled(context: Context): Boolean {
        val wifiManager: WifiManager =
            context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.isWifiEnabled
    }

    private fun navigateToNoInternet()
    {
        McLog.d(TAG, "Launching No Internet Screen")
        // Uses the localized no-internet title as the toolbar title when a context exists and
        // falls back to the literal "TOOLBAR_TITLE" otherwise; "NETWORK_CHECK" goes in as the
        // second URI parameter.
        val title = this.context?.resources?.getString(R.string.no_internet_access) ?: "TOOLBAR_TITLE"
        val parameters = arrayOf(title, "NETWORK_CHECK")
        findNavController().navigate(NavigationUri.URI_NO_INTERNET.getUri(*parameters))
    }

    private fun navigateToHome() {
        // popUpTo the onboarding scan graph, inclusive, removes the whole graph from the back
        // stack, so back from the destination does not return here.
        val navOption = NavOptions.Builder()
            .setPopUpTo(R.id.onboardscan_nav_graph, true)
            .build()

        // When email monitoring is enabled but no primary email exists, the user is sent to the
        // DWS feature intro instead of home; every other case reaches the home screen.
        if(viewModel.isFeaturesEnabled(listOf(Feature.EMAIL_MONITORING))){
            if (!viewModel.isPrimaryEmailAdded()) {
                findNavController().navigate(
                    NavigationUri.URI_DWS_FEATURE_INTRO.getUri("DEFAULT"),
                    navOption
                )

                return
            }
        }

        HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
            findNavController(),
            "DEFAULT",
            navOption
        )
    }

    private fun navigateToMainScan(){
        // Always passes isLocationAllowed = true, including when wifi is off and the permission
        // checks were skipped.
        val bundle = bundleOf("isLocationAllowed" to true)
        NavigationHelper.navigate(findNavController(), R.id.action_to_mainScanFragment,
            R.id.mainScanFragment, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the ViewModelProvider call because it supplies
        // mViewModelFactory. Scoping to requireActivity shares one ScanFragmentViewModel instance
        // with other fragments of the same activity.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity(), mViewModelFactory).get(ScanFragmentViewModel::class.java)
        // Publishes TriggerLocationPermissionGranted on each fragment creation, regardless of
        // whether location permission is actually granted.
        Command.publish(TriggerLocationPermissionGranted())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnbordingSacnLandingFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The score line is always hidden in the child flow; in the adult flow the view model
        // decides.
        if (mAppStateManager.isChildFlow) {
            binding.scanPscoreLine.visibility = View.GONE
        } else {
            binding.scanPscoreLine.visibility =
                if (viewModel.showBoostMyScoreInfo()) View.VISIBLE else View.GONE
        }
        // Re-checked on each resume, so a permission granted in system settings while the app was
        // in the background triggers the broadcast on return.
        if(hasLocationPermission()){
            val intent = Intent()
            intent.action = LOCATION_PERMISSION_GRANTED_BROADCAST_ACTION
            activity?.sendBroadcast(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val startScanView = binding.scanIdleStateContainer.startScanView
        // The `!!` relies on getProgressTextSize being non-null, which holds because
        // requireActivity never returns null.
        startScanView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, getProgressTextSize(requireActivity(),
            startScanView.text.length)!!
        )
        super.onViewCreated(view, savedInstanceState)
        if (mAppStateManager.isChildFlow) {
            binding.title.text = resources.getString(R.string.child_scan_title)
            binding.tvScanLater.visibility = View.GONE
        } else {
            binding.title.text = resources.getString(R.string.scan_title)
            binding.tvScanLater.visibility = View.VISIBLE
        }
        binding.infoText.setOnClickListener(::onInfoClicked)
        startScanView.setOnClickListener(::onStartScanClicked)
        binding.tvScanLater.setOnClickListener(::onScanLaterClicked)
        // Screen analytics are sent with isChild = true for the child flow and with default
        // arguments otherwise.
        if (mAppStateManager.isChildFlow) {
            viewModel.sendScreenEvents(isChild = true)
        } else {
            viewModel.sendScreenEvents()
        }

        // A scan already running (for example after returning to this screen) skips the landing UI
        // and continues straight into the scan navigation.
        if(viewModel.isScanInProgress()) {
            McLog.d(TAG, "Moving to main scan fragment as scan is in progress")
            proceedWithScan()
        }
    }

    private fun onInfoClicked(view: View) {
        navigateToMoreInfo()
    }

    private fun onStartScanClicked(view: View) {
        // Only the child flow checks internet connectivity before scanning; the adult flow
        // proceeds whatever the connection state.
        if(mAppStateManager.isChildFlow && !commonPhoneUtils.isConnectedToInternet(context)){
            navigateToNoInternet()
        } else {
            proceedWithScan()
        }
    }

    private fun onScanLaterClicked(view: View) {
        showScanLaterDialog()
    }

    private fun showScanLaterDialog() {
        // The scan-later analytics event is sent when the dialog opens, separately from the action
        // event sent only if the user confirms.
        viewModel.sendScanLaterEvents()
        val dialogHandler =
            ScanConfirmationDialogHandler(requireActivity(), positiveClickListener, negativeClickListener)
        val title = resources.getString(R.string.scan_later_confirm_title)
        val desc = resources.getString(R.string.scan_later_confirm_desc)
        val positiveText = resources.getString(R.string.scan_later)
        val negativeText = resources.getString(R.string.scan_later_confirm_negative_text)
        dialogHandler.showDialog(title, desc, positiveText, negativeText)
    }

    companion object {
        private const val TAG = "ScanFragment"
        /**
         * Broadcast action sent from onResume while location permission is granted.
         */
        private const val LOCATION_PERMISSION_GRANTED_BROADCAST_ACTION = "com.zenrivio.permission.ACCESS_FINE_LOCATION_GRANTED"
        /**
         * Base text scale for ChromeOS; CHROME_OS_DENSITY_OFFSET is subtracted from it on screens
         * at or above CHROMEOS_BASE_DENSITY.
         */
        private const val CHROME_OS_RATIO = 0.7f
        private const val CHROMEOS_BASE_DENSITY = 1.5f
        private const val CHROME_OS_DENSITY_OFFSET = 0.3f
    }
}
