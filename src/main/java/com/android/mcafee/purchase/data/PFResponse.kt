/*
 * Carries a Gson-parsed response of feature data, subscription info, optional package info and
 * optional product settings, with Parcelable code generated by Parcelize. Every property type must
 * therefore be parcelable itself.
 */
package com.android.mcafee.purchase.data

import android.os.Parcelable
import com.android.mcafee.features.FeaturesData
import com.android.mcafee.subscription.PackageInfo
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PFResponse(

    @SerializedName("features")
    var features: MutableList<FeaturesData>,

    @SerializedName("subscription_info")
    var subscriptionInfo: SubscriptionInfo,

    @SerializedName("package_info")
    var packageInfo: PackageInfo?,

    @SerializedName("product_settings")
    var productSettings: ProductSettings? = null

) : Parcelable
