/*
 * Declares the subscription contract: callers pass raw JSON to the update methods, then read the
 * parsed SubscriptionData, PackageInfo, status checks and affId LiveData.
 */
package com.android.mcafee.subscription

import androidx.lifecycle.LiveData

interface Subscription {
    fun getSubscriptionData() : SubscriptionData?
    fun getAffId() : LiveData<String>

    fun getDeviceLicenseCount() : Int
    fun getPackageInfo() : PackageInfo?

    fun isSubscriptionActive() : Boolean
    fun isSubscriptionExpired() : Boolean
    fun isSubscriptionFree() : Boolean
    fun getSubscriptionType() : String

    /**
     * Accepts null JSON, unlike updateSubscriptionData.
     */
    fun updatePackageInfo(piJson : String?)
    fun updateSubscriptionData(sdJson : String)
}
