/*
 * Shows the breaches the user has already acted on. onCreateView injects dependencies, takes the
 * activity-scoped BreachDetailViewModel and connects the RecyclerView to a BreachAdapter built
 * over breachList. onResume then observes the history breach data, keeps only breaches marked
 * ACTED, narrows them by the selected asset type, and passes the result to updateBreachList, which
 * switches between the list and an empty-state container. breachList is shared state: the adapter
 * gets that same list, and each emission clears and refills it in place.
 */
package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.identity.R
import com.android.mcafee.identity.databinding.FragmentAddressedBreachesBinding
import com.android.mcafee.identity.ui.adapter.BreachAdapter
import com.android.mcafee.identity.ui.listeners.OnBreachListItemClickListener
import com.android.mcafee.identity.ui.viewmodel.BreachDetailViewModel
import com.android.mcafee.ui.BaseFragment
import com.zenrivio.dws.einstein.data.BreachStatus
import com.zenrivio.dws.einstein.data.breachhistory.BreachInfo
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * With no listener passed in, item clicks fall to this listener, which does nothing.
 */
class AddressedBreachesFragment(private val onClickListener: OnBreachListItemClickListener = object :
    OnBreachListItemClickListener {
    override fun onItemClick(item: BreachInfo?) {
    }
}) : BaseFragment() {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var mBinding: FragmentAddressedBreachesBinding
    private lateinit var viewModel: BreachDetailViewModel
    private lateinit var recyclerView: RecyclerView
    // The adapter is built over this same instance, so it is cleared and refilled in place and
    // never reassigned.
    private var breachList = ArrayList<BreachInfo>()
    private lateinit var breachListAdapter: BreachAdapter

    // The argument only decides which view is visible; the adapter is always given breachList.
    private fun updateBreachList(list: List<BreachInfo>) {
        if (list.isEmpty()) {
            mBinding.scrollContainer.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            breachList.clear()
        } else {
            breachListAdapter.setData(breachList)
            mBinding.scrollContainer.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    private fun observeHistoryBreaches() {
        // Created once per observe call and captured by the observer, so every emission clears it
        // before refilling it.
        val customBreachList = arrayListOf<BreachInfo>()
        viewModel.getHistoryBreachData().observe(viewLifecycleOwner, { totalBreachesListReturned ->
            val assetType =
                viewModel.getSelectedAsset().value?.assetType
                    ?: ""
            viewModel.sendBreachListEvent()
            breachList.clear()
            customBreachList.clear()
            for (curBreach: BreachInfo in totalBreachesListReturned) {
                // remediationStatus is an Int, so it is compared with the enum's ordinal.
                if (curBreach.remediationStatus == BreachStatus.ACTED.ordinal) {
                    customBreachList.add(curBreach)
                }
            }
            if (customBreachList.isNotEmpty()) {
                if (assetType.isBlank()) {
                    breachList.addAll(customBreachList)
                } else {
                    val assetTypeList = arrayListOf<BreachInfo>()
                    for (breach in customBreachList) {
                        // For example, with assetType "email", only email breaches are kept, while
                        // "all_breaches" keeps every acted breach.
                        if (breach.assetType == assetType || assetType == "all_breaches") {
                            assetTypeList.add(breach)
                        }
                    }
                    breachList.addAll(assetTypeList)
                }
                // If the asset filter removed everything, breachList is empty here and the empty
                // state is shown.
                updateBreachList(breachList)
            } else {
                //Display empty screen
                updateBreachList(customBreachList)
            }
        })
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustMarginAndPadding(recyclerView, R.dimen.dimen_10dp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AndroidSupportInjection.inject(this)
        // Scoping to the activity shares the selected asset and breach data with other screens in
        // the same activity.
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[BreachDetailViewModel::class.java]

        mBinding = FragmentAddressedBreachesBinding.inflate(inflater)

        recyclerView = mBinding.recyclerView
        recyclerView.isNestedScrollingEnabled = true
        breachListAdapter = BreachAdapter(
            viewModel.getConfigProvider(),
            breachList,
            onClickListener,
            viewAdjustmentHandler = viewAdjustmentHandler,
            accessTokenProvider = viewModel.getAccessTokenProvider()
        )
        val linearLayoutManagerWrapper = LinearLayoutManager(context)
        recyclerView.layoutManager = linearLayoutManagerWrapper
        recyclerView.adapter = breachListAdapter
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Observation starts on each resume, so the list is rebuilt from the latest history data.
        observeHistoryBreaches()
    }
}
