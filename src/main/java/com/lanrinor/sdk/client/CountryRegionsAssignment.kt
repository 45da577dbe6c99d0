package com.lanrinor.sdk.client

import com.lanrinor.sdk.model.Country
import com.lanrinor.sdk.model.Region

// Gives each country the regions sharing its ISO code, leaving out the entry that stands for the country itself.
internal fun assignRegions(countryList: List<Country>, data: List<Region>): List<Country> {
    for (country in countryList) {
        val regions = mutableListOf<Region>()
        for (i in data) {
            // A region whose connectableId equals the country code is the country itself and is
            // left out.
            if (i.connectableIso == country.connectableIso && i.connectableId != country.countryCode) {
                regions.add(i)
            }
        }
        // Replaces any earlier list, so an ISO code with no matches leaves an empty list rather
        // than the old regions.
        country.listOfRegions = regions
    }
    return countryList
}
