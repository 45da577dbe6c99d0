/*
 * Shows a bottom sheet holding a paged carousel, with pages taken from the view model in
 * onCreateView and advanced by the Next button. Each page selection publishes a screen analytics
 * event chosen by the page title, stores the index in currentPage, relabels the button and resizes
 * the pager to the selected page's measured height. currentPage is shared by the page callback and
 * onNextClicked, which either moves to the next page or dismisses the sheet on the last one.
 * onCreate must run before onCreateView, because onCreateView reads the view model that onCreate
 * obtains.
 */
package com.android.mcafee.identity.ui.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.IDPSScreenAnalytics
import com.android.mcafee.identity.databinding.FragmentIdpsPlusBinding
import com.android.mcafee.identity.ui.viewmodel.IDPSPlusViewModel
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.android.mcafee.widget.RelativeLayout

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * This class implements Bottom Sheet Fragment
 */
class IDPSPlusFragment: BaseBottomSheetDialogFragment() {
    /**
     * Set by AndroidSupportInjection.inject in onCreate; since it is lateinit, reading it before
     * that call throws.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var mViewModel: IDPSPlusViewModel
    private lateinit var mBinding: FragmentIdpsPlusBinding
    /**
     * Filled from the "isFromDashboard" argument in onViewCreated and stays false when there are
     * no arguments or the key is absent.
     */
    private var isFromDashboard : Boolean = false
    /**
     * Index of the page on screen; onPageSelected sets it and nextPage increments it, and
     * onNextClicked compares it with the last index to choose between advancing and dismissing.
     */
    private var currentPage = 0
    /**
     * Assigned in onCreateView; the page callback indexes it by pager position, so it must be the
     * same list handed to the adapter.
     */
    private lateinit var dwsData: List<IDPSPlusViewModel.CarouselViewData>

    companion object {
        const val TAG = "IDPSPlusFragment"
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    /**
     * Callback when IDPSPlusFragment() is first created.
     *
     * @param savedInstanceState    savedInstance of the IDPSPlusFragment()
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because the ViewModelProvider call below needs
        // viewModelFactory.
        AndroidSupportInjection.inject(this)
        this.mViewModel = ViewModelProvider(this, viewModelFactory).get(
            IDPSPlusViewModel::class.java
        )
    }

    /**
     * Callback when IDPSPlusFragment() needs to get a View.
     *
     * @param inflater              inflater of the IDPSPlusFragment()
     * @param container             container of the IDPSPlusFragment()
     * @param savedInstanceState    savedInstance of the IDPSPlusFragment()
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentIdpsPlusBinding.inflate(inflater)
        // This one list feeds both the adapter and the title and button logic in the page
        // callback, so positions in the two always match.
        dwsData = mViewModel.getIDPSPlusCarouselData(requireContext())

        val viewPager = mBinding.viewPager!!
        val tabIndicator = mBinding.dwsDotsIndicator
        viewPager.adapter = IDPSPlusViewPagerAdapter(dwsData, viewAdjustmentHandler)
        tabIndicator.setViewPager2(viewPager)

        /**
         * Logic to redraw the framelayout based on the viewpager item height
         */
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                val titles = resources.getStringArray(R.array.idps_plus_titles)
                // A page's title is matched against the first three entries of idps_plus_titles to
                // pick its screen name; a title equal to none of them publishes nothing.
                when (dwsData[position].title) {
                    titles[0] -> {
                        IDPSScreenAnalytics(
                            screenType = "bottom_sheet",
                            screenName = "id_plus_learn_more_identity_restoration"
                        ).publish()

                    }
                    titles[1] -> {
                        IDPSScreenAnalytics(
                            screenType = "bottom_sheet",
                            screenName = "id_plus_learn_more_theft_coverage"
                        ).publish()

                    }
                    titles[2] -> {
                        IDPSScreenAnalytics(
                            screenType = "bottom_sheet",
                            screenName = "id_plus_learn_more_lost_wallet"
                        ).publish()

                    }
                }
                currentPage = position
                // With three pages, position 2 shows the got_it string, while positions 0 and 1
                // show their own btnText.
                if (position == dwsData.lastIndex) {
                    mBinding.buttonNext.text = context?.resources?.getString(R.string.got_it)
                } else {
                    mBinding.buttonNext.text = dwsData[position].btnText
                }

                // The pages live in the pager's inner list, its only child; the page's view is
                // null when that page is not laid out yet, and the height is then left unchanged.
                val pagerChild = (viewPager.getChildAt(0) as RecyclerView).layoutManager?.findViewByPosition(position)
                if (pagerChild != null) updatePagerHeightForChild(pagerChild, viewPager)
            }

            /**
             * Method called to redraw the framelayout based on the viewpager item height
             */
            fun updatePagerHeightForChild(view: View, pager: ViewPager2) {
                // Posted so that the measure runs after the page has been laid out and view.width
                // holds its real value.
                view.post {
                    // Measure the child at the pager's width to get its real height.
                    view.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            view.width,
                            View.MeasureSpec.EXACTLY
                        ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )

                    // The layout params are reassigned only when the height differs, so a page
                    // that already fits causes no extra layout pass.
                    if (pager.layoutParams.height != view.measuredHeight) {
                        pager.layoutParams = (pager.layoutParams).also { lp -> lp.height = view.measuredHeight }
                    }
                }
            }

        })

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            isFromDashboard = it.getBoolean("isFromDashboard", false)
        }

        mBinding.buttonNext.setOnClickListener {
            onNextClicked(it)
        }

    }

    private fun onNextClicked(view: View) {
        // The sheet closes when currentPage equals itemCount minus one; if the adapter is null,
        // the last index is taken as 0.
        if (currentPage == (mBinding.viewPager.adapter?.itemCount?.minus(1) ?: 0)) {
            dismissAllowingStateLoss()
        } else {
            nextPage()
        }
    }
    private fun onAnimationUpdate(animator: ValueAnimator) {
    }

    /**
     * This method will animate next page of view-pager.
     */
    private fun nextPage() {
        // The animator runs from 0 to the pager width over 600 ms; its only visible effect is
        // refreshing the dot colours once it ends, after the pager's own smooth scroll.
        val animator = ValueAnimator.ofInt(0, mBinding.viewPager.width)
        animator.duration = 600
        animator.addUpdateListener { animation -> onAnimationUpdate(animation) }
        animator.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                mBinding.dwsDotsIndicator.refreshDotsColors()
            }
        })
        // currentPage is incremented before setCurrentItem, and onPageSelected then writes the
        // same value back.
        currentPage++
        mBinding.viewPager?.setCurrentItem(currentPage, true)
        animator.start()
    }

    /**
     * Adds bottom padding to the content view, sized from the handler's BOTTOM padding dimension,
     * on top of the base class adjustment.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        val contentView: RelativeLayout = mBinding.contentView
        adjustMarginAndPadding(
            contentView,
            padding = ViewAdjustmentUtils.Padding.Builder()
                .setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)))
                .build()
        )
    }

}
