/*
 * Shows one data broker's details for the personal data cleanup feature, using the "broker_id"
 * argument to pick the broker from the view model's scan result list. onCreate injects
 * dependencies and fetches the activity-scoped PDCDashboardListViewModel. onCreateView inflates
 * the binding, caches the views and reads whether remediation is on. onViewCreated resolves the
 * broker, then fills titles, texts and buttons from an observed item count, in either an
 * automatic-removal or a manual layout. In manual mode, confirming the removal dialog sets
 * "init_remove_broker_site" in the arguments and opens the broker's URL externally, and the next
 * onResume sees that flag and pops back to the dashboard list.
 */
package com.zenrivio.pdc.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.MaterialButton
import com.android.mcafee.widget.TextView
import com.android.mcafee.widget.Toolbar
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.adapter.PDCBrokerSitesDetailsAdapter
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupActionAnalytics
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupScreenAnalytics
import com.zenrivio.pdc.ui.databinding.PdcBrokerSiteDetailsFragmentBinding
import com.zenrivio.pdc.ui.model.GetScanResultDetail
import com.zenrivio.pdc.ui.utils.OnNegativeClickListener
import com.zenrivio.pdc.ui.utils.OnPositiveClickListener
import com.zenrivio.pdc.ui.utils.PDCConfirmationDialogHandler
import com.zenrivio.pdc.ui.utils.Utility
import com.zenrivio.pdc.ui.viewmodel.PDCDashboardListViewModel
import com.zenrivio.sdk.pdc.PDCScanService
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject
import unnamed.PPSAnimationUtil

/**
 * Every lateinit view field below is assigned in onCreateView, so any method that touches them,
 * including the scroll listener and the ChromeOS adjustment, can only run after the view has been
 * created.
 */
class PDCBrokerSiteDetailsFragment : PDCBaseFragment() {
    private lateinit var brokersListCount: TextView
    private lateinit var dashboardTitle: TextView
    private lateinit var countParent: ViewGroup
    private lateinit var siteDetailsList: RecyclerView
    private lateinit var siteDetailsListDesc: TextView
    private lateinit var removeTitle: TextView
    private lateinit var detailsDesc: TextView
    private lateinit var closeButton: MaterialButton
    private lateinit var removeSiteButton: MaterialButton
    private lateinit var viewModel: PDCDashboardListViewModel
    /**
     * Stays null when no scan result has the requested broker id. Each read goes through safe
     * calls, so a missing broker yields empty URLs and a null broker type rather than a crash.
     */
    private var brokerDetail: GetScanResultDetail? = null

    private lateinit var binding: PdcBrokerSiteDetailsFragmentBinding

    /**
     * Filled by AndroidSupportInjection.inject in onCreate, which must run before the
     * ViewModelProvider lookup that uses this factory.
     */
    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory


    private lateinit var toolbarTitle: TextView
    /**
     * Display form of the broker URL with every "/" removed. It serves as the toolbar title, the
     * dialog message argument, the FAQ title and the site description argument.
     */
    private lateinit var brokerSiteUrl: String
    /**
     * Raw URL from the broker's list item, or "" when no broker matched. openUrl launches this
     * value.
     */
    private lateinit var brokerSiteCompleteUrl: String
    /**
     * Set from the "broker_id" argument in onViewCreated and used both to find brokerDetail and as
     * an analytics label.
     */
    private lateinit var brokerId: String
    /**
     * Compared against "removed" and "not_removed" to choose the text shown when remediation is
     * on.
     */
    private lateinit var brokerSiteStatus: String
    /**
     * Read once in onCreateView. It switches both the observer's layout branch and the
     * "auto"/"manual" label sent by trackBrokerLookup.
     */
    private var remediationOn: Boolean = false
    /**
     * Latches to true on the first scroll event that still finds content below the viewport, and
     * nothing here resets it, so the indicator stays hidden for the rest of this fragment
     * instance.
     */
    private var scrolled = false

    /**
     * Runs when the user confirms the removal dialog. It publishes the removal-start event, then
     * hands off to the external browser.
     */
    private val positiveClickListener: OnPositiveClickListener = object : OnPositiveClickListener {
        override fun positiveClickListener() {

            val scanId = viewModel.getScanId()
            // Labels carry the scan id, the broker id and the broker type string. The type falls
            // back to "" when any link of the chain is null.
            val analytics = PersonalDataCleanupActionAnalytics(
                hitEventId = "pps_pdc_remediation_start",
                hitAction = "pps_pdc_remediation_start",
                hitScreenName = "data_broker_profile_removal_popup",
                hitLabel4 = scanId,
                hitLabel5 = brokerId,
                hitLabel6 = brokerDetail?.dataBroker?.dataBroker?.brokerType?.brokerTypeString ?: ""
            );
            analytics.publish()
            // Stored in the fragment's own arguments bundle so the flag is still there when the
            // user comes back from the browser, at which point onResume acts on it.
            requireArguments().putBoolean("init_remove_broker_site", true)
            openUrl(brokerSiteCompleteUrl)
        }
    }

    private val negativeClickListener: OnNegativeClickListener =
            object : OnNegativeClickListener {
                // Cancelling only logs. The fragment changes no state, so the user stays on this
                // screen.
                override fun negativeClickListener() {
                    McLog.d(TAG, "resolveLaterNegativeClickListener ")
                }
            }


    private fun htmlToSpanned(pdcBrokerDetailsDesc: String): Spanned {
        // FROM_HTML_MODE_LEGACY puts two newlines between block-level elements, which is how the
        // paragraph spacing in the description strings is rendered.
        val result: Spanned = HtmlCompat.fromHtml(pdcBrokerDetailsDesc, HtmlCompat.FROM_HTML_MODE_LEGACY)
        return result
    }

    private fun navigateBack(it: View) {
        // Pops just this destination, returning to whichever screen navigated here. closeScreen
        // does the same for the close button.
        findNavController().popBackStack()
    }

    private fun openFaq(it: View) {
        val brokerType = brokerDetail?.dataBroker?.dataBroker?.brokerType?.brokerTypeString
        // The FAQ screen receives the slash-stripped URL as "title"; "brokerType" may be null when
        // brokerDetail or its nested fields are null.
        val bundle = bundleOf("title" to brokerSiteUrl, "brokerType" to brokerType)
        findNavController().navigate(
                R.id.action_pdcBrokerSiteDetailsFragment_to_pdcBrokerFAQFragment, bundle)
    }


    private fun showRemoveConfirmDialog(it: View) {

        // The popup's screen event is published before the dialog is built, so it counts every tap
        // on the remove button, confirmed or not.
        PersonalDataCleanupScreenAnalytics(
                screenName = "data_broker_profile_removal_popup",
                screenType = "list",
                screenDetails = "remove_profile_external_link_redirection",
                feature = "personal_data_cleanup"
        ).publish()

        val brokerName = brokerSiteUrl
        // The slash-stripped site URL is formatted into the confirmation text.
        val msg = getString(R.string.pdc_confirm_popup_text, brokerName)
        val pDCConfirmationDialogHandler = PDCConfirmationDialogHandler(
                requireActivity(), positiveClickListener,
                negativeClickListener
        )
        pDCConfirmationDialogHandler.showDialog(
                resources.getString(R.string.pdc_confirm_popup_title), msg,
                resources.getString(R.string.pdc_confirm_popup_positive_text),
                resources.getString(R.string.pdc_confirm_popup_negative_text)
        )

    }

    private fun closeScreen(it: View) {
        findNavController().popBackStack()
    }

    private fun onScrollChanged(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

        // Distance from the viewport's bottom edge to the last child's bottom. For example, a
        // child bottom of 1800, a view height of 1200 and a scrollY of 300 give 300, which sets
        // scrolled and hides the indicator.
        val diff: Int = (binding.scrollView.getChildAt(binding.scrollView!!.childCount - 1)
                .bottom - (view.height + view.getScrollY()))

        if (diff == 0) {
            binding.pdcDetailsScrollIndicator.visibility = View.GONE
        } else if(diff > 0) {
            scrolled = true
        }

        if( scrolled ) {
            binding.pdcDetailsScrollIndicator.visibility = View.GONE
        } else {
            binding.pdcDetailsScrollIndicator.visibility = View.VISIBLE
        }
    }

    private fun openUrl(url: String) {
        var url = url
        if (!url.startsWith("http")) {
            url = "http://$url"
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            startActivity(intent)
        } catch (e: Exception) {
            McLog.e(TAG, "Exception -" + e.message)
        }
    }

    /**
     * Publishes the "pps_pdc_broker_lookup" event with per-component match counts. A null broker
     * returns before anything is published.
     */
    private  fun trackBrokerLookup(brokerDetails : GetScanResultDetail?) {

        if(brokerDetails ==null) return;

        var total = 0
        var age = 0
        var name = 0
        var phone = 0
        var address = 0
        var relatives = 0
        var email = 0
        var employment = 0
        var property = 0
        var eventInfo: String;

        if(remediationOn) {
            eventInfo = "auto"
        } else {
            eventInfo = "manual"
            // Manual lookups start the total at 0 before adding per-component counts, so with AGE
            // 3 and NAME 1 the reported total is 4. Auto lookups (remediation on) report
            // every count, total included, as 0.
            total = 0
            // Returns entries whose brokerName is compared against ComponentType enum names.
            // Entries whose name matches none of the eight types add to no field and not to total.
            val listCount = viewModel
                .getBrokersListCount(brokerDetails)
            // Each sumOf both returns the category sum and adds every entry to total as a side
            // effect. For example, entries AGE 2, AGE 1 and PHONE_NUMBERS 4 give age 3, phone 4
            // and total 7.
            age = listCount.filter {
                it.brokerName == PDCScanService.PDCScanComponent.ComponentType.AGE.name
            }.sumOf {
                total += it.brokersCount
                it.brokersCount }
            name = listCount.filter {
                it.brokerName == PDCScanService.PDCScanComponent.ComponentType.NAME.name
            }.sumOf {
                total += it.brokersCount
                it.brokersCount }
            address = listCount.filter {
                it.brokerName == PDCScanService.PDCScanComponent.ComponentType.ADDRESSES.name
            }.sumOf {
                total += it.brokersCount
                it.brokersCount }
            phone = listCount.filter {
                it.brokerName == PDCScanService.PDCScanComponent.ComponentType.PHONE_NUMBERS.name
            }.sumOf {
                total += it.brokersCount
                it.brokersCount }
            relatives = listCount.filter {
                it.brokerName == PDCScanService.PDCScanComponent.ComponentType.RELATIVES.name
            }.sumOf {
                total += it.brokersCount
                it.brokersCount }
            email = listCount.filter {
                it.brokerName == PDCScanService.PDCScanComponent.ComponentType.EMAIL_ADDRESSES.name
            }.sumOf {
                total += it.brokersCount
                it.brokersCount }
            employment = listCount.filter {
                it.brokerName == PDCScanService.PDCScanComponent.ComponentType.EMPLOYMENT.name
            }.sumOf {
                total += it.brokersCount
                it.brokersCount }
            property= listCount.filter {
                it.brokerName == PDCScanService.PDCScanComponent.ComponentType.PROPERTY.name
            }.sumOf {
                total += it.brokersCount
                it.brokersCount }
        }
        // Uses the id of the cached scan result, or "" when none is cached, passed through
        // Utility.getSupportedAnalyticsStringOnlyLetterAndDigit. An empty result is reported as
        // "na".
        val resultId = Utility.getSupportedAnalyticsStringOnlyLetterAndDigit(
            viewModel.mPDCManager.scanService.cachedScanResult?.id.orEmpty()
        ).ifEmpty {
            "na"
        }
        val brokerId = brokerDetails.detail.brokerId.ifEmpty { "na" }
        // The status is lowercased with the device's default locale before being sent as label 6.
        val brokerStatus = brokerDetails.detail.status.status.lowercase(Locale.getDefault())
        val totalBrokerCount = total.toString()
        val countAgeInfo = age.toString()
        val countNameInfo = name.toString()
        val countPhoneInfo = phone.toString()
        val countAddressInfo = address.toString()
        val countRelativeInfo = relatives.toString()
        val countEmailInfo = email.toString()
        val countEmploymentInfo = employment.toString()
        val countPropertyInfo = property.toString()
        val brokerType = brokerDetails?.dataBroker?.dataBroker?.brokerType?.brokerTypeString ?: ""
        // Labels 7 to 15 are the total followed by the age, name, phone, address, relatives,
        // email, employment and property counts. Label 16 is "auto" or "manual", and label 17 is
        // the broker type.
        val analytics = PersonalDataCleanupActionAnalytics(
            hitEventId = "pps_pdc_broker_lookup",
            hitAction = "pps_pdc_broker_lookup",
            hitScreenName = "data_broker_profile_details",
            hitLabel4 = resultId,
            hitLabel5 = brokerId,
            hitLabel6 = brokerStatus,
            hitLabel7 = totalBrokerCount,
            hitLabel8 = countAgeInfo,
            hitLabel9 = countNameInfo,
            hitLabel10 = countPhoneInfo,
            hitLabel11 = countAddressInfo,
            hitLabel12 = countRelativeInfo,
            hitLabel13 = countEmailInfo,
            hitLabel14 = countEmploymentInfo,
            hitLabel15 = countPropertyInfo,
            hitLabel16 = eventInfo,
            hitLabel17 = brokerType
        )
        analytics.publish()

    }

    /**
     * Applies a 10dp left margin to the title and 5dp to the other blocks, zeroes the top padding
     * of the list and its description, and gives both buttons the base class's bottom padding.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        val marginFive = R.dimen.dimen_5dp
        val marginTen = R.dimen.dimen_10dp

        dashboardTitle.adjustMarginAndPadding(ViewAdjustmentUtils.Margin.Builder().setLeft(getDimension(marginTen)).build())

        countParent.adjustMarginAndPadding(ViewAdjustmentUtils.Margin.Builder().setLeft(getDimension(marginFive)).build())

        siteDetailsListDesc.adjustMarginAndPadding(ViewAdjustmentUtils.Margin.Builder().setLeft(getDimension(marginFive)).build(), padding = ViewAdjustmentUtils.Padding.Builder().setTop(0).build())

        siteDetailsList.adjustMarginAndPadding(ViewAdjustmentUtils.Margin.Builder().setLeft(getDimension(marginFive)).build(), padding = ViewAdjustmentUtils.Padding.Builder().setTop(0).build())

        removeTitle.adjustMarginAndPadding(ViewAdjustmentUtils.Margin.Builder().setLeft(getDimension(marginFive)).build())

        detailsDesc.adjustMarginAndPadding(ViewAdjustmentUtils.Margin.Builder().setLeft(getDimension(marginFive)).build())

        closeButton.adjustMarginAndPadding(padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build())

        removeSiteButton.adjustMarginAndPadding(padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build())
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Only the dashboard title is offered to the base class for header text resizing.
        return listOf(R.id.pdcDashboardTitle)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Scoped to the activity, so other fragments in the same activity get this same view model
        // instance and its scan results.
        viewModel = (ViewModelProvider(requireActivity(), mViewModelFactory))[PDCDashboardListViewModel::class.java]

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // Inflated without a parent, so the root's layout params come from whatever container the
        // fragment manager attaches it to.
        binding = PdcBrokerSiteDetailsFragmentBinding.inflate(inflater)

        val toolbar: Toolbar = binding.toolbar.root
        binding.run {
            dashboardTitle = pdcDashboardTitle
            countParent = this.pdcCountParent
            siteDetailsList = this.pdcBrokerSiteDetailsList
            siteDetailsListDesc = this.pdcBrokerSiteDetailsListDesc
            removeTitle = this.pdcBrokerRemoveTitle
            detailsDesc = this.pdcBrokersSitesDetailsDesc
            closeButton = this.btnClose
            removeSiteButton = this.btnRemoveBrokerSite
            brokersListCount = this.pdcBrokersListCount
        }
        // These toolbar views are looked up by id on the root because they live inside the
        // included toolbar layout.
        toolbarTitle = binding.root.findViewById(R.id.toolbarTitle)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.navigationContentDescription = getString(R.string.go_back)
        toolbar.setNavigationOnClickListener { navigateBack(it) }
        val subTitle: TextView = binding.root!!.findViewById(R.id.subTitle)
        subTitle.visibility = View.GONE
        // The toolbar's settings icon is repurposed as an info button that opens the broker FAQ.
        binding.root.findViewById<ImageView>(R.id.img_setting_icon).apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_info_pdc)
            contentDescription = getString(R.string.pdc_more_about_broker)
            setOnClickListener { openFaq(it) }
        }

        // Must be set before onViewCreated, which reads it both in the observer and in
        // trackBrokerLookup.
        remediationOn = viewModel.pdcRemediationOn()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The flag is set by the dialog's positive action just before the browser opens.
        if (arguments != null && requireArguments().containsKey("init_remove_broker_site") && arguments?.getBoolean("init_remove_broker_site") == true) {
            // The flag is cleared before popping so a later resume of this instance does not pop
            // again.
            arguments?.putBoolean("init_remove_broker_site", false)
            // Passing false keeps pdcDashboardListFragment on the stack and removes everything
            // above it, this screen included.
            findNavController().popBackStack(R.id.pdcDashboardListFragment, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When this is null, only the button, scroll and animation setup below runs, and the texts
        // keep their layout defaults.
        val scanResultList = viewModel.getScanResultList()

        removeSiteButton.setOnClickListener { showRemoveConfirmDialog(it) }
        closeButton.setOnClickListener { closeScreen(it) }

        if (arguments != null && requireArguments().containsKey("broker_id")) {
            brokerId = requireArguments().getString("broker_id").orEmpty()
            brokerSiteStatus =
                    requireArguments().getString("broker_site_status").orEmpty()
        }

        if (scanResultList != null) {

            // Takes the first scan result whose detail has this broker id. When none matches,
            // brokerDetail is null and both URLs become "".
            brokerDetail = scanResultList.firstOrNull { it.detail.brokerId == brokerId }
            val isRemoveBrokerType = brokerDetail?.isRemoveOnlyBrokerType ?: false

            brokerSiteCompleteUrl = brokerDetail?.listItem?.url ?: ""
            // For example, "example.com/" becomes "example.com".
            brokerSiteUrl = brokerSiteCompleteUrl.replace("/", "")

            toolbarTitle.setText(brokerSiteUrl)

            // Computed before the observer so the same list can feed the adapter further down;
            // brokerDetail may be null here.
            val brokersDetailsList = viewModel.getBrokersDetailsList(brokerDetail)

            // Re-runs on every emission, so the texts, visibility and screen analytics are
            // re-applied and re-published each time the count changes. The emitted count is
            // formatted into the status strings.
            viewModel.pdcGetBrokersItemsCount.observe(viewLifecycleOwner, Observer {
                if (remediationOn) {
                    closeButton.visibility = View.VISIBLE
                    removeSiteButton.visibility = View.GONE
                    // With remediation on, any status other than these two only swaps the buttons
                    // and leaves the texts as they were.
                    if (brokerSiteStatus == "removed") {

                        val details: String = if(isRemoveBrokerType) {
                            dashboardTitle.text = getText(R.string.pdc_broker_site_details_manual_ro_title)
                            getString(R.string.pdc_auto_removed_profile_desc)
                        } else {
                            dashboardTitle.text = getText(R.string.pdc_broker_site_details_title)
                            getString(R.string.pdc_broker_site_details_removed_text, it)
                        }

                        PersonalDataCleanupScreenAnalytics(screenName = "data_broker_details_removed",
                                screenType = "details",
                                screenDetails = "personal_data_cleanup_profile_details_removed",
                                feature = "personal_data_cleanup").publish()
                        brokersListCount.text = details
                        binding.brokerSiteStatus.setImageResource(R.drawable.ic_pdc_removed_timer)
                        brokersListCount.setTextColor(
                                resources.getColor(
                                        R.color.pdc_hint_green_color,
                                        context?.theme
                                ));
                        removeTitle.text = getText(R.string.pdc_broker_site_auto_removed_title)
                        val lookingText = if(isRemoveBrokerType) htmlToSpanned(
                            getString(R.string.pdc_broker_details_remove_profile_desc_ro)
                        ) else htmlToSpanned(
                            getString(R.string.pdc_broker_details_remove_profile_desc)
                        )
                        detailsDesc.text = lookingText
                    } else if (brokerSiteStatus == "not_removed") {

                        val lookingText: String = if(isRemoveBrokerType) {
                            dashboardTitle.text = getText(R.string.pdc_broker_site_details_manual_ro_title)
                            getString(R.string.pdc_auto_remove_only_broker_desc)
                        } else {
                            dashboardTitle.text = getText(R.string.pdc_broker_site_details_title)
                            getString(R.string.pdc_broker_site_details_inprogress_text, it)
                        }
                        brokersListCount.text = lookingText
                        brokersListCount.setTextColor(
                                resources.getColor(
                                        R.color.broker_inprogress_status_color,
                                        context?.theme
                                ));

                        PersonalDataCleanupScreenAnalytics(screenName = "data_broker_details_removal_in_progress",
                                screenType = "details",
                                screenDetails = "personal_data_cleanup_in_progress_profile_details",
                                feature = "personal_data_cleanup").publish()
                        binding.brokerSiteStatus.setImageResource(R.drawable.ic_pdc_inprogress_timer)
                        removeTitle.text = getText(R.string.pdc_broker_site_auto_not_removed_title)
                        detailsDesc.text = htmlToSpanned(getString(R.string.pdc_broker_details_not_remove_profile_desc))
                    }
                } else {


                    // Remove-only brokers have no match count, so the count text, the status icon
                    // and its parent are all hidden in manual mode.
                    if (isRemoveBrokerType) {
                        dashboardTitle.text = getText(R.string.pdc_broker_site_details_manual_ro_title)
                        brokersListCount.visibility = View.GONE
                        binding.brokerSiteStatus.visibility = View.GONE
                        binding.pdcCountParent.visibility = View.GONE
                    } else {
                        brokersListCount.text = getString(R.string.pdc_broker_site_count_text, it)
                        brokersListCount.visibility = View.VISIBLE

                    }

                    detailsDesc.text = htmlToSpanned(getString(R.string.pdc_broker_details_site_desc, brokerSiteUrl))
                    PersonalDataCleanupScreenAnalytics(screenName = "data_broker_profile_details",
                            screenType = "details",
                            screenDetails = "personal_data_cleanup_data_broker_details",
                            feature = "personal_data_cleanup",
                            ).publish()
                    closeButton.visibility = View.GONE
                    removeSiteButton.visibility = View.VISIBLE
                }
            })
            // Remove-only brokers get a single description, whose wording depends on remediation,
            // in place of the matched-data list.
            if (isRemoveBrokerType) {
                siteDetailsList.visibility = View.GONE
                siteDetailsListDesc.visibility = View.VISIBLE
                if (remediationOn)
                    siteDetailsListDesc.text = getString(R.string.pdc_broker_remove_only_auto_detail_desc)
                else
                    siteDetailsListDesc.text = getString(R.string.pdc_broker_remove_only_detail_desc)
            } else {
                siteDetailsList.visibility = View.VISIBLE
                siteDetailsListDesc.visibility = View.GONE
                // The remove-only flag passed here is always false, because this branch runs only
                // when isRemoveBrokerType is false.
                val brokerSitesDetailsAdapter = PDCBrokerSitesDetailsAdapter(
                        brokersDetailsList,
                        brokerDetail?.isRemoveOnlyBrokerType ?: false,
                        viewAdjustmentHandler = viewAdjustmentHandler)
                siteDetailsList.adapter = brokerSitesDetailsAdapter
                val layoutManager = LinearLayoutManager(getActivity())
                siteDetailsList.layoutManager = layoutManager
                // Fixed size lets the RecyclerView skip relayout of itself when adapter content
                // changes.
                siteDetailsList.setHasFixedSize(true)
            }
            // Fires once per view creation, and only when a scan result list exists.
            trackBrokerLookup(brokerDetail)
        }
        // Forwards every scroll of the outer scroll view to onScrollChanged, which decides whether
        // the indicator stays visible.
        binding.scrollView.setOnScrollChangeListener { v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
        // Starts the indicator's bounce right away; it stays visible until the first qualifying
        // scroll.
        PPSAnimationUtil.doBounceAnimation(binding.pdcDetailsScrollIndicator)
    }

    companion object {
        /**
         * Log tag passed to McLog by the dialog's cancel path and by openUrl's error path.
         */
        const val TAG = "pdcui.PDCBrSiteDtFrag"
    }


}
