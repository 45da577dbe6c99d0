/*
 * Mutable country record whose fields all default to zero, empty or false, so callers fill them in
 * after construction.
 */
package com.zenrivio.vpn.model

class Country {
     var countryId: Int = 0
     var image: Int = 0
     var countryName: String = ""
     var cityName: Array<String> = emptyArray()
     var isCountrySelected: Boolean = false
     var isCityExits: Boolean = false
     var countryCode: String = ""
}
