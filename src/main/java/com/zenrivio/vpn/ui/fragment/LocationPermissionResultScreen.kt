/*
 * Confirmation screen shown after auto-connect setup succeeds. onCreateView inflates the binding,
 * titles the toolbar, publishes two analytics events and renders an HTML description.
 * onViewCreated then wires the Got it button. The toolbar back arrow and Got it both pop this
 * fragment off the navigation back stack. adjustViewForChromeOS reads mBinding, so it needs
 * onCreateView to have run first.
 */
package com.zenrivio.vpn.ui.fragment

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils.Margin
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.analytics.VPNAnalyticsToMoE
import com.zenrivio.vpn.ui.databinding.FragmentLocationPermissionResultScreenBinding
import com.zenrivio.vpn.ui.utils.VpnAnalyticsConstants
import com.zenrivio.vpn.ui.utils.VpnScreenAnalytics

/**
 * It's resultant screen to show that you've successfully set up Auto-connect.
 *
 **/
class LocationPermissionResultScreen : BaseFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentLocationPermissionResultScreenBinding

    /**
     * Back navigation and Got it leave the same way, returning to whichever destination sits below
     * this one.
     */
    private fun onToolbarNavigationClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onGotItClick(view : View) {
        findNavController().popBackStack();
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentLocationPermissionResultScreenBinding.inflate(inflater)
        val toolbar: Toolbar = mBinding.toolbar.root

        // The title is found by id from the binding root rather than through the toolbar binding.
        mBinding.root.findViewById<TextView>(R.id.toolbarTitle).text =
            getString(R.string.auto_connect_header)

        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription =getString(R.string.go_back)

        toolbar.setNavigationOnClickListener {view -> onToolbarNavigationClick(view) }
        // Both analytics events fire on every onCreateView call, so each view recreation publishes
        // them again.
        VPNAnalyticsToMoE(VpnAnalyticsConstants.VPN_AUTO_CONNECT_SETUP_COMPLETE).publish()

        VpnScreenAnalytics(
            category = "automatic",
            screenName = VpnAnalyticsConstants.SETUP_AUTO_CONNECT_ENABLED,
            screenFlow = "confirmation"
        ).publish()

        // The resource string is parsed as HTML so its markup shows as styled text.
        mBinding.textView13.text = toSpanned(getString(R.string.vpn_success_screen_desc2))

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.gotIt.setOnClickListener {view -> onGotItClick(view) }
    }

    private fun toSpanned(shortInfo: String) : Spanned {
        // Legacy mode separates block-level HTML elements with blank lines.
        return HtmlCompat.fromHtml(shortInfo, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Adds a 24dp bottom margin to the button, a 24dp top margin to the image and 5dp top margins
     * to both text views. toInt truncates any fractional pixel value.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(mBinding.imageView10)
        adjustMarginAndPadding(
            mBinding.gotIt,
            Margin.Builder().setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt()).build()
        )
        adjustMarginAndPadding(
            mBinding.imageView10, Margin.Builder()
                .setTop(resources.getDimension(R.dimen.dimen_24dp).toInt()).build()
        )
        adjustMarginAndPadding(
            mBinding.textView11, Margin.Builder()
                .setTop(resources.getDimension(R.dimen.dimen_5dp).toInt()).build()
        )
        adjustMarginAndPadding(mBinding.textView13, Margin.Builder()
                .setTop(resources.getDimension(R.dimen.dimen_5dp).toInt()).build())
    }

    /**
     * Reports textView11 as the only header view id for the base class's text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.textView11)
    }
}
