/*
 * Runs the VPN setup "configuring" step: it shows a looping loader, asks the view model to start
 * the VPN, and turns each connection state it receives into navigation, analytics or a retry.
 * onResume attaches the state observer and starts a timeout coroutine at the same moment, while
 * the Disconnected branch schedules one delayed restart before falling back to handleSetupError.
 * Boolean fields act as latches shared by these paths: canReportError and canCompleteSetup are
 * reset on each resume, so a failure or a success is handled at most once per visible period, and
 * observeConnectionState decides whether the next resume subscribes again. Account-limit errors
 * open one of three bandwidth dialogs instead of the error screen.
 */
package com.zenrivio.vpn.ui.setupvpn

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.common.event.EventSendCommandStatusFailure
import com.android.mcafee.common.event.StopVPNEvent
import com.android.mcafee.common.event.SyncSubscriptionEvent
import com.android.mcafee.common.utils.VectorName
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.getHtmlText
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.navigation.UpsellNavigationHelper
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.DeviceUtils
import com.android.mcafee.util.SnackBarUtility
import com.android.mcafee.widget.AlertDialog
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.action.VPNActionAnalytics
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.action.VPNSetupStatus
import com.zenrivio.vpn.ui.analytics.DashBoardCardsAnalytics
import com.zenrivio.vpn.ui.databinding.FragmentVpnSetupProgressScreenBinding
import com.zenrivio.vpn.ui.events.VpnConfigureSmbStateEvent
import com.zenrivio.vpn.ui.home.VpnOverViewScreen
import com.zenrivio.vpn.ui.utils.VpnAnalyticsConstants
import com.zenrivio.vpn.ui.utils.VpnScreenAnalytics
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PPSAnimationUtil

class VpnSetupProgressScreen : BaseFragment() {

    @Inject
    internal lateinit var mConfigManager: ConfigManager

    @Inject
    internal lateinit var mLedgerManager: LedgerManager

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    private lateinit var binding: FragmentVpnSetupProgressScreenBinding
    /**
     * Cleared by the first handleSetupError call and restored in onResume, so failures from the
     * timeout, the retry path and the observer together produce one analytics event and one
     * navigation.
     */
    private var canReportError = true
    /**
     * Lets the permission-prompt screen analytics be published once for this fragment instance,
     * even if PermissionNeeded arrives again after a resume.
     */
    private var showPermissionPrompt = true
    private var canCompleteSetup = true
    /**
     * Set when the prompt was seen, so completeSetup knows to publish the permission-success
     * analytics.
     */
    private var permissionPromptShown = false
    private var limitDialogShown = false
    /**
     * True means the next onResume subscribes to startVPN() and starts a new timeout; it is
     * cleared as soon as that happens.
     */
    private var observeConnectionState = true
    /**
     * Set by Disconnected and cleared by Connecting, Initializing or Connected; the delayed retry
     * checks it after its wait, so any of those states arriving within the 3 seconds cancels the
     * retry.
     */
    private var awaitingReconnect = false
    /**
     * Counts restarts made by handleDisconnectFlow; only that method's failure branch resets it,
     * not a later Connected state.
     */
    private var vpnStartAttempts = 0
    private lateinit var loadingAnimationView: LottieAnimationView

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var mViewModel: VpnSystemPermissionViewModel

    /**
     * Keeps its initial value unless PROTECTION_SCORE is enabled, in which case the permission
     * analytics paths overwrite it with "protection_score" before publishing.
     */
    private var analyticsFeatureName = ""

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run first because viewModelFactory, read in the next statement, is a
        // lateinit field and would throw if still uninitialized.
        AndroidSupportInjection.inject(this)
        mViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(VpnSystemPermissionViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentVpnSetupProgressScreenBinding.inflate(inflater)
        // The loader is the root of the included layout; onResume starts its animation and onStop
        // cancels it.
        loadingAnimationView = binding.imgLoadPage.root
        VpnScreenAnalytics(
            screenName = VpnAnalyticsConstants.SETUP_CONFIGURING,
            screenType = "progress"
        ).publish()
        return binding.root
    }

    override fun onResume() {
        // Resetting the latches on every resume lets a return to this screen report a new failure
        // or complete setup again.
        canReportError = true
        canCompleteSetup = true
        super.onResume()
        PPSAnimationUtil.startAnimation(
            loadingAnimationView,
            R.raw.progress_ring_loader,
            -1,
            1f
        )
        if (observeConnectionState) {
            observeConnectionState = false
            // The timeout starts together with the observer, so each subscription gets one
            // deadline; it runs in the view lifecycle scope and is cancelled when the view is
            // destroyed.
            startConnectionCheckTimer()
            // Calling startVPN() returns the connection-state LiveData that this fragment watches.
            // distinctUntilChanged stops a repeated state from firing its branch a second time.
            // This observer is registered only while observeConnectionState is true. Every branch
            // that leaves the screen and may need a retry sets the flag back to true, so the next
            // onResume attaches a new observer.
            val vpnConnectionState = mViewModel.startVPN().distinctUntilChanged()
            vpnConnectionState.observe(viewLifecycleOwner) {
                when (it) {
                    // Connecting, Initializing and Connected clear awaitingReconnect, which
                    // cancels a restart still waiting in handleDisconnectFlow.
                    Connecting -> {
                        awaitingReconnect = false
                    }
                    NoVpnOverCellularNetwork -> {
                        // The flag is restored before navigating, so coming back to this screen
                        // subscribes and starts the VPN again.
                        observeConnectionState = true
                        navigateToCellularRestriction()
                    }
                    is NetworkError -> {
                        // Network and general errors share one path; the code and message decide
                        // in handleSetupError whether the limit dialog, the unsupported-region
                        // snackbar or the error screen follows.
                        observeConnectionState = true
                        handleSetupError(it.code, it.message)
                    }
                    is Error -> {
                        observeConnectionState = true
                        handleSetupError(it.code, it.message)
                    }
                    Connected -> {
                        awaitingReconnect = false
                        mViewModel.fetchCountryList()
                        // completeSetup is latched, so a repeated Connected during the same resume
                        // does not navigate twice.
                        completeSetup()
                    }
                    Disconnected -> {
                        // Unlike the error branches, this one leaves observeConnectionState false,
                        // so a resume while the retry is pending does not attach another observer.
                        handleDisconnectFlow()
                    }
                    PermissionNeeded -> {
                        if (showPermissionPrompt) {
                            permissionPromptShown = true
                            VpnScreenAnalytics(
                                screenName = VpnAnalyticsConstants.SETUP_SYSTEM_PERMISSIONS_PROMPT
                            ).publish()
                            showPermissionPrompt = false
                        }
                    }
                    PermissionDeclined -> {
                        // Observers are detached before popping so no later state can trigger the
                        // retry, error or success paths on the way out.
                        if (vpnConnectionState.hasActiveObservers()) {
                            vpnConnectionState.removeObservers(viewLifecycleOwner)
                        }
                        if (mViewModel.isFeatureEnabled(Feature.PROTECTION_SCORE)) analyticsFeatureName =
                            "protection_score"
                        VPNActionAnalytics(
                            screenName = VpnAnalyticsConstants.SETUP_CONFIGURING,
                            eventId = "pps_vpn_setup_configuration_permission",
                            feature = analyticsFeatureName,
                            result = VpnAnalyticsConstants.FAILURE,
                            details = "not allowed",
                        ).publish()
                        // The flag is written into the previous entry's saved state so the screen
                        // being returned to can read that permission was refused; with no previous
                        // entry the ?. calls skip the write.
                        findNavController().previousBackStackEntry?.savedStateHandle?.set(
                            "permission_declined",
                            true
                        )
                        findNavController().popBackStack()
                    }
                    PermissionGiven -> {
                        if (mViewModel.isFeatureEnabled(Feature.PROTECTION_SCORE)) analyticsFeatureName =
                            "protection_score"
                        VPNActionAnalytics(
                            screenName = VpnAnalyticsConstants.SETUP_CONFIGURING,
                            eventId = "pps_vpn_setup_configuration_permission",
                            feature = analyticsFeatureName,
                            result = VpnAnalyticsConstants.SUCCESS,
                            details = "allow"
                        ).publish()
                    }
                    Initializing -> {
                        awaitingReconnect = false
                    }
                    else -> {
                        // Any state not matched above is treated as a failure with no code or
                        // message, which leads to the generic error screen.
                        observeConnectionState = true
                        handleSetupError("", "")
                    }
                }
            }
        }

    }

    /**
     * Example: a message containing "ACCOUNT_LIMIT_REACHED_ERROR" opens the bandwidth dialog even
     * if the code is "451", because that check comes first; code "451" with any other message
     * shows the unsupported-region snackbar and pops back; anything else opens the error fragment
     * with the code under "error_code".
     */
    private fun handleSetupError(code: String, message: String) {
        if (canReportError) {
            canReportError = false
            ErrorActionAnalytics(
                screenName = VpnAnalyticsConstants.SETUP_CONFIGURING,
                errorCode = code,
                errorMessage = message
            ).publish()
            // Marked cancelled before choosing a branch, so every reported failure records the
            // cancellation whichever screen follows.
            VPNSetupStatus.setVPNSetupCancelled(true)
            val bundle = bundleOf("error_code" to code)
            if (message.contains("ACCOUNT_LIMIT_REACHED_ERROR")) {
                showLimitReachedDialog2()
            } else if(message.contains("POLAR_API_GEO_LOC_ERROR") || code.contains("451")) {
                val message = resources.getString(R.string.vpn_not_supported)
                SnackBarUtility.show(binding.root, message, 0, true)
                // StopVPNEvent is sent only when no tunnel is up, so an existing connection keeps
                // running while the user is sent back.
                if (!mAppLocalStateManager.isVPNConnected()) {
                    StopVPNEvent().publish()
                }
                findNavController().popBackStack()
            } else {
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_vpnSetupProgressScreen_to_vpnSetupErrorFragment,
                    R.id.vpnSetupErrorFragment,
                    bundle
                )
            }
        }
        // This runs outside the canReportError latch, so an SMB failure event is published on
        // every call, including calls the latch otherwise ignores.
        publishSmbFailure()
    }

    // Stops the VPN and reports a failure if it has not connected within the allowed time.
    private fun startConnectionCheckTimer() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Example: on a ChromeBook the check runs 50 seconds after subscribing, elsewhere
            // after 30; if the VPN is connected by then, nothing happens.
            val waitTime = if (DeviceUtils.isChromeBook(requireContext())) 50000L else 30000L
            delay(waitTime)
            if (!mAppLocalStateManager.isVPNConnected()) {
                StopVPNEvent().publish()
                // Because handleSetupError is latched, if an error state already navigated away
                // during this resume, only the stop event and the SMB failure are published here.
                handleSetupError("", "")
            }
        }
    }

    // Retries starting the VPN once after a short wait, then reports a failure.
    private fun handleDisconnectFlow() {
        awaitingReconnect = true
        viewLifecycleOwner.lifecycleScope.launch {
            // Example: the first Disconnected waits 3 s and, if no clearing state arrived,
            // restarts the VPN and sets attempts to 1; the next Disconnected that survives its
            // wait reports a failure and resets attempts to 0. Because of distinctUntilChanged,
            // that second Disconnected arrives only after some other state.
            delay(3000L)
            if (awaitingReconnect) {
                if (vpnStartAttempts == 0) {
                    mViewModel.startVPN()
                    vpnStartAttempts++
                } else {
                    observeConnectionState = true
                   handleSetupError("","")
                    vpnStartAttempts = 0
                }
            }
        }
    }

    private fun navigateToCellularRestriction() {
        McLog.d(VpnOverViewScreen.TAG, "Restrict VPN over cellular network")
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_vpnSetupProgressScreen_to_vpnCellularNetworkConnectionFragment,
            R.id.vpnCellularNetworkConnectionFragment
        )
    }

    private fun completeSetup() {
        // The first call per resume navigates to the success screen; later calls do nothing until
        // onResume resets the latch.
        if (canCompleteSetup) {
            canCompleteSetup = false
            // SMB subscriptions publish the configuration-success event before navigation.
            if(mAppStateManager.isSmbSubscription) VpnConfigureSmbStateEvent("VPN_CONFIGURATION_SUCCESS", true).publish()
            // Publishes the permission-success analytics only when the system prompt appeared
            // during this fragment's life.
            if(permissionPromptShown){
                if (mViewModel.isFeatureEnabled(Feature.PROTECTION_SCORE)) analyticsFeatureName =
                    "protection_score"
                VPNActionAnalytics(
                    screenName = VpnAnalyticsConstants.SETUP_CONFIGURING,
                    eventId = "pps_vpn_setup_configuration_permission",
                    feature = analyticsFeatureName,
                    result = VpnAnalyticsConstants.SUCCESS,
                    details = "allow"
                ).publish()
            }
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_vpnSetupProgressScreen_to_vpnSetupSuccessScreen,
                R.id.vpnSetupSuccessScreen
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with startAnimation in onResume, so the loader restarts each time the screen
        // becomes visible.
        loadingAnimationView.cancelAnimation()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    private fun navigateToPurchase() {
        UpsellNavigationHelper.navigateToPurchaseWithPartnerCheck(
            findNavController(),
            mLedgerManager,
            mConfigManager,
            arrayOf("secure_vpn", "true")
        )
    }

    private fun publishSyncSubscription() {
        SyncSubscriptionEvent().publish()
    }

    private fun publishSmbFailure() {
        if(mAppStateManager.isSmbSubscription) {
            val event: Event = EventSendCommandStatusFailure()
            // The failure event carries the VPN vector name under "vector_name".
            event.data["vector_name"] = VectorName.VPN.name
            event.publish()
        }
    }

    private fun showLimitReachedDialog2() {
        McLog.d("VpnSetupProgressScreen", "showLimitReachedDialog() ")
        // limitDialogShown is set only inside the button handlers below, so it blocks a new dialog
        // only after a button was pressed.
        if (limitDialogShown) return
        // Records in app state that the bandwidth dialog has appeared.
        if (!mAppStateManager.isVpnbandwidthExpiredDialogShown) {
            mAppStateManager.isVpnbandwidthExpiredDialogShown = true
        }
        // The analytics name follows only the sync flag, so the reset-data and default variants
        // both report "out_of_data_dialog".
        val dialogType = if (mAppStateManager.showSyncSubscriptionStatusFlag) {
            "out_of_data_dialog_auto_renewal"
        } else {
            "out_of_data_dialog"
        }
        DashBoardCardsAnalytics(
            screenName = dialogType,
            feature = "vpn",
            category = "protection",
            trigger = AnalyticsUtil.trigger,
            screenType = "dialog",
            screenDetails = "bandwidth_cap"
        ).publish()
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        // Three variants: with the sync flag, buy or sync the subscription; with reset-data info,
        // an acknowledgement that pops back; otherwise, buy or "maybe later", which pops back.
        // Purchase buttons navigate without popping this screen.
        if (mAppStateManager.showSyncSubscriptionStatusFlag) {
            builder.setTitle(requireContext().resources.getString(R.string.vpn_bandwidth_limit_reached_title))
                .setMessage(getHtmlText(requireContext().resources.getString(R.string.sync_partner_dialog_content)))
                .setPositiveButton(
                    requireContext().resources.getString(R.string.get_unlimited_vpn)
                ) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    navigateToPurchase()
                    limitDialogShown = true
                }
                .setNegativeButton(
                    requireContext().resources.getString(R.string.sync_subscription)
                ) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    // Publishes the sync event, then leaves this screen.
                    publishSyncSubscription()
                    findNavController().popBackStack()
                    limitDialogShown = true
                }
                .show()
        } else if (mAppStateManager.showVPNResetDataInfo) {
            val resources = requireContext().resources
            builder.setTitle(resources.getString(R.string.vpn_bandwidth_limit_reached_title))
                .setMessage(resources.getString(R.string.vpn_bandwidth_desc))
                .setPositiveButton(
                    resources.getString(R.string.got_it_button_text)
                ) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    findNavController().popBackStack()
                    limitDialogShown = true
                }
                .show()
        } else {
            builder.setTitle(requireContext().resources.getString(R.string.vpn_bandwidth_limit_reached_title))
                .setMessage(requireContext().resources.getString(R.string.vpn_bandwidth_limit_reached_desc))
                .setPositiveButton(
                    requireContext().resources.getString(R.string.get_unlimited_vpn)
                ) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    navigateToPurchase()
                    limitDialogShown = true
                }
                .setNegativeButton(
                    requireContext().resources.getString(R.string.may_be_later)
                ) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    findNavController().popBackStack()
                    limitDialogShown = true
                }
                .show()
        }
    }
}
