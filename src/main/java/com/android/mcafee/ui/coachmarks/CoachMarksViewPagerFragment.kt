/*
 * Shows a full-screen dialog that walks the user through three coach-mark pages in a ViewPager2,
 * with one button that moves to the next page and, on the last page, marks the coach marks as seen
 * and closes the dialog. The view model is scoped to the hosting activity and is created in
 * onCreate, so it exists before the back handler, page callbacks or close icon use it. Each page
 * selection publishes screen and explore analytics and rebinds the button. The close icon, back
 * press and last-page button all mark the coach marks as seen, while pausing only dismisses.
 */
package com.android.mcafee.ui.coachmarks

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.android.mcafee.analytics.CoachMarkCardActionAnalytics
import com.android.mcafee.analytics.CoachMarksScreenAnalytics
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.framework.databinding.FragmentCoachmarksViewPagerBinding
import com.android.mcafee.ui.viewmodel.CoachMarksViewPagerViewModel
import com.android.mcafee.widget.MaterialButton
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CoachMarksViewPagerFragment : DialogFragment() {
    private lateinit var mBinding: FragmentCoachmarksViewPagerBinding

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: CoachMarksViewPagerViewModel

    @Inject
    internal lateinit var subscription: Subscription

    private lateinit var gotItButton: MaterialButton

    /**
     * Stays empty until onViewCreated fills it, and is then sent as the user state in the explore
     * and completion events.
     */
    var subscriptionStatus = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // The provider is built on the activity, so this fragment shares one view model instance
        // with anything else in the same activity.
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(CoachMarksViewPagerViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back press marks the coach marks as seen before dismissing, but unlike the close icon it
        // publishes no cancel event.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                viewModel.setCoachMarkSeen(true)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentCoachmarksViewPagerBinding.inflate(inflater)
        // Only the background colour is set here; the window is sized to fill the screen in
        // onStart, after the dialog exists.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                resources.getColor(
                    R.color.progress_loading_bg,
                    context?.theme
                )
            )
        )
        gotItButton = mBinding.gotItBtn
        return mBinding.root
    }

    override fun onPause() {
        super.onPause()
        // Any pause, such as leaving the app, closes the dialog without marking the coach marks as
        // seen. Allowing state loss avoids the exception a plain dismiss throws once state has
        // been saved.
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The count of 3 must match the hard-coded positions 0 to 2 used for the button text, the
        // click handling and the page names.
        mBinding.coachMarksListPager.adapter =
            CoachMarksAdapter(requireActivity(), 3)
        mBinding.dotsIndicator.setViewPager2(mBinding.coachMarksListPager)
        // Map subscription states to the analytics user categories
        subscriptionStatus =
            viewModel.getSubscriptionStatus(subscription)
                .run {
                    // For example, "TRY_FOR_FREE" becomes "new_user" and "LEAVE_BEHIND_USER"
                    // becomes "trial_expired", while any other status is only lowercased.
                    if (this == "TRY_FOR_FREE")
                        "new_user" else if (this == "LEAVE_BEHIND_USER")
                        "trial_expired" else this
                }.lowercase()
        mBinding.coachMarksListPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                publishScreenAnalytics(position)

                // The listener is replaced on every selection, so a click always acts on the
                // position of the page shown last.
                gotItButton.setOnClickListener {
                    onGotItClicked(position, it)
                }


                // Page 2 is the last page, so only it shows the closing label.
                if (position == 2) {
                    gotItButton.text = getString(R.string.got_it_button_text)
                } else {
                    gotItButton.text = getString(R.string.identity_next)
                }
                publishExploreAnalytics(mBinding.coachMarksListPager.currentItem)
            }

            private fun onGotItClicked(position: Int, view: View?) {
                // Positions 0 and 1 scroll to the next page, which fires onPageSelected again and
                // rebinds the button. Position 2 finishes the flow, and any other position does
                // nothing.
                when (position) {
                    0 -> {
                        mBinding.coachMarksListPager.setCurrentItem(position + 1, true)
                    }

                    1 -> {
                        mBinding.coachMarksListPager.setCurrentItem(position + 1, true)
                    }

                    2 -> {
                        viewModel.setCoachMarkSeen(true)
                        CoachMarkCardActionAnalytics("pps_coachmark_complete",
                            screenName = "unlock_protection_coachmark",
                            userState = subscriptionStatus).publish()
                        dismissAllowingStateLoss()
                    }
                }
            }
        })

        mBinding.closeIcon.setOnClickListener {
            onCloseClicked(it)
        }
    }

    /**
     * Marks the coach marks as seen, then reports the cancel against the page currently shown.
     */
    private fun onCloseClicked(it: View?) {
        viewModel.setCoachMarkSeen(true)
        publishCancelAnalytics()
        dismissAllowingStateLoss()

    }

    /**
     * Uses the same index-to-name mapping as publishScreenAnalytics; an index outside 0 to 2 gives
     * an empty name.
     */
    private fun getCoachMarkName(position: Int): String {
        return when (position) {
            0 -> "get_started_coachmark"
            1 -> "security_center_coachmark"
            2 -> "unlock_protection_coachmark"
            else -> ""
        }
    }

    private fun publishCancelAnalytics() {
        val coachMarkCardName = getCoachMarkName(mBinding.coachMarksListPager.currentItem)

        CoachMarkCardActionAnalytics("pps_coachmark_cancel",
            screenName = coachMarkCardName,
            userState = "new_user").publish()
    }

    private fun publishExploreAnalytics(position: Int) {
        val coachMarkCardName = getCoachMarkName(position)

        CoachMarkCardActionAnalytics("pps_coachmark_explore",
            screenName = coachMarkCardName,
            userState = subscriptionStatus).publish()
    }

    private fun publishScreenAnalytics(position: Int) {
        val screenName = when (position) {
            0 -> "get_started_coachmark"
            1 -> "security_center_coachmark"
            2 -> "unlock_protection_coachmark"
            else -> ""
        }
        // Page 0 is the pager's starting page and is reported as automatic. Later pages are
        // reached by the button or by swiping, so they are reported as manual.
        val screenType = when (position) {
            0 -> "automatic"
            else -> "manual"
        }
        val screenAnalytics = CoachMarksScreenAnalytics(screenName = screenName,
            screenType = screenType,
            screenDetails = screenName)
        screenAnalytics.publish()
    }
}
