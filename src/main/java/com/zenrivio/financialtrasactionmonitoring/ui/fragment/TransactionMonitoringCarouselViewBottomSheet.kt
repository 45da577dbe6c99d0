package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringActionAnalytics
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.CarouselViewBottomSheetViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Bottom sheet dialog that hosts the transaction monitoring carousel.
 * Uses Jetpack Compose to render the content and handles its CTA action.
 */
class TransactionMonitoringCarouselViewBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * ViewModel for managing carousel state and logic
     */
    private lateinit var viewModel: CarouselViewBottomSheetViewModel

    /**
     * Factory for creating ViewModel instances
     */
    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Publishes the CTA click analytics and dismisses the bottom sheet.
     */
    private fun launchFastLinkAndDismiss() {
        // Record CTA click analytics
        TransactionMonitoringActionAnalytics(
            "pps_ftm_enrollment_click",
            category = "onboarding",
            category1 = "id_protection",
            hitScreenName = "ftm_edu_modal3",
            result = "success",
            actionLabel = "next"
        ).publish()

        McLog.d("TransactionMonitoringCarouselViewBottomSheet", "Launching fast link screen")
        // State-loss tolerant dismiss, so a click that lands after the host has saved its state
        // does not throw.
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before the factory is read below, otherwise the lateinit factory is
        // uninitialised.
        super.onCreate(savedInstanceState)
        // Initialize Dagger injection
        AndroidSupportInjection.inject(this)

        // Initialize ViewModel using Dagger factory
        viewModel = ViewModelProvider(requireActivity(), mViewModelFactory)
            .get(CarouselViewBottomSheetViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Compose content is hosted in a ComposeView instead of an inflated layout.
        val composeView = ComposeView(requireContext())

        composeView.setContent {
            // Resources are read during composition, when the fragment is attached, so
            // requireContext does not throw here.
            val resources = requireContext().resources
            BottomSheetCarouselViewCompose(
                resources = resources,
                goToNextScreen = { launchFastLinkAndDismiss() },
                viewModel = viewModel
            )
        }

        return composeView
    }

    companion object
}
