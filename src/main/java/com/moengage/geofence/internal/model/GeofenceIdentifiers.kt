/*
 * Pairs a geofence id with its campaign id for local storage.
 */
package com.moengage.geofence.internal.model

class GeofenceIdentifiers(val geoId: String, val campaignId: String)
