package com.zenrivio.pdc.ui.utils

import android.content.Context
import com.google.gson.Gson
import com.zenrivio.pdc.ui.data.Country
import com.zenrivio.pdc.ui.data.CountryList
import com.zenrivio.pdc.ui.data.States
import com.zenrivio.sdk.pdc.helper.PDCCountry

/**
 * The countries the cleanup service supports with their states, read once from the
 * pdc_country_list.json asset.
 */
object PDCCountryList {
    private const val COUNTRY_LIST_ASSET = "pdc_country_list.json"

    private val ukRegions = listOf(
        States("England", "ENG"),
        States("Northern Ireland", "NIR"),
        States("Scotland", "SCT"),
        States("Wales", "WLS")
    )

    @Volatile
    private var countryList: CountryList? = null

    private fun getCountryList(context: Context): CountryList =
        countryList ?: synchronized(this) {
            countryList ?: context.assets.open(COUNTRY_LIST_ASSET).bufferedReader().use {
                Gson().fromJson(it, CountryList::class.java)
            }.also { countryList = it }
        }

    /**
     * The country whose short name is the given country's code, or null when it is not listed.
     */
    fun getCountry(context: Context, pdcCountry: PDCCountry): Country? =
        getCountryList(context).countryList.firstOrNull {
            pdcCountry.country.equals(it.short_name, ignoreCase = true)
        }

    /**
     * The UK region named by the given text (its name or its code), or null.
     */
    fun mapUKRegion(region: String?): States? {
        val text = region?.trim().orEmpty()
        if (text.isEmpty()) return null
        return ukRegions.firstOrNull {
            text.equals(it.name, ignoreCase = true) || text.equals(it.sortName, ignoreCase = true)
        }
    }
}
