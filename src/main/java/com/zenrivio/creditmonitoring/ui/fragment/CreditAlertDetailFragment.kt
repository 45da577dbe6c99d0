/*
 * Shows the details of one credit alert, which is identified by the fragment arguments. onCreate
 * reads the alert id, type, bureau and date and gets a view model scoped to the host activity.
 * onViewCreated either sends the user to a no-internet screen or shows a progress indicator and
 * observes the alert-detail LiveData. A success bundle's response is stripped of a script prefix
 * and parsed into key/value rows for the list, plus a title and description for the header card.
 * Those rows are kept in alertDataValue, which the report-a-problem click later scans to prefill a
 * bottom sheet.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.ProgressBarUtility
import com.android.mcafee.widget.CardView
import com.android.mcafee.widget.TextView
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.analytics.CreditMonitoringAlertsActionAnalytics
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.adapter.CreditAlertsDetailAdapter
import com.zenrivio.creditmonitoring.ui.databinding.FragmentCreditAlertDetailBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditAlertDetailViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditAlertDetailViewModel.AlertAdapterValue
import com.zenrivio.creditmonitoring.util.AlertUtil
import com.zenrivio.creditmonitoring.util.CMDateUtility
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CreditAlertDetailFragment : BaseFragment(), View.OnClickListener {
    /**
     * These four values come from the fragment arguments in onCreate, and a missing argument
     * becomes an empty string.
     */
    private lateinit var alertId: String
    private lateinit var alertType: String
    private lateinit var alertBureau: String
    private lateinit var alertDate:String
    private lateinit var recyclerView : RecyclerView
    private lateinit var txtReportProblem : TextView
    private lateinit var txtIncorrectInfo : TextView
    private lateinit var cardDetail : CardView
    private lateinit var imgBureau : ImageView
    private lateinit var txtBureau : TextView
    private lateinit var viewModel: CreditAlertDetailViewModel
    /**
     * These three start empty and are filled only in onClick. They are not reset between clicks,
     * so a value found on an earlier click stays if a later scan finds no matching key.
     */
    private var creditor: String? = ""
    private var phone: String? = ""
    private var address: String? = ""
    private var alertTitle: String? = ""
    /**
     * Stays empty unless the bureau matches one of the three names handled in fetchAlertDetails.
     * It is sent as hitLabel3 in the click analytics.
     */
    private var bureauKey:String =""
    /**
     * Assigned only in the success branch of fetchAlertDetails, and read in onClick.
     */
    private lateinit var alertDataValue : List<AlertAdapterValue>
    /**
     * Set in onViewCreated. It chooses the "3b" or "1b" labels in both analytics events.
     */
    private var is3BEnabled = false
    companion object {
        val TAG = CreditAlertDetailFragment::class.java.toString()
    }
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var mFeatureManager: FeatureManager
    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils
    private lateinit var mBinding: FragmentCreditAlertDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the ViewModelProvider call below, because that call needs the injected
        // viewModelFactory.
        AndroidSupportInjection.inject(this)
        val extras = arguments
        alertId = extras?.getString("alert_id") ?: ""
        alertType = extras?.getString("alert_type") ?: ""
        alertBureau = extras?.getString("alert_bureau") ?: ""
        alertDate = extras?.getString("alert_date") ?: ""
        // Scoping to requireActivity() shares one view model with other fragments of the same
        // activity, and it outlives this fragment.
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(CreditAlertDetailViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentCreditAlertDetailBinding.inflate(inflater)
        val toolbar = mBinding.toolbar.root
        mBinding.root.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.what_we_found)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        // Back pops to creditAlertsMainFragment rather than to whatever entry came just before
        // this one.
        toolbar.setNavigationOnClickListener { view ->
            navigateBack(
                this,
                view
            )
        }
        cardDetail = mBinding.cardDetail
        txtIncorrectInfo = mBinding.txtIncorrectInfo
        txtReportProblem = mBinding.txtReportProblem
        imgBureau = mBinding.imgBureau
        txtBureau = mBinding.txtBureauTitle
        // This fragment is the click listener only for the report link, so onClick does not check
        // which view was clicked.
        txtReportProblem.setOnClickListener(this)
        recyclerView = mBinding.recyclerView
        recyclerView.setNestedScrollingEnabled(true)
        // This layout manager is replaced when the success branch sets the adapter.
        var layoutManager = LinearLayoutManager(context)
        recyclerView.setLayoutManager(layoutManager)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When offline, no fetch runs and the no-internet screen gets the title and "sync" as
        // arguments. The 3B flag and screen analytics below still run in both cases.
        if (!commonPhoneUtils.isConnectedToInternet(requireContext())) {
            val noInternetTitle = getString(R.string.credit_alerts)
            findNavController().navigate(NavigationUri.URI_NO_INTERNET.getUri(arrayOf(noInternetTitle, "sync")))
        } else {
            // Each branch of the observer in fetchAlertDetails hides this indicator again.
            ProgressBarUtility.showProgress(requireContext())
            fetchAlertDetails(alertId)
        }
        is3BEnabled = AlertUtil.is3BEnabled(mFeatureManager)
        publishScreenAnalytics()
    }

    private fun fetchAlertDetails(alertId: String) {
        // The observer is bound to the view lifecycle, so it is removed when the view is
        // destroyed. Each new emission rebinds the header and the list.
        val responseBundle: LiveData<Bundle> = viewModel.creditAlertDetails(alertId)
        responseBundle.observe(getViewLifecycleOwner(), Observer { bundle ->
            val status = bundle?.getString("status")
            // Any status other than "SUCCESS", including a null bundle, goes to the failure
            // branch.
            when (status) {
                "SUCCESS" -> {
                    // The reported date is set before parsing, so it still shows if parsing fails.
                    showReportedDate()
                    ProgressBarUtility.hideProgress()
                    McLog.d(TAG, "onSuccess() " + bundle.getString("response", "{}"))
                    val jsonResponse = bundle.getString("response", "{}")
                    try {
                        val alertDetail = jsonResponse
                        // Removes every occurrence of the prefix, so "var data = {...}" becomes
                        // "{...}" before parsing.
                        val alertResponse = viewModel.getAlertDetailResponse(alertDetail.replace("var data = ",""))
                        alertDataValue = viewModel.getAlertData(alertResponse, alertType, alertBureau)
                        val tileAndDesc = viewModel.getAlertTileDesc()
                        // Index 0 is the title and index 1, if present, is HTML for the
                        // description. The header card is shown only when this list is not empty.
                        if (tileAndDesc.isNotEmpty()) {
                            alertTitle = tileAndDesc[0]?.value ?: ""
                            mBinding.txtAlertTitle.text = tileAndDesc[0]?.value ?: ""
                            if (tileAndDesc.size > 1) mBinding.txtAlertDesc.text = HtmlCompat.fromHtml(tileAndDesc[1]?.value ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                            // Enable header card
                            imgBureau.visibility = View.VISIBLE
                            txtBureau.visibility = View.VISIBLE
                            cardDetail.visibility = View.VISIBLE
                            // For an unknown bureau, the image and text keep their layout defaults
                            // and bureauKey stays empty.
                            when (alertBureau.lowercase()) {
                                "equifax" -> {
                                    bureauKey = "equifax"
                                    imgBureau.setImageResource(R.drawable.ic_equifax_circle)
                                    txtBureau.setText(getString(R.string.equifax))
                                }
                                "transunion" -> {
                                    bureauKey = "transunion"
                                    imgBureau.setImageResource(R.drawable.ic_transunion_circle)
                                    txtBureau.setText(getString(R.string.transunion))
                                }
                                "experian" -> {
                                    bureauKey = "experian"
                                    imgBureau.setImageResource(R.drawable.ic_experian)
                                    txtBureau.setText(getString(R.string.experian))
                                }
                            }
                            txtIncorrectInfo.visibility = View.VISIBLE
                            txtReportProblem.visibility = View.VISIBLE
                        }
                        else{
                            McLog.d(TAG, "tile and description are null")
                        }


                        // The adapter is set only when there are rows, so an empty result leaves
                        // the list blank.
                        if(alertDataValue.isNotEmpty()) {
                            val viewAdjustmentHandler = viewAdjustmentHandler
                            val alertsAdapter = CreditAlertsDetailAdapter(alertDataValue, viewAdjustmentHandler)
                            recyclerView.setLayoutManager(LinearLayoutManager(activity))
                            recyclerView.setHasFixedSize(true)
                            recyclerView.setAdapter(alertsAdapter)
                        }
                        McLog.d(TAG, alertResponse)
                    } catch (e: Throwable) {
                        McLog.d(TAG, "Could not parse malformed JSON: \"$jsonResponse\"")
                        Toast.makeText(context, getString(R.string.credit_alert_details_failure_msg), Toast.LENGTH_SHORT).show()
                    }
                }
                else -> {
                    // Fail to fetch records from server
                    ProgressBarUtility.hideProgress()
                    McLog.d(TAG, "onFailure() " + bundle?.getString("response", "{}"))
                    Toast.makeText(context, getString(R.string.credit_alert_details_failure_msg), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }
    override fun onClick(view: View?) {
        // The click analytics are published before the navigation below.
        val userAction = CreditMonitoringAlertsActionAnalytics("pps_credit_alert_click", engagementInteractive = 0, hitScreenName = if(is3BEnabled) "all_credit_alerts_3b" else "all_credit_alerts_1b", result = "success", resultDetails = "null", hitLabel2 = "report_a_problem", hitLabel3 = bureauKey)
        userAction.publish()
        // Every row is checked, so a later match overwrites an earlier one. Checks run in order:
        // creditor, inquirer or court names, then addresses, then phone. For example, "Creditor
        // Address" fails the name tests and is taken as an address, while "Court Name" becomes the
        // creditor.
        for (obj in alertDataValue) {
            val key: String = obj.key.lowercase()
            if (key.contains("creditor name") || key.contains("inquirer name") || key == "creditor" || key == "inquirer" || key.contains("court name")) {
                creditor = obj.value
            } else if (key.contains("creditor address") || key.contains("address") || key.contains("court address")) {
                address = obj.value
            } else if (key == "phonenumber" || key.contains("phone")) {
                phone = obj.value
            }
        }
        val params = Bundle()
        params.putString("alert_bureau", alertBureau)
        params.putString("address", address)
        params.putString("phone", phone)
        params.putString("creditor", creditor)
        // The bottom sheet's title is the alert type, not the displayed alertTitle.
        params.putString("title", alertType)
        NavigationHelper.navigate(findNavController(), R.id.reportAlertBottomSheet, R.id.reportAlertBottomSheet, params)

    }

    private fun publishScreenAnalytics() {
        // When AlertUtil returns "na", no screen event is published.
        var alertName = AlertUtil.getAnalyticsAlertName(alertType)
        if(alertName != "na") {
            // In 3B mode only the three known bureaus publish. In 1B mode any bureau publishes:
            // with alert name "x" and an empty bureau, screenDetails becomes "alert_details_x_".
            if (is3BEnabled) {
                when (alertBureau.lowercase()) {
                    "equifax", "transunion", "experian" -> {
                        alertName =
                            "alert_details_" + alertName + "_" + alertBureau.lowercase()
                        ScreenAnalytics(screenName = "alert_details", screenType = "details", screenFlow = "credit_monitoring", creditBureauTabType = "3b", screenDetails = alertName).publish()
                    }
                }
            } else {
                alertName = "alert_details_" + alertName + "_" + alertBureau.lowercase()
                ScreenAnalytics(screenName = "alert_details", screenType = "details", screenFlow = "credit_monitoring", creditBureauTabType = "1b", screenDetails = alertName).publish()
            }
        }
    }

    private fun navigateBack(fragment: Fragment, view: View) {
        // Passing false keeps creditAlertsMainFragment itself on the stack and removes only the
        // entries above it.
        fragment.findNavController().popBackStack(R.id.creditAlertsMainFragment, false)
    }
    private fun showReportedDate() {
        // With no date argument, txtReported keeps its layout text. Otherwise it shows the
        // reported_on string, a space and the date formatted by CMDateUtility.
        if(alertDate.isNotEmpty()) {
            val alertReportedDate = CMDateUtility.getAlertReportedDate(alertDate)
            val reportedDate = context?.resources?.getString(R.string.reported_on) + " " + alertReportedDate
            mBinding.txtReported.text = reportedDate}
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // On ChromeOS the alert title gets an extra top margin taken from the 10dp dimension
        // resource.
        mBinding.txtAlertTitle.also {
            adjustMarginAndPadding(it, ViewAdjustmentUtils.Margin.Builder().setTop(resources.getDimension(R.dimen.dimen_10dp).toInt()).build())
        }
    }

    /**
     * The base fragment resizes only these header text views, here just the alert title.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.txt_alert_title)
    }
}
