/*
 * Turns a Places API Place into a flat map of address parts, then serves street, city, state,
 * country and postal code from it. getSelectedAddress must run first: it clears and refills one
 * map shared by the whole object, and every getter reads that map. Values therefore come from the
 * most recent place, and before any place is set they are "" (or "US" for the short country). The
 * map returned to callers is that same shared instance, so later calls change it too.
 */
package com.android.mcafee.util

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.providers.ConfigManager
import com.google.android.libraries.places.api.model.Place

@StabilityInferred(parameters = 0)
object PlacesUtils {

    const val COUNTRY_KEY = "country"

    /**
     * LinkedHashMap keeps keys in the order their components were first seen.
     */
    private val addressValues: MutableMap<String, String> =
        LinkedHashMap()

    /**
     * Returns a Google Places Api Key
     */
    fun getGooglePlacesApiKey(configManager: ConfigManager): String =
        configManager.getString(
            "ANDROID_PLACES_API_KEY", ""
        )

    /**
     * Returns the selected address from the Google Places API
     */
    fun getSelectedAddress(place: Place): MutableMap<String, String> {
        addressValues.clear()
        // A place without address components, or a matching component whose name is null, makes !!
        // throw here. When two components share a type, the later one overwrites the earlier.
        place.addressComponents?.asList()!!.forEach { addressComponent ->
            if (addressComponent.types.contains("route")) {
                addressValues["route"] = addressComponent.name!!
            }
            if (addressComponent.types.contains("locality")) {
                addressValues["locality"] = addressComponent.name!!
            }
            if (addressComponent.types.contains("postal_code")) {
                addressValues["postal_code"] = addressComponent.name!!
            }
            // The short name is used for the country code and both administrative levels, so the
            // state value is an abbreviation when the API gives one. A null short name is stored
            // as "".
            val shortName = addressComponent.shortName ?: ""

            if (addressComponent.types.contains(COUNTRY_KEY)) {
                addressValues[COUNTRY_KEY] = addressComponent.name!!
                addressValues["country_short_value"] = shortName
            }
           if (addressComponent.types.contains("administrative_area_level_1")) {
                addressValues["administrative_area_level_1"] = shortName
            }
            if (addressComponent.types.contains("administrative_area_level_2")) {
                addressValues["administrative_area_level_2"] = shortName
            }
            if (addressComponent.types.contains("sublocality_level_1")) {
                addressValues["sublocality_level_1"] = addressComponent.name!!
            }
            if (addressComponent.types.contains("sublocality_level_2")) {
                addressValues["sublocality_level_2"] = addressComponent.name!!
            }
            if (addressComponent.types.contains("sublocality_level_3")) {
                addressValues["sublocality_level_3"] = addressComponent.name!!
            }
            if (addressComponent.types.contains("postal_town")) {
                addressValues["postal_town"] = addressComponent.name!!
            }
        }
        return addressValues
    }

    /**
     * Returns the selected address's street address name
     */
    fun getStreetAddressName(): String {
        return if (addressValues.containsKey("route")) {
            addressValues.getValue("route")
        } else ""
    }

    /**
     * Returns the selected address's city name
     */
    fun getCityName(): String {
        // Tries locality, then sublocality levels 1, 2 and 3, then postal_town, taking the first
        // non-blank value. For example, with no locality, sublocality_level_2 "Midtown" and
        // postal_town "Leeds", the result is "Midtown".
        var city = if (addressValues.containsKey("locality")) {
            addressValues.getValue("locality")
        } else ""
        if (city.isBlank()) {
            if (addressValues.containsKey("sublocality_level_1")) {
                city = addressValues.getValue("sublocality_level_1")
            }
        }

        if (city.isBlank()) {
            if (addressValues.containsKey("sublocality_level_2")) {
                city = addressValues.getValue("sublocality_level_2")
            }
        }

        if (city.isBlank()) {
            if (addressValues.containsKey("sublocality_level_3")) {
                city = addressValues.getValue("sublocality_level_3")
            }
        }

        if (city.isBlank()) {
            if (addressValues.containsKey("postal_town")) {
                city = addressValues.getValue("postal_town")
            }
        }
        return city
    }

    /**
     * Returns the selected address's state name
     */
    fun getStateName(): String {
        // Falls back to the second administrative level when the first is missing or blank, which
        // happens when its short name was null and stored as "".
        var stateName = if (addressValues.containsKey("administrative_area_level_1")) {
            addressValues.getValue("administrative_area_level_1")
        } else ""
        if (stateName.isBlank()) {
            if (addressValues.containsKey("administrative_area_level_2")) {
                stateName = addressValues.getValue("administrative_area_level_2")
            }
        }
        return stateName
    }
    /**
     * Returns the selected address's country name
     */    fun getCountryName(): String {
        return if (addressValues.containsKey(COUNTRY_KEY)) {
            addressValues.getValue(COUNTRY_KEY)
        } else ""
    }

    /**
     * Returns the selected address's zip code/postal code
     */
    fun getPostalCode(): String {
        return if (addressValues.containsKey("postal_code")) {
            addressValues.getValue("postal_code")
        } else ""
    }
    fun getCountryShortName(): String {
        // Defaults to "US" when no country component was seen, unlike the other getters, which
        // default to "".
        return if (addressValues.containsKey("country_short_value")) {
            addressValues.getValue("country_short_value")
        } else "US"
    }

}
