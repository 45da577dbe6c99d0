/*
 * Shows a bottom sheet that tells the user how to report a credit problem, either to a creditor
 * whose address and phone arrive as fragment arguments or to a bureau whose support numbers come
 * from a shared view model. onCreate injects dependencies, reads the five string arguments and
 * gets the view model, and onCreateView inflates the binding. onViewCreated then binds views,
 * picks which contact section shows, fills the bureau text and images, publishes one analytics
 * event and wires the dial, close and learn-more taps. Dialing only opens the dialer with a tel:
 * URI.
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
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.databinding.FragmentReportProblemBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.ContactSupportBottomSheetViewModel
import com.zenrivio.creditmonitoring.util.AlertUtil
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject

/**
 * onViewCreated reads fields that onCreate fills, so the usual fragment lifecycle order is
 * required.
 */
class ReportCreditBottomSheet : BaseBottomSheetDialogFragment() {
    // Shared VM for support data (bureau phone numbers, support URL)
    private lateinit var viewModel: ContactSupportBottomSheetViewModel

    // Params from fragment arguments
    private var alertBureau: String = ""
    /**
     * An empty value selects the bureau-only layout in onViewCreated.
     */
    private var address: String = ""
    /**
     * Compared later against the not-available string to decide whether the creditor number gets a
     * dial listener.
     */
    private var phone: String = ""
    private var creditor: String = ""
    private var reportTitle: String = ""



    // === Views ===
    private lateinit var txtBureauPhone: TextView
    private lateinit var txtBureauPhone1: TextView
    private lateinit var container: LinearLayout
    private lateinit var bureauContainer: LinearLayout
    private lateinit var phoneContainer: LinearLayout
    private lateinit var orContainer: RelativeLayout
    private lateinit var txtCreditorName: TextView
    private lateinit var txtDispute: TextView
    private lateinit var txtReportDesc: TextView
    private lateinit var txtAddress: TextView
    private lateinit var txtPhoneNumber: TextView
    private lateinit var imgBureau: ImageView
    private lateinit var imgBureau1: ImageView

    /**
     * Only affects the analytics tab type, "3b" when true and "1b" otherwise.
     */
    private var is3B: Boolean = false

    // === Dagger / VM ===
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Read only to compute is3B.
     */
    @Inject
    lateinit var mFeatureManager: FeatureManager

    // === UI State ===
    private var bureau: String = ""
    /**
     * Stays empty when the bureau argument matches none of the three keys, so analytics then gets
     * an empty screenDetails.
     */
    private var incorrectInfo: String = ""

    /**
     * Assigned in onCreateView; as a lateinit it throws if adjustViewForChromeOS runs before the
     * view exists.
     */
    private lateinit var binding: FragmentReportProblemBinding

    // === Utils ===
    private fun toHtmlSpanned(data: String): Spanned {
        // Turns the HTML markup in a string resource into styled text for a TextView.
        return HtmlCompat.fromHtml(data, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun hasSimCard(): Boolean {
        val telephonyManager =
            this.requireActivity()
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Any state other than absent counts as having a SIM, including unknown or locked states.
        return TelephonyManager.SIM_STATE_ABSENT != telephonyManager.simState
    }

    // === Lifecycle ===
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inject Dagger dependencies y extrae args primero
        AndroidSupportInjection.inject(this)
        // A null bundle or a missing key leaves the field as an empty string.
        arguments?.let { bundle ->
            alertBureau = bundle.getString("alert_bureau").orEmpty()
            address     = bundle.getString("address").orEmpty()
            phone       = bundle.getString("phone").orEmpty()
            creditor    = bundle.getString("creditor").orEmpty()
            reportTitle = bundle.getString("title").orEmpty()
        }
        // ViewModel con factory inyectada
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(ContactSupportBottomSheetViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the sheet's own container attaches the root.
        binding = FragmentReportProblemBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bind views
        txtDispute = view.findViewById(R.id.txtLearnMore)
        container = view.findViewById(R.id.container)
        orContainer = view.findViewById(R.id.orContainer)
        bureauContainer = view.findViewById(R.id.bureauContainer)
        txtCreditorName = view.findViewById(R.id.txtCreditorName)
        // txtDispute is the learn-more view, which also gets the browser click listener further
        // down.
        txtDispute.text = toHtmlSpanned(getString(R.string.dispute_desc))
        txtAddress = view.findViewById(R.id.txtAddress)
        txtPhoneNumber = view.findViewById(R.id.txtPhoneNumber)
        txtBureauPhone = view.findViewById(R.id.txtBureauPhone)
        imgBureau = view.findViewById(R.id.imgBureau)
        imgBureau1 = view.findViewById(R.id.imgBureau1)
        txtReportDesc = view.findViewById(R.id.txtReportDesc)
        phoneContainer = view.findViewById(R.id.phoneContainer)
        txtBureauPhone1 = view.findViewById(R.id.txtBureauPhone1)

        is3B = AlertUtil.is3BEnabled(mFeatureManager)
        // Pre-render content based on args
        if (address.isEmpty()) {
            // With no creditor address the creditor block is hidden and the bureau phone section
            // is shown instead.
            container.visibility = View.GONE
            phoneContainer.visibility = View.VISIBLE
        } else {
            phoneContainer.visibility = View.GONE
            txtCreditorName.text = reportTitle
            // A value containing "true" or "null" anywhere becomes the not-available text, so
            // "null, null" shows as not available.
            address = if (address.contains("true")) {
                resources.getString(R.string.not_available)
            } else if (address.contains("null")) {
                resources.getString(R.string.not_available)
            } else {
                address
            }
            // Removes every pair of spaces, so "12  Main" becomes "12Main" and four spaces in a
            // row vanish entirely.
            txtAddress.text = address.replace("  ", "")
            // Same substitution as the address; the not-available text is also colored black.
            phone = if (phone.contains("true") || phone.contains("null")) {
                txtPhoneNumber.setTextColor(Color.parseColor("#000000"))
                resources.getString(R.string.not_available)
            } else {
                phone
            }
            txtPhoneNumber.text = phone
            txtReportDesc.text = resources.getString(R.string.report_desc3)
        }

        // Without a SIM all numbers are drawn black and the creditor number gets no listener; the
        // bureau numbers still get one below but it rechecks the SIM at tap time.
        if (!hasSimCard()) {
            txtPhoneNumber?.setTextColor(Color.parseColor("#000000"))
            txtBureauPhone1?.setTextColor(Color.parseColor("#000000"))
            txtBureauPhone.setTextColor(Color.parseColor("#000000"))
        } else if (phone != resources.getString(R.string.not_available)) {
            txtPhoneNumber?.setOnClickListener {
                val tm = it!!.getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // The phone type is checked at tap time, so a device without telephony does
                // nothing on tap.
                if (tm.phoneType != TelephonyManager.PHONE_TYPE_NONE) {
                    val inta = Intent(Intent.ACTION_DIAL)
                    // The number is read from the view when tapped, so it dials the text shown.
                    inta.data = Uri.parse("tel:" + txtPhoneNumber.text)
                    startActivity(inta)
                }
            }
        }

        // Select bureau UI from params
        when (alertBureau.lowercase(Locale.ROOT)) {
            "equifax" -> {
                bureau = "equifax"
                // This key is what the analytics event sends as screenDetails.
                incorrectInfo = "bottom_sheet_equifax_incorrect_info"
                txtBureauPhone.text = viewModel.equifaxSupportNumber
                imgBureau.setImageResource(R.drawable.ic_equifax_tab)
                imgBureau1.setImageResource(R.drawable.ic_equifax)
                binding.txtBureau1.text = resources.getString(R.string.equifax)
                txtBureauPhone1.text = viewModel.equifaxSupportNumber
            }
            "transunion" -> {
                bureau = "transunion"
                incorrectInfo = "bottom_sheet_transunion_incorrect_info"
                txtBureauPhone.text = viewModel.transunionSupportNumber
                imgBureau.setImageResource(R.drawable.ic_transunion_tab)
                imgBureau1.setImageResource(R.drawable.ic_transunion)
                binding.txtBureau1.text = resources.getString(R.string.trans_union)
                txtBureauPhone1.text = viewModel.transunionSupportNumber
            }
            "experian" -> {
                bureau = "experian"
                incorrectInfo = "bottom_sheet_experian_incorrect_info"
                txtBureauPhone.text = viewModel.experianSupportNumber
                imgBureau.setImageResource(R.drawable.ic_experian_tab)
                imgBureau1.setImageResource(R.drawable.ic_experian)
                binding.txtBureau1.text = resources.getString(R.string.experian)
                txtBureauPhone1.text = viewModel.experianSupportNumber
            }
        }

        // Analytics
        val screen = ScreenAnalytics(
            screenFlow = "credit_monitoring",
            screenName = "bottom_sheet",
            screenType = "details",
            screenDetails = incorrectInfo,
            creditBureauTabType = if (is3B) "3b" else "1b"
        )
        // Runs on every onViewCreated, so a recreated view publishes the event again.
        screen.publish()

        // Bottom buttons
        view.findViewById<MaterialButton>(R.id.closeButton).setOnClickListener {
            // Allowing state loss keeps the dismiss from throwing when it happens after the host
            // saved its state.
            this.dismissAllowingStateLoss()
        }

        view.findViewById<TextView>(R.id.txtLearnMore).setOnClickListener {
            val commonPhoneUtils = CommonPhoneUtils()
            // A new utility instance is created on each tap to open the support URL.
            commonPhoneUtils.openBrowser(requireContext(), viewModel.supportURL)
        }

        // Call listeners
        val phoneCallListener =
            View.OnClickListener {
                val tm = it!!.getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Both telephony and a SIM are rechecked on each tap, so the listener stays inert
                // on devices that fail either test.
                if (tm.phoneType != TelephonyManager.PHONE_TYPE_NONE && hasSimCard()) {
                    val inta = Intent(Intent.ACTION_DIAL)
                    // Unlike the creditor listener, the number comes from the view model by bureau
                    // key, not from the tapped view's text.
                    when (alertBureau.lowercase(Locale.ROOT)) {
                        "equifax" -> inta.data = Uri.parse("tel:" + viewModel.equifaxSupportNumber)
                        "transunion" -> inta.data = Uri.parse("tel:" + viewModel.transunionSupportNumber)
                        "experian" -> inta.data = Uri.parse("tel:" + viewModel.experianSupportNumber)
                    }
                    startActivity(inta)
                }
            }

        // Both bureau phone views share one listener, so either one dials the same number.
        txtBureauPhone.setOnClickListener(phoneCallListener)
        txtBureauPhone1.setOnClickListener(phoneCallListener)
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // Adds a 10dp top margin to the title and a 24dp bottom margin to the close button on top
        // of the base adjustments.
        adjustMarginAndPadding(
            binding.txtReportTitle,
            ViewAdjustmentUtils.Margin.Builder()
                .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
                .build()
        )
        adjustMarginAndPadding(
            binding.closeButton,
            ViewAdjustmentUtils.Margin.Builder()
                .setBottom(resources.getDimension(R.dimen.dimen_24dp).toInt())
                .build()
        )
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the title is listed as a header whose text size the base class may resize.
        return listOf(
            R.id.txtReportTitle
        )
    }
}
