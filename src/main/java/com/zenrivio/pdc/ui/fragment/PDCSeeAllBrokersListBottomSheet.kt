/*
 * Runs a paged tour of exposed personal data inside a bottom sheet, using a ViewPager2 of pages
 * from the view model, a dots indicator, a pie chart and per-category risk counts from a scan
 * aggregation passed in the arguments. onCreate injects the factory and obtains the view model.
 * onCreateView reads the arguments, binds views, builds the pager and chart, and registers a page
 * callback. onViewCreated wires the Next button. The page callback keeps pageIndex in step with
 * the pager and swaps the texts, the image and the chart visibility. Next advances page by page,
 * and on the last page it pops the navigation back stack.
 */
package com.zenrivio.pdc.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Spanned
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.RelativeLayout
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.indicator.DotsIndicator
import com.github.mikephil.charting.charts.PieChart
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.adapter.PDCBrokersListViewPagerAdapter
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupScreenAnalytics
import com.zenrivio.pdc.ui.databinding.FragmentPdcAllBrokersListBinding
import com.zenrivio.pdc.ui.utils.PieChartUtils
import com.zenrivio.pdc.ui.viewmodel.PDCSeeAllBrokersListViewModel
import com.zenrivio.sdk.pdc.PDCScanService
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PDCSeeAllBrokersListBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Filled by AndroidSupportInjection in onCreate. It must be set before the ViewModelProvider
     * call that follows, or reading it throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentPdcAllBrokersListBinding
    private lateinit var viewModel: PDCSeeAllBrokersListViewModel
    /**
     * Mirrors the pager's current position. onPageSelected sets it, and showNextPage
     * pre-increments it. onNextClicked compares it with the last index to choose between advancing
     * and closing.
     */
    private var pageIndex = 0
    /**
     * Stays null when the arguments lack the chart key. Both the pie chart binding and
     * updateRiskCounts then receive null.
     */
    private var scanAggregation: PDCScanService.PDCScanAggregation? = null
    private lateinit var pdcImages: ImageView
    private lateinit var pdcQuickTourInfoNextDesc1: TextView
    private lateinit var pdcDotsIndicator: DotsIndicator
    private lateinit var viewPager: ViewPager2
    private lateinit var pdcCancelImage: ImageView
    private lateinit var contentView: ViewGroup
    private lateinit var pdcInfoContainer: ViewGroup
    private lateinit var pdcBrokerListContentParent: ViewGroup
    private lateinit var brokersContainerList: ViewGroup
    private lateinit var pieChart: PieChart
    private lateinit var pieChartContainer: RelativeLayout
    private lateinit var tvFirstLastNameRisksCount: TextView
    private lateinit var tvAgeDoBRisksCount: TextView
    private lateinit var tvPhoneNumbersRisksCount: TextView
    private lateinit var tvFamilyInfoRisksCount: TextView
    private lateinit var tvEmailAddressRisksCount: TextView
    private lateinit var tvAddressRisksCount: TextView
    private lateinit var tvDataBrokersCount: TextView
    private lateinit var tvInfoFound: TextView

    companion object {
        const val TAG: String = "PDCSeeAllBrokersListBottomSheet"
        private fun onAnimationUpdate(it: ValueAnimator) {
        }

        /**
         * Elvis binds tighter than ==, so pageIndex is compared with itemCount - 1, or with 0 when
         * there is no adapter. With 3 pages the last index is 2: at index 2 the sheet closes, and
         * at 0 or 1 it advances.
         */
        private fun onNextClicked(
            bottomSheet: PDCSeeAllBrokersListBottomSheet,
            it: View
        ) {
            // On the last page the sheet closes, otherwise it moves to the next page
            if (bottomSheet.pageIndex == bottomSheet.viewPager.adapter?.itemCount?.minus(1) ?: 0) {
                bottomSheet.findNavController()
                    .popBackStack()
            } else {
                bottomSheet.showNextPage()
            }

        }

    }

    /**
     * Hands the base class a list holding only the title's id.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.pdc_title)
    }


    /**
     * Injection runs before the view model lookup because the factory comes from injection. The
     * provider is scoped to this fragment, so the view model is reused for as long as this
     * fragment instance lives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(
            this,
            mViewModelFactory
        )[PDCSeeAllBrokersListViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPdcAllBrokersListBinding.inflate(inflater)
        // getParcelable runs only when the key is present, which leaves scanAggregation null
        // otherwise.
        arguments?.apply {
            if (this.containsKey("pdc_pie_chart_data")) {
                scanAggregation =
                    requireArguments().getParcelable("pdc_pie_chart_data")
            }
        }
        pdcImages = binding.pdcImages
        contentView = binding.contentView
        pdcInfoContainer = binding.pdcInfoContainer
        pdcBrokerListContentParent = binding.pdcBrokerListContentParent
        pdcQuickTourInfoNextDesc1 = binding.pdcQuickTourInfoNextDesc1
        pdcDotsIndicator = binding.pdcDotsIndicator
        pdcCancelImage = binding.pdcCancelImage
        // Fetched once and shared by the adapter and the page callback. Pager positions therefore
        // index this same list, and its size feeds the accessibility page count.
        val brokerViewData = viewModel.getPdcBrokersListInfoData(requireContext())

        viewPager = binding.viewPager
        brokersContainerList = binding.brokersContainerList
        tvFirstLastNameRisksCount = binding.tvFirstLastNameRisksCount
        tvAgeDoBRisksCount = binding.tvAgeDoBRisksCount
        tvPhoneNumbersRisksCount = binding.tvPhoneNumbersRisksCount
        tvFamilyInfoRisksCount = binding.tvFamilyInfoRisksCount
        tvEmailAddressRisksCount = binding.tvEmailAddressRisksCount
        tvAddressRisksCount = binding.tvAddressRisksCount
        pieChartContainer = binding.pdcBrokersChart.root
        pieChart = binding.pdcBrokersChart.pieChartView
        tvDataBrokersCount = binding.pdcBrokersChart.tvDataBrokersCount
        // Looked up with findViewById on the included chart root instead of through the binding.
        // onViewCreated rewrites this view's text.
        tvInfoFound = pieChartContainer.findViewById(R.id.tvInfoFound)
        // The dots indicator is attached after the adapter is set, so it can read the page count
        // from the pager.
        viewPager.adapter = PDCBrokersListViewPagerAdapter(brokerViewData)
        pdcDotsIndicator.setViewPager2(viewPager)
        val pieChartUtils = PieChartUtils()
        pieChartUtils.bindDataBrokersSitesPieChart(pieChart, scanAggregation)

        // Runs after the view fields are assigned, because it writes to the count TextViews.
        updateRiskCounts(scanAggregation)

        PersonalDataCleanupScreenAnalytics(
            feature = "personal_data_cleanup",
            screenType = "details",
            screenDetails = "exposed_info_details_tour",
            screenName = "exposed_info_details"
        ).publish()

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps pageIndex equal to the shown page after swipes too, not only after taps on
                // Next.
                pageIndex = position
                // The position is zero-based, so the announced number is position + 1. For
                // example, page index 1 of 3 is announced as 2 of 3.
                viewPager.contentDescription =
                    resources.getString(
                        R.string.content_description_screen_count,
                        position + 1,
                        brokerViewData.size
                    )

                val animFadein: Animation = AnimationUtils.loadAnimation(
                    context,
                    R.anim.onbaording_fade_in
                )
                // Every page reads its image, title, HTML description and button label from the
                // same list entry. The button's content description repeats its label.
                pdcImages.setImageResource(brokerViewData[position].resource)
                binding.pdcTitle.text = brokerViewData[position].title
                pdcQuickTourInfoNextDesc1.text =
                    toSpannedDescription(brokerViewData[position].desc1)
                binding.buttonNext.text = brokerViewData[position].btnText
                binding.buttonNext.contentDescription = brokerViewData[position].btnText
                pdcInfoContainer.startAnimation(animFadein)
                // Only the first page shows the pie chart and broker list and hides the image.
                // Every later page reverses this and publishes a different analytics screen.
                if (pageIndex == 0) {
                    PersonalDataCleanupScreenAnalytics(
                        feature = "personal_data_cleanup",
                        screenType = "details",
                        screenDetails = "exposed_info_details_tour",
                        screenName = "exposed_info_details"
                    ).publish()

                    pieChartContainer.visibility = View.VISIBLE
                    pdcImages.visibility = View.GONE
                    brokersContainerList.visibility = View.VISIBLE
                } else {
                    PersonalDataCleanupScreenAnalytics(
                        feature = "personal_data_cleanup",
                        screenType = "education",
                        screenDetails = "exposed_info_remediation_tour",
                        screenName = "exposed_info_removal_value_tooltip"
                    ).publish()
                    pieChartContainer.visibility = View.GONE
                    pdcImages.visibility = View.VISIBLE
                    brokersContainerList.visibility = View.GONE
                }

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Resets the analytics load start time on each scroll callback, which fires many
                // times during one swipe.
                AnalyticsUtil.setScreenLoadStartTime()

            }

        })
        return binding.root
    }

    /**
     * Each category is added to the total and its TextView is made visible only when its count is
     * above zero. Categories at zero keep their layout visibility. For example, firstLastName 3,
     * age 0 and addresses 2 give a total of 5, and the age row stays untouched. When the
     * aggregation is null, no view changes, including the total.
     */
    private fun updateRiskCounts(scanAggregation: PDCScanService.PDCScanAggregation?) {
        var dataBrokersCount = 0
        scanAggregation?.apply {
            if (scanAggregation.firstLastName > 0) {
                dataBrokersCount += scanAggregation.firstLastName
                tvFirstLastNameRisksCount.apply {
                    visibility = View.VISIBLE
                    text = requireContext().resources.getString(
                        R.string.pdc_first_last_name_text_count,
                        scanAggregation.firstLastName
                    )
                }
            }
            if (scanAggregation.age > 0) {
                dataBrokersCount += scanAggregation.age
                tvAgeDoBRisksCount.apply {
                    visibility = View.VISIBLE
                    text = requireContext().resources.getString(
                        R.string.pdc_age_text_count,
                        scanAggregation.age
                    )
                }
            }
            if (scanAggregation.phoneNumber > 0) {
                dataBrokersCount += scanAggregation.phoneNumber
                tvPhoneNumbersRisksCount.apply {
                    visibility = View.VISIBLE
                    text = requireContext().resources.getString(
                        R.string.pdc_phone_numbers_text_count,
                        scanAggregation.phoneNumber
                    )
                }
            }
            if (scanAggregation.familyInfo > 0) {
                dataBrokersCount += scanAggregation.familyInfo
                tvFamilyInfoRisksCount.apply {
                    visibility = View.VISIBLE
                    text = requireContext().resources.getString(
                        R.string.pdc_family_info_text_count,
                        scanAggregation.familyInfo
                    )
                }
            }
            if (scanAggregation.emailAddresses > 0) {
                dataBrokersCount += scanAggregation.emailAddresses
                tvEmailAddressRisksCount.apply {
                    visibility = View.VISIBLE
                    text = requireContext().resources.getString(
                        R.string.pdc_email_address_text_count,
                        scanAggregation.emailAddresses
                    )
                }
            }
            if (scanAggregation.addresses > 0) {
                dataBrokersCount += scanAggregation.addresses
                tvAddressRisksCount.apply {
                    visibility = View.VISIBLE
                    text = requireContext().resources.getString(
                        R.string.pdc_address_text_count,
                        scanAggregation.addresses
                    )
                }
            }
            // The total is written only inside the non-null branch, so a missing aggregation
            // leaves the layout's own text.
            tvDataBrokersCount.text = dataBrokersCount.toString()
        }
    }

    /**
     * Resizes and pads the image and content for ChromeOS. Bottom padding comes from the
     * adjustment handler. The info container, list, description and dots get 5dp, and the cancel
     * icon gets 10dp.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(
            pdcImages
        )
        adjustMinHeightAndWidth(
            pdcImages
        )
        adjustMarginAndPadding(contentView, padding = ViewAdjustmentUtils.Padding.Builder()
                .setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)))
                .build())
        val padding = getDimension(R.dimen.dimen_5dp)
        adjustMarginAndPadding(pdcInfoContainer, padding = ViewAdjustmentUtils.Padding.Builder().setTop(padding)
                .setBottom(padding).build())
        adjustMarginAndPadding(pdcBrokerListContentParent, ViewAdjustmentUtils.Margin.Builder().setLeft(getDimension(R.dimen.dimen_5dp)).build())
        adjustMarginAndPadding(pdcQuickTourInfoNextDesc1, ViewAdjustmentUtils.Margin.Builder().setLeft(getDimension(R.dimen.dimen_5dp)).build())
        adjustMarginAndPadding(brokersContainerList, ViewAdjustmentUtils.Margin.Builder().setLeft(getDimension(R.dimen.dimen_5dp)).build())
        adjustMarginAndPadding(pdcDotsIndicator, ViewAdjustmentUtils.Margin.Builder().setLeft(getDimension(R.dimen.dimen_5dp)).setRight(getDimension(R.dimen.dimen_5dp)).build())
        adjustMarginAndPadding(pdcCancelImage, ViewAdjustmentUtils.Margin.Builder().setLeft(getDimension(R.dimen.dimen_10dp)).build())
    }

    /**
     * Flag value 0 is HtmlCompat.FROM_HTML_MODE_LEGACY, so tags in the description are rendered as
     * styled text.
     */
    private fun toSpannedDescription(pdcBrokerDetailsDesc: String): Spanned {
        val spanned = HtmlCompat.fromHtml(
            pdcBrokerDetailsDesc,
            0/* flags */
        )

        return spanned
    }

    /**
     * The ValueAnimator runs for 600 ms alongside the pager's own smooth scroll. When it ends, the
     * dots indicator recolors its dots.
     */
    private fun showNextPage() {
        val animator = ValueAnimator.ofInt(0, viewPager.width)
        animator.duration = 600
        animator.addUpdateListener { onAnimationUpdate(it) }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                pdcDotsIndicator.refreshDotsColors()
            }
        })
        // The pre-increment moves pageIndex before the scroll starts. A second tap during the
        // scroll therefore targets the page after it.
        viewPager.setCurrentItem(++pageIndex, true)
        animator.start()
    }

    /**
     * The click listener is set here instead of in onCreateView. The callback reads the sheet's
     * pageIndex and pager at tap time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonNext.setOnClickListener {
            onNextClicked(
                this,
                it
            )
        }

        val dataBrokerInfoText = getString(R.string.pdc_info_found_text)
        // A long label is shown one word per line in a smaller text size
        if (dataBrokerInfoText.length > 20) {
            val data = dataBrokerInfoText.split(" ")
            val stringBuilder = java.lang.StringBuilder()
            data.forEach {
                stringBuilder.append(it).append("\n")
            }
            tvInfoFound.text = stringBuilder.toString()
            // getDimension returns pixels, so the unit is COMPLEX_UNIT_PX and the value is not
            // scaled a second time.
            tvInfoFound.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.textSize_9sp)
            )
        }
    }

    /**
     * Resets the analytics load start time whenever the sheet stops, as well as after page
     * scrolls.
     */
    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

}
