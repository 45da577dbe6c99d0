/*
 * Shows a fixed bottom sheet telling the user that unlimited VPN is enabled. Creating the view
 * publishes a bandwidth-cap analytics event with the detail "unlimited_vpn_enabled" and wires Got
 * it to close the sheet. There is no state beyond the binding, which adjustViewForChromeOS reads,
 * so it must run after onCreateView.
 */
package com.android.mcafee.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.framework.databinding.VpnunlimitedbottomsheetBinding
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.vpn.ui.analytics.VPNBandwidthScreenAnalytics

class VPNUnlimitedBottomSheet : BaseBottomSheetDialogFragment() {

    private lateinit var mBinding : VpnunlimitedbottomsheetBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = VpnunlimitedbottomsheetBinding.inflate(inflater)

        // This runs on every view creation, so a recreated view publishes the event again.
        VPNBandwidthScreenAnalytics(
            "vpn",
            "protection",
            screenDetails = "unlimited_vpn_enabled",
            screenType = "details",
            screenName = "bandwidth_cap"
        ).publish()

        mBinding.btnBottomSheetGotIt.setOnClickListener {
            onGotItClicked(it)
        }
        return mBinding.root
    }

    private fun onGotItClicked(v: View) {
        // The safe call skips the dismissal when no dialog is attached.
        this.dialog?.dismiss()
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        mBinding.imgVpnBandwidthIcon.adjustLayoutParam()
        mBinding.imgVpnBandwidthIcon.adjustMarginAndPadding(margin = ViewAdjustmentUtils.Margin.Builder().setTop(
            resources.getDimension(R.dimen.dimen_10dp).toInt()).build())
        // On top of the icon's 10dp top margin, the button gets a 24dp top margin.
        mBinding.btnBottomSheetGotIt.adjustMarginAndPadding(margin = ViewAdjustmentUtils.Margin.Builder().setTop(
            resources.getDimension(R.dimen.dimen_24dp).toInt()).build())
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> = listOf(R.id.vpn_bandwidth_status_title)
}
