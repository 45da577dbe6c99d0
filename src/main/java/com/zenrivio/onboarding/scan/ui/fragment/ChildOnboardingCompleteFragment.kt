/*
 * Shows the last child onboarding screen: a description built from the stored child name, a button
 * that goes to the home screen, and a back press that finishes the activity. In the child flow,
 * view creation publishes two analytics events. The second carries the child's age bucket from
 * getAgeGroup and the child's email.
 */
package com.zenrivio.onboarding.scan.ui.fragment

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.zenrivio.onboarding.scan.R
import com.zenrivio.onboarding.scan.analytics.ChildOnboardingAnalytics
import com.zenrivio.onboarding.scan.analytics.ChildProfileSetupAnalytics
import com.zenrivio.onboarding.scan.databinding.ChildOnboardingCompleteFragmentBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ChildOnboardingCompleteFragment : BaseFragment() {

    private lateinit var binding:ChildOnboardingCompleteFragmentBinding

    @Inject
    lateinit var mAppStateManager: AppStateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChildOnboardingCompleteFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The string resource is formatted with the child name first and then parsed as HTML in
        // legacy mode, so markup in the resource shows as styled text.
        binding.description.text = Html.fromHtml(
            getString(
                R.string.child_onboarding_success_desc,
                    mAppStateManager.childName
            ),
            Html.FROM_HTML_MODE_LEGACY
        )
        binding.goToDashboardButton.setOnClickListener {
            navigateToHomeOnClick(it)
        }

        // Bound to viewLifecycleOwner, so it takes over back only while this view exists; it
        // finishes the whole activity instead of popping the back stack.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Close the activity when back is pressed
                activity?.finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        if(mAppStateManager.isChildFlow) {
            ChildOnboardingAnalytics(
                screenName = "parental_offboard",
                screenType = "details",
                screen = "parental_offboard"
            ).publish()
            // The arguments are positional, so their order must match the constructor; the empty
            // string and the literal 1 are passed as they stand.
            ChildProfileSetupAnalytics(
                "pps_child_profile_setup",
                "event",
                "security",
                "protection",
                "manual",
                1,
                    "success",
                "",
                "parental_offboard",
                getAgeGroup(mAppStateManager.childAge),
                    mAppStateManager.childEmail
            ).publish()
        }
    }

    /**
     * Both bounds of each range are included: 7 gives 0-7, 8 gives 8-12 and 13 gives above12. Any
     * negative age also falls to above12.
     */
    private fun getAgeGroup(age: Int): String {
        return when (age) {
            in 0..7 -> "0-7"
            in 8..12 -> "8-12"
            else -> "above12"
        }
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(binding.imageView)

        // The parent's margin and padding use the 30dp dimension resource; the button gets zero
        // for the first value and the bottom padding from getPadding.
        adjustMarginAndPadding(binding.obCompleteParent, R.dimen.dimen_30dp)
        adjustMarginAndPadding(
            binding.goToDashboardButton, 0,
            getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)
        )
    }

    private fun navigateToHomeOnClick(view: View){
        // Goes home with no nav options, unlike the celebration screen, which passes pop-up
        // options.
        HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(findNavController(), "DEFAULT")
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the title view is listed for text resizing, so the description keeps its size.
        return listOf(R.id.title)

    }

}
