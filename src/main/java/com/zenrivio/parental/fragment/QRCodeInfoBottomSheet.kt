package com.zenrivio.parental.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.parental.databinding.QrCodeInfoBottomSheetBinding

/**
 * Bottom sheet, opened from the QR code screen, that explains in three steps how to use the QR
 * code; "Got it" closes it.
 */
class QRCodeInfoBottomSheet : BaseBottomSheetDialogFragment() {

    private lateinit var mBinding: QrCodeInfoBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = QrCodeInfoBottomSheetBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.gotItBtn.setOnClickListener {
            dismiss()
        }
    }
}
