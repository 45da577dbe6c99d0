/*
 * Shows a paged quick tour of credit monitoring info, using data the view model builds from the
 * context. onCreateView binds a ViewPager2 adapter and dots indicator. A page-change callback then
 * swaps the image, title, description and button label, and records currentPage. The Next button
 * reads currentPage: it animates to the next page, or on the last page navigates onward and
 * dismisses the sheet. Injection and the view model lookup in onCreate must happen before
 * onCreateView reads the data.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.adapter.CreditMonitoringQuickTourInfoViewPagerAdapter
import com.zenrivio.creditmonitoring.ui.databinding.FragmentCreditMonitoringQuicktourInfoBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditMonitoringLearnMoreViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CreditMonitoringLearnMoreBottomSheet : BaseBottomSheetDialogFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set by onPageSelected and incremented by animateToNextPage; the Next button compares it with
     * itemCount - 1 to decide whether to finish the tour.
     */
    private var currentPage = 0
    private lateinit var viewModel: CreditMonitoringLearnMoreViewModel
    private lateinit var binding: FragmentCreditMonitoringQuicktourInfoBinding

    /**
     * Reads the lateinit binding, so calling it before onCreateView assigns binding throws
     * UninitializedPropertyAccessException.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        binding.run {
            creditMonitoringImages.adjustLayoutParam()
            creditMonitoringImages.adjustMinHeightAndWidth()

            // Clears the content view's bottom padding, while the Next button below gets a 24dp
            // bottom margin instead.
            contentView.adjustMarginAndPadding(
                margin = null,
                padding = ViewAdjustmentUtils.Padding.Builder()
                    .setBottom(resources.getDimension(R.dimen.dimen_0dp).toInt()).build()
            )

            buttonNext.adjustMarginAndPadding(
                margin = ViewAdjustmentUtils.Margin.Builder()
                    .setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt()).build()
            )
        }
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> = listOf(R.id.credit_monitoring_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the view model lookup, because viewModelFactory is a lateinit field
        // filled only by injection.
        AndroidSupportInjection.inject(this)

        viewModel =
            ViewModelProvider(this, viewModelFactory).get(CreditMonitoringLearnMoreViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentCreditMonitoringQuicktourInfoBinding.inflate(inflater)
        // Fetched once per view creation; the page callback below captures this same list and
        // indexes it by page position.
        val creditMonitoringQuickTourInfoData =
            viewModel.getCreditMonitoringQuickTourInfoData(requireContext())
        val viewPager = binding.viewPager
        val onBoardingTextLayout = binding.creditMonitoringInfoContainer
        val dotsIndicator = binding.creditMonitoringDotsIndicator

        viewPager.apply {
            adapter = CreditMonitoringQuickTourInfoViewPagerAdapter(creditMonitoringQuickTourInfoData)
            dotsIndicator.setViewPager2(this)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    AnalyticsUtil.setScreenLoadStartTime()
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPage = position
                    val animation =
                        AnimationUtils.loadAnimation(this@CreditMonitoringLearnMoreBottomSheet.context, R.anim.onbaording_fade_in)
                    binding.run {
                        creditMonitoringImages.setImageResource(creditMonitoringQuickTourInfoData[position].resource)
                        creditMonitoringTitle.text = creditMonitoringQuickTourInfoData[position].title
                        creditMonitoringQuickTourInfoNextDesc1.text =
                            creditMonitoringQuickTourInfoData[position].desc1

                        // Last-page check: with 3 items, position 2 equals itemCount - 1, so the
                        // button shows the learn-more label. If the adapter were null, only
                        // position 0 would count as last.
                        if (position == (adapter?.itemCount?.minus(1) ?: 0)) {
                            buttonNext.run {
                                text = getString(R.string.btn_text_subs_learn_more)
                                contentDescription = text
                            }
                        } else {
                            buttonNext.run {
                                text = creditMonitoringQuickTourInfoData[position].btnText
                                // Content description mirrors the per-page button text so
                                // accessibility services read the same label that is shown.
                                contentDescription = creditMonitoringQuickTourInfoData[position].btnText
                            }
                        }
                    }
                    // The text container fades in after its contents change, so each page's text
                    // animates in.
                    onBoardingTextLayout.startAnimation(animation)
                }
            })
        }

        return binding.root
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonNext.setOnClickListener {
            // Same last-page rule as onPageSelected, but based on currentPage, which
            // onPageSelected keeps in step with the pager.
            if (currentPage == (binding.viewPager.adapter?.itemCount?.minus(1) ?: 0)) {
                when {
                    // The anonymous flow continues to the decision screen; otherwise the previous
                    // back stack entry is restored.
                    viewModel.isAnonymousFlow -> findNavController().navigate(NavigationUri.CREDIT_MONITOR_DECISION_FRAGMENT.uri)
                    else -> findNavController().popBackStack()
                }
                // The sheet is dismissed after either navigation. The allowing-state-loss variant
                // does not throw if the fragment state was already saved.
                dismissAllowingStateLoss()
            } else {
                animateToNextPage()
            }
        }
    }

    private fun animateToNextPage() {
        // Runs a 600 ms animator from 0 to the pager width. The update listener does nothing, so
        // its only visible effect is the end callback refreshing the dot colors.
        ValueAnimator.ofInt(0, binding.viewPager.width).apply {
            duration = 600L
            addUpdateListener { onAnimatorUpdate(it) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.creditMonitoringDotsIndicator.refreshDotsColors()
                }
            })
            // Incremented before setCurrentItem so the pager moves one page forward; the resulting
            // onPageSelected then writes the same index back.
            currentPage++
            binding.viewPager.setCurrentItem(currentPage, true)
            start()
        }
    }

    private fun onAnimatorUpdate(animator: ValueAnimator) {}

    companion object {
        const val TAG = "CreditMonitoringLearnMoreBottomSheet"
    }
}
