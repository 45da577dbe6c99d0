/*
 * Shows a screen that advises the user to disconnect from an unsafe Wi-Fi network, with text
 * chosen by the child-flow flag and the "DATA" argument. onCreate injects dependencies, reads the
 * argument, gives the view model the nav controller, registers it for Wi-Fi disconnect and clears
 * the unsafe Wi-Fi notification. onCreateView then fills the text and observes the Wi-Fi state, so
 * that state 1 or 4 moves to the success screen. The button opens the system Wi-Fi settings, and
 * onDestroy unregisters what onCreate registered.
 */
package com.zenrivio.safewifi.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.TextView
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.analytics.ChildAppWifiScreenAnalytics
import com.zenrivio.safewifi.ui.analytics.WifiScreenAnalytics
import com.zenrivio.safewifi.ui.databinding.FragmentDisconnectWifiSuggesionBinding
import com.zenrivio.safewifi.ui.events.ClearScanWifiNotification
import com.zenrivio.safewifi.ui.viewmodel.WifiScanResultViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SuggestDisconnectWifi : BaseFragment() {

    companion object {
        const val TAG = "SuggestDisconnectFragment"
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mAppStateManager: AppStateManager


    private lateinit var mBinding: FragmentDisconnectWifiSuggesionBinding
    private lateinit var mViewModel: WifiScanResultViewModel
    /**
     * Holds the "DATA" argument, or empty when it is absent; "notification" and
     * "from_child_dashboard" select special handling, and in the child flow any other value except
     * "na" is used as the network name.
     */
    private var dataSource: String = ""
    private var fromNotification = false

    private fun goBack(view: View) {
        findNavController().popBackStack()
    }


    private fun openWifiSettings(view: View) {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        startActivity(intent)

        // Only in the child flow, this sets a flag in the previous back stack entry's saved state,
        // which that screen can read when it returns.
        if(mAppStateManager.isChildFlow){
            findNavController().previousBackStackEntry?.savedStateHandle?.set("is_from_disconnect_wifi", true)
        }

        // When the screen was opened from the notification, it is not popped, so it stays in place
        // behind the settings screen.
        if(fromNotification.not()){
            findNavController().popBackStack()
        }
    }

    override fun adjustViewForChromeOS() {
        val vTopMargin10dp= resources.getDimension(R.dimen.dimen_10dp).toInt()
        val vTopMargin5dp = resources.getDimension(R.dimen.dimen_5dp).toInt()
        super.adjustViewForChromeOS()
        adjustLayoutParam(mBinding.disWifiSuggestionImg)
        adjustMinHeightAndWidth(mBinding.disWifiSuggestionImg)
        adjustMarginAndPadding(mBinding.disWifiSuggestionImg,ViewAdjustmentUtils.Margin.Builder().setTop(vTopMargin10dp).build())
        adjustMarginAndPadding(mBinding.unsafeWifiTitle,ViewAdjustmentUtils.Margin.Builder().setTop(vTopMargin5dp).build())
        adjustMarginAndPadding(mBinding.howtoDisconnectWifi,ViewAdjustmentUtils.Margin.Builder().setTop(vTopMargin5dp).build())
        adjustMarginAndPadding(mBinding.gotItButton,ViewAdjustmentUtils.Margin.Builder().setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt()).build())
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.unsafe_wifi_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before viewModelFactory and mAppStateManager are first read, both
        // here and in the later lifecycle methods.
        AndroidSupportInjection.inject(this)
        mViewModel = ViewModelProvider(this, viewModelFactory)
            .get(WifiScanResultViewModel::class.java)
        // The view model gets the nav controller here, before the observer in onCreateView can
        // trigger goToDisconnetSuccessScreen.
        mViewModel.setNavigationVariable(findNavController())

        arguments?.apply {
            dataSource = getString("DATA") ?: ""
        }
        // An empty or missing argument gives false, because only the exact string "notification"
        // matches.
        fromNotification =  dataSource == "notification"
        mViewModel.isNotification(fromNotification)
        // Registered once per fragment instance and paired with the unregister in onDestroy, not
        // onDestroyView, so it outlives view recreation.
        mViewModel.registerWifiDisconnect()

        // Clears the notification by its resource id every time the fragment is created, whatever
        // the entry point.
        Command.publish(ClearScanWifiNotification(resources.getInteger(R.integer.unsafe_wifi_ntf_id)))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentDisconnectWifiSuggesionBinding.inflate(inflater)
        val toolbar = mBinding.toolbar.root
        mBinding.root.findViewById<TextView>(R.id.toolbarTitle)
            .text = getString(R.string.suggest_disconnect_wifi_screen_title)
        toolbar.setNavigationOnClickListener(::goBack)

        val title = mBinding.unsafeWifiTitle
        val description = mBinding.unsafeWifiDesc
        val disconnectHowTo: android.view.View = mBinding.howtoDisconnectWifi

        if (mAppStateManager.isChildFlow) {
            if (dataSource == "from_child_dashboard") {
                title.text = getString(R.string.child_open_wifi_alert_card_title)
                description.text = getString(R.string.child_open_wifi_alert_card_desc_vpn_not_set)
                disconnectHowTo.visibility = View.GONE
            }else {
                // For example, with fromNotification true or dataSource "na" the title gets an
                // empty name, while dataSource "HomeNet" makes the formatted title contain
                // "HomeNet".
                val networkSsid =  if (fromNotification) { "" } else { if ((dataSource == "na").not()) dataSource else "" }

                title.text = String.format(getString(R.string.child_wifi_disconnect_title), networkSsid)
                description.text = getString(R.string.child_wifi_disconnect_desc)
                disconnectHowTo.visibility = View.GONE
            }
        } else {
            // Only the non-child flow shows the disconnect instructions; both child branches hide
            // them.
            disconnectHowTo.visibility = View.VISIBLE
        }

        val gotItButton: MaterialButton = mBinding.gotItButton
        gotItButton.setOnClickListener(::openWifiSettings)

        mViewModel.setShowUnsafeWifiCelebrationData()

        // distinctUntilChanged stops a repeated identical state from navigating twice; only states
        // 1 and 4 act, and every other value is ignored. The observer follows the view lifecycle,
        // so it stops when the view is destroyed.
        mViewModel.mWifiStateLiveData.distinctUntilChanged()
            .observe(viewLifecycleOwner) {
                when (it) {
                    1, 4 -> {
                        mViewModel.goToDisconnetSuccessScreen()
                    }
                }
            }

        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.unregisterWifiDisconnect()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A different analytics event is published for each flow, once each time the view is
        // created.
        if(mAppStateManager.isChildFlow){
            ChildAppWifiScreenAnalytics("wifi_connection_status", screenType = "details", screenFlow = "onboarding").publish()
        } else {
            WifiScreenAnalytics(category = "protection", trigger = "manual", screenName = "network_attack_disconnect_now", screenType = "details").publish()
        }
    }
}
