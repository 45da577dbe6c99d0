/*
 * Shows a bottom-sheet quick tour of VPN info pages in a ViewPager2, with a dots indicator, and
 * keeps the image, title, descriptions and buttons in step with the selected page. The view model
 * supplies the page list and the setup, anonymous-flow and feature checks. The subscription level
 * picks the last-page label in the anonymous flow. Launch arguments decide how the tour ends: it
 * either goes on to VPN setup or overview, or pops back. onCreate gets the view model and one
 * flag, onCreateView builds the pager and its page callback, and onViewCreated reads the other
 * flags and wires the buttons.
 */
package com.zenrivio.vpn.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.android.mcafee.features.Feature
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.SubscriptionUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.vpn.action.VPNActionAnalytics
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.adapter.VpnInfoViewPagerAdapter
import com.zenrivio.vpn.ui.databinding.FragmentVpnSetupLearnmoreBinding
import com.zenrivio.vpn.ui.utils.VpnAnalyticsConstants
import com.zenrivio.vpn.ui.utils.VpnScreenAnalytics
import com.zenrivio.vpn.ui.viewmodel.VpnInfoViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class VpnInfoFragment : BaseBottomSheetDialogFragment() {

    private lateinit var mBinding: FragmentVpnSetupLearnmoreBinding
    /**
     * Read from "Protect_feature" in onViewCreated. When true, the last page pops back instead of
     * navigating, and the secondary button is hidden.
     */
    private var protectFeature: Boolean = false
    private var fromVpnServerCard: Boolean = false
    /**
     * Read in onCreate from "subs_details_learn_more". It has the same effect on buttons and
     * ending as protectFeature.
     */
    private var fromSubsDetailsLearnMore: Boolean = false

    companion object{
        const val TAG = "VpnLearnMoreFragment"
    }
    /**
     * Index of the shown page. onPageSelected sets it and animateToNextPage increments it. The
     * primary button compares it with itemCount - 1 to detect the last page.
     */
    private var currentPage = 0

    @Inject
    internal lateinit var mProductSettings: ProductSettings

    @Inject
    internal lateinit var mSubscription: Subscription

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var mViewModel: VpnInfoViewModel

    /**
     * dismissAllowingStateLoss lets the sheet close even after its state has been saved, where a
     * plain dismiss would throw.
     */
    private fun dismissFragment() {
        dismissAllowingStateLoss()
    }

    /**
     * If the VPN is already set up, goes to the overview screen; otherwise it enters the setup
     * flow. Each call passes the action id and its destination id.
     */
    private fun navigateToNextScreen() {
        if (mViewModel.isVpnSetup()) {
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_vpnInfoFragment_to_vpnOverViewScreen,
                R.id.vpnOverViewScreen
            )
        } else {
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_vpnInfoFragment_to_vpnSetup,
                R.id.vpnSetup
            )
        }
    }

    /**
     * The pager moves through setCurrentItem's own smooth scroll. The animator has an empty update
     * listener and only refreshes the dot colors when its 600 ms run ends. For example, on page 0
     * currentPage becomes 1 and the pager scrolls to page 1.
     */
    private fun animateToNextPage() {
        val animator = ValueAnimator.ofInt(0, mBinding.viewPager.width)
        animator.duration = 600
        animator.addUpdateListener { }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                mBinding.vpnInfoDotsIndicator.refreshDotsColors()
            }
        })
        currentPage++
        mBinding.viewPager.setCurrentItem(currentPage, true)
        animator.start()
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(mBinding.vpnInfoImages)
        adjustMinHeightAndWidth(mBinding.vpnInfoImages)
        // The bottom padding fixes apply only when both flags are false, which is the case where
        // the secondary button is shown.
        if (!protectFeature && !fromSubsDetailsLearnMore) {
            adjustMarginAndPadding(mBinding.secondaryButton, padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build())
            adjustMarginAndPadding(mBinding.parentView, padding = ViewAdjustmentUtils.Padding.Builder().setBottom(resources.getDimension(R.dimen.dimen_0dp).toInt()).build())
        }
        adjustMarginAndPadding(mBinding.vpnInfoInfoDesc1, ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_5dp).toInt()).build())
        adjustMarginAndPadding(mBinding.vpnInfoInfoDesc2, ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_5dp).toInt()).build())
        adjustMarginAndPadding(mBinding.vpnInfoImages, ViewAdjustmentUtils.Margin.Builder().setBottom(resources.getDimension(R.dimen.dimen_5dp).toInt()).setTop(resources.getDimension(R.dimen.dimen_10dp).toInt()).build())
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the tour title is a header whose text size is resized.
        return listOf(R.id.vpn_info_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because viewModelFactory is lateinit and is used on the next
        // line.
        AndroidSupportInjection.inject(this)
        mViewModel =
            ViewModelProvider(this, viewModelFactory).get(VpnInfoViewModel::class.java)
        arguments?.let {
            fromSubsDetailsLearnMore = it.getBoolean("subs_details_learn_more", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentVpnSetupLearnmoreBinding.inflate(inflater)
        // The same list backs the adapter and is indexed by position in the page callback, so the
        // two always agree on page count and content.
        val learnMoreData = mViewModel.getVpnLearMoreInfoData()
        val viewPager = mBinding.viewPager
        val infoContainer = mBinding.vpnInfoContainer
        val vpnInfoDotsIndicator = mBinding.vpnInfoDotsIndicator
        viewPager.adapter = VpnInfoViewPagerAdapter(learnMoreData)
        vpnInfoDotsIndicator.setViewPager2(viewPager)


        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Each scroll step records a new screen-load start time through the analytics
                // utility.
                AnalyticsUtil.setScreenLoadStartTime()
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps currentPage right after swipes too, not only after button taps.
                currentPage = position

                // The page number sent is 1-based, so position 0 is published as "value_1".
                VpnScreenAnalytics(
                    screenName = VpnAnalyticsConstants.QUICK_TOUR,
                    category = "engagement",
                    screenDetails = "value_${currentPage + 1}"
                ).publish()
                val animation =
                    AnimationUtils.loadAnimation(context, R.anim.onbaording_fade_in)
                mBinding.vpnInfoImages.setImageResource(
                    learnMoreData[position].resource
                )
                mBinding.vpnInfoTitle.setText(learnMoreData[position].title)
                mBinding.vpnInfoInfoDesc1.setText(learnMoreData[position].desc1)
                mBinding.vpnInfoInfoDesc2.setText(learnMoreData[position].desc2)
                // In the anonymous flow only the last page sets the primary label, and the
                // secondary button is always hidden. Paid basic or advanced levels get "got it";
                // any other level gets the no-subscription label.
                if (mViewModel.isAnonymousFlow()) {
                    // The last index is itemCount - 1, or 0 with no adapter. With 4 pages,
                    // position 3 matches.
                    if (position == (viewPager.adapter?.itemCount?.minus(1) ?: 0)) {
                        val subLevel = SubscriptionUtils.getSubscriptionLevel(
                            mSubscription, mProductSettings
                        )
                        val btnText = when (subLevel) {
                            SubscriptionUtils.SubscriptionLevel.PAID_BASIC,
                            SubscriptionUtils.SubscriptionLevel.PAID_ADVANCED -> R.string.vpn_more_got_it
                            else -> R.string.vpn_no_subscription_primary_btn_text
                        }
                        mBinding.primaryButton.setText(getString(btnText))
                    }
                    mBinding.secondaryButton.visibility = View.GONE
                } else {
                    // When opened from subscription details or a protect feature, the last page
                    // shows "got it". Every other case uses the page's own primary text.
                    if (fromSubsDetailsLearnMore || protectFeature) {
                        if (position == (viewPager.adapter?.itemCount?.minus(1) ?: 0))
                            mBinding.primaryButton.setText(getString(R.string.vpn_more_got_it))
                        else
                            mBinding.primaryButton.setText(
                                learnMoreData[position].primaryBtnText
                            )
                    } else
                        mBinding.primaryButton.setText(
                            learnMoreData[position].primaryBtnText
                        )

                    if (!protectFeature && !fromSubsDetailsLearnMore) {

                        mBinding.secondaryButton.visibility = View.VISIBLE
                        mBinding.secondaryButton.setText(
                            learnMoreData[position].secondaryBtnText
                        )

                        // An empty secondary text leaves the button visible but disabled.
                        mBinding.secondaryButton.isEnabled =
                            !TextUtils.isEmpty(
                                learnMoreData[position].secondaryBtnText
                            )
                    } else
                        mBinding.secondaryButton.visibility = if (isChromeOS) {
                            View.GONE
                        } else {
                            View.INVISIBLE
                        }
                }
                // The fade-in replays on every page change.
                infoContainer.startAnimation(animation)
            }
        })

        mBinding.vpnInfoCancelImage.setOnClickListener { dismissFragment() }
        return mBinding.root
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These flags are read before the click handlers, which test protectFeature. The page
        // callback was already registered in onCreateView.
        arguments?.let {
            protectFeature = it.getBoolean("Protect_feature", false)
            fromVpnServerCard = it.getBoolean("isFromVPNServerCard", false)
        }
        super.onViewCreated(view, savedInstanceState)
        mBinding.primaryButton.setOnClickListener {
            // Before the last page it only advances. On the last page it either logs setup start
            // and navigates, or pops back when opened from a protect feature or subscription
            // details.
            if (currentPage == (mBinding.viewPager.adapter?.itemCount?.minus(1) ?: 0)) {
                if (!protectFeature && !fromSubsDetailsLearnMore) {
                    VPNActionAnalytics(
                        screenName = VpnAnalyticsConstants.QUICK_TOUR,
                        eventId = VpnAnalyticsConstants.PPS_VPN_SETUP_START,
                        hitCategory1 = if (mViewModel.isFeatureEnabled(Feature.PROTECTION_SCORE)) {
                            "protection_score"
                        } else {
                            ""
                        },
                        result = VpnAnalyticsConstants.SUCCESS
                    ).publish()
                    navigateToNextScreen()
                } else {
                    findNavController().popBackStack()
                }
            } else {
                animateToNextPage()
            }
        }
        // Closes the sheet and then takes the same setup-or-overview route as the primary button's
        // last page. Outside the anonymous flow, this button is visible only when both flags are
        // false.
        mBinding.secondaryButton.setOnClickListener {
            dismissAllowingStateLoss()
            navigateToNextScreen()
        }
    }
}
