/*
 * Shows the user's credit alerts as pages of a ViewPager2, read from a CreditAlertDetailViewModel
 * scoped to the host activity, so any fragment of that activity that requests this view model
 * shares its selected group and title. On view creation, and each time the view model's alert list
 * emits, the grouped alerts are sorted for the current alert type, flattened into one list and
 * given to a new pager adapter. Tapping an alert picks a detail destination from its type and
 * bureau and publishes a click event, while the filter label opens the alert-type sheet. The
 * toolbar arrow and the system back button both run the same back logic, which clears the shared
 * selection before leaving.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.TextView
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.analytics.CreditMonitoringAlertsActionAnalytics
import com.zenrivio.creditmonitoring.analytics.NonCreditLoanMonitoringScreenAnalytics
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.data.Alerts
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.adapter.CreditAlertsMainViewPagerAdapter
import com.zenrivio.creditmonitoring.ui.databinding.FragmentCreditAlertListBinding
import com.zenrivio.creditmonitoring.ui.listeners.OnCreditAlertListItemClickListener
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditAlertDetailViewModel
import com.zenrivio.creditmonitoring.util.AlertCategory
import com.zenrivio.creditmonitoring.util.AlertUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CreditAlertsMainFragment : BaseFragment(), OnCreditAlertListItemClickListener {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mFeatureManager: FeatureManager

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    /**
     * Comes from the activity's ViewModelProvider in onCreate, so every fragment of the same
     * activity that asks for this class gets this instance, with the same selected group and
     * title.
     */
    private lateinit var viewModel: CreditAlertDetailViewModel
    /**
     * Read only by navigateBack: while true and a previous back stack entry exists, back just
     * pops; otherwise the whole credit alert graph is popped and home is opened.
     */
    private var popOnBack: Boolean = true
    /**
     * Set once in onCreate from the "alert_type" argument, falling back to the all-alerts type;
     * showAlerts uses it both to sort the groups and to label the filter.
     */
    private lateinit var alertType: String
    private lateinit var updatedAtView: TextView
    private lateinit var filterAlertsView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var alertTitleIcon: ImageView
    private lateinit var mBinding: FragmentCreditAlertListBinding
    private lateinit var viewPager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the factory below is read, or the lateinit field throws.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[CreditAlertDetailViewModel::class.java]
        alertType = arguments?.getString("alert_type") ?: AlertCategory.ALL_CREDIT_ALERTS.type
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentCreditAlertListBinding.inflate(inflater)
        val toolbar = mBinding.toolbar.root
        val title = mBinding.toolbar.toolbarTitle
        viewPager = mBinding.viewPager

        title.text = getString(R.string.credit_alerts)

        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(getString(R.string.go_back))
        toolbar.setNavigationOnClickListener(::onBackButtonClicked)

        updatedAtView = mBinding.tvUpdatedAt
        filterAlertsView = mBinding.tvFilterAlerts
        descriptionView = mBinding.txtAlertDesc
        alertTitleIcon = mBinding.imgAlertTitle

        // When offline the view is still built and returned, but the no-internet screen is opened
        // on top, with the screen title and SYNC as its arguments. In that case the updated-at
        // text is filled only later by onResume.
        if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
            updateLastUpdatedText()
        } else {
            findNavController().navigate(NavigationUri.URI_NO_INTERNET.getUri(arrayOf(
                getString(R.string.credit_alerts), SYNC
            )))
        }

        return mBinding.root
    }

    /**
     * Gives the base fragment hook the id of the description text as the single header view to
     * resize.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.txtAlertDesc)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showAlerts()
        // The stored list is shown at once and again when the cloud's list has been stored.
        viewModel.creditAlertListDetails().observe(viewLifecycleOwner) { showAlerts() }
        filterAlertsView.setOnClickListener(::onFilterClicked)
        // Track screen analytics
        trackScreenAnalytics()
        // Published on every view creation, even when the list screen event above is skipped.
        NonCreditLoanMonitoringScreenAnalytics(
            screenName = "credit_alerts",
            screenType = "details",
            screenOrCard = "screen"
        ).publish()

    }

    /**
     * Builds the pages. For example, groups A=[a1,a2] and B=[b1], returned in that entry order,
     * become [a1,a2,b1]. A new adapter is set on every call, so each list emission rebuilds all
     * pages, and the filter label goes back to alertType even if a selected group had changed it.
     */
    private fun showAlerts() {
        val alertList = viewModel.groupAlertList()
        val sortedAlerts = viewModel.getSortedAlertList(alertType, alertList)
        val singleList = arrayListOf<Alerts>()
        sortedAlerts.entries.forEach { entry ->
            singleList.addAll(entry.value)
        }
        updateFilterTitle(alertType)
        viewPager.adapter = CreditAlertsMainViewPagerAdapter(requireActivity(), singleList, this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to the view lifecycle, so the callback goes away with the view; while it is
        // registered, system back runs navigateBack instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, which also covers the offline case where onCreateView skipped
        // it.
        updateLastUpdatedText()
        observeViewModel()
    }

    /**
     * Every branch sends the same bundle of id, type, bureau and creation date; the branch only
     * picks the destination and the analytics labels. Types are compared in lower case, so a type
     * that differs only in case still matches.
     */
    override fun onItemClick(item: Alerts) {
        val bundle = bundleOf(
            "alert_id" to item.id,
            "alert_type" to item.type,
            "alert_bureau" to item.bureau,
            "alert_date" to item.creationDate
        )

        when {
            item.type.lowercase() == AlertCategory.CRIMINAL_DATA.type.lowercase() -> {
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_creditAlertsMainFragment_to_CreditAlertCrimeDetailFragment,
                    R.id.creditAlertCrimeDetailFragment,
                    bundle
                )

                trackAlertClick(
                    "na", "crimes_in_your_name", item.bureau.lowercase()
                )

            }

            item.type.lowercase() == AlertCategory.NAME_CHANGE.type.lowercase()
                    || item.type.lowercase() == AlertCategory.CHANGE_ADDRESS.type.lowercase() -> {
                // Only the bureau "transunion", in any case, opens the enhanced detail screen. Any
                // other bureau is tracked with "na" labels and opens the plain detail screen, just
                // as the final else branch does.
                if (item.bureau.lowercase() == "transunion") {
                    // This check compares the type ignoring case. Any other type reaching
                    // this branch is tracked as change of address.
                    if (item.type.lowercase() == AlertCategory.NAME_CHANGE.type.lowercase()) {
                        trackAlertClick(
                            "na", "ssn_monitoring", item.bureau.lowercase()
                        )
                    } else {
                        trackAlertClick(
                            "na", "change_of_address", item.bureau.lowercase()
                        )
                    }

                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_creditAlertsMainFragment_to_creditAlertDetailsEnhancedFragment,
                        R.id.creditAlertDetailsEnhancedFragment,
                        bundle
                    )
                } else {
                    trackAlertClick("na", "na", item.bureau.lowercase())
                    NavigationHelper.navigate(
                        findNavController(),
                        R.id.action_creditAlertsMainFragment_to_creditAlertDetailFragment,
                        R.id.creditAlertDetailFragment,
                        bundle
                    )
                }
            }

            item.type.lowercase() == AlertCategory.NEW_SHORT_TERM_LOAN_INQUIRY.type.lowercase()
                    || item.type.lowercase() == AlertCategory.NEW_AUTO_LOAN_INQUIRY.type.lowercase()
                    || item.type.lowercase() == AlertCategory.NEW_LOAN.type.lowercase()
                    || item.type.lowercase() == AlertCategory.LOAN_ACCOUNT_STATUS_CHANGE.type.lowercase() -> {

                // All four loan types are tracked with the same fixed labels, and a fixed name is
                // passed where the other branches pass the item's bureau.
                trackNonCreditLoanClick(
                    "na", "nclm_alert", "short_term_loan_monitoring"
                )
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_creditAlertsMainFragment_to_nonCreditLoanAlertDetailFragment,
                    R.id.nonCreditLoanAlertDetailFragment,
                    bundle
                )
            }


            else -> {
                trackAlertClick(
                    "na", "na", item.bureau.lowercase()
                )
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_creditAlertsMainFragment_to_creditAlertDetailFragment,
                    R.id.creditAlertDetailFragment,
                    bundle
                )
            }

        }
    }

    private fun navigateBack() {
        // Returns early when the fragment has no host activity.
        if (activity == null) return
        // The shared group and title are set to empty values. The observers in observeViewModel
        // ignore empty values, so this screen is not redrawn, but the activity's view model keeps
        // no stale selection.
        val currentList = arrayListOf<Alerts>()
        viewModel.setSelectedGroup(currentList)
        viewModel.setSelectedTitle("")
        val navHelper = HomeScreenNavigationHelper(appStateManager)
        // Example: opened from another screen with popOnBack true, back only pops and option stays
        // null, so no home navigation follows. Opened as the first entry, the credit alert graph
        // is popped inclusively and home is opened with "DEFAULT".
        val option = if (findNavController().previousBackStackEntry != null) {
            if (popOnBack) {
                findNavController().popBackStack()
                null
            } else {
                NavOptions.Builder().setPopUpTo(R.id.credit_alert_nav_graph, true).build()
            }
        } else {
            NavOptions.Builder().setPopUpTo(R.id.credit_alert_nav_graph, true).build()
        }
        if (option != null) {
            navHelper.navigateToHomeScreen(
                findNavController(),
                "DEFAULT", option
            )
        }
    }

    private fun observeViewModel() {
        // onResume calls this on every resume, so earlier observers are removed first to keep one
        // observer per LiveData on the view lifecycle.
        viewModel.getSelectedGroup().removeObservers(viewLifecycleOwner)
        viewModel.getSelectedTitle().removeObservers(viewLifecycleOwner)
        viewModel.getSelectedGroup().observe(viewLifecycleOwner, Observer {
            // An empty group is ignored; otherwise only the first alert's type sets the filter
            // label, and the icon and description switch to the generic alert ones.
            if (it.isNotEmpty()) {
                McLog.d(TAG, it.size.toString())
                updateFilterTitle(it[0].type)
                mBinding.imgAlertTitle.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_alert, context?.theme)
                )
                mBinding.txtAlertDesc.text = getString(R.string.credit_alerts)
            }
        })

        viewModel.getSelectedTitle().observe(viewLifecycleOwner, Observer {
            // Only an exact match with the all-alerts type switches the header back to the
            // all-alerts label, the notification icon and the found description; any other title
            // is ignored.
            if (it.isNotEmpty() && it.isNotBlank() && AlertCategory.ALL_CREDIT_ALERTS.type.contentEquals(
                    it
                )
            ) {
                mBinding.tvFilterAlerts.text = getString(R.string.all_credit_alerts)
                mBinding.imgAlertTitle.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_notifications_alert,
                        context?.theme
                    )
                )
                mBinding.txtAlertDesc.text = getString(R.string.credit_alert_found_title)
            }
        })
    }

    private fun onBackButtonClicked(view: View) {
        navigateBack()
    }

    private fun onFilterClicked(view: View) {
        openFilterSheet()
    }

    private fun trackScreenAnalytics() {
        val is3BEnabled = AlertUtil.is3BEnabled(mFeatureManager)
        // The stored sort choice is kept as JSON and parsed into an Alerts object; when that
        // yields no type, no screen event is published. Example: a type whose analytics name is x,
        // with 3B enabled, gives details "all_credit_alerts_3b_x_credit_alerts".
        val sortedType: Alerts? = Gson().fromJson(appStateManager.creditAlertSortedData, Alerts::class.java)
        sortedType?.type?.let {
            val type =
                AlertUtil.getAnalyticsAlertName(it)
            if (is3BEnabled) {
                ScreenAnalytics(
                    screenName = "all_credit_alerts_3b",
                    screenType = "list",
                    screenDetails = "all_credit_alerts_3b_" + type + "_credit_alerts",
                    feature = "credit_monitoring",
                    creditBureauTabType = "3b"
                ).publish()
            } else {
                ScreenAnalytics(
                    screenName = "all_credit_alerts_1b",
                    screenType = "list",
                    screenDetails = "all_credit_alerts_1b_" + type + "_credit_alerts",
                    feature = "credit_monitoring",
                    creditBureauTabType = "1b"
                ).publish()
            }
        }
    }

    private fun trackAlertClick(
        clickType: String,
        creditAlertType: String,
        bureauName: String
    ) {
        // Result and result details are fixed strings and only the three labels vary: bureauName
        // goes to hitLabel3 and the alert type to hitLabel4.
        CreditMonitoringAlertsActionAnalytics(
            eventId = "pps_credit_alert_click",
            hitScreenName = "credit_alerts",
            result = "success",
            resultDetails = "null",
            hitLabel2 = clickType,
            hitLabel4 = creditAlertType,
            hitLabel3 = bureauName
        ).publish()
    }

    private fun trackNonCreditLoanClick(
        clickType: String,
        creditAlertType: String,
        bureauName: String
    ) {
        // Same event as trackAlertClick, with only the feature set to non-credit loan monitoring.
        CreditMonitoringAlertsActionAnalytics(
            feature = "non_credit_loan_monitoring",
            eventId = "pps_credit_alert_click",
            hitScreenName = "credit_alerts",
            result = "success",
            resultDetails = "null",
            hitLabel2 = clickType,
            hitLabel4 = creditAlertType,
            hitLabel3 = bureauName
        ).publish()
    }

    private fun openFilterSheet() {
        // The bottom sheet id is passed both as the action and as the destination.
        NavigationHelper.navigate(
            findNavController(),
            R.id.creditAlertTypesBottomSheet,
            R.id.creditAlertTypesBottomSheet
        )
    }

    private fun updateLastUpdatedText() {
        val lastUpdatedTime = viewModel.getLastUpdateTime(context)
        // A non-empty time is prefixed with the updated string, so a time t shows as "<updated>
        // t"; an empty time clears the text.
        if (lastUpdatedTime.isNotEmpty()) {
            mBinding.tvUpdatedAt.text = "${context?.resources?.getString(R.string.updated)} $lastUpdatedTime"
        } else {
            mBinding.tvUpdatedAt.text = lastUpdatedTime
        }
    }

    private fun updateFilterTitle(type: String) {
        val textView = mBinding.tvFilterAlerts
        // The when compares exact strings, unlike onItemClick, so a type that differs only in case
        // falls through to else. NEW_BANK_RUPTCY and TRADE_BANKRUPT both map to the same label.
        when (type) {
            AlertCategory.MAJOR_DEROGATORY.type -> {
                textView.text = getString(R.string.major_derogatory_account_alerts)
            }
            AlertCategory.NEW_BANK_RUPTCY.type -> {
                textView.text = getString(R.string.tradeline_bankruptcy_alerts)
            }
            AlertCategory.SKIP_CANNOT_LOCATE.type -> {
                textView.text = getString(R.string.cannot_locate_alerts)
            }
            AlertCategory.DECEASED.type -> {
                textView.text = getString(R.string.deceased_alerts)
            }
            AlertCategory.NEW_EMPLOYMENT.type -> {
                textView.text = getString(R.string.new_employment_alerts)
            }
            AlertCategory.NEW_COLLECTION.type -> {
                textView.text = getString(R.string.collection_alerts)
            }
            AlertCategory.FRAUD_STATEMENT.type -> {
                textView.text = getString(R.string.fraud_statement_alerts)
            }
            AlertCategory.NEW_ADDRESS.type -> {
                textView.text = getString(R.string.new_address_alerts)
            }
            AlertCategory.LOST_STOLEN_CARD.type -> {
                textView.text = getString(R.string.Lost_or_stolen_card_alerts)
            }
            AlertCategory.TRADE_BANKRUPT.type -> {
                textView.text = getString(R.string.tradeline_bankruptcy_alerts)
            }
            AlertCategory.ACCOUNT_INFORMATION.type -> {
                textView.text = getString(R.string.account_information_alerts)
            }
            AlertCategory.PUBLIC_BANKRUPT.type -> {
                textView.text = getString(R.string.public_record_bankruptcy_alerts)
            }
            AlertCategory.IMPROVED_TRADE.type -> {
                textView.text = getString(R.string.improved_account_alerts)
            }
            AlertCategory.NEW_INQUIRY.type -> {
                textView.text = getString(R.string.credit_inquiry_alerts)
            }
            AlertCategory.SETTLEMENT.type -> {
                textView.text = getString(R.string.settlement_alerts)
            }
            AlertCategory.NEW_PUBLIC.type -> {
                textView.text = getString(R.string.new_public_record_alerts)
            }
            AlertCategory.NEW_TRADE.type -> {
                textView.text = getString(R.string.new_trade_account_alerts)
            }
            AlertCategory.COLLECTION_CHANGE.type -> {
                textView.text = getString(R.string.collection_change_alerts)
            }
            AlertCategory.NAME_CHANGE.type -> {
                textView.text = getString(R.string.name_change_alerts)
            }
            AlertCategory.DAYS_DELINQUENCY.type -> {
                textView.text = getString(R.string.delinquent_account_alerts)
            }
            AlertCategory.CARD_OVER_CREDIT_LIMIT.type -> {
                textView.text = getString(R.string.card_over_limit_alerts)
            }
            AlertCategory.CHANGE_ADDRESS.type -> {
                textView.text = getString(R.string.change_of_address_alerts)
            }
            AlertCategory.BANKRUPTCY_CHANGE.type -> {
                textView.text = getString(R.string.bankruptcy_change_alerts)
            }
            AlertCategory.CRIMINAL_DATA.type -> {
                textView.text = getString(R.string.filter_criminal_data_alerts)
            }

            AlertCategory.NEW_SHORT_TERM_LOAN_INQUIRY.type -> {
                textView.text = getString(R.string.new_short_term_loan_inquiry_bottom_sheet_title)
            }

            AlertCategory.NEW_AUTO_LOAN_INQUIRY.type -> {
                textView.text = getString(R.string.new_auto_inquiry_bottom_sheet_title)
            }

            AlertCategory.NEW_LOAN.type -> {
                textView.text = getString(R.string.new_loan_account_bottom_sheet_title)
            }

            AlertCategory.LOAN_ACCOUNT_STATUS_CHANGE.type -> {
                textView.text =
                    getString(R.string.loan_account_status_change_bottom_sheet_title)
            }

            else -> {
                // Only this branch also resets the description; the typed branches leave it as it
                // was.
                textView.text = getString(R.string.all_credit_alerts)
                mBinding.txtAlertDesc.text = getString(R.string.credit_alert_found_title)
            }
        }
    }
    companion object {
        /**
         * Passed as the second argument of the no-internet URI in onCreateView.
         */
        const val SYNC = "sync"
        /**
         * Log tag used when the selected group's size is logged.
         */
        val TAG: String = CreditAlertsMainFragment::class.java.simpleName

    }
}
