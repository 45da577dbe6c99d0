/*
 * Shows a Compose bottom sheet for one alert threshold type taken from the fragment arguments, and
 * publishes a screen-view analytics event for that type. onCreate injects dependencies and then
 * gets a view model from the host activity's store, so the sheet shares that instance with
 * anything else in the activity that asks for the same class. onCreateView reads the threshold
 * type before it builds the Compose content. onViewCreated, which runs afterwards, maps the same
 * field to an analytics screen name. The content's close callback dismisses the sheet.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringScreenAnalytics
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.ShowThresholdBottomSheetViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ShowThresholdBottomSheet : BaseBottomSheetDialogFragment() {
    private lateinit var viewModel: ShowThresholdBottomSheetViewModel

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Holds the "ftm_threshold_type" argument. It stays empty until onCreateView runs, and also
     * stays empty when the argument is missing or null.
     */
    private var thresholdType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills mViewModelFactory, which the provider call below reads; reading it
        // before injection would throw for the uninitialized lateinit.
        AndroidSupportInjection.inject(this@ShowThresholdBottomSheet)
        viewModel = ViewModelProvider(
            requireActivity(),
            mViewModelFactory
        )[ShowThresholdBottomSheetViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        thresholdType = arguments?.getString(
            "ftm_threshold_type",
            ""
        )?: ""
        return ComposeView(requireContext()).apply {
            setContent {
                ShowThresholdBottomSheetCompose(requireContext().resources, thresholdType, viewModel) {
                    dismissSheet()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For example, "large_purchase" maps to "ftm_overlimit_notifications_lar_pur". An empty or
        // unrecognized type gives an empty screen name, which is still published.
        val screenName = when(thresholdType) {
            "large_deposit" -> "ftm_overlimit_notifications_lar_dep"
            "large_purchase" -> "ftm_overlimit_notifications_lar_pur"
            "subscription_change" -> "ftm_overlimit_notifications_sub_chng"
            "recurring_bill_change" -> "ftm_overlimit_notifications_recurr_bill"
            else -> ""
        }
        TransactionMonitoringScreenAnalytics(
            screenType = "setting",
            screenName = screenName,
            screenDetails = "settings"
        ).publish()
    }

    /**
     * Closes the sheet even if the activity has already saved its state, so the call does not
     * throw when it runs late.
     */
    internal fun dismissSheet() = dismissAllowingStateLoss()

    companion object
}
