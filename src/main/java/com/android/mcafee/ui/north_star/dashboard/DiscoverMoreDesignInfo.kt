// Measurer and designInfoProvider are published-internal members of constraintlayout-compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Called from a semantics block, this stores the measurer on that node so tools reading design
 * info can query its constraint layout.
 */
internal fun SemanticsPropertyReceiver.provideDesignInfo(measurer: Measurer) {
    designInfoProvider = measurer
}
