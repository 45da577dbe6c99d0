/*
 * Lists active breaches for the asset selected in the activity-scoped breach-detail view model.
 * onCreateView injects, takes the view model and binds a BreachAdapter directly to this fragment's
 * breaches list. onResume starts observing active breach data and onStop removes the observers, so
 * updates arrive only while the fragment is visible. Each update clears and refills breaches,
 * filtered by the selected asset type, publishes a screen analytics event, and lets
 * updateBreachList switch between the empty-state container and the list. Item clicks go to the
 * listener passed to the constructor; the no-argument constructor supplies one that ignores them.
 */
package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.databinding.FragmentNewBreachesBinding
import com.android.mcafee.identity.ui.adapter.BreachAdapter
import com.android.mcafee.identity.ui.listeners.OnBreachListItemClickListener
import com.android.mcafee.identity.ui.viewmodel.BreachDetailViewModel
import com.android.mcafee.ui.BaseFragment
import com.zenrivio.dws.einstein.data.breachhistory.BreachInfo
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Fragment responsible for New breaches
 */
class NewBreachesFragment(private val onClickListener: OnBreachListItemClickListener) : BaseFragment() {

    /**
     * The adapter holds this same list object, so it is refilled in place and then pushed to the
     * adapter.
     */
    private val breaches = ArrayList<BreachInfo>()

    /**
     * The framework recreates fragments through a no-argument constructor, and in that case item
     * clicks do nothing.
     */
    constructor() : this(
        object :
            OnBreachListItemClickListener {
            override fun onItemClick(item: BreachInfo?) {
                // no-op
            }
        })

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: BreachDetailViewModel
    private lateinit var breachListAdapter: BreachAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var binding: FragmentNewBreachesBinding

    private fun observeActiveBreaches() {
        // Each onResume adds a new observer, but onStop removes them, so at most one is active at
        // a time.
        viewModel.getActiveBreachData().observe(viewLifecycleOwner, { breachesListReturned ->
            val assetType: String = viewModel.getSelectedAsset().value?.assetType ?: ""
            // Clearing first keeps repeated emissions from piling up duplicate entries.
            breaches.clear()

            when (breachesListReturned.isNotEmpty()) {
                true -> {
                    IdentityScreenAnalytics(
                        screenName = "breach_list",
                        screenType = "list",
                        screenDetails = "urgent_breaches_found"
                    ).publish()
                    viewModel.sendBreachLookupEvent(breachesListReturned)
                    when (assetType.isBlank()) {
                        true -> breaches.addAll(breachesListReturned)
                        else -> {
                            // Example: with "email" selected, only items whose assetType is
                            // "email" remain; the "all_breaches" selection keeps everything.
                            val breachData = breachesListReturned.filter {
                                it.assetType == assetType || assetType == "all_breaches"
                            }
                            breaches.addAll(breachData)
                        }
                    }
                    // If the filter leaves nothing, this shows the empty state even though
                    // breaches were found.
                    updateBreachList(breaches)
                }
                else -> {
                    // The returned list is empty here, and breaches was already cleared above, so
                    // the empty state is shown.
                    updateBreachList(breachesListReturned)
                    IdentityScreenAnalytics(
                        screenName = "breach_list",
                        screenType = "list",
                        screenDetails = "no_breaches_found"
                    ).publish()
                }
            }

        })
    }

    private fun updateBreachList(breachList: List<BreachInfo>) {
        when (breachList.isEmpty()) {
            true -> {
                binding.scrollContainer.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
                breaches.clear()
            }
            else -> {
                // The adapter gets the breaches field rather than the argument; every caller
                // passes either breaches or an empty list, so the two match.
                breachListAdapter.setData(breaches)
                binding.scrollContainer.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[BreachDetailViewModel::class.java]
        binding = FragmentNewBreachesBinding.inflate(inflater)
        recyclerView = binding.recyclerView
        recyclerView.isNestedScrollingEnabled = true
        // This reports the list size at view creation, which is 0 unless the fragment kept
        // breaches from an earlier view.
        viewModel.setTotalActiveAndAddressedBreachCount(breaches.size)
        breachListAdapter = BreachAdapter(
            configProvider = viewModel.getConfigProvider(),
            breaches,
            onClickListener,
            viewAdjustmentHandler = viewAdjustmentHandler,
            accessTokenProvider = viewModel.getAccessTokenProvider()
        )
        // Items are laid out vertically, with nested scrolling enabled above so the list can
        // scroll inside a scrolling parent.
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = breachListAdapter
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Observing begins only once the view and adapter exist, since the callback uses both.
        observeActiveBreaches()
    }

    override fun onStop() {
        super.onStop()
        // Removing here stops updates while the fragment is not visible, and the observer is added
        // again on the next resume.
        viewModel.getActiveBreachData().removeObservers(viewLifecycleOwner)
    }
}
