/*
 * Shows the details of one credit inquiry subscriber (name, phone and address) and offers a
 * "report a problem" link that sends analytics and opens a bottom sheet for the inquiry's bureau.
 * onCreate injects dependencies and gets the view model, onCreateView inflates the binding and
 * toolbar, and onViewCreated fills the views from the arguments. onViewCreated also maps the
 * bureau symbol into bureauName and reportBureau. The link's click handler reads those two fields
 * when it is tapped, not when it is built.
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
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.SpannableUtils
import com.android.mcafee.widget.TextView
import com.zenrivio.creditmonitoring.analytics.CreditMonitoringReportActionAnalytics
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.data.report.SubscriberItem
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.databinding.FragmentReportSummaryInquiriDetailsBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.ReportSummaryInquiriesListViewModel
import com.zenrivio.creditmonitoring.util.AlertUtil
import com.zenrivio.creditmonitoring.util.LinkMovementMethodOverride
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ReportSummaryInquiriesDetailsFragment : BaseFragment() {

    private lateinit var binding: FragmentReportSummaryInquiriDetailsBinding
    private lateinit var subscriberItem: SubscriberItem
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: ReportSummaryInquiriesListViewModel
    /**
     * Sent as the bureau label in report-a-problem analytics; stays "transunion" unless
     * onViewCreated maps a known symbol.
     */
    var bureauName:String="transunion"
    @Inject
    lateinit var mFeatureManager:FeatureManager
    lateinit var reportBureau:String

    /**
     * setupReportProblemText runs before the bureau fields are set, which works because the span
     * reads them only when clicked.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupReportProblemText()
        arguments?.getParcelable<SubscriberItem>("cm_hard_inquiries_detail_info")?.let {
            subscriberItem = it
            binding.subscriberName.text = subscriberItem.name

            // A telephone that is null, empty or only whitespace hides both the label and the
            // value, so no empty row is shown.
            if (subscriberItem.telephone?.trim().isNullOrBlank()){
                binding.tvPhoneNumberValue.visibility=View.GONE
                binding.tvPhoneNumber.visibility=View.GONE
            }else{
                // Uses the view model from onCreate to format the trimmed number.
                binding.tvPhoneNumberValue.text = subscriberItem.telephone?.trim()?.let { viewModel.formatPhoneNumber(it) }
                binding.tvPhoneNumberValue.visibility=View.VISIBLE
                binding.tvPhoneNumber.visibility=View.VISIBLE
            }

            binding.tvAddressValue.text = formatAddress(subscriberItem)


        }
        // Maps the symbol to a bureau and a screen detail; for example "EXP" gives "experian" and
        // "credit_report_experian_inquiries_details". Any other symbol keeps the defaults and
        // publishes no screen analytics.
        when(subscriberItem.bureauSymbol){
            "TUC"->{
                bureauName="transunion"
                reportBureau="transunion"
                publishScreenAnalytics("credit_report_inquiries_details","credit_report_transunion_inquiries_details")
            }
            "EXP"->{
                bureauName="experian"
                reportBureau="experian"
                publishScreenAnalytics("credit_report_inquiries_details","credit_report_experian_inquiries_details")
            }
            "EQF"->{
                bureauName="equifax"
                reportBureau="equifax"
                publishScreenAnalytics("credit_report_inquiries_details","credit_report_equifax_inquiries_details")
            }
        }


    }

    /**
     * Null fields become empty but the separators stay, so an all-null item gives ", , , ". Each
     * pair of spaces in the street is removed, so "12  Main" becomes "12Main".
     */
    private fun formatAddress(subscriberItem: SubscriberItem): String {
        return  "${subscriberItem.unparsedStreet?.replace("  ", "").orEmpty()}, " +
                "${subscriberItem.city.orEmpty()}, " +
                "${subscriberItem.stateCode.orEmpty()}, " +
                "${subscriberItem.postalCode.orEmpty()}"
    }

    /**
     * Injection must come first because viewModelFactory is only set by it. Scoping the view model
     * to the activity returns the same instance that other users in that activity get.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            ReportSummaryInquiriesListViewModel::class.java
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent view; the fragment container attaches the returned root.
        binding = FragmentReportSummaryInquiriDetailsBinding.inflate(inflater)
        val toolBar = binding.toolbar.root
        // The title view is found from the binding root by id rather than through the toolbar
        // binding.
        binding.root.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.report_summary_inquiries_title)
        toolBar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolBar.navigationContentDescription = getString(R.string.go_back)
        // The back arrow pops the navigation back stack.
        toolBar.setNavigationOnClickListener { findNavController().popBackStack() }

        return binding.root
    }

    /**
     * reportBureau is lateinit and is set only for "TUC", "EXP" or "EQF"; for any other symbol a
     * click sends no bureau, while bureauName keeps its "transunion" default.
     */
    private val reportProblemClick = object : ClickableSpan() {
        // Publishes analytics first, then navigates with the bureau under the "alert_bureau" key.
        override fun onClick(view: View) {
            publishReportProblemAnalytics(bureauName,"inquiries","credit_report_inquiries_details")
            val bundle = Bundle()
            bundle.putString("alert_bureau", if (::reportBureau.isInitialized) reportBureau else null)
            NavigationHelper.navigate(this@ReportSummaryInquiriesDetailsFragment.findNavController(),
                R.id.reportCreditBottomSheet,R.id.reportCreditBottomSheet,
                bundle)
        }

        // Keeps the link color set by the span but removes the default underline.
        override fun updateDrawState(tp: TextPaint) {
            super.updateDrawState(tp)
            tp.isUnderlineText = false
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun setupReportProblemText(){

        // If the fragment has no context, both colors fall back to 0, which is fully transparent.
        val color = context?.resources?.getColor(R.color.pscore_gray_900, context?.theme) ?: 0
        val hyperLinkColor = context?.resources?.getColor(R.color.primaryColor, context?.theme) ?: 0
        val spannableStringBuilder = SpannableStringBuilder()

        // Each line ends with a space so the two segments read as separate words when joined.
        val line1 = "${context?.resources?.getString(R.string.credit_report_problem_line1)} "
        val line2 = "${context?.resources?.getString(R.string.credit_report_problem_line2)} "
        // The span covers all of line1; the hyperlink span below covers all of line2, so only the
        // second sentence is clickable.
        spannableStringBuilder.append(
            SpannableUtils.spanText(
                color, 0, line1.length, line1
            )
        )
        spannableStringBuilder.append(
            SpannableUtils.spanWithHyperLinkText(
                hyperLinkColor,
                0,
                line2.length,
                line2,
                reportProblemClick
            )
        )
        binding.reportProblem.setText(spannableStringBuilder)
        // Taps are handled by the touch listener set here; no movement method is installed on the
        // view.
        binding.reportProblem.setOnTouchListener(LinkMovementMethodOverride())
    }

    /**
     * Despite its name, bureauSymbol gets bureauName (for example "experian"). resultDetails is
     * the literal text "null", not a null value.
     */
    private fun publishReportProblemAnalytics(bureauSymbol:String,cardType:String,screenName: String){
        CreditMonitoringReportActionAnalytics(
            "pps_credit_report_card_expanded",
            hitScreenName = screenName,
            result = "success",
            resultDetails = "null",
            hitLabel2 = "na",
            hitLabel3 = cardType,
            hitLabel4 = bureauSymbol,
            hitLabel5 = "report_a_problem"
        ).publish()
    }
    /**
     * mFeatureManager is only set after injection in onCreate, so this must not be called before
     * then.
     */
    private fun publishScreenAnalytics(screenLabel: String,screen:String) {
        ScreenAnalytics(
                screenName = screenLabel,screenDetails = screen,
                creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
        ).publish()
    }

}
