/*
 * Shows numbered Wi-Fi disconnect instructions and reacts when the user disconnects. onCreate
 * injects a factory and obtains an activity-scoped WifiDisconnectViewModel. It then observes that
 * model's registerWifiDisconnect stream for the fragment's whole lifetime; a true value starts a
 * deep-link intent. The got-it button only asks the view model to act, and the screen opens only
 * through that observer. onDestroy calls unregisterWifiDisconnect to pair with the registration.
 */
package com.zenrivio.vpn.ui.unsafewifi

import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.TextView
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.databinding.FragmentDisconnectWifiInstructionsBinding
import com.zenrivio.vpn.ui.utils.VpnScreenAnalytics
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Screen that contains a set of instructions to disconnect
 * from the current unsafe wifi.
 */
class DisconnectWifiInstructionsFragment : BaseFragment() {

    companion object {
        /**
         * Log tag used when the observer reports a value.
         */
        const val TAG = "DisconnectWifiInstructionsFragment"
    }

    private lateinit var mBinding: FragmentDisconnectWifiInstructionsBinding
    /**
     * Set in onCreate; it is read later by the click handler and onDestroy.
     */
    private lateinit var mViewModel: WifiDisconnectViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    //
    // getHeaderIdListToResizeTextViewSize
    //
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.unsafe_wifi_title)
    }

    //
    // onCreate
    //
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the ViewModelProvider line, because viewModelFactory is lateinit and is
        // filled only by this injection.
        AndroidSupportInjection.inject(this)

        // Scoping to the activity means the same instance is shared with other fragments of that
        // activity and outlives this fragment. That is why onDestroy must unregister explicitly.
        mViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(WifiDisconnectViewModel::class.java)

        // Start monitoring for Wifi disconnection from user.
        mViewModel.registerWifiDisconnect().observe(this, Observer {
            // Null values are skipped. A false value is only logged and triggers nothing.
            it?.let { disconnected ->
                McLog.d(TAG, "Disconnect called $disconnected")
                if (disconnected) {
                    openWifiSettings()
                }
            }
        })
    }

    //
    // onCreateView
    //
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentDisconnectWifiInstructionsBinding.inflate(inflater)
        mBinding.toolbar.root.apply {
            setNavigationIcon(R.drawable.ic_arrow_black)
            navigationContentDescription = getString(R.string.go_back)
            mBinding.root.findViewById<TextView>(R.id.toolbarTitle).text =
                getString(R.string.vpn_error_screen_title)
            setNavigationOnClickListener {
                onBackButtonClicked(it)
            }
        }
        VpnScreenAnalytics(
            trigger = "manual",
            screenName = "network_attack_disconnect_wifi_instructions"
        ).publish()

        return mBinding.root
    }

    //
    // onDestroy
    //
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerWifiDisconnect in onCreate; skipping it would leave the
        // activity-scoped model registered after this fragment is gone.
        mViewModel.unregisterWifiDisconnect()
    }

    //
    // onStop
    //
    override fun onStop() {
        super.onStop()
        // Runs on each stop, including when the settings activity opened below comes to the front.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    //
    // onViewCreated
    //
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.btnInstructionsGotIt.setOnClickListener {
            this.onGotItButtonClicked(it)
        }

        // Setup first check point
        mBinding.instructionOne.text =
            getString(R.string.disconnect_wifi_instruction_one).toSpanned()

        // Setup second check point
        mBinding.instructionTwo.text =
            getString(R.string.disconnect_wifi_instruction_two).toSpanned()

        // Setup third check point
        mBinding.instructionFour.text =
            getString(R.string.disconnect_wifi_instruction_four).toSpanned()
    }

    /////////////////////////
    // handlers
    /////////////////////////

    // Open OS Wifi settings
    private fun onGotItButtonClicked(view: View) {
        // No settings screen is started here; the only startActivity call is in openWifiSettings,
        // reached through the observer.
        mViewModel.goToDisconnectWifiSettings()
    }

    // On back icon clicked
    private fun onBackButtonClicked(view: View) {
        // This fragment adds no back-press callback, so the system back key keeps its default
        // behaviour.
        this.findNavController().popBackStack()
    }

    //////////////////////////
    // Helpers
    //////////////////////////

    // Convert String to Spanned instance
    private fun String.toSpanned(): Spanned {
        // Legacy mode separates block-level elements such as paragraphs with blank lines.
        return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    // Open WiFi settings screen using deep link navigation.
    private fun openWifiSettings() {
        val wifiSettings =
            Intent().apply {
                action = Intent.ACTION_VIEW
                data = NavigationUri.VPN_OPEN_WIFI_SETUP_SCREEN.uri
                // The two flags are OR-ed into one int. With CLEAR_TOP, if the target activity is
                // already in the task, the activities above it are finished instead of a new copy
                // being stacked.
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP.or(
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    )
                )
            }
        // If no activity resolves this URI, startActivity throws ActivityNotFoundException, and
        // nothing here catches it.
        startActivity(wifiSettings)
    }
}
