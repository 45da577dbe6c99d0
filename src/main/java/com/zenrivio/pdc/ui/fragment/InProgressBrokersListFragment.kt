/*
 * Shows the in-progress broker sites held in a view model scoped to the activity. onCreateView
 * injects dependencies, gets the PDCDashboardListViewModel, settles the item click listener and
 * wires the RecyclerView to its adapter. onStart then subscribes to the scan result LiveData. Each
 * result drops REMOVED entries and shows up to three of the rest. When none remain, the fragment
 * switches to the empty container and sizes a spacer view from the REMOVED count.
 */
package com.zenrivio.pdc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.adapter.PdcRiskSitesListAdapter
import com.zenrivio.pdc.ui.databinding.FragmentInprogressBrokersListBinding
import com.zenrivio.pdc.ui.model.GetScanResultDetail
import com.zenrivio.pdc.ui.viewmodel.PDCDashboardListViewModel
import com.zenrivio.sdk.pdc.PDCScanService
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * clickListener is optional; when it is null, the listener last stored in the view model is used,
 * so an instance built without one still gets the listener set by an earlier instance.
 */
class InProgressBrokersListFragment(private var clickListener: PdcRiskSitesListAdapter.OnBrokerSiteItemClickListener? = null) : PDCBaseFragment() {
    private lateinit var mRecyclerView : RecyclerView
    private lateinit var mSpaceExtender: View
    private lateinit var mInProgressEmptyContainer: NestedScrollView
    private lateinit var mInProgressBrokersList: RecyclerView
    private lateinit var mPdcRiskSitesListAdapter: PdcRiskSitesListAdapter
    private lateinit var mBinding: FragmentInprogressBrokersListBinding
    private lateinit var mViewModel : PDCDashboardListViewModel

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Estimates the height of size rows by creating one row view through the adapter (view type
     * 0), measuring it unconstrained and taking away the separator dimension; for example, a 120
     * px row with a 20 px separator and size 4 gives 400 px.
     */
    private fun measureItemHeight(list: RecyclerView, size: Int): Int {
        val viewHolder = mPdcRiskSitesListAdapter.onCreateViewHolder(list, 0)
        val view = viewHolder.itemView
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        var h = view.measuredHeight
        h -= resources.getDimension(R.dimen.id_broker_empty_separator_height).toInt() // sub the space between items
        return h * size
    }

    /**
     * Null counts as empty, so the empty container shows and the list hides; one or more items
     * does the reverse.
     */
    private fun updateVisibility(list: List<GetScanResultDetail>?) {
        val isEmpty = list.isNullOrEmpty()

        if (isEmpty) {
            mInProgressEmptyContainer.visibility = View.VISIBLE
            mInProgressBrokersList.visibility = View.GONE
        } else {
            mInProgressEmptyContainer.visibility = View.GONE
            mInProgressBrokersList.visibility = View.VISIBLE
        }
    }

    private fun showInProgressBrokersData() {
        // This runs from onStart with viewLifecycleOwner; the previous observer is removed first,
        // and LiveData replays the latest value to the new one at once.
        mViewModel.pdcGetScanResultLiveData.removeObservers(viewLifecycleOwner)
        mViewModel.pdcGetScanResultLiveData.observe(viewLifecycleOwner
        ) { sitesList ->
            // Update the UI
            McLog.d("pdcui.dashboard", "Received scan result:"+sitesList.listItems)

            // Only non-REMOVED entries are listed; a null listItems leaves this null and takes the
            // empty path.
            val listItems = sitesList.listItems?.filter {
                it.listItem?.status != PDCScanService.PDCDetailStatus.REMOVED }
            // Counts the REMOVED entries, or 0 when listItems is null.
            var highlyExposedCount: Int = sitesList.listItems?.count { it.listItem?.status == PDCScanService.PDCDetailStatus.REMOVED } ?: 0
            if (listItems.isNullOrEmpty()) {
                val params = mSpaceExtender.layoutParams as LinearLayout.LayoutParams
                // Inside this branch listItems is null or empty, so the condition only holds for
                // an empty, non-null list with at least one REMOVED entry; a null list zeroes the
                // spacer.
                if (listItems != null && listItems.size < 4 && (highlyExposedCount != 0 && highlyExposedCount > listItems.size)) {
                    // size the spacer to the expected item count (at most 4)
                    // so that the screen won't scroll while loading more brokers
                    val visibleEmptyItems = if (listItems.size < highlyExposedCount) highlyExposedCount else listItems.size
                    // For example, 6 REMOVED entries give 6 here, capped to 4, which gives 4
                    // estimated rows.
                    val itemsCount = if (visibleEmptyItems > 4) 4 else visibleEmptyItems
                    val itemSize = measureItemHeight(mRecyclerView, itemsCount)
                    // The empty view's layout height is taken off, so the spacer and the empty
                    // view together match the estimated rows.
                    val height = itemSize - mBinding.llEmptyView.layoutParams.height
                    params.height = height
                    mSpaceExtender.layoutParams = params
                } else {
                    // Resets any spacer height left from an earlier result.
                    params.height = 0
                    mSpaceExtender.layoutParams = params
                }
                // Visibility is updated on both the empty and the non-empty path.
                updateVisibility(listItems)
            } else {
                // Only the first three remaining entries reach the adapter.
                mPdcRiskSitesListAdapter.updateData(listItems.take(3))
                updateVisibility(listItems)
            }
        }
    }

    companion object {
        const val TAG = "InProgressBrokersListFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AndroidSupportInjection.inject(this)
        // Scoped to the activity, so any fragment of that activity asking for this view model gets
        // the same instance, and the instance outlives recreation of this fragment.
        mViewModel = ViewModelProvider(requireActivity(), mViewModelFactory).get(PDCDashboardListViewModel::class.java)

        // A passed listener is stored in the view model; otherwise the stored one is taken back.
        if (clickListener != null){
            mViewModel.mOnClickListener = clickListener!!
        }else{
            clickListener = mViewModel.mOnClickListener
        }
        // If neither exists, a listener that only logs is used, so the adapter always receives
        // one.
        val onClickListener = clickListener ?: object : PdcRiskSitesListAdapter.OnBrokerSiteItemClickListener {
            override fun onItemClick(item: GetScanResultDetail) {
                McLog.i("InProgressBrokersListFragment", "OnBrokerSiteItemClickListener should not be called here")
            }
        }
        mBinding = FragmentInprogressBrokersListBinding.inflate(inflater)
        mRecyclerView = mBinding.inProgressBrokersList
        mSpaceExtender = mBinding.spaceExtender
        mInProgressEmptyContainer = mBinding.inProgressEmptyContainer
        mInProgressBrokersList = mBinding.inProgressBrokersList
        mRecyclerView.isNestedScrollingEnabled = true
        mPdcRiskSitesListAdapter = PdcRiskSitesListAdapter(requireContext(), arrayListOf(), onClickListener, true, viewAdjustmentHandler)
        mRecyclerView.adapter = mPdcRiskSitesListAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        mRecyclerView.setHasFixedSize(true)
        return mBinding.root
    }

    /**
     * Subscribing here means each return to the started state re-attaches the observer, which then
     * receives the latest scan result.
     */
    override fun onStart() {
        super.onStart()
        showInProgressBrokersData()
    }

}
