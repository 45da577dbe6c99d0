/*
 * Maps lower-case country codes to English display names in a public, mutable HashMap that is
 * built once when the object is first used.
 */
package com.zenrivio.vpn.utils

object CountryNameUtils {
    /**
     * Built eagerly by initializeCountryMap when the object loads. Lookups are case-sensitive, so
     * an upper-case code such as "US" finds no entry while "us" gives "United States". The map is
     * public and mutable, so any edit is seen by every caller.
     */
    val countryMap: HashMap<String, String?> = initializeCountryMap()
    private fun initializeCountryMap(): HashMap<String, String?> {
        val hashMap = HashMap<String,String?>()
        hashMap["ar"] = "Argentina"
        hashMap["au"] = "Australia"
        hashMap["at"] = "Austria"
        hashMap["be"] = "Belgium"
        hashMap["br"] = "Brazil"
        hashMap["bg"] = "Bulgaria"
        hashMap["ca"] = "Canada"
        hashMap["cl"] = "Chile"
        hashMap["co"] = "Colombia"
        hashMap["cy"] = "Cyrus"
        hashMap["cz"] = "Czech Republic"
        hashMap["dk"] = "Denmark"
        hashMap["fi"] = "Finland"
        hashMap["fr"] = "France"
        hashMap["de"] = "Germany"
        hashMap["gr"] = "Greece"
        hashMap["hu"] = "Hungary"
        // This key is present with a null value, so get("fas") returns null just as a missing key
        // does, while containsKey("fas") is true.
        hashMap["fas"] = null
        hashMap["id"] = "Indonesia"
        hashMap["ie"] = "Ireland"
        hashMap["it"] = "Italy"
        hashMap["in"] = "India"
        hashMap["jp"] = "Japan"
        hashMap["ke"] = "Kenya"
        hashMap["lv"] = "Latvia"
        hashMap["lt"] = "Lithuania"
        hashMap["my"] = "Malyasia"
        hashMap["mx"] = "Mexico"
        hashMap["md"] = "Moldova"
        hashMap["nl"] = "Netherlands"
        hashMap["nz"] = "New zeland"
        hashMap["ng"] = "Nigeria"
        hashMap["no"] = "Norway"
        hashMap["pe"] = "Peru"
        hashMap["ph"] = "Philippines"
        hashMap["pl"] = "poland"
        hashMap["pt"] = "Portugal"
        hashMap["ro"] = "Romania"
        hashMap["rs"] = "Serbia"
        hashMap["sg"] = "Singapore"
        hashMap["si"] = "Slovenia"
        hashMap["za"] = "South Africa"
        hashMap["kr"] = "South Korea"
        hashMap["es"] = "Spain"
        hashMap["se"] = "Sweden"
        hashMap["ch"] = "Switzerland"
        hashMap["tw"] = "Taiwan"
        hashMap["ae"] = "United Arab Emirates"
        hashMap["gb"] = "United kingdom"
        hashMap["us"] = "United States"
        return hashMap
    }
}
