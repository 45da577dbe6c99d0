/*
 * Semantics block that sets a ConstraintLayout Measurer as the node's designInfoProvider. The
 * file-level suppressions allow access to that property.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class UnlockAllBannerDesignInfoProvider(private val measurer: Measurer) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(builder: SemanticsPropertyReceiver) {
        builder.designInfoProvider = measurer
    }
}
