/*
 * Shows one credit bureau's accounts in five categories (mortgages, revolving credit, installment
 * loans, lines of credit, collections), each with a currency total and a list. onCreate injects
 * dependencies and gets the view model, and onCreateView inflates the binding and sets up the
 * toolbar. onViewCreated reads the bureau from the arguments and publishes a page-view event. It
 * then keeps only that bureau's entries in each category, writes the totals through the view
 * model, and either attaches a list adapter or shows the category's empty message. If no category
 * has entries, showEmptyState publishes an empty-state event. Tapping a row opens the account
 * detail screen, and Learn More logs a card event before opening the FAQ.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.widget.RelativeLayout
import com.android.mcafee.widget.TextView
import com.zenrivio.creditmonitoring.analytics.CreditMonitoringReportActionAnalytics
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.data.Bureau
import com.zenrivio.creditmonitoring.data.report.Accounts
import com.zenrivio.creditmonitoring.data.report.CreditBureauDetail
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.adapter.AccountsSummaryListAdapter
import com.zenrivio.creditmonitoring.ui.databinding.FragmentReportSummaryAccountsBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.ReportSummaryAccountsViewModel
import com.zenrivio.creditmonitoring.util.AlertUtil
import dagger.android.support.AndroidSupportInjection
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Implements the adapter's item listener, so every list built in onViewCreated reports row taps
 * back to accountSummaryItemClick.
 */
@StabilityInferred(parameters = 0)
class ReportSummaryAccountsFragment: BaseFragment(), AccountsSummaryListAdapter.AccountSummaryItemListener {
    /**
     * Filled by AndroidSupportInjection in onCreate. It must be set before the ViewModelProvider
     * call there, or the lateinit access throws.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity through requireActivity(), so it is the same instance any other
     * fragment of that activity gets for this class.
     */
    private lateinit var viewModel: ReportSummaryAccountsViewModel
    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentReportSummaryAccountsBinding
    private lateinit var learnMoreView: RelativeLayout
    /**
     * Built once with the device's default locale, so a total of 1234.5 shows as "$1,234.50" under
     * a US locale.
     */
    private val currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
    /**
     * Stays empty unless the arguments carry cm_report_bureau_type. It is sent only as hitLabel4
     * of the Learn More event.
     */
    private var bureauType: String = ""
    /**
     * Null until onViewCreated reads accounts_info. While null, every category list below is null
     * and no page-view branch matches.
     */
    private var bureauDetail: CreditBureauDetail ? = null
    /**
     * Set to true by any non-empty category in onViewCreated. It decides whether showEmptyState
     * runs.
     */
    private var hasAccounts = false

    /**
     * Used only to pick the bureau tab type attached to screen analytics.
     */
    @Inject
    lateinit var mFeatureManager: FeatureManager

    /**
     * Wired to the toolbar's navigation icon, and returns to the previous back-stack destination.
     */
    private fun navigateBack(fragment: ReportSummaryAccountsFragment, view: View) {
        fragment.findNavController().popBackStack()
    }

    /**
     * Logs the card event before navigating, so the event is published even if navigation fails
     * afterwards. The FAQ screen receives "accounts" under cm_report_summary_screen.
     */
    private fun openReportFaq(fragment: ReportSummaryAccountsFragment, view: View) {
        fragment.publishCardAnalytics(fragment.bureauType, "accounts", "credit_report_accounts")
        val bundle = Bundle()
        bundle.putString("cm_report_summary_screen", "accounts")
        fragment.findNavController().navigate(R.id.reportSummaryFaqFragment, bundle)
    }

    /**
     * Publishes a fixed event id with success as the result. resultDetails is the literal text
     * "null", not a null value.
     */
    private fun publishCardAnalytics(bureauName: String , categoryName: String, screenName: String) {
        CreditMonitoringReportActionAnalytics(
            eventId = "pps_credit_report_card_expanded",
            hitScreenName = screenName,
            result = "success",
            resultDetails = "null",
            hitLabel2 = "na",
            hitLabel3 = categoryName,
            hitLabel4 = bureauName,
            hitLabel5 = "learn_more"
        ).publish()
    }

    /**
     * Adds the credit bureau tab type computed from the feature manager to every screen event this
     * fragment sends.
     */
    private fun publishScreenAnalytics(screenName: String, screenDetail: String) {
        ScreenAnalytics(
            screenName = screenName,
            screenDetails = screenDetail,
            creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
        ).publish()
    }
    /**
     * Hides all five lists and shows their messages, the same changes each else branch in
     * onViewCreated makes, and then logs the empty-state page view.
     */
    private fun showEmptyState() {
        binding.mortgagesListView.visibility = View.GONE
        binding.mortgagesErrorMessage.visibility = View.VISIBLE

        binding.revolvingCreditListView.visibility = View.GONE
        binding.revolvingCreditEmptyMessage.visibility = View.VISIBLE

        binding.installmentLoansListView.visibility = View.GONE
        binding.installmentsErrorMessage.visibility = View.VISIBLE

        binding.lineOfCreditListView.visibility = View.GONE
        binding.lineOfCreditErrorMessage.visibility = View.VISIBLE

        binding.collectionsListView.visibility = View.GONE
        binding.collectionsErrorMessage.visibility = View.VISIBLE

        //publish page view analytics
        when {
            // Compares the bureau name with the Bureau enum values. A null or unknown name matches
            // no branch, so no event is sent.
            bureauDetail?.bureauName == Bureau.TRANSUNION.value -> {
                publishScreenAnalytics(
                    screenName = "accounts_empty_state",
                    screenDetail = "credit_report_transunion_accounts_overview_empty"
                )
            }

            bureauDetail?.bureauName == Bureau.EQUIFAX.value -> {
                publishScreenAnalytics(
                    screenName = "accounts_empty_state",
                    screenDetail = "credit_report_equifax_accounts_overview_empty"
                )
            }

            bureauDetail?.bureauName == Bureau.EXPERIAN.value -> {
                publishScreenAnalytics(
                    screenName = "accounts_empty_state",
                    screenDetail = "credit_report_experian_accounts_overview_empty"
                )
            }
        }
    }

    /**
     * Sends the tapped Accounts, the bureau name (which may be null) and the adapter's symbol to
     * the detail screen. bundleOf throws IllegalArgumentException if Accounts cannot be stored in
     * a Bundle.
     */
    override fun accountSummaryItemClick(symbol: String, accounts: Accounts) {
        // navigate to Account Detail Screen
        findNavController().navigate(R.id.reportSummaryAccountDetailFragment, bundleOf("cm_account_detail" to accounts, "cm_report_bureau_name" to bureauDetail?.bureauName,
            "accounts_symbol" to symbol))
    }

    /**
     * Injection happens after super.onCreate but before the view model lookup, which needs
     * viewModelFactory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ReportSummaryAccountsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the root gets no layout params from the container.
        binding = FragmentReportSummaryAccountsBinding.inflate(inflater)
        learnMoreView = binding.learnMore
        val fragment = this
        val toolbar = binding.toolbar.root
        // The title view is found by id on the root because it lives inside the included toolbar
        // layout.
        val toolbarTitle = binding.root.findViewById<TextView>(R.id.toolbarTitle)
        toolbarTitle.text = getString(R.string.report_summary_faq_accounts_toolbar_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        toolbar.setNavigationOnClickListener { view: View -> navigateBack(fragment, view) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are read here rather than in onCreate, so bureauDetail and bureauType are only
        // valid from this point on.
        arguments?.let {
            if (it.containsKey("cm_report_bureau_type")) {
                // getString returns null if the key holds a non-String value, so the fallback
                // keeps bureauType non-null.
                bureauType = arguments?.getString("cm_report_bureau_type") ?: ""
            }
            if (it.containsKey("accounts_info")) {
                // A missing or differently typed value leaves bureauDetail null.
                bureauDetail = requireArguments().getParcelable("accounts_info") as CreditBureauDetail?
            }
        }

        //publish page view analytics
        when {
            // Page-view event for the non-empty screen. It is sent before the lists are built, so
            // an all-empty report logs both this event and the empty-state event.
            bureauDetail?.bureauName == Bureau.TRANSUNION.value -> {
                publishScreenAnalytics(
                    screenName = "credit_report_accounts",
                    screenDetail = "credit_report_transunion_accounts_overview"
                )
            }

            bureauDetail?.bureauName == Bureau.EQUIFAX.value -> {
                publishScreenAnalytics(
                    screenName = "credit_report_accounts",
                    screenDetail = "credit_report_equifax_accounts_overview"
                )
            }

            bureauDetail?.bureauName == Bureau.EXPERIAN.value -> {
                publishScreenAnalytics(
                    screenName = "credit_report_accounts",
                    screenDetail = "credit_report_experian_accounts_overview"
                )
            }
        }

        // Keeps only entries whose bureau equals this report's bureauSymbol. For example, a
        // summary holding lines of credit for three bureaus shows just the ones tagged with this
        // symbol.
        val lineOfCredit =
            bureauDetail?.accountSummary?.lineOfCreditS?.filter {
                it.bureau == bureauDetail?.bureauSymbol
            }

        // Same bureau filter as above. Each category is filtered independently, and a null
        // category stays null.
        val revolvingCredit =
            bureauDetail?.accountSummary?.revolvingCredits?.filter {
                it.bureau == bureauDetail?.bureauSymbol
            }
        val installmentLoans =
            bureauDetail?.accountSummary?.installmentLoans?.filter {
                it.bureau == bureauDetail?.bureauSymbol
            }
        val collection =
            bureauDetail?.accountSummary?.collections?.filter {
                it.bureau == bureauDetail?.bureauSymbol
            }
        // The source property is spelled mortages and is used as it stands.
        val mortgagesList =
            bureauDetail?.accountSummary?.mortages?.filter {
                it.bureau == bureauDetail?.bureauSymbol
            }

        // getTotal is called even when the list is null or empty. The total line reads as the
        // localized label, a space, and the formatted amount, for example label plus "$0.00".
        binding.mortgagesTotal.text = String.format(getString(R.string.accounts_total) + " " + currencyFormat.format(viewModel.getTotal(mortgagesList)))
        binding.lineOfCreditTotal.text = String.format(getString(R.string.accounts_total) + " " + currencyFormat.format(viewModel.getTotal(lineOfCredit)))
        binding.installmentsTotal.text = String.format(getString(R.string.accounts_total) + " " + currencyFormat.format(viewModel.getTotal(installmentLoans)))
        binding.collectionsTotal.text = String.format(getString(R.string.accounts_total) + " " + currencyFormat.format(viewModel.getTotal(collection)))
        binding.revolvingCreditTotal.text = String.format(getString(R.string.accounts_total) + " " + currencyFormat.format(viewModel.getTotal(revolvingCredit)))

        // isNullOrEmpty().not() does not smart-cast, so the check here is what guarantees the
        // non-null list the !! relies on.
        if (mortgagesList.isNullOrEmpty().not()) {
            hasAccounts = true
            // Each category passes its own letter to the adapter: M, R, I, C or Y.
            val adapter = AccountsSummaryListAdapter("M", mortgagesList!!, viewAdjustmentHandler, this)
            binding.mortgagesListView.layoutManager = LinearLayoutManager(getActivity())
            // Tells RecyclerView that adapter content changes do not resize the list view itself.
            binding.mortgagesListView.setHasFixedSize(true)
            binding.mortgagesListView.adapter = adapter
        } else {
            binding.mortgagesListView.visibility = View.GONE
            binding.mortgagesErrorMessage.visibility = View.VISIBLE
        }
        // Sets hasAccounts before building the adapter. The order differs from the mortgage branch
        // but has the same effect.
        if (revolvingCredit.isNullOrEmpty().not()) {
            val adapter = AccountsSummaryListAdapter("R", revolvingCredit!!, viewAdjustmentHandler, this)
            hasAccounts = true
            binding.revolvingCreditListView.layoutManager = LinearLayoutManager(getActivity())
            binding.revolvingCreditListView.setHasFixedSize(true)
            binding.revolvingCreditListView.adapter = adapter
        } else {
            binding.revolvingCreditListView.visibility = View.GONE
            binding.revolvingCreditEmptyMessage.visibility = View.VISIBLE
        }
        if (installmentLoans.isNullOrEmpty().not()) {
            val adapter = AccountsSummaryListAdapter("I", installmentLoans!!, viewAdjustmentHandler, this)
            hasAccounts = true
            binding.installmentLoansListView.layoutManager = LinearLayoutManager(getActivity())
            binding.installmentLoansListView.setHasFixedSize(true)
            binding.installmentLoansListView.adapter = adapter
        } else {
            binding.installmentLoansListView.visibility = View.GONE
            binding.installmentsErrorMessage.visibility = View.VISIBLE
        }
        if (lineOfCredit.isNullOrEmpty().not()) {
            val adapter = AccountsSummaryListAdapter("C", lineOfCredit!!, viewAdjustmentHandler, this)
            hasAccounts = true
            binding.lineOfCreditListView.layoutManager = LinearLayoutManager(getActivity())
            binding.lineOfCreditListView.setHasFixedSize(true)
            binding.lineOfCreditListView.adapter = adapter
        } else {
            binding.lineOfCreditListView.visibility = View.GONE
            binding.lineOfCreditErrorMessage.visibility = View.VISIBLE
        }
        // Collections is the last of the five categories. After it, hasAccounts reflects all of
        // them.
        if (collection.isNullOrEmpty().not()) {
            val adapter = AccountsSummaryListAdapter("Y", collection!!, viewAdjustmentHandler, this)
            hasAccounts = true
            binding.collectionsListView.layoutManager = LinearLayoutManager(getActivity())
            binding.collectionsListView.setHasFixedSize(true)
            binding.collectionsListView.adapter = adapter
        } else {
            binding.collectionsListView.visibility = View.GONE
            binding.collectionsErrorMessage.visibility = View.VISIBLE
        }

        // Runs only when all five categories were null or empty, after their else branches have
        // already hidden the lists.
        if (hasAccounts.not())
            showEmptyState()

        val fragment = this
        // Learn More is wired last, so it is only active once the lists and totals are in place.
        learnMoreView.setOnClickListener { view: View -> openReportFaq(fragment, view) }
    }
}
