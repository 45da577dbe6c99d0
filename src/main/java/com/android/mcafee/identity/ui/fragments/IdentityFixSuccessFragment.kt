/*
 * Shows the confirmation screen after a breach has been remediated. In onCreate, the view model is
 * built once injection has filled the factory. In onViewCreated, a BreachInfo is read from the
 * arguments and its breach type string is derived. That string picks the screen-view analytics
 * detail and the illustration and texts shown, and then a completion event is published. The
 * action button pops the back stack to the monitor screen, records the breach type in
 * AnalyticsTriggerConstants and leaves a "breach_resolved" marker in that screen's saved state.
 * Both onViewCreated and the button handler use the shared fields breachData and breachType.
 */
package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import com.android.mcafee.ui.ViewAdjustmentUtils
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.DWSAnalyticsEvent
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.databinding.IdentityFixSuccessBinding
import com.android.mcafee.identity.ui.viewmodel.BreachDetailViewModel
import com.android.mcafee.identity.utils.AnalyticsTriggerConstants
import com.android.mcafee.identity.utils.DWSUtility
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.dws.data.BreachType
import com.zenrivio.dws.einstein.data.BreachInfo

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class IdentityFixSuccessFragment: BaseFragment() {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreateView, so any method that touches binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: IdentityFixSuccessBinding
    private lateinit var viewModel: BreachDetailViewModel
    /**
     * Assigned only when the arguments hold "breach_item_data"; otherwise it stays uninitialized,
     * which is why onViewCreated guards on isInitialized.
     */
    private lateinit var breachData: BreachInfo
    /**
     * Stays "" when no breach data arrives; in that case the layout keeps its inflated content and
     * navigateBackToMonitor stores "" as the resolved type.
     */
    private var breachType: String = ""

    companion object {
        const val TAG = "IdentityFixSuccessFragment"

        /**
         * Passes no arguments, so an instance made here skips all breach-specific setup in
         * onViewCreated and only wires the button.
         */
        fun newInstance(): IdentityFixSuccessFragment {
            return IdentityFixSuccessFragment()
        }
    }

    /**
     * The first matching branch sets the icon, title, HTML description and button text.
     * TXT_PWD_KNOWN and HASH_PWD_KNOWN show identical content. EMAIL_PII_UNKNOWN and
     * HASH_PWD_UNKNOWN share the icon, title and button text but use different descriptions. A
     * type that matches no branch leaves the views unchanged.
     */
    private fun showResultForBreachType(breachType: String) {
        if(breachType == BreachType.TXT_PWD_KNOWN.toString() || breachType == BreachType.HASH_PWD_KNOWN.toString()) {
            binding.imgSuccessIcon.setImageResource(R.drawable.illo0020)
            binding.breachSuccessTitle.text = getString(R.string.hash_pwd_know_breach_resolved_title)
            binding.breachSuccessDesc.text =  getString(R.string.hash_pwd_know_breach_resolved_desc).toSpanned()
            binding.btnAction.text = getString(R.string.plaintext_know_breach_resolved_btn_text)
        } else if(breachType == BreachType.TXT_PWD_UNKNOWN.toString()) {
            binding.imgSuccessIcon.setImageResource(R.drawable.illo0004)
            binding.breachSuccessTitle.text = getString(R.string.plaintext_unknow_breach_resolved_title)
            binding.breachSuccessDesc.text =  getString(R.string.plaintext_unknow_breach_resolved_desc).toSpanned()
            binding.btnAction.text = getString(R.string.plaintext_unknow_breach_resolved_btn_text)
        } else if(breachType == BreachType.EMAIL_PII_UNKNOWN.toString()) {
            binding.imgSuccessIcon.setImageResource(R.drawable.illo0008)
            binding.breachSuccessTitle.text = getString(R.string.email_unknow_breach_resolved_title)
            binding.breachSuccessDesc.text =  getString(R.string.pll_email_unknow_breach_resolved_desc).toSpanned()
            binding.btnAction.text = getString(R.string.email_unknow_breach_resolved_btn_text)
        } else if(breachType == BreachType.HASH_PWD_UNKNOWN.toString()) {
            binding.imgSuccessIcon.setImageResource(R.drawable.illo0008)
            binding.breachSuccessTitle.text = getString(R.string.email_unknow_breach_resolved_title)
            binding.breachSuccessDesc.text =  getString(R.string.email_unknow_breach_resolved_desc).toSpanned()
            binding.btnAction.text = getString(R.string.email_unknow_breach_resolved_btn_text)
        } else if(breachType == BreachType.EMAIL_PII_KNOWN.toString()) {
            binding.imgSuccessIcon.setImageResource(R.drawable.illo0007)
            binding.breachSuccessTitle.text = getString(R.string.email_know_breach_resolved_title)
            binding.breachSuccessDesc.text =  getString(R.string.email_know_breach_resolved_desc).toSpanned()
            binding.btnAction.text = getString(R.string.email_know_breach_resolved_btn_text)
        }
    }

    /**
     * Reads breachData for labels 0 and 4 to 7, so breachData must be initialized first. For
     * "pps_remediation_complete", that name fills event, hit_action and hit_event_id alike.
     */
    private fun buildAnalyticsParams(eventName: String): HashMap<String, Any> {
        val dwsAnalyticsParams: HashMap<String, Any> = HashMap()
        dwsAnalyticsParams["event"] = eventName
        dwsAnalyticsParams["hit_type"] = "event"
        dwsAnalyticsParams["hit_feature"] = "rule_engine"
        dwsAnalyticsParams["hit_category_0"] = "engagement"
        // hit_category_1 is present only when protection score is enabled; otherwise the map has
        // no such key at all.
        if(viewModel.isProtectionScoreEnabled())
            dwsAnalyticsParams["hit_category_1"] = "protection_score"
        dwsAnalyticsParams["hit_engagement_interactive"] = 1
        dwsAnalyticsParams["hit_screen"] = DWSUtility().getRemediationTriggerName() as Any
        dwsAnalyticsParams["hit_action"] = eventName
        dwsAnalyticsParams["hit_trigger"] = "ruletrigger"
        dwsAnalyticsParams["hit_event_id"] = eventName
        dwsAnalyticsParams["hit_label_3"] = "id_protection"
        dwsAnalyticsParams["hit_label_0"] = breachData.breachRefId // Breach Ref ID
        dwsAnalyticsParams["hit_label_1"] = "success"
        dwsAnalyticsParams["hit_label_2"] = "success"
        dwsAnalyticsParams["hit_label_4"] = breachData.severity // Severity
        // passwordType is interpolated into a string before the lookup, so a null value reaches
        // getPasswordType as the text "null".
        dwsAnalyticsParams["hit_label_5"] = DWSUtility().getPasswordType("${breachData.passwordType}") //Password Type
        dwsAnalyticsParams["hit_label_6"] = breachData.assetPublicId //Asset Public Id
        dwsAnalyticsParams["hit_label_7"] = breachData.assetType //Asset Type
        return dwsAnalyticsParams
    }

    /**
     * Legacy mode turns HTML markup in the string resources into styled spans before they are set
     * on the description view.
     */
    private fun String.toSpanned(): Spanned {
        return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**********************************************************************************************
     * Handle action button click and navigate back to monitor
     **********************************************************************************************/
    private fun onActionButtonClick(view: View) {
        // The clicked view is ignored; every click takes the same path.
        navigateBackToMonitor()
    }

    /**********************************************************************************************
     * Navigate back to monitor. And emit to this destination to be notified about remediation completion
     **********************************************************************************************/
    private fun navigateBackToMonitor() {
        // Passing false keeps personalInfoMonitorFragment on the stack, so the getBackStackEntry
        // call below can find it. If that destination is not on the back stack, getBackStackEntry
        // throws IllegalArgumentException.
        findNavController().popBackStack(R.id.personalInfoMonitorFragment, false)
        // Set before the marker is written, so the type is already in place by the time the
        // "breach_resolved" key appears.
        AnalyticsTriggerConstants.RESOLVE_BREACH_TYPE = breachType
        // Writes to the monitor entry's own SavedStateHandle, so anything observing
        // "breach_resolved" on that destination receives this fragment's name as the value.
        findNavController().getBackStackEntry(R.id.personalInfoMonitorFragment).savedStateHandle
            .set("breach_resolved", "IdentityFixSuccessFragment")
    }

    /**********************************************************************************************
     * Publish remediation completion analytics event
     **********************************************************************************************/
    private fun publishCompletionEvent(eventName: String) {
        // Wraps the parameter map in a DWSAnalyticsEvent and sends it through the Command event
        // bus instead of a direct analytics call.
        val dwsAnalyticsParams: HashMap<String, Any> = buildAnalyticsParams(eventName)
        val dwsAnalyticsEvent = DWSAnalyticsEvent(dwsAnalyticsParams)
        Command.publish(dwsAnalyticsEvent)
    }

    /**********************************************************************************************
     * This function will make adjustments (w.r.t Platform's need) in the view
     **********************************************************************************************/
    override fun adjustViewForChromeOS() {
        // Base adjustments run first; the icon layout and the button's bottom padding are then
        // adjusted for this screen.
        super.adjustViewForChromeOS()

        // adjust image layout params
        adjustLayoutParam(binding.imgSuccessIcon)

        // adjust bottom padding
        adjustMarginAndPadding(binding.btnAction, padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build())
    }

    /**
     * Only the success title is listed, so it is the one header whose text size the base class
     * resizes.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        val headerIdList = mutableListOf<Int>()
        headerIdList.add(R.id.breachSuccessTitle)
        return headerIdList
    }

    /**********************************************************************************************
     * Fragment lifecycle methods
     **********************************************************************************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next line, which needs viewModelFactory.
        AndroidSupportInjection.inject(this)
        // The view model is scoped to this fragment, so it lives only as long as this fragment
        // does.
        viewModel = ViewModelProvider(this, viewModelFactory).get(BreachDetailViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IdentityFixSuccessBinding.inflate(inflater)
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Records a new screen load start time each time this fragment stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null && requireArguments().containsKey("breach_item_data")) {
            // The !! throws if the value stored under the key is null or not a BreachInfo.
            breachData = arguments?.getParcelable<BreachInfo>("breach_item_data")!!

            breachType = DWSUtility().getBreachType(breachData).toString()

            // The screen detail is set only for four types. For example, HASH_PWD_KNOWN yields
            // "hashed_pwd_known", while TXT_PWD_UNKNOWN yields "plaintext_pwd_unknown".
            // HASH_PWD_UNKNOWN, EMAIL_PII_UNKNOWN and any other type publish an empty detail.
            val screenDetail = when(breachType) {
                BreachType.TXT_PWD_KNOWN.toString() -> "plaintext_pwd_known"
                BreachType.TXT_PWD_UNKNOWN.toString() -> "plaintext_pwd_unknown"
                BreachType.HASH_PWD_KNOWN.toString() -> "hashed_pwd_known"
                BreachType.EMAIL_PII_KNOWN.toString() -> "pii_known"
                else -> ""
            }

            // Published on every view creation that has breach data, so recreating the view
            // publishes the event again.
            IdentityScreenAnalytics(
                screenName = "breach_detail_confirmation",
                screenType = "progress",
                screenDetails = screenDetail
            ).publish()

            showResultForBreachType(breachType)
        }

        // Runs only when breachData was set from "breach_item_data", since buildAnalyticsParams
        // reads it.
        if (::breachData.isInitialized) {
            // Fires on each onViewCreated that has breach data, after the screen analytics event
            // above.
            publishCompletionEvent("pps_remediation_complete")
        }

        // Wired whether or not breach data arrived, so the button always navigates back to the
        // monitor screen.
        binding.btnAction.setOnClickListener(this::onActionButtonClick)
    }
}
