/*
 * Shows the details of a crime-type credit alert. onCreate reads the alert id, type, bureau and
 * date from the arguments and gets an activity-scoped view model. onViewCreated then either sends
 * the user to the no-internet screen or shows a progress bar and observes the view model's result
 * for that alert id. A successful response is parsed into a title and three lists, which fill
 * three recycler views; any other status or a parse error shows a toast. The restoration text with
 * its "learn more" link, the "view more" toggle and the screen analytics are set up whether or not
 * the device is online.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.ProgressBarUtility
import com.android.mcafee.util.SpannableUtils
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.analytics.CreditMonitoringAlertsActionAnalytics
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.adapter.CreditAlertsDetailAdapter
import com.zenrivio.creditmonitoring.ui.databinding.FragmentCrimeAlertDetailBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditAlertDetailViewModel
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditAlertDetailViewModel.AlertAdapterValue
import com.zenrivio.creditmonitoring.util.AlertUtil
import com.zenrivio.creditmonitoring.util.CMDateUtility
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CreditAlertCrimeDetailFragment : BaseFragment() {

    companion object {
        /**
         * Class.toString() puts "class " in front of the qualified name, so every log tag starts
         * with that prefix.
         */
        val TAG = CreditAlertCrimeDetailFragment::class.java.toString()
    }

    /**
     * Assigned in onCreateView, so it must not be touched before the view is created.
     */
    private lateinit var mBinding: FragmentCrimeAlertDetailBinding

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Taken from the activity's ViewModelProvider, so other fragments of the same activity that
     * use this class share the instance.
     */
    private lateinit var viewModel: CreditAlertDetailViewModel
    /**
     * Set only in parseAlertResponse for a recognised bureau. Until then it is empty, and
     * publishClickAnalytics sends that empty value as hitLabel3.
     */
    private var bureauName: String = ""
    private var alertTitle: String? = ""

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils
    /**
     * These four are filled in onCreate, and each becomes "" when its argument is missing.
     */
    private lateinit var alertId: String
    private lateinit var alertType: String
    private lateinit var alertBureau: String
    private lateinit var alertDate: String
    private lateinit var alertDataValue: List<AlertAdapterValue>
    /**
     * Read by publishScreenAnalytics, so it has to be computed before that call.
     */
    private var is3bEnabled = false

    @Inject
    lateinit var mFeatureManager: FeatureManager

    /**
     * Clears the underline that ClickableSpan draws by default. A tap records "learn_more" and
     * opens the identity restoration detail screen.
     */
    private val learnMoreClick = object : ClickableSpan() {
        override fun updateDrawState(tp: TextPaint) {
            super.updateDrawState(tp)
            tp.isUnderlineText = false
        }

        override fun onClick(view: View) {
            publishClickAnalytics("learn_more")
            findNavController().navigate(NavigationUri.IDENTITY_RESTORATION_DETAIL_SCREEN.getUri(true))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidSupportInjection.inject(this)
        // A missing "alert_id" still reaches fetchAlertDetails as "".
        alertId = arguments?.getString("alert_id") ?: ""
        alertType = arguments?.getString("alert_type") ?: ""
        alertBureau = arguments?.getString("alert_bureau") ?: ""
        alertDate = arguments?.getString("alert_date") ?: ""
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[CreditAlertDetailViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container.
        mBinding = FragmentCrimeAlertDetailBinding.inflate(inflater)

        val toolbar: Toolbar = mBinding.toolbar.root
        val toolbarTitle: TextView = mBinding.root.findViewById(R.id.toolbarTitle)
        toolbarTitle.text = getString(R.string.what_we_found)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        // The back arrow pops to the credit alerts main screen rather than one step back.
        toolbar.setNavigationOnClickListener { navigateBack() }

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When offline, the no-internet screen gets the credit alerts label and "sync", and no
        // fetch is started. Setup below this if/else still runs.
        if (!commonPhoneUtils.isConnectedToInternet(requireContext())) {
            val alert = getString(R.string.credit_alerts)
            findNavController().navigate(
                NavigationUri.URI_NO_INTERNET.getUri(
                    arrayOf(
                        alert,
                        "sync"
                    )
                )
            )
        } else {
            // Progress is shown before the fetch starts, and both branches of the observer hide
            // it.
            ProgressBarUtility.showProgress(requireContext())
            fetchAlertDetails(alertId)
        }
        setupRestorationText()
        mBinding.txtViewMore.setOnClickListener {
            onViewMoreClick()
        }
        is3bEnabled =  AlertUtil.is3BEnabled(mFeatureManager)
        publishScreenAnalytics()
    }

    private fun fetchAlertDetails(alertId: String) {
        val result = viewModel.creditAlertDetails(alertId)
        // The observer is bound to the view lifecycle. A null bundle, or any status other than
        // "SUCCESS", falls to the failure branch.
        result.observe(viewLifecycleOwner) { bundle: Bundle? ->
            when (bundle?.getString("status")) {
                "SUCCESS" -> {
                    // The detail layout is made visible before parsing, so it stays visible even
                    // when parsing then fails.
                    showReportedDate()
                    ProgressBarUtility.hideProgress()
                    mBinding.detailLayout.visibility = View.VISIBLE
                    McLog.d(TAG, "onSuccess() ${bundle.getString("response", "{}")}")
                    // A missing "response" is parsed as "{}".
                    parseAlertResponse(bundle.getString("response", "{}"))
                }
                else -> {
                    ProgressBarUtility.hideProgress()
                    McLog.d(TAG, "onFailure() ${bundle?.getString("response", "{}")}")
                    Toast.makeText(context, "failure", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun parseAlertResponse(rawValue: String) {
        try {
            // Strip the script prefix so only the JSON payload is parsed
            val alertDetailResponse = viewModel.getAlertDetailResponse(rawValue.replace("var data = ", ""))
            // Filters the parsed response down to rows for this alert's type and bureau.
            alertDataValue = viewModel.getAlertData(alertDetailResponse, alertType, alertBureau)
            val descList = viewModel.getAlertTileDesc()
            // The first description entry gives the title. The detail card is shown only when that
            // list is non-empty.
            if (descList.isNotEmpty()) {
                alertTitle = descList[0].value
                mBinding.txtAlertTitle.text = descList[0].value
                mBinding.cardDetail.visibility = View.VISIBLE
                // Matching is case-insensitive. Only TransUnion swaps the bureau image, and any
                // other bureau value leaves bureauName empty.
                when (alertBureau.lowercase()) {
                    "experian" -> {
                        bureauName = "experian"
                    }
                    "transunion" -> {
                        bureauName = "transunion"
                        mBinding.imgBureau.setImageResource(R.drawable.ic_transunion_circle)
                    }
                    "equifax" -> {
                        bureauName = "equifax"
                    }
                }
            } else {
                McLog.d(TAG, "tile and description are null")
            }

            if (alertDataValue.isNotEmpty()) {
                var personalInfoValues = emptyList<AlertAdapterValue>()
                var agencyInfoValues = emptyList<AlertAdapterValue>()
                var bookingInfoValues = emptyList<AlertAdapterValue>()
                // When non-empty, the result must hold at least three lists: index 0 is personal,
                // 1 is booking and 2 is agency. Note that this order differs from the declarations
                // above. When it is empty, all three adapters get empty lists.
                val values = viewModel.criminalAdapterValues(alertDataValue)
                if (values.isNotEmpty()) {
                    personalInfoValues = values[0]
                    bookingInfoValues = values[1]
                    agencyInfoValues = values[2]
                }
                mBinding.detailLayout.visibility = View.VISIBLE
                mBinding.recyclerViewPersonalInfo.layoutManager = LinearLayoutManager(activity)
                mBinding.recyclerViewPersonalInfo.setHasFixedSize(true)
                mBinding.recyclerViewPersonalInfo.adapter = CreditAlertsDetailAdapter(personalInfoValues, viewAdjustmentHandler)

                mBinding.recyclerViewBookingInfo.layoutManager = LinearLayoutManager(activity)
                mBinding.recyclerViewBookingInfo.setHasFixedSize(true)
                mBinding.recyclerViewBookingInfo.adapter = CreditAlertsDetailAdapter(bookingInfoValues, viewAdjustmentHandler)

                mBinding.recyclerViewAgencyInfo.layoutManager = LinearLayoutManager(activity)
                mBinding.recyclerViewAgencyInfo.setHasFixedSize(true)
                mBinding.recyclerViewAgencyInfo.adapter = CreditAlertsDetailAdapter(agencyInfoValues, viewAdjustmentHandler)
            }
            // The insurance section is shown if the plan flags restoration or insurance, or if
            // IDPS Plus is enabled.
            if (isInsuranceRestorationEnabled() || viewModel.isIDPSPlusEnable()) {
                mBinding.identityInsurancesContainer.visibility = View.VISIBLE
            } else {
                mBinding.identityInsurancesContainer.visibility = View.GONE
            }
            McLog.d(TAG, alertDetailResponse)
        } catch (thr: Throwable) {
            McLog.d(TAG, "Could not parse malformed JSON: \"$rawValue\"")
            Toast.makeText(context, "failure", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns false when the metadata, the plan metadata or idRestoration is null. Otherwise it
     * returns true if either flag is set.
     */
    private fun isInsuranceRestorationEnabled(): Boolean {
        var isEnabled = false
        val idRestoration =
            viewModel.featuresMetadata?.planMetadata?.idRestoration
        idRestoration?.let {
            isEnabled = it.restoration || it.insurance
            McLog.d("CreditReportFragment", "isInsuranceRestorationEnabled $isEnabled")
        }
        return isEnabled
    }

    private fun navigateBack() {
        // Passing false keeps creditAlertsMainFragment on the stack and removes everything above
        // it.
        findNavController().popBackStack(R.id.creditAlertsMainFragment, false)
    }

    /**
     * One-way expansion: it reveals the booking/agency container and swaps the full divider for
     * the margined one. No click collapses it again.
     */
    private fun onViewMoreClick() {
        publishClickAnalytics("view_more")
        mBinding.bookAgencyContainer.visibility = View.VISIBLE
        mBinding.txtViewMore.visibility = View.GONE
        mBinding.dividerWithMargin.visibility = View.VISIBLE
        mBinding.dividerFullLine.visibility = View.GONE
    }

    private fun publishScreenAnalytics() {
        val screenType = AlertUtil.getAnalyticsAlertName(alertType)
        // A type that maps to "na" publishes nothing. A mapped name t produces the details
        // "alert_details_t_transunion", and that suffix is the same for every bureau.
        if (screenType != "na") {
            // The bureau tab is reported as "3b" or "1b", based on is3bEnabled.
            val eventArea = if (is3bEnabled) "3b" else "1b"
            val screenName = "alert_details_${screenType}_transunion"
            ScreenAnalytics(
                screenName = "alert_details",
                screenType = "details",
                screenDetails = screenName,
                feature = "credit_monitoring",
                creditBureauTabType = eventArea
            ).publish()
        }
    }

    private fun publishClickAnalytics(actionName: String) {

        // hitLabel4 is fixed to this alert category, and hitLabel2 carries the clicked action
        // ("learn_more" or "view_more").
        CreditMonitoringAlertsActionAnalytics(
            eventId = "pps_credit_alert_click",
            hitScreenName = "alert_details_transunion",
            result = "success",
            resultDetails = "null",
            hitLabel2 = actionName,
            hitLabel3 = bureauName,
            hitLabel4 = "crimes_in_your_name"
        ).publish()
    }

    private fun setupRestorationText() {
        // Colors fall back to 0 when the fragment has no context.
        val regularColor = context?.resources?.getColor(R.color.pscore_gray_900, context?.theme)
                            ?: 0
        val learnMoreColor = context?.resources?.getColor(R.color.primaryColor, context?.theme)
                            ?: 0

        val restoreString = SpannableStringBuilder()
        // Both parts end with a space so that the appended segments do not run together.
        val regular = "${context?.resources?.getString(R.string.report_identity_restoration_desc)} "
        val boldPortion = "${context?.resources?.getString(R.string.report_idenity_restoration_learn_more)} "

        restoreString.append(SpannableUtils.spanText(regularColor, 0, regular.length, regular))
        // This append overload also applies the bold StyleSpan across the whole appended link
        // segment.
        restoreString.append(
            SpannableUtils.spanWithHyperLinkText(
                learnMoreColor,
                0,
                boldPortion.length,
                boldPortion,
                learnMoreClick
            ), StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.restorationText.text = restoreString
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        mBinding.restorationText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showReportedDate() {
        // When no date argument was given, the reported line keeps its layout text.
        if (alertDate.isNotEmpty()) {
            val reportedDate = CMDateUtility.getAlertReportedDate(alertDate)
            val result = "${context?.resources?.getString(R.string.reported_on)} $reportedDate"
            mBinding.txtReported.text = result
        }
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Marks the alert title as the header whose text size the base fragment adjusts.
        return listOf(R.id.txt_alert_title)
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // On ChromeOS the alert title gets an extra 10dp top margin.
        mBinding.txtAlertTitle.adjustMarginAndPadding(
            margin = ViewAdjustmentUtils.Margin.Builder()
                .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
                .build()
        )
    }
}
