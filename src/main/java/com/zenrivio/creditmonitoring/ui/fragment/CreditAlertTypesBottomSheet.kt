/*
 * Lists credit alert groups in a bottom sheet and passes the one the user picks back through a
 * ViewModel. The ViewModel is shared at activity scope. It provides the grouped list shown in the
 * RecyclerView and receives the chosen group and title before the sheet dismisses itself. The
 * order of calls matters: inject and get the ViewModel in onCreate, inflate and grab the
 * RecyclerView in onCreateView, then build the adapter in onViewCreated. Analytics events are
 * published when the sheet is shown and again when a group is picked.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.creditmonitoring.analytics.NonCreditLoanMonitoringScreenAnalytics
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.data.Alerts
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.adapter.BottomSheetAdapter
import com.zenrivio.creditmonitoring.ui.databinding.BottomsheetAlertTypesBinding
import com.zenrivio.creditmonitoring.ui.listeners.OnCreditAlertGroupItemClickListener
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditAlertDetailViewModel
import com.zenrivio.creditmonitoring.util.AlertUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CreditAlertTypesBottomSheet: BaseBottomSheetDialogFragment(), OnCreditAlertGroupItemClickListener {

    companion object {
        /**
         * Holds the Class.toString() form, so it reads "class " followed by the fully qualified
         * name.
         */
        private val TAG = CreditAlertTypesBottomSheet::class.java.toString()
        fun getTAG(): String {
            return TAG
        }
    }

    private lateinit var mBinding: BottomsheetAlertTypesBinding
    private lateinit var recyclerView: RecyclerView
    private lateinit var bottomSheetAdapter: BottomSheetAdapter
    private lateinit var viewModel: CreditAlertDetailViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mFeatureManager: FeatureManager

    /**
     * Needs both viewModel from onCreate and recyclerView from onCreateView, so it may only run
     * from onViewCreated or later. This fragment is passed to the adapter as its click listener.
     */
    private fun setupRecyclerView() {
        val list = viewModel.groupAlertList()

        bottomSheetAdapter = BottomSheetAdapter(requireContext(), list, this, viewAdjustmentHandler)
        val mLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = mLayoutManager
        recyclerView.adapter = bottomSheetAdapter
        bottomSheetAdapter.setData(list)
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        val topMargin = resources.getDimension(R.dimen.dimen_10dp).toInt()

        adjustMarginAndPadding(
            view = mBinding.cmAlertBmTitle,
            margin = ViewAdjustmentUtils.Margin.Builder()
                .setTop(topMargin)
                .build()
        )
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.cm_alert_bm_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel comes from requireActivity(), so the selection written in onItemClick
        // reaches the other fragments of the same activity after this sheet is dismissed.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).
                get(CreditAlertDetailViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        mBinding = BottomsheetAlertTypesBinding.inflate(inflater)
        recyclerView = mBinding.listCreditAlertType
        // Lets the list hand nested scroll events to the bottom sheet that contains it.
        recyclerView.setNestedScrollingEnabled(true);
        return mBinding.root
    }

    override fun onItemClick(titleFilter: String, data: List<Alerts>) {

        // Alert menu chosen analytics
        val is3BEnabled = AlertUtil.is3BEnabled(mFeatureManager)
        // A tag of "na" skips the analytics event, but the selection below still happens. For a
        // tag "x" with 3B enabled, the details string becomes
        // "all_credit_alerts_3b_x_credit_alerts".
        val tag = AlertUtil.getAnalyticsAlertName(titleFilter)
        if (tag != "na") {
            if (is3BEnabled) {
                ScreenAnalytics(screenName = "all_credit_alerts_3b",
                    screenType = "list",
                    screenDetails = "all_credit_alerts_3b_"+tag+"_credit_alerts",
                    screenFlow = "credit_monitoring",
                    creditBureauTabType = "3b").publish()
            }
            else {
                ScreenAnalytics(screenName = "all_credit_alerts_1b",
                    screenType = "list",
                    screenDetails = "all_credit_alerts_1b_"+tag+"_credit_alerts",
                    screenFlow = "credit_monitoring",
                    creditBureauTabType = "1b").publish()
            }
        }

        // The group and title are stored before dismissing, so observers in the shared ViewModel
        // get the new selection even though the sheet is closing.
        viewModel.setSelectedGroup(data)
        viewModel.setSelectedTitle(titleFilter)
        dismissAllowingStateLoss()
    }

    /**
     * Publishes the menu-shown event, choosing the 3B or 1B names from the same AlertUtil flag
     * that onItemClick uses.
     */
    private fun publishMenuAnalytics() {
        if (AlertUtil.is3BEnabled(mFeatureManager)) {
            ScreenAnalytics(screenName = "bottom_sheet_3b",
                screenType = "list",
                screenDetails = "bottom_sheet_alert_menu_3b",
                screenFlow = "credit_monitoring",
                creditBureauTabType = "3b").publish()
        }
        else {
            ScreenAnalytics(screenName = "bottom_sheet_1b",
                screenType = "list",
                screenDetails = "bottom_sheet_alert_menu_1b",
                screenFlow = "credit_monitoring",
                creditBureauTabType = "1b").publish()
        }
    }

    /**
     * Each view creation builds a new adapter and publishes two screen events, the menu event and
     * the popup-details event.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()

        publishMenuAnalytics()

        // Alert menu details analytics
        NonCreditLoanMonitoringScreenAnalytics(screenName = "credit_alerts_popup",
            screenType = "details",
            screenOrCard = "screen").publish()
    }
}
