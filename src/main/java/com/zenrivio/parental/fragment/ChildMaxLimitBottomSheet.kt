package com.zenrivio.parental.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.parental.R
import com.zenrivio.parental.databinding.ChildMaxLimitBottomSheetBinding

/**
 * Tells the parent that the plan's number of children is reached; the "response" argument is
 * that number, as the child users screen passes it.
 */
class ChildMaxLimitBottomSheet : BaseBottomSheetDialogFragment() {

    private lateinit var mBinding: ChildMaxLimitBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ChildMaxLimitBottomSheetBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val childLimit = ChildMaxLimitBottomSheetArgs.fromBundle(requireArguments()).response ?: ""
        mBinding.title.text = getString(R.string.child_max_limit_title)
        mBinding.description.text = getString(R.string.child_max_limit_desc, childLimit)
        mBinding.gotItBtn.setOnClickListener {
            dismiss()
        }
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.title)
    }
}
