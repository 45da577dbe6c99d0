/*
 * Shows a dialog that cannot be cancelled and reports a schedule conflict. Its title is chosen by
 * the conflict type, and its message is built around the schedule name. The secondary constructor
 * stores its inputs in the arguments. The private getters read them back in onViewCreated, after
 * onCreateView has inflated the view. The confirm button is the only way to close the dialog.
 */
package com.zenrivio.parental.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.TextView
import com.zenrivio.parental.R

/**
 * The name and conflict type are kept in the arguments, so a dialog rebuilt by the system through
 * the no-arg constructor shows the same text; strings are read from the host activity.
 */
class ScreenTimeScheduleConflictDialog() : DialogFragment() {

    /**
     * Replaces any existing arguments with a new bundle that holds just these two values.
     */
    constructor(name : String , isNameConflict : Boolean) : this() {
        arguments = Bundle().apply {
            putString("name", name)
            putBoolean("isNameConflict", isNameConflict)
        }
    }

    /**
     * Falls back to an empty name when the arguments or the key are missing, so the message then
     * has only spaces between its two parts.
     */
    private val name : String get() = arguments?.getString("name") ?: ""
    private val isNameConflict : Boolean get() = arguments?.getBoolean("isNameConflict") ?: false

    companion object {
        const val TAG: String = "ScheduleConflictDialog"

        /**
         * Dismiss the conflict dialog
         */
        private fun dismissDialog(dialog: ScreenTimeScheduleConflictDialog, v: View) {
            dialog.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back press and touches outside the dialog cannot close it, which leaves the confirm
        // button as the way to dismiss it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // The transparent window background means only the inflated layout's own background shows.
        dialog.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.screen_time_schedule_conflict_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val typeTv: TextView = view.findViewById(R.id.schedule_error_title)
        val desTv: TextView = view.findViewById(R.id.schedule_error_desc)
        val confirmBtn: MaterialButton = view.findViewById(R.id.confirm_btn)
        val dialog = this
        val descBuilder = StringBuilder()

        // Only the title depends on the conflict type, since both branches build the same message.
        // For example, the name "Bedtime" gives desc1 + " Bedtime " + desc2.
        if (isNameConflict){
            typeTv.text = requireActivity().resources.getString(R.string.edit_schedule_dialog_title)
            descBuilder.append(requireActivity().resources.getString(R.string.schedule_conflict_desc1))
            descBuilder.append(" ")
            descBuilder.append(name)
            descBuilder.append(" ")
            descBuilder.append(requireActivity().resources.getString(R.string.schedule_conflict_desc2))
        }
        else{
            typeTv.text = requireActivity().resources.getString(R.string.schedule_time_conflict_title)
            descBuilder.append(requireActivity().resources.getString(R.string.schedule_conflict_desc1))
            descBuilder.append(" ")
            descBuilder.append(name)
            descBuilder.append(" ")
            descBuilder.append(requireActivity().resources.getString(R.string.schedule_conflict_desc2))
        }

        desTv.text = descBuilder.toString()

        confirmBtn.setOnClickListener {

            dismissDialog(dialog, it)

        }

    }

    override fun setStyle(style: Int, theme: Int) {
        // Ignores the style and theme passed in and always applies STYLE_NORMAL with MFE_Dialog.
        super.setStyle(STYLE_NORMAL, R.style.MFE_Dialog)
    }


}
