/*
 * Shows a confirmation bottom sheet after a phone number is added and reports that result back to
 * the screen beneath it. In onCreate the fragment injects its dependencies and then obtains a
 * DWSPhoneNumberViewModel scoped to the hosting activity. When the view is created it writes the
 * flag "phone_number_added" = true into the previous back stack entry's saved state, where that
 * destination can observe it. Its only button dismisses the sheet, and on Chrome OS the button
 * gets extra bottom padding.
 */
package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import com.android.mcafee.ui.ViewAdjustmentUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.identity.R
import com.android.mcafee.identity.databinding.DwsAddPhNumberSuccessLayoutBinding
import com.android.mcafee.identity.ui.viewmodel.DWSPhoneNumberViewModel
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class IdentityAddPhoneNumberSuccessBottomSheet : BaseBottomSheetDialogFragment() {

    private lateinit var binding: DwsAddPhNumberSuccessLayoutBinding
    private lateinit var viewModel: DWSPhoneNumberViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this);
        val biometric = requireActivity()
        // Using the activity as the owner means every fragment in that activity asking for this
        // class gets the same view model instance.
        viewModel = ViewModelProvider(biometric, viewModelFactory).get(DWSPhoneNumberViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DwsAddPhNumberSuccessLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.add_ur_ph_number_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is null when this sheet is the first destination in the graph, and then the safe
        // calls skip writing the result.
        val previousBackStackEntry = findNavController().previousBackStackEntry
        previousBackStackEntry?.savedStateHandle?.set(
            "phone_number_added",
            true
        )
        binding.btnAddAnotherNumber.setOnClickListener {

            // dismissAllowingStateLoss does not throw if the host has already saved its state.
            dismissOnClick(this)

        }
    }

    private fun dismissOnClick(dialog: IdentityAddPhoneNumberSuccessBottomSheet) {
        dialog.dismissAllowingStateLoss()
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
         // Only the bottom padding is set, using the dimension the base class resolves for bottom
         // padding.
         adjustMarginAndPadding(
            binding.btnAddAnotherNumber, padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build()
        )
    }
}
