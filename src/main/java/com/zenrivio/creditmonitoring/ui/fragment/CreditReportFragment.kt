/*
 * Shows one credit bureau's report. A detail object passed in the fragment arguments drives the
 * provider title, the last-updated date, a swipeable pager of summary pages, a list of report
 * sections and an identity-restoration link. The view model is shared with the host activity, so
 * it is created in onCreate, before onViewCreated reads the arguments and runs the setup methods
 * that use it. Page swipes and section taps publish analytics events keyed by bureau, and taps
 * navigate to detail screens with the bureau detail and a bureau type string in the bundle. The
 * bureauType field is shared state: the page tracker, the section click handler and the
 * contact-support helper all read or set it.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.SpannableUtils
import com.android.mcafee.widget.TextView
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.analytics.CreditMonitoringActionAnalytics
import com.zenrivio.creditmonitoring.analytics.CreditMonitoringReportActionAnalytics
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.data.Bureau
import com.zenrivio.creditmonitoring.data.report.CreditBureauDetail
import com.zenrivio.creditmonitoring.data.report.CreditBureauPagerItemDetail
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.adapter.CreditReportPagerListAdapter
import com.zenrivio.creditmonitoring.ui.adapter.ReportOverviewListAdapter
import com.zenrivio.creditmonitoring.ui.databinding.CreditReportFragmentBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditScoreOverviewViewModel
import com.zenrivio.creditmonitoring.util.AlertUtil
import com.zenrivio.creditmonitoring.util.CMDateUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Implements ReportOverviewListener so the section list adapter can call back into
 * reportOverviewItemClick; the fragment passes itself to that adapter as the listener.
 */
class CreditReportFragment :
    BaseFragment,
    ReportOverviewListAdapter.ReportOverviewListener {
    /**
     * The bureau whose report is shown. It is null until onViewCreated reads it from the
     * arguments, and it stays null when no detail was passed, in which case the pager is skipped.
     */
    private var creditBureauDetail: CreditBureauDetail? = null
    private lateinit var viewModel: CreditScoreOverviewViewModel
    private lateinit var binding: CreditReportFragmentBinding
    private lateinit var creditReportProviderTitle: TextView
    private lateinit var creditReportUpdatedDate: TextView
    private lateinit var reportProblem: TextView
    private lateinit var restorationText: TextView
    /**
     * Index of the pager page selected last; only onPageSelected writes it.
     */
    private var currentPosition: Int = 0

    /**
     * Short bureau code, sent only to the personal-info screen. It is set in
     * reportOverviewItemClick and stays empty if the bureau name matches none of the three known
     * bureaus.
     */
    private var bureauCode: String = ""
    /**
     * Lower-case bureau name used as an analytics label and as a navigation argument. It starts as
     * "transunion" and keeps its last value whenever bureauName matches no known bureau.
     */
    private var bureauType: String = "transunion"

    /**
     * Feature flags, read only through AlertUtil.getCreditBureauType to fill the bureau tab type
     * of each screen event.
     */
    @Inject
    lateinit var mFeatureManager: FeatureManager

    /**
     * Factory for the activity-scoped view model; it is usable only after the injection in
     * onCreate.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * No-argument constructor used when the fragment is re-created; its state then comes only from
     * the arguments bundle.
     */
    constructor() : super()

    /**
     * Tapping this view opens the credit factors screen (see onViewCreated).
     */
    private lateinit var drivingScoreTitle: TextView

    /**
     * Stores the detail as a Parcelable under "credit_bureau_detail" instead of in a field, so it
     * survives re-creation through the no-argument constructor; onViewCreated reads the same key
     * back.
     */
    constructor(creditBureauDetail: CreditBureauDetail) : this() {
        val args = Bundle()
        args.putParcelable(
            "credit_bureau_detail",
            creditBureauDetail
        )
        arguments = args
    }

    /**
     * Builds the report-section list from the view model's items. Taps on an item come back
     * through reportOverviewItemClick because this fragment is passed as the listener.
     * setHasFixedSize tells RecyclerView that item changes never change the list's own size.
     */
    private fun setupReportRecyclerView() {
        val reportOverviewListAdapter =
            ReportOverviewListAdapter(
                viewModel.getReportOverviewItemList(),
                viewAdjustmentHandler,
                this
            )
        binding.reportRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.reportRecyclerView.setHasFixedSize(true)
        binding.reportRecyclerView.adapter = reportOverviewListAdapter
    }

    /**
     * Returns true when the plan metadata's idRestoration has either restoration or insurance set.
     * A null at any step of the chain (no metadata, no plan metadata or no idRestoration) gives
     * false.
     */
    private fun isInsuranceRestorationEnabled(): Boolean {
        val idRestoration = viewModel.getFeaturesMetadata()?.planMetadata?.idRestoration
        return idRestoration?.let {
            val res = it.restoration || it.insurance
            McLog.d(TAG, "isInsuranceRestorationEnabled $res")
            res
        } ?: false
    }

    /**
     * Publishes the card-expanded event with "open" as label 2. Callers pass bureauType as
     * bureauName, so the bureau label is whatever reportOverviewItemClick has just set.
     */
    private fun trackCardExpanded(
        bureauName: String,
        categoryName: String
    ) {
        CreditMonitoringReportActionAnalytics(
            "pps_credit_report_card_expanded",
            hitScreenName = "credit_report",
            result = "success",
            resultDetails = "null",
            hitLabel2 = "open",
            hitLabel3 = categoryName,
            hitLabel4 = bureauName,
            hitLabel5 = "na"
        )
            .publish()
    }

    /**
     * Publishes one screen event for the page just selected, choosing names by bureau and page
     * index. Pages 0 to 3 are the score, accounts, financials and revolving-credit summaries. Any
     * other index, or a bureau name matching none of the three, publishes nothing. The bureau
     * comes from the fragment's field, while the page data comes from the parameter, whose name
     * shadows that field. As a side effect the method sets bureauType, which later taps also read.
     */
    @Suppress("CyclomaticComplexMethod", "NestedBlockDepth")
    private fun trackPageAnalytics(
        currentPosition: Int,
        creditBureauDetail: CreditBureauPagerItemDetail
    ) {
        // Each bureau branch repeats the same four page rules, and only the bureau part of the
        // detail strings differs. A change to one rule has to be made in all three branches.
        if (this.creditBureauDetail?.bureauName == Bureau.TRANSUNION.value) {
            bureauType = "transunion"
            when (currentPosition) {
                0 -> {
                    // Page 0 has no data test, so it never sends an empty variant.
                    ScreenAnalytics(
                        screenName = "credit_report",
                        screenDetails = "credit_report_transunion_credit_score_summary",
                        creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
                    ).publish()
                }
                1 -> {
                    val accountOverview = creditBureauDetail.creditBureauDetail.accountOverview
                    // A null accountOverview is logged as the empty accounts screen. Any one
                    // non-zero count
                    // (inquiries, open accounts, late payments, collections) counts as having
                    // data.
                    if (accountOverview != null && (accountOverview.hardInquiry > 0 || accountOverview.openAccount > 0 ||
                        accountOverview.latePayments > 0 || accountOverview.collections > 0)
                    ) {
                        ScreenAnalytics(
                            screenName = "credit_report",
                            screenDetails =
                                "credit_report_transunion_account_summary",
                            creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
                        ).publish()
                    } else {
                        // The empty case changes screenName as well as screenDetails. For example,
                        // an overview whose four counts are all 0 is logged here.
                        ScreenAnalytics(
                            screenName = "account_summary_no_data",
                            screenDetails =
                                "credit_report_transunion_acounts_summary_empty",
                            creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
                        ).publish()
                    }
                }
                2 -> {
                    // A null financialsOverview or totalDebt, or a total debt of
                    // exactly 0.0, is logged as the empty financials screen.
                    if ((creditBureauDetail.creditBureauDetail.financialsOverview?.totalDebt ?: 0.0) > 0.0) {
                        // For example, a totalDebt of 1200.0 lands here. A negative total also
                        // goes to the empty branch, because the test is strictly greater than
                        // zero.
                        ScreenAnalytics(
                            screenName = "credit_report",
                            screenDetails =
                                "credit_report_transunion_financials_summary",
                            creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
                        ).publish()
                    } else {
                        ScreenAnalytics(
                            screenName = "financials_no_data",
                            screenDetails =
                                "credit_report_transunion_financials_summary_empty",
                            creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
                        ).publish()
                    }
                }
                // Revolving credit needs both amounts, whereas the financials page above looks
                // only at totalDebt.
                3 -> {
                    val financialsOverview = creditBureauDetail.creditBureauDetail.financialsOverview
                    // A null financialsOverview, creditUsed or availableCredit goes to the empty
                    // branch. Both must be above zero to count as revolving
                    // data; for example, 500.0 used with 0.0 available is logged as empty.
                    if (financialsOverview != null &&
                        (financialsOverview.creditUsed ?: 0.0) > 0.0 &&
                        (financialsOverview.availableCredit ?: 0.0) > 0.0
                    ) {
                        ScreenAnalytics(
                            screenName = "credit_report",
                            screenDetails =
                                "credit_report_transunion_revolving_credit_summary",
                            creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
                        ).publish()
                    } else {
                        ScreenAnalytics(
                            screenName = "revolving_credit_no_data",
                            screenDetails =
                                "credit_report_transunion_revolving_credit_summary_empty",
                            creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
                        ).publish()
                    }
                }
            }
        } else if (this.creditBureauDetail?.bureauName == Bureau.EXPERIAN.value) {
            // bureauType is set before the page check, so it changes even when the index is
            // outside 0 to 3.
            bureauType = "experian"
            when (currentPosition) {
                0 -> {
                    ScreenAnalytics(
                        screenName = "credit_report",
                        screenDetails = "credit_report_experian_credit_score_summary",
                        creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
                    ).publish()
                }
                1 -> {
                    val accountOverview = creditBureauDetail.creditBureauDetail.accountOverview
                    // Same rule as the TransUnion accounts page: a null overview, or all four
                    // counts at zero or below, is logged as empty.
                    if (accountOverview != null && (accountOverview.hardInquiry > 0 || accountOverview.openAccount > 0 ||
                        accountOverview.latePayments > 0 || accountOverview.collections > 0)
                    ) {
                        ScreenAnalytics(
                            screenName = "credit_report",
                            screenDetails =
                                "credit_report_experian_account_summary",
                            creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
                        ).publish()
                    } else {
                        ScreenAnalytics(
                            screenName = "account_summary_no_data",
                            screenDetails =
                                "credit_report_experian_acounts_summary_empty",
                            creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
                        ).publish()
                    }
                }
                2 -> {
                    if ((creditBureauDetail.creditBureauDetail.financialsOverview?.totalDebt ?: 0.0) > 0.0) {
                        ScreenAnalytics(
                            screenName = "credit_report",
                            screenDetails =
                                "credit_report_experian_financials_summary",
                            creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
                        ).publish()
                    } else {
                        ScreenAnalytics(
                            screenName = "financials_no_data",
                            screenDetails =
                                "credit_report_experian_financials_summary_empty",
                            creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
                        ).publish()
                    }
                }
                3 -> {
                    val financialsOverview = creditBureauDetail.creditBureauDetail.financialsOverview
                    if (financialsOverview != null &&
                        (financialsOverview.creditUsed ?: 0.0) > 0.0 &&
                        (financialsOverview.availableCredit ?: 0.0) > 0.0
                    ) {
                        ScreenAnalytics(
                            screenName = "credit_report",
                            screenDetails =
                                "credit_report_experian_revolving_credit_summary",
                            creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
                        ).publish()
                    } else {
                        ScreenAnalytics(
                            screenName = "revolving_credit_no_data",
                            screenDetails =
                                "credit_report_experian_revolving_credit_summary_empty",
                            creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
                        ).publish()
                    }
                }
            }
        } else if (this.creditBureauDetail?.bureauName == Bureau.EQUIFAX.value) {
            // Equifax follows the same four rules, so only the bureau name in each detail string
            // differs.
            bureauType = "equifax"
            when (currentPosition) {
                0 -> {
                    ScreenAnalytics(
                        screenName = "credit_report",
                        screenDetails = "credit_report_equifax_credit_score_summary",
                        creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
                    ).publish()
                }
                1 -> {
                    val accountOverview = creditBureauDetail.creditBureauDetail.accountOverview
                    if (accountOverview != null && (accountOverview.hardInquiry > 0 || accountOverview.openAccount > 0 ||
                        accountOverview.latePayments > 0 || accountOverview.collections > 0)
                    ) {
                        ScreenAnalytics(
                            screenName = "credit_report",
                            screenDetails =
                                "credit_report_equifax_account_summary",
                            creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
                        ).publish()
                    } else {
                        ScreenAnalytics(
                            screenName = "account_summary_no_data",
                            screenDetails =
                                "credit_report_equifax_acounts_summary_empty",
                            creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
                        ).publish()
                    }
                }
                2 -> {
                    if ((creditBureauDetail.creditBureauDetail.financialsOverview?.totalDebt ?: 0.0) > 0.0) {
                        ScreenAnalytics(
                            screenName = "credit_report",
                            screenDetails =
                                "credit_report_equifax_financials_summary",
                            creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
                        ).publish()
                    } else {
                        ScreenAnalytics(
                            screenName = "financials_no_data",
                            screenDetails =
                                "credit_report_equifax_financials_summary_empty",
                            creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
                        ).publish()
                    }
                }
                3 -> {
                    val financialsOverview = creditBureauDetail.creditBureauDetail.financialsOverview
                    if (financialsOverview != null &&
                        (financialsOverview.creditUsed ?: 0.0) > 0.0 &&
                        (financialsOverview.availableCredit ?: 0.0) > 0.0
                    ) {
                        ScreenAnalytics(
                            screenName = "credit_report",
                            screenDetails =
                                "credit_report_equifax_revolving_credit_summary",
                            creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
                        ).publish()
                    } else {
                        ScreenAnalytics(
                            screenName = "revolving_credit_no_data",
                            screenDetails =
                                "credit_report_equifax_revolving_credit_summary_empty",
                            creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
                        ).publish()
                    }
                }
            }
        }
    }

    /**
     * Puts the bureau name into the provider-title format string. The identity insurance container
     * is shown when isInsuranceRestorationEnabled() or viewModel.isIDPSPlusEnable() is true, and
     * is removed from layout otherwise. If the fragment has no context, the title text is set to
     * null.
     */
    private fun updateProviderTitleAndInsurance() {
        creditReportProviderTitle.text =
            context?.resources?.getString(
                R.string.credit_report_provider,
                creditBureauDetail?.bureauName
            )
        if (isInsuranceRestorationEnabled() || viewModel.isIDPSPlusEnable()) {
            binding.identityInsurancesContainer.visibility = View.VISIBLE
        } else {
            binding.identityInsurancesContainer.visibility = View.GONE
        }
    }

    /**
     * Hides the date first and shows it only when formatting returns a non-empty string. A null
     * lastUpdated gives "", and a parse exception is caught and also gives "", so in both cases
     * the line stays GONE.
     */
    private fun updateLastUpdatedDate() {
        creditReportUpdatedDate.visibility = View.GONE
        val date =
            creditBureauDetail?.lastUpdated?.let {
                return@let try {
                    CMDateUtil.getMonthYearDateFromZuluTime(it)
                } catch (ex: Exception) {
                    ""
                }
            } ?: ""
        if (date.isNotEmpty()) {
            creditReportUpdatedDate.text =
                getString(R.string.credit_reported_updated_date, date)
            creditReportUpdatedDate.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the restoration description in the normal color, followed by a bold, clickable "learn
     * more" part in the primary color, each ending with a space. With no context, both colors fall
     * back to 0.
     */
    private fun setupRestorationText() {
        val normalTextColor =
            context?.let {
                it.resources.getColor(
                    R.color.pscore_gray_900,
                    context?.theme
                )
            }
                ?: 0

        val hyperLinkTextColor =
            context?.let {
                it.resources.getColor(
                    R.color.primaryColor,
                    context?.theme
                )
            }
                ?: 0

        // Each piece is spanned on its own text, from 0 to its own length, before being appended,
        // so the offsets never depend on the earlier piece.
        val spannableStringBuilder = SpannableStringBuilder()

        val normalTexStringBuilder =
            StringBuilder().append(context?.resources?.getString(R.string.report_identity_restoration_desc))
                .append(" ")

        val hyperLinkTextStringBuilder =
            StringBuilder().append(context?.resources?.getString(R.string.report_idenity_restoration_learn_more))
                .append(" ")

        spannableStringBuilder.append(
            SpannableUtils.spanText(
                color = normalTextColor,
                start = 0,
                end = normalTexStringBuilder.length,
                content = normalTexStringBuilder.toString()
            )
        )
        // This three-argument append adds a bold StyleSpan over the whole appended link text, on
        // top of the spans from spanWithHyperLinkText. EXCLUSIVE_EXCLUSIVE keeps that span from
        // growing over text inserted at its edges.
        spannableStringBuilder.append(
            SpannableUtils.spanWithHyperLinkText(
                color = hyperLinkTextColor,
                start = 0,
                end = hyperLinkTextStringBuilder.length,
                content = hyperLinkTextStringBuilder.toString(),
                cs = learnMoreClick
            ),
            StyleSpan(Typeface.BOLD),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        restorationText.text = spannableStringBuilder
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so
        // learnMoreClick would never run.
        restorationText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Sets both problem texts and sends taps on the second line to the companion helper, which
     * logs an event and opens contact support.
     */
    private fun setupReportProblem() {
        binding.reportProblemProblemText.text =
            getString(R.string.credit_report_dashbord_problem_tex)
        reportProblem.text = getString(R.string.credit_report_problem_line2)
        reportProblem.setOnClickListener { view ->
            navigateToContactSupport(this, view)
        }
    }

    /**
     * Runs only when a bureau detail exists. The pager list is built once and captured by the
     * callback, so onPageSelected indexes the same list the adapter shows.
     */
    private fun setupCreditReportPager() {
        creditBureauDetail?.let {
            val pagerDetailsList = viewModel.getCreditBureauPagerDetailsList(it)
            val creditReportPagerListAdapter =
                CreditReportPagerListAdapter(
                    requireActivity(),
                    pagerDetailsList
                )
            binding.creditReportsListPager.adapter = creditReportPagerListAdapter

            binding.creditReportsListPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        // onPageScrolled fires repeatedly during a swipe, so the load start time
                        // is reset on each scroll step until the next page is selected.
                        AnalyticsUtil.setScreenLoadStartTime()
                    }

                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // The position is stored before tracking. It is a valid index into
                        // pagerDetailsList because that list is also the adapter's data.
                        currentPosition = position
                        trackPageAnalytics(
                            currentPosition,
                            pagerDetailsList[position]
                        )
                    }
                }
            )
            // Binds the dots indicator to the pager after the adapter is attached, so the
            // indicator reflects the adapter's pages.
            binding.dotsIndicator.setViewPager2(binding.creditReportsListPager)
        }
    }

    /**
     * Extends the base adjustment with fixed top margins: dimen_10dp on the provider title and
     * dimen_8dp on the credit factor title.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustMarginAndPadding(
            binding.creditProviderTitle,
            ViewAdjustmentUtils.Margin
                .Builder()
                .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
                .build()
        )
        adjustMarginAndPadding(
            binding.creditFactorTitle,
            ViewAdjustmentUtils.Margin
                .Builder()
                .setTop(resources.getDimension(R.dimen.dimen_8dp).toInt())
                .build()
        )
    }

    /**
     * Returns the score views that are excluded from text-view resizing.
     */
    override fun getExcludedListFromResizeTextViewSize(): List<Int> {
        return listOf(
            R.id.creditScore,
            R.id.creditScoreText,
            R.id.creditScoreRating,
            R.id.credit_score_very_poor,
            R.id.credit_score_poor,
            R.id.credit_score_fair,
            R.id.credit_score_good,
            R.id.credit_score_excellent
        )
    }

    /**
     * Returns the section headers that are resized as header text views.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(
            R.id.creditProviderTitle,
            R.id.accountOverviewTitle,
            R.id.financialsTitle,
            R.id.creditUsedTitle,
            R.id.creditFactorTitle
        )
    }

    /**
     * Injection has to happen before viewModelFactory is used. Scoping the view model to
     * requireActivity() shares one instance with other fragments of the same activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel =
            ViewModelProvider(
                requireActivity(),
                viewModelFactory
            )[CreditScoreOverviewViewModel::class.java]
    }

    /**
     * Inflates without a parent and caches views in lateinit fields. Any code that uses those
     * fields must run after this method, and onViewCreated does.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreditReportFragmentBinding.inflate(inflater)
        creditReportProviderTitle = binding.creditProviderTitle
        creditReportUpdatedDate = binding.creditUpdateDate
        reportProblem = binding.reportProblem
        drivingScoreTitle = binding.drivingScoreTitle
        restorationText = binding.restorationText
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the detail back from the key written by the second constructor. Without that key,
        // creditBureauDetail stays null.
        if (arguments?.containsKey("credit_bureau_detail") == true) {
            creditBureauDetail =
                requireArguments().getParcelable("credit_bureau_detail")
        }
        // These calls come after the detail is read because each one uses creditBureauDetail.
        // learnMoreClick is already set at this point, since property initializers run at
        // construction.
        updateProviderTitleAndInsurance()
        updateLastUpdatedDate()
        setupCreditReportPager()
        setupReportProblem()
        setupRestorationText()
        setupReportRecyclerView()
        // Tapping this title opens the credit factors screen with this bureau's factors.
        drivingScoreTitle.setOnClickListener { view ->
            navigateToCreditFactors(this, view)
        }
    }

    /**
     * Sets bureauType and bureauCode from the bureau name, then maps reportId to a screen: 1
     * accounts, 2 inquiries, 3 public records, 4 personal info; other ids do nothing. Every target
     * gets the bureau type. The first three get the whole detail, while personal info gets only
     * personalInfo plus the code. For example, Equifax with reportId 4 sends "EQF" and "equifax".
     */
    override fun reportOverviewItemClick(reportOverviewITem: CreditScoreOverviewViewModel.ReportOverviewITem) {
        // If the name matches none of the three bureaus, both fields keep their earlier values:
        // "transunion" and "" the first time.
        if (creditBureauDetail?.bureauName == Bureau.TRANSUNION.value) {
            bureauType = "transunion"
            bureauCode = "TUC"
        } else if (creditBureauDetail?.bureauName == Bureau.EQUIFAX.value) {
            bureauType = "equifax"
            bureauCode = "EQF"
        } else if (creditBureauDetail?.bureauName == Bureau.EXPERIAN.value) {
            bureauType = "experian"
            bureauCode = "EXP"
        }
        when (reportOverviewITem.reportId) {
            1 -> {
                trackCardExpanded(bureauType, "accounts")
                findNavController().navigate(
                    R.id.reportSummaryAccountsFragment,
                    bundleOf("accounts_info" to creditBureauDetail,
                        "cm_report_bureau_type" to bureauType)
                )
            }
            2 -> {
                trackCardExpanded(bureauType, "inquiries")
                findNavController().navigate(
                    R.id.reportSummaryInquiriesListFragment,
                    bundleOf("inquiries_info" to creditBureauDetail,
                        "cm_report_bureau_type" to bureauType)
                )
            }
            3 -> {
                trackCardExpanded(bureauType, "public_records")
                findNavController().navigate(
                    R.id.reportSummaryPublicRecordsFragment,
                    bundleOf("public_records_info" to creditBureauDetail,
                        "cm_report_bureau_type" to bureauType)
                )
            }
            4 -> {
                trackCardExpanded(bureauType, "personal_info")
                findNavController().navigate(
                    R.id.reportSummaryPersonalInfoFragment,
                    bundleOf("cm_report_summary_personal_info" to creditBureauDetail?.personalInfo,
                        "cm_report_bureau" to bureauCode,
                        "cm_report_bureau_type" to bureauType)
                )
            }
        }
    }

    /**
     * Click handler for the "learn more" span. It logs a restoration click event, then navigates
     * by URI to the identity restoration detail screen.
     */
    private val learnMoreClick =
        object : ClickableSpan() {
            override fun onClick(view: View) {
                CreditMonitoringActionAnalytics(
                    eventId = "pps_id_restoration_click",
                    resultDetails = "na",
                    hitScreenName = "credit_report",
                    result = "success",
                    label2 = "credit_redirect_to_restoration",
                ).publish()
                findNavController().navigate(
                    NavigationUri.IDENTITY_RESTORATION_DETAIL_SCREEN.getUri(false)
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // super applies the link color and underline first. Clearing the underline
                // afterwards keeps the color and drops only the underline.
                ds.isUnderlineText = false
            }
        }

    /**
     * The helpers take the fragment as a parameter because a companion object has no instance;
     * being inside the class, they can still read its private fields.
     */
    companion object {
        private const val TAG = "CreditReportFragment"

        /**
         * Sends the bureau's factors as a parcelable ArrayList under "credit_factor_list", since
         * putParcelableArrayList takes only ArrayList. A null detail or null factors sends an
         * empty list.
         */
        private fun navigateToCreditFactors(
            creditReportFragment: CreditReportFragment,
            view: View
        ) {
            creditReportFragment.findNavController().navigate(
                R.id.creditScoreFactorFragment,
                Bundle().apply {
                    putParcelableArrayList(
                        "credit_factor_list",
                        ArrayList(creditReportFragment.creditBureauDetail?.factors ?: emptyList())
                    )
                }
            )
        }

        /**
         * apply makes bureauType and findNavController resolve on the given fragment. The bureau
         * label is whatever bureauType holds at tap time, which is "transunion" if no page has
         * been selected and no item tapped yet.
         */
        private fun navigateToContactSupport(
            creditScoreOverviewFragment: CreditReportFragment,
            view: View
        ) {
            creditScoreOverviewFragment.apply {
                CreditMonitoringReportActionAnalytics(
                    "pps_credit_report_card_expanded",
                    hitScreenName = "credit_report",
                    result = "success",
                    resultDetails = "null",
                    hitLabel2 = "na",
                    hitLabel3 = "things_to_know",
                    hitLabel4 = bureauType,
                    hitLabel5 = "report_a_problem"
                ).publish()
                findNavController().navigate(
                    NavigationUri.CREDIT_MONITORING_CONTACT_SUPPORT.uri
                )
            }
        }
    }
}
