package com.android.mcafee.identity.ui.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.databinding.FragmentDwsLearnmoreBinding
import com.android.mcafee.identity.ui.adapter.DWSInfoViewPagerAdapter
import com.android.mcafee.identity.ui.viewmodel.DWSInfoViewModel
import com.android.mcafee.identity.utils.AnalyticsTriggerConstants
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Bottom sheet carousel that informs the user about DWS.
 *
 * @constructor Create empty DWS info fragment
 */
class DWSInfoFragment : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * TAG for the this class.
         */
        const val TAG = "DWSInfoFragment"

        /**
        * Called on every update of the page animator; currently does nothing.
        *
        * @param animator The animator providing updates on the progress of the animation.
        */
        private fun animateOnUpdate(animator: ValueAnimator) {
        }

        /**
         * Handles the action performed when the next button is clicked.
         * If the current page is the last page, it navigates back or dismisses
         * the view based on the source; otherwise, it moves to the next page.
         *
         * @param view The view that was clicked.
         */
        private fun DWSInfoFragment.onNextClicked(view: View) {
            // The last index is itemCount - 1, so a three-page carousel finishes on position 2;
            // with no adapter the last index is taken as 0, so the first click on page 0 already
            // counts as finishing.
            if (currentPosition == (mBinding.viewPager.adapter?.let { it.itemCount - 1 } ?: 0)) {
                // Opened from subscription details, the sheet is a navigation destination, so it
                // leaves by popping the back stack instead of dismissing.
                if (fromSubsDetails) {
                    findNavController().popBackStack()
                } else {
                    // Dismissal uses the state-loss variant so a click arriving after state has
                    // been saved does not throw.
                    dismissAllowingStateLoss()
                    if (!fromDashboard) {
                        if (mViewModel
                                .isEnrollmentCompleted()
                        ) {
                            // Enrollment is done, so there is no further flow and the sheet only
                            // closes.
                            dismissAllowingStateLoss()
                        } else {
                            // Complete the rest of the flow if enrollment is not
                            // completed.
                            if (mViewModel
                                    .isUserAcceptedPrivacyDisclosure()
                            ) {
                                // Sets the shared trigger screen name before navigating, so the
                                // breach-count screen is reported as entered from this tooltip.
                                AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME =
                                    "dws_tooltip"

                                // Without accepted privacy disclosure no navigation happens; the
                                // sheet is simply gone.
                                NavigationHelper.navigate(
                                    findNavController(),
                                    R.id.action_dwsInfoFragment_to_dwsBreachCountProgressFragment,
                                    R.id.dwsBreachCountProgressFragment
                                )
                            }
                        }
                    } else {
                        // The broadcast is limited to this app's own package, so only this app's
                        // receivers get the rule-engine update request.
                        val intent = Intent("com.zenrivio.pps.updateruleengine")
                        intent.setPackage(
                            requireActivity().packageName
                        )
                        requireActivity().sendBroadcast(intent)
                        // Recorded only on the dashboard path, after the broadcast is sent.
                        mViewModel.setBreachLearnMoreSeen(true)
                    }
                }
            } else {
                // Any page before the last advances the carousel instead of closing it.
                animateToNextPage()
            }
        }
    }

    /**
     * Index of the page on screen; it is kept in step by onPageSelected and by animateToNextPage.
     */
    private var currentPosition = 0

    private var fromDashboard = false

    private var fromSubsDetails = false
    
    /**
     * View binding
     */
    private lateinit var mBinding: FragmentDwsLearnmoreBinding

    /**
     * Filled by AndroidSupportInjection in onCreate; it must be set before the view model is
     * created.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Reference to ViewModel.
     */
    private lateinit var mViewModel: DWSInfoViewModel

    /**
     * Adjusts the layout of this fragment for ChromeOS.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(mBinding.dwsImages)
        adjustMinHeightAndWidth(mBinding.dwsImages)
        adjustMarginAndPadding(
            mBinding.dwsDotsIndicator,
            ViewAdjustmentUtils.Margin.Builder()
                .setTop(getDimension(R.dimen.dimen_10dp)).setBottom(getDimension(R.dimen.dimen_0dp))
                .build(),
            ViewAdjustmentUtils.Padding.Builder()
                .setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)))
                .build()
        )
    }

    /**
     * Ids of the header text views whose text size gets resized.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.dws_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the factory is read on the next line, or the lateinit field
        // throws.
        AndroidSupportInjection.inject(this)
        mViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(DWSInfoViewModel::class.java)
        // Both flags default to false when there are no arguments or a key is absent.
        arguments?.let {
            fromSubsDetails = it.getBoolean("subs_details_learn_more",
                false)
            fromDashboard = it.getBoolean("isFromDashboard",
                false)
        }
    }

    /**
     * Inflate the view and sets up the ViewPager, adapter, and page change callback.
     *
     * @param inflater The LayoutInflater object to inflate any views in the fragment.
     * @param container The parent view that the fragment's UI should be attached to.
     * @param savedInstanceState A Bundle containing the fragment's previously saved state (if any).
     * @return The view for the fragment's UI.
     */
    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentDwsLearnmoreBinding.inflate(inflater)
        // A var because the subscription-details path replaces it with a shorter list.
        var dwsInfoData: List<DWSInfoViewModel.CarouselViewData> =
            mViewModel.getDwsInfoData(requireContext())
        val viewPager = mBinding.viewPager
        val infoContainer = mBinding.dwsInfoContainer
        val indicatorContainer = mBinding.dwsDotsIndicator

        if (fromSubsDetails) {
            // From subscription details the final page is left out, so a four-entry list shows
            // three pages.
            dwsInfoData = dwsInfoData.dropLast(1)
        }
        val adapter = DWSInfoViewPagerAdapter(dwsInfoData)
        viewPager.adapter = adapter

        // Attached after the adapter is set so the indicator can count the pages.
        indicatorContainer.setViewPager2(viewPager)

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Restarts the load timer on every scroll tick, so the time is measured from the
                // latest movement.
                AnalyticsUtil.setScreenLoadStartTime()
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
                var pgName = "dws_tooltip"
                var flowName = "identity"
                // A non-blank screen flow means onboarding is in progress, which changes the flow
                // name and the page prefix.
                if (AnalyticsUtil.screenFlow.isNotBlank()) {
                    pgName = "first_value_tooltip"
                    flowName = "onboarding"
                }

                // Pages are numbered from 1 for analytics, e.g. position 0 gives "dws_tooltip_1".
                val pgName01 = pgName + "_" + (position + 1)
                // pgName is always "dws_tooltip"; only the custom page name and the flow name
                // change with onboarding.
                IdentityScreenAnalytics(
                    screenName = "dws_tooltip",
                    screenType = "education",
                    trigger = pgName01,
                    screenFlow = flowName
                ).also { it.publish() }


                val fadeInAnim = AnimationUtils.loadAnimation(
                    context, R.anim
                        .onbaording_fade_in
                )

                mBinding.dwsImages.setImageResource(dwsInfoData[position].resource)
                mBinding.dwsTitle.setText(dwsInfoData[position].title)
                mBinding.dwsInfoDesc1.setText(dwsInfoData[position].desc1)
                mBinding.dwsInfoDesc2.setText(dwsInfoData[position].dwsc2)
                mBinding.dwsInfoDesc3.setText(dwsInfoData[position].desc3)


                if (fromSubsDetails || fromDashboard) {
                    // On the last page of these two entry points the button text becomes "got it"
                    // in place of the entry's own button text; the early return skips the second
                    // setText.
                    if (position == (viewPager.adapter?.let { it.itemCount - 1 } ?: 0)) {
                        mBinding.buttonNext.text = getString(R.string.learn_more_got_it)
                        infoContainer.startAnimation(fadeInAnim)
                        return
                    }
                }
                mBinding.buttonNext.setText(dwsInfoData[position].btnText)

                infoContainer.startAnimation(fadeInAnim)
            }
        })

        return mBinding.root
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    /**
     * Scrolls the ViewPager to the next page with an animation
     * and refreshes the indicator dots after the animation ends.
     */
    private fun animateToNextPage() {
        // The animator only reports values from 0 up to the pager width over 600 ms; the page
        // change itself comes from setCurrentItem.
        val animator = ValueAnimator.ofInt(/* values = */ 0, /* ...values = */
            mBinding.viewPager.width
        ).apply { duration = 600L }

        animator.addUpdateListener {
            animateOnUpdate(it)
        }

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Dot colours are refreshed once the 600 ms pass, after the smooth scroll has had
                // time to settle.
                mBinding.dwsDotsIndicator.refreshDotsColors()
            }
        })

        // Increments before the scroll request, so a second click during the animation advances
        // from the new page.
        currentPosition++
        mBinding.viewPager.setCurrentItem(currentPosition, true)
        animator.start()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The binding exists by now because onCreateView has already returned it.
        mBinding.buttonNext.setOnClickListener {
            onNextClicked(it)
        }
    }
}
