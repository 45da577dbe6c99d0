/*
 * Shows one bureau's public records in two lists, public records and other factors, taken from a
 * CreditBureauDetail passed in the fragment arguments. onCreate injects dependencies and gets the
 * view model, onCreateView sets up the toolbar, and onViewCreated asks the view model to split the
 * records into the two lists. Each non-empty list gets its own adapter, and each empty one is
 * replaced by an error message. Analytics screen names depend on the bureau name, and item clicks
 * return through publicRecordItemClick to open the detail screen.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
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
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.adapter.PublicRecordsItemListAdapter
import com.zenrivio.creditmonitoring.ui.databinding.FragmentReportSummaryPublicRecordsBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.ReportSummaryPublicRecordsViewModel
import com.zenrivio.creditmonitoring.util.AlertUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * This fragment shows the list of public records and other factors.
 *
 */
class ReportSummaryPublicRecordsFragment : BaseFragment(), PublicRecordsItemListAdapter.PublicRecordsItemListener {
    /**
     * Inflated in onCreateView and read in onViewCreated, so onViewCreated relies on onCreateView
     * having run first.
     */
    private lateinit var binding: FragmentReportSummaryPublicRecordsBinding
    /**
     * Assigned only in onViewCreated, and only when the "public_records_info" argument is present;
     * trackEmptyState and publicRecordItemClick both read it.
     */
    private lateinit var creditBureauDetail: CreditBureauDetail
    private lateinit var viewModel: ReportSummaryPublicRecordsViewModel

    /**
     * Filled from the "cm_report_bureau_type" argument and used only as an analytics label for the
     * learn-more tap. It stays empty when the argument is absent.
     */
    private var bureauName: String = ""

    /**
     * Publishes a card-expanded event with a fixed "success" result; the card name goes to label 3
     * and the bureau string to label 4.
     */
    private fun trackCardExpanded(bureauTypeString: String, cardName: String, fragment: String) {
        CreditMonitoringReportActionAnalytics(
            eventId = "pps_credit_report_card_expanded",
            hitScreenName = fragment,
            result = "success",
            resultDetails = "null",
            hitLabel2 = "na",
            hitLabel3 = cardName,
            hitLabel4 = bureauTypeString,
            hitLabel5 = "learn_more",
        ).publish()
    }

    /**
     * The bureau tab type comes from AlertUtil using mFeatureManager, so this needs injection to
     * have run, which onCreate does.
     */
    private fun trackScreenView(screenName: String, screenDetail: String){
        ScreenAnalytics(screenName = screenName,
            screenDetails = screenDetail,
            creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)).publish()
    }

    /**
     * Covers only the three known bureau values; any other bureau name publishes no event.
     */
    private fun trackEmptyState(){
        when (creditBureauDetail.bureauName) {
            Bureau.TRANSUNION.value -> {
                trackScreenView("public_records_empty_state", "credit_report_transunion_public_records_overview_empty")
            }

            Bureau.EQUIFAX.value -> {
                trackScreenView("public_records_empty_state", "credit_report_equifax_public_records_overview_empty")
            }

            Bureau.EXPERIAN.value -> {
                trackScreenView("public_records_empty_state", "credit_report_experian_public_records_overview_empty")
            }
        }
    }

    @Inject
    lateinit var mFeatureManager: FeatureManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the view model lookup, because viewModelFactory is a lateinit field
        // filled by injection.
        AndroidSupportInjection.inject(this)
        // The view model is scoped to the activity rather than this fragment, so the same instance
        // is shared by every fragment in the activity that asks for it.
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )
            .get(ReportSummaryPublicRecordsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReportSummaryPublicRecordsBinding.inflate(inflater)
        val toolbarView = binding.toolbar.root
        // The title view is found from the root by id, not through the toolbar binding.
        binding.root.findViewById<TextView>(R.id.toolbarTitle)
            .text = getString(R.string.report_summary_faq_public_records_toolbar_title)
        toolbarView.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbarView.navigationContentDescription = getString(R.string.go_back)
        toolbarView.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A present key holding null still ends up as the empty string through the elvis fallback.
        if (arguments?.containsKey("cm_report_bureau_type") == true) {
            bureauName = arguments?.getString("cm_report_bureau_type") ?: ""
        }
        // When the argument is missing, nothing is bound and both lists and error messages keep
        // their layout defaults.
        arguments?.getParcelable<CreditBureauDetail>("public_records_info").let {
            if (it != null) {
                creditBureauDetail = it
                // An empty record list skips the view model entirely, and the else branch below
                // hides both lists, shows both messages and tracks the empty state once.
                if (it.publicRecords.isNotEmpty()) {
                    // The view model returns a pair, destructured here into the public records
                    // list and the other factors list.
                    val (publicRecordsList, otherFactorList) = viewModel.getPublicRecordsItemList(
                        creditBureauDetail
                    )

                    if (publicRecordsList.isNotEmpty()) {
                        // Passing this as the listener routes item taps in either list to
                        // publicRecordItemClick.
                        val publicRecordsOverviewItemListAdapter = PublicRecordsItemListAdapter(
                            publicRecordsList,
                            viewAdjustmentHandler,
                            this
                        )
                        binding.publicRecordsList.layoutManager = LinearLayoutManager(activity)
                        binding.publicRecordsList.setHasFixedSize(true)
                        binding.publicRecordsList.adapter = publicRecordsOverviewItemListAdapter
                        // A screen view is tracked only when public records are shown. For
                        // example, an Equifax detail with items publishes
                        // "credit_report_equifax_public_records_overview", while an unknown bureau
                        // publishes nothing.
                        when (creditBureauDetail.bureauName){
                            Bureau.TRANSUNION.value -> {
                                trackScreenView("credit_report_public_records", "credit_report_transunion_public_records_overview")
                            }

                            Bureau.EQUIFAX.value -> {
                                trackScreenView("credit_report_public_records", "credit_report_equifax_public_records_overview")
                            }

                            Bureau.EXPERIAN.value -> {
                                trackScreenView("credit_report_public_records", "credit_report_experian_public_records_overview")
                            }
                        }
                    }
                    else{
                        binding.publicRecordsList.visibility = View.GONE
                        binding.bankruptciesErrorMessage.visibility = View.VISIBLE
                        // Each empty list reports an empty-state event, but when both lists come
                        // back empty the event is published only once.
                        trackEmptyState()
                    }
                    // The other factors list is bound the same way but publishes no screen view of
                    // its own.
                    if (otherFactorList.isNotEmpty()) {
                        val publicRecordsOverviewItemListAdapter = PublicRecordsItemListAdapter(
                            otherFactorList,
                            viewAdjustmentHandler,
                            this
                        )
                        binding.publicRecordsOtherFactorsList.layoutManager = LinearLayoutManager(activity)
                        binding.publicRecordsOtherFactorsList.setHasFixedSize(true)
                        binding.publicRecordsOtherFactorsList.adapter = publicRecordsOverviewItemListAdapter
                    }
                    else{
                        if (publicRecordsList.isNotEmpty()) trackEmptyState()
                        binding.publicRecordsOtherFactorsList.visibility = View.GONE
                        binding.otherFactorsErrorMessage.visibility = View.VISIBLE
                    }
                }
                else {
                    trackEmptyState()
                    binding.publicRecordsList.visibility = View.GONE
                    binding.bankruptciesErrorMessage.visibility = View.VISIBLE
                    binding.publicRecordsOtherFactorsList.visibility = View.GONE
                    binding.otherFactorsErrorMessage.visibility = View.VISIBLE
                }
            }
        }
        // The analytics label uses bureauName from the arguments, not
        // creditBureauDetail.bureauName, so it can be empty even when records are shown.
        binding.learnMore.setOnClickListener{
            trackCardExpanded(bureauName, "public_records", "credit_report_public_records")
            var bundle = bundleOf()
            // The FAQ screen is told which summary section opened it through this key.
            bundle.putString("cm_report_summary_screen", "public_records")
            findNavController().navigate(R.id.reportSummaryFaqFragment, bundle)
        }
    }

    /**
     * Called by both adapters. It forwards the tapped item together with the bureau name from
     * creditBureauDetail to the detail screen.
     */
    override fun publicRecordItemClick(publicRecordOverviewItem: ReportSummaryPublicRecordsViewModel.PublicRecordsListItem) {
        findNavController().navigate(
            R.id.publicRecordsDetailFragment,
            bundleOf(
                "cm_public_records_detail" to publicRecordOverviewItem,
                "cm_report_bureau_name" to creditBureauDetail.bureauName
            )
        )
    }
}
