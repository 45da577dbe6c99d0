/*
 * Shows an onboarding help screen of collapsible question-and-answer sections, with buttons to
 * start a scan or put it off. onCreate injects dependencies, gets the view model from the activity
 * and logs the screen once. onCreateView then builds the binding and toolbar, and onViewCreated
 * resets every section flag and wires the click handlers. Each section has a boolean flag that
 * records whether its details text is visible, and its toggle method flips that flag. Both
 * Continue and the dialog's "scan now" button go through navigateToScanScreen, which picks a
 * destination from the Wi-Fi state and the location permission. The dialog's "scan later" button
 * leaves the whole onboard scan graph for either the identity intro or the home screen.
 */
package com.zenrivio.onboarding.scan.ui.fragment

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.common.utils.Utils
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.onboarding.scan.R
import com.zenrivio.onboarding.scan.databinding.FragmentWifiSystemMoreInfoBinding
import com.zenrivio.onboarding.scan.ui.listeners.OnNegativeClickListener
import com.zenrivio.onboarding.scan.ui.listeners.OnPositiveClickListener
import com.zenrivio.onboarding.scan.ui.utils.OnboardingConfirmDialogHandler
import com.zenrivio.onboarding.scan.ui.viewmodels.WifiSystemMoreInfoViewModel
import com.zenrivio.onboarding.scan.utils.OnboardScreenAnalyticsConstants
import com.zenrivio.onboarding.scan.utils.OnboardScreenAnaytics
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Dagger fills its injected fields only when onCreate runs, so no member may use them before that.
 */
class WifiSystemMoreInfoFragment : BaseFragment() {

    /**
     * Set by AndroidSupportInjection.inject in onCreate and used right after it, so injection has
     * to come before the ViewModelProvider call.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Obtained with the activity as owner, so other fragments of the same activity that ask for
     * this class get this same instance.
     */
    private lateinit var viewModel: WifiSystemMoreInfoViewModel

    /**
     * Nine expansion flags, one per help section; true means that section's details text is
     * visible and its arrow points up. They are plain fields and are not saved to the Bundle.
     */
    private var howScanWorkExpanded = false
    private var howScanDrainBatteryExpanded = false
    private var setupScanExpanded = false
    private var scanMyFilesExpanded = false
    private var backupMyFilesExpanded = false
    private var howLongScanPerformExpanded = false
    private var scanAutomaticallyExpanded = false
    private var whatAreThreatsExpanded = false
    private var howToResolveThreatFoundExpanded = false
    /**
     * Assigned in onCreateView and replaced each time the view is rebuilt, so the toggles and
     * adjustViewForChromeOS must only run after onCreateView.
     */
    private lateinit var binding: FragmentWifiSystemMoreInfoBinding

    /**
     * Read for onboarding status in the scan-later path and for isChildFlow, which hides the
     * scan-later button.
     */
    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    /**
     * Only used to fill the app name into the setup section text.
     */
    @Inject
    lateinit var mProductSettings: ProductSettings

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    companion object {
        private const val TAG = "WifiSystemMoreInfoFragment"
    }

    /**
     * Runs when the user confirms "scan later" in the dialog. It clears the onboard scan graph
     * from the back stack and sends the user on without scanning.
     */
    private val scanLaterPositiveListener = object : OnPositiveClickListener {
        override fun positiveClickListener() {
            McLog.d(TAG, "scanLaterPositiveClickListener ")
            val navController = findNavController()
            val navGraph = R.id.onboardscan_nav_graph
            // With inclusive true, the graph's own entry is popped as well, so Back from the next
            // screen cannot return to any onboard scan screen.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(navGraph, true)
                .build()
            // All three must hold for the identity intro. Example: onboarding not finished,
            // identity feature on and no primary email goes to the intro; if an email is already
            // added it goes home instead.
            if (!mAppStateManager.onBoardingStatus && viewModel.isIdentityFeatureEnabled() &&
                !viewModel.isPrimaryEmailAdded()
            ) {
                navController.navigate(NavigationUri.URI_DWS_FEATURE_INTRO.getUri("DEFAULT"), navOptions)
            } else {
                HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(navController, "DEFAULT",
                    navOptions)
            }

        }
    }

    /**
     * The dialog's negative button is "scan now", so it takes the same route as Continue.
     */
    private val scanNowNegativeListener = object : OnNegativeClickListener {
        override fun negativeClickListener() {
            McLog.d(TAG, "scanNowNegativeClickListener ")
            navigateToScanScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            WifiSystemMoreInfoViewModel::class.java
        )
        // Published once per fragment creation, not each time the view is rebuilt.
        publishScreenAnalytics("how_wifi_system_scan_works")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new binding is made for every view creation, which is why the flags are reset in
        // onViewCreated.
        binding = FragmentWifiSystemMoreInfoBinding.inflate(inflater)
        val view = binding.root

        val toolbar = binding.toolbar.root
        // The title is looked up by id on the root view and typed as the app's own TextView
        // widget, not reached through the toolbar binding.
        val textToolbarTitle = view.findViewById<com.android.mcafee.widget.TextView>(R.id.toolbarTitle)

        textToolbarTitle.text = getString(R.string.title_more_info)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(getString(R.string.go_back))
        // Back pops one entry, unlike the scan-later path, which pops the whole graph.
        toolbar.setNavigationOnClickListener(this::navigateBack)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilding the view from the back stack keeps the old flag values, so they are cleared
        // here. That way the first tap on any section after creation takes the expand branch.
        howScanWorkExpanded = false
        howScanDrainBatteryExpanded = false
        setupScanExpanded = false
        scanMyFilesExpanded = false
        backupMyFilesExpanded = false
        howLongScanPerformExpanded = false
        scanAutomaticallyExpanded = false
        whatAreThreatsExpanded = false
        howToResolveThreatFoundExpanded = false
        // Listeners are bound after the reset, so no toggle can see stale flags.
        bindClickListeners()
    }

    /**
     * Adjusts the sizes, margins and paddings of a few views for ChromeOS. It reads binding, so it
     * relies on onCreateView having run.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        adjustLayoutParam(binding.imgDwsVerifyEmailStatus)
        adjustMarginAndPadding(
            binding.imgDwsVerifyEmailStatus,
            R.dimen.dimen_10dp
        )
        adjustMarginAndPadding(
            binding.llHowScanWorkContainer,
            marginBottomDimen = R.dimen.dimen_10dp
        )
        // The bottom margin comes from the handler's bottom padding value, not from a fixed
        // dimension.
        adjustMarginAndPadding(
            binding.scanActionsContainer,
            marginBottomDimen = getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)
        )
    }

    /**
     * Ids of the two section headers whose text size the base class may resize.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.scanLearMoreTitle, R.id.aboutLearnMoreTitle)
    }

    private fun bindClickListeners() {
        binding.btnContinue.setOnClickListener(this::onContinueClicked)
            // In the child flow the scan-later button is hidden, so Continue is the only way
            // forward.
            binding.btnAvScanLater.visibility =
            if (mAppStateManager.isChildFlow) View.GONE else View.VISIBLE
        binding.btnAvScanLater.setOnClickListener(this::showScanLaterDialog)
        binding.llHowScanWorkContainer.setOnClickListener(this::toggleHowScanWork)
        binding.llHowScanDrainBatterykContainer.setOnClickListener(this::toggleHowScanDrainBattery)
        binding.llSetupScanContainer.setOnClickListener(this::toggleSetupScan)
        binding.llScanMyFilesContainer.setOnClickListener(this::toggleScanMyFiles)
        binding.llBackupMyFilesContainer.setOnClickListener(this::toggleBackupMyFiles)
        binding.llHowLongScanPerformContainer.setOnClickListener(this::toggleHowLongScanPerform)
        binding.llScanAutomaticallyContainer.setOnClickListener(this::toggleScanAutomatically)
        binding.llWhatAreThreatsContainer.setOnClickListener(this::toggleWhatAreThreats)
        binding.llHowToResolveThreatFoundContainer.setOnClickListener(this::toggleHowToResolveThreatFound)

        // Unlike the onCreate event, this one is published each time the view is created,
        // including returns from the back stack.
        OnboardScreenAnaytics(
            OnboardScreenAnalyticsConstants.HOW_SCAN_WORKS,
            screenDetails = "network_and_antivirus_scan"
        ).publish()

    }

    /**
     * Every toggle follows one pattern: flip its flag, show or hide its details text, and swap the
     * arrow between down (collapsed) and up (expanded). The view argument is unused.
     */
    private fun toggleHowToResolveThreatFound(view: View) {
        if (howToResolveThreatFoundExpanded) {
            howToResolveThreatFoundExpanded = false
            // Collapse the container (hide the detailed texts)
            binding.tvHowToResolveThreatFoundDetails.visibility = TextView.GONE
            binding.imgHowToResolveThreatFoundArrow.setImageResource(R.drawable.ic_learn_more_down_arrow) // Change the arrow icon
        } else {
            howToResolveThreatFoundExpanded = true
            // Expand the container (show the detailed texts)
            binding.tvHowToResolveThreatFoundDetails.visibility = TextView.VISIBLE
            binding.imgHowToResolveThreatFoundArrow.setImageResource(R.drawable.ic_expand_arrow_up) // Change the arrow icon
        }
    }

    /**
     * Same flag, text and arrow pattern as the other toggles, for the threats explanation section.
     */
    private fun toggleWhatAreThreats(view: View) {
        if (whatAreThreatsExpanded) {
            whatAreThreatsExpanded = false
            // Collapse the container (hide the detailed texts)
            binding.tvWhatAreThreatsDetails.visibility = TextView.GONE
            binding.imgWhatAreThreatsArrow.setImageResource(R.drawable.ic_learn_more_down_arrow) // Change the arrow icon
        } else {
            whatAreThreatsExpanded = true
            // Expand the container (show the detailed texts)
            binding.tvWhatAreThreatsDetails.visibility = TextView.VISIBLE
            binding.imgWhatAreThreatsArrow.setImageResource(R.drawable.ic_expand_arrow_up) // Change the arrow icon
        }
    }

    /**
     * Same pattern for the automatic scan section.
     */
    private fun toggleScanAutomatically(view: View) {
        if (scanAutomaticallyExpanded) {
            scanAutomaticallyExpanded = false
            // Collapse the container (hide the detailed texts)
            binding.tvScanAutomaticallyDetails.visibility = TextView.GONE
            binding.imgScanAutomaticallyArrow.setImageResource(R.drawable.ic_learn_more_down_arrow) // Change the arrow icon
        } else {
            scanAutomaticallyExpanded = true
            // Expand the container (show the detailed texts)
            binding.tvScanAutomaticallyDetails.visibility = TextView.VISIBLE
            binding.imgScanAutomaticallyArrow.setImageResource(R.drawable.ic_expand_arrow_up) // Change the arrow icon
        }
    }

    /**
     * Same pattern for the scan duration section.
     */
    private fun toggleHowLongScanPerform(view: View) {
        if (howLongScanPerformExpanded) {
            howLongScanPerformExpanded = false
            // Collapse the container (hide the detailed texts)
            binding.tvHowLongScanPerformDetails.visibility = TextView.GONE
            binding.imgHowLongScanPerformArrow.setImageResource(R.drawable.ic_learn_more_down_arrow) // Change the arrow icon
        } else {
            howLongScanPerformExpanded = true
            // Expand the container (show the detailed texts)
            binding.tvHowLongScanPerformDetails.visibility = TextView.VISIBLE
            binding.imgHowLongScanPerformArrow.setImageResource(R.drawable.ic_expand_arrow_up) // Change the arrow icon
        }
    }

    /**
     * Same pattern for the backup section.
     */
    private fun toggleBackupMyFiles(view: View) {
        if (backupMyFilesExpanded) {
            backupMyFilesExpanded = false
            // Collapse the container (hide the detailed texts)
            binding.tvBackupMyFilesDetails.visibility = TextView.GONE
            binding.imgBackupMyFilesArrow.setImageResource(R.drawable.ic_learn_more_down_arrow) // Change the arrow icon
        } else {
            backupMyFilesExpanded = true
            // Expand the container (show the detailed texts)
            binding.tvBackupMyFilesDetails.visibility = TextView.VISIBLE
            binding.imgBackupMyFilesArrow.setImageResource(R.drawable.ic_expand_arrow_up) // Change the arrow icon
        }
    }

    /**
     * Same pattern for the file scan section.
     */
    private fun toggleScanMyFiles(view: View) {
        if (scanMyFilesExpanded) {
            scanMyFilesExpanded = false
            // Collapse the container (hide the detailed texts)
            binding.tvScanMyFilesDetails.visibility = TextView.GONE
            binding.imgScanMyFilesArrow.setImageResource(R.drawable.ic_learn_more_down_arrow) // Change the arrow icon
        } else {
            scanMyFilesExpanded = true
            // Expand the container (show the detailed texts)
            binding.tvScanMyFilesDetails.visibility = TextView.VISIBLE
            binding.imgScanMyFilesArrow.setImageResource(R.drawable.ic_expand_arrow_up) // Change the arrow icon
        }
    }

    /**
     * The only toggle that also rewrites its text when it expands.
     */
    private fun toggleSetupScan(view: View) {
        if (setupScanExpanded) {
            setupScanExpanded = false
            // Collapse the container (hide the detailed texts)
            binding.tvSetupScanDetails.visibility = TextView.GONE
            binding.imgSetupScanArrow.setImageResource(R.drawable.ic_learn_more_down_arrow) // Change the arrow icon
        } else {
            setupScanExpanded = true
            // Expand the container (show the detailed texts)
            binding.tvSetupScanDetails.visibility = TextView.VISIBLE
            // Formatted on every expansion, with the app name from mProductSettings filling the
            // placeholder in how_to_setup_desc, so the shown name follows the current product
            // settings.
            binding.tvSetupScanDetails.text = String.format(
                resources.getString(R.string.how_to_setup_desc),
                Utils.getAppName(mProductSettings)
            )
            binding.imgSetupScanArrow.setImageResource(R.drawable.ic_expand_arrow_up) // Change the arrow icon
        }
    }

    /**
     * Same pattern for the battery usage section.
     */
    private fun toggleHowScanDrainBattery(view: View) {
        if (howScanDrainBatteryExpanded) {
            howScanDrainBatteryExpanded = false
            // Collapse the container (hide the detailed texts)
            binding.tvHowScanDrainBatteryDetails.visibility = TextView.GONE
            binding.imgHowScanDrainBatteryArrow.setImageResource(R.drawable.ic_learn_more_down_arrow) // Change the arrow icon
        } else {
            howScanDrainBatteryExpanded = true
            // Expand the container (show the detailed texts)
            binding.tvHowScanDrainBatteryDetails.visibility = TextView.VISIBLE
            binding.imgHowScanDrainBatteryArrow.setImageResource(R.drawable.ic_expand_arrow_up) // Change the arrow icon
        }
    }

    /**
     * Same pattern for the how-the-scan-works section.
     */
    private fun toggleHowScanWork(view: View) {
        if (howScanWorkExpanded) {
            howScanWorkExpanded = false
            // Collapse the container (hide the detailed texts)
            binding.tvHowScanWorkDetails.visibility = TextView.GONE
            binding.imgHowScanWorkArrow.setImageResource(R.drawable.ic_learn_more_down_arrow) // Change the arrow icon
        } else {
            howScanWorkExpanded = true
            // Expand the container (show the detailed texts)
            binding.tvHowScanWorkDetails.visibility = TextView.VISIBLE
            binding.imgHowScanWorkArrow.setImageResource(R.drawable.ic_expand_arrow_up) // Change the arrow icon
        }
    }

    /**
     * Positive button text is the scan-later string and goes to scanLaterPositiveListener.
     * Negative is the confirm-negative string and goes to scanNowNegativeListener.
     */
    private fun showScanLaterDialog(view: View) {
        OnboardingConfirmDialogHandler(requireActivity(),
            scanLaterPositiveListener,
            scanNowNegativeListener).showDialog(
            resources.getString(R.string.scan_later_confirm_title),
            resources.getString(R.string.scan_later_confirm_desc),
            resources.getString(R.string.onboarding_scan_later_text),
            resources.getString(R.string.scan_later_confirm_negative_text)
        )

    }

    /**
     * Takes a nullable view only so it fits the click listener reference.
     */
    private fun onContinueClicked(view: View?) {
        navigateToScanScreen()
    }

    /**
     * Decision table. Wi-Fi off goes to the scan screen with isLocationAllowed false, whatever the
     * permission. Wi-Fi on without location permission goes to the location request screen. Wi-Fi
     * on with permission goes to the scan screen with isLocationAllowed true.
     */
    private fun navigateToScanScreen() {
        val context: Context = requireContext()
        // The Wi-Fi check comes first, so when Wi-Fi is off the location permission is never asked
        // for.
        if (!isWifiEnabled3(context)) {
            val bundle = Bundle()
            bundle.putBoolean("isLocationAllowed", false)
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_to_scanFragment,
                R.id.mainScanFragment, bundle
            )
        } else if (!hasLocationPermission()) {
            // No bundle is passed here; the location request screen gets no isLocationAllowed
            // value.
            findNavController().navigate(R.id.action_to_scanLocationRequestFragment)
        } else {
            val bundle = Bundle()
            bundle.putBoolean("isLocationAllowed", true)
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_to_scanFragment,
                R.id.mainScanFragment, bundle
            )
        }
    }

    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }

    /**
     * Reads the Wi-Fi radio state at the moment of the click, with no caching, so turning Wi-Fi on
     * and tapping again changes the route.
     */
    private fun isWifiEnabled3(context: Context): Boolean {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.isWifiEnabled
    }

    /**
     * Delegates to the injected PermissionUtils. The result decides only whether the location
     * request screen is shown.
     */
    private fun hasLocationPermission(): Boolean {
        val permissionUtils = mPermissionUtils

        return permissionUtils.isLocationPermissionEnabled()
    }

    /**
     * Category, feature, screen type and flow are fixed, and screenName fills both the screen name
     * and the details, so each call differs only by that one string.
     */
    private fun publishScreenAnalytics(screenName: String) {
        val onboardScanAnalytics = OnboardScreenAnaytics(
            screenName,
            category = "security",
            feature = "protection",
            screenType = "detail",
            screenFlow = "scan",
            screenDetails = screenName
        )
        onboardScanAnalytics.publish()
    }
}
