/*
 * Builds the identity restoration and insurance screen from plan flags held by the view model, and
 * sends analytics for what the user sees and taps. onCreate injects dependencies, gets the view
 * model and reads an arguments flag. onCreateView inflates the binding, caches the views and sets
 * up the toolbar. onViewCreated reads the idRestoration metadata to show or hide sections, rewrite
 * texts, choose planName and publish screen analytics, then attaches the button listeners. Those
 * listeners read the planName chosen in onViewCreated, send it with each action event, and open
 * URLs supplied by the view model.
 */
package com.zenrivio.identityinsurancerestoration.ui.fragment

import android.os.Bundle
import com.android.mcafee.ui.ViewAdjustmentUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.TextView
import com.zenrivio.identityinsurancerestoration.R
import com.zenrivio.identityinsurancerestoration.analytics.IdentityInsuranceRestorationActionAnalytics
import com.zenrivio.identityinsurancerestoration.analytics.IdentityInsuranceRestorationScreenAnalytics
import com.zenrivio.identityinsurancerestoration.databinding.IdentityRestorationInsuranceFragmentBinding
import com.zenrivio.identityinsurancerestoration.viewmodel.IdentityRestorationInsuranceViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Fragment for Identity theft restoration feature
 */
class IdentityRestorationInsuranceFragment : BaseFragment() {
    private lateinit var mBinding: IdentityRestorationInsuranceFragmentBinding
    private lateinit var seeDetailsRestorationButton: MaterialButton
    private lateinit var seeDetailsInsuranceButton: MaterialButton
    private lateinit var callForHelpButton: MaterialButton
    private lateinit var identityRestorationTitleDescription: TextView
    private lateinit var identityRestorationDescription: TextView
    private lateinit var restorationServicesText: TextView
    private lateinit var privacyMessage: TextView
    private lateinit var viewModel: IdentityRestorationInsuranceViewModel
    /**
     * Set in onCreate from the "isFromAlertsDetails" argument; when true, onViewCreated publishes
     * an extra screen event.
     */
    private var fromAlertsDetails: Boolean = false

    /**
     * Stays empty unless onViewCreated finds metadata with restoration or insurance set, so in
     * that case the click events carry an empty screen name.
     */
    private var planName: String = ""
    /**
     * Filled by AndroidSupportInjection.inject in onCreate, which must run before the
     * ViewModelProvider reads it.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The toolbar back arrow pops this destination off the navigation back stack.
     */
    private val toolBarNavClickListener = View.OnClickListener {
        findNavController().popBackStack()
    }

    /**
     * Each button listener first publishes an action event, using planName as the screen name and
     * a label that identifies the button, then opens the matching view model URL in a browser.
     */
    private val onDetailsRestorationClickListener = View.OnClickListener {
        publishActionAnalytics("pps_id_restoration_click", "pps_id_restoration_click", planName,
            "restoration_see_details")
        CommonPhoneUtils().openBrowser(requireContext(), viewModel.getRestorationSupportUrl())
    }

    private val onDetailsInsuranceClickListener = View.OnClickListener {
        publishActionAnalytics("pps_id_restoration_click", "pps_id_restoration_click", planName,
            "insurance_see_details")
        CommonPhoneUtils().openBrowser(requireContext(), viewModel.getInsuranceSupportUrl())
    }

    private val onCallForHelpClickListener = View.OnClickListener {
      publishActionAnalytics("pps_id_restoration_click", "pps_id_restoration_click", planName,
            "restoration_call_for_help")
        CommonPhoneUtils().openBrowser(requireContext(),viewModel.getCallForHelpUrl())
    }

    /**
     * Method to add analytics action
     */
    private fun publishActionAnalytics(hitEventId: String,hitAction: String, hitScreenName: String,
                                       hitLabel2: String) {
        // Maps the four values onto the action analytics event and publishes it at once.
        IdentityInsuranceRestorationActionAnalytics(
            hitEventId = hitEventId,
            hitAction = hitAction,
            hitScreenName = hitScreenName,
            hitLabel2 = hitLabel2).publish()
    }

    /**
     * Method to add analytics screen
     */
    private fun publishScreenAnalytics(screenName: String, screenDetails: String) {
        // Screen events built here carry no trigger; the alerts-details path in onViewCreated
        // builds its own event with one.
        IdentityInsuranceRestorationScreenAnalytics(
            screenName = screenName,
            screenDetails = screenDetails).publish()
    }

    /**
     * On ChromeOS, resizes the image and sets the parent's bottom padding from the base class's
     * bottom padding dimension.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        mBinding.restoreImg.adjustLayoutParam()
        mBinding.identityRestInsuranceParent.adjustMarginAndPadding(padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build())
    }

    /**
     * Gives the base class the two header views whose text size it resizes.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.identityRestorationTitle, R.id.identity_theft_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next line, because viewModelFactory is lateinit.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this,
            viewModelFactory)[IdentityRestorationInsuranceViewModel::class.java]
        // The fragment needs an arguments bundle here; if the key is missing, getBoolean returns
        // false.
        fromAlertsDetails = arguments?.getBoolean("isFromAlertsDetails") as Boolean
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the fragment manager attaches the root view.
        mBinding = IdentityRestorationInsuranceFragmentBinding.inflate(inflater)
        seeDetailsInsuranceButton = mBinding.seeDetailsInsuranceBtn
        seeDetailsRestorationButton = mBinding.seeDetailsRestorationBtn
        callForHelpButton = mBinding.callForHelpButton
        identityRestorationTitleDescription = mBinding.identityRestorationDesc
        identityRestorationDescription = mBinding.desc1
        restorationServicesText = mBinding.restorationServicesText
        privacyMessage = mBinding.privacyMessage

        val toolbar = mBinding.toolbar.root
        // The title is looked up from the binding root, because the included toolbar binding
        // exposes only its root here.
        val toolbarTitle = mBinding.root.findViewById<TextView>(R.id.toolbarTitle)
        toolbarTitle.text = getString(R.string.identity_restoration_toolbar_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        toolbar.setNavigationOnClickListener(toolBarNavClickListener)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the view is recreated after a back
        // navigation.
        viewModel.setInsuranceRestorationShown()
        var screenName = ""
        // If any link in the metadata chain is null, the whole block is skipped: sections keep
        // their layout defaults, no screen analytics are sent and planName stays empty, but the
        // listeners below are still attached.
        viewModel.featuresMetadata?.planMetadata?.idRestoration?.let { idRestoration ->
            val identityRestorationLayout = mBinding.identityRestorationLayout
            val identityTheftCoverageLayout = mBinding.identityTheftCoverageLayout
            if (idRestoration.restoration) {
                identityRestorationLayout.visibility = View.VISIBLE
            } else {
                identityRestorationLayout.visibility = View.GONE
            }
            if (idRestoration.insurance) {
                identityTheftCoverageLayout.visibility = View.VISIBLE
            } else {
                identityTheftCoverageLayout.visibility = View.GONE
            }
            // This text may be replaced again by the branches below, which run later.
            if (idRestoration.deceasedFamilyMember) {
                mBinding.identityRestorationDeceasedFamily.visibility = View.VISIBLE
                mBinding.identityRestorationDesc.text =
                    getString(R.string.identity_restoration_plus_desc)
            } else {
                //Hide the Layout
                mBinding.identityRestorationDeceasedFamily.visibility = View.GONE
            }
            val identityTheftCoverageDesc2 = mBinding.identityTheftCoverageDesc2

            if (idRestoration.ransomware) {
                identityTheftCoverageDesc2.visibility = View.VISIBLE
                // The ransomware limit is formatted into the second coverage line only when that
                // line is shown.
                mBinding.identityTheftDesc2.text =
                    getString(
                        R.string.identity_theft_coverage_desc_line2,
                        idRestoration.coveredRansomwareLimit
                    )
            } else {
                //Hide the Layout
                identityTheftCoverageDesc2.visibility = View.GONE
            }
            // Insurance is checked after restoration, so it wins when both are set. For example,
            // restoration=true and insurance=true give "id_insurance_plan" and
            // "id_insurance_plan_subscription".
            var analyticsScreenName = ""
            if (idRestoration.restoration) {
                analyticsScreenName = "id_restoration_plan_subscription"
                planName = "id_restoration_plan"
            }
            if (idRestoration.insurance) {
                analyticsScreenName = "id_insurance_plan_subscription"
                planName = "id_insurance_plan"
            }

            mBinding.identityTheftDesc.text = getString(R.string.identity_theft_coverage_desc, idRestoration.coveredInsuranceLimit)
            // Only when all four flags are true are the combined names used, and one screen event
            // is sent.
            if(idRestoration.restoration && idRestoration.insurance
                && idRestoration.deceasedFamilyMember && idRestoration.ransomware){
                analyticsScreenName = "id_restoration_insurance_plan_subscription"
                planName = "id_restoration_insurance_plan"
                screenName = "id_restoration_insurance_plan"
                publishScreenAnalytics(screenName,analyticsScreenName)
            } else {
                // Without restoration, screenName copies planName: "id_insurance_plan" if
                // insurance is set, otherwise "" with empty details.
                if(!idRestoration.restoration){
                    identityRestorationTitleDescription.text = getString(R.string.identity_restoration_advanced_desc)
                    identityRestorationDescription.text = getString(R.string.identity_restoration_advanced_desc_line1)
                    restorationServicesText.visibility = View.VISIBLE
                    privacyMessage.visibility = View.GONE
                    screenName = planName
                    publishScreenAnalytics(screenName = screenName, screenDetails =analyticsScreenName)
                }
                else if (idRestoration.deceasedFamilyMember) {
                    screenName = "id_restoration_insurance_advanced_plus_plan"
                    publishScreenAnalytics(screenName = screenName, screenDetails =analyticsScreenName)
                } else {
                    screenName = planName
                    identityRestorationTitleDescription.text = getString(R.string.identity_restoration_advanced_desc)
                    publishScreenAnalytics(screenName = screenName, screenDetails =analyticsScreenName)
                }
                // Restoration without insurance overrides the texts again. For example,
                // restoration=true, insurance=false and deceased=true send
                // "id_restoration_insurance_advanced_plus_plan" with
                // "id_restoration_plan_subscription", and the title ends up as the plus
                // description.
                if(!idRestoration.insurance && idRestoration.restoration){
                    identityRestorationTitleDescription.text = getString(R.string.identity_restoration_advanced_desc)
                    identityRestorationDescription.text = getString(R.string.identity_restoration_advanced_desc_line1)
                    restorationServicesText.visibility = View.VISIBLE
                    privacyMessage.visibility = View.GONE
                    if(idRestoration.deceasedFamilyMember){
                        identityRestorationTitleDescription.text = getString(R.string.identity_restoration_plus_desc)
                    }
                }
            }
            // This event is added to the one sent above and reuses the fixed screen name as its
            // details.
            if(fromAlertsDetails) {
                screenName = "id_restoration_insurance_ultimate_plan"
                IdentityInsuranceRestorationScreenAnalytics(
                    screenName = screenName,
                    screenDetails =screenName, trigger = "credit_monitoring").publish()
            }
        }

        // The label and its description are joined with a comma and a tab, so they are read as one
        // description.
        callForHelpButton.contentDescription =
            getString(R.string.call_for_help_button) +",\t"+ getString(
                R.string.call_for_help_button_desc)

        // Attached after the metadata block, so the buttons respond whether or not metadata was
        // found.
        seeDetailsRestorationButton.setOnClickListener(onDetailsRestorationClickListener)
        seeDetailsInsuranceButton.setOnClickListener(onDetailsInsuranceClickListener)
        callForHelpButton.setOnClickListener(onCallForHelpClickListener)
    }
}
