/*
 * Shows one credit bureau's personal-information section of a credit report: name, birth date,
 * address, consumer statement and inquiry date. The fragment arguments supply a bureau code, a
 * bureau type string and a list of PersonalInfo entries. onViewCreated keeps only the entries
 * whose bureau matches the code and fills the views bound in onCreateView. It then swaps each card
 * for its error message when that card's fields stayed empty. Screen events are named by bureau
 * code, and the toolbar and learn-more row navigate back or to the FAQ screen.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.widget.RelativeLayout
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.creditmonitoring.analytics.CreditMonitoringReportActionAnalytics
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.data.report.PersonalInfo
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.databinding.FragmentReportSummaryPersonalInfoBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.ReportSummaryPersonalInfoViewModel
import com.zenrivio.creditmonitoring.util.AlertUtil
import com.zenrivio.creditmonitoring.util.CMDateUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ReportSummaryPersonalInfoFragment : BaseFragment() {

    /**
     * Filled by AndroidSupportInjection in onCreate, and it must be set before the
     * ViewModelProvider call that reads it.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var reportViewModel: ReportSummaryPersonalInfoViewModel

    private lateinit var binding:FragmentReportSummaryPersonalInfoBinding
    private lateinit var learnMoreLayout:RelativeLayout
    private lateinit var firstNameView:TextView
    private lateinit var lastNameView:TextView
    private lateinit var dobView:TextView
    private lateinit var addressView:TextView
    private lateinit var inquiryDateView:TextView
    private lateinit var statementView:TextView
    /**
     * Read from the cm_report_bureau argument and stays empty when that argument is absent. In
     * that case no entry matches the filter and no bureau-specific screen event is published.
     */
    private var bureauCode: String = ""
    /**
     * Used only as a label in the learn-more analytics event.
     */
    private var bureauType: String = ""
    /**
     * Assigned only when the list argument is present, so reading it on the null path would throw.
     */
    private lateinit var personalInfoList:List<PersonalInfo>
    @Inject
    lateinit var mFeatureManager: FeatureManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next line, because reading the lateinit factory earlier
        // throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        reportViewModel = ViewModelProvider(this,viewModelFactory).get(ReportSummaryPersonalInfoViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every lateinit view field is assigned here, and onViewCreated reads them, so it relies
        // on this method having run first.
        binding = FragmentReportSummaryPersonalInfoBinding.inflate(inflater)
        learnMoreLayout = binding.learnMoreLayout
        firstNameView = binding.firstName
        lastNameView = binding.lastName
        dobView = binding.dobDetails
        addressView = binding.addressLine1
        inquiryDateView = binding.inquiryDate
        statementView = binding.consumerDesc
        val toolbar: Toolbar = binding.toolbar.root
        // The title view is looked up by id under the root, not through the binding.
        binding.root.findViewById<TextView>(R.id.toolbarTitle)
            .setText(getString(R.string.report_summary_faq_personal_info_toolbar_title))
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(getString(R.string.go_back))
        toolbar.setNavigationOnClickListener { navigateBack(it) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both keys are optional. A missing key or a null value leaves the field as an empty
        // string.
        arguments?.run {
            if(containsKey("cm_report_bureau"))
                bureauCode = getString("cm_report_bureau")?:""
        }
        arguments?.run {
            if(containsKey("cm_report_bureau_type"))
                bureauType = getString("cm_report_bureau_type")?:""
        }
        // A missing list makes this null, so the elvis branch below shows both error messages.
        val personalxinfo = arguments?.getParcelableArrayList<PersonalInfo>("cm_report_summary_personal_info")
        personalxinfo?.run {
            personalInfoList = this
            if (personalInfoList.isNotEmpty()) {
                // Every matching entry is written in turn, so with duplicates the last one's
                // values stay on screen. With no match, the views keep empty text and the checks
                // below switch both cards to their error messages.
                personalInfoList.filter { it -> it.bureau == bureauCode }.forEach {
                    firstNameView.setText(it.name1)
                    lastNameView.setText(it.name2)
                    addressView.setText(it.address)
                    statementView.setText(it.statement)
                    bindDateOfBirth(it)
                    bindInquiryDate(it)
                }

                // The statements card is replaced only when both the statement and the inquiry
                // date are empty. The inquiry date text is set only when parsing gave a non-empty
                // string.
                if (statementView.text.isNullOrEmpty()) {
                    if (inquiryDateView.text.isNullOrEmpty()) {
                        binding.consumerStatementsCard.visibility = View.GONE
                        binding.consumerErrorMessage.visibility = View.VISIBLE
                    }
                }

                // The details card is hidden, and the empty-state event sent, only when first
                // name, last name, birth date and address are all empty.
                if (firstNameView.text.isNullOrEmpty()) {
                    if (lastNameView.text.isNullOrEmpty()) {
                        if (dobView.text.isNullOrEmpty()) {
                            if (addressView.text.isNullOrEmpty()) {
                                binding.detailsCard.visibility = View.GONE
                                binding.detailsErrorMessage.visibility = View.VISIBLE
                                trackEmptyStateForBureau()
                            }
                        }
                    }
                }

                // A bureau code other than these three publishes no screen event.
                when (bureauCode) {
                    "EQF"->{ publishScreenAnalytics("credit_report_personal_information", "credit_report_equifax_personal_information_details") }
                    "EXP"->{ publishScreenAnalytics("credit_report_personal_information", "credit_report_experian_personal_information_details") }
                    "TUC"->{ publishScreenAnalytics("credit_report_personal_information", "credit_report_transunion_personal_information_details") }
                }
            }  else{
                showErrorState()
            }
        }?: showErrorState()

        // The click listener is set on every path, including the error paths.
        learnMoreLayout.setOnClickListener{it-> openLearnMore(it) }
    }

    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }

    private fun openLearnMore(view: View) {
        publishLearnMoreAnalytics(bureauType,"personal_info","credit_report_personal_information")
        val bundle = Bundle()
        bundle.putString("cm_report_summary_screen", "personal_info")
        findNavController().navigate(R.id.reportSummaryFaqFragment, bundle)
    }

    private fun publishLearnMoreAnalytics(bureauType: String, categoryName:String, screenname:String){
        // resultDetails is the literal text "null", not a null value.
        CreditMonitoringReportActionAnalytics("pps_credit_report_card_expanded",hitScreenName = screenname,result = "success",resultDetails = "null",hitLabel2 = "na",hitLabel3 = categoryName,hitLabel4 = bureauType,hitLabel5 = "learn_more").publish()
    }

    private fun trackEmptyStateForBureau() {
        // Only these three codes publish anything, so an empty or unknown bureau code sends no
        // empty-state event.
        when (bureauCode) {
            "EQF"->{ publishScreenAnalytics("personal_info_empty_state", "credit_report_equifax_personal_information_details_empty") }
            "EXP"->{ publishScreenAnalytics("personal_info_empty_state", "credit_report_experian_personal_information_details_empty") }
            "TUC"->{ publishScreenAnalytics("personal_info_empty_state", "credit_report_transunion_personal_information_details_empty") }
        }
    }

    private fun publishScreenAnalytics(type:String, screenName: String) {
        // The bureau tab type comes from the injected feature manager, so this needs onCreate to
        // have run.
        ScreenAnalytics(
            screenName = type,
            screenDetails = screenName,
            creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
        ).publish()
    }

    private fun bindDateOfBirth(info: PersonalInfo) {
        // The view is hidden first, so a missing or unparseable date leaves it hidden. Any
        // exception from the parser is caught and leaves date as an empty string.
        dobView.visibility = View.GONE
        var date = ""
        try {
            date = CMDateUtil.getMonthYearDateFromZuluTime(info.dob)
        } catch (exception: Exception) {
        }
        if (date.isNotEmpty()) {
            dobView.setText(date)
            dobView.visibility = View.VISIBLE
        }
    }

    private fun bindInquiryDate(info: PersonalInfo) {
        // Same pattern as the birth date. The view is shown only when the parsed text is
        // non-empty.
        inquiryDateView.visibility = View.GONE
        var date = ""
        try {
            date = CMDateUtil.getMonthYearDateFromZuluTime(info.inquiryDate)
        } catch (exception: Exception) {
        }
        if (date.isNotEmpty()) {
            inquiryDateView.setText(date)
            inquiryDateView.visibility = View.VISIBLE
        }
    }

    /**
     * Called when the list argument is missing or empty. It switches both cards to their error
     * messages and sends the empty-state event once.
     */
    private fun showErrorState() {
        binding.consumerStatementsCard.visibility = View.GONE
        binding.consumerErrorMessage.visibility = View.VISIBLE
        binding.detailsCard.visibility = View.GONE
        binding.detailsErrorMessage.visibility = View.VISIBLE
        trackEmptyStateForBureau()
    }
}
