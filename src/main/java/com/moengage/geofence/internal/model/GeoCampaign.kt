/*
 * Holds one geofence campaign: its centre location, radius, transition type, timing values, and
 * the ids tying it to a campaign and request.
 */
package com.moengage.geofence.internal.model

import com.moengage.core.model.GeoLocation

/**
 * The repository persists only geoId and campaignId from each campaign.
 */
internal class GeoCampaign(
    val transitionType: Int,
    val location: GeoLocation,
    val radius: Float,
    val expiryDuration: Long,
    val loiteringDelay: Int,
    val responsiveness: Int,
    val geoId: String,
    val campaignId: String,
    val requestId: String
) {

    override fun toString(): String {
        return "GeoCampaign(transitionType=$transitionType, location=$location, radius=$radius, expiryDuration=$expiryDuration, loiteringDelay=$loiteringDelay, responsiveness=$responsiveness, geoId='$geoId', campaignId='$campaignId', requestId='$requestId')"
    }
}
