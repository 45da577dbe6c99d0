/*
 * Shows the details of one credit alert. onCreate reads the alert id, type, bureau and date from
 * the arguments and gets an activity-scoped view model. onViewCreated either routes to a
 * no-internet screen or shows progress and observes the view model's result for that id. A SUCCESS
 * bundle has its response text stripped of a "var data = " prefix, parsed by the view model, and
 * bound into the title, bureau logo, step text, insurance section and a RecyclerView. Two
 * clickable spans carry the in-text links and branch on alertType, and bureauKey, set during
 * parsing, feeds click analytics.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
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
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.analytics.CreditMonitoringAlertsActionAnalytics
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.adapter.CreditAlertsDetailAdapter
import com.zenrivio.creditmonitoring.ui.databinding.FragmentCreditAlertDetailEnhancedBinding
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditAlertDetailViewModel
import com.zenrivio.creditmonitoring.util.AlertCategory
import com.zenrivio.creditmonitoring.util.AlertUtil
import com.zenrivio.creditmonitoring.util.CMDateUtility
import com.zenrivio.creditmonitoring.util.VerticalImageSpan
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject

class CreditAlertDetailsEnhancedFragment : BaseFragment() {

    /**
     * Used only for the connectivity check in onViewCreated.
     */
    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    private lateinit var viewModel: CreditAlertDetailViewModel
    /**
     * alertId, alertType, alertBureau and alertDate are set in onCreate from the arguments and
     * become "" when a key is missing, so they are initialized before any view code reads them.
     */
    private lateinit var alertId: String
    private lateinit var alertType: String
    private lateinit var alertBureau: String
    private lateinit var alertDate: String
    /**
     * Assigned only inside parseAlertDetails and read there after the assignment.
     */
    private lateinit var alertDataValue: List<CreditAlertDetailViewModel.AlertAdapterValue>
    @Inject
    lateinit var mFeatureManager: FeatureManager
    /**
     * Stays false until onViewCreated sets it from the feature manager, just before screen
     * analytics reads it.
     */
    private var is3BEnabled = false
    private lateinit var mBinding: FragmentCreditAlertDetailEnhancedBinding
    private var alertTitle : String?= ""
    /**
     * Stays empty until parseAlertDetails matches one of the three known bureaus, so a click
     * before a successful parse reports an empty bureau label.
     */
    private var bureauKey = ""

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Attached to the "learn more" part of the restoration text. Analytics are published only for
     * change-of-address and name-change alerts, but every click navigates to the identity
     * restoration detail screen.
     */
    private val learnMoreSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            if(alertType == AlertCategory.CHANGE_ADDRESS.type) {
                publishClickAnalytics("learn_more", "change_of_address")
            } else if(alertType == AlertCategory.NAME_CHANGE.type) {
                publishClickAnalytics("learn_more", "ssn_monitoring")
            }
            findNavController().navigate(NavigationUri.IDENTITY_RESTORATION_DETAIL_SCREEN.getUri(true))
        }

        // Removes the underline so the link shows only through the colour and bold style set by
        // the caller.
        override fun updateDrawState(tp: TextPaint) {
            super.updateDrawState(tp)
            tp.isUnderlineText = false
        }
    }

    /**
     * Attached to the sub-step link in bindAlertSteps. Change-of-address opens the credit
     * reporting dashboard, and name-change opens the view model's Social Security office URI in a
     * browser. Any other type does nothing on click.
     */
    private val alertWhatCanDoSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            if(alertType == AlertCategory.CHANGE_ADDRESS.type) {
                findNavController().navigate(NavigationUri.CREDIT_REPORTING_DASHBOARD.getUri())
            } else if(alertType == AlertCategory.NAME_CHANGE.type) {
                val utils = CommonPhoneUtils()
                utils.openBrowser(requireContext(),viewModel.getSocialSecurityOfficeUri())
            }

        }

        override fun updateDrawState(tp: TextPaint) {
            super.updateDrawState(tp)
            tp.isUnderlineText = false
        }
    }

    /**
     * Replaces the first occurrence of atText in the view's current text with the drawable, drawn
     * at imgWidth by imgHeight pixels through VerticalImageSpan. Spans already on the text are
     * kept, because the builder copies the text with its spans. It returns without change when the
     * drawable cannot be loaded.
     */
    private fun setInlineIcon(textView: TextView, atText: String, @DrawableRes imgSrc: Int, imgWidth: Int, imgHeight: Int) {
        val sb: SpannableStringBuilder = SpannableStringBuilder(textView.text)
        val drawable: Drawable =
            ContextCompat.getDrawable(textView.context, imgSrc) ?: return
        // Gives this drawable its own state, so changes made to it are not shared with other
        // drawables loaded from the same resource.
        drawable.mutate()
        drawable.setBounds(0, 0, imgWidth, imgHeight)
        val transformation = VerticalImageSpan(drawable)
        // The placeholder must be present in the view's text, since indexOf gives -1 when it is
        // absent.
        val start = textView.text.indexOf(atText)
        // For "[email-icon]" the span covers its 12 characters, so the icon is drawn in place of
        // the placeholder while the surrounding spaces stay as text.
        sb.setSpan(transformation, start, start + atText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        textView.setText(sb, android.widget.TextView.BufferType.SPANNABLE)
    }

    /**
     * Builds step one from a grey lead-in, a space and a bold, green link tied to
     * alertWhatCanDoSpan, and sets step two from a plain string. Only change-of-address and
     * name-change alerts are handled, and other types leave both step views as they were. Both
     * colours fall back to 0 when the fragment has no context.
     */
    private fun bindAlertSteps(alertType: String) {
        val ctx = context
        val greyColor = ctx?.resources?.getColor(R.color.pscore_gray_900, ctx.theme) ?: 0
        val greenColor = ctx?.resources?.getColor(R.color.primaryColor, ctx.theme) ?: 0
        if(alertType == AlertCategory.CHANGE_ADDRESS.type) {
            val stepOneStr = getString(R.string.credit_alert_change_addres_step_1)
            val subStepOneStr = getString(R.string.credit_alert_change_addres_sub_step_1)
            mBinding.alertWhatCanDoStepTwo.setText(getString(R.string.credit_alert_change_addres_step_2))
            val stepOneSpanBuilder = SpannableStringBuilder()
            stepOneSpanBuilder.append(SpannableUtils.spanText(greyColor, 0, stepOneStr.length, stepOneStr))
            stepOneSpanBuilder.append(" ")
            // The three-argument append applies the bold StyleSpan over the whole appended link
            // text.
            stepOneSpanBuilder.append( SpannableUtils.spanWithHyperLinkText(greenColor, 0, subStepOneStr.length, subStepOneStr, alertWhatCanDoSpan),
                StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mBinding.alertWhatCanDoStepOne.setText(stepOneSpanBuilder)
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            mBinding.alertWhatCanDoStepOne.setMovementMethod(LinkMovementMethod.getInstance())
        } else if(alertType == AlertCategory.NAME_CHANGE.type) {
            val stepOneStr = getString(R.string.credit_alert_ssn_monitoring_step)
            val subStepOneStr = getString(R.string.credit_alert_ssn_monitoring_step_1)
            val emailOneStr = getString(R.string.credit_alert_ssn_monitoring_sub_step_1)
            val stepOneSpanBuilder = SpannableStringBuilder()
            stepOneSpanBuilder.append(SpannableUtils.spanText(greyColor, 0, stepOneStr.length, stepOneStr))
            stepOneSpanBuilder.append(" ")
            stepOneSpanBuilder.append(SpannableUtils.spanWithHyperLinkText(greenColor, 0, subStepOneStr.length, subStepOneStr, alertWhatCanDoSpan),
                StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Placeholder that setInlineIcon turns into an icon. It must already be in the view's
            // text, because setInlineIcon reads textView.text.
            stepOneSpanBuilder.append(" [email-icon] ")
            stepOneSpanBuilder.append(SpannableUtils.spanText(greyColor, 0, emailOneStr.length, emailOneStr))
            mBinding.alertWhatCanDoStepOne.setText(stepOneSpanBuilder)
            setInlineIcon(mBinding.alertWhatCanDoStepOne, "[email-icon]",
                R.drawable.ic_right_icon,
                resources.getDimensionPixelOffset(R.dimen.common_dp_25dp),
                resources.getDimensionPixelOffset(R.dimen.common_dp_25dp))
            mBinding.alertWhatCanDoStepOne.setMovementMethod(LinkMovementMethod.getInstance())
            mBinding.alertWhatCanDoStepTwo.setText(getString(R.string.credit_alert_ssn_monitoring_step_2))
        }
    }

    /**
     * The observer is tied to viewLifecycleOwner, so results stop arriving once the view is
     * destroyed. Only a non-null bundle whose "status" is "SUCCESS" is parsed, and the response
     * defaults to "{}" when absent. Progress is hidden on both paths.
     */
    private fun fetchAlertDetails(alertId: String) {
        viewModel.creditAlertDetails(alertId)
            .observe(viewLifecycleOwner) { bundle ->
                if (bundle != null && bundle.getString("status") == "SUCCESS") {
                    // The container is shown before parsing, so a parse failure still leaves the
                    // container visible, with a toast.
                    mBinding.alertsDetailsContainer.visibility = View.VISIBLE
                    bindReportedDate()
                    ProgressBarUtility.hideProgress()
                    McLog.d(
                        TAG,
                        "onSuccess() " + bundle.getString(
                            "response",
                            "{}"
                        )
                    )
                    parseAlertDetails(
                        bundle.getString(
                            "response",
                            "{}"
                        )
                    )
                } else {
                    // A null bundle also lands here.
                    ProgressBarUtility.hideProgress()
                    McLog.d(
                        TAG,
                        "onFailure() " + bundle?.getString(
                            "response",
                            "{}"
                        )
                    )
                    Toast.makeText(context, "failure", Toast.LENGTH_SHORT).show()
                }
            }
    }


    private fun parseAlertDetails(rawValue: String) {
        try {
            // Removes every "var data = " occurrence, turning a payload such as "var data = {...}"
            // into "{...}" for the JSON parser.
            val json = rawValue.replace("var data = ","")
            val alertDetailResponse = viewModel.getAlertDetailResponse(json)
            // The rows are selected for this alert's type and bureau.
            alertDataValue = viewModel.getAlertData(alertDetailResponse, alertType, alertBureau)
            val tileAndDescriptionList = viewModel.getAlertTileDesc()
            // Steps are bound even when the title list turns out empty.
            bindAlertSteps(alertType)
            if (tileAndDescriptionList.isNotEmpty()) {
                alertTitle = tileAndDescriptionList[0].value
                mBinding.txtAlertTitle.text = tileAndDescriptionList[0].value
                mBinding.imgBureau.visibility = View.VISIBLE
                mBinding.txtBureauTitle.visibility = View.VISIBLE
                // The bureau is matched case-insensitively with Locale.ROOT, so "TransUnion"
                // becomes "transunion". An unmatched bureau leaves the logo and title visible with
                // their layout defaults and leaves bureauKey unchanged.
                when (alertBureau.lowercase(Locale.ROOT)) {
                    "equifax" -> {
                        bureauKey = "equifax"
                        mBinding.imgBureau.setImageResource(R.drawable.ic_equifax_circle)
                        mBinding.txtBureauTitle.text = getString(R.string.equifax)
                    }
                    "experian" -> {
                        bureauKey = "experian"
                        mBinding.imgBureau.setImageResource(R.drawable.ic_experian)
                        mBinding.txtBureauTitle.text = getString(R.string.experian)
                    }
                    "transunion" -> {
                        bureauKey = "transunion"
                        mBinding.imgBureau.setImageResource(R.drawable.ic_transunion_circle)
                        mBinding.txtBureauTitle.text = getString(R.string.transunion)
                    }
                }
            } else {
                McLog.d(TAG, "tile and description are null")
            }
            // The insurance section shows when the plan has restoration or insurance, or when IDPS
            // Plus is enabled.
            if (isInsuranceRestorationEnabled() || viewModel.isIDPSPlusEnable()) {
                mBinding.identityInsurancesContainer.visibility = View.VISIBLE
            } else {
                mBinding.identityInsurancesContainer.visibility = View.GONE
            }

            // With no rows, no adapter or layout manager is set and the list stays empty.
            if(alertDataValue.isNotEmpty()) {
                var adapter: CreditAlertsDetailAdapter
                if (alertType == AlertCategory.CHANGE_ADDRESS.type) {
                    adapter = CreditAlertsDetailAdapter(
                        viewModel.changeAddressAdapterValues(alertDataValue.toMutableList()),
                        viewAdjustmentHandler
                    )
                } else if (alertType == AlertCategory.NAME_CHANGE.type) {
                    adapter = CreditAlertsDetailAdapter(
                        viewModel.nameChangeAdapterValues(alertDataValue.toMutableList()),
                        viewAdjustmentHandler
                    )
                } else {
                    // Alert types other than the two handled ones get an adapter with no items.
                    adapter = CreditAlertsDetailAdapter(emptyList(), viewAdjustmentHandler)
                }


                mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
                mBinding.recyclerView.setHasFixedSize(true)
                mBinding.recyclerView.adapter = adapter
            }
            McLog.d(TAG, alertDetailResponse.toString())
        } catch (e: Throwable) {
            McLog.d(TAG, "Could not parse malformed JSON: \"$rawValue\"")
            Toast.makeText(context, "failure", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Any null along the metadata chain yields false. Otherwise the result is true when either
     * restoration or insurance is set.
     */
    private fun isInsuranceRestorationEnabled(): Boolean {
        val idRestoration = viewModel.featuresMetadata?.planMetadata?.idRestoration
        return idRestoration?.let {
            val isEnabled = (it.restoration || it.insurance)
            McLog.d("CreditReportFragment", "isInsuranceRestorationEnabled $isEnabled")
            isEnabled

        } ?: false
    }

    /**
     * Back navigation pops to creditAlertsMainFragment without removing it, so the alerts list
     * becomes the visible screen.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentCreditAlertDetailEnhancedBinding.inflate(inflater)
        val toolbarDetail = mBinding.toolbar.getRoot()
        mBinding.root.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.what_we_found)
        toolbarDetail.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbarDetail.navigationContentDescription = getString(R.string.go_back)
        toolbarDetail.setNavigationOnClickListener {
            findNavController().popBackStack(R.id.creditAlertsMainFragment, false)
        }
        return mBinding.root
    }

    /**
     * Injection must run before viewModelFactory is used below. The view model is scoped to the
     * activity, so other fragments of the same activity asking for this class get the same
     * instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        alertId = arguments?.getString("alert_id") ?: ""
        alertType = arguments?.getString("alert_type") ?: ""
        alertBureau = arguments?.getString("alert_bureau") ?: ""
        alertDate = arguments?.getString("alert_date") ?: ""
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(CreditAlertDetailViewModel::class.java)
    }

    /**
     * When offline it navigates away without fetching, but restoration text and screen analytics
     * are still bound. is3BEnabled is set before publishScreenAnalytics because that method reads
     * it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!commonPhoneUtils.isConnectedToInternet(requireContext())) {
            val network = getString(R.string.credit_alerts)
            findNavController().navigate(NavigationUri.URI_NO_INTERNET.getUri(arrayOf(network, "sync")))
        } else {
            mBinding.alertsDetailsContainer.visibility = View.GONE
            ProgressBarUtility.showProgress(requireContext())
            fetchAlertDetails(alertId)
        }
        bindRestorationText()
        is3BEnabled = AlertUtil.is3BEnabled(mFeatureManager)
        publishScreenAnalytics()
    }

    /**
     * The alert name comes from AlertUtil, except for the two handled types. A name of "na" skips
     * publishing. Example: a change-of-address alert on a 3B plan publishes screenDetails
     * "alert_details_change_address_transunion", creditBureauTabType "3b" and screenName
     * "credit_alert_details". The bureau suffix is fixed and does not follow alertBureau.
     */
    private fun publishScreenAnalytics() {
        var alertName = AlertUtil.getAnalyticsAlertName(alertType)
        var screen = ""
        if(alertType == AlertCategory.CHANGE_ADDRESS.type) {
            screen = "credit_alert_details"
            alertName = "change_address"
        } else if (alertType == AlertCategory.NAME_CHANGE.type) {
            screen = "alert_details"
            alertName = "ssn_monitoring"
        }
        if(alertName == "na") {
            return
        }
        val planType = if(is3BEnabled) "3b" else "1b"
        val screenName = "alert_details"+"_$alertName"+ "_transunion"
        ScreenAnalytics(screenDetails = screenName, screenType = "details", feature = "credit_monitoring", creditBureauTabType = planType, screenName = screen).publish()
    }

    /**
     * The bureau label comes from bureauKey, so it reflects the last successful parse. The screen
     * name is fixed.
     */
    private fun publishClickAnalytics(clickType: String, carName: String) {
        val ccValues = CreditMonitoringAlertsActionAnalytics(
            eventId = "pps_credit_alert_click",
            hitLabel4 = carName,
            hitLabel3 = bureauKey,
            hitScreenName = "alert_details_transunion",
            result = "success",
            resultDetails = "null",
            hitLabel2 = clickType,
        )
        ccValues.publish()
    }

    /**
     * Builds the restoration paragraph as a grey description and a bold, green "learn more" link
     * bound to learnMoreSpan. Each part ends in a space.
     */
    private fun bindRestorationText() {
        val ctx = context
        val greyColor = ctx?.resources?.getColor(R.color.pscore_gray_900, ctx.theme) ?: 0
        val greenColor = ctx?.resources?.getColor(R.color.primaryColor, ctx.theme) ?: 0
        val stringBuilder = SpannableStringBuilder()
        val firstStr = ctx?.resources?.getString(R.string.report_identity_restoration_desc) + " "
        val secondStr = ctx?.resources?.getString(R.string.report_idenity_restoration_learn_more) + " "
        stringBuilder.append(SpannableUtils.spanText(greyColor, 0, firstStr.length, firstStr))
        stringBuilder.append(SpannableUtils.spanWithHyperLinkText(greenColor, 0, secondStr.length, secondStr, learnMoreSpan),
            StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.restorationText.text = stringBuilder
        mBinding.restorationText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Writes the "reported on" line only when an alert date was passed. The date text is produced
     * by CMDateUtility.
     */
    private fun bindReportedDate() {
        if (alertDate.isNotEmpty()) {
            val reportedDateStr = CMDateUtility.getAlertReportedDate(alertDate)
            val ctx = context
            val reportedOn = ctx?.resources?.getString(R.string.reported_on)
            val msg = "$reportedOn $reportedDateStr"
            mBinding.txtReported.text = msg
        }
    }

    /**
     * Adds a top margin of dimen_10dp to the alert title on top of the base adjustment.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustMarginAndPadding(
            mBinding.txtAlertTitle,
            ViewAdjustmentUtils.Margin.Builder()
                .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
                .build()
        )
    }

    /**
     * Gives the base fragment the alert title's id as the only header whose text size it may
     * resize.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.txt_alert_title)
    }


    companion object {
        /**
         * Class.toString() prefixes the name with "class ", so log tags read "class " followed by
         * the full class name.
         */
        val TAG = CreditAlertDetailsEnhancedFragment::class.java.toString()
    }
}
