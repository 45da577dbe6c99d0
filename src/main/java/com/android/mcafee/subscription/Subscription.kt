package com.android.mcafee.subscription

import androidx.lifecycle.LiveData

interface Subscription {
    /**
     * Null until subscription data has been supplied.
     */
    val subscriptionData : SubscriptionData?
    val affId : LiveData<String>

    val deviceLicenseCount : Int
    val packageInfo : PackageInfo?

    val isSubscriptionActive : Boolean
    val isSubscriptionExpired : Boolean
    val isSubscriptionFree : Boolean
    val subscriptionType : String

    /**
     * The JSON argument may be null.
     */
    fun updatePackageInfo(piJson : String?)
    /**
     * Takes the raw JSON text that is parsed into SubscriptionData.
     */
    fun updateSubscriptionData(sdJson : String)
}
