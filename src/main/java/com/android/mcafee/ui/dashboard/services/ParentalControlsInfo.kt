/*
 * Fragment for a static info screen. onCreateView inflates the binding and then calls setupViews,
 * which sets the toolbar title and back icon. setupViews also routes both the toolbar navigation
 * and the continue button to navigateBack, which pops the navigation back stack. The binding is
 * lateinit and is assigned only in onCreateView, so any call to adjustViewForChromeOS before that
 * would throw on the uninitialized property.
 */
package com.android.mcafee.ui.dashboard.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.framework.databinding.ParentalControlInfoBinding
import com.android.mcafee.widget.TextView

class ParentalControlsInfo: BaseFragment() {
    private lateinit var binding: ParentalControlInfoBinding

    private fun setupViews() {
        // The title is found by id under the root rather than through the binding, and it is cast
        // to the app's own TextView widget type.
        binding.root.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.parental_controls)

        binding.toolbar.root.apply {
            setNavigationIcon(R.drawable.ic_arrow_black)
            setNavigationContentDescription(getString(R.string.go_back))
            // The toolbar's back and the continue button share navigateBack, so both leave the
            // screen the same way.
            setNavigationOnClickListener(::onNavigationClicked)
        }

        binding.continueBtn.setOnClickListener(::onContinueClicked)
    }

    private fun onNavigationClicked(view: View) {
        navigateBack()
    }

    private fun onContinueClicked(view: View) {
        navigateBack()
    }

    private fun navigateBack() {
        // Returns to the previous destination, and the Boolean result, false when nothing was
        // popped, is ignored.
        findNavController().popBackStack()
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        val imageView = binding.imageView1
        adjustLayoutParam(imageView)
        val continueBtn = binding.continueBtn
        // getDimension yields pixels as a float, and toInt truncates it; at density 2.0 the 24dp
        // value becomes 48f and then 48.
        adjustMarginAndPadding(
            continueBtn,
            ViewAdjustmentUtils.Margin.Builder()
                .setBottom((resources.getDimension(R.dimen.dimen_24dp)).toInt())
                .build()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the view is not attached here; the fragment framework
        // attaches the returned root.
        binding = ParentalControlInfoBinding.inflate(inflater)
        // Must follow the assignment above, because setupViews reads the lateinit binding.
        setupViews()
        return binding.root
    }
}
