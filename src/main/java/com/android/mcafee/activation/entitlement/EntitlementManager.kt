/*
 * Declares the single entitlement sync call that the sync action invokes.
 */
package com.android.mcafee.activation.entitlement

interface EntitlementManager {
    fun syncEntitlement()
}
