/*
 * Shows an informational bottom sheet about trusted Wi-Fi networks. Its only two actions, the
 * close icon and the got-it button, both dismiss it. The binding is created in onCreateView and
 * read both by onViewCreated and by the ChromeOS layout adjustment, which resizes the image and
 * resets several margins and paddings.
 */
package com.zenrivio.safewifi.ui.fragment.trustwifi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.databinding.TrustedWifiInfoBottomSheetBinding

/**
 * Bottom sheet that explains trusted Wi-Fi networks.
 */
class TrustedWifiInfoBottomSheet : BaseBottomSheetDialogFragment() {
    private lateinit var mBinding: TrustedWifiInfoBottomSheetBinding

    private fun dismissSheet() {
        // dismissAllowingStateLoss lets the sheet close even after the host's state has been
        // saved, without throwing.
        dismissAllowingStateLoss()
    }

    private fun onWifiCancelClick(view: View) {
        dismissSheet()
    }

    private fun onGotItClick(view: View) {
        dismissSheet()
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // The image's layout params and minimum size are adjusted first, and then it gets its own
        // top and bottom margins.
        adjustLayoutParam(mBinding.wifiscanImage)
        adjustMinHeightAndWidth(mBinding.wifiscanImage)

        val marginBottom = resources.getDimension(R.dimen.dimen_10dp).toInt()
        val marginTop = resources.getDimension(R.dimen.dimen_5dp).toInt()
        adjustMarginAndPadding(
            mBinding.wifiscanImage, ViewAdjustmentUtils.Margin.Builder()
                .setBottom(marginBottom)
                .setTop(marginTop)
                .build()
        )

        // The margin argument is null here, so only the bottom padding of the parent view is set,
        // to zero.
        adjustMarginAndPadding(
            mBinding.parentView, null, ViewAdjustmentUtils.Padding.Builder()
                .setBottom(resources.getDimension(R.dimen.dimen_0dp).toInt())
                .build()
        )
        adjustMarginAndPadding(
            mBinding.wifiInfoContainer, ViewAdjustmentUtils.Margin.Builder()
                .setBottom(resources.getDimension(R.dimen.dimen_0dp).toInt())
                .build()
        )
        // Bottom spacing is moved onto the got-it button, since the padding and margin above were
        // set to zero.
        adjustMarginAndPadding(
            mBinding.gotItBtn, ViewAdjustmentUtils.Margin.Builder()
                .setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt())
                .build()
        )
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // The learn-more title is the only header handed to the base class for text resizing.
        return listOf(com.zenrivio.safewifi.ui.R.id.wifi_learnmore_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = TrustedWifiInfoBottomSheetBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both listeners simply dismiss the sheet; neither returns any result to the caller.
        mBinding.wifiCancelImage.setOnClickListener { v: View -> onWifiCancelClick(v)}

        mBinding.gotItBtn.setOnClickListener { v: View -> onGotItClick(v)}
    }
}
