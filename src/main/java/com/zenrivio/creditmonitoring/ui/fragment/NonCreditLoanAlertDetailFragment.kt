/*
 * Shows the details of one non-credit loan alert on a Compose screen, with the data loaded through
 * an activity-scoped CreditAlertDetailViewModel. onCreate injects dependencies, reads the alert
 * arguments and gets the view model. onCreateView gives that view model, the alert date and two
 * callbacks to NonCreditLoanAlertDetailsCompose. onViewCreated either opens the no-internet screen
 * or calls fetchAlertDetails, whose observer passes a successful response to parseAlertDetails.
 * Parsing picks a title and description for the alert type and puts the resulting map into
 * nclmAlertsListValue, which the Compose content receives through the view model.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.ProgressBarUtility
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.analytics.CreditMonitoringAlertsActionAnalytics
import com.zenrivio.creditmonitoring.analytics.NonCreditLoanMonitoringScreenAnalytics
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.compose.NonCreditLoanAlertDetailsCompose
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditAlertDetailViewModel
import com.zenrivio.creditmonitoring.util.AlertCategory
import dagger.android.support.AndroidSupportInjection
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

/**
 * A fragment which shows the details of a non-credit loan alert.
 */
class NonCreditLoanAlertDetailFragment : BaseFragment() {

    @Inject
    lateinit var mFeatureManager: FeatureManager

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    /**
     * Set in onCreate from the fragment arguments; a missing argument becomes an empty string, so
     * these are initialized before any view code reads them.
     */
    private lateinit var alertId: String
    private lateinit var alertType: String
    private lateinit var alertBureau: String
    private lateinit var alertDate: String

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so other fragments in the same activity get this same instance and
     * its LiveData values.
     */
    private lateinit var viewModel: CreditAlertDetailViewModel

    /**
     * Holds the last successful raw response; while it is not empty, fetchAlertDetails re-parses
     * it instead of requesting again.
     */
    private var responseJson: String = ""
    /**
     * The last parsed map, pushed back into the view model before a new request so the screen
     * keeps its previous values while loading.
     */
    private var alertsList: Map<String, String> = emptyMap()

    companion object {
        // Passed to the no-internet screen as the second URI argument, after the feature name.
        const val NON_CREDIT_PAY_DAY_LOAN_SYNC = "nclm_pay_day_loan_sync"
        private val className: String = NonCreditLoanAlertDetailFragment::class.java.toString()
        fun getTAG() = className
    }

    // Uses the cached response if there is one, otherwise loads the alert details.
    private fun fetchAlertDetails(alertId: String) {
        if (!responseJson.isNullOrEmpty()) {
            parseAlertDetails(responseJson)
        } else {
            ProgressBarUtility.showProgress(requireContext())
            // Marks details as unavailable until parseAlertDetails sets the flag to true.
            viewModel.nclmAlertDetailsAvailable.value = false
            viewModel.nclmAlertsListValue.value = alertsList
            // The observer is bound to viewLifecycleOwner, so it stops receiving results once this
            // view is destroyed.
            viewModel.creditAlertDetails(alertId).observe(
                viewLifecycleOwner,
                Observer { bundle: Bundle? ->
                    if (bundle != null && bundle.getString("status") == "SUCCESS") {
                        McLog.d(getTAG(), "onSuccess() " + bundle.getString("response", "{}"))
                        responseJson = bundle.getString("response", "{}")
                        parseAlertDetails(responseJson)
                    } else {
                        ProgressBarUtility.hideProgress()
                        McLog.d(getTAG(), "onFailure() " + bundle?.getString("response", "{}"))
                        Toast.makeText(context, "failure", Toast.LENGTH_SHORT).show()
                    }
                }
            )
        }
    }

    fun navigateBack() {
        // With inclusive set to false, creditAlertsMainFragment stays on the stack and becomes the
        // visible screen.
        findNavController().popBackStack(R.id.creditAlertsMainFragment, false)
    }

    private fun parseAlertDetails(rawValue: String) {
        try {
            // Removes the "var data = " prefix, so "var data = {...}" becomes "{...}" for the view
            // model to parse.
            val jsonString = rawValue.replace("var data = ", "")
            var alertInfo = viewModel.getAlertDetailResponse(jsonString)

            // An alert type that matches none of the four categories leaves both strings empty.
            var alertTypeString = ""
            var alertDescString = ""
            // Both inquiry types use nclm_alert_details_desc_1, while new loan and status change
            // use nclm_alert_details_desc.
            if (alertType == AlertCategory.NEW_SHORT_TERM_LOAN_INQUIRY.type) {
                alertTypeString = getString(R.string.new_short_term_loan_inquiry_dashboard_title)
                alertDescString = getString(R.string.nclm_alert_details_desc_1)
            } else if (alertType == AlertCategory.NEW_AUTO_LOAN_INQUIRY.type) {
                alertTypeString = getString(R.string.new_auto_inquiry_dashboard_title)
                alertDescString = getString(R.string.nclm_alert_details_desc_1)
            } else if (alertType == AlertCategory.NEW_LOAN.type) {
                alertTypeString = getString(R.string.new_loan_account_dashboard_title)
                alertDescString = getString(R.string.nclm_alert_details_desc)
            } else if (alertType == AlertCategory.LOAN_ACCOUNT_STATUS_CHANGE.type) {
                alertTypeString = getString(R.string.loan_account_status_change_dashboard_title)
                alertDescString = getString(R.string.nclm_alert_details_desc)
            }

            // The flag is set before the list is built, so it stays true even if
            // parseNonCreditPayDayLoanData throws.
            viewModel.nclmAlertDetailsAvailable.value = true
            alertsList = viewModel.parseNonCreditPayDayLoanData(alertInfo, alertType,
                alertTypeString, alertDescString)
            viewModel.nclmAlertsListValue.value = alertsList
            ProgressBarUtility.hideProgress()
        } catch (e: Throwable) {
            ProgressBarUtility.hideProgress()
            McLog.d(getTAG(), "Could not parse malformed JSON: \"$rawValue\"")
        }
    }

    private fun publishLearnMoreAnalytics() {
        // Every label is fixed, so each Learn More click sends the same event.
        CreditMonitoringAlertsActionAnalytics(
            eventId = "pps_credit_alert_click",
            feature = "non_credit_loan_monitoring",
            hitScreenName = "nclm_alert_details",
            result = "success",
            resultDetails = "null",
            hitLabel2 = "learn_more",
            hitLabel4 = "short_term_loan_monitoring",
            hitLabel3 = "nclm_alert"
        ).publish()
    }

    fun learnMoreClick() {
        publishLearnMoreAnalytics()
        findNavController().navigate(NavigationUri.IDENTITY_RESTORATION_DETAIL_SCREEN.getUri(false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before viewModelFactory is used a few lines below.
        AndroidSupportInjection.inject(this)
        alertId = arguments?.getString("alert_id") ?: ""
        alertType = arguments?.getString("alert_type") ?: ""
        alertBureau = arguments?.getString("alert_bureau") ?: ""
        alertDate = arguments?.getString("alert_date") ?: ""

        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[CreditAlertDetailViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                NonCreditLoanAlertDetailsCompose(
                    resources,
                    viewModel,
                    ::navigateBack,
                    alertDate,
                    ::learnMoreClick
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When offline, the fragment navigates away and skips the fetch entirely.
        if (!commonPhoneUtils.isConnectedToInternet(requireContext())) {
            val featureName = resources.getString(R.string.credit_alerts)
            findNavController().navigate(
                NavigationUri.URI_NO_INTERNET.getUri(
                    arrayOf(
                        featureName,
                        NON_CREDIT_PAY_DAY_LOAN_SYNC
                    )
                )
            )
        } else {
            fetchAlertDetails(alertId)
        }
        // Sent on every view creation, whether or not the device is connected.
        NonCreditLoanMonitoringScreenAnalytics(
            screenName = "nclm_alert_details",
            screenType = "details",
            screenOrCard = "screen"
        ).publish()
    }
}
