/*
 * Holds one breach record read from JSON by Gson, where each SerializedName annotation ties a
 * snake_case key to the property under it. It also implements Parcelable, so a record can be
 * passed between Android components.
 */
package com.zenrivio.dws.einstein.data.breachhistory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading code from the primary constructor properties,
 * so any new field must go in the constructor. Because every parameter has a default, Kotlin also
 * emits a no-argument constructor. Gson then builds the object through it, and a key missing from
 * the JSON keeps its default: an empty string, false or 0.
 */
@Parcelize
data class BreachInfo(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("breach_date")
    var breachDate: String = "",
    @SerializedName("asset_public_id")
    var assetPublicId: String = "",
    @SerializedName("asset_type")
    var assetType: String = "",
    @SerializedName("site")
    var site: String = "",
    @SerializedName("public_date")
    var publicDate: String = "",
    @SerializedName("breach_id")
    var breachId: String = "",
    @SerializedName("status")
    var status: String = "",
    @SerializedName("source_type")
    var sourceType: String = "",
    @SerializedName("password_available")
    var passwordAvailable: Boolean = false,
    @SerializedName("password_type")
    var passwordType: String = "",
    @SerializedName("first_name_available")
    var firstNameAvailable: Boolean = false,
    @SerializedName("last_name_available")
    var lastNameAvailable: Boolean = false,
    @SerializedName("dob_available")
    var dobAvailable: Boolean = false,
    @SerializedName("address1_available")
    var address1Available: Boolean = false,
    @SerializedName("ssn_available")
    var ssnAvailable: Boolean = false,
    @SerializedName("bank_acc_number_available")
    var bankAccNumberAvailable: Boolean = false,
    @SerializedName("severity")
    var severity: Int = 0,
    @SerializedName("confidence")
    var confidence: Int = 0,
    @SerializedName("remediation_status")
    var remediationStatus: Int = 0,
    @SerializedName("breach_addressed_date")
    var breachAddressedDate: String = "",
    @SerializedName("breach_source_id")
    var breachSourceId: String = "",
    @SerializedName("asset_value")
    var assetValue: String = "",
    @SerializedName("asset_label")
    var assetLabel: String = "",
    @SerializedName("is_masked")
    var isMasked: Boolean = false
) : Parcelable
