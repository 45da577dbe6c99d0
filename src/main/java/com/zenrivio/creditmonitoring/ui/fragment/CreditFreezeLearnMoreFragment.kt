/*
 * Shows the credit freeze explainer as a full screen with a toolbar, and carries the same
 * analytics event as the bottom sheet. onCreate injects the feature manager. onCreateView inflates
 * the layout and sets up the toolbar title and back arrow, which pops the back stack.
 * onViewCreated publishes the screen event and wires the button. Because this screen reads no
 * arguments, the button label and action are fixed, and a tap always navigates to the credit
 * freezes screen.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.TextView
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.databinding.FragmentFreezeLearnMoreFragmentBinding
import com.zenrivio.creditmonitoring.util.AlertUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
    This class shows the learnmore page of the credit freeze, to explain the value of freezing
    an account. Also can start freeze from here.
 */
class CreditFreezeLearnMoreFragment : BaseFragment() {
    private lateinit var binding: FragmentFreezeLearnMoreFragmentBinding
    /**
     * findViewById is generic here, so the toolbarTitle view has to actually be this widget
     * TextView type, or the assignment fails with a cast error.
     */
    private lateinit var toolbarTitleView: TextView

    @Inject lateinit var mFeatureManager : FeatureManager

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, which reads mFeatureManager.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View{
        binding = FragmentFreezeLearnMoreFragmentBinding.inflate(inflater)

        // The toolbar is the root of the included toolbar layout's binding.
        val toolbar = binding.toolbar.root
        toolbarTitleView = binding.root.findViewById(R.id.toolbarTitle)
        toolbarTitleView.text = getString(R.string.credit_freezes_toolbar_title)

        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        // The back arrow and its content description are set before the click handler, all inside
        // onCreateView.
        toolbar.setNavigationOnClickListener { onBackClick(it) }

        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Calls AnalyticsUtil.setScreenLoadStartTime whenever this fragment stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bureau type is taken from the feature manager and is sent as the analytics tab type.
        val creditBureauType = AlertUtil.getCreditBureauType(mFeatureManager)
        // credit freeze learn more Screen analytics
        ScreenAnalytics(
            screenName = "security_freeze_tour",
            screenType = "education",
            screenDetails = "security_freeze_value_tooltip",
            screenFlow = "security_freeze",
            creditBureauTabType = creditBureauType,
        ).publish()
        // Unlike the bottom sheet, this screen has no flag, so the label is always
        // credit_freeze_btn_text.
        binding.creditFreezeNext.text = getString(R.string.credit_freeze_btn_text)
        binding.creditFreezeNext.setOnClickListener { onNextClick(it) }
    }

    private fun onBackClick(it: View) {
        // Pops back to the previous destination in the host's navigation graph.
        NavHostFragment.findNavController(this).popBackStack()
    }

    private fun onNextClick(it: View?) {
        // This uses a different action id from the bottom sheet but reaches the same destination,
        // identityCreditFreezesFragment.
        NavigationHelper.navigate(navController = findNavController(),
            actionId = R.id.action_CreditFreezeLearnMoreFragment_to_identityCreditFreezesFragment,
            destinationId = R.id.identityCreditFreezesFragment)
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // The Chrome OS layout adjustments use the same values as the bottom sheet: a 10dp top
        // margin on the images and a 24dp bottom margin on the button.
        adjustLayoutParam(binding.creditFreezeImages)
        adjustMinHeightAndWidth(binding.creditFreezeImages)
        adjustMarginAndPadding(binding.creditFreezeImages, ViewAdjustmentUtils.Margin.Builder()
            .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt()).build())
        adjustMarginAndPadding(binding.creditFreezeNext, ViewAdjustmentUtils.Margin.Builder()
            .setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt()).build())
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the title view is listed for header text resizing.
        return listOf(R.id.credit_freeze_title)
    }

    companion object {
        const val TAG = "CreditFreezeLearnMoreFragment"
    }
}
