/*
 * Holds a parcelable country whose overriding properties for name, ISO and id are also handed to
 * the Connectable constructor. Gson fills it from the country_iso, id, code, region_name,
 * dns_prefix and location keys.
 */
package com.lanrinor.sdk.model

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Country(
    @SerializedName("country_iso")
    override var connectableIso: String = "",

    @SerializedName("id")
    override var connectableId: Int = 0,

    @SerializedName("code")
    var countryCode: Int = 0,

    @SerializedName("region_name")
    override var connectableName: String = "",

    @SerializedName("dns_prefix")
    var dnsName: String = "",

    @SerializedName("location")
    var loc: Location? = null,

    var listOfRegions: List<Region> = listOf()
) : Connectable(connectableName, connectableIso, connectableId) {
    /**
     * Copies the ISO, id, code, name and regions from a CountryInternal, builds a Location from
     * its lat and lon, and leaves dnsName empty.
     */
    constructor(countryInternal: CountryInternal) :
            this(
                connectableIso = countryInternal.iso,
                connectableId = countryInternal.id,
                countryCode = countryInternal.code,
                connectableName = countryInternal.name,
                dnsName = "",
                loc = Location(countryInternal.lat, countryInternal.lon),
                listOfRegions = countryInternal.listOfRegions
            )
}
