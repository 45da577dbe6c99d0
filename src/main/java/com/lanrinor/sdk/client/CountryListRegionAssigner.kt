package com.lanrinor.sdk.client

import com.lanrinor.sdk.model.Country
import com.lanrinor.sdk.model.Region

internal class CountryListRegionAssigner {
    operator fun invoke(
        countries: List<Country>,
        regions: List<Region>
    ): List<Country> {
        // Mutates each country in place and returns the same list; countries with no matching
        // region get an empty list.
        countries.forEach { country ->
            // Regions sharing the country's connectable ISO whose connectable id differs from the country code
            country.listOfRegions = regions
                .filter {
                    // A region whose connectable id equals the country code is excluded.
                    it.connectableIso == country.connectableIso &&
                            it.connectableId != country.countryCode
                }
        }

        return countries
    }
}
