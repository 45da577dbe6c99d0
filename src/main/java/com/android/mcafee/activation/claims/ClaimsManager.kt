/*
 * getClaims returns Unit, so any outcome reaches callers through side effects.
 */
package com.android.mcafee.activation.claims

interface ClaimsManager {
    fun getClaims()
}
