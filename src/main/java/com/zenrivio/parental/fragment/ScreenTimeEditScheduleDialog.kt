package com.zenrivio.parental.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.zenrivio.parental.R
import com.zenrivio.parental.databinding.ScreenTimeEditScheduleDialogBinding
import com.zenrivio.parental.viewmodel.ScreenTimeScheduleEditViewModel

/**
 * Renames the schedule at position: the field starts with its current name, and the edit button
 * hands the new name to the view model, which reports a taken name through its error state.
 * The position and name are kept in the arguments, so a dialog rebuilt by the system through the
 * no-arg constructor renames the same schedule; the view model is the host activity's, as the
 * edit screen's is.
 */
class ScreenTimeEditScheduleDialog() : DialogFragment() {

    constructor(position: Int, scheduleName: String) : this() {
        arguments = Bundle().apply {
            putInt("position", position)
            putString("scheduleName", scheduleName)
        }
    }

    private val position: Int get() = arguments?.getInt("position") ?: 0
    private val scheduleName: String get() = arguments?.getString("scheduleName") ?: ""
    private val viewModel: ScreenTimeScheduleEditViewModel
        get() = ViewModelProvider(requireActivity())[ScreenTimeScheduleEditViewModel::class.java]

    private lateinit var binding: ScreenTimeEditScheduleDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScreenTimeEditScheduleDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.editScheduleTitle.text = getString(R.string.edit_schedule_dialog_title)
        binding.editTextSchedule.setText(scheduleName)
        binding.editBtn.setOnClickListener {
            val name = binding.editTextSchedule.text.toString().trim()
            if (name.isNotEmpty()) {
                viewModel.updateScheduleName(position, name)
            }
            dismiss()
        }
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
    }
}
