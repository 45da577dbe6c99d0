/*
 * Shows a full screen telling the user there is no Wi-Fi connection, with a button that opens the
 * system Wi-Fi settings. The analytics event for the error is published once in onCreate, while
 * the view, the click listeners and the back handling are built in onCreateView. System back, the
 * toolbar arrow and a Wi-Fi check in onResume all leave the screen by popping the navigation back
 * stack. Because onResume runs again when the user returns from the settings screen, turning Wi-Fi
 * on there makes this screen close itself.
 */
package com.zenrivio.safewifi.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils.Margin
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.analytics.WifiScreenAnalytics
import com.zenrivio.safewifi.ui.databinding.FragmentWifiErrorBinding

class WifiErrorFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; adjustViewForChromeOS reads it, so it must run after inflation,
     * since reading an unassigned lateinit throws.
     */
    private lateinit var mBinding: FragmentWifiErrorBinding

    private fun openWifiSettings() {
        // This opens another activity, so this fragment pauses; when the user comes back, onResume
        // re-checks Wi-Fi.
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        startActivity(intent)
    }

    /**
     * Adds 5dp of top spacing to the title and description and 24dp of bottom spacing to the
     * settings button.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        val height = resources.getDimension(R.dimen.dimen_5dp).toInt()
        adjustLayoutParam(mBinding.imageView4)
        adjustMarginAndPadding(
            mBinding.textView5,
            margin = Margin.Builder().setTop(height).build()
        )
        adjustMarginAndPadding(
            mBinding.tvDesc,
            margin = Margin.Builder().setTop(height)
                .build()
        )
        adjustMarginAndPadding(
            mBinding.goToSettingBtn,
            margin = Margin.Builder().setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt())
                .build()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Published from onCreate rather than onCreateView, so rebuilding the view does not
        // publish the event again.
        WifiScreenAnalytics(
            trigger = "life_cycle",
            category = "error",
            result = "failure",
            screenName = "no_wifi_connection",
            screenDetails = "scan"
        ).publish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentWifiErrorBinding.inflate(inflater)
        mBinding.goToSettingBtn.setOnClickListener {
            openWifiSettings()
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed; being
        // created enabled, it replaces the default back action with a pop of the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        })

        val toolbar = mBinding.inputInclude.root
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        toolbar.setNavigationOnClickListener {
            goBack()
        }
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Leave this screen as soon as Wi-Fi has been turned back on
        val wifiManager = context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // If Wi-Fi is still off, the screen stays in place until the user turns it on or goes
        // back.
        if (wifiManager.isWifiEnabled) {
            findNavController().popBackStack()
        }
    }

    private fun goBack() {
        findNavController().popBackStack()
    }
}
