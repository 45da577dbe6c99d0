/*
 * Shows the non-credit loan monitoring intro as Compose content inside a fragment and pops the
 * navigation back stack when the composable's callback fires. The view model is created in
 * onCreate from a Dagger-injected factory, so injection has to run before the provider call. A
 * screen-view analytics event is published each time the view is created.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.ui.BaseFragment
import com.zenrivio.creditmonitoring.analytics.NonCreditLoanMonitoringScreenAnalytics
import com.zenrivio.creditmonitoring.ui.compose.NonCreditLoanIntroCompose
import com.zenrivio.creditmonitoring.ui.viewmodel.NonCreditLoanMonitoringIntroViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * A fragment that represents the nonCredit loan monitoring intro
 */
class NonCreditLoanMonitoringIntroFragment : BaseFragment() {
    private lateinit var viewModel: NonCreditLoanMonitoringIntroViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private fun navigateBack(){
        findNavController().popBackStack()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the ViewModelProvider call below, because reading the lateinit
        // viewModelFactory before injection throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        // Using the fragment as owner scopes the view model to this fragment, so it is cleared
        // when the fragment is finally destroyed.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory,
        )[NonCreditLoanMonitoringIntroViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return ComposeView(requireContext()).apply {
            setContent {
                // The lambda is the composable's back action and returns to the previous
                // navigation destination.
                NonCreditLoanIntroCompose(resources) { navigateBack() }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this fragment from the back stack publishes
        // the event again.
        NonCreditLoanMonitoringScreenAnalytics(
            screenName = "nclm_education",
            screenType = "education",
            screenOrCard = "screen"
        ).publish()
    }

    companion object {
        /**
         * Holds the simple class name, "NonCreditLoanMonitoringIntroFragment".
         */
        val TAG: String = NonCreditLoanMonitoringIntroFragment::class.java.simpleName
    }
}
