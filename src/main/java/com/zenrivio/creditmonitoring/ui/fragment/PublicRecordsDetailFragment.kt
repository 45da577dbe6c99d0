/*
 * Shows the details of one public record from a credit report. onCreate injects dependencies and
 * obtains the view model. onCreateView inflates the layout, reads a bureau symbol and a parcelable
 * record from the arguments, fills the text views and publishes screen analytics for the matching
 * bureau. onViewCreated then builds the report-a-problem text. That text depends on onCreateView
 * having bound reportProblem first, and its clickable span sends the bureau name set in
 * onCreateView to analytics and to the report bottom sheet.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.SpannableUtils
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.creditmonitoring.analytics.CreditMonitoringReportActionAnalytics
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.data.Bureau
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.viewmodel.PublicRecordsDetailViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.ReportSummaryPublicRecordsViewModel.PublicRecordsListItem
import com.zenrivio.creditmonitoring.util.AlertUtil
import com.zenrivio.creditmonitoring.util.CMDateUtil
import com.zenrivio.creditmonitoring.util.LinkMovementMethodOverride
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PublicRecordsDetailFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: PublicRecordsDetailViewModel

    private lateinit var reportProblem: TextView
    private lateinit var recordTitle: TextView
    private lateinit var courtName: TextView
    private lateinit var caseNumber: TextView
    private lateinit var dateFiled: TextView
    private lateinit var status: TextView
    private lateinit var remarks: TextView
    /**
     * Stays empty when the arguments hold no "cm_report_bureau_name" string, and then none of the
     * bureau branches in onCreateView match.
     */
    private var bureauSymbol: String = ""
    /**
     * Assigned only when the parcelable record is present, and updateDateFiled reads it, so
     * updateDateFiled must run after this assignment, as it does in onCreateView.
     */
    private lateinit var publicRecordDetailItem: PublicRecordsListItem
    /**
     * Holds the lowercase bureau name chosen in onCreateView, or stays "" when the symbol matches
     * no bureau.
     */
    var reportBureau: String = ""

    @Inject
    lateinit var mFeatureManager: FeatureManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the ViewModelProvider call, because reading the lateinit
        // viewModelFactory before it is assigned throws.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(PublicRecordsDetailViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_public_records_detail, container, false)
        reportProblem = root.findViewById(R.id.incorrect_info_report_problem)
        recordTitle = root.findViewById(R.id.recordName)
        courtName = root.findViewById(R.id.courtName)
        caseNumber = root.findViewById(R.id.caseNumber)
        dateFiled = root.findViewById(R.id.dateFiled)
        status = root.findViewById(R.id.caseStatus)
        remarks = root.findViewById(R.id.caseRemarks)

        val toolbar =
            root.findViewById<Toolbar>(R.id.toolbar)
        root.findViewById<TextView>(R.id.toolbarTitle)
            .setText(getString(R.string.report_summary_faq_public_records_toolbar_title))
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(getString(R.string.go_back))
        toolbar.setNavigationOnClickListener {
            navigateBack(this, it)
        }

        arguments?.let {
            // The inner read repeats the lookup with an empty default, and the outer null check
            // means it only runs when the key holds a non-null string.
            it.getString("cm_report_bureau_name")?.let {
                bureauSymbol = arguments?.getString("cm_report_bureau_name", "") ?: ""
            }
        }

        arguments?.let {
            val publicRecordItem =
                it.getParcelable<PublicRecordsListItem>("cm_public_records_detail")
            // When the record is missing, the text views keep their layout defaults and no screen
            // analytics are published.
            publicRecordItem?.let {
                publicRecordDetailItem = it
                recordTitle.text = it.title
                courtName.text = it.courtName
                caseNumber.text = it.caseNumber
                updateDateFiled()
                status.text = it.status
                // Blank remarks such as "   " show the data_unknown string, and any other remarks
                // are shown trimmed.
                remarks.text = if(!it.remarks.trim().isBlank()) it.remarks.trim() else {
                    getString(R.string.data_unknown)
                }

                // reportBureau is assigned only in these branches. It is the value the
                // report-problem click sends as "alert_bureau", so a bureau symbol that matches
                // none of the three leaves it empty.
                when (bureauSymbol) {
                    Bureau.TRANSUNION.value -> {
                        reportBureau = "transunion"
                        publishScreenAnalytics(
                            "credit_report_public_records_details",
                            "credit_report_transunion_public_records_details"
                        )
                    }
                    Bureau.EQUIFAX.value -> {
                        reportBureau = "equifax"
                        publishScreenAnalytics(
                            "credit_report_public_records_details",
                            "credit_report_equifax_public_records_details"
                        )
                    }
                    Bureau.EXPERIAN.value -> {
                        reportBureau = "experian"
                        publishScreenAnalytics(
                            "credit_report_public_records_details",
                            "credit_report_experian_public_records_details"
                        )
                    }
                }
            }

        }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupReportProblemText()
    }

    private fun updateDateFiled() {
        // The field is hidden first so that it becomes visible only when formatting gives a
        // non-empty string, and both a thrown exception and an empty result leave it GONE.
        dateFiled.visibility = View.GONE
        var newDate = ""
        try {
            newDate = CMDateUtil.getMonthYearDateFromZuluTime(publicRecordDetailItem.dateFiled)
        } catch (exception: Exception) {
            // An unparseable date leaves the field hidden
        }
        if (newDate.isNotEmpty()) {
            dateFiled.text = newDate
            dateFiled.visibility = View.VISIBLE
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupReportProblemText() {

        // When context is null, the color falls back to 0, which as an ARGB int is fully
        // transparent.
        val grayColor =
            context?.resources?.getColor(R.color.pscore_gray_900, context?.theme) ?: 0
        val primaryColor =
            context?.resources?.getColor(R.color.primaryColor, context?.theme) ?: 0

        val finalSpan = SpannableStringBuilder()
        val firstTextString = "${context?.resources?.getString(R.string.credit_report_problem_line1)} "
        val secondTextString = "${context?.resources?.getString(R.string.credit_report_problem_line2)} "

        // Each span runs from 0 to the full string length, trailing space included, so the gray
        // first part and the clickable second part each cover their whole piece before being
        // joined.
        val firstText = SpannableUtils.spanText(grayColor, 0, firstTextString.length, firstTextString)
        val secondText = SpannableUtils.spanWithHyperLinkText(primaryColor, 0, secondTextString.length, secondTextString, reportProblemClick)

        finalSpan.append(firstText)
        finalSpan.append(secondText)

        reportProblem.text = finalSpan
        // Touch handling on the view is given to LinkMovementMethodOverride rather than to a
        // movement method set on the TextView.
        reportProblem.setOnTouchListener(LinkMovementMethodOverride())
    }

    /**
     * reportBureau is read when the click happens, not when the span is built, so the click sends
     * whatever value onCreateView left in it.
     */
    private val reportProblemClick = object : ClickableSpan() {
        override fun onClick(view: View) {
            publishReportProblemAnalytics(reportBureau, "public_records", "credit_report_public_records_details")
            val bundle = Bundle()
            bundle.putString(
                "alert_bureau",
                reportBureau
            )
            // The bureau travels to reportCreditBottomSheet under the "alert_bureau" key of the
            // bundle.
            NavigationHelper.navigate(
                findNavController(),
                R.id.reportCreditBottomSheet,
                R.id.reportCreditBottomSheet,
                bundle
            )
        }

        override fun updateDrawState(tp: TextPaint) {
            super.updateDrawState(tp)
            // Runs after the superclass draw state so that the underline setting applied by
            // ClickableSpan is turned off for the link.
            tp.isUnderlineText = false
        }
    }

    /**
     * Pops the current destination off the navigation back stack and returns to the previous
     * screen.
     */
    private fun navigateBack(fragment: PublicRecordsDetailFragment, view: View) {
        fragment.findNavController().popBackStack()
    }

    private fun publishReportProblemAnalytics(
        bureauName: String, categoryName: String, screenName: String
    ) {
        // Only the screen, category and bureau values vary; resultDetails is the literal text
        // "null", not a null value.
        CreditMonitoringReportActionAnalytics(
            eventId = "pps_credit_report_card_expanded",
            hitScreenName = screenName,
            result = "success",
            hitLabel3 = categoryName,
            hitLabel4 = bureauName,
            hitLabel5 = "report_a_problem",
            resultDetails = "null",
            hitLabel2 = "na"
        ).publish()
    }

    /**
     * Null screen names become empty strings. The bureau tab type comes from the injected
     * mFeatureManager, which onCreate injects before onCreateView calls this method.
     */
    private fun publishScreenAnalytics(screenNames: String?, screenDetail: String?) {
                ScreenAnalytics(
                    screenName = screenNames ?: "",
                    screenDetails = screenDetail ?: "",
                    creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
                ).publish()
    }
}
