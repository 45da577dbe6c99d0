/*
 * Fragment for a static safe browsing info screen, built like the parental controls screen.
 * onCreateView inflates the binding and calls setupViews, which sets the toolbar, wires back and
 * continue to a back-stack pop, and publishes a screen analytics event. Because the event is sent
 * from setupViews, it is published every time onCreateView runs, including when the view is
 * re-created on return from the back stack. The lateinit binding must be assigned before
 * adjustViewForChromeOS touches it.
 */
package com.android.mcafee.ui.dashboard.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.android.mcafee.analytics.ServicesCardAnalytics
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.framework.databinding.FragmentSafeBrowsingRiskInfoBinding
import com.android.mcafee.widget.TextView

class SafeBrowsingRiskInfo : BaseFragment() {

    private lateinit var binding: FragmentSafeBrowsingRiskInfoBinding

    private fun setupViews() {
        binding.root.findViewById<TextView>(R.id.toolbarTitle).text =
            getString(R.string.safe_browsing)

        binding.toolbar.root.apply {
            setNavigationIcon(R.drawable.ic_arrow_black)
            setNavigationContentDescription(getString(R.string.go_back))
            setNavigationOnClickListener(::onNavigationClicked)
        }

        binding.continueBtn.setOnClickListener(::onContinueClicked)

        // Runs last in setupViews, so the event is sent only after the toolbar and button
        // listeners are in place.
        publishScreenAnalytics()
    }

    private fun onNavigationClicked(view: View) {
        navigateBack()
    }

    private fun onContinueClicked(view: View) {
        navigateBack()
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * Fields are fixed strings; the screen type is sent empty.
     */
    private fun publishScreenAnalytics() {
        // A new analytics object is built and published on each call; screenOrCard marks it as a
        // screen rather than a card.
        ServicesCardAnalytics(
            category1 = "web_protection",
            trigger = "manual",
            screenName = "sb_info_detail",
            screenDetails = "safe_browsing_info",
            screenType = "",
            screenOrCard = "Screen"
        ).publish()
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        val imageView = binding.imageView1
        adjustLayoutParam(imageView)
        val continueBtn = binding.continueBtn
        // The continue button gets a bottom margin of 24dp converted to whole pixels, for example
        // 48 at density 2.0.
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
        // Assigns the binding that setupViews and adjustViewForChromeOS both read.
        binding = FragmentSafeBrowsingRiskInfoBinding.inflate(inflater)
        setupViews()
        return binding.root
    }
}
