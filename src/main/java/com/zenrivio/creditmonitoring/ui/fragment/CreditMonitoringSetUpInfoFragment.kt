/*
 * Shows the credit monitoring setup intro screen as a Compose UI hosted in a fragment, and turns
 * each user action on it into an analytics event followed by navigation or a browser launch.
 * Dependencies are injected in onCreate before the view model is fetched from the activity scope,
 * so this screen shares that view model instance with other fragments of the same activity.
 * onViewCreated publishes a screen view event tagged with the credit bureau type read from the
 * feature manager. Each of the four callbacks handed to the composable publishes an enrollment
 * event with its own action label.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.util.CommonPhoneUtils
import com.zenrivio.creditmonitoring.analytics.CreditEnrollmentEventAnalytics
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.compose.CreditMonitoringSetUpInfoCompose
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditMonitoringSetUpViewModel
import com.zenrivio.creditmonitoring.util.AlertUtil
import com.zenrivio.creditmonitoring.util.CreditEnrollmentActions
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CreditMonitoringSetUpInfoFragment : BaseFragment() {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mFeatureManager: FeatureManager


    private lateinit var viewModel: CreditMonitoringSetUpViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the factory is read on the next line, since reading an unset
        // lateinit property throws.
        AndroidSupportInjection.inject(this)
        // Scoping to requireActivity instead of the fragment returns the same view model instance
        // to any fragment of this activity that asks for this class.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            CreditMonitoringSetUpViewModel::class.java
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // viewModel is already set here because onCreate always runs before onCreateView.
        return ComposeView(requireContext()).apply {
            setContent {
                CreditMonitoringSetUpInfoCompose(requireContext().resources,
                    navigateToDashboard = { navigateBackToHome() },
                    onSetUpClick = { openSetUp() },
                    goToEducationScreen = { openEducationSheet() },
                    viewModel = viewModel,
                    learnMoreClick = { learnMoreClick() }
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // A fresh screen load start time is recorded each time this fragment stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bureau type is read once per view creation, so a feature change takes effect only
        // when the view is next created.
        val creditBureauType = AlertUtil.getCreditBureauType(mFeatureManager)
        ScreenAnalytics(
            screenName = "set_up_credit_monitoring_intro",
            screenDetails = "set_up_credit_monitoring_intro_privacy_policy",
            screenFlow = "credit_enrollment",
            creditBureauTabType = creditBureauType
        ).publish()
    }

    private fun navigateBackToHome() {
        CreditEnrollmentEventAnalytics(
            screenName = "set_up_credit_monitoring_intro",
            result = "success",
            hitLabel2 = CreditEnrollmentActions.BACK.action
        ).publish()
        // Popping inclusively up to the credit monitoring graph removes the whole graph from the
        // back stack, so pressing back on the home screen does not return to this intro.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.credit_monitoring_nav_graph, true)
            .build();
        HomeScreenNavigationHelper(appStateManager = mAppStateManager).navigateToHomeScreen(findNavController(),
            "DEFAULT",navOptions)
    }

    private fun openSetUp() {
        CreditEnrollmentEventAnalytics(
            screenName = "set_up_credit_monitoring_intro",
            result = "success",
            hitLabel2 = CreditEnrollmentActions.SET_UP.action
        ).publish()
        findNavController().navigate(R.id.creditMonitoringSetUpFragment)
    }

    private fun openEducationSheet() {
        CreditEnrollmentEventAnalytics(
            screenName = "set_up_credit_monitoring_intro",
            result = "success",
            hitLabel2 = CreditEnrollmentActions.TELL_ME_MORE.action
        ).publish()
        findNavController().navigate(R.id.creditMonitoringEducationBottomSheetFragment)
    }

    private fun learnMoreClick() {
        // The browser is launched before the event is published, so an exception thrown by the
        // launch would skip the event.
        CommonPhoneUtils().openBrowser(
            requireContext(),
            viewModel.getPrivacyURL()
        )
        CreditEnrollmentEventAnalytics(
            screenName = "set_up_credit_monitoring_intro",
            result = "success",
            hitLabel2 = CreditEnrollmentActions.LEARN_MORE.action
        ).publish()
    }
}
