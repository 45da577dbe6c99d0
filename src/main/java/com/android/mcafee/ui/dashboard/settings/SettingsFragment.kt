/*
 * Shows the settings list, sends each tapped item to its screen by item id, and runs sign-out
 * behind a loading overlay with a retry path. onCreate injects dependencies and builds the view
 * model before onCreateView calls bindViews, which reads setup flags from the view model to
 * configure the list adapter. Sign-out goes from the confirmation dialog to startLogout, whose
 * LiveData result reaches logoutObserver. A failed result shows a retry popup that calls
 * startLogout again, and the shared logoutRetryCount decides when the observer also navigates to
 * the error support screen. onViewCreated watches this destination's saved state for a feedback
 * result and shows a snackbar when the screen resumes.
 */
package com.android.mcafee.ui.dashboard.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.analytics.ExploreNewFeatureActionAnalytics
import com.android.mcafee.analytics.SettingScreenAnalytics
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.flow.FlowState
import com.android.mcafee.flow.FlowStateManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.framework.databinding.SettingsFragmentBinding
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.util.PopupUtility
import com.android.mcafee.util.SnackBarUtility
import com.android.mcafee.widget.AlertDialog
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.RelativeLayout
import com.google.android.material.snackbar.Snackbar
import com.zenrivio.android.debug.McLog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

class SettingsFragment : BaseFragment(), SettingItemsListAdapter.OnSettingItemListener {
    companion object {
        private const val TAG = "SettingsFragment"
    }


    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    @Inject
    lateinit var mFlowStateManager: FlowStateManager

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mAppStateManager: AppStateManager

    private lateinit var binding: SettingsFragmentBinding
    private lateinit var viewModel: SettingsViewModel
    /**
     * Counts sign-out attempts on this fragment instance and is never reset. Confirming the dialog
     * makes it 1, and each "try again" tap adds 1. So after confirm (1), retry (2) and retry (3),
     * the third failure is the first to reach the error-screen branch.
     */
    private var logoutRetryCount: Int = 0
    private lateinit var imgLoadPage: LottieAnimationView
    private lateinit var settingPageContainer: LinearLayout
    private lateinit var progressContainer: RelativeLayout

    /**
     * Treats status "204" as success and anything else as failure, but only when a bundle arrived.
     * A null bundle falls back to "0" yet is then skipped by the null check, while a bundle with
     * no "status" key counts as a failure.
     */
    private val logoutObserver: (Bundle?) -> Unit = { bundle: Bundle? ->
        val resultCode = bundle?.getString("status") ?: "0"
        McLog.d(TAG, "Logout status:$resultCode")
        if ("204" != resultCode && bundle != null) {
            showLogoutErrorPopup()
            progressContainer.visibility = View.GONE

            if (logoutRetryCount >= 3) {
                // Pops back to settings without removing it, so the error screen sits directly
                // above the settings screen.
                val navOption = NavOptions.Builder().setPopUpTo(R.id.settingsFragment, false).build()
                val errorSupportData = ErrorAnalyticsSupportData("", "", "")
                val errorTitle = getString(R.string.general_settings)
                val buttonTitle = getString(R.string.go_to_settings)
                val buttonUri = HomeScreenNavigationHelper(mAppStateManager).getSettingsUri().toString()
                // Unlike navOption, this one is inclusive; it travels inside the error data
                // together with the settings URI for the error screen's button.
                val homeNavOption = NavOptions.Builder().setPopUpTo(R.id.settingsFragment, true)
                    .build()
                val errorUsData =
                    ErrorSupportData(
                        "1001",
                        errorTitle,
                        buttonTitle,
                        errorSupportData,
                        buttonUri,
                        homeNavOption
                    )
                    // The error data is serialized to JSON and passed as the destination URI's
                    // argument.
                    findNavController().navigate((NavigationUri.ERROR_SUPPORT.getUri(errorUsData.toJson())),navOption)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Must follow injection, because mViewModelFactory is only set by the inject call; the
        // view model is scoped to this fragment.
        viewModel = ViewModelProvider(this, mViewModelFactory)[SettingsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsFragmentBinding.inflate(inflater)
        SettingScreenAnalytics(screenName = "settings_list", screenType = "list").publish()
        bindViews()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, which restores SETTINGS after startLogout has switched the flow to
        // ONBOARDING.
        mFlowStateManager.flowState = FlowState.SETTINGS
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a current back stack entry, no feedback observer is registered and no snackbar
        // can appear.
        val currentBackStackEntry = findNavController().currentBackStackEntry ?: return
        // Acts only on ON_RESUME and only when the key is present, so a result set by the feedback
        // screen is handled once on return here.
        val feedbackObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && currentBackStackEntry.savedStateHandle.contains(
                    "sent_feedback_success"
                )
            ) {
                val isFeedbackSent =
                    currentBackStackEntry.savedStateHandle.get<Boolean>("sent_feedback_success")
                // Removing the key right after reading it keeps later resumes from showing the
                // snackbar again.
                currentBackStackEntry.savedStateHandle.remove<Boolean>("sent_feedback_success")

                if (isFeedbackSent == true) {
                    SettingScreenAnalytics(screenName = "Settings_Feedback_Generic_feedback_sent_confirmation", screenType ="").publish()
                    // The observer is removed with the view it was added with; the shown view hosts the snackbar.
                    SnackBarUtility.show(requireView(), getString(R.string.feedback_sent_success_msg), Snackbar.LENGTH_SHORT)
                }
            }
        }
        // The back stack entry outlives this view, so the observer is added to the entry's
        // lifecycle.
        currentBackStackEntry.lifecycle.addObserver(feedbackObserver)
        // Without this removal, each recreated view would add another observer, and stale ones
        // would call requireView on a destroyed view.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                currentBackStackEntry.lifecycle.removeObserver(feedbackObserver)
            }
        })
    }

    /**
     * Maps card ids to destinations. Ids with no branch, such as 15 or 17, fall through to the
     * about-us screen. Any exception thrown while navigating is swallowed, so a failed tap leaves
     * the user on this screen.
     */
    override fun settingItemClick(cardItem: SettingDataModel) {
        try {
            when (cardItem.settingCardId) {
                1 -> findNavController().navigate(NavigationUri.URI_MY_ACCOUNT_SCREEN.uri)
                2 -> findNavController().navigate(
                    NavigationUri.URI_MY_DEVICES_SCREEN.uri
                )
                3 -> findNavController().navigate(R.id.action_settingsFragment_to_aboutUsFragment)
                4 -> findNavController().navigate(R.id.action_settingsFragment_to_supportFragment)
                5 -> findNavController().navigate(
                    NavigationUri.VPN_SETTING_SCREEN.getUri(false)
                )
                6 -> showSignOutDialog()
                7 -> findNavController().navigate(R.id.action_settingsFragment_to_MyNotificationsSettings)
                8 -> findNavController().navigate(
                    NavigationUri.IDENTITY_SETTINGS_SCREEN.uri
                )

                9 -> NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_settingsFragment_to_feedbackFragment,
                    R.id.feedback_nav_graph
                )

                10 -> findNavController().navigate(
                    NavigationUri.URI_WIFI_SETTING_FRAGMENT.uri
                )

                11 -> NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_settingsFragment_to_troubleshootFragment,
                    R.id.troubleshootFragment
                )

                12 -> {
                    ExploreNewFeatureActionAnalytics(screenName = "settings_list").publish()
                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_settingsFragment_to_exploreNewFeaturesFragment,
                        R.id.exploreNewFeaturesFragment
                    )
                }

                13 -> findNavController().navigate(
                    NavigationUri.URI_ADD_DEVICE.uri
                )

                14 -> {
                    findNavController().navigate(
                        NavigationUri.CREDIT_MONITORING_SETTINGS.uri
                    )
                }

                16 -> {
                    // Users who have completed the personal data cleanup setup go to its settings;
                    // everyone else goes to its onboarding.
                    if (viewModel.isPersonalDataCleanupSetupDone()) {
                        findNavController().navigate(
                            NavigationUri.PDC_URI_SETTING.uri)
                    } else {
                        findNavController().navigate(NavigationUri.PDC_URI_ONBOARDING_SCREEN.uri)
                    }
                }

                18 -> {
                    findNavController().navigate(
                        NavigationUri.HOME_PROTECTION.getUri("null"))
                }
                else -> findNavController().navigate(R.id.action_settingsFragment_to_aboutUsFragment)
            }
        } catch (e: Exception) {
            // Navigation errors are ignored
        }
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.screenTitle, R.id.itemHeader)
    }

    /**
     * The overlay and loader start before the activity and view check, so they are shown even when
     * the method returns early.
     */
    private fun startLogout() {
        progressContainer.visibility = View.VISIBLE
        PPSAnimationUtil.startAnimation(
            imgLoadPage,
            com.android.mcafee.activation.R.raw.progress_ring_loader,
            -1,
            1f
        )

        if (activity == null || view == null) {
            return
        }
        McLog.d(TAG, "Logging out")
        val operation: LiveData<Bundle>
        // The Auth0 path needs the activity, while the other path runs through the view model
        // alone. Both bind the result to the view's lifecycle, so a result arriving after the view
        // is destroyed is not delivered.
        if (viewModel.isLoggedInThroughAuth0()) {
            operation = viewModel.logoutThroughAuth0(requireActivity())
            operation.observe(viewLifecycleOwner, logoutObserver)
        } else {
            operation = viewModel.logoutOperation()
            operation.observe(viewLifecycleOwner, logoutObserver)
        }
        // Set as soon as logout starts, before its result arrives.
        mFlowStateManager.flowState = FlowState.ONBOARDING
    }

    /**
     * The setup flags are read once per view creation, so the adapter keeps those values until the
     * view is rebuilt. Must run after the binding is inflated in onCreateView and after onCreate
     * has set viewModel.
     */
    private fun bindViews() {
        imgLoadPage = binding.imgLoadPage.root
        settingPageContainer = binding.settingPageContainer
        progressContainer = binding.progressContainer
        val recyclerView = binding.settingsList
        recyclerView.layoutManager = LinearLayoutManager(activity)
        val vpnSetup = viewModel.isVpnSetup()
        val primaryEmailVerified = viewModel.isPrimaryEmailVerified()
        val wifiProtectionSetup = viewModel.isWifiSetup()
        val adapter = SettingItemsListAdapter(this, vpnSetup, primaryEmailVerified, wifiProtectionSetup, viewAdjustmentHandler)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        // Items come from the view model; how each one is drawn depends on the flags passed to the
        // adapter above.
        adapter.setServicesListItems(viewModel.getSettingsData())
    }

    /**
     * Only "try again" has a handler; it raises the retry count before restarting logout, so
     * logoutObserver sees the new count when the result arrives.
     */
    private fun showLogoutErrorPopup() {
        PopupUtility.showPopup(requireContext(),
            getString(R.string.something_went_wrong),
            getString(R.string.logout_error_layout_desc),
            getString(R.string.try_again),
            getString(R.string.dismiss), object : PopupUtility.OnClickListener {
                override fun onClick() {
                    logoutRetryCount++
                    startLogout()
            }
        })
    }


    /**
     * Confirming counts as an attempt before logout starts; cancelling only closes the dialog and
     * leaves the count unchanged.
     */
    private fun showSignOutDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.signOut_title)
            .setMessage(getString(R.string.signOut_desc))
            .setPositiveButton(
                getString(R.string.signOut_positive_button_text)
            ) { dialog, _ ->
                dialog.dismiss()
                logoutRetryCount++
                startLogout()
            }
            .setNegativeButton(
                getString(R.string.signOut_negative_button_text)
            ) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }
}
