/*
 * Holds Gson-parsed details of one plan: its features, device licence count, optional package
 * info, and theft coverage amount and account-freeze values that ProductSettings also holds.
 * Parcelize makes it parcelable, and the ACCOUNT_FREEZE key must match in upper case.
 */
package com.android.mcafee.purchase.data

import android.os.Parcelable
import com.android.mcafee.subscription.PackageInfo
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlanDetails(

    @SerializedName("plan")
    val plan: String,

    @SerializedName("features")
    var features: MutableList<Feature>,

    @SerializedName("device_license_count")
    var deviceLicenseCount: Int,

    @SerializedName("package_info")
    var packageInfo: PackageInfo?,

    @SerializedName("idps_theft_coverage_amt")
    val idpsTheftCoverageAmount: String? = null,

    @SerializedName("ACCOUNT_FREEZE")
    val accountFreeze: String? = null,


) : Parcelable
