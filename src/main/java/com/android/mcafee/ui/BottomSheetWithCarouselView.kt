/*
 * Shows a carousel bottom sheet whose pages, button labels, analytics events and final target all
 * come from a JSON string passed in the fragment arguments under "data". onCreateView parses that
 * string into Data and builds the pager with CarousalViewPagerAdapter and a dots indicator. It
 * also wires page selection to update the button label, fade the pager in and publish that page's
 * analytics event. The button moves forward one page until the last page, where it dismisses the
 * sheet and navigates to targetActionURI or, when that is null, to the home screen. currentPage is
 * shared by the page callback, the click handler and scrollToNextPage.
 */
package com.android.mcafee.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.android.mcafee.common.event.CardEvent
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.framework.R
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.indicator.DotsIndicator
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.zenrivio.android.concurrent.UIThreadHandler

@StabilityInferred(parameters = 0)
class BottomSheetWithCarouselView : BaseBottomSheetDialogFragment() {
    /**
     * Index of the page on screen; onPageSelected and scrollToNextPage write it, and the button
     * reads it to choose between advancing and finishing.
     */
    private var currentPage = 0
    lateinit var button: MaterialButton
    lateinit var viewPager2: ViewPager2
    lateinit var dotIndicator: DotsIndicator
    private lateinit var viewPagerAdapter: CarousalViewPagerAdapter

    /**
     * Parsed form of the "data" argument. titles, descriptions, icons, ctaText and analytics are
     * all read by page index, so their entries line up position by position, and the page count
     * comes from titles alone.
     */
    data class Data(
        @SerializedName("titles")
        val titles: List<String> = emptyList(),
        @SerializedName("descriptions")
        val descriptions: List<String> = emptyList(),
        @SerializedName("icons")
        val icons: List<String> = emptyList(),
        @SerializedName("ctaText")
        val ctaText: List<String> = emptyList(),
        @SerializedName("isDrawableResource")
        val isDrawableResource: Boolean = false,
        @SerializedName("targetActionURI")
        val targetActionURI: String? = null,
        @SerializedName("analytics")
        val analytics: List<MutableMap<String, Any>>? = null,
        @SerializedName("trigger")
        val trigger: String = ""
    )

    /**
     * Starts as an empty Data so every field has a value before onCreateView parses the arguments.
     */
    private var bottomSheetData: Data = Data()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bottomSheetData = try {
            arguments?.containsKey("data")
            // Gson can return null for a missing or empty "data" string, so that case falls
            // back to empty Data.
            Gson().fromJson(arguments?.getString("data", ""), Data::class.java) ?: Data()
        } catch (ex: Exception) {
            // On a parse failure the sheet is asked to close, but the view below is still built
            // from an empty Data, so the adapter has no pages.
            dismissAllowingStateLoss()
            Data()
        }

        val view = inflater.inflate(R.layout.bottomsheet_carousel, container, false)
        button = view.findViewById(R.id.buttonNext)
        viewPager2 = view.findViewById(R.id.viewPager2)
        dotIndicator = view.findViewById(R.id.dots_indicator)

        viewPagerAdapter = CarousalViewPagerAdapter(
            bottomSheetData.titles,
            bottomSheetData.descriptions,
            bottomSheetData.icons,
            bottomSheetData.isDrawableResource
        )
        viewPager2.adapter = viewPagerAdapter
        dotIndicator.setViewPager2(viewPager2)

        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
                // Each page sets its own button label from ctaText at the same index.
                button.text = bottomSheetData.ctaText[position]

                // Fade-in animation
                val fadeIn = AnimationUtils.loadAnimation(context, R.anim.onbaording_fade_in)
                viewPager2.startAnimation(fadeIn)

                reportPageAnalytics(position)
            }
        })

        button.setOnClickListener {
            // With itemCount 3 the last index is 2, so a click on page 2 finishes and clicks on
            // pages 0 and 1 advance; a null adapter yields 0, which makes page 0 count as the last
            // page.
            if (currentPage == (viewPager2.adapter?.itemCount?.minus(1) ?: 0)) {
                // The sheet is dismissed first; navigation then uses this fragment's nav
                // controller, with "DEFAULT" passed to the home-screen helper when no URI is
                // given.
                dismissAllowingStateLoss()
                if (bottomSheetData.targetActionURI != null) {
                    findNavController().navigate(
                        Uri.parse(
                            bottomSheetData.targetActionURI
                        )
                    )
                } else {
                    HomeScreenNavigationHelper(requireActivity().application).navigateToHomeScreen(
                        this.findNavController(),
                        "DEFAULT"
                    )
                }
            } else {
                scrollToNextPage()
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transformer is set here because viewPager2 is only assigned in onCreateView.
        viewPager2.setPageTransformer { page, position -> transformPage(page, position) }
    }

    private fun scrollToNextPage() {
        // The animator runs from 0 to the pager width over 600 ms. Its update callback does
        // nothing, so its only effect is the end listener that refreshes the dot colours after the
        // page scroll.
        val animator = ValueAnimator.ofInt(0, viewPager2.width)
        animator?.duration = 600
        animator?.addUpdateListener { onAnimationUpdate(it) }
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                dotIndicator.refreshDotsColors()
            }
        })
        // currentPage is raised before setCurrentItem so a quick second click already sees the new
        // index; onPageSelected then writes the same value again.
        currentPage++
        viewPager2.setCurrentItem(currentPage, true)
        animator?.start()
    }

    private fun onAnimationUpdate(animator: ValueAnimator) {}

    private fun transformPage(page: View, position: Float) {
        // Measures the page at its current exact width with an unspecified height, so it reports
        // the height its content needs.
        page.measure(
            View.MeasureSpec.makeMeasureSpec(page.getWidth(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )
        // Posting defers the rebind of every page until after the current transform pass instead
        // of running it inside it.
        UIThreadHandler.post {
            this@BottomSheetWithCarouselView.notifyPagesChanged()
        }
    }

    private fun notifyPagesChanged() {
        // The range covers titles.size items, the same count getItemCount reports.
        viewPagerAdapter.notifyItemRangeChanged(0, bottomSheetData.titles.size)
    }

    private fun reportPageAnalytics(position: Int) {
        // A null analytics list means no event is sent. The map is changed in place, so
        // hit_label_4 stays stored in Data and is overwritten each time the page is selected
        // again.
        val analytics = bottomSheetData.analytics?.get(position)
        analytics?.set("hit_label_4", AnalyticsUtil.getScreenLoadTime())
        analytics?.let { CardEvent(it) }?.let { it.publish() }
    }
}
