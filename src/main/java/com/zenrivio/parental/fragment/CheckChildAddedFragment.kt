/*
 * Shows a screen asking whether the child has already been added. Its "no" path opens a bottom
 * sheet for adding an Apple ID. onCreateView inflates the binding that onViewCreated and the
 * ChromeOS margin adjustment both read, so they rely on it having run. onViewCreated publishes an
 * "add_your_child" analytics event, makes the toolbar back arrow pop the back stack, sets the
 * toolbar title and wires both choices.
 */
package com.zenrivio.parental.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.parental.R
import com.zenrivio.parental.analytics.ParentalControlScreenAnalytics
import com.zenrivio.parental.databinding.FragmentCheckChildAddedBinding

class CheckChildAddedFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; accessing it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCheckChildAddedBinding

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.titleTextView)
    }

    /**
     * On ChromeOS, adds a top margin to scrollView1 and a bottom margin below the "no" text. Both
     * values come from dimension resources truncated to whole pixels.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustMarginAndPadding(
            binding.scrollView1, ViewAdjustmentUtils.Margin.Builder()
                .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt()).build()
        )

        adjustMarginAndPadding(
            binding.txtNo, ViewAdjustmentUtils.Margin.Builder()
                .setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt()).build()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so no parent layout params are applied at inflation
        // time.
        binding = FragmentCheckChildAddedBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ParentalControlScreenAnalytics(
            screenName = "add_your_child",
            screenType = "details"
        ).publish()
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_black)
            setNavigationContentDescription(getString(R.string.go_back))
            setNavigationOnClickListener { navigateBack() }
        }
        view.findViewById<TextView>(R.id.toolbarTitle)
            .setText(R.string.check_child_added_header)

        binding.btnYes.setOnClickListener {
            onYesClick(it)
        }
        binding.txtNo.setOnClickListener {
            navigateToAddAppleId(it)
        }
    }

    // The "yes" button currently has no action.
    private fun onYesClick(view: View) {
    }

    private fun navigateBack() {
        NavHostFragment.findNavController(this).popBackStack()
    }

    /**
     * Opens the add-Apple-ID bottom sheet through this screen's action, passing the destination id
     * alongside it to NavigationHelper.
     */
    private fun navigateToAddAppleId(view: View) {
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_checkChildAddedFragment_to_addAppleIdBottomSheet,
            R.id.addAppleIdBottomSheet
        )

    }
    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }
}
