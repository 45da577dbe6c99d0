/*
 * Declares how callers ask whether a feature is entitled and replace the entitlement JSON.
 */
package com.android.mcafee.entitlement

/**
 * interface to maintain entitlement functionalities
 */
interface EntitledFeatures {
    fun isEntitled(feature: EntitlementFeatures): Boolean
    fun isEntitlementFound(feature: EntitlementFeatures): Boolean
    fun updateEntitlementJson(json:String)
}
