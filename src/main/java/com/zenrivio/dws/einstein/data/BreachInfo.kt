package com.zenrivio.dws.einstein.data

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * This is the model to store breach information.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class BreachInfo(
    @SerializedName("asset_public_id")
    var assetPublicId: String = "",
    @SerializedName("breach_addressed_date")
    var breachAddressedDate: String = "",
    @SerializedName("breach_ref_id")
    var breachRefId: String = "",
    @SerializedName("breach_publish_date")
    var breachPublishDate: String = "",
    @SerializedName("severity")
    var severity: Int = 0,
    @SerializedName("breach_date")
    var breachDate: String = "",
    @SerializedName("site")
    var site: String = "",
    @SerializedName("breach_description")
    var breachDescription: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("acquisition_date")
    var acquisitionDate: String = "",
    @SerializedName("confidence")
    var confidence: Int = 0,
    @SerializedName("combo_list_flag")
    var comboListFlag: String = "",
    @SerializedName("asset_type")
    var assetType: String = "",
    @SerializedName("password_type")
    var passwordType: String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("flags")
    var flags: Flags? = null,
    @SerializedName("remediationStatus")
    var remediationStatus: Int = 0,
    @SerializedName("asset_value")
    var assetValue: String = "",
    @SerializedName("asset_label")
    var assetLabel: String = "",
    @SerializedName("is_masked")
    var isMasked: Boolean = false
) : Parcelable
