/*
 * Shows a Compose-rendered bottom sheet that teaches the user about credit monitoring and offers a
 * set-up action. onCreate injects dependencies, builds the learn-more view model from the injected
 * factory and reads a boolean launch argument. onCreateView hands the view model, that flag and
 * two click callbacks to the composable. A set-up tap publishes an analytics event. It then either
 * closes the sheet, when launched from subscription details, or navigates to the set-up screen.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.creditmonitoring.analytics.CreditEnrollmentEventAnalytics
import com.zenrivio.creditmonitoring.ui.R
import com.zenrivio.creditmonitoring.ui.compose.CreditMonitoringEducationBottomSheetCompose
import com.zenrivio.creditmonitoring.ui.viewmodel.CreditMonitoringLearnMoreViewModel
import com.zenrivio.creditmonitoring.util.CreditEnrollmentActions
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CreditMonitoringEducationBottomSheetFragment : BaseBottomSheetDialogFragment() {

    companion object {
        const val TAG = "CreditMonitoringEducationBottomSheetFragment"
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var learnMoreViewModel: CreditMonitoringLearnMoreViewModel
    private var learnMoreFromSubsDetails = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the ViewModelProvider call below, because reading the
        // lateinit viewModelFactory before it is assigned throws.
        AndroidSupportInjection.inject(this)

        learnMoreViewModel =
            ViewModelProvider(this, viewModelFactory).get(
                CreditMonitoringLearnMoreViewModel::class.java
            )
        // With no arguments bundle, or no such key, the flag stays false, so a set-up tap
        // navigates into set-up by default.
        arguments?.let {
            learnMoreFromSubsDetails =
                it.getBoolean(
                    "subs_details_cm_learn_more",
                    false
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = ComposeView(context = requireContext()).apply {
        setContent {
            // The composable only reports taps through these lambdas, and this fragment decides
            // what each tap does.
            CreditMonitoringEducationBottomSheetCompose(
                resources = requireContext().resources,
                viewModel = learnMoreViewModel,
                isFromSubsDetailsCMLearnMore = learnMoreFromSubsDetails,
                setUpClick = { onSetUpClicked() },
                closeClick = { dismissSheet() },
            )
        }
    }

    private fun dismissSheet() {
        // dismissAllowingStateLoss lets the sheet close even after the host's state has been
        // saved, where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    private fun onSetUpClicked() {
        // The event is published before the branch, so both outcomes record the set-up tap.
        CreditEnrollmentEventAnalytics(
            screenName = "credit_education",
            result = "success",
            hitLabel2 = CreditEnrollmentActions.SET_UP.action,
        ).publish()

        // When opened from subscription details, set-up only closes the sheet and returns to that
        // caller instead of pushing the set-up destination.
        if (learnMoreFromSubsDetails) {
            dismissAllowingStateLoss()
        } else {
            findNavController().navigate(R.id.creditMonitoringSetUpFragment)
        }
    }
}
