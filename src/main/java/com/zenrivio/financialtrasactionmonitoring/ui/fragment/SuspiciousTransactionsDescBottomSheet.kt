/*
 * Shows a Compose bottom sheet that explains suspicious transactions and offers a close action.
 * onCreate injects the view model factory and then gets an activity-scoped view model.
 * onCreateView hosts the description content with the context's resources and a lambda that
 * dismisses the sheet.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.SuspiciousTransactionsDescBottomSheetViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SuspiciousTransactionsDescBottomSheet : BaseBottomSheetDialogFragment() {

    private lateinit var viewModel: SuspiciousTransactionsDescBottomSheetViewModel

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the ViewModelProvider call below reads
        // mViewModelFactory.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(
            requireActivity(),
            mViewModelFactory
        )[SuspiciousTransactionsDescBottomSheetViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The trailing lambda is the content's close action. It goes through dismissSheet,
                // which allows state loss, so closing does not throw after the activity's state is
                // saved.
                SuspiciousTransactionsDescriptionCompose(requireContext().resources) {
                    dismissSheet()
                }
            }
        }
    }

    internal fun dismissSheet() = dismissAllowingStateLoss()

    companion object {
        const val TAG = "SuspiciousTransactionsDescBottomSheet"
    }
}
