/*
 * Presents the personal info bottom sheet as Compose content in a dialog fragment. When the view
 * is created, a screen analytics event for the pop-up is published. The composable's single
 * callback records a "got it" enrollment event and then dismisses the sheet. The view model comes
 * from a Dagger-injected factory and is scoped to the host activity rather than to the sheet.
 */
package com.zenrivio.creditmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.creditmonitoring.analytics.CreditEnrollmentEventAnalytics
import com.zenrivio.creditmonitoring.analytics.ScreenAnalytics
import com.zenrivio.creditmonitoring.ui.compose.PersonalInfoBottomSheetCompose
import com.zenrivio.creditmonitoring.ui.viewmodel.PersonalInfoBottomSheetViewModel
import com.zenrivio.creditmonitoring.util.CreditEnrollmentActions
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * A fragment representing the personal info bottom sheet.
 */
class PersonalInfoBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so the same instance outlives this sheet's dismissal and is shared
     * with other components of that activity that request the same class.
     */
    private lateinit var viewModel: PersonalInfoBottomSheetViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The event is published before dismissing, so the action is recorded even though the sheet
     * closes right after.
     */
    private fun publishAnalyticsAndDismiss() {
        CreditEnrollmentEventAnalytics(
            screenName = "credit_info_secure_pop_up",
            result = "success",
            hitLabel2 = CreditEnrollmentActions.GOT_IT.action
        ).publish()
        // Allowing state loss avoids an IllegalStateException when the tap arrives after the
        // activity saved its state; in that case the dismissal may not be kept if that state is
        // restored.
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the factory is read below, or the lateinit access throws.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory,
        )[PersonalInfoBottomSheetViewModel::class.java]

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // The callback is the sheet's only exit path in this code and runs the
                // analytics-then-dismiss sequence.
                PersonalInfoBottomSheetCompose(requireContext().resources) {
                    publishAnalyticsAndDismiss()
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screenName matches the one in the dismiss event, so the view and the "got it" action
        // refer to the same pop-up; it is published again on each view creation.
        ScreenAnalytics(
            feature = "credit_monitoring",
            category = "onboarding",
            category1 = "id_protection",
            screenName = "credit_info_secure_pop_up",
            screenDetails = "na",
            screenFlow = "credit_enrollment",
            screenType = "na"
        ).publish()
    }
}
