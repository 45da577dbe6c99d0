/*
 * A bottom sheet with one button: the first press swaps the title, description, button label,
 * illustration and page dots to a second page, and a later press navigates on. The page is tracked
 * only in isSecondPage, a plain field that is never saved, so a recreated sheet starts again on
 * page one.
 */
package com.zenrivio.parental.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.parental.R
import com.zenrivio.parental.databinding.FragmentNewChildUserBottomSheetBinding

/**
 * Two-page bottom sheet for a new child user; the button shows the second page,
 * then navigates to the COPPA screen.
 */
class NewChildUserBottomSheet : BaseBottomSheetDialogFragment() {

    private lateinit var binding: FragmentNewChildUserBottomSheetBinding

    /**
     * False means page one is showing; onButtonClick reads this field to choose between paging and
     * navigating, then flips it.
     */
    private var isSecondPage = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewChildUserBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener(this::onButtonClick)
    }

    private fun onButtonClick(v: View) {
        if (!isSecondPage) {
            isSecondPage = true
            binding.title.setText(
                resources.getString(R.string.new_user_bottom_sheet_title_2)
            )
            binding.description.setText(
                resources.getString(R.string.new_user_bottom_sheet_desc_2)
            )
            binding.button.setText(
                resources.getString(R.string.new_user_bottom_sheet_button_2)
            )
            binding.image.setImageResource(R.drawable.ic_illo0253)
            binding.page1.setImageResource(R.drawable.ic_pagination_unselect)
            binding.page2.setImageResource(R.drawable.ic_pagination_select)
        } else {
            // Reset before leaving. If this same instance is shown again, the next press
            // re-applies page two and only the press after that navigates.
            isSecondPage = false
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_newChildUserBottomSheet_to_coppaFragment,
                R.id.coppaFragment
            )
        }
    }

}
