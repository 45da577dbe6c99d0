/*
 * Shows the credit score FAQ screen and publishes its analytics. onCreate injects dependencies and
 * builds the view model, onCreateView inflates the binding, and onViewCreated wires the toolbar,
 * the "got it" button and a scroll listener. The system back press goes through
 * navigateBackOrHome, which pops the back stack if there is an earlier entry and otherwise goes to
 * the home screen. mBinding is only set in onCreateView, so adjustViewForChromeOS and the scroll
 * listener must not run before the view is inflated.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.creditmonitoring.analytics.CreditMonitoringActionAnalytics
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.databinding.CreditMonitoringInfoFragmentBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditMonitoringInfoViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class CreditMonitoringInfoFragment : BaseFragment() {

    private lateinit var viewModel: CreditMonitoringInfoViewModel
    private lateinit var mBinding: CreditMonitoringInfoFragmentBinding

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // getDimension returns pixels as a float, and toInt truncates it. The title gets a 10dp
        // top margin and the button a 24dp bottom margin.
        adjustMarginAndPadding(mBinding.creditInfoTitle, ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_10dp).toInt()).build())
        adjustMarginAndPadding(mBinding.gotitBtn, ViewAdjustmentUtils.Margin.Builder().setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt()).build())
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Passes the title and the three subtitle IDs to the base class, which resizes their text.
        return listOf(R.id.credit_info_title, R.id.credit_info_subtitle1, R.id.credit_info_subtitle2, R.id.credit_info_subtitle3)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed. Because it is created enabled, it takes every back press while the view
        // exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBackOrHome()
                }
            })
    }

    private fun navigateBackOrHome() {
        // There is no place to go back in the navigation graph, go to the home screen instead
        if (activity == null) return
        // With an earlier entry, this pops back to it. With none, the screen was the start of the
        // stack, so it goes home instead.
        if (findNavController().previousBackStackEntry != null) {
            findNavController().popBackStack()
        } else {
            // The inclusive popUpTo removes the whole credit monitoring graph from the back stack,
            // so going back from home does not return to this screen.
            val navOptions = NavOptions.Builder().setPopUpTo(R.id.credit_monitoring_nav_graph, true).build()
            HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(findNavController(), "DEFAULT", navOptions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next line, which reads viewModelFactory.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(CreditMonitoringInfoViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without a parent container, and the root becomes the fragment's view.
        mBinding = CreditMonitoringInfoFragmentBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        view.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.credit_score_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(getString(R.string.go_back))
        // The toolbar arrow and the "got it" button always pop, without the home fallback that the
        // system back press has.
        toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        view.findViewById<MaterialButton>(R.id.gotit_btn).setOnClickListener {
            findNavController().popBackStack()
        }
        trackFaqScreenAnalytics()
        // The first two FAQ items count as seen as soon as the view is created, so these events
        // are published each time the view is recreated.
        CreditMonitoringActionAnalytics(eventId = "pps_credit_faq_click", hitScreenName = "credit_score_faq", result = "success", label2 = "credit_score_faq1").publish()
        CreditMonitoringActionAnalytics(eventId = "pps_credit_faq_click", hitScreenName = "credit_score_faq", result = "success", label2 = "credit_score_faq2").publish()
        mBinding.scrollView.setOnScrollChangeListener { scrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
            val mScrollViewHeight = mBinding.scrollView.getChildAt(mBinding.scrollView.childCount - 1).bottom
            // Zero means the view is scrolled to the very end. For example, with content 2000,
            // viewport 800 and scrollY 1200, 2000 − 2000 = 0, so the third FAQ event is published.
            // It is published again each time a scroll change lands at the bottom.
            if (mScrollViewHeight - (scrollView.height + scrollView.scrollY) == 0) {
                CreditMonitoringActionAnalytics(eventId = "pps_credit_faq_click", hitScreenName = "credit_score_faq", result = "success", label2 = "credit_score_faq3").publish()
            }
        }
    }

    /**
     * Published a Screen analytics when user landing on this screen
     */
    private fun trackFaqScreenAnalytics() {
        // The view model's flag chooses between the 3b and 1b screen details and bureau tab type.
        if (viewModel.is3BEnabled())
            ScreenAnalytics(screenName = "faq", screenType = "details", screenDetails = "faq_credit_score_3_bureau_credit_monitoring", creditBureauTabType = "3b").publish()
        else
            ScreenAnalytics(screenName = "faq", screenType = "details", screenDetails = "faq_credit_score_credit_monitoring", creditBureauTabType = "1b").publish()
    }
}
