/*
 * Shows a description of web filters in a bottom sheet that closes on its single button. When
 * opened with the fromDeviceDetails argument set to true, onCreate records it and onViewCreated
 * swaps in device-specific title and description; otherwise the layout's own texts stay.
 */
package com.zenrivio.homeprotection.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.homeprotection.ui.R
import com.zenrivio.homeprotection.ui.databinding.FragmentWebFiltersBottomSheetBinding

/**
 * This bottom sheet shows a description of Web Filters.
 */
class WebFiltersBottomSheet : BaseBottomSheetDialogFragment() {

    private lateinit var binding: FragmentWebFiltersBottomSheetBinding
    /**
     * Stays false when there are no arguments or the key is absent, since getBoolean returns false
     * for a missing key.
     */
    private var fromDeviceDetails: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            fromDeviceDetails = it.getBoolean("fromDeviceDetails")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebFiltersBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreate has read the argument, so the flag already holds its final value
        // here.
        if (fromDeviceDetails) {
            binding.title.text = getString(R.string.device_web_filters_bottom_sheet_title)
            binding.description.text = getString(R.string.device_web_filters_bottom_sheet_desc)
        }
        binding.gotItBtn.setOnClickListener(::onGotItClick)
    }

    /**
     * This gets called when "GotIt" button is clicked.
     */
    private fun onGotItClick(view: View) {
        // Only closes the sheet; nothing is passed back to the caller.
        dismiss()
    }

}
