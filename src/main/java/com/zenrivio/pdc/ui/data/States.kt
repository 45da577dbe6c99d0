/*
 * A state entry mapped by Gson and made Parcelable so it can travel inside Bundles or Intents.
 */
package com.zenrivio.pdc.ui.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class States(
  @SerializedName("name")
  var name: String? = null,
  @SerializedName("sort_name")
  var sortName: String? = null
) : Parcelable
