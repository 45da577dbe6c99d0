/*
 * Publishes a ConstraintLayout Measurer as the design-info provider in a node's semantics, so
 * layout tooling can query the measured constraints.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Pass an instance to Modifier.semantics, since it is a SemanticsPropertyReceiver lambda.
 */
private class DesignInfoSemantics(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // This is an internal library property, which the file-level Suppress annotation makes
        // reachable.
        semantics.designInfoProvider = measurer
    }
}
