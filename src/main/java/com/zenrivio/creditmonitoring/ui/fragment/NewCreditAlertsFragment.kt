/*
 * Shows credit alerts in a RecyclerView, starting from the list passed at construction, then
 * replacing it with each non-empty list that the activity-scoped view model's selected group
 * emits. Dagger injection in onCreate must come first, because onCreateView needs the injected
 * factory to get the view model. Observation starts at each resume, and taps on rows go to the
 * listener given to the constructor.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.CommonPhoneUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.data.Alerts
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.adapter.AlertsAdapter
import com.zenrivio.creditmonitoring.ui.listeners.OnCreditAlertListItemClickListener
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditAlertDetailViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * When the system recreates the fragment it uses the no-arg constructor, so the list starts empty
 * and taps do nothing until the view model emits.
 */
class NewCreditAlertsFragment(
        onClickListener: OnCreditAlertListItemClickListener,
        alertList: ArrayList<Alerts>
) : BaseFragment() {
    private var itemClickListener: OnCreditAlertListItemClickListener = onClickListener
    /**
     * This same list instance is handed to the adapter and is cleared when a new group arrives.
     */
    private var alertList: ArrayList<Alerts> = alertList

    // No-arg constructor used when the fragment is recreated; clicks are ignored
    constructor() : this(object : OnCreditAlertListItemClickListener {
        override fun onItemClick(item: Alerts) {
        }
    }, ArrayList())

    private lateinit var viewModel: CreditAlertDetailViewModel

    private lateinit var recyclerView: RecyclerView
    private lateinit var alertsAdapter: AlertsAdapter

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoping to the activity returns the same view model to any other component that asks for
        // it from this activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(CreditAlertDetailViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_new_credit_alerts, container, false)
        recyclerView = root.findViewById(R.id.recyclerView)
        recyclerView.setNestedScrollingEnabled(true)
        alertsAdapter = AlertsAdapter(requireContext(), alertList, itemClickListener, viewAdjustmentHandler)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(alertsAdapter)
        alertsAdapter.setData(alertList)
        return root
    }

    override fun onResume() {
        super.onResume()
        observeSelectedGroup()
    }

    private fun observeSelectedGroup() {
        // Registered on every resume against the view lifecycle; the previous resume's observer is
        // removed first, as each resume's lambda is a new instance that FunctionObserver.equals
        // does not match.
        viewModel.getSelectedGroup().removeObservers(viewLifecycleOwner)
        viewModel.getSelectedGroup().observe(viewLifecycleOwner, FunctionObserver { list ->
            if (list.isNotEmpty()) {
                McLog.d(TAG, list.size.toString())
                // Clears the constructor list before the adapter gets the new data.
                alertList.clear()
                alertsAdapter.setData(list)
            }
        })
    }

    companion object {
        /**
         * Used as the log tag.
         */
        val TAG = NewCreditAlertsFragment::class.java.toString()
    }
}
