/*
 * Contract for affiliate, app, culture and service-URL values read from host-app state.
 */
package com.zenrivio.financialtrasactionmonitoring.provider

interface ExternalDependencyProvider {

    val affId : Int

    val cSPAppId : String

    val einsteinBaseUrl: String

    val culture : String
}
