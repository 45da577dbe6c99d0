/*
 * Gson-mapped feature record that is also Parcelable, so it can travel in Android Bundles or
 * Intents; each field binds to the JSON key given in its SerializedName.
 */
package com.android.mcafee.features

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only name is declared non-null; limit, displayLimit and refreshDays stay strings as read from
 * JSON.
 */
@Parcelize
data class FeaturesData(
  @SerializedName("name")
  val name: String,
  @SerializedName("category")
  val category: String?,
  @SerializedName("status")
  var status: String?,
  @SerializedName("requires_authentication")
  val requires_authentication: Boolean?,
  @SerializedName("supported_sub_status")
  val supported_sub_status: String?,
  @SerializedName("supported_ar_flags")
  val supported_ar_flags: String?,
  @SerializedName("limit") val limit: String?,
  @SerializedName("displaylimit") val displayLimit : String?,
  @SerializedName("enroll") val enroll: String?,
  @SerializedName("refresh_days")
  val refreshDays: String?,
  @SerializedName("type") val type: String?

) : Parcelable
