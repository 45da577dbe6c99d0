/*
 * Shows the settings screen as a Compose view backed by a SettingsViewModel in NORTH_STAR mode,
 * with the fragment acting as the click handler for the screen. Card taps become navigation, and
 * sign-out goes through a confirmation dialog, a logout call and a retry loop. The shared
 * logoutAttempts counter ties the dialog, the result observer and the retry popup together. Every
 * visible failure that follows a third counted attempt sends the user to an error support screen.
 * The fragment also posts analytics when its view is created and shows a snackbar when a feedback
 * result lands in its back stack entry's saved state.
 */
package com.android.mcafee.ui.north_star.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.android.mcafee.analytics.ExploreNewFeatureActionAnalytics
import com.android.mcafee.analytics.NSSettingsScreenAnalytics
import com.android.mcafee.analytics.SettingScreenAnalytics
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.flow.FlowState
import com.android.mcafee.flow.FlowStateManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.navigation.UpsellNavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.dashboard.settings.SettingDataModel
import com.android.mcafee.ui.dashboard.settings.SettingsFlowType
import com.android.mcafee.ui.dashboard.settings.SettingsViewModel
import com.android.mcafee.ui.framework.R
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.PermissionUtils
import com.android.mcafee.util.PopupUtility
import com.android.mcafee.util.SnackBarUtility
import com.android.mcafee.util.SubscriptionUtils
import com.android.mcafee.widget.AlertDialog
import com.zenrivio.android.debug.McLog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Implements SettingInterfaceImpl itself, so the Compose screen calls straight back into this
 * fragment for sign-out, card, banner and upgrade clicks.
 */
class NorthStartSettingsFragment : BaseFragment(), SettingInterfaceImpl
{

    companion object
    {
        private const val TAG = "NSSettingsFragment"
        // A failed logout result leads to the error support screen once logoutAttempts is at or
        // above this value; the counter is then reset to 0.
        private const val TOTAL_RETRY_ATTEMPTS = 3

        // Counts logout tries across fragment instances
        private var logoutAttempts = 0
    }

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var mLedgerManager: LedgerManager

    @Inject
    internal lateinit var mConfigManager: ConfigManager

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    @Inject
    lateinit var mSubscription: Subscription

    private lateinit var settingsViewModel: SettingsViewModel

    private lateinit var settingInterfaceImpl: SettingInterfaceImpl

    @Inject
    lateinit var mFeatureManager: FeatureManager

    @Inject
    lateinit var mAppStateManager :AppStateManager

    @Inject
    lateinit var mProductSettings: ProductSettings

    @Inject
    lateinit var mFlowStateManager: FlowStateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the factory is used on the next line; the lateinit
        // mViewModelFactory would otherwise throw UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        settingsViewModel =
            ViewModelProvider(this, mViewModelFactory).get(SettingsViewModel::class.java)
        // The flow type is set before the logged-in data is requested, so that request runs while
        // the ViewModel is already in NORTH_STAR mode.
        settingsViewModel.setSettingsFlowType(SettingsFlowType.NORTH_STAR)
        settingsViewModel.getNSSettingsDataLoggedin()
        // Stores the fragment as the callback that onCreateView passes into SettingsScreenCompose.
        settingInterfaceImpl = this
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // The ViewModel values are read inside setContent, so they are taken when the composition
        // runs rather than when the view is created.
        return ComposeView(requireContext()).apply {
            setContent {
                val title = resources.getString(R.string.menu_settings)
                SettingsScreenCompose(
                    title,
                    settingsViewModel.getSettingActivationCard(),
                    settingsViewModel.createSubscriptionData(),
                    settingsViewModel.getSettingList(),
                    settingsViewModel,
                    settingInterfaceImpl,mAppStateManager, settingsViewModel.getSubscriptionName()
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleanup is tied to the fragment's own lifetime, matching onCreate where the ViewModel is
        // obtained, rather than to the view's lifetime.
        settingsViewModel.cleanUp()
    }

        // The first confirmed sign-out raises the counter from 0 to 1 before the logout starts.
        private fun onSignOutConfirmed(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            logoutAttempts++;
            performLogout()
        }

        private fun onSignOutCancelled(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        // Does nothing when the fragment has no activity or no view; the counter has already been
        // raised by then. The view check matters because observing with viewLifecycleOwner needs a
        // live view.
        private fun performLogout() {
            val ctx = activity
            val view = view
            if (ctx != null && view != null) {
                McLog.d(TAG, "Logging out")

                // Picks the Auth0 logout or the plain logout operation, and both report through
                // the same logoutObserver.
                if (settingsViewModel.isLoggedInThroughAuth0()) {
                    val data: LiveData<Bundle> =
                        settingsViewModel.logoutThroughAuth0(requireActivity())
                    data.observe(viewLifecycleOwner, logoutObserver)
                } else {
                    val data: LiveData<Bundle> = settingsViewModel.logoutOperation()
                    data.observe(viewLifecycleOwner, logoutObserver)
                }
                // The flow state is switched to ONBOARDING as soon as the logout starts, without
                // waiting for the result, so it stays switched even when the logout fails.
                mFlowStateManager.flowState = FlowState.ONBOARDING
            }
        }


    // A null result counts as success, while a non-null bundle whose "status" is anything but
    // "204", or is missing and so defaults to "0", counts as failure. For example, confirm makes
    // the count 1 and a failure shows the popup; Try again makes it 2 and fails; Try again makes
    // it 3 and fails again. On that third failure the popup still shows, and the counter is also
    // reset and the error screen opened.
    private val logoutObserver: (Bundle?) -> Unit =
    { resultData ->
        val statusCode: String = resultData?.getString("status") ?: "0"
        McLog.d(TAG, "Logout status:$statusCode")
        // A missing result is treated like a successful logout
        if ("204" != statusCode && resultData != null) {
            showLogoutErrorPopup()
            if (logoutAttempts >= TOTAL_RETRY_ATTEMPTS) {
                logoutAttempts = 0
                // Pops back to settingsFragmentExt1 without removing it, so the error screen sits
                // directly above settings.
                val navRetryOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.settingsFragmentExt1, false)
                    .build()
                // The support data carries the settings URI together with its own inclusive pop-up
                // option. It is sent as JSON inside the error screen's URI.
                val supportData = ErrorSupportData(
                    "1001",
                    getString(R.string.general_settings),
                    getString(R.string.go_to_settings),
                    ErrorAnalyticsSupportData("", "", ""),
                    NavigationUri.URI_SETTINGS_EXT1.getUri().toString(),
                    NavOptions.Builder().setPopUpTo(R.id.settingsFragmentExt1, true).build()
                )
                val jsonDataString: String = supportData.toJson()
                findNavController().navigate(
                    NavigationUri.ERROR_SUPPORT.getUri(jsonDataString),
                    navRetryOptions
                )
            }
        } else {
            // A success resets the counter, so the next sign-out starts counting from 1 again.
            logoutAttempts = 0
            settingsViewModel.resetDashBoardCardManager()
        }
    }

    // Only the Try again button has a listener here; it raises the counter and runs the logout
    // again, feeding the same observer.
    private fun showLogoutErrorPopup() {
        PopupUtility.showPopup(
            requireContext(),
            getString(R.string.something_went_wrong),
            getString(R.string.logout_error_layout_desc),
            getString(R.string.try_again),
            getString(R.string.dismiss),
            object : PopupUtility.OnClickListener {
                override fun onClick() {
                    logoutAttempts++;
                    performLogout()
                }

            })
    }

    // Sends one of six screen events, chosen by subscription level (leave-behind, try-for-free or
    // any other) and by whether the user is signed in.
    private fun trackSettingsScreen() {
        val subscriptionLevel = SubscriptionUtils.getSubscriptionLevel(
            mSubscription,
            mProductSettings
        )

        when (subscriptionLevel) {
            SubscriptionUtils.SubscriptionLevel.LEAVE_BEHIND_USER -> {
                if (settingsViewModel.isUserSignedIn()) {
                    NSSettingsScreenAnalytics.postExpiredSignInSettings()
                } else {
                    NSSettingsScreenAnalytics.postExpiredSignOutSettings()
                }
            }

            SubscriptionUtils.SubscriptionLevel.TRY_FOR_FREE -> {
                if (settingsViewModel.isUserSignedIn()) {
                    NSSettingsScreenAnalytics.postNewSignInSettings()
                } else {
                    NSSettingsScreenAnalytics.postNewSignOutSettings()
                }
            }

            else -> {
                if (settingsViewModel.isUserSignedIn()) {
                    NSSettingsScreenAnalytics.postSignInSettings()
                } else {
                    NSSettingsScreenAnalytics.postSignOutSettings()
                }
            }
        }
    }

    // isSwitch only changes the title, message and negative button text; the positive button and
    // its action stay the same.
    override fun clickSignout(isSwitch: Boolean) {
        val title: String = if(isSwitch) getString(R.string.signOut_title_switch) else getString(R.string.signOut_title)
        val message: String = if(isSwitch) getString(R.string.signOut_desc_switch) else getString(R.string.signOut_desc)
        val negativeText: String = if(isSwitch) getString(R.string.signOut_negative_button_text_switch) else getString(R.string.signOut_negative_button_text)

        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(getString(R.string.signOut_positive_button_text))
            { dialog, which -> onSignOutConfirmed(dialog, which) }
            .setNegativeButton(negativeText)
            { dialog, which -> onSignOutCancelled(dialog, which) }
        builder.show()
    }

    // Routes on settingCardId. A null card, or an id with no branch (such as 6), falls into else
    // and opens About Us. Any exception thrown while navigating is logged and then swallowed.
    override fun clickToNavigate(cardItem: SettingDataModel?) {

        try {
            when (cardItem?.settingCardId) {
                1 -> findNavController().navigate(NavigationUri.URI_MY_ACCOUNT_SCREEN.uri)
                2 -> findNavController().navigate(NavigationUri.URI_MY_DEVICES_SCREEN.uri)
                3 -> NavHostFragment.findNavController(this).navigate(R.id.action_settingsFragment_to_aboutUsFragment_ext1)
                4 -> NavHostFragment.findNavController(this).navigate(R.id.action_settingsFragment_to_supportFragment_ext1)
                5 -> findNavController().navigate(NavigationUri.VPN_SETTING_SCREEN.getUri(false))
                7 -> NavHostFragment.findNavController(this).navigate(R.id.action_settingsFragment_to_MyNotificationsSettings_ext1)
                8 -> findNavController().navigate(NavigationUri.IDENTITY_SETTINGS_SCREEN.uri)
                9 -> findNavController().navigate(NavigationUri.URI_FEEDBACK_EXT1_SCREEN.uri)
                10 -> findNavController().navigate(NavigationUri.URI_WIFI_SETTING_FRAGMENT.uri)
                11 -> NavigationHelper.navigate(findNavController(),
                        R.id.action_settingsFragment_to_troubleshootFragment_ext1,
                        R.id.troubleshootFragment)
                12 -> {
                    ExploreNewFeatureActionAnalytics(screenName = "settings_list").publish()
                    NavigationHelper.navigate(findNavController(),
                            R.id.action_settingsFragment_to_exploreNewFeaturesFragment_ext1,
                            R.id.exploreNewFeaturesFragment)
                }
                13 -> findNavController().navigate(NavigationUri.URI_ADD_DEVICE.uri)
                14 -> findNavController().navigate(NavigationUri.CREDIT_MONITORING_SETTINGS.uri)
                15 -> {
                    findNavController().navigate(NavigationUri.URI_TRANSACTION_MONITORING_SETTINGS_FRAGMENT.uri)
                }
                16 -> {
                    // Opens the cleanup onboarding only when setup is not done and no scan is
                    // running; in any other case it opens the cleanup settings.
                    if (!settingsViewModel.isPersonalDataCleanupSetupDone() && !settingsViewModel.isisPersonalDataCleanupScanRunning()) {
                        findNavController().navigate(
                                NavigationUri.PDC_URI_ONBOARDING_SCREEN.uri)
                    } else {
                        findNavController().navigate(NavigationUri.PDC_URI_SETTING.uri)
                    }

                }
                17 -> findNavController().navigate(NavigationUri.URI_VSM_SETTING_FRAGMENT.uri)
                18 -> findNavController().navigate(NavigationUri.SECURE_HOME_PLATFORM_SETTINGS.uri)
                else -> NavHostFragment.findNavController(this).navigate(R.id.action_settingsFragment_to_aboutUsFragment_ext1)
            }
        }catch (ex: Exception)
        {
            McLog.w(TAG,"Exception in launch:"+ex.message)

        }
    }

    // Goes to the same destination as card id 1.
    override fun onSubscriptionBannerClick() {
        findNavController().navigate(NavigationUri.URI_MY_ACCOUNT_SCREEN.uri)
    }
    // The dashboard URI is built with "DEFAULT", encoded and passed as the third argument after
    // "settings" and "false".
    override fun onUpgradeClick() {
        val wwwUrl: String = NavigationUri.URI_DASHBOARD_EXT1.getUri(
                "DEFAULT").toString()
        UpsellNavigationHelper.navigateToPurchaseWithPartnerCheck(
                this.findNavController(), mLedgerManager, mConfigManager,
                arrayOf("settings", "false", encodeDeepLinkUrl(wwwUrl))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time a view is created, so returning to this screen after its view was
        // destroyed posts the event again.
        trackSettingsScreen()
        // Without a current back stack entry there is nothing to watch, so the feedback observer
        // is never registered.
        val feedbackBackStackEntry = findNavController().currentBackStackEntry ?: return
        // On each resume the flag is read and then removed, so one posted result gives at most one
        // snackbar. A null or false value is consumed without showing anything.
        val feedbackObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                if (feedbackBackStackEntry.savedStateHandle.contains("sent_feedback_success")) {
                    val success = feedbackBackStackEntry.savedStateHandle.get<Boolean>("sent_feedback_success")
                    feedbackBackStackEntry.savedStateHandle.remove<Boolean>("sent_feedback_success")

                    if (success == true) {
                        SettingScreenAnalytics(screenName = "Settings_Feedback_Generic_feedback_sent_confirmation", screenDetails = "").publish()
                        SnackBarUtility.show(view, getString(R.string.feedback_sent_success_msg), -1)
                    }
                }
            }
        }
        feedbackBackStackEntry.lifecycle.addObserver(feedbackObserver)
        // The back stack entry outlives this view, so the observer is removed when the view is
        // destroyed. Otherwise it would keep the old view, and each new view would add another
        // observer.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                feedbackBackStackEntry.lifecycle.removeObserver(feedbackObserver)
            }
        })
    }

}
