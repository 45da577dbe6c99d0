/*
 * Gson wrapper for the JSON "country_list" array of Country entries.
 */
package com.zenrivio.pdc.ui.data

import com.google.gson.annotations.SerializedName

data class CountryList(
  @SerializedName("country_list")
  var countryList: ArrayList<Country> = ArrayList()
)
