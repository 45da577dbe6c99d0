/*
 * Implements a semantics block by delegating to a lambda that stores the given Measurer as the
 * receiver's designInfoProvider. The Suppress annotations allow use of ConstraintLayout members
 * that are not public.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
package com.android.mcafee.ui.coachmarks

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class UnlockAllBannerDesignInfo internal constructor(
    measurer: Measurer
) :
    (SemanticsPropertyReceiver) -> Unit by {
        // Set the design info provider
        it.designInfoProvider = measurer
    }
