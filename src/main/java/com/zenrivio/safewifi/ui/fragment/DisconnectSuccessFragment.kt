/*
 * Shows a confirmation screen after a Wi-Fi disconnect finishes, clears a celebration flag in app
 * state, and publishes an analytics event. onCreate injects dependencies and reads the "trigger"
 * argument before any view exists. onCreateView inflates the binding that adjustViewForChromeOS
 * and onViewCreated later rely on. The toolbar arrow, the thanks button and the system back button
 * all go through goBackOrToDashboard, which pops the back stack when the screen was opened from a
 * notification and otherwise navigates to the dashboard.
 */
package com.zenrivio.safewifi.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils.Margin
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.analytics.WifiEventAnalytics
import com.zenrivio.safewifi.ui.databinding.FragmentWifiDisconnectSuccessBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlin.text.isBlank

class DisconnectSuccessFragment : BaseFragment() {
    private lateinit var binding: FragmentWifiDisconnectSuccessBinding

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    // Value of the "trigger" argument; "notification" when opened from a notification
    var isFromNotification : String = ""

    /**
     * Reads binding, so it only works after onCreateView has run. The icon gets a 10dp top and 5dp
     * bottom margin, the title 5dp on both sides, and the thanks button a 24dp bottom margin.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        val marginTop = resources.getDimension(R.dimen.dimen_10dp).toInt()
        val marginBottom = resources.getDimension(R.dimen.dimen_5dp).toInt()
        adjustLayoutParam(binding.imgSuccessIcon)
        adjustMinHeightAndWidth(binding.imgSuccessIcon)
        adjustMarginAndPadding(
            binding.imgSuccessIcon, Margin.Builder()
                .setTop(marginTop).setBottom(marginBottom).build()
        )
        adjustMarginAndPadding(
            binding.title, Margin.Builder()
                .setTop(marginBottom).setBottom(marginBottom).build()
        )
        adjustMarginAndPadding(
            binding.thanksButton, Margin.Builder()
                .setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt()).build()
        )
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.title)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed. It is
        // enabled from the start and replaces the default back behaviour with the same route as
        // the toolbar arrow.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goBackOrToDashboard()
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the next line touches mAppStateManager, or reading the
        // lateinit field would throw.
        AndroidSupportInjection.inject(this)
        // The flag is reset as soon as this screen is created, whatever path led here.
        mAppStateManager.shouldShowUnsafeWifiCelebration = ""
        arguments?.let {
            // A missing bundle or a missing key leaves the value empty, which goBackOrToDashboard
            // treats as the non-notification case.
            isFromNotification = it.getString("trigger") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWifiDisconnectSuccessBinding.inflate(inflater)

        val toolbar: Toolbar = binding.toolbar.root
        toolbar.run {
            setNavigationIcon(R.drawable.ic_arrow_black)
            navigationContentDescription = getString(R.string.go_back)
            binding.root.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.feature_title)
            setNavigationOnClickListener { goBackOrToDashboard() }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.thanksButton.setOnClickListener { goBackOrToDashboard() }
        // Runs on every view creation, so a recreated view sends the event again.
        publishDisconnectAnalytics("pps_wifi_disconnect_complete", "manual", "")
    }

    private fun goBackOrToDashboard() {
        // An exact, case-sensitive match. Any other trigger value, including an empty one, leads
        // to the dashboard.
        if (isFromNotification == "notification") {
            findNavController().popBackStack()
        } else {
            findNavController().navigate(R.id.action_start_to_dashboard)
        }
    }

    /**
     * eventId fills both of the first two parameters. hitLabel4 depends on
     * AnalyticsUtil.screenFlow at publish time: a blank flow gives "services", and any non-blank
     * flow gives "dashboard".
     */
    private fun publishDisconnectAnalytics(eventId: String, feature: String, hitLabel3: String) {
        WifiEventAnalytics(
            eventId,
            eventId,
            "network_scan",
            "protection",
            hitTrigger = "scan_manual",
            screenName = "network_attack_wifi_disconnected_confirmation",
            result = "success",
            hitCategory1 = feature,
            hitLabel3 = hitLabel3,
            hitLabel4 = if (AnalyticsUtil.screenFlow.isBlank()) "services" else "dashboard",
            hie = 1
        ).publish()
    }
}
