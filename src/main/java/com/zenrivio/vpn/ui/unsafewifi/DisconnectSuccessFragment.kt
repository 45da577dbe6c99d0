/*
 * Shows a confirmation screen after a Wi-Fi disconnect. It inflates the layout, labels the toolbar
 * and publishes a screen-view analytics event. Three exits lead away from it: the system back key
 * and the thanks button both return to the landing destination, while the toolbar arrow pops only
 * one entry. The binding exists only after onCreateView, so the overrides that read mBinding must
 * run after it. Those overrides are the ChromeOS adjustment and onViewCreated.
 */
package com.zenrivio.vpn.ui.unsafewifi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.TextView
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.databinding.FragmentDisconnectSuccessBinding
import com.zenrivio.vpn.ui.utils.VpnAnalyticsConstants
import com.zenrivio.vpn.ui.utils.VpnScreenAnalytics

internal class DisconnectSuccessFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentDisconnectSuccessBinding

    //
    // getHeaderIdListToResizeTextViewSize
    //
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the title id is handed back, so no other text view is in this list.
        return listOf(R.id.title)
    }

    //
    // adjustViewForChromeOS
    //
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // The success icon gets layout, size and a top margin of dimen_10dp. The thanks button
        // only gets a bottom margin of dimen_24dp.
        adjustLayoutParam(mBinding.imgSuccessIcon)
        adjustMinHeightAndWidth(mBinding.imgSuccessIcon)
        val marginTop =
            ViewAdjustmentUtils.Margin.Builder()
                .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
                .build()
        adjustMarginAndPadding(mBinding.imgSuccessIcon, marginTop)
        val marginBottom =
            ViewAdjustmentUtils.Margin.Builder()
                .setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt())
                .build()
        adjustMarginAndPadding(mBinding.thanksButton, marginBottom)
    }

    //
    // onActivityCreated
    //
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
        // Created enabled, it replaces the default back behaviour with the landing-screen pop.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateToLandingScreen()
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
        mBinding = FragmentDisconnectSuccessBinding.inflate(inflater)

        mBinding.toolbar.root.apply {
            setNavigationIcon(R.drawable.ic_arrow_black)
            navigationContentDescription = getString(R.string.go_back)
            mBinding.root.findViewById<TextView>(R.id.toolbarTitle).text =
                getString(R.string.vpn_error_screen_title)
            setNavigationOnClickListener {
                onBackButtonClicked(it)
            }
        }
        // Runs on every onCreateView, so recreating the view, for example when returning from the
        // back stack, publishes the event again.
        VpnScreenAnalytics(
            trigger = "manual",
            screenName = VpnAnalyticsConstants.NETWORK_ATTACK_WIFI_DISCONNECTED_CONFIRMATION
        ).publish()
        return mBinding.root
    }

    //
    // onStop
    //
    override fun onStop() {
        super.onStop()
        // Called on each stop, including when another screen is pushed over this one.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    //
    // onViewCreated
    //
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.thanksButton.setOnClickListener {
            this.onThanksButtonClicked(it)
        }
    }

    /////////////////////////
    // handlers
    /////////////////////////

    // Thanks button handler
    private fun onThanksButtonClicked(view: View) {
        navigateToLandingScreen()
    }

    // On back icon clicked
    private fun onBackButtonClicked(view: View) {
        // Removes just the top entry, unlike the system back key, which goes further.
        this.findNavController().popBackStack()
    }

    //////////////////////////
    // Helpers
    //////////////////////////

    private fun navigateToLandingScreen() {
        // The inclusive flag true removes vpnSetupLandingScreen along with everything above it. If
        // that destination is not on the back stack, the call returns false and nothing is popped.
        findNavController().popBackStack(R.id.vpnSetupLandingScreen, true)
    }
}
