/*
 * Shows the data broker sites found by a personal data cleanup scan and opens a broker's detail
 * screen when a row is tapped. The list comes from a view model shared with the host activity.
 * onCreate injects the factory and gets that view model. onCreateView inflates the layout, wires
 * the toolbar and info icon, and reads whether auto remediation is on. onViewCreated then uses
 * that flag and the tab argument to choose the texts, filter the list, publish analytics and
 * attach the adapter, so the flag and the view fields must be set before it runs.
 */
package com.zenrivio.pdc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.adapter.PdcRiskSitesListAdapter
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupActionAnalytics
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupScreenAnalytics
import com.zenrivio.pdc.ui.databinding.PdcShowAllBrokersListFragmentBinding
import com.zenrivio.pdc.ui.model.GetScanResultDetail
import com.zenrivio.pdc.ui.viewmodel.PDCDashboardListViewModel
import com.zenrivio.sdk.pdc.PDCScanService
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Container fragment for PDC Show all broker site detected.
 */
class PDCShowAllBrokersListFragment : PDCBaseFragment(),
    PdcRiskSitesListAdapter.OnBrokerSiteItemClickListener {

    companion object {
        const val TAG = "pdcui.PDCShowAllBrokersListFragment"
    }

    private lateinit var titleView: TextView
    private lateinit var brokersRecyclerView: RecyclerView
    private lateinit var riskSitesAdapter: PdcRiskSitesListAdapter
    private lateinit var runAnotherScanButton: MaterialButton
    private lateinit var binding: PdcShowAllBrokersListFragmentBinding
    /**
     * Set from the "is_selected_removed_tab" argument: 0 shows sites still pending removal and 1
     * shows removed sites. Under remediation, any other value leaves the list empty.
     */
    private var selectedTab = 0
    /**
     * Set in onCreateView, then read by onViewCreated and publishBrokerListAnalytics.
     */
    private var remediationOn = false  // Auto PDC remediation is on/off

    private lateinit var viewModel: PDCDashboardListViewModel

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Reads the lateinit view fields, so it only works after onCreateView has assigned them.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustMarginAndPadding(titleView, R.dimen.dimen_10dp)
        adjustMarginAndPadding(brokersRecyclerView, R.dimen.dimen_5dp)
        adjustMarginAndPadding(runAnotherScanButton, padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build())
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.pdcAllBrokersTitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the ViewModelProvider call, because mViewModelFactory is lateinit and is
        // only set by injection.
        AndroidSupportInjection.inject(this)
        // Scoped to requireActivity(), so the scan results listed here come from the activity-wide
        // instance rather than one owned by this fragment.
        viewModel =
            ViewModelProvider(requireActivity(), mViewModelFactory).get(PDCDashboardListViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PdcShowAllBrokersListFragmentBinding.inflate(inflater)

        titleView = binding.pdcAllBrokersTitle
        brokersRecyclerView = binding.rvpdcShowAllBrokersList
        runAnotherScanButton = binding.btnRunAnotherScan

        val toolbar: Toolbar = binding.toolbar.root
        binding.root.findViewById<TextView>(R.id.toolbarTitle).text =
            getString(R.string.personal_data_cleanup)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        toolbar.setNavigationOnClickListener { v -> onNavigateBack(v) }

        binding.root.findViewById<TextView>(R.id.subTitle).visibility = View.GONE
        // Reuses the header's setting icon as an info button that opens the FAQ screen.
        binding.root.findViewById<ImageView>(R.id.img_setting_icon).run {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_info_pdc)
            contentDescription = getString(R.string.pdc_faq_questions_text)
            setOnClickListener { v -> onFaqClicked(v) }
        }

        // Read once for each view creation; the branch choice in onViewCreated and the mode label
        // in analytics both depend on it.
        remediationOn = viewModel.pdcRemediationOn()
        return binding.root
    }

    override fun onItemClick(item: GetScanResultDetail) {
        val bundle = Bundle().apply {
            // The detail destination receives "broker_id" and "broker_site_status". The status is
            // null when the item has no listItem or no status.
            putString("broker_id", item.detail.brokerId)
            putString("broker_site_status", item.listItem?.status?.status)
        }

        NavigationHelper.navigate(
            findNavController(), R.id.action_pdcShowAllBrokersListFragment_to_pdcBrokerSiteDetailsFragment, R.id.pdcBrokerSiteDetailsFragment, bundle
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scanResultDetail = viewModel.getScanResultList()
        // Checking containsKey keeps the default tab 0 when the argument is absent.
        // requireArguments is only reached once arguments is known to be non-null.
        if(arguments != null && requireArguments().containsKey("is_selected_removed_tab")){
            selectedTab = requireArguments().getInt("is_selected_removed_tab", 0)
        }

        // "na" marks values that don't apply. In manual mode pageName stays "na" and the removed
        // count is set to "na".
        var brokerProfileActiveCount = "na"
        var brokerProfileRemovedCount = "na"
        var pageName = "na"
        if (remediationOn) {
            runAnotherScanButton.visibility = View.GONE
            // Starts as an empty list, so a tab value other than 0 or 1 shows no rows.
            var arrList : ArrayList<GetScanResultDetail>? = arrayListOf()
            titleView.text = getString(R.string.pdc_auto_remedition_broker_sites_desc)
            binding.pdcAllBrokersDesc.text =
                getString(R.string.pdc_found_broker_sites_auto_desc)
            when (selectedTab) {
                0 -> {
                    PersonalDataCleanupScreenAnalytics(
                        screenName = "data_broker_list_removal_in_progress",
                        screenType = "list",
                        screenDetails = "personal_data_cleanup_in_progress_profile_list",
                        feature = "personal_data_cleanup"
                    ).publish()
                    // Sites whose removal is still pending
                    arrList = scanResultDetail?.let {
                        // Every item that is not REMOVED counts as pending, including items whose
                        // listItem or status is null. For example, statuses [REMOVED, missing
                        // listItem, other] give 2 pending rows.
                        val filtered = arrayListOf<GetScanResultDetail>()
                        for (item in it) {
                            if (item.listItem?.status != PDCScanService.PDCDetailStatus.REMOVED) {
                                filtered.add(item)
                            }
                        }
                        filtered
                    }
                    // The count is the filtered size as text, so 3 pending sites give "3". On this
                    // tab the removed count is fixed at "0".
                    brokerProfileActiveCount = arrList?.size.toString()
                    pageName = "in_progress"
                    brokerProfileRemovedCount = "0"
                }
                1 -> {
                    PersonalDataCleanupScreenAnalytics(
                        screenName = "data_broker_list_removed",
                        screenType = "list",
                        screenDetails = "personal_data_cleanup_profile_list_removed",
                        feature = "personal_data_cleanup"
                    ).publish()
                    // Sites already removed
                    arrList = scanResultDetail?.let {
                        val filtered = arrayListOf<GetScanResultDetail>()
                        for (item in it) {
                            // Only items with a non-null listItem whose status is REMOVED are
                            // kept. Tabs 0 and 1 therefore split the scan results with no overlap.
                            if (item.listItem?.status == PDCScanService.PDCDetailStatus.REMOVED) {
                                filtered.add(item)
                            }
                        }
                        filtered
                    }
                    // Mirrors tab 0: the removed count is the filtered size and the active count
                    // is fixed at "0".
                    brokerProfileRemovedCount = arrList?.size.toString()
                    pageName = "removed"
                    brokerProfileActiveCount = "0"
                }
                else -> {
                    brokerProfileActiveCount = "0"
                    brokerProfileRemovedCount = "0"
                }
            }
            // The fourth argument is true here and false in manual mode. In both modes this
            // fragment is the click listener, so taps reach onItemClick.
            riskSitesAdapter = PdcRiskSitesListAdapter(
                requireContext(),
                arrList!!,
                this,
                true,
                viewAdjustmentHandler
            )
        } else {
            PersonalDataCleanupScreenAnalytics(
                screenName = "data_broker_profile_list",
                screenType = "list",
                screenDetails = "personal_data_cleanup_data_broker_list",
                feature = "personal_data_cleanup"
            ).publish()
            runAnotherScanButton.visibility = View.VISIBLE
            titleView.text = getString(R.string.pdc_found_broker_sites_title)
            binding.pdcAllBrokersDesc.text = getString(R.string.pdc_found_broker_sites_desc)
            // Manual mode passes every scanned site without filtering, and scanResultDetail must
            // be non-null at this point.
            riskSitesAdapter = PdcRiskSitesListAdapter(
                requireContext(),
                scanResultDetail!!,
                this,
                false,
                viewAdjustmentHandler
            )
            // The earlier !! smart-casts scanResultDetail to non-null, which lets .size be read
            // directly.
            brokerProfileActiveCount = scanResultDetail.size.toString()
            brokerProfileRemovedCount = "na"
        }

        // Sent once per view creation, after the branch has fixed the counts and page name. The
        // screen analytics were already published inside each branch.
        publishBrokerListAnalytics(
            pageName,
            brokerProfileActiveCount,
            brokerProfileRemovedCount
        )
        brokersRecyclerView.adapter = riskSitesAdapter
        brokersRecyclerView.run {
            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)
        }
        // The button is hidden under remediation, so this listener only has an effect in manual
        // mode.
        runAnotherScanButton.setOnClickListener { v ->
            onRunAnotherScanClicked(
                v
            )
        }
    }

    private fun onNavigateBack(v: View) {
        // Returns to the previous screen through the navigation back stack.
        findNavController().popBackStack()
    }

    private fun onFaqClicked(v: View) {
        // Opens the FAQ screen by deep link URI instead of by an action id.
        findNavController().navigate(NavigationUri.PDC_FREQUENTLY_QUESTIONS_FRAGMENT.getUri())
    }

    private fun onRunAnotherScanClicked(v: View) {
        // Unlike the FAQ link, this uses both an action id and a destination id.
        NavigationHelper.navigate(
            findNavController(), R.id.action_pdcShowAllBrokersListFragment_to_pdcScanningFragment, R.id.pdcScanningFragment
        )
    }

    private fun publishBrokerListAnalytics(
        pageName: String,
        brokerProfileActiveCount: String,
        brokerProfileRemovedCount: String
    ) {
        // hitLabel3 records the mode from remediationOn, hitLabel4 the page name, hitLabel5 the
        // removed count and hitLabel6 the active count. For example, tab 1 with 2 removed sites
        // sends "auto", "removed", "2" and "0".
        PersonalDataCleanupActionAnalytics(
            hitLabel4 = pageName,
            hitEventId = "pps_pdc_broker_results",
            hitAction = "pps_pdc_broker_results",
            hitScreenName = "data_broker_profile_list",
            hitLabel3 = if (remediationOn) "auto" else "manual",
            hitLabel5 = brokerProfileRemovedCount,
            hitLabel6 = brokerProfileActiveCount
        ).publish()
    }
}
