/*
 * Gson-mapped sku entry holding a name, an expiry date string and an integer limit.
 */
package com.android.mcafee.features

import com.google.gson.annotations.SerializedName

data class FeaturesSku(
  @SerializedName("name")
  var name: String,
  @SerializedName("exp_date")
  var expDate: String,
  @SerializedName("limit")
  var limit: Int
)
