/*
 * Shows a Compose education bottom sheet and hands it proceedToSetup as its callback. The view
 * model comes from the activity's store, so other screens of that activity share it.
 * proceedToSetup opens profile setup only when setup isn't done and no scan is running; otherwise
 * it pops the sheet off the back stack. Stopping the sheet records a new screen-load start time.
 */
package com.zenrivio.pdc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.viewmodel.PDCEducationBottomSheetViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PDCEducationBottomSheet : BaseBottomSheetDialogFragment() {

    private lateinit var viewModel: PDCEducationBottomSheetViewModel

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    private fun proceedToSetup() {
        // Example: setup not done and no scan running leads to profile setup; setup done, or a
        // scan running, pops the sheet instead.
        val populateModel = viewModel.isPersonalDataCleanupSetupDone()
        if (!populateModel && !viewModel.isPersonalDataCleanupScanRunning()) {
            NavigationHelper.navigate(findNavController(),
                R.id.action_pdcEducationBottomSheet_to_pdcProfileSetUpFragment,R.id.pdcProfileSetUpFragment)
        } else {
            findNavController().popBackStack()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Activity scope keeps this same instance alive after the sheet is dismissed, for as long
        // as the activity lives.
        viewModel =
            ViewModelProvider(requireActivity(), mViewModelFactory).get(PDCEducationBottomSheetViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())

        composeView.setContent {
            val resources = requireContext().resources
            PDCEducationCompose(resources, this::proceedToSetup, viewModel)
        }
        return composeView
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }
}
