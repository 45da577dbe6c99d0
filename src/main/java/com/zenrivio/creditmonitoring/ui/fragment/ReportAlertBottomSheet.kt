/*
 * Shows where a user can report a credit alert: either the creditor's name, address and phone, or
 * a fallback phone section, plus the matching credit bureau's logo and support number. onCreate
 * reads the bureau, address, phone, creditor and title from the fragment arguments and gets the
 * view model. onViewCreated then binds the views, chooses which section is visible and wires click
 * listeners that dial numbers, open the support URL or close the sheet. onStart publishes a screen
 * event whose details depend on the view model's 3B check. The click handlers read the strings
 * that onCreate stores, so onCreate must run before any of them.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.LinearLayout
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.RelativeLayout
import com.android.mcafee.widget.TextView
import com.zenrivio.creditmonitoring.analytics.CreditMonitoringAlertsActionAnalytics
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.databinding.FragmentReportAlertBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.ContactSupportBottomSheetViewModel
import com.zenrivio.creditmonitoring.util.AlertCategory
import com.zenrivio.creditmonitoring.util.AlertUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ReportAlertBottomSheet : BaseBottomSheetDialogFragment() {
    private lateinit var txtDispute: TextView
    private lateinit var txtAddress: TextView
    private lateinit var txtPhoneNumber: TextView
    private lateinit var txtReportDesc: TextView
    private lateinit var txtBureauPhone: TextView
    private lateinit var txtBureauPhone1: TextView
    private lateinit var alertTitle: String
    private lateinit var container: LinearLayout
    private lateinit var phoneContainer: LinearLayout
    private lateinit var bureauContainer: LinearLayout
    private lateinit var alertBureau: String
    private lateinit var txtCreditorName: TextView
    /**
     * Holds the address argument; onViewCreated may replace it with the not_available text before
     * it is shown.
     */
    private lateinit var address: String
    /**
     * Holds the phone argument; onViewCreated may replace it with the not_available text, and that
     * result decides whether tapping the creditor number dials.
     */
    private lateinit var phone: String
    private lateinit var creditor: String
    /**
     * Set from AlertUtil in onViewCreated and read only by openLearnMore; onStart uses the view
     * model's own check instead.
     */
    private var is3B: Boolean = false
    private lateinit var imgBureau: ImageView
    private lateinit var imgBureau1: ImageView
    private lateinit var binding: FragmentReportAlertBinding
    /**
     * Stays empty unless alertBureau matches one of the three names handled in onViewCreated; it
     * is sent as hitLabel3 in the learn-more event.
     */
    private var bureauName: String = ""
    private lateinit var viewModel: ContactSupportBottomSheetViewModel
    private lateinit var orContainer: RelativeLayout

    @Inject
    lateinit var mFeatureManager: FeatureManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Only the report title is handed to the base class for header text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.txtReportTitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Missing arguments or keys become empty strings, so every lateinit string field is
        // initialized once onCreate finishes.
        alertBureau = arguments?.getString("alert_bureau") ?: ""
        address = arguments?.getString("address") ?: ""
        phone = arguments?.getString("phone") ?: ""
        creditor = arguments?.getString("creditor") ?: ""
        alertTitle = arguments?.getString("title") ?: ""
        viewModel = ViewModelProvider(this, viewModelFactory).get(ContactSupportBottomSheetViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentReportAlertBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (viewModel.is3BEnabled()) {
            // Lowercasing keeps the event name consistent, e.g. a bureau of "Equifax" gives
            // screenDetails "bottom_sheet_contact_credit_bureau_equifax".
            val pageName = alertBureau.lowercase()
            ScreenAnalytics(screenName = "bottom_sheet", screenType = "details", screenDetails = "bottom_sheet_contact_credit_bureau_$pageName",
                screenFlow = "credit_monitoring", creditBureauTabType = "3b")
                    .publish()
        } else {
            ScreenAnalytics(screenName = "bottom_sheet", screenType = "details" , screenDetails = "bottom_sheet_contact_creditor",
                screenFlow = "credit_monitoring", creditBureauTabType = "1b")
                .publish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        txtDispute = view.findViewById(R.id.txtLearnMore)
        container = view.findViewById(R.id.container)
        orContainer = view.findViewById(R.id.orContainer)
        bureauContainer = view.findViewById(R.id.bureauContainer)
        txtCreditorName = view.findViewById(R.id.txtCreditorName)
        txtDispute.text = getString(R.string.dispute_desc).htmlToSpanned()
        txtAddress = view.findViewById(R.id.txtAddress)
        txtPhoneNumber = view.findViewById(R.id.txtPhoneNumber)
        txtBureauPhone = view.findViewById(R.id.txtBureauPhone)
        imgBureau = view.findViewById(R.id.imgBureau)
        imgBureau1 = view.findViewById(R.id.imgBureau1)
        txtReportDesc = view.findViewById(R.id.txtReportDesc)
        phoneContainer = view.findViewById(R.id.phoneContainer)
        txtBureauPhone1 = view.findViewById(R.id.txtBureauPhone1)

        is3B = AlertUtil.is3BEnabled(mFeatureManager)

        // Account information alerts always show the phone container, whatever creditor data was
        // passed.
        if (alertTitle.contentEquals(AlertCategory.ACCOUNT_INFORMATION.type)) {
            container.visibility = View.GONE
            phoneContainer.visibility = View.VISIBLE
        } else {
            // If any one of creditor, phone or address is empty, the sheet uses the phone
            // container, e.g. creditor "X" with an empty phone falls back even though an address
            // exists.
            if (creditor.isEmpty() || (phone.isEmpty() || address.isEmpty())) {
                container.visibility = View.GONE
                phoneContainer.visibility = View.VISIBLE
            } else {
                phoneContainer.visibility = View.GONE
                txtCreditorName.text = creditor
                // This is a case-sensitive substring match, so any value containing "true" or
                // "null" anywhere is shown as not available.
                if (address.contains("true") || address.contains("null")) {
                    address = resources.getString(R.string.not_available)
                }
                txtAddress.text = address
                if (phone.contains("true") || phone.contains("null")) {
                    txtPhoneNumber.setTextColor(Color.parseColor("#000000"))
                    phone = resources.getString(R.string.not_available)
                }
                txtPhoneNumber.text = phone
                txtReportDesc.text = resources.getString(R.string.report_desc3)

                // When full creditor details are shown for a new inquiry alert, the bureau section
                // and the "or" separator are hidden, leaving only the creditor.
                if (alertTitle.contentEquals(AlertCategory.NEW_INQUIRY.type)) {
                    bureauContainer.visibility = View.GONE
                    orContainer.visibility = View.GONE
                }
            }
        }

        // Without a SIM the numbers are drawn in black and the creditor number gets no listener.
        // The bureau numbers still get listeners below, but dialBureauPhone checks hasSim again.
        // With a SIM, the creditor number is tappable only when it is not the not_available text.
        if (!hasSim()) {
            txtPhoneNumber.setTextColor(Color.parseColor("#000000"))
            txtBureauPhone1.setTextColor(Color.parseColor("#000000"))
            txtBureauPhone.setTextColor(Color.parseColor("#000000"))
        } else if (phone != resources.getString(R.string.not_available)) {
            txtPhoneNumber.setOnClickListener { p0 ->
                dialNumber(p0)
            }
        }
        // Matching is case-insensitive. A bureau name that is none of the three leaves the bureau
        // logo, name and numbers unset here and bureauName empty.
        when (alertBureau.lowercase()) {
            "equifax" -> {
                bureauName = "equifax"
                txtBureauPhone.text = viewModel.equifaxSupportNumber
                imgBureau.setImageResource(R.drawable.ic_equifax_tab)
                imgBureau1.setImageResource(R.drawable.ic_equifax)
                binding.txtBureau1.text = resources.getString(R.string.equifax)
                txtBureauPhone1.text = viewModel.equifaxSupportNumber
            }
            "transunion" -> {
                bureauName = "transunion"
                txtBureauPhone.text = viewModel.transunionSupportNumber
                imgBureau.setImageResource(R.drawable.ic_transunion_tab)
                imgBureau1.setImageResource(R.drawable.ic_transunion)
                binding.txtBureau1.text = resources.getString(R.string.transunion)
                txtBureauPhone1.text = viewModel.transunionSupportNumber
            }
            "experian" -> {
                bureauName = "experian"
                txtBureauPhone.text = viewModel.experianSupportNumber
                imgBureau.setImageResource(R.drawable.ic_experian_tab)
                imgBureau1.setImageResource(R.drawable.ic_experian)
                binding.txtBureau1.text = resources.getString(R.string.experian)
                txtBureauPhone1.text = viewModel.experianSupportNumber
            }
        }

        view.findViewById<MaterialButton>(R.id.closeButton).setOnClickListener {
            dismissSheet(it)
        }

        view.findViewById<TextView>(R.id.txtLearnMore).setOnClickListener {
            openLearnMore(it)
        }

        txtBureauPhone.setOnClickListener {
            dialBureauPhone(it)
        }

        txtBureauPhone1.setOnClickListener {
            dialBureauPhone(it)
        }
    }

    /**
     * Turns HTML markup in a string resource into styled text for a TextView, using legacy
     * parsing.
     */
    private fun String.htmlToSpanned(): Spanned {
        return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * On ChromeOS, adds a 10dp top margin to the title and a 24dp bottom margin to the close
     * button. getDimension returns pixels, and toInt truncates them.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustMarginAndPadding(binding.txtReportTitle, ViewAdjustmentUtils.Margin.Builder()
            .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
            .build())
        adjustMarginAndPadding(binding.closeButton, ViewAdjustmentUtils.Margin.Builder()
            .setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt())
            .build())
    }

    /**
     * Only SIM_STATE_ABSENT counts as no SIM; other states, such as unknown or PIN-locked, count
     * as present.
     */
    private fun hasSim():Boolean{
        return if ((requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simState
            == TelephonyManager.SIM_STATE_ABSENT
        )
            false
        else
            true
    }

    /**
     * Dials whatever text the creditor phone view shows. ACTION_DIAL only opens the dialer with
     * the number filled in and places no call. The SIM check happens when the listener is
     * attached, not here.
     */
    private fun dialNumber(view: View) {
        val tm = view.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val isPhone = tm.phoneType
        // Only open the dialer on devices with telephony
        if (isPhone != TelephonyManager.PHONE_TYPE_NONE) {
            val phoneCallIntent = Intent(Intent.ACTION_DIAL)
            phoneCallIntent.data = Uri.parse("tel:${txtPhoneNumber.text}")
            startActivity(phoneCallIntent)
        }
    }

    private fun dismissSheet(view: View) {
        // Allows dismissal even after the fragment's state has been saved, so a late tap does not
        // throw.
        dismissAllowingStateLoss()
    }

    private fun openLearnMore(view: View) {
        // The event's hit screen name follows the is3B value set in onViewCreated.
        val splashScreenName:String? = if (is3B) "all_credit_alerts_3b" else "all_credit_alerts_1b"
        CreditMonitoringAlertsActionAnalytics("pps_credit_alert_click", hitScreenName = splashScreenName ?: "", result = "success", resultDetails = "null", hitLabel2 = "learn_more", hitLabel3 = bureauName).publish()
        // Opens the view model's support URL in a browser, after the analytics event is published.
        CommonPhoneUtils().openBrowser(requireContext(), viewModel.supportURL)
    }

    /**
     * Rechecks phone type and SIM at tap time, because both bureau numbers are clickable whatever
     * hasSim returned during setup.
     */
    private fun dialBureauPhone(view : View) {
        val tm = view.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val isPhone = tm.phoneType
        // Only open the dialer on devices with telephony and a SIM
        if (isPhone != TelephonyManager.PHONE_TYPE_NONE && hasSim()) {
            val phoneCallIntent = Intent(Intent.ACTION_DIAL)
            // The number comes from the view model again rather than from the shown text. An
            // unmatched bureau leaves the intent without data, so the dialer opens with no number.
            when(alertBureau.lowercase()){
                "equifax" ->
                    phoneCallIntent.data = Uri.parse("tel:${viewModel.equifaxSupportNumber}")
                "transunion" ->
                    phoneCallIntent.data = Uri.parse("tel:${viewModel.transunionSupportNumber}")
                "experian" ->
                    phoneCallIntent.data = Uri.parse("tel:${viewModel.experianSupportNumber}")

            }
            startActivity(phoneCallIntent)
        }
    }
}
