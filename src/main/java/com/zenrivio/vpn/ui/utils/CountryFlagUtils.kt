/*
 * Maps lowercase country codes, plus the non-country key "fas", to a Pair of flag drawable
 * resource id and English display name. The object's init block fills countryMap once, on first
 * access to the object, so callers read it as a ready lookup table. A lookup with an unlisted or
 * differently cased code, such as "US", yields null from the map. These names are fixed strings,
 * so they do not follow the device locale the way LocationDetailUtils.getCountryName does.
 */
package com.zenrivio.vpn.ui.utils

import com.zenrivio.vpn.ui.R

object CountryFlagUtils {
    /**
     * This is a public mutable HashMap, so any caller can add or replace entries, and its
     * iteration order does not follow insertion order.
     */
    val countryMap = HashMap<String,Pair<Int,String>>()

    init {
        // For example, countryMap["ar"]?.first is R.drawable.argentina and ?.second is
        // "Argentina".
        countryMap["ar"] = Pair(R.drawable.argentina,"Argentina")
        countryMap["au"] = Pair(R.drawable.australia,"Australia")
        countryMap["at"] = Pair(R.drawable.austria_flag,"Austria")
        countryMap["be"] = Pair(R.drawable.belgium_flag,"Belgium")
        countryMap["br"] = Pair(R.drawable.brazil_flag,"Brazil")
        countryMap["bg"] = Pair(R.drawable.bulgaria_flag,"Bulgaria")
        countryMap["ca"] = Pair(R.drawable.cannada,"Canada")
        countryMap["cl"] = Pair(R.drawable.chile_flag,"Chile")
        countryMap["co"] = Pair(R.drawable.colombia_flag,"Colombia")
        countryMap["cy"] = Pair(R.drawable.cyprus_flag,"Cyrus")
        countryMap["cz"] = Pair(R.drawable.czech_republic,"Czech Republic")
        countryMap["dk"] = Pair(R.drawable.denmark_flag,"Denmark")
        countryMap["fi"] = Pair(R.drawable.finland_flag,"Finland")
        countryMap["fr"] = Pair(R.drawable.france_flag,"France")
        countryMap["de"] = Pair(R.drawable.germany_flag,"Germany")
        countryMap["gr"] = Pair(R.drawable.greece,"Greece")
        countryMap["hu"] = Pair(R.drawable.hungary_flag,"Hungary")
        // This key matches Constants.FAS, so the fastest-server choice resolves to its own icon
        // and the label "Fastest".
        countryMap["fas"] = Pair(R.drawable.fastest_server,"Fastest")
        countryMap["id"] = Pair(R.drawable.indonesia_flag, "Indonesia")
        countryMap["ie"] = Pair(R.drawable.ireland_flag, "Ireland")
        countryMap["it"] = Pair(R.drawable.italy_flag, "Italy")
        countryMap["jp"] = Pair(R.drawable.japan_flag, "Japan")
        countryMap["ke"] = Pair(R.drawable.kenya_flag, "Kenya")
        countryMap["lv"] = Pair(R.drawable.latvia_flag, "Latvia")
        countryMap["lt"] = Pair(R.drawable.lithuania_flag, "Lithuania")
        countryMap["my"] = Pair(R.drawable.malaysia_flag, "Malyasia")
        countryMap["mx"] = Pair(R.drawable.mexico_flag, "Mexico")
        countryMap["md"] = Pair(R.drawable.molodova_flag, "Moldova")
        countryMap["nl"] = Pair(R.drawable.netherlands_flag, "Netherlands")
        countryMap["nz"] = Pair(R.drawable.new_zeland_flag, "New zeland")
        countryMap["ng"] = Pair(R.drawable.nigeria_flag, "Nigeria")
        countryMap["no"] = Pair(R.drawable.norway_flag, "Norway")
        countryMap["pe"] = Pair(R.drawable.peru_flag, "Peru")
        countryMap["ph"] = Pair(R.drawable.phillipines_flag, "Philippines")
        countryMap["pl"] = Pair(R.drawable.poland_flag, "poland")
        countryMap["pt"] = Pair(R.drawable.portugal_flag, "Portugal")
        countryMap["ro"] = Pair(R.drawable.romania_flag, "Romania")
        countryMap["rs"] = Pair(R.drawable.serbia_flag, "Serbia")
        countryMap["sg"] = Pair(R.drawable.singapore_flag, "Singapore")
        countryMap["si"] = Pair(R.drawable.slovania_flag, "Slovenia")
        countryMap["za"] = Pair(R.drawable.south_africa, "South Africa")
        countryMap["kr"] = Pair(R.drawable.south_korea_flag, "South Korea")
        countryMap["es"] = Pair(R.drawable.spain_flag, "Spain")
        countryMap["se"] = Pair(R.drawable.sweden_flag, "Sweden")
        countryMap["ch"] = Pair(R.drawable.switzerland_flag, "Switzerland")
        countryMap["tw"] = Pair(R.drawable.taiwan_flag, "Taiwan")
        countryMap["ae"] = Pair(R.drawable.uae_flag, "United Arab Emirates")
        // The entry is keyed by the ISO code "gb", so a lookup with "uk" returns null.
        countryMap["gb"] = Pair(R.drawable.united_kingdom_flag, "United kingdom")
        countryMap["us"] = Pair(R.drawable.us_flag, "United States")
        // There are 50 entries with no repeated key; a repeated put would silently overwrite the
        // earlier pair.
        countryMap["in"] = Pair(R.drawable.indian_flag, "India")
    }

}
