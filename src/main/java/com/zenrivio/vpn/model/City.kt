/*
 * Holds a city's name together with a mutable flag marking it selected.
 */
package com.zenrivio.vpn.model

data class City(val cityName: String, var isCitySelected: Boolean)
