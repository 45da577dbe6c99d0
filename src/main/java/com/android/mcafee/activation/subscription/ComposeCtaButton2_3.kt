/*
 * Click handler that passes the provideId of the entry at mIndex to moveToNextScreen, flags
 * SUB_DECONF on the previous screen, then pops back.
 */
package com.android.mcafee.activation.subscription

import com.android.mcafee.util.Constants

internal object ComposeCtaButton2_3 : () -> Unit {
    override fun invoke() {
        mViewModel.moveToNextScreen(
            mSubList[mIndex].provideId
        )
        // Safe calls skip the flag when there is no previous back-stack entry, and it is written
        // before popBackStack runs.
        mNavController.previousBackStackEntry?.savedStateHandle?.set(
            Constants.SUB_DECONF, true
        )
        mNavController.popBackStack()
        mIndex = 2
    }
}
