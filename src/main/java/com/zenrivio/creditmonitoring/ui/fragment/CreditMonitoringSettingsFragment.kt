/*
 * Builds the credit monitoring settings screen: onCreate injects dependencies and gets a view
 * model, onCreateView inflates the binding and wires the toolbar back arrow, and onViewCreated
 * fills a RecyclerView with the view model's settings data. Taps on a bureau row come back through
 * the adapter's callback into onBureauSelected, which opens the credit report pager at that
 * bureau's page. The binding is shared state set in onCreateView and read later in onViewCreated
 * and adjustViewForChromeOS, so those must run after it. A screen-view analytics event is
 * published each time the view is created.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.data.Bureau
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.adapter.CreditMonitoringSettingsAdapter
import com.zenrivio.creditmonitoring.ui.databinding.CreditMonitoringSettingsFragmentBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditMonitoringSettingsViewModel
import com.zenrivio.creditmonitoring.util.AlertUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Shows the credit monitoring settings list.
 */
class CreditMonitoringSettingsFragment : BaseFragment() {
    //To initialise the view model
    private lateinit var viewModel: CreditMonitoringSettingsViewModel

    /**
     * Filled by injection in onCreate; because it is lateinit, reading it before
     * AndroidSupportInjection.inject runs throws.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var mBinding: CreditMonitoringSettingsFragmentBinding

    @Inject
    lateinit var mFeatureManager: FeatureManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before the next line, which reads viewModelFactory.
        AndroidSupportInjection.inject(this)
        // Scoped to this fragment, so the view model lives as long as the fragment and is not
        // shared with the activity's other screens.
        viewModel = ViewModelProvider(this, viewModelFactory)[CreditMonitoringSettingsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = CreditMonitoringSettingsFragmentBinding.inflate(inflater)

        val toolbar = mBinding.toolbar.root
        val toolbarTitle = mBinding.root.findViewById<com.android.mcafee.widget.TextView>(R.id.toolbarTitle)
        toolbarTitle.text = ""
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        // The back arrow pops this screen off the navigation back stack.
        toolbar.setNavigationOnClickListener { navigateBack(it) }

        return mBinding.root
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.screenTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.credit_monitoring_settings_list)
        val listData = viewModel.getCreditMonitoringSettingsData()
        // The lambda routes each row's bureau tap into onBureauSelected, and the inherited
        // viewAdjustmentHandler is passed along to the adapter.
        val adapter = CreditMonitoringSettingsAdapter(
            creditSettingItems = listData,
            onBureauClick = {
                onBureauSelected(it)
            },
            mViewAdjustmentHandler = viewAdjustmentHandler
        )

        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // relaying out itself.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        // If the activity or the drawable is unavailable, the decoration keeps its default
        // divider.
        this.activity?.resources?.let { activityResources ->
            ResourcesCompat.getDrawable(
                activityResources,
                R.drawable.vertical_line_divider,
                this.context?.theme
            )?.let { dividerItemDecoration.setDrawable(it) }
        }
        // This is the same list view found by id above, and a new decoration is added each time
        // onViewCreated runs for a fresh view.
        mBinding.creditMonitoringSettingsList.addItemDecoration(dividerItemDecoration)
        // Published on every view creation; the bureau tab type comes from the injected feature
        // manager.
        ScreenAnalytics(
            screenName = "credit_monitoring_overview",
            screenFlow = "settings",
            screenDetails = "settings_credit_monitoring",
            creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
        ).publish()
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        val imgIdentitySettingIcon = mBinding.imgIdentitySettingIcon
        // The icon gets a 21dp top and 5dp bottom margin, with the float pixel sizes truncated to
        // ints.
        val margin = ViewAdjustmentUtils.Margin.Builder()
            .setTop(resources.getDimension(R.dimen.dimen_21dp).toInt())
            .setBottom(resources.getDimension(R.dimen.dimen_5dp).toInt())
            .build()

        adjustMarginAndPadding(imgIdentitySettingIcon, margin)

        val screenTitle = mBinding.screenTitle
        adjustMarginAndPadding(screenTitle, R.dimen.dimen_12dp)

    }
    private fun navigateBack(view: View) {
        NavHostFragment.findNavController(this).popBackStack()
    }

    /**
     * This method will take care of navigating to credit report view
     *
     * @param bureau Bureau
     */
    private fun onBureauSelected(bureau: Bureau) {
        try {
            when (bureau) {
                // The three handled bureaus map in order to pager positions 0, 1 and 2, passed as
                // credit_report_position; any other Bureau value does nothing.
                Bureau.TRANSUNION -> findNavController().navigate(R.id.creditReportViewPagerFragment,bundleOf("credit_report_position" to 0))
                Bureau.EXPERIAN -> {findNavController().navigate(R.id.creditReportViewPagerFragment,bundleOf("credit_report_position" to 1))}
                Bureau.EQUIFAX -> {findNavController().navigate(R.id.creditReportViewPagerFragment,bundleOf("credit_report_position" to 2))}
                else -> {}
            }
        } catch (e: Exception) {
            // Navigation failures, such as a destination not reachable from the current one, are
            // logged at debug level instead of crashing the screen.
            McLog.d("CreditSettingsFragment", "exception :-" + e.message)
        }
    }

}
