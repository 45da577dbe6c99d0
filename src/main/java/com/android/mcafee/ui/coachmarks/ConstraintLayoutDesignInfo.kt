/*
 * Semantics block that publishes a constraint-layout Measurer as the node's design-info provider,
 * reaching library internals through the file-level suppressions.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
package com.android.mcafee.ui.coachmarks

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Sets [measurer] as the design-info provider of the constraint layout node.
 */
internal class ConstraintLayoutDesignInfo(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Assigns the measurer held since construction, so every application reports that same
        // instance.
        semantics.designInfoProvider = measurer
    }
}
