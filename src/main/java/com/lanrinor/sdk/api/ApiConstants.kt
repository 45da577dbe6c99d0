/*
 * Holds the gateway addresses, endpoint paths and service names shared across the API layer. The
 * paths are relative and get appended to a service's base URL, as the ping does with PING.
 */
package com.lanrinor.sdk.api

object ApiConstants {
    const val API_US_GATEWAY_URL = "https://us-gateway.example/prod/api/"
    const val API_US_GATEWAY_HOST = "us-gateway.example"
    const val API_FR_GATEWAY_URL = "https://fr-gateway.example/prod/api/"
    const val API_FR_GATEWAY_HOST = "fr-gateway.example"

    const val AUTHENTICATE = "auth"
    const val USER = "user"
    const val DATA = "data"
    const val PLAN_CHANGE = "planchange"
    const val ANALYTICS = "upload/analytics"
    const val PING = "upload/ping"
    const val COUNTRY_SERVERS = "vpns/countries?obfuscation=true"
    const val COUNTRY_SERVERS_WT_OBFS = "vpns/countries"
    const val REGION_SERVERS = "vpns/regions?obfuscation=true"
    const val REGION_SERVERS_WT_OBFS = "vpns/regions"
    const val ALL_COUNTRIES = "countries"
    const val SERVERS = "vpns?obfuscation=true"
    const val SERVERS_WT_OBFS = "vpns"
    const val REGIONS = "regions"
    const val All_REGIONS = "regions/all"

    // Gateway API Names
    const val BASE_API = "BASE_API"
    const val US_GATEWAY_API = "US_GATEWAY_API"
    const val FR_GATEWAY_API = "FR_GATEWAY_API"
}
