/*
 * Shows the details of one credit account from a credit report, plus its payment history and a
 * link for reporting a problem with the account. onCreate injects dependencies and gets the
 * activity-scoped ViewModel. onCreateView sets the toolbar title from the account-type code.
 * onViewCreated unpacks the Accounts argument and fills each field, showing data_unknown when a
 * value is missing. The payment-status map drives a horizontal year list with a single-selection
 * tracker; picking a year recolors the twelve month cells, and the arrow buttons scroll that list.
 * The report-problem link publishes analytics and opens a bottom sheet with the bureau and the
 * account's contact details.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.SpannableUtils
import com.android.mcafee.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.zenrivio.creditmonitoring.analytics.CreditMonitoringReportActionAnalytics
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.data.report.Accounts
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.adapter.YearAdapter
import com.zenrivio.creditmonitoring.ui.databinding.FragmentCreditReportAccountDetailBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.ReportSummaryAccountsViewModel
import com.zenrivio.creditmonitoring.util.AlertUtil
import com.zenrivio.creditmonitoring.util.CMDateUtil
import com.zenrivio.creditmonitoring.util.LinkMovementMethodOverride
import com.zenrivio.creditmonitoring.util.YearItemKeyProvider
import com.zenrivio.creditmonitoring.util.YearLookUp
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject

class ReportSummaryAccountDetailFragment : BaseFragment(), YearAdapter.YearItemClickListener, View.OnClickListener {

    /**
     * Stays null until onViewCreated finds "cm_account_detail" in the arguments. Every read goes
     * through safe calls, so a missing account shows data_unknown everywhere.
     */
    private var accounts: Accounts? = null
    private lateinit var tabLayout: TabLayout
    private lateinit var mBinding: FragmentCreditReportAccountDetailBinding
    /**
     * Single-letter account-type code from the arguments. "Y" switches the screen to the
     * collections layout, and a code with no match leaves the toolbar title at its layout default.
     */
    private var accountSymbol: String = ""
    /**
     * Year key mapped to a map of month number text to status letter. Key order sets the order of
     * the year list and which year is shown first.
     */
    private var paymentYear = LinkedHashMap<String, Map<String, String>>()
    /**
     * Stays null when the account has no payment history; otherwise it is also handed to the
     * adapter.
     */
    private var selectionTracker: SelectionTracker<String>? = null
    private lateinit var reportProblem: com.android.mcafee.widget.TextView
    private lateinit var viewModel: ReportSummaryAccountsViewModel
    private lateinit var yearListAdapter: YearAdapter
    /**
     * Assigned only in the non-empty payment-history branch of onViewCreated, and onClick reads it
     * for the arrow buttons.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var reportBureau: String
    /**
     * Sent as the bureau label in report-problem analytics. It keeps "transunion" unless the
     * account's bureau code is EXP or EQF.
     */
    var bureauName: String = "transunion"

    /**
     * Both injected fields are filled by AndroidSupportInjection in onCreate, which must run
     * before the ViewModelProvider call that uses the factory.
     */
    @Inject
    lateinit var mFeatureManager: FeatureManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This opens the report-credit bottom sheet with the bureau and the account's creditor
     * details. If reportBureau has not been assigned, no bureau is sent.
     */
    private val reportProblemClick = object : ClickableSpan() {
        override fun onClick(view: View) {
            // Analytics are published before the navigation call. The bundle keys below are what
            // the bottom-sheet destination receives.
            publishReportProblemAnalytics(bureauName, "accounts", "credit_report_payment_histroy")
            val bundle = Bundle()
            bundle.putString("alert_bureau", if (::reportBureau.isInitialized) reportBureau else null)
            // The name is lowercased and then title-cased per word, so "FIRST  BANK" becomes
            // "First Bank".
            bundle.putString("title", accounts?.subscriberInfo?.subscriberName?.let { capitalizeWords(it.lowercase()) } ?: getString(R.string.data_unknown))
            bundle.putString("address", accounts?.creditInfo?.address?.trim())
            // The phone number is trimmed here and formatted by the ViewModel, matching the way
            // the address and phone rows are filled in onViewCreated.
            bundle.putString("phone", viewModel.formatPhoneNumber(accounts?.creditInfo?.phone?.trim()))
            bundle.putString("creditor", accounts?.creditInfo?.address?.trim())
            NavigationHelper.navigate(
                findNavController(),
                R.id.reportCreditBottomSheet, R.id.reportCreditBottomSheet,
                bundle
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Removing the underline after the default styling leaves the link marked only by the
            // color set in setupReportProblemText.
            ds.isUnderlineText = false
        }
    }

    /**
     * Trims the text, splits on runs of whitespace and title-cases the first character of each
     * word using the default locale, then joins the words with single spaces. For example, "
     * first   national bank " becomes "First National Bank". Callers lowercase the input first, so
     * the rest of each word stays lowercase. An empty string comes back empty.
     */
    private fun capitalizeWords(str: String): String = str.trim().split("\\s+".toRegex())
        .joinToString(" ") { s ->
            s.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this@ReportSummaryAccountDetailFragment)
        // Scoping to requireActivity() means other fragments of the same activity share this
        // ViewModel instance.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ReportSummaryAccountsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent. The binding is kept in mBinding because onViewCreated and the
        // click handlers use it later.
        mBinding = FragmentCreditReportAccountDetailBinding.inflate(inflater)

        // A missing argument becomes "", which matches no title branch and no collections check.
        accountSymbol = arguments?.getString("accounts_symbol", "") ?: ""
        val toolbar = mBinding.toolbar.root
        // The title view is found from the root by id rather than through the toolbar binding.
        val title = mBinding.root.findViewById<TextView>(R.id.toolbarTitle)

        when (accountSymbol) {
            "C" -> title.text = getString(R.string.credit_report_line_of_credit)
            "I" -> title.text = getString(R.string.credit_report_installment_loan)
            "M" -> title.text = getString(R.string.credit_report_mortgages)
            "R" -> title.text = getString(R.string.credit_report_revolving_credit)
            "Y" -> title.text = getString(R.string.credit_report_collections)
        }

        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        // The back arrow and the close button both pop the back stack, so they leave the screen in
        // the same way.
        toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        tabLayout = mBinding.tabLayout
        reportProblem = mBinding.reportProblem

        mBinding.closeButton.setOnClickListener {
            findNavController().popBackStack()
        }

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The account is read only when the key is present. Without it, accounts stays null and
        // every field below falls back to data_unknown.
        arguments?.let {
            if (it.containsKey("cm_account_detail")) {
                accounts = requireArguments().getParcelable("cm_account_detail")
            }
        }

        mBinding.txtHeader.text =
            accounts?.subscriberInfo?.subscriberName?.let { capitalizeWords(it.lowercase()) } ?: getString(R.string.data_unknown)

        // The ViewModel masks the account number. A null account or a blank masked result puts
        // data_unknown into the same accounts_credit_id format.
        val creditID = accounts?.subscriberInfo?.accountNumber?.let { viewModel.performAccountMasking(it) }
        if (creditID.isNullOrBlank()) {
            mBinding.txtCreditId.text = context?.resources?.getString(
                R.string.accounts_credit_id,
                getString(R.string.data_unknown)
            )
        } else mBinding.txtCreditId.text =
            context?.resources?.getString(
                R.string.accounts_credit_id,
                creditID
            )

        // Both layouts read these three values, but into different views. In the collections
        // layout, creditLimit fills the original-creditor row and accountType fills the
        // credit-type row.
        val currentBalance = accounts?.subscriberInfo?.currentBalance
        val creditLimit = accounts?.acctInfo?.creditLimit
        val accountType = accounts?.acctInfo?.accountType
        // The collections layout hides the amount header, credit limit, account type and payment
        // date. It shows the original creditor, credit type, current balance, date reported and
        // the in-collections note.
        if (accountSymbol == "Y") {
            mBinding.txtCurrentAmount.visibility = View.GONE
            mBinding.originalCreatorLayout.visibility = View.VISIBLE
            mBinding.creditTypeLayout.visibility = View.VISIBLE
            mBinding.creditLimitLayout.visibility = View.GONE
            mBinding.acctTypeLayout.visibility = View.GONE
            mBinding.paymentDateContainer.visibility = View.GONE
            mBinding.currentBalanceContainer.visibility = View.VISIBLE
            mBinding.dateReportedContainer.visibility = View.VISIBLE
            mBinding.txtInCollections.visibility= View.VISIBLE
            val dateReported = accounts?.paymentInfo?.dateReported

            if (!currentBalance.isNullOrBlank()) {
                // A literal "$" is prefixed to the raw value, so "1250" shows as "$1250". The note
                // below goes through HtmlCompat, so markup in the string resource is rendered.
                mBinding.collectionsCurrentBalanceValue.text =
                    "$$currentBalance"
                mBinding.txtInCollections.text =
                    (HtmlCompat.fromHtml(getString(R.string.account_details_collections_balance, currentBalance), 0))
            } else {
                mBinding.collectionsCurrentBalanceValue.text =
                    getString(R.string.data_unknown)
                mBinding.txtInCollections.text =
                            getString(R.string.data_unknown)
                    }


            if (!creditLimit.isNullOrBlank()) {
                mBinding.originalCreatorValue.text =
                    creditLimit
            } else {
                mBinding.originalCreatorValue.text =
                    getString(R.string.data_unknown)
            }


            if (!accountType.isNullOrBlank()) {
                mBinding.creditTypeValue.text =
                    accountType
            } else {
                mBinding.creditTypeValue.text =
                    getString(R.string.data_unknown)
            }

            // The report date is formatted to month and year by CMDateUtil from a Zulu-time
            // string.
            if (!dateReported.isNullOrEmpty()) {
                mBinding.dateReportedValue.text =
                    CMDateUtil.getMonthYearDateFromZuluTime(dateReported)
            } else {
                mBinding.dateReportedValue.text =
                    getString(R.string.data_unknown)
            }

        } else {
            // Every code other than "Y" uses the standard layout, which is the reverse of the
            // visibility set above.
            mBinding.txtCurrentAmount.visibility = View.VISIBLE
            mBinding.originalCreatorLayout.visibility = View.GONE
            mBinding.creditTypeLayout.visibility = View.GONE
            mBinding.creditLimitLayout.visibility = View.VISIBLE
            mBinding.acctTypeLayout.visibility = View.VISIBLE
            mBinding.paymentDateContainer.visibility = View.VISIBLE
            mBinding.currentBalanceContainer.visibility = View.GONE
            mBinding.dateReportedContainer.visibility = View.GONE
            // In this branch the value reused for the date row is the last payment date, not the
            // reported date.
            val dateReported = accounts?.paymentInfo?.lastPaymentDate
            if (!currentBalance.isNullOrBlank()) {
                // The balance goes into the current_amount format string, and a missing balance
                // puts data_unknown into the same format.
                mBinding.txtCurrentAmount.text =
                    context?.resources?.getString(
                        R.string.current_amount, currentBalance
                    )
            } else {
                mBinding.txtCurrentAmount.text =
                    context?.resources?.getString(
                        R.string.current_amount, getString(R.string.data_unknown)
                    )
            }

            if (!creditLimit.isNullOrBlank()) {
                mBinding.creditLimitValue.text =
                    "$$creditLimit"
            } else {
                mBinding.creditLimitValue.text =
                    getString(R.string.data_unknown)
            }


            if (!accountType.isNullOrBlank()) {
                mBinding.acctTypeValue.text =
                    accountType
            } else {
                mBinding.acctTypeValue.text =
                    getString(R.string.data_unknown)
            }

            // Here the literal text "null" also counts as missing, while the collections branch
            // checks only for null or empty.
            if (dateReported != "null" && !dateReported.isNullOrEmpty()) {
                mBinding.lastPaymentDateValue.text =
                    CMDateUtil.getMonthYearDateFromZuluTime(dateReported)
            } else {
                mBinding.lastPaymentDateValue.text =
                    getString(R.string.data_unknown)
            }

        }

        // Ownership and the date opened are filled the same way for both layouts.
        val ownership = accounts?.acctInfo?.ownership
        if (!ownership.isNullOrBlank()) {
            mBinding.ownershipValue.text =
                ownership
        } else {
            mBinding.ownershipValue.text =
                getString(R.string.data_unknown)
        }

        val dateOpened = accounts?.acctInfo?.dateOpened
        // Only null is checked here, so an empty string is still passed to the formatter.
        if (dateOpened != null) {
            mBinding.dateOpenedValue.text =
                CMDateUtil.getMonthYearDateFromZuluTime(dateOpened)
        } else {
            mBinding.dateOpenedValue.text =
                getString(R.string.data_unknown)
        }
        // Address and phone are set only when creditInfo exists. Otherwise those views keep their
        // layout text.
        accounts?.creditInfo?.let { creditInfo ->
            mBinding.address.text = creditInfo.address?.trim()
            mBinding.phone.text = viewModel.formatPhoneNumber(creditInfo.phone?.trim())
        }
        // Only TUC, EXP and EQF set the bureau names and publish screen analytics. Any other
        // bureau code keeps bureauName at its "transunion" default and leaves reportBureau unset,
        // and the report-problem click then sends no bureau.
        when (accounts?.bureau) {
            "TUC" -> {
                bureauName = "transunion"
                reportBureau = "transunion"
                publishScreenAnalytics("credit_report_payment_history", "credit_report_transunion_revolving_credit_details")
            }

            "EXP" -> {
                bureauName = "experian"
                reportBureau = "experian"
                publishScreenAnalytics(
                    "credit_report_payment_history",
                    "credit_report_experian_revolving_credit_details"
                )
            }

            "EQF" -> {
                bureauName = "equifax"
                reportBureau = "equifax"
                publishScreenAnalytics(
                    "credit_report_payment_history",
                    "credit_report_equifax_revolving_credit_details"
                )
            }

            else -> {}
        }

        // A null account or paymentStatus map is treated as an empty payment history.
        paymentYear = accounts?.paymentInfo?.paymentStatus ?: LinkedHashMap()
        // The year list is built from the map keys in their iteration order, so adapter position 0
        // holds the same year as firstYear.
        if (paymentYear.isNotEmpty()) {
            mBinding.recyclerview.visibility = View.VISIBLE
            val list = ArrayList(paymentYear.keys)

            yearListAdapter = YearAdapter(list, viewAdjustmentHandler, this@ReportSummaryAccountDetailFragment)
            linearLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            mBinding.recyclerview.layoutManager = linearLayoutManager
            mBinding.recyclerview.setHasFixedSize(true)
            mBinding.recyclerview.adapter = yearListAdapter

            // Show payments for the first year by default
            val firstYear = paymentYear.keys.toList()[0]
            // This fills the month cells for the first year before any selection exists. Each year's
            // map holds all twelve months, so picking another year redraws every cell.
            showPaymentsForYear(firstYear)

            // With three or fewer years both arrows are hidden; with more, they keep their layout
            // visibility.
            if (paymentYear.keys.size <= 3) {
                mBinding.leftArrow.visibility = View.INVISIBLE
                mBinding.rightArrow.visibility = View.INVISIBLE
            }

            // Single selection over the year list
            val yearItemKeyProvider = YearItemKeyProvider(yearListAdapter)
            val yearLookUp = YearLookUp(mBinding.recyclerview)
            val storage = StorageStrategy.createStringStorage()

            selectionTracker = SelectionTracker.Builder(
                "items-selection",
                mBinding.recyclerview,
                yearItemKeyProvider,
                yearLookUp,
                storage
            ).withSelectionPredicate(SelectionPredicates.createSelectSingleAnything())
                .build()

            // The adapter receives the tracker before the first select call, so it already holds
            // the tracker when the default selection is made.
            yearListAdapter.mSelectionTracker = selectionTracker

            // Select the first year by default
            val firstYearFromAdapter = yearListAdapter.getItem(0)
            // Selecting adapter item 0 marks the same year that showPaymentsForYear drew above,
            // because both come from the first key.
            selectionTracker?.select(firstYearFromAdapter)

            // The observer only logs the current selection or an empty count; the month cells are
            // redrawn through yearItemClick.
            selectionTracker?.addObserver(object : SelectionTracker.SelectionObserver<String>() {
                override fun onSelectionChanged() {
                    super.onSelectionChanged()
                    if (selectionTracker?.hasSelection()!!) {
                        selectionTracker?.selection?.forEach {
                            Log.e("TAG", "Selection : $it")
                        }
                    } else {
                        Log.e("TAG", "Selection Count: 0")
                    }
                }
            })
        } else {
            // With no history, the tabs, calendar and history heading are hidden. The arrows and
            // the year list keep their layout state.
            tabLayout.visibility = View.GONE
            mBinding.containerCalendar.visibility = View.GONE
            mBinding.txtHistory.visibility = View.GONE
        }

        // Arrow listeners are set even when there is no history; onClick depends on
        // linearLayoutManager from the non-empty branch.
        mBinding.leftArrow.setOnClickListener(this@ReportSummaryAccountDetailFragment)
        mBinding.rightArrow.setOnClickListener(this@ReportSummaryAccountDetailFragment)
        setupReportProblemText()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.left_arrow -> {
                // Scrolls to one item before the first visible year. For example, first visible 2
                // scrolls to 1, and at position 0 nothing happens.
                if (linearLayoutManager.findFirstVisibleItemPosition() != 0) {
                    val nextPos: Int = (linearLayoutManager.findFirstVisibleItemPosition() - 1)
                    mBinding.recyclerview.layoutManager?.scrollToPosition(nextPos)
                }
            }

            R.id.right_arrow -> {
                // Scrolls to one item past the last visible year. For example, last visible 2 in a
                // list of five scrolls to 3, bringing it into view.
                val nextPos: Int = (linearLayoutManager.findLastVisibleItemPosition())
                if (nextPos <= yearListAdapter.itemCount) {
                    val nextPosValue: Int = (linearLayoutManager.findLastVisibleItemPosition() + 1)
                    mBinding.recyclerview.layoutManager?.scrollToPosition(nextPosValue)
                }
            }
        }

    }

    override fun yearItemClick(selectedYear: String) {
        // Called by the adapter when a year is tapped. It only redraws the month cells, because
        // the selection highlight is kept by the tracker.
        showPaymentsForYear(selectedYear)
    }

    private fun showPaymentsForYear(year: String) {
        // A year that is not in paymentYear leaves the cells as they are. Otherwise each month
        // entry in that year's map is drawn in iteration order.
        paymentYear[year]?.let { payments ->
            payments.forEach {
                bindMonthStatus(it.key, it.value)
            }
        }
    }

    private fun bindMonthStatus(key: String, value: String) {
        // The month key is parsed as an Int: "1" to "12" pick a cell, other numbers are ignored,
        // and non-numeric text throws NumberFormatException. Each matched cell gets its label
        // reset, then its color.
        when (key.toInt()) {
            1 -> {
                mBinding.jan.text = resources.getString(R.string.jan)
                setStatusColor(value, mBinding.jan)
            }

            2 -> {
                mBinding.feb.text = resources.getString(R.string.feb)
                setStatusColor(value, mBinding.feb)
            }

            3 -> {
                mBinding.mar.text = resources.getString(R.string.mar)
                setStatusColor(value, mBinding.mar)
            }

            4 -> {
                mBinding.apr.text = resources.getString(R.string.apr)
                setStatusColor(value, mBinding.apr)
            }

            5 -> {
                mBinding.may.text = resources.getString(R.string.may)
                setStatusColor(value, mBinding.may)
            }

            6 -> {
                mBinding.jun.text = resources.getString(R.string.jun)
                setStatusColor(value, mBinding.jun)
            }

            7 -> {
                mBinding.jul.text = resources.getString(R.string.jul)
                setStatusColor(value, mBinding.jul)
            }

            8 -> {
                mBinding.aug.text = resources.getString(R.string.aug)
                setStatusColor(value, mBinding.aug)
            }

            9 -> {
                mBinding.sep.text = resources.getString(R.string.sep)
                setStatusColor(value, mBinding.sep)
            }

            10 -> {
                mBinding.oct.text = resources.getString(R.string.oct)
                setStatusColor(value, mBinding.oct)
            }

            11 -> {
                mBinding.nov.text = resources.getString(R.string.nov)
                setStatusColor(value, mBinding.nov)
            }

            12 -> {
                mBinding.dec.text = resources.getString(R.string.dec)
                setStatusColor(value, mBinding.dec)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupReportProblemText() {
        // When the fragment has no context, both colors fall back to 0.
        val colorNormal = context?.resources?.getColor(R.color.pscore_gray_900, context?.theme) ?: 0
        val colorLink = context?.resources?.getColor(R.color.primaryColor, context?.theme) ?: 0
        val builder = SpannableStringBuilder()
        val text1 = context?.resources?.getString(R.string.credit_report_problem_line1) + " "
        val text2 = context?.resources?.getString(R.string.credit_report_problem_line2) + " "
        // The first span gives the leading text the normal color. The second covers all of text2,
        // colors it as a link and routes taps to reportProblemClick.
        builder.append(SpannableUtils.spanText(colorNormal, 0, text1.length, text1))
        builder.append(SpannableUtils.spanWithHyperLinkText(colorLink, 0, text2.length, text2, reportProblemClick))
        reportProblem.text = builder
        // The ClickableSpan needs touch handling to fire. Here that comes from the
        // LinkMovementMethodOverride set as the view's touch listener.
        reportProblem.setOnTouchListener(LinkMovementMethodOverride())
    }

    private fun setStatusColor(value: String, month: com.android.mcafee.widget.TextView) {
        // "U" is light gray, "C" is dark gray and "X" is red. Any other letter leaves the cell's
        // current color, which may still be the one from the previously shown year.
        when (value) {
            "U" -> month.setTextColor(resources.getColor(com.android.mcafee.framework.R.color.light_gray, context?.theme))
            "C" -> month.setTextColor(resources.getColor(com.android.mcafee.framework.R.color.gray_900, context?.theme))
            "X" -> month.setTextColor(resources.getColor(com.android.mcafee.framework.R.color.red_400, context?.theme))
        }
    }

    private fun publishScreenAnalytics(screenName: String, screenDetail: String) {
        // The credit bureau tab type comes from AlertUtil, based on the injected FeatureManager,
        // and is added to the given screen name and detail.
        ScreenAnalytics(
            screenName = screenName,
            screenDetails = screenDetail,
            creditBureauTabType = AlertUtil.getCreditBureauType(mFeatureManager)
        ).publish()
    }

    private fun publishReportProblemAnalytics(bureauName: String, categoryName: String, screenName: String) {
        // The event name, result and fixed labels are constant. Only the screen name, category and
        // bureau vary, and the only caller passes "accounts" and the current bureauName.
        CreditMonitoringReportActionAnalytics(
            "pps_credit_report_card_expanded",
            engagementInteractive = 0,
            hitScreenName = screenName,
            result = "success",
            resultDetails = "null",
            hitLabel2 = "na",
            hitLabel3 = categoryName,
            hitLabel4 = bureauName,
            hitLabel5 = "report_a_problem"
        ).publish()
    }
}
