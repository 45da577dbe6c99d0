package com.zenrivio.pdc.ui.fragment

import com.zenrivio.pdc.ui.viewmodel.PDCProfileRegistrationViewModel

/**
 * Info action of the profile set-up screen: opens the PDC info dialog through
 * [PDCProfileRegistrationViewModel.showPdcInfoDialog].
 */
internal class ShowPdcInfoDialogAction(
    private val viewModel: PDCProfileRegistrationViewModel
) : () -> Unit {
    /**
     * Only asks the view model to show the dialog; any dialog state change comes from the view
     * model, not here.
     */
    override fun invoke() = viewModel.showPdcInfoDialog()
}
