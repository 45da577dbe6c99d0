/*
 * Holds one country parsed by Gson from JSON: its name, short name and list of states.
 */
package com.zenrivio.pdc.ui.data

import com.google.gson.annotations.SerializedName

data class Country(
  @SerializedName("country")
  var country: String? = null,
  @SerializedName("short_name")
  var short_name: String? = null,
  @SerializedName("states")
  var states: ArrayList<States> = ArrayList()
)
