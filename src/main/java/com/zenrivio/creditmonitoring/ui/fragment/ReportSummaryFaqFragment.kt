/*
 * Shows the FAQ list for one section of a credit report summary, picked by a string argument.
 * onCreate injects dependencies and gets the view model. onCreateView inflates the layout, reads
 * the section key, sets the toolbar and heading text, publishes an analytics event and loads the
 * matching FAQ items into faqItems. onViewCreated then builds the list adapter from those items,
 * so it depends on onCreateView having run first. The toolbar back arrow and the got-it button
 * both close the screen by popping the navigation back stack.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.widget.TextView
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.adapter.ReportSummaryFaqListAdapter
import com.zenrivio.creditmonitoring.ui.databinding.FragmentReportSummaryFaqBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.ReportSummaryFaqViewModel
import com.zenrivio.creditmonitoring.util.AlertUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Fragment class to display FAQ for all sections on summary report
 */
class ReportSummaryFaqFragment : BaseFragment() {

    /**
     * Used only to work out the credit bureau tab type that each analytics event carries.
     */
    @Inject
    lateinit var mFeatureManager: FeatureManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: ReportSummaryFaqViewModel

    private lateinit var mBinding: FragmentReportSummaryFaqBinding

    /**
     * Section key from the fragment arguments. It is empty when the argument or the bundle is
     * missing, and then it matches no branch of the when.
     */
    private var reportSummaryScreen: String = ""
    private lateinit var reportSummaryFaqTitle: TextView

    /**
     * Stays empty when the key is unknown, so the list then shows no rows.
     */
    private var faqItems: List<ReportSummaryFaqViewModel.ReportSummaryFAQITem> = emptyList()

    /**
     * Gives the base class the heading's id for its text-size adjustment.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.reportSummaryFaqTitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the next line, because viewModelFactory is lateinit and is only set by
        // injection.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(ReportSummaryFaqViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentReportSummaryFaqBinding.inflate(inflater)
        // The default value and the elvis operator together make a null bundle and a missing key
        // both give "".
        reportSummaryScreen = arguments?.getString("cm_report_summary_screen", "") ?: ""
        val toolbar: Toolbar = mBinding.toolbar.root
        val toolbarTitle: TextView =
            mBinding.root.findViewById(R.id.toolbarTitle)
        reportSummaryFaqTitle = mBinding.reportSummaryFaqTitle
        // Default title. For an unknown key it stays as the accounts title while the list stays
        // empty.
        toolbarTitle.text = getString(R.string.report_summary_faq_accounts_toolbar_title)
        toolbar.setNavigationContentDescription(getString(R.string.go_back))
        toolbar.setNavigationOnClickListener { navigateBackFromToolbar(it) }

        mBinding.gotItBtn.setOnClickListener { navigateBackFromGotIt(it) }

        // For example, "inquiries" publishes credit_report_inquiries_learn_more, sets the
        // inquiries toolbar title, loads getInquiriesFaqList and fills the heading with that title
        // in lower case.
        when (reportSummaryScreen) {
            "accounts" -> {
                publishScreenAnalytics("faq", "credit_report_accounts_learn_more")
                toolbarTitle.text = getString(R.string.report_summary_faq_accounts_toolbar_title)
                faqItems = viewModel.getAccountsFaqList()
                // The cast holds because the text was just set from getString. The heading reuses
                // the toolbar title, lowercased, as its format argument.
                reportSummaryFaqTitle.text = getString(R.string.report_summary_faq_title,
                    (toolbarTitle.text as String).lowercase())
            }
            "inquiries" -> {
                publishScreenAnalytics("faq", "credit_report_inquiries_learn_more")
                toolbarTitle.text =
                    getString(R.string.report_summary_faq_inquiries_toolbar_title)
                faqItems = viewModel.getInquiriesFaqList()
                reportSummaryFaqTitle.text = getString(R.string.report_summary_faq_title,
                    (toolbarTitle.text as String).lowercase())
            }
            "public_records" -> {
                publishScreenAnalytics("faq", "credit_report_public_records_learn_more")
                toolbarTitle.text =
                    getString(R.string.report_summary_faq_public_records_toolbar_title)
                faqItems = viewModel.getPublicRecordsFaqList()
                reportSummaryFaqTitle.text = getString(R.string.report_summary_faq_title,
                    (toolbarTitle.text as String).lowercase())
            }
            "personal_info" -> {
                publishScreenAnalytics("faq", "credit_report_personal_information_learn_more")
                toolbarTitle.text =
                    getString(R.string.report_summary_faq_personal_info_toolbar_title)
                faqItems = viewModel.getPersonalInfoFaqList()
                reportSummaryFaqTitle.text = getString(R.string.report_summary_faq_title,
                    (toolbarTitle.text as String).lowercase())
            }
        }
        return mBinding.root
    }

    private fun navigateBackFromToolbar(view: View) {
        // Returns to whichever destination opened this FAQ screen.
        findNavController().popBackStack()
    }

    private fun navigateBackFromGotIt(view: View) {
        findNavController().popBackStack()
    }

    /**
     * Reads the bureau type from the feature manager each time an event is published.
     */
    private fun publishScreenAnalytics(screenName: String, screenDetail: String) {
        ScreenAnalytics(
            screenName = screenName, screenDetails = screenDetail, creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
        ).publish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // faqItems was already filled in onCreateView, and the adapter gets the list once, when it
        // is built.
        val adapter = ReportSummaryFaqListAdapter(faqItems, viewAdjustmentHandler)
        mBinding.reportSummaryFaqList.layoutManager = LinearLayoutManager(activity)
        // Tells RecyclerView that changes to the adapter's contents do not change its own size, so
        // it can skip some layout passes.
        mBinding.reportSummaryFaqList.setHasFixedSize(true)
        mBinding.reportSummaryFaqList.adapter = adapter
    }

    /**
     * Gives the scroll view a zero dimension plus the base class's bottom padding, and gives the
     * list a 10dp value.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustMarginAndPadding(
            mBinding.scrollableView,
            R.dimen.dimen_0dp,
            getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM)
        )
        adjustMarginAndPadding(
            mBinding.reportSummaryFaqList,
            R.dimen.dimen_10dp
        )
    }

}
