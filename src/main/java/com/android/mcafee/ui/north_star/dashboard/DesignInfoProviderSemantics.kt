/*
 * Publishes a ConstraintLayout Measurer as the node's designInfoProvider semantics property. The
 * suppressions let this code reach Measurer and designInfoProvider, which the library keeps
 * non-public.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoProviderSemantics(private val measurer: Measurer) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantic: SemanticsPropertyReceiver) {
        with (semantic) {
            designInfoProvider = measurer
        }
    }
}
