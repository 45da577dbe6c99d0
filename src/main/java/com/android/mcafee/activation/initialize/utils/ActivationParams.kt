/*
 * Wraps the activation parameter string and reports it usable only when it is non-empty.
 */
package com.android.mcafee.activation.initialize.utils

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ActivationParams(
    val activationParams: String
) {
    fun hasValid(): Boolean {
        return activationParams.isNotEmpty()
    }
}
