/*
 * Shows up to three brokers whose scan status is REMOVED, taken from a PDCDashboardListViewModel
 * shared with the host activity, and shows an empty-state container when there are none.
 * onCreateView injects dependencies, settles which click listener to use, and attaches an adapter
 * that starts with an empty list. onStart then subscribes handleScanResult to the ViewModel's scan
 * LiveData. Each result is filtered, capped and handed to the adapter, and the list and empty
 * container are switched accordingly.
 */
package com.zenrivio.pdc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.adapter.PdcRiskSitesListAdapter
import com.zenrivio.pdc.ui.databinding.FragmentRemovedBrokersListBinding
import com.zenrivio.pdc.ui.model.GetScanResultDetail
import com.zenrivio.pdc.ui.viewmodel.PDCDashboardListViewModel
import com.zenrivio.sdk.pdc.PDCScanService
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The listener is optional; when it is null, onCreateView reads it from the ViewModel instead.
 */
class RemovedBrokersListFragment(private var mOnClickListener: PdcRiskSitesListAdapter.OnBrokerSiteItemClickListener? = null) :
    PDCBaseFragment() {

    private lateinit var mBinding: FragmentRemovedBrokersListBinding
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mViewModel: PDCDashboardListViewModel

    private lateinit var mPdcRiskSitesListAdapter: PdcRiskSitesListAdapter
    private lateinit var mRemoveEmptyContainer: NestedScrollView

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Shows or hides the empty container and the list based on the content.
     * @param dataList List of items to show.
     */
    private fun updateEmptyState(dataList: List<GetScanResultDetail>?) {
        // Both a null list and an empty list show the empty container and hide the RecyclerView.
        if (dataList != null && dataList.isNotEmpty()) {
            mRemoveEmptyContainer.visibility = View.GONE
            mRecyclerView.visibility = View.VISIBLE
        } else {
            mRemoveEmptyContainer.visibility = View.VISIBLE
            mRecyclerView.visibility = View.GONE
        }
    }

    /**
     * Observes the ViewModel LiveData for removed brokers and updates the UI accordingly.
     */
    private fun showRemovedBrokersData() {
        val pdcGetScanResultLiveData = mViewModel.pdcGetScanResultLiveData
        // onStart can run many times, and each ::handleScanResult reference is a new observer.
        // Clearing first keeps a single callback per result, but it also removes any other
        // observer registered under this view lifecycle owner.
        pdcGetScanResultLiveData.removeObservers(viewLifecycleOwner)
        pdcGetScanResultLiveData.observe(viewLifecycleOwner, ::handleScanResult)
    }

    /**
     * Handles the result of the scan, filters removed brokers, and updates UI.
     * @param result GetScanResult object from ViewModel
     */
    private fun handleScanResult(result: PDCDashboardListViewModel.GetScanResult) {
        McLog.d("pdcui.dashboard", "Received scan result:${result.listItems}")
        // A null listItems stays null and falls through to the empty state.
        val dataList: List<GetScanResultDetail>? =
            result.listItems?.filter { it.listItem?.status == PDCScanService.PDCDetailStatus.REMOVED }

        if (dataList != null && dataList.isNotEmpty()) {
            // For example, five removed brokers give the adapter the first three. updateEmptyState
            // still gets the full filtered list, since it only checks for emptiness.
            val subList = dataList.take(LIST_SIZE)
            mPdcRiskSitesListAdapter.updateData(subList)
            updateEmptyState(dataList)
        } else {
            updateEmptyState(dataList)
        }
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustMarginAndPadding(mRecyclerView,R.dimen.dimen_10dp)
    }

    /**
     * Inflates the layout, sets up ViewModel, and initializes RecyclerView.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Injection must run first because mViewModelFactory is read on the next statement.
        AndroidSupportInjection.inject(this)

        // Scoping to the activity means every fragment in the same activity gets the same
        // ViewModel instance.
        mViewModel = ViewModelProvider(
            requireActivity(), mViewModelFactory
        )[PDCDashboardListViewModel::class.java]
        // A listener passed to the constructor is stored in the ViewModel; otherwise a listener
        // stored there earlier is reused.
        if (mOnClickListener != null) {
            mViewModel.mOnClickListener = mOnClickListener
        } else {
            mOnClickListener = mViewModel.mOnClickListener
        }

        val clickListener = mOnClickListener?.let { listener ->
            listener
        } ?: kotlin.run {
            object : PdcRiskSitesListAdapter.OnBrokerSiteItemClickListener {
                override fun onItemClick(item: GetScanResultDetail) {
                    McLog.i(TAG, "OnBrokerSiteItemClickListener should not be called here")
                }
            }
        }

        mBinding = FragmentRemovedBrokersListBinding.inflate(inflater)

        mRemoveEmptyContainer = mBinding.removeEmptyContainer
        mRecyclerView = mBinding.removedBrokersList
        mRecyclerView.isNestedScrollingEnabled = true

        val dataList: MutableList<GetScanResultDetail> = mutableListOf()
        val viewAdjustmentHandler = viewAdjustmentHandler
        // The adapter starts with an empty list and is filled later by handleScanResult.
        mPdcRiskSitesListAdapter = PdcRiskSitesListAdapter(
            requireContext(),
            dataList,
            clickListener,
            true,
            viewAdjustmentHandler
        )

        mRecyclerView.adapter = mPdcRiskSitesListAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        mRecyclerView.setHasFixedSize(true)

        return mBinding.root
    }

    /**
     * Starts observing removed brokers when the fragment starts.
     */
    override fun onStart() {
        super.onStart()
        showRemovedBrokersData()
    }

    companion object {
        const val TAG: String = "RemovedBrokersListFragment"
        /**
         * This is the maximum number of removed brokers passed to the adapter.
         */
        const val LIST_SIZE = 3
    }
}
