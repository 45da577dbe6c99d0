/*
 * Shows a bottom sheet of phone numbers for credit bureau support, plus a support link that opens
 * in a browser. Dagger injects the ViewModel factory in onCreate, and the ViewModel supplies the
 * 3B flag, the dial numbers and the support URL. onCreateView inflates the binding, and
 * onViewCreated then fills in the views. When the 3B flag is off, only the first bureau row stays
 * visible. Without a SIM the numbers are drawn from their disabled strings and tapping them does
 * nothing.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.RelativeLayout
import com.android.mcafee.widget.TextView
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.databinding.ContactSupportBottomSheetBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.ContactSupportBottomSheetViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ContactSupportBottomSheet: BaseBottomSheetDialogFragment() {

    private lateinit var mBinding: ContactSupportBottomSheetBinding
    private lateinit var viewModel: ContactSupportBottomSheetViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mFeatureManager: FeatureManager


    /**
     * Only SIM_STATE_ABSENT counts as missing, so unknown, locked or not-ready states are treated
     * as having a SIM.
     */
    private fun hasSimCard(): Boolean {
        val telephonyManager = requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return (TelephonyManager.SIM_STATE_ABSENT != telephonyManager.simState)
    }

    /**
     * Adds a 10dp top margin to the title on top of whatever the base class already adjusts.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        val topMargin = resources.getDimension(R.dimen.dimen_10dp).toInt()

        adjustMarginAndPadding(
            view = mBinding.title,
            margin = ViewAdjustmentUtils.Margin.Builder()
                .setTop(topMargin)
                .build()
        )

    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.title)
    }


    /**
     * Injection must come before the ViewModelProvider call, because viewModelFactory is a
     * lateinit that is filled only by inject. The ViewModel is scoped to this fragment, not to the
     * activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(ContactSupportBottomSheetViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the root's layout params come from the bottom sheet
        // host.
        mBinding = ContactSupportBottomSheetBinding.inflate(inflater)
        return mBinding.root
    }

    /**
     * Publishes one screen event, with the 3B or the 1B name set depending on
     * viewModel.is3BEnabled().
     */
    private fun publishScreenAnalytics() {

        if (viewModel.is3BEnabled()) {
            ScreenAnalytics(screenName = "bottom_sheet_3b",
                screenDetails = "bottom_sheet_3b_contact_support_credit_report",
                creditBureauTabType = "3b").publish()
        }
        else {
            ScreenAnalytics(screenName = "bottom_sheet",
                screenDetails = "bottom_sheet_transunion_incorrect_info",
                creditBureauTabType = "1b").publish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val exprianSupport = view.findViewById<RelativeLayout>(R.id.experianSupport)
        val equiFaxSupport = view.findViewById<RelativeLayout>(R.id.equifaxSupport)

        val subtitle = view.findViewById<TextView>(R.id.desc)
        val transunion = view.findViewById<TextView>(R.id.bureauName1)
        val experian = view.findViewById<TextView>(R.id.bureauName2)
        val equifax = view.findViewById<TextView>(R.id.bureauName3)
        val contactSupport = view.findViewById<TextView>(R.id.contactSupport)

        // TalkBack reads the shared call prefix followed by the bureau name, not the HTML number
        // text.
        transunion.contentDescription = getString(R.string.call_talkback_desc) + getString(R.string.contact_suppor_bottom_sheet_transunion)
        experian.contentDescription = getString(R.string.call_talkback_desc) + getString(R.string.contact_suppor_bottom_sheet_experian)
        equifax.contentDescription = getString(R.string.call_talkback_desc) + getString(R.string.contact_suppor_bottom_sheet_equifax)



        // Show disabled numbers if sim card is absent
        if (!hasSimCard()) {
            transunion.text = HtmlCompat.fromHtml(getString(R.string.contact_support_number_trasnunion_disabled), HtmlCompat.FROM_HTML_MODE_LEGACY)
            experian.text = HtmlCompat.fromHtml(getString(R.string.contact_support_number_experian_disabled),HtmlCompat.FROM_HTML_MODE_LEGACY)
            equifax.text = HtmlCompat.fromHtml(getString(R.string.contact_support_number_equifax_disabled),HtmlCompat.FROM_HTML_MODE_LEGACY)
        }else{
            transunion.text = HtmlCompat.fromHtml(getString(R.string.contact_support_number_trasnunion),HtmlCompat.FROM_HTML_MODE_LEGACY)
            experian.text = HtmlCompat.fromHtml(getString(R.string.contact_support_number_experian),HtmlCompat.FROM_HTML_MODE_LEGACY)
            equifax.text = HtmlCompat.fromHtml(getString(R.string.contact_support_number_equifax),HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        contactSupport.text = HtmlCompat.fromHtml(getString(R.string.contact_suppor_bottom_sheet_support_message),HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Without LinkMovementMethod, links inside the HTML support message would not respond to
        // taps.
        contactSupport.movementMethod = LinkMovementMethod.getInstance()

        // default text for 1b and 3b
        if (viewModel.is3BEnabled()) {
            exprianSupport.visibility = View.VISIBLE
            equiFaxSupport.visibility = View.VISIBLE
            subtitle.text = getString(R.string.contact_suppor_bottom_sheet_desc)
        }
        else {
            subtitle.text = getString(R.string.contact_suppor_bottom_sheet_desc_transunion)
            exprianSupport.visibility = View.GONE
            equiFaxSupport.visibility = View.GONE
        }
        transunion.setOnClickListener {
            val telePhonemanager = it.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val phoneType = telePhonemanager.phoneType

            if(phoneType != TelephonyManager.PHONE_TYPE_NONE) {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:${viewModel.transunionSupportNumber}")
                startActivity(intent)
            }
        }

        view.findViewById<MaterialButton>(R.id.closeButton).setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The number is dialled only if the device has a phone radio and hasSimCard() passes at
        // the moment of the tap. Otherwise the tap is silently ignored.
        val listener = View.OnClickListener {
            val telePhonemanager = it.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val phoneType = telePhonemanager.phoneType

            if(phoneType != TelephonyManager.PHONE_TYPE_NONE) {
                if (hasSimCard()) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call, so no CALL_PHONE permission is used.
                    val intent = Intent(Intent.ACTION_DIAL)
                    // The tapped view is matched against the equifax and experian TextViews. Any
                    // other view falls through to the TransUnion number.
                    val number = when (it) { equifax -> viewModel.equifaxSupportNumber; experian -> viewModel.experianSupportNumber; else -> viewModel.transunionSupportNumber }
                    intent.data = Uri.parse("tel:$number")
                    startActivity(intent)
                }
            }
        }

        // One shared listener handles all three number views and picks the number from the view
        // that was tapped.
        transunion.setOnClickListener(listener);
        equifax.setOnClickListener(listener);
        experian.setOnClickListener(listener);

        // Opens viewModel.supportURL through CommonPhoneUtils when the message view is tapped, in
        // addition to any links handled by LinkMovementMethod.
        contactSupport.setOnClickListener {
            val common = CommonPhoneUtils()
            common.openBrowser(requireContext(), viewModel.supportURL)
        }

        // Runs after all views are set up, once per view creation, so the event fires again
        // whenever the view is recreated.
        publishScreenAnalytics()
    }
}
