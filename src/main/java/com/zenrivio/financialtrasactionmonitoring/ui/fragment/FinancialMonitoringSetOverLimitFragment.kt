/*
 * Lets the user view and save over-limit notification thresholds for transaction monitoring,
 * rendered as a Compose screen backed by an activity-scoped view model. When the view is created
 * it shows a progress indicator, fetches the current thresholds and publishes screen analytics;
 * the "ftm_threshold_flow" argument decides whether analytics use the settings or enrollment
 * events. Saving posts the view model's update request and, on success, fetches the thresholds
 * again; in onboarding it then moves on to the accounts list. When offline, both fetch and save
 * open a no-internet screen tagged FTM_OVER_LIMIT_FETCH or FTM_OVER_LIMIT_UPDATE, and a
 * NO_INTERNET_BUNDLE later found in this back stack entry's saved state with NET_AVAILABLE true
 * replays the matching call.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.ProgressBarUtility
import com.android.mcafee.util.SnackBarUtility
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringActionAnalytics
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringScreenAnalytics
import com.zenrivio.financialtrasactionmonitoring.data.FtmThresholdResponseModel
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.FinancialMonitoringOverLimitSetOverLimitViewModel
import com.zenrivio.financialtrasactionmonitoring.utils.FTMConstants
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Implements the threshold click interface itself, so every click from the Compose screen (info,
 * reset, learn more, skip) ends up in the overrides below.
 */
class FinancialMonitoringSetOverLimitFragment : BaseFragment(),
    FinancialMonitoringThresholdInterfaceImpl {
    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Obtained from the activity's ViewModelProvider in onCreate, so the instance is scoped to the
     * hosting activity rather than to this fragment.
     */
    private lateinit var viewModel: FinancialMonitoringOverLimitSetOverLimitViewModel
    /**
     * Stays empty until onViewCreated reads the argument; any value other than "settings",
     * including a missing argument, is treated as the enrollment flow in every analytics branch.
     */
    private var thresholdFlow: String = ""

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    /**
     * Always refers to this fragment; it is assigned in onCreate and handed to the Compose screen
     * as its click handler.
     */
    private lateinit var financialMonitoringThresholdInterfaceImpl: FinancialMonitoringThresholdInterfaceImpl

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    /**
     * Reports the secure-window feature as enabled for this screen; every other feature falls back
     * to the base class's answer.
     */
    override fun isFeatureEnabled(fragmentFeature: FragmentFeature): Boolean {
        return when (fragmentFeature) {
            FragmentFeature.WINDOW_FLAG_SECURE -> {
                true
            }
            else -> super.isFeatureEnabled(fragmentFeature)
        }
    }

    /**
     * Passes the tapped threshold type to the bottom sheet under "ftm_threshold_type" so it can
     * show the matching explanation.
     */
    override fun infoClick(thresholdType: String) {
        val bundle = Bundle()
        bundle.putString("ftm_threshold_type", thresholdType)
        findNavController().navigate(
            R.id.showThresholdBottomSheet, bundle
        )
    }

    /**
     * Only publishes analytics; no threshold value is changed here. The settings flow uses the
     * settings event name and adds label3 "na", and the enrollment flow omits label3.
     */
    override fun resetClick() {
        if (thresholdFlow == "settings") {
            TransactionMonitoringActionAnalytics(
                "pps_ftm_settings_click",
                category = "settings",
                category1 = "id_protection",
                hitScreenName = "ftm_overlimit_notifications",
                result = "success",
                actionLabel = "reset",
                label3 = "na",
            ).publish()
        } else {
            TransactionMonitoringActionAnalytics(
                "pps_ftm_enrollment_click",
                category = "onboarding",
                category1 = "id_protection",
                hitScreenName = "ftm_overlimit_notifications",
                result = "success",
                actionLabel = "reset"
            ).publish()
        }
    }

    /**
     * Publishes the same settings or enrollment event as the other clicks with action
     * "learn_more", then opens the learn-more screen.
     */
    override fun learnMoreClick() {
        if (thresholdFlow == "settings") {
            TransactionMonitoringActionAnalytics(
                "pps_ftm_settings_click",
                category = "settings",
                category1 = "id_protection",
                hitScreenName = "ftm_overlimit_notifications",
                result = "success",
                actionLabel = "learn_more",
                label3 = "na",
            ).publish()
        } else {
            TransactionMonitoringActionAnalytics(
                "pps_ftm_enrollment_click",
                category = "onboarding",
                category1 = "id_protection",
                hitScreenName = "ftm_overlimit_notifications",
                result = "success",
                actionLabel = "learn_more"
            ).publish()
        }
        findNavController().navigate(R.id.ftmOverLimitLearnMoreFragment)
    }

    /**
     * Leaves without saving: after analytics it goes straight to the accounts list, whatever has
     * been edited.
     */
    override fun skipClick() {
        if (thresholdFlow == "settings") {
            TransactionMonitoringActionAnalytics(
                "pps_ftm_settings_click",
                category = "settings",
                category1 = "id_protection",
                hitScreenName = "ftm_overlimit_notifications",
                result = "success",
                actionLabel = "skip",
                label3 = "na",
            ).publish()
        } else {
            TransactionMonitoringActionAnalytics(
                "pps_ftm_enrollment_click",
                category = "onboarding",
                category1 = "id_protection",
                hitScreenName = "ftm_overlimit_notifications",
                result = "success",
                actionLabel = "skip"
            ).publish()
        }
        navigateToAccountsListAsync()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the view model is built, because mViewModelFactory is one of
        // the injected fields.
        AndroidSupportInjection.inject(this)
        viewModel =
            ViewModelProvider(requireActivity(), mViewModelFactory).get(
                FinancialMonitoringOverLimitSetOverLimitViewModel::class.java
            )
        financialMonitoringThresholdInterfaceImpl = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                // Hands saveAccountLimit and navigateBack to the composable as callbacks, so the
                // save and back actions on the screen run the fragment's logic.
                FinancialMonitoringOverLimitCompose(
                    requireContext().resources,
                    viewModel,
                    ::saveAccountLimit,
                    financialMonitoringThresholdInterfaceImpl,
                    FTMConstants.isFtmOnBoardingFlow, ::navigateBack
                )
            }
        }
    }

    /**
     * Publishes settings analytics first on every call. In onboarding, when the view model reports
     * no threshold change, the network call is skipped and the user moves on to the accounts list.
     */
    private fun saveAccountLimit() {
        viewModel.sendSettingsAnalytics(thresholdFlow)
        if(FTMConstants.isFtmOnBoardingFlow){
            if(!viewModel.shouldUpdateThresholdValues())
            {
                navigateToAccountsListAsync()
                return
            }
        }
         if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
            // The update result arrives as a Bundle whose "status" is "SUCCESS" or "FAILURE"; any
            // other status is ignored.
            viewModel.updateFtmThreshold(viewModel.updateRequest).observe(viewLifecycleOwner) {
                when (it.getString("status", "")) {
                    "SUCCESS" -> {
                        it.getString("response", "{}")
                        // The snackbar shows whenever the flow is not onboarding, or when the
                        // values changed. For example, an onboarding save with changed values
                        // shows the snackbar and then navigates, while a settings save always
                        // shows it.
                        if(viewModel.shouldUpdateThresholdValues() || !FTMConstants.isFtmOnBoardingFlow) {
                            SnackBarUtility.show(
                                requireView(),
                                getString(R.string.changes_saved),
                                Snackbar.LENGTH_SHORT, false, true
                            )
                        }
                        // Fetches the thresholds again so the view model holds the values the
                        // server now has.
                        setInitialThresholdLimit()
                        if (FTMConstants.isFtmOnBoardingFlow)
                            navigateToAccountsListAsync()
                    }
                    "FAILURE" -> {
                        // Falls back to "1001" and "FAILURE", so with neither key present the
                        // analytics resultDetails becomes "1001FAILURE". Nothing is shown to the
                        // user on failure.
                        val errorCode = it.getString("error_code", "1001")
                        val errorMessage = it.getString("error_msg", "FAILURE")
                        if (FTMConstants.isFtmOnBoardingFlow)
                            TransactionMonitoringActionAnalytics(
                                "pps_ftm_enrollment_click",
                                category = "onboarding",
                                category1 = "id_protection",
                                hitScreenName = "ftm_overlimit_notifications",
                                result = "failure",
                                resultDetails = errorCode + errorMessage,
                                actionLabel = "save"
                            ).publish()
                        else {
                            TransactionMonitoringActionAnalytics(
                                "pps_ftm_settings_click",
                                category = "settings",
                                category1 = "id_protection",
                                hitScreenName = "ftm_overlimit_notifications",
                                result = "failure",
                                resultDetails = errorCode + errorMessage,
                                actionLabel = "save",
                                label3 = "na"
                            ).publish()
                        }
                    }
                }
            }
        }else{
            // The toolbar title and the FTM_OVER_LIMIT_UPDATE tag go into the no-internet URI; the
            // tag is what onViewCreated later expects as EXTRA_DATA so it can retry the save.
            val stringType = getString(R.string.financial_monitoring_toolbar_title)
            val navUri = NavigationUri.URI_NO_INTERNET.getUri(
                arrayOf(
                    stringType, FTM_OVER_LIMIT_UPDATE
                )
            )
            findNavController().navigate(navUri)
        }
    }

    /**
     * Tags that identify which interrupted request the no-internet flow should retry.
     */
    companion object
    {
        const val FTM_OVER_LIMIT_UPDATE="FTM_OVER_LIMIT_UPDATE"
        const val FTM_OVER_LIMIT_FETCH="FTM_OVER_LIMIT_FETCH"
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = requireContext()
        // The progress indicator is hidden only inside setInitialThresholdLimit, on a SUCCESS or
        // FAILURE result or when offline.
        ProgressBarUtility.showProgress(ctx)
        setInitialThresholdLimit()
        thresholdFlow =
            arguments?.getString("ftm_threshold_flow", "") ?: ""
        if (thresholdFlow == "settings") {
            TransactionMonitoringScreenAnalytics(
                category = "setting",
                screenName = "ftm_overlimit_notifications",
                screenType = "settings"
            ).publish()
        } else {
            TransactionMonitoringScreenAnalytics(
                screenName = "ftm_overlimit_notifications",
                screenType = "enrollment"
            ).publish()
        }

        // Retry the request that was interrupted by the no-internet screen
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Bundle>("NO_INTERNET_BUNDLE")?.observe(
            viewLifecycleOwner
        )
        {
            // LiveData from a saved state handle hands its latest value to each new observer, so
            // the bundle is removed below once it is read; this keeps a recreated view from
            // retrying again.
            it?.let {

                val isNetAvailable =
                    it.getBoolean("NET_AVAILABLE", false)
                if (isNetAvailable) {
                    val extraData =
                        it.getString("EXTRA_DATA", "")
                    findNavController().currentBackStackEntry?.savedStateHandle
                        ?.remove<Bundle>("NO_INTERNET_BUNDLE")
                    // Only the two known tags trigger a retry; any other EXTRA_DATA value is
                    // dropped along with the bundle.
                    if (extraData == FTM_OVER_LIMIT_UPDATE) {
                        saveAccountLimit()
                    }
                    else if (extraData == FTM_OVER_LIMIT_FETCH) {
                        setInitialThresholdLimit()
                    }

                }

            }
        }
    }

    /**
     * Parses the "response" JSON with Gson into FtmThresholdResponseModel and passes it to the
     * view model. The "{}" default means a missing response still parses, into a model with
     * default field values.
     */
    private fun setInitialThresholdLimit() {
        if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
            viewModel.fetchThresholdLimit().observe(viewLifecycleOwner) {
                when (it.getString("status", "")) {
                    "SUCCESS" -> {
                        val responseString = it.getString("response", "{}")

                        val userSubscriptionList =
                            Gson().fromJson(responseString, FtmThresholdResponseModel::class.java)

                        viewModel.setInitialThresholdLimits(userSubscriptionList)
                        ProgressBarUtility.hideProgress()
                    }
                    "FAILURE" -> {
                        it.getString("error_code", "1001")
                        it.getString("error_msg", "FAILURE")
                        ProgressBarUtility.hideProgress()
                    }
                }
            }
        } else {
            // Progress is hidden before leaving for the no-internet screen, so the indicator is
            // not left showing behind it.
            ProgressBarUtility.hideProgress()
            val stringType = getString(R.string.financial_monitoring_toolbar_title)
            val navUri = NavigationUri.URI_NO_INTERNET.getUri(
                arrayOf(
                    stringType, FTM_OVER_LIMIT_FETCH
                )
            )
            findNavController().navigate(navUri)
        }
    }

    /**
     * Runs the navigation through the activity's UI thread; when the fragment has no activity,
     * nothing happens. The bundle carries FTMConstants.ftmFastLinkResponse under
     * "ftm_fast_link_response_key" for the accounts list screen, and NavigationHelper receives
     * both the action id and the destination id.
     */
    private fun navigateToAccountsListAsync() {
        activity?.runOnUiThread {
            val destinationId =
                R.id.action_financialMonitoringSetOverLimitFragment_to_transactionMonitoringAllAccountsListFragment
            val bundle = Bundle().apply {
                putString("ftm_fast_link_response_key", FTMConstants.ftmFastLinkResponse)
            }
            NavigationHelper.navigate(
                findNavController(),
                destinationId,
                R.id.transactionMonitoringAllAccountsListFragment,
                bundle
            )
        }
    }

    /**
     * Handed to the Compose screen as its back action; it pops this fragment off the navigation
     * back stack.
     */
    private fun navigateBack(){
        findNavController().popBackStack()
    }
}
