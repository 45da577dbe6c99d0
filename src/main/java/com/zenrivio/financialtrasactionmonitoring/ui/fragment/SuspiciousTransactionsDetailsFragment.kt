/*
 * Shows the details of a suspicious-transaction alert as Compose content. onCreate reads the
 * account data, bank base URL and alert type from the arguments. onCreateView and onViewCreated
 * both depend on those fields, so the lifecycle order matters. The content gets a back callback
 * that pops the navigation back stack. Once the view exists, an engagement analytics event is
 * published, named from the alert type and carrying card names derived from the account. The
 * screen also opts into the WINDOW_FLAG_SECURE feature.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.ui.BaseFragment
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringScreenAnalytics
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.SuspiciousTransactionsDetailsViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SuspiciousTransactionsDetailsFragment: BaseFragment() {
    private lateinit var viewModel: SuspiciousTransactionsDetailsViewModel
    /**
     * Set in onCreate only when the "ftm_alert_info" parcelable is present in the arguments.
     */
    private lateinit var accountInfo: Accounts
    private lateinit var ftmBankBaseUrl: String
    private lateinit var alertType : String

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    internal fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun publishAnalytics() {
        // The screen name wraps the view model's insight name for alertType between
        // "ftm_suspicious_" and "_details".
        val screenName = "ftm_suspicious_${viewModel.getInsightName(alertType)}_details"
        TransactionMonitoringScreenAnalytics(
            screenType = "engagement",
            screenName = screenName,
            screenDetails = "transactions",
            cardNames = viewModel.getContainerType(accountInfo)
        ).publish()
    }

    override fun isFeatureEnabled(fragmentFeature: FragmentFeature): Boolean {
        return when(fragmentFeature) {
            // Turns on this one feature for this screen; every other feature keeps the base
            // class's answer.
            FragmentFeature.WINDOW_FLAG_SECURE -> true
            else -> super.isFeatureEnabled(fragmentFeature)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(
            requireActivity(),
            mViewModelFactory
        )[SuspiciousTransactionsDetailsViewModel::class.java]

        arguments?.getParcelable<Accounts>("ftm_alert_info")?.let {
            accountInfo = it
        }
        // A missing or null URL or alert type becomes an empty string, so these two lateinit
        // fields are always set once onCreate finishes.
        ftmBankBaseUrl = arguments?.getString(
            "ftm_bank_base_url_key",
            ""
        )?: ""
        alertType = arguments?.getString("ftm_alert_type", "")?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The second argument is the back action, which pops the navigation back stack.
                SuspiciousTransactionsDetailsCompose(requireContext().resources, {
                    navigateBack()
                }, accountInfo, ftmBankBaseUrl, alertType, viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreate has filled alertType and accountInfo, both of which publishAnalytics
        // reads through the view model.
        publishAnalytics()
    }
}
