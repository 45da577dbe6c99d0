/*
 * Shows a parental-control screen that asks whether the user has an Apple ID. A "yes" goes to the
 * child-added check, and a "no" opens a bottom sheet for creating one. onCreateView inflates the
 * binding, and both onViewCreated and adjustViewForChromeOS read it, so they depend on inflation
 * having run first. When the view is created, the screen publishes an analytics event, sets the
 * toolbar back arrow to pop the back stack, and writes a false IS_FROM_ANDROID flag into the
 * previous back-stack entry's saved state.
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
import com.zenrivio.parental.databinding.FragmentCheckAppleIdBinding

class CheckAppleIdFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCheckAppleIdBinding

    /**
     * Gives the base class the id of the title view whose text size it may resize.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.titleTextView)
    }

    /**
     * Adds a top margin to the scroll area and a bottom margin under the "no" text. Both dimension
     * resources are truncated to whole pixels by toInt().
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustMarginAndPadding(
            binding.scrollView, ViewAdjustmentUtils.Margin.Builder()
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
        // Inflated without the container, so the root gets no parent layout params at inflation
        // time.
        binding =
            FragmentCheckAppleIdBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ParentalControlScreenAnalytics(
            screenName = "have_apple_id",
            screenType = "details"
        ).publish()
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_black)
            setNavigationContentDescription(getString(R.string.go_back))
            setNavigationOnClickListener { navigateBack() }
        }
        view.findViewById<TextView>(R.id.toolbarTitle)
            .setText(R.string.child_download_os_selection_header)
        // Stores IS_FROM_ANDROID = false in the saved-state handle of the screen below, which can
        // read it when it becomes current again. If there is no previous entry, the safe calls
        // skip the write.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "IS_FROM_ANDROID", false
        )
        // Both choices pass an action id together with its destination id to NavigationHelper.
        binding.btnYes.setOnClickListener {
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_checkAppleIdFragment_to_checkChildAddedFragment,
                R.id.checkChildAddedFragment
            )
        }
        binding.txtNo.setOnClickListener {
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_checkAppleIdFragment_to_createAppleIdBottomSheet,
                R.id.createAppleIdBottomSheet
            )
        }
    }
    private fun navigateBack() {
        NavHostFragment.findNavController(this).popBackStack()
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }
}
