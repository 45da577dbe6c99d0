/*
 * Shows a subscription plan's name above a scrolling list of its features, and turns a tap on a
 * feature into an analytics event followed by navigation to that feature's learn-more screen. The
 * view model is created in onCreate, right after injection. The binding, toolbar and screen
 * analytics are set up in onCreateView. onViewCreated then fills the title and list from the view
 * model, so these steps depend on the lifecycle calling them in that order. The adapter reports
 * taps back through the SubsFeatureItemClickListener interface this fragment implements, which
 * reaches subsFeatureItemClick below.
 */
package com.zenrivio.identityinsurancerestoration.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.widget.TextView
import com.zenrivio.identityinsurancerestoration.R
import com.zenrivio.identityinsurancerestoration.analytics.IdentityInsuranceRestorationActionAnalytics
import com.zenrivio.identityinsurancerestoration.analytics.IdentityInsuranceRestorationScreenAnalytics
import com.zenrivio.identityinsurancerestoration.data.SubsFeaturesList
import com.zenrivio.identityinsurancerestoration.data.SubscriptionDetailsItem
import com.zenrivio.identityinsurancerestoration.databinding.SubscriptionDetailsFragmentBinding
import com.zenrivio.identityinsurancerestoration.ui.adapter.SubscriptionDetailsAdapter
import com.zenrivio.identityinsurancerestoration.viewmodel.SubscriptionDetailsViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SubscriptionDetailsFragment : BaseFragment(), SubscriptionDetailsAdapter.SubsFeatureItemClickListener {

    private lateinit var mBinding: SubscriptionDetailsFragmentBinding
    private lateinit var errorContainerView: View
    private lateinit var viewModel: SubscriptionDetailsViewModel

    /**
     * Filled by the injection call in onCreate, so it must not be read before that call.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> =
        listOf(R.id.title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Must run after inject, because reading viewModelFactory earlier throws for an
        // uninitialized lateinit property. Scoping to this fragment keeps the same view model
        // instance across view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SubscriptionDetailsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container, so the returned root is not attached here.
        mBinding = SubscriptionDetailsFragmentBinding.inflate(inflater)
        mBinding.toolbar.root.apply {
            // Looks up the title view through the binding's root rather than through the toolbar
            // it is applying to.
            mBinding.root.findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.subscription_details_list_toolbar_title)
            setNavigationIcon(R.drawable.ic_arrow_black)
            setNavigationContentDescription(getString(R.string.go_back))

            // The back arrow pops this fragment off the navigation back stack instead of finishing
            // the activity.
            setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
        // This runs on each onCreateView call, so the screen event is published again whenever the
        // view is recreated, such as when the user returns from a learn-more screen.
        IdentityInsuranceRestorationScreenAnalytics(
            screenName = "my_account_subscription_details",
            screenDetails = "my_subscription_plan_details"
        ).publish()
        errorContainerView = mBinding.errorContainer.root
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title and the list are both read from the view model each time the view is built, so
        // they always reflect its current values.
        mBinding.title.text = viewModel.getSubscriptionPackageName()
        // Passes this fragment as the click listener, so every row tap comes back to
        // subsFeatureItemClick.
        val adapter = SubscriptionDetailsAdapter(
            viewModel.getSubscriptionItemList(),
            this,
            viewAdjustmentHandler
        )
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Tells the RecyclerView that adapter content changes do not change its own size.
        mBinding.recyclerView.setHasFixedSize(true)
        mBinding.recyclerView.adapter = adapter
    }

    // Opens the learn-more screen of the tapped feature.
    override fun subsFeatureItemClick(subscriptionItem: SubscriptionDetailsItem) {
        // Matches the tapped item's featureId against each known feature. An id matching no branch
        // does nothing, with no analytics and no navigation. Every matched branch publishes its
        // analytics event before navigating.
        when (subscriptionItem.featureId) {
            SubsFeaturesList.ANTIVIRUS_SCAN.featureId -> {
                publishLearnMoreAnalytics("antivirus")
                val uri: Uri = NavigationUri.URI_VSM_LEARN_MORE_INFO_SCREEN.getUri(true)
                findNavController().navigate(uri)
            }
            SubsFeaturesList.WIFI_SCAN.featureId -> {
                publishLearnMoreAnalytics("wifi_scan")
                val uri: Uri = NavigationUri.WI_FI_SCAN_INFO_FRAGMENT.getUri(true)
                findNavController().navigate(uri)
            }
            SubsFeaturesList.SECURE_VPN.featureId -> {
                publishLearnMoreAnalytics("secure_vpn")
                val uri: Uri = NavigationUri.VPN_LEARN_MORE_SCREEN.getUri(true)
                findNavController().navigate(uri)
            }
            SubsFeaturesList.DARK_WEB_MONITORING.featureId -> {
                publishLearnMoreAnalytics("idps")
                val uri: Uri = NavigationUri.URI_DWS_LEARN_INFO_SUBS.getUri(true)
                findNavController().navigate(uri)
            }
            SubsFeaturesList.CREDIT_MONITOR.featureId -> {
                publishLearnMoreAnalytics("credit_monitoring")
                val uri: Uri = NavigationUri.CREDIT_MONITORING_EDUCATION_BOTTOM_SHEET.getUri(true)
                findNavController().navigate(uri)
            }
            SubsFeaturesList.SECURITY_FREEZE.featureId -> {
                publishLearnMoreAnalytics("security_freeze")
                val uri: Uri = NavigationUri.CREDIT_FREEZE_LEARN_MORE_BOTTOM_SHEET.getUri(true)
                findNavController().navigate(uri)
            }
            SubsFeaturesList.PERSONAL_DATA_CLEANUP.featureId -> {
                publishLearnMoreAnalytics("personal_data_cleanup")
                // Unlike the earlier branches, this one calls getUri with no argument.
                findNavController().navigate(NavigationUri.PDC_URI_EDUCATION_SCREEN.getUri())
            }
            SubsFeaturesList.RESTORATION_INSURANCE.featureId -> {
                publishLearnMoreAnalytics("identity_restoration")
                // The analytics label is sent before the check, so the same event is recorded
                // whichever screen opens. When restoration is enabled the detail screen opens;
                // otherwise the plan info bottom sheet opens.
                if (viewModel.isInsuranceRestorationEnabled()) {
                    val uri: Uri = NavigationUri.IDENTITY_RESTORATION_DETAIL_SCREEN.getUri(false)
                    findNavController().navigate(uri)
                } else {
                    val uri: Uri = NavigationUri.IDPS_PLUS_INFO_BOTTOM_SHEET.getUri()
                    findNavController().navigate(uri)
                }
            }
            SubsFeaturesList.SAFE_BROWSING.featureId -> {
                publishLearnMoreAnalytics("safe_browsing")
                val uri: Uri = NavigationUri.URI_SAFE_BROWSING_RISK_INFO_SCREEN.getUri()
                findNavController().navigate(uri)
            }
            SubsFeaturesList.PARENTAL_CONTROL.featureId -> {
                publishLearnMoreAnalytics("parental_controls")
                val uri: Uri = NavigationUri.PARENTAL_CONTROLS_INFO.getUri()
                findNavController().navigate(uri)
            }
            SubsFeaturesList.FINANCIAL_TRANSACTION_MONITORING.featureId -> {
                publishLearnMoreAnalytics("financial_transaction_monitoring")
                val uri: Uri = NavigationUri.URI_TRANSACTION_MONITORING_CAROUSEL_BOTTOM_SHEET.getUri()
                findNavController().navigate(uri)
            }
        }
    }

    /**
     * Every field except hitLabel2 is fixed. For example, a Wi-Fi scan tap sends hitLabel2
     * "wifi_scan" with hitType "learn_more" on screen "my_account_subscription_details".
     */
    private fun publishLearnMoreAnalytics(event: String) {
        val screenAnalytics = IdentityInsuranceRestorationActionAnalytics(
            hitEventId = "pps_myaccount_click",
            hitAction = "pps_myaccount_click",
            feature = "life_cycle",
            category = "protection",
            hitScreenName = "my_account_subscription_details",
            hitLabel2 = event,
            hitType = "learn_more"
        )
        screenAnalytics.publish()
    }
}
