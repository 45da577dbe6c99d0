/*
 * Asks the user to confirm turning safe browsing off. Turning off disables it, emits the status,
 * sends screen analytics and dismisses the dialog. Cancel only emits the status and dismisses, so
 * observers of the shared view model get the current status whichever button is chosen.
 */
package com.zenrivio.safebrowsing.ui.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.zenrivio.safebrowsing.ui.R
import com.zenrivio.safebrowsing.ui.databinding.DialogSbOffBinding
import com.zenrivio.safebrowsing.ui.viewmodel.SBOverViewVM

/**
 * The view model is the parent fragment's, so a dialog rebuilt by the system through the no-arg
 * constructor finds the same one.
 */
class SafeBrowsingOffDialog : DialogFragment() {

    /**
     * Lazy, so the parent lookup waits until the first click, when the fragment is attached;
     * requireParentFragment throws if the dialog has no parent fragment.
     */
    private val mViewModel: SBOverViewVM by lazy {
        ViewModelProvider(requireParentFragment())[SBOverViewVM::class.java]
    }

    private lateinit var binding: DialogSbOffBinding

    override fun setStyle(style: Int, theme: Int) {
        // Ignores both arguments, so every call applies STYLE_NORMAL with the MFE_Dialog theme.
        super.setStyle(STYLE_NORMAL, R.style.MFE_Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSbOffBinding.inflate(inflater)

        binding.btnTurnOff.setOnClickListener { onTurnOffClick(it) }
        binding.tvCancel.setOnClickListener { onCancelClick(it) }

        return binding.root
    }


    private fun onTurnOffClick(view: View) {
        //Turn off safe browsing
        mViewModel.disableSB()
        // Emitted after disableSB so the status sent out reflects the change.
        mViewModel.emitSbStatus()
        mViewModel.sendScreenAnalytics(screenDetails = "safe_browsing_off")
        dismiss()
    }


    private fun onCancelClick(view: View) {
        mViewModel.emitSbStatus()
        dismiss()
    }


}
