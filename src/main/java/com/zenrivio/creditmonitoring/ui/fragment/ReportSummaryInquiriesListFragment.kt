/*
 * Shows the credit inquiries of one bureau, taken from a CreditBureauDetail passed in the fragment
 * arguments, either as a list or as an empty state. onViewCreated reads the arguments and keeps
 * only the inquiry partitions whose bureauSymbol matches the detail's own bureauSymbol. It then
 * either fills the RecyclerView through ReportSummaryInquiriesAdapter or calls showEmptyState, and
 * each path publishes a screen analytics event chosen by bureau name. Row taps come back through
 * hardInquiriesItemClick, which opens the detail screen. The toolbar pops the back stack, and the
 * learn-more button opens the FAQ screen.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.widget.TextView
import com.zenrivio.creditmonitoring.analytics.CreditMonitoringReportActionAnalytics
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.data.Bureau
import com.zenrivio.creditmonitoring.data.report.CreditBureauDetail
import com.zenrivio.creditmonitoring.data.report.InquiryPartition
import com.zenrivio.creditmonitoring.data.report.SubscriberItem
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.adapter.ReportSummaryInquiriesAdapter
import com.zenrivio.creditmonitoring.ui.databinding.FragmentReportSummaryInquiriListBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.ReportSummaryInquiriesListViewModel
import com.zenrivio.creditmonitoring.util.AlertUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Implements the adapter's listener interface so that taps on rows are handled here rather than in
 * the adapter.
 */
class ReportSummaryInquiriesListFragment : BaseFragment(), ReportSummaryInquiriesAdapter.HardInquiriesItemListener {

    private lateinit var viewModel: ReportSummaryInquiriesListViewModel
    /**
     * Set from the "inquiries_info" argument in onViewCreated; showEmptyState reads its
     * bureauName, so it must be assigned before that call.
     */
    var creditBureauDetail: CreditBureauDetail? = null
    /**
     * Holds the first subscriber of the most recently tapped partition.
     */
    private var subscriberItem: SubscriberItem? = null
    private lateinit var mBinding: FragmentReportSummaryInquiriListBinding
    @Inject
    lateinit var mFeatureManager: FeatureManager
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Stays empty when "cm_report_bureau_type" is absent, and is sent as hitLabel4 of the
     * learn-more event.
     */
    private var bureauType: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before viewModelFactory is read on the next line, or the lateinit
        // access throws.
        AndroidSupportInjection.inject(this)
        // Using the activity as the owner means the same view model instance is returned to every
        // fragment of that activity.
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[ReportSummaryInquiriesListViewModel::class.java]
    }

    // Inflate the layout for this fragment
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentReportSummaryInquiriListBinding.inflate(inflater)
        val toolbar = mBinding.toolbar.root
        mBinding.root.findViewById<TextView>(R.id.toolbarTitle).text =
            getString(R.string.report_summary_inquiries_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        toolbar.setNavigationOnClickListener { view -> navigateBack(this,view) }

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.learnMore.setOnClickListener { view -> onLearnMoreClick(this,view) }
        // containsKey does not guarantee a non-null string, so a null value still falls back to
        // the empty string.
        if(arguments!=null && requireArguments().containsKey("cm_report_bureau_type")) {
            bureauType = arguments?.getString("cm_report_bureau_type")?:""
        }
        if (arguments?.getParcelable<CreditBureauDetail>("inquiries_info") != null) {
            creditBureauDetail = arguments?.getParcelable("inquiries_info")
            if (creditBureauDetail != null && !creditBureauDetail?.inquiryPartitionInfo.isNullOrEmpty()) {
                // For example, a detail with bureauSymbol A and partitions with symbols A, B, A
                // yields a list of two partitions.
                val inquiryList = creditBureauDetail?.inquiryPartitionInfo?.filter { inquiryPartition ->
                    inquiryPartition.bureauSymbol == creditBureauDetail?.bureauSymbol
                }
                if (!inquiryList.isNullOrEmpty()) {
                    val adapter = ReportSummaryInquiriesAdapter(inquiryList, this@ReportSummaryInquiriesListFragment, viewAdjustmentHandler)
                    mBinding .reportInquiriesList.setLayoutManager(LinearLayoutManager(activity))
                    // Fixed size tells RecyclerView that changes in adapter content do not change
                    // the list's own dimensions.
                    mBinding .reportInquiriesList.setHasFixedSize(true)
                    mBinding .reportInquiriesList.setAdapter(adapter)
                    mBinding.reportInquiriesList.visibility = View.VISIBLE
                    mBinding.hardInquiriesEmptyState.visibility = View.GONE
                    // A bureau name matching none of the three values shows the list but publishes
                    // no screen event.
                    when(creditBureauDetail?.bureauName){
                        Bureau.TRANSUNION.value -> {
                            publishScreenAnalytics("credit_report_inquiries","credit_report_transunion_inquiries_overview")
                        }
                        Bureau.EQUIFAX.value ->{
                            publishScreenAnalytics("credit_report_inquiries","credit_report_equifax_inquiries_overview")
                        }
                        Bureau.EXPERIAN.value -> {
                            publishScreenAnalytics("credit_report_inquiries","credit_report_experian_inquiries_overview")
                        }
                    }
                } else {
                    // Reached when the argument holds partitions but none of them carries this
                    // bureau's symbol.
                    showEmptyState()
                }
            } else {
                // Reached when the detail has no inquiry partitions at all.
                showEmptyState()
            }
        } else {
            // Reached when the "inquiries_info" argument is missing.
            showEmptyState()
        }
    }

    private fun navigateBack(fragment: ReportSummaryInquiriesListFragment,view: View) {
        findNavController().popBackStack()
    }

    private fun onLearnMoreClick(fragment: ReportSummaryInquiriesListFragment , view: View) {
        // The literal "inquiries" fills hitLabel3 and the page name fills hitScreenName.
        publishCardExpandedAnalytics(bureauType, "inquiries", "credit_report_inquiries")
        val bundle = Bundle()
        bundle.putString("cm_report_summary_screen", "inquiries")
        // The FAQ destination receives "inquiries" under the "cm_report_summary_screen" key.
        fragment.findNavController().navigate(R.id.reportSummaryFaqFragment, bundle)
    }


    private fun publishCardExpandedAnalytics(bureau:String, screen: String,pageDetails: String) {
        // result is always "success", and resultDetails is the string "null" rather than a null
        // value.
        CreditMonitoringReportActionAnalytics(
            "pps_credit_report_card_expanded",
            hitScreenName = pageDetails,
            result = "success",
            resultDetails = "null",
            hitLabel2 = "na",
            hitLabel3 = screen,
            hitLabel4 = bureau,
            hitLabel5 = "learn_more"
        ).publish()
    }

    private fun publishScreenAnalytics(screen: String, pageDetails: String) {
        ScreenAnalytics(
            screenName = screen,
            screenDetails = pageDetails,
            creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
        ).publish()
    }

    private fun showEmptyState() {
        when {
            // A null detail or a null bureauName makes every equals check false, so no event is
            // sent, but the views are still switched below.
            creditBureauDetail?.bureauName.equals(Bureau.TRANSUNION.value) -> {
                publishScreenAnalytics(
                    "inquiries_empty_state",
                    "credit_report_transunion_inquiries_overview_empty"
                )
            }

            creditBureauDetail?.bureauName.equals(Bureau.EQUIFAX.value) -> {
                publishScreenAnalytics(
                    "inquiries_empty_state",
                    "credit_report_equifax_inquiries_overview_empty"
                )
            }

            creditBureauDetail?.bureauName.equals(Bureau.EXPERIAN.value) -> {
                publishScreenAnalytics(
                    "inquiries_empty_state",
                    "credit_report_experian_inquiries_overview_empty"
                )
            }
        }
        // This is the reverse of the visibility pair set in the list branch of onViewCreated.
        mBinding.reportInquiriesList.visibility = View.GONE
        mBinding.hardInquiriesEmptyState.visibility = View.VISIBLE

    }

    override fun hardInquiriesItemClick(inquiryPartition: InquiryPartition) {
        // A partition with a null or empty subscriber list ignores the tap, and only the first
        // subscriber is ever used.
        if (!inquiryPartition.subscriber.isNullOrEmpty()) {
            subscriberItem = inquiryPartition.subscriber?.get(0)
            if (subscriberItem != null) {
                val bundle = Bundle()
                bundle.putParcelable("cm_hard_inquiries_detail_info", subscriberItem)
                // The detail screen receives the subscriber as a Parcelable under
                // "cm_hard_inquiries_detail_info".
                findNavController().navigate(R.id.reportSummaryInquiriesDetailsFragment, bundle)
            }
        }
    }
}
