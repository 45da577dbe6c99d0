/*
 * Shows a paged VPN quick tour in a bottom-sheet dialog: a ViewPager2 is filled from the view
 * model's info list, a dots indicator follows it, and the image, title and descriptions above the
 * pager are rewritten each time a page is selected. The field currentPage is shared by the page
 * callback, the primary button and animateToNextPage, and it decides whether a tap advances the
 * tour or finishes it. On the last page the button publishes a setup-start event and hands
 * navigation to the purchase helper. Injection runs in onCreate before the view model is built.
 * The binding is created in onCreateView before onViewCreated wires the button.
 */
package com.zenrivio.vpn.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import com.android.mcafee.features.Feature
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.navigation.UpsellNavigationHelper
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.ui.DeepLinkEncoderUtil
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.android.mcafee.widget.RelativeLayout
import com.android.mcafee.widget.indicator.BaseDotsIndicator
import com.zenrivio.vpn.action.VPNActionAnalytics
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.adapter.VpnInfoViewPagerAdapter
import com.zenrivio.vpn.ui.databinding.FragmentVpnSetupLearnmoreBinding
import com.zenrivio.vpn.ui.utils.VpnAnalyticsConstants
import com.zenrivio.vpn.ui.utils.VpnScreenAnalytics
import com.zenrivio.vpn.ui.viewmodel.VpnInfoViewModel

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class NorthStarVpnInfoFragment : BaseBottomSheetDialogFragment() {

    private lateinit var fragmentBinding: FragmentVpnSetupLearnmoreBinding
    /**
     * Zero-based index of the shown page. It is written by onPageSelected and by
     * animateToNextPage, and compared with itemCount - 1 to detect the last page.
     */
    private var currentPage = 0
    @Inject
    internal lateinit var subscription : Subscription

    @Inject
    internal lateinit var mLedgerManager : LedgerManager

    @Inject
    internal lateinit var mConfigManager : ConfigManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: VpnInfoViewModel

    /**
     * Unlike dismiss, this does not throw when the fragment's state has already been saved, so a
     * late tap on the cancel icon still closes the sheet.
     */
    private fun dismissSelf() {
        dismissAllowingStateLoss()
    }

    /**
     * The animator runs from 0 to the pager width over 600 ms, but its update listener is empty.
     * Its only effect is the end callback, which refreshes the dot colours once the smooth scroll
     * has had time to finish. For example, on page 0 of 3, currentPage becomes 1 before
     * setCurrentItem, and onPageSelected later writes the same value.
     */
    private fun animateToNextPage() {
        val colorAnimator = ValueAnimator.ofInt(0, fragmentBinding.viewPager.width)
        colorAnimator?.duration = 600
        colorAnimator?.addUpdateListener {
        }
        colorAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                fragmentBinding.vpnInfoDotsIndicator.refreshDotsColors()
            }
        })
        currentPage++
        fragmentBinding.viewPager.setCurrentItem(currentPage, true)
        colorAnimator?.start()
    }

    /**
     * On ChromeOS, resizes the image, adds a 5dp top margin to both descriptions, and gives the
     * image a 10dp top margin and a 5dp bottom margin.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        this.adjustLayoutParam(fragmentBinding.vpnInfoImages)
        this.adjustMinHeightAndWidth(fragmentBinding.vpnInfoImages)
        this.adjustMarginAndPadding(fragmentBinding.vpnInfoInfoDesc1, ViewAdjustmentUtils.Margin.Builder()
                    .setTop(resources.getDimension(R.dimen.dimen_5dp).toInt())
                    .build())
        this.adjustMarginAndPadding(fragmentBinding.vpnInfoInfoDesc2, ViewAdjustmentUtils.Margin.Builder()
                    .setTop(resources.getDimension(R.dimen.dimen_5dp).toInt())
                    .build())
        this.adjustMarginAndPadding(fragmentBinding.vpnInfoImages, ViewAdjustmentUtils.Margin.Builder()
                    .setBottom(resources.getDimension(R.dimen.dimen_5dp).toInt())
                    .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
                    .build())
    }

    /**
     * Supplies the title view as the single entry in the header list.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.vpn_info_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the next line, because reading the uninjected lateinit viewModelFactory
        // would throw.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[VpnInfoViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentBinding = FragmentVpnSetupLearnmoreBinding.inflate(inflater)

        // The same list backs the adapter and is indexed by position in onPageSelected, so pager
        // positions and header content stay aligned.
        val vpnInfoData = viewModel.getVpnLearMoreInfoData()

        val viewPager: ViewPager2 = fragmentBinding.viewPager
        val infoLayout: RelativeLayout = fragmentBinding.vpnInfoContainer

        val dotsIndicator: BaseDotsIndicator = fragmentBinding.vpnInfoDotsIndicator
        viewPager.adapter = VpnInfoViewPagerAdapter(vpnInfoData)
        // Attached after the adapter is set, so the indicator can read the page count.
        dotsIndicator.setViewPager2(viewPager)

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // This fires on every scroll frame, so the load start time is reset continually
                // while swiping.
                AnalyticsUtil.setScreenLoadStartTime()
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
                // screenDetails is one-based: position 0 is logged as "value_1".
                val vpnAnalyticsLog = VpnScreenAnalytics(
                    category = "engagement",
                    screenName = VpnAnalyticsConstants.QUICK_TOUR,
                    screenDetails = ("value_" + ((currentPage + 1))))
                vpnAnalyticsLog.publish()

                val fadeInFromRight: Animation =
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.onbaording_fade_in
                    )
                // The header views sit outside the pager, so each selection copies that page's
                // image and texts into them.
                fragmentBinding.vpnInfoImages.setImageResource(vpnInfoData[position].resource)
                fragmentBinding.vpnInfoTitle.text = vpnInfoData[position].title
                fragmentBinding.vpnInfoInfoDesc1.text = vpnInfoData[position].desc1
                fragmentBinding.vpnInfoInfoDesc2.text = vpnInfoData[position].desc2
                // Button labels are changed only in the anonymous flow, and the secondary button
                // is hidden there. Otherwise the labels are left as they are.
                if (viewModel.isAnonymousFlow()) {
                    // Last-page test: with 3 items this matches position 2. If there were no
                    // adapter, the fallback of 0 would treat page 0 as the last.
                    if (position == (viewPager.adapter?.itemCount?.minus(1) ?: 0)) {
                        if (subscription.isSubscriptionExpired()) {
                            fragmentBinding.primaryButton.text =
                                getString(R.string.upgrade_to_turn_on_vpn)
                        } else {
                            fragmentBinding.primaryButton.text =
                                getString(R.string.vpn_no_subscription_primary_btn_text)
                        }
                    } else {
                        fragmentBinding.primaryButton.text = vpnInfoData[position].primaryBtnText
                    }

                    fragmentBinding.secondaryButton.visibility = View.GONE
                }
                // Replays the fade-in on the whole info container for every selected page.
                infoLayout.startAnimation(fadeInFromRight)
            }

        })
        fragmentBinding.vpnInfoCancelImage.setOnClickListener { dismissSelf() }
        return fragmentBinding.root
    }


    override fun onStop() {
        super.onStop()
        // Resets the screen load timer whenever the sheet stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here, after onCreateView has created the binding.
        fragmentBinding.primaryButton.setOnClickListener {
            // Uses the same last-page rule as the labels, so the button's action matches its
            // last-page text.
            if (currentPage == (fragmentBinding.viewPager.adapter?.itemCount?.minus(1) ?: 0)) {
                // Stays empty unless the protection score feature is on.
                var featureGroup = ""
                if(viewModel.isFeatureEnabled(Feature.PROTECTION_SCORE)) {
                    featureGroup = "protection_score"
                }
                VPNActionAnalytics(
                    VpnAnalyticsConstants.QUICK_TOUR,
                    VpnAnalyticsConstants.PPS_VPN_SETUP_START, "", "",
                    featureGroup,
                    VpnAnalyticsConstants.SUCCESS
                ).publish()
                // Pops back to the VPN nav graph, inclusive, so that graph is removed from the
                // back stack when this navigation happens.
                val navOptions =
                    NavOptions.Builder().setPopUpTo(R.id.vpn_ui_nav_graph, true)
                        .build()
                val uri = NavigationUri.VPN_CONDITION_CHECK.getUri().toString()
                // The condition-check URI is encoded before being passed as the third argument.
                UpsellNavigationHelper.navigateToPurchaseWithPartnerCheck(findNavController(), mLedgerManager,  mConfigManager,
                    arrayOf("vpn_setup", "false", DeepLinkEncoderUtil.encode(uri)), navOptions)
            } else {
                // On any page but the last, the tap advances one page.
                animateToNextPage()
            }
        }
    }

    companion object {
        const val TAG = "NorthStarVpnInfoFragment"
    }
}
