package com.zenrivio.pdc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.adapter.PdcMainPagerAdapter
import com.zenrivio.pdc.ui.adapter.PdcRiskSitesListAdapter
import com.zenrivio.pdc.ui.databinding.CustomPdcBrokerTabBinding
import com.zenrivio.pdc.ui.databinding.PdcDashboardListFragmentBinding
import com.zenrivio.pdc.ui.model.GetScanResultDetail
import com.zenrivio.pdc.ui.utils.PieChartUtils
import com.zenrivio.pdc.ui.utils.Utility
import com.zenrivio.pdc.ui.viewmodel.PDCDashboardListViewModel
import com.zenrivio.sdk.pdc.PDCScanService
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Results of the last data broker scan: the exposure chart and counts, and the broker sites in two
 * tabs (removal in progress, removed). A site opens its details screen.
 */
class PDCDashboardListFragment : PDCBaseFragment(), PdcRiskSitesListAdapter.OnBrokerSiteItemClickListener {

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mAppStateManager: AppStateManager

    lateinit var mBinding: PdcDashboardListFragmentBinding
    lateinit var mTabLayout: TabLayout
    var selectedTabIndex = 0

    private lateinit var mViewModel: PDCDashboardListViewModel
    private val mTabBindings = ArrayList<CustomPdcBrokerTabBinding>()

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> = listOf(R.id.pdcDashboardTitle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        mViewModel = ViewModelProvider(requireActivity(), mViewModelFactory)[PDCDashboardListViewModel::class.java]
        mViewModel.mOnClickListener = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = PdcDashboardListFragmentBinding.inflate(inflater, container, false)
        val toolbar: Toolbar = mBinding.toolbar.root
        mBinding.root.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.pdc_dashboard_list_toolbar_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        mBinding.root.findViewById<TextView>(R.id.subTitle).visibility = View.GONE
        mBinding.root.findViewById<ImageView>(R.id.img_setting_icon).run {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_more_vert)
            contentDescription = getString(R.string.pdc_option_controls_text)
            setOnClickListener { findNavController().navigate(NavigationUri.PDC_MORE_OPTIONS_BOTTOM_SHEET.getUri(false)) }
        }

        mTabLayout = mBinding.tabLayout
        mBinding.viewPager.adapter = PdcMainPagerAdapter(requireActivity(), this)
        mTabBindings.clear()
        listOf(R.string.pdc_dashboard_in_progress_tab, R.string.pdc_dashboard_removed_tab).forEach { title ->
            val tabBinding = CustomPdcBrokerTabBinding.inflate(inflater)
            tabBinding.tvTitle.text = getString(title)
            tabBinding.tvCount.text = "0"
            mTabBindings.add(tabBinding)
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(tabBinding.root))
        }
        mBinding.viewPager.registerOnPageChangeCallback(BindPDCDashboardPageChangeCallback(this))
        mTabLayout.addOnTabSelectedListener(BindPDCDashboardTabSelectedListener(this))
        mBinding.tvSeeAllRiskSites.setOnClickListener {
            findNavController().navigate(
                R.id.pdcShowAllBrokersListFragment,
                Bundle().apply { putInt("is_selected_removed_tab", selectedTabIndex) }
            )
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.pdcDashboardLoading.visibility = View.VISIBLE
        mViewModel.pdcGetScanResultLiveData.observe(viewLifecycleOwner) { showScanResult(it) }
        mViewModel.getScanResult()
    }

    private fun showScanResult(result: PDCDashboardListViewModel.GetScanResult) {
        mBinding.pdcDashboardLoading.visibility = View.GONE
        val scanResult = result.scanResult ?: return
        val items = result.listItems.orEmpty()
        val removed = items.count { it.listItem?.status == PDCScanService.PDCDetailStatus.REMOVED }
        mTabBindings[0].tvCount.text = (items.size - removed).toString()
        mTabBindings[1].tvCount.text = removed.toString()
        mBinding.pdcProgressBrokersCount.text = (items.size - removed).toString()
        mBinding.pdcRemovedBrokersCount.text = removed.toString()
        mBinding.pdcBrokersChart.tvDataBrokersCount.text = items.size.toString()
        PieChartUtils().bindDataBrokersSitesPieChart(mBinding.pdcBrokersChart.pieChartView, scanResult.scanAggregation)
        mBinding.tvPdcLastScanTime.text = Utility.scanDate(scanResult.lastScan, "MMM dd").orEmpty()
        mBinding.tvPdcNextScanTime.text = Utility.scanDate(scanResult.nextScan, "MMM dd").orEmpty()
    }

    fun onTabPositionChanged(position: Int) {
        selectedTabIndex = position
    }

    override fun onDestroy() {
        if (mViewModel.mOnClickListener === this) {
            mViewModel.mOnClickListener = null
        }
        super.onDestroy()
    }

    override fun onItemClick(item: GetScanResultDetail) {
        val bundle = Bundle().apply {
            putString("broker_id", item.detail.brokerId)
            putString("broker_site_status", item.listItem?.status?.status)
        }
        findNavController().navigate(R.id.pdcBrokerSiteDetailsFragment, bundle)
    }
}
