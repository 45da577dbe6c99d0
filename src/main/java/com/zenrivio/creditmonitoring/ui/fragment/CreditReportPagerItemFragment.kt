/*
 * Shows one page of a per-bureau credit report pager, filling exactly one of four sections: score,
 * account summary, financials or credit used. The page's data comes as a parcelable in the
 * fragment arguments, which the secondary constructor sets. onViewCreated reads it back and uses
 * the pager type to choose which update method runs and which container becomes visible. An
 * activity-scoped view model turns the bureau detail into rating text, list items, chart values,
 * colors and percentages. Each section checks its input and shows an empty-state view in place of
 * charts or lists when the values are missing or not positive.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.ui.BaseFragment
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.zenrivio.creditmonitoring.data.Bureau
import com.zenrivio.creditmonitoring.data.report.CreditBureauDetail
import com.zenrivio.creditmonitoring.data.report.CreditBureauPagerItemDetail
import com.zenrivio.creditmonitoring.data.report.CreditReportPagerType
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.adapter.AccountOverviewListAdapter
import com.zenrivio.creditmonitoring.ui.databinding.CreditReportPagerItemFragmentBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditScoreOverviewViewModel
import dagger.android.support.AndroidSupportInjection
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

class CreditReportPagerItemFragment() : BaseFragment() {

    /**
     * Injected in onCreate, and it must be set before the view model lookup that follows the
     * injection.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built once per fragment instance from the default locale at that moment, and used for every
     * amount shown on the financials and credit-used pages.
     */
    private val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())

    /**
     * Assigned in onCreateView. Every update method reaches views through this binding, so they
     * may only run after the view exists.
     */
    private lateinit var mBinding: CreditReportPagerItemFragmentBinding
    private lateinit var viewModel: CreditScoreOverviewViewModel

    /**
     * Both stay null until onViewCreated reads the arguments. While they are null, every update
     * path does nothing or falls back to defaults.
     */
    private var pagerItemDetail: CreditBureauPagerItemDetail? = null
    private var creditBureauDetail: CreditBureauDetail? = null

    /**
     * Storing the detail in the arguments bundle lets it survive recreation, because the framework
     * rebuilds the fragment through the no-argument constructor. The key must match the one read
     * in onViewCreated.
     */
    constructor(creditBureauDetail: CreditBureauPagerItemDetail) : this() {
        arguments = bundleOf("credit_bureau_page_item_detail" to creditBureauDetail)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because the following lookup needs viewModelFactory.
        AndroidSupportInjection.inject(this)

        // Scoping to requireActivity gives every pager page in the same activity one shared
        // CreditScoreOverviewViewModel instance.
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(
                CreditScoreOverviewViewModel::class.java
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container, and the result is kept in mBinding for the update
        // methods.
        mBinding = CreditReportPagerItemFragmentBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the key, pagerItemDetail stays null, creditBureauDetail becomes null, and the
        // let block below is skipped, so the page shows only what the layout shows by default.
        if (arguments?.containsKey("credit_bureau_page_item_detail") == true) {
            pagerItemDetail = requireArguments().getParcelable("credit_bureau_page_item_detail")
        }

        creditBureauDetail = pagerItemDetail?.creditBureauDetail
        creditBureauDetail?.let {
            // The score description is shown only when the bureau name equals the TRANSUNION
            // value, and hidden for every other bureau.
            if (it.bureauName == Bureau.TRANSUNION.value) {
                mBinding.creditScoreDesc.visibility = View.VISIBLE
            } else {
                mBinding.creditScoreDesc.visibility = View.GONE
            }

            // Each branch fills its section first and then makes its container visible, so the
            // container never appears with unfilled views.
            when (pagerItemDetail?.creditReportPagerType) {
                CreditReportPagerType.CREDIT_REPORT_SCORE -> {
                    // updateCreditScore must run before updateScoreSeekBars. It turns a null or
                    // blank score into "-1", which toInt can then parse.
                    updateCreditScore()
                    mBinding.creditScoreContainer.visibility = View.VISIBLE
                    updateScoreSeekBars()
                }
                CreditReportPagerType.CREDIT_REPORT_ACCOUNT_SUMMARY -> {
                    updateAccountOverview()
                    mBinding.accountOverviewList.visibility = View.VISIBLE
                }
                CreditReportPagerType.CREDIT_REPORT_FINANCIALS -> {
                    updateFinancials()
                    mBinding.financialsContainer.visibility = View.VISIBLE
                }
                CreditReportPagerType.CREDIT_REPORT_RESOLVING_CREDIT -> {
                    updateCreditUsed()
                    mBinding.resolvingCreditContainer.visibility = View.VISIBLE
                }
                // A missing pager type leaves all four containers in their layout state.
                null -> Unit
            }
        }
    }

    private fun updateAccountOverview() {
        creditBureauDetail?.accountOverview?.let {
            // The empty view appears only when all four counts are zero or negative. For example,
            // hardInquiry 0, openAccount 3, latePayments 0 and collections 0 shows the list.
            if(it.hardInquiry <= 0 && it.openAccount <= 0 && it.latePayments <= 0 && it.collections <= 0) {
                mBinding.accountRecyclerView.visibility = View.GONE
                mBinding.creditReportOverviewEmpty.visibility = View.VISIBLE
            } else {
                mBinding.accountRecyclerView.visibility = View.VISIBLE
                mBinding.creditReportOverviewEmpty.visibility = View.GONE
                // The view model builds the rows from the whole bureau detail, not from the
                // accountOverview value checked above.
                val accountOverviewItemList =
                    viewModel.getAccountOverviewItemList(creditBureauDetail)
                val mAdapter = AccountOverviewListAdapter(
                    accountOverviewItemList,
                    viewAdjustmentHandler
                )
                mBinding.accountRecyclerView.layoutManager =
                    LinearLayoutManager(activity)
                // setHasFixedSize tells the RecyclerView that item changes do not change its own
                // size.
                mBinding.accountRecyclerView.setHasFixedSize(true)
                mBinding.accountRecyclerView.adapter = mAdapter
            }
        }
    }

    private fun updateCreditScore() {
        // The "-1" is written back into the shared detail object, so later readers in this
        // fragment see "-1" instead of blank.
        if (creditBureauDetail?.score.isNullOrBlank()) {
            creditBureauDetail?.score = "-1"
        }
        // "-1" shows the unknown-score string, and any other value is shown as it is.
        mBinding.creditScore.text =
            if(creditBureauDetail?.score == "-1") getString(R.string.credit_score_unknown) else creditBureauDetail?.score
        // A score of "-1" becomes -1 here and is passed to getCreditScoreRating as it is.
        val score: Int = creditBureauDetail?.score?.toInt() ?: 0
        // A trailing space is appended to the rating text.
        mBinding.creditScoreRating.text = viewModel.getCreditScoreRating(score) + " "
    }

    private fun updateFinancials() {
        // A missing total debt, or one of zero or less, shows the empty chart and hides all four
        // category rows.
        if ((creditBureauDetail?.financialsOverview?.totalDebt ?: 0.0) <= 0) {
            mBinding.barChart.visibility = View.GONE
            mBinding.emptyChart.visibility = View.VISIBLE
            mBinding.totalDebtTitle.text = getString(R.string.credit_report_financials_total_debt_empty)
            mBinding.financialsCreditEmpty.visibility = View.VISIBLE

            mBinding.mortgagesLayout.visibility = View.GONE
            mBinding.revolvingCreditLayout.visibility = View.GONE
            mBinding.installmentLoansLayout.visibility = View.GONE
            mBinding.otherDebtLayout.visibility = View.GONE
        } else {
            mBinding.financialsCreditEmpty.visibility = View.GONE

            mBinding.mortgagesLayout.visibility = View.VISIBLE
            mBinding.revolvingCreditLayout.visibility = View.VISIBLE
            mBinding.installmentLoansLayout.visibility = View.VISIBLE
            mBinding.otherDebtLayout.visibility = View.VISIBLE

            // A single BarEntry at x 0 holding the whole value array draws one stacked bar, with
            // one segment for each value.
            val values: ArrayList<BarEntry> = ArrayList()
            val barSet = viewModel.financialsOverviewForBarChartData(creditBureauDetail?.financialsOverview)
            values.add(BarEntry(0f, barSet))
            val set1 = BarDataSet(values, "")
            // Colors are applied to the stacked segments in order, so their order must follow the
            // value order from financialsOverviewForBarChartData. The pie-chart color list is
            // reused here.
            set1.setColors(viewModel.financialsOverviewForPieChartColor())
            val dataSets: ArrayList<IBarDataSet> = ArrayList()
            dataSets.add(set1)

            val data = BarData(dataSets)
            // With values and highlighting off, the bar shows only colored segments, and the
            // amounts appear in the text rows below.
            data.setDrawValues(false)
            data.setHighlightEnabled(false)

            mBinding.barChart.description.isEnabled = false

            mBinding.barChart.data = data
            mBinding.barChart.setDrawGridBackground(false)
            mBinding.barChart.axisLeft.setDrawGridLines(false)
            mBinding.barChart.axisLeft.setDrawAxisLine(false)
            mBinding.barChart.axisLeft.isEnabled = false
            mBinding.barChart.axisLeft.setDrawLabels(false)

            mBinding.barChart.axisRight.setDrawGridLines(false)
            mBinding.barChart.axisRight.setDrawAxisLine(false)
            mBinding.barChart.axisRight.isEnabled = false
            mBinding.barChart.axisRight.setDrawLabels(false)

            mBinding.barChart.xAxis.setDrawGridLines(false)
            mBinding.barChart.xAxis.setDrawAxisLine(false)
            mBinding.barChart.xAxis.setDrawLabels(false)
            mBinding.barChart.xAxis.isEnabled = false

            mBinding.barChart.legend.isEnabled = false

            // zero all offsets so the bar fills the chart
            mBinding.barChart.setViewPortOffsets(0f,0f, 0f, 0f)
            mBinding.barChart.setMinOffset(0f)
            mBinding.barChart.setExtraOffsets(0f, 0f, 0f, 0f)
            // A bar width of 1 and axis minimums of 0 make the single bar at x 0 start at the
            // chart origin.
            mBinding.barChart.barData.barWidth = 1f
            mBinding.barChart.axisLeft.axisMinimum = 0f
            mBinding.barChart.axisRight.axisMinimum = 0f
            mBinding.barChart.xAxis.axisMinimum = 0f
            mBinding.barChart.offsetLeftAndRight(0)
            mBinding.barChart.offsetTopAndBottom(0)
            mBinding.barChart.setExtraBottomOffset(0f)
            mBinding.barChart.setExtraLeftOffset(0f)
            mBinding.barChart.setExtraTopOffset(0f)
            mBinding.barChart.setExtraRightOffset(0f)

            // Touch and zoom are off, so the chart is display-only.
            mBinding.barChart.setTouchEnabled(false)
            mBinding.barChart.setPinchZoom(false)
            mBinding.barChart.setDoubleTapToZoomEnabled(false)

            // invalidate forces a redraw with the newly set data.
            mBinding.barChart.invalidate()

            // Each row formats its own field with currencyFormat, and a missing field shows as
            // zero.
            mBinding.mortgagesText.text = currencyFormat.format(creditBureauDetail?.financialsOverview?.mortgage ?: 0.0)
            mBinding.revolvingCreditText.text = currencyFormat.format(creditBureauDetail?.financialsOverview?.revolvingCredit ?: 0.0)
            mBinding.totalDebtTitle.text = getString(
                R.string.credit_report_financials_total_debt,
                currencyFormat.format(creditBureauDetail?.financialsOverview?.totalDebt ?: 0.0)
            )

            mBinding.installmentLoansText.text =  currencyFormat.format(creditBureauDetail?.financialsOverview?.installments ?: 0.0)
            mBinding.otherDebtsText.text = currencyFormat.format(creditBureauDetail?.financialsOverview?.others ?: 0.0)
        }
    }

    /**
     * The lint check for string format is suppressed on this method, which passes formatted
     * strings into getString format arguments.
     */
    @SuppressLint("StringFormatInvalid")
    private fun updateCreditUsed() {
        // The page shows charts only when the overview exists and both creditUsed and
        // availableCredit are above zero. For example, used 0 with available 500 takes the empty
        // branch. This guard keeps the not-null assertions below from meeting null.
        if (creditBureauDetail?.financialsOverview == null || (creditBureauDetail?.financialsOverview?.creditUsed ?: 0.0) <= 0 || (creditBureauDetail?.financialsOverview?.availableCredit ?: 0.0) <= 0) {
            mBinding.progressBarLayout.visibility = View.GONE
            mBinding.creditUsed.visibility = View.GONE
            mBinding.availableCredit.visibility = View.GONE
            mBinding.resolveCreditEmpty.visibility = View.VISIBLE
        } else {
            mBinding.progressBarLayout.visibility = View.VISIBLE
            mBinding.creditUsed.visibility = View.VISIBLE
            mBinding.availableCredit.visibility = View.VISIBLE
            mBinding.resolveCreditEmpty.visibility = View.GONE

            mBinding.creditUsedText.text = getString(
                R.string.credit_report_credit_used,
                currencyFormat.format(creditBureauDetail?.financialsOverview?.creditUsed ?: 0.0)
            );
            mBinding.availableCreditText.text = getString(
                R.string.credit_report_available_credit,
                currencyFormat.format(creditBureauDetail?.financialsOverview?.availableCredit ?: 0.0)
            );

            // getProgressText returns a value that is inserted into the credit_limit_percentage
            // string.
            val creditLimit = viewModel.getProgressText(creditBureauDetail?.financialsOverview)
            mBinding.textViewProgress.text = getString(
                R.string.credit_limit_percentage, creditLimit
            )


            // entries and colors are parallel lists that are paired by index when
            // dataSet.setColors runs below.
            val entries: ArrayList<PieEntry> = ArrayList()
            val colors: ArrayList<Int> = ArrayList()

            // Entry order must match color order. Available credit not used comes first with the
            // light color, and credit used second with the dark color. With 1000 available and 250
            // used, the dark slice covers a quarter of the ring.
            entries.add(
                PieEntry(
                    (creditBureauDetail?.financialsOverview?.availableCredit!! - creditBureauDetail?.financialsOverview?.creditUsed!!).coerceAtLeast(0.0).toFloat()))
            colors.add(Color.parseColor("#E2E7FE"))

            entries.add(
                PieEntry(
                    creditBureauDetail?.financialsOverview?.creditUsed?.toFloat()!!))
            colors.add(Color.parseColor("#4258FF"))


            val dataSet = PieDataSet(entries, "")
            val pieData = PieData(dataSet)
            // A value text size of 0 hides the slice labels.
            pieData.setValueTextSize(0f)

            mBinding.pieChartView.setUsePercentValues(false)
            dataSet.setColors(colors)
            mBinding.pieChartView.data = pieData

            val legend = mBinding.pieChartView.legend
            legend?.verticalAlignment = Legend.LegendVerticalAlignment.TOP
            legend?.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT

            // A hole radius of 80 percent of the chart radius draws the two slices as a thin ring
            // around a white center.
            mBinding.pieChartView.holeRadius = 80f
            mBinding.pieChartView.transparentCircleRadius = 70f
            mBinding.pieChartView.setHoleColor(Color.WHITE)
            mBinding.pieChartView.description.isEnabled = false
            mBinding.pieChartView.isDrawHoleEnabled = true
            mBinding.pieChartView.legend.isEnabled = false
            // Touch is disabled, so the ring cannot be rotated or highlighted.
            mBinding.pieChartView.setTouchEnabled(false)
            mBinding.pieChartView.invalidate()
        }
    }

    /**
     * Scores map onto five bands: 300–600, 601–660, 661–720, 721–780 and 781–850. Only the
     * matching band's seek bar is made visible and given progress here. A score outside 300–850,
     * including the "-1" used for an unknown score, shows none of them.
     */
    private fun updateScoreSeekBars() {

        // For example, 700 falls only in 661..720, so seekBarThree gets
        // getCreditScorePercentage(700, 661, 720).
        val creditScoreValue: Int = creditBureauDetail?.score?.toInt() ?: 0

        // The ranges do not overlap, so at most one of these branches runs.
        if (creditScoreValue in 300..600) {
            val scoreValue =
                viewModel.getCreditScorePercentage(creditScoreValue, 300, 600)

            mBinding.seekBarOne.visibility = View.VISIBLE
            mBinding.seekBarOne.progress = scoreValue
            // Each bar is disabled after being set, so the user cannot drag it.
            mBinding.seekBarOne.isEnabled = false
        }

        if (creditScoreValue in 601..660) {
            val scoreValue =
                viewModel.getCreditScorePercentage(creditScoreValue, 601, 660)


            mBinding.seekBarTwo.visibility = View.VISIBLE
            mBinding.seekBarTwo.progress = scoreValue
            mBinding.seekBarTwo.isEnabled = false
        }

        if (creditScoreValue in 661..720) {
            val scoreValue =
                viewModel.getCreditScorePercentage(creditScoreValue, 661, 720)


            mBinding.seekBarThree.visibility = View.VISIBLE
            mBinding.seekBarThree.progress = scoreValue
            mBinding.seekBarThree.isEnabled = false
        }

        if (creditScoreValue in 721..780) {
            val scoreValue =
                viewModel.getCreditScorePercentage(creditScoreValue, 721, 780)


            mBinding.seekBarFour.visibility = View.VISIBLE
            mBinding.seekBarFour.progress = scoreValue
            mBinding.seekBarFour.isEnabled = false
        }

        // The top band ends at 850. A score above 850 matches no band, and no bar is shown.
        if (creditScoreValue in 781..850) {
            val scoreValue =
                viewModel.getCreditScorePercentage(creditScoreValue, 781, 850)
            mBinding.seekBarFive.visibility = View.VISIBLE
            mBinding.seekBarFive.progress = scoreValue
            mBinding.seekBarFive.isEnabled = false
        }
    }

}
