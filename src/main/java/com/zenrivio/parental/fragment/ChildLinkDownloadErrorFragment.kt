/*
 * Shows a full-page error in the parental-control flow; its one exit, the "got it" button, sends
 * the user to the home screen. onCreateView inflates the binding that onViewCreated and the
 * ChromeOS adjustment later read. When the view is created, it publishes an error-type analytics
 * event. Tapping the button builds NavOptions that pop back to the parental-control graph, and
 * those options are handed to the home-screen navigation.
 */
package com.zenrivio.parental.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.parental.R
import com.zenrivio.parental.analytics.ParentalControlScreenAnalytics
import com.zenrivio.parental.databinding.FragmentChildDownloadLinkErrorBinding

class ChildLinkDownloadErrorFragment : BaseFragment() {
    private lateinit var binding: FragmentChildDownloadLinkErrorBinding
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.error_title)
    }

    /**
     * On ChromeOS, lets the base class adjust the support image's layout parameters and adds a
     * bottom margin below the "got it" button.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(binding.imgErrorSupport)
        adjustMarginAndPadding(
            binding.gotItBtn, ViewAdjustmentUtils.Margin.Builder()
                .setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt()).build()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentChildDownloadLinkErrorBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ParentalControlScreenAnalytics(
            screenName = "full_error_page",
            screenType = "error"
        ).publish()
        binding.gotItBtn.setOnClickListener {
            onClickGotIt(it)
        }
    }

    private fun onClickGotIt(view: View?) {
        naviagteToHomeScreen()
    }

    /**
     * With inclusive set to false, setPopUpTo removes every destination above the
     * parental_control_nav_graph entry but keeps that entry on the stack.
     * HomeScreenNavigationHelper receives these options along with the nav controller and the
     * "DEFAULT" value.
     */
    private fun naviagteToHomeScreen() {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.parental_control_nav_graph, false)
            .build()
        HomeScreenNavigationHelper(requireActivity().application).navigateToHomeScreen(
            findNavController(),
            "DEFAULT",
            navOptions
        )
    }
    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }
}
