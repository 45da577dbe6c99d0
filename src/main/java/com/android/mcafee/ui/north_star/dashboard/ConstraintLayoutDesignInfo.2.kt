package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Defines a design information provider for a constraint layout.
 * This class is used to set up a design info provider when using the ConstraintLayout in a Compose UI.
 *
 * @param measurer The measurer responsible for managing the layout measurements in ConstraintLayout.
 */
class ConstraintLayoutDesignInfo(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {

    /**
     * This method is called to set up the semantics properties for the ConstraintLayout.
     * It sets the `measurer` as the design info provider.
     *
     * @param semantics The semantics receiver to configure.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Set the design info provider to the given measurer.
        semantics.designInfoProvider = measurer
    }
}
