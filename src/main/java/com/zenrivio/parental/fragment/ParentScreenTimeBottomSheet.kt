/*
 * Shows a bottom sheet with four fixed screen-time options, preselects the one equal to the
 * decoded "screen_time" argument, and navigates to the permission slip screen with the tapped
 * option as an "HH:MM" string. onViewCreated reads and decodes the argument, and setAdapter builds
 * the models through buildScreenTimeModels, which also records the preselected row in
 * selectedIndex. The adapter's click callback shares that index and the model array to move the
 * single selection, redraw both rows, wait briefly and then navigate.
 */
package com.zenrivio.parental.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.android.mcafee.ui.DeepLinkEncoderUtil
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.parental.R
import com.zenrivio.parental.adapter.ScreenTimeAdapter
import com.zenrivio.parental.databinding.ScreenTimeBottomSheetBinding
import com.zenrivio.parental.networkservice.model.ScreenTimeModel
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ParentScreenTimeBottomSheet : BaseBottomSheetDialogFragment() {
    private lateinit var screenTimeAdapter: ScreenTimeAdapter
    /**
     * -1 means no row is selected. It is updated both while building the models and on every tap,
     * so it always points at the row whose model has isSelected set.
     */
    private var selectedIndex = -1
    private lateinit var binding: ScreenTimeBottomSheetBinding


    /**
     * Builds an array of screen time models and marks the one
     * matching the provided value as selected.
     */
    private fun buildScreenTimeModels(decodedString: String): Array<ScreenTimeModel> {
        val timeStrings = arrayOf(
            requireActivity().getString(R.string.mins_15),
            requireActivity().getString(R.string.mins_30),
            requireActivity().getString(R.string.mins_45),
            requireActivity().getString(R.string.hour_1)
        )
        // Matching is exact string equality against the localized labels. If nothing matches, such
        // as with the "0" fallback, no row is preselected and selectedIndex stays -1.
        return timeStrings.mapIndexed { index, value ->
            val isSelected = decodedString == value
            if (isSelected) selectedIndex = index
            ScreenTimeModel(
                value,
                isSelected,
            )
        }.toTypedArray()
    }

    /**
     * Sets up the RecyclerView adapter with the decoded screen time values
     * ensuring that only the relevant option is preselected.
     */
    private fun setAdapter(decodedString: String) {
        val screenTimeModels = buildScreenTimeModels(decodedString)
        screenTimeAdapter = ScreenTimeAdapter(
            screenTimeModels,
            requireActivity(),
            { value, position ->
                if (selectedIndex != -1) {
                    // The old row is cleared before the new one is marked, so at most one model is
                    // selected. Tapping the already selected row clears and sets the same index.
                    screenTimeModels[selectedIndex].isSelected = false
                    screenTimeAdapter.notifyItemChanged(selectedIndex)
                }
                screenTimeModels[position].isSelected = true
                selectedIndex = position

                screenTimeAdapter.notifyItemChanged(position)
                // The coroutine is tied to the view lifecycle, so navigation is dropped if the
                // view is destroyed during the 300 ms pause. The pause lets the new selection
                // render before the sheet leaves.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    delay(300)
                    // For example, the hour_1 label yields "01:00", and a label beginning with
                    // "30" yields "00:30".
                    val result = if (value == getString(R.string.hour_1)) {
                        "01:00"
                    } else {
                        // Minute options: the first two characters hold the minutes
                        "00:" + value.substring(0, 2)
                    }
                    // Only selectedScreenTime is passed, so the destination's data argument stays
                    // null.
                    val action = ParentScreenTimeBottomSheetDirections
                        .actionParentScreenTimeBottomSheetToPermissionSlipFragment(selectedScreenTime = result)
                    findNavController().navigate(action)
                }
            }
        )

        binding.rvScreenTime.adapter = screenTimeAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a lateinit field that setAdapter reads, so setAdapter must not
        // run before this method.
        binding = ScreenTimeBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to "0" before decoding, so decode always receives a
        // non-null string.
        val screenTimeData = arguments?.getString("screen_time") ?: "0"
        val decodedString = DeepLinkEncoderUtil.decode(screenTimeData)
        setAdapter(decodedString)
    }
}
