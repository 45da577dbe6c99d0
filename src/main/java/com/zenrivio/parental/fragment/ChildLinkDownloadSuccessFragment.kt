/*
 * Shows the confirmation screen after a child's download link is sent. onCreateView inflates the
 * view binding. onViewCreated then publishes a screen analytics event, fills the description with
 * the child name from the arguments, and wires three buttons to navigation. Back pops the back
 * stack, the dashboard button jumps to the child users destination with a refresh flag, and
 * "protect another child" follows the action to the coppa screen. Because binding is lateinit,
 * onViewCreated and adjustViewForChromeOS depend on onCreateView having run first.
 */
package com.zenrivio.parental.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.parental.R
import com.zenrivio.parental.analytics.ParentalControlScreenAnalytics
import com.zenrivio.parental.databinding.FragmentChildDownloadLinkSuccessBinding

class ChildLinkDownloadSuccessFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentChildDownloadLinkSuccessBinding

    private var isFromAndroid: Boolean = false
    /**
     * Set from the "child_name" argument in onViewCreated and then used as the format argument of
     * the description string.
     */
    private var childName: String = ""

    /**
     * Gives the base class one header view id, the title, for its text resizing hook.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChildDownloadLinkSuccessBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Runs after super.onStop every time the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the event is sent again when the view is rebuilt, for
        // example after the user returns to this screen from the back stack.
        ParentalControlScreenAnalytics(
            "child_link_sent_confirmation",
            "security",
            "protection",
            "manual",
            "details",
            "parental_controls",
            "screen"
        ).publish()

        // Each read has a default, so a missing key keeps the field's initial value, and null
        // arguments skip the block entirely.
        arguments?.let {
            isFromAndroid = it.getBoolean("IS_FROM_ANDROID", false)
            childName = it.getString("child_name", "")
        }

        binding.backButton.setOnClickListener { onBackButtonClick(it) }

        // Must come after the arguments block, or the description would be formatted before
        // childName is read.
        binding.desc.text = getString(R.string.child_download_link_success_description, childName)
        binding.goToDashboardBtn.setOnClickListener { onDashboardButtonClick(it) }
        binding.protectAnotherChild.setOnClickListener { onProtectAnotherChildClick(it) }
    }

    private fun onBackButtonClick(view: View){
        goBack()
    }

    private fun onDashboardButtonClick(view: View) {
        navigateToChildUsers()
    }

    private fun onProtectAnotherChildClick(view: View) {
        navigateToCoppa()
    }


    /**
     * On ChromeOS, adjusts the image's layout params and gives the scroll view a top margin of
     * dimen_10dp, converted to whole pixels.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        adjustLayoutParam(binding.image)

        adjustMarginAndPadding(
            binding.scrollView,
            ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_10dp)
                .toInt()).build()
        )
    }

    /**
     * Passes both the action id and the coppaFragment destination id to NavigationHelper.
     */
    private fun navigateToCoppa() {
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_childLinkDownloadSuccessFragment_to_coppaFragment,
            R.id.coppaFragment
        )
    }

    private fun goBack() {
        findNavController().popBackStack()
    }

    /**
     * Navigates by destination id instead of an action and sends refresh=true in the bundle.
     */
    private fun navigateToChildUsers() {
        val bundle = Bundle()
        bundle.putBoolean("refresh", true)
        findNavController().navigate(R.id.childUsersFragment, bundle)
    }
}
