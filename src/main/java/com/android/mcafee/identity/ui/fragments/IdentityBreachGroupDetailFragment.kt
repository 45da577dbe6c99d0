/*
 * Shows the details of one breach and lets the user mark it as addressed. The breach arrives in
 * the arguments under "breach_item_data" and fills the title, date, icon, masked asset,
 * description and per-asset-type step lists. Opening a breach whose status is still NOT_ACTED
 * reports it as SHOWN. "Address this breach" runs this chain: confirmation dialog, connectivity
 * check, startRemediation with ACTED, then handleRemediationResult. If the device is offline, the
 * no-internet screen is opened with a tag, and observeNetAvailability resumes the matching call
 * when connectivity returns. The methods share breachInfo, assetType, remediationStatus and
 * retryCount, and breachInfo must be set in onCreateView before onViewCreated reads it.
 */
package com.android.mcafee.identity.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.android.mcafee.activation.onboarding.utils.PicassoUtil
import com.android.mcafee.common.utils.Utils
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.databinding.FragmentIdentityBreachGroupDetailsBinding
import com.android.mcafee.identity.ui.viewmodel.IdentityBreachGroupDetailViewModel
import com.android.mcafee.identity.utils.AnalyticsTriggerConstants
import com.android.mcafee.identity.utils.DWSDateUtility
import com.android.mcafee.identity.utils.DWSUtility
import com.android.mcafee.identity.utils.DialogUtil
import com.android.mcafee.identity.utils.URLUtil
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.ErrorAnalyticsSupportData
import com.android.mcafee.util.ErrorSupportData
import com.android.mcafee.util.PopupUtility
import com.android.mcafee.util.ProgressBarUtility
import com.android.mcafee.util.SupportDescriptionSpannableUtil
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.TextView
import com.zenrivio.android.debug.McLog
import com.zenrivio.dws.einstein.data.AssetType
import com.zenrivio.dws.einstein.data.BreachInfo
import com.zenrivio.dws.einstein.data.BreachStatus
import com.zenrivio.dws.einstein.data.BreachStatus.ACTED
import com.zenrivio.dws.einstein.data.BreachStatus.NOT_ACTED
import com.zenrivio.dws.einstein.data.BreachStatus.SHOWN

import dagger.android.support.AndroidSupportInjection

import java.util.Locale

import javax.inject.Inject

/**
 * Dagger injects the fragment in onCreate, before the view model is built from the injected
 * factory. The view model is obtained from the activity's ViewModelProvider, so any fragment in
 * the same activity that asks for IdentityBreachGroupDetailViewModel gets the same instance.
 */
class IdentityBreachGroupDetailFragment : BaseFragment() {

    /**
     * Read once in onCreate, right after injection, to create the activity-scoped view model;
     * reading it before inject() throws because the property is lateinit.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Checks connectivity in remediateIfConnected before a remediation request starts.
     */
    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    /**
     * Inflated anew in each onCreateView, so every view creation starts from empty step
     * containers; adjustViewForChromeOS and all view setup need it to be assigned first.
     */
    private lateinit var binding: FragmentIdentityBreachGroupDetailsBinding

    private lateinit var viewModel: IdentityBreachGroupDetailViewModel

    /**
     * Assigned only when the arguments contain "breach_item_data"; onViewCreated reads it
     * unconditionally, so that argument is a precondition for opening this screen.
     */
    private lateinit var breachInfo: BreachInfo

    /**
     * Holds a BreachStatus ordinal as an Int and is compared against NOT_ACTED.ordinal. It keeps
     * the NOT_ACTED default until onCreateView copies breachInfo.remediationStatus into it.
     */
    private var remediationStatus = NOT_ACTED.ordinal
    /**
     * Counts consecutive FAILURE results from remediation. It returns to 0 on SUCCESS, and also
     * once it passes 3, when the user is sent to the error support screen.
     */
    private var retryCount = 0

    /**
     * Copied from breachInfo in onCreateView. It is sent with every remediation analytics event
     * and published through AnalyticsTriggerConstants after a successful resolve.
     */
    private var assetType: String = ""

    /**
     * Positive button of the resolve dialog. It logs the start event first, then either starts
     * remediation or routes to the no-internet screen, and finally dismisses the dialog.
     */
    private val confirmResolveListener: (DialogInterface, Int) -> Unit = { dialog, _ ->
        viewModel.sendRemediationEvent(
            "pps_remediation_start",
            "",
            "success",
            assetType,
            breachInfo
        )
        remediateIfConnected()
        dialog.dismiss()
    }

    /**
     * Negative button of the resolve dialog; it only records the cancel event and closes the
     * dialog, leaving breach status untouched.
     */
    private val cancelResolveListener: (DialogInterface, Int) -> Unit = { dialog, _ ->
        viewModel.sendRemediationEvent(
            "pps_remediation_cancel",
            "",
            "success",
            assetType,
            breachInfo
        )
        dialog.dismiss()
    }

    companion object {
        /**
         * Used as the log tag and as the value stored under "breach_resolved" in the monitor
         * screen's saved state after a successful resolve.
         */
        private val LOG_TAG = "simpleName"
        /**
         * Tags sent to the no-internet screen as extra data. observeNetAvailability compares the
         * returned EXTRA_DATA against them to decide which call to resume: ACTED reruns
         * startRemediation and SHOWN reruns remediateWithStatus(SHOWN).
         */
        const val CALL_REMEDIATE_API_ACTED = "CALL_REMEDIATE_API_ACTED"
        const val CALL_REMEDIATE_API_SHOWN = "CALL_REMEDIATE_API_SHOWN"
        fun getTAG(): String {
            return LOG_TAG
        }
    }

    /**
     * Supplies the app name as a fallback page title for the no-internet screen when the fragment
     * has no activity.
     */
    @Inject
    lateinit var mProductSettings: ProductSettings

    /**
     * Marks the breach as ACTED. The progress indicator shown here is hidden in
     * handleRemediationResult once the LiveData returned by remediateBreach emits. The observer is
     * tied to viewLifecycleOwner, so it stops receiving results when this view is destroyed. It is
     * reached from remediateIfConnected, from the retry popup and from the no-internet return
     * path.
     */
    private fun startRemediation() {
        ProgressBarUtility.showProgress(requireContext())
        viewModel
            .remediateBreach(breachInfo, "remediation", BreachStatus.ACTED)
            .observe(viewLifecycleOwner) { bundle ->
                handleRemediationResult(bundle)
            }

    }

    /**
     * Sends a remediation call with the given status and no progress indicator. onViewCreated uses
     * it to report SHOWN for a breach not yet acted on, and observeNetAvailability uses it when
     * the CALL_REMEDIATE_API_SHOWN tag comes back.
     */
    private fun remediateWithStatus(status: BreachStatus) {
        viewModel
            .remediateBreach(breachInfo, "remediation", status)
            .observe(viewLifecycleOwner) { bundle ->
                // A breach not acted on yet counts as shown from now on
                if (remediationStatus == NOT_ACTED.ordinal) {
                    // This changes only the fragment's in-memory status field, not breachInfo, and
                    // it happens on any emitted result regardless of its status value.
                    remediationStatus = SHOWN.ordinal
                }
                when (bundle?.getString("status")) {
                    "SUCCESS" -> {
                    }
                    "FAILURE" -> {
                    }
                }
            }
    }

    /**
     * Handles every result of an ACTED request. The progress indicator is hidden first on all
     * paths, then the code branches on the "status" string in the bundle: SUCCESS navigates back,
     * FAILURE counts toward the retry limit, and anything else, including a null bundle, shows the
     * generic error popup.
     */
    private fun handleRemediationResult(bundle: Bundle?) {
        ProgressBarUtility.hideProgress()
        when (bundle?.getString("status")) {
            "SUCCESS" -> {
                // A success clears earlier failures, so the next resolve attempt gets the full set
                // of retries again.
                retryCount = 0
                viewModel.sendRemediationEvent(
                    "pps_remediation_complete",
                    "",
                    "success",
                    assetType,
                    breachInfo
                )
                // The view model is told the dashboard needs a fresh sync before control returns
                // to the monitor screen.
                viewModel.enableToSyncDashboardAPI()
                navigateToPersonalInfoMonitor()
            }

            "FAILURE" -> {
                // 1001 is used when the bundle has no "error_code"; the same default is used by
                // showRemediationError when no code is known.
                val errorCode = bundle!!.getInt("error_code", 1001)
                val errorMsg = bundle.getString("error_msg","")
                viewModel.sendRemediationEvent(
                    "pps_remediation_complete",
                    errorMsg,
                    "failure",
                    assetType,
                    breachInfo
                )
                // Example: failures 1, 2 and 3 raise retryCount to 1, 2 and 3 and each shows the
                // retry popup. Failure 4 makes it 4, which is greater than 3, so it resets to 0
                // and opens error support with the code as a string.
                retryCount++
                if (retryCount > 3) {
                    retryCount = 0
                    navigateToErrorSupport(errorCode.toString())
                } else {
                    showRemediationError(errorCode)
                }
            }

            else -> {
                // An unrecognised or missing status shows the popup with the default code 1001. It
                // does not change retryCount, so these results never lead to the error support
                // screen.
                showRemediationError(null)
            }
        }
    }

    /**
     * Builds the popup body from the sync error description and support text, with the numeric
     * code as a string and a support link whose URL comes from the view model.
     */
    private fun buildErrorDescription(errorCode: Int): SpannableStringBuilder {
        return SupportDescriptionSpannableUtil(requireContext(), viewModel.getSupportURL())
            .getDescription(
                getString(R.string.sync_subscription_error_desc),
                getString(R.string.sync_subscription_support_text),
                errorCode.toString()
            )
    }

    /**
     * Pops back to personalInfoMonitorFragment and keeps it on the stack (inclusive false). It
     * then records the resolved asset type globally and writes "breach_resolved" into that entry's
     * saved state so the monitor screen can react. getBackStackEntry throws if the destination is
     * not on the back stack, so this path expects the monitor screen to sit below this one.
     */
    private fun navigateToPersonalInfoMonitor() {
        val personalInfoMonitorFragment = R.id.personalInfoMonitorFragment
        findNavController().popBackStack(personalInfoMonitorFragment, false)
        AnalyticsTriggerConstants.RESOLVE_BREACH_TYPE = assetType
        findNavController().getBackStackEntry(personalInfoMonitorFragment)
            .savedStateHandle.set("breach_resolved", LOG_TAG)
    }

    /**
     * When online, shows a retry or dismiss popup with the error code. When offline, opens the
     * no-internet screen tagged CALL_REMEDIATE_API_ACTED, so a later return with connectivity
     * reruns startRemediation through observeNetAvailability.
     */
    private fun showRemediationError(errorCode: Int?) {
        val isConnected= CommonPhoneUtils().isConnectedToInternet(requireContext())
        if (isConnected) {
            PopupUtility.showPopup(requireContext(),getString(R.string.assetApiErrorTitle),
                buildErrorDescription(errorCode ?: 1001), getString(R.string.try_again), getString(R.string.dismiss),
                object : PopupUtility.OnClickListener {
                    // Only the positive button has a listener here; dismissing leaves the screen
                    // as it is and keeps retryCount.
                    override fun onClick() {
                        // The popup's retry goes through startRemediation, so a retried result
                        // reaches handleRemediationResult, which navigates or updates retryCount.
                        startRemediation()
                    }
                })
            McLog.d(LOG_TAG,"Error to get product list ")
        } else{
            // If the fragment is detached and activity is null, the page title falls back to the
            // app name from product settings.
            val pageName: String =
                activity?.resources?.getString(R.string.identity_protection)
                    ?: Utils.getAppName(mProductSettings)
            findNavController().navigate(
                NavigationUri.URI_NO_INTERNET.getUri(
                    arrayOf(
                        pageName,
                        CALL_REMEDIATE_API_ACTED
                    )
                )
            )
        }
    }

    /**
     * Listens on this fragment's own back stack entry for the bundle the no-internet screen leaves
     * under "NO_INTERNET_BUNDLE". It runs from onCreateView, so each new view registers a fresh
     * observer bound to that view's lifecycle.
     */
    private fun observeNetAvailability() {
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Bundle>("NO_INTERNET_BUNDLE")
            ?.observe(viewLifecycleOwner) {
                // Bundles reporting no connectivity, or missing the flag, are ignored and stay in
                // saved state.
                if (it != null && it.getBoolean("NET_AVAILABLE", false)) {
                    val eventData = it.getString("EXTRA_DATA", "")
                    // The bundle is removed before acting on it, so a later observer registered by
                    // the next view creation does not replay the same request.
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Bundle>(
                        "NO_INTERNET_BUNDLE"
                    )
                    // An empty or missing EXTRA_DATA, or a tag matching neither constant, starts
                    // no request.
                    if (!TextUtils.isEmpty(eventData)) {
                        when (eventData) {
                            CALL_REMEDIATE_API_ACTED -> {
                                startRemediation()
                            }
                            CALL_REMEDIATE_API_SHOWN -> {
                                remediateWithStatus(SHOWN)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Opens the error support screen after repeated failures. The NavOptions pop everything above
     * identityProtectionFragment and keep that destination, which removes this fragment from the
     * stack. The ErrorSupportData carries the error code, the identity protection title twice,
     * empty analytics fields, the add-asset URI and a second NavOptions that pops
     * identityProtectionFragment inclusively; the data is serialised to JSON inside the navigation
     * URI.
     */
    private fun navigateToErrorSupport(apiErrorCode: String) {
        val fromPageOption = NavOptions.Builder()
            .setPopUpTo(R.id.identityProtectionFragment, false)
            .build()
        val errorAnalyticsData = ErrorAnalyticsSupportData("", "", "")
        val errorSupportData = ErrorSupportData(
            apiErrorCode,
            getString(R.string.identity_protection),
            getString(R.string.identity_protection),
            errorAnalyticsData,
            NavigationUri.URI_DWS_Add_ASSET.getUri().toString(),
            NavOptions.Builder().setPopUpTo(R.id.identityProtectionFragment, true).build()
        )
        findNavController().navigate(
            NavigationUri.ERROR_SUPPORT.getUri(errorSupportData.toJson()),
            fromPageOption
        )
    }

    /**
     * Only the asset-type illustration gets its layout params adjusted, on top of what the base
     * class does; binding must already be inflated.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(binding.imgAssetType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the view model line below, because it fills
        // viewModelFactory.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            IdentityBreachGroupDetailViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent, and the fragment host attaches the returned
        // root itself.
        binding = FragmentIdentityBreachGroupDetailsBinding.inflate(inflater)
        val toolbar = binding.toolbar.root
        // The toolbar title is looked up from the root because it lives in the included toolbar
        // layout.
        val textViewTitle = binding.root.findViewById<TextView>(R.id.toolbarTitle)
        textViewTitle.text = getString(R.string.ip_what_can_safer)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(getString(R.string.go_back))
        toolbar.setNavigationOnClickListener {
            onBackClicked(it)
        }
        // Registered before the arguments are read; the observer only uses breachInfo when a
        // saved-state bundle arrives later.
        observeNetAvailability()
        // With no arguments, or without "breach_item_data", breachInfo stays unassigned and
        // remediationStatus and assetType keep their defaults.
        arguments?.let {
            if (it.containsKey("breach_item_data")) {
                breachInfo = requireArguments().getParcelable("breach_item_data")!!
                remediationStatus = breachInfo.remediationStatus
                assetType = breachInfo.assetType
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Call remediate API with status shown if the breach
        // is not acted on yet
        if (remediationStatus == NOT_ACTED.ordinal) {
            remediateWithStatus(SHOWN)
        }

        // Fills the masked asset and the per-type sections before the breach-specific title, date
        // and icon are set.
        bindBreachInfo(breachInfo)
        // The site becomes the title only if it is non-empty and not "unknown" or "na", compared
        // case-insensitively; any other value falls back to the compiled breach list label.
        binding.txtBreachTitle.text =
            if (breachInfo.site.isNotEmpty() && !breachInfo.site.equals(
                    "unknown",
                    ignoreCase = true
                ) && !breachInfo.site.equals("na", ignoreCase = true)
            )
                // Only the first character of the host is title-cased using Locale.ROOT, so a host
                // returned as "example.com" displays as "Example.com"; an already upper-case first
                // character is kept.
                URLUtil.getHostFromURL(breachInfo.site)
                    .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
            else requireContext().resources.getString(R.string.compiled_breach_list)

        // The publish date is formatted by DWSDateUtility, then inserted into the
        // report_breach_date format string.
        binding.txtBreachReportDate.text =
            String.format(
                getString(R.string.report_breach_date),
                DWSDateUtility.getReportBreachDetailsDate(
                    breachInfo.breachPublishDate
                )
            )

        // The icon provider base URL from config and the raw site are both handed to PicassoUtil,
        // which loads the image into the breach icon view.
        val imgUrl = viewModel.getConfigProvider().IconProviderBaseUrl
        PicassoUtil.loadImage(
            imgUrl,
            breachInfo.site,
            binding.imgBreachIcon
        )
        // Publishes a "faq" screen event under dws_dashboard, with screen details chosen by the
        // view model for this asset type.
        val screenDetails = viewModel.getFaqScreenDetails(breachInfo.assetType)
        IdentityScreenAnalytics("", "", "dws_dashboard", 0, "faq",
            screenDetails = screenDetails).publish()

        binding.btnBreachAddressed.setOnClickListener { onAddressBreachClicked(it) }
        // This local flag is captured by the click lambda and lives as long as this view. It
        // starts true to match the expand arrow and visible description set just below.
        var isDescriptionExpanded = true
        binding.tvBreachSiteDetails.text = getString(R.string.dwm_breach_details_text)
        binding.tvBreachSiteName.text = breachInfo.site
        var breachDesc = breachInfo.breachDescription
        binding.imgSiteDescExpand.setImageResource(R.drawable.ic_arrow_up_expand)
        // A null or empty description shows the collapse arrow and then hides both the description
        // and the arrow. No click listener is attached in that case, so the container cannot be
        // toggled.
        if (!breachDesc.isNullOrEmpty()) {
            binding.tvBreachSiteDescription.visibility = View.VISIBLE
            binding.tvBreachSiteDescription.text = breachInfo.breachDescription
            binding.llBreachContainer.setOnClickListener {
                // The lambda stores the returned state, so each tap alternates between collapsed
                // and expanded.
                isDescriptionExpanded = toggleDescription(isDescriptionExpanded, it)
            }
        } else {
            binding.imgSiteDescExpand.setImageResource(R.drawable.ic_arrow_up_collapse)
            binding.tvBreachSiteDescription.visibility = View.GONE
            binding.imgSiteDescExpand.visibility = View.GONE
        }

        // The protection screen event is sent only when the view model reports the protection
        // score feature as enabled.
        if (viewModel.isProtectionScoreEnabled()) {
            viewModel.sendProtectionScreenEvent()
        }
    }

    /**
     * Publishes an "address_this_breach" event and then only asks for confirmation; remediation
     * starts from confirmResolveListener, not here.
     */
    private fun onAddressBreachClicked(view: View?) {
        val screenDetails = viewModel.getAddressBreachScreenDetails(breachInfo.assetType)
        IdentityScreenAnalytics("", "", "dws_dashboard", 0, "address_this_breach",
            screenDetails = screenDetails).publish()
        showResolveConfirmation()
    }

    /**
     * Routes the two buttons to confirmResolveListener and cancelResolveListener, which log
     * analytics and dismiss the dialog themselves.
     */
    private fun showResolveConfirmation() {
        DialogUtil.showDialog(
            requireContext(),
            getString(R.string.resolve_confirm_popup_title),
            getString(R.string.resolve_confirm_popup_desc),
            getString(R.string.resolve_confirm_popup_positive_text),
            getString(R.string.cancel),
            confirmResolveListener,
            cancelResolveListener
        )

    }

    private fun onBackClicked(view: View?) {
        findNavController().popBackStack()
    }

    // Returns the new expanded state of the breach description
    private fun toggleDescription(isDescriptionExpanded: Boolean, view: View?): Boolean {
        // Collapsing switches the details container to the unselected background and hides the
        // text; expanding restores the selected background and shows it again.
        if (isDescriptionExpanded) {
            binding.llBreachDetailsContainer.setBackgroundResource(R.drawable.breach_unselected_item_bg)
            binding.imgSiteDescExpand.setImageResource(R.drawable.ic_arrow_up_collapse)
            binding.tvBreachSiteDescription.visibility = View.GONE
            return false
        } else {
            binding.llBreachDetailsContainer.setBackgroundResource(R.drawable.breach_selected_item_bg)
            binding.imgSiteDescExpand.setImageResource(R.drawable.ic_arrow_up_expand)
            binding.tvBreachSiteDescription.visibility = View.VISIBLE
            return true
        }
    }

    /**
     * Called only from the confirm listener. It checks connectivity with the injected utility and,
     * when offline, navigates to the no-internet screen tagged CALL_REMEDIATE_API_ACTED, so the
     * request can resume through observeNetAvailability.
     */
    private fun remediateIfConnected() {

            if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
                startRemediation()
            } else {
                // The title is the identity protection string while the fragment is attached, and
                // otherwise the app name from product settings.
                val pageName = activity?.resources?.getString(R.string.identity_protection)
                    ?: Utils.getAppName(mProductSettings)
                findNavController().navigate(
                    NavigationUri.URI_NO_INTERNET.getUri(
                        arrayOf(
                            pageName!!,
                            CALL_REMEDIATE_API_ACTED
                        )
                    )
                )
            }
    }

    /**
     * Tells the base fragment which header text views take part in its text resizing.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.txt_header, R.id.txt_about)
    }

    /**
     * Sets the masked asset value, then branches on the asset type string. Each matching branch
     * sets the name, illustration, header and about text, and inflates one row per entry of its
     * string arrays. Rows are appended to containers that were freshly inflated with the binding.
     * A type matching no branch leaves only the masked value set.
     */
    private fun bindBreachInfo(breachInfoData: BreachInfo) {
        binding.tvAssetValue.text = DWSUtility().getMaskedAssetValue(breachInfoData.assetType,breachInfoData.assetValue)
        when (breachInfoData.assetType) {
            AssetType.EMAIL.value -> {
                binding.tvAssetName.text = getString(R.string.email_asset_name)
                // Only the email branch shows the "how to spot" title and its container; the other
                // branches leave their visibility as the layout defines it.
                binding.imgAssetType.setImageResource(R.drawable.illo0003)
                binding.txtHeader.text= getString(R.string.ip_email_header)
                binding.txtAbout.text = getString(R.string.ip_email_about_title)
                binding.tvHowBreachSpot.text = getString(R.string.ip_email_spot_title)
                binding.tvHowBreachSpot.visibility= View.VISIBLE
                binding.tvHowBreachSpotEmailHandle.visibility= View.VISIBLE
                val safer_steps=requireActivity().resources.getStringArray(R.array.email_breach_steps_array)
                 var i=0
                for (item in safer_steps){
                    // Rows are inflated without a parent, so the row root's own layout params are
                    // dropped and the container's defaults apply when addView is called.
                    val view = LayoutInflater.from(requireActivity()).inflate(R.layout.breach_safer_steps_item, null)
                    view.findViewById<TextView>(R.id.breachSaferStepName).text = item
                    // Indexes are zero-based, so the addressed icon appears on the third and
                    // fourth rows; with a five-item array, rows 3 and 4 get it and rows 1, 2 and 5
                    // do not.
                    if(i==2||i==3){
                        view.findViewById<ImageView>(R.id.addressedBreachStepIcon).visibility =
                            View.VISIBLE
                    }
                    binding.llAssertsSaferStepsContainer.addView(view)
                    i++
                }

                val avoid_breach_steps=requireActivity().resources.getStringArray(R.array.avoidEmail_breach_steps_array)
                var j=0
                for (item in avoid_breach_steps){
                    val view = LayoutInflater.from(requireActivity()).inflate(R.layout.breach_safer_steps_item, null)
                    view.findViewById<TextView>(R.id.breachSaferStepName).text = item
                    if(j==2||j==3){
                        view.findViewById<ImageView>(R.id.addressedBreachStepIcon).visibility =
                            View.VISIBLE
                    }
                    binding.llAvoidBreachesStepsContainer.addView(view)
                    j++
                }
                val spot_breach_steps=requireActivity().resources.getStringArray(R.array.spotEmail_breach_steps_array)
                var k=0
                for (item in spot_breach_steps){
                    val view = LayoutInflater.from(requireActivity()).inflate(R.layout.breach_safer_steps_item, null)
                    view.findViewById<TextView>(R.id.breachSaferStepName).text = item
                    // The spot list marks three rows, the third to the fifth; for example, a
                    // six-item array leaves rows 1, 2 and 6 without the icon.
                    if(k==2||k==3 || k==4){
                        view.findViewById<ImageView>(R.id.addressedBreachStepIcon).visibility =
                            View.VISIBLE
                    }
                    // Spot rows go into the email-only container made visible at the top of this
                    // branch.
                    binding.tvHowBreachSpotEmailHandle.addView(view)
                    k++
                }
            }
            // The phone branch has no spot section and fills only the safer and avoid lists,
            // marking their third and fourth rows.
            AssetType.PHONE.value -> {
                binding.tvAssetName.text = getString(R.string.phone_asset_name)
                binding.imgAssetType.setImageResource(R.drawable.illo0024)
                binding.txtHeader.text= getString(R.string.ip_ph_header)
                binding.txtAbout.text = getString(R.string.ip_ph_about_title)
                val safer_steps=requireActivity().resources.getStringArray(R.array.phone_breach_steps_array)
                 var l=0
                for (item in safer_steps){
                    val view = LayoutInflater.from(requireActivity()).inflate(R.layout.breach_safer_steps_item, null)
                    view.findViewById<TextView>(R.id.breachSaferStepName).text = item
                    if(l==2||l==3){
                        view.findViewById<ImageView>(R.id.addressedBreachStepIcon).visibility =
                            View.VISIBLE
                    }
                    binding.llAssertsSaferStepsContainer.addView(view)
                    l++
                }
                val avoid_steps=requireActivity().resources.getStringArray(R.array.avoid_phone_breach_steps_array)
                var m=0
                for (item in avoid_steps){
                    val view = LayoutInflater.from(requireActivity()).inflate(R.layout.breach_safer_steps_item, null)
                    view.findViewById<TextView>(R.id.breachSaferStepName).text = item
                    if(m==2||m==3){
                        view.findViewById<ImageView>(R.id.addressedBreachStepIcon).visibility =
                            View.VISIBLE
                    }
                    binding.llAvoidBreachesStepsContainer.addView(view)
                    m++
                }
            }
            // The SSN branch follows the phone layout: a safer list and an avoid list, with icons
            // on indexes 2 and 3.
            AssetType.SSN.value -> {
                binding.tvAssetName.text = getString(R.string.ssn_asset_name)
                binding.imgAssetType.setImageResource(R.drawable.illo0080)
                binding.txtHeader.text= getString(R.string.ip_ssn_header)
                binding.txtAbout.text = getString(R.string.ip_ssn_about_title)
                val safer_steps=requireActivity().resources.getStringArray(R.array.ssn_breach_steps_array)
              var n=0
                for (item in safer_steps){
                    val view = LayoutInflater.from(requireActivity()).inflate(R.layout.breach_safer_steps_item, null)
                    view.findViewById<TextView>(R.id.breachSaferStepName).text = item
                    if(n==2||n==3){
                        view.findViewById<ImageView>(R.id.addressedBreachStepIcon).visibility =
                            View.VISIBLE
                    }
                    binding.llAssertsSaferStepsContainer.addView(view)
                    n++
                }
                val avoid_steps=requireActivity().resources.getStringArray(R.array.avoid_ssn_breach_steps_array)
               var o=0
                for (item in avoid_steps){
                    val view = LayoutInflater.from(requireActivity()).inflate(R.layout.breach_safer_steps_item, null)
                    view.findViewById<TextView>(R.id.breachSaferStepName).text = item
                    if(o==2||o==3){
                        view.findViewById<ImageView>(R.id.addressedBreachStepIcon).visibility =
                            View.VISIBLE
                    }
                    binding.llAvoidBreachesStepsContainer.addView(view)
                    o++
                }
            }
            // The passport branch fills the same two containers from its own arrays, again marking
            // indexes 2 and 3.
            AssetType.PASSPORT.value -> {
                binding.tvAssetName.text = getString(R.string.passport_asset_name)
                binding.imgAssetType.setImageResource(R.drawable.illo0043)
                binding.txtHeader.text= getString(R.string.ip_passport_header)
                binding.txtAbout.text = getString(R.string.ip_passport_about_title)
                val safer_steps=requireActivity().resources.getStringArray(R.array.passport_breach_steps_array)
                var p=0
                for (item in safer_steps){
                    val view = LayoutInflater.from(requireActivity()).inflate(R.layout.breach_safer_steps_item, null)
                    view.findViewById<TextView>(R.id.breachSaferStepName).text = item
                    if(p==2||p==3){
                        view.findViewById<ImageView>(R.id.addressedBreachStepIcon).visibility =  View.VISIBLE
                    }
                    binding.llAssertsSaferStepsContainer.addView(view)
                    p++
                }
                val avoid_steps=requireActivity().resources.getStringArray(R.array.avoid_passport_breach_steps_array)
                var q=0
                for (item in avoid_steps){
                    val view = LayoutInflater.from(requireActivity()).inflate(R.layout.breach_safer_steps_item, null)
                    view.findViewById<TextView>(R.id.breachSaferStepName).text = item
                    if(q==2||q==3){
                        view.findViewById<ImageView>(R.id.addressedBreachStepIcon).visibility =  View.VISIBLE
                    }
                    binding.llAvoidBreachesStepsContainer.addView(view)
                    q++
                }
            }
            // The tax ID branch uses the tax arrays and the same rule for rows 3 and 4.
            AssetType.TAX_ID.value -> {
                binding.tvAssetName.text = getString(R.string.taxId_asset_name)
                binding.imgAssetType.setImageResource(R.drawable.illo0079)
                binding.txtHeader.text= getString(R.string.ip_tax_header)
                binding.txtAbout.text = getString(R.string.ip_tax_about_title)
                val safer_steps=requireActivity().resources.getStringArray(R.array.tax_id_breach_steps_array)
                var r = 0
                for (item in safer_steps){
                    val view = LayoutInflater.from(requireActivity()).inflate(R.layout.breach_safer_steps_item, null)
                    view.findViewById<TextView>(R.id.breachSaferStepName).text = item
                    if(r==2||r==3){
                        view.findViewById<ImageView>(R.id.addressedBreachStepIcon).visibility =
                            View.VISIBLE
                    }
                    binding.llAssertsSaferStepsContainer.addView(view)
                    r++
                }
                val avoid_steps=requireActivity().resources.getStringArray(R.array.avoid_tax_id_breach_steps_array)
                var s=0
                for (item in avoid_steps){
                    val view = LayoutInflater.from(requireActivity()).inflate(R.layout.breach_safer_steps_item, null)
                    view.findViewById<TextView>(R.id.breachSaferStepName).text = item
                    if(s==2||s==3){
                        view.findViewById<ImageView>(R.id.addressedBreachStepIcon).visibility =
                            View.VISIBLE
                    }
                    binding.llAvoidBreachesStepsContainer.addView(view)
                    s++
                }
            }
            // The driver license branch fills the safer and avoid lists from its arrays and marks
            // the third and fourth rows.
            AssetType.DRIVER_LICENSE.value -> {
                binding.tvAssetName.text = getString(R.string.dl_asset_name)
                binding.imgAssetType.setImageResource(R.drawable.illo0049)
                binding.txtHeader.text= getString(R.string.ip_dl_header)
                binding.txtAbout.text = getString(R.string.ip_dl_about_title)
                val safer_steps=requireActivity().resources.getStringArray(R.array.dl_breach_steps_array)
                var t=0
                for (item in safer_steps){
                    val view = LayoutInflater.from(requireActivity()).inflate(R.layout.breach_safer_steps_item, null)
                    view.findViewById<TextView>(R.id.breachSaferStepName).text = item
                    if(t==2||t==3){
                        view.findViewById<ImageView>(R.id.addressedBreachStepIcon).visibility =
                            View.VISIBLE
                    }
                    binding.llAssertsSaferStepsContainer.addView(view)
                    t++
                }
                val avoid_steps=requireActivity().resources.getStringArray(R.array.avoid_dl_breach_steps_array)
                var u=0
                for (item in avoid_steps){
                    val view = LayoutInflater.from(requireActivity()).inflate(R.layout.breach_safer_steps_item, null)
                    view.findViewById<TextView>(R.id.breachSaferStepName).text = item
                    if(u==2||u==3){
                        view.findViewById<ImageView>(R.id.addressedBreachStepIcon).visibility =  View.VISIBLE
                    }
                    binding.llAvoidBreachesStepsContainer.addView(view)
                    u++
                }
            }
            // For credit cards, the safer and avoid rows come from the credit card arrays, with
            // the same icon rule.
            AssetType.CREDIT_CARD.value -> {
                binding.tvAssetName.text = getString(R.string.creditCard_asset_name)
                binding.imgAssetType.setImageResource(R.drawable.illo0082)
                binding.txtHeader.text= getString(R.string.ip_credit_card_header)
                binding.txtAbout.text = getString(R.string.ip_credit_card_about_title)
                val safer_steps=requireActivity().resources.getStringArray(R.array.credit_card_breach_steps_array)
                var v=0
                for (item in safer_steps){
                    val view = LayoutInflater.from(requireActivity()).inflate(R.layout.breach_safer_steps_item, null)
                    view.findViewById<TextView>(R.id.breachSaferStepName).text = item
                    if(v==2||v==3){
                        view.findViewById<ImageView>(R.id.addressedBreachStepIcon).visibility =
                            View.VISIBLE
                    }
                    binding.llAssertsSaferStepsContainer.addView(view)
                    v++
                }
                val avoid_steps=requireActivity().resources.getStringArray(R.array.avoidCredit_card_breach_steps_array)
                var w=0
                for (item in avoid_steps){
                    val view = LayoutInflater.from(requireActivity()).inflate(R.layout.breach_safer_steps_item, null)
                    view.findViewById<TextView>(R.id.breachSaferStepName).text = item
                    if(w==2||w==3){
                        view.findViewById<ImageView>(R.id.addressedBreachStepIcon).visibility =
                            View.VISIBLE
                    }
                    binding.llAvoidBreachesStepsContainer.addView(view)
                    w++
                }
            }
            // The bank account branch reads the back_account arrays named in resources and marks
            // indexes 2 and 3 in both lists.
            AssetType.BANK_ACCOUNT.value -> {
                binding.tvAssetName.text = getString(R.string.bankAccount_asset_name)
                binding.imgAssetType.setImageResource(R.drawable.illo0078)
                binding.txtHeader.text= getString(R.string.ip_bank_account_header)
                binding.txtAbout.text = getString(R.string.ip_bank_account_about_title)
                val safer_steps=requireActivity().resources.getStringArray(R.array.back_account_breach_steps_array)
                var x=0
                for (item in safer_steps){
                    val view = LayoutInflater.from(requireActivity()).inflate(R.layout.breach_safer_steps_item, null)
                    view.findViewById<TextView>(R.id.breachSaferStepName).text = item
                    if(x==2||x==3){
                        view.findViewById<ImageView>(R.id.addressedBreachStepIcon).visibility =
                            View.VISIBLE
                    }
                    binding.llAssertsSaferStepsContainer.addView(view)
                    x++
                }
                val avoid_steps=requireActivity().resources.getStringArray(R.array.avoid_back_account_breach_steps_array)
                var y=0
                for (item in avoid_steps){
                    val view = LayoutInflater.from(requireActivity()).inflate(R.layout.breach_safer_steps_item, null)
                    view.findViewById<TextView>(R.id.breachSaferStepName).text = item
                    if(y==2||y==3){
                        view.findViewById<ImageView>(R.id.addressedBreachStepIcon).visibility =
                            View.VISIBLE
                    }
                    binding.llAvoidBreachesStepsContainer.addView(view)
                    y++
                }
            }
            // The national ID branch uses its own illustration and strings, and the same two-list
            // layout.
            AssetType.NATIONAL_ID.value -> {
                binding.tvAssetName.text = getString(R.string.nationalId_asset_name)
                binding.imgAssetType.setImageResource(R.drawable.ic_illo0085)
                binding.txtHeader.text= getString(R.string.national_id_header)
                binding.txtAbout.text = getString(R.string.national_id_about_title)
                val safer_steps=requireActivity().resources.getStringArray(R.array.national_id_breach_steps_array)
                var z=0
                for (item in safer_steps){
                    val view = LayoutInflater.from(requireActivity()).inflate(R.layout.breach_safer_steps_item, null)
                    view.findViewById<TextView>(R.id.breachSaferStepName).text = item
                    if(z==2||z==3){
                        view.findViewById<ImageView>(R.id.addressedBreachStepIcon).visibility =
                            View.VISIBLE
                    }
                    binding.llAssertsSaferStepsContainer.addView(view)
                    z++
                }
                val avoid_steps=requireActivity().resources.getStringArray(R.array.avoid_national_id_breach_steps_array)
                var aa=0
                for (item in avoid_steps){
                    val view = LayoutInflater.from(requireActivity()).inflate(R.layout.breach_safer_steps_item, null)
                    view.findViewById<TextView>(R.id.breachSaferStepName).text = item
                    if(aa==2||aa==3){
                        view.findViewById<ImageView>(R.id.addressedBreachStepIcon).visibility =
                            View.VISIBLE
                    }
                    binding.llAvoidBreachesStepsContainer.addView(view)
                    aa++
                }
            }
            // The health ID branch fills both lists from the health arrays, with icons on the
            // third and fourth rows.
            AssetType.HEALTH_ID.value -> {
                binding.tvAssetName.text = getString(R.string.health_id_asset_name)
                binding.imgAssetType.setImageResource(R.drawable.ic_illo0081)
                binding.txtHeader.text= getString(R.string.health_id_header)
                binding.txtAbout.text = getString(R.string.health_id_about_title)
                val safer_steps=requireActivity().resources.getStringArray(R.array.health_id_breach_steps_array)
                var bb=0
                for (item in safer_steps){
                    val view = LayoutInflater.from(requireActivity()).inflate(R.layout.breach_safer_steps_item, null)
                    view.findViewById<TextView>(R.id.breachSaferStepName).text = item
                    if(bb==2||bb==3){
                        view.findViewById<ImageView>(R.id.addressedBreachStepIcon).visibility =
                            View.VISIBLE
                    }
                    binding.llAssertsSaferStepsContainer.addView(view)
                    bb++
                }
                val avoid_steps=requireActivity().resources.getStringArray(R.array.avoid_health_id_breach_steps_array)
                var cc=0
                for (item in avoid_steps){
                    val view = LayoutInflater.from(requireActivity()).inflate(R.layout.breach_safer_steps_item, null)
                    view.findViewById<TextView>(R.id.breachSaferStepName).text = item
                    if(cc==2||cc==3){
                        view.findViewById<ImageView>(R.id.addressedBreachStepIcon).visibility =
                            View.VISIBLE
                    }
                    binding.llAvoidBreachesStepsContainer.addView(view)
                    cc++
                }
            }
            // The date of birth branch follows the same pattern, using the dob arrays.
            AssetType.DATE_OF_BIRTH.value -> {
                binding.tvAssetName.text = getString(R.string.dob_id_asset_name)
                binding.imgAssetType.setImageResource(R.drawable.ic_illo0083)
                binding.txtHeader.text= getString(R.string.dob_id_header)
                binding.txtAbout.text = getString(R.string.dob_id_about_title)
                val safer_steps=requireActivity().resources.getStringArray(R.array.dob_id_breach_steps_array)
                var dd=0
                for (item in safer_steps){
                    val view = LayoutInflater.from(requireActivity()).inflate(R.layout.breach_safer_steps_item, null)
                    view.findViewById<TextView>(R.id.breachSaferStepName).text = item
                    if(dd==2||dd==3){
                        view.findViewById<ImageView>(R.id.addressedBreachStepIcon).visibility =
                            View.VISIBLE
                    }
                    binding.llAssertsSaferStepsContainer.addView(view)
                    dd++
                }
                val avoid_steps=requireActivity().resources.getStringArray(R.array.avoid_dob_id_breach_steps_array)
                var ee=0
                for (item in avoid_steps){
                    val view = LayoutInflater.from(requireActivity()).inflate(R.layout.breach_safer_steps_item, null)
                    view.findViewById<TextView>(R.id.breachSaferStepName).text = item
                    if(ee==2||ee==3){
                        view.findViewById<ImageView>(R.id.addressedBreachStepIcon).visibility =
                            View.VISIBLE
                    }
                    binding.llAvoidBreachesStepsContainer.addView(view)
                    ee++
                }
            }
            // The username safer list marks only indexes 2 and 3, while its avoid list below uses
            // an open-ended rule.
            AssetType.USER_NAME.value -> {
                binding.tvAssetName.text = getString(R.string.username_asset_name)
                binding.imgAssetType.setImageResource(R.drawable.ic_illo0084)
                binding.txtHeader.text= getString(R.string.username_id_header)
                binding.txtAbout.text = getString(R.string.username_id_about_title)
                val safer_steps=requireActivity().resources.getStringArray(R.array.username_id_breach_steps_array)
                var ff=0
                for (item in safer_steps){
                    val view = LayoutInflater.from(requireActivity()).inflate(R.layout.breach_safer_steps_item, null)
                    view.findViewById<TextView>(R.id.breachSaferStepName).text = item
                    if(ff==2||ff==3){
                        view.findViewById<ImageView>(R.id.addressedBreachStepIcon).visibility =
                            View.VISIBLE
                    }
                    binding.llAssertsSaferStepsContainer.addView(view)
                    ff++
                }
                val avoid_steps=requireActivity().resources.getStringArray(R.array.avoid_username_id_breach_steps_array)
                var gg=0
                for (item in avoid_steps){
                    val view = LayoutInflater.from(requireActivity()).inflate(R.layout.breach_safer_steps_item, null)
                    view.findViewById<TextView>(R.id.breachSaferStepName).text = item
                    // Every avoid row from index 2 onward gets the icon; a six-item array marks
                    // rows 3 to 6, and an array of two or fewer items marks none.
                    if(gg>=2){
                        view.findViewById<ImageView>(R.id.addressedBreachStepIcon).visibility =
                            View.VISIBLE
                    }
                    binding.llAvoidBreachesStepsContainer.addView(view)
                    gg++
                }
            }
        }
    }

}
