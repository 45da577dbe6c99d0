package com.zenrivio.parental.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.parental.R
import com.zenrivio.parental.databinding.FragmentChildSetUpBottomSheetBinding

/**
 * Explains the child's age on the child set-up screen; "got it" closes it.
 */
class ChildSetUpBottomSheet : BaseBottomSheetDialogFragment() {

    private lateinit var mBinding: FragmentChildSetUpBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentChildSetUpBottomSheetBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.gotItBtn.setOnClickListener {
            dismiss()
        }
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.title)
    }
}
