/*
 * Shows a bottom sheet for a Wi‑Fi threat whose two buttons both open the system Wi‑Fi settings
 * and then close the sheet. The binding is inflated in onCreateView and read by onViewCreated and
 * the layout adjustment, so those must run after inflation.
 */
package com.zenrivio.vsm.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.databinding.WifiThreatBottomSheetBinding

class WifiThreatBottomSheet : BaseBottomSheetDialogFragment() {

    private lateinit var binding: WifiThreatBottomSheetBinding

    /**
     * Both click handlers do the same thing and ignore the view argument. dismissAllowingStateLoss
     * keeps the dismissal from throwing if the host's state has already been saved while the
     * settings activity starts.
     */
    private fun onUseMobileNetworkClick(view: View) {
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        this.dismissAllowingStateLoss()
    }

    private fun onSecureNetworkClick(view: View) {
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        this.dismissAllowingStateLoss()
    }

    /**
     * Clears the bottom padding of both buttons and gives the parent view the bottom padding that
     * the base class reports for BOTTOM. Reading the lateinit binding here throws if the view has
     * not been inflated yet.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        binding.apply {
            switchSecureNtwkBtn.adjustMarginAndPadding(padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(R.dimen.dimen_0dp)).build())
            useMobileNtwBtn.adjustMarginAndPadding(padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(R.dimen.dimen_0dp)).build())
            parentView.adjustMarginAndPadding(
                padding = ViewAdjustmentUtils.Padding.Builder().setBottom(
                    getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))
                ).build()
            )
        }
    }

    /**
     * Only the threat type name is resized.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.tvThreatTypeName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WifiThreatBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.useMobileNtwBtn.setOnClickListener {
            onUseMobileNetworkClick(it)
        }

        binding.switchSecureNtwkBtn.setOnClickListener {
            onSecureNetworkClick(it)
        }
    }
}
