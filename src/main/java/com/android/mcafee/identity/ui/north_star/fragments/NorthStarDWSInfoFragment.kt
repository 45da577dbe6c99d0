/*
 * Shows a bottom sheet of swipeable information pages taken from the view model's carousel data,
 * with a dot indicator and one button that either moves forward or finishes. The trigger argument
 * read in onCreate decides how many pages appear, what the last page's button says, and what
 * pressing it there does. Selecting a page updates currentPosition, fills the image and text views
 * outside the pager from that item, and publishes an analytics event. The button handler then
 * reads currentPosition to choose between animating to the next page and leaving the sheet.
 */
package com.android.mcafee.identity.ui.north_star.fragments

import android.annotation.SuppressLint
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
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.SubscriptionUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class NorthStarDWSInfoFragment : BaseBottomSheetDialogFragment() {
    private lateinit var mViewModel: DWSInfoViewModel
    private lateinit var mBinding: FragmentDwsLearnmoreBinding
    /**
     * Index of the page shown now; it is kept in step by onPageSelected and read by the button
     * handler.
     */
    private var currentPosition = 0

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var mLedgerManager: LedgerManager

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mSubscription: Subscription

    /**
     * Stays "none" when no trigger is passed, which matches none of the trigger constants, so a
     * press on the last page sets the hit screen name and dismisses.
     */
    private var triggerSource = "none"

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run first, because the ViewModelProvider line reads the lateinit
        // viewModelFactory and would throw if it were not set.
        AndroidSupportInjection.inject(this)
        mViewModel = ViewModelProvider(this, viewModelFactory)
            .get(DWSInfoViewModel::class.java)
        arguments?.apply {
            // A missing key falls back to "none", and a null arguments bundle leaves the default
            // as it is.
            triggerSource = getString(KEY_TRIGGER, "none")
        }
    }

    private fun isUserAuthenticated(): Boolean {
        return mLedgerManager.isStatePresent("user_authenticated")
    }

    /**
     * Both primary email OTP verification and DWS enrollment are required.
     */
    private fun isUserVerifiedForDws(): Boolean {
        return mAppStateManager.isPrimaryEmailOTPVerifiedDone && mAppStateManager.isUserEnrolledForDWS
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun navigateToNextScreen() {
        // All three checks must pass. For example, a verified and authenticated user whose plan is
        // not PAID_ACTIVE goes to the introduction screen.
        if (isUserVerifiedForDws() && isUserAuthenticated() &&
            SubscriptionUtils.getSubscriptionPlanType(mSubscription) == SubscriptionUtils.SubscriptionPlanType.PAID_ACTIVE) {
            NavigationHelper.navigate(
                this.findNavController(),
                R.id.action_northStarDWSInfoFragment_to_identityBreach,
                R.id.personalInfoMonitorFragment
            )
        } else {
            val bundle = Bundle()
            bundle.putString("from_where", "dashboard")
            // The flag is passed as the string "false", not as a boolean.
            bundle.putString("is_secondary_email", "false")
            NavigationHelper.navigate(
                this.findNavController(),
                R.id.action_northStarDWSInfoFragment_to_northStarintroductionFragment,
                R.id.northStarDWSIntroductionFragment,
                bundle)
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentDwsLearnmoreBinding.inflate(inflater)
        // Declared var so it can be shortened below; the page callback captures this same variable
        // and therefore sees the shortened list.
        var dataSet: List<DWSInfoViewModel.CarouselViewData> = mViewModel.getDwsInfoData(requireContext())
        val viewPager = mBinding.viewPager
        val infoContainer = mBinding.dwsInfoContainer
        val indicator = mBinding.dwsDotsIndicator

        // The subscription details "learn more" entry leaves out the last page
        if (TRIGGER_SUB_DETAILS_LEARN_MORE.equals(triggerSource, ignoreCase = true)) {
            // For example, four pages become three, and the adapter and every index lookup in the
            // callback then use the same three-item list.
            dataSet = dataSet.dropLast(1)
        }

        viewPager.adapter = DWSInfoViewPagerAdapter(dataSet)

        indicator.setViewPager2(viewPager)

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // The load start time is reset on every scroll callback, so timing restarts
                // whenever the pages move.
                AnalyticsUtil.setScreenLoadStartTime()
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Stored here so that a press after a manual swipe continues from the page the
                // user actually sees.
                currentPosition = position

                var flow: String = "identity"
                var name = "dws_tooltip_" + (position + 1)
                // Any non-blank screen flow switches to onboarding naming, so position 0 reports
                // "first_value_tooltip_1" instead of "dws_tooltip_1".
                if (!AnalyticsUtil.screenFlow.isBlank()) {
                    flow = "onboarding"
                    name = "first_value_tooltip_" + (position + 1)
                }

                IdentityScreenAnalytics(
                    screenName = "dws_tooltip",
                    screenFlow = flow,
                    screenType = "education",
                    trigger = name
                ).publish()

                val animation = AnimationUtils.loadAnimation(
                    context, R.anim.onbaording_fade_in
                )

                // The image and text views sit outside the pager; they are refilled for the
                // selected item and then faded in.
                mBinding.dwsImages.setImageResource(dataSet[position].resource)
                mBinding.dwsTitle.text = dataSet[position].title
                mBinding.dwsInfoDesc1.text = dataSet[position].desc1
                mBinding.dwsInfoDesc2.text = dataSet[position].dwsc2
                mBinding.dwsInfoDesc3.text = dataSet[position].desc3

                if (TRIGGER_SUB_DETAILS_LEARN_MORE.equals(triggerSource, ignoreCase = true) ||
                    TRIGGER_DASHBOARD_CARD.equals(triggerSource, ignoreCase = true)
                ) {
                    // The last index is itemCount minus 1; with three items that is position 2.
                    // For these two triggers the button there shows the got-it text, and the
                    // return skips the item's own btnText.
                    if (position == (viewPager.adapter?.itemCount?.minus(1) ?: 0)) {
                        mBinding.buttonNext.text = getString(R.string.learn_more_got_it)
                        infoContainer.startAnimation(animation)
                        return
                    }
                }

                mBinding.buttonNext.text =
                    dataSet[position].btnText
                infoContainer.startAnimation(animation)
            }
        })
        return mBinding.root
    }

    override fun onStop() {
        super.onStop()
        // The load start time is also reset when the sheet stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.buttonNext.setOnClickListener {

            // Pressing the button on the last page finishes the flow; on any other page it
            // advances one page.
            if (currentPosition == (mBinding.viewPager.adapter?.itemCount?.minus(1) ?: 0)) {
                if (TRIGGER_DASHBOARD_DISCOVER_MORE_CARD.equals(triggerSource, ignoreCase = true)
                ) {
                    navigateToNextScreen()
                } else if (TRIGGER_SUB_DETAILS_LEARN_MORE.equals(triggerSource, ignoreCase = true)
                ) {
                    // Leaves by popping the navigation back stack rather than dismissing the
                    // dialog.
                    findNavController().popBackStack()
                } else {
                    if (!TRIGGER_DASHBOARD_CARD.equals(triggerSource, ignoreCase = true)) {
                        // Reached by any other trigger, including the default "none".
                        AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME = "dws_tooltip"
                    } else {
                        // Ask the rule engine to refresh
                        activity?.sendBroadcast(Intent("com.zenrivio.pps.updateruleengine"))
                        // Only the dashboard card trigger marks the breach learn-more as seen.
                        mViewModel.setBreachLearnMoreSeen(true)
                    }
                    // Allowing state loss lets the dismissal go ahead even after the host has
                    // saved its state.
                    dismissAllowingStateLoss()
                }
            } else {
                animateToNextPage()
            }
        }
    }

    private fun animateToNextPage() {
        // The animator runs from 0 to the pager width over 600 ms. Its only effect is the end
        // callback, which refreshes the dot colors after the smooth scroll.
        val animator = ValueAnimator.ofInt(0, mBinding.viewPager.width)
        animator.duration = 600
        animator.apply {
            addUpdateListener { }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    mBinding.dwsDotsIndicator.refreshDotsColors()
                }
            })
        }
        // Incremented before the scroll; when the scroll triggers onPageSelected, it writes back
        // the same value.
        currentPosition++
        mBinding.viewPager.setCurrentItem(currentPosition, true)
        animator.start()
    }

    /**
     * For ChromeOS, this resizes the image and sets the indicator's top margin, zero bottom margin
     * and bottom padding.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(mBinding.dwsImages)
        adjustMinHeightAndWidth(mBinding.dwsImages)
        adjustMarginAndPadding(
            mBinding.dwsDotsIndicator,
            ViewAdjustmentUtils.Margin.Builder()
                .setTop(getDimension(R.dimen.dimen_10dp))
                .setBottom(getDimension(R.dimen.dimen_0dp))
                .build(),
            ViewAdjustmentUtils.Padding.Builder()
                .setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)))
                .build()
        )
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the title's text size is resized.
        return listOf(R.id.dws_title)
    }

    companion object {

        const val TAG = "NorthStarDWSInfoFragment"
        /**
         * Argument key whose value is compared, ignoring case, against the trigger constants
         * below.
         */
        const val KEY_TRIGGER = "trigger"

        const val TRIGGER_DASHBOARD_CARD = "from_dashboard"

        /**
         * With this trigger, a press on the last page goes to either the breach screen or the
         * introduction screen.
         */
        const val TRIGGER_DASHBOARD_DISCOVER_MORE_CARD = "from_dashboard_discover_more"

        const val TRIGGER_SUB_DETAILS_LEARN_MORE = "from_sub_details_learn_more"
    }
}
