/*
 * Shows a bottom sheet after a kill switch error that lets the user retry the VPN restart or give
 * up. onCreateView fills mBinding, which onViewCreated and adjustViewForChromeOS then read, so
 * neither may run before it. Opening the view publishes a screen analytics event and wires both
 * buttons. Retrying forwards the kill switch argument to the progress fragment. Giving up, by
 * button or by cancelling the dialog, writes a dismissal flag to the previous back stack entry.
 */
package com.zenrivio.vpn.ui.home

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.databinding.FragmentKillSwitchErrorBottomSheetBinding
import com.zenrivio.vpn.ui.utils.VpnScreenAnalytics

class KillSwitchErrorBottomSheet: BaseBottomSheetDialogFragment() {

    private lateinit var mBinding : FragmentKillSwitchErrorBottomSheetBinding

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // Top margins for the title and description and a bottom margin for the cancel button,
        // converted from dimension resources to whole pixels.
        adjustMarginAndPadding(mBinding.title, ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_10dp).toInt()).build())
        adjustMarginAndPadding(mBinding.desc, ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_5dp).toInt()).build())
        adjustMarginAndPadding(mBinding.cancelRestartVpnBtn, ViewAdjustmentUtils.Margin.Builder().setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt()).build())
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the title view is handed to the base class for text resizing.
        return listOf(com.zenrivio.vpn.ui.R.id.title)
    }

    /**
     * Runs on back press or an outside touch, so the previous screen gets the same dismissal flag
     * that the cancel button sets.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setDismissErrorFlag()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentKillSwitchErrorBottomSheetBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        VpnScreenAnalytics(
            screenDetails = "restart_vpn_kill_switch_try_again",
            screenName = "kill_switch",
            trigger = "manual",
            screenType = "bottom_sheet",
            screenFlow = "bottom_sheet").publish()
        // This is null when no arguments were supplied, and false when the key is missing.
        val isKillSwitch = arguments?.getBoolean("kill_switch_state", false)
        mBinding.cancelRestartVpnBtn.setOnClickListener {
            // The flag must be written before popping, because afterwards previousBackStackEntry
            // would point to a different entry.
            setDismissErrorFlag()
            findNavController().popBackStack()
        }
        mBinding.restartVpnBtn.setOnClickListener { view ->
            val bundle = bundleOf("kill_switch_state" to isKillSwitch)
            NavigationHelper.navigate(
                findNavController(),
                com.zenrivio.vpn.ui.R.id.action_killSwitchErrorBottomSheet_to_killSwitchProgressFragment,
                com.zenrivio.vpn.ui.R.id.killSwitchProgressFragment,
                bundle
            )
        }
    }

    // Lets the previous screen know that the error dialog was dismissed.
    private fun setDismissErrorFlag() {
        // Nothing is written if there is no previous entry.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("safe_reconnect_dismiss_error_dialog", true)
    }

}
