/*
 * Shows a bottom sheet that displays the VPN's state and lets the user switch it on or off. While
 * the sheet is started, it observes the view model's VPN-state LiveData, and applyVpnState routes
 * each VPNState to one of four show methods that set the switch animation, icons and texts. A tap
 * on the switch goes through toggleVpn, which publishes a start or stop event and raises flags.
 * The next connected or disconnected state reads those flags to choose the toggle animation and to
 * publish a notification. Before any state arrives, the starting display comes from
 * AppLocalStateManager, and a true error flag from the view model forces the error look plus a
 * snackbar.
 */
package com.zenrivio.vpn.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.android.mcafee.common.event.StartVPNEvent
import com.android.mcafee.common.event.StopVPNEvent
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.SnackBarUtility
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.TextView
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.event.SafeWifiProtectedNotificationEvent
import com.zenrivio.vpn.event.VPNOffNotificationEvent
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.databinding.VpnSettingsBottomSheetBinding
import com.zenrivio.vpn.ui.viewmodel.VpnSettingsBottomSheetViewModel
import com.zenrivio.vpn.ui.viewmodel.VpnSettingsBottomSheetViewModel.VPNState
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import unnamed.PPSAnimationUtil

/**
 * autoTurnOnVPN is a constructor parameter rather than a Bundle argument, so a sheet the system
 * re-creates through the no-argument constructor gets the default false and does not toggle on its
 * own.
 */
class VpnSettingsBottomSheet(
    private val autoTurnOnVPN: Boolean = false
) : BaseBottomSheetDialogFragment() {
    private lateinit var binding: VpnSettingsBottomSheetBinding
    private lateinit var viewModel: VpnSettingsBottomSheetViewModel
    private lateinit var vpnSwitchView: LottieAnimationView
    private lateinit var statusTextView: TextView
    private lateinit var statusIconView: ImageView
    private lateinit var statusTitleView: TextView
    private lateinit var statusDescView: TextView
    private lateinit var vpnIconView: LottieAnimationView

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    /**
     * Decides whether toggleVpn stops or starts the VPN. It becomes true at CONNECTING, before the
     * connection completes, so a toggle in that phase publishes a stop rather than a second start.
     */
    private var vpnConnected = false
    private var transitioning = false

    /**
     * Only ever set to true. After the first toggle, every later connected or disconnected state
     * plays the toggle clip with 4f instead of the idle clip with 1f.
     */
    private var userToggled = false
    /**
     * Set on each toggle and cleared by the first connected or disconnected state that follows,
     * giving one notification per toggle. showErrorState leaves it set, so after an error the next
     * connected or disconnected state still notifies.
     */
    private var notificationPending = false
    private var autoTurnOnDone = false
    /**
     * distinctUntilChanged returns a new LiveData on each call, so the instance observed in
     * onStart is kept here; this lets onStop remove observers from that same object.
     */
    private var vpnStateLiveData: LiveData<*>? = null

    companion object {
        /**
         * Class.toString() gives the "class " prefix plus the qualified name, not the simple name.
         */
        val TAG: String = VpnSettingsBottomSheet::class.java.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first: viewModelFactory is a lateinit set by injection, and reading
        // it earlier throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[VpnSettingsBottomSheetViewModel::class.java]

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VpnSettingsBottomSheetBinding.inflate(inflater)
        bindViews()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A sheet built with autoTurnOnVPN toggles the VPN only on its first resume, not each
        // time it returns to the foreground.
        if (autoTurnOnVPN && !autoTurnOnDone) {
            autoTurnOnDone = true
            toggleVpn()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering the callback here pairs with unregisterVPNCallBack in onStop.
        // distinctUntilChanged drops a repeated equal state, so an unchanged state does not
        // restart the same animation.
        viewModel.registerVPNCallBack().distinctUntilChanged().also { vpnStateLiveData = it }.observe(viewLifecycleOwner) {
            applyVpnState(it)
        }
    }

    override fun onStop() {
        super.onStop()
        vpnStateLiveData?.removeObservers(viewLifecycleOwner)
        vpnStateLiveData = null
        viewModel.unregisterVPNCallBack()
        // Restores auto-connect, which a tap on the switch turned off in bindViews, whenever the
        // sheet stops.
        viewModel.setAutoConnect(true)
        AnalyticsUtil.setScreenLoadStartTime()

    }

    override fun getTheme(): Int {
        return R.style.BaseBottomSheetDialog
    }

    private fun dismissSheet() {
        // Dismisses even after the instance state is saved, where a plain dismiss would throw
        // IllegalStateException.
        dismissAllowingStateLoss()
    }

    /**
     * INITIALIZING shows the connecting look but leaves vpnConnected unchanged, while CONNECTING
     * sets it to true. Null and any unlisted state fall to the disconnected branch. Example:
     * CONNECTING then CONNECTED keeps vpnConnected true; ERROR resets it to false.
     */
    private fun applyVpnState(vpnState: VPNState?) {
        McLog.d("VPN_state", "VPN State - : ${vpnState?.name}")
        when (vpnState) {
            VPNState.CONNECTING -> {
                vpnConnected = true
                showConnectingState()
            }
            VPNState.INITIALIZING -> {
                showConnectingState()
            }
            VPNState.CONNECTED -> {
                vpnConnected = true
                showConnectedState()
            }
            VPNState.ERROR -> {
                vpnConnected = false
                showErrorState()
            }
            else -> {
                vpnConnected = false
                showDisconnectedState()
            }
        }
    }

    private fun bindViews() {
        statusTitleView = binding.vpnSettingsStatusTitle
        statusDescView = binding.vpnSettingsStatusDesc
        statusTextView = binding.vpnSettingsStatusText
        vpnIconView = binding.imgVpnIcon
        statusIconView = binding.imgVpnSettingStatus
        binding.vpnSettingsLayout.setOnClickListener {
            openVpnSettings()
        }
        vpnSwitchView = binding.vpnSwitchView
        vpnSwitchView.setOnClickListener {
            viewModel.setAutoConnect(false)
            toggleVpn()
        }
        // Gives the views a state before the first LiveData value arrives in onStart. The flag is
        // seeded too, so a tap before that value still picks the right event.
        vpnConnected = mAppLocalStateManager.isVPNConnected()
        if (mAppLocalStateManager.isVPNConnected()) {
            showConnectedState()
        } else {
            showDisconnectedState()
        }

        // Resetting the flag to false after handling makes each error show the snackbar once. A
        // later re-observation sees false and does nothing.
        viewModel.mErrorState.observe(viewLifecycleOwner) {
            if (it) {
                showErrorState()
                viewModel.mErrorState.value = false
                val message = resources.getString(R.string.vpn_not_supported)
                SnackBarUtility.show(binding.root, message, isError = true)
            }
        }

    }

    private fun openVpnSettings() {
        // Closes the sheet first, then navigates with this fragment's NavController to the VPN
        // settings screen.
        dismissSheet()
        findNavController().navigate(
            NavigationUri.VPN_SETTING_SCREEN.getUri(
                false
            )
        )
    }

    private fun showConnectedState() {
        // Re-enables the switch that showConnectingState disabled.
        vpnSwitchView.isClickable = true
        if (notificationPending) {
            notifyVpnConnected()
            notificationPending = false
        }
        transitioning = false


        if (userToggled) {
            // RTL is judged from the text of a localized string, and the result selects the
            // mirrored "_ar" animation variants.
            PPSAnimationUtil.startAnimation(
                vpnSwitchView, if (CommonPhoneUtils.isRTL(getText(R.string.vpn_off_status_desc).toString())) R.raw.toggle_on_ar else R.raw.toggle_on,
                0, 4f, null
            )
        } else {
            PPSAnimationUtil.startAnimation(
                vpnSwitchView, if (CommonPhoneUtils.isRTL(getText(R.string.vpn_off_status_desc).toString())) R.raw.toggle_on_idle_ar else R.raw.toggle_on_idle,
                0, 1f, null
            )
        }

        // Updates the switch's accessibility label so it names the action a tap would now take,
        // here turning the VPN off.
        updateSwitchDescription(true)

        statusIconView.setImageResource(R.drawable.ic_vpn_connected_icon)
        vpnIconView.setImageResource(R.drawable.ic_vpn_on_icon)
        statusDescView.visibility = View.VISIBLE
        statusTitleView.text = getText(R.string.vpn_setting_on_status_title)
        statusDescView.text = getText(R.string.vpn_setting_on_status_desc)
        statusTextView.text = getText(R.string.vpn_setting_on_status_text)
    }

    private fun showConnectingState() {
        // The switch stays unclickable until a connected, disconnected or error state arrives, so
        // a tap cannot publish another event mid-transition.
        vpnSwitchView.isClickable = false
        PPSAnimationUtil.startAnimation(
            vpnSwitchView, if (CommonPhoneUtils.isRTL(getText(R.string.vpn_off_status_desc).toString())) R.raw.toggle_off_processing_ar else R.raw.toggle_off_processing,
            -1, 1f, null
        )
        statusIconView.setImageResource(R.drawable.ic_vpn_disconnected_icon)
        // INVISIBLE rather than GONE keeps the description's space in the layout, so the other
        // views do not shift.
        statusDescView.visibility = View.INVISIBLE
        statusTitleView.text = getText(R.string.vpn_setting_progress_status_title)
        statusTextView.text = getText(R.string.vpn_setting_progress_status_text)
    }

    private fun updateSwitchDescription(connected: Boolean) {
        (getString(if (connected) R.string.vpn_turn_off else R.string.vpn_turn_on)).also {
            vpnSwitchView.contentDescription = it
        }
    }

    private fun showDisconnectedState() {
        vpnSwitchView.isClickable = true

        if (notificationPending) {
            notifyVpnDisconnected()
            notificationPending = false
        }
        transitioning = false
        if (userToggled) {
            PPSAnimationUtil.startAnimation(
                vpnSwitchView, if (CommonPhoneUtils.isRTL(getText(R.string.vpn_off_status_desc).toString())) R.raw.toggle_off_ar else R.raw.toggle_off,
                0, 4f, null
            )
        } else {
            PPSAnimationUtil.startAnimation(
                vpnSwitchView, if (CommonPhoneUtils.isRTL(getText(R.string.vpn_off_status_desc).toString())) R.raw.toggle_off_idle_ar else R.raw.toggle_off_idle,
                0, 1f, null
            )
        }


        updateSwitchDescription(false)

        statusIconView.setImageResource(R.drawable.ic_vpn_disconnected_icon)
        vpnIconView.setImageResource(R.drawable.ic_vpn_off_icon)
        statusDescView.visibility = View.VISIBLE
        statusTitleView.text = getText(R.string.vpn_setting_off_status_title)
        statusDescView.text = getText(R.string.vpn_setting_off_status_desc)
        statusTextView.text = getText(R.string.vpn_setting_off_status_text)

    }

    private fun showErrorState() {
        // The error look leaves notificationPending, userToggled and the switch's content
        // description untouched; it always plays the idle off clip.
        vpnSwitchView.isClickable = true

        PPSAnimationUtil.startAnimation(
            vpnSwitchView, if (CommonPhoneUtils.isRTL(getText(R.string.vpn_off_status_desc).toString())) R.raw.toggle_off_idle_ar else R.raw.toggle_off_idle,
            0, 1f, null
        )
        statusIconView.setImageResource(R.drawable.ic_vpn_disconnected_icon)
        vpnIconView.setImageResource(R.drawable.ic_vpn_off_icon)
        statusDescView.visibility = View.VISIBLE
        statusTitleView.text = getText(R.string.vpn_setting_error_status_title)
        statusDescView.text = getText(R.string.vpn_setting_error_status_desc)
        statusTextView.text = getText(R.string.vpn_setting_error_status_text)

    }

    /**
     * Only the status title is handed to the base class for header text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> =
        listOf(R.id.vpn_settings_status_title)

    private fun notifyVpnConnected() {
        // Notifications are skipped when the view model reports them disabled. The caller still
        // clears notificationPending, so a skipped notification is not sent later.
        if (!viewModel.isVpnNotificationEnabled()) {
            return
        }
        val context = requireContext()

        // The id comes from the com.zenrivio.vpn R class rather than the UI module's R, and
        // notifyVpnDisconnected reads the same id for its event.
        val wifiNtfId = context.resources.getInteger(com.zenrivio.vpn.R.integer.wifi_ntf_id)
        val msg = context.resources.getString(R.string.vpn_connected_manually_notification_content_on)
        val title = context.resources.getString(R.string.vpn_connected_manually_notification_title)

        SafeWifiProtectedNotificationEvent(
            wifiNtfId,
            title,
            msg,
            "safe_wifi_protected"
        ).publish()
    }

    private fun notifyVpnDisconnected() {
        if (!viewModel.isVpnNotificationEnabled()) {
            return
        }
        val context = requireContext()

        val wifiNtfId = context.resources.getInteger(com.zenrivio.vpn.R.integer.wifi_ntf_id)
        // Same pattern as notifyVpnConnected, but publishes a VPNOffNotificationEvent tagged
        // "vpn_off".
        val msg = context.resources
            .getString(R.string.vpn_disconnected_manually_notification_content_off)
        val title = context.resources.getString(R.string.vpn_disconnected_manually_notification_title)

        VPNOffNotificationEvent(wifiNtfId, title, msg, "vpn_off").publish()
    }

    private fun toggleVpn() {
        // Both flags are set before the event is published, so whichever connected or disconnected
        // state follows sees them.
        userToggled = true
        notificationPending = true
        if (vpnConnected) {
            StopVPNEvent().publish()
        } else {
            // The loader plays on the VPN icon only when starting. The show methods for connected,
            // disconnected and error later replace that icon with a static drawable; the
            // connecting state leaves it alone.
            PPSAnimationUtil.startAnimation(vpnIconView, R.raw.vpn_setting_loader, -1,1f, null)
            StartVPNEvent().publish()
        }
    }
}
