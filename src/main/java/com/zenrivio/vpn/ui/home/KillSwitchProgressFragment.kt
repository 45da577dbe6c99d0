/*
 * Shows a blocking progress overlay while the kill switch setting is applied and the VPN restarts,
 * then reports the outcome to the previous navigation destination and pops itself. onViewCreated
 * applies the state from the arguments through the activity-scoped AppListViewModel, starts a 30
 * second fail-safe timer, observes the VPN connection state after a one second delay, and routes
 * back presses to a stop-and-fail path. The observer, the disconnect retry, the timer and the back
 * press all end in sendResult, where the resultSent flag lets only the first outcome through.
 * Every coroutine runs in the view lifecycle scope, so all of them are cancelled when the view is
 * destroyed.
 */
package com.zenrivio.vpn.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.android.mcafee.common.event.StopVPNEvent
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.CommonPhoneUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.databinding.FragmentKillSwitchProgressBinding
import com.zenrivio.vpn.ui.setupvpn.Connected
import com.zenrivio.vpn.ui.setupvpn.Connecting
import com.zenrivio.vpn.ui.setupvpn.Disconnected
import com.zenrivio.vpn.ui.setupvpn.Initializing
import com.zenrivio.vpn.ui.setupvpn.NetworkError
import com.zenrivio.vpn.ui.setupvpn.VPNConnectionState
import com.zenrivio.vpn.ui.utils.VpnScreenAnalytics
import com.zenrivio.vpn.ui.viewmodel.AppListViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PPSAnimationUtil

class KillSwitchProgressFragment : BaseFragment() {

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    private lateinit var mBinding: FragmentKillSwitchProgressBinding
    private lateinit var appListViewModel: AppListViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set when a Disconnected state starts the 3 second wait; Initializing, Connecting or
     * Connected clear it, so the pending check then does nothing.
     */
    private var waitingForVpn = false
    /**
     * Tracks re-applies in the disconnect flow: 0 allows one more applyKillSwitchState, and 1
     * makes the next timed-out disconnect report failure.
     */
    private var retryCount = 0
    private var resultSent = false
    private lateinit var imgProgress: LottieAnimationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Scoped to the activity, so this fragment shares the view model instance with other
        // fragments in the same activity.
        appListViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[AppListViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentKillSwitchProgressBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        imgProgress = mBinding.imgProgress.root

        // Null when the fragment has no arguments, and false when the key is absent.
        val value: Boolean? = arguments?.getBoolean("kill_switch_state", false)
        showProgressLayout()
        appListViewModel.applyKillSwitchState(value)

        startVPnConnectionCheckTimer()
        VpnScreenAnalytics(
            trigger = "manual",
            screenName = "loader",
            screenType = "progress",
            screenDetails = "restart__vpn_kill_switch",
            feature = "kill_switch",
        ).publish()
        registerObserver(value)
        // Enabled from the start and tied to the view lifecycle, so back presses are intercepted
        // only while this view exists; it stops the VPN and reports failure, and sendResult then
        // does the pop.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                stopVpnAndFail()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }

    /**
     * Example: a first Disconnected with no clearing state for 3 s re-applies the kill switch
     * state and sets retryCount to 1; a second Disconnected that also stays for 3 s sends failure.
     * Each Disconnected launches its own wait.
     */
    private fun handleDisconnectFlow(killSwitchState: Boolean?) {
        waitingForVpn = true
        viewLifecycleOwner.lifecycleScope.launch {
            delay(3000)
            if (waitingForVpn) {
                if (retryCount == 0) {
                    // still disconnected: apply the kill switch state once more
                    appListViewModel.applyKillSwitchState(killSwitchState)
                    retryCount++
                } else {
                    sendResult(false)
                    retryCount = 0
                }
            }
        }
    }

    private fun registerObserver(killSwitchState: Boolean?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Observation begins only one second after the kill switch state was applied in
            // onViewCreated.
            delay(1000)
            appListViewModel.getVPNObserver().observe(viewLifecycleOwner, Observer<VPNConnectionState> { t ->
                "vpn status : $t"
                when {
                    t == Initializing -> {
                        waitingForVpn = false
                    }
                    t == Connecting -> {
                        waitingForVpn = false
                    }
                    t == Connected -> {
                        waitingForVpn = false
                        sendResult(true)
                    }
                    // These failure states leave waitingForVpn unchanged, and any outcome that
                    // arrives after the first result is ignored by sendResult.
                    t is NetworkError -> {
                        sendResult(false, t.code, t.message)
                    }
                    t is com.zenrivio.vpn.ui.setupvpn.Error -> {
                        sendResult(false, t.code, t.message)
                    }
                    t == Disconnected -> {
                        handleDisconnectFlow(killSwitchState)
                    }
                    else -> {
                        sendResult(false)
                    }
                }
            })
        }
    }

    private fun sendResult(status: Boolean, code: String = "", message: String = "") {
        // Several paths (observer, retry timer, 30 s fail safe, back press) can call this. Only
        // the first call delivers a result and pops; later calls are ignored.
        if (resultSent) return
        resultSent = true
        // Runs on the main dispatcher. The bundle goes into the previous entry's savedStateHandle
        // so that destination can read it after the pop, and the error fields are added only on
        // failure. If there is no previous entry, the fragment still pops.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val priorBackStackEntry = findNavController().previousBackStackEntry
            priorBackStackEntry?.savedStateHandle?.let { handle ->
                handle["kill_switch_restart_vpn_response"] = Bundle().apply {
                    putBoolean("kill_switch_restart_vpn_status", status)
                    if (!status) {
                        putString("error_code", code)
                        putString("error_msg", message)
                    }
                }
            }
            findNavController().popBackStack()
        }
    }


    private fun showProgressLayout() {
        mBinding.rlProgressLayout.alpha = 0.9f
        mBinding.rlProgressLayout.setBackgroundColor(
            resources.getColor(
                R.color.blur_bg_color,
                context?.theme
            )
        )

        mBinding.rlProgressLayout.visibility = View.VISIBLE
        PPSAnimationUtil.startAnimation(
            imgProgress,
            R.raw.progress_ring_loader,
            LottieDrawable.INFINITE,
            1f
        )
    }

    /**
     * Leaving the screen before 30 seconds cancels this check, because it runs in the view
     * lifecycle scope.
     */
    private fun startVPnConnectionCheckTimer() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(30 * 1000)
            // fail safe: after 30 seconds, succeed if the vpn is connected,
            // otherwise stop the vpn and report a failure.

            val vpnConnected = appListViewModel.isVPNConnected()
            McLog.d(
                "KillSwitchProgressFragm",
                "startVPnConnectionCheckTimer() vpn connection status : $vpnConnected"
            )
            if (vpnConnected) {
                sendResult(true)
            } else {
                stopVpnAndFail()
            }
        }
    }

    /**
     * The stop event is published on every call, even when a result was already sent and
     * sendResult does nothing.
     */
    private fun stopVpnAndFail(){
        StopVPNEvent().publish()
        sendResult(false, "", "")
    }

    companion object
}
