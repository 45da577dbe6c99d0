/*
 * Zero-argument factory that returns a new MutableState<Boolean> starting at false, shaped to suit
 * a remember initializer.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SetSubscriptionChangedIsFromValueChanged : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        // Each call builds a separate state, so callers must keep the returned instance to
        // preserve changes.
        return mutableStateOf(false)
    }
}
